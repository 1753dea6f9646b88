/*
 * Shows the project-experience list for the user id passed in the launching Intent, fetches it
 * from the server and lets items be deleted. Setup runs in onCreate as findViews, then
 * setListeners, then initData, which reads the "flags" and "userId" extras, builds the adapter and
 * requests the list. onResume requests it again, so the list is reloaded every time the screen
 * comes back to the foreground. A loaded CustomProjectBean is kept in projectBean and handed to
 * the adapter, and the adapter's selection callback turns a list position into a server delete
 * through deleteProject. Every method first asks PatchProxy whether a redirect is registered in
 * changeQuickRedirect; if one is, the call goes there and the method's own body is skipped.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ProjectExperienceAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomProjectBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.SwipeListView;
import com.valsario.jianyitong.view.TitleView;

public class ProjectExperienceActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private LinearLayout addButton;
    /**
     * Holds the last response from loadProject and is overwritten on every load, even with null;
     * the delete callback reads it to turn a list position into a project id.
     */
    private CustomProjectBean projectBean;
    private SwipeListView listView;
    private ProjectExperienceAdapter adapter;

    private int mode; // 1 时显示“添加”入口
    /**
     * -1 means no user: loadProject sends no request for it, so a launch without a "userId" extra
     * leaves the list empty.
     */
    private int userId = -1;
    /**
     * Request code that onClick passes to startActivityForResult.
     */
    private static final int REQUEST_CODE_ADD_PROJECT = 10;
    /**
     * Only the list request passes this view to CustomJsonCallBack; the delete request's callback
     * is built without it.
     */
    private View loadErrorView;

    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15832, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15832, null, Void.TYPE);
            return;
        }
        // Views must be bound before setListeners and initData run, because both use addButton,
        // titleView and listView.
        this.titleView = findViewById(R.id.projectex_titleView);
        this.addButton = findViewById(R.id.projectex_add);
        this.listView = findViewById(R.id.swipelistview);
        this.loadErrorView = findViewById(R.id.loadErrorView);
    }

    private void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15833, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15833, null, Void.TYPE);
        } else {
            this.addButton.setOnClickListener(this);
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15834, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15834, null, Void.TYPE);
            return;
        }
        // The activity itself is passed as the click listener, and onClick handles left_view by
        // finishing.
        this.titleView.setTitleWithLeftIcon("项目经历", R.drawable.ic_back, this);
        // If the "flags" extra is missing, mode defaults to 1, which adds the "添加" right text; any
        // other value deactivates the list view instead. The adapter also receives mode.
        this.mode = getIntent().getIntExtra("flags", 1);
        int intExtra = getIntent().getIntExtra("userId", -1);
        this.userId = intExtra;
        // Both branches request the list for the same user id. They differ only in the title's
        // right text and in whether the list view stays activated.
        if (this.mode == 1) {
            loadProject(intExtra);
            this.titleView.setRightText("添加", this);
        } else {
            this.listView.setActivated(false);
            loadProject(this.userId);
        }
        // The callback receives a list position i, looks up the project at that position in
        // projectBean's list and passes that project's server id to deleteProject. It therefore
        // depends on projectBean holding the same list the adapter shows.
        this.adapter = new ProjectExperienceAdapter(this, this.mode, new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int i) {
                if (PatchProxy.isSupport(new Object[] {Integer.valueOf(i)}, this, changeQuickRedirect, false, 15840, new Class[] {int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[] {Integer.valueOf(i)}, this, changeQuickRedirect, false, 15840, new Class[] {int.class}, Void.TYPE);
                    return;
                }
                deleteProject(i, ProjectExperienceActivity.this.projectBean.getProjectList().get(i).getId());
            }
        }, this.listView);
        this.listView.setAdapter(this.adapter);

        // A third request for the same user follows the one in the mode branch, and onResume,
        // which runs after onCreate, sends another. Each response replaces projectBean and the
        // adapter's data.
        loadProject(userId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15831, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15831, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters: the layout must be set before findViews, setListeners needs the bound
        // views, and initData needs titleView and listView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.projectexperience_activity_layout);
        findViews();
        setListeners();
        initData();
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15836, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15836, null, Void.TYPE);
            return;
        }
        super.onResume();
        // The list reloads on every return to the foreground, including after AddProjectActivity
        // closes; onActivityResult does nothing beyond the superclass call.
        loadProject(this.userId);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15835, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15835, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        // The projectex_add button and the title's right_view both open AddProjectActivity with
        // "type" 1 and request code 10; any other id is ignored.
        if (id == R.id.left_view) {
            finish();
        } else if (id != R.id.projectex_add) {
            if (id == R.id.right_view) {
                Intent intent = new Intent(this, AddProjectActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_CODE_ADD_PROJECT);
            }
        } else {
            Intent intent = new Intent(this, AddProjectActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, REQUEST_CODE_ADD_PROJECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, 15839, new Class[] {int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, 15839, new Class[] {int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Sends a GET to customProjectPrefixUrlC with the id appended, so id 42 adds "42" to the path.
     * With -1 nothing is sent and the current list stays as it is. The request is tagged with the
     * activity.
     */
    public void loadProject(int userId) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(userId)}, this, changeQuickRedirect, false, 15837, new Class[] {int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {Integer.valueOf(userId)}, this, changeQuickRedirect, false, 15837, new Class[] {int.class}, Void.TYPE);
        } else if (userId != -1) {
            ((GetRequest) OkGo.<CustomProjectBean>get(ApiUrls.customProjectPrefixUrlC + userId).tag(this)).execute(new CustomJsonCallBack<CustomProjectBean>(this, loadErrorView) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReloadClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15841, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15841, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // A reload tap repeats the request for the same userId this call captured.
                    super.onReloadClick(view);
                    loadProject(userId);
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15843, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15843, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    // Only the first message string is shown; the second is ignored.
                    ProjectExperienceActivity.this.showCenterToast(msg);
                }

                @Override
                public void onDataReceived(CustomProjectBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15844, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15844, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    onProjectLoaded(data);
                }

                public void onProjectLoaded(CustomProjectBean customProjectBean) {
                    if (PatchProxy.isSupport(new Object[] {customProjectBean}, this, changeQuickRedirect, false, 15842, new Class[] {CustomProjectBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[] {customProjectBean}, this, changeQuickRedirect, false, 15842, new Class[] {CustomProjectBean.class}, Void.TYPE);
                        return;
                    }
                    // The field is assigned before the null check. A null response therefore
                    // clears projectBean while the adapter keeps showing the list it already has.
                    ProjectExperienceActivity.this.projectBean = customProjectBean;
                    if (ProjectExperienceActivity.this.projectBean != null) {
                        ProjectExperienceActivity.this.adapter.setProjectBean(projectBean);
                    }
                }
            });
        }
    }

    /**
     * i is the adapter position to remove on success, and id is the server id placed in the path
     * customProjectPrefixUrlB + id + "/delete". The request is a GET. After success the list is
     * not reloaded; only the item at position i is removed.
     */
    public void deleteProject(final int i, int id) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(i), Integer.valueOf(id)}, this, changeQuickRedirect, false, 15838, new Class[] {int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {Integer.valueOf(i), Integer.valueOf(id)}, this, changeQuickRedirect, false, 15838, new Class[] {int.class, int.class}, Void.TYPE);
            return;
        }
        ((GetRequest) OkGo.<BaseResultModel>get(ApiUrls.customProjectPrefixUrlB + id + "/delete").tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onDeleteSuccess(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 15845, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 15845, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Removes the item at the position captured when the delete started, then
                // broadcasts the "com.zjyt.jyt.refresh_AddProject_list" action to receivers
                // registered for it.
                adapter.removeItem(i);
                Intent intent = new Intent();
                intent.setAction("com.zjyt.jyt.refresh_AddProject_list");
                sendBroadcast(intent);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15846, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15846, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onDeleteSuccess(data);
            }

            @Override
            public void showError(String msg, String code) {
                ProjectExperienceActivity.this.showCenterToast(msg);
            }
        });
    }
}
