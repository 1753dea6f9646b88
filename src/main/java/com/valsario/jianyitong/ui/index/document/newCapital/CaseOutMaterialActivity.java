/*
 * Shows the payment items loaded for one project payment, lets the user attach or remove images
 * and files on each item, and sends the changes back one item at a time. A paged POST fills
 * paymentList, which is rendered by CaseOutMaterialAdapter; adapter callbacks, the photo-chooser
 * dialog, the camera and an album broadcast all add to or flag entries in that same list. Saving
 * walks the list with uploadPaymentItem, uploadFilesAndSubmit and submitPayment, and handler moves
 * to the next index after each item, reloading once the last one is done. The field mode switches
 * between editing (0) and viewing (1) and decides what the save/edit label does.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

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
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CaseOutMaterialAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.FundingApplicationDetailsResult;
import com.valsario.jianyitong.model.ProjectPayMentbypaymentBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.company.finance.FundsProjectStatisticsActivity;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Also acts as the click listener for save, submit and back, and implements OnRefreshLoadMoreListener, whose onRefresh and onLoadMore
 * methods trigger reloading and paging.
 */
public class CaseOutMaterialActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
 public static ChangeQuickRedirect changeQuickRedirect;
 /**
  * Matched in photoReceiver, where this action closes the screen.
  */
 public static final String ACTION_ADD_SPONSOR = "com.zjyt.jyt.ADDSPONSORCASHOUT";

 private Button submitButton;
 private TextView saveView;
 private ImageView backButton;
 private RecyclerView recyclerView;
 private CaseOutMaterialAdapter adapter;
 private SmartRefreshLayout refreshLayout;
 private View loadErrorView;

 /**
  * Single source of truth for the rows; adapter, receiver, camera callback and upload chain all
  * read or change entries by index.
  */
 private List<ProjectPayMentbypaymentBean.DataBean> paymentList = new ArrayList<>();
 /**
  * Holds the paths from the latest album or camera result; the album broadcast replaces the whole
  * list object.
  */
 private List<String> selectedPhotoPaths = new ArrayList<>();

 /**
  * Set just before the capture intent starts and read back in onCameraPhotoTaken, so it must
  * survive until the result arrives.
  */
 private Uri photoUri;
 private CustomA3Dialog confirmDialog;
 private SelectPhotoDialog choosePhotoDialog;

 private String title;
    /**
     * Set in onCreate from CameraPhotoActivity.savedPicturePath and cleared after that path has
     * been attached to a row once.
     */
    private boolean hasCameraPhoto = true; //是否拍照
 private long projectId;
 private int paymentId;
 private boolean isUpdate;
 /**
  * Row index whose attachment button was tapped last; every later photo result is added to this
  * row.
  */
 private int currentPosition;
    private boolean hasAttachments;
 /**
  * pageIndex and isLastPage come from the last successful load and decide whether onLoadMore asks for the
  * next page.
  */
 private int pageIndex = 1;
 private boolean isLastPage;
 /**
  * 0 means editing (label "保存", save uploads) and 1 means viewing (label "编辑", tapping switches to
  * editing); a launch "type" of 2 skips the attachment checks in the load handler.
  */
 private int mode = 0;
 /**
  * Set by any add or remove and cleared only once the upload chain ends; while true, back and the
  * back key ask for confirmation.
  */
 private boolean dataChanged;
 private boolean hasNewFiles;
 private int itemCount;

 private FundingApplicationDetailsResult.DataBean.ProjectPaymentListBean paymentBean;

 /**
  * Receives album results and the signals that close this screen; registered in registerReceivers
  * and unregistered in onDestroy.
  */
 private BroadcastReceiver photoReceiver = new BroadcastReceiver() {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void onReceive(Context context, Intent intent) {
   if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 10660, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 10660, new Class[]{Context.class, Intent.class}, Void.TYPE);
   } else if (intent.getAction().equals("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT") && intent.getIntExtra("request_tag", 0) == CaseOutMaterialActivity.REQUEST_TAG) {
    CaseOutMaterialActivity.this.selectedPhotoPaths.clear();
    // Replaces the list object with the broadcast's list, so the clear above does not touch the
    // new data.
    CaseOutMaterialActivity.this.selectedPhotoPaths = (List) intent.getSerializableExtra("KEY_PHOTO_DATA");
    if (CaseOutMaterialActivity.this.selectedPhotoPaths.size() > 0) {
     for (int i = 0; i < CaseOutMaterialActivity.this.selectedPhotoPaths.size(); i++) {
      ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData projectPaymentData = new ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData();
      projectPaymentData.setDisplayUrl(CaseOutMaterialActivity.this.selectedPhotoPaths.get(i));
      // New local items get negative ids counting down, e.g. -2 for the first and -3 for the
      // second, so the remove listener can find each one by dataId.
      CaseOutMaterialActivity.this.nextDataId--;
      projectPaymentData.setDataId(CaseOutMaterialActivity.this.nextDataId);
      CaseOutMaterialActivity.this.paymentList.get(CaseOutMaterialActivity.this.currentPosition).getPaymentData().getImgData().add(projectPaymentData);
     }
     CaseOutMaterialActivity.this.dataChanged = true;
     CaseOutMaterialActivity.this.adapter.updateItem(CaseOutMaterialActivity.this.currentPosition, CaseOutMaterialActivity.this.paymentList);
     CaseOutMaterialActivity.this.saveView.setVisibility(View.VISIBLE);
    }
   } else if (intent.getAction().equals("com.zjyt.jyt.ADDSPONSORCASHOUT") || intent.getAction().equals("com.zjyt.jyt.finishSponsorCashOut")) {
    CaseOutMaterialActivity.this.finish();
   }

  }
 };
 /**
  * Fixed when the class is initialised from the clock, cast to int; only equality with the tag
  * sent back by the album matters.
  */
 static private final int REQUEST_TAG = (int) System.currentTimeMillis();
 /**
  * Shared counter for local items; pre-decremented before each use, so -1 itself is never handed
  * out.
  */
 private int nextDataId = -1;
 private int retryCount;

 protected void onCreate(@Nullable Bundle bundle) {
  if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 10637, new Class[]{Bundle.class}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 10637, new Class[]{Bundle.class}, Void.TYPE);
   return;
  }
  super.onCreate(bundle);
  if (bundle != null) {
   photoUri = bundle.getParcelable("photoUri");
  }
  setContentView(R.layout.caseoutmaterial_ctivity);
     // Whether a picture path is already waiting from CameraPhotoActivity decides if the first row
     // tap attaches it directly.
     if ( CameraPhotoActivity.savedPicturePath != null){
         hasCameraPhoto = true;
     }else{
         hasCameraPhoto = false;
     }
  // registerReceivers also reads the launch extras and starts the first load, so it must run after
  // the views and adapter exist.
  initViews();
  bindListeners();
  registerReceivers();
 }

 @Override
 protected void onSaveInstanceState(@NonNull Bundle outState) {
  super.onSaveInstanceState(outState);
  outState.putParcelable("photoUri", photoUri);
 }

 private void initViews() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10638, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10638, null, Void.TYPE);
   return;
  }
  saveView = (TextView) findViewById(R.id.save);
  recyclerView = (RecyclerView) findViewById(R.id.recycleView);
  submitButton = (Button) findViewById(R.id.submit);
  backButton = (ImageView) findViewById(R.id.left_view);
  loadErrorView = findViewById(R.id.loadErrorView);
  refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshView);

  LinearLayoutManager layoutManager = new LinearLayoutManager(this);
  layoutManager.setOrientation(RecyclerView.VERTICAL);
  recyclerView.setLayoutManager(layoutManager);
  ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

  // The adapter is created empty; rows arrive later through setDataAndMode in the load handler.
  adapter = new CaseOutMaterialAdapter(this);
  recyclerView.setAdapter(adapter);
 }

 private void bindListeners() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10639, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10639, null, Void.TYPE);
   return;
  }
  saveView.setOnClickListener(this);
  submitButton.setOnClickListener(this);
  backButton.setOnClickListener(this);
  refreshLayout.setOnRefreshLoadMoreListener(this);
  refreshLayout.setEnableLoadMore(false);
  refreshLayout.setEnableRefresh(false);
  // Row taps record the position first, because the dialog, camera and album results all write
  // into paymentList at currentPosition.
  adapter.setOpenListener(new CaseOutMaterialAdapter.FileOpenListener() {
   public static ChangeQuickRedirect changeQuickRedirect;

   public void onFileOpen(int i) {
    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10662, new Class[]{Integer.TYPE}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10662, new Class[]{Integer.TYPE}, Void.TYPE);
    } else {
        CaseOutMaterialActivity.this.currentPosition = i;
        // Only the first tap after launch with a waiting path uses it; clearing the flag makes
        // later taps open the chooser.
        if (hasCameraPhoto) {
            ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData projectPaymentData = new ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData();
            projectPaymentData.setDisplayUrl(CameraPhotoActivity.savedPicturePath);
            CaseOutMaterialActivity.this.nextDataId--;
            projectPaymentData.setDataId(CaseOutMaterialActivity.this.nextDataId);
            CaseOutMaterialActivity.this.paymentList.get(CaseOutMaterialActivity.this.currentPosition).getPaymentData().getImgData().add(projectPaymentData);
            CaseOutMaterialActivity.this.dataChanged = true;
            CaseOutMaterialActivity.this.adapter.updateItem(CaseOutMaterialActivity.this.currentPosition, CaseOutMaterialActivity.this.paymentList);
            CaseOutMaterialActivity.this.saveView.setVisibility(View.VISIBLE);
            hasCameraPhoto = false;
        } else {
            // Choice 0 opens the album, which replies via the ACTION_PHOTO_DATA_RESULT broadcast;
            // any other choice goes through openCamera and onActivityResult.
            CaseOutMaterialActivity.this.choosePhotoDialog = new SelectPhotoDialog(CaseOutMaterialActivity.this, new SelectionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onSelected(int i) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10663, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10663, new Class[]{Integer.TYPE}, Void.TYPE);
                    } else if (i == 0) {
                        Intent intent = new Intent(CaseOutMaterialActivity.this, PhotoAblumActivity.class);
                        intent.putExtra("request_tag", CaseOutMaterialActivity.REQUEST_TAG);
                        // Passes 100000 as mMaxSize to the album activity.
                        intent.putExtra("mMaxSize", 100000);
                        CaseOutMaterialActivity.this.startActivity(intent);
                    } else {
                        CaseOutMaterialActivity.this.openCamera();
                    }
                }
            });
            CaseOutMaterialActivity.this.choosePhotoDialog.show();
        }

    }
   }
  });

  // Removal only flags items with setDel(true) and keeps them in the list, so uploadPaymentItem
  // can still see them and report server-side deletions.
  adapter.setRemoveListener(new CaseOutMaterialAdapter.FileRemoveListener() {
   public static ChangeQuickRedirect changeQuickRedirect;

   public void onFileRemoved(int imageFlag, int position, int dataId) {
    if (PatchProxy.isSupport(new Object[]{new Integer(imageFlag), new Integer(position), new Integer(dataId)}, this, changeQuickRedirect, false, 10664, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{new Integer(imageFlag), new Integer(position), new Integer(dataId)}, this, changeQuickRedirect, false, 10664, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
    } else {
     CaseOutMaterialActivity.this.dataChanged = true;
     // imageFlag 0 searches the row's image list; any other value searches its file list.
     if (imageFlag == 0) {
      for (int i = 0; i < CaseOutMaterialActivity.this.paymentList.get(position).getPaymentData().getImgData().size(); i++) {
       if (CaseOutMaterialActivity.this.paymentList.get(position).getPaymentData().getImgData().get(i).getDataId() == dataId) {
        CaseOutMaterialActivity.this.paymentList.get(position).getPaymentData().getImgData().get(i).setDel(true);
       }
      }
      CaseOutMaterialActivity.this.adapter.updateItem(position, CaseOutMaterialActivity.this.paymentList);
     } else {
      for (int i = 0; i < CaseOutMaterialActivity.this.paymentList.get(position).getPaymentData().getFileData().size(); i++) {
       if (CaseOutMaterialActivity.this.paymentList.get(position).getPaymentData().getFileData().get(i).getDataId() == dataId) {
        CaseOutMaterialActivity.this.paymentList.get(position).getPaymentData().getFileData().get(i).setDel(true);
       }
      }
      CaseOutMaterialActivity.this.adapter.updateItem(position, CaseOutMaterialActivity.this.paymentList);
     }
     // Shows the save control after a removal so the change can be sent.
     CaseOutMaterialActivity.this.saveView.setVisibility(View.VISIBLE);
    }
   }
  });
 }

 /**
  * Registers with RECEIVER_NOT_EXPORTED, so only broadcasts from inside this app reach
  * photoReceiver.
  */
 private void registerReceivers() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10640, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10640, null, Void.TYPE);
   return;
  }
  IntentFilter intentFilter = new IntentFilter();
  intentFilter.addAction("com.zjyt.jyt.refresh_File_Move");
  intentFilter.addAction(ACTION_ADD_SPONSOR);
  intentFilter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
  intentFilter.addAction("com.zjyt.jyt.refresh_file_list");
  intentFilter.addAction("com.zjyt.jyt.finishSponsorCashOut");
  ContextCompat.registerReceiver(this, photoReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

  // These extras must be read before loadPayments, since the request URL uses projectId and the
  // body uses paymentId; the key "isUpdata" must match what the caller puts in.
  mode = getIntent().getIntExtra("type", 0);
  isUpdate = getIntent().getBooleanExtra("isUpdata", false);
  paymentId = getIntent().getIntExtra("paymentId", -1);
  title = getIntent().getStringExtra("title");
  projectId = getIntent().getLongExtra("projectId", -1L);
  paymentBean = (FundingApplicationDetailsResult.DataBean.ProjectPaymentListBean) getIntent().getSerializableExtra("projectPaymentListBean");

  // loadType 0 marks the first load, which hands loadErrorView to the callback.
  loadPayments(0, 1);

  // Launching in view mode shows the "编辑" label; otherwise the control stays hidden until
  // something changes.
  if (mode == 1) {
   saveView.setText("编辑");
   saveView.setVisibility(View.VISIBLE);
  } else {
   saveView.setVisibility(View.INVISIBLE);
  }
 }

 /**
  * If either camera or storage permission is missing, both are requested and the capture starts
  * later from onRequestPermissionsResult with the same request code.
  */
 private void openCamera() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10653, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10653, null, Void.TYPE);
   return;
  }
  if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
   ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
   ActivityCompat.requestPermissions(this, new String[]{
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE
   }, 12346);
  } else {
   if (FileUtil.isExternalStorageMounted(CaseOutMaterialActivity.this)) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Before Android N a plain file URI is passed to the camera; from N on a FileProvider content
    // URI is used instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
     photoUri = createLegacyPhotoUri(12346);
    } else {
     photoUri = createPhotoUri(12346);
    }
    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
    startActivityForResult(intent, 12346);
   } else {
    Toast.makeText(CaseOutMaterialActivity.this, "存储空间不可用", Toast.LENGTH_SHORT).show();
   }
  }
 }

 /**
  * Turns the finished capture into a new image item on the current row.
  */
 public void onCameraPhotoTaken() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10654, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10654, null, Void.TYPE);
   return;
  }
  String filePath;
  // From N on, photoUri is a content URI, so the path is rebuilt from the public Pictures
  // directory plus the URI's last segment, which createPhotoUri set to the file name.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
   filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
    + "/" + photoUri.getLastPathSegment();
  } else {
   filePath = photoUri.getPath();
  }
  selectedPhotoPaths.clear();
  selectedPhotoPaths.add(filePath);
  if (selectedPhotoPaths.size() > 0) {
   ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData projectPaymentData = new ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData();
   projectPaymentData.setDisplayUrl(selectedPhotoPaths.get(0));
   nextDataId--;
   projectPaymentData.setDataId(nextDataId);
   paymentList.get(currentPosition).getPaymentData().getImgData().add(projectPaymentData);
   dataChanged = true;
   adapter.updateItem(currentPosition, paymentList);
   saveView.setVisibility(View.VISIBLE);
  }
 }

 @Override
 public void onActivityResult(int requestCode, int resultCode, Intent data) {
  if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10652, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10652, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
   return;
  }
  super.onActivityResult(requestCode, resultCode, data);
  // Cancelled captures and other request codes are ignored.
  if (requestCode == 12346 && resultCode == RESULT_OK) {
   onCameraPhotoTaken();
  }
 }

 @Override
 public void onClick(View v) {
  if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10641, new Class[]{View.class}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10641, new Class[]{View.class}, Void.TYPE);
   return;
  }
  switch (v.getId()) {
   case R.id.left_view:
    // Leaving with unsaved changes goes through the confirmation dialog.
    if (dataChanged) {
     showUnsavedDialog();
    } else {
     finish();
    }
    break;
   case R.id.submit:
    // Every extra comes from paymentBean, which was taken from the launch intent; mode and label
    // switch to view mode before the next screen opens.
    Intent intent = new Intent(this, SponsorCashOutActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("type", paymentBean.getPaymentStatus());
    intent.putExtra("paymentId", paymentBean.getPaymentId());
    intent.putExtra("ImgUrl", paymentBean.getApproveUserImgUrl());
    intent.putExtra("ApproveStatus", paymentBean.getApproveStatus());
    intent.putExtra("PaymentStatus", paymentBean.getPaymentStatus());
    intent.putExtra("UserName", paymentBean.getApproveUserName());
    intent.putExtra("ApproveCreateTime", paymentBean.getCreateTime());
    intent.putExtra("payUserId", paymentBean.getPayUserId());
    intent.putExtra("projectId", projectId);
    mode = 1;
    saveView.setText("编辑");
    startActivity(intent);
    break;
   case R.id.save:
    // In edit mode, saving needs at least one image or file on any row, and then starts the upload
    // chain at row 0.
    if (mode == 0) {
     checkHasAttachments();
     if (!hasAttachments) {
      showErrorToast("请上传文件");
      return;
     }
     uploadPaymentItem(0);
    } else if (mode == 1) {
     mode = 0;
     saveView.setText("保存");
     submitButton.setVisibility(View.GONE);
     adapter.setMode(mode);
    }
    // Resets the static page index held by FundsProjectStatisticsActivity to 1 after either
    // branch.
    FundsProjectStatisticsActivity.sPageIndex = 1;
   default:
    break;
  }
 }

 @Override
 protected void onDestroy() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10657, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10657, null, Void.TYPE);
   return;
  }
  super.onDestroy();
  // Pairs with the registration in registerReceivers, so the receiver does not outlive the
  // activity.
  unregisterReceiver(photoReceiver);
 }

 /**
  * Reloads from page 1 with loadType 1, which replaces the list.
  */
 @Override
 public void onRefresh(@NonNull RefreshLayout refreshLayout) {
  if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10643, new Class[]{RefreshLayout.class}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10643, new Class[]{RefreshLayout.class}, Void.TYPE);
   return;
  }
  loadPayments(1, 1);
 }

 /**
  * Asks for pageIndex + 1 with loadType 2, which appends, unless the last response said it was the
  * last page.
  */
 @Override
 public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
  if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10642, new Class[]{RefreshLayout.class}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10642, new Class[]{RefreshLayout.class}, Void.TYPE);
   return;
  }
  if (isLastPage) {
   showCenterToast("没有更多数据了");
   this.refreshLayout.finishLoadMore();
  } else {
   loadPayments(2, pageIndex + 1);
  }
 }

 /**
  * Cancel only closes the dialog; confirm closes the screen and drops unsaved edits.
  */
 public void showUnsavedDialog() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10644, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10644, null, Void.TYPE);
   return;
  }
  confirmDialog = new CustomA3Dialog(this);
  confirmDialog.setMessage("您有内容尚未保存，是否继续操作？");
  confirmDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
   public static ChangeQuickRedirect changeQuickRedirect;

   public void onCancelClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10665, new Class[]{View.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10665, new Class[]{View.class}, Void.TYPE);
    } else {
     confirmDialog.dismiss();
    }
   }

   public void onConfirmClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10666, new Class[]{View.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10666, new Class[]{View.class}, Void.TYPE);
    } else {
     finish();
    }
   }
  });
  confirmDialog.show();
 }

 /**
  * loadType 0 is the first load, 1 a reload and 2 an append; page is stored as pageIndex once a
  * response arrives.
  */
 public void loadPayments(int loadType, int page) {
  if (PatchProxy.isSupport(new Object[]{new Integer(loadType), new Integer(page)}, this, changeQuickRedirect, false, 10645, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), new Integer(page)}, this, changeQuickRedirect, false, 10645, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
   return;
  }
  CustomJsonCallBack callBack = new CustomJsonCallBack<ProjectPayMentbypaymentBean>(this, loadType == 0 ? loadErrorView : false) {
   public static ChangeQuickRedirect changeQuickRedirect;

   public void onDataReceived(ProjectPayMentbypaymentBean data) {
    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10669, new Class[]{Object.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10669, new Class[]{Object.class}, Void.TYPE);
     return;
    }
    handleResult(data);
   }

   public void handleResult(ProjectPayMentbypaymentBean bean) {
    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 10667, new Class[]{ProjectPayMentbypaymentBean.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 10667, new Class[]{ProjectPayMentbypaymentBean.class}, Void.TYPE);
     return;
    }
    // Only loadType 2 keeps existing rows; any other value replaces them, which also drops local
    // items not yet uploaded.
    if (loadType == 2) {
     paymentList.addAll(bean.getData());
    } else {
     paymentList.clear();
     paymentList.addAll(bean.getData());
    }
    itemCount = paymentList.size();
    // hasAttachments is cleared first because checkHasAttachments can only set it to true.
    if (mode != 2) {
     hasAttachments = false;
     checkHasAttachments();
     updateButtons();
    }
    adapter.setDataAndMode(paymentList, mode);
    // isLastPage comes from the response's page info and controls whether onLoadMore requests more.
    isLastPage = bean.getPage().isIfLastPage();
    pageIndex = page;
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
   }

   public void showError(String errorMsg, String responseCode) {
    showCenterToast(errorMsg);
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
   }

   // Retrying repeats the same loadType and page as the failed call.
   public void onReloadClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10668, new Class[]{View.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10668, new Class[]{View.class}, Void.TYPE);
    } else {
     super.onReloadClick(v);
     loadPayments(loadType, page);
    }
   }
  };

  // Request parameters are paymentId, pageSize 1000 and pageIndex 1.
  OkGo.<ProjectPayMentbypaymentBean>post(ApiUrls.getPaymentDetailUrl(projectId))
   .tag(this)
   .params("paymentId", paymentId)
   .params("pageSize", 1000)
   .params("pageIndex", 1)
   .execute(callBack);
 }

 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
  if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 10658, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
   return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 10658, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
  }
  // The back key follows the same confirm-or-finish rule as the back button, and super is not
  // called for it.
  if (keyCode == KeyEvent.KEYCODE_BACK) {
   if (dataChanged) {
    showUnsavedDialog();
   } else {
    finish();
   }
   return false;
  }
  return super.onKeyDown(keyCode, event);
 }

 @Override
 public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
  if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 10651, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 10651, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
   return;
  }
  super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  // Both grants (storage only below API 33) must be present to retry the capture; anything else shows a permission hint.
  if (requestCode == 12346 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
   if (FileUtil.isExternalStorageMounted(CaseOutMaterialActivity.this)) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
     photoUri = createLegacyPhotoUri(12346);
    } else {
     photoUri = createPhotoUri(12346);
    }
    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
    startActivityForResult(intent, 12346);
   } else {
    Toast.makeText(CaseOutMaterialActivity.this, "存储空间不可用", Toast.LENGTH_SHORT).show();
   }
  } else {
   showCenterToast("权限被禁用，请修改权限设置");
  }
 }

 /**
  * Sets hasAttachments to true at the first row with any image or file and stops there; it never
  * sets it to false.
  */
 public void checkHasAttachments() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10646, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10646, null, Void.TYPE);
   return;
  }
  if (paymentList != null && paymentList.size() > 0) {
   for (int i = 0; i < paymentList.size(); i++) {
    if (paymentList.get(i).getPaymentData().getFileData().size() > 0 || paymentList.get(i).getPaymentData().getImgData().size() > 0) {
     hasAttachments = true;
     return;
    }
   }
  }
 }

 public void updateButtons() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10647, null, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[0], CaseOutMaterialActivity.this, changeQuickRedirect, false, 10647, null, Void.TYPE);
   return;
  }
  // Submit is shown only with attachments, the "project.finance.payment.approve" permission and a
  // launch that was not an update; with no attachments the screen goes back to edit mode.
  if (hasAttachments) {
   if (PermissionManager.checkPermission("project.finance.payment.approve") && !isUpdate) {
    submitButton.setVisibility(View.VISIBLE);
   }
  } else if (!hasAttachments) {
   saveView.setText("保存");
   mode = 0;
  }
 }

 /**
  * Builds one row's request: local image paths not flagged deleted become new files, and flagged
  * items that were already uploaded become delFilesId values.
  */
 public void uploadPaymentItem(int paymentIndex) {
  if (PatchProxy.isSupport(new Object[]{new Integer(paymentIndex)}, this, changeQuickRedirect, false, 10648, new Class[]{Integer.TYPE}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{new Integer(paymentIndex)}, this, changeQuickRedirect, false, 10648, new Class[]{Integer.TYPE}, Void.TYPE);
   return;
  }
  HttpParams params = new HttpParams();
  List<Integer> deletedIds = new ArrayList<>();
  List<String> fileList = new ArrayList<>();
  for (int j = 0; j < paymentList.get(paymentIndex).getPaymentData().getImgData().size(); j++) {
   // A displayUrl that does not start with "http" is treated as a local path still to be uploaded;
   // a local item that was flagged deleted is simply left out.
   if (!paymentList.get(paymentIndex).getPaymentData().getImgData().get(j).getDisplayUrl().startsWith("http")) {
    if (!paymentList.get(paymentIndex).getPaymentData().getImgData().get(j).isDel()) {
     fileList.add(paymentList.get(paymentIndex).getPaymentData().getImgData().get(j).getDisplayUrl());
     hasNewFiles = true;
    }
   } else {
    // Only uploaded images that carry the delete flag are reported, by their dataId.
    if (paymentList.get(paymentIndex).getPaymentData().getImgData().get(j).isDel()) {
     deletedIds.add(paymentList.get(paymentIndex).getPaymentData().getImgData().get(j).getDataId());
     params.put("delFilesId", paymentList.get(paymentIndex).getPaymentData().getImgData().get(j).getDataId(), false);
     hasNewFiles = true;
    }
   }
  }
  // File entries are never uploaded from here; only their deletions are sent.
  for (int j = 0; j < paymentList.get(paymentIndex).getPaymentData().getFileData().size(); j++) {
   if (paymentList.get(paymentIndex).getPaymentData().getFileData().get(j).isDel()) {
    deletedIds.add(paymentList.get(paymentIndex).getPaymentData().getFileData().get(j).getDataId());
    params.put("delFilesId", paymentList.get(paymentIndex).getPaymentData().getFileData().get(j).getDataId(), false);
    hasNewFiles = true;
   }
  }
  // Each row's request also carries its inventoryId, the payment id and the stored token.
  params.put("inventoryId", paymentList.get(paymentIndex).getInventoryId());
  params.put("paymentId", paymentId);
  params.put("token", ShareData.getString(this, "token"));
  uploadFilesAndSubmit(fileList, deletedIds, params, paymentIndex);
 }

 /**
  * Picks one of three ways forward: new files are gathered before submitting, deletions alone are
  * submitted at once, and a row with no change goes straight to handler so the chain moves on.
  */
 public void uploadFilesAndSubmit(List<String> newFilePaths, List<Integer> deletedFileIds, HttpParams params, int paymentIndex) {
  if (PatchProxy.isSupport(new Object[]{newFilePaths, deletedFileIds, params, new Integer(paymentIndex)}, this, changeQuickRedirect, false, 10649, new Class[]{List.class, List.class, HttpParams.class, Integer.TYPE}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{newFilePaths, deletedFileIds, params, new Integer(paymentIndex)}, this, changeQuickRedirect, false, 10649, new Class[]{List.class, List.class, HttpParams.class, Integer.TYPE}, Void.TYPE);
   return;
  }
  // Filled from the onSuccess(File) callback; final so the anonymous callback can add to it.
  List<File> compressedFiles = new ArrayList<>();
  if (newFilePaths.size() > 0) {
   Luban.with(this)
    .load(newFilePaths)
    .setCompressListener(new top.zibin.luban.OnCompressListener() {
     public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public void onStart() {
     }

     @Override
     public void onError(Throwable throwable) {
      showCenterToast("图片压缩失败");
     }

     @Override
     public void onSuccess(File compressedFile) {
      if (PatchProxy.isSupport(new Object[]{compressedFile}, this, changeQuickRedirect, false, 10670, new Class[]{File.class}, Void.TYPE)) {
       PatchProxy.accessDispatchVoid(new Object[]{compressedFile}, this, changeQuickRedirect, false, 10670, new Class[]{File.class}, Void.TYPE);
       return;
      }
      compressedFiles.add(compressedFile);
      // submit only once every selected image has been compressed
      if (compressedFiles.size() == newFilePaths.size()) {
       // All collected files are attached under the single key "files" and the row is submitted
       // once.
       params.putFileParams("files", compressedFiles);
       submitPayment(params, paymentIndex);
      }
     }
    }).launch();
  } else if (deletedFileIds.size() > 0) {
   submitPayment(params, paymentIndex);
  } else {
   // message.obj carries the row index; handler uses it to pick the next row.
   Message message = new Message();
   message.obj = paymentIndex;
   handler.sendMessage(message);
  }
 }

 /**
  * Moves the upload chain along; with 3 rows, index 0 leads to row 1, 1 to row 2, and 2 (the last)
  * ends the chain.
  */
 public Handler handler = new Handler() {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void handleMessage(Message message) {
   if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 10661, new Class[]{Message.class}, Void.TYPE)) {
    PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 10661, new Class[]{Message.class}, Void.TYPE);
    return;
   }
   super.handleMessage(message);
   int paymentIndex = (int) message.obj;
   // After the last row it reloads page 1 so server data replaces local items, then returns to
   // view mode and clears the change flags.
   if (paymentIndex < paymentList.size() - 1) {
    uploadPaymentItem(paymentIndex + 1);
   } else {
    loadPayments(1, 1);
    mode = 1;
    saveView.setText("编辑");
    dataChanged = false;
    hasNewFiles = false;
   }
  }
 };

 /**
  * Returns null when the Pictures directory is missing and can't be created, or when requestCode
  * isn't 12346.
  */
 public Uri createPhotoUri(int requestCode) {
  if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 10656, new Class[]{Integer.TYPE}, Uri.class)) {
   return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 10656, new Class[]{Integer.TYPE}, Uri.class);
  }
  File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
  if (!storageDirectory.exists() && !storageDirectory.mkdirs()) {
   return null;
  }
  // Names the file IMG_ plus a second-resolution timestamp, so two captures in the same second
  // would get the same name.
  String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
  if (requestCode == 12346) {
   File photoFile = new File(storageDirectory.getPath() + File.separator + "IMG_" + timestamp + ".jpg");
   // The authority is the package name plus ".fileprovider", which has to match a provider
   // declared for this app.
   return FileProvider.getUriForFile(CaseOutMaterialActivity.this, getPackageName() + ".fileprovider", photoFile);
  }
  return null;
 }

 public Uri createLegacyPhotoUri(int requestCode) {
  if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 10655, new Class[]{Integer.TYPE}, Uri.class)) {
   return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 10655, new Class[]{Integer.TYPE}, Uri.class);
  }
  File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
  if (!storageDirectory.exists() && !storageDirectory.mkdirs()) {
   return null;
  }
  String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
  if (requestCode == 12346) {
   return Uri.fromFile(new File(storageDirectory.getPath() + File.separator + "IMG_" + timestamp + ".jpg"));
  }
  return null;
 }

 /**
  * Sends one row's parameters; success hands the row index to handler to continue, and failure
  * shows the server message, so the chain stops at the failed row.
  */
 public void submitPayment(HttpParams params, int paymentIndex) {
  if (PatchProxy.isSupport(new Object[]{params, new Integer(paymentIndex)}, this, changeQuickRedirect, false, 10650, new Class[]{HttpParams.class, Integer.TYPE}, Void.TYPE)) {
   PatchProxy.accessDispatchVoid(new Object[]{params, new Integer(paymentIndex)}, this, changeQuickRedirect, false, 10650, new Class[]{HttpParams.class, Integer.TYPE}, Void.TYPE);
   return;
  }
  OkGo.<BaseResultModel>post(ApiUrls.getUploadPaymentFileUrl(projectId))
   .tag(this)
   .params(params)
   .execute(new CustomJsonCallBack<BaseResultModel>(this) {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onDataReceived(BaseResultModel data) {
     if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10673, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10673, new Class[]{Object.class}, Void.TYPE);
      return;
     }
     handleResult(data);
    }

    public void handleResult(BaseResultModel result) {
     if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 10671, new Class[]{BaseResultModel.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 10671, new Class[]{BaseResultModel.class}, Void.TYPE);
      return;
     }
     // Success does not read the result body; it only advances the chain.
     Message message = new Message();
     message.obj = paymentIndex;
     handler.sendMessage(message);
    }

    @Override
    public void showError(String errorMsg, String responseCode) {
     if (PatchProxy.isSupport(new Object[]{errorMsg, responseCode}, this, changeQuickRedirect, false, 10672, new Class[]{String.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{errorMsg, responseCode}, this, changeQuickRedirect, false, 10672, new Class[]{String.class, String.class}, Void.TYPE);
      return;
     }
     showCenterToast(errorMsg);
    }
   });
 }
}
