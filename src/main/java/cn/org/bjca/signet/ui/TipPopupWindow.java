/*
 * A popup window and its builder. The builder keeps a title, message and icon. create() builds the
 * layout through LayoutUtils, shows the popup, finds the title, message, icon and button views by
 * fixed ids, and fills them from those fields. The button dismisses the popup and files an error
 * report through DismissAndReportListener, and every touch first passes through
 * OutsideTouchListener.
 */
package cn.org.bjca.signet.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.org.bjca.signet.helper.utils.LayoutUtils;

import java.io.IOException;
import java.io.InputStream;

public final class TipPopupWindow extends PopupWindow {
    public TipPopupWindow(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    public static class PopupBuilder {
        Context context;
        private static int VIEW_ID_1 = 536879616;
        private static int VIEW_ID_2 = 536879617;
        private static int VIEW_ID_3 = 536879618;
        private static int VIEW_ID_4 = 536879619;
        private static int VIEW_ID_5 = 536879620;
        private static int VIEW_ID_6 = 536879621;
        private static int VIEW_ID_7 = 536879622;
        private static int VIEW_ID_8 = 536879623;
        private static int VIEW_ID_9 = 536879624;
        private static int RESULT_CODE_ID = 33554953;
        private String title;
        private String message;
        private Drawable icon;
        private ImageView iconView;
        private TextView titleView;
        private TextView messageView;
        private Button button;

        public PopupBuilder() {
        }

        public PopupBuilder(Context context) {
            this.context = context;
        }

        /**
         * The view fields are assigned only in create(); before that these setters only store the
         * value, which create() applies. After that they change the showing popup directly.
         */
        @SuppressLint("NewApi")
        public final PopupBuilder setIcon(Drawable icon) {
            this.icon = icon;
            if (this.iconView != null) {
                this.iconView.setBackground(icon);
            }
            return this;
        }

        public final PopupBuilder setTitle(String title) {
            this.title = title;
            if (this.titleView != null) {
                this.titleView.setText(title);
            }
            return this;
        }

        public final TipPopupWindow create() {
            TipPopupWindow popup = new TipPopupWindow(this.context);
            View contentView = LayoutUtils.createTipView(this.context);
            popup.setContentView(contentView);
            // Lets the popup take input focus while shown.
            popup.setFocusable(true);
            // The interceptor sees each touch before the popup content does; when it returns true
            // the touch is consumed.
            popup.setTouchInterceptor(new OutsideTouchListener(this, contentView));
            AssetManager assets = this.context.getAssets();
            Drawable background = null;

            try {
                InputStream in = assets.open("button_details_gohome.png");
                try {
                    background = Drawable.createFromStream(in, null);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
            }

            popup.setBackgroundDrawable(background);
            popup.showAtLocation(contentView, 17, 0, 0);
            popup.showAsDropDown(contentView);
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getHeight();
            windowManager.getDefaultDisplay().getWidth();
            // The views are looked up only after the popup is shown, and the builder's stored
            // title, message and icon are applied to them.
            this.titleView = (TextView) contentView.findViewById(1610612737);
            this.titleView.setText(this.title);
            this.messageView = (TextView) contentView.findViewById(1610612740);
            this.messageView.setText(this.message);
            this.button = (Button) contentView.findViewById(1610612741);
            // The listener receives this builder so it can use the builder's context for the error
            // report.
            this.button.setOnClickListener(new DismissAndReportListener(this, popup));
            this.iconView = (ImageView) contentView.findViewById(1610612738);
            this.iconView.setBackground(this.icon);
            return popup;
        }

        public final PopupBuilder setMessage(String message) {
            this.message = message;
            if (this.messageView != null) {
                this.messageView.setText(this.message);
            }
            return this;
        }
    }
}
