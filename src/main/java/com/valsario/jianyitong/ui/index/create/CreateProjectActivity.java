/*
 * Runs a form for creating a project: name, company type, category, stage, region and detailed
 * address, plus a map pin that sets the coordinates. The region picker stores a region id and
 * text, arms a single POI search and clears currentAdcode. The map and address field then feed
 * each other. When the map settles, the point under the pin is reverse-geocoded into the address
 * labels. When the address field loses focus, a city POI search moves the map, which is geocoded
 * again. On create, the inputs are checked and posted; the returned projectId opens a dialog that
 * can lead on to NewProjectInfoActivity.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.create.info.base.NewProjectInfoActivity;
import com.valsario.jianyitong.util.CityDataManager;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.KeyboardHeightObserver;
import com.valsario.jianyitong.util.RegionData;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.MapLinearlayout;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.map.clusterutil.MapSearchHelper;

import com.valsario.jianyitong.util.LogUtil;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateProjectActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Every method first calls PatchProxy.isSupport with this field. When it reports support, the
     * arguments go to accessDispatchVoid and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private EditText editProjectName;
    private TextView companyTypeView;
    private TextView projectTypeView;
    private RadioGroup projectCategoryGroup;
    private TextView regionView;
    private TextView addressDetailView;
    private TextView regionSelectView;
    private TextView noteView;
    /**
     * Project stage, 1, 2 or 3, set by the stage popup. It starts from the intent's "type" extra,
     * which defaults to 1, and is turned into projectStatus when the form is submitted.
     */
    private int createType;
    /**
     * Holds the last picker selection, together with cityIndex and districtIndex. setSelectOptions
     * reads them back so a reopened picker starts on the previous choice; all three start at 0.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    private ScrollView scrollView;
    private MapLinearlayout mapLinearLayout;
    private KeyboardHeightObserver locationHelper;

    private MapView mapView;
    private BaiduMap baiduMap;
    private ImageView locationImage;
    private TextView addressView;
    private MapSearchHelper geocoder;
    /**
     * The coordinates sent with the create request. reverseGeocodeCenter writes them when the map
     * settles and a POI result also writes them; both are 0.0 until one of these runs.
     */
    private double latitude, longitude;
    /**
     * Id of the finest region level used by the picker (a district, city or province id), sent as
     * regionId.
     */
    private String regionId;


    private PopupWindow companyTypePopup;
    private PopupWindow projectTypePopup;
    /**
     * Stage values that showProjectTypePopup compares createType against to choose which option to
     * highlight.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    /**
     * A tapped row position 0 to 3 becomes companyType directly, so the order of this list fixes
     * the codes sent as createCompanyRoleType.
     */
    private final List<String> companyTypeNames = Arrays.asList("建设单位", "设计单位", "施工单位", "监理单位");
    /**
     * -1 means nothing has been chosen yet. onBtnCreateClick refuses to submit while
     * projectCategory or companyType is negative.
     */
    private int projectCategory = -1;
    private int companyType = -1;

    /**
     * Parallel nested lists of province, city and district names and ids. The field is null until
     * restoreRegionData finds the shared copy; while it is null, a tap on txtAddr1 starts a
     * download instead of opening the picker.
     */
    private RegionData regionData;
    private VersionRegionBean regionVersion;

    private PoiSearch poiSearch = null;
    /**
     * Set to true by each picker selection and cleared by the first POI search after it. Losing
     * focus on the address field therefore searches at most once per selection.
     */
    private boolean needPoiSearch;
    /**
     * Administrative code of the area whose street address last filled addressDetailView. A value
     * of 0, set after each picker selection, means the next geocode result is accepted whatever
     * its area.
     */
    private int currentAdcode;

    /**
     * Builds a drop-down with the three stage options under the anchor. The option that matches
     * createType is tinted green_9 and the others gray_114. Taps are handled in onClick, which
     * sets createType, updates projectTypeView and dismisses this popup through the
     * projectTypePopup field.
     */
    private void showProjectTypePopup(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7531, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7531, new Class[]{View.class}, Void.TYPE);
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.create_project_type_pop, null);
        TextView underConstruction = contentView.findViewById(R.id.underConstruction);
        TextView history = contentView.findViewById(R.id.history);
        TextView projectStartBefore = contentView.findViewById(R.id.projectStartBefore);
        underConstruction.setOnClickListener(this);
        history.setOnClickListener(this);
        projectStartBefore.setOnClickListener(this);
        // Any createType other than 1 or 2 falls through to the last branch, so stage 3 highlights
        // the third option.
        if (createType == typeOne) {
            underConstruction.setTextColor(getResources().getColor(R.color.green_9));
            history.setTextColor(getResources().getColor(R.color.gray_114));
            projectStartBefore.setTextColor(getResources().getColor(R.color.gray_114));
        } else if (createType == typeTwo) {
            underConstruction.setTextColor(getResources().getColor(R.color.gray_114));
            history.setTextColor(getResources().getColor(R.color.green_9));
            projectStartBefore.setTextColor(getResources().getColor(R.color.gray_114));
        } else {
            underConstruction.setTextColor(getResources().getColor(R.color.gray_114));
            history.setTextColor(getResources().getColor(R.color.gray_114));
            projectStartBefore.setTextColor(getResources().getColor(R.color.green_9));
        }
        // The popup is as wide as the anchor, and its height wraps the three rows.
        projectTypePopup = new PopupWindow(contentView, view.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        projectTypePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
        // Together, focusable and outside-touchable let a tap outside the popup close it without
        // choosing anything.
        projectTypePopup.setFocusable(true);
        projectTypePopup.setOutsideTouchable(true);
        projectTypePopup.update();
        // The -1 vertical offset pulls the popup up one pixel so it overlaps the anchor's bottom
        // edge.
        projectTypePopup.showAsDropDown(view, 0, -1);
    }


    /**
     * The static methods from here on let the anonymous listeners reach this activity's private
     * members. This one runs reverseGeocodeCenter on the given activity.
     */
    public static void triggerReverseGeocode(CreateProjectActivity createProjectActivity) {
        if (PatchProxy.isSupport(new Object[]{createProjectActivity}, null, changeQuickRedirect, true, 7538, new Class[]{CreateProjectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{createProjectActivity}, null, changeQuickRedirect, true, 7538, new Class[]{CreateProjectActivity.class}, Void.TYPE);
        } else {
            createProjectActivity.reverseGeocodeCenter();
        }
    }

    /**
     * Each plain getter or setter in this run reads or writes one private field. Setters return
     * the value they stored.
     */
    public static TextView getAddressDetailView(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.addressDetailView;
    }

    public static int getCurrentAdcode(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.currentAdcode;
    }

    public static int setCurrentAdcode(CreateProjectActivity createProjectActivity, int currentAdcode) {
        createProjectActivity.currentAdcode = currentAdcode;
        return currentAdcode;
    }

    public static int setProvinceIndex(CreateProjectActivity createProjectActivity, int provinceIndex) {
        createProjectActivity.provinceIndex = provinceIndex;
        return provinceIndex;
    }

    public static int setCityIndex(CreateProjectActivity createProjectActivity, int cityIndex) {
        createProjectActivity.cityIndex = cityIndex;
        return cityIndex;
    }

    public static int setDistrictIndex(CreateProjectActivity createProjectActivity, int districtIndex) {
        createProjectActivity.districtIndex = districtIndex;
        return districtIndex;
    }

    public static RegionData getRegionData(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.regionData;
    }

    public static String setRegionId(CreateProjectActivity createProjectActivity, String regionId) {
        createProjectActivity.regionId = regionId;
        return regionId;
    }

    public static MapSearchHelper getGeocoder(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.geocoder;
    }

    /**
     * Opens the success dialog for the projectId parsed from the create response.
     */
    public static void openCreateSuccessDialog(CreateProjectActivity createProjectActivity, int projectId) {
        if (PatchProxy.isSupport(new Object[]{createProjectActivity, new Integer(projectId)}, null, changeQuickRedirect, true, 7539, new Class[]{CreateProjectActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{createProjectActivity, new Integer(projectId)}, null, changeQuickRedirect, true, 7539, new Class[]{CreateProjectActivity.class, Integer.TYPE}, Void.TYPE);
        } else {
            createProjectActivity.showCreateSuccessDialog(projectId);
        }
    }

    public static VersionRegionBean getRegionVersion(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.regionVersion;
    }

    public static VersionRegionBean setRegionVersion(CreateProjectActivity createProjectActivity, VersionRegionBean versionRegionBean) {
        createProjectActivity.regionVersion = versionRegionBean;
        return versionRegionBean;
    }

    /**
     * Opens the region picker. The region download callback calls it once the region lists have
     * been built.
     */
    public static void openRegionPicker(CreateProjectActivity createProjectActivity) {
        if (PatchProxy.isSupport(new Object[]{createProjectActivity}, null, changeQuickRedirect, true, 7540, new Class[]{CreateProjectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{createProjectActivity}, null, changeQuickRedirect, true, 7540, new Class[]{CreateProjectActivity.class}, Void.TYPE);
        } else {
            createProjectActivity.showRegionPicker();
        }
    }

    public static TextView getRegionView(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.regionView;
    }

    public static boolean isNeedPoiSearch(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.needPoiSearch;
    }

    public static boolean setNeedPoiSearch(CreateProjectActivity createProjectActivity, boolean needPoiSearch) {
        createProjectActivity.needPoiSearch = needPoiSearch;
        return needPoiSearch;
    }

    public static PoiSearch getPoiSearch(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.poiSearch;
    }

    public static double setLongitude(CreateProjectActivity createProjectActivity, double longitude) {
        createProjectActivity.longitude = longitude;
        return longitude;
    }

    public static double setLatitude(CreateProjectActivity createProjectActivity, double latitude) {
        createProjectActivity.latitude = latitude;
        return latitude;
    }

    public static BaiduMap getBaiduMap(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.baiduMap;
    }

    public static ImageView getLocationImage(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.locationImage;
    }

    public static TextView getAddressView(CreateProjectActivity createProjectActivity) {
        return createProjectActivity.addressView;
    }

    /**
     * Converts the pin's tip into map coordinates and stores them as the project position, then
     * asks geocoder for the address at that point. Any exception in the block is only printed.
     * Coordinates assigned before the throw are kept.
     */
    private void reverseGeocodeCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7524, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7524, null, Void.TYPE);
            return;
        }
        try {
            int[] location = new int[2];
            locationImage.getLocationInWindow(location);
            // The tip is the bottom centre of the pin image. For example, an image at x=100, y=200
            // that is 40 wide and 60 high gives the point (120, 260).
            Point point = new Point((int) locationImage.getX() + locationImage.getWidth() / 2, (int) locationImage.getY() + locationImage.getHeight());
            LatLng ll = baiduMap.getProjection().fromScreenLocation(point);
            longitude = ll.longitude;
            latitude = ll.latitude;
            LogUtil.error("经度" + ll.longitude + "\n 纬度" + ll.latitude);
            // The address arrives later through this callback, so the labels update after the
            // coordinates above have already changed.
            geocoder.reverseGeocode(ll.latitude, ll.longitude, new MapSearchHelper.GeocodeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.valsario.jianyitong.view.map.clusterutil.MapSearchHelper.GeocodeCallback
                public void onReverseGeocoded(ReverseGeoCodeResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7546, new Class[]{ReverseGeoCodeResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7546, new Class[]{ReverseGeoCodeResult.class}, Void.TYPE);
                        return;
                    }
                    super.onReverseGeocoded(result);
                    // The full address label always follows the pin, whatever the area check below
                    // decides.
                    CreateProjectActivity.getAddressView(CreateProjectActivity.this).setVisibility(View.VISIBLE);
                    CreateProjectActivity.getAddressView(CreateProjectActivity.this).setText(result.getAddress());
                    ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
                    // Accepts the result when no area is locked yet (0) or when it is the same
                    // area. For example, a picker selection sets 0, the first result with adcode X
                    // fills the detail and locks X, and a later pan into adcode Y changes only
                    // addressView.
                    if (CreateProjectActivity.getCurrentAdcode(CreateProjectActivity.this) == 0 || CreateProjectActivity.getCurrentAdcode(CreateProjectActivity.this) == addressComponent.adcode) {
                        // Nothing is written until a region has been picked, so panning before
                        // that changes only the address label.
                        if (!CommonUtils.isEmptyString(CreateProjectActivity.getRegionView(CreateProjectActivity.this).getText().toString())) {
                            // Town, street and street number are joined with no separators. For
                            // example, town T, street S and number 8 give "TS8".
                            String addrDetail = addressComponent.town + addressComponent.street + addressComponent.streetNumber;
                            CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).setText(addrDetail);
                            CreateProjectActivity.setCurrentAdcode(CreateProjectActivity.this, addressComponent.adcode);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the click, radio and focus handlers, reads the stage from the intent, and connects the
     * map, keyboard and POI callbacks. It must run after bindViews, because every field it uses,
     * poiSearch included, is assigned there.
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7522, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7522, null, Void.TYPE);
            return;
        }
        this.projectCategoryGroup.setOnCheckedChangeListener(this);
        this.companyTypeView.setOnClickListener(this);
        this.regionSelectView.setOnClickListener(this);
        this.regionView.setOnClickListener(this);
        this.projectTypeView.setOnClickListener(this);
        this.titleView.setTitleWithLeftIcon("项目新建", R.drawable.ic_back, this);
        // The detailed-address field starts out unfocusable. It becomes focusable only in the
        // delayed task after a region is picked, or 500 ms after the keyboard hides.
        this.addressDetailView.setFocusable(false);
        this.addressDetailView.setFocusableInTouchMode(false);
        this.noteView.setText(Html.fromHtml("提示：该页面中填写的信息在<font color='#f68176'>创建后无法更改</font>，请仔细核对！"));
        // A missing extra gives stage 1.
        this.createType = getIntent().getIntExtra("type", 1);
        this.titleView.setTitleWithLeftIcon("新增项目", R.drawable.ic_back, this);
        this.baiduMap = this.mapView.getMap();
        // geocoder performs the map searches: reverse geocoding and district lookup. Its searchers
        // are released in onDestroy.
        this.geocoder = MapSearchHelper.create(this, this.mapView);
        this.baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override // com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override // com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // Only the end of a pan or zoom is handled. The pin stays fixed on screen, so each
            // settled map position is geocoded again and replaces the stored coordinates.
            @Override // com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (PatchProxy.isSupport(new Object[]{mapStatus}, this, changeQuickRedirect, false, 7541, new Class[]{MapStatus.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{mapStatus}, this, changeQuickRedirect, false, 7541, new Class[]{MapStatus.class}, Void.TYPE);
                    return;
                }
                CreateProjectActivity.triggerReverseGeocode(CreateProjectActivity.this);
            }
        });
        // When the keyboard hides, making the field unfocusable drops its focus. That fires the
        // focus listener below with hasFocus false, which starts the POI search. After 500 ms,
        // focus and focusability are restored so the user can keep typing.
        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.valsario.jianyitong.util.KeyboardHeightObserver.KeyboardListener
            public void onKeyboardHidden(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7542, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7542, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).setFocusable(false);
                CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).setFocusableInTouchMode(false);
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7543, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7543, null, Void.TYPE);
                            return;
                        }
                        CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).requestFocus();
                        CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).setFocusable(true);
                        CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).setFocusableInTouchMode(true);
                    }
                }, 500);
            }

            @Override // com.valsario.jianyitong.util.KeyboardHeightObserver.KeyboardListener
            public void onKeyboardShown(int i) {
            }
        });
        // When the field loses focus, runs a POI search for the typed address within the chosen
        // region.
        this.addressDetailView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{view, new Boolean(hasFocus)}, this, changeQuickRedirect, false, 7544, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Boolean(hasFocus)}, this, changeQuickRedirect, false, 7544, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                } else if (!hasFocus) {
                    String address = CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).getText().toString();
                    String regionText = CreateProjectActivity.getRegionView(CreateProjectActivity.this).getText().toString();
                    // An empty address has nothing to search and shows no toast.
                    if (TextUtils.isEmpty(address)) {
                        return;
                    }
                    // Typed text without a region asks the user to pick a city first.
                    if (TextUtils.isEmpty(regionText)) {
                        CreateProjectActivity.this.showCenterToast("请先选择城市");
                        return;
                    }
                    LogUtil.error("city:" + regionText);
                    // Only the first loss of focus after a picker selection searches. Later ones
                    // do nothing until another region is chosen.
                    if (CreateProjectActivity.isNeedPoiSearch(CreateProjectActivity.this)) {
                        CreateProjectActivity.setNeedPoiSearch(CreateProjectActivity.this, false);
                        // Commas are removed from the region text, so "A,B,C" is searched as city
                        // "ABC". The query asks for the first page with scope 1.
                        PoiCitySearchOption location = new PoiCitySearchOption().city(regionText.replace(",", "")).keyword(address).pageNum(0).scope(1);
                        CreateProjectActivity.getPoiSearch(CreateProjectActivity.this).searchInCity(location);
                    }
                }
            }
        });
        // Handles the search result: the first POI becomes the project position, and the map is
        // recentred so that the pin tip lands on it.
        this.poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
            public void onGetPoiResult(PoiResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7545, new Class[]{PoiResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7545, new Class[]{PoiResult.class}, Void.TYPE);
                } else if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    CreateProjectActivity.this.showCenterToast("未找到结果");
                } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first POI of the result list is used.
                    PoiInfo info = result.getAllPoi().get(0);
                    try {
                        LogUtil.error("asdfasdfs：" + info.getAddress());
                        CreateProjectActivity.setLongitude(CreateProjectActivity.this, info.location.longitude);
                        CreateProjectActivity.setLatitude(CreateProjectActivity.this, info.location.latitude);
                        Point point = CreateProjectActivity.getBaiduMap(CreateProjectActivity.this).getProjection().toScreenLocation(info.getLocation());
                        // Shifting the point up by half the pin height makes the map centre fall
                        // there. For example, a POI at screen y=500 with a 60-pixel pin gives
                        // y=470.
                        point.y -= CreateProjectActivity.getLocationImage(CreateProjectActivity.this).getHeight() / 2;
                        LatLng center = CreateProjectActivity.getBaiduMap(CreateProjectActivity.this).getProjection().fromScreenLocation(point);
                        // Moving the map ends in onMapStatusChangeFinish. That reverse-geocodes
                        // again and overwrites latitude and longitude with the point now under the
                        // pin.
                        CreateProjectActivity.getBaiduMap(CreateProjectActivity.this).setMapStatus(MapStatusUpdateFactory.newLatLng(center));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override // com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }

            @Override // com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            @Override // com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }
        });
    }

    /**
     * Looks up every view in index_create_pro_activity and creates the PoiSearch instance.
     * initListeners and onDestroy rely on all of these fields being set.
     */
    private void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7523, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7523, null, Void.TYPE);
            return;
        }
        this.titleView = (TitleView) findViewById(R.id.titleView);
        this.editProjectName = (EditText) findViewById(R.id.editProName);
        this.companyTypeView = (TextView) findViewById(R.id.txtCompanyType);
        this.projectCategoryGroup = (RadioGroup) findViewById(R.id.radioGroup);
        this.regionView = (TextView) findViewById(R.id.txtAddr1);
        this.addressDetailView = (TextView) findViewById(R.id.editAddr2);
        this.regionSelectView = (TextView) findViewById(R.id.txtSel);
        this.locationImage = (ImageView) findViewById(R.id.image_location);
        this.noteView = (TextView) findViewById(R.id.txtNote);
        this.projectTypeView = (TextView) findViewById(R.id.txtProjectType);
        this.scrollView = (ScrollView) findViewById(R.id.all_scrollview);
        this.mapLinearLayout = (MapLinearlayout) findViewById(R.id.mapLinearlayout);
        this.mapView = (MapView) findViewById(R.id.bmapView);
        this.addressView = (TextView) findViewById(R.id.addaders_tv);
        this.mapLinearLayout.setScrollView(this.scrollView);
        this.locationHelper = new KeyboardHeightObserver(this);
        this.poiSearch = PoiSearch.newInstance();
    }

    /**
     * Posts the new project, tagged with this activity. proAccount is the company type (0 to 3)
     * and activeProtype the category (1 to 5), and projectType is the stage. The stored longitude
     * and latitude are sent too.
     */
    private void submitCreateProject(String proName, int proAccount, int activeProtype, String regionId, String regionName, String addressDetail, int projectType) {
        if (PatchProxy.isSupport(new Object[]{proName, new Integer(proAccount), new Integer(activeProtype), regionId, regionName, addressDetail, new Integer(projectType)}, this, changeQuickRedirect, false, 7533, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{proName, new Integer(proAccount), new Integer(activeProtype), regionId, regionName, addressDetail, new Integer(projectType)}, this, changeQuickRedirect, false, 7533, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // projectStatus: under construction -> 30, history -> 70, anything else -> 0
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.addProjectUrl).tag(this)).params("projectName", proName)).params("createCompanyRoleType", proAccount)).params("projectType", activeProtype)).params("regionId", regionId)).params("regionName", regionName)).params("addressDetail", addressDetail)).params("projectStatus", projectType == 1 ? 30 : projectType == 2 ? 70 : 0)).params("longitude", this.longitude)).params("latitude", this.latitude)).execute(new CustomStringCallBack<String>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMessage, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 7552, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 7552, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    CreateProjectActivity.this.showCenterToast(errorMessage);
                }
            }

            @Override
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7551, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7551, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    int projectId = object.optInt("projectId");
                    CreateProjectActivity.openCreateSuccessDialog(CreateProjectActivity.this, projectId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the company-type list under the anchor. A tap goes to this activity's onItemClick,
     * which sets companyType and dismisses companyTypePopup.
     */
    private void showCompanyTypePopup(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7530, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7530, new Class[]{View.class}, Void.TYPE);
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.popup_listview_layout, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter(this, R.layout.popup_listview_item_layout, this.companyTypeNames));
        listView.setOnItemClickListener(this);
        companyTypePopup = new PopupWindow(contentView, view.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        companyTypePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
        companyTypePopup.setFocusable(true);
        companyTypePopup.setOutsideTouchable(true);
        companyTypePopup.update();
        companyTypePopup.showAsDropDown(view, 0, -1);
    }

    /**
     * Shown after a successful create. It asks whether to go on to fill in project details for
     * projectId.
     */
    private void showCreateSuccessDialog(final int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, this, changeQuickRedirect, false, 7529, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(projectId)}, this, changeQuickRedirect, false, 7529, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        CustomWithTitleDialog withTitleDialog = new CustomWithTitleDialog(this);
        withTitleDialog.setCancelText("否");
        withTitleDialog.setConfirmText("是");
        withTitleDialog.setTitleText("项目创建成功");
        withTitleDialog.setContentText("是否立即前往完善项目信息？");
        withTitleDialog.setIconResource(R.drawable.ic_create_pro_suc);
        // Neither back nor an outside tap closes the dialog, so the user must press one of the two
        // buttons.
        withTitleDialog.setCancelable(false);
        withTitleDialog.setCanceledOnTouchOutside(false);
        withTitleDialog.setListener(new CustomWithTitleDialog.ConfirmCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7547, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7547, new Class[]{View.class}, Void.TYPE);
                } else {
                    // "No" closes the form; the project has already been created at this point.
                    CreateProjectActivity.this.finish();
                }
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7548, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7548, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // "Yes" passes the new id to NewProjectInfoActivity and closes this form, so back
                // does not return to a filled-in create page.
                Intent intent = new Intent(CreateProjectActivity.this, NewProjectInfoActivity.class);
                intent.putExtra("projectId", projectId);
                CreateProjectActivity.this.startActivity(intent);
                CreateProjectActivity.this.finish();
            }
        });
        withTitleDialog.show();
    }

    /**
     * Shows a three-level province, city and district picker. Choosing an entry stores the
     * indices, regionId and region text, and resets the map-to-address link. It reads regionData,
     * so it needs the region lists to be loaded first.
     */
    private void showRegionPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7532, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7532, null, Void.TYPE);
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener
            public void onOptionsSelect(int provinceIndex, int cityIndex, int districtIndex, View view) {
                if (PatchProxy.isSupport(new Object[]{new Integer(provinceIndex), new Integer(cityIndex), new Integer(districtIndex), view}, this, changeQuickRedirect, false, 7549, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(provinceIndex), new Integer(cityIndex), new Integer(districtIndex), view}, this, changeQuickRedirect, false, 7549, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE);
                    return;
                }
                // Clears the locked area and arms one POI search for the newly chosen region.
                CreateProjectActivity.setCurrentAdcode(CreateProjectActivity.this, 0);
                CreateProjectActivity.setNeedPoiSearch(CreateProjectActivity.this, true);
                CreateProjectActivity.setProvinceIndex(CreateProjectActivity.this, provinceIndex);
                CreateProjectActivity.setCityIndex(CreateProjectActivity.this, cityIndex);
                CreateProjectActivity.setDistrictIndex(CreateProjectActivity.this, districtIndex);
                StringBuilder projectCity = new StringBuilder();
                String region;
                // use the finest level that is actually chosen: district, else city, else province
                if (!CreateProjectActivity.getRegionData(CreateProjectActivity.this).getDistrictNames().get(provinceIndex).get(cityIndex).get(districtIndex).equals("不限")) {
                    region = CreateProjectActivity.getRegionData(CreateProjectActivity.this).getDistrictIds().get(provinceIndex).get(cityIndex).get(districtIndex);
                    projectCity.append(CreateProjectActivity.getRegionData(CreateProjectActivity.this).getProvinceNames().get(provinceIndex) + "," + CreateProjectActivity.getRegionData(CreateProjectActivity.this).getCityNames().get(provinceIndex).get(cityIndex) + "," + CreateProjectActivity.getRegionData(CreateProjectActivity.this).getDistrictNames().get(provinceIndex).get(cityIndex).get(districtIndex));
                } else if (!CreateProjectActivity.getRegionData(CreateProjectActivity.this).getCityNames().get(provinceIndex).get(cityIndex).equals("不限") && !CreateProjectActivity.getRegionData(CreateProjectActivity.this).getCityNames().get(provinceIndex).get(cityIndex).equals("市辖区") && !CreateProjectActivity.getRegionData(CreateProjectActivity.this).getCityNames().get(provinceIndex).get(cityIndex).equals("县")) {
                    region = CreateProjectActivity.getRegionData(CreateProjectActivity.this).getCityIds().get(provinceIndex).get(cityIndex);
                    projectCity.append(CreateProjectActivity.getRegionData(CreateProjectActivity.this).getProvinceNames().get(provinceIndex) + "," + CreateProjectActivity.getRegionData(CreateProjectActivity.this).getCityNames().get(provinceIndex).get(cityIndex));
                } else {
                    region = CreateProjectActivity.getRegionData(CreateProjectActivity.this).getProvinceIds().get(provinceIndex);
                    projectCity.append(CreateProjectActivity.getRegionData(CreateProjectActivity.this).getProvinceNames().get(provinceIndex));
                }
                CreateProjectActivity.setRegionId(CreateProjectActivity.this, region);
                CreateProjectActivity.getRegionView(CreateProjectActivity.this).setText(projectCity);
                CreateProjectActivity.getGeocoder(CreateProjectActivity.this).searchDistrictByName(CreateProjectActivity.getRegionData(CreateProjectActivity.this).getProvinceNames().get(provinceIndex), CreateProjectActivity.getRegionData(CreateProjectActivity.this).getCityNames().get(provinceIndex).get(cityIndex), CreateProjectActivity.getRegionData(CreateProjectActivity.this).getDistrictNames().get(provinceIndex).get(cityIndex).get(districtIndex));
                // After 1000 ms the map centre is reverse-geocoded. Because currentAdcode is now
                // 0, this fills the detail field. The detailed-address field then gets focus and
                // becomes focusable.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7550, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7550, null, Void.TYPE);
                            return;
                        }
                        CreateProjectActivity.triggerReverseGeocode(CreateProjectActivity.this);
                        CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).requestFocus();
                        CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).setFocusable(true);
                        CreateProjectActivity.getAddressDetailView(CreateProjectActivity.this).setFocusableInTouchMode(true);
                    }
                }, 1000);
            }
        }).setTitleText("").setDividerColor(Color.GRAY).setTextColorCenter(Color.GRAY).setContentTextSize(15).setOutSideCancelable(true).build();
        // The lists are parallel: cityNames.get(i) belongs to provinceNames.get(i), and
        // districtNames.get(i).get(j) belongs to that city.
        pickerView.setPicker(this.regionData.getProvinceNames(), this.regionData.getCityNames(), this.regionData.getDistrictNames());
        // Restores the last choice, or (0,0,0) on first use.
        pickerView.setSelectOptions(this.provinceIndex, this.cityIndex, this.districtIndex);
        pickerView.show();
    }

    /**
     * Closes the form without saving. Its View parameter lets it serve as a click handler.
     */
    public void onBtnCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7528, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7528, new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    /**
     * Checks the inputs in order: name, company type, category, region, then detailed address. The
     * first one missing shows its toast and stops. Only when all are present does it submit, with
     * createType as the stage.
     */
    public void onBtnCreateClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7527, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7527, new Class[]{View.class}, Void.TYPE);
            return;
        }
        String projectName = this.editProjectName.getText().toString().trim();
        String regionName = this.regionView.getText().toString();
        String addressDetail = this.addressDetailView.getText().toString().trim();
        if (TextUtils.isEmpty(projectName)) {
            showCenterToast("请输入项目名称");
        } else if (this.companyType < 0) {
            showCenterToast("请选择单位类别");
        } else if (this.projectCategory < 0) {
            showCenterToast("请选择项目类别");
        } else if (TextUtils.isEmpty(regionName)) {
            showCenterToast("请选择项目所在区域地址");
        } else if (TextUtils.isEmpty(addressDetail)) {
            showCenterToast("请输入项目所在的详细地址");
        } else {
            submitCreateProject(projectName, this.companyType, this.projectCategory, this.regionId, regionName, addressDetail, this.createType);
        }
    }

    /**
     * Maps each radio id to a category code: house 1, municipal 2, highway 3, water 4, others 5.
     * Any other id leaves projectCategory unchanged.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, @IdRes int id) {
        if (id == R.id.checkHighway) {
            this.projectCategory = 3;
        } else if (id == R.id.checkHouse) {
            this.projectCategory = 1;
        } else if (id == R.id.checkMulicipal) {
            this.projectCategory = 2;
        } else if (id == R.id.checkOthers) {
            this.projectCategory = 5;
        } else if (id == R.id.checkWater) {
            this.projectCategory = 4;
        }
    }

    /**
     * One handler serves the form fields, the title's left icon and the stage popup's rows. Each
     * popup row sets createType and the label, then dismisses projectTypePopup. The history row is
     * handled by the outer else branch.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7525, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7525, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = v.getId();
        if (id != R.id.history) {
            if (id == R.id.projectStartBefore) {
                this.createType = 3;
                this.projectTypeView.setText("前期立项");
                this.projectTypePopup.dismiss();
            } else if (id == R.id.txtAddr1 || id == R.id.txtSel) {
                hideSoftInput();
                // Skips a repeated fast tap so the picker or the download is not started twice.
                if (!CommonUtils2.isFastDoubleClick()) {
                    if (this.regionData != null) {
                        showRegionPicker();
                    } else {
                        // With no region lists yet, they are downloaded; the picker then opens
                        // from the download callback.
                        fetchVersionRegion();
                    }
                }
            } else if (id == R.id.txtCompanyType) {
                hideSoftInput();
                showCompanyTypePopup(v);
            } else if (id == R.id.txtProjectType) {
                // Anchors the stage popup on projectTypeView itself.
                showProjectTypePopup(this.projectTypeView);
            } else if (id == R.id.underConstruction) {
                this.createType = 1;
                this.projectTypeView.setText("在建");
                this.projectTypePopup.dismiss();
            } else if (id == R.id.left_view) {
                finish();
            }
        } else {
            this.createType = 2;
            this.projectTypeView.setText("历史");
            this.projectTypePopup.dismiss();
        }
    }

    /**
     * The order matters: the layout must be set before bindViews looks up views, and bindViews
     * must run before initListeners uses them. restoreRegionData runs last and only reads shared
     * state.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7521, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7521, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_create_pro_activity);
        bindViews();
        initListeners();
        restoreRegionData();
    }

    /**
     * Releases the POI searcher, the map view and the geocoder's searchers before the base class
     * is torn down.
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7535, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7535, null, Void.TYPE);
            return;
        }
        this.poiSearch.destroy();
        this.mapView.onDestroy();
        this.geocoder.destroySearchers();
        super.onDestroy();
    }

    /**
     * Shows the tapped label and stores its position as companyType. Positions 0 to 3 map to the
     * same number; any other position leaves companyType unchanged.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7526, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7526, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        this.companyTypeView.setText(this.companyTypeNames.get(position));
        if (position == 0) {
            this.companyType = 0;
        } else if (position == 1) {
            this.companyType = 1;
        } else if (position == 2) {
            this.companyType = 2;
        } else if (position == 3) {
            this.companyType = 3;
        }
        this.companyTypePopup.dismiss();
    }

    /**
     * Forwards the pause to the map view before the base class pauses.
     */
    @Override
    protected void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7536, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7536, null, Void.TYPE);
            return;
        }
        this.mapView.onPause();
        super.onPause();
    }

    /**
     * Resumes the map view before the base class resumes.
     */
    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7537, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7537, null, Void.TYPE);
            return;
        }
        this.mapView.onResume();
        super.onResume();
    }

    /**
     * Downloads the region tree. On success it is saved to the activity and to ShareData, the
     * region lists are built, and the picker opens.
     */
    public void fetchVersionRegion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7534, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7534, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.versionRegionDownloadUrl).tag(this)).execute(new CustomJsonCallBack<VersionRegionBean>(this, Boolean.FALSE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleVersionRegion(VersionRegionBean versionRegionBean) {
                if (PatchProxy.isSupport(new Object[]{versionRegionBean}, this, changeQuickRedirect, false, 7553, new Class[]{VersionRegionBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{versionRegionBean}, this, changeQuickRedirect, false, 7553, new Class[]{VersionRegionBean.class}, Void.TYPE);
                    return;
                }
                CreateProjectActivity.setRegionVersion(CreateProjectActivity.this, versionRegionBean);
                ShareData.saveVersionRegion(CreateProjectActivity.this, versionRegionBean);
                // Waits 500 ms, then builds the lists and opens the picker.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7555, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7555, null, Void.TYPE);
                            return;
                        }
                        // Builds region lists from the first root of the downloaded tree, shares
                        // them app-wide through MainApplication.helper and takes them for this form.
                        MainApplication.helper = CityDataManager.getInstance().loadFromRegionTree(CreateProjectActivity.getRegionVersion(CreateProjectActivity.this).getRegionTree().get(0));
                        CreateProjectActivity.this.restoreRegionData();
                        CreateProjectActivity.openRegionPicker(CreateProjectActivity.this);
                    }
                }, 500);
            }

            @Override // com.valsario.jianyitong.net.okgo.CustomJsonCallBack
            public void onDataReceived(VersionRegionBean versionRegion) {
                if (PatchProxy.isSupport(new Object[]{versionRegion}, this, changeQuickRedirect, false, 7554, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{versionRegion}, this, changeQuickRedirect, false, 7554, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleVersionRegion(versionRegion);
                }
            }

            @Override
            public void showError(String erroMsg, String code) {
                CreateProjectActivity.this.showCenterToast(erroMsg);
            }
        });
    }

    /**
     * Takes the region lists already shared through MainApplication.helper. A null helper leaves
     * regionData as it was, so region selection then goes through fetchVersionRegion.
     */
    public void restoreRegionData() {
        RegionData sharedRegionData = MainApplication.helper;
        if (sharedRegionData != null) {
            this.regionData = sharedRegionData;
        }
    }
}
