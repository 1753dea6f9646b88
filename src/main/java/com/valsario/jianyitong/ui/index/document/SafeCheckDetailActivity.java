/*
 * Shows the detail of one inspection record of a project, fetched by POST, as either a security
 * check or a quality check depending on an int intent extra. onCreate finds the views, reads the
 * extras, attaches the image grid adapter and then sends exactly one request. Its callback passes
 * the parsed model through a static helper to a bind method, which fills the text fields, turns
 * one of three result boxes green and replaces picUrls. The grid adapter reads picUrls afresh on
 * every count and cell, so calling notifyDataSetChanged after that replacement is what makes the
 * photos appear, and tapping a photo opens PhotoActivity at that index. Every method starts with a
 * Robust PatchProxy guard that runs an installed patch instead of the body and returns.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.QualityInfoBean;
import com.valsario.jianyitong.model.SaftyCheckDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the title bar, which receives this activity as the
 * listener for its left icon.
 */
public class SafeCheckDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys; a missing extra reads as 0, and the request is still sent with that 0.
     */
    public static final String PROJECT_ID_EXTRA = "ProjectId";
    public static final String SECURITY_ID_EXTRA = "securityId";
    /**
     * Static Robust hook passed to every PatchProxy guard of the outer class; each inner and
     * anonymous class declares its own hook of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Record id from the intent; it is sent as the securityId parameter for a security check and
     * as the qualityId parameter for a quality check.
     */
    private long securityId;
    private long projectId;
    /**
     * Read from the literal "type" extra rather than a constant; 0, including a missing extra,
     * selects the security request and any other value selects the quality request.
     */
    private int checkType;

    private TitleView titleView;
    private TextView contentText;
    private TextView sponsorText, resultContentText;
    private TextView checkPersonText, notifyPersonsText, recordPersonText, checkedDateText;
    /**
     * Only the text colour of these boxes is ever changed: the box whose number matches the result
     * type turns green, and the other two keep their layout styling.
     */
    private CheckBox resultBox1, resultBox2, resultBox3;
    private GridView gridView;
    private SecurityImageAdapter imageAdapter;
    /**
     * Starts as an empty list so the adapter reports zero cells until a response arrives. The bind
     * methods replace the reference rather than filling the list, which is why the adapter always
     * reads the field through getPicUrls instead of keeping its own copy.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * loadErrorView is handed to each CustomJsonCallBack; accessoryView is the attachments block
     * that is hidden when a record has no pictures.
     */
    private View loadErrorView, accessoryView;
    private TextView typeNameText;

    @Override
    public void onClick(View v) {
        // Robust guard: when isSupport reports a patch for this method, the patch runs through
        // accessDispatchVoid and the original body is skipped by the return.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8966, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8966, new Class[]{View.class}, void.class);
            return;
        }
        int id = v.getId();
        // Only the title's left icon is matched; clicks from any other id are ignored.
        if (id == R.id.left_view) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The guard comes before super.onCreate, so an installed patch replaces the whole
        // creation, including the layout and the request.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8965, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8965, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_safe_check_detail_activity);

        // All views are looked up before any request is sent, because the network callbacks write
        // straight into these fields.
        titleView = findViewById(R.id.titleView);
        contentText = findViewById(R.id.txtCheckContent);
        resultBox1 = findViewById(R.id.checkBox1);
        resultBox2 = findViewById(R.id.checkBox2);
        resultBox3 = findViewById(R.id.checkBox3);
        sponsorText = findViewById(R.id.txtCheckSponsorPerson);
        resultContentText = findViewById(R.id.txtCheckResult);
        checkPersonText = findViewById(R.id.txtCheckPerson);
        notifyPersonsText = findViewById(R.id.txtNotifyPerson);
        recordPersonText = findViewById(R.id.txtRecordPerson);
        checkedDateText = findViewById(R.id.txtCheckedDate);
        typeNameText = findViewById(R.id.label_name);
        gridView = findViewById(R.id.gridView);
        loadErrorView = findViewById(R.id.loadErrorView);
        accessoryView = findViewById(R.id.accessory);

        // Passing this makes onClick the handler for the back icon, and onClick finishes the
        // activity when it sees R.id.left_view.
        titleView.setTitleWithLeftIcon("检查详情", R.drawable.ic_back, this);

        securityId = getIntent().getLongExtra(SECURITY_ID_EXTRA, 0);
        projectId = getIntent().getLongExtra(PROJECT_ID_EXTRA, 0);
        checkType = getIntent().getIntExtra("type", 0);

        // The adapter is attached while picUrls is still empty, so the grid draws nothing until a
        // bind method calls notifyDataSetChanged.
        imageAdapter = new SecurityImageAdapter();
        gridView.setAdapter(imageAdapter);
        // type 0 is a security check, anything else a quality check
        if (checkType == 0) {
            requestSecurityDetail();
        } else {
            requestQualityDetail();
        }


    }

    /**
     * Sends a POST to the security-check URL built from projectId, with securityId as the only
     * parameter. The request is tagged with the activity so OkGo can find it by that tag, and the
     * callback shows loadErrorView on failure.
     */
    private void requestSecurityDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8967, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8967, null, void.class);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.getSelectSecurityCheckUrl(String.valueOf(projectId))).tag(this))
                .params("securityId", securityId)
                .execute(new CustomJsonCallBack<SaftyCheckDetail>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // After the base reload handling, it sends the same request again through
                    // retryLoadSecurity.
                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8975, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8975, new Class[]{View.class}, void.class);
                            return;
                        }
                        super.onReloadClick(v);
                        SafeCheckDetailActivity.retryLoadSecurity(SafeCheckDetailActivity.this);
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 8977, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 8977, new Class[]{String.class, String.class}, void.class);
                            return;
                        }
                        // The server's message is shown as a centred toast.
                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(SaftyCheckDetail data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8976, new Class[]{SaftyCheckDetail.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8976, new Class[]{SaftyCheckDetail.class}, void.class);
                            return;
                        }
                        // Reaches the private bind method through a static helper, with the
                        // activity instance passed explicitly.
                        SafeCheckDetailActivity.showSecurityDetail(SafeCheckDetailActivity.this, data);
                    }
                });
    }

    /**
     * Precondition: detail.getSecurity() is non-null, because every field below is read through it
     * with no check.
     */
    private void bindSecurityDetail(SaftyCheckDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 8969, new Class[]{SaftyCheckDetail.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 8969, new Class[]{SaftyCheckDetail.class}, void.class);
            return;
        }
        contentText.setText(detail.getSecurity().getSecurityContent());
        // Sponsor text is the organiser name with the job in brackets when a job exists, for
        // example name "Name" and job "Lead" give "Name(Lead)", while an empty job leaves just
        // "Name".
        StringBuilder sponsorBuilder = new StringBuilder(detail.getSecurity().getOrganizeUserName());
        if (!TextUtils.isEmpty(detail.getSecurity().getJobName())) {
            sponsorBuilder.append("(" + detail.getSecurity().getJobName() + ")");
        }
        sponsorText.setText(sponsorBuilder);
        // Result types 1, 2 and 3 map to checkBox1, checkBox2 and checkBox3; any other value
        // leaves all three unchanged.
        int securityResultType = detail.getSecurity().getSecurityResultType();
        switch (securityResultType) {
            case 1:
                resultBox1.setTextColor(getResources().getColor(R.color.green_9));
                break;
            case 2:
                resultBox2.setTextColor(getResources().getColor(R.color.green_9));
                break;
            case 3:
                resultBox3.setTextColor(getResources().getColor(R.color.green_9));
                break;
            default:
                break;
        }
        resultContentText.setText(detail.getSecurity().getSecurityResultContent());
        // The check runs on the TextView's text after setText, so both a null and an empty result
        // content hide the line.
        if (resultContentText.getText().length() == 0) {
            resultContentText.setVisibility(View.GONE);
        }
        checkPersonText.setText(detail.getSecurity().getSecurityUserName());
        // Joins the notified users with commas but no trailing comma: for ["A","B","C"], i is 1
        // and 2 on the first two passes (both below the size 3, so a comma is added) and 3 on the
        // last, giving "A,B,C". A null list leaves the layout's default text.
        if (detail.getSecurity().getSendMsgUsers() != null) {
            int i = 1;
            List<String> sendUsers = detail.getSecurity().getSendMsgUsers();
            StringBuilder sendBuilder = new StringBuilder();
            for (String user : sendUsers) {
                sendBuilder.append(user);
                if (i < sendUsers.size()) {
                    sendBuilder.append(",");
                }
                ++i;
            }
            notifyPersonsText.setText(sendBuilder.toString());
        }
        recordPersonText.setText(detail.getSecurity().getCreateUserName());
        // The check date comes as milliseconds and is turned into a date string by FormatUtils.
        checkedDateText.setText(FormatUtils.formatMillisAsDate(detail.getSecurity().getSecurityDate()));
        // The type label is shown only for a non-empty type name and hidden otherwise.
        if (!TextUtils.isEmpty(detail.getSecurity().getSecurityTypeName())) {
            typeNameText.setVisibility(View.VISIBLE);
            typeNameText.setText(detail.getSecurity().getSecurityTypeName());
        } else {
            typeNameText.setVisibility(View.GONE);
        }
        // Replaces picUrls with the response's list; because the adapter reads the field,
        // notifyDataSetChanged is enough to draw the new cells. A null or empty list hides the
        // attachments block and skips the notify.
        picUrls = detail.getSecurity().getPicUrl();
        if (picUrls != null && picUrls.size() != 0) {
            imageAdapter.notifyDataSetChanged();
        } else {
            accessoryView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors bindSecurityDetail for a quality record. Content, result type, result text, date and
     * type name come from getManagerQualityVo().getProjectQuality(), while the sponsor, job, check
     * person, notified users, recorder and pictures come from getManagerQualityVo() itself.
     */
    private void bindQualityDetail(QualityInfoBean detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 8970, new Class[]{QualityInfoBean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 8970, new Class[]{QualityInfoBean.class}, void.class);
            return;
        }
        contentText.setText(detail.getManagerQualityVo().getProjectQuality().getQualityContent());
        StringBuilder sponsorBuilder = new StringBuilder(detail.getManagerQualityVo().getOrganizeUserName());
        if (!TextUtils.isEmpty(detail.getManagerQualityVo().getJobName())) {
            sponsorBuilder.append("(" + detail.getManagerQualityVo().getJobName() + ")");
        }
        sponsorText.setText(sponsorBuilder);
        // Same mapping as the security record: 1, 2 and 3 select the three boxes, and other values
        // change nothing.
        int securityResultType = detail.getManagerQualityVo().getProjectQuality().getQualityResultType();
        switch (securityResultType) {
            case 1:
                resultBox1.setTextColor(getResources().getColor(R.color.green_9));
                break;
            case 2:
                resultBox2.setTextColor(getResources().getColor(R.color.green_9));
                break;
            case 3:
                resultBox3.setTextColor(getResources().getColor(R.color.green_9));
                break;
            default:
                break;
        }
        resultContentText.setText(detail.getManagerQualityVo().getProjectQuality().getQualityResultContent());
        if (resultContentText.getText().length() == 0) {
            resultContentText.setVisibility(View.GONE);
        }
        checkPersonText.setText(detail.getManagerQualityVo().getQualityUserName());
        // Same comma join as the security record, for example ["A","B"] gives "A,B".
        if (detail.getManagerQualityVo().getSendMsgUsers() != null) {
            int i = 1;
            List<String> sendUsers = detail.getManagerQualityVo().getSendMsgUsers();
            StringBuilder sendBuilder = new StringBuilder();
            for (String user : sendUsers) {
                sendBuilder.append(user);
                if (i < sendUsers.size()) {
                    sendBuilder.append(",");
                }
                ++i;
            }
            notifyPersonsText.setText(sendBuilder.toString());
        }
        recordPersonText.setText(detail.getManagerQualityVo().getCreateUserName());
        checkedDateText.setText(FormatUtils.formatMillisAsDate(detail.getManagerQualityVo().getProjectQuality().getQualityDate()));
        if (!TextUtils.isEmpty(detail.getManagerQualityVo().getProjectQuality().getQualityTypeName())) {
            typeNameText.setVisibility(View.VISIBLE);
            typeNameText.setText(detail.getManagerQualityVo().getProjectQuality().getQualityTypeName());
        } else {
            typeNameText.setVisibility(View.GONE);
        }
        // Same replacement of picUrls: the grid is refreshed only for a non-empty list, and the
        // attachments block is hidden otherwise.
        picUrls = detail.getManagerQualityVo().getPicUrl();
        if (picUrls != null && picUrls.size() != 0) {
            imageAdapter.notifyDataSetChanged();
        } else {
            accessoryView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a POST to the quality-info URL built from projectId, sending the securityId field
     * value under the parameter name qualityId. It is public, unlike the security request.
     */
    public void requestQualityDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8968, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8968, null, void.class);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.getProjectQualityInfoUrl(String.valueOf(projectId))).tag(this))
                .params("qualityId", securityId)
                .execute(new CustomJsonCallBack<QualityInfoBean>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // After the base reload handling, it sends the same quality request again.
                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        SafeCheckDetailActivity.this.requestQualityDetail();
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 8980, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 8980, new Class[]{String.class, String.class}, void.class);
                            return;
                        }
                        // As with the security request, the server's message is shown as a centred
                        // toast.
                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(QualityInfoBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8979, new Class[]{QualityInfoBean.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8979, new Class[]{QualityInfoBean.class}, void.class);
                            return;
                        }
                        // Forwards the parsed quality model to bindQualityDetail through the
                        // static showQualityDetail helper.
                        SafeCheckDetailActivity.showQualityDetail(SafeCheckDetailActivity.this, data);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8971, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8971, null, void.class);
            return;
        }
        super.onDestroy();
        // The null check is needed because a bind method may have set picUrls to a null list from
        // the response.
        if (picUrls != null) {
            // clear() empties whatever list the field currently refers to, which after a response
            // is the list taken from the model.
            picUrls.clear();
        }
    }

    /**
     * Backs the photo grid. The count and each cell's URL come from the outer picUrls, read at
     * call time through getPicUrls, so the adapter holds no data of its own.
     */
    private class SecurityImageAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8982, null, int.class)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8982, null, int.class);
            }
            // Returns the size of the current list, which is 0 until a non-empty response has been
            // bound.
            return SafeCheckDetailActivity.getPicUrls(SafeCheckDetailActivity.this).size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8983, new Class[]{int.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8983, new Class[]{int.class}, Object.class);
            }
            // Returns the position rather than the URL; anything that needs the URL indexes
            // picUrls directly, as getView does.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8984, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8984, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            }
            // four square cells per row
            int longWidth = SafeCheckDetailActivity.getGridView(SafeCheckDetailActivity.this).getMeasuredWidth() / 4 - DensityUtils2.dpToPx(SafeCheckDetailActivity.this, 5.0F);
            // convertView is ignored and a new cell is inflated on every call, so each cell gets a
            // fresh click listener bound to its own position.
            convertView = SafeCheckDetailActivity.this.getLayoutInflater().inflate(R.layout.safe_check_image_item, null);
            // Each cell is a square whose side is a quarter of the grid's measured width minus
            // 5dp, for example a 1080px grid at 3x density gives 1080 / 4 - 15 = 255px.
            convertView.setLayoutParams(new AbsListView.LayoutParams(longWidth, longWidth));
            ImageView imageView = convertView.findViewById(R.id.imageView);
            // The delete icon in the item layout is hidden because this screen only displays
            // photos.
            convertView.findViewById(R.id.imageDelete).setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8985, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8985, new Class[]{View.class}, void.class);
                        return;
                    }
                    Intent intent = new Intent(SafeCheckDetailActivity.this, PhotoActivity.class);
                    // Sends the whole URL list as "list" and the tapped index as "ID", so
                    // PhotoActivity opens on the photo that was tapped; the list is cast to
                    // Serializable so it can go into the intent.
                    intent.putExtra("list", (Serializable) SafeCheckDetailActivity.getPicUrls(SafeCheckDetailActivity.this));
                    intent.putExtra("ID", position);
                    SafeCheckDetailActivity.this.startActivity(intent);
                }
            });
            // The same default drawable is used both while the image loads and if loading fails.
            GlideImageLoader.loadWithPlaceholderAndError(SafeCheckDetailActivity.this,
                    imageView, SafeCheckDetailActivity.getPicUrls(SafeCheckDetailActivity.this).get(position),
                    R.drawable.ic_upload_pic_default, R.drawable.ic_upload_pic_default);
            return convertView;
        }
    }

    /**
     * Static helper that lets the anonymous reload callback call the private requestSecurityDetail
     * on an explicit instance. Its guard passes a null target and true for the static flag.
     */
    public static void retryLoadSecurity(SafeCheckDetailActivity safeCheckDetailActivity) {
        if (PatchProxy.isSupport(new Object[]{safeCheckDetailActivity}, null, changeQuickRedirect, true, 8972, new Class[]{SafeCheckDetailActivity.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{safeCheckDetailActivity}, null, changeQuickRedirect, true, 8972, new Class[]{SafeCheckDetailActivity.class}, void.class);
            return;
        }
        safeCheckDetailActivity.requestSecurityDetail();
    }

    /**
     * Static bridge from the security callback to the private bindSecurityDetail.
     */
    public static void showSecurityDetail(SafeCheckDetailActivity safeCheckDetailActivity, SaftyCheckDetail saftyCheckDetail) {
        if (PatchProxy.isSupport(new Object[]{safeCheckDetailActivity, saftyCheckDetail}, null, changeQuickRedirect, true, 8973, new Class[]{SafeCheckDetailActivity.class, SaftyCheckDetail.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{safeCheckDetailActivity, saftyCheckDetail}, null, changeQuickRedirect, true, 8973, new Class[]{SafeCheckDetailActivity.class, SaftyCheckDetail.class}, void.class);
            return;
        }
        safeCheckDetailActivity.bindSecurityDetail(saftyCheckDetail);
    }

    /**
     * Static bridge from the quality callback to the private bindQualityDetail.
     */
    public static void showQualityDetail(SafeCheckDetailActivity safeCheckDetailActivity, QualityInfoBean qualityInfoBean) {
        if (PatchProxy.isSupport(new Object[]{safeCheckDetailActivity, qualityInfoBean}, null, changeQuickRedirect, true, 8974, new Class[]{SafeCheckDetailActivity.class, QualityInfoBean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{safeCheckDetailActivity, qualityInfoBean}, null, changeQuickRedirect, true, 8974, new Class[]{SafeCheckDetailActivity.class, QualityInfoBean.class}, void.class);
            return;
        }
        safeCheckDetailActivity.bindQualityDetail(qualityInfoBean);
    }

    /**
     * Returns the live field as a raw List, so callers see the reference the bind methods last
     * stored, including null.
     */
    public static List getPicUrls(SafeCheckDetailActivity safeCheckDetailActivity) {
        return safeCheckDetailActivity.picUrls;
    }

    /**
     * Gives the adapter the grid whose measured width sets the cell size.
     */
    public static GridView getGridView(SafeCheckDetailActivity safeCheckDetailActivity) {
        return safeCheckDetailActivity.gridView;
    }

}
