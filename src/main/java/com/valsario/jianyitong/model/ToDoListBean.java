/*
 * Carries counts of pending items, on top of whatever BaseResultModel holds. Most counts are plain
 * int fields filled by the parser and read back through getters, and getNumCount adds six of them
 * into one total. A nested DoMapBean holds further counts, some of which arrive under numeric JSON
 * keys mapped by Gson's @SerializedName. All counts default to 0 when absent, so a missing field
 * and a real zero look the same.
 */
package com.valsario.jianyitong.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ToDoListBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, so callers must check getDomap before reading any nested count.
     */
    private DoMapBean doMap;


    /**
     * Gson matches JSON keys to field names by default, not to accessor names, so the key read
     * here follows the field doMap.
     */
    public DoMapBean getDomap() {
        return this.doMap;
    }

    public void setDomap(DoMapBean doMap) {
        this.doMap = doMap;
    }

    /**
     * Every count here is an int that defaults to 0, and no method sums them.
     */
    public static class DoMapBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int getToAttDoNum() {
            return this.toAttDoNum;
        }

        public void setToAttDoNum(int toAttDoNum) {
            this.toAttDoNum = toAttDoNum;
        }

        public int getToUserDoNum() {
            return this.toUserDoNum;
        }

        public void setToUserDoNum(int toUserDoNum) {
            this.toUserDoNum = toUserDoNum;
        }

        public int getTodoCount25() {
            return this.todoCount25;
        }

        public void setTodoCount25(int todoCount25) {
            this.todoCount25 = todoCount25;
        }

        public int getTodoCount26() {
            return this.todoCount26;
        }

        public void setTodoCount26(int todoCount26) {
            this.todoCount26 = todoCount26;
        }

        public int getTodoCount27() {
            return this.todoCount27;
        }

        public void setTodoCount27(int todoCount27) {
            this.todoCount27 = todoCount27;
        }

        public int getTodoCount86() {
            return this.todoCount86;
        }

        public void setTodoCount86(int todoCount86) {
            this.todoCount86 = todoCount86;
        }

        public int getTodoCount87() {
            return this.todoCount87;
        }

        public void setTodoCount87(int todoCount87) {
            this.todoCount87 = todoCount87;
        }

        public int getTodoCount88() {
            return this.todoCount88;
        }

        public void setTodoCount88(int todoCount88) {
            this.todoCount88 = todoCount88;
        }

        public int getTodoCount89() {
            return this.todoCount89;
        }

        public void setTodoCount89(int todoCount89) {
            this.todoCount89 = todoCount89;
        }

        private int toAttDoNum;
        private int toUserDoNum;
        /**
         * Gson reads this field from the JSON key "25" rather than from its Java name. Each
         * numbered field below follows the same rule with its own key. Renaming a Java field
         * therefore leaves the key unchanged, while editing the annotation changes it.
         */
        @SerializedName("25")
        private int todoCount25;
        @SerializedName("26")
        private int todoCount26;
        @SerializedName("27")
        private int todoCount27;
        @SerializedName("86")
        private int todoCount86;
        @SerializedName("87")
        private int todoCount87;
        @SerializedName("88")
        private int todoCount88;
        @SerializedName("89")
        private int todoCount89;

    }

    private int credentialApproveNum;//证件审批数量

    private int fileApproveNum;//资料审批数量

    public int getCountRectify() {
        return countRectify;
    }

    public void setCountRectify(int countRectify) {
        this.countRectify = countRectify;
    }

    public int getCountReCheck() {
        return countReCheck;
    }

    public void setCountReCheck(int countReCheck) {
        this.countReCheck = countReCheck;
    }

    private int countRectify;//整改通知单
    private int countReCheck;//复查通知单

    public int getSupervisionApproveNum() {
        return supervisionApproveNum;
    }

    public void setSupervisionApproveNum(int supervisionApproveNum) {
        this.supervisionApproveNum = supervisionApproveNum;
    }

    private int supervisionApproveNum;//监理审批数量

    public int getBusinessTripApproveNum() {
        return businessTripApproveNum;
    }

    public void setBusinessTripApproveNum(int businessTripApproveNum) {
        this.businessTripApproveNum = businessTripApproveNum;
    }

    private int businessTripApproveNum;//出差待审核数量

    public int getMarginApproveNum() {
        return marginApproveNum;
    }

    public void setMarginApproveNum(int marginApproveNum) {
        this.marginApproveNum = marginApproveNum;
    }

    private int marginApproveNum;//保证金审批数量

    public int getMoneyApproveNum() {
        return moneyApproveNum;
    }

    public void setMoneyApproveNum(int moneyApproveNum) {
        this.moneyApproveNum = moneyApproveNum;
    }

    private int moneyApproveNum;

    public int getCredentialApproveNum() {
        return credentialApproveNum;
    }

    public int getFileApproveNum() {
        return fileApproveNum;
    }

    public void setCredentialApproveNum(int credentialApproveNum) {
        this.credentialApproveNum = credentialApproveNum;
    }

    public void setFileApproveNum(int fileApproveNum) {
        this.fileApproveNum = fileApproveNum;
    }

    public int getIssueApprovedDataSize() {
        return issueApprovedDataSize;
    }

    public void setIssueApprovedDataSize(int issueApprovedDataSize) {
        this.issueApprovedDataSize = issueApprovedDataSize;
    }

    /**
     * Counted in getNumCount together with the approval counts.
     */
    private int issueApprovedDataSize;

    public int getNumCount() {
        return marginApproveNum + moneyApproveNum + fileApproveNum + supervisionApproveNum + businessTripApproveNum + issueApprovedDataSize;
    }

    public int getToDoNum() {
        return toDoNum;
    }

    public void setToDoNum(int toDoNum) {
        this.toDoNum = toDoNum;
    }

    /**
     * A separate total read straight from the data. It is not derived from getNumCount, so the two
     * can differ.
     */
    private int toDoNum;

}
