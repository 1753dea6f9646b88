/*
 * Builds and submits one safety-check or quality-check record for a project, chosen by the "type"
 * extra (0 safety, anything else quality). The user fills in content text, one of three result
 * boxes, a label from a server-loaded list, picked people, a date and up to 8 photos. Photos come
 * from the album as a broadcast matched by photoRequestTag, or from the camera via
 * onActivityResult, and both paths append to photoPaths, which drives ImageGridAdapter. Saving
 * runs submit, then submitWithPhotos, then uploadSecurityCheck or uploadQualityCheck, and a
 * successful post ends the screen with RESULT_OK. Each method first asks Robust's PatchProxy
 * whether a patch replaces it and returns early when one does.
 */
package com.valsario.jianyitong.ui.index.document;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ProjectTypeAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.dialog.InputDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.ProjectQualityTypeListBean;
import com.valsario.jianyitong.model.ProjectSecurityType;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddSafeCheckActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher, SelectionCallback, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Consulted by every PatchProxy guard in this class and its inner classes; when it holds a
     * patch for the called method, that patch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private View loadErrorView;
    /**
     * Read once from the "projectId" extra with a default of 0; every request URL and each person
     * picker is built from it, so it must be set before any network call.
     */
    private long projectId;

    private EditText contentEdit;
    private TextView inputCountView;

    private CheckBox resultOneBox, resultTwoBox, resultThreeBox;
    private EditText resultEdit;

    //检查人员、通知人员、记录人员
    private View checkPersonRow, notifyPersonRow, checkDateRow, sponsorRow;
    private TextView checkPersonView, notifyPersonView, recordPersonView, checkedDateView;
    private TextView checkSponsorView;

    private GridView photoGrid;

    private GridView labelGrid;

    private InputDialog addLabelDialog;

    private CustomWithTitleDialog deleteDialog;

    /**
     * Computed once when the class loads, from the clock truncated to int, and shared by every
     * instance; it goes to the album screen as "request_tag" so that photoReceiver accepts only
     * the result broadcasts meant for this screen.
     */
    private static final int photoRequestTag = (int)System.currentTimeMillis();
    private ImageGridAdapter imageAdapter;
    private ProjectTypeAdapter labelAdapter;

    private TextView addLabelView;


    private int checkType;//0:安全检查 1：质量检查
    private String titleText;

    private DatePickerDialog2 datePickerDialog;

    private SelectPhotoDialog uploadDialog;//上传照片选择对话框

    private Uri photoUri;

    /**
     * Each list is null until its picker returns; check and sponsor pickers are single-select, so
     * only element 0 is ever sent, while every notify person is sent.
     */
    private List<CustomSeclectPersonBean.Person> checkPersons, notifyPersons, sponsorPersons;


    /**
     * Serves both as the permission request code and as the camera activity request code, and
     * createFileUri and createFileProviderUri only build a Uri when handed this value.
     */
    private final int cameraRequestCode = 12345;

    private int resultType = 0;//结果类型，0为未选择

    private List<String> photoPaths = new ArrayList<>();//照片路径



    /**
     * Last safety label list from the server; onItemClick and onItemLongClick index into it by
     * grid position, so it must be loaded before a label is tapped.
     */
    private ProjectSecurityType securityTypeList;

    /**
     * Quality counterpart of securityTypeList, filled by loadQualityTypes and indexed by grid
     * position in the same way.
     */
    private ProjectQualityTypeListBean qualityTypeList;

    private BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(PatchProxy.isSupport(new Object[]{context,intent},this, changeQuickRedirect,false,8325,new Class[]{Context.class,Intent.class},Void.TYPE)){
                PatchProxy.accessDispatchVoid(new Object[]{context,intent},this, changeQuickRedirect,false,8325,new Class[]{Context.class,Intent.class},Void.TYPE);
                return;
            }
            // Album results for other screens carry a different tag, or 0 when none was sent, and
            // are ignored.
            int requestTag = intent.getIntExtra("request_tag",0);
            if(requestTag == photoRequestTag){
                List<String> path = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                // Merges instead of replacing, so re-picking a photo doesn't duplicate it: with
                // [a, b] held and [b, c] received the list becomes [a, b, c].
                for(String s : path){
                    if(!photoPaths.contains(s)){
                        photoPaths.add(s);
                    }
                }
                // The grid is refreshed only for a matching tag, since only then can photoPaths
                // have changed.
                imageAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this, changeQuickRedirect,false,8296,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this, changeQuickRedirect,false,8296,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.doc_add_safe_check_activity);
        titleView = findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);
        contentEdit =  findViewById(R.id.editCheckContent);
        inputCountView = findViewById(R.id.txtInputLimit);

        resultOneBox = findViewById(R.id.checkBox1);
        resultTwoBox = findViewById(R.id.checkBox2);
        resultThreeBox = findViewById(R.id.checkBox3);

        resultEdit = findViewById(R.id.editCheckResult);

        checkPersonRow = findViewById(R.id.checkPerson);
        notifyPersonRow = findViewById(R.id.notifyPerson);
        checkDateRow = findViewById(R.id.checkDate);
        sponsorRow = findViewById(R.id.checkSponsorPerson);

        checkPersonView = findViewById(R.id.txtCheckPerson);
        notifyPersonView = findViewById(R.id.txtNotifyPerson);
        recordPersonView = findViewById(R.id.txtRecordPerson);
        checkedDateView = findViewById(R.id.txtCheckedDate);
        checkSponsorView = findViewById(R.id.txtCheckSponsorPerson);

        photoGrid = findViewById(R.id.gridView);
        labelGrid = findViewById(R.id.label_gridView);
        addLabelView = findViewById(R.id.addLabel);

        checkPersonRow.setOnClickListener(this);
        notifyPersonRow.setOnClickListener(this);
        checkDateRow.setOnClickListener(this);
        sponsorRow.setOnClickListener(this);
        addLabelView.setOnClickListener(this);

        resultOneBox.setOnCheckedChangeListener(this);
        resultTwoBox.setOnCheckedChangeListener(this);
        resultThreeBox.setOnCheckedChangeListener(this);

        contentEdit.addTextChangedListener(this);

        // checkType picks the title text, the label endpoints, the upload endpoint and the label
        // list that grid taps index into.
        checkType = getIntent().getIntExtra("type",0);
        if(checkType == 0){
            titleText = "添加安全检查";
        }else{
            titleText = "添加质量检查";
        }
        titleView.setTitleWithLeftIconAndRightText(titleText, R.drawable.ic_back,
                "保存",this,this);
        projectId = getIntent().getLongExtra("projectId",0);
        showCurrentUserName();

        // The album screen reports its picks through this broadcast action rather than an activity
        // result, so the receiver has to be registered before the album can be opened.
        IntentFilter filter = new IntentFilter();

        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action; the matching
        // unregister is in onDestroy.
        ContextCompat.registerReceiver(this,photoReceiver,filter,ContextCompat.RECEIVER_NOT_EXPORTED);

        imageAdapter = new ImageGridAdapter();
        photoGrid.setAdapter(imageAdapter);

        // The adapter is told checkType so it knows which label list to expect from
        // setSecurityTypes or setQualityTypes.
        labelAdapter = new ProjectTypeAdapter(this,checkType);
        labelGrid.setAdapter(labelAdapter);
        labelGrid.setOnItemClickListener(this);
        labelGrid.setOnItemLongClickListener(this);
        // Argument 0 marks the first load, which gives the callback loadErrorView; reloads after
        // adding or deleting a label pass 1.
        if(checkType == 0){
            loadSecurityTypes(0);
        }else{
            loadQualityTypes(0);
        }
    }

    @Override
    protected void onDestroy() {
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,8322,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this, changeQuickRedirect,false,8322,null,Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate; leaving it out would leak the receiver past the
        // activity.
        unregisterReceiver(photoReceiver);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri",photoUri);
    }

    @Override
    public void onClick(View view) {
        if(PatchProxy.isSupport(new Object[]{view},this, changeQuickRedirect,false,8298,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{view},this, changeQuickRedirect,false,8298,new Class[]{View.class},Void.TYPE);
            return;
        }
        // One handler serves the rows, the add-label text and the title bar, whose left and right
        // views were given this listener in onCreate.
        switch (view.getId()){
            case R.id.checkPerson:
                Intent personIntent = new Intent(this,CustomSeclectPersonActivity.class);
                personIntent.putExtra("titleName","选择检查人");
                personIntent.putExtra("projectId",projectId);
                // The current selection, possibly null, is passed so the picker can show what is
                // already chosen; the result comes back under the same "selectedPerson" key.
                personIntent.putExtra("selectedPerson",(Serializable)checkPersons);
                personIntent.putExtra("isMultiple",false);
                personIntent.putExtra("type",2);
                // Request code 1 is the checker, 2 the notify people and 3 the sponsor;
                // onActivityResult routes on these numbers, so they must stay in step.
                startActivityForResult(personIntent,1);
                break;
            case R.id.checkSponsorPerson:
                Intent sponsorIntent = new Intent(this,CustomSeclectPersonActivity.class);
                sponsorIntent.putExtra("titleName","选择发起检查人");
                sponsorIntent.putExtra("projectId",projectId);
                sponsorIntent.putExtra("selectedPerson",(Serializable)sponsorPersons);
                sponsorIntent.putExtra("isMultiple",false);
                sponsorIntent.putExtra("type",2);
                startActivityForResult(sponsorIntent,3);
                break;
            case R.id.notifyPerson:
                Intent notifyIntent = new Intent(this,CustomSeclectPersonActivity.class);
                notifyIntent.putExtra("titleName","选择通知人");
                notifyIntent.putExtra("projectId",projectId);
                notifyIntent.putExtra("selectedPerson",(Serializable)notifyPersons);
                notifyIntent.putExtra("isMultiple",true);
                notifyIntent.putExtra("type",2);
                startActivityForResult(notifyIntent,2);
                break;
            case R.id.checkDate:
                showDatePicker();
                break;
            case R.id.addLabel:
                // A new dialog is built on every tap; the entered name is posted to the label
                // endpoint that matches checkType.
                addLabelDialog = new InputDialog(this,"输入标签名称","取消","添加","我添加的",new ValueCallback(){
                    @Override
                    public void onValue(String value) {
                        if(PatchProxy.isSupport(new Object[]{value},this, changeQuickRedirect,false,8332,new Class[]{String.class},Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{value},this, changeQuickRedirect,false,8332,new Class[]{String.class},Void.TYPE);
                            return;
                        }
                        // The keyboard is hidden before the request so that it doesn't stay open
                        // over the refreshed label grid.
                        hideSoftInput();
                        if(checkType == 0){
                            addSecurityType(value);
                        }else{
                            addQualityType(value);
                        }
                    }
                });
                addLabelDialog.show();
                break;
            // The right title view is the save text set in onCreate, and the left one is the back
            // icon.
            case R.id.right_view:
                submit();
                break;
            case R.id.left_view:
                finish();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and shows a toast for the first missing item only; the
     * content and result text fields may be empty.
     */
    private void submit(){
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,8299,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this, changeQuickRedirect,false,8299,null,Void.TYPE);
            return;
        }
        String content = contentEdit.getText().toString().trim();
        String result = resultEdit.getText().toString().trim();
        // The date comes from the label that the date picker writes, so an empty label means no
        // date was chosen.
        String date = checkedDateView.getText().toString();

        // selectedTypeId stays -1 until a label is tapped in the grid.
        if(selectedTypeId == -1){
            showCenterToast("请选择检查内容");
            return;
        }

        // resultType is 0 when no box is checked, including after the user unchecks the box that
        // was checked.
        if(resultType == 0){
            showCenterToast("请选择检查结果");
            return;
        }

        // Both person checks are needed because the upload reads get(0) from each list without
        // checking it.
        if(sponsorPersons == null || sponsorPersons.size() == 0){
            showCenterToast("请选择检查发起人");
            return;
        }

        if(checkPersons == null || checkPersons.size() == 0){
            showCenterToast("请选择检查人");
            return;
        }

        if(date.equals("")){
            showCenterToast("请选择检查日期");
            return;
        }

        // Only result 3 (the third box) requires at least one photo; for results 1 and 2 photos
        // are optional.
        if(resultType == 3 && (photoPaths == null || photoPaths.size() == 0)){
            showCenterToast("请上传结果附件");
            return;
        }

        submitWithPhotos(content,result,date);

    }

    /**
     * With photos, each path goes through the Luban chain and the upload starts once one File has
     * come back for every path; with none, the upload runs at once with a null file list.
     */
    private void submitWithPhotos(final String content, final String result, final String date) {
        if(PatchProxy.isSupport(new Object[]{content,result,date},this, changeQuickRedirect,false,8308,new Class[]{String.class,String.class,String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{content,result,date},this, changeQuickRedirect,false,8308,new Class[]{String.class,String.class,String.class},Void.TYPE);
            return;
        }
        // photoPaths is never null in this class, so the size test is what picks the branch.
        if(photoPaths != null && photoPaths.size() > 0){
            final List<File> files = new ArrayList<>();
            // The chain gets this activity, the value 500, the path list and the callback, and launch()
            // is called last.
            Luban.with(this).ignoreBy(500).load(photoPaths)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            if(PatchProxy.isSupport(new Object[]{file},this, changeQuickRedirect,false,8328,new Class[]{File.class},Void.TYPE)){
                                PatchProxy.accessDispatchVoid(new Object[]{file},this, changeQuickRedirect,false,8328,new Class[]{File.class},Void.TYPE);
                                return;
                            }
                            // files is shared by every callback call and collects one File per
                            // call.
                            files.add(file);
                            // The upload fires when the count reaches photoPaths.size(): with 3
                            // paths it runs on the third call, and it runs only if the count lands
                            // on that size exactly.
                            if(files.size() == photoPaths.size()){
                                if(checkType == 0){
                                    uploadSecurityCheck(content,result,date,files);
                                }else{
                                    uploadQualityCheck(content,result,date,files);
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showCenterToast("图片压缩失败");
                        }
                    }).launch();
        }else{
            // Without photos both upload methods receive null as the file list.
            if(checkType == 0){
                uploadSecurityCheck(content,result,date,null);
            }else{
                uploadQualityCheck(content,result,date,null);
            }
        }
    }

    /**
     * Posts a safety check: the scalar fields come from the form, the notify people go through a
     * separate HttpParams, and success shows a toast, sets RESULT_OK and closes the screen.
     */
    private void uploadSecurityCheck(final String content, final String result, final String date, List<File> files) {
        if(PatchProxy.isSupport(new Object[]{content,result,date,files},this, changeQuickRedirect,false,8306,new Class[]{String.class,String.class,String.class,List.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{content,result,date,files},this, changeQuickRedirect,false,8306,new Class[]{String.class,String.class,String.class,List.class},Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();

        // OkGo's put with false appends rather than replaces, so each notify person adds another
        // "sendMsgByUserId" value under the same key.
        if(notifyPersons != null && notifyPersons.size() > 0){
            for(CustomSeclectPersonBean.Person person : notifyPersons){
                params.put("sendMsgByUserId",person.getUserId(),false);
            }
        }
        // submit has already rejected -1, so this test always passes on the normal save path.
        if(selectedTypeId != -1){
            params.put("securityTypeId",selectedTypeId);
        }

        // Besides the form values this sends a fixed securityStatus of 2 and the sponsor as
        // organizeUserId; only element 0 of checkPersons and sponsorPersons is sent.
        PostRequest request = OkGo.<String>post(ApiUrls.getSaveSecurityCheckUrl(String.valueOf(projectId)))
                .tag(this)
                .params(params)
                .params("projectId",projectId)
                .params("securityStatus",2)
                .params("securityContent",content)
                .params("securityResultType",resultType)
                .params("securityResultContent",result)
                .params("securityUserId",checkPersons.get(0).getUserId())
                .params("securityDate",date)
                .params("organizeUserId",sponsorPersons.get(0).getUserId())
                .addFileParams("relativePicFiles",files);
        // tag(this) on the request ties it to this activity in OkGo, so requests can be matched to
        // the screen by that tag.
        request.execute(new CustomStringCallBack<String>(this,true) {
            @Override
            public void showError(String error, String ex) {
                if(PatchProxy.isSupport(new Object[]{error,ex},this, changeQuickRedirect,false,8352,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{error,ex},this, changeQuickRedirect,false,8352,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                showCenterToast(error);
            }

            @Override
            public void onDataReceived(String result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8351,new Class[]{String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8351,new Class[]{String.class},Void.TYPE);
                    return;
                }

                showCenterToast("添加成功");
                // RESULT_OK tells the calling screen that a record was added.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Quality twin of uploadSecurityCheck, with quality-prefixed field names, "multipartFiles" for
     * the photos and no status field; notify people are appended under "sendMsgUserId".
     */
    private void uploadQualityCheck(String content, String result, String date, List<File> files) {
        if(PatchProxy.isSupport(new Object[]{content,result,date,files},this, changeQuickRedirect,false,8307,new Class[]{String.class,String.class,String.class,List.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{content,result,date,files},this, changeQuickRedirect,false,8307,new Class[]{String.class,String.class,String.class,List.class},Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();

        if(notifyPersons != null && notifyPersons.size() > 0){
            for(CustomSeclectPersonBean.Person person : notifyPersons){
                // Here too false appends, giving one "sendMsgUserId" value per notify person.
                params.put("sendMsgUserId",person.getUserId(),false);
            }
        }
        if(selectedTypeId != -1){
            params.put("qualityTypeId",selectedTypeId);
        }

        PostRequest request = OkGo.<String>post(ApiUrls.getSaveProjectQualityUrl(String.valueOf(projectId)))
                .tag(this)
                .params(params)
                .params("projectId",projectId)
                .params("qualityContent",content)
                .params("qualityResultType",resultType)
                .params("qualityResultContent",result)
                .params("qualityUserId",checkPersons.get(0).getUserId())
                .params("qualityDate",date)
                .addFileParams("multipartFiles",files)
                .params("organizeUserId",sponsorPersons.get(0).getUserId());
        request.execute(new CustomStringCallBack<String>(this,true) {
            @Override
            public void showError(String error, String ex) {
                if(PatchProxy.isSupport(new Object[]{error,ex},this, changeQuickRedirect,false,8327,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{error,ex},this, changeQuickRedirect,false,8327,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                showCenterToast(error);
            }

            @Override
            public void onDataReceived(String result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8326,new Class[]{String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8326,new Class[]{String.class},Void.TYPE);
                    return;
                }
                showCenterToast("添加成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Shows the date picker limited to dates from 1980-01-01 up to today, opening on the chosen
     * date or on today; the picker writes its result into checkedDateView.
     */
    private void showDatePicker() {
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,8309,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this, changeQuickRedirect,false,8309,null,Void.TYPE);
            return;
        }
        // Formatted as yyyy-MM-dd, the same form the picker bounds use.
        String todayStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The dialog is created only once, so its upper bound stays at the day the picker was
        // first opened.
        if(datePickerDialog == null){
            datePickerDialog = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    if(PatchProxy.isSupport(new Object[]{date},this, changeQuickRedirect,false,8329,new Class[]{String.class},Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[]{date},this, changeQuickRedirect,false,8329,new Class[]{String.class},Void.TYPE);
                        return;
                    }
                    checkedDateView.setText(date);
                }
            },"1980-01-01",todayStr);
            // Only the date is picked; the time part is hidden.
            datePickerDialog.showSpecificTime(false);
        }

        // Opens on the date already chosen, or on today when the label is still empty.
        String s = todayStr;
        if(checkedDateView.getText().length() != 0){
            s = checkedDateView.getText().toString();
        }
        datePickerDialog.show(s);
    }



    /**
     * Callback from SelectPhotoDialog: position 0 opens the album and 1 starts the camera; any
     * other position does nothing.
     */
    @Override
    public void onSelected(int position) {
        if(PatchProxy.isSupport(new Object[]{position},this, changeQuickRedirect,false,8313,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{position},this, changeQuickRedirect,false,8313,new Class[]{int.class},Void.TYPE);
            return;
        }
        if(position == 0){
            Intent intent = new Intent(AddSafeCheckActivity.this, PhotoAblumActivity.class);
            // The album may add only the free slots: with 3 photos held the maximum sent is 8 - 3
            // = 5.
            intent.putExtra("mMaxSize",8 - photoPaths.size());
            intent.putExtra("request_tag",photoRequestTag);
            startActivity(intent);
        }else if(position == 1){
            requestCameraPermission();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Counts the trimmed content and caps it at 1000 characters, updating the "n/1000" counter
     * label.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(PatchProxy.isSupport(new Object[]{s},this, changeQuickRedirect,false,8311,new Class[]{Editable.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{s},this, changeQuickRedirect,false,8311,new Class[]{Editable.class},Void.TYPE);
            return;
        }
        // The length is taken after trim, so leading and trailing spaces don't count toward the
        // limit.
        String temp = contentEdit.getText().toString().trim();
        int limit = 1000;
        if(temp.length() > limit){
            // The listener is removed while the text is replaced, because setText would otherwise
            // call this method again.
            contentEdit.removeTextChangedListener(this);
            temp = temp.substring(0,limit);
            contentEdit.setText(temp);
            // Puts the cursor at the end of the cut text: 1005 characters are cut to 1000, the
            // cursor goes to 1000 and the label reads "1000/1000".
            contentEdit.setSelection(limit);
            contentEdit.addTextChangedListener(this);
        }
        // Once the text has been cut, temp.length() is 1000, so the counter never shows more than
        // the limit.
        inputCountView.setText(temp.length() + "/" + limit);
    }

    //添加图片时用的Adapter
    private class ImageGridAdapter extends BaseAdapter {

        /**
         * With fewer than 8 photos an extra "add" tile follows them: 3 photos give 4 cells,
         * positions 0-2 images and 3 the add tile; at 8 there is no add tile.
         */
        @Override
        public int getCount() {
            if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,8353,null,Integer.TYPE)){
                return (int) PatchProxy.accessDispatch(new Object[]{},this, changeQuickRedirect,false,8353,null,Integer.TYPE);
            }
            if(photoPaths.size() < 8){
                return photoPaths.size() + 1;
            }else{
                return photoPaths.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if(PatchProxy.isSupport(new Object[]{position},this, changeQuickRedirect,false,8354,new Class[]{int.class},Object.class)){
                return PatchProxy.accessDispatch(new Object[]{position},this, changeQuickRedirect,false,8354,new Class[]{int.class},Object.class);
            }
            // Items are addressed by position; getView reads photoPaths directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Type 0 is a photo cell and type 1 is the add tile, which matches getCount's layout of
         * photos first and the add tile last.
         */
        @Override
        public int getItemViewType(int position) {
            if(PatchProxy.isSupport(new Object[]{position},this, changeQuickRedirect,false,8355,new Class[]{int.class},Integer.TYPE)){
                return (int) PatchProxy.accessDispatch(new Object[]{position},this, changeQuickRedirect,false,8355,new Class[]{int.class},Integer.TYPE);
            }
            // With no photos the single cell is the add tile.
            if(photoPaths.size() == 0){
                return 1;
            }
            if(photoPaths.size() < 8){
                if(position < photoPaths.size()){
                    return 0;
                }else{
                    return 1;
                }
            }else{
                // At exactly 8 photos every cell is a photo cell.
                if(photoPaths.size() == 8){
                    return 0;
                }else{
                    return 1;
                }
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if(PatchProxy.isSupport(new Object[]{position,convertView,parent},this, changeQuickRedirect,false,8356,new Class[]{int.class,View.class,ViewGroup.class},View.class)){
                return (View) PatchProxy.accessDispatch(new Object[]{position,convertView,parent},this, changeQuickRedirect,false,8356,new Class[]{int.class,View.class,ViewGroup.class},View.class);
            }
            View view;
            // Cells are square, a quarter of the grid's measured width less 5dp: a 1000px grid at
            // 3x density gives 250 - 15 = 235px.
            int width = photoGrid.getMeasuredWidth()/4 - DensityUtils2.dpToPx(AddSafeCheckActivity.this,5.0F);
            if(getItemViewType(position) == 0){
                // A new view is inflated on every call and convertView is not reused, so each cell
                // gets listeners bound to its own position.
                view = getLayoutInflater().inflate(R.layout.safe_check_image_item,null);
                view.setLayoutParams(new AbsListView.LayoutParams(width,width));

                ImageView imageView = view.findViewById(R.id.imageView);
                View controlView = view.findViewById(R.id.imageDelete);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(PatchProxy.isSupport(new Object[]{v},this, changeQuickRedirect,false,8357,new Class[]{View.class},Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{v},this, changeQuickRedirect,false,8357,new Class[]{View.class},Void.TYPE);
                            return;
                        }
                        //跳转到大图预览页面
                        Intent intent = new Intent(AddSafeCheckActivity.this,PhotoActivity.class);
                        intent.putExtra("list",(Serializable)photoPaths);
                        // The tapped index is sent with the full path list so the preview screen
                        // opens on this photo.
                        intent.putExtra("id",position);
                        startActivity(intent);
                    }
                });

                controlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(PatchProxy.isSupport(new Object[]{v},this, changeQuickRedirect,false,8358,new Class[]{View.class},Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{v},this, changeQuickRedirect,false,8358,new Class[]{View.class},Void.TYPE);
                            return;
                        }
                        // Removes by the position captured when the cell was bound;
                        // notifyDataSetChanged then rebuilds every cell, so the positions stay in
                        // step with the list.
                        photoPaths.remove(position);
                        imageAdapter.notifyDataSetChanged();

                    }
                });

                // The same default picture is used while the image loads and when it fails.
                GlideImageLoader.loadWithPlaceholderAndError(AddSafeCheckActivity.this, imageView, photoPaths.get(position), R.drawable.ic_upload_pic_default, R.drawable.ic_upload_pic_default);
            }else{
                // The add tile has no image of its own; a tap on it opens the photo source dialog.
                view = getLayoutInflater().inflate(R.layout.add_upload_pic_drawable_layout2,null);
                view.setLayoutParams(new AbsListView.LayoutParams(width,width));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(PatchProxy.isSupport(new Object[]{v},this, changeQuickRedirect,false,8359,new Class[]{View.class},Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{v},this, changeQuickRedirect,false,8359,new Class[]{View.class},Void.TYPE);
                            return;
                        }
                        // The dialog is built once and reused; this activity is its
                        // SelectionCallback, so the choice arrives in onSelected.
                        if (uploadDialog == null) {
                            uploadDialog = new SelectPhotoDialog(AddSafeCheckActivity.this,  AddSafeCheckActivity.this);
                            uploadDialog.setCanceledOnTouchOutside(true);
                        }
                        uploadDialog.show();
                    }
                });

            }


            return view;
        }
    }

    /**
     * Routes picker and camera results by request code; results other than RESULT_OK are ignored,
     * leaving earlier selections in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.isSupport(new Object[]{requestCode,resultCode,data},this, changeQuickRedirect,false,8312,new Class[]{int.class,int.class,Intent.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{requestCode,resultCode,data},this, changeQuickRedirect,false,8312,new Class[]{int.class,int.class,Intent.class},Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            //处理选择检查人回调
            checkPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            // The checker picker is single-select, so only the first name is shown.
            checkPersonView.setText(checkPersons.get(0).getUserName());
        }else if(resultCode == Activity.RESULT_OK && requestCode == 2){
            //处理选择通知人回调
            notifyPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            StringBuilder stringBuilder = new StringBuilder();

            // At most the first four names are shown, each followed by a comma unless it is the
            // last entry of the list; with two people the text is "A,B".
            for(int i = 0; i < notifyPersons.size(); i++){
                if(i < 4){
                    stringBuilder.append(notifyPersons.get(i).getUserName());
                    if(i < notifyPersons.size() - 1){
                        stringBuilder.append(",");
                    }
                }
            }
            notifyPersonView.setText(stringBuilder.toString());

        }else if(resultCode == Activity.RESULT_OK && requestCode == cameraRequestCode){
            //处理拍照后的回调
            onPhotoCaptured();
        }else if(resultCode == Activity.RESULT_OK && requestCode == 3){
            //处理选择发起检查人回调
            sponsorPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            // As with the checker, only the first sponsor's name is shown.
            checkSponsorView.setText(sponsorPersons.get(0).getUserName());
        }
    }

    /**
     * Makes the three result boxes act like radio buttons that can also be unchecked, and keeps
     * resultType at 1, 2 or 3 for the checked box or 0 for none.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(PatchProxy.isSupport(new Object[]{buttonView,isChecked},this, changeQuickRedirect,false,8310,new Class[]{CompoundButton.class,boolean.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{buttonView,isChecked},this, changeQuickRedirect,false,8310,new Class[]{CompoundButton.class,boolean.class},Void.TYPE);
            return;
        }
        // Listeners are removed first so that the setChecked(false) calls below don't call this
        // method again and reset resultType.
        resultOneBox.setOnCheckedChangeListener(null);
        resultTwoBox.setOnCheckedChangeListener(null);
        resultThreeBox.setOnCheckedChangeListener(null);
        // Unchecking any box clears every highlight and sets resultType to 0, since after this
        // step no box is checked.
        if(!isChecked){
            resultOneBox.setTextColor(getResources().getColor(R.color.black_2));
            resultTwoBox.setTextColor(getResources().getColor(R.color.black_2));
            resultThreeBox.setTextColor(getResources().getColor(R.color.black_2));
            resultType = 0;
        }else{
            switch (buttonView.getId()){
                case R.id.checkBox1:
                    resultOneBox.setTextColor(getResources().getColor(R.color.green_9));
                    resultTwoBox.setTextColor(getResources().getColor(R.color.black_2));
                    resultThreeBox.setTextColor(getResources().getColor(R.color.black_2));
                    // Checking box 1 unchecks boxes 2 and 3 and sets resultType to 1; the other
                    // cases work the same way for their own box.
                    resultTwoBox.setChecked(false);
                    resultThreeBox.setChecked(false);
                    resultType = 1;

                    break;
                case R.id.checkBox2:
                    resultOneBox.setTextColor(getResources().getColor(R.color.black_2));
                    resultTwoBox.setTextColor(getResources().getColor(R.color.green_9));
                    resultThreeBox.setTextColor(getResources().getColor(R.color.black_2));
                    resultOneBox.setChecked(false);
                    resultThreeBox.setChecked(false);
                    resultType = 2;

                    break;
                case R.id.checkBox3:
                    resultOneBox.setTextColor(getResources().getColor(R.color.black_2));
                    resultTwoBox.setTextColor(getResources().getColor(R.color.black_2));
                    resultThreeBox.setTextColor(getResources().getColor(R.color.green_9));
                    resultOneBox.setChecked(false);
                    resultTwoBox.setChecked(false);
                    resultType = 3;
                    break;
            }
        }

        // Listeners go back on only after all of the changes above are made.
        resultOneBox.setOnCheckedChangeListener(this);
        resultTwoBox.setOnCheckedChangeListener(this);
        resultThreeBox.setOnCheckedChangeListener(this);
    }

    /**
     * The record person is always the logged-in user from ShareData and is never picked on this
     * screen.
     */
    private void showCurrentUserName(){
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,8297,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this, changeQuickRedirect,false,8297,null,Void.TYPE);
            return;
        }
        String name = ShareData.getUser().getUserName();
        recordPersonView.setText(name);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(PatchProxy.isSupport(new Object[]{requestCode,permissions,grantResults},this, changeQuickRedirect,false,8315,new Class[]{int.class,String[].class,int[].class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{requestCode,permissions,grantResults},this, changeQuickRedirect,false,8315,new Class[]{int.class,String[].class,int[].class},Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled here; the first grant result, the CAMERA entry,
        // decides whether the camera opens.
        if(requestCode == cameraRequestCode){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                openCamera();
            }else{
                showCenterToast("权限被禁用");
            }
        }
    }

    //检查相机权限
    public void requestCameraPermission(){
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,8314,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this, changeQuickRedirect,false,8314,null,Void.TYPE);
            return;
        }
        // The camera opens at once only when both the CAMERA and READ_EXTERNAL_STORAGE permissions
        // are already granted; otherwise both are requested and onRequestPermissionsResult
        // continues the flow.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            openCamera();
        }else{
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE},cameraRequestCode);
        }
    }

    //打开相机拍照
    private void openCamera(){
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,8316,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this, changeQuickRedirect,false,8316,null,Void.TYPE);
            return;
        }
        // The photo file is written to shared storage, so the camera isn't started when that
        // storage is unavailable.
        if(!FileUtil.isExternalStorageMounted(this)){
            showCenterToast("存储空间不可用");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below API 24 a plain file Uri is passed to the camera; from 24 a FileProvider content
        // Uri is used instead.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N){
            photoUri = createFileUri(cameraRequestCode);
        }else{
            photoUri = createFileProviderUri(cameraRequestCode);
        }
        // photoUri is kept in a field because onPhotoCaptured reads it to rebuild the file path
        // after the camera returns.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
        startActivityForResult(intent,cameraRequestCode);
    }


    //通过FileProvider生成文件的Uri
    public Uri createFileProviderUri(int requestCode){
        if(PatchProxy.isSupport(new Object[]{requestCode},this, changeQuickRedirect,false,8319,new Class[]{int.class},Uri.class)){
            return (Uri) PatchProxy.accessDispatch(new Object[]{requestCode},this, changeQuickRedirect,false,8319,new Class[]{int.class},Uri.class);
        }
        // Returns a content Uri for a new file in the public Pictures directory, or null when that
        // directory can't be created or the request code is not cameraRequestCode.
        File file = null;
        // The Pictures directory is created when missing; a failed mkdirs gives null, and the
        // camera intent then gets no output Uri.
        File storageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if(!storageFile.exists()){
            boolean flag = storageFile.mkdirs();
            if(!flag){
                return null;
            }
        }

        // Names the file IMG_ plus a yyyyMMdd_HHmmss stamp plus .jpg, so two photos taken in the
        // same second get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = dateFormat.format(new Date());

        if(requestCode == cameraRequestCode){
            file = new File(storageFile.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            // The authority is the package name plus ".fileprovider", and it must match the
            // provider declared for this app.
            return FileProvider.getUriForFile(this,getPackageName() + ".fileprovider",file);
        }
        return null;
    }



    //生成文件的Uri
    public Uri createFileUri(int requestCode){
        if(PatchProxy.isSupport(new Object[]{requestCode},this, changeQuickRedirect,false,8318,new Class[]{int.class},Uri.class)){
            return (Uri) PatchProxy.accessDispatch(new Object[]{requestCode},this, changeQuickRedirect,false,8318,new Class[]{int.class},Uri.class);
        }
        // File-Uri version used below API 24: same directory, same naming and same null cases as
        // createFileProviderUri.
        Uri uri = null;
        File storageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if(!storageFile.exists()){
            boolean flag = storageFile.mkdirs();
            if(!flag){
                return null;
            }
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = dateFormat.format(new Date());

        if(requestCode == cameraRequestCode){
            uri = Uri.fromFile(new File(storageFile.getPath() + File.separator + "IMG_" + timeStamp + ".jpg"));
        }
        return uri;
    }

    /**
     * Called on a successful camera result; it turns photoUri back into a file path and appends it
     * to the grid, without the duplicate check that the album path uses.
     */
    public void onPhotoCaptured(){
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,8317,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this, changeQuickRedirect,false,8317,null,Void.TYPE);
            return;
        }
        String path;
        // Below API 24 photoUri is a file Uri, so its path is the file path itself.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N){
            path = photoUri.getPath();
        }else{
            // A content Uri has no direct file path, so the path is rebuilt from the Pictures
            // directory and the Uri's last segment, the IMG_ file name.
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + photoUri.getLastPathSegment();
        }

        photoPaths.add(path);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a new safety label name; on success the list is reloaded with loadType 1, so a failed
     * reload toasts without showing loadErrorView.
     */
    public void addSecurityType(String name){
        if(PatchProxy.isSupport(new Object[]{name},this, changeQuickRedirect,false,8301,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{name},this, changeQuickRedirect,false,8301,new Class[]{String.class},Void.TYPE);
            return;
        }
        PostRequest request = OkGo.<String>post(ApiUrls.getAddProjectSecurityTypeUrl(projectId))
                .tag(this)
                .params("securityTypeName",name);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String error, String ex) {
                if(PatchProxy.isSupport(new Object[]{error,ex},this, changeQuickRedirect,false,8337,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{error,ex},this, changeQuickRedirect,false,8337,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                showCenterToast(error);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8338,new Class[]{Object.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8338,new Class[]{Object.class},Void.TYPE);
                    return;
                }
                onSuccess(result);
            }

            public void onSuccess(BaseResultModel result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8336,new Class[]{BaseResultModel.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8336,new Class[]{BaseResultModel.class},Void.TYPE);
                    return;
                }
                // The reload replaces securityTypeList and the adapter data, so grid positions now
                // refer to the new list.
                loadSecurityTypes(1);
                showCenterToast("添加成功!");
            }
        });
    }

    /**
     * Quality twin of addSecurityType; success reloads the quality labels with loadType 1.
     */
    public void addQualityType(String name){
        if(PatchProxy.isSupport(new Object[]{name},this, changeQuickRedirect,false,8304,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{name},this, changeQuickRedirect,false,8304,new Class[]{String.class},Void.TYPE);
            return;
        }
        PostRequest request = OkGo.<String>post(ApiUrls.getAddProjectQualityTypeUrl(projectId))
                .tag(this)
                .params("qualityTypeName",name);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String error, String ex) {
                if(PatchProxy.isSupport(new Object[]{error,ex},this, changeQuickRedirect,false,8346,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{error,ex},this, changeQuickRedirect,false,8346,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                showCenterToast(error);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8347,new Class[]{Object.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8347,new Class[]{Object.class},Void.TYPE);
                    return;
                }
                onSuccess(result);
            }

            public void onSuccess(BaseResultModel result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8345,new Class[]{BaseResultModel.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8345,new Class[]{BaseResultModel.class},Void.TYPE);
                    return;
                }
                loadQualityTypes(1);
                showCenterToast("添加成功!");
            }
        });
    }

    /**
     * Deletes a safety label by id; it is only called from the long-press dialog after the
     * system-label check, and success reloads the list.
     */
    public void deleteSecurityType(int id){
        if(PatchProxy.isSupport(new Object[]{id},this, changeQuickRedirect,false,8302,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{id},this, changeQuickRedirect,false,8302,new Class[]{int.class},Void.TYPE);
            return;
        }
        PostRequest request = OkGo.<String>post(ApiUrls.getDeleteProjectSecurityTypeUrl(projectId))
                .tag(this)
                .params("securityTypeId",id);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String error, String ex) {
                if(PatchProxy.isSupport(new Object[]{error,ex},this, changeQuickRedirect,false,8340,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{error,ex},this, changeQuickRedirect,false,8340,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                showCenterToast(error);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8341,new Class[]{Object.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8341,new Class[]{Object.class},Void.TYPE);
                    return;
                }
                onSuccess(result);
            }

            public void onSuccess(BaseResultModel result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8339,new Class[]{BaseResultModel.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8339,new Class[]{BaseResultModel.class},Void.TYPE);
                    return;
                }
                loadSecurityTypes(1);
                showCenterToast("删除成功");
            }
        });
    }

    /**
     * Quality twin of deleteSecurityType, reached the same way and reloading the quality labels on
     * success.
     */
    public void deleteQualityType(int id){
        if(PatchProxy.isSupport(new Object[]{id},this, changeQuickRedirect,false,8305,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{id},this, changeQuickRedirect,false,8305,new Class[]{int.class},Void.TYPE);
            return;
        }
        PostRequest request = OkGo.<String>post(ApiUrls.getDeleteProjectQualityTypeUrl(projectId))
                .tag(this)
                .params("qualityTypeId",id);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String error, String ex) {
                if(PatchProxy.isSupport(new Object[]{error,ex},this, changeQuickRedirect,false,8349,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{error,ex},this, changeQuickRedirect,false,8349,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                showCenterToast(error);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8350,new Class[]{Object.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8350,new Class[]{Object.class},Void.TYPE);
                    return;
                }
                onSuccess(result);
            }

            public void onSuccess(BaseResultModel result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8348,new Class[]{BaseResultModel.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8348,new Class[]{BaseResultModel.class},Void.TYPE);
                    return;
                }
                loadQualityTypes(1);
                showCenterToast("删除成功!");
            }
        });
    }

    /**
     * -1 means no label is chosen; submit refuses to continue until a grid tap sets a real id.
     */
    private int selectedTypeId = -1;

    /**
     * Turns a label tap into its type id, using the position directly as an index into the loaded
     * list, so the adapter must show that list in the same order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(PatchProxy.isSupport(new Object[]{parent,view,position,id},this, changeQuickRedirect,false,8320,new Class[]{AdapterView.class,View.class,int.class,long.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{parent,view,position,id},this, changeQuickRedirect,false,8320,new Class[]{AdapterView.class,View.class,int.class,long.class},Void.TYPE);
            return;
        }
        // checkType picks which loaded list to read; that list is null until its load has
        // succeeded.
        if(checkType == 0){
            selectedTypeId = securityTypeList.getProjectSecurityType().get(position).getSecurityTypeId();
        }else{
            selectedTypeId = qualityTypeList.getProjectQualityTypeList().get(position).getQualityTypeId();
        }
        // The adapter is told the position so it can mark the chosen label.
        labelAdapter.setSelectedPosition(position);
    }

    /**
     * Long-pressing a label asks for confirmation and then deletes it, unless it is a system
     * label.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        if(PatchProxy.isSupport(new Object[]{parent,view,position,id},this, changeQuickRedirect,false,8321,new Class[]{AdapterView.class,View.class,int.class,long.class},boolean.class)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{parent,view,position,id},this, changeQuickRedirect,false,8321,new Class[]{AdapterView.class,View.class,int.class,long.class},boolean.class);
        }
        // A fresh dialog per long press, whose listener keeps the pressed position.
        deleteDialog = new CustomWithTitleDialog(this);
        deleteDialog.setTitleText("确定要删除吗");
        deleteDialog.setIconResource(R.drawable.ic_shuruzhenshixingming);
        if(checkType == 0){
            deleteDialog.setContentText(securityTypeList.getProjectSecurityType().get(position).getSecurityTypeName());
        }else{
            deleteDialog.setContentText(qualityTypeList.getProjectQualityTypeList().get(position).getQualityTypeName());
        }
        deleteDialog.setListener(new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view},this, changeQuickRedirect,false,8330,new Class[]{View.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{view},this, changeQuickRedirect,false,8330,new Class[]{View.class},Void.TYPE);
                    return;
                }
                deleteDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view},this, changeQuickRedirect,false,8331,new Class[]{View.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{view},this, changeQuickRedirect,false,8331,new Class[]{View.class},Void.TYPE);
                    return;
                }
                if(checkType == 0){
                    ProjectSecurityType.ProjectSecurityTypeBean bean = securityTypeList.getProjectSecurityType().get(position);
                    // A projectIdLimit of -1 marks a system label, which only produces a toast;
                    // any other value is a project label and may be deleted.
                    if(bean.getProjectIdLimit() != -1){
                        deleteSecurityType(bean.getSecurityTypeId());
                    }else{
                        showCenterToast("系统标签无法删除!");
                    }
                }else{
                    ProjectQualityTypeListBean.ProjectQualityTypeBean bean = qualityTypeList.getProjectQualityTypeList().get(position);
                    if(bean.getProjectIdLimit() != -1){
                        deleteQualityType(bean.getQualityTypeId());
                    }else{
                        showCenterToast("系统标签无法删除!");
                    }
                }
            }
        });
        deleteDialog.show();
        // Returning true consumes the long press, so the same gesture does not also select the
        // label through onItemClick.
        return true;
    }

    /**
     * Fetches this project's safety labels, stores them in securityTypeList and hands their list
     * to the label adapter.
     */
    public void loadSecurityTypes(final int loadType){
        if(PatchProxy.isSupport(new Object[]{loadType},this, changeQuickRedirect,false,8300,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{loadType},this, changeQuickRedirect,false,8300,new Class[]{int.class},Void.TYPE);
            return;
        }
        PostRequest request = OkGo.<String>post(ApiUrls.getSelectSecurityTypeUrl(projectId))
                .tag(this);
        // The second argument is loadErrorView for the first load (loadType 0) and false for
        // reloads, so only the first load hands the callback the error view.
        request.execute(new CustomJsonCallBack<ProjectSecurityType>(this,loadType == 0 ? loadErrorView : false) {
            @Override
            public void showError(String error, String ex) {
                if(PatchProxy.isSupport(new Object[]{error,ex},this, changeQuickRedirect,false,8334,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{error,ex},this, changeQuickRedirect,false,8334,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                showCenterToast(error);
            }

            @Override
            public void onDataReceived(ProjectSecurityType result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8335,new Class[]{Object.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8335,new Class[]{Object.class},Void.TYPE);
                    return;
                }
                onSuccess(result);
            }

            public void onSuccess(ProjectSecurityType result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8333,new Class[]{ProjectSecurityType.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8333,new Class[]{ProjectSecurityType.class},Void.TYPE);
                    return;
                }
                // The stored list is replaced before the adapter is updated, so taps always index
                // the list that the grid is showing.
                securityTypeList = result;
                labelAdapter.setSecurityTypes(securityTypeList.getProjectSecurityType());
            }
        });
    }

    /**
     * Quality twin of loadSecurityTypes; the result must be a ProjectQualityTypeListBean and
     * replaces qualityTypeList.
     */
    public void loadQualityTypes(final int loadType){
        if(PatchProxy.isSupport(new Object[]{loadType},this, changeQuickRedirect,false,8303,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{loadType},this, changeQuickRedirect,false,8303,new Class[]{int.class},Void.TYPE);
            return;
        }

        PostRequest request = OkGo.<String>post(ApiUrls.getProjectQualityTypeUrl(projectId))
                .tag(this);
        // As with the safety labels, only loadType 0 passes loadErrorView and reloads pass false.
        request.execute(new CustomJsonCallBack<ProjectQualityTypeListBean>(this,loadType == 0 ? loadErrorView : false) {
            @Override
            public void showError(String error, String ex) {
                if(PatchProxy.isSupport(new Object[]{error,ex},this, changeQuickRedirect,false,8343,new Class[]{String.class,String.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{error,ex},this, changeQuickRedirect,false,8343,new Class[]{String.class,String.class},Void.TYPE);
                    return;
                }
                showCenterToast(error);
            }

            @Override
            public void onDataReceived(ProjectQualityTypeListBean result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8344,new Class[]{Object.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8344,new Class[]{Object.class},Void.TYPE);
                    return;
                }
                onSuccess(result);
            }

            public void onSuccess(ProjectQualityTypeListBean result) {
                if(PatchProxy.isSupport(new Object[]{result},this, changeQuickRedirect,false,8342,new Class[]{ProjectQualityTypeListBean.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{result},this, changeQuickRedirect,false,8342,new Class[]{ProjectQualityTypeListBean.class},Void.TYPE);
                    return;
                }
                // Stored first so onItemClick and onItemLongClick read the same list that
                // setQualityTypes gives the adapter.
                qualityTypeList = result;
                labelAdapter.setQualityTypes(qualityTypeList.getProjectQualityTypeList());
            }
        });
    }

}
