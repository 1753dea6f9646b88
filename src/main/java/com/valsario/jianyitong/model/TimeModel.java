/*
 * Holds one attendance time slot: a rule name, an optional job id, start and end times as epoch
 * milliseconds, and a cross-day flag. The start and end values are turned into LocalDateTime in
 * the device's default time zone, or into "HH:mm:00" strings through CommonUtils. Each converting
 * method first asks Robust's PatchProxy whether a hot patch replaces it. If one does, the method
 * returns the patch's result instead of running its own body.
 */
package com.valsario.jianyitong.model;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.CommonUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public class TimeModel {


    /**
     * Robust patch hook passed to every PatchProxy call below; while no patch is installed, the
     * normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String attendanceRuleTimeName;

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    /**
     * A boxed Long, so it may be null, unlike the primitive start and end times. Unboxing it into
     * a long throws when it is null.
     */
    private Long jobId;

    public String getAttendanceRuleTimeName() {
        return attendanceRuleTimeName;
    }

    public void setAttendanceRuleTimeName(String attendanceRuleTimeName) {
        this.attendanceRuleTimeName = attendanceRuleTimeName;
    }

    /**
     * Needs API 26 because that is where java.time becomes available on Android. It converts epoch
     * milliseconds to a wall-clock time in the device's current default zone, so the same
     * timestamp gives different results under different zones. For example, 0 becomes
     * 1970-01-01T08:00 in a UTC+8 zone.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static LocalDateTime getDateTimeOfTimestamp(long timestamp) {
        // The timestamp is boxed into the argument array. Keep the arguments and types passed to
        // isSupport and accessDispatch identical, so the patch that is matched is the one that
        // gets dispatched.
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 2160, new Class[]{Long.TYPE}, LocalDateTime.class)) {
            return (LocalDateTime) PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 2160, new Class[]{Long.TYPE}, LocalDateTime.class);
        } else {
            return Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDateTime();
        }
    }

    /**
     * Converts endTime exactly as stored and never consults ifCrossDay. An unset endTime of 0
     * becomes the epoch instant in the local zone.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public LocalDateTime getDateTimeOfTimestampEndTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2158, null, LocalDateTime.class)) {
            return (LocalDateTime) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2158, null, LocalDateTime.class);
        } else {
            return getDateTimeOfTimestamp(endTime);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public LocalDateTime getDateTimeOfTimestampStartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2159, null, LocalDateTime.class)) {
            return (LocalDateTime) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2159, null, LocalDateTime.class);
        } else {
            return getDateTimeOfTimestamp(startTime);
        }
    }

    /**
     * Only stored and returned; no conversion method here reads it.
     */
    private boolean ifCrossDay = false;
    private long startTime;
    private long endTime;

    public boolean isIfCrossDay() {
        return ifCrossDay;
    }

    public void setIfCrossDay(boolean ifCrossDay) {
        this.ifCrossDay = ifCrossDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getParmsstartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2161, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2161, null, String.class);
        } else {
            // Only hours and minutes are taken from startTime, and the seconds are always written
            // as 00. So an instant at 09:30:45 local time becomes "09:30:00".
            return CommonUtils.formatTimeWithPattern(startTime, "HH:mm") + ":00";
        }
    }

    public String getParmsstendTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2162, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2162, null, String.class);
        } else {
            // Mirrors getParmsstartTime using endTime, so 18:05 gives "18:05:00".
            return CommonUtils.formatTimeWithPattern(endTime, "HH:mm") + ":00";
        }
    }


}
