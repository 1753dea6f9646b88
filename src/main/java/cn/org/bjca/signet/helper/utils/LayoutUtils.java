package cn.org.bjca.signet.helper.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the tip popup's view in code: icon, title, message and one button, with the ids that
 * TipPopupWindow looks them up by.
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    public static LinearLayout createTipView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(context);
        titleView.setId(1610612737);
        ImageView iconView = new ImageView(context);
        iconView.setId(1610612738);
        TextView messageView = new TextView(context);
        messageView.setId(1610612740);
        Button button = new Button(context);
        button.setId(1610612741);
        layout.addView(titleView);
        layout.addView(iconView);
        layout.addView(messageView);
        layout.addView(button);
        return layout;
    }
}
