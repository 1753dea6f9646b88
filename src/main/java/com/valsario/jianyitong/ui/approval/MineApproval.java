/*
 * Shows a three-row summary of approval counts and opens a filtered approval list when a row is
 * tapped. Each time the screen resumes, loadApprovals posts to the approval count endpoint. The
 * parsed response is turned into three PackMineApprovalData rows in a fixed order and handed to
 * the adapter. A tap's row index picks the title and approveType passed to
 * MineWaitApprovalActivity, so the row order built in applyApprovalData and the switch in
 * openApprovalList must stay aligned. Network errors show a toast, and the error view's reload
 * action calls loadApprovals again.
 */
package com.valsario.jianyitong.ui.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.mineApprovalAdapter.MineApprovalAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.model.MineApprovalData;
import com.valsario.jianyitong.model.PackMineApprovalData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.minewaitapprovalactivity.MineWaitApprovalActivity;

import java.util.ArrayList;
import java.util.List;

public class MineApproval extends JYTBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Created in initViews and filled by applyApprovalData; holds the three count rows.
     */
    MineApprovalAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If a patch is installed for this method, PatchProxy runs it instead of the body; the
        // same guard appears in every method here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3057, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3057, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3055, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3055, null, Void.TYPE);
            return;
        }
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the counts every time the user
        // returns, for example after handling approvals in MineWaitApprovalActivity.
        loadApprovals();
    }

    private void loadApprovals() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3056, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3056, null, Void.TYPE);
        } else {
            ((PostRequest) OkGo.<MineApprovalData>post(ApiUrls.approveCountDataUrl).tag(this)).execute(new CustomJsonCallBack<MineApprovalData>(this, loadErrorView) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(MineApprovalData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3064, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3064, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        applyApprovalData(data);
                    }
                }

                @Override
                public void showError(String errMsg, String code) {
                    if (PatchProxy.isSupport(new Object[]{errMsg, code}, this, changeQuickRedirect, false, 3063, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errMsg, code}, this, changeQuickRedirect, false, 3063, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // The server's error message is shown as a toast; the code is not used
                        // here.
                        MineApproval.this.showToastMessage(errMsg);
                    }
                }

                @Override
                public void onReloadClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3062, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3062, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The base handler runs first, then the same request is issued again through
                    // reloadApprovals.
                    super.onReloadClick(v);
                    MineApproval.reloadApprovals(MineApproval.this);
                }

                // Builds exactly three rows, or none when the response has no data block. Either
                // way the adapter's items are replaced, so a missing data block empties the list
                // rather than keeping stale counts.
                public void applyApprovalData(MineApprovalData d) {
                    int i = 0;
                    if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 3061, new Class[]{MineApprovalData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{d}, this, changeQuickRedirect, false, 3061, new Class[]{MineApprovalData.class}, Void.TYPE);
                        return;
                    }
                    List<PackMineApprovalData> packMineApprovalDatas = new ArrayList<>();
                    MineApprovalData.MineApprovalDatas mineApprovalDatas = d.getData();
                    if (mineApprovalDatas != null) {
                        // Order sets row index: 0 = progress count, 1 = organize-user count, 2 =
                        // done count. For example, with values 4, 2 and 9 the rows show 4, 2, 9,
                        // and tapping the first opens approveType 1.
                        int[] numbers = {mineApprovalDatas.getApproveProgressByApproveUserId(), mineApprovalDatas.getApproveByOrganizeUserIdCount(), mineApprovalDatas.getApproveDownByApproveUserId()};
                        int[] values = numbers;
                        int len = numbers.length;
                        while (i < len) {
                            PackMineApprovalData p = new PackMineApprovalData();
                            p.setNummber(values[i]);
                            packMineApprovalDatas.add(p);
                            i++;
                        }
                    }
                    MineApproval.this.adapter.replaceItems(packMineApprovalDatas);
                }
            });
        }
    }

    /**
     * Static entry point that lets the callback reach loadApprovals on the enclosing activity.
     */
    public static void reloadApprovals(MineApproval approval) {
        if (PatchProxy.isSupport(new Object[]{approval}, null, changeQuickRedirect, true, 3058, new Class[]{MineApproval.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{approval}, null, changeQuickRedirect, true, 3058, new Class[]{MineApproval.class}, Void.TYPE);
        } else {
            approval.loadApprovals();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3053, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3053, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initViews(savedInstanceState);
        setTopTitle("我的审批");
        // The adapter must exist before the item click listener is set on it and before any
        // response replaces its items.
        this.adapter = new MineApprovalAdapter(this);
        this.rvDataList.setAdapter(this.adapter);
        this.rvDataList.setLayoutManager(new LinearLayoutManager(this));
        this.adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(Object data, int index) {
                if (PatchProxy.isSupport(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 3060, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 3060, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                } else {
                    openApprovalList((PackMineApprovalData) data, index);
                }
            }

            // Rows with null data are ignored. An index outside 0 to 2 still opens
            // MineWaitApprovalActivity, just without a title or approveType extra.
            public void openApprovalList(PackMineApprovalData data, int index) {
                if (PatchProxy.isSupport(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 3059, new Class[]{PackMineApprovalData.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 3059, new Class[]{PackMineApprovalData.class, Integer.TYPE}, Void.TYPE);
                } else if (data != null) {
                    Intent it = new Intent(MineApproval.this, MineWaitApprovalActivity.class);
                    switch (index) {
                        case 0:
                            it.putExtra("title", "等待我的审批");
                            // Row 0 maps to approveType 1, row 1 to 3 and row 2 to 2; the types
                            // are not in row order.
                            it.putExtra("approveType", 1);
                            break;
                        case 1:
                            it.putExtra("title", "我发起的审批");
                            it.putExtra("approveType", 3);
                            break;
                        case 2:
                            it.putExtra("title", "我已审批");
                            it.putExtra("approveType", 2);
                            break;
                    }
                    MineApproval.this.startActivity(it);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3054, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3054, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // Adds nothing to the base initData apart from the patch guard.
            super.initData(savedInstanceState);
        }
    }
}
