/*
 * Drives a screen where the user picks signatories for a material batch and submits them. start
 * reads a material list from the launching intent, builds the toolbar (back closes the activity,
 * the right button calls checkAndSubmit) and makes this presenter the click listener of the view's
 * rows. Row clicks open the person picker with request code 1 or 2. onActivityResult stores the
 * returned people in materialmanPersons or storekeeperPersons and shows the name and id on the
 * matching row. Submission checks the shown names, posts both lists as JSON with a sign flag, and
 * on success closes this screen and the details screen and sends a broadcast.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.contract.ToolbarContract;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.model.WarehouseCheckBean;
import com.valsario.jianyitong.model.WarehouseChooseModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsDetialActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseChooseSignatoryActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WarehouseChooseSignatoryPresenter2 implements ToolbarContract.ToolbarPresenter, View.OnClickListener {
    /**
     * When a patch is installed here, each method's PatchProxy guard hands the call to the patch
     * and returns before the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ToolbarContract.ToolbarView view;
    //材料员
    private List<CustomSeclectPersonBean.Person> materialmanPersons = new ArrayList<>();
    //库管员
    private List<CustomSeclectPersonBean.Person> storekeeperPersons = new ArrayList<>();
    private List<WarehouseAllListBean.Warehousinglist> materials = null;
    private WarehouseChooseSignatoryActivity activity;
    private Intent intent;
    private boolean supervisorChecked;
    //为各选项设置点击事件
    private void trueTxtClick() {
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,10060,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,10060,null,Void.TYPE);
            return;
        }
        // All five views share this presenter as listener and onClick tells them apart by view id,
        // so a view whose id matches no case there only builds the picker intent.
        view.getRightLayout().setOnClickListener(this);
        view.getBottomLayout().setOnClickListener(this);
        view.getCenterLayout().setOnClickListener(this);
        view.getLeftLayout().setOnClickListener(this);
        view.getTitleLeft().setOnClickListener(this);
    }

    public WarehouseChooseSignatoryPresenter2(ToolbarContract.ToolbarView v, Context context, Intent intent) {

        this.view = v;
        // The cast means the presenter must be built with a WarehouseChooseSignatoryActivity, or
        // construction throws ClassCastException.
        activity = (WarehouseChooseSignatoryActivity) context;
        this.intent = intent;
    }

    @Override
    public void start() {
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,10059,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,10059,null,Void.TYPE);
            return;
        }
        // Unchecked cast of the extra; a missing extra leaves materials null.
        materials = (List<WarehouseAllListBean.Warehousinglist>) intent.getSerializableExtra("AddWarehouseRecordActivity_KEY_MATERIAL");
        view.getTitleView().setTitleRightColor(activity.getResources().getColor(R.color.green_500));
        view.getTitleView().setTitleWithLeftIconAndRightText("选择签字人",R.drawable.ic_back, "提交", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,10067,new Class[]{View.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{view},this,changeQuickRedirect,false,10067,new Class[]{View.class},Void.TYPE);
                    return;
                }
                activity.finish();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,10068,new Class[]{View.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{view},this,changeQuickRedirect,false,10068,new Class[]{View.class},Void.TYPE);
                    return;
                }
                // Goes through the static checkAndSubmit, which only forwards to validateInput, so
                // nothing is posted unless a signatory name is shown.
                checkAndSubmit(WarehouseChooseSignatoryPresenter2.this);
            }
        });
        view.getTitleLeft().setVisibility(View.VISIBLE);
        // Listeners are attached only after the title is built, once per start call.
        trueTxtClick();
    }

    public static void checkAndSubmit(WarehouseChooseSignatoryPresenter2 warehouseChooseSignatoryPresenter2) {
        if(PatchProxy.isSupport(new Object[]{warehouseChooseSignatoryPresenter2},null, changeQuickRedirect,true,10066,new Class[]{WarehouseChooseSignatoryPresenter2.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{warehouseChooseSignatoryPresenter2},null,changeQuickRedirect,true,10066,new Class[]{WarehouseChooseSignatoryPresenter2.class},Void.TYPE);
            return;
        }
        warehouseChooseSignatoryPresenter2.validateInput();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode),new Integer(resultCode),data},this,changeQuickRedirect,false,10063,new Class[]{Integer.TYPE,Integer.TYPE,Intent.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode),new Integer(resultCode),data},this,changeQuickRedirect,false,10063,new Class[]{Integer.TYPE,Integer.TYPE,Intent.class},Void.TYPE);
            return;
        }
        // A result without data returns here without touching either list, so earlier selections
        // and row text stay as they were.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 comes from the Materialman row; every other code, including the 2
            // used by the Storekeeper row, is handled as a storekeeper result.
            if (requestCode == 1) {
                materialmanPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                // An empty selection clears the row text, and validateInput reads that text, so
                // clearing both rows blocks submission.
                if(materialmanPersons ==null|| materialmanPersons.size()==0){
                    materialmanPersons = new ArrayList<>();
                    view.getTitleRight().setText("");
                    return;
                }
                // The picker is opened with isMultiple false, so one person is expected; with
                // several, each pass overwrites text and tag, e.g. [A, B] leaves B's name shown
                // and B's userId as tag.
                for (int i = 0; i<materialmanPersons.size();i++) {
                    view.getTitleRight().setText(materialmanPersons.get(i).getUserName());
                    view.getTitleRight().setTag(materialmanPersons.get(i).getUserId());
                }

            } else {
                storekeeperPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                if(storekeeperPersons ==null||storekeeperPersons.size()==0){
                    storekeeperPersons = new ArrayList<>();
                    view.getSecondText().setText("");
                    return;
                }
                // Same overwrite as the loop above: the row ends with the last person's name and
                // userId.
                for (CustomSeclectPersonBean.Person person : storekeeperPersons) {
                    view.getSecondText().setText(person.getUserName());
                    view.getSecondText().setTag(person.getUserId());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,10065,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{view},this,changeQuickRedirect,false,10065,new Class[]{View.class},Void.TYPE);
            return;
        }
        // One picker intent is built for every click, before the id is checked; only the two
        // layout cases start it.
        Intent it=new Intent(activity, CustomSeclectPersonActivity.class);
        it.putExtra("titleName","选择签字人");
        it.putExtra("projectId", this.view.getItemId());
        it.putExtra("isMultiple",false);
        it.putExtra("isMe",true);
        it.putExtra("type",0);
        it.putExtra("maximum",4);
        it.putExtra("canNoSelect",true);
        switch (view.getId()) {
            case R.id.Materialman_layout:
                // The current list goes back to the picker under the same selectedPerson key that
                // onActivityResult reads, and request code 1 routes the answer to
                // materialmanPersons.
                it.putExtra("selectedPerson",(Serializable) materialmanPersons);
                activity.startActivityForResult(it,1);

                break;
            case R.id.Storekeeper_layout:
                // Request code 2 routes the answer to the storekeeper branch of onActivityResult.
                it.putExtra("selectedPerson",(Serializable) storekeeperPersons);
                activity.startActivityForResult(it,2);
                break;
            case R.id.supervisorTxt:
                if(!supervisorChecked){
                    // Flips both the check icon drawn at the start of getTitleLeft and the flag
                    // read by submit; two clicks return it to unchecked.
                    this.view.getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_been_checked),null,null,null);
                    supervisorChecked=true;
                }else{
                    this.view.getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_this_option),null,null,null);
                    supervisorChecked=false;
                }
                break;
        }
    }

    private void validateInput() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,10061,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,10061,null,Void.TYPE);
            return;
        }
      // Only the displayed row text is checked, not the lists; at least one of the two rows must
      // show a name.
      if(TextUtils.isEmpty(this.view.getTitleRight().getText().toString())&&TextUtils.isEmpty(this.view.getSecondText().getText().toString())){
          activity.showShortToast("至少选择一个人员");
          return;
      }

        submit();
    }

    private void submit(){
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,10062,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,10062,null,Void.TYPE);
            return;
        }
        // The view's item id is part of the URL, and tagging the request with this presenter lets
        // OkGo cancel it by that tag.
        PostRequest<WarehouseCheckBean> request= OkGo.<WarehouseCheckBean>post(MaterialWarehouseApi.confirmIssueUrl(String.valueOf(this.view.getItemId())))
                .tag(this);
        // The view's type name is sent as materialBatchId; the empty boolean array leaves OkGo's
        // replace flag at its default.
        request.params("materialBatchId",this.view.getTypeName());
        // A default Gson turns the list from buildSignatoryList into a JSON array string sent as
        // one form field.
        request.params("signatoryVOList",new GsonBuilder().create().toJson(buildSignatoryList()));
        // sign is always sent: 1 when the supervisor option is checked, 2 otherwise.
        if(supervisorChecked){
            request.params("sign","1");
        }else{
            request.params("sign","2");
        }

        request.execute(new CustomJsonCallBack<WarehouseCheckBean>(activity,true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if(PatchProxy.isSupport(new Object[]{msg,code},this, changeQuickRedirect,false,10070,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{msg,code},this,changeQuickRedirect,false,10070,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                activity.showShortToast(msg);
            }
            @Override
            public void onDataReceived(WarehouseCheckBean bean) {
                if(PatchProxy.isSupport(new Object[]{bean},this, changeQuickRedirect,false,10071,new Class[]{Object.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{bean},this,changeQuickRedirect,false,10071,new Class[]{Object.class},Void.TYPE);
                    return;
                }
                // onSubmitSuccess receives the bean but does not read it.
                onSubmitSuccess(bean);
            }
            public void onSubmitSuccess(WarehouseCheckBean whole) {
                if(PatchProxy.isSupport(new Object[]{whole},this, changeQuickRedirect,false,10069,new Class[]{WarehouseCheckBean.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{whole},this,changeQuickRedirect,false,10069,new Class[]{WarehouseCheckBean.class},Void.TYPE);
                    return;
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                // The static handle is checked for null before that screen is finished as well.
                Activity it= IssueMaterialsDetialActivity.instance;
                if(it!=null){
                    it.finish();
                }
                // Receivers registered for this action string are told that the submission
                // succeeded.
                activity.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.issue"));


            }
        });
    }

    private List<WarehouseChooseModel.WarehouseChooserootModel> buildSignatoryList(){
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,10064,null,List.class)){
            return (List<WarehouseChooseModel.WarehouseChooserootModel>) PatchProxy.accessDispatch(new Object[]{},this,
                    changeQuickRedirect,false,10064,null,List.class);
        }
        // Materialman people come first with positionType 5, then storekeeper people with 6; one
        // of each gives a two-element list in that order, and two empty lists give an empty list,
        // which is still sent.
        List<WarehouseChooseModel.WarehouseChooserootModel> data=new ArrayList<>();
        for(CustomSeclectPersonBean.Person person:materialmanPersons){
            WarehouseChooseModel.WarehouseChooserootModel people=new WarehouseChooseModel.WarehouseChooserootModel();
            // userId is turned into a String for approverId.
            people.setApproverId(String.valueOf(person.getUserId()));
            people.setPositionType("5");
            data.add(people);
        }
        for(CustomSeclectPersonBean.Person person:storekeeperPersons){
            WarehouseChooseModel.WarehouseChooserootModel people=new WarehouseChooseModel.WarehouseChooserootModel();
            people.setApproverId(String.valueOf(person.getUserId()));
            people.setPositionType("6");
            data.add(people);
        }
        return data;
    }
}
