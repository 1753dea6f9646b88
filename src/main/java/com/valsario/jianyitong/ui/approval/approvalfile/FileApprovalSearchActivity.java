/*
 * Searches file or capital approvals by keyword and lists the matches with the keyword
 * highlighted. The launching intent decides whether file or capital records are searched (type)
 * and which category is shown first (searchType). A popup on the type label switches the category
 * later. Each text edit cancels any pending search request and posts a new one, and its
 * callback replaces the matching list and refreshes ApprovalListAdapter, which picks one of three
 * row layouts from searchType and opens a detail screen for the tapped row's approveId.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.SimpleCapitalApprovalResultModel;
import com.valsario.jianyitong.model.SimpleFileApprovalResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.XRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the search box text, clicks, list taps and keyboard actions, so all
 * wiring happens in onCreate and each callback branches on type and searchType.
 */
public class FileApprovalSearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView typeText;
    private EditText searchEdit;
    private ImageButton cleanButton;
    private TextView cancelText;
    private ListView listView;
    /**
     * Reads fileList or capitalList each time the list draws, so it must be notified after either
     * list changes.
     */
    private ApprovalListAdapter adapter;
    // 1: capital approvals, anything else: file approvals
    private int type;
    private View emptyLayout;
    // 1: started by me, 2: to be approved by me, 3: history
    private int searchType = 1;

    /**
     * Only the list matching type is ever filled and read; the other stays empty for the life of
     * the screen.
     */
    private List<SimpleFileApprovalResultModel.SimpleFileApproval> fileList = new ArrayList<>();
    private List<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> capitalList = new ArrayList<>();
    /**
     * Created on the first tap on the type label and reused afterwards, so its initial radio
     * highlight reflects searchType only as it was at that first tap.
     */
    private PopupWindow popupWindow;

    /**
     * Holds the keyword of the last search whose response arrived and starts null. Requests are
     * tagged with the activity itself, so cancelTag(this) cancels every pending search.
     */
    private String searchTag;

    /**
     * Binds views and listeners, then applies the intent extras; no search is sent until text is
     * entered.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.approval_file_search_activity);

        typeText = findViewById(R.id.txtType);
        searchEdit = findViewById(R.id.editSearch);
        cleanButton = findViewById(R.id.btnClean);
        cancelText = findViewById(R.id.txtCancel);
        listView = findViewById(R.id.listView);
        emptyLayout = findViewById(R.id.empty_layout);

        searchEdit.addTextChangedListener(this);
        cancelText.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        typeText.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);

        adapter = new ApprovalListAdapter();
        listView.setAdapter(adapter);

        // A missing extra gives 0 for type, which selects file search, and 1 for searchType.
        type = getIntent().getIntExtra("type", 0);
        // The intent value is remapped, not copied: 1 selects searchType 2, 2 selects 1, and 3
        // stays 3. Any other value keeps the field default of 1 and leaves the label as the layout
        // set it. For example, an intent value of 1 shows the "我审批的" label and searches with
        // category 2.
        int autoSearchType = getIntent().getIntExtra("searchType", 1);
        if (autoSearchType == 1) {
            searchType = 2;
            typeText.setText("我审批的");
        } else if (autoSearchType == 2) {
            searchType = 1;
            typeText.setText("我发起的");
        } else if (autoSearchType == 3) {
            searchType = 3;
            typeText.setText("历史审批");
        }
        // The hint depends only on type, matching the endpoint requestSearch will use.
        if (type != 1) {
            searchEdit.setHint("搜索文件");
        } else {
            searchEdit.setHint("搜索资金");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any search still pending when the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btnClean:
                // The watcher is detached while clearing so afterTextChanged does not run. No
                // request is cancelled or sent, the current rows stay listed, and the clear button
                // is hidden here by hand instead.
                searchEdit.removeTextChangedListener(this);
                searchEdit.setText("");
                cleanButton.setVisibility(View.GONE);
                searchEdit.addTextChangedListener(this);
                break;
            case R.id.txtCancel:
                this.finish();
                break;
            case R.id.txtType:
                // The clicked view is the type label, which becomes the popup's anchor.
                showTypePopup(v);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id comes from getItemId and is the row's approveId, narrowed to int. Request code
        // 111 is the same for both detail screens.
        if (type != 1) {
            Intent intent = new Intent(this, StayFileApprovalActivity.class);
            intent.putExtra("approveId", (int) id);
            startActivityForResult(intent, 111);
        } else {
            Intent intent = new Intent(this, SponsorCashOutActivity.class);
            intent.putExtra("approveId", (int) id);
            startActivityForResult(intent, 111);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // When the keyboard's search key is pressed, searches again for the current text, even
        // though afterTextChanged has usually sent the same query already. Empty text sends
        // nothing.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchEdit.getText().length() > 0) {
                requestSearch(searchEdit.getText().toString());
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible exactly when the box has text.
        if (s.length() > 0) {
            cleanButton.setVisibility(View.VISIBLE);
        } else {
            cleanButton.setVisibility(View.GONE);
        }

        // Every edit cancels any earlier request still pending, including an edit
        // that empties the box.
        OkGo.getInstance().cancelTag(this);

        // Empty text sends no request, so the rows from the last search remain on screen.
        if (s.length() > 0) {
            requestSearch(s.toString());
        }
    }

    /**
     * Posts the keyword to the file or capital endpoint, chosen by type, with searchType as the
     * category. The response callback replaces the matching list, stores the keyword in searchTag
     * and toggles the empty view. It is called on each edit, on the keyboard search key and after
     * a category change.
     */
    private void requestSearch(final String keyword) {
        // Hides the empty view while a new query is pending, so an earlier no-result state does
        // not linger.
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (type != 1) {
            // File search sends approveType, a fixed historyType of 0 and keyWord.
            OkGo.<SimpleFileApprovalResultModel>post(ApiUrls.approveConditionQueryUrl)
                    .tag(this)
                    .params("approveType", searchType)
                    .params("historyType", 0)
                    .params("keyWord", keyword)
                    .execute(new CustomJsonCallBack<SimpleFileApprovalResultModel>(this, false) {
                        @Override
                        public void showError(String msg, String code) {
                            // Only the message is passed to the toast; code is not shown.
                            showErrorToast(msg);
                        }

                        @Override
                        public void onDataReceived(SimpleFileApprovalResultModel response) {
                            onFileApprovalLoaded(response);
                        }

                        // Runs on success: records the keyword as the new tag, replaces fileList
                        // wholesale and shows the empty view when the result has no rows.
                        public void onFileApprovalLoaded(SimpleFileApprovalResultModel data) {
                            searchTag = keyword;

                            fileList.clear();
                            fileList.addAll(data.getData());
                            if (fileList.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            // Capital search uses different parameter names: type for the category and query for
            // the keyword.
            OkGo.<SimpleCapitalApprovalResultModel>post(ApiUrls.paymentQueryApproveUrl)
                    .tag(this)
                    .params("type", searchType)
                    .params("query", keyword)
                    .execute(new CustomJsonCallBack<SimpleCapitalApprovalResultModel>(this, false) {
                        @Override
                        public void showError(String msg, String code) {
                            showErrorToast(msg);
                        }

                        @Override
                        public void onDataReceived(SimpleCapitalApprovalResultModel response) {
                            onCapitalApprovalLoaded(response);
                        }

                        // Same steps as the file branch, applied to capitalList.
                        public void onCapitalApprovalLoaded(SimpleCapitalApprovalResultModel data) {
                            searchTag = keyword;

                            capitalList.clear();
                            capitalList.addAll(data.getData());
                            if (capitalList.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Builds an HTML string, parses it with Html.fromHtml and returns the spanned text. The first
     * occurrence of keyword is bold in a dark color and everything else is grey. For text "ABCDE"
     * and keyword "CD", index is 2, giving grey "AB", bold "CD" and grey "E". Later occurrences
     * are not emphasised, and matching is case-sensitive.
     */
    public Spanned highlightKeyword(String text, String keyword) {
        if (keyword != null && keyword.length() > 0 && text.contains(keyword)) {
            int index = text.indexOf(keyword);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<font color='#919191'>")
                    .append(TextUtils.htmlEncode(text.substring(0, index)))
                    .append("</font>")
                    .append("<strong><font color='#2F2F2F' >")
                    .append(TextUtils.htmlEncode(keyword))
                    .append("</font></strong>")
                    .append("<font color='#919191'>")
                    .append(TextUtils.htmlEncode(text.substring(index + keyword.length())))
                    .append("</font>");

            return Html.fromHtml(stringBuffer.toString());
        } else {
            // A null or empty keyword, or one not found in text, renders the whole text grey.
            return Html.fromHtml("<font color='#919191'>" + TextUtils.htmlEncode(String.valueOf(text)) + "</font>");
        }
    }

    /**
     * Serves rows from fileList when type is not 1 and from capitalList when it is, so getCount,
     * getItem, getItemId and the row builders must all branch the same way.
     */
    class ApprovalListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (type != 1) {
                return fileList.size();
            } else {
                return capitalList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (type != 1) {
                return fileList.get(position);
            } else {
                return capitalList.get(position);
            }
        }

        /**
         * Returns the record's approveId, which onItemClick receives as id and passes to the
         * detail screen.
         */
        @Override
        public long getItemId(int position) {
            if (type != 1) {
                return fileList.get(position).getApproveId();
            } else {
                return capitalList.get(position).getApproveId();
            }
        }

        /**
         * The layout depends on the category, not on the row. searchType 1 uses the approving
         * layout (1), 3 uses the finished layout (2), and 2 or any other value uses the dealt
         * layout (0). All rows therefore share one layout at a time.
         */
        @Override
        public int getItemViewType(int position) {
            switch (searchType) {
                case 1:
                    return 1;
                case 3:
                    return 2;
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView;
            switch (getItemViewType(position)) {
                case 0:
                    itemView = getDealtItemView(position, convertView);
                    break;
                case 1:
                    itemView = getApprovingItemView(position, convertView);
                    break;
                case 2:
                    itemView = getFinishedItemView(position, convertView);
                    break;
                default:
                    // Cannot be reached with the three types above; it would return the recycled
                    // view unchanged.
                    itemView = convertView;
            }
            return itemView;
        }

        /**
         * Must cover the values 0, 1 and 2 returned by getItemViewType, so the list keeps a
         * separate recycle pool for each layout.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }
    }

    /**
     * Fills the dealt layout, the only one with an avatar and a requester name. A recycled
     * convertView of the same view type carries its holder as its tag, so the findViewById lookups
     * run only on first inflation.
     */
    private View getDealtItemView(int position, View convertView) {
        DealtItemHolder itemHolder;
        View itemView = convertView;
        if (itemView == null) {
            itemHolder = new DealtItemHolder();
            // Inflated without a parent, so the list supplies the layout params when it adds the
            // row.
            itemView = getLayoutInflater().inflate(R.layout.approval_dealt_item, null);
            itemHolder.fileNameText = itemView.findViewById(R.id.txtFileName);
            itemHolder.statusText = itemView.findViewById(R.id.txtStatus);
            itemHolder.projectNameText = itemView.findViewById(R.id.txtProjectName);
            itemHolder.companyNameText = itemView.findViewById(R.id.txtCompanyName);
            itemHolder.startTimeText = itemView.findViewById(R.id.txtStartTime);
            itemHolder.avatarImage = itemView.findViewById(R.id.avatar);
            itemHolder.userNameText = itemView.findViewById(R.id.txtUserName);
            itemHolder.batchText = itemView.findViewById(R.id.txtReqBatch);
            itemHolder.batchLayout = itemView.findViewById(R.id.reqBatchLayout);

            itemView.setTag(itemHolder);
        } else {
            itemHolder = (DealtItemHolder) itemView.getTag();
        }

        // Every highlighted field uses the box's current text. If the user has typed since, this
        // can differ from the keyword the results were fetched for.
        if (type != 1) {
            SimpleFileApprovalResultModel.SimpleFileApproval bean = fileList.get(position);
            itemHolder.fileNameText.setText(this.highlightKeyword(bean.getFileName(), searchEdit.getText().toString()));
            this.setStatusText(bean.getApproveStatus(), itemHolder.statusText);
            // File records have no batch, so the batch row is hidden here and shown in the capital
            // branch.
            itemHolder.batchLayout.setVisibility(View.GONE);
            itemHolder.projectNameText.setText(this.highlightKeyword(bean.getProjectName(), searchEdit.getText().toString()));
            itemHolder.companyNameText.setText(this.highlightKeyword(bean.getCompanyName(), searchEdit.getText().toString()));
            itemHolder.startTimeText.setText(FormatUtils.formatDateTimeMillis(bean.getCreateTime()));
            // File avatars load through Glide with no placeholder. Capital avatars below use the
            // default avatar as both placeholder and error image.
            Glide.with(this).load(bean.getUserAvatarImgUrl()).into(itemHolder.avatarImage);
            itemHolder.userNameText.setText(this.highlightKeyword(bean.getOrganizeUserName(), searchEdit.getText().toString()));
        } else {
            SimpleCapitalApprovalResultModel.SimpleCapitalApproval bean = capitalList.get(position);
            // The capital title is the formatted amount wrapped in fixed text, so a keyword
            // matching part of that text is highlighted as well.
            itemHolder.fileNameText.setText(this.highlightKeyword("申请总金额  " + FormatUtils.formatPlain(bean.getApplyFundAmount()) + "元", searchEdit.getText().toString()));
            this.setStatusText(bean.getApproveStatus(), itemHolder.statusText);
            itemHolder.batchLayout.setVisibility(View.VISIBLE);
            itemHolder.batchText.setText("第 " + bean.getBatch() + " 批");
            itemHolder.projectNameText.setText(this.highlightKeyword(bean.getProjectName(), searchEdit.getText().toString()));
            itemHolder.companyNameText.setText(this.highlightKeyword(bean.getCompanyName(), searchEdit.getText().toString()));
            // Capital records use approveCreateTime where file records use createTime.
            itemHolder.startTimeText.setText(FormatUtils.formatDateTimeMillis(bean.getApproveCreateTime()));
            GlideImageLoader.loadWithPlaceholderAndError(this, itemHolder.avatarImage, bean.getUserAvatarImgUrl(), R.drawable.ic_user_avatar_default, R.drawable.ic_user_avatar_default);
            itemHolder.userNameText.setText(this.highlightKeyword(bean.getOrganizeUserName(), searchEdit.getText().toString()));
        }

        return itemView;
    }

    /**
     * Caches the dealt row's child views and is stored as the row's tag.
     */
    class DealtItemHolder {
        TextView fileNameText;
        TextView statusText;
        TextView projectNameText;
        TextView companyNameText;
        TextView userNameText;
        TextView startTimeText;
        TextView batchText;
        CircleImageView avatarImage;
        View batchLayout;
    }

    /**
     * Fills the approving layout used when searchType is 1. It has no avatar or requester fields
     * and otherwise follows the same steps as getDealtItemView.
     */
    private View getApprovingItemView(int position, View convertView) {
        ApprovingItemHolder itemHolder;
        View itemView = convertView;
        if (itemView == null) {
            itemHolder = new ApprovingItemHolder();
            itemView = getLayoutInflater().inflate(R.layout.approval_approvaling_item, null);
            itemHolder.fileNameText = itemView.findViewById(R.id.txtFileName);
            itemHolder.statusText = itemView.findViewById(R.id.txtStatus);
            itemHolder.projectNameText = itemView.findViewById(R.id.txtProjectName);
            itemHolder.companyNameText = itemView.findViewById(R.id.txtCompanyName);
            itemHolder.startTimeText = itemView.findViewById(R.id.txtStartTime);
            itemHolder.batchText = itemView.findViewById(R.id.txtReqBatch);
            itemHolder.batchLayout = itemView.findViewById(R.id.reqBatchLayout);

            itemView.setTag(itemHolder);
        } else {
            itemHolder = (ApprovingItemHolder) itemView.getTag();
        }

        if (type != 1) {
            SimpleFileApprovalResultModel.SimpleFileApproval bean = fileList.get(position);
            itemHolder.fileNameText.setText(this.highlightKeyword(bean.getFileName(), searchEdit.getText().toString()));
            this.setStatusText(bean.getApproveStatus(), itemHolder.statusText);
            itemHolder.batchLayout.setVisibility(View.GONE);
            itemHolder.projectNameText.setText(this.highlightKeyword(bean.getProjectName(), searchEdit.getText().toString()));
            itemHolder.companyNameText.setText(this.highlightKeyword(bean.getCompanyName(), searchEdit.getText().toString()));
            itemHolder.startTimeText.setText(FormatUtils.formatDateTimeMillis(bean.getCreateTime()));
        } else {
            SimpleCapitalApprovalResultModel.SimpleCapitalApproval bean = capitalList.get(position);
            itemHolder.fileNameText.setText(this.highlightKeyword("申请总金额  " + FormatUtils.formatPlain(bean.getApplyFundAmount()) + "元", searchEdit.getText().toString()));
            this.setStatusText(bean.getApproveStatus(), itemHolder.statusText);
            itemHolder.batchLayout.setVisibility(View.VISIBLE);
            itemHolder.batchText.setText("第 " + bean.getBatch() + " 批");
            itemHolder.projectNameText.setText(this.highlightKeyword(bean.getProjectName(), searchEdit.getText().toString()));
            itemHolder.companyNameText.setText(this.highlightKeyword(bean.getCompanyName(), searchEdit.getText().toString()));
            itemHolder.startTimeText.setText(FormatUtils.formatDateTimeMillis(bean.getApproveCreateTime()));
        }

        return itemView;
    }

    /**
     * Caches the approving row's child views, which exclude the avatar and user name.
     */
    class ApprovingItemHolder {
        TextView fileNameText;
        TextView statusText;
        TextView projectNameText;
        TextView companyNameText;
        TextView startTimeText;
        TextView batchText;
        View batchLayout;
    }

    /**
     * Fills the finished layout used when searchType is 3. The requester name goes to reqUserText,
     * and there is no avatar.
     */
    private View getFinishedItemView(int position, View convertView) {
        FinishedItemHolder itemHolder;
        View itemView = convertView;
        if (itemView == null) {
            itemHolder = new FinishedItemHolder();
            itemView = getLayoutInflater().inflate(R.layout.approval_finished_item, null);
            itemHolder.fileNameText = itemView.findViewById(R.id.txtFileName);
            itemHolder.statusText = itemView.findViewById(R.id.txtStatus);
            itemHolder.projectNameText = itemView.findViewById(R.id.txtProjectName);
            itemHolder.companyNameText = itemView.findViewById(R.id.txtCompanyName);
            itemHolder.reqUserText = itemView.findViewById(R.id.reqUser);
            itemHolder.startTimeText = itemView.findViewById(R.id.txtStartTime);
            itemHolder.batchText = itemView.findViewById(R.id.txtReqBatch);
            itemHolder.batchLayout = itemView.findViewById(R.id.reqBatchLayout);

            itemView.setTag(itemHolder);
        } else {
            itemHolder = (FinishedItemHolder) itemView.getTag();
        }

        if (type != 1) {
            SimpleFileApprovalResultModel.SimpleFileApproval bean = fileList.get(position);
            itemHolder.fileNameText.setText(this.highlightKeyword(bean.getFileName(), searchEdit.getText().toString()));
            this.setStatusText(bean.getApproveStatus(), itemHolder.statusText);
            itemHolder.batchLayout.setVisibility(View.GONE);
            itemHolder.projectNameText.setText(this.highlightKeyword(bean.getProjectName(), searchEdit.getText().toString()));
            itemHolder.companyNameText.setText(this.highlightKeyword(bean.getCompanyName(), searchEdit.getText().toString()));
            itemHolder.reqUserText.setText(this.highlightKeyword(bean.getOrganizeUserName(), searchEdit.getText().toString()));
            itemHolder.startTimeText.setText(FormatUtils.formatDateTimeMillis(bean.getCreateTime()));
        } else {
            SimpleCapitalApprovalResultModel.SimpleCapitalApproval bean = capitalList.get(position);
            itemHolder.fileNameText.setText(this.highlightKeyword("申请总金额  " + FormatUtils.formatPlain(bean.getApplyFundAmount()) + "元", searchEdit.getText().toString()));
            this.setStatusText(bean.getApproveStatus(), itemHolder.statusText);
            itemHolder.batchLayout.setVisibility(View.VISIBLE);
            itemHolder.batchText.setText("第 " + bean.getBatch() + " 批");
            itemHolder.projectNameText.setText(this.highlightKeyword(bean.getProjectName(), searchEdit.getText().toString()));
            itemHolder.companyNameText.setText(this.highlightKeyword(bean.getCompanyName(), searchEdit.getText().toString()));
            itemHolder.reqUserText.setText(this.highlightKeyword(bean.getOrganizeUserName(), searchEdit.getText().toString()));
            itemHolder.startTimeText.setText(FormatUtils.formatDateTimeMillis(bean.getApproveCreateTime()));
        }

        return itemView;
    }

    /**
     * Like the other holders, but adds reqUserText for the requester name.
     */
    class FinishedItemHolder {
        TextView fileNameText;
        TextView statusText;
        TextView projectNameText;
        TextView companyNameText;
        TextView reqUserText;
        TextView startTimeText;
        TextView batchText;
        View batchLayout;
    }

    /**
     * Writes the label for status codes 1 to 8 and colors it: 1, 4 and 6 use the waiting color, 3
     * the warning color, and 2, 5, 7 and 8 the success color. The label is also returned. Any
     * other code writes and returns an error label in the warning color.
     */
    private String setStatusText(int status, TextView textView) {
        switch (status) {
            case 1:
                textView.setText("待审批");
                textView.setTextColor(this.getResources().getColor(R.color.approve_status_waite));
                return "待审批";
            case 2:
                textView.setText("审批通过");
                textView.setTextColor(this.getResources().getColor(R.color.approve_status_success));
                return "审批通过";
            case 3:
                textView.setText("审批驳回");
                textView.setTextColor(this.getResources().getColor(R.color.approve_status_warning));
                return "审批驳回";
            case 4:
                textView.setText("待签字");
                textView.setTextColor(this.getResources().getColor(R.color.approve_status_waite));
                return "待签字";
            case 5:
                textView.setText("已签字");
                textView.setTextColor(this.getResources().getColor(R.color.approve_status_success));
                return "已签字";
            case 6:
                textView.setText("待盖章");
                textView.setTextColor(this.getResources().getColor(R.color.approve_status_waite));
                return "待盖章";
            case 7:
                textView.setText("已盖章");
                textView.setTextColor(this.getResources().getColor(R.color.approve_status_success));
                return "已盖章";
            case 8:
                textView.setText("审批结束");
                textView.setTextColor(this.getResources().getColor(R.color.approve_status_success));
                return "审批结束";
        }
        textView.setText("-状态错误-");
        textView.setTextColor(this.getResources().getColor(R.color.approve_status_warning));
        return "-状态错误-";
    }

    /**
     * Builds the category popup on first use, then shows it over the anchor. Picking an option
     * updates typeText and searchType, dismisses the popup and reruns the search when there is
     * text.
     */
    private void showTypePopup(View view) {
        if (popupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.approval_search_popup_layout, null);
            XRadioGroup group = contentView.findViewById(R.id.radioGroup);

            // The initial highlight on radio children 0, 2 and 4 follows the same mapping as
            // onCreate: child 0 for searchType 2, child 2 for 1, and child 4 for 3. This runs only
            // when the popup is first built.
            switch (searchType) {
                case 2:
                    ((RadioButton) group.getChildAt(0)).setSelected(true);
                    break;
                case 1:
                    ((RadioButton) group.getChildAt(2)).setSelected(true);
                    break;
                case 3:
                    ((RadioButton) group.getChildAt(4)).setSelected(true);
                    break;
            }

            group.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(XRadioGroup xRadioGroup, int id) {
                    // Each option sets the label and searchType, colors the chosen child white and
                    // the others green_9, and moves the selected flag to the chosen child.
                    switch (id) {
                        case R.id.radio1:
                            typeText.setText("我审批的");
                            searchType = 2;
                            ((RadioButton) xRadioGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                            ((RadioButton) xRadioGroup.getChildAt(2)).setTextColor(getResources().getColor(R.color.green_9));
                            ((RadioButton) xRadioGroup.getChildAt(4)).setTextColor(getResources().getColor(R.color.green_9));
                            xRadioGroup.getChildAt(0).setSelected(true);
                            xRadioGroup.getChildAt(2).setSelected(false);
                            xRadioGroup.getChildAt(4).setSelected(false);
                            break;
                        case R.id.radio2:
                            typeText.setText("我发起的");
                            searchType = 1;
                            ((RadioButton) xRadioGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.green_9));
                            ((RadioButton) xRadioGroup.getChildAt(2)).setTextColor(getResources().getColor(R.color.white));
                            ((RadioButton) xRadioGroup.getChildAt(4)).setTextColor(getResources().getColor(R.color.green_9));
                            xRadioGroup.getChildAt(0).setSelected(false);
                            xRadioGroup.getChildAt(2).setSelected(true);
                            xRadioGroup.getChildAt(4).setSelected(false);
                            break;
                        case R.id.radio3:
                            typeText.setText("历史审批");
                            searchType = 3;
                            ((RadioButton) xRadioGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.green_9));
                            ((RadioButton) xRadioGroup.getChildAt(2)).setTextColor(getResources().getColor(R.color.green_9));
                            ((RadioButton) xRadioGroup.getChildAt(4)).setTextColor(getResources().getColor(R.color.white));
                            xRadioGroup.getChildAt(0).setSelected(false);
                            xRadioGroup.getChildAt(2).setSelected(false);
                            xRadioGroup.getChildAt(4).setSelected(true);
                            break;
                    }

                    // The listener can only fire after the popup is shown, by which point
                    // popupWindow has been assigned below.
                    popupWindow.dismiss();

                    // Cancels any pending search and searches again under the new
                    // category. With empty text, only the label and the category change.
                    if (searchEdit.getText().length() > 0) {
                        OkGo.getInstance().cancelTag(FileApprovalSearchActivity.this);
                        requestSearch(searchEdit.getText().toString());
                    }
                }
            });

            // The popup is as wide as the anchor, and its height fits its content.
            popupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The transparent background, together with the focusable and outside-touchable flags,
            // lets a tap outside close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }

        // A vertical offset of minus the label's height moves the popup up, so its top lines up
        // with the label's top and covers the label instead of dropping below it.
        popupWindow.update();
        popupWindow.showAsDropDown(view, 0, typeText.getHeight() * -1);
    }
}
