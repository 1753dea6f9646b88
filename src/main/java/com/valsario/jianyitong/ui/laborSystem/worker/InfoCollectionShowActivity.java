/*
 * Read-only screen that fetches the worker's collected bank and emergency contact information from
 * the server and shows it, with a button that opens the edit screen. onCreate binds views, sets up
 * the title bar and calls loadInformation; onRestart calls it again, so coming back from editing
 * refreshes the data. The POST callback stores the received record in informationAcquisition and
 * renders it through fillInformation and showInformation, which fills text fields with a dash for
 * empty values and hides photo sections that have no picture. The stored record is what the modify
 * button passes on to the edit screen.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.InformationAcquisition;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;

public class InfoCollectionShowActivity extends BaseFragmentActivity {
  /**
   * Patch hook read by PatchProxy.isSupport; when a patch takes the call, the method body below is
   * skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @BindView(R.id.account_bank)
  TextView accountBank;
  
  @BindView(R.id.account_name)
  TextView accountName;
  
  @BindView(R.id.account_opening)
  TextView accountOpening;
  
  @BindView(R.id.bank_account)
  TextView bankAccount;
  
  @BindView(R.id.bankcard_photo)
  SelectImgGridView bankcardPhoto;
  
  @BindView(R.id.btn_modify_info)
  TextView btnModifyInfo;
  
  @BindView(R.id.contact_number)
  TextView contactNumber;
  
  @BindView(R.id.contact_person)
  TextView contactPerson;
  
  @BindView(R.id.contact_relationship)
  TextView contactRelationship;
  
  /**
   * Last record received from the server, passed to the edit screen; replaced by an empty record
   * each time loading starts.
   */
  private InformationAcquisition informationAcquisition;
  
  /**
   * Set once the bank card grid has been filled; onDestroy only touches grids whose flag is set.
   */
  boolean bankcardLoaded;
  
  @BindView(R.id.layout_bankcard)
  LinearLayout layoutBankcard;
  
  @BindView(R.id.layout_portrait)
  LinearLayout layoutPortrait;
  
  @BindView(R.id.portrait_photo)
  SelectImgGridView portraitPhoto;
  
  boolean portraitLoaded;
  
  @BindView(R.id.titleView)
  TitleView titleView;
  
  /**
   * Static setter so the anonymous callback can write the private field; it returns its argument
   * unchanged.
   */
  public static InformationAcquisition setInformationAcquisition(InfoCollectionShowActivity activity, InformationAcquisition acquisition) {
    activity.informationAcquisition = acquisition;
    return acquisition;
  }
  
  private void loadInformation() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13418, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13418, null, void.class);
      return;
    } 
    // An empty record is set only before the first load, so a tap on the modify button before any
    // response arrives hands the edit screen an empty record; later loads keep the shown record.
    if (this.informationAcquisition == null)
      this.informationAcquisition = new InformationAcquisition();
    ((PostRequest)OkGo.post(ContractorApi.informationAcquisitionUrl).tag(this)).execute(new CustomJsonCallBack<InformationAcquisition>(this, Boolean.TRUE) {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void onDataReceived(InformationAcquisition data) {
            if (PatchProxy.isSupport(new Object[] { data }, this, changeQuickRedirect, false, 13429, new Class[] { Object.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { data }, this, changeQuickRedirect, false, 13429, new Class[] { Object.class }, void.class);
              return;
            } 
            handleAcquisition(data);
          }
          
          public void handleAcquisition(InformationAcquisition acquisition) {
            if (PatchProxy.isSupport(new Object[] { acquisition }, this, changeQuickRedirect, false, 13427, new Class[] { InformationAcquisition.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { acquisition }, this, changeQuickRedirect, false, 13427, new Class[] { InformationAcquisition.class }, void.class);
              return;
            } 
            // Stored before rendering, so the modify button later passes the same object that is
            // on screen.
            InfoCollectionShowActivity.setInformationAcquisition(InfoCollectionShowActivity.this, acquisition);
            InfoCollectionShowActivity.fillInformation(InfoCollectionShowActivity.this, acquisition);
          }
          
          @Override
          public void showError(String message, String code) {
            if (PatchProxy.isSupport(new Object[] { message, code }, this, changeQuickRedirect, false, 13428, new Class[] { String.class, String.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { message, code }, this, changeQuickRedirect, false, 13428, new Class[] { String.class, String.class }, void.class);
              return;
            } 
            // Only the message is shown; the code is ignored and the text fields keep whatever
            // they showed before.
            InfoCollectionShowActivity.this.showPromptToast(message);
          }
        });
  }
  
  private void onBackClicked(View view) {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 13425, new Class[] { View.class }, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 13425, new Class[] { View.class }, void.class);
      return;
    } 
    // Back closes only this screen and returns to whatever is below it in the stack.
    finish();
  }
  
  private void onCloseClicked(View view) {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 13424, new Class[] { View.class }, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 13424, new Class[] { View.class }, void.class);
      return;
    } 
    // Close opens the main screen first and then finishes this one.
    MainLauncher.startMainActivity(this);
    finish();
  }
  
  private void showBankcardPhoto(String url) {
    if (PatchProxy.isSupport(new Object[] { url }, this, changeQuickRedirect, false, 13421, new Class[] { String.class }, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[] { url }, this, changeQuickRedirect, false, 13421, new Class[] { String.class }, void.class);
      return;
    } 
    // The list always holds exactly the one URL passed in, a null one included, so the code after
    // the size check always runs and the section is always made visible here.
    ArrayList<String> arrayList = new ArrayList<>();
    arrayList.add(url);
    if (arrayList.size() == 0) {
      this.layoutBankcard.setVisibility(View.GONE);
      return;
    } 
    // Flag read by onDestroy; it is set only on this path.
    this.bankcardLoaded = true;
    this.layoutBankcard.setVisibility(View.VISIBLE);
    // Grid setup order (setupGrid, max count of one image, then initPicker) is the same as in
    // showPortraitPhoto.
    this.bankcardPhoto.setupGrid(18, arrayList);
    this.bankcardPhoto.setSelectImgMaxCount(1);
    this.bankcardPhoto.initPicker();
  }
  
  /**
   * Static bridge that lets the inner callback reach the private showInformation.
   */
  public static void fillInformation(InfoCollectionShowActivity activity, InformationAcquisition acquisition) {
    if (PatchProxy.isSupport(new Object[] { activity, acquisition }, null, changeQuickRedirect, true, 13426, new Class[] { InfoCollectionShowActivity.class, InformationAcquisition.class }, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[] { activity, acquisition }, null, changeQuickRedirect, true, 13426, new Class[] { InfoCollectionShowActivity.class, InformationAcquisition.class }, void.class);
      return;
    } 
    activity.showInformation(acquisition);
  }
  
  /**
   * Maps the relationship code to a Chinese label for parents, spouse, friend, relative or other;
   * for example 2 gives the spouse label, and any code outside 1 to 5, such as 0, gives a dash.
   */
  private String getRelationshipName(int relationship) {
    return (relationship == 1) ? "父母" : ((relationship == 2) ? "配偶" : ((relationship == 3) ? "朋友" : ((relationship == 4) ? "亲戚" : ((relationship == 5) ? "其他" : "-"))));
  }
  
  /**
   * Renders one record; every getInformationAcquisition call assumes the nested record is present
   * and throws NullPointerException if it is null.
   */
  private void showInformation(InformationAcquisition acquisition) {
    String text;
    if (PatchProxy.isSupport(new Object[] { acquisition }, this, changeQuickRedirect, false, 13420, new Class[] { InformationAcquisition.class }, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[] { acquisition }, this, changeQuickRedirect, false, 13420, new Class[] { InformationAcquisition.class }, void.class);
      return;
    } 
    // Each field shows the value or a dash when it is null or empty; bankAccount gets the card
    // number, accountBank the account name value, accountName the bank name and accountOpening the
    // bank address.
    this.bankAccount.setText(TextUtils.isEmpty(acquisition.getInformationAcquisition().getBankCardNumber()) ? "-" : acquisition.getInformationAcquisition().getBankCardNumber());
    this.accountBank.setText(TextUtils.isEmpty(acquisition.getInformationAcquisition().getBankAccountName()) ? "-" : acquisition.getInformationAcquisition().getBankAccountName());
    this.accountName.setText(TextUtils.isEmpty(acquisition.getInformationAcquisition().getBankName()) ? "-" : acquisition.getInformationAcquisition().getBankName());
    this.accountOpening.setText(TextUtils.isEmpty(acquisition.getInformationAcquisition().getBankAddress()) ? "-" : acquisition.getInformationAcquisition().getBankAddress());
    TextView textView = this.contactPerson;
    if (TextUtils.isEmpty(acquisition.getInformationAcquisition().getEmergencyName())) {
      text = "-";
    } else {
      text = acquisition.getInformationAcquisition().getEmergencyName();
    } 
    textView.setText(text);
    textView = this.contactNumber;
    if (TextUtils.isEmpty(acquisition.getInformationAcquisition().getEmergencyPhone())) {
      text = "-";
    } else {
      text = acquisition.getInformationAcquisition().getEmergencyPhone();
    } 
    textView.setText(text);
    this.contactRelationship.setText(this.getRelationshipName(acquisition
          .getInformationAcquisition().getEmergencyRelationship()));
    // A missing picture object hides the whole section with GONE; otherwise the URL goes to
    // showBankcardPhoto, which shows it.
    if (acquisition.getBankCardNumberPicture() != null) {
      showBankcardPhoto(acquisition.getBankCardNumberPicture().getAttachmentUrl());
    } else {
      this.layoutBankcard.setVisibility(View.GONE);
    } 
    // Same rule for the portrait section: no picture object hides it, otherwise showPortraitPhoto
    // fills and shows it.
    if (acquisition.getPortraitPicture() != null) {
      showPortraitPhoto(acquisition.getPortraitPicture().getAttachmentUrl());
    } else {
      this.layoutPortrait.setVisibility(View.GONE);
    } 
  }
  
  private void showPortraitPhoto(String url) {
    if (PatchProxy.isSupport(new Object[] { url }, this, changeQuickRedirect, false, 13422, new Class[] { String.class }, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[] { url }, this, changeQuickRedirect, false, 13422, new Class[] { String.class }, void.class);
      return;
    } 
    ArrayList<String> arrayList = new ArrayList<>();
    arrayList.add(url);
    if (arrayList.size() == 0) {
      this.layoutPortrait.setVisibility(View.GONE);
      return;
    } 
    // Portrait counterpart of bankcardLoaded, also read by onDestroy.
    this.portraitLoaded = true;
    this.layoutPortrait.setVisibility(View.VISIBLE);
    this.portraitPhoto.setupGrid(18, arrayList);
    this.portraitPhoto.setSelectImgMaxCount(1);
    this.portraitPhoto.initPicker();
  }
  
  private void initTitleView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13417, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13417, null, void.class);
      return;
    } 
    // Back and close icons map to onBackClicked and onCloseClicked.
    this.titleView.setTitleWithIcons("信息展示", R.drawable.ic_back_blank, R.drawable.titile_navbar_close, view -> onBackClicked(view), view -> onCloseClicked(view));
  }
  
  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    if (PatchProxy.isSupport(new Object[] { bundle }, this, changeQuickRedirect, false, 13415, new Class[] { Bundle.class }, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[] { bundle }, this, changeQuickRedirect, false, 13415, new Class[] { Bundle.class }, void.class);
      return;
    } 
    // Order matters: the layout must be set before ButterKnife.bind, and bind must run before
    // initTitleView, which uses titleView; loading comes last so the callback finds every view
    // bound.
    super.onCreate(bundle);
    setContentView(R.layout.activity_info_collection_show);
    ButterKnife.bind(this);
    initTitleView();
    loadInformation();
  }
  
  @Override
  protected void onDestroy() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13423, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13423, null, void.class);
      return;
    } 
    // Unregisters the photo receiver only on grids that showPhoto set up, and does it before super.onDestroy.
    if (this.bankcardLoaded)
      this.bankcardPhoto.unregisterPhotoReceiver(); 
    if (this.portraitLoaded)
      this.portraitPhoto.unregisterPhotoReceiver(); 
    super.onDestroy();
  }
  
  @Override
  protected void onRestart() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13416, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13416, null, void.class);
      return;
    } 
    super.onRestart();
    // Reloading on restart makes changes saved in the edit screen show up when the user comes
    // back.
    loadInformation();
  }
  
  @OnClick(R.id.btn_modify_info)
  public void onViewClicked(View view) {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 13419, new Class[] { View.class }, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 13419, new Class[] { View.class }, void.class);
      return;
    } 
    // Only the modify button is acted on; it opens the edit screen with page selector 2 and the
    // currently stored record.
    if (view.getId() == R.id.btn_modify_info)
      startActivity((new Intent(this, InfoCollectionEditActivity.class))
          .putExtra("SelectPage", 2)
          .putExtra("InformationAcquisition", this.informationAcquisition)); 
  }
}
