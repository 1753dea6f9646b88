/*
 * Builds parallel province, city and area name lists (and, on one path, id lists) for region
 * pickers, either from a region tree object or from a bundled JSON asset. loadFromRegionTree
 * replaces all six list fields with new lists while holding the instance lock, and puts a 不限
 * entry with id -1 at the front of every city and area level. The asset path needs readCityAsset
 * to fill cityJson before parseCities runs; loadCities calls them in that order, and only names
 * are parsed on that path. Both paths pass the manager's own list fields to a new RegionData and
 * return it.
 */
package com.valsario.jianyitong.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.VersionRegionBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meant to be used as one shared instance reached through getInstance, because the list fields are
 * filled and read on that instance.
 */
public class CityDataManager {
    /**
     * The outer lists run in parallel: index p in provinceNames, cityNames, areaNames and their id
     * counterparts always describes the same province.
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<String> provinceIds = new ArrayList<>();

    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityIds = new ArrayList<>();

    /**
     * areaNames.get(p).get(c) is the area list for the city at index c of province p, so every
     * city slot, including the leading 不限 slot on the tree path, has exactly one area list.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaIds = new ArrayList<>();

    /**
     * Raw text of the asset; it stays null until readCityAsset has read the whole stream.
     */
    private String cityJson;
    private JSONObject parsedJson;

    public static CityDataManager instance;

