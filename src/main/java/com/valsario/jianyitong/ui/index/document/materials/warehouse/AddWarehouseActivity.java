/*
 * Lets the user draft up to six warehouses for one project in a list and submit them together. On
 * create it reads the project id and stored user, requests a picture URL for the user, opens the
 * add dialog at once and builds the list adapter. Each dialog submission is checked for a
 * duplicate name, turned into a row stamped with creator and time, and appended; a row's delete
 * icon asks for confirmation before removal. The title's right text posts every row as JSON and
 * closes the screen with a result on success; the left icon just closes it.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.materials.AddWarehouseAdapter;
import com.valsario.jianyitong.adapter.materials.AddWarehouseAdapter.AddWarehouseItem;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.materials.WareHouseBean;
import com.valsario.jianyitong.model.materials.WarehousePicBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.dialog.AddWarehouseDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AddWarehouseActivity extends BaseFragmentActivity
    implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R.id.mTitleView)
  TitleView mTitleView;

  /**
   * The list handed to the adapter when it is built; containsWarehouseName searches this list for
   * duplicate names.
   */
  private List<AddWarehouseItem> warehouseItems = new ArrayList<>();

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;

  private AddWarehouseAdapter adapter;

  @BindView(R.id.createWarehouse)
    ImageView createWarehouse;

  /**
   * Read from the "projectId" intent extra, 0 when the extra is absent; it goes into both request
   * URLs and every submitted bean.
   */
  private long projectId;

  /**
   * Signed-in user taken from ShareData at create; supplies the company and creator ids for
   * submission.
   */
  private UserInfoResult.User user;

  /**
   * Filled asynchronously by loadUserPic; a row created before that response arrives gets null as
   * its picture URL.
   */
  private String picUrl;

  // Static accessors used by the anonymous callbacks below.
  public static boolean isWarehouseNameUsed(AddWarehouseActivity activity, String name) {
    // Static, so null is passed as the instance; if a patch redirect claims this method, its
    // result is returned instead of the lookup below.
    if (PatchProxy.isSupport(new Object[]{activity, name}, null, changeQuickRedirect, true, 10210, new Class[]{AddWarehouseActivity.class, String.class}, Boolean.TYPE)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{activity, name}, null, changeQuickRedirect, true, 10210, new Class[]{AddWarehouseActivity.class, String.class}, Boolean.TYPE);
    } else {
      return activity.containsWarehouseName(name);
    }
  }

  public static String getPicUrl(AddWarehouseActivity activity) {
    return activity.picUrl;
  }

  /**
   * Returns the assigned value, as a plain assignment expression does, so the caller can use it
   * inline.
   */
  public static String setPicUrl(AddWarehouseActivity activity, String url) {
    return activity.picUrl = url;
  }

  public static AddWarehouseAdapter getAdapter(AddWarehouseActivity activity) {
    return activity.adapter;
  }

  /**
   * Must run after ButterKnife.bind because it uses mRecyclerView. Creates the adapter over
   * warehouseItems, lays rows out vertically and handles the per-row delete button.
   */
  private void initAdapter() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10207, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10207, null, Void.TYPE);
    } else {
      this.adapter = new AddWarehouseAdapter(this, true, this.warehouseItems);
      this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.mRecyclerView.setAdapter(this.adapter);
      this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
          if (PatchProxy.isSupport(new Object[]{quickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10215, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{quickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10215, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
          } else {
            // Only the row's delete child is handled; clicks on other child views are ignored.
            if (view.getId() == R.id.delete) {
              CustomA3Dialog dialog = new CustomA3Dialog(AddWarehouseActivity.this);
              // Asks "Delete this warehouse entry?" with Cancel and Delete buttons; Cancel leaves
              // the list untouched.
              dialog.setContentWithButtons("确定删除该仓库信息？", "取消", "删除", new CustomA3Dialog.ButtonClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View cancelView) {
                }

                @Override
                public void onConfirmClick(View confirmView) {
                  if (PatchProxy.isSupport(new Object[]{confirmView}, this, changeQuickRedirect, false, 10216, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{confirmView}, this, changeQuickRedirect, false, 10216, new Class[]{View.class}, Void.TYPE);
                  } else {
                    // Removes by the position captured when the delete icon was tapped.
                    quickAdapter.remove(position);
                  }
                }
              });
              dialog.show();
            }

          }
        }
      });
    }
  }

  /**
   * Exact, case-sensitive match using String.equals on each drafted name. It returns true on the
   * first hit and false for an empty list; with "A" and "B" drafted, "b" is accepted but "B" is
   * not.
   */
  private boolean containsWarehouseName(String name) {
    if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 10208, new Class[]{String.class}, Boolean.TYPE)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 10208, new Class[]{String.class}, Boolean.TYPE);
    } else {
      Iterator iterator = this.warehouseItems.iterator();
      while (iterator.hasNext()) {
        if (((AddWarehouseItem)iterator.next()).getWarehouseName().equals(name)) {
          return true;
        }
      }
      return false;
    }
  }

  /**
   * Maps each adapter row into a WareHouseBean, sends them all in one request, and closes the
   * screen on success.
   */
  private void submitWarehouses() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10205, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10205, null, Void.TYPE);
    } else {
      ArrayList warehouseList = new ArrayList();
      Iterator iterator = this.adapter.getData().iterator();

      while(iterator.hasNext()) {
        AddWarehouseItem item = (AddWarehouseItem)iterator.next();
        WareHouseBean bean = new WareHouseBean();
        // Project, company and creator come from the screen's state, not from the row, and every
        // bean is marked available with 1.
        bean.setProjectId(this.projectId);
        bean.setCompanyId(this.user.getCompanyId());
        bean.setIfAvailable(1);
        bean.setCreateUserId(this.user.getUserId());
        // Only name and comment come from the row; the picture, creator label and time shown in
        // the list are not sent.
        bean.setWarehouseName(item.getWarehouseName());
        bean.setWarehouseComment(item.getWarehouseComment());
        warehouseList.add(bean);
      }

      GsonBuilder builder = new GsonBuilder();
      // serializeNulls keeps unset fields, such as a null comment, as explicit JSON nulls instead
      // of dropping them from the payload.
      builder.serializeNulls();
      Gson gson = builder.create();
      ((PostRequest)((PostRequest)OkGo.post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.createOrUpdateWarehouseDataUrl, String.valueOf(this.projectId))).tag(this)).params("warehouseData", gson.toJson(warehouseList))).execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDataReceived(BaseResultModel data) {
          if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10213, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10213, new Class[]{Object.class}, Void.TYPE);
          } else {
            this.onSaveSuccess(data);
          }

        }

        public void onSaveSuccess(BaseResultModel result) {
          if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 10211, new Class[]{BaseResultModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 10211, new Class[]{BaseResultModel.class}, Void.TYPE);
          } else {
            // Shows "Warehouse info added successfully!", then reports RESULT_OK
            // to the launching screen before finish closes this one.
            AddWarehouseActivity.this.showInfoToast("仓库信息添加成功！");
            AddWarehouseActivity.this.setResult(RESULT_OK);
            AddWarehouseActivity.this.finish();
          }

        }

        @Override
        public void showError(String message, String code) {
          if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 10212, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 10212, new Class[]{String.class, String.class}, Void.TYPE);
          } else {
            // Shows the server's message; the screen stays open with the drafted rows intact, so
            // the submit can be tried again.
            AddWarehouseActivity.this.showPromptToast(message);
          }

        }
      });
    }
  }

  /**
   * Requests a picture URL for the current user on this project; the only effect is storing it in
   * picUrl for rows added later.
   */
  private void loadUserPic() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10209, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10209, null, Void.TYPE);
    } else {
      ((PostRequest)OkGo.post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectUserPicUrl, String.valueOf(this.projectId))).tag(this)).execute(new CustomJsonCallBack<WarehousePicBean>(this, false) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDataReceived(WarehousePicBean data) {
          if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10219, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10219, new Class[]{Object.class}, Void.TYPE);
          } else {
            this.onPicLoaded(data);
          }

        }

        public void onPicLoaded(WarehousePicBean bean) {
          if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 10217, new Class[]{WarehousePicBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 10217, new Class[]{WarehousePicBean.class}, Void.TYPE);
          } else {
            // Goes through the static setter; only rows created after this point carry the URL.
            AddWarehouseActivity.setPicUrl(AddWarehouseActivity.this, bean.getUserPicUrl());
          }

        }

        @Override
        public void showError(String message, String code) {
          if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 10218, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 10218, new Class[]{String.class, String.class}, Void.TYPE);
          } else {
            AddWarehouseActivity.this.showSuccessToast(message);
          }

        }
      });
    }
  }

  /**
   * Opens AddWarehouseDialog. On a duplicate name the dialog stays open; it is dismissed only
   * after a row has been added.
   */
  private void showAddDialog() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10206, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10206, null, Void.TYPE);
    } else {
      AddWarehouseDialog dialog = new AddWarehouseDialog(this);
      dialog.setListener(new AddWarehouseDialog.OnSubmitListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSubmit(String name, String comment) {
          if (PatchProxy.isSupport(new Object[]{name, comment}, this, changeQuickRedirect, false, 10214, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, comment}, this, changeQuickRedirect, false, 10214, new Class[]{String.class, String.class}, Void.TYPE);
          } else if (true == AddWarehouseActivity.isWarehouseNameUsed(AddWarehouseActivity.this, name)) {
            AddWarehouseActivity.this.showSuccessToast("仓库名不能重复");
          } else {
            // The user is read again from ShareData at submit time, for the creator label.
            UserInfoResult.User currentUser = ShareData.getUser();
            Date date = new Date();
            // The row holds the picture URL, a "Creator:" label, the name and comment, and a
            // "Creation time" label formatted to the minute from the current time.
            AddWarehouseItem item = new AddWarehouseItem(AddWarehouseActivity.getPicUrl(AddWarehouseActivity.this), "创建人：" + currentUser.getUserName(), name, comment, "创建时间" + CommonUtils.formatDateTimeMinutes(date.getTime()));
            AddWarehouseActivity.getAdapter(AddWarehouseActivity.this).addData(item);
            // Scrolls to the last index, count minus one, so the new row is visible; after a third
            // row is added it scrolls to position 2.
            mRecyclerView.scrollToPosition(AddWarehouseActivity.getAdapter(AddWarehouseActivity.this).getItemCount() - 1);
            dialog.dismiss();
          }

        }
      });
      dialog.show();
    }
  }

  @Override
  public void onClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10204, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10204, new Class[]{View.class}, Void.TYPE);
    } else {
      // Handles the two title clicks routed here through this listener; any other id falls through
      // and is ignored.
      switch(view.getId()) {
      case R.id.left_view :
        this.finish();
        break;
      case R.id.right_view :
        // Submitting needs at least one drafted row; otherwise "You have not added a warehouse
        // yet" is shown and nothing is sent.
        if (this.adapter.getData().size() > 0) {
          this.submitWarehouses();
        } else {
          this.showSuccessToast("你还未添加仓库");
        }
      }

    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10202, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10202, new Class[]{Bundle.class}, Void.TYPE);
    } else {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_add_warehouse);
      // Binding must follow setContentView so that the annotated views exist to be found.
      ButterKnife.bind(this);
      this.mTitleView.setTitleWithLeftIconAndRightText("添加仓库", R.drawable.ic_back, "提交", this, this);
      this.projectId = this.getIntent().getLongExtra("projectId", 0L);
      this.user = ShareData.getUser();
      // The picture request starts before the dialog opens, so its answer can arrive before the
      // first row is added.
      this.loadUserPic();
      // The add dialog opens right away; initAdapter runs later in this same call, before any
      // submission can reach the adapter.
      this.showAddDialog();
      this.initAdapter();
    }
  }

  /**
   * Called by the create button's listener. A new draft is allowed only while fewer than six rows
   * exist: with 5 rows the dialog opens and a sixth can be added, while with 6 it shows "At most 6
   * warehouses can be added at once".
   */
  @OnClick({R.id.createWarehouse})
  public void onViewClicked() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10203, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10203, null, Void.TYPE);
    } else {
      if (this.adapter.getItemCount() < 6) {
        this.showAddDialog();
      } else {
        this.showSuccessToast("最多可同时添加6个仓库信息");
      }

    }
  }
}
