/*
 * Shows one project file's description in read-only form: who wrote it, when, the text itself and
 * its attachments, all fetched by file id. onCreate reads the launch extras, sets up the title
 * bar, then posts a request whose callback fills the views and stores the parsed result in
 * instruction. Attachment taps look up entries in that stored result by position, so they rely on
 * the list order the grid was built from. Images open in a gallery and PDFs in a signing viewer.
 * When editable, the title's right text opens an editor, and a successful return from it triggers
 * a fresh fetch.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.AddRemarkAndFileAdapter2;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.FileInstructionResult;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.ShowVideoGridView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class FileParticularsExamineActivity extends BaseActivity implements View.OnClickListener, AddRemarkAndFileAdapter2.AttachmentClickListener {
    /**
     * Hook field read by every PatchProxy check in this class. Each method first asks PatchProxy
     * whether a patch handles it; if so, the dispatched call runs and the method returns without
     * executing its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private CircleImageView avatarView;
    private TextView instructionView;
    private TextView userNameView;
    private TextView timeView;
    /**
     * Holds the last successfully loaded result. It stays null until the first response arrives,
     * which is why the edit action checks it, and each reload replaces it.
     */
    private FileInstructionResult instruction;

    private ShowVideoGridView videoGridView;
    private SelectFileGridView selectFileGridView;

    /**
     * Read from the launch intent and true when the extra is absent; it decides whether the title
     * bar offers the edit action.
     */
    private boolean editable;
    private long projectId;
    private long fileId;
    /**
     * Only passed through to the editor screen. It is read under the literal key "approveId", not
     * one of the constants below.
     */
    private int approveId;
    private View loadErrorView;

    /**
     * Intent extra keys callers use to launch this screen; the project and file ids default to 0
     * when missing.
     */
    public static final String EXTRA_EDITABLE = "EDITABLE";
    public static final String EXTRA_PROJECT_ID = "PROJECTID";
    public static final String EXTRA_FILE_ID = "FILEID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3920, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3920, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and the extras must be read
        // before initEvents and loadData, which use editable and fileId.
        setContentView(R.layout.file_particulars_examine_activity);
        editable = getIntent().getBooleanExtra(EXTRA_EDITABLE, true);
        projectId = getIntent().getLongExtra(EXTRA_PROJECT_ID, 0L);
        fileId = getIntent().getLongExtra(EXTRA_FILE_ID, 0L);
        approveId=getIntent().getIntExtra("approveId",0);
        initView();
        initEvents();
        loadData();

    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3921, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3921, null, Void.TYPE);
            return;
        }
        titleView = (TitleView) findViewById(R.id.titleView);
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        userNameView = (TextView) findViewById(R.id.userName);
        timeView = (TextView) findViewById(R.id.time);
        selectFileGridView = findViewById(R.id.mSelectFileGridView);
        instructionView = (TextView) findViewById(R.id.instruction);
        loadErrorView = findViewById(R.id.loadErrorView);
        videoGridView = (ShowVideoGridView) findViewById(R.id.videoGridView);
        // The video grid is always hidden here; attachments of every kind go to the file grid
        // instead.
        videoGridView.setVisibility(View.GONE);
    }

    private void initEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3922, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3922, null, Void.TYPE);
            return;
        }
        if (editable) {
            // Passing this as both click listeners routes back and edit taps to onClick, which
            // tells them apart by view id.
            titleView.setTitleWithLeftIconAndRightText("文件描述", R.drawable.ic_back_blank, "编辑", this, this);
        } else {
            titleView.setTitleWithLeftIcon("文件描述", R.drawable.ic_back_blank, this);
        }
        // Lets a long description scroll inside its own TextView.
        instructionView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3923, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3923, null, Void.TYPE);
            return;
        }
        loadFileInstruction();
    }

    /**
     * Posts the request tagged with this activity, sending fileId both to the URL builder and as a
     * form parameter. loadErrorView goes to the callback, whose reload click comes back to
     * onReloadClick, so this method may run many times.
     */
    private void loadFileInstruction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3928, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3928, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.getProjectFileSelectUrl(fileId))
                .tag(this)
                .params("fileId", fileId))
                .execute(new CustomJsonCallBack<FileInstructionResult>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Retrying reissues the whole request after the base class has handled the
                    // click, so a failed load can be retried as often as the user likes.
                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3933, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3933, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(v);
                        loadFileInstruction();
                    }

                    // Errors only show a toast; the views keep whatever the previous successful
                    // load bound.
                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 3935, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 3935, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);
                    }

                    // Each successful response rebinds every view, so a reload after editing
                    // overwrites all of the old values.
                    @Override
                    public void onDataReceived(@Nullable FileInstructionResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3936, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3936, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        bindInstruction(result);
                    }

                    public void bindInstruction(@Nullable FileInstructionResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3934, new Class[]{FileInstructionResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3934, new Class[]{FileInstructionResult.class}, Void.TYPE);
                            return;
                        }
                        // Attachments are rebuilt from the new result first, and instruction is
                        // replaced right after. Later taps therefore index the same list the grid
                        // now shows.
                        setPicUrls(result.getPicUrls());
                        instruction = result;
                        userNameView.setText(result.getUserName());
                        // createTime is handed to the formatter as epoch milliseconds.
                        timeView.setText(FormatUtils.formatMillisAsDate(result.getCreateTime()));
                        instructionView.setText(result.getIntroduction());
                        // The default avatar is used as both placeholder and error image, so an
                        // avatar still shows when the URL is missing or fails to load.
                        GlideImageLoader.loadWithPlaceholderAndError(FileParticularsExamineActivity.this, avatarView, result.getAvatarImgUrl(),
                                R.drawable.ic_user_avatar_default, R.drawable.ic_user_avatar_default);
                    }
                });
    }

    //初始化图片信息
    private void setPicUrls(List<FileInstructionResult.Attachment> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 3929, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 3929, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list yields an empty list rather than skipping the grid, so a reload with no
        // attachments clears the old ones. Each attachment keeps its position, which onImageClick
        // relies on when it indexes instruction.getPicUrls().
        List<FileBean> fileBeans = new ArrayList<>();
        if (list != null) {
            for (FileInstructionResult.Attachment attachment : list) {
                fileBeans.add(new FileBean(attachment.getAttachmentName(), attachment.getAttachmentUrl()));
            }
        }
        showAttachments(fileBeans);
    }

    private void showAttachments(List<FileBean> attachments) {
        if (PatchProxy.isSupport(new Object[]{attachments}, this, changeQuickRedirect, false, 3930, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attachments}, this, changeQuickRedirect, false, 3930, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Each call builds a fresh config with the given files, replacing whatever list the grid
        // showed before.
        SelectFileGridView.SelectFileConfig config = new SelectFileGridView.SelectFileConfig().setMode(18).setSignable(true).setHorizontal(true).setLayoutRes(R.layout.layout_general_add_img2).setFiles(attachments);
        selectFileGridView.setConfig(config);
    }

    /**
     * Builds the gallery list from image URLs only, using case-sensitive png, jpg, jpeg, gif and
     * bmp suffixes. It then maps the tapped attachment's position to its index in that filtered
     * list. For example, with attachments [a.pdf, b.jpg, c.png] and pos 2, images is [b.jpg,
     * c.png] and the ID extra is 1. When the same URL appears twice, indexOf picks the first
     * match.
     */
    private void openImagePreview(int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 3926, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 3926, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for (FileInstructionResult.Attachment attachment : instruction.getPicUrls()) {
            if (attachment.getDisplayUrl().endsWith(".png") || attachment.getDisplayUrl().endsWith(".jpg")
                    || attachment.getDisplayUrl().endsWith(".jpeg") || attachment.getDisplayUrl().endsWith(".gif")
                    || attachment.getDisplayUrl().endsWith(".bmp")) {
                images.add(attachment.getDisplayUrl());

            }
        }
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("list", images);
        intent.putExtra("ID", images.indexOf(instruction.getPicUrls().get(pos).getDisplayUrl()));
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3924, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3924, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view and right_view are the back icon and the edit text that initEvents set on the
        // title bar.
        int id = view.getId();
        if (id == R.id.left_view) {
            finish();
        } else if (id == R.id.right_view) {
            // Edit does nothing until a load has succeeded, because the editor is handed the
            // current result.
            if (null != instruction) {
                Intent intent = new Intent(this, FileParticularsCompileActivity.class);
                intent.putExtra("fileInstruction", instruction);
                intent.putExtra("projectId", projectId);
                intent.putExtra("fileId", fileId);
                intent.putExtra("approveId",approveId);
                // onActivityResult matches request code 123 to reload after the editor reports
                // success.
                startActivityForResult(intent, 123);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3927, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3927, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits leave the shown data as it is; only RESULT_OK for request 123 triggers a
        // refetch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                loadFileInstruction();
            }
        }
    }

    /**
     * Routes a tapped attachment by the suffix of its display URL. Images go to the gallery, .pdf
     * goes to the signing viewer with scan_type 0, and anything else gets an error toast. postion
     * indexes instruction's attachment list, which is in the same order the grid was filled in.
     */
    @Override
    public void onImageClick(View view, int postion, long id) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(postion), new Long(id)}, this, changeQuickRedirect, false, 3925, new Class[]{View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(postion), new Long(id)}, this, changeQuickRedirect, false, 3925, new Class[]{View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        String url = instruction.getPicUrls().get(postion).getDisplayUrl();
        if (url.endsWith(".png") || url.endsWith(".jpg")
                || url.endsWith(".jpeg") || url.endsWith(".gif")
                || url.endsWith(".bmp")) {
            openImagePreview(postion);
        } else if (url.endsWith(".pdf")) {
            //直接跳转预览
            Intent intent = new Intent(FileParticularsExamineActivity.this, PdfSigntureActivity.class);
            // The attachment name becomes the viewer title, and the display URL is passed as
            // file_path.
            intent.putExtra("title", instruction.getPicUrls().get(postion).getAttachmentName());
            intent.putExtra("file_path", url);
            intent.putExtra("scan_type", 0);
            startActivity(intent);

        } else {
            showErrorToast("文件类型，暂无法查看！");
        }
    }

    /**
     * Left empty: this screen never removes attachments.
     */
    @Override
    public void onImageDelete(View view, int postion, long id) {

    }
}
