/*
 * Lets the user review and pick up to eight attachment images. It starts from a list of file paths
 * passed in under the "serializable_data" extra and returns the grid's current selection under the
 * same key. onCreate binds the views, reads the incoming list, builds a title bar with a cancel
 * icon and a save text, then configures the image grid. Activity results are forwarded to the
 * grid. Save returns RESULT_OK with the paths; cancel only finishes, which leaves the caller with
 * RESULT_CANCELED and no data.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class AddAnnexActivity extends BaseFragmentActivity implements SelectImgGridView.OnSelectionChangedListener {
    /**
     * Paths received from the launching intent and handed to the grid in initSelectImgGrid. On
     * save they are replaced by the grid's selection before being returned.
     */
    private List<String> filePaths;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.selectImgGridView)
    SelectImgGridView mSelectImgGridView;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A patched body, if present, replaces the whole of onCreate, including the super call.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9450, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9450, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_annex);
        // Must follow setContentView so the bound views exist, since every later step uses
        // titleView or mSelectImgGridView.
        ButterKnife.bind(this);
        // Unchecked cast. It yields null when the extra is absent and throws only if the extra is
        // not a List at all. Element types are not checked here.
        filePaths = (List<String>) getIntent().getSerializableExtra("serializable_data");
        titleView.setTitleRightColor(ContextCompat.getColor(this, R.color.green_202));
        titleView.setRightTextSize(15);
        // The left gray icon cancels and the right "保存" text saves; each lambda just forwards the
        // clicked view.
        titleView.setTitleWithLeftIconAndRightText("附件"
                , R.drawable.icon_delete_gray3
                , "保存"
                , view -> onCancelClick(view)
                , view -> onSaveClick(view));
        initSelectImgGrid();
    }

    private void onSaveClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9455, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9455, new Class[]{View.class}, Void.TYPE);
            return;
        }
        filePaths = mSelectImgGridView.getSelectFilePath();
        Intent intent = new Intent();
        // The cast requires the grid to return a Serializable list implementation, otherwise it
        // throws here before any result is set.
        intent.putExtra("serializable_data", (Serializable) filePaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9456, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9456, new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    private void initSelectImgGrid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9451, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9451, null, Void.TYPE);
            return;
        }
        // The limit and initial paths are applied before the listener is registered and before
        // initPicker is called.
        mSelectImgGridView.setSelectImgMaxCount(8);//最大选择图片数
        mSelectImgGridView.setupGridLimit(17, filePaths, true);
        mSelectImgGridView.setListener(this);
        mSelectImgGridView.initPicker();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9452, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9452, null, Void.TYPE);
            return;
        }
        mSelectImgGridView.unregisterPhotoReceiver();
        super.onDestroy();
    }

    @Override
    public void onSelectionChanged(List<File> selectFile) {
        if (PatchProxy.isSupport(new Object[]{selectFile}, this, changeQuickRedirect, false, 9454, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectFile}, this, changeQuickRedirect, false, 9454, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // An empty selection hides the grid entirely; any non-empty selection shows it again.
        if (selectFile.size() > 0) {
            mSelectImgGridView.setVisibility(View.VISIBLE);
        } else {
            mSelectImgGridView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9453, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9453, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of requestCode or resultCode, so the grid has to
        // filter out results it did not request.
        mSelectImgGridView.onActivityResult(requestCode, resultCode, data);
    }
}
