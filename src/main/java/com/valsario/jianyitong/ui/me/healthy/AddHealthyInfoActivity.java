/*
 * Builds and submits a health report: a temperature, a location, a report time, a symptom
 * checklist and yes/no questions about epidemic exposure. On create, the activity wires its views,
 * posts for the health template and asks for location permission. The template response fills two
 * lists from the same data, split by template type. Location results arrive on a Handler and fill
 * the address, unless the user has already edited it by hand. When submit is pressed, onClick
 * checks every input in order and turns both lists into AddHealtSubmit rows, then hands them to
 * submitHealthData. That method waits for the signing callback's onFinish before submitReport
 * posts the rows, and a signing step started from the server's reply ends by finishing the
 * activity with RESULT_OK.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.healthy.AddHealthyInfoAdapter;
import com.valsario.jianyitong.adapter.healthy.AddHealthyTwoAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.AddHealModel;
import com.valsario.jianyitong.model.AddHealtSubmit;
import com.valsario.jianyitong.model.AddPersonnelBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;
import com.valsario.jianyitong.util.GpsSettingsUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;
import com.valsario.jianyitong.view.map.clusterutil.MapLocationUtil;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is the click listener for the title bar buttons, the address modify text and the
 * time card, so onClick branches on the view id.
 */
public class AddHealthyInfoActivity extends BaseSignetActivity implements View.OnClickListener {
    /**
     * Each method in this class starts with a PatchProxy.isSupport guard that reads this hook.
     * When the guard returns true, the call goes to PatchProxy with the same arguments and the
     * method's own body is skipped, and boolean methods return the value PatchProxy gives back.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MapLocationUtil mapLocationUtil;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.modify_tv)
    TextView modifyTv;
    @BindView(R.id.Symptom_list)
    RecyclerView SymptomList;
    @BindView(R.id.Symptom_epidemic_list)
    RecyclerView SymptomEpidemicList;
    @BindView(R.id.select_timer_layout)
    CardView selectTimerLayout;
    /**
     * 健康上传模板
     */
    private AddHealModel healModel;
    /**
     * Holds the address text that is shown and submitted. It is filled from a location fix, or
     * from the address editor result once addressModified is set, and it is sent to the editor as
     * its starting text.
     */
    private String address = "";
    /**
     * The coordinates come from the last location fix. They stay null until the first fix, and
     * they become empty strings on every fix after a manual address edit, so submitReport sends
     * whichever value is current.
     */
    private String longitude;
    private String latitude;
    /**
     * 健康上传模板json
     */
    private String healthTemplateJson = "{\"code\":1,\"data\":[{\"health_template_id\":1,\"health_template_type\":1,\"health_template_content\":\"咳嗽\",\"health_template_score\":1,\"sort\":1},{\"health_template_id\":2,\"health_template_type\":1,\"health_template_content\":\"咽痛\",\"health_template_score\":1,\"sort\":2},{\"health_template_id\":3,\"health_template_type\":1,\"health_template_content\":\"胸闷\",\"health_template_score\":1,\"sort\":3},{\"health_template_id\":4,\"health_template_type\":1,\"health_template_content\":\"呼吸困难\",\"health_template_score\":1,\"sort\":4},{\"health_template_id\":5,\"health_template_type\":1,\"health_template_content\":\"腹泻\",\"health_template_score\":1,\"sort\":5},{\"health_template_id\":6,\"health_template_type\":1,\"health_template_content\":\"恶心呕吐\",\"health_template_score\":1,\"sort\":6},{\"health_template_id\":7,\"health_template_type\":1,\"health_template_content\":\"其他症状\",\"health_template_score\":1,\"sort\":7},{\"health_template_id\":8,\"health_template_type\":1,\"health_template_content\":\"无上述症状\",\"health_template_score\":1,\"sort\":8},{\"health_template_id\":9,\"health_template_type\":2,\"health_template_content\":\"是否14天内由湖北返回\",\"health_template_score\":1,\"sort\":11},{\"health_template_id\":10,\"health_template_type\":2,\"health_template_content\":\"过去14天内是否接触有过新型冠状病毒感染的肺炎病例\",\"health_template_score\":1,\"sort\":12},{\"health_template_id\":11,\"health_template_type\":2,\"health_template_content\":\"过去14天内是否有过湖北或其他有本地病例持续传播地区的旅居史\",\"health_template_score\":1,\"sort\":13},{\"health_template_id\":12,\"health_template_type\":2,\"health_template_content\":\"过去14天内是否与湖北等地区人员有接触史\",\"health_template_score\":1,\"sort\":14}],\"errorMessage\":null,\"errorCode\":null}\n";
    /**
     * 症状列表
     */
    private ArrayList<AddHealModel.AddHealRootModel> symptomItems;
    /**
     * 疫情防控列表
     */
    private ArrayList<AddHealModel.AddHealRootModel> epidemicList;
    private AddHealthyInfoAdapter symptomAdapter;
    private AddHealthyTwoAdapter epidemicAdapter;
    @BindView(R.id.temperature_tv)
    EditText temperatureTv;
    @BindView(R.id.timer_tvview)
    TextView timerTv;
    @BindView(R.id.time_mm)
    TextView timeMm;
    /**
     * 加载提示布局
     */
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    /**
     * This id and otherSymptomId are matched against health_template_id, not against list
     * positions. Selecting the item with this id clears every other symptom, and selecting any
     * other symptom clears this one.
     */
    public static int exclusiveSymptomId = 6;//选中时取消其余症状
    /**
     * The symptom with this id needs extra text when selected. Its text comes from the symptom
     * adapter and is checked at submit time.
     */
    public static int otherSymptomId = 5;//其它症状
    /**
     * This request code is used when the address editor is started from onClick and when its
     * result is recognised in onActivityResult.
     */
    public static int addressRequestCode = 7788;//地址编辑页面
    private int symptomRequestCode = 7894;//其它症状编辑页面
    /**
     * 体温输入框长度的比较值
     */
    private int temperatureLength = 0;
    /**
     * Receives location results on the thread that created the activity. startLocation passes this
     * handler to MapLocationUtil.startLocating as the target for results.
     */
    private Handler locationHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            // Only the PatchProxy guard comes before super.handleMessage. With no patch, handling
            // runs normally.
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 16065, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 16065, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            super.handleMessage(msg);
            // Only messages whose what is 11 are handled, and their obj is cast to BDLocation. Any
            // other message is ignored.
            if (msg.what == 11) {

                BDLocation location = (BDLocation) msg.obj;
                //省
                String province = TextUtils.isEmpty(location.getProvince()) ? "" : location.getProvince();
                //市city
                String city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
                //区
                String district = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
                //街道信息
                String street = TextUtils.isEmpty(location.getStreet()) ? "" : location.getStreet();

                String streetNumber = TextUtils.isEmpty(location.getStreetNumber()) ? "" : location.getStreetNumber();

                // A hand-edited address is never overwritten by later fixes. Its coordinates are
                // cleared instead, so the server does not receive a position that belongs to
                // another place.
                if (!addressModified) {
                    address = province + city + district + street + streetNumber;
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                } else {
                    longitude = "";
                    latitude = "";
                }
                // An empty address puts a failure message in the label and shows the modify link
                // so the user can type a location. onClick rejects this message text, so a report
                // cannot be submitted until a real address is present.
                if (TextUtils.isEmpty(address)) {
                    addressName.setText("定位失败，请手动填写位置....");
                    modifyTv.setVisibility(View.VISIBLE);
                } else {
                    modifyTv.setVisibility(View.GONE);
                    Logger.d("*******longitude" + longitude + "*************latitude" + latitude);
                    addressName.setText("" + address);
                }

            }

        }
    };
    /**
     * reportTime is the value sent to the server for the chosen time. currentTime keeps the same
     * moment as "yyyy-MM-dd HH:mm" so the time picker can open on it.
     */
    private String reportTime = "";
    private String currentTime = "";
    /**
     * This flag is set once the address editor returns a result. From then on the location handler
     * stops replacing the address.
     */
    private boolean addressModified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16037, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16037, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_healthy_info);
        // Views must be bound before initViews and the template callback use the @BindView fields.
        // The template request and the permission request then run side by side, and the order in
        // which their results arrive does not matter.
        ButterKnife.bind(this);
        initViews();
        loadHealthTemplates();
        requestLocationPermission();
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16039, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16039, null, Void.TYPE);
            return;
        }
        super.onResume();


    }

    /**
     * The request is tagged with this activity for OkGo. The loading layout stays visible until a
     * template arrives.
     */
    private void loadHealthTemplates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16040, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16040, null, Void.TYPE);
            return;
        }
        // The second constructor argument of CustomJsonCallBack is true here and in submitReport.
        // Results come back through onDataReceived or showError.
        OkGo.<AddHealModel>post(ApiUrls.healthTemplateUrl).tag(this).execute(new CustomJsonCallBack<AddHealModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(AddHealModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16069, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16069, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onHealthModelLoaded(data);
                }
            }

            /**
             * 当获取到了APP健康上传的模板之后回调
             */
            public void onHealthModelLoaded(AddHealModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16068, new Class[]{AddHealModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16068, new Class[]{AddHealModel.class}, Void.TYPE);
                    return;
                }
                // A single response builds both lists, so symptomItems and epidemicList are either
                // both filled or both still null. onClick relies on this when it checks for a
                // template failure.
                loadEmptyLayout.setVisibility(View.GONE);
                showSymptomList(data);
                showEpidemicList(data);
            }

            // On error nothing is done, so both lists stay null and a later submit stops with the
            // template-failed toast.
            @Override
            public void showError(String msg, String code) {
            }
        });

    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16044, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16044, null, Void.TYPE);
            return;
        }
        titleView.setTitleRightColor(ContextCompat.getColor(this, R.color.blue_10));
        titleView.setRightTextSize(20);
        // The activity is passed as the listener for both the left icon and the right text.
        // onClick tells them apart by the ids left_view and right_view.
        titleView.setTitleWithLeftIconAndRightText("健康上报", R.drawable.ic_back, "提交", this, this);
        modifyTv.setOnClickListener(this);
        selectTimerLayout.setOnClickListener(this);
        // The format "yyyy-MM-dd HH:mm" fixes the positions the substring calls rely on: index 0
        // to 10 is the date, index 10 is the space, and 11 onward is HH:mm.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        try {
            // The date label shows the date, three spaces and the weekday name from CommonUtils.
            // The time label shows only the hours and minutes.
            timerTv.setText(date.substring(0, 10) + "   " + CommonUtils.getWeekdayName(date.substring(0, 10)));
            timeMm.setText(date.substring(11, date.length()));
            // If either CommonUtils call throws, the catch leaves reportTime and currentTime as
            // empty strings. That empty reportTime would then be submitted unless a time is
            // picked.
            reportTime = CommonUtils.dateTimeToMillisString(date);
            currentTime = date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only afterTextChanged does work. checkTemperature then edits the text, and those edits
        // fire this watcher again.
        temperatureTv.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 16071, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{editable}, this, changeQuickRedirect, false, 16071, new Class[]{Editable.class}, Void.TYPE);
                } else {
                    checkTemperature(editable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    /**
     * This is also called again from onActivityResult after the GPS settings screen returns, so
     * location restarts after the user changes GPS or permissions.
     */
    private void requestLocationPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16038, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16038, null, Void.TYPE);
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").subscribe(new Consumer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Boolean granted) throws Throwable {
                if (PatchProxy.isSupport(new Object[]{granted}, this, changeQuickRedirect, false, 16067, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{granted}, this, changeQuickRedirect, false, 16067, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handlePermission(granted);
                }
            }

            // A grant starts locating. A denial shows a toast and opens this class's own
            // non-cancelable GPS dialog, which is the only way left for the user to act.
            public void handlePermission(Boolean granted) throws Exception {
                if (PatchProxy.isSupport(new Object[]{granted}, this, changeQuickRedirect, false, 16066, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{granted}, this, changeQuickRedirect, false, 16066, new Class[]{Boolean.class}, Void.TYPE);
                } else if (granted) {
                    initLocation();
                } else {
                    showShortToast("未授权权限，定位功能不能使用,请手动打开定位权限");
                    showGpsDialog(AddHealthyInfoActivity.this);
                }
            }
        });

    }


    /**
     * The MapLocationUtil is created lazily, once. Repeated permission grants, for example after a
     * return from GPS settings, reuse the same instance and only call startLocation again.
     */
    private void initLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16041, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16041, null, Void.TYPE);
            return;
        }
        if (mapLocationUtil == null) {
            mapLocationUtil = new MapLocationUtil(this);
        }
        startLocation();
    }


    /**
     * The dialog is kept in a field so its positive button can dismiss it. The field is assigned
     * when show() returns, before any click can reach the listener.
     */
    AlertDialog gpsDialog = null;

    /**
     * 打开定位
     */
    public void showGpsDialog(Activity mContext) {
        if (PatchProxy.isSupport(new Object[]{mContext}, this, changeQuickRedirect, false, 16042, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mContext}, this, changeQuickRedirect, false, 16042, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Cancel has no listener and only closes the dialog. Because setCancelable(false) is set,
        // back or outside taps do not close it.
        gpsDialog = new AlertDialog.Builder(mContext)
                .setTitle("定位提示")
                .setMessage("GPS未开启，GPS开启后定位更精确，是否设置GPS？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 16070, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 16070, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            // The GPS settings screen is opened first and the dialog is dismissed
                            // afterward. onActivityResult restarts permission and location when
                            // the request code matches mapLocationUtil.GPS_REQUEST_CODE.
                            GpsSettingsUtil.openGpsSettings(AddHealthyInfoActivity.this);
                            gpsDialog.dismiss();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16043, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16043, null, Void.TYPE);
            return;
        }
        if (mapLocationUtil != null) {
            // If GPS is off, the location util shows its own prompt, but locating still starts. A
            // fix from other sources can still reach locationHandler.
            if (!mapLocationUtil.isGpsEnabled(AddHealthyInfoActivity.this)) {
                mapLocationUtil.showGpsDialog(AddHealthyInfoActivity.this);
            }
            // The location is not applied here. Each result comes back later as a message to
            // locationHandler.
            mapLocationUtil.startLocating(locationHandler, false);
        }
    }

    /**
     * 检查体温的输入框
     */
    private void checkTemperature(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 16045, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{editable}, this, changeQuickRedirect, false, 16045, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // Input rules are applied in order, and each rule that changes the text returns right
        // away. The change fires this watcher again, so the next rule sees the edited text.
        if (editable == null) {
            return;
        }

        String text = editable.toString();
        // abc is the index of the first dot, or -1 when there is none.
        int abc = text.indexOf(".");
        // The cursor position is read before any edit. It is the position the decimal rule deletes
        // at.
        int pos = temperatureTv.getSelectionStart();//光标位置
        //不允许第一个输入“.”
        if (!TextUtils.isEmpty(text) && text.startsWith(".")) {
            // A leading dot clears the whole field, not just the dot.
            temperatureTv.setText("");
            return;
        }
        //小数点后面只能输入一位
        if (abc >= 0 && text.length() - 2 > abc) {
            // If a second decimal digit is typed, as in "36.55" (dot at index 2, length 5, and 5 -
            // 2 = 3 > 2), the character just before the cursor is removed, which gives "36.5" back
            // when typing at the end.
            editable.delete(pos - 1, pos);
            return;
        }
        //超出25到50的范围时截取前面的字符
        if (editable.length() > temperatureLength) {
            // With two characters, anything outside 25 to 50 keeps only the first character. "60"
            // becomes "6", "20" becomes "2", and "3." parses as 3 and becomes "3", so a decimal
            // point can only follow two digits.
            if (editable.length() == 2) {
                if (Float.parseFloat(editable.toString()) < 25 || Float.parseFloat(editable.toString()) > 50) {
                    truncateTemperature(editable, 0, 1);
                }
            } else if (editable.length() == 3) {
                // With three characters, only the upper bound is checked, and the first two
                // characters are kept. "365" becomes "36". "51." becomes "51", and the next
                // watcher pass cuts that to "5".
                if (Float.parseFloat(editable.toString()) > 50) {
                    truncateTemperature(editable, 0, 2);
                }
            } else if (editable.length() == 4) {
                // A four-character value is checked only when it contains a dot, such as "37.5".
                // It is cut to its first two characters if it is above 50.
                if (editable.toString().indexOf(".") > -1) {
                    if (Float.parseFloat(editable.toString()) > 50) {
                        truncateTemperature(editable, 0, 2);
                    }
                }

            }
        }
    }

    /**
     * The field is replaced with the kept slice of the text, and the cursor is moved to its end.
     * Setting the text fires the watcher again, so the shorter value goes back through
     * checkTemperature.
     */
    private void truncateTemperature(Editable editable, int start, int end) {
        if (PatchProxy.isSupport(new Object[]{editable, new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 16046, new Class[]{Editable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{editable, new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 16046, new Class[]{Editable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            CharSequence leng = editable.subSequence(start, end);
            temperatureTv.setText(leng);
            temperatureTv.setSelection(leng.length());
        }
    }

    /**
     * The method returns true when the touch is outside the focused view's on-screen box, and
     * false when the focus is null or not an EditText. The box is taken from getLocationInWindow
     * plus the view's size.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent event) {
        boolean inside = true;
        if (PatchProxy.isSupport(new Object[]{view, event}, this, changeQuickRedirect, false, 16059, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, event}, this, changeQuickRedirect, false, 16059, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (view == null || !(view instanceof EditText)) {
            return false;
        }
        // As a side effect, the focused EditText is stored so dispatchTouchEvent can clear its
        // focus afterward.
        focusedEditText = (EditText) view;
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        // The comparisons are strict, so a touch exactly on an edge counts as outside. For a field
        // at left 100 with width 200, x = 100 or x = 300 hides the keyboard.
        if (event.getX() <= ((float) left) || event.getX() >= ((float) right) || event.getY() <= ((float) top) || event.getY() >= ((float) bottom)) {
            inside = false;
        }
        return !inside;
    }

    EditText focusedEditText = null;

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 16058, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 16058, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // On ACTION_DOWN, a touch outside the focused field hides the keyboard and clears focus,
        // and the event is still dispatched normally. Other actions go to the window first and
        // then to onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The InputMethodManager is only checked for null, and hideSoftInput does the hiding.
            if (isTouchOutsideEditText(getCurrentFocus(), event) && ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)) != null) {
                hideSoftInput();
                if (focusedEditText != null) {
                    focusedEditText.clearFocus();
                }
            }
            return super.dispatchTouchEvent(event);
        } else if (getWindow().superDispatchTouchEvent(event) || onTouchEvent(event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16057, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16057, null, Void.TYPE);
            return;
        }
        // Location updates are stopped when the activity is destroyed so they no longer reach
        // locationHandler. This happens only if locating was ever started.
        super.onDestroy();
        if (mapLocationUtil != null) {
            mapLocationUtil.stopLocation();
        }

    }

    /**
     * 显示症状的列表
     */
    private void showSymptomList(AddHealModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16047, new Class[]{AddHealModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16047, new Class[]{AddHealModel.class}, Void.TYPE);
            return;
        }
        //筛选1的状况放入列表
        symptomItems = new ArrayList<>();
        // Only items whose health_template_type is 1 are kept, in server order. Items of any type
        // other than 1 or 2 appear in neither list.
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getHealth_template_type() == 1) {
                symptomItems.add(data.getData().get(i));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        SymptomList.setLayoutManager(layoutManager);
        // The adapter gets the same list object, so selection changes made in selectSymptom show
        // up after notifyDataSetChanged.
        symptomAdapter = new AddHealthyInfoAdapter(symptomItems, this);
        SymptomList.setAdapter(symptomAdapter);
        SymptomList.setNestedScrollingEnabled(false);

    }

    /**
     * 显示疫情的列表
     */
    private void showEpidemicList(AddHealModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16048, new Class[]{AddHealModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16048, new Class[]{AddHealModel.class}, Void.TYPE);
            return;
        }
        // Type 2 items become the yes/no questions. Their answers are stored on the items by
        // setEpidemicAnswer.
        epidemicList = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getHealth_template_type() == 2) {
                epidemicList.add(data.getData().get(i));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        SymptomEpidemicList.setLayoutManager(layoutManager);
        epidemicAdapter = new AddHealthyTwoAdapter(epidemicList, this);
        SymptomEpidemicList.setAdapter(epidemicAdapter);
        SymptomEpidemicList.setNestedScrollingEnabled(false);
        // The section header shows the question count, for example "疫情防控(4)" for four type 2
        // items.
        leftepidemicTv.setText("疫情防控(" + epidemicList.size() + ")");
    }

    /**
     * 打开其它症状的编辑页面
     */
    public void openOtherDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16055, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16055, null, Void.TYPE);
            return;
        }
        // The current other-symptom text is sent under the key "context". The editor's result
        // comes back under the same key in onActivityResult.
        Intent intent = new Intent(AddHealthyInfoActivity.this, OtherDeltiasActivity.class);
        intent.putExtra("context", symptomAdapter.getOtherText());
        startActivityForResult(intent, symptomRequestCode);
    }

    /**
     * 症状被选中了
     */
    public void selectSymptom(int pos, boolean isSelect) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos), new Boolean(isSelect)}, this, changeQuickRedirect, false, 16049, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pos), new Boolean(isSelect)}, this, changeQuickRedirect, false, 16049, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Selecting the exclusive symptom always marks it selected, even if isSelect is false, and
        // deselects all the others.
        if (symptomItems.get(pos).getHealth_template_id() == exclusiveSymptomId) {
            for (int i = 0; i < symptomItems.size(); i++) {
                if (symptomItems.get(i).getHealth_template_id() != exclusiveSymptomId) {
                    symptomItems.get(i).setSelection(false);
                }
                // This is inside the loop, so it runs once per item. Its effect is the same as
                // running it once.
                symptomItems.get(pos).setSelection(true);
            }
        } else {
            // Any other tap first clears the exclusive item, then sets only the tapped position to
            // isSelect, so several ordinary symptoms can be selected together.
            for (int i = 0; i < symptomItems.size(); i++) {
                if (symptomItems.get(i).getHealth_template_id() == exclusiveSymptomId) {
                    symptomItems.get(i).setSelection(false);
                }
                if (pos == i) {
                    symptomItems.get(i).setSelection(isSelect);
                }
            }

        }
        symptomAdapter.otherTextViews.clear();//清空控件
        symptomAdapter.notifyDataSetChanged();
    }


    /**
     * 疫情回调问题中的答案
     */
    public void setEpidemicAnswer(int pos, int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos), new Integer(type)}, this, changeQuickRedirect, false, 16050, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pos), new Integer(type)}, this, changeQuickRedirect, false, 16050, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The answer is stored only on the item at pos. A pos outside the list changes nothing.
        // Submit reads 1 as yes, 2 as no, and any other value as unanswered.
        for (int i = 0; i < epidemicList.size(); i++) {
            if (pos == i) {
                epidemicList.get(i).setYesOrNo(type);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16051, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16051, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // Checks run in a fixed order, and the first failure shows a toast and stops:
                // address present, address not a placeholder message, temperature present,
                // temperature in range, templates loaded, other-symptom text, at least one
                // symptom, every question answered.
                if (TextUtils.isEmpty(addressName.getText().toString())) {
                    showShortToast("当前定位不能为空");
                } else {
                    // These two strings are placeholders that the location handler or the layout
                    // can show. Submitting them as an address is refused.
                    if (addressName.getText().toString().equals("定位中...") || addressName.getText().toString().equals("定位失败，请手动填写位置....")) {
                        showShortToast("请填写地址");
                        return;
                    }
                    if (TextUtils.isEmpty(temperatureTv.getText().toString())) {
                        showShortToast("当前体温不能为空");
                        return;
                    }
                    // This parse expects text that checkTemperature has already limited to digits
                    // and at most one decimal digit. The range check repeats the 25 to 50 bounds,
                    // because values such as "2" or "3" can still be left in the field.
                    float temperature = Float.parseFloat(temperatureTv.getText().toString());
                    if (temperature > 50) {
                        showShortToast("当前温度不能大于50");
                        return;
                    }
                    if (temperature < 25) {
                        showShortToast("当前温度不能低于25");
                        return;
                    }

                    // Both lists are null only when the template response has not arrived or has
                    // failed, because they are always built together.
                    if (symptomItems == null || epidemicList == null) {
                        showShortToast("健康模板加载失败");
                        return;
                    }
                    //提交
                    ArrayList<AddHealtSubmit> list = new ArrayList<>();
                    // isAdd becomes true if at least one symptom is selected. "None of the above"
                    // counts too, because it is a selectable item in the same list.
                    boolean isAdd = false;
                    //循环症状的
                    for (int i = 0; i < symptomItems.size(); i++) {
                        AddHealtSubmit itemModel = new AddHealtSubmit();
                        // Each symptom becomes one row with its template id and score. The value
                        // is 1 when selected and 0 when not, so unselected symptoms are sent as
                        // well.
                        itemModel.setHealth_template_id(symptomItems.get(i).getHealth_template_id());
                        itemModel.setHealthscore(symptomItems.get(i).getHealth_template_score());

                        if (symptomItems.get(i).isSelection()) {
                            itemModel.setHealth_value(1);
                            isAdd = true;
                        } else {
                            itemModel.setHealth_value(0);
                        }
                        //其它症状还需要一条字段
                        if (symptomItems.get(i).getHealth_template_id() == otherSymptomId) {
                            // Only a selected other-symptom item needs text. An empty text stops
                            // the whole submit, and nothing has been sent yet.
                            if (symptomItems.get(i).isSelection()) {
                                //查看是否有其他的内容
                                if (TextUtils.isEmpty(symptomAdapter.getOtherText())) {
                                    showShortToast("其他症状内容不能为空");
                                    return;
                                } else {
                                    itemModel.setHealth_content_comment(symptomAdapter.getOtherText());
                                }
                            }
                        }
                        list.add(itemModel);
                    }
                    // This is checked after every symptom row is built, so an other-symptom text
                    // error is reported before a no-symptom error.
                    if (isAdd == false) {
                        showShortToast("疫情症状不能为空");
                        return;

                    }
                    //疫情防控的
                    for (int i = 0; i < epidemicList.size(); i++) {
                        // Rows are appended after the symptom rows. The payload holds one row per
                        // symptom plus one per question: eight symptoms and four questions give
                        // twelve rows.
                        AddHealtSubmit itemModel = new AddHealtSubmit();
                        itemModel.setHealth_template_id(epidemicList.get(i).getHealth_template_id());
                        itemModel.setHealthscore(epidemicList.get(i).getHealth_template_score());
                        // Answer 1 maps to value 1 and answer 2 maps to value 0. Any unanswered
                        // question stops the submit with a toast.
                        if (epidemicList.get(i).getYesOrNo() == 1) {
                            //是的话设置为1
                            itemModel.setHealth_value(1);
                        } else if (epidemicList.get(i).getYesOrNo() == 2) {
                            //否的话设置为0
                            itemModel.setHealth_value(0);
                        } else {
                            showShortToast("疫情症状问题不能为空");
                            return;
                        }
                        list.add(itemModel);
                        //疫情防范问题传递的数值范围0,1
                    }
                    // Only a complete list reaches here. The actual post waits for the signing
                    // callback.
                    submitHealthData(list);
                }
                break;
            //修改地址
            case R.id.modify_tv:
                // The current address goes to the editor under "addrstr". The result is matched by
                // addressRequestCode and read from the "context" extra.
                Intent intent = new Intent(this, ModiyAddressActivity.class);
                intent.putExtra("addrstr", address);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.select_timer_layout:
                // The picker updates both the labels and reportTime. The report is not sent until
                // submit is pressed.
                showTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 提交健康信息
     */

    private void submitHealthData(final ArrayList<AddHealtSubmit> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 16052, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 16052, new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A callback is registered with the base activity. The post is sent only from onFinish,
        // and onResult only shows the error message it receives.
        setOperationCallback(new SignOperationCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(String error, String errorMsg) {
                if (PatchProxy.isSupport(new Object[]{error, errorMsg}, this, changeQuickRedirect, false, 16073, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, errorMsg}, this, changeQuickRedirect, false, 16073, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Only errorMsg is shown. The error argument is not used.
                    showPromptToast(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16072, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16072, null, Void.TYPE);
                } else {
                    // The list captured from onClick is the one posted, so edits made after submit
                    // do not change this report.
                    submitReport(list);
                }
            }

            @Override
            public void onStepConfirmed(int stepId) {
            }

            @Override
            public void onStepCancelled(int stepId) {
            }
        });
    }

    private void submitReport(ArrayList<AddHealtSubmit> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 16053, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 16053, new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The address is read from the label, not from the address field. The rows are serialized
        // with the inherited gson instance into the single jsonData parameter, and reportType is
        // always "1".
        OkGo.<AddPersonnelBean>post(ApiUrls.addUserHealthInfoUrl)
                .tag(this)
                .params("address", addressName.getText().toString())
                .params("reportTime", reportTime)
                .params("reportType", "1")
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("temperature", temperatureTv.getText().toString())
                .params("jsonData", gson.toJson(list))
                .execute(new CustomJsonCallBack<AddPersonnelBean>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16075, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16075, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // A failed post only shows the message. The activity stays open, so
                            // the user can submit again.
                            showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(AddPersonnelBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16076, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16076, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onReportSubmitted(data);
                        }
                    }

                    public void onReportSubmitted(AddPersonnelBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16074, new Class[]{AddPersonnelBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16074, new Class[]{AddPersonnelBean.class}, Void.TYPE);
                            return;
                        }
                        // The server's attachment id starts the signing step with mode 2. The
                        // activity closes only through this SignStatusView.
                        startSignDocument(data.getAttachmentid(), 2, new SignStatusView() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void showMessage(String message) {
                                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 16078, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 16078, new Class[]{String.class}, Void.TYPE);
                                } else {
                                    showPromptToast(message);
                                }
                            }

                            @Override
                            public void onFailure() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16077, null, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16077, null, Void.TYPE);
                                } else {
                                    // The success toast, RESULT_OK and finish all run from the
                                    // onFailure callback of the signing view. showMessage only
                                    // displays text and leaves the activity open.
                                    showShortToast("提交成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        });
                    }

                });

    }

    @BindView(R.id.leftepidemic_tv)
    TextView leftepidemicTv;

    private void showTimePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16054, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16054, null, Void.TYPE);
            return;
        }
        // The picker's upper limit is the current minute, so a future report time cannot be
        // chosen. The lower limit is the fixed literal passed below.
        String currentDatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        DatePickerDialog2 datePicker = new DatePickerDialog2(AddHealthyInfoActivity.this, new DatePickerDialog2.OnDateSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(String time) {
                if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 16079, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{time}, this, changeQuickRedirect, false, 16079, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    // The picker's string goes through the same substring and CommonUtils steps as
                    // initViews, so it is assumed to use the same "yyyy-MM-dd HH:mm" layout. If it
                    // fails to parse, the earlier values are kept.
                    timerTv.setText(time.substring(0, 10) + "   " + CommonUtils.getWeekdayName(time.substring(0, 10)));
                    timeMm.setText(time.substring(11, time.length()));
                    reportTime = CommonUtils.dateTimeToMillisString(time);
                    currentTime = time;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "1980-01-01 00:00", currentDatetime, 1);
        // With cyclic mode off, the wheels stop at their ends instead of wrapping.
        datePicker.setCyclic(false);
        // The picker opens on the last chosen time, or on the time set in initViews. If initViews
        // failed to parse the date, currentTime is an empty string.
        datePicker.show(currentTime);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16056, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16056, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("***********requestCode:" + requestCode + "resultCode:" + resultCode);
        // Returning from GPS settings requests permission again, which leads back to initLocation
        // and startLocation.
        if (null != mapLocationUtil && requestCode == mapLocationUtil.GPS_REQUEST_CODE) {
            requestLocationPermission();
        }
        // The symptom and address editors are both accepted only when they return
        // OtherDeltiasActivity.RESULT_CODE with data. Both put their text in the "context" extra.
        if (data != null && OtherDeltiasActivity.RESULT_CODE == resultCode) {
            String content = data.getStringExtra("context");
            if (requestCode == symptomRequestCode) {
                // The other-symptom text is shown first and then hidden again if it is empty. An
                // empty result therefore leaves the row hidden but still passes the empty string
                // to the adapter.
                symptomAdapter.showOtherContent(View.VISIBLE, content);
                if (TextUtils.isEmpty(content)) {
                    symptomAdapter.showOtherContent(View.GONE, content);
                }
            } else if (requestCode == addressRequestCode) {
                // The flag is set before the address so that later location messages keep this
                // text and clear the coordinates.
                addressModified = true;
                address = content;
                addressName.setText("" + address);
            }
        }
    }
}
