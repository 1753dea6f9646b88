/*
 * Builds a screen where the user picks up to three contract photos and submits them for one
 * project. onCreate binds the views, creates an ImagePickerHelper that reports picked images back
 * through onImagesSelected, and reads the "type" and "projectId" extras. The photo list always
 * starts with an add tile at index 0, and image entries are appended after it. refreshVisibility
 * switches between a single add-photo button and the horizontal list as the entry count changes.
 * The title bar's right button collects the image paths as files and posts them to one of two URLs
 * chosen by type; on success it opens MyBargainAgainUploadActivity and finishes.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Intent;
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
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.ImagePickerHelper;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同照片上传页面
 */
public class MyBargainEditActivity extends BaseFragmentActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        ImagePickerHelper.ImageSelectListener, TitleViewFormSearch.TitleClickListener {
    /**
     * The Robust hot-patch runtime fills this field when a patch for this class is loaded. Every
     * method first passes it to PatchProxy.isSupport, and when that returns true the patched code
     * runs through PatchProxy.accessDispatch and the original body is skipped by the early return.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mWithImgTitleView)
    TitleViewFormSearch mWithImgTitleView;
    @BindView(R.id.addPhoto)
    ImageView addPhoto;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 新增
     */
    public static final int TYPE_ADD = 1;
    /**
     * 图片
     */
    public static final int TYPE_IMAGE = 2;

    /**
     * TYPE_ADD selects the upload URL and any other value selects the append URL; it is set once
     * from the intent in readIntentExtras and read in uploadFiles.
     */
    private int type;
    /**
     * Sent as the "projectId" form field and passed on to the next screen; it is 0 when the intent
     * carries no such extra.
     */
    private int projectId;
    /**
     * Its data list holds one TYPE_ADD tile at index 0 followed by TYPE_IMAGE entries, so its size
     * is always the photo count plus one.
     */
    private GmSelectImgAdapter imgAdapter;

