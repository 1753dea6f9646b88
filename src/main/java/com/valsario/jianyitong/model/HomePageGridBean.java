/*
 * Describes one home-page grid cell by an int type, a name and an int src, and implements
 * Parcelable so it can be passed in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must stay in step: type, name and src are written and read in that exact order. CREATOR ties the
 * two together for the Android runtime.
 */
package com.valsario.jianyitong.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePageGridBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int type;
    private String name;
    private int src;

    public HomePageGridBean(int type, String name, int src ) {
        this.type = type;
        this.name = name;
        this.src = src;
    }

    public String getName() {
        return name;
    }

    public int getSrc() {
        return src;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a Robust patch is registered for this method, the patched body does the write and the
        // default body below is skipped.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2025, new Class[]{Parcel.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2025, new Class[]{Parcel.class, int.class}, void.class);
            return;
        }
        // Write order is type, name, src; the Parcel constructor reads in the same order, so both
        // places must change together.
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.src);
    }

    /**
     * Reads the fields back in write order. Swapping the two int reads would silently exchange
     * type and src.
     */
    protected HomePageGridBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.src = in.readInt();
    }

    public static final Creator<HomePageGridBean> CREATOR = new Creator<HomePageGridBean>() {
        @Override
        public HomePageGridBean createFromParcel(Parcel source) {
            return new HomePageGridBean(source);
        }

        @Override
        public HomePageGridBean[] newArray(int size) {
            return new HomePageGridBean[size];
        }
    };
}
