/*
 * Binds each project statistics row of an approval list: name, type label, date range, progress
 * and log counts, plus a favourite toggle. convert casts the generic item and hands it to
 * bindItem, which fills the views and wires two listeners. The star icon calls addCollect or
 * removeCollect depending on whether the item's ifcollect is empty, and the rest of the row opens
 * SupervisionLogCalendarActivity for that project. The favourite calls post the project id and, on
 * success, flip the item's ifcollect and redraw the list, so the icon state always comes from the
 * item rather than from the view. Every method first asks PatchProxy whether a patch is registered
 * for its numeric id and, if so, runs that instead of its own body.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.MyFavoriteItemsAdd;
import com.valsario.jianyitong.model.StatisticDataBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.log.supervision.SupervisionLogCalendarActivity;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.List;

public class MyApprovalAdapter extends BaseQuickAdapter<StatisticDataBean.Data, BaseViewHolder> {
    /**
     * Hot-patch hook read by every PatchProxy check in this class; each method passes its own id
     * with it, so a patch can replace one method without touching the others.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * When true, bindItem hides the favourite icon; it defaults to false, so the icon shows unless
     * setHideCollect(true) is called before rows are bound.
     */
    private boolean hideCollect;

    public MyApprovalAdapter(Context context, List<StatisticDataBean.Data> datas) {
        super(R.layout.myapproval_item_list, datas);
        this.context = context;
    }

    /**
     * Only rows bound after this call see the new value; rows already on screen keep their icon
     * until they are rebound, for example by notifyDataSetChanged.
     */
    public void setHideCollect(boolean hide) {
        this.hideCollect = hide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticDataBean.Data item) {
        if (!PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 601, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            bindItem(helper, item);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 601, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        }
    }

    protected void bindItem(BaseViewHolder helper, StatisticDataBean.Data item) {
        if (!PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 598, new Class[]{BaseViewHolder.class, StatisticDataBean.Data.class}, Void.TYPE)) {
            helper.setText(R.id.tv_approvalName, item.getProjectName());
            helper.setText(R.id.tv_approvalType, typeName(item.getProjectType()));
            // Both zero means no dates at all, so dashes are shown instead of formatting epoch
            // zero. Example: begin 0 and end 0 gives "- 至 -", while a set begin with end 0 gives
            // the begin date followed by " 至今".
            if (item.getBegin() == 0 && item.getEnd() == 0) {
                helper.setText(R.id.tv_approvalDate, "- 至 -");
            } else {
                // an end of 0 means the project is still running
                helper.setText(R.id.tv_approvalDate, FormatUtils.formatMillisAsDate(item.getBegin()) + " 至" + (item.getEnd() == 0 ? "今" : " " + FormatUtils.formatMillisAsDate(item.getEnd())));
            }
            helper.setText(R.id.tv_planNum, "进度" + item.getProcess() + "%");
            helper.setText(R.id.tv_logNum, "日志" + item.getTotal());
            helper.setText(R.id.tv_lackNum, "缺" + item.getNone());
            helper.setText(R.id.tv_repairNum, "补" + item.getRetroactively());
            // Prefixing "" turns the number into text, so setText takes the CharSequence overload
            // rather than the one that reads an int as a string resource id.
            helper.setText(R.id.tv_daiApprovalLog, "" + item.getApproveProgress());
            ImageView favoritesImage = (ImageView) helper.getView(R.id.favorites_image);
            // GONE hides the icon and it also takes no space in the row.
            if (this.hideCollect) {
                favoritesImage.setVisibility(View.GONE);
            } else {
                favoritesImage.setVisibility(View.VISIBLE);
            }
            // A null or empty ifcollect means not collected; any non-empty value means collected,
            // which is why addCollect stores a non-empty marker on success.
            if (TextUtils.isEmpty(item.getIfcollect())) {
                favoritesImage.setBackgroundResource(R.drawable.icon_collect_no);
            } else {
                favoritesImage.setBackgroundResource(R.drawable.icon_collect_yes);
            }
            // The listener reads item.getIfcollect() when it is clicked, not when the row is
            // bound, so after a successful toggle the next click takes the other branch even
            // before the row is redrawn.
            favoritesImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 604, new Class[]{View.class}, Void.TYPE)) {
                        if (TextUtils.isEmpty(item.getIfcollect())) {
                            MyApprovalAdapter.this.addCollect(String.valueOf(item.getProjectId()), item);
                        } else {
                            MyApprovalAdapter.this.removeCollect(String.valueOf(item.getProjectId()), item);
                        }
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 604, new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            // A tap anywhere else on the row passes the project's id, type and name to
            // SupervisionLogCalendarActivity; the two boolean extras are fixed, so this list
            // always opens it with is_Approve true and can_edit false.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 605, new Class[]{View.class}, Void.TYPE)) {
                        Intent intent = new Intent(MyApprovalAdapter.this.context, SupervisionLogCalendarActivity.class);
                        intent.putExtra("projectId", item.getProjectId());
                        intent.putExtra("projectType", item.getProjectType());
                        intent.putExtra("projectName", item.getProjectName());
                        intent.putExtra("is_Approve", true);
                        intent.putExtra("can_edit", false);
                        MyApprovalAdapter.this.context.startActivity(intent);
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 605, new Class[]{View.class}, Void.TYPE);
                }
            });
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 598, new Class[]{BaseViewHolder.class, StatisticDataBean.Data.class}, Void.TYPE);
        }
    }

    /**
     * Posts the project id to the delete endpoint; tag(this) groups the request under this adapter
     * so OkGo can cancel it by tag. On success the item's ifcollect becomes empty, which bindItem
     * shows as icon_collect_no after notifyDataSetChanged rebinds every row. On error the message
     * is shown as a short toast and the item is left unchanged.
     */
    private void removeCollect(String projectId, final StatisticDataBean.Data item) {
        if (!PatchProxy.isSupport(new Object[]{projectId, item}, this, changeQuickRedirect, false, 599, new Class[]{String.class, StatisticDataBean.Data.class}, Void.TYPE)) {
            PostRequest postRequest = (PostRequest) OkGo.post(ApiUrls.favoriteItemsDeleteUrl).tag(this);
            postRequest.params("projectId", projectId);
            // onDataReceived receives the payload as MyFavoriteItemsAdd and forwards it to onSuccess;
            // the response body is never read, only its arrival changes state.
            postRequest.execute(new CustomJsonCallBack<MyFavoriteItemsAdd>(this.context, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onSuccess(MyFavoriteItemsAdd response) {
                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 606, new Class[]{MyFavoriteItemsAdd.class}, Void.TYPE)) {
                        item.setIfcollect("");
                        MyApprovalAdapter.this.notifyDataSetChanged();
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 606, new Class[]{MyFavoriteItemsAdd.class}, Void.TYPE);
                }

                @Override
                public void onDataReceived(MyFavoriteItemsAdd data) {
                    if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 608, new Class[]{Object.class}, Void.TYPE)) {
                        onSuccess(data);
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 608, new Class[]{Object.class}, Void.TYPE);
                    }
                }

                @Override
                public void showError(String message, String code) {
                    if (!PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 607, new Class[]{String.class, String.class}, Void.TYPE)) {
                        // Duration 0 is Toast.LENGTH_SHORT; only message is shown and code is
                        // not used.
                        Toast.makeText(MyApprovalAdapter.this.context, message, Toast.LENGTH_SHORT).show();
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 607, new Class[]{String.class, String.class}, Void.TYPE);
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{projectId, item}, this, changeQuickRedirect, false, 599, new Class[]{String.class, StatisticDataBean.Data.class}, Void.TYPE);
    }

    /**
     * Same flow as removeCollect, but against the add endpoint: on success it stores a non-empty
     * marker in ifcollect, so the icon becomes icon_collect_yes and the next click removes the
     * favourite.
     */
    private void addCollect(String projectId, final StatisticDataBean.Data item) {
        if (!PatchProxy.isSupport(new Object[]{projectId, item}, this, changeQuickRedirect, false, 600, new Class[]{String.class, StatisticDataBean.Data.class}, Void.TYPE)) {
            PostRequest postRequest = (PostRequest) OkGo.post(ApiUrls.favoriteItemsAddUrl).tag(this);
            postRequest.params("projectId", projectId);
            postRequest.execute(new CustomJsonCallBack<MyFavoriteItemsAdd>(this.context, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onSuccess(MyFavoriteItemsAdd response) {
                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 609, new Class[]{MyFavoriteItemsAdd.class}, Void.TYPE)) {
                        // The marker's value is never read in this class; bindItem and the click
                        // listener only test whether ifcollect is empty.
                        item.setIfcollect("123");
                        MyApprovalAdapter.this.notifyDataSetChanged();
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 609, new Class[]{MyFavoriteItemsAdd.class}, Void.TYPE);
                }

                @Override
                public void onDataReceived(MyFavoriteItemsAdd data) {
                    if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 611, new Class[]{Object.class}, Void.TYPE)) {
                        onSuccess(data);
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 611, new Class[]{Object.class}, Void.TYPE);
                    }
                }

                @Override
                public void showError(String message, String code) {
                    if (!PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 610, new Class[]{String.class, String.class}, Void.TYPE)) {
                        Toast.makeText(MyApprovalAdapter.this.context, message, Toast.LENGTH_SHORT).show();
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 610, new Class[]{String.class, String.class}, Void.TYPE);
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{projectId, item}, this, changeQuickRedirect, false, 600, new Class[]{String.class, StatisticDataBean.Data.class}, Void.TYPE);
    }

    /**
     * Maps project type codes 1 to 4 to fixed labels; every other value, including 0 and
     * negatives, falls through to "其他". Example: 3 gives "公路".
     */
    private String typeName(int type) {
        if (type == 1) {
            return "房建";
        }
        if (type == 2) {
            return "市政";
        }
        if (type == 3) {
            return "公路";
        }
        if (type == 4) {
            return "水利";
        }
        return "其他";
    }
}
