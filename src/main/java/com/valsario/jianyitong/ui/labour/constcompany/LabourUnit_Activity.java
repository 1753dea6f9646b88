/*
 * Shows the labour units of one project in a list. onCreate reads the project id and name from the
 * intent, sets up the title bar and loads the list. onResume loads it again unless skipNextReload
 * is set, so on first launch both run and two requests go out. Each load posts projectId, and when
 * the response arrives it attaches a new adapter and gives it the returned units. The title's add
 * button opens AddLabourUnit_Activity with the same project. The reload on return from that screen
 * is what shows the added unit.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.labour.LabourUnit_Adapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.LabourlUnitBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class LabourUnit_Activity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.controlbu_titleView)
    TitleViewFormSearch controlbu_titleView;

    @BindView(R.id.labour_list)
    RecyclerView labour_list;
    /**
     * Replaced by a new instance on every load, so the list shown is always the one built by the
     * latest response.
     */
    private LabourUnit_Adapter adapter;
    private String projectName;
    /**
     * The initializer is overwritten in onCreate by the "projectid" extra, or by -1 when that
     * extra is absent.
     */
    private int projectId = 302;
    /**
     * When true, the next onResume skips its reload once and resets the flag.
     */
    private boolean skipNextReload = false;

    /**
     * These static readers return the fields of the given instance and are used by the anonymous
     * callbacks below.
     */
    public static LabourUnit_Adapter getAdapter(LabourUnit_Activity activity) {
        return activity.adapter;
    }

    public static String getProjectName(LabourUnit_Activity activity) {
        return activity.projectName;
    }

    public static int getProjectId(LabourUnit_Activity activity) {
        return activity.projectId;
    }


    private void loadLabourUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13555, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13555, null, Void.TYPE);
            return;
        }
        // The layout manager is reset on each load, but the new adapter is attached only when data
        // arrives, so until then the list keeps the previous adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        labour_list.setLayoutManager(linearLayoutManager);
        // The adapter receives the project name and id as they stand at load time.
        adapter = new LabourUnit_Adapter(this, this.projectName, this.projectId);
        PostRequest<LabourlUnitBean> post = OkGo.post(ApiUrls.laborCompaniesUrl);
        post.tag(this);
        post.params("projectId", this.projectId);
        post.execute(new CustomJsonCallBack<LabourlUnitBean>(this) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13558, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13558, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                LabourUnit_Activity.this.showShortToast(msg);
            }

            @Override
            public void onDataReceived(LabourlUnitBean bean) {
                  if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13559, new Class[]{Object.class}, Void.TYPE)) {
                      PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13559, new Class[]{Object.class}, Void.TYPE);
                      return;
                  }
                 showLabourUnits(bean);
            }

            public void showLabourUnits(LabourlUnitBean data) {
                     if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13557, new Class[]{LabourlUnitBean.class}, Void.TYPE)) {
                         PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13557, new Class[]{LabourlUnitBean.class}, Void.TYPE);
                         return;
                     }
                     // The adapter is attached before setLabourUnits gets the list from
                     // data.getData().
                     labour_list.setAdapter(getAdapter(LabourUnit_Activity.this));
                     getAdapter(LabourUnit_Activity.this).setLabourUnits(data.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13553, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13553, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_labour_unit);
        ButterKnife.bind(this);
        projectId = getIntent().getIntExtra("projectid", -1);
        projectName = getIntent().getStringExtra("projectname");
        // The title bar is set up before the first load so its buttons are active while the
        // request is pending.
        initTitleBar();
        loadLabourUnits();
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13556, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13556, null, Void.TYPE);
            return;
        }

        // Only the left and second right buttons act: the left closes the screen and the second
        // right opens the add screen.
        controlbu_titleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.icon_add, "劳务单位", "添加", new TitleViewFormSearch.TitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void clickLeft(View paramAnonymousView) {
                if (PatchProxy.isSupport(new Object[]{paramAnonymousView}, this, changeQuickRedirect, false, 13560, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{paramAnonymousView}, this, changeQuickRedirect, false, 13560, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                LabourUnit_Activity.this.finish();
            }

            @Override
            public void clickRight1(View paramAnonymousView) {

            }

            @Override
            public void clickRight2(View paramAnonymousView) {
                if (PatchProxy.isSupport(new Object[]{paramAnonymousView}, this, changeQuickRedirect, false, 13561, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{paramAnonymousView}, this, changeQuickRedirect, false, 13561, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The project name and id are passed on so the add screen can show the name and
                // submit the id. It is started without a result, so refreshing relies on onResume
                // here.
                Intent intent = new Intent(LabourUnit_Activity.this, AddLabourUnit_Activity.class);
                intent.putExtra("projectname", LabourUnit_Activity.getProjectName(LabourUnit_Activity.this));
                intent.putExtra("projectid", LabourUnit_Activity.getProjectId(LabourUnit_Activity.this));
                LabourUnit_Activity.this.startActivity(intent);
            }

        });
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13554, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13554, null, Void.TYPE);
            return;
        }
        super.onResume();
        // Because onResume runs after onCreate and after returning from AddLabourUnit_Activity,
        // each return triggers a fresh load unless the flag was set.
        if (!this.skipNextReload) {
            loadLabourUnits();
        } else {
            this.skipNextReload = false;
        }
    }
}
