// Plain stand-in for the Umeng Share SDK (a share service; not served by any registry): options of the share panel,
// which the stand-in never shows. Only the two option setters and values the app calls.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int BG_SHAPE_CIRCULAR = 2;

    private int shareboardPosition;
    private int menuItemBackgroundShape;

    public ShareBoardConfig setShareboardPostion(int position) {
        shareboardPosition = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }
}
