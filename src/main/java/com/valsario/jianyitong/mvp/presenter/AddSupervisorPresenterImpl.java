/*
 * Presenter behind AddSupervisorActivity that edits, saves, deletes and submits a supervision log,
 * sending OkGo requests and reporting back through the activity's public fields and methods. A
 * save runs postSupervisionLogWithSign, then uploadExtraVideos to link extra video ids, then, only
 * when a signature string is present, uploadCoverAndSave starts signing and
 * checkFileAndLaunchExamine opens LaunchToExamineActivity. requestProjectData first asks the
 * server whether a record exists; DraftCheckCallback and DraftOverwriteListener may store saveType
 * here and then call the activity's uploadPhotosThenSubmit. requestDetail sends nothing: it only
 * registers nested listeners on the activity for its real-name, certificate and seal steps.
 */
package com.valsario.jianyitong.mvp.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.hm.library.player.Recording.VideoClipping.media.MediaInfo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.WeatherPopAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.ParamsContract;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.SupervisionLogBean;
import com.valsario.jianyitong.model.SupervisionSaveBean;
import com.valsario.jianyitong.model.VideoModel;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.mvp.base.BaseMvpSignetActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.log.supervision.AddSupervisorActivity;
import com.valsario.jianyitong.ui.log.supervision.LaunchToExamineActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import com.valsario.jianyitong.util.LogUtil;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddSupervisorPresenterImpl extends BasePresenter<ParamsContract.ParamsModel> implements ParamsContract.ParamsView {
    /**
     * Robust hot-patch hook. While it is null, PatchProxy.isSupport returns false and every method
     * runs its own body; once the patch runtime sets it, guarded methods are forwarded to the
     * patch. Each anonymous class below carries its own separate copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Screen this presenter works for. Every result is shown through it, and several methods read
     * its public fields directly: logDetail, approveId, supervisionLogId, logDate and
     * videoAdapter.
     */
    private AddSupervisorActivity activity;
    /**
     * Save mode read by uploadCoverAndSave, where 0 or 1 only close the screen and any other
     * value, including this initial -1, starts signing. Only DraftCheckCallback changes it,
     * through setSaveType, on each reply to the existence check.
     */
    private int saveType = -1;

    /**
     * Drop-down owned by bindStartDate. It stays null until the first call and is reused by every
     * later call.
     */
    PopupWindow weatherPopup;
    /**
     * Counterpart of weatherPopup owned by bindEndDate, so the two lists keep separate adapters,
     * callbacks and target TextViews.
     */
    private PopupWindow weatherPopupAlt;

    /**
     * Last date string that decodeValue converted without an exception; it is left unchanged when
     * the conversion throws.
     */
    private String lastInput;

    private StandardDialog_A_3 standardDialog;

    /**
     * Static, so the 500 ms window in isDoubleClick is shared by every presenter instance and
     * every caller in the process. It starts at 0.
     */
    private static long lastClickTime;

    /**
     * Holds a strong reference to the activity. Requests are tagged with this presenter, not with
     * the activity.
     */
    public AddSupervisorPresenterImpl(AddSupervisorActivity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor for the private activity field, used by DraftCheckCallback and
     * DraftOverwriteListener in this package.
     */
    public static AddSupervisorActivity getActivity(AddSupervisorPresenterImpl presenter) {
        return presenter.activity;
    }

    /**
     * Static setter used by DraftCheckCallback. It returns the value it stored, so a caller can
     * use it as an expression.
     */
    public static int setSaveType(AddSupervisorPresenterImpl presenter, int saveType) {
        presenter.saveType = saveType;
        return saveType;
    }

    /**
     * No-op: nothing is loaded when the contract's loadData is called.
     */
    @Override
    public void loadData() {
    }

    /**
     * Shows a list drop-down backed by WeatherPopAdapter below textView. Picking an entry writes
     * its string into a TextView and closes the popup.
     */
    @Override
    public void bindStartDate(final TextView textView) {
        // When a Robust patch covers this method, the patch runs and the body below is skipped.
        // The same guard opens every method and callback in these files.
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, 2350, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView}, this, changeQuickRedirect, false, 2350, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // The popup is built only once, and later calls reuse it as is. Its callback keeps writing
        // into the textView captured on this first call, even when a later call passes a different
        // TextView.
        if (weatherPopup == null) {
            View inflate = activity.getLayoutInflater().inflate(R.layout.weather_pop, null);
            RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            WeatherPopAdapter weatherPopAdapter = new WeatherPopAdapter(activity);
            recyclerView.setAdapter(weatherPopAdapter);
            weatherPopAdapter.setListener(new ValueCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onValue(String name) {
                    if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 2391, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 2391, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    textView.setText(name);
                    weatherPopup.dismiss();
                }
            });
            // The popup sizes itself to its list.
            weatherPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A PopupWindow that is focusable and has a background closes on an outside touch or
            // Back. The transparent colour keeps that background invisible.
            weatherPopup.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
            weatherPopup.setFocusable(true);
            weatherPopup.update();
        }
        // Anchored below textView and shifted 130 px to the left. Both offsets are raw pixels, not
        // dp.
        weatherPopup.showAsDropDown(textView, -130, 0);
    }

    // Returns true when called again within 500 ms of the last accepted call
    public static boolean isDoubleClick() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 2347, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 2347, null, Boolean.TYPE)).booleanValue();
        }

        // uptimeMillis ignores wall-clock changes, so changing the device time cannot stretch or
        // shrink the window.
        long currentTime = SystemClock.uptimeMillis();
        // Example: after a call accepted at 10000, a call at 10300 gives 10000 >= 9800, so it is a
        // double click. A call at 10600 gives 10000 >= 10100, which is false, so it becomes the
        // new reference. Rejected calls never move lastClickTime, so the window is always measured
        // from the last accepted call.
        if (lastClickTime >= currentTime - 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Same drop-down as bindStartDate, built and cached in weatherPopupAlt. A selection writes
     * into the first TextView passed here and closes only this popup.
     */
    @Override
    public void bindEndDate(final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, 2351, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView}, this, changeQuickRedirect, false, 2351, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        if (weatherPopupAlt == null) {
            View inflate = activity.getLayoutInflater().inflate(R.layout.weather_pop, null);
            RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            WeatherPopAdapter weatherPopAdapter = new WeatherPopAdapter(activity);
            recyclerView.setAdapter(weatherPopAdapter);
            weatherPopAdapter.setListener(new ValueCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onValue(String name) {
                    if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 2392, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 2392, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    textView.setText(name);
                    weatherPopupAlt.dismiss();
                }
            });
            weatherPopupAlt = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            weatherPopupAlt.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
            weatherPopupAlt.setFocusable(true);
            weatherPopupAlt.update();
        }
        weatherPopupAlt.showAsDropDown(textView, -130, 0);
    }

    /**
     * Builds a DatePickerDialog2 whose range runs from a fixed earliest date up to today, turns
     * off wrap-around scrolling and preselects today. A selected date is written as the date, a
     * slash, and decodeValue's result for that date.
     */
    @Override
    public void bindStatus(final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, 2349, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView}, this, changeQuickRedirect, false, 2349, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // Both the upper bound and the preselected value come from this one yyyy-MM-dd string, so
        // they always name the same day. SimpleDateFormat uses the device's default time zone to
        // decide which day that is.
        String todayTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(activity,
                new DatePickerDialog2.OnDateSelectedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDateSelected(String selectedDateStr) {
                        if (PatchProxy.isSupport(new Object[]{selectedDateStr}, this, changeQuickRedirect, false, 2390, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{selectedDateStr}, this, changeQuickRedirect, false, 2390, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // When decodeValue returns null, Java string concatenation writes the word
                        // null after the slash.
                        textView.setText(selectedDateStr + "/" + decodeValue(selectedDateStr));

                    }
                }, "1980-01-01", todayTime);
        datePickerDialog2.setCyclic(false);
        datePickerDialog2.show(todayTime);
    }

    /**
     * Returns CommonUtils.getWeekdayName's result for a yyyy-MM-dd string. Any exception from that
     * call is swallowed and gives null, and lastInput is updated only when the call returns
     * normally.
     */
    private String decodeValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 2355, new Class[]{String.class},
            String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 2355, new Class[]{ String.class },
                String.class);
        }
        String value = null;
        try {
            value = CommonUtils.getWeekdayName(key);
            lastInput = key;
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    /**
     * Entry point for saving. saveType 0 posts the form at once as a draft with no signature. Any
     * other value goes to requestDetail, which only installs signing listeners on the activity and
     * sends nothing yet; for example, saveType 1 never reaches postSupervisionLog from here.
     */
    @Override
    public void requestPage(HttpParams params,int saveType) {
        Object[] args = new Object[]{params, saveType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[]{HttpParams.class, Integer.TYPE};
        if (PatchProxy.isSupport(args, this, redirect, false, 2352, types, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params, saveType}, this, changeQuickRedirect, false, 2352, new Class[]{HttpParams.class, Integer.TYPE}, Void.TYPE);
        } else if (saveType == 0) {
            this.postSupervisionLog(params, saveType);
        } else {
            this.requestDetail(params, saveType);
        }
    }

    /**
     * Installs a chain of listeners on the activity instead of sending a request. Real-name
     * authentication installs a signet listener, a ready certificate installs a seal-image
     * listener, and the seal image finally opens LaunchToExamineActivity with params. saveType is
     * not read. A started check, a redirect, a cancel and any selected step all finish the screen;
     * data and seal errors only show a toast.
     */
    @Override
    public void requestDetail(HttpParams params,int saveType) {
        Object[] args = new Object[]{params, saveType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[]{HttpParams.class, Integer.TYPE};
        if (PatchProxy.isSupport(args, this, redirect, false, 2342, types, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params, saveType}, this, changeQuickRedirect, false, 2342, new Class[]{HttpParams.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Each callback below acts only when the activity invokes it. Replacing the listener
            // by calling requestDetail again drops the earlier chain.
            this.activity.setCheckListener(new BaseMvpSignetActivity.RealNameCheckListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckStart() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2364, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2364, null, Void.TYPE);
                    } else {
                        // The screen finishes as soon as the activity reports that the check has
                        // started.
                        AddSupervisorPresenterImpl.this.activity.finish();
                    }
                }

                @Override
                public void onAuthenticated() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2361, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2361, null, Void.TYPE);
                    } else {
                        // Installed only after authentication succeeds, so the certificate and
                        // seal steps below cannot start without it.
                        AddSupervisorPresenterImpl.this.activity.setActionListener(new BaseMvpSignetActivity.SignetActionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCertReady() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2365, null, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2365, null, Void.TYPE);
                                } else {
                                    // The seal listener is set only once the certificate is ready.
                                    // Its image code becomes the ImageCode extra below.
                                    AddSupervisorPresenterImpl.this.activity.setSealImageListener(new BaseMvpSignetActivity.SealImageListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void showSealImage(String imagecode, Bitmap bitmap) {
                                            if (PatchProxy.isSupport(new Object[]{imagecode, bitmap}, this, changeQuickRedirect, false, 2368, new Class[]{String.class, Bitmap.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatchVoid(new Object[]{imagecode, bitmap}, this, changeQuickRedirect, false, 2368, new Class[]{String.class, Bitmap.class}, Void.TYPE);
                                            } else {
                                                // A non-empty logDetail selects the resubmission
                                                // path, which adds approveId and reStarCommitApprove
                                                // and uses request code 2000. Otherwise the
                                                // new-approval path adds projectName and two fixed
                                                // flags and uses 2233. Both paths carry imagecode,
                                                // params, supervisionLogId, logDate and
                                                // IsResumeWork, which is copied from this screen's
                                                // own intent and is false when absent.
                                                if (!TextUtils.isEmpty(AddSupervisorPresenterImpl.this.activity.logDetail)) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(AddSupervisorPresenterImpl.this.activity, LaunchToExamineActivity.class);
                                                    intent.putExtra("approveId", AddSupervisorPresenterImpl.this.activity.approveId);
                                                    intent.putExtra("params", params);
                                                    intent.putExtra("reStarCommitApprove", true);
                                                    intent.putExtra("ImageCode", imagecode);
                                                    intent.putExtra("supervisionLogId", AddSupervisorPresenterImpl.this.activity.supervisionLogId);
                                                    intent.putExtra("date", AddSupervisorPresenterImpl.this.activity.logDate);
                                                    intent.putExtra("IsResumeWork", AddSupervisorPresenterImpl.this.activity.getIntent().getBooleanExtra("IsResumeWork", false));
                                                    // The request code is passed back to
                                                    // AddSupervisorActivity's onActivityResult: 2000 for
                                                    // this path and 2233 for the other.
                                                    AddSupervisorPresenterImpl.this.activity.startActivityForResult(intent, 2000);
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.setClass(AddSupervisorPresenterImpl.this.activity, LaunchToExamineActivity.class);
                                                    intent.putExtra("projectName", AddSupervisorPresenterImpl.this.activity.getProjectName());
                                                    intent.putExtra("isCreateThan30m", false);
                                                    intent.putExtra("isSupervisorLogApprove", true);
                                                    intent.putExtra("supervisionLogId", AddSupervisorPresenterImpl.this.activity.supervisionLogId);
                                                    intent.putExtra("IsResumeWork", AddSupervisorPresenterImpl.this.activity.getIntent().getBooleanExtra("IsResumeWork", false));
                                                    intent.putExtra("ImageCode", imagecode);
                                                    intent.putExtra("params", params);
                                                    intent.putExtra("date", AddSupervisorPresenterImpl.this.activity.logDate);
                                                    AddSupervisorPresenterImpl.this.activity.startActivityForResult(intent, 2233);
                                                }
                                            }
                                        }

                                        @Override
                                        public void showSealError(String error) {
                                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 2369, new Class[]{String.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 2369, new Class[]{String.class}, Void.TYPE);
                                            } else {
                                                // The toast prefixes the error with a fixed label
                                                // saying the image could not be fetched.
                                                AddSupervisorPresenterImpl.this.activity.showToastWarning("获取图片失败：" + error);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onStartStep(int step) {
                            }

                            @Override
                            public void onSelectStep(int step) {
                                if (PatchProxy.isSupport(new Object[]{step}, this, changeQuickRedirect, false, 2367, new Class[]{Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{step}, this, changeQuickRedirect, false, 2367, new Class[]{Integer.TYPE}, Void.TYPE);
                                } else {
                                    // The step number is not inspected: any selected step closes
                                    // the screen.
                                    AddSupervisorPresenterImpl.this.activity.finish();
                                }
                            }

                            @Override
                            public void onDataError(String code, String message) {
                                if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, 2366, new Class[]{String.class, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{code, message}, this, changeQuickRedirect, false, 2366, new Class[]{String.class, String.class}, Void.TYPE);
                                } else {
                                    // Only message is shown; code is not used.
                                    AddSupervisorPresenterImpl.this.activity.showToastWarning(message);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onAuthRedirect() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2363, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2363, null, Void.TYPE);
                    } else {
                        AddSupervisorPresenterImpl.this.activity.finish();
                    }
                }

                @Override
                public void onAuthCancelled() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2362, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2362, null, Void.TYPE);
                    } else {
                        AddSupervisorPresenterImpl.this.activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Asks supervisionConfirmUrl whether a record already exists for this project and date. It
     * saves nothing itself. DraftCheckCallback receives the reply along with saveType and
     * ifOfficial, and either submits straight away or offers to overwrite.
     */
    public void requestProjectData(int projectType, int ifOfficial, int projectId, String date, int saveType) {
        Object[] args = new Object[]{projectType, ifOfficial, projectId, date, saveType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE};
        if (PatchProxy.isSupport(args, this, redirect, false, 2357, types, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectType, ifOfficial, projectId, date, saveType}, this, changeQuickRedirect, false, 2357, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // tag(this) lets OkGo cancel every request of this presenter together by the same tag.
            PostRequest request = ((PostRequest) OkGo.post(ApiUrls.supervisionConfirmUrl).tag(this));
            request.params("projectType", projectType);
            request.params("ifOfficial", ifOfficial);
            request.params("projectId", projectId);
            request.params("date", date);
            // The activity is passed as the Context that CustomJsonCallBack is built with.
            request.execute(new DraftCheckCallback(this, activity, saveType, ifOfficial));
        }
    }

    /**
     * Loads an existing log from supervisionDetailUrl and hands the parsed SupervisionLogBean to
     * activity.fillLogData. As in every callback here, a failure toast shows errorMsg, not
     * errorCode.
     */
    @Override
    public void requestSummary(HttpParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 2354, new Class[]{HttpParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 2354, new Class[]{HttpParams.class}, Void.TYPE);
        } else {
            ((PostRequest) OkGo.post(ApiUrls.supervisionDetailUrl).tag(this)).params(params).execute(new CustomJsonCallBack<SupervisionLogBean>(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String errorMsg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2371, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2371, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        AddSupervisorPresenterImpl.this.activity.showToastWarning(errorMsg);
                    }
                }

                @Override
                public void onDataReceived(SupervisionLogBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2372, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2372, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleLogDetail(data);
                    }
                }

                public void handleLogDetail(SupervisionLogBean logBean) {
                    if (PatchProxy.isSupport(new Object[]{logBean}, this, changeQuickRedirect, false, 2370, new Class[]{SupervisionLogBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{logBean}, this, changeQuickRedirect, false, 2370, new Class[]{SupervisionLogBean.class}, Void.TYPE);
                    } else {
                        // This is the only place the form is filled from server data; any load
                        // error leaves it unchanged.
                        AddSupervisorPresenterImpl.this.activity.fillLogData(logBean);
                    }
                }
            });
        }
    }

    /**
     * Posts the log id to supervisionDeleteUrl. Any success reply closes the screen without
     * looking inside the BaseResultModel; a failure only shows a toast and the screen stays open.
     */
    public void deleteSupervisionLog(int supervisionLogId) {
        Object[] args = new Object[]{supervisionLogId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[]{Integer.TYPE};
        if (PatchProxy.isSupport(args, this, redirect, false, 2356, types, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{supervisionLogId}, this, changeQuickRedirect, false, 2356, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.supervisionDeleteUrl).tag(this)).params("id", supervisionLogId)).execute(new CustomJsonCallBack<BaseResultModel>(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String errorMsg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2374, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2374, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        AddSupervisorPresenterImpl.this.activity.showToastWarning(errorMsg);
                    }
                }

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2375, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2375, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleDeleteSuccess(data);
                    }
                }

                public void handleDeleteSuccess(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2373, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2373, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        AddSupervisorPresenterImpl.this.activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Sends every file in one POST to videoSaveUrl, each under the key video together with
     * videoType 91, then reports the returned video id and a duration to callback. The duration
     * comes only from a MediaInfo of the last file. Example: files A and B go in one request, and
     * the reported duration is B's. An empty list still posts, with no files, and reports 0.
     */
    public void uploadVideos(final List<File> videoList, final AddSupervisorPresenterImpl.VideoUploadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{videoList, callback}, this, changeQuickRedirect, false, 2353, new Class[]{List.class, AddSupervisorPresenterImpl.VideoUploadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{videoList, callback}, this, changeQuickRedirect, false, 2353, new Class[]{List.class, AddSupervisorPresenterImpl.VideoUploadCallback.class}, Void.TYPE);
        } else {
            MediaInfo clip = null;
            // One HttpParams for the whole batch, so all files travel in a single request rather
            // than one request per file.
            final HttpParams params = new HttpParams();
            for (File file : videoList) {
                params.put("video", file);
                // Overwritten on every pass, so only the last file's clip survives the loop.
                clip = new MediaInfo(file.getAbsolutePath());
                params.put("videoType", 91);
            }
            // Final copy that the anonymous callback can capture; it is null only when videoList
            // was empty.
            final MediaInfo executrVideo = clip;
            ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.videoSaveUrl).tag(this)).params(params)).execute(new CustomJsonCallBack<VideoModel>(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String errorMsg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2394, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2394, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        AddSupervisorPresenterImpl.this.activity.showToastWarning(errorMsg);
                    }
                }

                @Override
                public void onDataReceived(VideoModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2396, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2396, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.notifyUploaded(data);
                    }
                }

                public void notifyUploaded(VideoModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2393, new Class[]{VideoModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2393, new Class[]{VideoModel.class}, Void.TYPE);
                    } else if (executrVideo == null) {
                        // The empty-list case: the duration is reported as 0.
                        callback.onUploaded(String.valueOf(response.getVideoId()), Long.parseLong("0"));
                    } else {
                        // getDuration's String is parsed as a base-10 long. A non-numeric value
                        // would throw NumberFormatException inside this callback, and onUploaded
                        // would not be called.
                        callback.onUploaded(String.valueOf(response.getVideoId()), Long.parseLong(executrVideo.getDuration()));
                    }
                }

                @Override
                public void uploadProgress(Progress progress) {
                    if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, 2395, new Class[]{Progress.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{progress}, this, changeQuickRedirect, false, 2395, new Class[]{Progress.class}, Void.TYPE);
                    } else {
                        // Keeps the base class's progress handling, then logs each Progress
                        // snapshot.
                        super.uploadProgress(progress);
                        LogUtil.error("**********上传" + progress);
                    }
                }
            });
        }
    }

    /**
     * Receives the server's id for the uploaded video and the duration parsed from MediaInfo, or 0
     * when there was no file.
     */
    public interface VideoUploadCallback {
        void onUploaded(String videoId, long duration);
    }

    /**
     * Runs after a successful save. It links every entry of the activity's videoAdapter except the
     * first to the saved log, using refId from getSupervisionLogId, through a GET to
     * videoUpdateUrl. image is the signature string from postSupervisionLogWithSign: when empty,
     * the flow ends with a toast and finish; otherwise it goes on to uploadCoverAndSave. Example:
     * three entries send the ids of entries 1 and 2, while one entry or none sends nothing and
     * moves on at once.
     */
    public void uploadExtraVideos(final SupervisionSaveBean response, final HttpParams param, final String image) {
        if (PatchProxy.isSupport(new Object[]{response, param, image}, this, changeQuickRedirect, false, 2348, new Class[]{SupervisionSaveBean.class, HttpParams.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{response, param, image}, this, changeQuickRedirect, false, 2348, new Class[]{SupervisionSaveBean.class, HttpParams.class, String.class}, Void.TYPE);
        } else {
            HttpParams params = new HttpParams();
            params.put("refId", response.getSupervisionLogId());
            List<GmSelectImgBean> videos = this.activity.videoAdapter.getData();
            for (int i = 0; i < videos.size(); ++i) {
                // Index 0 is never sent; only entries from index 1 onward supply ids.
                if (i != 0) {
                    GmSelectImgBean bean = videos.get(i);
                    int id = bean.getId();
                    // The explicit false tells OkGo not to replace earlier values, so each id is
                    // added as another videoIdArray value.
                    params.put("videoIdArray", id, false);
                }
            }
            // With one entry or none, the loop added no ids, so the request is skipped and the
            // same toast-or-sign decision is made directly.
            if (this.activity.videoAdapter.getData().size() > 1) {
                ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ApiUrls.videoUpdateUrl).tag(this)).params("type", 91)).params(params)).execute(new CustomJsonCallBack<BaseResultModel>(this.activity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2388, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2388, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            AddSupervisorPresenterImpl.this.activity.showToastWarning(errorMsg);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2389, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2389, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            this.handleUpdateResult(data);
                        }
                    }

                    public void handleUpdateResult(BaseResultModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 2387, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 2387, new Class[]{BaseResultModel.class}, Void.TYPE);
                        } else if (TextUtils.isEmpty(image)) {
                            AddSupervisorPresenterImpl.this.activity.showToast("成功");
                            AddSupervisorPresenterImpl.this.activity.finish();
                        } else {
                            // Linking succeeded and a signature exists, so the same params and
                            // save reply carry on to signing.
                            AddSupervisorPresenterImpl.this.uploadCoverAndSave(param, response);
                        }
                    }
                });
            } else if (TextUtils.isEmpty(image)) {
                // This is the path every draft takes, because postSupervisionLog always passes an
                // empty signature.
                this.activity.showToast("成功");
                this.activity.finish();
            } else {
                this.uploadCoverAndSave(param, response);
            }
        }
    }

    /**
     * Signs the saved file unless saveType is 0 or 1, in which case it only closes the screen. It
     * copies the first projectType value from params into the activity's extra params, then calls
     * startSign with the file id from the save reply and 6. Success shows a toast and looks up the
     * file for the approval screen; failure shows the error.
     */
    private void uploadCoverAndSave(HttpParams params, SupervisionSaveBean response) {
        if (PatchProxy.isSupport(new Object[]{params, response}, this, changeQuickRedirect, false, 2345, new Class[]{HttpParams.class, SupervisionSaveBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params, response}, this, changeQuickRedirect, false, 2345, new Class[]{HttpParams.class, SupervisionSaveBean.class}, Void.TYPE);
        } else if (this.saveType != 1 && this.saveType != 0) {
            Map<String, Object> extraParams = new Hashtable();
            // urlParamsMap maps each key to a list of string values. Only projectType is copied,
            // and when it is absent extraParams stays empty.
            Iterator iterator = params.urlParamsMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<String>> entry = (Map.Entry) iterator.next();
                if (entry.getKey().equals("projectType")) {
                    try {
                        // get(0) throws on an empty list and Hashtable.put throws on a null value.
                        // Both are caught, so projectType is simply left out in those cases.
                        extraParams.put("projectType", ((List) entry.getValue()).get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Set before startSign so the extra params are already on the activity when signing
            // begins.
            this.activity.setExtraParams(extraParams);
            // The file id comes from response.getData(), the save reply, so params and response
            // must come from the same save.
            this.activity.startSign(response.getData().getFileId(), 6, new BaseMvpSignetActivity.SignResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSignError(String error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 2384, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 2384, new Class[]{String.class}, Void.TYPE);
                    } else {
                        AddSupervisorPresenterImpl.this.activity.showToastWarning(error);
                    }
                }

                @Override
                public void onSignSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2383, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2383, null, Void.TYPE);
                    } else {
                        // Shows a submitted toast before the file lookup, which reports its own
                        // errors with a warning toast.
                        AddSupervisorPresenterImpl.this.activity.showToast("提交成功");
                        AddSupervisorPresenterImpl.this.checkFileAndLaunchExamine(response);
                    }
                }
            });
        } else {
            this.activity.finish();
        }

    }

    /**
     * Draft path from requestPage. It always sends an empty signature, so after the save,
     * uploadExtraVideos ends with a toast and finish and never starts signing.
     */
    private void postSupervisionLog(HttpParams params,int saveType) {
        Object[] args = new Object[]{params, saveType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[]{HttpParams.class, Integer.TYPE};
        if (PatchProxy.isSupport(args, this, redirect, false, 2343, types, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params, saveType}, this, changeQuickRedirect, false, 2343, new Class[]{HttpParams.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.postSupervisionLogWithSign(params, saveType, "");
        }
    }

    /**
     * Posts the form to saveDraftUrl when saveType is 0, otherwise to saveSupervisionUrl with an
     * operate value. params is changed in place, so the caller's object gains operate and signImg,
     * and later steps receive that same object. On success, the activity's saveDraft runs first,
     * then uploadExtraVideos with the reply, the same params and the signature.
     */
    private void postSupervisionLogWithSign(final HttpParams params,int saveType, final String signatureEncode) {
        Object[] args = new Object[]{params, saveType, signatureEncode};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[]{HttpParams.class, Integer.TYPE, String.class};
        if (PatchProxy.isSupport(args, this, redirect, false, 2344, types, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params, saveType, signatureEncode}, this, changeQuickRedirect, false, 2344, new Class[]{HttpParams.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            String url;
            if (saveType == 0) {
                url = ApiUrls.saveDraftUrl;
            } else {
                url = ApiUrls.saveSupervisionUrl;
                // supervisionLogId -1 gives operate=save; any other id gives operate=update.
                if (this.activity.supervisionLogId != -1) {
                    params.put("operate", "update");
                } else {
                    params.put("operate", "save");
                }
            }

            // An empty signature adds no signImg key at all, rather than an empty value.
            if (!TextUtils.isEmpty(signatureEncode)) {
                params.put("signImg", signatureEncode);
            }

            ((PostRequest) ((PostRequest) OkGo.post(url).tag(this)).params(params)).execute(new CustomJsonCallBack<SupervisionSaveBean>(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String errorMsg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2381, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2381, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        AddSupervisorPresenterImpl.this.activity.showToastWarning(errorMsg);
                    }
                }

                @Override
                public void onDataReceived(SupervisionSaveBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2382, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2382, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handlePostSuccess(data);
                    }
                }

                public void handlePostSuccess(SupervisionSaveBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2380, new Class[]{SupervisionSaveBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2380, new Class[]{SupervisionSaveBean.class}, Void.TYPE);
                    } else {
                        // saveDraft runs after every successful post, whether it was a draft or a
                        // full save, and always before the video step.
                        AddSupervisorPresenterImpl.this.activity.saveDraft();
                        AddSupervisorPresenterImpl.this.uploadExtraVideos(response, params, signatureEncode);
                    }
                }
            });
        }
    }

    /**
     * Looks up the signed file at projectFileSelectByIdUrl, then opens LaunchToExamineActivity.
     * The resubmission path, with logDetail non-empty, passes only the approval context and uses
     * request code 2000. A new log passes file id, name and path from the save reply, the display
     * URL from this lookup, the project and supervisor ids and fixed flags, with request code
     * 2233. Lookup errors show a toast and leave the screen open.
     */
    private void checkFileAndLaunchExamine(final SupervisionSaveBean response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2346, new Class[]{SupervisionSaveBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2346, new Class[]{SupervisionSaveBean.class}, Void.TYPE);
        } else {
            HttpParams params = new HttpParams();
            params.put("fileId", response.getData().getFileId());
            ((GetRequest) ((GetRequest) OkGo.get(ApiUrls.projectFileSelectByIdUrl).tag(this)).params(params)).execute(new CustomJsonCallBack<SupervisionSaveBean>(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String errorMsg, String errorCode) {
                    AddSupervisorPresenterImpl.this.activity.showToastWarning(errorMsg);
                }

                @Override
                public void onDataReceived(SupervisionSaveBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2386, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2386, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.launchExamineActivity(data);
                    }
                }

                public void launchExamineActivity(SupervisionSaveBean fileData) {
                    if (PatchProxy.isSupport(new Object[]{fileData}, this, changeQuickRedirect, false, 2385, new Class[]{SupervisionSaveBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{fileData}, this, changeQuickRedirect, false, 2385, new Class[]{SupervisionSaveBean.class}, Void.TYPE);
                    } else {
                        Intent intent;
                        // Same resubmission test as in requestDetail's seal callback, but here no
                        // image code or params are added.
                        if (!TextUtils.isEmpty(AddSupervisorPresenterImpl.this.activity.logDetail)) {
                            intent = new Intent();
                            intent.setClass(AddSupervisorPresenterImpl.this.activity, LaunchToExamineActivity.class);
                            intent.putExtra("approveId", AddSupervisorPresenterImpl.this.activity.approveId);
                            intent.putExtra("reStarCommitApprove", true);
                            intent.putExtra("supervisionLogId", AddSupervisorPresenterImpl.this.activity.supervisionLogId);
                            intent.putExtra("IsResumeWork", AddSupervisorPresenterImpl.this.activity.getIntent().getBooleanExtra("IsResumeWork", false));
                            intent.putExtra("date", AddSupervisorPresenterImpl.this.activity.logDate);
                            AddSupervisorPresenterImpl.this.activity.startActivityForResult(intent, 2000);
                        } else {
                            intent = new Intent();
                            intent.setClass(AddSupervisorPresenterImpl.this.activity, LaunchToExamineActivity.class);
                            intent.putExtra("fileId", response.getData().getFileId());
                            intent.putExtra("fileName", response.getData().getFileName());
                            intent.putExtra("filePath", response.getData().getFilePath());
                            // The only value taken from the lookup reply; all other file details
                            // come from the original save reply captured as response.
                            intent.putExtra("url", fileData.getData().getDisplayUrl());
                            intent.putExtra("supervisionLogId", AddSupervisorPresenterImpl.this.activity.supervisionLogId);
                            intent.putExtra("IsResumeWork", AddSupervisorPresenterImpl.this.activity.getIntent().getBooleanExtra("IsResumeWork", false));
                            intent.putExtra("date", AddSupervisorPresenterImpl.this.activity.logDate);
                            intent.putExtra("projectId", response.getData().getProjectId());
                            intent.putExtra("projectName", AddSupervisorPresenterImpl.this.activity.getProjectName());
                            // Unlike the other path, the supervisor id comes from the save reply's
                            // top level, not from getData().
                            intent.putExtra("supervisorId", response.getSupervisionId());
                            intent.putExtra("isCreateThan30m", false);
                            intent.putExtra("isSupervisorLogApprove", true);
                            AddSupervisorPresenterImpl.this.activity.startActivityForResult(intent, 2233);
                        }
                    }
                }
            });
        }
    }
}