    /**
     * The check and the creation happen together under the class lock, so several threads making
     * their first call at the same time still end up sharing one instance.
     */
    public static CityDataManager getInstance() {
        // When an installed patch redirect supports this method, its result is returned and the
        // body below is skipped; every method in this file opens with the same guard.
        if(PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 20113, null, CityDataManager.class)) {
            return (CityDataManager) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 20113, null, CityDataManager.class);
        }
        synchronized (CityDataManager.class) {
            if (instance == null) instance = new CityDataManager();
        }
        return instance;
    }

    public RegionData loadCities(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20114, new Class[]{Context.class}, RegionData.class)) {
            return (RegionData) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 20114, new Class[]{Context.class}, RegionData.class);
        }
        // The read must come first, because parseCities builds its lists from the cityJson text
        // that this call stores.
        readCityAsset(context);
        provinceNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        areaNames = new ArrayList<>();
        provinceIds = new ArrayList<>();
        cityIds = new ArrayList<>();
        areaIds = new ArrayList<>();
        return parseCities();
    }

    public RegionData loadFromRegionTree(VersionRegionBean.RegionTreeBean treeBean){
            // The lock covers the replacement of the lists and the whole rebuild, so two calls on
            // the same instance cannot interleave their entries in the shared lists.
            synchronized (this) {
                if(PatchProxy.isSupport(new Object[]{treeBean}, this, changeQuickRedirect, false, 20118, new Class[]{VersionRegionBean.RegionTreeBean.class}, RegionData.class)) {
                    return (RegionData) PatchProxy.accessDispatch(new Object[]{treeBean}, this, changeQuickRedirect, false, 20118, new Class[]{VersionRegionBean.RegionTreeBean.class}, RegionData.class);
                }
                // Each call starts from empty lists, so the result reflects only this tree and
                // nothing from an earlier call.
                provinceNames = new ArrayList<>();
                cityNames = new ArrayList<>();
                areaNames = new ArrayList<>();
                provinceIds = new ArrayList<>();
                cityIds = new ArrayList<>();
                areaIds = new ArrayList<>();
                // The setters are only called for a province that is kept, so if the tree has no
                // nodes, or every province is filtered out, the returned object keeps RegionData's
                // default fields.
                RegionData data=new RegionData();
                for(int i=0;i<treeBean.getNodes().size();i++){
                    String provName=treeBean.getNodes().get(i).getRegionName();
                    // Concatenating with an empty string turns the region id into its string form,
                    // which is what the id lists hold.
                    String provId=""+treeBean.getNodes().get(i).getRegionId();
                    // The non-short-circuit | runs all three contains checks; if any one matches,
                    // the province is skipped and gets no entry in any of the six lists.
                    if(!(provName.contains("香港")|provName.contains("澳门")|provName.contains("台湾"))){
                    ArrayList<String> tempCityInfos=new ArrayList<>();
                    ArrayList<String> tempCityIdInfos=new ArrayList<>();
                    // Index 0 of every city list is 不限 with id -1, so real cities start at index
                    // 1.
                    tempCityInfos.add("不限");
                    tempCityIdInfos.add("-1");
                    ArrayList<ArrayList<String>> area_names=new ArrayList<>();
                    ArrayList<ArrayList<String>> area_ids=new ArrayList<>();
                    // This first area list, holding only 不限 with id -1, pairs with city slot 0.
                    // For example, a province with cities c1 and c2 gives the city names [不限, c1,
                    // c2] and three area lists, where area list 1 belongs to c1.
                    ArrayList<String> tempAreaInfos = new ArrayList<>();
                    ArrayList<String> tempAreaIdInfos = new ArrayList<>();
                    tempAreaInfos.add("不限");
                    tempAreaIdInfos.add("-1");
                    area_names.add(tempAreaInfos);
                    area_ids.add(tempAreaIdInfos);

                    if (treeBean.getNodes().get(i).getNodes() != null) {
                        for (int j = 0; j < treeBean.getNodes().get(i).getNodes().size(); j++) {
                            String city = treeBean.getNodes().get(i).getNodes().get(j).getRegionName();
                            String cityId=""+treeBean.getNodes().get(i).getNodes().get(j).getRegionId();
                            tempCityInfos.add(city);
                            tempCityIdInfos.add(cityId);

                            ArrayList<String> tAreaInfos = new ArrayList<>();
                            ArrayList<String> tAreaIdInfos = new ArrayList<>();
                                tAreaInfos.add("不限");
                                tAreaIdInfos.add("-1");
                            // A city with no child list still gets an area list: it becomes [不限,
                            // ""] with the ids [-1, -1].
                            if (treeBean.getNodes().get(i).getNodes().get(j).getNodes() != null) {
                                for (int k = 0; k < treeBean.getNodes().get(i).getNodes().get(j).getNodes().size(); k++) {
                                    String areaname = treeBean.getNodes().get(i).getNodes().get(j).getNodes().get(k).getRegionName();
                                    String areaId=""+treeBean.getNodes().get(i).getNodes().get(j).getNodes().get(k).getRegionId();
                                    // An area whose name contains 市辖区 is dropped together with its
                                    // id, so the name and id lists stay the same length. For
                                    // example, [A, 市辖区, B] becomes [不限, A, B].
                                    if(!areaname.contains("市辖区")){
                                    tAreaInfos.add(areaname);
                                    tAreaIdInfos.add(areaId);
                                    }
                                }
                            }else{
                                    tAreaInfos.add("");
                                    tAreaIdInfos.add("-1");
                                }
                            area_names.add(tAreaInfos);
                            area_ids.add(tAreaIdInfos);
                        }
                    }
                    // The province's six entries are appended at the same position, which keeps
                    // the parallel indexes aligned.
                    provinceNames.add(provName);
                    cityNames.add(tempCityInfos);
                    areaNames.add(area_names);
                    provinceIds.add(provId);
                    cityIds.add(tempCityIdInfos);
                    areaIds.add(area_ids);
                    // The same list objects are handed over after each kept province, so once the
                    // loop ends, data refers to the lists holding every kept province.
                    data.setProvinceNames(provinceNames);
                    data.setCityNames(cityNames);
                    data.setAreaNames(areaNames);
                    data.setProvinceIds(provinceIds);
                    data.setCityIds(cityIds);
                    data.setAreaIds(areaIds);
                }
                }

                return data;

        }
    }

    /**
     * Parses cityJson exactly as parseCities does; the two bodies are the same.
     */
    public RegionData reparseCities(){
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 20117, null, RegionData.class)) {
            return (RegionData) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 20117, null, RegionData.class);
        }
        RegionData data = new RegionData();
        try {
            // The expected text is a JSON array of provinces, each with "name" and a "city" array;
            // each city has "name" and an "area" array of objects that carry "name".
            JSONArray cities = new JSONArray(cityJson);
            for (int i = 0; i < cities.length(); i++) {
                // Parse province names
                JSONObject prov = cities.getJSONObject(i);
                String provName = prov.getString("name");

                // Parse city names
                ArrayList<String> tempCityInfos = new ArrayList<>();
                // Parse area names
                ArrayList<ArrayList<String>> area_names = new ArrayList<>();
                JSONArray city_arr = prov.getJSONArray("city");
                for (int j = 0; j < city_arr.length(); j++) {
                    JSONObject citys = city_arr.getJSONObject(j);
                    String city = citys.getString("name");
                    tempCityInfos.add(city);
                    ArrayList<String> tAreaInfos = new ArrayList<>();
                    JSONArray area_arr = citys.getJSONArray("area");
                    for (int k = 0; k < area_arr.length(); k++) {
                        JSONObject areas = area_arr.getJSONObject(k);
                        String areaname = areas.getString("name");
                        tAreaInfos.add(areaname);
                    }
                    area_names.add(tAreaInfos);
                }

                provinceNames.add(provName);
                cityNames.add(tempCityInfos);
                areaNames.add(area_names);
                data.setProvinceNames(provinceNames);
                data.setCityNames(cityNames);
                data.setAreaNames(areaNames);
            }
        } catch (JSONException e) {
            // A JSONException, from malformed text or a missing name, city or area key, ends
            // parsing with a printed trace. data still holds the provinces whose setters already
            // ran, so if the third province lacks "city", the first two are returned.
            e.printStackTrace();
        }
        parsedJson = null;
        return data;
    }

    public void readCityAsset(Context context ) {
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20115, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 20115, new Class[]{Context.class}, void.class);
            return;
        }
        String Result=null;
            StringBuffer sb = new StringBuffer();
            InputStream is = null;
            try {
                is = context.getAssets().open("citys-new.json");
                // The asset is read in 1024-byte chunks, the chunks are collected, and the whole
                // content is decoded as UTF-8 and appended to the buffer.
                byte[] buf = new byte[1024];
                int len = -1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = is.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                sb.append(new String(bos.toByteArray(), "UTF-8"));
                is.close();
                Result=sb.toString();
                // cityJson is assigned only after the stream has been read to the end; if an
                // IOException is thrown, it keeps its previous value.
                cityJson = Result;

            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    public RegionData parseCities() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 20116, null, RegionData.class)) {
            return (RegionData) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 20116, null, RegionData.class);
        }
        RegionData data = new RegionData();
        try {
            // Reads only the names; no id lists are filled on this path, and no 不限 entries are
            // added.
            JSONArray cities = new JSONArray(cityJson);
            for (int i = 0; i < cities.length(); i++) {
                // Parse province names
                JSONObject prov = cities.getJSONObject(i);
                String provName = prov.getString("name");

                // Parse city names
                ArrayList<String> tempCityInfos = new ArrayList<>();
                // Parse area names
                ArrayList<ArrayList<String>> area_names = new ArrayList<>();
                JSONArray city_arr = prov.getJSONArray("city");
                for (int j = 0; j < city_arr.length(); j++) {
                    JSONObject citys = city_arr.getJSONObject(j);
                    String city = citys.getString("name");
                    tempCityInfos.add(city);
                    ArrayList<String> tAreaInfos = new ArrayList<>();
                    JSONArray area_arr = citys.getJSONArray("area");
                    for (int k = 0; k < area_arr.length(); k++) {
                        JSONObject areas = area_arr.getJSONObject(k);
                        String areaname = areas.getString("name");
                        tAreaInfos.add(areaname);
                    }
                    area_names.add(tAreaInfos);
                }

                provinceNames.add(provName);
                cityNames.add(tempCityInfos);
                areaNames.add(area_names);
                data.setProvinceNames(provinceNames);
                data.setCityNames(cityNames);
                data.setAreaNames(areaNames);
            }
        } catch (JSONException e) {
            // On bad or incomplete JSON, the trace is printed and the provinces completed before
            // the failure are returned, as in reparseCities.
            e.printStackTrace();
        }
        parsedJson = null;
        return data;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