    /**
     * Created in onCreate with this activity as its listener; it must live until onDestroy so that
     * the receiver it registered can be removed.
     */
    private ImagePickerHelper imageSelector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15590, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15590, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views by id and
        // fails if they are absent.
        setContentView(R.layout.activity_my_bargain_edit);
        ButterKnife.bind(this);
        imageSelector = ImagePickerHelper.newInstance(getLocalClassName(), this);
        // Paired with unregisterPhotoReceiver in onDestroy; without that call the receiver would
        // still hold this activity after it is destroyed.
        imageSelector.registerPhotoReceiver(this);
        // Left icon goes back through clickLeft and the right "提交" (submit) action calls
        // clickRight2; clickRight1 is unused.
        mWithImgTitleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.ic_blank_check,
                "合同详情", "提交", this);
        // Runs last because it builds the list, which needs recyclerView and addPhoto already
        // bound.
        readIntentExtras();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15592, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15592, null, void.class);
            return;
        }
        // Unregistered before super.onDestroy so the receiver is removed while the activity is
        // still valid.
        imageSelector.unregisterPhotoReceiver(this);
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 15591, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 15591, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the helper after the superclass handles it; the helper sorts
        // out which request codes belong to it.
        imageSelector.handleActivityResult(requestCode, resultCode, data);
    }

    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15593, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15593, null, void.class);
            return;
        }
        Intent extras = getIntent();
        // A missing extra falls back to TYPE_ADD, so the screen uploads as new contracts unless
        // the caller asks otherwise.
        type = extras.getIntExtra("type", TYPE_ADD);
        projectId = extras.getIntExtra("projectId", 0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15594, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15594, null, void.class);
            return;
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the photos scroll sideways in one
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        List<GmSelectImgBean> data = new ArrayList<>();
        // The add tile with a null path sits at index 0; onItemClick depends on this position, and
        // getImageFiles skips it by type.
        data.add(new GmSelectImgBean(MyBargainEditActivity.TYPE_ADD, null));
        imgAdapter = new GmSelectImgAdapter(data);
        imgAdapter.setOnItemClickListener(this);
        imgAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(imgAdapter);
        // With only the add tile present, this shows the add-photo button and hides the empty
        // list.
        refreshVisibility();
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 15595, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 15595, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class);
            return;
        }
        if (adapter instanceof GmSelectImgAdapter) {
            // Only a tap on the add tile at position 0 opens the picker; taps on photos do nothing
            // here.
            if (position == 0) {
                // The count includes the add tile, so below 4 means fewer than three photos. For
                // example, 2 entries (tile plus one photo) give a limit of 4 - 2 = 2 more images.
                if (adapter.getItemCount() < 4) {
                    imageSelector.showChooseDialog(this, 4 - adapter.getItemCount());
                } else {
                    showSuccessToast("最多能添加3张图片");
                }

            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 15596, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 15596, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class);
            return;
        }
        // Any child click in a row removes that whole row; the adapter decides which child views
        // report clicks.
        adapter.remove(position);
        refreshVisibility();
    }

    private void refreshVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15597, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15597, null, void.class);
            return;
        }
        // The count includes the add tile, so 1 means no photos: the add-photo button shows and
        // the list is hidden. At 2 or more the list shows instead, with its own add tile.
        int count = imgAdapter.getData().size();
        addPhoto.setVisibility(count > TYPE_ADD ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(count <= TYPE_ADD ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.addPhoto})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15598, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15598, new Class[]{View.class}, void.class);
            return;
        }
        switch (view.getId()) {
            case R.id.addPhoto:
                // The button is shown only when the list holds just the add tile, so this usually
                // asks for up to 4 - 1 = 3 images.
                imageSelector.showChooseDialog(this, 4 - imgAdapter.getItemCount());
                break;
            default:
                break;
        }
    }

    @Override
    public void clickLeft(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15600, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15600, new Class[]{View.class}, void.class);
            return;
        }
        // Back simply closes the screen; any picked photos are dropped without being uploaded.
        finish();
    }

    @Override
    public void clickRight1(View view) {
    }

    @Override
    public void clickRight2(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15601, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15601, new Class[]{View.class}, void.class);
            return;
        }
        List<File> files = getImageFiles();
        // The add tile never yields a file, so an empty list means no photos were picked; a prompt
        // is shown and nothing is sent.
        if (files.size() == 0) {
            showSuccessToast("请上传合同照片后提交");
            return;
        }
        uploadFiles(files);
    }

    @Override
    public void onImagesSelected(List<String> imagePaths, boolean isOriginal) {
        if (PatchProxy.isSupport(new Object[]{imagePaths, new Boolean(isOriginal)}, this, changeQuickRedirect, false, 15599, new Class[]{List.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{imagePaths, new Boolean(isOriginal)}, this, changeQuickRedirect, false, 15599, new Class[]{List.class, boolean.class}, void.class);
            return;
        }
        List<GmSelectImgBean> data = new ArrayList<>();
        for (String path : imagePaths) {
            // New entries are appended after the existing ones, so the add tile stays at index 0.
            data.add(new GmSelectImgBean(MyBargainEditActivity.TYPE_IMAGE, path));
        }
        imgAdapter.addData(data);
        refreshVisibility();
    }

    private List<File> getImageFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15602, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15602, null, List.class);
        }
        List<File> files = new ArrayList<>();
        for (GmSelectImgBean bean : imgAdapter.getData()) {
            // Filtering by TYPE_IMAGE leaves out the add tile, whose path is null.
            if (bean.getItemType() == MyBargainEditActivity.TYPE_IMAGE) {
                files.add(new File(bean.getImgPath()));
            }
        }
        return files;
    }

    private void uploadFiles(List<File> fileList) {
        if (PatchProxy.isSupport(new Object[]{fileList}, this, changeQuickRedirect, false, 15603, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileList}, this, changeQuickRedirect, false, 15603, new Class[]{List.class}, void.class);
            return;
        }

        String uploadUrl;
        // TYPE_ADD posts to the upload URL for new contracts; any other type posts to the update
        // URL, which appends to existing ones.
        if (type == TYPE_ADD) {
            //新增
            uploadUrl = ApiUrls.userEnterUploadContractsUrl;
        } else {
            //追加
            uploadUrl = ApiUrls.userEnterUpdateContractsUrl;
        }

        // Sends one multipart POST with projectId as a form field and every file under the same
        // "multipartFiles" key; the result is handled in the callback below.
        OkGo.<BaseResultModel>post(uploadUrl).params("projectId", projectId)
                .addFileParams("multipartFiles", fileList)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void onDataReceived(BaseResultModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 15606, new Class[]{Object.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 15606, new Class[]{Object.class}, void.class);
                            return;
                        } else {
                            handleUploadSuccess(result);
                        }
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15605, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15605, new Class[]{String.class, String.class}, void.class);
                            return;
                        }
                        // The error text is shown as it was received; the picked photos stay in
                        // place, so the user can submit again.
                        MyBargainEditActivity.this.showPromptToast(errorMsg);
                    }

                    public void handleUploadSuccess(BaseResultModel baseResultModel) {
                        if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 15604, new Class[]{BaseResultModel.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 15604, new Class[]{BaseResultModel.class}, void.class);
                            return;
                        }
                        MyBargainEditActivity.this.showInfoToast("上传成功");
                        // Any receiver registered for this action string learns that the contracts
                        // changed.
                        MyBargainEditActivity.this.sendBroadcast(new Intent("myBargainListActivity.bc.action"));
                        {
                            // The same projectId is passed to MyBargainAgainUploadActivity, and
                            // this screen finishes so back does not return to the submitted form.
                            Intent intent = new Intent(MyBargainEditActivity.this, MyBargainAgainUploadActivity.class);
                            intent.putExtra("projectId", projectId);
                            MyBargainEditActivity.this.startActivity(intent);
                            MyBargainEditActivity.this.finish();
                        }
                    }
                });

    }
}
