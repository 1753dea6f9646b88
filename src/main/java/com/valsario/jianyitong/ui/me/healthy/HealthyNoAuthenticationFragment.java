/*
 * Shows why the health section is not open to a user yet, based on their real-name authentication
 * status, and offers a way to start or redo authentication. The host sets authStatus and, for
 * rejections, failReasonText before the view is built; onActivityCreated reads them to fill the
 * hint, the button text and the reason line. Pressing the button either opens
 * IdentityAuthenticationActivity directly and finishes the host, or, after a rejection, first
 * fetches the user's stored OCR identity record and opens that activity with the record's id.
 * Network callbacks check the viewDestroyed flag so they do no UI work after the view is gone.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.UserOcrBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.me.authentication.IdentityAuthenticationActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

public class HealthyNoAuthenticationFragment extends BaseFragmentV4 {

    public static ChangeQuickRedirect changeQuickRedirect;
    Unbinder unbinder;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tvStatusHint)
    TextView tvStatusHint;
    @BindView(R.id.fail_reason)
    TextView failReason;
    @BindView(R.id.to_authentication)
    Button toAuthentication;

    /**
     * Status codes handled in onActivityCreated: 0 not yet authenticated, 1 under review, 4
     * rejected; any other value leaves the layout's default text in place.
     */
    private int authStatus;
    private String failReasonText;
    /**
     * Set to true in onDestroyView and reset in onCreateView; network callbacks read it through
     * isViewDestroyed to skip UI work after that point.
     */
    private boolean viewDestroyed;

    /**
     * A static accessor so the anonymous network callback can read the private flag of the outer
     * fragment instance.
     */
    public static boolean isViewDestroyed(HealthyNoAuthenticationFragment fragment) {
        return fragment.viewDestroyed;
    }

    /**
     * Must be called before onActivityCreated runs, because the status is only read there and in
     * onViewClicked.
     */
    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Only shown when authStatus is 4; for other statuses the reason view stays in its layout
     * default state.
     */
    public void setFailReasonText(String failReasonText) {
        this.failReasonText = failReasonText;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16121, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16121, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.fragment_healthy_no_authentivation, null);
        // Binds the @BindView fields and the @OnClick handler to the inflated view; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        viewDestroyed = false;
        return view;
    }

    /**
     * Nothing is deferred here; all screen setup happens in onActivityCreated.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16122, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16122, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            // Marks the button as selected so its selected-state appearance is used from the
            // start.
            toAuthentication.setSelected(true);
            mTitleView.setTitleWithLeftIcon("健康信息", R.drawable.ic_back_blank, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16126, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16126, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The back icon closes the whole host activity, not just this fragment.
                        getActivity().finish();
                    }

                }
            });
            // Example: with authStatus 4 and the reason "photo unclear", the hint reads that
            // authentication failed, the button reads "重新认证", and the reason line becomes visible
            // showing "photo unclear".
            if (authStatus == 0) {
                tvStatusHint.setText("你还未实名认证");
                toAuthentication.setText("去认证");
            } else if (authStatus == 1) {
                tvStatusHint.setText("实名认证审核中...");
                // While authentication is under review the button is hidden, so onViewClicked
                // cannot be triggered for status 1.
                toAuthentication.setVisibility(View.GONE);
            } else if (authStatus == 4) {
                tvStatusHint.setText("实名认证未通过");
                toAuthentication.setText("重新认证");
                failReason.setText(failReasonText);
                failReason.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16123, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16123, null, Void.TYPE);
        } else {
            // Set before the view is torn down, so a response arriving afterwards sees the flag
            // and skips toasts and navigation.
            viewDestroyed = true;
            super.onDestroyView();
            // Clears the bound view fields after the superclass has finished with the view.
            unbinder.unbind();
        }
    }


    @OnClick(R.id.to_authentication)
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16124, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16124, null, Void.TYPE);
        } else if (authStatus == 4) {
            requestIdentityInfo();
        } else {
            // First-time path: open authentication and finish the host activity, so going back
            // does not return to this screen.
            Intent intent = new Intent(getContext(), IdentityAuthenticationActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    private void requestIdentityInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16125, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16125, null, Void.TYPE);
        } else {
            // The request is tagged with this fragment, so OkGo can cancel it by that tag.
            OkGo.<UserOcrBean>post(ApiUrls.queryOcrPersonCardUrl)
                    .tag(this)
                    .execute(new CustomJsonCallBack<UserOcrBean>(getContext(), true) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String msg, String errorCode) {
                            if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 16128, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 16128, new Class[]{String.class, String.class}, Void.TYPE);
                            } else if (!HealthyNoAuthenticationFragment.isViewDestroyed(HealthyNoAuthenticationFragment.this)) {
                                HealthyNoAuthenticationFragment.this.showToastCenter(msg);
                            }
                        }

                        @Override
                        public void onDataReceived(UserOcrBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16129, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16129, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleOcrData(data);
                            }
                        }

                        public void handleOcrData(UserOcrBean ocrData) {
                            if (PatchProxy.isSupport(new Object[]{ocrData}, this, changeQuickRedirect, false, 16127, new Class[]{UserOcrBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{ocrData}, this, changeQuickRedirect, false, 16127, new Class[]{UserOcrBean.class}, Void.TYPE);
                            } else if (!HealthyNoAuthenticationFragment.isViewDestroyed(HealthyNoAuthenticationFragment.this) && CommonUtils.allNotNull(ocrData, ocrData.getData())) {
                                Intent authIntent = new Intent(HealthyNoAuthenticationFragment.this.getContext(), IdentityAuthenticationActivity.class);
                                // These extras open the activity with type 10 and the fetched
                                // record's id; unlike the first-time path, the host activity is
                                // not finished here.
                                authIntent.putExtra("type", 10);
                                authIntent.putExtra("identityId", ocrData.getData().getId());
                                HealthyNoAuthenticationFragment.this.startActivity(authIntent);
                            }
                        }
                    });
        }

    }
}
