/*
 * Result holding a String numb and a nested MineApprovalDatas with a position plus three integer
 * counts. Fields are package-private, so classes in this package can also read and write them
 * directly, bypassing the accessors. Every count defaults to 0 when unset.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class MineApprovalData extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    MineApprovalDatas data;
    /**
     * Kept as a String rather than a number, so arithmetic on it needs parsing first.
     */
    String numb;

    public MineApprovalDatas getData() {
        return data;
    }

    public String getNumb() {
        return numb;
    }

    public void setData(MineApprovalDatas data) {
        this.data = data;
    }

    public void setNumb(String numb) {
        this.numb = numb;
    }


    /**
     * Non-static inner class; each instance needs an enclosing MineApprovalData and, from outside,
     * is created with outer.new MineApprovalDatas().
     */
    public class MineApprovalDatas{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The field spelling positon carries into its getter and setter names.
         */
        int positon;
        int approveByOrganizeUserIdCount;
        int approveDownByApproveUserId;
        int approveProgressByApproveUserId;

        public int getApproveByOrganizeUserIdCount() {
            return approveByOrganizeUserIdCount;
        }

        public int getApproveDownByApproveUserId() {
            return approveDownByApproveUserId;
        }

        public int getApproveProgressByApproveUserId() {
            return approveProgressByApproveUserId;
        }

        public int getPositon() {
            return positon;
        }

        public void setApproveByOrganizeUserIdCount(int approveByOrganizeUserIdCount) {
            this.approveByOrganizeUserIdCount = approveByOrganizeUserIdCount;
        }

        public void setApproveDownByApproveUserId(int approveDownByApproveUserId) {
            this.approveDownByApproveUserId = approveDownByApproveUserId;
        }

        public void setApproveProgressByApproveUserId(int approveProgressByApproveUserId) {
            this.approveProgressByApproveUserId = approveProgressByApproveUserId;
        }

        public void setPositon(int positon) {
            this.positon = positon;
        }
    }
}
