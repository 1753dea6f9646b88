/*
 * Shows a bottom-sheet dialog where the user picks a project department by drilling down level by
 * level, or picks a project job, and hands the choice to a SelectionListener. Each level is an
 * entry in the breadcrumbs list, drawn as a tab strip by a MagicIndicator. loadItems requests the
 * children of a department, and the response passes through showItems, setupRecyclerView and
 * prepareItems into the RecyclerView. Tapping a department that has children caches the current
 * list under its crumb index, pushes a crumb and loads the next level; tapping a tab or pressing
 * back trims the crumbs and restores the cached list or reloads it. Requests are tagged with the
 * dialog so dismiss cancels them, and callbacks drop responses once the dialog is no longer
 * showing.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ProjectPersonnelSelectDepartmentOrJobAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectPersonnelSelcteDepartmentBean;
import com.valsario.jianyitong.model.ProjectPersonnelSelcteJobBean;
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
 * Also acts as the list adapter's item click listener, so every row tap comes through onItemClick,
 * which drives both checking and navigation.
 */
public class ProjectPersonnelSelectJobDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Read by every PatchProxy.isSupport guard in this class. When a guard reports support, the
     * PatchProxy dispatch call runs in place of the method and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 选择类型：部门
    public static final int TYPE_DEPARTMENT = 1;
    // 选择类型：岗位
    public static final int TYPE_JOB = 2;

    // 面包屑标签
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /** 空数据提示语 */
    @BindView(R.id.show_message)
    TextView showMessage;

    /** 已选内容 */
    @BindView(R.id.select_content)
    TextView selectContent;

    /** 列表为空时显示 */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    /** 列表项 */
    @BindView(R.id.bottom_recyclerView)
    RecyclerView bottomRecyclerView;

    /** 类型 */
    private int type;

    // ButterKnife 绑定
    private Unbinder unbinder;
    // 标签帮助类
    private FragmentContainerHelper magicIndicatorHelper;
    // 标签适配器
    private CommonNavigatorAdapter navigatorAdapter;
    // 标签线
    private LinePagerIndicator lineIndicator;

    /**
     * Replaced with a new instance on every setupRecyclerView call. It stays null until the first
     * response arrives, which is why getCheckedItem tests it before reading.
     */
    private ProjectPersonnelSelectDepartmentOrJobAdapter adapter;

    /**
     * Pixel width of the arrow drawn after each non-last tab title. getTitleView recomputes it on
     * every call, and updateIndicatorPosition reads it to shift the underline.
     */
    private int arrowWidth;

    /**
     * Receives the final choice from the confirm button. If it is null, confirm does nothing and
     * the dialog stays open.
     */
    private SelectionListener listener;
    /**
     * Used to inflate the layout, resolve colors, drawables and dp sizes, and to build the request
     * callbacks.
     */
    private Context context;

    /**
     * Posts the delayed tab selection in updateCrumbs and the delayed child request in
     * onItemClick, so both run after the current UI update has been applied.
     */
    final private Handler handler = new Handler();

    /**
     * Part of both request URLs and copied into every breadcrumb. It never changes after
     * construction.
     */
    private long projectId;
    /**
     * Starting department for the root crumb and the first request. The loadItems parameters of
     * the same name shadow this field inside that method.
     */
    private int departmentId;
    private int companyId;
    /**
     * Shown unchanged in selectContent by showSelectedText. Nothing in this class updates it after
     * a pick.
     */
    private String selectedText;
    /**
     * Compared against job names in markSelectedByName. It defaults to the empty string, so no
     * specific job is pre-checked until setSelectedName supplies one.
     */
    private String selectedName = "";

    /**
     * Only affects job lists shown after this call, because the name match runs when a response is
     * displayed.
     */
    public void setSelectedName(String name) {
        selectedName = name;
    }
    // 面包屑数据
    private List<BreadcrumbItem> breadcrumbs;
    // 各层级缓存的列表数据
    private Map<Integer, List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean>> cachedItems;

    /**
     * Calls the unbinder obtained in initView before the superclass handles detaching. This relies
     * on initView having completed, since unbinder is assigned only there.
     */
    @Override
    public void onDetachedFromWindow() {
        // The same guard pattern opens almost every method below. If PatchProxy handles the call,
        // nothing after the return runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1698, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1698, null, void.class);
            return;
        }
        // 解绑
        unbinder.unbind();
        super.onDetachedFromWindow();
    }

    /**
     * Called once from the confirm button, carrying the dialog's type. item is null only in job
     * mode when no row is checked, because department mode refuses to confirm without a choice.
     */
    public interface SelectionListener {
        /**
         * @param item 可能为null
         */
        void onSelected(int type, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean item);
    }

    /**
     * Builds the whole UI and fires the first request during construction, so all ids passed in
     * must already be valid. A response that arrives before show() is ignored by the isShowing
     * checks in the callbacks.
     */
    public ProjectPersonnelSelectJobDialog(@NonNull Context context,
                                        int type,
                                        long projectId,
                                        int departmentId,
                                        int companyId,
                                        String selectedText,
                                        SelectionListener listener) {
        // The sheet_dialog style is passed to Dialog, which applies it to the window.
        super(context, R.style.sheet_dialog);

        this.context = context;
        this.type = type;

        this.projectId = projectId;
        this.departmentId = departmentId;
        this.companyId = companyId;
        this.selectedText = selectedText;

        this.listener = listener;

        // Must run last, because initView reads type, ids and selectedText from the fields
        // assigned above.
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1685, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1685, null, void.class);
            return;
        }
        // Inflated with a null parent, so the window attributes set below decide the sheet's size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_department_post, null);
        setContentView(view);

        unbinder = ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The sheet spans the full width. The height is
        // fixed at half the screen height; for example, a 1920 px tall screen gives 960 px.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = CommonUtils.getScreenHeight(context) / 2;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);

        // The empty view is hidden at first. prepareItems shows it only when a received list has
        // no rows.
        showSelectedText();
        showEmptyMessage();
        setupIndicator();

        // The first level is loaded with the constructor's department and company, matching the
        // ids stored in the root crumb.
        loadItems(departmentId, companyId);
    }

    // 设置分页指示器
    private void setupIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1691, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1691, null, void.class);
            return;
        }
        // breadcrumbs must exist before the navigator asks the adapter for its count and titles.
        initRootCrumb();
        
        CommonNavigator commonNavigator = new CommonNavigator(context);

        // One tab per breadcrumb. updateCrumbs calls notifyDataSetChanged on this adapter, so
        // titles and arrows are rebuilt from the current breadcrumbs after every change.
        navigatorAdapter = new CommonNavigatorAdapter() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1710, null, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1710, null, Integer.TYPE)).intValue();
                } else {
                    // The tab count equals the number of crumbs, which is never below one because
                    // trimming keeps index 0.
                    return breadcrumbs.size();
                }

            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                if (PatchProxy.isSupport(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 1711, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class)) {
                    return (IPagerTitleView) PatchProxy.accessDispatch(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 1711, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                } else {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(breadcrumbs.get(index).getName());
                // Normal and selected colors are the same gray, so the current level is shown only
                // by the underline.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getDialogContext(ProjectPersonnelSelectJobDialog.this), R.color.gray_2));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getDialogContext(ProjectPersonnelSelectJobDialog.this), R.color.gray_2));
                simplePagerTitleView.setTextSize(12);
                Drawable drawable = ContextCompat.getDrawable(getDialogContext(ProjectPersonnelSelectJobDialog.this), R.drawable.ic_arrow_right);
                int arrowHeight = CommonUtils.dp2px(getDialogContext(ProjectPersonnelSelectJobDialog.this), 15);
                // Scales the arrow to 15 dp tall from the drawable's width-to-height ratio. For a
                // square drawable at 3x density this gives 1 * 45 = 45 px. The result is stored in
                // the field for updateIndicatorPosition.
                arrowWidth = drawable.getMinimumWidth() * arrowHeight / drawable.getMinimumHeight();
                // Only titles before the last crumb get the arrow and the 40 px padding. The last
                // tab, labelled "请选择", has none.
                if (index != breadcrumbs.size() - 1) {
                    drawable.setBounds(0, 0, arrowWidth, arrowHeight);
                    simplePagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    simplePagerTitleView.setCompoundDrawablePadding(40);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1713, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1713, new Class[]{View.class}, void.class);
                            return;
                        }
                        // index is captured per title. Tapping a tab trims every crumb after it
                        // and shows that level's cached list, or reloads it if no list was cached
                        // for that index.
                        selectLevel(ProjectPersonnelSelectJobDialog.this, index);
                    }
                });
                return simplePagerTitleView;

                }

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1712, new Class[]{Context.class}, IPagerIndicator.class)) {
                    return (IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1712, new Class[]{Context.class}, IPagerIndicator.class);
                } else {

                // lineIndicator is assigned only here, so updateIndicatorPosition works only after
                // the navigator has requested its indicator.
                lineIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the line's width follows the title's content rather than
                // the whole tab.
                lineIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                lineIndicator.setLineHeight(3.0F);
                lineIndicator.setColors(ContextCompat.getColor(getDialogContext(ProjectPersonnelSelectJobDialog.this), R.color.green_16));
                return lineIndicator;

                }
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Starts under the root tab. With a single crumb, index 0 is also the last index, so the
        // line's X is set to 0.
        updateIndicatorPosition(0);

        // Created after the navigator is attached. It is read only by the delayed runnables in
        // updateCrumbs, which move the selected tab.
        magicIndicatorHelper = new FragmentContainerHelper(magicIndicator);
    }

    /**
     * Replaces the crumbs with a single root entry labelled "请选择" that holds the starting
     * department, company and project. Navigation never removes this entry, because the trimming
     * loop in updateCrumbs stops at index 1.
     */
    private void initRootCrumb() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1690, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1690, null, void.class);
            return;
        }
        breadcrumbs = new ArrayList<>();
        breadcrumbs.add(new BreadcrumbItem("请选择", departmentId, companyId, projectId));
    }

    /**
     * 获取选中的部门
     */
    private ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean getCheckedItem() {
        // Returns the first checked row of the current list. It returns null before any list is
        // shown or when nothing is checked. setCheckedItem and markSelectedByName each check at
        // most one row.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1695, null, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.class)) {
            return (ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1695, null, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.class);
        } else {
            if (adapter != null) {
                for (ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean item : adapter.getData()) {
                    if (item.isChecked()) {
                        return item;
                    }
                }
            }
            return null;

        }
    }

    /**
     * The message depends on type. The view starts hidden, and prepareItems toggles it for each
     * list shown.
     */
    private void showEmptyMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1687, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1687, null, void.class);
            return;
        }
        if (type == TYPE_JOB) {
            showMessage.setText("还没有岗位信息噢~");
        } else {
            showMessage.setText("还没有部门信息噢~");
        }
        loadErrorView.setVisibility(View.GONE);
    }

    /**
     * Displays the text passed to the constructor as-is.
     */
    private void showSelectedText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1686, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1686, null, void.class);
            return;
        }
        selectContent.setText(selectedText);
    }

    /**
     * Both branches post departmentId and companyId as form parameters to a project-scoped URL.
     * They tag the request with the dialog so dismiss can cancel it. Department responses go
     * straight to showItems; job responses are first converted into department rows so one adapter
     * type serves both modes.
     */
    private void loadItems(int departmentId, int companyId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(departmentId), new Integer(companyId)}, this, changeQuickRedirect, false, 1699, new Class[]{Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(departmentId), new Integer(companyId)}, this, changeQuickRedirect, false, 1699, new Class[]{Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        if (type == TYPE_DEPARTMENT) {
            OkGo.<ProjectPersonnelSelcteDepartmentBean>post(ApiUrls.getSelectProjectDepartmentUrl(projectId))
                    .tag(this)
                    .params("projectDepartmentId", departmentId)
                    .params("companyId", companyId)
                    .execute(new CustomJsonCallBack<ProjectPersonnelSelcteDepartmentBean>(context, false) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String s, String errorResponse) {
                            if (PatchProxy.isSupport(new Object[]{s, errorResponse}, this, changeQuickRedirect, false, 1717, new Class[]{String.class, String.class}, void.class)) {
                                PatchProxy.accessDispatchVoid(new Object[]{s, errorResponse}, this, changeQuickRedirect, false, 1717, new Class[]{String.class, String.class}, void.class);
                                return;
                            }

                            // Shows the server message as a toast. If a level was pushed for this
                            // request, the last crumb is dropped: for example, crumbs [A, 请选择]
                            // become [请选择], because size - 2 = 0 is passed as the index to keep.
                            // The rows on screen are not changed here.
                            CommonUtils.showToast(getDialogContext(ProjectPersonnelSelectJobDialog.this), s, Toast.LENGTH_SHORT, 2);
                            if (getBreadcrumbs(ProjectPersonnelSelectJobDialog.this).size() > 1) {
                                applyCrumbUpdate(ProjectPersonnelSelectJobDialog.this, false, null, getBreadcrumbs(ProjectPersonnelSelectJobDialog.this).size() - 2);
                            }
                        }

                    @Override
                    public void onDataReceived(ProjectPersonnelSelcteDepartmentBean obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 1718, new Class[]{Object.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 1718, new Class[]{Object.class}, void.class);
                            return;
                        }
                        showDepartments(obj);
                    }

                    public void showDepartments(ProjectPersonnelSelcteDepartmentBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1716, new Class[]{ProjectPersonnelSelcteDepartmentBean.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1716, new Class[]{ProjectPersonnelSelcteDepartmentBean.class}, void.class);
                            return;
                        }
                        // isShowing is false after dismiss, so a response arriving late does not
                        // rebuild the list.
                        if (ProjectPersonnelSelectJobDialog.this.isShowing()) {
                            showItems(ProjectPersonnelSelectJobDialog.this, data.getProjectDepartments());
                        }
                    }
                });
        } else {
            OkGo.<ProjectPersonnelSelcteJobBean>post(ApiUrls.getSelectTopJobUrl(projectId))
                    .tag(this)
                    .params("projectDepartmentId", departmentId)
                    .params("companyId", companyId)
                    .execute(new CustomJsonCallBack<ProjectPersonnelSelcteJobBean>(context, false) {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String s, String errorResponse) {
                            if (PatchProxy.isSupport(new Object[]{s, errorResponse}, this, changeQuickRedirect, false, 1720, new Class[]{String.class, String.class}, void.class)) {
                                PatchProxy.accessDispatchVoid(new Object[]{s, errorResponse}, this, changeQuickRedirect, false, 1720, new Class[]{String.class, String.class}, void.class);
                                return;
                            }

                            // Same recovery as the department branch: toast the message, then drop
                            // the last crumb when the dialog is deeper than the root.
                            CommonUtils.showToast(getDialogContext(ProjectPersonnelSelectJobDialog.this), s, Toast.LENGTH_SHORT, 2);
                            if (getBreadcrumbs(ProjectPersonnelSelectJobDialog.this).size() > 1) {
                                applyCrumbUpdate(ProjectPersonnelSelectJobDialog.this, false, null, getBreadcrumbs(ProjectPersonnelSelectJobDialog.this).size() - 2);
                            }
                        }

                        @Override
                        public void onDataReceived(ProjectPersonnelSelcteJobBean obj) {
                            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 1721, new Class[]{Object.class}, void.class)) {
                                PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 1721, new Class[]{Object.class}, void.class);
                                return;
                            }
                            showJobs(obj);
                        }

                        public void showJobs(ProjectPersonnelSelcteJobBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1719, new Class[]{ProjectPersonnelSelcteJobBean.class}, void.class)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1719, new Class[]{ProjectPersonnelSelcteJobBean.class}, void.class);
                                return;
                            }
                            if (ProjectPersonnelSelectJobDialog.this.isShowing()) {
                                // Each job is copied field by field into a fresh department-row
                                // wrapper. This lets the shared adapter, getCheckedItem and the
                                // listener treat jobs and departments alike.
                                List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> newItems = new ArrayList<>();
                                for (ProjectPersonnelSelcteJobBean.ProjectJobBean item : data.getProjectDepartments()) {
                                    ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean newItem = new ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean();

                                    ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.ProjectDepartmentBean deptItem = new ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.ProjectDepartmentBean();
                                    deptItem.setProjectDepartmentId(item.getProjectDepartmentId());
                                    deptItem.setProjectDepartmentName(item.getProjectDepartmentName());
                                    deptItem.setProjectId(item.getProjectId());
                                    deptItem.setCompanyId(item.getCompanyId());
                                    deptItem.setParentProjectDepartmentId(item.getParentProjectDepartmentId());
                                    deptItem.setIfJob(item.isIfJob());
                                    deptItem.setIfRoot(item.isIfRoot());
                                    deptItem.setIfProjectDepartmentAvailable(item.getIfProjectDepartmentAvailable());
                                    newItem.setProjectDepartment(deptItem);

                                    newItems.add(newItem);
                                }
                                // Only job lists are pre-checked by name; department lists are
                                // shown without any initial check.
                                showItems(ProjectPersonnelSelectJobDialog.this, markSelectedItems(ProjectPersonnelSelectJobDialog.this, newItems));
                            }
                        }
                    });
        }
    }

    /**
     * A new adapter is built for every list shown. Check state therefore lives in the row beans
     * rather than the adapter. The second constructor argument tells the adapter whether it is
     * showing departments.
     */
    private void setupRecyclerView(List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 1697, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 1697, new Class[]{List.class}, void.class);
            return;
        }
        // prepareItems may insert a row and toggles the empty view before the adapter receives the
        // list.
        adapter = new ProjectPersonnelSelectDepartmentOrJobAdapter(prepareItems(items), type == TYPE_DEPARTMENT);
        adapter.setOnItemClickListener(this);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        bottomRecyclerView.setAdapter(adapter);
    }

    /**
     * Below the root, inserts a first row standing for the department whose children are listed.
     * Its name comes from the second-last crumb, which updateCrumbs set to the tapped department's
     * name. Its ids come from the last crumb. For example, crumbs [A, 请选择 id 5] give a first row
     * named A with department id 5. It is marked as not a child, so tapping it only checks it and
     * the user can confirm that department itself. The given list is changed in place.
     */
    private List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> prepareItems(List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 1696, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 1696, new Class[]{List.class}, List.class);
        }
        if (breadcrumbs.size() > 1) {
            ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean parentItem = new ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean();

            ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.ProjectDepartmentBean deptItem = new ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.ProjectDepartmentBean();
            deptItem.setProjectDepartmentName(breadcrumbs.get(breadcrumbs.size() - 2).getName());
            deptItem.setProjectId(breadcrumbs.get(breadcrumbs.size() - 1).getProjectId());
            deptItem.setProjectDepartmentId(breadcrumbs.get(breadcrumbs.size() - 1).getDepartmentId());
            deptItem.setCompanyId(breadcrumbs.get(breadcrumbs.size() - 1).getCompanyId());

            parentItem.setProjectDepartment(deptItem);
            parentItem.setChild(false);
            items.add(0, parentItem);
        }
        // Below the root the inserted row keeps the list non-empty, so only the root level can
        // show the empty view.
        if (items.size() == 0) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else {
            loadErrorView.setVisibility(View.GONE);
        }
        return items;
    }

    /**
     * Non-last tabs carry arrowWidth plus 40 px of padding on their right, so the line is shifted
     * left by half of that to sit under the text. For example, arrowWidth 45 gives X = -(85) / 2 =
     * -42 with integer division. The last tab has no arrow, so X is 0.
     */
    private void updateIndicatorPosition(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1692, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1692, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        if (index != breadcrumbs.size() - 1) {
            lineIndicator.setX(-(arrowWidth + 40) / 2);
        } else {
            lineIndicator.setX(0);
        }
    }

    /**
     * With add, the current last crumb takes the tapped item's name, and the new item becomes the
     * last crumb, renamed "请选择". A new crumb whose departmentId equals the last crumb's is
     * ignored. Without add, every crumb after index is removed and the new last crumb is renamed
     * "请选择". In both cases the tab selection is posted 15 ms later, after notifyDataSetChanged has
     * rebuilt the titles.
     */
    private void updateCrumbs(boolean add, BreadcrumbItem item, int index) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(add), item, new Integer(index)}, this, changeQuickRedirect, false, 1693, new Class[]{Boolean.TYPE, BreadcrumbItem.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(add), item, new Integer(index)}, this, changeQuickRedirect, false, 1693, new Class[]{Boolean.TYPE, BreadcrumbItem.class, Integer.TYPE}, void.class);
            return;
        }
        if (add) {
            // 与末级相同则不添加
            if (breadcrumbs.size() > 0 && item.getDepartmentId() == breadcrumbs.get(breadcrumbs.size() - 1).getDepartmentId()) {
                return;
            }

            // For example, crumbs [请选择] and a tap on department A with id 5 give [A, 请选择 id 5].
            // The label moves one tab to the right.
            breadcrumbs.get(breadcrumbs.size() - 1).setName(item.getName());

            /** 末级 */
            item.setName("请选择");

            breadcrumbs.add(item);

            // Must run before the delayed selection, so the navigator already has the new tab
            // count when handlePageSelected is called.
            navigatorAdapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1714, null, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1714, null, void.class);
                        return;
                    }
                    getMagicIndicatorHelper(ProjectPersonnelSelectJobDialog.this).handlePageSelected(getBreadcrumbs(ProjectPersonnelSelectJobDialog.this).size() - 1, true);
                }
            }, 15);
        } else {
            // The loop stops at 1, so index 0 is never removed. For example, crumbs [A, B, 请选择]
            // with index 0 become [A], which is then renamed to [请选择].
            for (int l = breadcrumbs.size() - 1; l > 0; l--) {
                if (l > index) {
                    breadcrumbs.remove(l);
                }
            }
            breadcrumbs.get(breadcrumbs.size() - 1).setName("请选择");
            navigatorAdapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1715, null, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1715, null, void.class);
                        return;
                    }
                    // index is the level kept by the trim, which is now the last crumb.
                    getMagicIndicatorHelper(ProjectPersonnelSelectJobDialog.this).handlePageSelected(index, true);
                }
            }, 15);
        }
    }

    /**
     * Checks only the first row whose department name equals selectedName and leaves all other
     * rows unchanged. The list is modified in place and returned for chaining into showItems.
     */
    private List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> markSelectedByName(List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 1684, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 1684, new Class[]{List.class}, List.class);
        }
        for (ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean item : items) {
            if (item.getProjectDepartment().getProjectDepartmentName().equals(selectedName)) {
                item.setChecked(true);
                break;
            }
        }
        return items;
    }

    /**
     * Trims the crumbs to level and resets the underline for the new last tab. It then shows the
     * list cached for that index if there is one; otherwise it requests that crumb's department
     * and company again. A level is cached only when the user drills into a child from it.
     */
    private void navigateToLevel(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 1702, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 1702, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        updateCrumbs(false, null, level);
        updateIndicatorPosition(level);

        // getCachedItems returns null both when no cache exists yet and when nothing was stored
        // for this index.
        if (getCachedItems(level) != null) {
            // Below the root the cached list starts with the inserted parent row, which
            // prepareItems adds again, so the old one is removed first.
            if (level > 0) {
                getCachedItems(level).remove(0);
            }
            setupRecyclerView(getCachedItems(level));
        } else {
            loadItems(breadcrumbs.get(level).getDepartmentId(), breadcrumbs.get(level).getCompanyId());
        }
    }

    /**
     * Keys are breadcrumb indexes, not department ids. A level reached again by a different path
     * reads whatever list was last stored under its index.
     */
    private List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> getCachedItems(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1689, new Class[]{Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1689, new Class[]{Integer.TYPE}, List.class);
        } else {
            if (cachedItems != null) {
                return cachedItems.get(index);
            } else {
                return null;
            }
        }
    }

    /**
     * Creates the map on first use and stores the given list reference without copying it. A later
     * put for the same index replaces the earlier list.
     */
    private void cacheItems(int index, List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> items) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), items}, this, changeQuickRedirect, false, 1688, new Class[]{Integer.TYPE, List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index), items}, this, changeQuickRedirect, false, 1688, new Class[]{Integer.TYPE, List.class}, void.class);
            return;
        }
        if (cachedItems == null) {
            cachedItems = new Hashtable<>();
        }
        cachedItems.put(index, items);
    }

    /**
     * Clears every check first and then checks the row at position, so at most one row stays
     * checked. A null item leaves the list with nothing checked. Callers must call
     * notifyDataSetChanged afterwards to redraw.
     */
    private void setCheckedItem(BaseQuickAdapter adapter, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, new Integer(position)}, this, changeQuickRedirect, false, 1700, new Class[]{BaseQuickAdapter.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, new Integer(position)}, this, changeQuickRedirect, false, 1700, new Class[]{BaseQuickAdapter.class, Integer.TYPE}, void.class);
            return;
        }
        for (Object item : adapter.getData()) {
            if (item instanceof ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean) {
                ((ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean) item).setChecked(false);
            }
        }
        ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean newItem = (ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean) adapter.getItem(position);
        if (newItem != null) {
            newItem.setChecked(true);
        }
    }

    // 点击事件处理
    @OnClick({R.id.select_cancel, R.id.select_ok})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1694, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1694, new Class[]{View.class}, void.class);
            return;
        }
        // Only the confirm and cancel buttons are bound to this handler.
        switch (view.getId()) {
            case R.id.select_ok: {
                if (listener != null) {
                    ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean item = getCheckedItem();
                    // With nothing checked, department mode shows a toast and keeps the dialog
                    // open. Job mode reports null and closes, so the caller must accept a null
                    // item.
                    if (item == null) {
                        if (TYPE_DEPARTMENT == type) {
                            CommonUtils.showToast(context, "请选择部门", Toast.LENGTH_SHORT, 1);
                        } else {
                            listener.onSelected(type, null);
                            dismiss();
                        }
                    } else {
                        listener.onSelected(type, item);
                        dismiss();
                    }
                }
                break;
            }
            case R.id.select_cancel: {
                // Cancel closes without notifying the listener.
                dismiss();
                break;
            }
        }
    }

    // 后退键
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1703, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1703, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Back goes up one level when there is more than the root crumb, and closes the dialog
            // only at the root. Returning true keeps the default back handling from also
            // dismissing the dialog.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (breadcrumbs.size() > 1) {
                    navigateToLevel(breadcrumbs.size() - 2);
                } else {
                    dismiss();
                }
                // 消费掉这个事件，不再向下传递
                return true;
            }

            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1704, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1704, null, void.class);
            return;
        }
        // Requests still in flight are cancelled through their tag after the dialog closes. Any
        // callback that still runs finds isShowing false and leaves the list alone.
        super.dismiss();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 1701, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 1701, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class);
            return;
        }
        // In department mode, tapping a row with children checks it, caches the current list under
        // the current crumb index, pushes a crumb, and requests the child list 100 ms later. A row
        // without children, including the inserted parent row, is only checked. In job mode every
        // tap only checks the row.
        final ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean item = (ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean) adapter.getItem(position);
        switch (type) {
            case TYPE_DEPARTMENT: {
                if (item.isChild()) {
                    setCheckedItem(adapter, position);
                    // The cache index is taken before the crumb is pushed, so it names the level
                    // being left. navigateToLevel reads it back under that index.
                    cacheItems(breadcrumbs.size() - 1, this.adapter.getData());
                    updateCrumbs(true, new BreadcrumbItem(item.getProjectDepartment().getProjectDepartmentName(), item.getProjectDepartment().getProjectDepartmentId(), item.getProjectDepartment().getCompanyId(), item.getProjectDepartment().getProjectId()), -1);
                    // Redraws the check before the level changes, so the choice is visible during
                    // the 100 ms delay.
                    this.adapter.notifyDataSetChanged();
                    handler.postDelayed(new Runnable() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1722, null, void.class)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1722, null, void.class);
                                return;
                            }
                            // item is final so the runnable can read its ids. The request uses the
                            // tapped department and company, matching the crumb just pushed.
                            requestItemsFor(ProjectPersonnelSelectJobDialog.this, item.getProjectDepartment().getProjectDepartmentId(), item.getProjectDepartment().getCompanyId());
                        }

                    }, 100);
                } else {
                    setCheckedItem(adapter, position);
                    this.adapter.notifyDataSetChanged();
                }
                break;
            }
            case TYPE_JOB: {
                setCheckedItem(adapter, position);
                this.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Static accessors like this one let the anonymous classes above reach private state through
     * an explicit dialog reference.
     */
    public static Context getDialogContext(ProjectPersonnelSelectJobDialog el) {
        return el.context;
    }

    public static FragmentContainerHelper getMagicIndicatorHelper(ProjectPersonnelSelectJobDialog el) {
        return el.magicIndicatorHelper;
    }

    /**
     * Assigns the line indicator on the given dialog and returns the same value, as an assignment
     * expression would.
     */
    public static LinePagerIndicator setLineIndicator(ProjectPersonnelSelectJobDialog el, LinePagerIndicator linePagerIndicator) {
        el.lineIndicator = linePagerIndicator;
        return linePagerIndicator;
    }

    public static LinePagerIndicator getLineIndicator(ProjectPersonnelSelectJobDialog el) {
        return el.lineIndicator;
    }

    /**
     * Stores the width on the given dialog and returns it unchanged.
     */
    public static int setArrowWidth(ProjectPersonnelSelectJobDialog el, int width) {
        el.arrowWidth = width;
        return width;
    }

    public static int getArrowWidth(ProjectPersonnelSelectJobDialog el) {
        return el.arrowWidth;
    }

    /**
     * Returns the live list, not a copy. The callbacks read its size to decide whether a crumb can
     * be dropped.
     */
    public static List getBreadcrumbs(ProjectPersonnelSelectJobDialog el) {
        return el.breadcrumbs;
    }

    /**
     * Entry point for the tab click listener; it delegates to navigateToLevel on the given dialog.
     */
    public static void selectLevel(ProjectPersonnelSelectJobDialog el, int level) {
        if (PatchProxy.isSupport(new Object[]{el, new Integer(level)}, null, changeQuickRedirect, true, 1705, new Class[]{ProjectPersonnelSelectJobDialog.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{el, new Integer(level)}, null, changeQuickRedirect, true, 1705, new Class[]{ProjectPersonnelSelectJobDialog.class, Integer.TYPE}, void.class);
            return;
        }
        el.navigateToLevel(level);
    }

    /**
     * One entry per level: the label shown in its tab, plus the department, company and project
     * used to load that level's rows. updateCrumbs renames entries as the user moves through
     * levels.
     */
    static class BreadcrumbItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String name;
        private int departmentId;
        private int companyId;

        private long projectId;

        BreadcrumbItem(String name, int departmentId, int companyId, long projectId) {
            this.name = name;
            this.departmentId = departmentId;
            this.companyId = companyId;
            this.projectId = projectId;
        }

        public int getCompanyId() {
            return this.companyId;
        }

        public String getName() {
            return this.name;
        }

        public int getDepartmentId() {
            return this.departmentId;
        }

        public long getProjectId() {
            return this.projectId;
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
     * Used by the delayed runnable in onItemClick to start the next level's request on the given
     * dialog.
     */
    public static void requestItemsFor(ProjectPersonnelSelectJobDialog el, int departmentId, int companyId) {
        if (PatchProxy.isSupport(new Object[]{el, new Integer(departmentId), new Integer(companyId)}, null, changeQuickRedirect, true, 1709, new Class[]{ProjectPersonnelSelectJobDialog.class, Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{el, new Integer(departmentId), new Integer(companyId)}, null, changeQuickRedirect, true, 1709, new Class[]{ProjectPersonnelSelectJobDialog.class, Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        el.loadItems(departmentId, companyId);
    }

    /**
     * Wraps markSelectedByName for the job callback and returns the same list object.
     */
    public static List markSelectedItems(ProjectPersonnelSelectJobDialog el, List items) {
        if (PatchProxy.isSupport(new Object[]{el, items}, null, changeQuickRedirect, true, 1708, new Class[]{ProjectPersonnelSelectJobDialog.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{el, items}, null, changeQuickRedirect, true, 1708, new Class[]{ProjectPersonnelSelectJobDialog.class, List.class}, List.class);
        }
        return el.markSelectedByName(items);
    }

    /**
     * Lets the request callbacks trim crumbs after a failure through updateCrumbs.
     */
    public static void applyCrumbUpdate(ProjectPersonnelSelectJobDialog el, boolean add, BreadcrumbItem item, int index) {
        if (PatchProxy.isSupport(new Object[]{el, new Boolean(add), item, new Integer(index)}, null, changeQuickRedirect, true, 1707, new Class[]{ProjectPersonnelSelectJobDialog.class, Boolean.TYPE, BreadcrumbItem.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{el, new Boolean(add), item, new Integer(index)}, null, changeQuickRedirect, true, 1707, new Class[]{ProjectPersonnelSelectJobDialog.class, Boolean.TYPE, BreadcrumbItem.class, Integer.TYPE}, void.class);
            return;
        }
        el.updateCrumbs(add, item, index);
    }

    /**
     * Hands a received list to setupRecyclerView on the given dialog, which rebuilds the adapter.
     */
    public static void showItems(ProjectPersonnelSelectJobDialog el, List items) {
        if (PatchProxy.isSupport(new Object[]{el, items}, null, changeQuickRedirect, true, 1706, new Class[]{ProjectPersonnelSelectJobDialog.class, List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{el, items}, null, changeQuickRedirect, true, 1706, new Class[]{ProjectPersonnelSelectJobDialog.class, List.class}, void.class);
            return;
        }
        el.setupRecyclerView(items);
    }


}
