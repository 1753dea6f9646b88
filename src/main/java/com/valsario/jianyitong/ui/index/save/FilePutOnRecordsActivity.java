/*
 * Lists archive projects in a paged, pull-to-refresh list and lets the user narrow them by region,
 * project type, archive state and a name-or-code search. Two endpoints feed the same list: the
 * unfiltered archive list while stateType is still -1 and the search box is empty, and the query
 * endpoint in every other case. Each entry point (refresh, load more, the popup's Finish button,
 * search, returning from file selection) first resets or advances pageIndex and then calls one of
 * the two. Every page is added both to the projects field, which item clicks index into, and to
 * the adapter, so the two are cleared and filled together. The filter popup is built once and
 * reused, and region data comes from MainApplication.helper or is downloaded the first time the
 * address field is tapped.
 */
package com.valsario.jianyitong.ui.index.save;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FilePutOnRecordsAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ArchiveListBean;
import com.valsario.jianyitong.model.ArchivePreviewBean;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CityDataManager;
import com.valsario.jianyitong.util.RegionData;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for clicks, refresh and load-more, radio-group changes and list
 * item clicks, so onClick and onCheckedChanged tell their sources apart by view id or by group
 * identity.
 */
public class FilePutOnRecordsActivity
        extends BaseActivity
        implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    /**
     * Every method, including those of the anonymous classes, first passes its arguments to
     * PatchProxy.isSupport with this field; when that returns true, accessDispatchVoid handles the
     * call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private EditText searchEdit;
    private ImageButton searchButton;
    private ImageButton optionButton;

    private RefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Shows the same rows as projects, in the same order; it is created in initData before the
     * first request.
     */
    private FilePutOnRecordsAdapter adapter;
    /**
     * Page count from the most recent list response; the callbacks' onFinish compares it with
     * pageIndex to turn load-more on or off.
     */
    private int pageTotal;
    /**
     * Passed to the archive-list callback only until that list has loaded once.
     */
    private View loadErrorView;

    /**
     * Null until it is taken from MainApplication.helper or built from downloaded regions; a tap
     * on the address field checks it to choose between opening the picker and downloading.
     */
    private RegionData regionData;
    /**
     * The picker's last selection, handed back to setSelectOptions so the picker reopens on it;
     * all three start at 0.
     */
    private int option1Index, option2Index, option3Index;


    /**
     * Built once in showFilterPopup, together with addrView and both radio groups, so the Finish,
     * Reset and address handlers only run after the popup has been shown at least once.
     */
    private PopupWindow popupWindow;
    private TextView addrView;
    private RadioGroup projectTypeGroup, stateGroup;
    /**
     * Held in a field so the delayed runnable in requestRegionData can read the region tree after
     * onSuccess has returned.
     */
    private VersionRegionBean versionRegion;
    /**
     * Mirrors the adapter's rows in order; onItemClick reads it by list position, so it is cleared
     * every time page 1 is requested.
     */
    private List<ArchiveListBean.ProjectsBean> projects = new ArrayList<>();


    /**
     * -1 means no region filter, and requestProjectList then leaves the regionId parameter out.
     */
    private int regionId = -1;
    /**
     * 0 means no type filter; onCheckedChanged sets it to a value from 1 to 5.
     */
    private int projectType;
    /**
     * -1 is the starting value and is what routes refresh and load-more to requestArchiveList;
     * showFilterPopup, Reset and Search all set it to 3 and nothing sets it back to -1.
     */
    private int stateType = -1;//状态 1已存档 2未存档 3全部

    /**
     * 1-based page number; page 1 replaces the adapter's rows and higher pages append to them.
     */
    private int pageIndex = 1;

    /**
     * True until the archive list first loads, and it decides which second argument that list's
     * callback receives.
     */
    private boolean firstLoad = true;


    /**
     * Shows a dialog at 70% of the screen width whose only button closes it; requestArchivePreview
     * opens it when the archive status is not 2.
     */
    private void showNoteDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 12441, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 12441, null, void.class);
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        View contentView = getLayoutInflater().inflate(R.layout.save_list_note_dialog, null);
        // The width is set on the window attributes, e.g. a 1080 px wide screen gives (int)(1080 *
        // 0.7) = 756 px.
        dialog.getWindow().getAttributes().width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.setContentView(contentView);

        // The btnInputSign button only dismisses the dialog and starts nothing else.
        contentView.findViewById(R.id.btnInputSign).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12464,
                        new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false,
                            12464, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Hides the filter popup, opens a three-level province, city and area picker over regionData,
     * and on selection turns the choice into regionId and the address label before showing the
     * popup again. It needs regionData and popupWindow to be non-null.
     */
    private void showRegionPicker() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 12445, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 12445, null, void.class);
            return;
        }
        // The popup is hidden while the picker is up and is shown again at the end of
        // onOptionsSelect.
        popupWindow.dismiss();
        OptionsPickerView regionPicker = new OptionsPickerView.Builder(this, new
                OptionsPickerView.OnOptionsSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        if (PatchProxy.isSupport(new Object[]{option1, option2, option3, v}, this, changeQuickRedirect, false, 12465, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{option1, option2, option3, v}, this, changeQuickRedirect, false, 12465, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE);
                            return;
                        }

                        // Saved so the next call to showRegionPicker opens on this selection.
                        option1Index = option1;
                        option2Index = option2;
                        option3Index = option3;
                        // The most specific real level wins: a concrete area gives its area code
                        // and "province,city,area"; an area of 不限 under a city of 不限, 市辖区 or 县
                        // gives the province code and name only; otherwise the city code and
                        // "province,city".
                        String cityCode = "";
                        StringBuilder sb = new StringBuilder();
                        //如果是不限
                        if (!regionData.getAreaNames().get(option1).get(option2).get(option3).equals("不限")) {
                            // Concrete area: its own code, and all three names in the label.
                            cityCode = regionData.getAreaIds().get(option1).get(option2).get(option3);
                            sb.append(regionData.getProvinceNames().get(option1) + "," + regionData.getCityNames().get(option1).get(option2)
                                    + "," + regionData.getAreaNames().get(option1).get(option2).get(option3));
                        } else {
                            // The city level is 不限 as well, so the filter drops to the whole
                            // province.
                            if (regionData.getCityNames().get(option1).get(option2).equals("不限")) {
                                cityCode = regionData.getProvinceIds().get(option1);
                                sb.append(regionData.getProvinceNames().get(option1));
                            } else {
                                // A city entry with one of these two names also resolves to the
                                // province code and name, not to its own code.
                                if (regionData.getCityNames().get(option1).get(option2).equals("市辖区") ||
                                        regionData.getCityNames().get(option1).get(option2).equals("县")) {
                                    cityCode = regionData.getProvinceIds().get(option1);
                                    sb.append(regionData.getProvinceNames().get(option1));
                                } else {
                                    // A named city with an open area: the city's code, and the
                                    // label has two parts.
                                    cityCode = regionData.getCityIds().get(option1).get(option2);
                                    sb.append(regionData.getProvinceNames().get(option1) + "," + regionData.getCityNames().get(option1).get(option2));
                                }
                            }
                        }
                        // The chosen code must be a decimal string that fits in an int, or
                        // Integer.parseInt throws NumberFormatException here.
                        regionId = Integer.parseInt(cityCode);
                        // The label only shows the levels that were resolved, e.g. just the
                        // province name when the city was 不限.
                        addrView.setText(sb);
                        // Shows the popup again under the options button so the user can keep
                        // setting filters before pressing Finish.
                        showFilterPopup(optionButton);
                    }
                })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项的颜色
                .setContentTextSize(15)
                .build();
        // The nested lists must line up: city list i belongs to province i, and area list [i][j]
        // belongs to city j of province i.
        regionPicker.setPicker(regionData.getProvinceNames(), regionData.getCityNames(), regionData.getAreaNames());//三级选择器
        regionPicker.setSelectOptions(option1Index, option2Index, option3Index);
        regionPicker.show();
    }

    /**
     * Builds the filter popup on the first call and shows it below parent on every call. Building
     * it also sets stateType to 3, so from the first opening on, refresh and load-more use the
     * query endpoint even if Finish is never pressed.
     */
    private void showFilterPopup(View parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, 12446, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent}, this, changeQuickRedirect, false, 12446, new Class[]{View.class}, void.class);
            return;
        }
        if (popupWindow == null) {
            stateType = 3;
            View contentView = getLayoutInflater().inflate(R.layout.fileputonrecords_pop, null);
            addrView = contentView.findViewById(R.id.txtAddr);
            projectTypeGroup = contentView.findViewById(R.id.radioGroup);
            stateGroup = contentView.findViewById(R.id.state_radioGroup);
            Button resetBtn = contentView.findViewById(R.id.btnReset);
            Button finishBtn = contentView.findViewById(R.id.btnFinish);

            // Both groups report to onCheckedChanged, which tells them apart by object identity.
            projectTypeGroup.setOnCheckedChangeListener(this);
            stateGroup.setOnCheckedChangeListener(this);
            addrView.setOnClickListener(this);
            finishBtn.setOnClickListener(this);
            resetBtn.setOnClickListener(this);

            // Full screen width, with a height that wraps the content.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
            // With a background drawable and focusable set, the popup takes focus, and a touch
            // outside it or the back key dismisses it.
            popupWindow.setFocusable(true);
            popupWindow.update();
        }
        // Because the popup is reused, its radio selections and address text stay as they were
        // between openings.
        popupWindow.showAsDropDown(parent);
    }


    /**
     * Moves to the next page and chooses the endpoint the same way onRefresh does; since pageIndex
     * is now above 1, the callback appends rows instead of replacing them.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 12443, new Class[]{RefreshLayout.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 12443, new Class[]{RefreshLayout.class}, void.class);
            return;
        }
        pageIndex++;
        // The unfiltered list is used only while no filter has been set (stateType still -1) and
        // the search text is empty; otherwise the query endpoint is called with the current
        // filters.
        if (stateType == -1 && TextUtils.isEmpty(searchEdit.getText().toString())) {
            requestArchiveList();
        } else {
            requestProjectList();
        }
    }

    /**
     * Starts again from page 1 with the same endpoint choice as onLoadMore; the page-1 response
     * replaces the adapter's rows through setProjects.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 12444, new Class[]{RefreshLayout.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 12444, new Class[]{RefreshLayout.class}, void.class);
            return;
        }
        // Cleared before the request so the page-1 rows sit at positions 0 onward again, matching
        // the adapter for onItemClick.
        projects.clear();
        pageIndex = 1;
        if (stateType == -1 && TextUtils.isEmpty(searchEdit.getText().toString())) {
            requestArchiveList();
        } else {
            requestProjectList();
        }
    }

    /**
     * Posts to baseUrl + "archive/" + id + "/preview", e.g. id 42 gives baseUrl +
     * "archive/42/preview". If the returned archive status is 2 it opens PdfSigntureActivity on
     * the archive's URL and name; any other status shows the note dialog, a null bean does
     * nothing, and an error message is shown as a toast.
     */
    public void requestArchivePreview(final int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, this, changeQuickRedirect, false, 12440, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(projectId)}, this, changeQuickRedirect, false, 12440, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String requestUrl = ApiUrls.baseUrl + "archive/" + projectId + "/preview";
        // The request is tagged with this activity, which lets OkGo cancel it by that tag.
        OkGo.<ArchivePreviewBean>post(requestUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<ArchivePreviewBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;


                    @Override
                    public void onDataReceived(ArchivePreviewBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12463, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12463, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onSuccess(data);
                    }

                    public void onSuccess(ArchivePreviewBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 12461, new Class[]{ArchivePreviewBean.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 12461, new Class[]{ArchivePreviewBean.class}, void.class);
                            return;
                        }
                        if (bean != null) {
                            if (bean.getData().getArchiveStatus() == 2) {
                                // The PDF screen receives the file URL under file_path, the
                                // display title under title, and a scan_type of 0.
                                Intent intent = new Intent(FilePutOnRecordsActivity.this, PdfSigntureActivity.class);
                                intent.putExtra("file_path", bean.getData().getArchiveUrl());
                                intent.putExtra("title", bean.getData().getArchiveName());
                                intent.putExtra("scan_type", 0);
                                FilePutOnRecordsActivity.this.startActivity(intent);

                            } else {
                                showNoteDialog();
                            }
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 12462, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 12462, new Class[]{String.class, String.class}, void.class);
                            return;
                        }
                        showCenterToast(msg);
                    }
                });
    }


    /**
     * Fetches page pageIndex of the unfiltered archive list; only the page index is sent, so the
     * popup filters and the search text have no effect here.
     */
    public void requestArchiveList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 12438, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 12438, null, void.class);
            return;
        }
        // Only the callback's second argument changes with firstLoad: the error view until the
        // list has loaded once, and false after that.
        OkGo.<ArchiveListBean>post(ApiUrls.archiveListUrl)
                .tag(this)
                .params("index", pageIndex)
                .execute(new CustomJsonCallBack<ArchiveListBean>(this,firstLoad?loadErrorView:false) {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    private boolean loaded;


                    @Override
                    public void onDataReceived(ArchiveListBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12456, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12456, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onSuccess(data);
                    }

                    public void onSuccess(ArchiveListBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 12453, new Class[]{ArchiveListBean.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 12453, new Class[]{ArchiveListBean.class}, void.class);
                            return;
                        }
                        loaded = true;
                        // From now on, later calls pass false instead of loadErrorView.
                        firstLoad=false;
                        // Saved here for onFinish, which decides from it whether more pages exist.
                        pageTotal = bean.getPage().getPageTotal();
                        // A null projects list adds nothing to projects, while the adapter still
                        // receives the null value below.
                        if (bean.getProjects() != null) {
                            projects.addAll(bean.getProjects());
                        }
                        // Page 1 replaces the adapter's rows and later pages append, which matches
                        // the way projects was cleared before page 1.
                        if (pageIndex != 1) {
                            adapter.addProjects(bean.getProjects());
                        } else {
                            adapter.setProjects(bean.getProjects());
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 12454, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 12454, new Class[]{String.class, String.class}, void.class);
                            return;
                        }
                        showCenterToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12455, null, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12455, null, void.class);
                            return;
                        }
                        super.onFinish();
                        // Ends whichever indicator started the request: load-more for pages past
                        // 1, and refresh for page 1, which includes the first load from initData.
                        if (pageIndex > 1) {
                            refreshLayout.finishLoadMore();
                            // A page that did not load is requested again by the next load-more.
                            if (!loaded) {
                                pageIndex--;
                            }
                        } else if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                            // projects was cleared before page 1 was requested, so the adapter is
                            // emptied to match when that page did not load.
                            if (!loaded) {
                                adapter.setProjects(new ArrayList<ArchiveListBean.ProjectsBean>());
                            }
                        }
                        // Load-more is turned off once the current page reaches or passes the
                        // total, e.g. with pageTotal 3 it stays on after pages 1 and 2 and goes
                        // off after page 3.
                        if (pageTotal <= pageIndex) {
                            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                        } else {
                            refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                        }
                    }
                });
    }

    /**
     * Request code 1 comes from onItemClick's file-selection screen; a RESULT_OK return reloads
     * from page 1 with the same endpoint choice as onRefresh, and any other code or result changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12449, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12449, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so cancelling out of the selection screen leaves the list as
        // it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            projects.clear();
            pageIndex = 1;
            if (stateType == -1 && TextUtils.isEmpty(this.searchEdit.getText().toString())) {
                requestArchiveList();
            } else {
                requestProjectList();
            }
        }
    }

    /**
     * Only records the choice; nothing reloads until the popup's Finish button is pressed. Project
     * types map as house 1, municipal 2, highway 3, water 4 and others 5.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // clearCheck from Reset calls this with -1, which matches no case, so Reset clears
        // projectType itself.
        if (group == projectTypeGroup) {
            switch (checkedId) {
                case R.id.checkHighway:
                    projectType = 3;
                    return;
                case R.id.checkHouse:
                    projectType = 1;
                    return;
                case R.id.checkMulicipal:
                    projectType = 2;
                    return;
                case R.id.checkOthers:
                    projectType = 5;
                    return;
                case R.id.checkWater:
                    projectType = 4;
                    return;
            }
        } else if (group == stateGroup) {
            // The archive-state buttons set the values named in the comment on stateType.
            switch (checkedId) {
                case R.id.state_all:
                    stateType = 3;//全部
                    return;
                case R.id.state_already:
                    stateType = 1;//已存档
                    return;
                case R.id.state_not:
                    stateType = 2;//未存档
                    return;
            }
        }
    }

    /**
     * Handles the title's left button, the options and search buttons, and the popup's address,
     * Reset and Finish views, all by view id.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12437, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12437, new Class[]{View.class}, void.class);
            return;
        }
        switch (view.getId()) {
            // The back control closes the screen.
            case R.id.left_view:
                finish();
                break;
            case R.id.btnOption:
                showFilterPopup(optionButton);
                break;
            // Applies the current filters: hides the popup and reloads from page 1 through the
            // query endpoint, whether or not anything changed.
            case R.id.btnFinish:
                popupWindow.dismiss();
                projects.clear();
                pageIndex = 1;
                requestProjectList();
                break;
            // Puts the popup back to its defaults without reloading; the list only changes when
            // Finish or Search is pressed next.
            case R.id.btnReset:
                projectTypeGroup.clearCheck();
                ((RadioButton) stateGroup.getChildAt(0)).setChecked(true);
                addrView.setText("");
                searchEdit.setText("");
                // Sends regionId back to -1 and projectType back to 0, so requestProjectList
                // leaves out both parameters.
                regionId = -1;
                projectType = 0;
                stateType = 3;
                break;
            // Search always asks for state 3 and discards any state chosen in the popup, while the
            // region and type filters still apply.
            case R.id.btnSearch:
                stateType = 3;
                projects.clear();
                pageIndex = 1;
                requestProjectList();
                break;
            // On the first tap regionData may still be null, and requestRegionData then downloads
            // it and opens the picker itself.
            case R.id.txtAddr:
                if (regionData != null) {
                    showRegionPicker();
                } else {
                    requestRegionData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: initViews finds the views that initListeners attaches to and that
     * initData uses for the adapter and the first request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12433, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12433, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fileputonrecords_activity);
        initViews();
        initListeners();
        initData();
    }


    /**
     * The position indexes projects directly, so projects must hold the same rows, in the same
     * order, as the adapter. A project status of 70 opens ArchiveFilesSelActivity with request
     * code 1, 99 requests the archive preview, and other statuses do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 12448, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 12448, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }

        // An empty list makes a click do nothing.
        if (projects != null && projects.size() > 0) {
            if (projects.get(position).getProjectStatus() == 70) {
                Intent intent = new Intent(FilePutOnRecordsActivity.this, ArchiveFilesSelActivity.class);
                intent.putExtra("project_id", projects.get(position).getProjectId());
                startActivityForResult(intent, 1);
            } else if (projects.get(position).getProjectStatus() == 99) {
                requestArchivePreview(projects.get(position).getProjectId());
            }

        }
    }

    /**
     * Resuming the screen does not reload the list; the reload after file selection happens in
     * onActivityResult.
     */
    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12442, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12442, null, void.class);
            return;
        }
        super.onResume();
    }

    /**
     * Calls the query endpoint with the index and type parameters always sent and the other
     * filters only when set. For example, page 1, stateType 3, regionId 1234, projectType 0 and an
     * empty search send index=1, type=3 and regionId=1234.
     */
    public void requestProjectList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12439, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12439, null, void.class);
            return;
        }
        HttpParams params = new HttpParams();
        // The parameter is only sent once a region has been picked.
        if (regionId != -1) {
            params.put("regionId", regionId);
        }
        // The parameter is only sent once a project type has been chosen.
        if (projectType != 0) {
            params.put("projectType", projectType);
        }
        // The trimmed-or-not text is sent exactly as typed under projectNameOrCode.
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            params.put("projectNameOrCode", searchEdit.getText().toString());
        }
        OkGo.<ArchiveListBean>post(ApiUrls.archiveListQueryUrl)
                .tag(this)
                .params("index", pageIndex)
                .params("type", stateType)
                .params(params)
                .execute(new CustomJsonCallBack<ArchiveListBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    private boolean loaded;

                    @Override
                    public void onDataReceived(ArchiveListBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12460, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12460, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onSuccess(data);
                    }

                    public void onSuccess(ArchiveListBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 12457, new Class[]{ArchiveListBean.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 12457, new Class[]{ArchiveListBean.class}, void.class);
                            return;
                        }
                        loaded = true;
                        // Same replace-or-append rule as requestArchiveList, driven by pageIndex.
                        pageTotal = bean.getPage().getPageTotal();
                        if (bean.getProjects() != null) {
                            projects.addAll(bean.getProjects());
                        }
                        if (pageIndex != 1) {
                            adapter.addProjects(bean.getProjects());
                        } else {
                            adapter.setProjects(bean.getProjects());
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 12458, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 12458, new Class[]{String.class, String.class}, void.class);
                            return;
                        }
                        showCenterToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12459, null, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12459, null, void.class);
                            return;
                        }
                        // Same indicator and load-more handling as requestArchiveList's onFinish:
                        // page 1 ends the refresh and the last page turns load-more off.
                        super.onFinish();
                        if (pageIndex > 1) {
                            refreshLayout.finishLoadMore();
                            if (!loaded) {
                                pageIndex--;
                            }
                        } else if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                            if (!loaded) {
                                adapter.setProjects(new ArrayList<ArchiveListBean.ProjectsBean>());
                            }
                        }
                        if (pageTotal <= pageIndex) {
                            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                        } else {
                            refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                        }
                    }
                });
    }


    /**
     * Downloads the region tree, saves it with ShareData, and 500 ms later builds RegionData from
     * the tree's first root, stores it in MainApplication.helper and opens the picker. Errors are
     * ignored, which leaves regionData null so the next tap on the address field tries again.
     */
    public void requestRegionData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12447, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12447, null, void.class);
            return;
        }
        OkGo.<VersionRegionBean>post(ApiUrls.versionRegionDownloadUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<VersionRegionBean>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;


                    @Override
                    public void onDataReceived(VersionRegionBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12467, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12467, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onSuccess(data);
                    }

                    public void onSuccess(VersionRegionBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 12466, new Class[]{VersionRegionBean.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 12466, new Class[]{VersionRegionBean.class}, void.class);
                            return;
                        }
                        versionRegion = bean;
                        ShareData.saveVersionRegion(FilePutOnRecordsActivity.this, bean);
                        // The runnable is posted through a Handler bound to the calling thread's
                        // Looper and runs 500 ms later.
                        new Handler().postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12468, null, void.class)) {
                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12468, null, void.class);
                                    return;
                                }
                                // Only the first entry of the region tree is read; stored in
                                // MainApplication.helper, it lets initData reuse the data the next
                                // time this screen opens.
                                MainApplication.helper = CityDataManager.getInstance().loadFromRegionTree(versionRegion.getRegionTree().get(0));
                                regionData = MainApplication.helper;
                                // The picker opens without a second tap; this path is only reached
                                // from the address field, so popupWindow already exists.
                                showRegionPicker();
                            }
                        }, 500);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }
                });
    }


    /**
     * Takes region data from MainApplication.helper if it is already loaded, attaches a new
     * adapter, and loads page 1 of the unfiltered list.
     */
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12436, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12436, null, void.class);
            return;
        }
        RegionData regionData = MainApplication.helper;
        // When the shared data is absent the field stays null and is only filled on the first tap
        // on the address field.
        if (regionData != null) {
            this.regionData = regionData;
        }
        adapter = new FilePutOnRecordsAdapter(this);
        listView.setAdapter(adapter);
        requestArchiveList();

    }


    /**
     * Attaches the activity as the listener for the title's back icon, refresh and load-more, the
     * options and search buttons, and list item clicks.
     */
    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12435, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12435, null, void.class);
            return;
        }
        titleView.setTitleWithLeftIcon("存档备案", R.drawable.ic_back, (View.OnClickListener) this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        optionButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }


    /**
     * Finds the views that the other init methods and the request callbacks use; it must run
     * before initListeners and initData.
     */
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12434, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12434, null, void.class);
            return;
        }
        titleView = findViewById(R.id.titleView);
        searchEdit = findViewById(R.id.editSearch);
        searchButton = findViewById(R.id.btnSearch);
        optionButton = findViewById(R.id.btnOption);
        refreshLayout = findViewById(R.id.pullToRefresh);
        listView = findViewById(R.id.listView);
        loadErrorView = findViewById(R.id.loadErrorView);
    }


}
