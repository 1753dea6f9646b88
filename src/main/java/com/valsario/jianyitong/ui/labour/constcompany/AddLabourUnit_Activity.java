/*
 * Screen that adds a company as a labour unit to one project. onCreate reads the project id and
 * name from the launching intent and binds the views. It then fills the title and wires the
 * clicks. Tapping the company row opens Search_Activity for a result. A result with resultCode 200
 * fills companyId and the shown company name. The submit button posts projectId and companyId to
 * the add-companies URL, finishes the screen on success, and shows the server message as a toast
 * on error.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.LabourlUnitBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * Implements View.OnClickListener so that one onClick method serves the company row, the submit
 * button and the title's back view.
 */
public class AddLabourUnit_Activity extends BaseFragmentActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.labour_name)
    TextView labour_name;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.labour_activty)
    LinearLayout labour_activty;
    @BindView(R.id.project_name)
    TextView project_name;
    @BindView(R.id.root_labour_layout)
    LinearLayout root_labour_layout;
    @BindView(R.id.onclick_btn)
    Button onclick_btn;


    /**
     * Set from the "projectid" extra; -1 means the extra was absent, and submitLabourUnit refuses
     * to send in that case.
     */
    private int projectId;
    /**
     * Stays 0 until onActivityResult accepts a search result; it becomes -1 if that result lacks
     * "companyid".
     */
    private int companyId;
    private String projectName;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult; it is
     * distinct from the parameter of the same name there.
     */
    private int requestCode = 1;

    @Override
    protected void onCreate(Bundle paramBundle) {
        if (PatchProxy.isSupport(new Object[]{paramBundle}, this, changeQuickRedirect, false, 13544, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{paramBundle}, this, changeQuickRedirect, false, 13544, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_add_labour_unit_);
        // Must run right after setContentView and before initViews and bindClickListeners, since
        // those use the @BindView fields.
        ButterKnife.bind(this);
        this.projectId = getIntent().getIntExtra("projectid", -1);
        this.projectName = getIntent().getStringExtra("projectname");
        onclick_btn.setSelected(true);
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
          if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13545, null, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13545, null, Void.TYPE);
              return;
          }
          labour_activty.setOnClickListener(this);
          onclick_btn.setOnClickListener(this);
    }

    private void initViews() {
          if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13546, null, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13546, null, Void.TYPE);
              return;
          }
          // This activity is passed as the title's click listener, so a tap on the back view
          // reaches onClick and its R.id.left_view case finishes the screen.
          controlbu_titleView.setTitleWithLeftIcon("添加劳务单位", R.drawable.ic_back, this);
          // projectName is null when the intent had no "projectname" extra.
          project_name.setText(this.projectName);
    }

    public void submitLabourUnit() {
          if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13548, null, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13548, null, Void.TYPE);
              return;
          }
          // No company is chosen until the search screen hands one back.
          if (this.companyId <= 0) {
              showShortToast("请选择公司");
              return;
          } else {
              PostRequest<LabourlUnitBean> post = OkGo.post(ApiUrls.laborAddCompaniesUrl);
              // Tagging with this activity lets OkGo cancel the request by that tag.
              post.tag(this);
              // The empty boolean array leaves OkGo's replace flag at its default for each
              // parameter.
              post.params("projectId", projectId);
              post.params("companies", companyId);
              // CustomJsonCallBack calls showError on failure and onDataReceived with the parsed
              // body on success; both run against this activity.
              post.execute(new CustomJsonCallBack<LabourlUnitBean>(this) {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override
                  public void showError(String msg, String code) {
                      if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13551, new Class[]{String.class, String.class}, Void.TYPE)) {
                          PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13551, new Class[]{String.class, String.class}, Void.TYPE);
                          return;
                      }
                      AddLabourUnit_Activity.this.showShortToast(msg);
                  }

                  @Override
                  public void onDataReceived(LabourlUnitBean data) {
                      if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13552, new Class[]{Object.class}, Void.TYPE)) {
                          PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13552, new Class[]{Object.class}, Void.TYPE);
                          return;
                      }
                      // The parsed bean is passed on, but onUnitSaved only closes the screen and
                      // does not read it.
                      onUnitSaved(data);
                  }

                  public void onUnitSaved(LabourlUnitBean bean) {
                      if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13550, new Class[]{LabourlUnitBean.class}, Void.TYPE)) {
                          PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13550, new Class[]{LabourlUnitBean.class}, Void.TYPE);
                          return;
                      }
                      // Closing returns to LabourUnit_Activity, which started this screen; its
                      // onResume reloads the list, so the new unit appears there.
                      AddLabourUnit_Activity.this.finish();
                  }
              });
              return;
          }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 13549, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 13549, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when all three hold: resultCode exactly 200 (not
        // Activity.RESULT_OK), the request code 1 from this screen, and a non-null intent. Any
        // other return leaves companyId and the company name unchanged.
        if (resultCode == 200 && requestCode == this.requestCode && data != null) {
            CharSequence companyName = data.getStringExtra("companyname");
            this.companyId = data.getIntExtra("companyid", -1);
            company_name.setText(companyName);
        }
    }

    @Override
    public void onClick(View paramView) {
            if (PatchProxy.isSupport(new Object[]{paramView}, this, changeQuickRedirect, false, 13547, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{paramView}, this, changeQuickRedirect, false, 13547, new Class[]{View.class}, Void.TYPE);
                return;
            }
            switch (paramView.getId()){
                case R.id.labour_activty:{
                    Intent intent = new Intent(this, Search_Activity.class);
                    intent.putExtra("type_name", "搜索公司单位名称");
                    intent.putExtra("IsshowHistory", "HindHistory");
                    // The search screen is launched with the hint text and history flag as extras,
                    // and its answer comes back through onActivityResult with requestCode 1.
                    startActivityForResult(intent, this.requestCode);
                }
                break;

                // left_view is not wired in bindClickListeners; clicks on it come from the title
                // view, which got this activity as its listener in initViews.
                case R.id.left_view:{
                   finish();
                }
                break;

                case R.id.onclick_btn:{
                    submitLabourUnit();
                }
                break;
            }
    }
}
