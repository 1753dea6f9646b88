/*
 * Response model for a quest tree. data holds a DataBean whose questTemplateTreeQueue lists the
 * top-level nodes. Each QuestTemplateTreeQueue node pairs one ProjectQuest with its own
 * questTemplateTreeQueue of child nodes, so the same type nests to any depth. Walking the tree
 * means reading a node's projectQuest and then recursing into its child list, which may be null or
 * empty at the leaves. ProjectQuest is the only type here that implements Serializable.
 */
package com.valsario.jianyitong.model.progress;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 项目列表树结构
 */

public class QuestProgressTree extends BaseResultModel {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData runs, so check it before reaching the node list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the top-level nodes only. Deeper levels live inside each node's own list, not
         * here.
         */
        private List<QuestTemplateTreeQueue> questTemplateTreeQueue;

        public List<QuestTemplateTreeQueue> getQuestTemplateTreeQueue() {
            return questTemplateTreeQueue;
        }

        public void setQuestTemplateTreeQueue(List<QuestTemplateTreeQueue> questTemplateTreeQueue) {
            this.questTemplateTreeQueue = questTemplateTreeQueue;
        }
    }

    /**
     * Recursive node: the child list has the same element type as the list that holds this node.
     * Nothing here stops a node from being added to its own subtree, so code that builds the tree
     * must keep it acyclic or a recursive walk will not end.
     */
    public static class QuestTemplateTreeQueue {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null until setProjectQuest runs, so check it before reading its fields.
         */
        private ProjectQuest projectQuest;
        private List<QuestTemplateTreeQueue> questTemplateTreeQueue;

        public ProjectQuest getProjectQuest() {
            return projectQuest;
        }

        public List<QuestTemplateTreeQueue> getQuestTemplateTreeQueue() {
            return questTemplateTreeQueue;
        }

        public void setProjectQuest(ProjectQuest projectQuest) {
            this.projectQuest = projectQuest;
        }

        public void setQuestTemplateTreeQueue(List<QuestTemplateTreeQueue> questTemplateTreeQueue) {
            this.questTemplateTreeQueue = questTemplateTreeQueue;
        }
    }

    /**
     * Serializable, so it can be written by itself. Its Object fields must then hold Serializable
     * values or writeObject throws NotSerializableException. The tree node types do not implement
     * Serializable, so a whole tree cannot go through Java serialization directly.
     */
    public static class ProjectQuest implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private long createTime;
        /**
         * The estimate fields, parentQuestId and priceComprehensiveUnit are typed as Object, so
         * any value or null can be stored. Cast or check their type before doing arithmetic.
         */
        private Object estimateBeginDate;
        private Object estimateDuration;
        private Object estimateEndDate;
        private Object estimateProgress; //估算进度
        private Object parentQuestId; //父任务id
        private Object priceComprehensiveUnit; //综合单价
        /**
         * projectId is an int here, while MessageBean keeps projectId as a long. Narrowing a long
         * id to this field needs a range check, or the value is truncated.
         */
        private int projectId;
        private String questCode;
        private int questId;
        private int questLevel; //任务单元等级
        private String questName;
        private String questPath; //  /项目/单项工程/
        /**
         * Progress and quantity figures are doubles with no range check. questQuantityCurrent is
         * not derived from questQuantityAmount or questProgress, so each must be set on its own.
         */
        private double questProgress; //任务进度
        private double questQuantityAmount; //任务量
        private double questQuantityCurrent; //本期完成量
        /**
         * questStatus and the owning node's child list are set separately, so they can disagree.
         * Code that tests for leaves must pick one of the two and use it consistently.
         */
        private int questStatus; //  0 叶子节点
        private String questUnit; //计量单位

        public long getCreateTime() {
            return createTime;
        }

        public Object getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public Object getEstimateDuration() {
            return estimateDuration;
        }

        public Object getEstimateEndDate() {
            return estimateEndDate;
        }

        public Object getEstimateProgress() {
            return estimateProgress;
        }

        public Object getParentQuestId() {
            return parentQuestId;
        }

        public Object getPriceComprehensiveUnit() {
            return priceComprehensiveUnit;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getQuestCode() {
            return questCode;
        }

        public int getQuestId() {
            return questId;
        }

        public int getQuestLevel() {
            return questLevel;
        }

        public String getQuestName() {
            return questName;
        }

        public String getQuestPath() {
            return questPath;
        }

        public double getQuestProgress() {
            return questProgress;
        }

        public double getQuestQuantityAmount() {
            return questQuantityAmount;
        }

        public double getQuestQuantityCurrent() {
            return questQuantityCurrent;
        }

        public int getQuestStatus() {
            return questStatus;
        }

        public String getQuestUnit() {
            return questUnit;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEstimateBeginDate(Object estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public void setEstimateDuration(Object estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public void setEstimateEndDate(Object estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public void setEstimateProgress(Object estimateProgress) {
            this.estimateProgress = estimateProgress;
        }

        public void setParentQuestId(Object parentQuestId) {
            this.parentQuestId = parentQuestId;
        }

        public void setPriceComprehensiveUnit(Object priceComprehensiveUnit) {
            this.priceComprehensiveUnit = priceComprehensiveUnit;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setQuestCode(String questCode) {
            this.questCode = questCode;
        }

        public void setQuestId(int questId) {
            this.questId = questId;
        }

        public void setQuestLevel(int questLevel) {
            this.questLevel = questLevel;
        }

        public void setQuestName(String questName) {
            this.questName = questName;
        }

        public void setQuestPath(String questPath) {
            this.questPath = questPath;
        }

        public void setQuestProgress(double questProgress) {
            this.questProgress = questProgress;
        }

        public void setQuestQuantityAmount(double questQuantityAmount) {
            this.questQuantityAmount = questQuantityAmount;
        }

        public void setQuestQuantityCurrent(double questQuantityCurrent) {
            this.questQuantityCurrent = questQuantityCurrent;
        }

        public void setQuestStatus(int questStatus) {
            this.questStatus = questStatus;
        }

        public void setQuestUnit(String questUnit) {
            this.questUnit = questUnit;
        }
    }
}
