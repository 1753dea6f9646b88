/*
 * Shows a bottom-sheet dialog in which the user walks down an organisation tree fetched from the
 * server and picks either a department or a post. A breadcrumb row built on MagicIndicator mirrors
 * pathItems. Tapping a row that has children caches the current level's list, appends a path entry
 * and requests that node's children. Tapping a breadcrumb title or pressing back trims the path,
 * then shows the cached list for that level or reloads it. Server rows are converted, filtered by
 * type, optionally pre-checked and handed to a fresh adapter; at most one row is checked at a
 * time, and the confirm button reports that row to the SelectionListener. Every method first lets
 * PatchProxy run a replacement registered in changeQuickRedirect and returns that result when one
 * exists.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.SelectDepartmentOrPostAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ChooseEnterpriseDepartmentInfoBean;
import com.valsario.jianyitong.model.EnterpriseDepartmentInfoBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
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

public class EnterpriseSelectDepartmentOrPostDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Patch redirect that PatchProxy consults at the start of every method of this class; when it
     * supplies no replacement, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Unbinder butterKnifeUnbinder;
    private SelectDepartmentOrPostAdapter adapter;
    /**
     * Values for type: TYPE_DEPARTMENT lists rows whose ifPosition is false, and TYPE_POST lists
     * rows whose ifPosition is true.
     */
    public static final int TYPE_DEPARTMENT = 1;
    public static final int TYPE_POST = 2;
    private Context context;
    /**
     * type chooses the filtering, the texts and the confirm behaviour; initialId is the department
     * whose children form the first level, and it is also the id of the root path entry.
     */
    private int type, initialId;
    private SelectionListener listener;
    /**
     * Lists already shown, keyed by the department id of the path entry whose children they are,
     * so a level reached again through another branch never shows an earlier branch's list.
     * onItemClick fills it before descending, and navigateTo reads it so that going back reuses a
     * level without a request. It is created lazily by cacheDepartments.
     */
    private Map<Integer, List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean>> departmentsCache;
    /**
     * Breadcrumb entries from the root to the current level. It is never empty after
     * initPathItems, and its last entry is the level currently listed; that entry is named "请选择"
     * until something below it is opened.
     */
    private List<PathEntry> pathItems;
    /**
     * Handler bound to the thread that constructs the dialog; it delays the breadcrumb selection
     * and the child request so they run after the current UI changes.
     */
    private Handler handler = new Handler();
    @BindView(R.id.select_content)
    TextView selectContent;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.bottom_recyclerView)
    RecyclerView bottomRecyclerView;
    /**
     * Moves the breadcrumb's selected title; it is created only after the navigator has been
     * attached in initMagicIndicator.
     */
    private FragmentContainerHelper navigatorHelper;
    @BindView(R.id.show_message)
    TextView showMessage;

    /**
     * Replaced by navigatorAdapter.getIndicator whenever the navigator asks for one;
     * updateIndicatorPosition shifts it sideways.
     */
    private LinePagerIndicator indicator;
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * 默认选中值
     */
    private String selectedName = "";
    /**
     * Pixel width given to the arrow drawable in each title; getTitleView stores it and
     * updateIndicatorPosition uses it to offset the indicator.
     */
    private int arrowWidth;

    /**
     * Builds the whole view and starts the first request at once, so the request is already under
     * way before show(); handleResponse drops any response that arrives while the dialog is not
     * showing.
     */
    public EnterpriseSelectDepartmentOrPostDialog(@NonNull Context context, int type, int initialId, SelectionListener listener) {
        super(context, R.style.sheet_dialog);
        this.context = context;
        this.type = type;
        this.initialId = initialId;
        this.listener = listener;
        initViews();
    }

    /**
     * 这里其实只有一个item可以被选择
     */
    private void checkOnlyItem(BaseQuickAdapter adapter, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, new Integer(position)}, this, changeQuickRedirect, false, 1515, new Class[]{BaseQuickAdapter.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, new Integer(position)}, this, changeQuickRedirect, false, 1515, new Class[]{BaseQuickAdapter.class, int.class}, Void.TYPE);
            return;
        }
        // Every row is cleared first so that exactly one row ends up checked; the caller must call
        // notifyDataSetChanged to redraw the list.
        for (Object o : adapter.getData()) {
            if (o instanceof EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean) {
                EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean bean = (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean) o;
                bean.setChecked(false);
            }
        }
        // The null guard covers a position outside the data; in that case no row stays checked.
        EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean selectedBean = (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean) adapter.getItem(position);
        if (selectedBean != null) {
            selectedBean.setChecked(true);
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1499, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1499, null, Void.TYPE);
            return;
        }
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_select_department_post, null));
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout, and it must come before every call below that touches those views.
        butterKnifeUnbinder = ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The sheet spans the full screen width and half the screen height and is anchored to the
        // bottom; on a 1920-pixel-high screen, for example, it is 960 pixels high.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = CommonUtils.getScreenHeight(context) / 2;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        // The texts are set before the navigator is built; initMagicIndicator also creates
        // pathItems, which the error callback of the request started next reads.
        updateTitle();
        updateEmptyView();
        initMagicIndicator();
        // The first request lists the children of initialId, and they fill breadcrumb level 0.
        loadDepartments(initialId);
    }

    /**
     * 设置默认值
     */
    private List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> markDefaultChecked(List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> departments) {
        if (PatchProxy.isSupport(new Object[]{departments}, this, changeQuickRedirect, false, 1498, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{departments}, this, changeQuickRedirect, false, 1498, new Class[]{List.class}, List.class);
        }
        // Only posts get a pre-selection. The first row whose name equals selectedName is checked
        // and the search stops there. Department lists are returned untouched. The same list is
        // returned, modified in place, so setSelectedName must be called before the response
        // arrives to have any effect.
        switch (type) {
            case TYPE_DEPARTMENT:
                break;
            case TYPE_POST:
                for (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean bean : departments) {
                    if (bean.getDepartmentName().equals(selectedName)) {
                        bean.setChecked(true);
                        break;
                    }
                }
                break;
        }
        return departments;
    }

    private void updateIndicatorPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1506, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1506, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every title except the last carries an arrow with 40 pixels of padding on its right, so
        // the indicator is moved left by half of that extra width to sit under the text. For
        // example, arrowWidth 45 gives -(85)/2, which is -42 in integer arithmetic. The last title
        // has no arrow, so its offset is zero.
        if (position != pathItems.size() - 1) {
            //非最后一个
            indicator.setX(-(arrowWidth + 40) / 2);
        } else {
            indicator.setX(0);
        }
    }

    /**
     * This and the static methods below are forwarders through which the anonymous classes in this
     * file reach the dialog's private fields and methods.
     */
    public static Context getContext(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog) {
        return enterpriseSelectDepartmentOrPostDialog.context;
    }

    public static List getPathItems(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog) {
        return enterpriseSelectDepartmentOrPostDialog.pathItems;
    }

    public static LinePagerIndicator setIndicator(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog, LinePagerIndicator linePagerIndicator) {
        enterpriseSelectDepartmentOrPostDialog.indicator = linePagerIndicator;
        return linePagerIndicator;
    }

    public static LinePagerIndicator getIndicator(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog) {
        return enterpriseSelectDepartmentOrPostDialog.indicator;
    }

    /**
     * Static entry to loadDepartments, used by the delayed Runnable in onItemClick; like the other
     * method forwarders, it offers a static PatchProxy dispatch with no target object before
     * delegating.
     */
    public static void loadDepartments(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog, int i) {
        if (PatchProxy.isSupport(new Object[]{enterpriseSelectDepartmentOrPostDialog, new Integer(i)}, null, changeQuickRedirect, true, 1525, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{enterpriseSelectDepartmentOrPostDialog, new Integer(i)}, null, changeQuickRedirect, true, 1525, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, Integer.TYPE}, Void.TYPE);
        } else {
            enterpriseSelectDepartmentOrPostDialog.loadDepartments(i);
        }
    }

    public static int setArrowWidth(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog, int i) {
        enterpriseSelectDepartmentOrPostDialog.arrowWidth = i;
        return i;
    }

    public static int getArrowWidth(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog) {
        return enterpriseSelectDepartmentOrPostDialog.arrowWidth;
    }

    public static FragmentContainerHelper getNavigatorHelper(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog) {
        return enterpriseSelectDepartmentOrPostDialog.navigatorHelper;
    }

    /**
     * Static entry used by the click listener on each breadcrumb title.
     */
    public static void navigateTo(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog, int i) {
        if (PatchProxy.isSupport(new Object[]{enterpriseSelectDepartmentOrPostDialog, new Integer(i)}, null, changeQuickRedirect, true, 1520, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{enterpriseSelectDepartmentOrPostDialog, new Integer(i)}, null, changeQuickRedirect, true, 1520, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, Integer.TYPE}, Void.TYPE);
        } else {
            enterpriseSelectDepartmentOrPostDialog.navigateTo(i);
        }
    }

    /**
     * This forwarder and the next two make up the pipeline in handleResponse: convert the server
     * rows, mark the default row, then show the list.
     */
    public static List convertToDepartments(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog, List list) {
        if (PatchProxy.isSupport(new Object[]{enterpriseSelectDepartmentOrPostDialog, list}, null, changeQuickRedirect, true, 1521, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{enterpriseSelectDepartmentOrPostDialog, list}, null, changeQuickRedirect, true, 1521, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, List.class}, List.class);
        } else {
            return enterpriseSelectDepartmentOrPostDialog.convertToDepartments(list);
        }
    }

    public static List markDefaultChecked(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog, List list) {
        if (PatchProxy.isSupport(new Object[]{enterpriseSelectDepartmentOrPostDialog, list}, null, changeQuickRedirect, true, 1522, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{enterpriseSelectDepartmentOrPostDialog, list}, null, changeQuickRedirect, true, 1522, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, List.class}, List.class);
        } else {
            return enterpriseSelectDepartmentOrPostDialog.markDefaultChecked(list);
        }
    }

    public static void showList(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog, List list) {
        if (PatchProxy.isSupport(new Object[]{enterpriseSelectDepartmentOrPostDialog, list}, null, changeQuickRedirect, true, 1523, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{enterpriseSelectDepartmentOrPostDialog, list}, null, changeQuickRedirect, true, 1523, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, List.class}, Void.TYPE);
        } else {
            enterpriseSelectDepartmentOrPostDialog.showList(list);
        }
    }

    /**
     * Used by showError to roll the breadcrumb back one level after a failed request.
     */
    public static void updatePathOf(EnterpriseSelectDepartmentOrPostDialog enterpriseSelectDepartmentOrPostDialog, boolean isAppend, PathEntry pathEntry, int i) {
        if (PatchProxy.isSupport(new Object[]{enterpriseSelectDepartmentOrPostDialog, new Boolean(isAppend), pathEntry, new Integer(i)}, null, changeQuickRedirect, true, 1524, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, Boolean.TYPE, PathEntry.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{enterpriseSelectDepartmentOrPostDialog, new Boolean(isAppend), pathEntry, new Integer(i)}, null, changeQuickRedirect, true, 1524, new Class[]{EnterpriseSelectDepartmentOrPostDialog.class, Boolean.TYPE, PathEntry.class, Integer.TYPE}, Void.TYPE);
        } else {
            enterpriseSelectDepartmentOrPostDialog.updatePath(isAppend, pathEntry, i);
        }
    }

    /**
     * indicator跳转到指定位置
     */
    private void navigateTo(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1518, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1518, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The path is trimmed to index first, so that pathItems.get(index) below is the new last
        // entry. For example, with four entries and index 1, entries 2 and 3 are removed and entry
        // 1 is renamed "请选择".
        updatePath(false, null, index);
        updateIndicatorPosition(index);
        // A cached level keeps its bean objects, so the row that was checked before descending
        // still shows as checked.
        List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> departmentsBeans = getCachedList(pathItems.get(index).getDepartmentId());
        if (departmentsBeans != null) {
            showList(departmentsBeans);
        } else {
            // 没有缓存时重新请求该级的部门列表
            PathEntry tempPath = pathItems.get(index);
            // Without a cached list, the level is fetched again using the id of its path entry;
            // for index 0 that id is initialId.
            loadDepartments(tempPath.getDepartmentId());
        }
    }

    /**
     * 按类型过滤列表，职位类型且结果为空时显示空视图
     */
    private List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> filterByType(List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 1510, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 1510, new Class[]{List.class}, List.class);
        }
        // TYPE_DEPARTMENT keeps the non-position rows and TYPE_POST keeps the position rows; any
        // other type yields an empty list. The result is a new list that holds the same bean
        // objects.
        List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> resultList = new ArrayList<>();
        Iterator<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean entry = it.next();
            if (TYPE_DEPARTMENT == type) {
                if (!entry.isIfPosition()) {
                    resultList.add(entry);
                }
            } else if (TYPE_POST == type) {
                if (entry.isIfPosition()) {
                    resultList.add(entry);
                }
            }
        }

        // The empty view appears only for an empty post list. An empty department list simply
        // shows no rows, and any non-empty result hides a view left over from an earlier level.
        if (TYPE_POST == type && resultList.size() == 0) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else {
            loadErrorView.setVisibility(View.GONE);
        }
        return resultList;
    }

    private EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean getCheckedItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1509, null, EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean.class)) {
            return (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1509, null, EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean.class);
        }
        // adapter is null until the first list has been shown. Otherwise the first checked row is
        // returned, and checkOnlyItem keeps at most one row checked.
        if (adapter != null) {
            for (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean bean : adapter.getData()) {
                if (bean.isChecked()) {
                    return bean;
                }
            }
        }
        return null;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1517, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1517, null, Void.TYPE);
            return;
        }
        super.dismiss();
        // Cancels the requests that loadDepartments tagged with this dialog, so their callbacks do
        // not run for a closed dialog.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Fetches the list of departments for the departments that have been explored before.
     *
     * @param departmentId the department whose children are asked for
     * @return the list that contains departments or null if there is no list available for the
     * given <code>departmentId</code>
     */
    @Nullable
    private List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> getCachedList(int departmentId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(departmentId)}, this, changeQuickRedirect, false, 1503, new Class[]{Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(departmentId)}, this, changeQuickRedirect, false, 1503, new Class[]{Integer.TYPE}, List.class);
        }
        // Returns null before anything has been cached, and for any department never cached.
        return departmentsCache != null ? departmentsCache.get(departmentId) : null;
    }

    private void updateEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1501, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1501, null, Void.TYPE);
            return;
        }
        // The message belongs to the empty view, which starts hidden here and is shown only by
        // filterByType.
        if (type == TYPE_POST) {
            showMessage.setText("还没有岗位信息噢~");
        } else {
            showMessage.setText("还没有部门信息噢~");
        }
        loadErrorView.setVisibility(View.GONE);
    }

    /**
     * indicator初始化
     */
    private void initMagicIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1505, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1505, null, Void.TYPE);
            return;
        }
        // The path has to exist before the adapter is created, because getCount and getTitleView
        // read it.
        initPathItems();
        CommonNavigator commonNavigator = new CommonNavigator(context);

        //这里就是头部导航adapter
        navigatorAdapter = new CommonNavigatorAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1526, null, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1526, null, Integer.TYPE)).intValue();
                }
                // One breadcrumb title is shown for each path entry.
                return getPathItems(EnterpriseSelectDepartmentOrPostDialog.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1528, new Class[]{Context.class}, IPagerIndicator.class)) {
                    return (IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1528, new Class[]{Context.class}, IPagerIndicator.class);
                }
                // Each call creates a new indicator and stores it in the field, so
                // updateIndicatorPosition always moves the one currently drawn.
                setIndicator(EnterpriseSelectDepartmentOrPostDialog.this, new LinePagerIndicator(context));
                EnterpriseSelectDepartmentOrPostDialog.getIndicator(EnterpriseSelectDepartmentOrPostDialog.this).setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                EnterpriseSelectDepartmentOrPostDialog.getIndicator(EnterpriseSelectDepartmentOrPostDialog.this).setLineHeight(3);
                EnterpriseSelectDepartmentOrPostDialog.getIndicator(EnterpriseSelectDepartmentOrPostDialog.this).setColors(ContextCompat.getColor(getContext(EnterpriseSelectDepartmentOrPostDialog.this), R.color.green_500));
                return EnterpriseSelectDepartmentOrPostDialog.getIndicator(EnterpriseSelectDepartmentOrPostDialog.this);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, 1527, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class)) {
                    return (IPagerTitleView) PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, 1527, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                }
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // A title's text is the name of its path entry: the chosen child's name, or "请选择"
                // for the last entry.
                simplePagerTitleView.setText(((PathEntry) getPathItems(EnterpriseSelectDepartmentOrPostDialog.this).get(i)).getName());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(EnterpriseSelectDepartmentOrPostDialog.this), R.color.gray_2));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(EnterpriseSelectDepartmentOrPostDialog.this), R.color.gray_2));
                simplePagerTitleView.setTextSize(12);
                Drawable drawable = ContextCompat.getDrawable(getContext(EnterpriseSelectDepartmentOrPostDialog.this), R.drawable.ic_arrow_right);
                int imageSize = CommonUtils.dpToPx(getContext(EnterpriseSelectDepartmentOrPostDialog.this), 15);
                // The arrow keeps the drawable's width-to-height ratio at a height of 15 dp; a
                // square drawable, for example, gives an arrow exactly imageSize wide. The value
                // is recomputed for every title but comes out the same each time.
                setArrowWidth(EnterpriseSelectDepartmentOrPostDialog.this, drawable.getMinimumWidth() * imageSize / drawable.getMinimumHeight());
                //最后一个不加箭头
                if (i != EnterpriseSelectDepartmentOrPostDialog.getPathItems(EnterpriseSelectDepartmentOrPostDialog.this).size() - 1) {
                    // setCompoundDrawables draws the drawable at the bounds it already has, so
                    // they are set explicitly here.
                    drawable.setBounds(0, 0, getArrowWidth(EnterpriseSelectDepartmentOrPostDialog.this), imageSize);
                    simplePagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    // These 40 pixels of padding are the same figure that updateIndicatorPosition
                    // subtracts.
                    simplePagerTitleView.setCompoundDrawablePadding(40);
                }
                /**
                 * 导航项点击事件
                 */
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1529, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1529, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // i is captured for each title, so a click on title i trims the path
                            // to i and shows that level.
                            navigateTo(EnterpriseSelectDepartmentOrPostDialog.this, i);
                        }
                    }
                });
                return simplePagerTitleView;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // With only the root entry present, index 0 is also the last one, so the indicator starts
        // unshifted.
        updateIndicatorPosition(0);
        navigatorHelper = new FragmentContainerHelper(magicIndicator);
    }

    private void initPathItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1504, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1504, null, Void.TYPE);
            return;
        }
        pathItems = new ArrayList<>();
        // The root entry carries initialId so that navigateTo(0) can reload the first level when
        // nothing has been cached.
        pathItems.add(new PathEntry("请选择", this.initialId));
    }

    /**
     * 展示部门列表
     */
    private void showList(List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> departmentsBeans) {
        if (PatchProxy.isSupport(new Object[]{departmentsBeans}, this, changeQuickRedirect, false, 1511, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{departmentsBeans}, this, changeQuickRedirect, false, 1511, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A new adapter is built for every level, and onItemClick and getCheckedItem rely on the
        // adapter field holding the latest one.
        adapter = new SelectDepartmentOrPostAdapter(filterByType(departmentsBeans));
        adapter.setOnItemClickListener(this);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        bottomRecyclerView.setAdapter(adapter);
    }

    public void setSelectedName(String name) {
        // Read only by markDefaultChecked, and only for posts.
        this.selectedName = name;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1512, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1512, null, Void.TYPE);
            return;
        }
        // Releases the ButterKnife bindings; the bound views cannot be used after this.
        butterKnifeUnbinder.unbind();
        super.onDetachedFromWindow();
    }

    private void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1500, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1500, null, Void.TYPE);
            return;
        }
        if (type == TYPE_POST) {
            selectContent.setText("选择职位");
        } else {
            selectContent.setText("选择部门");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 1516, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 1516, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean bean = (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean) baseQuickAdapter.getItem(i);
        // For departments, a row with children (ifMore) descends one level and a leaf is only
        // checked. Posts are only ever checked and never descended.
        if (TYPE_DEPARTMENT == type) {
            //非叶子结点--继续查询下一级菜单
            if (bean.isIfMore()) {
                checkOnlyItem(baseQuickAdapter, i);
                // The current list is cached under the last entry's department id before
                // updatePath appends, so the cache key is the department the list belongs to. For
                // example, with the path ["请选择"] (id -1), tapping A (id 5) caches under -1, and
                // the path becomes ["A", "请选择"] with the new entry holding id 5.
                cacheDepartments(pathItems.get(pathItems.size() - 1).getDepartmentId(), adapter.getData());
                updatePath(true, new PathEntry(bean.getDepartmentName(), bean.getDepartmentId()), -1);
                adapter.notifyDataSetChanged();
                // The child request waits 100 ms, behind the check mark and breadcrumb changes
                // queued above; bean is captured so the Runnable loads that node's children.
                handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1535, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1535, null, Void.TYPE);
                        } else {
                            loadDepartments(EnterpriseSelectDepartmentOrPostDialog.this, bean.getDepartmentId());
                        }
                    }
                }, 100);
                //叶子结点--仅选中
            } else {
                checkOnlyItem(baseQuickAdapter, i);
                adapter.notifyDataSetChanged();
            }
        } else if (TYPE_POST == type) {
            checkOnlyItem(baseQuickAdapter, i);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求指定部门的下级列表
     */
    private void loadDepartments(final int departmentId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(departmentId)}, this, changeQuickRedirect, false, 1514, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(departmentId)}, this, changeQuickRedirect, false, 1514, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The URL is the department base URL followed by "choose/" and the id, and the id is also
        // sent as a parameter. The tag lets dismiss cancel the request.
        String backUrl = ApiUrls.organizationDepartmentDataUrl + "choose/" + departmentId;
        PostRequest<ChooseEnterpriseDepartmentInfoBean> request = OkGo.
                <ChooseEnterpriseDepartmentInfoBean>
                        post(backUrl)
                .tag(this)
                .params("departmentId", departmentId);
        request.execute(new CustomJsonCallBack<ChooseEnterpriseDepartmentInfoBean>(context, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(ChooseEnterpriseDepartmentInfoBean o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 1534, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 1534, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleResponse(o);
                }
            }

            public void handleResponse(ChooseEnterpriseDepartmentInfoBean alternativeDepartmentInfoBean) {
                if (PatchProxy.isSupport(new Object[]{alternativeDepartmentInfoBean}, this, changeQuickRedirect, false, 1532, new Class[]{ChooseEnterpriseDepartmentInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{alternativeDepartmentInfoBean}, this, changeQuickRedirect, false, 1532, new Class[]{ChooseEnterpriseDepartmentInfoBean.class}, Void.TYPE);
                } else if (EnterpriseSelectDepartmentOrPostDialog.this.isShowing() && pathItems.get(pathItems.size() - 1).getDepartmentId() == departmentId) {
                    // The server rows are converted to department beans, the default post is
                    // pre-checked, and the result is filtered and shown in a new adapter.
                    showList(EnterpriseSelectDepartmentOrPostDialog.this, markDefaultChecked(EnterpriseSelectDepartmentOrPostDialog.this, convertToDepartments(EnterpriseSelectDepartmentOrPostDialog.this, alternativeDepartmentInfoBean.getData())));
                }
            }

            @Override
            public void showError(String s, String s1) {
                if (PatchProxy.isSupport(new Object[]{s, s1}, this, changeQuickRedirect, false, 1533, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, s1}, this, changeQuickRedirect, false, 1533, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                CommonUtils.showToastWithIcon(EnterpriseSelectDepartmentOrPostDialog.getContext(EnterpriseSelectDepartmentOrPostDialog.this), s, Toast.LENGTH_SHORT, 2);
                // After a failed descent, the breadcrumb rolls back one level: ["A", "请选择"] trims
                // to index 0, which leaves just the root renamed "请选择". The list on screen is left
                // as it was. A failure at the root shows only the toast.
                if (getPathItems(EnterpriseSelectDepartmentOrPostDialog.this).size() > 1) {
                    updatePathOf(EnterpriseSelectDepartmentOrPostDialog.this, false, null, getPathItems(EnterpriseSelectDepartmentOrPostDialog.this).size() - 2);
                }
            }
        });
    }

    private void updatePath(boolean isAppend, PathEntry pathEntry, int index) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isAppend), pathEntry, new Integer(index)}, this, changeQuickRedirect, false, 1507, new Class[]{Boolean.TYPE, PathEntry.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isAppend), pathEntry, new Integer(index)}, this, changeQuickRedirect, false, 1507, new Class[]{Boolean.TYPE, PathEntry.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (isAppend) {
            // An entry whose id equals the last entry's id is ignored, so tapping the same node
            // again before its children arrive does not stack a duplicate level.
            if (pathItems.size() > 0 && pathEntry.getDepartmentId() == pathItems.get(pathItems.size() - 1).getDepartmentId()) {
                return;
            }
            //当前末级显示所选名称，新加的节点显示请选择
            pathItems.get(pathItems.size() - 1).setName(pathEntry.getName());
            // The last entry takes the chosen name and the new entry becomes the open "请选择" level.
            pathEntry.setName("请选择");
            pathItems.add(pathEntry);
            // The titles are rebuilt first; the new last title is then selected 15 ms later on the
            // handler's thread, with a smooth transition.
            navigatorAdapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1530, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1530, null, Void.TYPE);
                    } else {
                        getNavigatorHelper(EnterpriseSelectDepartmentOrPostDialog.this).handlePageSelected(EnterpriseSelectDepartmentOrPostDialog.getPathItems(EnterpriseSelectDepartmentOrPostDialog.this).size() - 1, true);
                    }
                }
            }, 15);
        } else {
            // Entries above index are removed from the end downward. The loop stops before 0, so
            // the root is never removed, and index 0 leaves only the root.
            for (int i = pathItems.size() - 1; i > 0; i--) {
                if (i > index) {
                    pathItems.remove(i);
                }
            }
            //更新到具体的请选择
            pathItems.get(pathItems.size() - 1).setName("请选择");
            // The titles are rebuilt from the trimmed path before the delayed selection of index
            // runs.
            navigatorAdapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1531, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1531, null, Void.TYPE);
                    } else {
                        getNavigatorHelper(EnterpriseSelectDepartmentOrPostDialog.this).handlePageSelected(index, true);
                    }
                }
            }, 15);
        }
    }

    private void cacheDepartments(int departmentId, List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> departmentsBeans) {
        if (PatchProxy.isSupport(new Object[]{new Integer(departmentId), departmentsBeans}, this, changeQuickRedirect, false, 1502, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(departmentId), departmentsBeans}, this, changeQuickRedirect, false, 1502, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if (departmentsCache == null) {
            departmentsCache = new Hashtable<>();
        }
        // A later put for the same department replaces the earlier list.
        departmentsCache.put(departmentId, departmentsBeans);
    }

    /**
     * 把{@link ChooseEnterpriseDepartmentInfoBean.DataBean}转换为{@link EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean}。
     */
    private List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> convertToDepartments(List<ChooseEnterpriseDepartmentInfoBean.DataBean> originalDepartments) {
        if (PatchProxy.isSupport(new Object[]{originalDepartments}, this, changeQuickRedirect, false, 1513, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{originalDepartments}, this, changeQuickRedirect, false, 1513, new Class[]{List.class}, List.class);
        }
        List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> resultDepartments = new ArrayList<>();
        // Only the four fields shown are copied; the checked flag is not set here, and is left for
        // markDefaultChecked or a tap to set.
        for (ChooseEnterpriseDepartmentInfoBean.DataBean entry : originalDepartments) {
            EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean singleDepartment = new EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean();
            singleDepartment.setIfMore(entry.isIfMore());
            singleDepartment.setIfPosition(entry.isIfPosition());
            singleDepartment.setDepartmentId(entry.getDepartmentId());
            singleDepartment.setDepartmentName(entry.getDepartmentName());
            resultDepartments.add(singleDepartment);
        }

        return resultDepartments;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1519, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1519, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        //处理返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back steps up one breadcrumb level while there is more than the root, and otherwise
            // closes the dialog; the key is always consumed. For example, ["A", "B", "请选择"] goes
            // to index 1, which leaves ["A", "请选择"].
            if (pathItems.size() > 1) {
                navigateTo(pathItems.size() - 2);
            } else {
                this.dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.select_cancel, R.id.select_ok})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1508, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1508, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.select_cancel:
                this.dismiss();
                break;
            case R.id.select_ok:
                //非空判断
                if (listener != null) {
                    EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean bean = getCheckedItem();
                    // With no row checked, the department type shows a warning and stays open,
                    // while the post type reports an empty name and id -1 and then closes.
                    if (bean == null) {
                        if (TYPE_DEPARTMENT == type) {
                            CommonUtils.showToastWithIcon(context, "请选择部门", Toast.LENGTH_SHORT, 1);
                        } else {
                            listener.onSelected("", -1, this.type);
                            this.dismiss();
                        }
                    } else {
                        // Reports the checked row's name and id together with the dialog's type,
                        // then closes.
                        listener.onSelected(bean.getDepartmentName(), bean.getDepartmentId(), this.type);
                        this.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * 表示导航栏的每一个项目
     */
    class PathEntry {
        /**
         * Patch redirect that PatchProxy reads for this nested class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Department whose children are listed at this breadcrumb level; navigateTo reloads with
         * it when the level is not cached.
         */
        private int departmentId;
        /**
         * Breadcrumb text: the chosen child's name, or "请选择" while this is the open last level.
         */
        private String name;

        PathEntry(String name, int id) {
            this.name = name;
            this.departmentId = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public int getDepartmentId() {
            return departmentId;
        }
    }

    public interface SelectionListener {
        /**
         * Receives the confirmed name, id and type; the id is -1 only when a post dialog is
         * confirmed with nothing checked.
         */
        void onSelected(String selectName, int selectId, int type);
    }
}
