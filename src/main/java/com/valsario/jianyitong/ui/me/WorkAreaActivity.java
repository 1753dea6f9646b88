/*
 * Shows the user's custom work regions fetched from the server, lets them delete a row through the
 * list adapter's callback, and lets them add a region by choosing province, city and district in a
 * three-column picker. Picker data comes from the shared RegionData in MainApplication.helper; if
 * it is missing, the title's right button downloads the region tree, saves it, rebuilds the helper
 * and opens the picker after a short delay. Adding and deleting post to URLs built from the
 * custom-region base URL, and a successful add reloads the whole list. Every method first offers
 * its call to PatchProxy and skips its own body when the redirect takes it.
 */
package com.valsario.jianyitong.ui.me;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.RegionListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomRegionBean;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CityDataManager;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.RegionData;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;

public class WorkAreaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Redirect object passed to every PatchProxy.isSupport check here; when that check returns
     * true, the method hands its arguments to PatchProxy.accessDispatchVoid and returns without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Static accessors used by the anonymous callbacks.
    public static CustomRegionBean setCustomRegion(WorkAreaActivity activity, CustomRegionBean customRegion) {
        // Returns the stored value so the anonymous callbacks can assign and use it in one
        // expression without touching the private field.
        activity.customRegion = customRegion;
        return customRegion;
    }

    public static RegionListAdapter getRegionAdapter(WorkAreaActivity activity) {
        // Used by the delete and load callbacks to update the rows on screen.
        return activity.regionAdapter;
    }

    public static int setThirdOptionIndex(WorkAreaActivity activity, int thirdOptionIndex) {
        // Picker indices are kept on the activity so the next showPicker reopens on the last
        // choice.
        activity.thirdOptionIndex = thirdOptionIndex;
        return thirdOptionIndex;
    }

    public static RegionData getRegionData(WorkAreaActivity activity) {
        // May return null when MainApplication.helper was unset at creation; the picker listener
        // reads it without a check, so it assumes the picker was filled from it.
        return activity.regionData;
    }

    public static CustomRegionBean getCustomRegion(WorkAreaActivity activity) {
        return activity.customRegion;
    }

    public static VersionRegionBean getVersionRegion(WorkAreaActivity activity) {
        // Read by the delayed runnable in fetchVersionRegion, after handleResult has stored the
        // downloaded bean.
        return activity.versionRegion;
    }

    public static VersionRegionBean setVersionRegion(WorkAreaActivity activity, VersionRegionBean versionRegion) {
        activity.versionRegion = versionRegion;
        return versionRegion;
    }

    public static void openPicker(WorkAreaActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 15868, new Class[]{WorkAreaActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 15868, new Class[]{WorkAreaActivity.class}, Void.TYPE);
            return;
        }
        // Static bridge so the delayed runnable can reach the private showPicker.
        activity.showPicker();
    }

    public static int setFirstOptionIndex(WorkAreaActivity activity, int firstOptionIndex) {
        activity.firstOptionIndex = firstOptionIndex;
        return firstOptionIndex;
    }

    public static int setSecondOptionIndex(WorkAreaActivity activity, int secondOptionIndex) {
        activity.secondOptionIndex = secondOptionIndex;
        return secondOptionIndex;
    }

    private LinearLayout addButton;
    private ListView listView;
    /**
     * Ints default to 0, so the first picker opens on the first entry of each column.
     */
    private int firstOptionIndex;
    private int secondOptionIndex;
    private String thePendingCode;
    private String thePendingName;
    private int thirdOptionIndex;
    private String thePendingTitle;
    /**
     * Last list returned by the server; deleteRegion maps an adapter position to a server region
     * id through it, so positions and this list must line up.
     */
    private CustomRegionBean customRegion;
    /**
     * Province, city and district names and codes held as parallel nested lists indexed
     * [province][city][district].
     */
    private RegionData regionData;
    private VersionRegionBean versionRegion;

    /**
     * Created in initAdapter before the first load, so every callback that calls into it finds it
     * set.
     */
    private RegionListAdapter regionAdapter;
    private ListView region_listView;
    /**
     * Handed to the list request's callback, which owns showing it and its reload action.
     */
    private View error_view;
    private TitleView titleView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15858, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15858, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // bindViews must run before setClickListeners and initAdapter, because both use the views
        // it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workarea_activity_layout);
        bindViews();
        setClickListeners();
        initAdapter();
    }

    private void setClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15860, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15860, null, Void.TYPE);
            return;
        }
        // Only the add row is registered here; the title controls get this activity as their
        // listener in initAdapter.
        this.addButton.setOnClickListener(this);
    }

    private void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15859, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15859, null, Void.TYPE);
            return;
        }
        this.titleView = (TitleView) findViewById(R.id.workarea_titleView);
        this.listView = (ListView) findViewById(R.id.workarea_listview);
        this.addButton = (LinearLayout) findViewById(R.id.workarea_add);
        // Same view id as listView, so both fields hold the same ListView; region_listView is the
        // one that receives the adapter.
        this.region_listView = (ListView) findViewById(R.id.workarea_listview);
        this.error_view = findViewById(R.id.loadErrorView);
    }

    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15861, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15861, null, Void.TYPE);
            return;
        }
        // Both title actions report to this activity's onClick, which tells them apart by view id.
        this.titleView.setTitleWithLeftIcon("施工区域", R.drawable.ic_back, this);
        this.titleView.setRightText("添加", this);
        // The adapter reports a row position; deleteRegion turns it into a server id through
        // customRegion's list.
        this.regionAdapter = new RegionListAdapter(this, new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15869, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15869, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                WorkAreaActivity.this.deleteRegion(position);
            }
        });
        this.region_listView.setAdapter(this.regionAdapter);
        // Copies the shared data only when it exists; otherwise regionData stays null and the
        // right title button starts a download instead of opening the picker.
        if (MainApplication.helper != null) {
            this.regionData = MainApplication.helper;
        }
        // Runs last so the adapter is already attached when the list arrives.
        loadCustomRegions();
    }

    private void showPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15866, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15866, null, Void.TYPE);
            return;
        }
        // Selection listener: records the three indices, picks the most specific real code and
        // submits it.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (PatchProxy.isSupport(new Object[]{new Integer(options1), new Integer(option2), new Integer(options3), v}, this, changeQuickRedirect, false, 15880, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(options1), new Integer(option2), new Integer(options3), v}, this, changeQuickRedirect, false, 15880, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE);
                    return;
                }
                // Stored before the code lookup so the next opening starts from this choice.
                WorkAreaActivity.setFirstOptionIndex(WorkAreaActivity.this, options1);
                WorkAreaActivity.setSecondOptionIndex(WorkAreaActivity.this, option2);
                WorkAreaActivity.setThirdOptionIndex(WorkAreaActivity.this, options3);
                // Picks a code by falling back from the district to the city to the province. If
                // the district name at [options1][option2][options3] is not "不限", its district code is used.
                // Otherwise the city code at [options1][option2] is used, unless that city's name is "不限",
                // "市辖区" or "县", in which case the province code at [options1] is used. Example: province
                // 3, city 0 named "市辖区", district "不限" gives getProvinceCodes().get(3).
                String region_code = !((String) ((ArrayList) ((ArrayList) WorkAreaActivity.getRegionData(WorkAreaActivity.this).getAreaNames().get(options1)).get(option2)).get(options3)).equals("不限")
                        ? (String) ((ArrayList) ((ArrayList) WorkAreaActivity.getRegionData(WorkAreaActivity.this).getAreaIds().get(options1)).get(option2)).get(options3)
                        : !((String) ((ArrayList) WorkAreaActivity.getRegionData(WorkAreaActivity.this).getCityNames().get(options1)).get(option2)).equals("不限")
                        && !((String) ((ArrayList) WorkAreaActivity.getRegionData(WorkAreaActivity.this).getCityNames().get(options1)).get(option2)).equals("市辖区")
                        && !((String) ((ArrayList) WorkAreaActivity.getRegionData(WorkAreaActivity.this).getCityNames().get(options1)).get(option2)).equals("县")
                        ? (String) ((ArrayList) WorkAreaActivity.getRegionData(WorkAreaActivity.this).getCityIds().get(options1)).get(option2)
                        : WorkAreaActivity.getRegionData(WorkAreaActivity.this).getProvinceIds().get(options1);
                // Sends the request immediately; the user has no confirm step after the picker
                // closes.
                WorkAreaActivity.this.submitRegion(region_code);
            }
        }).setTitleText("").setDividerColor(-7829368).setTextColorCenter(-7829368).setContentTextSize(15).setOutSideCancelable(true).build();
        if (this.regionData != null) {
            // Without regionData the picker is built and shown with no columns.
            pickerView.setPicker(this.regionData.getProvinceNames(), this.regionData.getCityNames(), this.regionData.getAreaNames());
        }
        // Reopens on the indices from the last confirmed selection, or 0, 0, 0 the first time.
        pickerView.setSelectOptions(this.firstOptionIndex, this.secondOptionIndex, this.thirdOptionIndex);
        pickerView.show();
    }

    public void submitRegion(String region_code) {
        // A code of "-1" sends no request. Any other code is posted to customRegionUrl + code +
        // "/add", and the request is tagged with this activity.
        if (PatchProxy.isSupport(new Object[]{region_code}, this, changeQuickRedirect, false, 15863, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{region_code}, this, changeQuickRedirect, false, 15863, new Class[]{String.class}, Void.TYPE);
        } else if (!region_code.equals("-1")) {
            ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.customRegionUrl + region_code + "/add").tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15871, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15871, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    WorkAreaActivity.this.showCenterToast(msg);
                }

                @Override
                public void onDataReceived(BaseResultModel bean) {
                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 15872, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 15872, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // The response body is not inspected; reaching this point is treated as success.
                    handleResult(bean);
                }

                public void handleResult(BaseResultModel baseResultModel) {
                    if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 15870, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 15870, new Class[]{BaseResultModel.class}, Void.TYPE);
                        return;
                    }
                    // Reloads the full list instead of inserting a row locally, so customRegion
                    // receives the server-assigned ids that deleteRegion needs.
                    WorkAreaActivity.this.loadCustomRegions();
                    WorkAreaActivity.this.showCenterToast("添加成功!");
                }
            });
        }
    }

    public void deleteRegion(int index) {
        // Requires a loaded customRegion whose list covers index. Before the first successful
        // load, or with a stale position, the lookup below throws.
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 15865, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 15865, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: a tap on position 1, whose entry has regionId 57, posts to customRegionUrl +
        // "57/delete".
        int region_id = this.customRegion.getRegionList().get(index).getRegionId();
        ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.customRegionUrl + region_id + "/delete").tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15878, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15878, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WorkAreaActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 15879, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 15879, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(bean);
            }

            public void handleResult(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 15877, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 15877, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Removes the row at the tapped position from the adapter without refetching;
                // index is the effectively final parameter captured by this callback.
                WorkAreaActivity.getRegionAdapter(WorkAreaActivity.this).removeRegion(index);
            }
        });
    }

    public void fetchVersionRegion() {
        // Downloads the region tree used by the picker. This runs only from the right title button
        // while regionData is null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15867, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15867, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.<VersionRegionBean>post(ApiUrls.versionRegionDownloadUrl).tag(this)).execute(new CustomJsonCallBack<VersionRegionBean>(this, Boolean.valueOf(false)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15882, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15882, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WorkAreaActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(VersionRegionBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 15883, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 15883, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(bean);
            }

            public void handleResult(VersionRegionBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 15881, new Class[]{VersionRegionBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 15881, new Class[]{VersionRegionBean.class}, Void.TYPE);
                    return;
                }
                // Kept on the activity for the delayed runnable below and also persisted through
                // ShareData.
                WorkAreaActivity.setVersionRegion(WorkAreaActivity.this, bean);
                ShareData.saveVersionRegion(WorkAreaActivity.this, bean);
                // new Handler() binds to the looper of the thread running this callback; the
                // runnable runs 500 ms later on that thread.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15884, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15884, null, Void.TYPE);
                            return;
                        }
                        // Builds the shared helper from only the first entry of the region tree
                        // and publishes it on MainApplication.helper, where initAdapter copies it
                        // into regionData when this activity is created.
                        MainApplication.helper = CityDataManager.getInstance().loadFromRegionTree(WorkAreaActivity.getVersionRegion(WorkAreaActivity.this).getRegionTree().get(0));
                        WorkAreaActivity.this.regionData = MainApplication.helper;
                        // Opens the picker at once, without waiting for the user to tap again.
                        WorkAreaActivity.openPicker(WorkAreaActivity.this);
                    }
                }, 500);
            }
        });
    }

    public void loadCustomRegions() {
        // Fetches the user's regions with a GET. The callback gets error_view so it can show the
        // error view, and a reload from there runs this method again.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15864, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15864, null, Void.TYPE);
            return;
        }
        ((GetRequest) OkGo.<CustomRegionBean>get(ApiUrls.customRegionListUrl).tag(this)).execute(new CustomJsonCallBack<CustomRegionBean>(this, this.error_view) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15875, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15875, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WorkAreaActivity.this.showCenterToast(msg);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15873, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15873, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Lets the base callback handle the click first, then issues a fresh request.
                super.onReloadClick(view);
                WorkAreaActivity.this.loadCustomRegions();
            }

            @Override
            public void onDataReceived(CustomRegionBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 15876, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 15876, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(bean);
            }

            public void handleResult(CustomRegionBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 15874, new Class[]{CustomRegionBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 15874, new Class[]{CustomRegionBean.class}, Void.TYPE);
                    return;
                }
                // Stores the bean before handing its list to the adapter; deleteRegion later
                // indexes the same list.
                WorkAreaActivity.setCustomRegion(WorkAreaActivity.this, bean);
                WorkAreaActivity.getRegionAdapter(WorkAreaActivity.this).showRegions(WorkAreaActivity.getCustomRegion(WorkAreaActivity.this).getRegionList());
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15862, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15862, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Three sources share this handler: the title's back icon, the title's right text, and the
        // add row.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                return;
            case R.id.right_view:
                // The fast double-click guard applies only to the right title button; a quick
                // second tap is ignored so it cannot start a second download or picker.
                if (!CommonUtils2.isFastDoubleClick()) {
                    // Without data, downloads the tree; fetchVersionRegion then opens the picker
                    // on its own after its delay.
                    if (this.regionData == null) {
                        fetchVersionRegion();
                        return;
                    } else {
                        showPicker();
                        return;
                    }
                } else {
                    return;
                }
            case R.id.workarea_add:
                // The add row needs both regionData and its province names; if either is missing,
                // the tap does nothing and starts no download.
                if (this.regionData != null && this.regionData.getProvinceNames() != null) {
                    showPicker();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
