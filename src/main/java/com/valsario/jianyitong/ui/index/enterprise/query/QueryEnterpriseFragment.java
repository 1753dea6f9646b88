/*
 * Builds the enterprise query screen, where the user picks one region, up to five company
 * qualifications and up to five person qualifications, then asks the server how many companies
 * match. Region choices come from cached or freshly downloaded region data shown in a three-level
 * picker, while qualifications come back from two list activities through onActivityResult. All
 * three selections live in lists owned by this fragment, and every adapter is refreshed with all
 * three through setData. A search stores the submitted conditions in fields, so the result
 * dialog's confirm button can pass exactly those conditions to the result activity.
 */
package com.valsario.jianyitong.ui.index.enterprise.query;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.AptitudeAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.model.CompanyAptitude;
import com.valsario.jianyitong.model.PersonAptitude;
import com.valsario.jianyitong.model.QueryCompanyConditionBean;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.enterprise.CompanyAptitudeListActivity;
import com.valsario.jianyitong.ui.index.enterprise.PersonAptitudeListActivity;
import com.valsario.jianyitong.ui.index.enterprise.QueryResultActivity;
import com.valsario.jianyitong.util.CityDataManager;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.RegionData;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click, item-delete and radio-change listener, so onClick, onItemDelete
 * and onCheckedChanged all act on the same shared lists and filter fields.
 */
public class QueryEnterpriseFragment extends BaseFragmentV4 implements View.OnClickListener, AptitudeAdapter.OnItemDeleteListener, RadioGroup.OnCheckedChangeListener {
    private TextView enterpriseView;
    private EditText keywordEdit;
    private ImageView searchIcon;
    private TextView affiliatingAreaView;   //所属区域
    private TextView enterpriseAptitudeView;    //企业资质
    private TextView userAptitudeView;  //人员资质

    private NoScrollListView areaListView;
    /**
     * Holds at most one entry, because the picker clears it before adding; each entry is a
     * province, city, district name triple.
     */
    private List<List<String>> areaSelections = new ArrayList<>();  //区域集合
    private AptitudeAdapter areaAdapter;    //地区门类数据

    private NoScrollListView companyAptitudeListView;
    private List<CompanyAptitude.QualificationLevelListBean> companyAptitudes = new ArrayList<>();
    private AptitudeAdapter companyAptitudeAdapter; //企业资质项目数据

    private NoScrollListView personAptitudeListView;
    private List<PersonAptitude.CertificateLevelList> personAptitudes = new ArrayList<>();
    private AptitudeAdapter personAptitudeAdapter; //人员资质项目数据

    private View line1View, line2View, line3View, lineView;
    private RadioGroup radioGroup;
    private RadioButton nonLocalRadio;
    /**
     * Sent as ifRegionLocal only when it is not -1, so the default of -1 leaves the parameter out
     * of the request.
     */
    private int localFilter = -1; //本地/外地筛选 -1：全部 0：非本地 1：本地

    /**
     * "-1" means no region chosen; searchEnterprises skips the regionId parameter for it, and
     * deleting the area entry sets it back.
     */
    private String regionId = "-1";
    private String companyKeyword;  //企业关键词
    /**
     * This field and the other condition fields are filled at search time and read later by the
     * result dialog, so they match the request that produced the count.
     */
    private String userFilterJson;
    private String companyFilterJson;

    private QueryCompanyConditionBean queryCondition;
    private int searchType;

    /**
     * Replaced by a new dialog on every successful search.
     */
    private CustomWithTitleDialog resultDialog;

