/*
 * Maps a workbench overview response through Gson: the top-level "data" key becomes an
 * OverViewBeanRoot holding a total, a Types object and a Status object. Types and Status turn JSON
 * objects keyed by numbers into fixed String fields, so a key with no matching field is ignored
 * and a missing key leaves its field null. OverViewBeanRoot, Status and Types are inner,
 * non-static classes, so each instance belongs to an instance of its enclosing class.
 */
package com.valsario.jianyitong.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description    工作台Bean
 */

public class OverViewBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("data")
    private OverViewBeanRoot data;

    public OverViewBeanRoot getData() {
        return data;
    }

    public void setData(OverViewBeanRoot data) {
        this.data = data;
    }

    public class OverViewBeanRoot {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("types")
        private Types types = null;
        @SerializedName("total")
        private int total;

        private Status status;

        public Status getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }

        public Types getTypes() {
            return types;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTypes(Types types) {
            this.types = types;
        }

        public void setStatus(Status status) {
        }

        public class Status {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("30")
            private String AppnameThirty;
            @SerializedName("70")
            private String AppnameSeventyseven;
            /**
             * Starts as "0" when a Status is built by its constructor, so getAppname99 gives "0"
             * rather than null if nothing sets it.
             */
            @SerializedName("99")
            private String AppnameNinetyNine = "0";

            /**
             * Getter and setter names follow the digits of the JSON keys, not the field names; for
             * example, the value under key 70 lives in AppnameSeventyseven.
             */
            public String getAppname30() {
                return AppnameThirty;
            }

            public String getAppname70() {
                return AppnameSeventyseven;
            }

            public String getAppname99() {
                return AppnameNinetyNine;
            }

            public void setAppname30(String appnameThirty) {
                AppnameThirty = appnameThirty;
            }

            public void setAppname70(String appnameSeventyseven) {
                AppnameSeventyseven = appnameSeventyseven;
            }

            public void setAppname99(String appnameNinetyNine) {
                AppnameNinetyNine = appnameNinetyNine;
            }
        }

        public class Types {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Keys "1" to "5" each map to one String field, so these values are held as text, not
             * as numbers.
             */
            @SerializedName("1")
            private String Appnameone;
            @SerializedName("2")
            private String Appnametwo;
            @SerializedName("3")
            private String Appnamethree;
            @SerializedName("4")
            private String Appnamefour;
            @SerializedName("5")
            private String Appnamefive;

            public String getAppname1() {
                return Appnameone;
            }

            public String getAppname2() {
                return Appnametwo;
            }

            public String getAppname3() {
                return Appnamethree;
            }

            public String getAppname4() {
                return Appnamefour;
            }

            public String getAppname5() {
                return Appnamefive;
            }

            public void setAppname1(String appnameone) {
                Appnameone = appnameone;
            }

            public void setAppname2(String appnametwo) {
                Appnametwo = appnametwo;
            }

            public void setAppname3(String appnamethree) {
                Appnamethree = appnamethree;
            }

            public void setAppname4(String appnamefour) {
                Appnamefour = appnamefour;
            }

            public void setAppname5(String appnamefive) {
                Appnamefive = appnamefive;
            }
        }
    }
}
