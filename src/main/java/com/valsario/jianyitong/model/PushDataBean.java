/*
 * Carries the fields of a pushed message about a project: the project's id and name, a
 * message_ref_type code, and a nested MessageBean with the message's own id, deposit status,
 * supervision id and message_type code. It is plain data with getters and setters only, and unlike
 * the payment bean it neither extends BaseResultModel nor implements Serializable.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 *Description:推送的数据
 */
public class PushDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * projectId and MessageBean.id are longs while supervisionId is an int, so only the long
     * fields can hold values above Integer.MAX_VALUE.
     */
    private long projectId;
    private String projectName;
    private int message_ref_type;
    private MessageBean message;

    public long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getMessage_ref_type() {
        return message_ref_type;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setMessage_ref_type(int message_ref_type) {
        this.message_ref_type = message_ref_type;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Nested message details; null until setMessage is called, so getMessage().getId() throws a
     * NullPointerException on a bean whose message was never set.
     */
    public static class MessageBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private long id;
        private int depositStatus;
        private int supervisionId;
        private int message_type;

        public long getId() {
            return id;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public int getSupervisionId() {
            return supervisionId;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public void setSupervisionId(int supervisionId) {
            this.supervisionId = supervisionId;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }
    }
}
