/*
 * Wraps a single string result, data, on top of BaseResultModel and prints it in a readable form.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class FileUrlBean extends BaseResultModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2021, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2021, null, String.class);
        } else {
            // For data "abc" this gives FileUrlBean{data='abc'}; a null data prints as
            // data='null'.
            return "FileUrlBean{data='" + this.data + '\'' + '}';
        }
    }
}
