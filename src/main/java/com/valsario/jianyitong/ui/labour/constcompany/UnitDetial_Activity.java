/*
 * Shows the detail screen for one company within one project. It reads the company and project ids
 * and names from the launching Intent, fills the two header TextViews, and posts both ids to
 * ApiUrls.laborCompanyDetailUrl. The response's data list replaces the contents of unitTitles, the
 * list the RecyclerView's UnitDetial_Adapter was built with, and the adapter is told to redraw.
 * onCreate fixes the order: bind views, read extras, build the list and adapter, then request,
 * because the response handler needs the adapter. requestAndFinish posts the same ids to
 * ApiUrls.laborDeleteUrl and closes the screen once a result arrives, and a left_view click also
 * closes it.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.labour.UnitDetial_Adapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UnitdetialBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class UnitDetial_Activity extends BaseFragmentActivity implements View.OnClickListener{
    /**
     * Robust patch hook shared by every method below: each first asks PatchProxy.isSupport whether
     * a patch covers it, and if so forwards the call through accessDispatchVoid and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.projectname_tv)
    TextView projectname_tv;
    @BindView(R.id.company_tv)
    TextView company_tv;
    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;


    private String projectName;
    private String companyName;
    /**
     * Both ids come from the Intent extras "companyid" and "projectid" and fall back to -1 when an
     * extra is absent; they are sent unchanged as request parameters, so a missing extra reaches
     * the server as -1.
     */
    private int companyId;
    private int projectId;
    @BindView(R.id.labour_name)
    TextView labour_name;
    @BindView(R.id.labour_activty)
    LinearLayout labour_activty;
    private boolean hasData;

    /**
     * Created once and only ever cleared and refilled, never reassigned, so the same object passed
     * to UnitDetial_Adapter in initViews is the one that receives new rows.
     */
    private List<UnitdetialBean.UnitdetialTitle> unitTitles = new ArrayList<>();
    /**
     * Assigned in initViews and null until then, which is why requestUnitDetail must not run
     * before initViews.
     */
    private UnitDetial_Adapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13658, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13658, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_detial_);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout, and precede initViews, which writes to them.
        ButterKnife.bind(this);

        companyId = getIntent().getIntExtra("companyid",-1);
        projectId = getIntent().getIntExtra("projectid",-1);
        projectName = getIntent().getStringExtra("projectname");
        companyName = getIntent().getStringExtra("companyname");

        // initViews runs before the request so that adapter is already non-null when refreshUnits
        // calls notifyDataSetChanged.
        initViews();

        requestUnitDetail();
    }

    private void requestUnitDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13659, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13659, null, Void.TYPE);
            return;
        }
        // Tagging the request with this activity lets OkGo cancel it by that tag; the parsed
        // response or error arrives in the CustomJsonCallBack below.
        OkGo.<UnitdetialBean>post(ApiUrls.laborCompanyDetailUrl)
                .tag(this)
                .params("projectId",projectId)
                .params("companyId",companyId)
                .execute(new CustomJsonCallBack<UnitdetialBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String content, String contenturl) {
                        if (PatchProxy.isSupport(new Object[]{content, contenturl}, this, changeQuickRedirect, false, 13664, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{content, contenturl}, this, changeQuickRedirect, false, 13664, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Only the message text is shown, as a short toast; contenturl is not
                            // used here and the list keeps its previous rows.
                            UnitDetial_Activity.this.showShortToast(content);
                        }
                    }

                    @Override
                    public void onDataReceived(UnitdetialBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13665, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13665, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // The callback hands over a plain Object; it is cast to UnitdetialBean, so
                        // a response of any other type throws ClassCastException at this point.
                        refreshUnits(bean);
                    }

                    public void refreshUnits(UnitdetialBean unitdetialBean) {
                        if (PatchProxy.isSupport(new Object[]{unitdetialBean}, this, changeQuickRedirect, false, 13663, new Class[]{UnitdetialBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{unitdetialBean}, this, changeQuickRedirect, false, 13663, new Class[]{UnitdetialBean.class}, Void.TYPE);
                            return;
                        }
                        // Clearing before addAll makes each response replace the rows instead of
                        // appending, so a repeated request doesn't duplicate entries; addAll
                        // requires getData() to be non-null.
                        unitTitles.clear();
                        unitTitles.addAll(unitdetialBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13660, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13660, null, Void.TYPE);
            return;
        }
        controlbu_titleView.setTitleWithLeftIconAndRightText("单位详情", R.drawable.ic_back, "删除", this, this);
        LinearLayoutManager l = new LinearLayoutManager(this);

        recyclerview_list.setLayoutManager(l);

        adapter = new UnitDetial_Adapter(unitTitles);
        recyclerview_list.setAdapter(adapter);
        projectname_tv.setText(projectName);
        company_tv.setText(companyName);
        recyclerview_list.setNestedScrollingEnabled(false);
    }

    /**
     * Posts the same project and company ids to ApiUrls.laborDeleteUrl; any received result closes
     * the activity, while an error only shows a toast and leaves the screen open.
     */
    public void requestAndFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13662, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13662, null, Void.TYPE);
            return;
        }
        OkGo.<BaseResultModel>post(ApiUrls.laborDeleteUrl)
                .tag(this)
                .params("projectId", projectId)
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String content, String contenturl) {
                        if (PatchProxy.isSupport(new Object[]{content, contenturl}, this, changeQuickRedirect, false, 13667, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{content, contenturl}, this, changeQuickRedirect, false, 13667, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            UnitDetial_Activity.this.showShortToast(content);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13668, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13668, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleRequestDone(bean);
                    }

                    public void handleRequestDone(BaseResultModel baseResultModel) {
                        if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 13666, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 13666, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // The BaseResultModel's content is not inspected here, so every result
                        // delivered to onDataReceived ends the activity.
                        UnitDetial_Activity.this.finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13661, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13661, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The title's right text removes the unit from the project.
        if (v.getId() == R.id.left_view) {
            finish();
        } else if (v.getId() == R.id.right_view) {
            requestAndFinish();
        }
    }


}
