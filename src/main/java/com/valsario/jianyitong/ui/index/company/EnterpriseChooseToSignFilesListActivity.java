/*
 * Shows a paged list of files waiting for the enterprise seal in one project, lets the user tick
 * files, and seals the ticked ones in three steps. First the ticked file IDs are posted to get a
 * document id. That id goes to the signet SDK for signing, and on the SDK's success callback the
 * same IDs plus the document id are posted to record the result. selectedFiles and docId are
 * shared across these asynchronous steps, and any reload of page 1 clears the selection. Another
 * per-item action opens PdfSigntureActivity for one file; when it returns OK the list reloads and
 * this screen reports OK to its caller.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;
import cn.org.bjca.signet.sdk.MessageControler;
import cn.org.bjca.signet.sdk.OfflineSignResultEntity;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;
import cn.org.bjca.signet.sdk.UserEntity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.model.WaiteCommitFiles;
import com.valsario.jianyitong.model.WaiteCommiteFile;
import com.valsario.jianyitong.model.WaiteSignFile;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the refresh/load-more listener, the adapter's item-action listener and the signet SDK
 * callback all at once, so results from each arrive back on this activity.
 */
public class EnterpriseChooseToSignFilesListActivity extends BaseActivity implements
    OnRefreshLoadMoreListener, EnterpriseSignFilesAdapter.OnFileActionListener, SignetCallBack {

  /**
   * project_id
   */
  public static final String PROJECT_ID_KEY = "project_id";

  private TitleView titleView;
  private RecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;
  private View loadErrorView;
  private EnterpriseSignFilesAdapter adapter;
  /**
   * Stays 0 when the launching intent has no PROJECT_ID_KEY extra, and that 0 is still sent as
   * projectId in every list request.
   */
  private long projectId;

  /**
   * Page number of the last list response that had data; load-more asks for currentPage + 1.
   */
  private int currentPage;
  /**
   * Set from each list response and read in onFinish to enable or disable pull-up; a failed
   * request leaves the previous value.
   */
  private boolean lastPage;
  /**
   * 当前已选择的文件
   */
  private List<WaiteSignFile> selectedFiles = new ArrayList<>();
  /**
   * Written by requestSignData and read by submitSignedFiles after the SDK reports success, so
   * both requests refer to the same signed document.
   */
  private String docId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.company_waite_commit_sign_file_list_activity);
    titleView = findViewById(R.id.titleView);
    recyclerView = findViewById(R.id.recycleView);
    refreshLayout = findViewById(R.id.refreshView);
    loadErrorView = findViewById(R.id.loadErrorView);

    projectId = getIntent().getLongExtra(PROJECT_ID_KEY, 0L);

    initView();

    // loadType 0 is the only case that hands the error view to the callback, so only a failed
    // first load shows the reload screen.
    loadFileList(0, 1);
  }

  private void initView() {
    // The left icon just closes the screen; the right text starts sealing the ticked files.
    titleView.setTitleWithLeftIconAndRightText("等待提交",
        R.drawable.ic_back,
        "提交",
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        },
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            //start sign request
            if (selectedFiles.size() > 0) {
              requestSignData();
            } else {
              showCenterToast("请选择您要操作的文件");
            }
          }
        });
    this.adapter = new EnterpriseSignFilesAdapter(this);
    adapter.showCheckBoxes();
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter.setListener(this);
    refreshLayout.setOnRefreshLoadMoreListener(this);
  }

  /**
   * Toggles the tapped item in and out of selectedFiles and mirrors that in its selected flag,
   * which the adapter reads when the whole list is redrawn.
   */
  @Override
  public void onSignClick(View view, WaiteCommiteFile data) {
    if (selectedFiles.contains(data)) {
      selectedFiles.remove(data);
      data.setSelected(false);
    } else {
      selectedFiles.add(data);
      data.setSelected(true);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * 去签章页面
   */
  @Override
  public void onDeleteClick(View view, WaiteCommiteFile data) {
    // Despite its name, this handler opens the single-file signing screen, passing the item's id,
    // file id, display URL, name and signature data.
    Intent intent = new Intent(this, PdfSigntureActivity.class);
    intent.putExtra("file_id", data.getFileId());
    intent.putExtra("scan_type", 3);
    intent.putExtra("file_path", data.getDisplayUrl());
    intent.putExtra("title", data.getFileName());
    intent.putExtra("signature_type", 102);
    intent.putExtra("task_id", data.getId());
    intent.putExtra("signature", data.createPassableSignature(this));
    // 12345 is the request code that onActivityResult checks to reload the list.
    startActivityForResult(intent, 12345);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every non-null result intent goes to MessageControler first, whatever its request code, so
    // SDK results are handled even for other requests.
    if (data != null) {
      MessageControler.messageHandle(this, data);
    }
    if (requestCode == 12345 && resultCode == RESULT_OK) {
      // Page 1 is reloaded with loadType 1, which also clears selectedFiles because the list is
      // replaced.
      setResult(RESULT_OK);
      loadFileList(1, 1);
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Asks for the page after the last one loaded, e.g. currentPage 2 requests page 3.
    loadFileList(2, currentPage + 1);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    loadFileList(1, 1);
  }

  /**
   * @param loadType 0 首次加载, 1 刷新, 2 加载更多
   */
  private void loadFileList(int loadType, int page) {

    // Pages start at 1 with 15 items each, filtered by project and by the same ruleNum that the
    // seal request uses.
    PostRequest request = OkGo.<String>post(ApiUrls.signTaskListUrl)
        .tag(this)
        //当前的页码
        .params("index", page)
        //每页的数量
        .params("pageSize", 15)
        //项目Id
        .params("projectId", projectId)
        .params("ruleNum", "zjyt_official_seal");

    request.execute(new CustomJsonCallBack<WaiteCommitFiles>(this,
        loadType == 0 ? loadErrorView : false) {
      @Override
      public void onReloadClick(View v) {
        super.onReloadClick(v);
        // Retries with the same loadType and page that failed.
        loadFileList(loadType, page);
      }

      @Override
      public void onDataReceived(WaiteCommitFiles data) {
        // A null body or null data leaves the list, selection and currentPage unchanged.
        if (data != null && data.getData() != null) {
          lastPage = data.getPageInfo().isIfLastPage();
          if (loadType == 2) {
            adapter.appendItems(data.getSimpaleData());
            currentPage = page;
          } else {
            // Old selections point at items that are about to be replaced, so they are dropped
            // before the new page is shown.
            selectedFiles.clear();
            adapter.replaceItems(data.getSimpaleData());
            currentPage = page;
          }
        }
      }

      @Override
      public void onFinish() {
        super.onFinish();
        // Ends the animation that matches the request type; a first load (0) started neither.
        if (loadType == 2) {
          refreshLayout.finishLoadMore();
        } else if (loadType == 1) {
          refreshLayout.finishRefresh();
        }
        //如果是最后一页，禁用上拉控件，否则打开上拉控件
        if (lastPage) {
          refreshLayout.setEnableLoadMore(false);
        } else {
          refreshLayout.setEnableLoadMore(true);
        }
      }

      @Override
      public void showError(String msg, String errorCode) {
        showCenterToast(msg);
      }
    });
  }

  private void requestSignData() {
    HttpParams params = new HttpParams();
    // Passing false appends each ID under the same key instead of replacing it, so the server
    // receives every ticked file.
    for (WaiteSignFile file : selectedFiles) {
      params.put("fileIdList", file.getFileId(), false);
    }

    PostRequest request = OkGo.<String>post(ApiUrls.signEnterSealUrl)
        .tag(this)
        .params(params)
        .params("ruleNum", "zjyt_official_seal");

    request.execute(new CustomStringCallBack<String>(this) {
      @Override
      public void onDataReceived(String data) {
        try {
          JSONObject jsonObject = new JSONObject(data);
          // The document id is read from the response's "data" field; a missing field or
          // unparseable body falls to the catch.
          docId = jsonObject.getString("data");
          String seal_msspID = SigntureInfo.getInstance().getEnterpriseMsspId();
          // The signet SDK is given the enterprise msspId from SigntureInfo and the document id;
          // its answer is handled in signDataCallBack.
          getSignetSdk()
              .signData(EnterpriseChooseToSignFilesListActivity.this, seal_msspID, docId);
        } catch (Exception e) {
          showCenterToast("解析数据错误");
        }

      }
      @Override
      public void showError(String errorMsg, String errorCode) {
        showCenterToast(errorMsg);
      }
    });
  }


  @Override
  public void signDataCallBack(ResultEntity resultEntity) {
    // Only status "0000" goes on to record the result; any other status ends the flow without a
    // message.
    if (resultEntity.getStatus().equals("0000")) {
      submitSignedFiles();
    }
  }

  private void submitSignedFiles() {
    HttpParams params = new HttpParams();
    // Builds the ID list again from selectedFiles, so it matches the sealed document only if the
    // selection has not changed since requestSignData.
    for (WaiteSignFile file : selectedFiles) {
      params.put("fileIdList", file.getFileId(), false);
    }

    PostRequest request = OkGo.<String>post(ApiUrls.signEnterResultUrl)
        .tag(this)
        .params(params)
        .params("docId", docId);

    request.execute(new CustomStringCallBack<String>(this) {
      @Override
      public void onDataReceived(String data) {
        showCenterToast("操作成功！");
        // Tells the caller that files were sealed before closing this screen.
        setResult(RESULT_OK);
        finish();
      }
      @Override
      public void showError(String errorMsg, String errorCode) {
        showCenterToast(errorMsg);
      }
    });
  }

  /*--------以下的方法用不到------*/
  @Override
  public void loginCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void registerCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void selfRegisterCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void qrLoginCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void qrRegisterCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void selfRegInfoCallBack(UserEntity userEntity) {

  }

  @Override
  public void offlineSignCallBack(OfflineSignResultEntity previewDateEntity) {

  }

  @Override
  public void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean) {

  }

  @Override
  public void qrSignDataCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void getDocuInfoCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void findBackUserCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void signDocuCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void enterPriseSealCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void enterPriseSealImageSingleCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void reqOfflineCertCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void setFingerCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void setHandWritingCallBack(ResultEntity resultEntity) {

  }
}
