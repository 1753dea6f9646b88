/*
 * Carries an attachment id and a user id on top of the shared BaseResultModel result.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddPersonnelBean extends BaseResultModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private int attachmentId;
    private int userId;

    public int getAttachmentid() {
        return attachmentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setAttachmentid(int attachmentid) {
        this.attachmentId = attachmentid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // PatchProxy may substitute a patched toString for method index 1924; otherwise the built
        // string includes userId only, so attachmentId never appears in it.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1924, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1924, null, String.class);
        } else {
            return "AddPersonnelBean{" +
                    "userId=" + userId +
                    '}';
        }

    }
}
