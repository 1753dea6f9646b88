/*
 * Drives a full-screen landscape screen that shows a project's progress analytics in a
 * CatalogueGroupView. It is the view side of CatalogueGroupContract for a
 * ProgressAnalyticalPresenter. refresh reads projectId and projectName from the launching Intent
 * and hands them to the presenter, which reaches the widgets back through the getter methods.
 * Clicks on the title bar arrive in onViewClicked, which finishes the screen, swaps between the
 * title bar and the search bar, or forwards to a presenter action. The resumed flag, set on the
 * first onResume, decides whether opening search clears presenter state, and it is also what
 * isChecked reports.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.CatalogueGroupContract;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.mvp.base.BaseMvpNewActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ClearEditText;
import com.valsario.jianyitong.view.MarqueeTextView;
import com.valsario.jianyitong.view.catalogue.group.CatalogueGroupView;

public class ProjectProgressAnalyticalActivity extends BaseMvpNewActivity implements CatalogueGroupContract.GroupView {
    /**
     * Static hook read by PatchProxy; while it yields no replacement, each method below runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.catalogueGroupView)
    CatalogueGroupView catalogueGroupView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    MarqueeTextView title;
    @BindView(R.id.search)
    ImageView searchImg;
    @BindView(R.id.tvDayModel)
    TextView tvDayModel;
    @BindView(R.id.tvMonthModel)
    TextView tvMonthModel;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.searchEditText)
    ClearEditText searchEditText;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.topLine)
    View topLine;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    /**
     * Kept across refresh calls because it is the fallback when the Intent has no "projectId"
     * extra, so a first refresh without that extra yields 0.
     */
    private int projectId;
    /**
     * Set true in onResume and never cleared in this class, so after the first resume it stays
     * true for the life of the instance.
     */
    private boolean resumed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_analytical;
    }

    @Override
    protected BasePresenter createPresenter() {
        // When PatchProxy supports a replacement, its result is returned instead of a newly built
        // presenter.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11604, null, BasePresenter.class)) {
            return (BasePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11604, null, BasePresenter.class);
        } else {
            return newPresenter();
        }
    }

    /**
     * Every cast of presenter in this class to ProgressAnalyticalPresenter relies on this
     * returning that type, so a subclass overriding it must still return one.
     */
    protected ProgressAnalyticalPresenter newPresenter() {
        return new ProgressAnalyticalPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11595, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11595, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Orientation and the full-screen flag are set before super.onCreate so they are in place
        // before the base activity's own creation work runs.
        setPreferredOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11596, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11596, null, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // Passing the current field as the default means a missing extra leaves projectId as it
        // was rather than resetting it.
        projectId = intent.getIntExtra("projectId", projectId);
        String projectName = intent.getStringExtra("projectName");
        ((ProgressAnalyticalPresenter) presenter).showDialog(this, projectId, projectName);
        ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
        // The title width is the screen width less 306dp; for example, on a 1920px-wide screen
        // where 306dp converts to 918px, the title gets 1002px.
        layoutParams.width = CommonUtils.getScreenWidth(this) - CommonUtils.dpToPx(this, 306.0F);
        title.setLayoutParams(layoutParams);
    }

    @Override
    public void showKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11597, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11597, null, Void.TYPE);
        } else {
            hideKeyboard();
        }
    }

    @Override
    public void hideGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11599, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11599, null, Void.TYPE);
            return;
        }
        // Shows the search bar in place of the title bar; clearSearch reverses this swap.
        searchLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
        // Before the first onResume the presenter is not cleared, so a call during start-up only
        // swaps the bars.
        if (resumed) {
            ((ProgressAnalyticalPresenter) presenter).onClear();
        }
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11600, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11600, null, Void.TYPE);
            return;
        }
        super.onResume();
        resumed = true;
    }

    @Override
    public void clearSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11598, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11598, null, Void.TYPE);
            return;
        }
        // Restores the title bar first, then tells the presenter that the search was cancelled.
        searchLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        ((ProgressAnalyticalPresenter) presenter).onSearchCancel();
    }

    @Override
    public ClearEditText getSearchEdit() {
        return searchEditText;
    }

    @Override
    public boolean isChecked() {
        // Reports the resumed flag, so this is false only until the first onResume.
        return resumed;
    }

    @Override
    public MarqueeTextView getMarqueeView() {
        return title;
    }

    @Override
    public CatalogueGroupView getGroupView() {
        return catalogueGroupView;
    }

    @Override
    public TextView getNameText() {
        // The name text is the month-model view, and getCountText below hands out the day-model
        // view.
        return tvMonthModel;
    }

    @Override
    public TextView getCountText() {
        return tvDayModel;
    }

    @Override
    public View getBottomView() {
        // The bottom view handed to callers is the topLine divider.
        return topLine;
    }

    @Override
    public View getLeftView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11602, null, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11602, null, View.class);
        } else {
            // getLeftView and getRightView return the same loadEmptyLayout and each overwrites its
            // single text view, so whichever was called last decides the message shown.
            loadEmptyText.setText("还没有上报项目总进度噢~");
            return loadEmptyLayout;
        }
    }

    @Override
    public View getRightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11601, null, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11601, null, View.class);
        } else {
            loadEmptyText.setText("还没有数据噢~");
            return loadEmptyLayout;
        }
    }

    @OnClick({R.id.back, R.id.tvDayModel, R.id.tvMonthModel, R.id.tvToday, R.id.tvCancel, R.id.search})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11603, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11603, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each id here must also be listed in @OnClick and bound in the view binding; tvCancel has
        // no field and is reached only through this switch.
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
            case R.id.search:
                // The search icon reuses hideGroup, so the resumed check there also applies to
                // clicks.
                hideGroup();
                break;
            case R.id.tvDayModel:
                ((ProgressAnalyticalPresenter) presenter).onHide();
                break;
            case R.id.tvMonthModel:
                ((ProgressAnalyticalPresenter) presenter).showByMonth();
                break;
            case R.id.tvToday:
                ((ProgressAnalyticalPresenter) presenter).onShowMenu();
                break;
            case R.id.tvCancel:
                clearSearch();
                break;
        }
    }
}
