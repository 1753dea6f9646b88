/*
 * Loads one approval record by the approveId passed in the launching intent and shows its file,
 * file description, attachments and approval flow. It then lets the current user act on the record
 * according to userApproveStatus, or according to whether they started a rejected approval.
 * loadApproveDetail fills the shared fields approve, flows, fileId, userApproveStatus and
 * fileOver30MB. Almost every later handler reads these fields, so they are only meaningful after
 * the first successful load. The right title-bar button sends one of three kinds of submission: an
 * approve or reject decision, a resubmission after rejection, or a signature through the signet
 * SDK (signDocument, then signDataCallBack, then submitSignResult) or a blank seal. Signatures,
 * camera and crop results, approver picks and file edits come back through onActivityResult, and
 * album picks come back through a non-exported broadcast receiver.
 */
package com.valsario.jianyitong.ui.approval.minewaitapprovalactivity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;
import cn.org.bjca.signet.sdk.MessageControler;
import cn.org.bjca.signet.sdk.OfflineSignResultEntity;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;
import cn.org.bjca.signet.sdk.UserEntity;

import com.alibaba.fastjson.JSONArray;
import com.artifex.mupdf.viewer.mode.PassableSignature;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.attachment.AttachmentAdapter;
import com.valsario.jianyitong.adapter.person.SelectedPersonAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.StandardDialog_B_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.dialog.standard.callback.DialogClickListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CertRegistInfo;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.FileInstructionResult;
import com.valsario.jianyitong.model.FlowData;
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.approval.html.HtmlTextView;
import com.valsario.jianyitong.ui.common.CropImageActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PersonalSigntureActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.NoScrollListView;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import org.json.JSONObject;

public class MineWaitApprovalDetailActivity extends JYTBaseActivity implements SignetCallBack, View.OnClickListener {

	/**
	 * When a patch is installed, every guarded method below hands its arguments to PatchProxy and
	 * returns at once, so the body under the guard never runs. Each anonymous class declares its
	 * own copy of this field for its own methods.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(R.id.titleTv)
	TextView titleTv;
	@BindView(R.id.timeTv)
	TextView timeTv;
	@BindView(R.id.contentTv)
	TextView contentTv;
	@BindView(R.id.resuseTv)
	TextView resuseTv;
	@BindView(R.id.usernameTv)
	TextView usernameTv;
	@BindView(R.id.catalogTv)
	TextView catalogTv;
	@BindView(R.id.tv_stutas)
	AppCompatTextView tvStutas;
	@BindView(R.id.remarksTv)
	EditText remarksTv;
	@BindView(R.id.telPhoneImg)
	ImageView telPhoneImg;
	@BindView(R.id.fileImg)
	ImageView fileImg;
	@BindView(R.id.againBtn)
	Button againBtn;
	@BindView(R.id.addUserListview)
	NoScrollListView addUserListview;
	@BindView(R.id.flowListviews)
	NoScrollListView flowListviews;
	@BindView(R.id.approveOper)
	LinearLayout approvalLin;
	@BindView(R.id.ramakeTv)
	TextView ramakeTv;
	@BindView(R.id.adduserTv)
	TextView adduserTv;
	@BindView(R.id.otherRecycylerView)
	RecyclerView rvDataList;
	@BindView(R.id.aggreeRadiobutton)
	RadioButton aggreeRadiobutton;
	@BindView(R.id.rejectRadiobutton)
	RadioButton rejectRadiobutton;
	@BindView(R.id.radiogroup_personal_condition)
	RadioGroup radiogroupPersonalCondition;
	@BindView(R.id.reasonEt)
	EditText reasonEt;
	@BindView(R.id.reUploadFile)
	LinearLayout reUploadFile;
	@BindView(R.id.rejRel)
	RelativeLayout rejRel;
	@BindView(R.id.normalRel)
	LinearLayout normalRel;
	@BindView(R.id.editBtn)
	Button editBtn;
	@BindView(R.id.statusTv)
	TextView statusTv;
	@BindView(R.id.fileTv)
	TextView fileTv;
	@BindView(R.id.fileInfoRel)
	RelativeLayout fileInfoRel;
	@BindView(R.id.fileInfoTv)
	HtmlTextView fileInfoTv;
	@BindView(R.id.attachmentTv)
	TextView attachmentTv;
	@BindView(R.id.attachmentRel)
	RelativeLayout attachmentRel;
	@BindView(R.id.flowTv)
	TextView flowTv;
	@BindView(R.id.hintTv)
	TextView hintTv;
	@BindView(R.id.loadErrorView)
	FrameLayout loadErrorView;
	@BindView(R.id.approveProcess)
	View mProcessView;
	@BindView(R.id.approvalRemarkLayout)
	View mApprovalRemarkLayout;
	@BindView(R.id.fileLayout)
	View mFileLayout;
	@BindView(R.id.remarkLayout)
	View mRemarkView;
	@BindView(R.id.signLayout)
	View mSignLayout;
	@BindView(R.id.checkEnter)
	CheckBox mCheckEnter;
	@BindView(R.id.checkPerson)
	CheckBox mCheckPerson;
	@BindView(R.id.appSplit)
	View mSplitView;
	@BindView(R.id.editRemark)
	EditText mEditRemark;
	/**
	 * Reads flows through getFlows each time it renders, so it must be told with
	 * notifyDataSetChanged whenever flows is replaced.
	 */
	FlowNodeAdapter flowNodeAdapter;
	/**
	 * Recreated on every approver-picker result around the approvers list; stays null until the
	 * user has picked at least once.
	 */
	SelectedPersonAdapter selectedPersonAdapter;
	AttachmentAdapter attachmentAdapter;
	/**
	 * Holds the approvers currently chosen. It is created with the activity and afterwards only
	 * cleared or appended to, so it is never null. Its user ids go out as approverIdList in
	 * submitApproval or as approveUserIds in saveApproval, and the whole list is handed back to
	 * the picker as the preselection.
	 */
	List<CustomSeclectPersonBean.Person> approvers = new ArrayList<CustomSeclectPersonBean.Person>();
	List<CustomSeclectPersonBean.Person> pickedPersons = null;//自定义人选择器选择的人
	int counter = 0;
	ArrayList<FlowData> flowDataList = new ArrayList<FlowData>();
	String approveType = "0"; // 0 未选择，2 同意审批，3 驳回审批
	/**
	 * Copied from approve.getRefId() on each detail load. The file-description, blank-seal,
	 * signing and sign-result requests all send it, so it stays 0 until the first response
	 * arrives.
	 */
	private int fileId;
	/**
	 * Read from the launching intent's "approveId" extra, defaulting to 0. It is sent as-is to the
	 * detail query and the image upload.
	 */
	int approveId;
	private static final int REQUEST_CALL_PHONE = 1;
	/**
	 * Contact number copied from the loaded record. dialPhone treats null and "" the same way and
	 * shows a toast instead of dialling.
	 */
	String mobile;
	/**
	 * Approval nodes in the order the server returns them. Several checks treat the last element
	 * as the node that is currently open.
	 */
	private List<WaitApprovalDetail.Flow> flows;
	/**
	 * The loaded approval record. It is null until loadApproveDetail's response is handled, and
	 * most click handlers dereference it directly.
	 */
	private WaitApprovalDetail.Approve approve;
	/**
	 * Attachments from the file-description response. openAttachment turns them into the list of
	 * image URLs it shows.
	 */
	private List<FileInstructionResult.Attachment> attachments;
	private String job;
	private boolean loadFlag;
	private boolean openFlag;
	/**
	 * Server flag copied on load. While it is true, neither seal checkbox can stay checked, and
	 * showApproveDialog skips every "option not ticked" warning and goes straight to the plain
	 * confirmation.
	 */
	private boolean fileOver30MB;

	public MineWaitApprovalDetailActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Standard guard at the top of each method: if a patch is installed, the patch runs
		// instead and the lifecycle body below is skipped.
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3692, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3692, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		// Fills every @BindView field of this activity. Code that touches those views relies on
		// this binding having happened.
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3691, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3691, null, Void.TYPE);
			return;
		}
		super.onDestroy();
		// Pairs with registerPhotoReceiver in initViews; the receiver is registered once per
		// activity instance and released here.
		unregisterReceiver(photoReceiver);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3660, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3660, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.initData(savedInstanceState);
		// If the extra is missing, the default 0 is still sent to the server; there is no local
		// check for it.
		approveId = getIntent().getIntExtra("approveId", 0);
		// The request is asynchronous. Until it answers, approve and flows stay null and the
		// layout keeps its XML defaults.
		loadApproveDetail();

	}

	@Override
	protected void initListeners() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3659, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3659, null, Void.TYPE);
			return;
		}
		// The checkboxes go through this class's onClick(View), which reads each box's new checked
		// state and may start a server check.
		mCheckEnter.setOnClickListener(this);
		mCheckPerson.setOnClickListener(this);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3655, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3655, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.initViews(savedInstanceState);
		setTopTitle("审批详情");
		// Must run before any album pick, because the picked photo comes back as a broadcast, not
		// as an activity result.
		registerPhotoReceiver();
		attachmentAdapter = new AttachmentAdapter(this);
		rvDataList.setAdapter(attachmentAdapter);
		// Attachments are laid out as thumbnails in a five-column grid.
		rvDataList.setLayoutManager(new GridLayoutManager(this, 5));
		// Starts empty. getCount returns 0 while flows is null.
		flowNodeAdapter = new FlowNodeAdapter();
		flowListviews.setAdapter(flowNodeAdapter);
		// A tap opens the image viewer over all attachments, starting at the tapped one.
		attachmentAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			// 设置点击事件
			@Override
			public void onItemClick(Object bean, int position) {
				if (PatchProxy.isSupport(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 3714, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 3714, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
				} else {
					openAttachment((FileInstructionResult.Attachment) bean, position);
				}

			}

			public void openAttachment(FileInstructionResult.Attachment bean, int position) {
				if (PatchProxy.isSupport(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 3713, new Class[]{FileInstructionResult.Attachment.class, Integer.TYPE}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 3713, new Class[]{FileInstructionResult.Attachment.class, Integer.TYPE}, Void.TYPE);
				} else {
					// imagePaths is rebuilt from scratch on every tap so the viewer always gets
					// exactly the current attachments. For example, with three attachments and a
					// tap on the second, the list holds three display URLs and ID is 1.
					if (imagePaths != null) {
						imagePaths.clear();
					}

					for (int i = 0; i < getAttachments(MineWaitApprovalDetailActivity.this).size(); i++) {
						imagePaths.add(((FileInstructionResult.Attachment) getAttachments(MineWaitApprovalDetailActivity.this).get(i)).getDisplayUrl());
					}
					// PhotoActivity receives the URL list as a Serializable extra and the start
					// index as "ID".
					Intent intent = new Intent(MineWaitApprovalDetailActivity.this, PhotoActivity.class);
					intent.putExtra("list", (Serializable) imagePaths);
					intent.putExtra("ID", position);
					startActivity(intent);
				}

			}
		});
		// The checks run in a fixed order: userApproveStatus 1 (decide) first, then the organizer
		// of a rejected approval (resubmit), then userApproveStatus 4 (sign). In any other state a
		// tap does nothing.
		rightButton.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View view) {
				if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3731, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3731, new Class[]{View.class}, Void.TYPE);
				} else if (userApproveStatus == 1) {
					if (approveType.equals("0")) {
						showToastMessage("请选择同意审批或驳回审批");
					} else if (approveType.equals("3") && reasonEt.getText().toString().trim().length() == 0) {
						showToastMessage("请填写驳回原因");
					} else {
						// Type 0 means that, after the confirmation dialog, submitApproval runs
						// rather than saveApproval.
						showApproveDialogFor(MineWaitApprovalDetailActivity.this, 0);
					}
				} else if (getApprove(MineWaitApprovalDetailActivity.this).getApproveStatus() == 3 && ShareData.getUser().getUserId() == getApprove(MineWaitApprovalDetailActivity.this).getOrganizeUserId()) {
					//重新提交
					showApproveDialogFor(MineWaitApprovalDetailActivity.this, 1);
				} else if (userApproveStatus == 4) {
					// signature is only set when PdfSigntureActivity returns under
					// REQUEST_SIGNATURE. Without it the user is offered a blank-seal submission,
					// which finishes the screen and leaves no later chance to sign.
					if (getSignature(MineWaitApprovalDetailActivity.this) == null) {
						StandardDialog_A_1 dialog = new StandardDialog_A_1(MineWaitApprovalDetailActivity.this, "无签字数据。请先完成签字操作！", new DialogActionListener() {
							public static ChangeQuickRedirect changeQuickRedirect;

							@Override
							public void onDismiss() {

							}

							@Override
							public void onSecondClick(View view) {

							}

							@Override
							public void onMainClick(View view) {
								if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3732, new Class[]{View.class}, Void.TYPE)) {
									PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3732, new Class[]{View.class}, Void.TYPE);
								} else {
									// Confirming sends the file id to the blank-seal endpoint. On
									// success the activity closes with RESULT_OK.
									submitBlankSealFor(MineWaitApprovalDetailActivity.this);
								}

							}
						});
						dialog.setTitleText("您未签字");
						dialog.setSecondText("取消");
						dialog.setMainText("继续提交");
						dialog.setMessageText("您还没有进行签字操作，一旦提交将无法再次签字，是否继续提交？");
						dialog.show();
					} else {
						// A signature placement exists, so its size, position and page go to the
						// signing endpoint, and the signet SDK takes over from there.
						signDocumentFor(MineWaitApprovalDetailActivity.this);
					}
				}
			}
		});
	}

	/**
	 * Static entry point so anonymous callbacks (reload click, image upload success) can re-run
	 * the detail query on the outer activity.
	 */
	public static void refreshApproveDetail(MineWaitApprovalDetailActivity activity) {
		if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 3701, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 3701, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE);
		} else {
			activity.loadApproveDetail();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_wait_approval_detail;
	}

	/**
	 * ButterKnife routes these view ids here. The checkboxes are excluded and go to onClick(View)
	 * instead.
	 */
	@OnClick({R.id.telPhoneImg, R.id.adduserTv, R.id.fileLayout, R.id.againBtn, R.id.editBtn, R.id.aggreeRadiobutton, R.id.rejectRadiobutton})
	public void onViewClicked(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3662, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3662, new Class[]{View.class}, Void.TYPE);
		} else {
			Intent intent = null;
			switch (view.getId()) {
				case R.id.telPhoneImg:

					// Asks for confirmation first; dialling, and the runtime permission it may
					// need, only start after the user confirms.
					new StandardDialog_A_3(this, "是否要拨打该联系人电话？", new DialogActionListener() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void onDismiss() {

						}

						@Override
						public void onSecondClick(View view) {

						}

						@Override
						public void onMainClick(View view) {
							if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3736, new Class[]{View.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3736, new Class[]{View.class}, Void.TYPE);
							} else {
								callPhoneFor(MineWaitApprovalDetailActivity.this);
							}

						}
					}).show();
					break;
				case R.id.fileLayout:
					// The kind of file is picked from the display URL's ending, and the match is
					// case-sensitive. Image endings open the image viewer, an ending of "pdf"
					// opens the signing viewer, and anything else is reported as a deleted file.
					if (approve.getDisplayUrl().endsWith(".png") || approve.getDisplayUrl().endsWith(".jpeg") || approve.getDisplayUrl().endsWith(".jpg") ||
							approve.getDisplayUrl().endsWith(".bmp") || approve.getDisplayUrl().endsWith(".gif")) {
						String url = "";
						if (!TextUtils.isEmpty(approve.getDisplayUrl()) && approve.getDisplayUrl() !=
								null) {
							url = approve.getDisplayUrl();
						}
						// An empty URL stops here without opening anything.
						if (TextUtils.isEmpty(url)) {
							return;
						}
						// The viewer gets a one-element list and no "ID" extra.
						intent = new Intent(this, PhotoActivity.class);
						List<String> mList = Arrays.asList(new String[]{url});
						intent.putExtra("list", (Serializable) mList);
						startActivity(intent);
					} else if (approve.getDisplayUrl().endsWith("pdf")) {

						// The signing viewer is opened only once READ_PHONE_STATE is granted. When
						// it is requested here, the grant comes back under
						// WRITE_PHONE_STATE_REQ_CODE, and onRequestPermissionsResult then opens
						// the viewer.
						if (ContextCompat.checkSelfPermission(MineWaitApprovalDetailActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
							startSealActivity();
						} else {
							ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, WRITE_PHONE_STATE_REQ_CODE);
						}

					} else {
						// Shown both for URLs with an unknown ending and for an empty display URL.
						showToastMessage("文件已删除");
					}
					break;
				case R.id.adduserTv:
					// The picker receives the current approvers as the preselection, excludes the
					// organizer through noSelectedId, and caps the selection at 4. The chosen
					// persons come back under REQUESR_SELECT_APPROVER.
					intent = new Intent(this, CustomSeclectPersonActivity.class);
					intent.putExtra("titleName", "选择审批人");
					intent.putExtra("projectId", Long.valueOf(approve.getProjectId()));
					intent.putExtra("selectedPerson", (Serializable) approvers);
					// Whether several approvers may be picked depends on the current flow shape;
					// see canSelectMultiple.
					intent.putExtra("isMultiple", canSelectMultiple());
					intent.putExtra("isMe", true);
					intent.putExtra("noSelectedId", approve.getOrganizeUserId());
					intent.putExtra("type", 0);
					intent.putExtra("maximum", 4);
					startActivityForResult(intent, REQUESR_SELECT_APPROVER);
					break;
				case R.id.againBtn:
					// Album or camera. Either path ends in crop, compression and upload, which
					// then reloads the detail.
					showPhotoPickDialog();
					break;
				case R.id.editBtn:
					// Opens the file editor on the record's file. When it returns under
					// EDIT_SIGNTURE_FILE, the detail is reloaded whatever the result code.
					intent = new Intent(this, TemplateActivity.class);
					intent.putExtra("fileId", approve.getRefId());
					intent.putExtra("operationType", 2);
					intent.putExtra("fileName", approve.getFileName());
					intent.putExtra("titleName", approve.getFileName());
					if (hasFileInfo) {
						intent.putExtra("isExplain", hasFileInfo);
					} else {
						intent.putExtra("isExplain", hasFileInfo);
					}
					startActivityForResult(intent, EDIT_SIGNTURE_FILE);
					break;
				case R.id.aggreeRadiobutton:
					// The approver picker (normalRel) is hidden when the last node already has
					// more than one approver. For example, if the last node has 2 users it is
					// hidden, and if it has 1 user it is shown.
					if (flows != null && flows.size() > 0) {
						if (flows.get(flows.size() - 1).getApproveUsers().size() > 1) {
							normalRel.setVisibility(View.GONE);
						} else {
							normalRel.setVisibility(View.VISIBLE);
						}
					}
					// The remark box is shown when agreeing, and its text is sent as approveReason
					// in submitApproval.
					mRemarkView.setVisibility(View.VISIBLE);
					// Signing options appear only for PDF files. isPdfName ignores case, so
					// "a.PDF" qualifies.
					if (isPdfName(approve.getDisplayUrl())) {
						mSignLayout.setVisibility(View.VISIBLE);
					}
					rejRel.setVisibility(View.GONE);
					approveType = "2";

					break;
				case R.id.rejectRadiobutton:
					// Rejecting hides the approver picker, the signing options and the remark box,
					// and shows the reason field that submitApproval then sends.
					normalRel.setVisibility(View.GONE);
					rejRel.setVisibility(View.VISIBLE);
					mSignLayout.setVisibility(View.GONE);
					mRemarkView.setVisibility(View.GONE);
					approveType = "3";
					break;
			}

		}
	}

	/**
	 * 根据最后一个节点的审批人数判断是否能多选
	 *
	 * @return
	 */

	private boolean canSelectMultiple() {
		// Returns the multi-select flag for the approver picker.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3678, null, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3678, null, Boolean.TYPE)).booleanValue();
		}
		// For userApproveStatus 3 the picker always allows several approvers.
		if (userApproveStatus == 3) {
			return true;
		}
		//审批中的节点大于2个节点，且最后一个节点审批人多于1个则不能多选
		if (flows.size() > 2) {
			// Only flows of three or more nodes are restricted. With 3 nodes whose last has 2
			// users the result is false; with 2 nodes the result is always true.
			if (flows.get(flows.size() - 1).getApproveUsers().size() > 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reports whether any user in the last node has approve status 3; it needs at least two nodes.
	 * It is only reached through isLastFlowRejectedFor.
	 */
	private boolean isLastFlowRejected() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3677, null, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3677, null, Boolean.TYPE)).booleanValue();
		}
		// One- or zero-node flows and a null flows list all count as not rejected.
		if (flows != null && flows.size() >= 2) {
			List<WaitApprovalDetail.FlowInfo> users = flows.get(flows.size() - 1).getApproveUsers();
			if (users != null && users.size() > 0) {
				for (WaitApprovalDetail.FlowInfo flowInfo : users) {
					// A single rejecting user is enough for the whole node to count as rejected.
					if (flowInfo.getApproveStatus() == 3) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Case-insensitive ".pdf" ending check; null gives false instead of throwing.
	 */
	private boolean isPdfName(String fileName) {
		if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, 3665, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, 3665, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
		}
		if (fileName == null) return false;
		return fileName.toLowerCase().endsWith(".pdf");
	}

	/**
	 * 根据审批状态获取状态文字颜色
	 */
	private int getApproveStatusColor(int status) {
		// Colour for the overall approval status shown in statusTv.
		if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 3666, new Class[]{Integer.TYPE}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 3666, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
		}
		// -1, 0, 1, 4 and 6 share the waiting colour; 2, 5, 7 and 8 share the success colour; 3
		// gets the warning colour.
		switch (status) {
			case -1:
			case 0:
			case 1:
				return getResources().getColor(R.color.approve_status_waite);
			case 2:
				return getResources().getColor(R.color.approve_status_success);
			case 3:
				return getResources().getColor(R.color.approve_status_warning);
			case 4:
				return getResources().getColor(R.color.approve_status_waite);
			case 5:
				return getResources().getColor(R.color.approve_status_success);
			case 6:
				return getResources().getColor(R.color.approve_status_waite);
			case 7:
			case 8:
				return getResources().getColor(R.color.approve_status_success);
			// An unknown status returns 0, which as an Android colour int is fully transparent, so
			// the status text becomes invisible.
			default:
				return 0;
		}
	}

	/**
	 * 审批发起人的用户ID列表
	 */
	private List<Long> getOrganizerIdList() {
		// Wraps the organizer's user id in a one-element list.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3694, null, List.class)) {
			return (List<Long>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3694, null, List.class);
		}
		List<Long> idList = new ArrayList<Long>();
		idList.add(Long.valueOf(approve.getOrganizeUserId()));
		return idList;
	}

	/**
	 * 审批流程中各节点审批人的用户ID列表
	 */
	private List<Long> getApproverIdList() {
		// Collects approver user ids in flow order. Each rejected node wipes everything gathered
		// so far, so the result only holds approvers of the nodes after the last rejection. For
		// example, nodes A (users 1, 2), B (rejected) and C (user 3) give [3].
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3695, null, List.class)) {
			return (List<Long>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3695, null, List.class);
		}
		List<Long> idList = new ArrayList<Long>();
		// A null or empty flows list gives an empty list.
		if (flows != null && flows.size() > 0) {
			for (WaitApprovalDetail.Flow flow : flows) {
				if (flow != null && flow.getApproveUsers() != null && flow.getApproveUsers().size() > 0) {
					// The rejected node's own users are never added. Nodes with no users are
					// skipped before the status check, so an empty rejected node does not clear
					// the list.
					if (flow.getApproveNodeStatus() != 3) {
						for (WaitApprovalDetail.FlowInfo info : flow.getApproveUsers()) {
							idList.add(Long.valueOf(info.getApproveUserId()));
						}
					} else {
						// 遇到驳回节点时清空之前收集的审批人
						idList.clear();
					}
				}
			}
		}
		return idList;
	}

	/**
	 * 提交审批
	 */
	private void submitApproval() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3667, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3667, null, Void.TYPE);
			return;
		}
		// Each approver is added under the same key with replace off, so the form carries one
		// approverIdList entry per person. For two approvers with ids 5 and 9, the key appears
		// twice.
		HttpParams httpParams = new HttpParams();
		if (approvers != null && approvers.size() > 0) {
			for (int i = 0; i < approvers.size(); i++) {
				// With no approvers chosen, no approverIdList entry is sent at all.
				httpParams.put("approverIdList", approvers.get(i).getUserId(), false);
			}
		}

		// approveStatus is approveType parsed as a byte, so "2" becomes 2 and "3" becomes 3. The
		// right-button check keeps "0" from reaching this point. approveReason is the remark when
		// agreeing (untrimmed) and the trimmed reject reason otherwise. fileUpdateDate echoes the
		// last update time from the load. jsonStr is null when no suggestion signatures exist.
		OkGo.<BaseResultModel>post(ApiUrls.approveProcessingUrl).tag(this)
				.params("approveId", approve.getApproveId())
				.params("approveStatus", Byte.valueOf(approveType).byteValue())
				.params("fileUpdateDate", approve.getLastUpdateTime())
				.params("approveReason", approveType.equals("2") ? mEditRemark.getText().toString() : reasonEt.getText().toString().trim())
				.params("ifSignature", ifSignature)
				.params("ifStamp", ifStamp)
				.params("fileId", fileId)
				.params("jsonStr", buildSignatureJson())
				.params(httpParams)
				.execute(new CustomJsonCallBack<BaseResultModel>(this) {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void showError(String errorMsg, String errorCode) {
						if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3742, new Class[]{String.class, String.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3742, new Class[]{String.class, String.class}, Void.TYPE);
						} else {
							MineWaitApprovalDetailActivity.this.showToastMessage(errorMsg);
						}

					}

					@Override
					public void onDataReceived(BaseResultModel respObj) {
						if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3743, new Class[]{Object.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3743, new Class[]{Object.class}, Void.TYPE);
						} else {
							handleSuccess(respObj);
						}

					}

					public void handleSuccess(BaseResultModel result) {
						if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3741, new Class[]{BaseResultModel.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3741, new Class[]{BaseResultModel.class}, Void.TYPE);
						} else {
							// The caller receives RESULT_OK only on server success; on an error
							// the screen stays open with a toast.
							showToastMessage("提交成功");
							setResult(RESULT_OK);
							finish();
						}

					}
				});
	}

	/**
	 * 保存修改后重新提交审批
	 */
	private void saveApproval() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3673, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3673, null, Void.TYPE);
			return;
		}
		// Resubmission sends the approvers under approveUserIds, not approverIdList, again one
		// entry per person.
		HttpParams httpParams = new HttpParams();
		for (int i = 0; i < approvers.size(); i++) {
			httpParams.put("approveUserIds", approvers.get(i).getUserId(), false);
		}

		// Used when the organizer resubmits a rejected approval. approveComment comes from
		// remarksTv, which is editable only in that state. approveStatus is still taken from
		// approveType, which the radio buttons set and which starts at "0".
		OkGo.<BaseResultModel>post(ApiUrls.approveSaveUrl).tag(this)
				.params("approveId", approve.getApproveId())
				.params("approveComment", remarksTv.getText().toString().trim())
				.params("approveStatus", Byte.valueOf(approveType).byteValue())
				.params("fileUpdateDate", approve.getLastUpdateTime())
				.params("approveReason", reasonEt.getText().toString().trim())
				.params("ifSignature", ifSignature)
				.params("ifStamp", ifStamp)
				.params("fileId", fileId)
				.params("jsonStr", buildSignatureJson())
				.params(httpParams)
				.execute(new CustomJsonCallBack<BaseResultModel>(this) {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void showError(String errorMsg, String errorCode) {
						if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3723, new Class[]{String.class, String.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3723, new Class[]{String.class, String.class}, Void.TYPE);
						} else {
							MineWaitApprovalDetailActivity.this.showToastMessage(errorMsg);
						}

					}

					@Override
					public void onDataReceived(BaseResultModel respObj) {
						if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3724, new Class[]{Object.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3724, new Class[]{Object.class}, Void.TYPE);
						} else {
							handleSuccess(respObj);
						}

					}

					public void handleSuccess(BaseResultModel result) {
						if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3722, new Class[]{BaseResultModel.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3722, new Class[]{BaseResultModel.class}, Void.TYPE);
						} else {
							// As with submitApproval, only a server success closes the screen and
							// reports RESULT_OK.
							showToastMessage("保存成功");
							setResult(RESULT_OK);
							finish();
						}

					}
				});
	}

	/**
	 * 将意见签名转为提交用的JSON字符串
	 */
	private String buildSignatureJson() {
		// Serialises the suggestion signatures returned by PdfSigntureActivity for the jsonStr
		// field.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3674, null, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3674, null, String.class);
		}
		// Null here means the signing viewer never returned suggestion signatures. An empty
		// returned list gives "[]" instead.
		if (suggestionSignatures == null) {
			return null;
		}
		// Each entry carries the signature image as Base64, its scaled width and height, its start
		// X and Y, and its page. One signature gives a one-element JSON array.
		JSONArray array = new JSONArray();
		for (PassableSignature item : suggestionSignatures) {
			com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
			object.put("imgCode", item.getBitmapToBase64());
			object.put("width", Integer.valueOf(item.getScaleWidth()));
			object.put("height", Integer.valueOf(item.getScaleHeight()));
			object.put("positionX", Integer.valueOf(item.getStartX()));
			object.put("positionY", Integer.valueOf(item.getStartY()));
			object.put("pageIndex", Integer.valueOf(item.getPage()));
			array.add(object);
		}
		// fastjson writes the array out in compact form.
		return array.toJSONString();
	}

	/**
	 * Picks the confirmation wording from the checkbox states; the confirmed action then depends
	 * on type.
	 */
	private void showApproveDialog(int type) {
		if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 3657, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 3657, new Class[]{Integer.TYPE}, Void.TYPE);
		} else {
			// For a resubmission (type 1), the warnings apply only to PDFs at or under the size
			// limit. The checks run in order: both boxes unticked, then the signature box
			// unticked, then the seal box unticked. So if only the seal box is ticked, the
			// "signature not ticked" wording appears.
			if (type == 1) {
				if (!fileOver30MB && (!mCheckEnter.isChecked() && !mCheckPerson.isChecked()) && approve.getDisplayUrl().endsWith(".pdf")) {
					showConfirmSubmitDialog("您尚未勾选签字、盖章选项", "文件一经提交将无法修改，且您无法进行签字或盖章操作，是否继续提交？", type);
				} else if (!fileOver30MB && !mCheckPerson.isChecked() && approve.getDisplayUrl().endsWith(".pdf")) {
					showConfirmSubmitDialog("您尚未勾选签字选项", "文件一经提交将无法修改，且您无法进行签字操作，是否继续提交？", type);
				} else if (!fileOver30MB && !mCheckEnter.isChecked() && approve.getDisplayUrl().endsWith(".pdf")) {
					showConfirmSubmitDialog("您尚未勾选盖章选项", "文件一经提交将无法修改，且您无法进行盖章操作，是否继续提交？", type);
				} else {
					showConfirmSubmitDialog("确认提交", "文件一经提交将无法修改，是否继续提交？", type);
				}

			} else {
				// The same ladder for a decision (type 0), except that a rejection (approveType
				// "3") always gets the plain confirmation, because signing options are hidden
				// while rejecting.
				if (!fileOver30MB && (!mCheckEnter.isChecked() && !mCheckPerson.isChecked()) && approve.getDisplayUrl().endsWith(".pdf") && !approveType.equals("3")) {
					showConfirmSubmitDialog("您尚未勾选签字、盖章选项", "文件一经提交将无法修改，且您无法进行签字或盖章操作，是否继续提交？", type);
				} else if (!fileOver30MB && !mCheckPerson.isChecked() && approve.getDisplayUrl().endsWith(".pdf") && !approveType.equals("3")) {
					showConfirmSubmitDialog("您尚未勾选签字选项", "文件一经提交将无法修改，且您无法进行签字操作，是否继续提交？", type);
				} else if (!fileOver30MB && !mCheckEnter.isChecked() && approve.getDisplayUrl().endsWith(".pdf") && !approveType.equals("3")) {
					showConfirmSubmitDialog("您尚未勾选盖章选项", "文件一经提交将无法修改，且您无法进行盖章操作，是否继续提交？", type);
				} else {
					showConfirmSubmitDialog("确认提交", "文件一经提交将无法修改，是否继续提交？", type);
				}
			}
		}
	}

	/**
	 * Holds the most recently shown confirmation dialog; each call to showConfirmSubmitDialog
	 * replaces it.
	 */
	private StandardDialog_A_1 confirmDialog;

	/**
	 * 展示确认提交提示框
	 *
	 * @param msg
	 * @param type
	 */
	private void showConfirmSubmitDialog(String title, String msg, int type) {
		if (PatchProxy.isSupport(new Object[]{title, msg, new Integer(type)}, this, changeQuickRedirect, false, 3676, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{title, msg, new Integer(type)}, this, changeQuickRedirect, false, 3676, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
		} else {
			// The dialog's own message argument is left empty and the text is set through
			// setMessageText. Confirming runs the action chosen by type.
			confirmDialog = new StandardDialog_A_1(this, "", new SubmitClickListener(this, type));
			confirmDialog.setTitleText(title);
			confirmDialog.setSecondText("取消");
			confirmDialog.setMainText("继续提交");
			confirmDialog.setMessageText(msg);
			confirmDialog.show();
		}

	}

	/**
	 * 确认提交框的点击监听，type 为 0 时提交审批，否则保存后重新提交
	 */
	private static class SubmitClickListener implements DialogActionListener {
		/**
		 * The listener holds a strong reference to the activity for as long as the dialog holds
		 * the listener.
		 */
		private final MineWaitApprovalDetailActivity activity;
		private final int type;

		SubmitClickListener(MineWaitApprovalDetailActivity activity, int type) {
			this.activity = activity;
			this.type = type;
		}

		@Override
		public void onDismiss() {

		}

		@Override
		public void onSecondClick(View view) {

		}

		@Override
		public void onMainClick(View view) {
			// The type given when the dialog was built decides the request: 0 sends submitApproval
			// and any other value sends saveApproval.
			if (type == 0) {
				submitApprovalFor(activity);
			} else {
				saveApprovalFor(activity);
			}
		}
	}

	/**
	 * 拨打电话
	 */
	private void dialPhone() {
		// Opens the dialler with the number filled in rather than placing the call.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3690, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3690, null, Void.TYPE);
		} else if (mobile != null && !mobile.equals("")) {
			// A "tel:" URI made from the stored mobile number.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
			startActivity(intent);
		} else {
			showToastMessage("获取不到电话号码");
		}
	}

	/**
	 * On Android 6.0 and later CALL_PHONE is checked at run time. A request here answers in
	 * onRequestPermissionsResult under REQUEST_CALL_PHONE, which then dials.
	 */
	private void dialPhoneWithPermission() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3688, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3688, null, Void.TYPE);
		} else {
			// Before Android 6.0 install-time permissions apply, so dialling goes ahead directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
				} else {
					dialPhone();
				}
			} else {
				dialPhone();
			}
		}

	}

	/**
	 * 展示拍照、选取照片的dialog
	 */
	private void showPhotoPickDialog() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3679, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3679, null, Void.TYPE);
		} else {
			// Offers the album or the camera for replacing the approval image.
			selectPhotoDialog = new SelectPhotoDialog(this, new SelectionCallback() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onSelected(int which) {
					if (PatchProxy.isSupport(new Object[]{new Integer(which)}, this, changeQuickRedirect, false, 3729, new Class[]{Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatchVoid(new Object[]{new Integer(which)}, this, changeQuickRedirect, false, 3729, new Class[]{Integer.TYPE}, Void.TYPE);
					} else {
						// Choice 0 starts the album with startActivity, not for a result; the
						// picked path arrives later through photoReceiver.
						if (which == 0) {
							Intent intent = new Intent(MineWaitApprovalDetailActivity.this, PhotoAblumActivity.class);//打开相册选择照片
							// A maximum of one picture, which is why the receiver reads only the
							// first path.
							intent.putExtra("mMaxSize", 1);
							intent.putExtra("type", 1);
							startActivity(intent);
						} else if (which == 1) {
							// Choice 1 checks the camera and storage permissions before opening
							// the camera.
							requestCameraPermission();//拍照的先获取权限
						}
					}

				}
			});
			selectPhotoDialog.show();
		}

	}

	private SelectPhotoDialog selectPhotoDialog;//拍照和选个人照片的dialog

	/**
	 * Request code for CropImageActivity. Its result's data URI path is compressed and uploaded.
	 */
	private static final int REQUEST_CROP = 1234;

	/**
	 * 裁剪图片
	 *
	 * @param uri
	 */
	private void cropImage(Uri uri) {
		if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 3682, new Class[]{Uri.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 3682, new Class[]{Uri.class}, Void.TYPE);
		} else {
			// The cropper receives the source image as the intent data.
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.setData(uri);
			startActivityForResult(intent, REQUEST_CROP);
		}
	}

	// 编辑文件返回后刷新详情
	private static final int EDIT_SIGNTURE_FILE = 1111;
	private static final int WRITE_PHONE_STATE_REQ_CODE = 11111;//读取手机状态权限的请求码
	// 选中人
	private static final int REQUESR_SELECT_APPROVER = 11;
	/**
	 * Set by the file-description response: true only when a non-empty introduction came back. It
	 * is passed to TemplateActivity as isExplain and stays false until that response arrives.
	 */
	boolean hasFileInfo = false;

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 3689, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 3689, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			// The call-phone, phone-state and camera codes are routed. A denial of the first two, or
			// any other request code, ends in the refusal toast. The first grant result is read directly.
			if (requestCode == REQUEST_CALL_PHONE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				dialPhone();
			} else if (requestCode == WRITE_PHONE_STATE_REQ_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startSealActivity();
			} else if (requestCode == cameraRequestCode) {
				onCameraPermission(grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || grantResults[1] == PackageManager.PERMISSION_GRANTED));
			} else {
				showToastMessage("权限拒绝");
			}
		}
	}

	/**
	 * 创建图片地址uri,用于保存拍照后的照片
	 */
	public Uri createImageUriForApi24(int requestCode) {
		if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 3685, new Class[]{Integer.TYPE}, Uri.class)) {
			return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 3685, new Class[]{Integer.TYPE}, Uri.class);
		}
		// Uses the public Pictures directory, creating it if needed. If creation fails, null is
		// returned.
		File externalCacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!externalCacheDir.exists()) {
			if (!externalCacheDir.mkdirs()) {
				return null;
			}
		}
		// Names the file IMG_ followed by a date_time stamp down to the second, so two shots in
		// the same second would share a name.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		Uri imgUri = null;
		// Only the camera request code yields a URI; any other code returns null.
		if (requestCode == cameraRequestCode) {
			File tempFile = new File(externalCacheDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
			imgUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
		}
		return imgUri;
	}


	/**
	 * 创建图片文件uri
	 *
	 * @param requestCode 请求码
	 * @return
	 */
	public Uri createImageUriLegacy(int requestCode) {
		if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 3684, new Class[]{Integer.TYPE}, Uri.class)) {
			return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 3684, new Class[]{Integer.TYPE}, Uri.class);
		}
		File externalCacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!externalCacheDir.exists()) {
			if (!externalCacheDir.mkdirs()) {
				return null;
			}
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// As with the FileProvider variant, only the camera request code produces a URI.
		if (requestCode == cameraRequestCode) {
			return Uri.fromFile(new File(externalCacheDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg"));
		}
		return null;
	}

	/**
	 * Remembered between launching the camera and its result. The capture writes to this URI, and
	 * onActivityResult crops from it instead of from the returned intent.
	 */
	private Uri cameraImageUri;
	/**
	 * Created in registerPhotoReceiver and unregistered in onDestroy.
	 */
	private BroadcastReceiver photoReceiver;

	/**
	 * 注册选择照片结果的广播接收器
	 */
	private void registerPhotoReceiver() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3658, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3658, null, Void.TYPE);
		} else {
			// Handles broadcasts sent to this activity. Every broadcast updates job from its "job"
			// extra, but only the photo-data action leads to cropping.
			photoReceiver = new BroadcastReceiver() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onReceive(Context context, Intent intent) {
					if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 3735, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
						PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 3735, new Class[]{Context.class, Intent.class}, Void.TYPE);
					} else {
						String action = intent.getAction();
						// Runs for both registered actions, before the action is checked.
						setJob(MineWaitApprovalDetailActivity.this, intent.getStringExtra("job"));
						if (action.equals("com.zjyt.jyt.ACTION_PHOTO_DATA_ICON")) {
							// The extra is a list of picked paths, and only index 0 is used.
							List<String> list = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
							//这里只选择一张所以只要第0张就可以了
							String picPath = list.get(0);
							// The picked path is turned into a file URI and sent through the same
							// crop, compress and upload path as camera shots.
							File image = new File(picPath);
							Uri imageURI = Uri.fromFile(image);
							cropImageFor(MineWaitApprovalDetailActivity.this, imageURI);
							// Hides the signing options once a replacement image is on its way.
							mSignLayout.setVisibility(View.GONE);
						}
					}

				}
			};
			// Listens for two actions: the album result and a second result action. The second
			// action only reaches the job update.
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_ICON");
			filter.addAction("com.zjyt.jyt.main_result");
			// Registered as not exported, so broadcasts from other apps are not delivered to it.
			ContextCompat.registerReceiver(this, photoReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	private void loadApproveDetail() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3664, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3664, null, Void.TYPE);
		} else {
			// Queries the record by approveId. Passing loadErrorView lets the callback show its
			// error view and offer a reload that calls this method again.
			OkGo.<WaitApprovalDetail>post(ApiUrls.approveQueryByUserIdUrl).tag(this)
					.params("approveId", approveId)
					.execute(new CustomJsonCallBack<WaitApprovalDetail>(this, loadErrorView) {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void showError(String errorMsg, String errorCode) {
							if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3739, new Class[]{String.class, String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3739, new Class[]{String.class, String.class}, Void.TYPE);
							} else {
								// On failure the file icon is hidden and the server message is
								// shown; the fields keep any earlier values.
								fileImg.setVisibility(View.GONE);
								showToastMessage(errorMsg);
							}

						}

						@Override
						public void onReloadClick(View v) {
							if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3737, new Class[]{View.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3737, new Class[]{View.class}, Void.TYPE);
							} else {
								// The base reload behaviour runs first, then the query is repeated
								// through the static wrapper.
								super.onReloadClick(v);
								refreshApproveDetail(MineWaitApprovalDetailActivity.this);
							}

						}

						@Override
						public void onDataReceived(WaitApprovalDetail respObj) {
							if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3740, new Class[]{Object.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3740, new Class[]{Object.class}, Void.TYPE);
							} else {
								handleApproveDetail(respObj);
							}

						}

						public void handleApproveDetail(WaitApprovalDetail detail) {
							if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 3738, new Class[]{WaitApprovalDetail.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 3738, new Class[]{WaitApprovalDetail.class}, Void.TYPE);
							} else if (detail != null && detail.getData().getApprove() != null) {
								String remark = detail.getData().getApprove().getApproveComment();
								// An empty comment hides the remark section. This method only
								// hides it and never shows it again on a later load.
								approveCommentEmpty = TextUtils.isEmpty(remark);
								approve = detail.getData().getApprove();
								if (approveCommentEmpty) {
									mApprovalRemarkLayout.setVisibility(View.GONE);
								}
								// flows is replaced before notifyDataSetChanged further down, so
								// the flow list redraws from the new nodes.
								flows = detail.getData().getApproveProcessUserIds();
								usernameTv.setText("审批发起人：" + detail.getData().getApprove().getOrganizeUserName());
								catalogTv.setText(approve.getFilePath());
								tvStutas.setText(approve.getFileName());
								remarksTv.setText(approve.getApproveComment());
								titleTv.setText("项目名称：" + approve.getProjectName());
								timeTv.setText("审批发起时间：" + CommonUtils.formatDateTime(approve.getCreateTime()));
								mobile = approve.getMobile();
								// fileId must be set before loadFileInstructionFor runs, because
								// that request's URL and parameters are built from it.
								fileId = approve.getRefId();
								// Decides which controls the status ladder below shows, and which
								// action the right button takes.
								userApproveStatus = detail.getData().getApprove().getUserApproveStatus();
								// Copied before any checkbox click can read it, so seal checks
								// honour the size limit from the first interaction.
								fileOver30MB = approve.isIfGreaterThan30MB();
								// Starts the second request, for the description and attachments;
								// its answer sets hasFileInfo and the attachment grid.
								loadFileInstructionFor(MineWaitApprovalDetailActivity.this);

								statusTv.setText(approve.getApproveStatusStr());
								statusTv.setTextColor(getApproveStatusColorFor(MineWaitApprovalDetailActivity.this, approve.getApproveStatus()));

								// Redraws the flow nodes from the flows just stored.
								flowNodeAdapter.notifyDataSetChanged();

								// Image endings (png, jpeg, jpg, bmp, gif) get the image icon and
								// the re-upload button. Every other file gets the document icon
								// and the edit button.
								if (getApprove(MineWaitApprovalDetailActivity.this).getDisplayUrl().endsWith(".png") || getApprove(MineWaitApprovalDetailActivity.this).getDisplayUrl().endsWith(".jpeg") || getApprove(MineWaitApprovalDetailActivity.this).getDisplayUrl().endsWith(".jpg") ||
										getApprove(MineWaitApprovalDetailActivity.this).getDisplayUrl().endsWith(".bmp") || getApprove(MineWaitApprovalDetailActivity.this).getDisplayUrl().endsWith(".gif")) {
									fileImg.setImageResource(R.drawable.jpgimg);
									againBtn.setVisibility(View.VISIBLE);
									editBtn.setVisibility(View.GONE);
								} else {
									fileImg.setImageResource(R.drawable.wordimg);
									editBtn.setVisibility(View.VISIBLE);
									againBtn.setVisibility(View.GONE);
								}

								// When the current user started the approval and it was rejected
								// (status 3), this branch wins over the userApproveStatus ladder
								// below.
								if (approve.getOrganizeUserId() == ShareData.getUser().getUserId() && approve.getApproveStatus() == 3) {//被驳回，且当前用户为文件所属用户,显示重新提交
									// With no file URL there is nothing to resubmit, so everything
									// is read-only and the right button is hidden.
									if (TextUtils.isEmpty(approve.getDisplayUrl())) {

										setRightButtonVisibleFor(MineWaitApprovalDetailActivity.this, false);
										remarksTv.setEnabled(false);
										reUploadFile.setVisibility(View.GONE);
										approvalLin.setVisibility(View.GONE);
										mSignLayout.setVisibility(View.GONE);
										mSplitView.setVisibility(View.GONE);
									} else {
										// The organizer may edit the comment and resubmit. The
										// right button's text changes to resubmit, and the handler
										// then takes the type 1 path.
										remarksTv.setEnabled(true);
										showRightButtonFor(MineWaitApprovalDetailActivity.this, "重新提交");
										reUploadFile.setVisibility(View.VISIBLE);
										// Image re-upload stays visible only for file type 12.
										if (approve.getFileType() != 12) {
											reUploadFile.setVisibility(View.GONE);
										}
										approvalLin.setVisibility(View.GONE);
										mSplitView.setVisibility(View.GONE);
										normalRel.setVisibility(View.VISIBLE);
										// Signing options are offered only for URLs ending ".pdf".
										if (approve.getDisplayUrl().endsWith(".pdf")) {
											mSignLayout.setVisibility(View.VISIBLE);
										} else {
											mSignLayout.setVisibility(View.GONE);
										}
									}

								} else {

									// Statuses -1, 0 and 3 give a read-only view with the right
									// button hidden.
									if (userApproveStatus == -1 || userApproveStatus == 0 || userApproveStatus == 3) {
										updateRightButtonVisibleFor(MineWaitApprovalDetailActivity.this, false);
										remarksTv.setEnabled(false);
										reUploadFile.setVisibility(View.GONE);
										approvalLin.setVisibility(View.GONE);
										mSignLayout.setVisibility(View.GONE);
										mSplitView.setVisibility(View.GONE);
									} else if (userApproveStatus == 1) {
										// Status 1 shows the agree/reject panel and a submit
										// button. The button handler then requires a decision, and
										// a reason when rejecting.
										showRightButtonOf(MineWaitApprovalDetailActivity.this, "提交");
										remarksTv.setEnabled(false);
										reUploadFile.setVisibility(View.GONE);
										approvalLin.setVisibility(View.VISIBLE);
										// PDFs also show the signing checkboxes. The radio
										// handlers later hide them again for a rejection.
										if (approve.getDisplayUrl().endsWith(".pdf")) {
											mSignLayout.setVisibility(View.VISIBLE);
										} else {
											mSignLayout.setVisibility(View.GONE);
										}


									} else if (userApproveStatus == 2) {
										// Statuses 2, 5, 6 and 7 all give the same read-only
										// layout. None of them changes the right button, so it
										// keeps whatever state it already had.
										remarksTv.setEnabled(false);
										reUploadFile.setVisibility(View.GONE);
										approvalLin.setVisibility(View.GONE);
										mSignLayout.setVisibility(View.GONE);
										mSplitView.setVisibility(View.GONE);
									} else if (userApproveStatus == 4) {
										// Status 4 shows only the submit button. Tapping it signs
										// with the stored signature, or offers a blank seal when
										// there is none.
										showRightButtonAt(MineWaitApprovalDetailActivity.this, "提交");
										remarksTv.setEnabled(false);
										reUploadFile.setVisibility(View.GONE);
										approvalLin.setVisibility(View.GONE);
										mSignLayout.setVisibility(View.GONE);
										mSplitView.setVisibility(View.GONE);
									} else if (userApproveStatus == 5) {
										remarksTv.setEnabled(false);
										reUploadFile.setVisibility(View.GONE);
										approvalLin.setVisibility(View.GONE);
										mSignLayout.setVisibility(View.GONE);
										mSplitView.setVisibility(View.GONE);

									} else if (userApproveStatus == 6) {
										remarksTv.setEnabled(false);
										reUploadFile.setVisibility(View.GONE);
										approvalLin.setVisibility(View.GONE);
										mSignLayout.setVisibility(View.GONE);
										mSplitView.setVisibility(View.GONE);
									} else if (userApproveStatus == 7) {
										remarksTv.setEnabled(false);
										reUploadFile.setVisibility(View.GONE);
										approvalLin.setVisibility(View.GONE);
										mSignLayout.setVisibility(View.GONE);
										mSplitView.setVisibility(View.GONE);
									}
								}


							}
						}
					});
		}

	}

	/**
	 * True when the loaded record had no comment; used to hide the remark section.
	 */
	private boolean approveCommentEmpty;

	/**
	 * 加载文件说明信息
	 */
	private void loadFileInstruction() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3672, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3672, null, Void.TYPE);
		} else {
			// fileId is sent twice, once inside the URL built by ApiUrls and once as a form field.
			OkGo.<FileInstructionResult>post(ApiUrls.getProjectFileSelectUrl(fileId)).tag(this)
					.params("fileId", fileId)
					.execute(new CustomJsonCallBack<FileInstructionResult>(this) {

						@Override
						public void showError(String errorMsg, String errorCode) {
							if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3720, new Class[]{String.class, String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3720, new Class[]{String.class, String.class}, Void.TYPE);
							} else {
								// On failure both the description and attachment sections are
								// hidden, and hasFileInfo keeps its previous value.
								fileInfoRel.setVisibility(View.GONE);
								attachmentRel.setVisibility(View.GONE);
								showToastMessage(errorMsg);
							}
						}

						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void onDataReceived(FileInstructionResult respObj) {
							if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3721, new Class[]{Object.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3721, new Class[]{Object.class}, Void.TYPE);
							} else {
								handleFileInstruction(respObj);
							}

						}

						public void handleFileInstruction(FileInstructionResult result) {
							if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3719, new Class[]{FileInstructionResult.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3719, new Class[]{FileInstructionResult.class}, Void.TYPE);
							} else {
								// An empty introduction hides the description block; otherwise it
								// is rendered as HTML by HtmlTextView.
								if (result.getIntroduction() == null || result.getIntroduction().equals("")) {
									fileInfoRel.setVisibility(View.GONE);
									hasFileInfo = false;
								} else {
									fileInfoTv.setHtmlText(result.getIntroduction(), false);
									hasFileInfo = true;
								}
								// No picture URLs, or an empty list, hides the attachment grid and
								// leaves attachments untouched.
								if (result.getPicUrls() == null || result.getPicUrls().size() <= 0) {
									attachmentRel.setVisibility(View.GONE);
								} else {
									// The list is stored for openAttachment and handed to the
									// adapter, so both read the same data.
									setAttachments(MineWaitApprovalDetailActivity.this, result.getPicUrls());
									attachmentAdapter.replaceItems(result.getPicUrls());
								}

							}

						}
					});
		}

	}

	/**
	 * Returns the raw list, which is null until the file-description response has attachments.
	 */
	public static List getAttachments(MineWaitApprovalDetailActivity activity) {
		return activity.attachments;
	}

	/**
	 * Stores and returns the same list reference.
	 */
	public static List setAttachments(MineWaitApprovalDetailActivity activity, List value) {
		activity.attachments = value;
		return value;
	}

	/**
	 * Reused between attachment taps and cleared before each refill.
	 */
	public List<String> imagePaths = new ArrayList<String>();

	/**
	 * 服务器上传文件
	 *
	 * @param imgFile
	 */
	private void uploadApproveImage(File imgFile) {
		if (PatchProxy.isSupport(new Object[]{imgFile}, this, changeQuickRedirect, false, 3675, new Class[]{File.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{imgFile}, this, changeQuickRedirect, false, 3675, new Class[]{File.class}, Void.TYPE);
		} else {
			// Uploads the compressed image as a multipart file, together with approveId and the
			// record's file id.
			OkGo.<String>post(ApiUrls.approveUploadFileUrl).tag(this)
					.params("approveId", approveId)
					.params("fileId", approve.getRefId())
					.params("file", imgFile)
					.execute(new CustomStringCallBack<String>(this) {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void showError(String errorMsg, String errorCode) {
							if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3726, new Class[]{String.class, String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3726, new Class[]{String.class, String.class}, Void.TYPE);
							} else {
								showToastMessage(errorMsg);
							}

						}

						@Override
						public void onDataReceived(String respObj) {
							if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3725, new Class[]{String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3725, new Class[]{String.class}, Void.TYPE);
							} else {
								// On success the detail is reloaded, so the new image's URL and
								// icon appear.
								refreshApproveDetail(MineWaitApprovalDetailActivity.this);
								showToastMessage("图片修改成功");
							}

						}
					});
		}

	}

	/**
	 * 压缩图片，并上传服务器
	 *
	 * @param filePath
	 */
	public void compressAndUploadImage(String filePath) {
		if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, 3686, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{filePath}, this, changeQuickRedirect, false, 3686, new Class[]{String.class}, Void.TYPE);
		} else {
			// Compresses the cropped image and uploads the compressed file. Nothing is uploaded if
			// compression reports an error; the user is told instead.
			Luban.with(this).load(filePath).ignoreBy(50).setCompressListener(new OnCompressListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onStart() {
				}

				@Override
				public void onSuccess(File compressedFile) {
					if (PatchProxy.isSupport(new Object[]{compressedFile}, this, changeQuickRedirect, false, 3730, new Class[]{File.class}, Void.TYPE)) {
						PatchProxy.accessDispatchVoid(new Object[]{compressedFile}, this, changeQuickRedirect, false, 3730, new Class[]{File.class}, Void.TYPE);
					} else {
						// Goes through the static wrapper because this code runs inside the
						// anonymous listener.
						uploadApproveImageFor(MineWaitApprovalDetailActivity.this, compressedFile);
					}

				}

				@Override
				public void onError(Throwable e) {
					showToastMessage("图片压缩失败");
				}
			}).launch();
		}

	}

	/**
	 * A single place that turns the permission outcome into either opening the camera or a toast.
	 */
	public void onCameraPermission(boolean isGranted) {
		if (PatchProxy.isSupport(new Object[]{new Boolean(isGranted)}, this, changeQuickRedirect, false, 3681, new Class[]{Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isGranted)}, this, changeQuickRedirect, false, 3681, new Class[]{Boolean.TYPE}, Void.TYPE);
		} else if (isGranted) {
			openCamera();
		} else {
			showToastMessage("权限被禁用");
		}
	}

	/**
	 * 打开相机拍照
	 */
	private void openCamera() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3683, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3683, null, Void.TYPE);
			return;
		}
		// Stops before building a URI when storage is unavailable.
		if (!FileUtil.isExternalStorageMounted(this)) {
			Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
			return;
		}
		// The standard image-capture action.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// Below Android 7.0 a file URI is used; from 7.0 on, a FileProvider URI.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			cameraImageUri = createImageUriLegacy(cameraRequestCode);
		} else {
			cameraImageUri = createImageUriForApi24(cameraRequestCode);
		}
		// "output" is the capture intent's output key, so the camera writes the full image to
		// cameraImageUri instead of returning a thumbnail.
		intent.putExtra("output", cameraImageUri);
		// The result returns under cameraRequestCode, and onActivityResult sends the stored URI to
		// the cropper.
		startActivityForResult(intent, cameraRequestCode);
	}

	/**
	 * 请求拍照、读取存储的权限
	 */
	public void requestCameraPermission() {
		// Both CAMERA and READ_EXTERNAL_STORAGE must already be granted for the camera to open
		// straight away.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3680, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3680, null, Void.TYPE);
		} else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
		) {
			onCameraPermission(true);
		} else {
			// Otherwise both permissions are requested under cameraRequestCode.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
			}, cameraRequestCode);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3687, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3687, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
			return;
		}
		// Every result with data goes to the signet SDK's MessageControler first, before this
		// activity's own request codes are checked.
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			MessageControler.messageHandle(this, data);
		}
		// The placed signature is stored for the status-4 submit path and for startSealActivity,
		// which sends it back to the viewer.
		if (requestCode == REQUEST_SIGNATURE && resultCode == RESULT_OK) {//获取手绘签名返回的结果signature
			signature = data != null ? (PassableSignature) data.getSerializableExtra("signature") : null;
		} else if (requestCode == REQUEST_SIGNATURE_SUGGESTION && resultCode == RESULT_OK) {//手写签名返回的结果
			// Replaces any earlier suggestion signatures. A null result clears them, so
			// buildSignatureJson then returns null.
			suggestionSignatures = data != null ? (List<PassableSignature>) data.getSerializableExtra("suggestion_signature") : null;
		}

		// The camera result is matched on request code only; the image is read from the stored
		// URI, not from data.
		if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {//拍照后返回的结果，进行裁剪
			cropImage(cameraImageUri);
		}
		// Reloads after any return from the file editor, even on cancel, because the file may have
		// changed on the server.
		if (requestCode == EDIT_SIGNTURE_FILE) {
			loadApproveDetail();
		}

		if (data != null) {
			// The crop result carries the cropped file as a URI, and its path is used directly for
			// compression.
			if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {//裁剪后返回的结果
				compressAndUploadImage(data.getData().getPath());
			}
			if (requestCode == REQUESR_SELECT_APPROVER && resultCode == RESULT_OK) {//选择审批人返回的结果
				// The previous selection is dropped first. For example, with 2 approvers before
				// and an empty pick returned, approvers ends up empty.
				if (data != null && approvers != null && approvers.size() > 0) {
					approvers.clear();
				}
				// The picker returns its choice under the same "selectedPerson" key that carried
				// the preselection.
				pickedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
				if (pickedPersons != null && pickedPersons.size() > 0) {
					approvers.addAll(pickedPersons);
				}
				if (resultCode == RESULT_OK && pickedPersons != null) {
					// A new adapter is built over approvers each time, and only when the picker
					// returned a non-null list.
					selectedPersonAdapter = new SelectedPersonAdapter(approvers, MineWaitApprovalDetailActivity.this);
					addUserListview.setAdapter(selectedPersonAdapter);
					if (selectedPersonAdapter != null) {
						selectedPersonAdapter.notifyDataSetChanged();
					}

				}
			}
		}
	}

	/**
	 * Used both as the permission request code and as the camera activity request code.
	 */
	final private int cameraRequestCode = 12345;

	/*
  异步请求结果回调
   */
	@Override
	public void findBackUserCallBack(ResultEntity result) {
	}

	/**
	 * This callback and the other empty SDK callbacks around it do nothing; this screen only
	 * reacts to data-signing results.
	 */
	@Override
	public void getDocuInfoCallBack(ResultEntity result) {
	}

	@Override
	public void loginCallBack(ResultEntity result) {
	}

	@Override
	public void qrLoginCallBack(ResultEntity result) {
	}

	@Override
	public void qrRegisterCallBack(ResultEntity result) {
	}

	@Override
	public void qrSignDataCallBack(ResultEntity result) {
	}

	@Override
	public void registerCallBack(ResultEntity result) {
	}

	@Override
	public void selfRegInfoCallBack(UserEntity user) {
	}

	@Override
	public void selfRegisterCallBack(ResultEntity result) {
	}

	@Override
	public void setFingerCallBack(ResultEntity result) {
	}

	@Override
	public void setHandWritingCallBack(ResultEntity result) {
	}

	@Override
	public void signDocuCallBack(ResultEntity result) {
	}

	/**
	 * Called by the signet SDK after signData, which signDocument starts once the server has
	 * returned a docId.
	 */
	@Override
	public void signDataCallBack(ResultEntity entryity) {
		if (PatchProxy.isSupport(new Object[]{entryity}, this, changeQuickRedirect, false, 3693, new Class[]{ResultEntity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{entryity}, this, changeQuickRedirect, false, 3693, new Class[]{ResultEntity.class}, Void.TYPE);
			return;
		}
		// Only status "0000" continues, with the SDK's sign id sent to the server. Any other
		// status is dropped without a message.
		if (entryity.getStatus().equals("0000")) {
			final String mDocId = entryity.getSignId();
			submitSignResult(mDocId);
		}

	}

	@Override
	public void offlineSignCallBack(OfflineSignResultEntity result) {

	}

	@Override
	public void enterPriseSealSingleCallBack(ResultEntity result) {

	}

	@Override
	public void reqOfflineCertCallBack(ResultEntity result) {

	}

	@Override
	public void enterPriseSealCallBack(ResultEntity result) {

	}

	@Override
	public void selfRegGetOcrCallBack(OCRInfoBean ocrInfo) {

	}

	@Override
	public void enterPriseSealImageSingleCallBack(ResultEntity result){
	}

	/**
	 * Opens the PDF viewer in the mode the current state calls for and chooses which result code
	 * the returned signatures come back under.
	 */
	private void startSealActivity() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3663, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3663, null, Void.TYPE);
			return;
		}
		// Defaults to the placed-signature request; the decision and resubmission cases switch to
		// the suggestion request.
		int requestCode = REQUEST_SIGNATURE;
		Intent intent = new Intent(this, PdfSigntureActivity.class);
		// Status 1 and the organizer of a rejected approval both use scan_type 1 and the
		// suggestion-signature request.
		if (userApproveStatus == 1) {
			intent.putExtra("scan_type", 1);
			requestCode = REQUEST_SIGNATURE_SUGGESTION;
		} else if (approve.getApproveStatus() == 3 && approve.getOrganizeUserId() == ShareData.getUser().getUserId()) {
			//被驳回，且当前用户为文件所属用户
			intent.putExtra("scan_type", 1);
			requestCode = REQUEST_SIGNATURE_SUGGESTION;
		} else if (userApproveStatus == 4) {
			// Status 4 uses scan_type 2. Every other state uses 0, and both keep
			// REQUEST_SIGNATURE.
			intent.putExtra("scan_type", 2);
		} else {
			intent.putExtra("scan_type", 0);
		}
		// The suggestion list is passed back, even when null, so earlier signatures can be shown
		// again.
		if (REQUEST_SIGNATURE_SUGGESTION == requestCode) {
			intent.putExtra("suggestion_signature", (Serializable) suggestionSignatures);
			intent.putExtra("signature_type", 101);
		} else if (signature != null) {
			intent.putExtra("signature", signature);
			intent.putExtra("signature_type", 101);
		}

		// The viewer is given the file name as its title and the display URL as the file to open.
		intent.putExtra("title", approve.getFileName());
		intent.putExtra("file_path", approve.getDisplayUrl());
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Set from REQUEST_SIGNATURE results; null until the user places a signature.
	 */
	private PassableSignature signature;
	/**
	 * Set from REQUEST_SIGNATURE_SUGGESTION results and sent as jsonStr in both submissions.
	 */
	private List<PassableSignature> suggestionSignatures;
	/**
	 * Request codes for the two signature results of PdfSigntureActivity.
	 */
	private final static int REQUEST_SIGNATURE = 4387;
	private final static int REQUEST_SIGNATURE_SUGGESTION = 4388;
	/**
	 * Read from the loaded record, and 0 until then. It drives both the layout ladder and the
	 * right-button dispatch.
	 */
	int userApproveStatus;
	private boolean ifSignature;//是否个人签章
	private boolean ifStamp;//是否盖公章

	/**
	 * Seals the file without a signature placement; the user has confirmed that signing will no
	 * longer be possible.
	 */
	private void submitBlankSeal() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3656, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3656, null, Void.TYPE);
			return;
		}
		// fileIdList carries the single fileId, added without replacement.
		OkGo.<String>post(ApiUrls.signSealBlankUrl).tag(this)
				.params("fileIdList", fileId, false)
				.execute(new CustomStringCallBack<String>(this) {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void showError(String errorMsg, String errorCode) {
						if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3734, new Class[]{String.class, String.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3734, new Class[]{String.class, String.class}, Void.TYPE);
						} else {
							showWarnToast(errorMsg);
						}

					}

					@Override
					public void onDataReceived(String respObj) {
						if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3733, new Class[]{String.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3733, new Class[]{String.class}, Void.TYPE);
						} else {
							// Success closes the screen with RESULT_OK.
							showWarnToast("操作成功");
							setResult(RESULT_OK);
							finish();
						}

					}
				});
	}


	/**
	 * 文件提交到签章平台进行签章
	 */
	private void signDocument() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3670, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3670, null, Void.TYPE);
		} else {
			// Sends the placed signature's size, position and page. If signature were null every
			// field would be 0, but the right-button path only calls this when it is set.
			OkGo.<String>post(ApiUrls.signEnterRegisterUrl).tag(this)
					.params("fileIdList", fileId, false)//fileId
					.params("stampWidth", signature == null ? 0 : signature.getScaleWidth()) //宽度
					.params("stampHeight", signature == null ? 0 : signature.getScaleHeight())// 高度
					.params("xPoint", signature == null ? 0 : signature.getStartX())//X点
					.params("yPoint", signature == null ? 0 : signature.getStartY())//y点
					.params("pageNum", signature == null ? 0 : signature.getPage())//页码
					.execute(new CustomStringCallBack<String>(this) {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void showError(String errorMsg, String errorCode) {
							if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3716, new Class[]{String.class, String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3716, new Class[]{String.class, String.class}, Void.TYPE);
							} else {
								showToastMessage(errorMsg);
							}

						}

						@Override
						public void onDataReceived(String respObj) {
							if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3715, new Class[]{String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3715, new Class[]{String.class}, Void.TYPE);
							} else {
								try {
									// The response must be JSON with a docId string; anything else
									// lands in the catch below.
									String mDocId = new JSONObject(respObj).getString("docId");
									String mMsspId = SigntureInfo.getInstance().getPersonalMsspId();
									// The SDK signs with the user's personal MSSP id from
									// SigntureInfo, and the outcome arrives in signDataCallBack.
									getSignetSdkInstance().signData(MineWaitApprovalDetailActivity.this, mMsspId, mDocId);

								} catch (Exception e) {
									// The exception is logged and a parse-failure toast is shown;
									// no signing starts.
									e.printStackTrace();
									showToastMessage("解析数据失败");
								}


							}

						}
					});
		}

	}

	/**
	 * 签字完成后，提交审批结果
	 */
	private void submitSignResult(final String mDocId) {
		if (PatchProxy.isSupport(new Object[]{mDocId}, this, changeQuickRedirect, false, 3671, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{mDocId}, this, changeQuickRedirect, false, 3671, new Class[]{String.class}, Void.TYPE);
		} else {
			// Reports the completed signature under the SDK's docId. The request is tagged with
			// the docId, not with the activity.
			OkGo.<String>post(ApiUrls.signResultUrl).tag(mDocId)
					.params("docId", mDocId)
					.params("fileIdList", fileId, false)
					.execute(new CustomStringCallBack<String>(this) {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void showError(String errorMsg, String errorCode) {
							if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3718, new Class[]{String.class, String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3718, new Class[]{String.class, String.class}, Void.TYPE);
							} else {
								showToastMessage(errorMsg);
							}

						}

						@Override
						public void onDataReceived(String respObj) {
							if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3717, new Class[]{String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3717, new Class[]{String.class}, Void.TYPE);
							} else {
								// Closes with RESULT_OK and no toast once the server has accepted
								// the signing result.
								setResult(RESULT_OK);
								finish();
							}

						}
					});
		}

	}



	/**
	 * 检测公章是否开通
	 */
	private void checkEnterpriseSealPermission() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3668, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3668, null, Void.TYPE);
			return;
		}
		// Asks whether the company has seal signing enabled; the request has no parameters.
		OkGo.<String>post(ApiUrls.signCheckPermissionUrl).tag(this)
				.execute(new CustomStringCallBack<String>(this) {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void showError(String errorMsg, String errorCode) {
						if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3745, new Class[]{String.class, String.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3745, new Class[]{String.class, String.class}, Void.TYPE);
						} else {
							showToastMessage(errorMsg);
						}

					}

					@Override
					public void onDataReceived(String respObj) {
						if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3744, new Class[]{String.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3744, new Class[]{String.class}, Void.TYPE);
						} else {
							try {
								JSONObject jsonObject = new JSONObject(respObj);
								int status = jsonObject.getInt("status");
								// Status 0 means not enabled: the box is unticked, ifStamp is
								// cleared and an information dialog is shown. Any other status
								// turns ifStamp on if the box is still ticked.
								if (status == 0) {
									mCheckEnter.setChecked(false);
									ifStamp = false;
									new StandardDialog_B_3(MineWaitApprovalDetailActivity.this, "您当前所在公司尚未开通签章功能。", new DialogClickListener() {
										public static ChangeQuickRedirect changeQuickRedirect;

										@Override
										public void onDismiss() {

										}

										@Override
										public void onClick(View view) {

										}
									}).show();
								} else {
									ifStamp = mCheckEnter.isChecked();
								}
							} catch (Exception e) {
								// If parsing fails, the box stays ticked and ifStamp keeps its old
								// value.
								showToastMessage("数据解析失败");
							}

						}

					}
				});
	}

	/**
	 * 检测个人签章是否开通
	 */
	private void checkPersonalSealPermission() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3669, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3669, null, Void.TYPE);
		} else {
			// Asks for the user's personal certificate information to see whether personal signing
			// is set up.
			OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdUrl).tag(this)
					.execute(new CustomJsonCallBack<CertRegistInfo>(this) {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void showError(String errorMsg, String errorCode) {
							if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3747, new Class[]{String.class, String.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 3747, new Class[]{String.class, String.class}, Void.TYPE);
							} else {
								showToastMessage(errorMsg);
							}

						}

						@Override
						public void onDataReceived(CertRegistInfo respObj) {
							if (PatchProxy.isSupport(new Object[]{respObj}, this, changeQuickRedirect, false, 3748, new Class[]{Object.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{respObj}, this, changeQuickRedirect, false, 3748, new Class[]{Object.class}, Void.TYPE);
							} else {
								handleCertInfo(respObj);
							}

						}

						public void handleCertInfo(CertRegistInfo certInfoBean) {
							if (PatchProxy.isSupport(new Object[]{certInfoBean}, this, changeQuickRedirect, false, 3746, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
								PatchProxy.accessDispatchVoid(new Object[]{certInfoBean}, this, changeQuickRedirect, false, 3746, new Class[]{CertRegistInfo.class}, Void.TYPE);
							} else {
								// Status 0 unticks the box, clears ifSignature and offers to open
								// the personal signature setup screen. Any other status turns
								// ifSignature on if the box is still ticked.
								if (certInfoBean.getStatus() == 0) {
									mCheckPerson.setChecked(false);
									ifSignature = false;
									new StandardDialog_A_3(MineWaitApprovalDetailActivity.this, "您尚未开通个人签章功能，是否前往开通？", new DialogActionListener() {
										public static ChangeQuickRedirect changeQuickRedirect;

										@Override
										public void onDismiss() {

										}

										@Override
										public void onSecondClick(View view) {

										}

										@Override
										public void onMainClick(View view) {
											if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3749, new Class[]{View.class}, Void.TYPE)) {
												PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3749, new Class[]{View.class}, Void.TYPE);
											} else {
												// Opening the setup screen does not re-tick the box;
												// the user has to tick it again afterwards.
												startActivity(new Intent(MineWaitApprovalDetailActivity.this, PersonalSigntureActivity.class));
											}

										}
									}).show();
								} else {
									ifSignature = mCheckPerson.isChecked();
								}

							}

						}
					});
		}

	}


	/**
	 * One row per approval node. The rows nest a FlowUserAdapter list of that node's users.
	 */
	private class FlowNodeAdapter extends BaseAdapter {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public int getCount() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3754, null, Integer.TYPE)) {
				return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3754, null, Integer.TYPE)).intValue();
			}
			// A null flows list means zero rows.
			return getFlows(MineWaitApprovalDetailActivity.this) == null ? 0 : getFlows(MineWaitApprovalDetailActivity.this).size();
		}

		@Override
		public Object getItem(int position) {
			if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3755, new Class[]{Integer.TYPE}, Object.class)) {
				return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3755, new Class[]{Integer.TYPE}, Object.class);
			}
			// Returns the node at that position.
			return getFlows(MineWaitApprovalDetailActivity.this).get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3756, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
				return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3756, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
			}
			ViewHolder vh = null;
			if (convertView == null) {
				// Inflated with no parent, so the row's root layout parameters come from the
				// ListView.
				convertView = getLayoutInflater().inflate(R.layout.layout_recyclerview, null);
				vh = new ViewHolder(convertView);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// getFlows returns a raw List, hence the cast.
			final WaitApprovalDetail.Flow flow = (WaitApprovalDetail.Flow) getFlows(MineWaitApprovalDetailActivity.this).get(position);
			// FormatUtils formats the node time.
			vh.timeView.setText(FormatUtils.formatDotDate(flow.getApproveNodeTime()));

			// The node icon comes from the first user's status only: 3 gives xhd, 2, 5 and 7 give
			// lsd, 1, 4 and 6 give hsd, and anything else gives kaishi.
			if (flow.getApproveUsers().size() > 0) {
				int approveStatus = flow.getApproveUsers().get(0).getApproveStatus();
				for (int i = 0; i < flow.getApproveUsers().size(); i++) {
					switch (approveStatus) {
						case 1:
							vh.statusImage.setImageResource(R.drawable.hsd);
							break;
						case 2:
							vh.statusImage.setImageResource(R.drawable.lsd);
							break;
						case 3:
							vh.statusImage.setImageResource(R.drawable.xhd);
							break;
						case 4:
							vh.statusImage.setImageResource(R.drawable.hsd);
							break;
						case 5:
							vh.statusImage.setImageResource(R.drawable.lsd);
							break;
						case 6:
							vh.statusImage.setImageResource(R.drawable.hsd);
							break;
						case 7:
							vh.statusImage.setImageResource(R.drawable.lsd);
							break;
						default:
							vh.statusImage.setImageResource(R.drawable.kaishi);
							break;
					}
				}
			}

			//当审批驳回后，后面应该没有黄色线了
			if (flow.getApproveNodeStatus() == 3) {
				vh.lineView.setVisibility(View.INVISIBLE);
			} else {
				vh.lineView.setVisibility(View.VISIBLE);
			}

			// A new user adapter is built on every getView, so recycled rows always show the users
			// of their current node.
			FlowUserAdapter flowUserAdapter = new FlowUserAdapter(flow);
			vh.userList.setAdapter(flowUserAdapter);
			return convertView;
		}

		/**
		 * Caches the row's four child views in the row's tag, so recycled rows skip findViewById.
		 */
		class ViewHolder {
			public TextView timeView;
			public View lineView;
			public ImageView statusImage;
			public NoScrollListView userList;

			ViewHolder(View convertView) {
				timeView = (TextView) convertView.findViewById(R.id.txtTime);
				lineView = convertView.findViewById(R.id.xixian);
				statusImage = (ImageView) convertView.findViewById(R.id.titleImg);
				userList = (NoScrollListView) convertView.findViewById(R.id.rv_data_list);
			}

		}


	}

	/**
	 * Lists the users of one node with their status text, status colour and reason.
	 */
	private class FlowUserAdapter extends BaseAdapter {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * The node whose getApproveUsers list this adapter shows.
		 */
		WaitApprovalDetail.Flow flow;

		public FlowUserAdapter(WaitApprovalDetail.Flow flow) {
			this.flow = flow;
		}

		@Override
		public int getCount() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3750, null, Integer.TYPE)) {
				return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3750, null, Integer.TYPE)).intValue();
			}
			// Assumes the node's user list is not null.
			return flow.getApproveUsers().size();
		}

		@Override
		public Object getItem(int position) {
			if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3751, new Class[]{Integer.TYPE}, Object.class)) {
				return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3751, new Class[]{Integer.TYPE}, Object.class);
			}
			return flow.getApproveUsers().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3752, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
				return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3752, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
			}
			FlowUserViewHolder vh = null;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.many_flow_item, null, false);
				vh = new FlowUserViewHolder(convertView);
				convertView.setTag(vh);
			} else {
				vh = (FlowUserViewHolder) convertView.getTag();
			}
			WaitApprovalDetail.FlowInfo info = flow.getApproveUsers().get(position);
			// The number label is always cleared and hidden in this screen.
			vh.numberView.setText("");
			vh.numberView.setVisibility(View.GONE);
			// The user name is shown as the server gave it.
			vh.nameView.setText(info.getApproveUserName());
			vh.statusView.setText(getStatusText(info.getApproveStatus()));
			vh.statusView.setTextColor(getStatusColor(info.getApproveStatus()));
			// A non-empty reason is labelled as the rejection reason when the user's status is 3,
			// and as a remark for any other status.
			if (!TextUtils.isEmpty(info.getApproveReason())) {
				if (info.getApproveStatus() == 3) {
					vh.reasonView.setText("驳回原因：" + info.getApproveReason());
				} else {
					vh.reasonView.setText("备注：" + info.getApproveReason());

				}

				// The reason view is shown only when there is text, and hidden otherwise, so
				// recycled views do not keep stale reasons.
				vh.reasonView.setVisibility(View.VISIBLE);
			} else {
				vh.reasonView.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Both 2 and 8 read as approved. 0 and any unknown status give an empty label.
		 */
		public String getStatusText(int status) {
			switch (status) {
				case -1:
					return "发起审批";
				case 1:
					return "待审批";
				case 2:
					return "审批通过";
				case 3:
					return "审批驳回";
				case 4:
					return "待签字";
				case 5:
					return "已签字";
				case 6:
					return "待盖章";
				case 7:
					return "已盖章";
				case 8:
					return "审批通过";
				default:
					return "";
			}
		}

		/**
		 * Unlike getApproveStatusColor, -1 is black here, and 0 and 8 fall to the default of 0,
		 * which is transparent text.
		 */
		private int getStatusColor(int status) {
			if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 3753, new Class[]{Integer.TYPE}, Integer.TYPE)) {
				return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 3753, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
			}
			// Waiting-type statuses (1, 4, 6) share one colour, done statuses (2, 5, 7) another,
			// and rejection (3) gets the warning colour.
			switch (status) {
				case -1:
					return getResources().getColor(R.color.black_001);
				case 1:
					return getResources().getColor(R.color.approve_status_waite);
				case 2:
					return getResources().getColor(R.color.approve_status_success);
				case 3:
					return getResources().getColor(R.color.approve_status_warning);
				case 4:
					return getResources().getColor(R.color.approve_status_waite);
				case 5:
					return getResources().getColor(R.color.approve_status_success);
				case 6:
					return getResources().getColor(R.color.approve_status_waite);
				case 7:
					return getResources().getColor(R.color.approve_status_success);
				default:
					return 0;
			}
		}

		/**
		 * Caches the four text views of a user row.
		 */
		class FlowUserViewHolder {
			public TextView numberView;
			public TextView nameView;
			public TextView statusView;
			public TextView reasonView;

			public FlowUserViewHolder(View convertView) {
				numberView = (TextView) convertView.findViewById(R.id.nuMnameTv);
				nameView = (TextView) convertView.findViewById(R.id.nameTv);
				statusView = (TextView) convertView.findViewById(R.id.statusTv);
				reasonView = (TextView) convertView.findViewById(R.id.whyTv);

			}

		}


	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3661, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3661, new Class[]{View.class}, Void.TYPE);
			return;
		}
		// By the time this runs the checkbox has already toggled, so isChecked() gives the new
		// state.
		switch (v.getId()) {
			case R.id.checkEnter:
				// Unticking clears ifStamp at once, with no server call.
				if (!mCheckEnter.isChecked()) {
					ifStamp = false;
				} else {
					// Ticking starts an asynchronous check. Until it answers, ifStamp keeps its
					// previous value, so a submission sent in between does not include the seal.
					if (!fileOver30MB) {
						checkEnterpriseSealPermission();
					} else {
						// Files over the size limit cannot be sealed, so the tick is reverted with
						// a warning.
						showWarnToast(getString(R.string.file_than_30_no_enter));
						mCheckEnter.setChecked(false);
					}

				}
				break;
			case R.id.checkPerson:
				// Same pattern for personal signing: unticking clears ifSignature, and ticking
				// asks the server unless the file is over the limit.
				if (!mCheckPerson.isChecked()) {
					ifSignature = false;
				} else {
					// Checked only when the file is within the size limit. ifSignature changes
					// only when the response arrives.
					if (!fileOver30MB) {
						checkPersonalSealPermission();
					} else {
						showWarnToast(getString(R.string.file_than_30_no_person));
						mCheckPerson.setChecked(false);
					}

				}
				break;
		}

	}

	/**
	 * 上传审批图片
	 *
	 * @param file
	 */
	public static void uploadApproveImageFor(MineWaitApprovalDetailActivity target, File file) {
		if (PatchProxy.isSupport(new Object[]{target, file}, null, changeQuickRedirect, true, 3712, new Class[]{MineWaitApprovalDetailActivity.class, File.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target, file}, null, changeQuickRedirect, true, 3712, new Class[]{MineWaitApprovalDetailActivity.class, File.class}, Void.TYPE);
		} else {
			// Static wrapper so the compression listener can start the upload on the outer
			// activity.
			target.uploadApproveImage(file);
		}

	}

	/**
	 * 获取审批信息
	 *
	 * @param target
	 * @return
	 */
	public static WaitApprovalDetail.Approve getApprove(MineWaitApprovalDetailActivity target) {
		// Returns the loaded record, or null before the first load.
		return target.approve;
	}

	/**
	 * 设置审批信息
	 *
	 * @param target
	 * @param approve
	 * @return
	 */
	public static WaitApprovalDetail.Approve setApprove(MineWaitApprovalDetailActivity target, WaitApprovalDetail.Approve approve) {
		// Replaces the record reference and returns the value that was passed in.
		target.approve = approve;
		return approve;
	}

	/**
	 * 提交空白公章
	 *
	 * @param target
	 */
	public static void submitBlankSealFor(MineWaitApprovalDetailActivity target) {
		if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, 3697, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target}, null, changeQuickRedirect, true, 3697, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE);
		} else {
			target.submitBlankSeal();
		}

	}

	/**
	 * 对文件签字
	 *
	 * @param target
	 */
	public static void signDocumentFor(MineWaitApprovalDetailActivity target) {
		if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, 3698, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target}, null, changeQuickRedirect, true, 3698, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE);
		} else {
			target.signDocument();
		}

	}

	/**
	 * 剪切图片
	 *
	 * @param target
	 * @param uri
	 */
	public static void cropImageFor(MineWaitApprovalDetailActivity target, Uri uri) {
		if (PatchProxy.isSupport(new Object[]{target, uri}, null, changeQuickRedirect, true, 3699, new Class[]{MineWaitApprovalDetailActivity.class, Uri.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target, uri}, null, changeQuickRedirect, true, 3699, new Class[]{MineWaitApprovalDetailActivity.class, Uri.class}, Void.TYPE);
		} else {
			target.cropImage(uri);
		}

	}

	/**
	 * 拨打电话
	 *
	 * @param targer
	 */
	public static void callPhoneFor(MineWaitApprovalDetailActivity targer) {
		if (PatchProxy.isSupport(new Object[]{targer}, null, changeQuickRedirect, true, 3700, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{targer}, null, changeQuickRedirect, true, 3700, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE);
		} else {
			targer.dialPhoneWithPermission();
		}

	}

	/**
	 * 设置 job
	 *
	 * @param target
	 * @return
	 */
	public static String setJob(MineWaitApprovalDetailActivity target, String job) {
		// Stores the broadcast's "job" extra, which may be null, and returns it.
		target.job = job;
		return job;
	}

	/**
	 * 获取签字标签
	 *
	 * @param target
	 * @return
	 */
	public static PassableSignature getSignature(MineWaitApprovalDetailActivity target) {
		// Lets the right-button listener read the placed signature; null means nothing was placed.
		return target.signature;
	}

	/**
	 * 获取审批流程
	 *
	 * @param target
	 * @return
	 */
	public static List getFlows(MineWaitApprovalDetailActivity target) {
		// Used by FlowNodeAdapter to read the current node list at render time.
		return target.flows;
	}

	/**
	 * 设置审批流程
	 *
	 * @param target
	 * @param value
	 * @return
	 */
	public static List setFlows(MineWaitApprovalDetailActivity target, List value) {
		target.flows = value;
		return value;
	}

	/**
	 * Overrides the size flag that gates the seal checkboxes and the confirmation warnings.
	 */
	public static boolean setFileOver30MB(MineWaitApprovalDetailActivity target, boolean fileOver30MB) {
		target.fileOver30MB = fileOver30MB;
		return fileOver30MB;
	}

	/**
	 * Reports whether the loaded record had an empty comment.
	 */
	public static boolean isApproveCommentEmpty(MineWaitApprovalDetailActivity target) {
		return target.approveCommentEmpty;
	}

	public static boolean setApproveCommentEmpty(MineWaitApprovalDetailActivity target, boolean approveCommentEmpty) {
		return target.approveCommentEmpty = approveCommentEmpty;
	}

	/**
	 * Static wrapper used from the detail callback to start the file-description request.
	 */
	public static void loadFileInstructionFor(MineWaitApprovalDetailActivity target) {
		if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, 3702, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target}, null, changeQuickRedirect, true, 3702, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE);
		} else {
			target.loadFileInstruction();
		}
	}

	/**
	 * Assigns and returns the file id that the seal, sign and description requests send.
	 */
	public static int setFileId(MineWaitApprovalDetailActivity target, int fileId) {
		return target.fileId = fileId;
	}

	/**
	 * Static access to the colour mapping from inside the detail callback.
	 */
	public static int getApproveStatusColorFor(MineWaitApprovalDetailActivity target, int status) {
		if (PatchProxy.isSupport(new Object[]{target, new Integer(status)}, null, changeQuickRedirect, true, 3703, new Class[]{MineWaitApprovalDetailActivity.class, Integer.TYPE}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{target, new Integer(status)}, null, changeQuickRedirect, true, 3703, new Class[]{MineWaitApprovalDetailActivity.class, Integer.TYPE}, Integer.TYPE)).intValue();
		}
		return target.getApproveStatusColor(status);
	}

	/**
	 * Forwards the visibility flag to the base activity's title-bar button.
	 */
	public static void setRightButtonVisibleFor(MineWaitApprovalDetailActivity target, boolean visible) {
		if (PatchProxy.isSupport(new Object[]{target, new Boolean(visible)}, null, changeQuickRedirect, true, 3704, new Class[]{MineWaitApprovalDetailActivity.class, Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target, new Boolean(visible)}, null, changeQuickRedirect, true, 3704, new Class[]{MineWaitApprovalDetailActivity.class, Boolean.TYPE}, Void.TYPE);
		} else {
			target.setRightButtonVisible(visible);
		}

	}

	/**
	 * Shows the right button with the given text through the base activity. showRightButtonOf and
	 * showRightButtonAt below do exactly the same.
	 */
	public static void showRightButtonFor(MineWaitApprovalDetailActivity target, String message) {
		if (PatchProxy.isSupport(new Object[]{target, message}, null, changeQuickRedirect, true, 3705, new Class[]{MineWaitApprovalDetailActivity.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target, message}, null, changeQuickRedirect, true, 3705, new Class[]{MineWaitApprovalDetailActivity.class, String.class}, Void.TYPE);
		} else {
			target.showRightButton(message);
		}

	}

	/**
	 * Same forwarding as setRightButtonVisibleFor; the status ladder uses this one for statuses
	 * -1, 0 and 3.
	 */
	public static void updateRightButtonVisibleFor(MineWaitApprovalDetailActivity target, boolean visible) {
		if (PatchProxy.isSupport(new Object[]{target, new Boolean(visible)}, null, changeQuickRedirect, true, 3706, new Class[]{MineWaitApprovalDetailActivity.class, Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target, new Boolean(visible)}, null, changeQuickRedirect, true, 3706, new Class[]{MineWaitApprovalDetailActivity.class, Boolean.TYPE}, Void.TYPE);
		} else {
			target.setRightButtonVisible(visible);
		}

	}

	/**
	 * Called from the right-button listener with 0 for a decision and 1 for a resubmission.
	 */
	public static void showApproveDialogFor(MineWaitApprovalDetailActivity target, int type) {
		if (PatchProxy.isSupport(new Object[]{target, new Integer(type)}, null, changeQuickRedirect, true, 3696, new Class[]{MineWaitApprovalDetailActivity.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target, new Integer(type)}, null, changeQuickRedirect, true, 3696, new Class[]{MineWaitApprovalDetailActivity.class, Integer.TYPE}, Void.TYPE);
		} else {
			target.showApproveDialog(type);
		}

	}

	public static void showRightButtonOf(MineWaitApprovalDetailActivity target, String message) {
		if (PatchProxy.isSupport(new Object[]{target, message}, null, changeQuickRedirect, true, 3707, new Class[]{MineWaitApprovalDetailActivity.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target, message}, null, changeQuickRedirect, true, 3707, new Class[]{MineWaitApprovalDetailActivity.class, String.class}, Void.TYPE);
		} else {
			target.showRightButton(message);
		}

	}

	public static void showRightButtonAt(MineWaitApprovalDetailActivity target, String message) {
		if (PatchProxy.isSupport(new Object[]{target, message}, null, changeQuickRedirect, true, 3708, new Class[]{MineWaitApprovalDetailActivity.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target, message}, null, changeQuickRedirect, true, 3708, new Class[]{MineWaitApprovalDetailActivity.class, String.class}, Void.TYPE);
		} else {
			target.showRightButton(message);
		}

	}

	/**
	 * Assigns the company seal flag sent as ifStamp and returns it.
	 */
	public static boolean setIfStamp(MineWaitApprovalDetailActivity target, boolean ifStamp) {
		return target.ifStamp = ifStamp;
	}

	public static boolean setIfSignature(MineWaitApprovalDetailActivity target, boolean ifSignature) {
		return target.ifSignature = ifSignature;
	}

	/**
	 * Sends the decision immediately, with no further confirmation; reached from the dialog's
	 * confirm button.
	 */
	public static void submitApprovalFor(MineWaitApprovalDetailActivity target) {
		if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, 3709, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target}, null, changeQuickRedirect, true, 3709, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE);
		} else {
			target.submitApproval();
		}

	}

	public static void saveApprovalFor(MineWaitApprovalDetailActivity target) {
		if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, 3710, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{target}, null, changeQuickRedirect, true, 3710, new Class[]{MineWaitApprovalDetailActivity.class}, Void.TYPE);
		} else {
			target.saveApproval();
		}

	}

	/**
	 * Static access to isLastFlowRejected, including its need for at least two nodes.
	 */
	public static boolean isLastFlowRejectedFor(MineWaitApprovalDetailActivity target) {
		if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, 3711, new Class[]{MineWaitApprovalDetailActivity.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, 3711, new Class[]{MineWaitApprovalDetailActivity.class}, Boolean.TYPE)).booleanValue();
		}
		return target.isLastFlowRejected();
	}

}
