/*
 * Close-button handler for TipPopupWindow: it dismisses the popup, then files an error report with
 * code "E0006" and value 1031 through ErrorReporter, using the builder's context.
 */
package cn.org.bjca.signet.ui;

import android.view.View;

import cn.org.bjca.signet.main.ErrorReporter;

final class DismissAndReportListener implements View.OnClickListener {
    private TipPopupWindow.PopupBuilder builder;
    private final TipPopupWindow popup;

    DismissAndReportListener(TipPopupWindow.PopupBuilder builder, TipPopupWindow popup) {
        this.builder = builder;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        // Uses the builder's package-private context, which only the PopupBuilder(Context)
        // constructor sets.
        ErrorReporter reporter = new ErrorReporter(this.builder.context);
        reporter.report("", "", "", "E0006", 1031);
    }
}
