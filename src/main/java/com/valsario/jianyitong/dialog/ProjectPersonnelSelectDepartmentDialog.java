/*
 * A bottom-sheet dialog that lets the user drill down through a tree of project departments and
 * pick one. On creation it inflates its layout, sizes the window to half the screen, builds a
 * breadcrumb tab strip and posts a request whose response fills the RecyclerView. Tapping an item
 * checks it and, if it has children, pushes a breadcrumb and swaps the list for a copy of the
 * tapped department followed by its children. Breadcrumb taps and the back key return to earlier
 * levels using lists saved per level in departmentCache. Confirm passes the checked department to
 * the listener and dismisses, and dismissal cancels requests tagged with the dialog.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ProjectPersonnelSelectDepartmentAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectPersonnelSelcteDepartmentBean;
import com.valsario.jianyitong.model.ProjectSelectDepartmentBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The dialog is its own item-click listener, so setDepartmentList registers it on every new
 * adapter it creates.
 */
public class ProjectPersonnelSelectDepartmentDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {
    private Context context;

    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.select_content)
    TextView selectContent;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.bottom_recyclerView)
    RecyclerView bottomRecyclerView;

    //项目id
    private long projectId;
    //部门id
    private int departmentId;
    //公司id
    private int companyId;

    private ProjectPersonnelSelectDepartmentAdapter adapter;

    private OnDepartmentSelectListener listener;

    /**
     * One entry per drill-down level, index 0 being the starting level; the last entry always
     * carries the "请选择" title, and its index is the current level used as the key into
     * departmentCache.
     */
    private List<BreadcrumbItem> breadcrumbs;

    private Map<Integer, List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean>> departmentsByLevel;

    private FragmentContainerHelper navigatorHelper;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Reassigned whenever the navigator asks for an indicator; updateIndicatorPosition moves
     * whichever instance was created last.
     */
    private LinePagerIndicator indicator;
    /**
     * Recomputed on every getTitleView call and used only to offset the indicator.
     */
    private int indicatorWidth;
    /**
     * Created on the constructing thread; it delays navigator selection and list swaps so they run
     * after the calls that precede them.
     */
    private Handler handler = new Handler();

    /**
     * Adapter data keyed by breadcrumb level, saved on each item click, so navigateTo can restore
     * an earlier level's list; entries for deeper levels stay after going back and are overwritten
     * by the next click there.
     */
    private Map<Integer, List<ProjectSelectDepartmentBean.ProjectDepartmentTrees>> departmentCache = new Hashtable<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private Unbinder unbinder;


    public ProjectPersonnelSelectDepartmentDialog(@NonNull Context context, long projectId, int departmentId, int companyId, OnDepartmentSelectListener listener) {
        super(context, R.style.sheet_dialog);
        this.context = context;
        this.projectId = projectId;
        this.departmentId = departmentId;
        this.companyId = companyId;
        this.listener = listener;
        // All ids and the listener must be assigned before this call, because init builds the
        // first breadcrumb and the request from them.
        init();
    }

    // 面包屑项
    class BreadcrumbItem {
        private String name;
        private int departmentId;
        private int companyId;
        private long projectId;


        /**
         * A level's title plus the ids of the department it came from; the name is overwritten in
         * place as the user moves deeper or back.
         */
        BreadcrumbItem(String name, int departmentId, int companyId, long projectId) {
            this.name = name;
            this.departmentId = departmentId;
            this.companyId = companyId;
            this.projectId = projectId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getName() {
            return name;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public long getProjectId() {
            return projectId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }
    }

    /**
     * Called on confirm with the department checked in the list currently on screen, just before
     * the dialog dismisses.
     */
    public interface OnDepartmentSelectListener {
        void onDepartmentSelected(ProjectSelectDepartmentBean.ProjectDepartment department);
    }


    /**
     * Returns to breadcrumb index position: trims deeper crumbs, resets the indicator, then shows
     * that level's cached list. With crumbs [A, B, C] and position 0, crumbs become [A] and the
     * level-0 list is shown; tapping the last crumb leaves the list on screen as it is.
     */
    private void navigateTo(int position) {
        if (position == breadcrumbs.size() - 1) {
            return;
        }
        updateBreadcrumbs(false, null, position);
        // After trimming, position is the last index, so this always takes the zero-offset branch.
        updateIndicatorPosition(position);

        int level = breadcrumbs.size() - 1;
        List<ProjectSelectDepartmentBean.ProjectDepartmentTrees> items = departmentCache.get(level);
        setDepartmentList(items);
    }

    private List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> prependParentDepartment(List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> departments) {
        if (breadcrumbs.size() > 1) {
            ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean parent = new ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean();
            ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.ProjectDepartmentBean department = new ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.ProjectDepartmentBean();
            department.setProjectDepartmentName(breadcrumbs.get(breadcrumbs.size() - 2).getName());
            department.setProjectId(breadcrumbs.get(breadcrumbs.size() - 1).getProjectId());
            department.setProjectDepartmentId(breadcrumbs.get(breadcrumbs.size() - 1).getDepartmentId());
            department.setCompanyId(breadcrumbs.get(breadcrumbs.size() - 1).getCompanyId());
            parent.setProjectDepartment(department);
            parent.setChild(false);
            departments.add(0, parent);
        }
        if (departments.size() == 0) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else {
            loadErrorView.setVisibility(View.GONE);
        }
        return departments;
    }


    /**
     * With add true, the current last crumb takes the tapped department's name and the new item is
     * appended as the "请选择" slot, so titles read as the path chosen so far. With add false,
     * department is ignored and every crumb above position is dropped, never index 0. Both
     * branches rebuild the strip, then select the tab in a post 15 ms later.
     */
    private void updateBreadcrumbs(boolean add, BreadcrumbItem department, int position) {
        if (add) {
            breadcrumbs.get(breadcrumbs.size() - 1).setName(department.getName());
            department.setName("请选择");
            breadcrumbs.add(department);
            navigatorAdapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigatorHelper.handlePageSelected(breadcrumbs.size() - 1, true);
                }
            }, 15);
        } else {
            // Walking from the end keeps indices still to be visited valid; with 4 crumbs and
            // position 1, indices 3 and 2 are removed, leaving 2.
            for (int i = breadcrumbs.size() - 1; i > 0; i--) {
                if (i > position) {
                    breadcrumbs.remove(i);
                }
            }
            // The crumb that is now last becomes the placeholder again, since its choice is being
            // redone.
            breadcrumbs.get(breadcrumbs.size() - 1).setName("请选择");

            navigatorAdapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigatorHelper.handlePageSelected(position, true);
                }
            }, 15);
        }

    }

    /**
     * topId is sent as projectDepartmentId and bottomId as companyId; the tag lets dismiss cancel
     * the request.
     */
    private void loadDepartments(int topId, int bottomId) {

        OkGo.<ProjectSelectDepartmentBean>post(ApiUrls.getSelectProjectDepartmentUrl(projectId)).tag(this)
                .params("projectDepartmentId", topId)
                .params("companyId", bottomId)
                .execute(new CustomJsonCallBack<ProjectSelectDepartmentBean>(context, loadErrorView) {
                    @Override
                    public void showError(String errorMsg, String code) {
                    }

                    @Override
                    public void onDataReceived(ProjectSelectDepartmentBean response) {
                        handleDepartments(response);
                    }

                    // A missing or empty tree shows the error view with a message and never sets
                    // an adapter, so confirm then finds nothing checked and shows the toast.
                    public void handleDepartments(ProjectSelectDepartmentBean response) {
                        List<ProjectSelectDepartmentBean.ProjectDepartmentTrees> items = response.getProjectDepartmentTrees();
                        if (items == null || items.size() == 0) {
                            showMessage.setText("还没有岗位信息噢~");
                            loadErrorView.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            loadErrorView.setVisibility(View.GONE);
                        }

                        // The top-level list is not cached here; level 0 enters departmentCache
                        // only when one of its items is clicked.
                        setDepartmentList(items);
                    }
                });
    }


    /**
     * Single choice: clears the checked flag on every tree item in the adapter, then sets it on
     * the item at position; a null item leaves everything unchecked.
     */
    private void checkItem(BaseQuickAdapter adapter, int position) {
        for (Object object : adapter.getData()) {
            if (object instanceof ProjectSelectDepartmentBean.ProjectDepartmentTrees) {
                ((ProjectSelectDepartmentBean.ProjectDepartmentTrees) object).getProjectDepartment().setChecked(false);
            }
        }
        ProjectSelectDepartmentBean.ProjectDepartmentTrees departmentTrees = (ProjectSelectDepartmentBean.ProjectDepartmentTrees) adapter.getItem(position);
        if (null != departmentTrees) {
            departmentTrees.getProjectDepartment().setChecked(true);
        }
    }


    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_department_post, null);
        setContentView(contentView);
        unbinder = ButterKnife.bind(this);
        Window window = getWindow();
        // Full width, half the screen height, anchored to the bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = CommonUtils.getScreenHeight(context) / 2;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        selectContent.setText("调整部门");
        // Must run after the content view is set, because it attaches the navigator to
        // magicIndicator from the inflated layout, and before the request, so the strip exists
        // when data arrives.
        initNavigator();
        loadDepartments(departmentId, companyId);

    }

    /**
     * The strip's count and titles read breadcrumbs live, so each notifyDataSetChanged redraws
     * from the list's current contents.
     */
    private void initNavigator() {
        initBreadcrumbs();

        CommonNavigator commonNavigator = new CommonNavigator(context);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return breadcrumbs.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(3f);
                indicator.setColors(ContextCompat.getColor(getDialogContext(), R.color.green_16));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                pagerTitleView.setText(breadcrumbs.get(index).getName());
                pagerTitleView.setNormalColor(ContextCompat.getColor(
                        getDialogContext(), R.color.gray_2));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(
                        getDialogContext(), R.color.gray_2));
                pagerTitleView.setTextSize(12f);
                Drawable drawable = ContextCompat.getDrawable(getDialogContext(), R.drawable.ic_arrow_right);
                int indicatorHeight = CommonUtils.dpToPx(getDialogContext(), 15.0F);
                // The result also goes into indicatorWidth, which updateIndicatorPosition uses for
                // its offset.
                indicatorWidth = drawable.getMinimumWidth() * indicatorHeight / drawable.getMinimumHeight();
                // Every crumb but the last gets a right arrow, so arrows sit between levels and
                // the trailing placeholder has none.
                if (index != breadcrumbs.size() - 1) {
                    drawable.setBounds(0, 0, indicatorWidth, indicatorHeight);
                    pagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    // This 40px padding also appears in updateIndicatorPosition's offset; change
                    // both together.
                    pagerTitleView.setCompoundDrawablePadding(40);
                }
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navigateTo(index);
                    }
                });
                return pagerTitleView;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);

        // Only one breadcrumb exists here, so index 0 is the last one and the offset chosen is 0.
        updateIndicatorPosition(0);

        // updateBreadcrumbs posts work through this helper, so it must exist before the first item
        // or crumb click.
        navigatorHelper = new FragmentContainerHelper(magicIndicator);
    }

    private void initBreadcrumbs() {
        breadcrumbs = new ArrayList<>();
        breadcrumbs.add(new BreadcrumbItem("请选择", departmentId, companyId, projectId));
    }

    /**
     * A new adapter is built each time instead of updating data, so the field always refers to the
     * list on screen, which onItemClick caches and getCheckedDepartment searches.
     */
    private void setDepartmentList(List<ProjectSelectDepartmentBean.ProjectDepartmentTrees> items) {
        adapter = new ProjectPersonnelSelectDepartmentAdapter(items);
        adapter.setOnItemClickListener(this);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        bottomRecyclerView.setAdapter(adapter);
    }

    /**
     * Checks the tapped item, caches the current level's list, and descends if the item has
     * children. At level 0, tapping a department with two children stores the level-0 list under
     * key 0, turns crumbs into [its name, "请选择"], and 100 ms later shows that department followed
     * by its two children.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ProjectSelectDepartmentBean.ProjectDepartmentTrees item = (ProjectSelectDepartmentBean.ProjectDepartmentTrees) adapter.getItem(position);
        checkItem(adapter, position);
        // this.adapter is the field, the same adapter whose items were just re-checked, so the
        // cached list keeps the checked state.
        departmentCache.put(breadcrumbs.size() - 1, this.adapter.getData());
        adapter.notifyDataSetChanged();
        List<ProjectSelectDepartmentBean.ProjectDepartmentTrees> departmentList = item.getProjectDepartmentTrees();
        // A leaf keeps the user on this level with the item checked, ready for confirm.
        if (departmentList == null || departmentList.size() <= 0) {
            return;
        }

        // 添加一个标题
        ProjectSelectDepartmentBean.ProjectDepartment project = item.getProjectDepartment();
        BreadcrumbItem breadcrumbItem = new BreadcrumbItem(
                project.getProjectDepartmentName(),
                project.getProjectDepartmentId(),
                project.getCompanyId(),
                project.getProjectId());

        updateBreadcrumbs(true, breadcrumbItem, -1);

        // Runs after the 15 ms navigator selection posted by updateBreadcrumbs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<ProjectSelectDepartmentBean.ProjectDepartmentTrees> newDepartmentList = new ArrayList<>();
                // 添加父级部门
                ProjectSelectDepartmentBean.ProjectDepartmentTrees parent = new ProjectSelectDepartmentBean.ProjectDepartmentTrees();
                ProjectSelectDepartmentBean.ProjectDepartment parentDepartment = null;
                try {
                    // The tapped department is put at the top of the child list as its own entry,
                    // so it can still be chosen from the child level; it starts unchecked.
                    parentDepartment = (ProjectSelectDepartmentBean.ProjectDepartment) item.getProjectDepartment().clone();
                    parentDepartment.setChecked(false);
                    parent.setProjectDepartment(parentDepartment);
                    newDepartmentList.add(parent);
                    newDepartmentList.addAll(item.getProjectDepartmentTrees());
                    setDepartmentList(newDepartmentList);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }


    /**
     * Tabs other than the last carry an arrow, so the indicator moves left by half of the arrow
     * width plus its 40px padding; with an arrow 20 wide the offset is -(20 + 40) / 2 = -30. The
     * last tab has no arrow and gets 0.
     */
    private void updateIndicatorPosition(int index) {
        if (index != breadcrumbs.size() - 1) {
            indicator.setX(-(indicatorWidth + 40) / 2);
        } else {
            indicator.setX(0);
        }
    }

    private Context getDialogContext() {
        return context;
    }

    /**
     * Pending requests tagged with this dialog are cancelled, so a late response does not update
     * the closed dialog's views.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Confirm does nothing, and the dialog stays open, when no listener was given.
     */
    @OnClick({R.id.select_ok, R.id.select_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_ok:
                if (listener != null) {
                    ProjectSelectDepartmentBean.ProjectDepartment department = getCheckedDepartment();
                    // Nothing is checked in the list on screen, so a toast is shown and the dialog
                    // stays open.
                    if (department == null) {
                        CommonUtils.showToastWithIcon(context, "请选择部门", Toast.LENGTH_SHORT, 1);
                    } else {
                        listener.onDepartmentSelected(department);
                        dismiss();
                    }

                }
                break;
            case R.id.select_cancel:
                dismiss();
                break;

        }
    }

    @Override
    public void onDetachedFromWindow() {
        unbinder.unbind();
        super.onDetachedFromWindow();
    }


    /**
     * Returns the first checked item in the list on screen only; items checked on other levels
     * live in cached lists and are ignored. Returns null when no list has been set.
     */
    private ProjectSelectDepartmentBean.ProjectDepartment getCheckedDepartment() {
        if (adapter != null) {
            for (ProjectSelectDepartmentBean.ProjectDepartmentTrees departmentTree : adapter.getData()) {
                if (departmentTree.getProjectDepartment().isChecked()) {
                    return departmentTree.getProjectDepartment();
                }
            }
        }
        return null;
    }

    /**
     * Back steps up one level, e.g. crumbs [A, B] go to navigateTo(0); at the root it dismisses.
     * The back key is always consumed here, so it never reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (breadcrumbs.size() > 1) {
                navigateTo(breadcrumbs.size() - 2);
            } else {
                dismiss();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
