/*
 * Describes one filter group with an id, a name and its options. FilterChild is an inner,
 * non-static class. Each option must therefore be created through a group instance, and it reads
 * that group's current id and name when asked instead of copying them.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FilterStatusBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int id;
    private String name;
    private List<FilterChild> childList;

    /**
     * Parameter order is id, childList, name, unlike the field order. The list reference is stored
     * as given.
     */
    public FilterStatusBean(int id, List<FilterChild> childList, String name) {
        this.id = id;
        this.childList = childList;
        this.name = name;
    }

    public List<FilterChild> getChildList() {
        return childList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChildList(List<FilterChild> childList) {
        this.childList = childList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves id at 0 and childList and name null until the setters are called.
     */
    public FilterStatusBean() {
    }

    /**
     * Creating one takes a group instance, as in group.new FilterChild(...). A child moved into
     * another group's list still reports the group it was created from as its parent.
     */
    public class FilterChild {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int id;
        private String name;
        private boolean isCheck;

        public FilterChild(int id, String name, boolean check) {
            this.id = id;
            this.name = name;
            isCheck = check;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2022, null, int.class)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2022, null, int.class)).intValue();
            } else {
                // Reads the enclosing group's field live, so a later setId on that group changes
                // what this returns.
                return FilterStatusBean.this.id;
            }
        }

        public String getParentName() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2023, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2023, null, String.class);
            } else {
                return FilterStatusBean.this.name;
            }
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
