/*
 * Shows a bottom sheet of file actions for one or more selected project files and reports the
 * tapped action to a FileActionListener. The constructor stores the selection, reads the edit,
 * move and delete permissions, and computes hasDefault and hasApproval before setupViews runs.
 * This order matters because setupViews picks the rows to show from those values and the list
 * size. Each setXxxVisible method turns a 0/1 flag into VISIBLE or GONE, and the edit, delete and
 * move setters also require the matching permission. Every click forwards to the listener, then
 * dismisses the dialog, and the view bindings are released when the window detaches.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.List;

public class OpenFileDialog extends Dialog implements View.OnClickListener {
    /**
     * Robust fills this static slot when a patch for the class is loaded; every method first asks
     * PatchProxy whether a patched version should run instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title_pdf)
    TextView tvTitlePdf;
    @BindView(R.id.file_icon_edit)
    LinearLayout fileIconEdit;
    @BindView(R.id.file_icon_del)
    LinearLayout fileIconDel;
    @BindView(R.id.file_icon_move)
    LinearLayout fileIconMove;
    @BindView(R.id.file_icon_rename)
    LinearLayout fileIconRename;
    @BindView(R.id.file_icon_info)
    LinearLayout fileIconInfo;
    @BindView(R.id.file_icon_msg)
    LinearLayout fileIconMsg;
    @BindView(R.id.file_icon_attachment)
    LinearLayout fileIconAttachment;
    @BindView(R.id.file_icon_more)
    LinearLayout fileIconMore;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.file_download)
    LinearLayout fileDownload;
    /**
     * Returned by ButterKnife.bind in setupViews and used once in onDetachedFromWindow to clear
     * the view fields.
     */
    private Unbinder unbinder;
    private FileActionListener listener;
    /**
     * Attachment is decided by the caller, while edit, delete and move below come from permission
     * checks read once in the constructor and not refreshed while the dialog lives.
     */
    private boolean canAttach;
    private boolean canEdit;
    private boolean canDelete;
    private boolean canMove;
    /**
     * setupViews reads only the size, the first element's name and the first element's type;
     * hasDefault and hasApproval scan the entries.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> files;
    private boolean hasDefault;
    /**
     * True when any selected file has an approve status in the set tested by isApprovalPending; it
     * hides the modifying actions.
     */
    private boolean hasApproval;

    /**
     * Permissions and the two derived flags must be set before setupViews, since the visibility
     * setters read canEdit, canMove and canDelete and the branches read hasDefault and
     * hasApproval.
     */
    public OpenFileDialog(Context context, FileActionListener fileActionListener, boolean canAttach, List<NewProjectFileBean.FileApproveStatusBean> files) {
        super(context, R.style.sheet_dialog);
        this.listener = fileActionListener;
        this.canAttach = canAttach;
        this.files = files;
        canEdit = PermissionManager.checkPermission("project.file.edit");
        canMove = PermissionManager.checkPermission("project.file.move");
        canDelete = PermissionManager.checkPermission("project.file.delete");
        hasDefault = checkDefault(this.files);
        hasApproval  = isApprovalPending();
        setupViews();
    }

    // A type-1 entry before any default entry means "no default"
    private boolean checkDefault(List<NewProjectFileBean.FileApproveStatusBean> list) {
        // When a Robust patch supports this method, PatchProxy runs it and its result replaces the
        // loop below.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 1648, new Class[]{List.class},boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 1648, new Class[]{List.class},boolean.class);
        }
        // Scans in list order and stops at the first entry that decides, e.g. [type 3 marked
        // default, type 1] gives true, [type 1, type 3 marked default] gives false, and an empty
        // list or one with neither gives false.
        for ( NewProjectFileBean.FileApproveStatusBean bean : list )
        {
            if ( bean.getFileType() == 1 )
            {
                return false;
            }
            if ( bean.isIfDefault() )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates the layout and binds views, then widens the window and chooses which action rows
     * are visible for the current selection.
     */
    private void setupViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1637, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 1637, null, void.class);
            return;
        }
        // Binding has to follow setContentView, because the generated binding looks the views up
        // under the window's decor view.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_openflie, null));
        unbinder = ButterKnife.bind(this);
        // The attributes object is changed in place: width becomes the display width in pixels and
        // gravity pins the sheet to the bottom of the screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
        attributes.gravity = Gravity.BOTTOM;
        if (files != null && files.size() > 0) {
            // One file shows its own name; several show a count, e.g. three files give 选中(3).
            tvTitlePdf.setText(files.size() == 1 ? files.get(0).getFileName() : "选中(" + files.size() + ")");
        }
        // An empty selection closes the dialog at once; no row visibility is set, though the click
        // listeners below are still attached.
        if (files == null || files.size() == 0) {
            dismiss();
        } else if ( files.size() == 1 && hasDefault ) {
            setEditVisible(0);
            setDeleteVisible(0);
            setMoveVisible(0);
            setRenameVisible(0);
            setInfoVisible(0);
            setAttachmentVisible(canAttach ? 1 : 0);
            setDownloadVisible(1);
            setMsgVisible(1);
            setMoreVisible(1);
        } else if (hasDefault) {
            setEditVisible(0);
            setDeleteVisible(0);
            setMoveVisible(0);
            setRenameVisible(0);
            setInfoVisible(0);
            setAttachmentVisible(0);
            setDownloadVisible(0);
            setMsgVisible(0);
            setMoreVisible(0);
        } else if ( files.size() == 1) {
            int fileType = files.get(0).getFileType();

            setEditVisible(( fileType == 12 &&  !hasApproval )? 1:0);
            setDeleteVisible(!hasApproval? 1:0);
            setMoveVisible(!hasApproval? 1:0);

            setRenameVisible(!hasApproval ? 1:0);
            setInfoVisible( fileType != 1 ? 1:0);
            setAttachmentVisible(0);
            setDownloadVisible( fileType != 1 ? 1:0);
            setMsgVisible( fileType != 1 ? 1:0);
            setMoreVisible( fileType != 1 ? 1:0);

        } else {
            // Several non-default files: only delete and move are offered, and only when no file
            // is awaiting approval.
            int fileType = files.get(0).getFileType();
            setEditVisible(0);
            setDeleteVisible(!hasApproval? 1:0);
            setMoveVisible(!hasApproval ? 1:0);
            setRenameVisible(0);
            setInfoVisible(0);
            setAttachmentVisible(0);
            setDownloadVisible(0);
            setMsgVisible(0);
            setMoreVisible(0);
        }

        // Every row, including exit, routes to onClick; rows set to GONE cannot be tapped.
        tvExit.setOnClickListener(this);
        fileIconEdit.setOnClickListener(this);
        fileIconDel.setOnClickListener(this);
        fileIconMove.setOnClickListener(this);
        fileIconRename.setOnClickListener(this);
        fileIconInfo.setOnClickListener(this);
        fileIconMsg.setOnClickListener(this);
        fileIconAttachment.setOnClickListener(this);
        fileIconMore.setOnClickListener(this);
        fileDownload.setOnClickListener(this);
    }

    /**
     * Returns true as soon as any file's approve status is 1, 2, 4, 5, 6 or 7; other values such
     * as 3, or an empty list, give false.
     */
    public boolean isApprovalPending()
    {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1638, null, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1638, null, boolean.class);
        }

        for ( int i = 0; i< files.size(); i++ )
        {
            //处于不可编辑状态
            if ( files.get(i).getFileApprove() == 1 || files.get(i).getFileApprove() == 2 || files.get(i).getFileApprove() == 4 || files.get(i).getFileApprove() == 5|| files.get(i).getFileApprove() == 6|| files.get(i).getFileApprove() == 7 )
            {
                return  true;
            }

        }
      return false;
    }

    /**
     * Attachment has no permission gate of its own; the caller decides through canAttach.
     */
    public void setAttachmentVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1644, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1644, new Class[]{int.class}, void.class);
            return;
        }
        fileIconAttachment.setVisibility(visible != 0  ? View.VISIBLE : View.GONE);
    }

    public void setDeleteVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1640, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1640, new Class[]{int.class}, void.class);
            return;
        }
        // Shown only when requested and the user holds the delete permission, so visible=1 without
        // the permission still gives GONE.
        fileIconDel.setVisibility(visible != 0 && canDelete  ? View.VISIBLE : View.GONE);
    }

    public void setInfoVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1643, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1643, new Class[]{int.class}, void.class);
            return;
        }
        fileIconInfo.setVisibility(visible != 0  ? View.VISIBLE : View.GONE);
    }

    public void setMoreVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1647, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1647, new Class[]{int.class}, void.class);
            return;
        }
        fileIconMore.setVisibility(visible != 0  ? View.VISIBLE : View.GONE);
    }

    public void setDownloadVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1645, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1645, new Class[]{int.class}, void.class);
            return;
        }
        fileDownload.setVisibility(visible != 0  ? View.VISIBLE : View.GONE);
    }

    public void setMoveVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1641, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1641, new Class[]{int.class}, void.class);
            return;
        }
        // Requires both the flag and the move permission.
        fileIconMove.setVisibility(visible != 0 && canMove ? View.VISIBLE : View.GONE);
    }

    public void setMsgVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1646, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1646, new Class[]{int.class}, void.class);
            return;
        }
        fileIconMsg.setVisibility(visible != 0  ? View.VISIBLE : View.GONE);
    }

    public void setRenameVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1642, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1642, new Class[]{int.class}, void.class);
            return;
        }
        // Rename has no permission check of its own, unlike edit, delete and move.
        fileIconRename.setVisibility(visible != 0  ? View.VISIBLE : View.GONE);
    }

    public void setEditVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 1639, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 1639, new Class[]{int.class}, void.class);
            return;
        }
        // Requires both the flag and the edit permission.
        fileIconEdit.setVisibility(visible != 0 && canEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1650, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1650, new Class[]{View.class}, void.class);
            return;
        }
        // The exit row has no case, so it reaches dismiss without calling the listener; each
        // action case calls the listener only when one was supplied.
        switch (v.getId()) {
            case R.id.file_download:
                if ( listener!= null )
                {
                    listener.onDownload();
                }
                break;
            case R.id.file_icon_edit:
                if ( listener!= null )
                {
                    listener.onEdit();
                }
                break;
            case R.id.file_icon_del:
                if ( listener!= null )
                {
                    listener.onDelete();
                }
                break;
            case R.id.file_icon_move:
                if ( listener!= null )
                {
                    listener.onMove();
                }
                break;
            case R.id.file_icon_rename:
                if ( listener!= null )
                {
                    listener.onRename();
                }
                break;
            case R.id.file_icon_info:
                if ( listener!= null )
                {
                    listener.onInfo();
                }
                break;
            case R.id.file_icon_msg:
                if ( listener!= null )
                {
                    listener.onMessage();
                }
                break;
            case R.id.file_icon_attachment:
                if ( listener!= null )
                {
                    listener.onAttachment();
                }
                break;
            case R.id.file_icon_more:
                if ( listener!= null )
                {
                    listener.onMore();
                }
                break;
        }
        // Runs after the listener returns on every click, so the sheet always closes after a
        // single action.
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1649, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 1649, null, void.class);
            return;
        }
        // Clears the Butter Knife fields; the binding allows unbind only once and throws
        // IllegalStateException on a second call.
        unbinder.unbind();
        super.onDetachedFromWindow();
    }

    /**
     * One callback per action row; which ones are reachable depends on the visibility chosen in
     * setupViews, and none takes arguments, so the listener must already know the selection.
     */
    public interface FileActionListener {
        void onEdit();

        void onDelete();

        void onMove();

        void onRename();

        void onInfo();

        void onMessage();

        void onAttachment();

        void onMore();

        void onDownload();
    }
}
