/*
 * Serializable holder for a three-tier region hierarchy of names and ids. Provinces are flat
 * lists, cities are nested one level deeper and areas two levels deeper. Setters keep the exact
 * list passed in and getters return that same list, so edits made through either side change the
 * data held here.
 */
package com.valsario.jianyitong.util;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionData implements Serializable {
   /**
    * Names and ids are kept in separate lists, and nothing in this class keeps their sizes or
    * nesting matched.
    */
   private ArrayList<String> provinceNames;
   private ArrayList<String> provinceIds;
   private ArrayList<ArrayList<String>> cityNames;
   private ArrayList<ArrayList<String>> cityIds;
   private ArrayList<ArrayList<ArrayList<String>>> areaNames;
   private ArrayList<ArrayList<ArrayList<String>>> areaIds;

   public ArrayList<ArrayList<ArrayList<String>>> getAreaNames() {
      return this.areaNames;
   }

   public ArrayList<ArrayList<ArrayList<String>>> getAreaIds() {
      return this.areaIds;
   }

   public ArrayList<ArrayList<String>> getCityNames() {
      return this.cityNames;
   }

   public ArrayList<ArrayList<String>> getCityIds() {
      return this.cityIds;
   }

   public ArrayList<String> getProvinceNames() {
      return this.provinceNames;
   }

   public ArrayList<String> getProvinceIds() {
      return this.provinceIds;
   }

   // Screens that call areas districts and ids codes read the same lists through these names.
   public ArrayList<ArrayList<ArrayList<String>>> getDistrictNames() {
      return this.areaNames;
   }

   public ArrayList<ArrayList<ArrayList<String>>> getDistrictIds() {
      return this.areaIds;
   }

   public ArrayList<ArrayList<ArrayList<String>>> getDistrictCodes() {
      return this.areaIds;
   }

   public ArrayList<ArrayList<String>> getCityCodes() {
      return this.cityIds;
   }

   public ArrayList<String> getProvinceCodes() {
      return this.provinceIds;
   }

   public void setAreaNames(ArrayList<ArrayList<ArrayList<String>>> areaNames) {
      this.areaNames = areaNames;
   }

   public void setAreaIds(ArrayList<ArrayList<ArrayList<String>>> areaIds) {
      this.areaIds = areaIds;
   }

   public void setCityNames(ArrayList<ArrayList<String>> cityNames) {
      this.cityNames = cityNames;
   }

   public void setCityIds(ArrayList<ArrayList<String>> cityIds) {
      this.cityIds = cityIds;
   }

   public void setProvinceNames(ArrayList<String> provinceNames) {
      this.provinceNames = provinceNames;
   }

   public void setProvinceIds(ArrayList<String> provinceIds) {
      this.provinceIds = provinceIds;
   }

   @Override
   public String toString() {
      // Prints only the name lists, not the ids; a list that was never set prints as null.
      return "RegionBean [mListProvince=" + this.provinceNames + ", mListCiry=" + this.cityNames + ", mListArea=" + this.areaNames + "]";
   }
}
