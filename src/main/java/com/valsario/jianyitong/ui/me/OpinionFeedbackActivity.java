/*
 * Collects a feedback text, an email address and up to twenty pictures, then sends them in one
 * multipart request. Picked image paths go into the adapter's list. An item of type 1 with an
 * empty path sits at index 0 and opens the picker when clicked, so it acts as the add tile while
 * there is room. The title bar's right text starts validation. submit then keeps only local paths,
 * compresses them with Luban and calls submitWithFiles once every file is ready. When the server
 * returns code 1, the form and the image list go back to their starting state.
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

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.UserFeedbackDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ImagePickerHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.ScrollEditText;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OpinionFeedbackActivity extends BaseFragmentActivity implements View.OnClickListener, ImagePickerHelper.ImageSelectListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.imgRecyclerView)
    RecyclerView imgRecyclerView;
    @BindView(R.id.addPhotoIcon)
    ImageView addPhotoIcon;
    @BindView(R.id.inputText)
    ScrollEditText inputText;
    @BindView(R.id.inputEmail)
    ContainsEmojiEditText inputEmail;

    private ImagePickerHelper imagePicker;
    private GmSelectImgAdapter imageAdapter;
    private LoadingDialog loadingDialog;
    private UserFeedbackDialog feedbackDialog;

    @Override
    public void onImagesSelected(List<String> paths, boolean isOriginal) {
        List<GmSelectImgBean> data = new ArrayList<>();
        for (String path : paths) {
            data.add(new GmSelectImgBean(2, path));
        }
        imageAdapter.getData().addAll(data);
        if (imageAdapter.getItemCount() > 20) {
            imageAdapter.getData().remove(0);
        }
        imageAdapter.notifyDataSetChanged();
        // New items are always appended, so the last position is the newest picture.
        imgRecyclerView.scrollToPosition(imageAdapter.getItemCount() - 1);
        updateImageViews();
    }

    /**
     * 刷新图片列表
     */
    private void updateImageViews() {
        // While fewer than 20 items are shown, puts the add tile back at index 0 unless the first
        // item already is one. If the list is empty, getItem(0) is null and no tile is added.
        if (imageAdapter.getItemCount() < 20) {
            GmSelectImgBean addPhameHolder = imageAdapter.getItem(0);
            if (addPhameHolder != null && addPhameHolder.getItemType() != 1) {
                imageAdapter.addData(0, new GmSelectImgBean(1, ""));
            }
            imageAdapter.notifyDataSetChanged();
        }
        // A count of 1 means only the add tile is left, so the horizontal list is hidden and the
        // standalone addPhotoIcon is shown instead.
        if (imageAdapter.getItemCount() == 1) {
            imgRecyclerView.setVisibility(View.GONE);
            addPhotoIcon.setVisibility(View.VISIBLE);
        } else {
            imgRecyclerView.setVisibility(View.VISIBLE);
            addPhotoIcon.setVisibility(View.GONE);
        }
    }

    private void initImageList() {
        List<GmSelectImgBean> data = new ArrayList<>();
        // The list always starts with the add tile alone, so the first updateImageViews call shows
        // addPhotoIcon.
        data.add(new GmSelectImgBean(1, ""));

        imageAdapter = new GmSelectImgAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRecyclerView.setLayoutManager(manager);
        imgRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.imgDelete) {
                // Removing a picture drops the count below 20, so the refresh puts the add tile
                // back if it was missing.
                imageAdapter.remove(position);
                OpinionFeedbackActivity.this.updateImageViews();
            }
        });
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            GmSelectImgBean item = imageAdapter.getItem(position);
            if (item.getItemType() == 1) {
                // The limit counts the tile itself. With 5 pictures plus the tile the count is 6,
                // so 21 - 6 = 15 more may be picked, keeping the total at 20.
                imagePicker.showChooseDialog(OpinionFeedbackActivity.this, 21 - imageAdapter.getItemCount());
            }
        });

        updateImageViews();
    }

    private void initImagePicker() {
        // The helper gets this activity as its selection listener. The receiver registered here is
        // unregistered again in onDestroy.
        imagePicker = ImagePickerHelper.newInstance(getLocalClassName(), this);
        imagePicker.registerPhotoReceiver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imagePicker.unregisterPhotoReceiver(this);
    }

    private void initTitleBar() {
        titleView.setTitleWithLeftIconAndRightText("用户反馈", R.drawable.ic_back_blank, "提交", this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded unfiltered to the image picker helper.
        imagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    private void initInputFocus() {
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        showSoftInput(inputText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addPhotoIcon:
                //添加照片
                imagePicker.showChooseDialog(this, 20);
                break;
            case R.id.right_view: {
                //提交
                if (StringUtil.isEmpty(inputText.getText().toString())) {
                    showSuccessToast("请输入您的问题或意见!");
                } else if (StringUtil.isEmpty(inputEmail.getText().toString())) {
                    showSuccessToast("请输入邮箱地址!");
                } else if (!StringUtil.isEmpty(inputEmail.getText().toString()) && !CommonUtils.isEmail(inputEmail.getText().toString())) {
                    showSuccessToast("请输入正确的邮箱地址!");
                } else {
                    submit();
                }
            }
            break;
            case R.id.left_view:
                // left_view is the back icon that initTitleBar wires to this listener.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opninon_feedback);
        // Views must be bound before the init calls below, because they all use bound fields. The
        // picker is created before the list, so the list's click handler always has a helper to
        // call.
        ButterKnife.bind(this);
        initTitleBar();
        initImagePicker();
        initImageList();
        bindClickListeners(this, addPhotoIcon);
    }

    public void submit() {
        // The loading dialog covers only the compression step. Both branches dismiss it before the
        // request is sent.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        List<GmSelectImgBean> data = imageAdapter.getData();
        // A Vector makes each add from the compression callbacks synchronized.
        List<File> list = new Vector<>();
        List<String> paths = new ArrayList<>();
        // Keeps only items whose path is non-empty and contains no "http", which leaves out the
        // add tile and remote images. This fromIterable run is synchronous, so paths is filled
        // before the size check below.
        Observable.fromIterable(data)
                .filter((Predicate<GmSelectImgBean>) gmSelectImgBean -> !StringUtil.isEmpty(gmSelectImgBean.getImgPath()) && !gmSelectImgBean.getImgPath().contains("http"))
                .subscribe(new SimpleObserver<GmSelectImgBean>() {
                    @Override
                    public void onNext(GmSelectImgBean gmSelectImgBean) {
                        paths.add(gmSelectImgBean.getImgPath());
                    }
                });
        if (paths.size() > 0) {
            // Images smaller than the 50 KB ignoreBy threshold are not compressed. onSuccess is
            // called once for each image.
            Luban.with(this)
                    .load(paths)
                    .ignoreBy(50)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            showPromptToast("图片压缩失败");
                        }

                        @Override
                        public void onSuccess(File file) {
                            list.add(file);
                            // Sending starts only when the number of finished files equals the
                            // number of local paths. For three paths, that happens on the third
                            // onSuccess call.
                            if (list.size() == paths.size()) {
                                //图片全部压缩完成
                                loadingDialog.dismiss();
                                //开始提交
                                OpinionFeedbackActivity.this.submitWithFiles(list);
                            }
                        }

                        @Override
                        public void onStart() {
                        }
                    }).launch();
        } else {
            // With no local images, the request is sent with an empty file list.
            loadingDialog.dismiss();
            OpinionFeedbackActivity.this.submitWithFiles(list);
        }
    }

    private void submitWithFiles(List<File> files) {
        // Posts the files under multipartFiles, plus the email and feedback text as form fields,
        // with this activity as the request tag.
        PostRequest request = OkGo.post(ApiUrls.feedbackSubmitUrl).tag(this);
        request.addFileParams("multipartFiles", files);
        request.params("email", inputEmail.getText().toString()).params("feedbackContent", inputText.getText().toString());
        request.execute(new CustomJsonCallBack<BaseResultModel>(OpinionFeedbackActivity.this) {
                            @Override
                            public void onDataReceived(BaseResultModel data) {
                                handleFeedbackResult(data);
                            }

                            public void handleFeedbackResult(BaseResultModel data) {
                                int code = data.getCode();
                                // Only code 1 resets the screen; any other code leaves the typed
                                // text and pictures as they are.
                                if (code == 1) {
                                    //显示提示
                                    feedbackDialog = new UserFeedbackDialog(OpinionFeedbackActivity.this);
                                    feedbackDialog.show();
                                    //重置所有
                                    inputText.setText("");
                                    inputEmail.setText("");
                                    imgRecyclerView.setVisibility(View.GONE);
                                    addPhotoIcon.setVisibility(View.VISIBLE);
                                    // Clears the list and puts back the single add tile, the same
                                    // state initImageList sets up.
                                    OpinionFeedbackActivity.this.imageAdapter.getData().clear();
                                    OpinionFeedbackActivity.this.imageAdapter.addData(0, new GmSelectImgBean(1, ""));
                                }
                            }

                            @Override
                            public void showError(String msg, String code) {
                                // The toast text is the msg argument.
                                showShortToast(msg);
                            }
                        }
        );
    }
}
