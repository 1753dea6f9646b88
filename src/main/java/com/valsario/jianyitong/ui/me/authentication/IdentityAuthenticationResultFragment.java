/*
 * Shows the outcome of an identity check inside IdentityAuthenticationActivity's frame. The
 * activity calls setData before attaching the fragment. onCreateView inflates the layout and hides
 * the content block, and onActivityCreated fills it from the stored data according to
 * certificationStatus. Passed statuses show the name and a masked card number, while expired and
 * failed statuses show a hint and an action button. Clicks open the detail page or relaunch the
 * activity, passing recordId so that a renewed check refers to the existing record.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.UserOcrBean;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

public class IdentityAuthenticationResultFragment extends BaseFragmentV4 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIcNumber)
    TextView tvIcNumber;
    @BindView(R.id.lly)
    LinearLayout lly;
    @BindView(R.id.llyPass)
    LinearLayout llyPass;
    @BindView(R.id.tvNoPassCause)
    TextView tvNoPassCause;
    @BindView(R.id.llyNoPass)
    LinearLayout llyNoPass;
    @BindView(R.id.tvLookDetail)
    TextView tvLookDetail;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Set by setData and read in onActivityCreated, so setData has to run before the fragment
     * reaches onActivityCreated.
     */
    private UserOcrBean.DataBean userOcrData;
    Unbinder unbinder;
    private int certificationStatus;//状态值：0:未认证; 1:申请认证; 2:已认证; 3:已过期; 4:认证失败; 5:已认证;
    /**
     * Id of the displayed record, copied in bindData and sent as identityId when the button
     * restarts authentication.
     */
    private int recordId;

    public void setData(UserOcrBean.DataBean dataBean) {
        if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 15927, new Class[]{UserOcrBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 15927, new Class[]{UserOcrBean.DataBean.class}, Void.TYPE);
            return;
        }
        userOcrData = dataBean;
        // The status is kept in its own field because both bindData and the click handler switch
        // on it.
        certificationStatus = dataBean.getCertificationStatus();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15926, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15926, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        bindData(userOcrData);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15925, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15925, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout is inflated without a parent. lly is hidden here and made visible at the end
        // of bindData, so the block appears only after its fields are set.
        View view = inflater.inflate(R.layout.layout_identity_authentication_result, null);
        unbinder = ButterKnife.bind(this, view);
        lly.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15929, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15929, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Releases the view bindings created in onCreateView; userOcrData and certificationStatus
        // are kept.
        unbinder.unbind();
    }

    private void bindData(UserOcrBean.DataBean userOcrData) {
        if (PatchProxy.isSupport(new Object[]{userOcrData}, this, changeQuickRedirect, false, 15928, new Class[]{UserOcrBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userOcrData}, this, changeQuickRedirect, false, 15928, new Class[]{UserOcrBean.DataBean.class}, Void.TYPE);
            return;
        }
        // Statuses 2 and 5 both count as passed. Status 3 keeps the full number and adds an update
        // prompt, and 4 switches to the failure block with the server remark. Status 1 and unknown
        // values change no field, but lly is still revealed below.
        switch (certificationStatus) {
            case 2:
            case 5:
                llyNoPass.setVisibility(View.GONE);
                llyPass.setVisibility(View.VISIBLE);
                tvName.setText(userOcrData.getIdentityName());
                btn.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                String identityCard = userOcrData.getIdentityCard();
                // 证件号只显示前3位和后3位
                StringBuilder idBuilder = new StringBuilder();
                // A number that is null, empty or at most 6 characters long leaves idBuilder
                // empty, so the number line shows blank.
                if (!StringUtil.isEmpty(identityCard) && identityCard.length() > 6)
                    for (int i = 0; i < identityCard.length(); i++) {
                        // A character is starred unless it is among the first 3 or the last 3. For
                        // an 18-character number, indices 0 to 2 and 15 to 17 stay and the 12
                        // between become asterisks; for length 7 only index 3 is starred.
                        if (i >= 3 && identityCard.length() - i >= 4)
                            idBuilder.append("*");
                        else idBuilder.append(identityCard.charAt(i));
                    }
                tvIcNumber.setText(idBuilder.toString());
                break;
            // Expired: the name and the unmasked number are shown, and the update button and hint
            // are made visible.
            case 3:
                llyNoPass.setVisibility(View.GONE);
                llyPass.setVisibility(View.VISIBLE);
                tvName.setText(userOcrData.getIdentityName());
                tvIcNumber.setText(userOcrData.getIdentityCard());
                btn.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("您的证件已到期请更新。");
                btn.setText("更新证件");
                break;
            // Failed: btn and tvHint only receive new text here, and their visibility is left as
            // it was.
            case 4:
                llyNoPass.setVisibility(View.VISIBLE);
                llyPass.setVisibility(View.GONE);
                tvNoPassCause.setText(userOcrData.getRemark());
                tvHint.setText("请尽快完成实名认证");
                btn.setText("去认证");
                break;
            case 1://提交认证
            default:
        }
        // Copied for every status, so the button can refer to the record whichever branch ran.
        recordId = userOcrData.getId();
        lly.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvLookDetail, R.id.btn})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15930, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15930, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            // Always opens the detail page with type 3, whatever certificationStatus is.
            case R.id.tvLookDetail://查看详情
                Intent intent = new Intent(getContext(), IdentityAuthenticationDetailActivity.class);
                intent.putExtra("type", 3);//审核通过跳转
                startActivity(intent);
                break;
            case R.id.btn:
                // Statuses 3 and 4 relaunch with type 10 and the record id. The activity treats
                // this as a direct jump to the form page without a server query.
                if (certificationStatus == 3 || certificationStatus == 4) {//重新认证
                    Intent authenticateIntent = new Intent(getContext(), IdentityAuthenticationActivity.class);
                    authenticateIntent.putExtra("type", 10);
                    authenticateIntent.putExtra("identityId", recordId);
                    startActivity(authenticateIntent);
                } else
                    startActivity(new Intent(getContext(), IdentityAuthenticationActivity.class));//跳转到个人实名认证
                break;
        }
    }

    /**
     * Empty; the fragment's content comes only from setData and onActivityCreated.
     */
    @Override
    protected void lazyLoad() {

    }


}
