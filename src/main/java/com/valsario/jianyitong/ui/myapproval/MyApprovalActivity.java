/*
 * Hosts either the file approval list or the capital approval list, chosen once from the "type"
 * intent extra, in a ViewPager holding a single fragment. It implements the listener interfaces of
 * FileApproveItemFragment and CapitalApproveItemFragment. Those lists, once attached here, report
 * counted titles, and the activity forwards them to the matching container fragment as zero-based
 * tab indexes. The radio group moves the pager and enlarges the text of the chosen button.
 * onCreate must run initViews before setupViewPager, because setupViewPager reads the type that
 * initViews sets.
 */
package com.valsario.jianyitong.ui.myapproval;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.ForbidSlideViewpager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审批
 */
public class MyApprovalActivity extends BaseFragmentActivity implements
        RadioGroup.OnCheckedChangeListener,
        FileApproveItemFragment.OnApproveTabListener,
        CapitalApproveItemFragment.ApproveListener {
    /**
     * Checked by PatchProxy at the start of every method here, in the same way as in the list
     * fragments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RadioGroup radioGroup;
    private RadioButton capitalButton;
    private RadioButton fileButton;
    private ForbidSlideViewpager viewPager;
    private TitleView titleView;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Both containers are created up front, but only the one matching type goes into the pager;
     * the listener callbacks always address these exact instances.
     */
    private CapitalApproveFragment capitalFragment = new CapitalApproveFragment();
    private FileApproveFragment fileFragment = new FileApproveFragment();

    /**
     * 0, the default when the extra is missing, means file approval; any other value means capital
     * approval.
     */
    private int type;
    private String title;

    private Fragment[] fragments = null;
    private List<String> tabs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16499, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16499, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_approval_activity);
        initViews();
        setupListeners();
        setupViewPager();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16500, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16500, null, Void.TYPE);
            return;
        }
        titleView = (TitleView) findViewById(R.id.titleView);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        capitalButton = (RadioButton) findViewById(R.id.capitalApprove);
        fileButton = (RadioButton) findViewById(R.id.fileApprove);
        viewPager = (ForbidSlideViewpager) findViewById(R.id.forbidSlideViewpager);

        // A missing extra reads as 0 and so opens the file approval list.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            title = "文件审批";
        } else {
            title = "资金审批";
        }
        titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16506, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16506, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
    }

    private void setupListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16501, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16501, null, Void.TYPE);
            return;
        }
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16502, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16502, null, Void.TYPE);
            return;
        }
        // The array always holds exactly one fragment, so the adapter count is 1 and page 0 is its
        // only item.
        if (type == 0) {
            fragments = new Fragment[]{fileFragment};
        } else {
            fragments = new Fragment[]{capitalFragment};
        }


        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(false);
    }

    @Override
    public void onFileTabSelected(int type, String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), title}, this, changeQuickRedirect, false, 16504, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), title}, this, changeQuickRedirect, false, 16504, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }

        // Converts the list fragment's 1-based tab number to an index: tab 3 from the 已审批 list
        // becomes replaceTitle(2, title).
        fileFragment.replaceTitle(type - 1, title);
    }

    @Override
    public void onApproveStatusChanged(int status, String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), title}, this, changeQuickRedirect, false, 16505, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status), title}, this, changeQuickRedirect, false, 16505, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The capital lists get the same shift: status 1 updates index 0.
        capitalFragment.updateTitle(status - 1, title);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 16503, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 16503, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The checked button gets size 16 text and the other gets size 14; any id other than the
        // two buttons is ignored.
        switch (checkedId) {
            case R.id.capitalApprove:
                viewPager.setCurrentItem(0);
                capitalButton.setTextSize(16);
                fileButton.setTextSize(14);
                break;
            case R.id.fileApprove:
                viewPager.setCurrentItem(1);
                capitalButton.setTextSize(14);
                fileButton.setTextSize(16);
                break;
            default:
                break;
        }
    }

    /**
     * Serves the fixed array given at construction; getItem indexes it directly, so requested
     * positions must stay below its length.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private Fragment[] fragments;

        public MyFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
