/*
 * Collects a guarantee deposit application and posts it as one multipart form. The form holds a
 * project name, a category, a bank account picked elsewhere, a transfer amount and a deposit
 * amount, two dates, a pay-way text with files, up to nine attachment images, a project leader and
 * an approver. onCreate binds the views and builds streams that keep the commit button's selected
 * state and the clear buttons current. It then registers two broadcast receivers and calls
 * initByIntent, which either fetches a default bank for a new application or loads a stored record
 * to refill the form for resubmission. Child screens report back through onActivityResult, keyed
 * by the REQUEST_CODE constants. On submit, every attachment becomes a local File in
 * payMethodFiles or accessoryFiles, and submitRequest runs only once both lists reach the counts
 * recorded in uploadAttachments.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmApprovalProcessAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.guarantee.GmBankInfo;
import com.valsario.jianyitong.model.guarantee.GmDetailBean;
import com.valsario.jianyitong.model.guarantee.GmFileSizeBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.model.guarantee.QueryBankInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeStatusTextHelper;
import com.valsario.jianyitong.ui.index.company.guarantee.bankManage.ManageBankActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.bankManage.SelectBankActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.ChineseCurrency;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.DatePickerUtil;
import com.valsario.jianyitong.view.BankCardEditText;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextFormatWatcher;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewBeforeTextChangeEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Function9;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Also receives clicks on the attachment list's child views; every such click is treated as a
 * removal, handled in onItemChildClick.
 */
