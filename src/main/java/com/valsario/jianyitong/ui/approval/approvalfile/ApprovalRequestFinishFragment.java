/*
 * Shows one project's finished approval requests inside an ApprovalFilesListActivity host, and
 * picks one of two data sets by the host's isApprovalTypeOne flag. onCreateView reads projectId
 * and companyId from the host and calls loadData. loadData posts either one history request (file
 * approvals) or a count request plus a date-filtered list request (capital approvals). The
 * callbacks refill the matching list in place, notify FileListAdapter, report a count to the host
 * and toggle the empty view. The adapter reads the same flag on every call, so the flag must not
 * change between a load and the rows drawn from it.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ApprovalCapitalProjectSimpleResultModel;
import com.valsario.jianyitong.model.ApprovalProjectSimpleResultModel;
import com.valsario.jianyitong.model.CapitalHistoryApprovalCountResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own item-click listener, so a row tap goes to onItemClick with the adapter's
 * getItemId value, which is the row's approveId.
 */
public class ApprovalRequestFinishFragment extends BaseFragmentV4 implements AdapterView.OnItemClickListener {

    /**
     * Hook read by every PatchProxy.isSupport check in this class; whenever isSupport routes a
     * call to PatchProxy.accessDispatch, the method's own body below is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View fields are assigned in onCreateView; loadData and its callbacks read loadErrorView and
     * emptyView, so they must not run before the view is created.
     */
    private ListView listView;
    private View loadErrorView;
    private View emptyView;

    private FileListAdapter adapter;

    /**
     * Copied from the host activity in onCreateView and sent as request parameters by loadData;
     * they stay 0 until then.
     */
    private long projectId;
    private long companyId;
    /**
     * Date filter sent only with the capital list request; both are null after construction and
     * after setDateRange(true, ...).
     */
    private String startTime;
    private String endTime;

    /**
     * Filled by the file-history callback and shown when isApprovalTypeOne is false; it is cleared
     * and refilled in place and never reassigned, so the adapter always reads the same instance.
     */
    private List<ApprovalProjectSimpleResultModel.DataBean.ApprovalFileInfo> initiateFileList = new ArrayList<>();
    /**
     * Filled by the capital list callback and shown when isApprovalTypeOne is true; like
     * initiateFileList, it is cleared and refilled in place.
     */
    private List<ApprovalCapitalProjectSimpleResultModel.CapitalApprovalSimple> capitalApprovalList = new ArrayList<>();

    public ApprovalRequestFinishFragment() {
    }