    /**
     * Left empty, so opening the fragment loads nothing; region data is fetched only when the area
     * view is tapped and no cached copy exists.
     */
    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.queryenterprise_fragment, null);
        enterpriseView = view.findViewById(R.id.enterprisepersonnelquery_enterprise);
        keywordEdit = view.findViewById(R.id.enterprisepersonnelquery_keyword);
        searchIcon = view.findViewById(R.id.enterprisepersonnelquery_search);
        affiliatingAreaView = view.findViewById(R.id.enterprisePersonnelQuery_affiliating_area);
        enterpriseAptitudeView = view.findViewById(R.id.enterprisePersonnelQuery_enterpriseAptitude);
        userAptitudeView = view.findViewById(R.id.enterprisePersonnelQuery_userAptitude);
        areaListView = view.findViewById(R.id.enterprisePersonnelQuery_affiliating_area_listView);
        companyAptitudeListView = view.findViewById(R.id.enterprisePersonnelQuery_enterpriseAptitude_listView);
        personAptitudeListView = view.findViewById(R.id.enterprisePersonnelQuery_userAptitude_listView);
        radioGroup=view.findViewById(R.id.radioGroup);
        nonLocalRadio = view.findViewById(R.id.enterprisepersonnelquery_nonlocal);
        line1View = view.findViewById(R.id.view_line1);
        line2View = view.findViewById(R.id.view_line2);
        line3View = view.findViewById(R.id.view_line3);
        lineView = view.findViewById(R.id.view_line);
        // Reuses region data already parsed and stored on the application, so the area picker can
        // open without a network call.
        RegionData data = MainApplication.helper;
        if (data != null) {
            regionData = data;
        }
        // The mode numbers 0, 1 and 2 are the values onItemDelete treats as area, company
        // qualification and person qualification deletions.
        areaAdapter = new AptitudeAdapter(getActivity(), 0, this);
        companyAptitudeAdapter = new AptitudeAdapter(getActivity(), 1, this);
        personAptitudeAdapter = new AptitudeAdapter(getActivity(), 2, this);
        areaListView.setAdapter(areaAdapter);
        companyAptitudeListView.setAdapter(companyAptitudeAdapter);
        personAptitudeListView.setAdapter(personAptitudeAdapter);
        return view;
    }

    /**
     * Listeners are attached here, after onCreateView has assigned every view field they rely on.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enterpriseView.setOnClickListener(this);
        affiliatingAreaView.setOnClickListener(this);
        enterpriseAptitudeView.setOnClickListener(this);
        userAptitudeView.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    //下载得到的地区主数据
    private VersionRegionBean versionRegion;
    //省、市、区对应的位置
    private int selectedProvince, selectedCity, selectedDistrict;
    //地区主数据解析
    private RegionData regionData;

    /**
     * Every branch except the two search triggers hides the filter panel first; onItemDelete shows
     * it again only once all three selection lists are empty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enterprisePersonnelQuery_affiliating_area:    //所属区域
                //先隐藏筛选界面
                setFilterPanelVisibility(View.GONE);
                //隐藏键盘
                hideKeyboard();
                // Guards against a double tap opening two pickers or starting two downloads; with
                // no cached data the picker opens only after loadRegionData succeeds.
                if (!CommonUtils2.isFastDoubleClick()) {
                    if (regionData != null) {
                        showRegionPicker();
                    } else {
                        loadRegionData();
                    }
                }
                break;
            case R.id.enterprisePersonnelQuery_enterpriseAptitude:  //企业资质
                //先隐藏筛选界面
                setFilterPanelVisibility(View.GONE);
                if (!CommonUtils2.isFastDoubleClick()) {
                    //先判断当前获取到的列表是否小于5条数据
                    if (companyAptitudes.size() == 5) {
                        showShortToast("最多选择5条哦");
                    } else {
                        Intent companyAptitudeIntent = new Intent(getActivity(), CompanyAptitudeListActivity.class);
                        // Request code 1001 is matched in onActivityResult to add a company
                        // qualification; 1002 below does the same for person qualifications.
                        startActivityForResult(companyAptitudeIntent, 1001);
                    }
                }
                break;
            case R.id.enterprisePersonnelQuery_userAptitude:    //人员资质
                //先隐藏筛选界面
                setFilterPanelVisibility(View.GONE);
                if (!CommonUtils2.isFastDoubleClick()) {
                    //先判断当前获取到的列表是否小于5条数据
                    if (personAptitudes.size() == 5) {
                        showShortToast("最多选择5条哦");
                    } else {
                        Intent personAptitudeIntent = new Intent(getActivity(), PersonAptitudeListActivity.class);
                        startActivityForResult(personAptitudeIntent, 1002);
                    }
                }
                break;
            // The enterprise view is guarded against fast double taps, while the search icon below
            // starts a query on every tap.
            case R.id.enterprisepersonnelquery_enterprise:
                if (!CommonUtils2.isFastDoubleClick()) {
                    searchEnterprises();
                }
                break;
            case R.id.enterprisepersonnelquery_search:
                searchEnterprises();
                break;
        }
    }

    /**
     * Both request codes expect a serializable "result_data" extra of the matching qualification
     * type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return carries no intent, so nothing is added.
        if (data == null) return;
        switch (requestCode) {
            case 1001:
                //接收企业资质条件的结果并展示
                CompanyAptitude.QualificationLevelListBean resultAptitude = (CompanyAptitude.QualificationLevelListBean) data.getSerializableExtra("result_data");
                companyAptitudes.add(resultAptitude);
                companyAptitudeAdapter.setData(areaSelections, companyAptitudes, personAptitudes);
                break;
            case 1002:
                //接收人员资质条件的结果并展示
                PersonAptitude.CertificateLevelList resultPersonAptitude = (PersonAptitude.CertificateLevelList) data.getSerializableExtra("result_data");
                personAptitudes.add(resultPersonAptitude);
                personAptitudeAdapter.setData(areaSelections, companyAptitudes, personAptitudes);
                break;
        }
    }

    /**
     * The resultCode says which list the tapped row belongs to, and position indexes into that
     * list.
     */
    @Override
    public void onItemDelete(int resultCode, int position) {
        // Removing the region also resets regionId and localFilter and forces the radio group back
        // to its first button. The listener is detached during the reset so onCheckedChanged does
        // not run, which would show the region-missing toast because the area list is now empty.
        if (resultCode == 0) {
            regionId = "-1";
            localFilter = -1;
            areaSelections.remove(position);
            areaAdapter.setData(areaSelections, companyAptitudes, personAptitudes);
            radioGroup.setOnCheckedChangeListener(null);
            ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
            radioGroup.setOnCheckedChangeListener(this);
            // Restores the generic label that the picker had replaced with a province-specific
            // one.
            nonLocalRadio.setText("外地企业");
        } else if (resultCode == 1) {
            companyAptitudes.remove(position);
            companyAptitudeAdapter.setData(areaSelections, companyAptitudes, personAptitudes);
        } else if (resultCode == 2) {
            personAptitudes.remove(position);
            personAptitudeAdapter.setData(areaSelections, companyAptitudes, personAptitudes);
        }
        //判断如果区域、企业资质及人员资质都是空，则进行显示
        if (areaSelections.size() == 0 && companyAptitudes.size() == 0 && personAptitudes.size() == 0) {
            setFilterPanelVisibility(View.VISIBLE);
        }
    }

    //设置筛选界面的显示隐藏
    public void setFilterPanelVisibility(int visibility) {
        // All four divider lines change together, so the panel is either fully shown or fully
        // hidden.
        line1View.setVisibility(visibility);
        line2View.setVisibility(visibility);
        line3View.setVisibility(visibility);
        lineView.setVisibility(visibility);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The local/non-local filter needs a region, so without one the choice is undone and
        // localFilter keeps its value.
        if (areaSelections == null || areaSelections.size() == 0) {
            showShortToast("请先选择所属地区");
            // Detaching the listener while checking the first button stops this method from
            // calling itself and showing the toast twice.
            radioGroup.setOnCheckedChangeListener(null);
            ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
            radioGroup.setOnCheckedChangeListener(this);
            return;
        }
        // Maps the three buttons to -1 (all), 0 (non-local) and 1 (local), the values sent as
        // ifRegionLocal.
        switch (checkedId) {
            case R.id.enterprisepersonnelquery_all:
                localFilter = -1;
                break;
            case R.id.enterprisepersonnelquery_nonlocal:
                localFilter = 0;
                break;
            case R.id.enterprisepersonnelquery_native:
                localFilter = 1;
                break;
        }
    }

    //从网络加载最新的地区主数据
    public void loadRegionData() {
        // Tagged with this fragment so the request can be identified by tag; success hands the
        // parsed bean to handleVersionRegion and failure only shows the error text.
        OkGo.<VersionRegionBean>post(ApiUrls.versionRegionDownloadUrl).tag(this)
                .execute(new CustomJsonCallBack<VersionRegionBean>(getActivity(), false) {
                    @Override
                    public void onDataReceived(VersionRegionBean resultObject) {
                        handleVersionRegion(resultObject);
                    }

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        showShortToast(errorMessage);
                    }
                });
    }

    //处理下载得到的地区主数据
    private void handleVersionRegion(VersionRegionBean bean) {
        // Keeps the bean in memory and persists it through ShareData, which the picker later reads
        // to build the province-specific radio label.
        this.versionRegion = bean;
        ShareData.saveVersionRegion(getActivity(), bean);
        //延迟500ms打开地区选择器
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after the download, then parses only the first region tree root,
                // caches the result on the application for later screens, and opens the picker.
                MainApplication.helper = CityDataManager.getInstance().loadFromRegionTree(versionRegion.getRegionTree().get(0));
                regionData = MainApplication.helper;
                showRegionPicker();
            }
        }, 500);
    }

    /**
     * A new picker is built on every call; the three lists it shows are nested by position, so
     * city and district lists are indexed by province and city indices.
     */
    private void showRegionPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Remembered so the next picker opens on the same province, city and district.
                selectedProvince = options1;
                selectedCity = options2;
                selectedDistrict = options3;
                List<String> selectedRegions = new ArrayList<>();
                selectedRegions.add(regionData.getProvinceNames().get(options1));
                selectedRegions.add(regionData.getCityNames().get(options1).get(options2));
                selectedRegions.add(regionData.getDistrictNames().get(options1).get(options2).get(options3));
                // Clearing first keeps exactly one region selection; picking again replaces it
                // rather than adding a second entry.
                areaSelections.clear();
                areaSelections.add(selectedRegions);
                areaAdapter.setData(areaSelections, companyAptitudes, personAptitudes);
                // Chooses the most specific real region. A district other than "不限" gives the
                // district id; otherwise a city that is not "不限", "市辖区" or "县" gives the city id;
                // otherwise the province id is used. For example, with options 3, 0, 0, district
                // "不限" and city "市辖区", regionId becomes provinceIds[3].
                if (!regionData.getDistrictNames().get(options1).get(options2).get(options3).equals("不限")) {
                    regionId = regionData.getDistrictIds().get(options1).get(options2).get(options3);
                } else if (!regionData.getCityNames().get(options1).get(options2).equals("不限")
                        && !regionData.getCityNames().get(options1).get(options2).equals("市辖区")
                        && !regionData.getCityNames().get(options1).get(options2).equals("县")) {
                    regionId = regionData.getCityIds().get(options1).get(options2);
                } else {
                    regionId = regionData.getProvinceIds().get(options1);
                }
                // The radio label uses the chosen province's short name from the saved region
                // tree, and falls back to the generic label when that name is null.
                if (ShareData.getVersionRegion() != null) {
                    String provinceShortName = ShareData.getVersionRegion().getRegionTree().get(0).getNodes().get(options1).getProvinceShortName();
                    if (provinceShortName == null) {
                        nonLocalRadio.setText("外地企业");
                    } else {
                        nonLocalRadio.setText("入" + provinceShortName + "企业");
                    }
                }
            }
        }).setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(15)
                .setOutSideCancelable(true)
                .build();

        // Without region data the picker gets no options but is still shown at the remembered
        // indices.
        if (regionData != null) {
            pvOptions.setPicker(regionData.getProvinceNames(), regionData.getCityNames(), regionData.getDistrictNames());
        }
        // The indices start at 0 on first use and afterwards hold the last confirmed selection.
        pvOptions.setSelectOptions(selectedProvince, selectedCity, selectedDistrict);
        pvOptions.show();
    }

    //查询符合条件的企业条数
    public void searchEnterprises() {
        HttpParams params = new HttpParams();
        // Only conditions that were actually set become parameters, so an empty form sends a
        // request with no filters.
        if (!regionId.equals("-1")) {
            params.put("regionId", regionId);
        }
        companyKeyword = keywordEdit.getText().toString();
        if (!keywordEdit.getText().toString().isEmpty()) {
            params.put("companyName", companyKeyword);
        }
        // The full list JSON is stored for the result screen whether or not it is empty; an empty
        // list serializes to an empty JSON array.
        userFilterJson = JSON.toJSONString(personAptitudes);
        if (personAptitudes.size() > 0) {
            params.put("userFilterList", JSON.toJSONString(personAptitudes));
        }
        companyFilterJson = JSON.toJSONString(companyAptitudes);
        if (companyAptitudes.size() > 0) {
            params.put("companyFilterList", JSON.toJSONString(companyAptitudes));
        }
        // Sent only after the user has moved away from "all".
        if (localFilter != -1) {
            params.put("ifRegionLocal", localFilter);
        }
        // Callback failures are shown as a toast; success goes to handleQueryCondition, which
        // opens the result dialog.
        OkGo.<QueryCompanyConditionBean>post(ApiUrls.queryCompanyConditionUrl).tag(this)
                .params(params).execute(new CustomJsonCallBack<QueryCompanyConditionBean>(getActivity()) {
            @Override
            public void onDataReceived(QueryCompanyConditionBean resultObject) {
                handleQueryCondition(resultObject);
            }

            @Override
            public void showError(String errorMessage, String errorCode) {
                showShortToast(errorMessage);
            }
        });
    }

    /**
     * Keeps the response and sets searchType 1 before the dialog, since the confirm handler reads
     * both.
     */
    private void handleQueryCondition(QueryCompanyConditionBean bean) {
        this.queryCondition = bean;
        searchType = 1;
        // The same total goes into the message and into the count that decides whether confirm can
        // navigate.
        showSearchResultDialog("共查询到" + this.queryCondition.getPage().getRecordTotal() + "家企业", this.queryCondition.getPage().getRecordTotal());
    }

    /**
     * Cancel leaves the dialog's own handling in place and the filters untouched, so the user can
     * adjust them and search again.
     */
    public void showSearchResultDialog(String text, int count){
        resultDialog = new CustomWithTitleDialog(getActivity());
        resultDialog.setTitleText("查询完成");
        resultDialog.setIconResource(R.drawable.ic_search_result);
        // A null message becomes an empty string before it is set on the dialog.
        if (text == null) {
            text = "";
        }
        resultDialog.setContentText(text);
        resultDialog.setCancelText("继续筛选");
        resultDialog.setConfirmText("前往查看");
        resultDialog.setListener(new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onConfirmClick(View view) {
                // With zero results the user stays on this screen with a toast instead of opening
                // an empty result list.
                if (count == 0) {
                    showShortToast("当前查询结果为0");
                    return;
                }
                // Passes the conditions saved by the last search, not the current form state, so
                // edits made after the search do not change the result screen.
                Intent resultIntent = new Intent(getActivity(), QueryResultActivity.class);
                resultIntent.putExtra("type", searchType);
                resultIntent.putExtra("regionId", regionId);
                resultIntent.putExtra("companyName", companyKeyword);
                resultIntent.putExtra("userFilterList", userFilterJson);
                resultIntent.putExtra("companyFilterList", companyFilterJson);
                resultIntent.putExtra("ifRegionLocal", localFilter);
                startActivity(resultIntent);
            }

            // Left empty; choosing to keep filtering needs no extra action here.
            @Override
            public void onCancelClick(View view) {

            }
        });
        resultDialog.show();
    }
    
}