public class GuaranteeMoneyApplyActivity extends BaseActivity implements
    View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Every method below starts with the same guard. When this static field is non-null and
   * PatchProxy.isSupport accepts the call, PatchProxy.accessDispatch or accessDispatchVoid handles
   * the call and the method's own body is skipped. While the field stays null, the guard does
   * nothing and the local body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * These codes go to startActivityForResult and are matched in onActivityResult. They must stay
   * distinct from each other and from the literal camera code handled there, or a result would
   * reach the wrong branch.
   */
  private static final int REQUEST_CODE_REMARK = 17;
  private static final int REQUEST_CODE_PAY_WAY = 34;
  private static final int REQUEST_CODE_APPROVER = 51;
  private static final int REQUEST_CODE_MANAGER = 52;
  private static final int REQUEST_CODE_BANK = 66;
  /**
   * Serves as the IntentFilter action for photoReceiver and as the tag passed to
   * CameraImageHelper.pickImages. Picked photo paths therefore come back as a broadcast carrying
   * this action.
   */
  private static final String ACTION_TAG = "com.valsario.jianyitong.GuaranteeMoneyApplyActivity";
  /** 标题栏 */
  @BindView(R.id.mTitleView)
  TitleView mTitleView;
  /** 项目名称输入框 */
  @BindView(R.id.projectNameValue)
  ContainsEmojiEditText projectNameValue;
  /** 保证金类别 */
  @BindView(R.id.gmCategoryValue)
  TextView gmCategoryValue;
  /** 保证金类别右箭头 */
  @BindView(R.id.gmCategoryValueRightImg)
  ImageView gmCategoryValueRightImg;
  /** 账户输入框1 */
  @BindView(R.id.userNameValue1)
  ContainsEmojiEditText userNameValue1;
  /** 账户输入框1 清除按钮 */
  @BindView(R.id.userNameValue1Clear)
  ImageView userNameValue1Clear;
  /** 账号输入框1 */
  @BindView(R.id.bankAccountValue1)
  BankCardEditText bankAccountValue1;
  /** 账号输入框1 清除按钮 */
  @BindView(R.id.bankAccountValue1Clear)
  ImageView bankAccountValue1Clear;
  /** 开户行输入框1 */
  @BindView(R.id.openBankValue1)
  ContainsEmojiEditText openBankValue1;
  /** 开户行输入框1 清除按钮 */
  @BindView(R.id.openBankValue1Clear)
  ImageView openBankValue1Clear;
  /** 转账金额输入框1 */
  @BindView(R.id.shiftToMoneyValue1)
  MoneyEditText shiftToMoneyValue1;
  /** 转账金额输入框1 清除按钮 */
  @BindView(R.id.shiftToMoneyValue1Clear)
  ImageView shiftToMoneyValue1Clear;
  /** 转账时间1 key */
  @BindView(R.id.shiftTimeValue1Key)
  TextView shiftTimeValue1Key;
  /** 转账时间1 */
  @BindView(R.id.shiftTimeValue1)
  TextView shiftTimeValue1;
  /** 转账时间1 选择日期图片 */
  @BindView(R.id.shiftTimeValue1RightImg)
  ImageView shiftTimeValue1RightImg;
  /** 账户输入框2 */
  @BindView(R.id.userNameValue2)
  ContainsEmojiEditText userNameValue2;
  /** 账户输入框2 清除按钮 */
  @BindView(R.id.userNameValue2Clear)
  ImageView userNameValue2Clear;
  /** 账号输入框2 */
  @BindView(R.id.bankAccountValue2)
  BankCardEditText bankAccountValue2;
  /** 账号输入框2 清除按钮 */
  @BindView(R.id.bankAccountValue2Clear)
  ImageView bankAccountValue2Clear;
  /** 开户行输入框2 */
  @BindView(R.id.openBankValue2)
  ContainsEmojiEditText openBankValue2;
  /** 开户行输入框2 清除按钮 */
  @BindView(R.id.openBankValue2Clear)
  ImageView openBankValue2Clear;
  /** 保证金金额输入框2 */
  @BindView(R.id.shiftToMoneyValue2)
  MoneyEditText shiftToMoneyValue2;
  /** 保证金金额输入框2 清除按钮 */
  @BindView(R.id.shiftToMoneyValue2Clear)
  ImageView shiftToMoneyValue2Clear;
  /** 转账金额大写 */
  @BindView(R.id.shiftToMoneyValueCN)
  TextView shiftToMoneyValueCN;
  /** 转账金额大写外层容器 */
  @BindView(R.id.shiftToMoneyValueCNLayout)
  LinearLayout shiftToMoneyValueCNLayout;
  /** 保证金金额大写 */
  @BindView(R.id.shiftToMoneyValue2CN)
  TextView shiftToMoneyValue2CN;
  /** 保证金金额大写外层容器 */
  @BindView(R.id.shiftToMoneyValue2CNLayout)
  LinearLayout shiftToMoneyValue2CNLayout;
  /** 缴纳方式输入框 */
  @BindView(R.id.payWayValue)
  TextView payWayValue;
  /** 缴纳方式图片 */
  @BindView(R.id.payWayImage)
  ImageView payWayImage;
  /** 截标时间 key */
  @BindView(R.id.endTimeValueKey)
  TextView endTimeValueKey;
  /** 截标时间 */
  @BindView(R.id.endTimeValue)
  TextView endTimeValue;
  /** 截标时间 选择日期图片 */
  @BindView(R.id.endTimeValueRightImg)
  ImageView endTimeValueRightImg;
  /** 备注 */
  @BindView(R.id.remarkValue)
  TextView remarkValue;
  /** 备注 右箭头图片 */
  @BindView(R.id.remarkValueRightImg)
  ImageView remarkValueRightImg;
  /** 提交按钮 */
  @BindView(R.id.mCommitBtn)
  TextView mCommitBtn;
  /** 申请附件数量 */
  @BindView(R.id.applyAccessoryValue)
  TextView applyAccessoryValue;
  /** 申请附件数量 右箭头 */
  @BindView(R.id.applyAccessoryValueRightImg)
  ImageView applyAccessoryValueRightImg;
  /** 申请附件图片列表 */
  @BindView(R.id.applyAccessoryRecyclerView)
  RecyclerView applyAccessoryRecyclerView;
  /** 预览 */
  @BindView(R.id.tvApproveBack)
  TextView tvApproveBack;
  /** 预览root */
  @BindView(R.id.tvApproveBackRoot)
  LinearLayout tvApproveBackRoot;
  /** 审批人 */
  @BindView(R.id.approvalPeopleValue)
  TextView approvalPeopleValue;
  /** 审批人箭头 */
  @BindView(R.id.approvalPeopleValueRightImg)
  ImageView approvalPeopleValueRightImg;
  /** 管理人员 */
  @BindView(R.id.manageProjectPeopleValue)
  TextView manageProjectPeopleValue;
  /** 管理人员箭头 */
  @BindView(R.id.manageProjectPeopleValueRightImg)
  ImageView manageProjectPeopleValueRightImg;
  /** 管理银行 */
  @BindView(R.id.bankManage)
  TextView bankManage;
  /** 记录审批流程标签view */
  @BindView(R.id.approvalProcessRoot)
  LinearLayout approvalProcessRoot;
  /** 记录审批流程 View */
  @BindView(R.id.approvalProcessRecyclerView)
  RecyclerView approvalProcessRecyclerView;
  /** 滚动 */
  @BindView(R.id.scrollView)
  NestedScrollView scrollView;
  /** 选择银行 */
  @BindView(R.id.llySelectBank)
  LinearLayout llySelectBank;
  /** 银行名称相关 */
  @BindView(R.id.llyBankName)
  LinearLayout llyBankName;
  /**
   * tvBankName and the three llyBank rows show the selected bank. setBankInfoView fills them, and
   * setBankFieldsVisible shows or hides the rows together.
   */
  @BindView(R.id.tvBankName)
  TextView tvBankName;
  @BindView(R.id.llyBankNumber)
  LinearLayout llyBankNumber;
  @BindView(R.id.llyBankAddress)
  LinearLayout llyBankAddress;
  /**
   * loadErrorView is passed to the detail request's callback. When loadDetail's request fails, its
   * showError shows loadEmptyLayout and hides loadErrorView.
   */
  @BindView(R.id.load_empty_layout)
  FrameLayout loadEmptyLayout;
  @BindView(R.id.load_empty_text)
  TextView loadEmptyText;
  @BindView(R.id.loadErrorView)
  FrameLayout loadErrorView;
  /**
   * uploadAttachments creates a new dialog on every submission. It is dismissed in
   * onUploadProgress once all files are ready, or when a file fails to download or compress.
   */
  private LoadingDialog loadingDialog;
  /** 申请附件变化通知 */
  private Observable<Long> accessoryObservable = Observable.create(new ObservableOnSubscribe<Long>() {
    @Override
    public void subscribe(ObservableEmitter<Long> emitter) {
      if (changeQuickRedirect != null && PatchProxy
          .isSupport(new Object[]{emitter}, this, changeQuickRedirect, false, 7128,
              new Class[]{ObservableEmitter.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{emitter}, this, changeQuickRedirect, false,
            7128, new Class[]{ObservableEmitter.class}, Void.TYPE);
        return;
      }
      // Keeping the emitter in a field lets code outside this callback emit. onCreate calls
      // setupCommitButton, which passes this observable into the commit-state chain, before
      // initAccessoryList first calls refreshAccessoryVisibility.
      accessoryEmitter = emitter;
    }
  });
  private ObservableEmitter<Long> accessoryEmitter;
  private GmSelectImgAdapter accessoryAdapter;
  /**
   * Set by the CameraImageHelper callback in onClick. The camera branch of onActivityResult reads
   * it to build the photo's file path.
   */
  private Uri cameraUri;
  /**
   * Created in registerPhotoReceiver and unregistered in onDestroy together with bankInfoReceiver.
   */
  private BroadcastReceiver photoReceiver;
  /** 记录(记录进来是申请还是重新提交)TRUE是申请FALSE是重新提交 */
  private boolean isApply;
  /** 相关保证金服务id */
  private int depositId;
  /** 输入框与对应的清除按钮 */
  private Map<EditText, ImageView> clearButtonMap;
  /**
   * Set only on the first showEndTimePicker call, to the formatted time of that moment. Every
   * later call reuses it as the argument passed to DatePickerDialog2 just before maxTime.
   */
  private String defaultTime;
  /** 缴纳方式变化通知 */
  private Observable<Long> payWayObservable = Observable.create(new ObservableOnSubscribe<Long>() {
    @Override
    public void subscribe(ObservableEmitter<Long> emitter) {
      if (changeQuickRedirect != null && PatchProxy
          .isSupport(new Object[]{emitter}, this, changeQuickRedirect, false, 7143,
              new Class[]{ObservableEmitter.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{emitter}, this, changeQuickRedirect, false,
            7143, new Class[]{ObservableEmitter.class}, Void.TYPE);
        return;
      }
      payWayEmitter = emitter;
    }
  });
  /** 缴纳方式变化发射器 */
  private ObservableEmitter<Long> payWayEmitter;
  /** 转账金额相关 */
  private double transferAmount;
  /**
   * guaranteeAmount is the parsed deposit field, or 0.0 when that field is empty. bindMoneyInputs
   * compares it with transferAmount.
   */
  private double guaranteeAmount;
  /**
   * These two texts are snapshots taken only while the transfer amount is not below the deposit
   * amount. A money field is set back to its snapshot when an edit breaks that order.
   */
  private String transferAmountText;
  private String guaranteeAmountText;
  /** 是否是重新申请 */
  private boolean isReApply;
  //文件集合
  public List<File> payMethodFiles = new Vector<>();
  /**
   * Filled from download and compression callbacks that finish one file at a time.
   * clearAttachments empties both lists after every submission outcome.
   */
  public List<File> accessoryFiles = new Vector<>();
  /**
   * Both counts are -1 while no submission is running. uploadAttachments sets them to the number
   * of expected files, and onUploadProgress submits when both list sizes equal them.
   */
  private int accessoryCountValue = -1;
  private int payMethodFileCount = -1;
  /** 记录缴纳方式文件ids */
  private List<Integer> methodFileIds;
  /** 记录申请附件文件ids */
  private List<Integer> payFileIds;

  /**
   * Reacts only to broadcasts about the bank currently shown, matched by bankId. A change message
   * refreshes the fields from the GmBankInfo it carries. A delete message clears the fields and
   * resets bankId to null.
   */
  private BroadcastReceiver bankInfoReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (changeQuickRedirect != null && PatchProxy
          .isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 7158,
              new Class[]{Context.class, Intent.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect,
            false, 7158, new Class[]{Context.class, Intent.class}, Void.TYPE);
        return;
      }
      // switch on a null String would throw a NullPointerException, so intents without an action
      // are dropped first.
      if (intent == null || intent.getAction() == null) {
        return;
      }

      switch (intent.getAction()) {
        case "gm_bankInfoChange":
          GmBankInfo item = (GmBankInfo) intent.getSerializableExtra("serializable_data");
          // A change broadcast without a GmBankInfo extra is ignored.
          if (item == null) {
            return;
          }

          // bankId is null while no bank is selected, so no change broadcast matches until one is
          // picked.
          if (bankId != null && bankId.equals(item.getBankId())) {
            setBankInfoView(item);
          }

          break;
        case "gm_bankInfoDelete":

          // The delete broadcast carries only the id, under bank_id, and is compared with bankId
          // as a String.
          String id = intent.getStringExtra("bank_id");
          if (bankId != null && bankId.equals(id)) {
            setBankInfoView(null);
          }

          break;
        default:
          break;
      }
    }
  };
  /** 实际选择负责人 */
  private List<CustomSeclectPersonBean.Person> managerList;
  /** 记录负责人id */
  private int managerId;
  /** 审批人集合 */
  private List<CustomSeclectPersonBean.Person> approverList;
  /** 审批人id */
  private int approverId;
  /** 记录保存的银行数据的id */
  private String bankId;

  /**
   * 绑定金额控件
   */
  private void bindMoneyInputs() {
    // Ties the two MoneyEditText fields together so the transfer amount does not drop below the
    // deposit amount. The combiner snapshots both texts while the pair is in order. Each field's
    // own observer sets that field back to its snapshot and shows a toast when an edit breaks the
    // order. Example: with transfer 500 and deposit 300 the snapshot holds 500 and 300. Typing a
    // deposit of 800 makes guaranteeAmount 800, which exceeds 500, so the field is set back to
    // 300.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7078,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7078,
          null, Void.TYPE);
      return;
    }
    //转账金额不小于保证金金额时，记录两者当前的输入内容
    Observable.combineLatest(RxTextView.beforeTextChangeEvents(shiftToMoneyValue1), RxTextView.beforeTextChangeEvents(shiftToMoneyValue2),
        new BiFunction() {
          @Override
          public Object apply(Object first, Object second) throws Throwable {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, 7161,
                    new Class[]{Object.class, Object.class}, Object.class)) {
              return PatchProxy.accessDispatch(new Object[]{first, second}, this,
                  changeQuickRedirect, false, 7161, new Class[]{Object.class, Object.class},
                  Object.class);
            }
            // The combiner receives one TextViewBeforeTextChangeEvent per money field and reads its text through getText().
            return combine((TextViewBeforeTextChangeEvent) first, (TextViewBeforeTextChangeEvent) second);
          }

          public Boolean combine(TextViewBeforeTextChangeEvent transferEvent, TextViewBeforeTextChangeEvent guaranteeEvent) throws Exception {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{transferEvent, guaranteeEvent}, this,
                    changeQuickRedirect, false, 7160,
                    new Class[]{TextViewBeforeTextChangeEvent.class, TextViewBeforeTextChangeEvent.class}, Boolean.class)) {
              return (Boolean) PatchProxy.accessDispatch(
                  new Object[]{transferEvent, guaranteeEvent}, this, changeQuickRedirect,
                  false, 7160, new Class[]{TextViewBeforeTextChangeEvent.class, TextViewBeforeTextChangeEvent.class}, Boolean.class);
            }
            // Both snapshots are taken only while the pair is in order, so a later revert always
            // returns to a pair that was valid.
            if (transferAmount >= guaranteeAmount) {
              transferAmountText = transferEvent.getText().toString();
              guaranteeAmountText = guaranteeEvent.getText().toString();
            }
            return true;
          }
        }).subscribe(new SimpleObserver() {
      @Override
      public void onNext(Object o) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7159,
                new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy
              .accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 7159,
                  new Class[]{Object.class}, Void.TYPE);
          return;
        }
        handle((Boolean) o);
      }

      public void handle(Boolean result) {
      }
    });
    RxTextView.textChanges(shiftToMoneyValue1).subscribe(new SimpleObserver() {
      public void onTextChanged(CharSequence charSequence) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 7162,
                new Class[]{CharSequence.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect,
              false, 7162, new Class[]{CharSequence.class}, Void.TYPE);
          return;
        }

        // An empty field counts as 0.0; otherwise the money text is parsed.
        transferAmount = areAllFilled(charSequence) ? Double
            .valueOf(shiftToMoneyValue1.getMoneyText()) : 0.0;
        //如果转账金额小于保证金则恢复上次的输入
        if (transferAmount < guaranteeAmount) {
          // Writing the snapshot text triggers this observer again with the old value, so
          // transferAmount is recomputed from the restored text.
          shiftToMoneyValue1.setText(transferAmountText);
          showErrorToast("转账金额不能小于保证金金额");
        }
      }

      @Override
      public void onNext(Object o) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7163,
                new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 7163,
              new Class[]{Object.class}, Void.TYPE);
          return;
        }
        onTextChanged((CharSequence) o);
      }
    });
    RxTextView.textChanges(shiftToMoneyValue2).subscribe(new SimpleObserver() {
      public void onTextChanged(CharSequence charSequence) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 7164,
                new Class[]{CharSequence.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect,
              false, 7164, new Class[]{CharSequence.class}, Void.TYPE);
          return;
        }

        // Mirrors the transfer observer. An empty deposit field counts as 0.0, so clearing it
        // always satisfies the rule.
        guaranteeAmount = areAllFilled(charSequence) ? Double
            .valueOf(shiftToMoneyValue2.getMoneyText()) : 0.0;
        if (transferAmount < guaranteeAmount) {
          // A deposit above the transfer amount is replaced by the last deposit text seen while
          // the pair was in order.
          shiftToMoneyValue2.setText(guaranteeAmountText);
          showErrorToast("保证金金额不能大于转账金额");
        }
      }

      @Override
      public void onNext(Object o) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7165,
                new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 7165,
              new Class[]{Object.class}, Void.TYPE);
          return;
        }
        onTextChanged((CharSequence) o);
      }
    });
  }

  /**
   * 显示时间选择器
   *
   * @param textView 要显示时间的TextView
   */
  private void showEndTimePicker(String title, final TextView textView) {
    // Opens DatePickerDialog2 with time selection for the closing time. The chosen value goes
    // through CommonUtils.toDisplayTime before it is written to textView. Reopening the picker
    // starts at the value already shown, or at the current minute when nothing is shown yet.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{title, textView}, this, changeQuickRedirect, false, 7089,
            new Class[]{String.class, TextView.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{title, textView}, this, changeQuickRedirect, false, 7089,
              new Class[]{String.class, TextView.class}, Void.TYPE);
      return;
    }
    // 已经选择了日期的，记住初始的日期，下次进来直接选中
    String last = CommonUtils.toPickerTime(textView.getText().toString());
    String defaultValue = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        .format(new Date());
    // Only the first call sets defaultTime, so later openings keep the time of that first opening
    // rather than the current time.
    if (defaultTime == null) {
      defaultTime = defaultValue;
    }

    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    // 最大日期为当前年份往后100年
    String maxTime = calendar.get(Calendar.YEAR) + 100 + "-01-01 00:00";

    final DatePickerDialog2 datePicker = new DatePickerDialog2(this,
        new DatePickerDialog2.OnDateSelectedListener() {
          @Override
          public void onDateSelected(String date) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{date}, this, changeQuickRedirect, false, 7137,
                    new Class[]{String.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false,
                  7137, new Class[]{String.class}, Void.TYPE);
              return;
            }

            // The picker's string is converted to display form. submitRequest turns it back with
            // toPickerTime before posting.
            date = CommonUtils.toDisplayTime(date);
            textView.setText(date);
          }
        }, defaultTime, maxTime, 1);
    datePicker.setTitleText(title);
    datePicker.showSpecificTime(true);
    datePicker.setCyclic(false);
    // An already chosen time is preselected; otherwise the picker opens at the minute of this
    // call.
    datePicker.show(last.isEmpty() ? defaultValue : last);
  }

  /**
   * Registers a receiver for photo paths broadcast under ACTION_TAG. The receiver expects the
   * KEY_PHOTO_DATA extra to be a list of path strings. Each path becomes a GmFileSizeBean flagged
   * false and goes through addAccessoryFiles, which applies the nine-image cap.
   * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
   */
  private void registerPhotoReceiver() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7101,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7101,
          null, Void.TYPE);
      return;
    }
    photoReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 7144,
                new Class[]{Context.class, Intent.class}, Void.TYPE)) {
          PatchProxy
              .accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false,
                  7144, new Class[]{Context.class, Intent.class}, Void.TYPE);
          return;
        }

        List<String> list = (List<String>) intent
            .getSerializableExtra("KEY_PHOTO_DATA");
        List<GmFileSizeBean> files = new ArrayList<>();
        // The loop assumes the extra is present. An intent under ACTION_TAG without KEY_PHOTO_DATA
        // gives a null list here.
        for (String item : list) {
          files.add(new GmFileSizeBean(item, false));
        }
        addAccessoryFiles(files);
      }
    };
    ContextCompat.registerReceiver(this, photoReceiver, new IntentFilter(ACTION_TAG),
        ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  /**
   * 格式化日期
   */
  private String formatDate(String orginDate) {
    // Converts a date shown as yyyy年MM月dd日 into yyyy-MM-dd for the transferDate parameter. Both
    // formats use Locale.CHINA so parsing does not depend on the device locale.
    if (changeQuickRedirect != null) {
      if (PatchProxy
          .isSupport(new Object[]{orginDate}, this, changeQuickRedirect, false, 7108,
              new Class[]{String.class}, String.class)) {
        return (String) PatchProxy
            .accessDispatch(new Object[]{orginDate}, this, changeQuickRedirect, false, 7108,
                new Class[]{String.class}, String.class);
      }
    }
    // 选择日期格式：yyyy年MM月dd日
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    // 目标时间格式：yyyy-MM-dd
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    // Text in any other shape fails to parse. The exception is only printed and the empty result
    // is returned, so the request then carries an empty transferDate.
    String result = "";
    try {
      Date date = sdf.parse(orginDate);
      result = format.format(date);

    } catch (ParseException e) {
      e.printStackTrace();
    }

    return result;
  }

  /**
   * 显示日期选择器
   */
  private void showTimePicker(String title, final TextView textView, boolean isEndTime) {
    // Delegates to DatePickerUtil with the field's current text and writes the selected string
    // back as is; selectMilis is not used. submitRequest later passes this text through
    // formatDate, so it must be in the yyyy年MM月dd日 shape for the date to reach the server.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{title, textView, new Boolean(isEndTime)}, this, changeQuickRedirect,
            false, 7088, new Class[]{String.class, TextView.class, boolean.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{title, textView, new Boolean(isEndTime)}, this,
          changeQuickRedirect, false, 7088, new Class[]{String.class, TextView.class, boolean.class},
          Void.TYPE);
      return;
    }
    DatePickerUtil.showDatePickerWithRange(this,
        title,
        textView.getText().toString(),
        isEndTime,
        new DatePickerUtil.DateSelectCallback() {
          @Override
          public void onDateSelected(String selectData, Long selectMilis) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{selectData, selectMilis}, this, changeQuickRedirect, false,
                    7136, new Class[]{String.class, Long.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatchVoid(new Object[]{selectData, selectMilis}, this,
                      changeQuickRedirect, false, 7136, new Class[]{String.class, Long.class},
                      Void.TYPE);
              return;
            }

            textView.setText(selectData);
          }
        });
  }

  /**
   * 初始化动作标题
   */
  private void initTitleBar() {
    // Gives the title bar a transparent background and a dark title. This activity is passed as
    // the listener for the back icon.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7080,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7080,
          null, Void.TYPE);
      return;
    }
    mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    mTitleView.setTitleColor(ContextCompat.getColor(this, R.color.black_9));
    mTitleView.setTitleWithLeftIcon("缴纳保证金申请", R.drawable.ic_back_blank, this);
  }

  /**
   * 下载附件
   *
   * @param from 下载后存放的文件集合
   * @param url 路径
   * @param fileName 文件名
   */
  private void downloadAttachment(final List<File> from, String url, String fileName) {
    // Downloads a remote attachment into a File through OkGo, tagged with this activity. On
    // success the File joins the given list and onUploadProgress checks whether every expected
    // file is ready. On failure a toast is shown, the loading dialog is dismissed and the
    // prepared files are cleared.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{from, url, fileName}, this, changeQuickRedirect, false, 7114,
            new Class[]{List.class, String.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{from, url, fileName}, this, changeQuickRedirect,
          false, 7114, new Class[]{List.class, String.class, String.class}, Void.TYPE);
      return;
    }
    GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
        .get(url)).tag(this);
    getRequest.execute(new FileCallback(null, fileName) {
      @Override
      public void onSuccess(Response<File> response) {

        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{response}, this, changeQuickRedirect, false, 7153,
                new Class[]{Response.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false,
              7153, new Class[]{Response.class}, Void.TYPE);
          return;
        }
        // from is one of the two Vector fields, so the size check in onUploadProgress counts this
        // file.
        from.add(response.body());
        onUploadProgress();
      }

      @Override
      public void onError(Response<File> response) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{response}, this, changeQuickRedirect, false, 7154,
                new Class[]{Response.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false,
              7154, new Class[]{Response.class}, Void.TYPE);
          return;
        }
        super.onError(response);
        showWarningToast("图片出错");
        loadingDialog.dismiss();
        clearAttachments();
      }
    });
  }

  /**
   * 缴纳方式
   */
  private void openPayWayPage() {
    // Opens PayWayActivity with the current pay-way text and, when one exists, the current file
    // list. The result comes back under REQUEST_CODE_PAY_WAY with the same two extra keys.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7090,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7090,
          null, Void.TYPE);
      return;
    }
    Intent intent = new Intent(this, PayWayActivity.class);
    intent.putExtra("text", payWayValue.getText().toString());
    //缴纳方式文件
    if (payWayValue.getTag() != null) {
      intent.putParcelableArrayListExtra("parcelable_list",
          (ArrayList<? extends Parcelable>) payWayValue.getTag());
    }
    startActivityForResult(intent, REQUEST_CODE_PAY_WAY);
  }

  /**
   * 初始化银行卡输入
   */
  private void initBankCardInput() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7077,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7077,
          null, Void.TYPE);
      return;
    }

    // Both account fields get a format watcher and a maximum length of 62 characters.
    // submitRequest removes spaces from these fields before posting, so spaces in the displayed
    // text are not sent.
    int maxSize = 62;
    EditTextFormatWatcher.newInstance().attachTo(bankAccountValue1);
    EditTextFormatWatcher.newInstance().attachTo(bankAccountValue2);
    bankAccountValue1.setMaxLength(maxSize);
    bankAccountValue2.setMaxLength(maxSize);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
            changeQuickRedirect, false, 7097,
            new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode),
          data}, this, changeQuickRedirect, false, 7097,
          new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
      return;
    }

    // Non-OK results, such as a cancelled screen, fall through and leave every field unchanged.
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      String loadPath;
      List<GmFileSizeBean> fileBeanList;
      switch (requestCode) {
        case REQUEST_CODE_REMARK:
          // The remark screen returns its text under the same text key that onClick sent it.
          remarkValue.setText(data.getStringExtra("text"));
          break;
        case REQUEST_CODE_PAY_WAY:
          payWayValue.setText(data.getStringExtra("text"));
          // The returned list becomes payWayValue's tag, which hasPayWay, openPayWayPage and
          // uploadAttachments all read. The pay-way text and its files are stored separately.
          List<GmSelectImgBean> selectImgBeanList = data
              .getParcelableArrayListExtra("parcelable_list");
          payWayValue.setTag(selectImgBeanList);

          // A TextView shows its hint only while its text is empty. A pay way given only as files
          // therefore reads as uploaded, and one with no files asks for editing.
          payWayValue.setHint(selectImgBeanList.size() > 0 ? "已上传" : "请编辑和上传");
          //发送数据变化通知
          payWayEmitter.onNext(System.currentTimeMillis());
          break;
        // The existing comment marks this literal code as the camera return. On Android N and
        // later the path is rebuilt from the public Pictures directory plus cameraUri's last
        // segment; on older versions cameraUri's own path is used. Either way the photo joins the
        // attachments through addAccessoryFiles.
        case 12346:
          // 相机拍照返回
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getPath();

            loadPath = path + "/" + cameraUri.getLastPathSegment();
          } else {
            loadPath = cameraUri.getPath();
          }

          fileBeanList = new ArrayList<>();
          fileBeanList.add(new GmFileSizeBean(loadPath, false));
          addAccessoryFiles(fileBeanList);
          break;
        case REQUEST_CODE_APPROVER:
          // The picker returns the chosen people under selectedPerson, and the handler keeps only
          // the first one.
          onApproverPicked(data);
          break;
        case REQUEST_CODE_MANAGER:
          onManagerPersonPicked(data);
          break;
        case REQUEST_CODE_BANK:
          // 成功获取银行数据
          GmBankInfo item = (GmBankInfo) data.getSerializableExtra("serializable_data");
          setBankInfoView(item);
          break;
        default:
          break;
      }
    }
  }

  /**
   * 添加图片
   *
   * @param imagePathList
   */
  private void addAccessoryFiles(List<GmFileSizeBean> imagePathList) {
    // Converts incoming file beans into adapter items and appends them. Afterwards
    // refreshAccessoryVisibility updates the list's visibility and re-runs the commit check. The
    // room left is 9 minus the items already shown. Example: with 7 images shown and 4 incoming,
    // count is 2. The photo receiver, the camera result and fillDetail all reach the list through
    // here.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{imagePathList}, this, changeQuickRedirect, false, 7100,
            new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{imagePathList}, this, changeQuickRedirect, false,
          7100, new Class[]{List.class}, Void.TYPE);
      return;
    }

    final List<GmSelectImgBean> data = new ArrayList<>();
    int imageLimit = 9;
    //计算还能添加多少个图片
    int count = imageLimit - accessoryAdapter.getItemCount();
    Observable.fromIterable(imagePathList).take(count)
        .subscribe(new SimpleObserver() {
          public void onFile(GmFileSizeBean file) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{file}, this, changeQuickRedirect, false, 7141,
                    new Class[]{GmFileSizeBean.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 7141,
                      new Class[]{GmFileSizeBean.class}, Void.TYPE);
              return;
            }

            // The attachment URL is copied onto the item so uploadAttachments can download remote
            // items by URL instead of compressing them.
            GmSelectImgBean item = new GmSelectImgBean(2, file.getPath(),
                file.getFileName(), file.isIfGreaterThan30MB());
            item.setAttachmentUrl(file.getAttachmentUrl());
            data.add(item);
          }

          @Override
          public void onNext(Object o) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7142,
                    new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 7142,
                      new Class[]{Object.class}, Void.TYPE);
              return;
            }
            onFile((GmFileSizeBean) o);
          }
        });

    accessoryAdapter.addData(data);
    refreshAccessoryVisibility();
  }

  @Override
  public void onClick(View view) {
    // Single click handler for every view listed in onCreate's setOnClickListeners call, plus the
    // left_view id. Each case opens a picker or a child screen, or starts submission.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7092,
            new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7092,
          new Class[]{View.class}, Void.TYPE);
      return;
    }
    Intent intent;
    switch (view.getId()) {
      case R.id.shiftTimeValue1:
      case R.id.shiftTimeValue1RightImg:
        //转账时间
        showTimePicker(shiftTimeValue1Key.getText().toString(), shiftTimeValue1, false);
        break;
      case R.id.payWayValue:
      case R.id.payWayImage:
        openPayWayPage();
        break;
      case R.id.endTimeValue:
      case R.id.endTimeValueRightImg:
        //截标时间
        showEndTimePicker(endTimeValueKey.getText().toString(), endTimeValue);
        break;
      case R.id.remarkValue:
      case R.id.remarkValueRightImg:
        intent = new Intent(this, RemarkActivity.class);
        intent.putExtra("text", remarkValue.getText().toString());
        startActivityForResult(intent, REQUEST_CODE_REMARK);
        break;
      case R.id.applyAccessoryValue:
      case R.id.applyAccessoryValueRightImg:
        //最多添加9张图
        int limit = 9;
        if (accessoryAdapter.getItemCount() < limit) {
          //计算可选张数
          int count = limit - accessoryAdapter.getItemCount();
          // The picker is told how many images still fit. Example: with 6 shown it may return at
          // most 3.
          CameraImageHelper.showImagePickerDialog(this, count, ACTION_TAG,
              new CameraImageHelper.ImageUriCallback() {
                @Override
                public void onUriReady(Uri uri) {
                  if (changeQuickRedirect != null && PatchProxy
                      .isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 7139,
                          new Class[]{Uri.class}, Void.TYPE)) {
                    PatchProxy
                        .accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false,
                            7139, new Class[]{Uri.class}, Void.TYPE);
                    return;
                  }

                  // Remembered so the camera branch of onActivityResult can find the photo that
                  // was just taken.
                  cameraUri = uri;
                }
              });
        } else {
          showErrorToast("最多能添加" + limit + "张图片");
        }
        break;
      case R.id.approvalPeopleValue:
      case R.id.approvalPeopleValueRightImg:
        startSelectApprover();
        break;
      case R.id.manageProjectPeopleValue:
      case R.id.manageProjectPeopleValueRightImg:
        startSelectManager();
        break;
      case R.id.left_view:
        finish();
        break;
      case R.id.mCommitBtn:
        // setupCommitButton keeps the button's selected state current. When it is not selected,
        // the tap shows validateInput's first message instead of submitting.
        if (mCommitBtn.isSelected()) {
          // The amounts are compared again here because the fields can be edited after their last
          // check. Example: transfer 200 and deposit 300 block the submission.
          double transferAmountNumber = Double
              .valueOf(shiftToMoneyValue1.getMoneyText());
          double guaranteeAmountNumber = Double
              .valueOf(shiftToMoneyValue2.getMoneyText());
          //如果转账金额小于保证金则不能提交
          if (guaranteeAmountNumber > transferAmountNumber) {
            showErrorToast("转账金额不能小于保证金金额");
            return;
          }
          // A new application asks for confirmation first; a resubmission uploads right away.
          if (isApply) {
            StandardDialog_A_1 confirmDialog = new StandardDialog_A_1(this);
            confirmDialog.setTitleText("发起申请");
            confirmDialog.setMessageText("是否要发起该保证金申请？");
            confirmDialog.setMainText("确定发起");
            confirmDialog.setListener(new DialogActionListener() {
              @Override
              public void onMainClick(View mView) {
                if (changeQuickRedirect != null && PatchProxy
                    .isSupport(new Object[]{mView}, this, changeQuickRedirect, false, 7140,
                        new Class[]{View.class}, Void.TYPE)) {
                  PatchProxy
                      .accessDispatchVoid(new Object[]{mView}, this, changeQuickRedirect, false,
                          7140, new Class[]{View.class}, Void.TYPE);
                  return;
                }
                uploadAttachments();
              }

              @Override
              public void onDismiss() {

              }

              @Override
              public void onSecondClick(View mView) {

              }
            });
            confirmDialog.show();
          } else {
            uploadAttachments();
          }
        } else {
          showErrorToast(validateInput());
        }
        break;
      case R.id.bankManage:
        intent = new Intent(this, ManageBankActivity.class);
        startActivity(intent);
        break;
      case R.id.llySelectBank:
        // 跳转到选择银行界面
        startActivityForResult(new Intent(this, SelectBankActivity.class), REQUEST_CODE_BANK);
        break;
      case R.id.tvApproveBack: {
        // 预览
        scrollView.smoothScrollTo(0, approvalProcessRoot.getTop());
        break;
      }
      case R.id.gmCategoryValue:
      case R.id.gmCategoryValueRightImg:
        // 选择保证金类别
        showCategoryDialog(gmCategoryValue, "保证金类别");
        break;
      default:
        break;
    }
  }

  /**
   * 选择保证金类别
   *
   * @param type
   * @param title
   */
  private void showCategoryDialog(final TextView type, String title) {
    // Shows the four fixed categories with the current text preselected. Only a confirmed choice
    // replaces the text. getDepositType maps these same four labels to numbers, so the two lists
    // must change together.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{type, title}, this, changeQuickRedirect, false, 7091,
            new Class[]{TextView.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{type, title}, this, changeQuickRedirect, false,
          7091, new Class[]{TextView.class, String.class}, Void.TYPE);
      return;
    }
    final List<String> lists = Arrays.asList("投标", "履约", "民工", "其他");

    String typeStr = type.getText().toString();
    StandardBottomDialog2 bottomDialog = new StandardBottomDialog2(this, title, lists, typeStr,
        new StandardBottomDialog2.OnBottomButtonListener() {
          @Override
          public void onResult(boolean dismissNoAction, boolean isConfirm, String currentContent) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(
                    new Object[]{new Boolean(dismissNoAction), new Boolean(isConfirm),
                        currentContent}, this, changeQuickRedirect, false, 7138,
                    new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatchVoid(
                      new Object[]{new Boolean(dismissNoAction), new Boolean(isConfirm),
                          currentContent}, this, changeQuickRedirect, false, 7138,
                      new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE);
              return;
            }

            if (isConfirm) {
              type.setText(currentContent);
            }
          }
        });
    bottomDialog.show();
  }

  //验证输入
  private String validateInput() {
    // Checks the fields in form order and returns the message for the first one missing, or an
    // empty string when all are present. onClick shows the result when the commit button is not
    // selected. The three account checks share one message because setBankInfoView fills those
    // fields together from one bank.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7086,
            null, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          7086, null, String.class);
    }
    if (!areAllFilled(projectNameValue.getText())) {
      return "项目名称未填写";
    }
    if (!areAllFilled(gmCategoryValue.getText())) {
      return "保证金类别未填写";
    }
    //账户输入框1
    if (!areAllFilled(userNameValue1.getText())) {
      return "账户未选择";
    }
    //账号输入框1
    if (!areAllFilled(bankAccountValue1.getText())) {
      return "账户未选择";
    }
    //开户行输入框1
    if (!areAllFilled(openBankValue1.getText())) {
      return "账户未选择";
    }
    //转账金额
    if (!areAllFilled(shiftToMoneyValue1.getText())) {
      return "转账金额未填写";
    }
    //转账时间
    if (!areAllFilled(shiftTimeValue1.getText())) {
      return "转账时间未选择";
    }
    //保证金
    if (!areAllFilled(shiftToMoneyValue2.getText())) {
      return "保证金金额未填写";
    }
    //缴纳方式
    if (!hasPayWay()) {
      return "缴纳方式未填写";
    }
    //截标时间
    if (!areAllFilled(endTimeValue.getText())) {
      return "截止时间未选择";
    }
    //审批附件
    if (accessoryAdapter == null || accessoryAdapter.getItemCount() == 0) {
      return "申请附件未填写";
    }

    //项目负责人
    if (!areAllFilled(manageProjectPeopleValue.getText())) {
      return "项目负责人未选择";
    }
    //审批人
    if (!areAllFilled(approvalPeopleValue.getText())) {
      return "审批人未选择";
    }

    return "";
  }

  /**
   * 上传文件
   */
  private void uploadAttachments() {

    // Starts a submission by collecting every pay-way file and attachment as a local File. Items
    // whose imgPath starts with http are downloaded from their attachment URL, and the rest are
    // compressed as one batch per list. onUploadProgress runs after each finished file and sends
    // the form once both lists are complete.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7105,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7105,
          null, Void.TYPE);
      return;
    }
    loadingDialog = new LoadingDialog(this);
    loadingDialog.show();

    //缴纳方式文件
    List<GmSelectImgBean> payWayList = (List<GmSelectImgBean>) payWayValue.getTag();
    if (payWayList != null) {
      // The expected count is set before any download or compression starts, so every completion
      // callback compares against the final number.
      payMethodFileCount = payWayList.size();
      List<String> list = new ArrayList<>();
      for (GmSelectImgBean item : payWayList) {
        // Remote items are downloaded rather than compressed, for example the ones fillDetail
        // loaded for a resubmission.
        if (item.getImgPath().startsWith("http")) {
          downloadAttachment(payMethodFiles, item.getAttachmentUrl(),
              item.getFileName());
        } else {
          list.add(item.getImgPath());
        }
      }

      if (!list.isEmpty()) {
        compressImages(list, payMethodFiles);
      }
    }

    if (accessoryAdapter == null) {
      return;
    }

    List<GmSelectImgBean> imgList = accessoryAdapter.getData();

    //记录图片数量（文件传完回调后，进入下一步）
    accessoryCountValue = imgList.size();
    List<String> list = new ArrayList<>();
    for (GmSelectImgBean item : imgList) {
      if (item.getImgPath().startsWith("http")) {
        downloadAttachment(accessoryFiles, item.getAttachmentUrl(), item.getFileName());
      } else {
        list.add(item.getImgPath());
      }
    }

    if (!list.isEmpty()) {
      compressImages(list, accessoryFiles);
    }

  }

  /**
   * Runs Luban over the local paths, with 100 passed to ignoreBy. Each File delivered to onSuccess(File) is added
   * to the given list, which shadows the accessoryFiles field; pay-way images go into
   * payMethodFiles through the same parameter. Every file reports progress, and any error goes to
   * onCompressFailed.
   */
  private void compressImages(List<String> list, final List<File> accessoryFiles) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{list, accessoryFiles}, this, changeQuickRedirect, false, 7106,
            new Class[]{List.class, List.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{list, accessoryFiles}, this, changeQuickRedirect, false,
              7106, new Class[]{List.class, List.class}, Void.TYPE);
      return;
    }
    int imageSize = 100;
    Luban.with(this)
        .ignoreBy(imageSize)
        .load(list)
        .setCompressListener(new OnCompressListener() {
          @Override
          public void onStart() {
          }

          @Override
          public void onSuccess(File file) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{file}, this, changeQuickRedirect, false, 7145,
                    new Class[]{File.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 7145,
                      new Class[]{File.class}, Void.TYPE);
              return;
            }
            accessoryFiles.add(file);
            onUploadProgress();
          }

          @Override
          public void onError(Throwable e) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{e}, this, changeQuickRedirect, false, 7146,
                    new Class[]{Throwable.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 7146,
                      new Class[]{Throwable.class}, Void.TYPE);
              return;
            }
            onCompressFailed();
          }
        }).launch();
  }

  /**
   * Called when compression fails. It shows a toast and dismisses the loading dialog that
   * uploadAttachments opened.
   */
  private void onCompressFailed() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7107,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7107,
          null, Void.TYPE);
      return;
    }
    showWarningToast("图片压缩出错");
    loadingDialog.dismiss();
    clearAttachments();
  }

  /**
   * Called once for every finished download or compressed file. While the counts are -1 the list
   * sizes, which start at 0, cannot match, so nothing is sent outside a submission. Example: with
   * counts 1 and 3, the fourth finished file makes the sizes 1 and 3 and triggers submitRequest.
   */
  private void onUploadProgress() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7103,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7103,
          null, Void.TYPE);
      return;
    }
    // 所有文件都已就绪时提交
    if (payMethodFiles.size() == payMethodFileCount && accessoryFiles.size() == accessoryCountValue) {
      submitRequest();
      loadingDialog.dismiss();
    }
  }

  /**
   * 获取保证金类别类型
   *
   * @return
   */
  private int getDepositType() {
    // Maps the category text to the number posted as depositType, in the order of the dialog's
    // list: 投标 gives 1, 履约 2, 民工 3. 其他 and any other text, including an empty field, give 4.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7109,
            null, Integer.TYPE)) {
      return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7109,
          null, Integer.TYPE);
    }

    int depositType;
    String type = gmCategoryValue.getText().toString();
    switch (type) {
      case "投标":
        depositType = 1;
        break;
      case "履约":
        depositType = 2;
        break;
      case "民工":
        depositType = 3;
        break;
      case "其他":
      default:
        depositType = 4;
        break;
    }
    return depositType;
  }

  //申请提交
  private void submitRequest() {
    // Reads every field at submit time and posts the form, with the prepared file lists as
    // payMethodFile and fileList. The second block of fields is sent as the pay side. The first
    // block, filled from the selected bank, is sent as the repay side.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7110,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7110,
          null, Void.TYPE);
      return;
    }

    String depositName = projectNameValue.getText().toString();
    String account = userNameValue2.getText().toString();
    // Spaces inside the account fields are removed, so only the digits are sent.
    String bankAccount = bankAccountValue2.getText().toString().replace(" ", "");
    String openBank = openBankValue2.getText().toString();
    double amount = Double.valueOf(shiftToMoneyValue2.getMoneyText());
    String payWay = payWayValue.getText().toString();
    String repayAccount = userNameValue1.getText().toString();
    String repayAccountNum = bankAccountValue1.getText().toString().replace(" ", "");
    String repayBank = openBankValue1.getText().toString();
    double receiveAmount = Double.valueOf(shiftToMoneyValue1.getMoneyText());
    // The closing time is converted back to picker format and seconds are appended. Text ending in
    // HH:mm becomes HH:mm:00.
    String endTime = CommonUtils.toPickerTime(endTimeValue.getText().toString()) + ":00";
    String realOccurTime = formatDate(shiftTimeValue1.getText().toString());
    String remark = remarkValue.getText().toString();

    PostRequest postRequest = OkGo.post(ApiUrls.GUARANTEE_PAY_APPLY)
        .params("bankId", bankId)
        .params("depositName", depositName)
        .params("depositType", getDepositType())
        .params("payAccount", account)
        .params("payAccountNum", bankAccount)
        .params("payBank", openBank)
        .params("payFund", amount)
        .params("payMethod", payWay)
        .addFileParams("payMethodFile", payMethodFiles)
        .addFileParams("fileList", accessoryFiles)
        .params("repayAccount", repayAccount)
        .params("repayAccountNum", repayAccountNum)
        .params("repayBank", repayBank)
        .params("receiveFund", receiveAmount)
        .params("closeDate", endTime)
        .params("transferDate", realOccurTime)
        .params("approveUserId", approverId)
        .params("projectLeaderId", managerId)
        .params("payRemark", remark);

    // 如果是重新申请，把要删除的附件id和保证金id传过去（附件id追加，不覆盖）
    if (!isApply) {
      // On resubmission both id lists are expected to exist. fillDetail, reached through
      // loadDetail, is the only place that creates them.
      for (Integer id : methodFileIds) {
        postRequest.params("deleteMethodFileIdList", id.intValue(), false);
      }
      for (Integer id : payFileIds) {
        postRequest.params("deleteFileIdList", id.intValue(), false);
      }
      postRequest.params("depositId", depositId);
    }

    postRequest.execute(new CustomJsonCallBack<BaseResultModel>(this) {
      @Override
      public void onDataReceived(BaseResultModel data) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7149,
                new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false,
              7149, new Class[]{Object.class}, Void.TYPE);
          return;
        }
        onResult(data);
      }

      public void onResult(BaseResultModel result) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7147,
                new Class[]{BaseResultModel.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false,
              7147, new Class[]{BaseResultModel.class}, Void.TYPE);
          return;
        }
        // Only result code 1 counts as success here.
        if (result.getCode() == 1) {
          if (isApply) {
            showSuccessToast("缴纳保证金申请成功");
          } else {
            showSuccessToast("重新提交成功");
          }
          // Files are cleared before the list screen is told to refresh and this screen closes.
          clearAttachments();
          sendBroadcast(new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh"));
          finish();
        }
      }

      @Override
      public void showError(String errorMsg, String errorCode) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 7148,
                new Class[]{String.class, String.class}, Void.TYPE)) {
          PatchProxy
              .accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect,
                  false, 7148, new Class[]{String.class, String.class}, Void.TYPE);
          return;
        }
        // Clearing the prepared files and resetting the counts lets a later tap on the commit
        // button start again from empty lists.
        showErrorToast(errorMsg);
        clearAttachments();
      }
    });
  }

  /**
   * 清空已准备的附件文件
   */
  private void clearAttachments() {

    // Resets the submission state. Without this, a second attempt would append to files left from
    // the first, and the size checks in onUploadProgress would stop matching.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7104,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7104,
          null, Void.TYPE);
      return;
    }
    payMethodFiles.clear();
    accessoryFiles.clear();
    payMethodFileCount = -1;
    accessoryCountValue = -1;
  }

  /**
   * 去选择审批人
   */
  private void startSelectApprover() {
    // Opens the person picker for a single approver and preselects the previous choice. It differs
    // from startSelectManager only in its title, the isMe flag and the request code.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7115,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7115,
          null, Void.TYPE);
      return;
    }

    Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
    intent.putExtra("titleName", "选择审批人");
    intent.putExtra("type", 1);
    intent.putExtra("isMultiple", false);
    intent.putExtra("isMe", true);
    if (approverList != null) {
      intent.putExtra("selectedPerson", (Serializable) approverList);
    }
    ApproveType type = ApproveType.GuaranteeMoney_Pay;
    intent.putExtra("selectPersonAction", type);
    startActivityForResult(intent, REQUEST_CODE_APPROVER);
  }

  /**
   * 去选择负责人
   */
  private void startSelectManager() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7116,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7116,
          null, Void.TYPE);
      return;
    }

    Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
    intent.putExtra("titleName", "选择项目负责人");
    intent.putExtra("type", 1);
    intent.putExtra("isMultiple", false);
    intent.putExtra("isMe", false);
    if (managerList != null) {
      intent.putExtra("selectedPerson", (Serializable) managerList);
    }
    ApproveType type = ApproveType.GuaranteeMoney_Pay;
    intent.putExtra("selectPersonAction", type);
    startActivityForResult(intent, REQUEST_CODE_MANAGER);
  }

  /**
   * 审批人选择回调
   */
  private void onApproverPicked(Intent intent) {
    // The returned list replaces approverList, but only its first person is used. An empty list
    // leaves the shown name and approverId as they were.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 7117,
            new Class[]{Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 7117,
          new Class[]{Intent.class}, Void.TYPE);
      return;
    }

    approverList = (List<CustomSeclectPersonBean.Person>) intent
        .getSerializableExtra("selectedPerson");
    if (approverList.size() > 0) {
      CustomSeclectPersonBean.Person person = approverList.get(0);
      approvalPeopleValue.setText(person.getUserName());
      approverId = person.getUserId();
    }
  }

  /**
   * 项目负责人回调
   */
  private void onManagerPersonPicked(Intent intent) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 7118,
            new Class[]{Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 7118,
          new Class[]{Intent.class}, Void.TYPE);
      return;
    }

    // Same handling as the approver. The first person's name is shown and the id is kept for
    // projectLeaderId.
    managerList = (List<CustomSeclectPersonBean.Person>) intent
        .getSerializableExtra("selectedPerson");

    if (managerList.size() > 0) {
      CustomSeclectPersonBean.Person person = managerList.get(0);
      manageProjectPeopleValue.setText(person.getUserName());
      managerId = person.getUserId();
    }
  }

  /**
   * 根据 is_apply 判断是跳转哪里
   */
  private void initByIntent() {
    // Picks one of three modes from the launching intent. is_apply true is a new application: the
    // approval sections are hidden and the default bank is fetched. Otherwise the button is
    // relabelled and the record for depositId, 0 when the extra is missing, is loaded. re_apply
    // decides whether the approval history is hidden or shown.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7079,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7079,
          null, Void.TYPE);
      return;
    }
    Intent intent = getIntent();
    isApply = intent.getBooleanExtra("is_apply", false);
    depositId = intent.getIntExtra("depositId", 0);
    isReApply = intent.getBooleanExtra("re_apply", false);

    if (isApply) {
      tvApproveBackRoot.setVisibility(View.GONE);
      approvalProcessRoot.setVisibility(View.GONE);
      fetchDefaultBank();
    } else {
      if (isReApply) {
        tvApproveBackRoot.setVisibility(View.GONE);
        approvalProcessRoot.setVisibility(View.GONE);
      } else {
        tvApproveBackRoot.setVisibility(View.VISIBLE);
        approvalProcessRoot.setVisibility(View.VISIBLE);
      }
      mCommitBtn.setText("重新提交");
      loadDetail();
    }
  }

  private void fetchDefaultBank() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7119,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7119,
          null, Void.TYPE);
      return;
    }

    // Asks the server for the default bank. Only a non-null bank fills the fields; an error only
    // shows a toast, so the bank can still be picked by hand.
    OkGo.<QueryBankInfo>post(ApiUrls.QUERY_DEFAULT_BANK)
        .execute(new CustomJsonCallBack<QueryBankInfo>(this, Boolean.TRUE) {
          public void onBankInfo(QueryBankInfo model) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{model}, this, changeQuickRedirect, false, 7155,
                    new Class[]{QueryBankInfo.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false,
                  7155, new Class[]{QueryBankInfo.class}, Void.TYPE);
              return;
            }
            GmBankInfo bank = model.getBank();
            if (bank != null) {
              setBankInfoView(bank);
            }
          }

          @Override
          public void onDataReceived(QueryBankInfo bankInfo) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{bankInfo}, this, changeQuickRedirect, false, 7157,
                    new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatchVoid(new Object[]{bankInfo}, this, changeQuickRedirect, false, 7157,
                      new Class[]{Object.class}, Void.TYPE);
              return;
            }
            onBankInfo(bankInfo);
          }

          @Override
          public void showError(String errorMsg, String errorCode) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false,
                    7156, new Class[]{String.class, String.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this,
                  changeQuickRedirect, false, 7156, new Class[]{String.class, String.class},
                  Void.TYPE);
              return;
            }
            showWarningToast(errorMsg);
          }
        });
  }

  /**
   * 获取重新提交数据
   */
  private void loadDetail() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7111,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7111,
          null, Void.TYPE);
      return;
    }
    ((PostRequest) ((PostRequest) OkGo
        .post(ApiUrls.GUARANTEE_DETAIL).tag(this))
        .params("depositId", depositId)).execute(
        new CustomJsonCallBack<GmDetailBean>(GuaranteeMoneyApplyActivity.this, loadErrorView) {
          public void onDetail(GmDetailBean model) {

            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{model}, this, changeQuickRedirect, false, 7150,
                    new Class[]{GmDetailBean.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false,
                  7150, new Class[]{GmDetailBean.class}, Void.TYPE);
              return;
            }
            GmDetailBean.DataBean data = model.getData();
            fillDetail(data);
          }

          @Override
          public void onDataReceived(GmDetailBean detail) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 7152,
                    new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 7152,
                      new Class[]{Object.class}, Void.TYPE);
              return;
            }
            onDetail(detail);
          }

          @Override
          public void showError(String errorMsg, String errorCode) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false,
                    7151, new Class[]{String.class, String.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this,
                  changeQuickRedirect, false, 7151, new Class[]{String.class, String.class},
                  Void.TYPE);
              return;
            }
            // On failure the empty layout is shown and the error view hidden, in addition to the
            // toast.
            loadEmptyLayout.setVisibility(View.VISIBLE);
            loadErrorView.setVisibility(View.GONE);
            showWarningToast(errorMsg);
          }
        });
  }

  /**
   * 将数据填充到界面上
   */
  private void fillDetail(GmDetailBean.DataBean data) {
    // Refills the form from a stored deposit for resubmission. The stored pay-way attachments
    // become payWayValue's tag, and the other attachments go through addAccessoryFiles. The ids of
    // both are recorded so submitRequest can ask for their deletion, since they are uploaded again
    // as new files.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7112,
            new Class[]{GmDetailBean.DataBean.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7112,
              new Class[]{GmDetailBean.DataBean.class}, Void.TYPE);
      return;
    }
    //赋值
    GmDetailBean.DataBean.DepositBean deposit = data.getDeposit();
    //项目名称
    projectNameValue.setText(deposit.getDepositName());
    //保证金类别
    gmCategoryValue.setText(deposit.getDepositTypeName());
    //账户名称2
    userNameValue2.setText(deposit.getPayAccount());
    //账号2
    bankAccountValue2.setText(deposit.getPayAccountNum());
    //开户行2
    openBankValue2.setText(deposit.getPayBank());
    //保证金额
    shiftToMoneyValue2.setText(CommonUtils.formatMoney(deposit.getPayFund()));
    //展示缴纳方式
    payWayValue.setText(deposit.getPayMethod());

    //收款银行处理
    GmBankInfo item = new GmBankInfo();
    // Building a GmBankInfo from the deposit's bank fields lets setBankInfoView set bankId exactly
    // as a picked bank would. Broadcasts about that bank then update or clear the form.
    item.setBankId(deposit.getBankId());
    item.setBankName(deposit.getBankName());
    item.setBankAccountName(deposit.getBankAccountName());
    item.setBankCardNumber(deposit.getBankCardNumber());
    item.setBankAddress(deposit.getBankAddress());
    setBankInfoView(item);

    //转账金额
    shiftToMoneyValue1.setText(String.valueOf(deposit.getReceiveFund()));
    //截标时间
    endTimeValue.setText(CommonUtils.formatClosingTime(deposit.getClosingTime()));
    //转账时间
    shiftTimeValue1.setText(CommonUtils.formatTransferDate(deposit.getTransferDate()));

    //设置备注
    remarkValue.setText(deposit.getPayRemark());

    //展示图片
    List<GmDetailBean.DataBean.MethodAttachmentBean> methodAttachment = data.getMethodAttachment();
    List<GmSelectImgBean> urls = new ArrayList<>();
    methodFileIds = new ArrayList<>();
    for (int i = 0; i < methodAttachment.size(); i++) {
      GmDetailBean.DataBean.MethodAttachmentBean attachment = methodAttachment.get(i);
      // The display URL becomes the item's image path. uploadAttachments treats it as remote when
      // it starts with http and downloads from the attachment URL set on the next line.
      GmSelectImgBean imageBean = new GmSelectImgBean(2,
          attachment.getDisplayUrl(), attachment.getAttachmentName());
      imageBean.setAttachmentUrl(attachment.getAttachmentUrl());
      urls.add(imageBean);
      // Ids are recorded in the same order as the items, one per attachment.
      methodFileIds.add(methodAttachment.get(i).getAttachmentId());
    }

    // Tag and hint are set as in onActivityResult, so hasPayWay and openPayWayPage see the loaded
    // files.
    payWayValue.setTag(urls);
    payWayValue.setHint(urls.size() > 0 ? "已上传" : "请编辑和上传");

    //发送数据变化通知
    payWayEmitter.onNext(System.currentTimeMillis());

    // These become GmFileSizeBean entries for addAccessoryFiles, so the nine-image cap applies to
    // loaded attachments too.
    List<GmDetailBean.DataBean.PayAttachmentBean> payAttachment = data.getPayAttachment();
    List<GmFileSizeBean> gmFileSizeBeanList = new ArrayList<>();
    payFileIds = new ArrayList<>();
    for (int i = 0; i < payAttachment.size(); i++) {
      GmDetailBean.DataBean.PayAttachmentBean attachment = payAttachment.get(i);

      GmFileSizeBean fileBean = new GmFileSizeBean(attachment.getDisplayUrl(),
          attachment.getAttachmentName(),
          attachment.isIfGreaterThan30MB());
      fileBean.setAttachmentUrl(attachment.getAttachmentUrl());
      gmFileSizeBeanList.add(fileBean);

      payFileIds.add(payAttachment.get(i).getAttachmentId());
    }
    //添加图片
    addAccessoryFiles(gmFileSizeBeanList);
    //显示审批流程
    initApprovalProcess(approvalProcessRecyclerView, data.getPayRecord());
  }

  /**
   * 审批流程
   */
  private void initApprovalProcess(RecyclerView view, List<GmDetailBean.DataBean.PayRecordBean> list) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{view, list}, this, changeQuickRedirect, false, 7113,
            new Class[]{RecyclerView.class, List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{view, list}, this, changeQuickRedirect, false,
          7113, new Class[]{RecyclerView.class, List.class}, Void.TYPE);
      return;
    }
    // The records are formatted in place before the adapter is created.
    GuaranteeStatusTextHelper.applyPayRecordStatusText(list);
    GmApprovalProcessAdapter mAdapter = new GmApprovalProcessAdapter(list);
    view.setLayoutManager(new LinearLayoutManager(this));
    view.setAdapter(mAdapter);
  }

  //输入框与清除按钮对应关系
  private void setupClearButtons() {
    // Maps each editable field to its clear button and then wires every pair. Hashtable iteration
    // order is unspecified, which does not matter because each pair is bound on its own.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7081,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7081,
          null, Void.TYPE);
      return;
    }
    clearButtonMap = new Hashtable<>();
    clearButtonMap.put(userNameValue1, userNameValue1Clear);
    clearButtonMap.put(bankAccountValue1, bankAccountValue1Clear);
    clearButtonMap.put(openBankValue1, openBankValue1Clear);
    clearButtonMap.put(shiftToMoneyValue1, shiftToMoneyValue1Clear);
    clearButtonMap.put(userNameValue2, userNameValue2Clear);
    clearButtonMap.put(bankAccountValue2, bankAccountValue2Clear);
    clearButtonMap.put(openBankValue2, openBankValue2Clear);
    clearButtonMap.put(shiftToMoneyValue2, shiftToMoneyValue2Clear);
    bindClearButtons();
  }

  private void bindClearButtons() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7082,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7082,
          null, Void.TYPE);
      return;
    }

    for (Map.Entry<EditText, ImageView> entry : clearButtonMap.entrySet()) {
      bindClearButton(entry.getKey(), entry.getValue());
    }

  }

  //根据焦点和内容显示清除按钮，并显示金额大写
  public void bindClearButton(final EditText editText, final ImageView imageView) {
    // For one field, combines the Boolean from RxView.focusChanges, which the combiner names hasFocus, with the
    // text from RxTextView.textChanges. The result decides whether the field's clear button shows. As a side effect
    // the combiner refreshes the Chinese uppercase amount under the two money fields. The stream
    // is bound to the lifecycle through bindToLifecycle.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{editText, imageView}, this, changeQuickRedirect, false, 7083,
            new Class[]{EditText.class, ImageView.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{editText, imageView}, this, changeQuickRedirect,
          false, 7083, new Class[]{EditText.class, ImageView.class}, Void.TYPE);
      return;
    }

    Observable.combineLatest(RxView.focusChanges(editText),
        RxTextView.textChanges(editText), new BiFunction() {
          @Override
          public Object apply(Object first, Object second) throws Throwable {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, 7169,
                    new Class[]{Object.class, Object.class}, Object.class)) {
              return PatchProxy.accessDispatch(new Object[]{first, second}, this,
                  changeQuickRedirect, false, 7169, new Class[]{Object.class, Object.class},
                  Object.class);
            }
            return combine((Boolean) first, (CharSequence) second);
          }

          public Boolean combine(Boolean hasFocus, CharSequence charSequence) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{hasFocus, charSequence}, this, changeQuickRedirect, false,
                    7168, new Class[]{Boolean.class, CharSequence.class}, Boolean.class)) {
              return (Boolean) PatchProxy.accessDispatch(new Object[]{hasFocus, charSequence}, this,
                  changeQuickRedirect, false, 7168,
                  new Class[]{Boolean.class, CharSequence.class}, Boolean.class);
            }

            // Commas are stripped before BigDecimal parses the text. Example: 1,234.50 becomes
            // 1234.50.
            String amountText = editText.getText().toString().replace(",", "").trim();
            if (editText == shiftToMoneyValue1) {
              if (!TextUtils.isEmpty(amountText)) {
                shiftToMoneyValueCN
                    .setText(ChineseCurrency.toChineseCurrency(new BigDecimal(amountText)));
                shiftToMoneyValueCNLayout.setVisibility(View.VISIBLE);
              } else {
                shiftToMoneyValueCN.setText("");
                shiftToMoneyValueCNLayout.setVisibility(View.GONE);
              }
            } else if (editText == shiftToMoneyValue2) {
              //保证金金额
              if (!TextUtils.isEmpty(amountText)) {
                shiftToMoneyValue2CN
                    .setText(ChineseCurrency.toChineseCurrency(new BigDecimal(amountText)));
                shiftToMoneyValue2CNLayout.setVisibility(View.VISIBLE);
              } else {
                shiftToMoneyValue2CN.setText("");
                shiftToMoneyValue2CNLayout.setVisibility(View.GONE);
              }
            }

            // The button shows only when the field has focus and is non-empty.
            return hasFocus && !charSequence.toString().isEmpty();
          }
        }).compose(bindToLifecycle()).subscribe(new SimpleObserver() {
      public void onVisibleChanged(Boolean aBoolean) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, 7166,
                new Class[]{Boolean.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{aBoolean}, this, changeQuickRedirect, false,
              7166, new Class[]{Boolean.class}, Void.TYPE);
          return;
        }
        // The three bank fields never show their clear button. They are filled only by
        // setBankInfoView and accept no keyboard input.
        if (imageView == userNameValue1Clear
            || imageView == bankAccountValue1Clear
            || imageView == openBankValue1Clear) {
          imageView.setVisibility(View.GONE);
        } else {
          imageView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        }
      }

      @Override
      public void onNext(Object o) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7167,
                new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false,
              7167, new Class[]{Object.class}, Void.TYPE);
          return;
        }
        onVisibleChanged((Boolean) o);
      }
    });

    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy
            .isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7129,
                new Class[]{View.class}, Void.TYPE)) {
          PatchProxy
              .accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7129,
                  new Class[]{View.class}, Void.TYPE);
          return;
        }
        // Setting empty text makes RxTextView.textChanges emit again, which hides this button and, for a money
        // field, its uppercase line.
        editText.setText("");
      }
    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7075,
            new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
              7075, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }

    // ButterKnife.bind must come before any view access. setupCommitButton must come before
    // initAccessoryList, because refreshAccessoryVisibility uses accessoryEmitter. The bank rows
    // are hidden before initByIntent so that a fetched or loaded bank can show them again.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gm_apply);
    ButterKnife.bind(this);
    initTitleBar();
    setupClearButtons();
    //监听提交按钮状态
    setupCommitButton();
    //绑定不同控件的点击事件
    setOnClickListeners(this, tvApproveBack, shiftTimeValue1, shiftTimeValue1RightImg, payWayValue,
        payWayImage, endTimeValue, endTimeValueRightImg, remarkValue, remarkValueRightImg,
        applyAccessoryValue, applyAccessoryValueRightImg, approvalPeopleValue,
        approvalPeopleValueRightImg, manageProjectPeopleValue,
        manageProjectPeopleValueRightImg, mCommitBtn, gmCategoryValue, gmCategoryValueRightImg, bankManage, llySelectBank);
    //初始化银行卡输入框
    initBankCardInput();
    //注册接收银行卡广播
    registerBankReceiver();
    //注册接收相机广播
    registerPhotoReceiver();
    //初始化申请附件管理器
    initAccessoryList();
    //禁止收款账户输入框键盘输入
    disableKeyboardInput();
    //隐藏收款银行信息
    setBankFieldsVisible(false);
    //根据 is_apply 判断是跳转哪里
    initByIntent();
  }

  @Override
  protected void onDestroy() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7096,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7096,
          null, Void.TYPE);
      return;
    }
    super.onDestroy();
    // Both receivers are registered unconditionally in onCreate and unregistered here.
    unregisterReceiver(bankInfoReceiver);
    unregisterReceiver(photoReceiver);
  }

  /**
   * 申请附件
   */
  private void initAccessoryList() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7098,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7098,
          null, Void.TYPE);
      return;
    }

    // The attachment images scroll horizontally. The adapter starts with null data, and
    // refreshAccessoryVisibility hides the empty list and sends the first accessory signal.
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    applyAccessoryRecyclerView.setLayoutManager(layoutManager);
    //初始化数据
    accessoryAdapter = new GmSelectImgAdapter(null);
    accessoryAdapter.setOnItemChildClickListener(this);
    applyAccessoryRecyclerView.setAdapter(accessoryAdapter);
    //刷新 UI
    refreshAccessoryVisibility();
  }

  /**
   * 保证金图片 删除事件
   */
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Every child click from the attachment adapter removes the item at that position. The list is
    // then hidden when empty and the commit state is re-evaluated.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect,
            false, 7102, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this,
              changeQuickRedirect, false, 7102,
              new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
      return;
    }

    if (adapter instanceof GmSelectImgAdapter) {
      accessoryAdapter.remove(position);
      refreshAccessoryVisibility();
    }
  }

  /**
   * 刷新附件视图
   */
  private void refreshAccessoryVisibility() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7099,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7099,
          null, Void.TYPE);
      return;
    }

    // Besides toggling visibility, the emit tells the commit-state chain that the attachment count
    // may have changed.
    applyAccessoryRecyclerView
        .setVisibility(accessoryAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    accessoryEmitter.onNext(System.currentTimeMillis());
  }

  /**
   * 根据必填内容控制提交按钮的选中状态
   */
  public void setupCommitButton() {
    // Nine text streams are combined by Observable.combineLatest into one all-filled Boolean. The Function5 combiner then
    // receives that Boolean, the category and manager texts, and the two change-signal
    // observables, and its result sets mCommitBtn's selected state. The Long timestamps only
    // trigger a new evaluation; the attachment and pay-way checks read accessoryAdapter and
    // hasPayWay directly.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7085,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7085,
          null, Void.TYPE);
      return;
    }

    InitialValueObservable<CharSequence> project = RxTextView.textChanges(projectNameValue);
    InitialValueObservable<CharSequence> account1 = RxTextView.textChanges(userNameValue1);
    InitialValueObservable<CharSequence> bankAccount1 = RxTextView.textChanges(bankAccountValue1);
    InitialValueObservable<CharSequence> openBank1 = RxTextView.textChanges(openBankValue1);
    InitialValueObservable<CharSequence> shiftToMoney1 = RxTextView.textChanges(shiftToMoneyValue1);
    InitialValueObservable<CharSequence> shiftTime1 = RxTextView.textChanges(shiftTimeValue1);
    InitialValueObservable<CharSequence> guaranteeMoney2 = RxTextView.textChanges(shiftToMoneyValue2);
    InitialValueObservable<CharSequence> endTime = RxTextView.textChanges(endTimeValue);
    InitialValueObservable<CharSequence> approver = RxTextView.textChanges(approvalPeopleValue);

    Observable.combineLatest(RxTextView.textChanges(gmCategoryValue), RxTextView.textChanges(manageProjectPeopleValue), Observable
        .combineLatest(project, account1, bankAccount1, openBank1, shiftToMoney1, shiftTime1,
            guaranteeMoney2, endTime, approver, new Function9() {
              @Override
              public Object apply(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6,
                  Object o7, Object o8, Object o9) throws Throwable {
                if (changeQuickRedirect != null && PatchProxy
                    .isSupport(new Object[]{o1, o2, o3, o4, o5, o6, o7, o8, o9}, this,
                        changeQuickRedirect, false, 7131,
                        new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                            Object.class, Object.class, Object.class}, Object.class)) {
                  return PatchProxy.accessDispatch(
                      new Object[]{o1, o2, o3, o4, o5, o6, o7, o8, o9}, this,
                      changeQuickRedirect, false, 7131,
                      new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                          Object.class, Object.class, Object.class}, Object.class);
                }
                return combine((CharSequence) o1, (CharSequence) o2, (CharSequence) o3,
                    (CharSequence) o4, (CharSequence) o5, (CharSequence) o6, (CharSequence) o7,
                    (CharSequence) o8, (CharSequence) o9);
              }

              public Boolean combine(CharSequence item, CharSequence item1, CharSequence item2,
                  CharSequence item3, CharSequence item4,
                  CharSequence item5, CharSequence item6, CharSequence item7,
                  CharSequence item8) {
                if (changeQuickRedirect != null && PatchProxy
                    .isSupport(
                        new Object[]{item, item1, item2, item3, item4, item5, item6, item7, item8},
                        this, changeQuickRedirect, false, 7130,
                        new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class,
                            CharSequence.class, CharSequence.class, CharSequence.class}, Boolean.class)) {
                  return (Boolean) PatchProxy.accessDispatch(
                      new Object[]{item, item1, item2, item3, item4, item5, item6, item7, item8},
                      this,
                      changeQuickRedirect, false, 7130,
                      new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class,
                          CharSequence.class, CharSequence.class, CharSequence.class}, Boolean.class);
                }
                // The nine texts are project, bank account name, number and branch, transfer
                // amount and time, deposit amount, closing time and approver.
                return areAllFilled(item, item1, item2, item3, item4,
                    item5, item6, item7, item8);
              }
            }), accessoryObservable, payWayObservable,
        new Function5() {
          @Override
          public Object apply(Object o1, Object o2, Object o3, Object o4, Object o5) throws Throwable {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{o1, o2, o3, o4, o5}, this, changeQuickRedirect, false,
                    7135,
                    new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class},
                    Object.class)) {
              return PatchProxy.accessDispatch(new Object[]{o1, o2, o3, o4, o5}, this,
                  changeQuickRedirect, false, 7135,
                  new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class},
                  Object.class);
            }
            return combine((CharSequence) o1, (CharSequence) o2, (Boolean) o3, (Long) o4,
                (Long) o5);
          }

          public Boolean combine(CharSequence category, CharSequence manager, Boolean textsFilled,
              Long accessoryTime, Long payWayTime) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{category, manager, textsFilled, accessoryTime, payWayTime},
                    this, changeQuickRedirect, false, 7134,
                    new Class[]{CharSequence.class, CharSequence.class, Boolean.class, Long.class, Long.class},
                    Boolean.class)) {
              return (Boolean) PatchProxy.accessDispatch(
                  new Object[]{category, manager, textsFilled, accessoryTime, payWayTime},
                  this, changeQuickRedirect, false, 7134,
                  new Class[]{CharSequence.class, CharSequence.class, Boolean.class, Long.class, Long.class},
                  Boolean.class);
            }
            // Example: all texts filled and three attachments, but no pay-way text and an empty
            // tag, give false.
            return areAllFilled(category)
                && areAllFilled(manager)
                && textsFilled
                && accessoryAdapter != null
                && accessoryAdapter.getItemCount() > 0
                && hasPayWay();
          }
        }).compose(bindToLifecycle())

        .subscribe(new SimpleObserver() {
          public void onStateChanged(Boolean aBoolean) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, 7132,
                    new Class[]{Boolean.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{aBoolean}, this, changeQuickRedirect,
                  false, 7132, new Class[]{Boolean.class}, Void.TYPE);
              return;
            }
            // Selected is used rather than enabled, so taps still reach onClick, which then shows
            // validateInput's message.
            mCommitBtn.setSelected(aBoolean);
          }

          @Override
          public void onNext(Object o) {
            if (changeQuickRedirect != null && PatchProxy
                .isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7133,
                    new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect,
                  false, 7133, new Class[]{Object.class}, Void.TYPE);
              return;
            }
            onStateChanged((Boolean) o);
          }
        });
  }

  private boolean hasPayWay() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7087,
            null, Boolean.TYPE)) {
      return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          7087, null, Boolean.TYPE);
    }

    // Text that is only whitespace does not count, unlike in areAllFilled. Example: a blank text
    // with one file in the tag still counts as a pay way.
    if (!payWayValue.getText().toString().trim().isEmpty()) {
      return true;
    }
    List<GmSelectImgBean> list = (List<GmSelectImgBean>) payWayValue.getTag();
    return list != null && list.size() > 0;
  }

  /**
   * Any empty element gives false. Whitespace counts as filled, and a call with no arguments gives
   * true.
   */
  public boolean areAllFilled(CharSequence... strings) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{strings}, this, changeQuickRedirect, false, 7084,
            new Class[]{CharSequence[].class}, Boolean.TYPE)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{strings}, this, changeQuickRedirect,
          false, 7084, new Class[]{CharSequence[].class}, Boolean.TYPE);
    }

    for (CharSequence string : strings) {
      if (string.toString().isEmpty()) {
        return false;
      }
    }

    return true;
  }

  private void setBankInfoView(GmBankInfo item) {
    // null clears and hides the bank fields and resets bankId, so bankInfoReceiver stops matching.
    // A GmBankInfo shows the fields and fills the account name, card number and address into the
    // three read-only inputs.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{item}, this, changeQuickRedirect, false, 7095,
            new Class[]{GmBankInfo.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 7095,
              new Class[]{GmBankInfo.class}, Void.TYPE);
      return;
    }
    //如果为空则隐藏
    //如果不为空则正常显示
    if (item == null) {
      setBankFieldsVisible(false);
      bankId = null;
      tvBankName.setText("");
      //账户名称1
      userNameValue1.setText("");
      //账号1
      bankAccountValue1.setText("");
      //开户行1
      openBankValue1.setText("");
    } else {
      setBankFieldsVisible(true);
      bankId = item.getBankId();
      tvBankName.setText(item.getBankName());
      userNameValue1.setText(item.getBankAccountName());
      bankAccountValue1.setText(item.getBankCardNumber());
      openBankValue1.setText(item.getBankAddress());
    }
  }

  // 设置收款银行内容view
  private void setBankFieldsVisible(boolean isVisible) {
    // Toggles the three bank rows together; the three inputs are not affected.
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{new Boolean(isVisible)}, this, changeQuickRedirect, false, 7093,
            new Class[]{boolean.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisible)}, this, changeQuickRedirect,
          false, 7093, new Class[]{boolean.class}, Void.TYPE);
      return;
    }
    llyBankName.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    llyBankNumber.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    llyBankAddress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  // 禁止收款账户相关输入框弹出键盘
  private void disableKeyboardInput() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7094,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7094,
          null, Void.TYPE);
      return;
    }
    // TYPE_NULL keeps the keyboard from opening on these fields, so they change only through
    // setBankInfoView.
    userNameValue1.setInputType(InputType.TYPE_NULL);
    bankAccountValue1.setInputType(InputType.TYPE_NULL);
    openBankValue1.setInputType(InputType.TYPE_NULL);
  }

  //注册接收银行卡广播
  private void registerBankReceiver() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 7076,
            null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7076,
          null, Void.TYPE);
      return;
    }

    // Listens for the change and delete actions that bankInfoReceiver handles.
    // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
    IntentFilter filter = new IntentFilter();
    filter.addAction("gm_bankInfoChange");
    filter.addAction("gm_bankInfoDelete");
    ContextCompat.registerReceiver(this, bankInfoReceiver, filter,
        ContextCompat.RECEIVER_NOT_EXPORTED);
  }

}
