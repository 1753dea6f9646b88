/*
 * View holder for one row of a list of files awaiting signature. It shows the file's name, its
 * last-update date and, in edit mode, a check box. Callers must set the edit mode and the action
 * listener before bind, because bindFile reads both to decide whether to show the check box and
 * attach click handlers. In edit mode, tapping the row reports onDeleteClick and tapping the check
 * box reports onSignClick.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.WaiteCommiteFile;
import com.valsario.jianyitong.model.WaiteSignFile;
import com.valsario.jianyitong.util.FormatUtils;

public class SignFileHolder extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.txtName)
    TextView mTxtName;
    @BindView(R.id.txtTime)
    TextView mTxtTime;
    @BindView(R.id.itemView)
    LinearLayout mItemView;
    /**
     * Read on every bind; changing it affects only rows bound afterwards.
     */
    private boolean editMode;
    /**
     * May be null; in that case taps in edit mode do nothing.
     */
    private EnterpriseSignFilesAdapter.OnFileActionListener listener;

    public SignFileHolder(ViewGroup parent) {
        // Passes parent and the waite_sign_file_item layout id to BaseViewHolder.
        super(parent, R.layout.waite_sign_file_item);
    }

    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6586, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6586, new Class[]{Object.class}, Void.TYPE);
            return;
        }else {
            // The cast assumes the adapter only gives this holder WaiteSignFile items; any other
            // type fails with ClassCastException.
            bindFile((WaiteSignFile) data);
        }

    }

    public void bindFile(final WaiteSignFile file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 6585, new Class[]{WaiteSignFile.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 6585, new Class[]{WaiteSignFile.class}, Void.TYPE);
            return;
        }else {
            // Lets BaseViewHolder do its own binding before the row's fields are filled.
            super.bindData(file);
            mCheckBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            if (editMode) {
                // The check box mirrors the file's selected flag. Because views are reused, both
                // states are set explicitly.
                if (file.isSelected()) {
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(false);
                }


                // The handlers capture this file, so they are set again on every bind to point at
                // the row's current item.
                mItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6587, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6587, new Class[]{View.class}, Void.TYPE);
                            return;
                        }else {
                            if (listener != null) {
                                listener.onDeleteClick(v, (WaiteCommiteFile) file);
                            }
                        }

                    }
                });

                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6588, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6588, new Class[]{View.class}, Void.TYPE);
                            return;
                        }else {
                            if (listener != null) {
                                listener.onSignClick(v, (WaiteCommiteFile) file);
                            }
                        }

                    }
                });
            }
            mTxtName.setText(file.getFileName());
            // The last update time is a millisecond value that FormatUtils turns into a date
            // string.
            mTxtTime.setText(FormatUtils.formatMillisAsDate(file.getLastUpdateTime()));
        }

    }

    /**
     * Must be set before bind, since the click handlers read it when tapped and skip the call
     * while it is null.
     */
    public void setListener(EnterpriseSignFilesAdapter.OnFileActionListener listener) {
        this.listener = listener;
    }

    /**
     * Call this before bind so the new mode shows.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