    /**
     * Stores a new date filter and reloads at once. With needReset true the passed strings are
     * ignored and both bounds become null. For example, setDateRange(false, a, b) followed by
     * setDateRange(true, x, y) leaves no filter.
     */
    public void setDateRange(boolean needReset, String startTime, String endTime) {
        if(PatchProxy.isSupport(new Object[]{new Boolean(needReset), startTime, endTime}, this, changeQuickRedirect, false, 3235, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(needReset), startTime, endTime}, this, changeQuickRedirect, false, 3235, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
        } else {
            if(needReset) {
                this.startTime = null;
                this.endTime = null;
            } else {
                this.startTime = startTime;
                this.endTime = endTime;
            }

            // Reloads in both modes, although only the capital list request sends the dates.
            this.loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3236, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3236, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // 111 is the request code onItemClick uses for both detail screens, so a RESULT_OK
            // return from either one reloads the list; other codes or a cancel leave the data
            // unchanged.
            if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
                this.loadData();
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if(PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3234, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3234, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // The host's flag decides the detail screen: StayFileApprovalActivity for file
            // approvals, SponsorCashOutActivity for capital approvals. Both receive the tapped
            // row's approveId as an int extra named approveId.
            if (!((ApprovalFilesListActivity) this.getActivity()).isApprovalTypeOne()) {
                Intent intent = new Intent(this.getActivity(), StayFileApprovalActivity.class);
                intent.putExtra("approveId", (int) id);
                this.startActivityForResult(intent, 111);
            } else {
                Intent intent = new Intent(this.getActivity(), SponsorCashOutActivity.class);
                intent.putExtra("approveId", (int) id);
                this.startActivityForResult(intent, 111);
            }

        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3233, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3233, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The layout is inflated without a parent, and the returned view becomes the
            // fragment's root.
            View view = inflater.inflate(R.layout.approval_request_finished_fragment, (ViewGroup) null);
            this.listView = (ListView) view.findViewById(R.id.listView);
            this.loadErrorView = view.findViewById(R.id.loadErrorView);
            this.emptyView = view.findViewById(R.id.load_empty_layout);
            this.listView.setOnItemClickListener(this);
            this.adapter = new FileListAdapter();
            this.listView.setAdapter(this.adapter);
            // The ids are read before loadData because loadData sends them as request parameters;
            // the casts assume the host is an ApprovalFilesListActivity.
            this.projectId = ((ApprovalFilesListActivity) this.getActivity()).getApprovalId();
            this.companyId = ((ApprovalFilesListActivity) this.getActivity()).getCompanyId();
            this.loadData();
            return view;
        }
    }

    /**
     * Intentionally empty; the first load is triggered from onCreateView.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Fires the requests for the current mode and returns at once; results arrive later in the
     * CustomJsonCallBack subclasses, which write back into this fragment through the static
     * accessors below.
     */
    private void loadData() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3237, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3237, null, Void.TYPE);
        } else {
            // File mode posts one request to approveHistoryUrl with only projectId, so the date
            // filter has no effect here.
            if (!((ApprovalFilesListActivity) this.getActivity()).isApprovalTypeOne()) {
                ((PostRequest) OkGo.<ApprovalProjectSimpleResultModel>post(ApiUrls.approveHistoryUrl).params("projectId", this.projectId)).execute(new CustomJsonCallBack<ApprovalProjectSimpleResultModel>(this.getActivity(), this.loadErrorView) {

                    // The anonymous callbacks carry their own PatchProxy hook field, just like the
                    // fragment.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if(PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 3243, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 3243, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Server or network errors for the file list are shown as a toast at
                            // the top of the screen.
                            ApprovalRequestFinishFragment.this.showToastTop(msg);
                        }
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3241, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3241, new Class[]{View.class}, Void.TYPE);
                        } else {
                            super.onReloadClick(v);
                            // After the base class handles the error view's reload tap, loadData
                            // runs again through refresh.
                            ApprovalRequestFinishFragment.refresh(ApprovalRequestFinishFragment.this);
                        }
                    }

                    @Override
                    public void onDataReceived(ApprovalProjectSimpleResultModel data) {
                        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3244, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3244, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            this.onFileListLoaded(data);
                        }
                    }

                    public void onFileListLoaded(ApprovalProjectSimpleResultModel resultModel) {
                        if(PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 3242, new Class[]{ApprovalProjectSimpleResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 3242, new Class[]{ApprovalProjectSimpleResultModel.class}, Void.TYPE);
                        } else {
                            // Clears before addAll so that a reload replaces the rows instead of
                            // appending duplicates.
                            ApprovalRequestFinishFragment.getInitiateFileList(ApprovalRequestFinishFragment.this).clear();
                            ApprovalRequestFinishFragment.getInitiateFileList(ApprovalRequestFinishFragment.this).addAll(resultModel.getData().getInitiateInfoList());
                            // The adapter is notified before the empty check, so an empty result
                            // still clears rows left from a previous load.
                            ApprovalRequestFinishFragment.getAdapter(ApprovalRequestFinishFragment.this).notifyDataSetChanged();
                            ((ApprovalFilesListActivity) ApprovalRequestFinishFragment.this.getActivity()).showInitiatedArchive(String.valueOf(resultModel.getData().getInitiateCounts()));
                            // The empty view is shown only when the refilled list is empty;
                            // otherwise it is hidden, and only if it is not already GONE.
                            if (ApprovalRequestFinishFragment.getInitiateFileList(ApprovalRequestFinishFragment.this).size() == 0) {
                                ApprovalRequestFinishFragment.getEmptyView(ApprovalRequestFinishFragment.this).setVisibility(View.VISIBLE);
                            } else if (ApprovalRequestFinishFragment.getEmptyView(ApprovalRequestFinishFragment.this).getVisibility() != View.GONE) {
                                ApprovalRequestFinishFragment.getEmptyView(ApprovalRequestFinishFragment.this).setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {
                ((PostRequest) ((PostRequest) OkGo.<CapitalHistoryApprovalCountResultModel>post(ApiUrls.paymentHistoryApproveListCountUrl).params("projectId", this.projectId)).params("companyId", this.companyId)).execute(new CustomJsonCallBack<CapitalHistoryApprovalCountResultModel>(this.getActivity(), false) {

                    // Count callback built with false instead of the error view, so this request
                    // never drives the load-error view.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Left empty, so a failed count request shows no toast and leaves the host's
                    // previous count in place.
                    @Override
                    public void showError(String msg, String code) {
                    }

                    @Override
                    public void onDataReceived(CapitalHistoryApprovalCountResultModel data) {
                        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3246, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3246, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            this.onApproveCountLoaded(data);
                        }
                    }

                    // Passes getApproveByOrganizeUserIdCount to the host as a string through
                    // showInitiatedArchive, the same host method the file branch calls with
                    // getInitiateCounts.
                    public void onApproveCountLoaded(CapitalHistoryApprovalCountResultModel resultModel) {
                        if(PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 3245, new Class[]{CapitalHistoryApprovalCountResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 3245, new Class[]{CapitalHistoryApprovalCountResultModel.class}, Void.TYPE);
                        } else {
                            ((ApprovalFilesListActivity) ApprovalRequestFinishFragment.this.getActivity()).showInitiatedArchive(String.valueOf(resultModel.getData().getApproveByOrganizeUserIdCount()));
                        }
                    }
                });
                ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<ApprovalCapitalProjectSimpleResultModel>post(ApiUrls.paymentHistoryApproveListUrl).params("projectId", this.projectId)).params("resultType", 2)).params("startTime", this.startTime)).params("endTime", this.endTime)).params("companyId", this.companyId)).execute(new CustomJsonCallBack<ApprovalCapitalProjectSimpleResultModel>(this.getActivity(), this.loadErrorView) {

                    // Callback for the capital list request, which is posted with projectId,
                    // resultType 2, the current startTime and endTime, and companyId; it runs
                    // independently of the count request, and the two can finish in either order.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if(PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 3249, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 3249, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // List errors are toasted the same way as in file mode.
                            ApprovalRequestFinishFragment.this.showToastTop(msg);
                        }
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3247, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3247, new Class[]{View.class}, Void.TYPE);
                        } else {
                            super.onReloadClick(v);
                            // A reload tap reruns loadData, which sends both the count request and
                            // the list request again.
                            ApprovalRequestFinishFragment.refresh(ApprovalRequestFinishFragment.this);
                        }
                    }

                    @Override
                    public void onDataReceived(ApprovalCapitalProjectSimpleResultModel data) {
                        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3250, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3250, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            this.onCapitalListLoaded(data);
                        }
                    }

                    // Same replace-notify-toggle sequence as onFileListLoaded, except it fills
                    // capitalApprovalList from getData() directly and reports no count, since the
                    // separate count request does that.
                    public void onCapitalListLoaded(ApprovalCapitalProjectSimpleResultModel resultModel) {
                        if(PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 3248, new Class[]{ApprovalCapitalProjectSimpleResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 3248, new Class[]{ApprovalCapitalProjectSimpleResultModel.class}, Void.TYPE);
                        } else {
                            ApprovalRequestFinishFragment.getCapitalApprovalList(ApprovalRequestFinishFragment.this).clear();
                            ApprovalRequestFinishFragment.getCapitalApprovalList(ApprovalRequestFinishFragment.this).addAll(resultModel.getData());
                            ApprovalRequestFinishFragment.getAdapter(ApprovalRequestFinishFragment.this).notifyDataSetChanged();
                            if (ApprovalRequestFinishFragment.getCapitalApprovalList(ApprovalRequestFinishFragment.this).size() == 0) {
                                ApprovalRequestFinishFragment.getEmptyView(ApprovalRequestFinishFragment.this).setVisibility(View.VISIBLE);
                            } else if (ApprovalRequestFinishFragment.getEmptyView(ApprovalRequestFinishFragment.this).getVisibility() != View.GONE) {
                                ApprovalRequestFinishFragment.getEmptyView(ApprovalRequestFinishFragment.this).setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets both the text and the colour of statusView from approveStatus and returns the same
     * label. Waiting states (1, 4, 6) use approve_status_waite, rejection (3) uses
     * approve_status_warning, and approved, signed, sealed and finished (2, 5, 7, 8) use
     * approve_status_success. The return value is not used by the adapter.
     */
    private String setStatusText(int approveStatus, TextView statusView) {
        if(PatchProxy.isSupport(new Object[]{new Integer(approveStatus), statusView}, this, changeQuickRedirect, false, 3238, new Class[]{Integer.TYPE, TextView.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Integer(approveStatus), statusView}, this, changeQuickRedirect, false, 3238, new Class[]{Integer.TYPE, TextView.class}, String.class);
        } else {
            // Fallback label for codes outside 1 to 8, shown in the warning colour.
            String statusInfo = "-状态错误-";
            statusView.setText(statusInfo);
            statusView.setTextColor(this.getResources().getColor(R.color.approve_status_warning));
            switch(approveStatus) {
                // For example, a status of 3 sets the rejected label in the warning colour and
                // returns that label.
                case 1:
                    statusView.setText("待审批");
                    statusView.setTextColor(this.getResources().getColor(R.color.approve_status_waite));
                    statusInfo = "待审批";
                    break;
                case 2:
                    statusView.setText("审批通过");
                    statusView.setTextColor(this.getResources().getColor(R.color.approve_status_success));
                    statusInfo = "审批通过";
                    break;
                case 3:
                    statusView.setText("审批驳回");
                    statusView.setTextColor(this.getResources().getColor(R.color.approve_status_warning));
                    statusInfo = "审批驳回";
                    break;
                case 4:
                    statusView.setText("待签字");
                    statusView.setTextColor(this.getResources().getColor(R.color.approve_status_waite));
                    statusInfo = "待签字";
                    break;
                case 5:
                    statusView.setText("已签字");
                    statusView.setTextColor(this.getResources().getColor(R.color.approve_status_success));
                    statusInfo = "已签字";
                    break;
                case 6:
                    statusView.setText("待盖章");
                    statusView.setTextColor(this.getResources().getColor(R.color.approve_status_waite));
                    statusInfo = "待盖章";
                    break;
                case 7:
                    statusView.setText("已盖章");
                    statusView.setTextColor(this.getResources().getColor(R.color.approve_status_success));
                    statusInfo = "已盖章";
                    break;
                // The last case needs no break because the switch ends right after it.
                case 8:
                    statusView.setText("审批结束");
                    statusView.setTextColor(this.getResources().getColor(R.color.approve_status_success));
                    statusInfo = "审批结束";
            }

            return statusInfo;
        }
    }

    /**
     * Static entry that the anonymous callbacks use to call the private loadData on a given
     * fragment.
     */
    public static void refresh(ApprovalRequestFinishFragment context) {
        if(PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, 3239, new Class[]{ApprovalRequestFinishFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, (Object)null, changeQuickRedirect, true, 3239, new Class[]{ApprovalRequestFinishFragment.class}, Void.TYPE);
        } else {
            context.loadData();
        }
    }

    /**
     * These static accessors give the callbacks and the adapter the fragment's private state. Each
     * list is returned as a raw List, so callers cast the elements themselves, as getItemId and
     * getView do.
     */
    public static List getInitiateFileList(ApprovalRequestFinishFragment context) {
        return context.initiateFileList;
    }

    public static FileListAdapter getAdapter(ApprovalRequestFinishFragment context) {
        return context.adapter;
    }

    public static View getEmptyView(ApprovalRequestFinishFragment context) {
        return context.emptyView;
    }

    public static List getCapitalApprovalList(ApprovalRequestFinishFragment context) {
        return context.capitalApprovalList;
    }

    /**
     * Static wrapper that lets the adapter call the private setStatusText; it has its own patch
     * check separate from setStatusText's.
     */
    public static String showStatus(ApprovalRequestFinishFragment context, int approveStatus, TextView statusView) {
        return PatchProxy.isSupport(new Object[]{context, new Integer(approveStatus), statusView}, (Object)null, changeQuickRedirect, true, 3240, new Class[]{ApprovalRequestFinishFragment.class, Integer.TYPE, TextView.class}, String.class)?(String)PatchProxy.accessDispatch(new Object[]{context, new Integer(approveStatus), statusView}, (Object)null, changeQuickRedirect, true, 3240, new Class[]{ApprovalRequestFinishFragment.class, Integer.TYPE, TextView.class}, String.class):context.setStatusText(approveStatus, statusView);
    }

    /**
     * Inner adapter that reads the live lists and the host's mode on every call instead of keeping
     * a copy. Switching mode therefore switches the list it reads, even when no new data has
     * arrived.
     */
    class FileListAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        FileListAdapter() {
        }

        @Override
        public int getCount() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3251, null, Integer.TYPE)) {
                return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3251, null, Integer.TYPE)).intValue();
            } else {
                // The count comes from whichever list matches the current mode. For example, 3
                // file rows and 5 capital rows give 5 when isApprovalTypeOne is true and 3
                // otherwise.
                return !((ApprovalFilesListActivity) ApprovalRequestFinishFragment.this.getActivity()).isApprovalTypeOne() ? ApprovalRequestFinishFragment.getInitiateFileList(ApprovalRequestFinishFragment.this).size() : ApprovalRequestFinishFragment.getCapitalApprovalList(ApprovalRequestFinishFragment.this).size();
            }
        }

        @Override
        public Object getItem(int position) {
            if(PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3252, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3252, new Class[]{Integer.TYPE}, Object.class);
            } else {
                return !((ApprovalFilesListActivity) ApprovalRequestFinishFragment.this.getActivity()).isApprovalTypeOne() ? ApprovalRequestFinishFragment.getInitiateFileList(ApprovalRequestFinishFragment.this).get(position) : ApprovalRequestFinishFragment.getCapitalApprovalList(ApprovalRequestFinishFragment.this).get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            if(PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3253, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3253, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            } else {
                // Returns the row's approveId widened to long; ListView passes this value to
                // onItemClick as id, and onItemClick narrows it back to int for the intent extra.
                return !((ApprovalFilesListActivity) ApprovalRequestFinishFragment.this.getActivity()).isApprovalTypeOne() ? (long)((ApprovalProjectSimpleResultModel.DataBean.ApprovalFileInfo) ApprovalRequestFinishFragment.getInitiateFileList(ApprovalRequestFinishFragment.this).get(position)).getApproveId() : ((ApprovalCapitalProjectSimpleResultModel.CapitalApprovalSimple) ApprovalRequestFinishFragment.getCapitalApprovalList(ApprovalRequestFinishFragment.this).get(position)).getApproveId();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3254, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View)PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3254, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                View view = convertView;
                ApprovalRequestFinishFragment.ViewHolder holder;
                // Standard holder reuse: a new row inflates approval_finished_item and stores its
                // views in a ViewHolder tag, while a recycled row reads the tag back. Every field
                // below is rewritten for each position so that no recycled data carries over.
                if(convertView == null) {
                    holder = new ApprovalRequestFinishFragment.ViewHolder();
                    view = ApprovalRequestFinishFragment.this.getActivity().getLayoutInflater().inflate(R.layout.approval_finished_item, (ViewGroup)null);
                    holder.fileNameView = (TextView)view.findViewById(R.id.txtFileName);
                    holder.statusView = (TextView)view.findViewById(R.id.txtStatus);
                    holder.projectNameView = (TextView)view.findViewById(R.id.txtProjectName);
                    holder.companyNameView = (TextView)view.findViewById(R.id.txtCompanyName);
                    holder.reqUserView = (TextView)view.findViewById(R.id.reqUser);
                    holder.startTimeView = (TextView)view.findViewById(R.id.txtStartTime);
                    holder.batchView = (TextView)view.findViewById(R.id.txtReqBatch);
                    holder.batchLayoutView = view.findViewById(R.id.reqBatchLayout);
                    view.setTag(holder);
                } else {
                    holder = (ApprovalRequestFinishFragment.ViewHolder)convertView.getTag();
                }

                // File rows show the file name, hide the batch line and show createTime; capital
                // rows show the amount and batch and show approveCreateTime.
                if (!((ApprovalFilesListActivity) ApprovalRequestFinishFragment.this.getActivity()).isApprovalTypeOne()) {
                    ApprovalProjectSimpleResultModel.DataBean.ApprovalFileInfo item = (ApprovalProjectSimpleResultModel.DataBean.ApprovalFileInfo) ApprovalRequestFinishFragment.getInitiateFileList(ApprovalRequestFinishFragment.this).get(position);
                    holder.fileNameView.setText(item.getFileName());
                    ApprovalRequestFinishFragment.showStatus(ApprovalRequestFinishFragment.this, item.getApproveStatus(), holder.statusView);
                    // The batch layout's visibility is set in both branches because a recycled
                    // view may come from a row of the other mode.
                    holder.batchLayoutView.setVisibility(View.GONE);
                    holder.projectNameView.setText(item.getProjectName());
                    holder.companyNameView.setText(item.getCompanyName());
                    holder.reqUserView.setText(item.getOrganizeUserName());
                    holder.startTimeView.setText(FormatUtils.formatDateTimeMillis(item.getCreateTime()));
                } else {
                    ApprovalCapitalProjectSimpleResultModel.CapitalApprovalSimple item = (ApprovalCapitalProjectSimpleResultModel.CapitalApprovalSimple) ApprovalRequestFinishFragment.getCapitalApprovalList(ApprovalRequestFinishFragment.this).get(position);
                    // The amount is formatted by FormatUtils.formatGroupedDecimal and placed
                    // between a fixed label and a currency suffix.
                    holder.fileNameView.setText("申请总金额  " + FormatUtils.formatGroupedDecimal(item.getApplyFundAmount()) + "元");
                    ApprovalRequestFinishFragment.showStatus(ApprovalRequestFinishFragment.this, item.getApproveStatus(), holder.statusView);
                    holder.batchLayoutView.setVisibility(View.VISIBLE);
                    // Renders the batch number inside fixed text, for example batch 2 becomes "第 2
                    // 批".
                    holder.batchView.setText("第 " + String.valueOf(item.getBatch()) + " 批");
                    holder.projectNameView.setText(item.getProjectName());
                    holder.companyNameView.setText(item.getCompanyName());
                    holder.reqUserView.setText(item.getOrganizeUserName());
                    holder.startTimeView.setText(FormatUtils.formatDateTimeMillis(item.getApproveCreateTime()));
                }

                return view;
            }
        }
    }

    /**
     * Caches the row's child views after the first findViewById so that recycled rows skip the
     * lookups; it is created only in getView.
     */
    class ViewHolder {
        TextView fileNameView;
        TextView statusView;
        TextView projectNameView;
        TextView companyNameView;
        TextView reqUserView;
        TextView startTimeView;
        TextView batchView;
        View batchLayoutView;

        ViewHolder() {
        }
    }
}
