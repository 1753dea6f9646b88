/*
 * Holds a single job version string on top of the shared base result fields.
 */
package com.valsario.jianyitong.model;

public class VersionJobVersions extends BaseResultModel{
    private String jobVersion;

    public String getJobVersion() {
        return jobVersion;
    }

    public void setJobVersion(String jobVersion) {
        this.jobVersion = jobVersion;
    }
}
