// Stand-in for Robust's hot-fix runtime (not served by any registry): one patch file and where it lies.
package com.meituan.robust;

public class Patch {
    private String name;
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getTempPath() { return tempPath; }
    public void setTempPath(String tempPath) { this.tempPath = tempPath; }
    public String getPatchesInfoImplClassFullName() { return patchesInfoImplClassFullName; }
    public void setPatchesInfoImplClassFullName(String name) { this.patchesInfoImplClassFullName = name; }
}
