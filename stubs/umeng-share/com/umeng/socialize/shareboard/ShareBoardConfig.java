// Plain stand-in for the Umeng Share SDK (a share service; not served by any registry): options of the share panel,
// which the stand-in never shows. The app calls two option setters and their values by the short
// names its build gave them (w with z, o with A).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int z = 1;
    public static final int A = 2;

    private int wOption;
    private int oOption;

    public ShareBoardConfig w(int option) {
        wOption = option;
        return this;
    }

    public ShareBoardConfig o(int option) {
        oOption = option;
        return this;
    }
}
