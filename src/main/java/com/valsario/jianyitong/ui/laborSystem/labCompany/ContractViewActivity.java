/*
 * Shows a contract PDF with MuPDF and, depending on an integer type from the launching intent,
 * offers approve, sign or seal from a bottom bar. onCreate must read the extras first, because the
 * button label, the document source and the seal callback all depend on type. The document comes
 * from a local path or is downloaded into the OkDownload folder, then rendered in a ReaderView
 * inside mFrameLayout with a page counter. Seal runs as a chain through the shared
 * contractService: checkSignPermission, then fetchContractPdf, which stores contractUrl, then
 * signByCompany once the registered SignDoneCallback fires. Sign confirms with the user, runs the
 * base-class auth flow, then signs fileId2.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.artifex.mupdf.viewer.MuPDFCore;
import com.artifex.mupdf.viewer.PageAdapter;
import com.artifex.mupdf.viewer.ReaderView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.DownloadDialog;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.FileCallBack;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.auth.SignetApiImpl;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the title bar back-icon listener and as the layout listener for the reader view.
 */
public class ContractViewActivity extends BaseSignetActivity implements
        View.OnClickListener, View.OnLayoutChangeListener {

  /**
   * 仅浏览
   */
  public static final int TYPE_VIEW = 1;
  /**
   * 审批
   */
  public static final int TYPE_APPROVE = 2;
  /**
   * 签字
   */
  public static final int TYPE_SIGN = 3;
  /**
   * 盖章
   */
  public static final int TYPE_SEAL = 4;
  /**
   * Used with ContractApproveActivity; onActivityResult finishes this screen only for this code
   * with RESULT_OK.
   */
  private static final int REQUEST_CODE_APPROVE = 0x11;
  @BindView(R.id.mTitleView)
  TitleView mTitleView;
  @BindView(R.id.topLayout)
  RelativeLayout topLayout;
  @BindView(R.id.bottomLayout)
  RelativeLayout bottomLayout;
  @BindView(R.id.approveContract)
  TextView approveContract;
  @BindView(R.id.close)
  ImageView close;
  @BindView(R.id.mFrameLayout)
  FrameLayout mFrameLayout;
  @BindView(R.id.tvPageIndicator)
  TextView tvPageIndicator;
  /**
   * Read from the "type" extra, defaulting to TYPE_VIEW. Values outside 1 to 4 leave the bottom
   * bar visible with its layout text, and taps on it do nothing.
   */
  public int type;
  /**
   * Read only for approve and seal types, so it stays 0 otherwise; sent to the approve screen and
   * in the seal request parameters.
   */
  private int contractId;
  private String filePath;
  /**
   * showDocument opens this only while it is null and keeps it for the page indicator.
   */
  private MuPDFCore muPdfCore;
  /**
   * Created in loadContract and shared by the download-error and open-error dialogs, so
   * loadContract must run before either can show.
   */
  private AlertDialog.Builder alertBuilder;
  private SignetApiImpl contractService;
  /**
   * Read from "file_id" for sign and seal types; 0 means the extra was absent, and the bottom
   * button then shows an error toast instead of going on.
   */
  private int fileId2;
  /**
   * Stays null until fetchContractPdf stores the fetched URL; signByCompany then sends it with
   * fetchRecord.
   */
  private String contractUrl;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_labor_contract_view);
    ButterKnife.bind(this);

    // Must run first: the button label, the document path and the seal callback all depend on what
    // it reads.
    readIntentExtras();
    initTitleBar();
    updateApproveButton();
    loadContract();
  }

  private void initTitleBar() {
    mTitleView.setTitleWithLeftIcon("合同预览", R.drawable.ic_back_blank,this);

  }

  private void updateApproveButton() {
    switch (type) {
      case TYPE_VIEW:
        // View-only contracts get no action bar at all.
        bottomLayout.setVisibility(View.GONE);
        break;
      case TYPE_APPROVE:
        approveContract.setText("合同审批");
        break;
      case TYPE_SIGN:
        approveContract.setText("签字");
        break;
      case TYPE_SEAL:
        approveContract.setText("签章");
        break;
    }
  }

  /**
   * For sign type, resetSignFlow runs before the file id is read. For seal type, the callback that
   * performs the company seal is registered here, before any signing can finish. A new
   * SignetApiImpl is also created; only the seal steps use it.
   */
  private void readIntentExtras() {
    Intent intent = getIntent();
    type = intent.getIntExtra("type", TYPE_VIEW);
    filePath = intent.getStringExtra("file_path");
    switch (type) {
      case TYPE_VIEW:
        break;
      case TYPE_APPROVE:
        contractId = intent.getIntExtra("contractId", 0);
        break;
      case TYPE_SIGN:
        resetSignFlow();
        fileId2 = intent.getIntExtra("file_id", 0);
        break;
      case TYPE_SEAL:
        setSignDoneCallback(new SignDoneCallback() {
          @Override
          public void onSignFinished() {
            callCompanySign(ContractViewActivity.this);
          }
        });
        contractService = SignetApiImpl.newInstance();
        fileId2 = intent.getIntExtra("file_id", 0);
        contractId = intent.getIntExtra("contractId", 0);
        break;
    }
  }

  /**
   * When CommonUtils.isEmptyString reports the path empty, a toast is shown and the screen stays
   * blank. A path starting with "http", which includes https, is downloaded first; anything else
   * is opened as a local file.
   */
  public void loadContract() {
    alertBuilder = new AlertDialog.Builder(this);
    if (CommonUtils.isEmptyString(filePath)) {
      showSuccessToast("获取pdf路径失败！");
      return;
    }
    if (filePath.startsWith("http")) {
      downloadContractPdf(filePath);
    } else {
      showDocument(filePath);
    }
  }

  /**
   * Caches by file name: the local path is the folder string joined directly to the name, with no
   * separator added. If a file already exists there, it is opened without any request; otherwise
   * it is fetched into that same folder and name.
   */
  private void downloadContractPdf(String contractUrl) {
    String directory = OkDownload.getInstance().getFolder();
    final String filename = FileUtil.getFileName(contractUrl);
    String localPath = directory + filename;
    File local = new File(localPath);
    if (local.exists()) {
      showDocument(localPath);
    } else {
      OkGo.<File>get(contractUrl)
              .tag(this)
              .execute(new FileCallBack(this, directory, filename) {
                // Created in onStart, which runs before any progress callback, so downloadProgress
                // can use it.
                DownloadDialog downloadDialog = null;

                @Override
                public void onSuccess(Response<File> response) {
                  showDocument(response.body().getAbsolutePath());
                }

                @Override
                public void downloadProgress(Progress progress) {
                  super.downloadProgress(progress);
                  // fraction runs from 0 to 1, so 0.42 becomes 42; once the value reaches exactly
                  // 100, the dialog is closed one second later.
                  downloadDialog.setProgress((int) (progress.fraction * 100));
                  if ((int) (progress.fraction * 100) == 100) {
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        downloadDialog.cancel();
                      }
                    }, 1000);
                  }
                }

                @Override
                public void onStart(Request<File, ? extends Request> request) {
                  super.onStart(request);
                  downloadDialog = new DownloadDialog(ContractViewActivity.this);
                  downloadDialog.show();
                }

                @Override
                public void onError(Response<File> response) {
                  super.onError(response);
                  if (downloadDialog != null) {
                    downloadDialog.cancel();
                  }
                  // Leaving this dialog either way, by the button or by cancelling, closes the
                  // activity, since the contract cannot be shown.
                  AlertDialog dialog = alertBuilder.create();
                  dialog.setTitle("获取文件失败！请稍后重试。");
                  dialog.setButton(DialogInterface.BUTTON_POSITIVE, "返回",
                          new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                              finish();
                            }
                          });
                  dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                      finish();
                    }
                  });
                  dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                      finish();
                    }
                  });
                  dialog.show();
                }

                @Override
                public void onFinish() {
                  super.onFinish();
                }
              });
    }
  }

  /**
   * A document that fails to open or has zero pages counts as unreadable. An alert that finishes
   * the activity is shown, and the file at path is deleted, whether it came from a download or was
   * passed in directly. A deleted cached download is therefore fetched again on the next visit.
   */
  private void showDocument(String path) {
    if (muPdfCore == null) {
      muPdfCore = openDocument(path);
      if (muPdfCore != null && muPdfCore.countPages() == 0) {
        muPdfCore.onDestroy();
        muPdfCore = null;
      }
    }
    if (muPdfCore == null) {
      AlertDialog alert = alertBuilder.create();
      alert.setTitle("打开文件失败,请重试");
      alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dismiss),
              new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  finish();
                }
              });
      alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialog) {
          finish();
        }
      });
      alert.show();
      File delFile = new File(path);
      if (delFile.exists()) {
        delFile.delete();
      }
      return;
    }

    // Each page change updates the indicator with a 1-based number, so index 2 of 5 pages shows "3
    // / 5". The empty tap and motion handlers give the reader no further reaction.
    ReaderView docView = new ReaderView(this) {
      @Override
      protected void onMoveToChild(int i) {
        if (muPdfCore == null) {
          return;
        }
        tvPageIndicator.setText(String.format(Locale.ROOT, "%d / %d", i + 1,
                muPdfCore.countPages()));
        super.onMoveToChild(i);
      }

      @Override
      protected void onTapMainDocArea() {
      }

      @Override
      protected void onDocMotion() {
      }
    };

    docView.setAdapter(new PageAdapter(this, muPdfCore));

    // Starts at page 1 because onMoveToChild has not run yet.
    tvPageIndicator.setText(String.format(Locale.ROOT, "%d / %d", 1,
            muPdfCore.countPages()));
    docView.addOnLayoutChangeListener(this);
    // Index 0 places the reader beneath any children already in the frame.
    mFrameLayout.addView(docView, 0);

  }

  /**
   * Any exception from MuPDFCore yields null, which showDocument treats as a failed open. On
   * success it also assigns the field directly.
   */
  private MuPDFCore openDocument(String filePath) {
    int lastSlashPos = filePath.lastIndexOf('/');
    String path = lastSlashPos == -1 ? filePath : new String(filePath.substring(lastSlashPos + 1));
    System.out.println("Trying to open " + filePath);

    try {
      muPdfCore = new MuPDFCore(filePath);
      return muPdfCore;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  protected void onDestroy() {
    if (muPdfCore != null) {
      muPdfCore.onDestroy();
      muPdfCore = null;
    }
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful approval closes the viewer; any other result leaves it open on the
    // contract.
    if (requestCode == REQUEST_CODE_APPROVE && resultCode == RESULT_OK) {
      finish();
    }
  }

  /**
   * Registered only on the title bar back icon, so any click here closes the screen.
   */
  @Override
  public void onClick(View v) {
      finish();
  }

  /**
   * The close icon returns to the main activity before finishing. The bottom bar acts by type, and
   * sign and seal stop with a toast while fileId2 is 0.
   */
  @OnClick({R.id.bottomLayout, R.id.close})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bottomLayout:
        switch (type) {
          case TYPE_VIEW:

            break;
          case TYPE_APPROVE:
            startContractApprove();
            break;
          case TYPE_SIGN:
            if (fileId2 == 0) {
              showSuccessToast("文件id获取失败！");
            } else {
              showSignConfirmDialog();
            }
            break;
          case TYPE_SEAL:
            if (fileId2 == 0) {
              showSuccessToast("文件id获取失败！");
            } else {
              checkSignPermission();
            }
            break;
        }
        break;
      case R.id.close:
        MainLauncher.startMainActivity(this);
        finish();
        break;
    }
  }


  /**
   * The result comes back through REQUEST_CODE_APPROVE, where RESULT_OK closes this viewer.
   */
  private void startContractApprove() {
    Intent intent = new Intent(this, ContractApproveActivity.class);
    intent.putExtra("contractId", contractId);
    intent.putExtra("initiate_approval", true);
    startActivityForResult(intent, REQUEST_CODE_APPROVE);
  }

  /**
   * Signing starts only after the user confirms that a signed contract cannot be changed; cancel
   * does nothing.
   */
  private void showSignConfirmDialog() {
    CustomA2Dialog dialog = new CustomA2Dialog(this);
    dialog.setContentWithButtons("确定签字", "合同一经签字将无法修改，是否继续？",
            "取消", "确定", new CustomA2Dialog.ButtonClickListener() {
              @Override
              public void onConfirmClick(View view) {
                callUserSign(ContractViewActivity.this);
              }

              @Override
              public void onCancelClick(View view) {

              }
            });
    dialog.show();
  }

  /**
   * First seal step: startSign runs bound to the activity lifecycle with a loading indicator. A
   * true result moves on to fetchContractPdf; a false one stops with no message.
   */
  private void checkSignPermission() {
    contractService.startSign(this,
            signetSdk).compose(lifecycleProvider()).subscribe(new BaseLoadingObserver(this, true) {
      public void onPermissionResult(Boolean hasPermission) {
        if (hasPermission) {
          ContractViewActivity.callFetchContractPdf(ContractViewActivity.this);
        }
      }

      @Override
      public void onNext(Object result) {
        onPermissionResult((Boolean) result);
      }
    });
  }

  /**
   * Last seal step, reached through the SignDoneCallback registered in readIntentExtras. It
   * prepares the request with contractId, then sends fileId2 and the stored contractUrl. On
   * success it broadcasts labor_contract_status_change so other screens can refresh, then closes.
   */
  private void signByCompany() {
    Map<String, Object> params = new Hashtable<String, Object>();
    params.put("contractId", contractId);
    contractService.prepareSign(params);

    contractService.fetchRecord(fileId2, contractUrl).compose(this.lifecycleProvider()).subscribe(new BaseLoadingObserver(this, true) {
      public void onCompanySignSuccess(BaseResultModel model) {
        sendBroadcast(new Intent("labor_contract_status_change"));
        showInfoToast("公司签章成功！");
        finish();
      }

      @Override
      public void onNext(Object result) {
        onCompanySignSuccess((BaseResultModel) result);
      }
    });
  }

  /**
   * Every outcome of the auth flow except onAuthRequired just closes the screen. When auth is
   * required, an operation callback is installed: a cancelled step closes the screen, while a
   * result only shows its info as a toast.
   */
  private void signByUser() {
    startAuthFlow(new AuthFlowCallback() {
      @Override
      public void onIdentityDone() {
        finish();
      }

      @Override
      public void onProceed() {
        finish();
      }

      @Override
      public void onCancel() {
        finish();
      }

      @Override
      public void onAuthRequired() {
        setOperationCallback(new SignOperationCallback() {
          @Override
          public void onStepConfirmed(int step) {

          }

          @Override
          public void onResult(String message, String resultInfo) {
            showSuccessToast(resultInfo);
          }

          @Override
          public void onStepCancelled(int step) {
            finish();
          }

          @Override
          public void onFinish() {
            // When the operation finishes, fileId2 is signed. The onFailure handler broadcasts the
            // status change, shows the signed toast and closes.
            startSignDocument(fileId2, 7, new SignStatusView() {
              @Override
              public void showMessage(String message) {
                showPromptToast(message);
              }

              @Override
              public void onFailure() {
                sendBroadcast(new Intent("labor_contract_status_change"));
                showInfoToast("合同签字成功");
                finish();
              }
            });
          }
        });
      }
    });
  }

  /**
   * Static helpers let the anonymous callbacks call private instance methods through an explicit
   * activity reference.
   */
  private static void callCompanySign(ContractViewActivity activity) {
    activity.signByCompany();
  }

  private static void callUserSign(ContractViewActivity activity) {
    activity.signByUser();
  }

  /**
   * The reader view registers this activity as a layout listener, but no layout work is done here.
   */
  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

  }

  /**
   * Second seal step: it submits contractId, then treats fetchCode's result as the contract URL.
   * That URL is stored for signByCompany and passed to showContractFile.
   */
  private void fetchContractPdf() {
    Map<String, Object> params = new Hashtable<String, Object>();
    params.put("contractId", contractId);
    contractService.submitSign(params);

    contractService.fetchCode(140, 650, 2, fileId2).compose(lifecycleProvider()).subscribe(new BaseLoadingObserver(this, true) {
      public void onContractUrlLoaded(String contractUrl) {
        setContractUrl(ContractViewActivity.this,contractUrl);
        ContractViewActivity.callShowContractFile(ContractViewActivity.this, contractUrl);
      }

      @Override
      public void onNext(Object result) {
        onContractUrlLoaded((String) result);
      }
    });
  }

  /**
   * fetchCode's result is the docId of the stamped contract: it is signed with the company
   * certificate, and the SDK's result fires the SignDoneCallback registered in readIntentExtras.
   */
  private void showContractFile(String docId) {
    signEnterpriseData(docId);
  }

  private static void callFetchContractPdf(ContractViewActivity activity) {
    activity.fetchContractPdf();
  }

  private static void setContractUrl(ContractViewActivity activity, String contractUrl) {
    activity.contractUrl = contractUrl;
  }

  private static void callShowContractFile(ContractViewActivity activity, String contractUrl) {
    activity.showContractFile(contractUrl);
  }
}
