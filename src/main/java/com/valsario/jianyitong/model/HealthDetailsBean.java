/*
 * Carries a list of Imge entries, each pairing a report time string with a float temperature, read
 * from the JSON keys healthReportTime and healthTemperature. These are the same two keys that
 * HealthDetailBean.Box maps, and nothing more. The imge list stays null when its key is absent,
 * and a missing temperature reads as 0.0f.
 */
package com.valsario.jianyitong.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class HealthDetailsBean implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<Imge> imge;

    public List<Imge> getImge() {
        return imge;
    }

    public void setImge(List<Imge> imge) {
        this.imge = imge;
    }

    public class Imge implements Serializable{
        @SerializedName("healthReportTime")
        private String health_report_time;
        @SerializedName("healthTemperature")
        private float health_temperature;

        public String getHealth_report_time() {
            return health_report_time;
        }

        public void setHealth_report_time(String health_report_time) {
            this.health_report_time = health_report_time;
        }

        public float getHealth_temperature() {
            return health_temperature;
        }

        public void setHealth_temperature(float health_temperature) {
            this.health_temperature = health_temperature;
        }
    }
}
