/*
 * Shows a table's introduction page in a WebView inside a dialog pinned to the right edge, at full
 * height and 80 dp narrower than the display. The table id passed to the second constructor builds
 * the page address from ApiUrls.baseUrl. With the one-argument constructor the id stays -1 and no
 * page is loaded. Tapping the transparent view closes the dialog.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.util.CommonUtils;

public class FillExplainDialog extends Dialog {
    private Context context;
    private View contentView;
    private WebView webView;
    private TextView transparentView;
    /**
     * -1 marks that no table was given; onCreate loads a page only when the value differs from -1.
     */
    private int tableId = -1;

    public FillExplainDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
    }

    /**
     * Uses a different dialog style from the one-argument constructor.
     */
    public FillExplainDialog(Context context, int tableId) {
        super(context, R.style.NewCustomProgressDialog);
        this.context = context;
        this.tableId = tableId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the window sizing below, not the layout's root params, sets
        // the dialog's size.
        contentView = LayoutInflater.from(context).inflate(R.layout.templateexplain_dialog, null);
        transparentView = contentView.findViewById(R.id.transparent);

        webView = contentView.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptEnabled(true);

        // Keep all navigation inside the page; links are not followed
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });

        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);

        // Window attributes are set after setContentView; on a 1080 px display with density 3, the
        // width is 1080 - 240 = 840 px.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = CommonUtils.getDisplayWidth(context) - CommonUtils.dpToPx(context, 80.0F);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.RIGHT);

        if (tableId != -1) {
            // For tableId 7 the address is baseUrl followed by "table/7/introduction".
            webView.loadUrl(ApiUrls.baseUrl + "table/" + tableId + "/introduction");
        }
    }
}
