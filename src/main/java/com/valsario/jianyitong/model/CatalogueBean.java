/*
 * One row of the progress analysis catalogue: a project (item type 17) or a task (34) with its id,
 * name, whether it has children, the ids of its parents, whether it is expanded or selected, the
 * task and progress records behind it, and the bar positions the progress chart draws.
 */
package com.valsario.jianyitong.model;

import com.valsario.jianyitong.model.progress.QuestProgressTime;
import com.valsario.jianyitong.model.progress.QuestProgressTree;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, the bean can be written out only when every object it holds, including the
 * lists and the three record fields, is itself serializable; a field left null adds nothing to
 * that requirement.
 */
public class CatalogueBean implements Serializable {

    private int itemType;
    private int id;
    private String name;
    private boolean parent;
    /**
     * Boxed ids; the list is null after the no-argument constructor, and otherwise it is whatever
     * list the caller handed in.
     */
    private List<Integer> parentId;
    private boolean expand;
    private boolean select;
    private QuestProgressTree.ProjectQuest projectQuest;
    private QuestProgressTime.ProgressBean progressBean;
    private ProgressParsingBean progressParsingBean;

    /**
     * Leaves every field at its Java default: item type and id 0, name and lists null, all flags
     * false, so callers fill the row through the setters.
     */
    public CatalogueBean() {
    }

    /**
     * Sets the six tree fields only; select starts false and the three record fields stay null
     * until their setters run. For example, (34, 7, "Foundation", false, ids, false) gives a
     * collapsed, unselected row with id 7 and no attached records.
     */
    public CatalogueBean(int itemType, int id, String name, boolean parent, List<Integer> parentId, boolean expand) {
        this.itemType = itemType;
        this.id = id;
        this.name = name;
        this.parent = parent;
        // The caller's list is stored as it is, not copied, so later changes to that list show up
        // in this row.
        this.parentId = parentId;
        this.expand = expand;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isParent() {
        return parent;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public List<Integer> getParentId() {
        return parentId;
    }

    /**
     * Also keeps the list by reference, replacing any list set before.
     */
    public void setParentId(List<Integer> parentId) {
        this.parentId = parentId;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Null unless setProjectQuest has run; the same holds for the progress bean and the bar
     * positions below.
     */
    public QuestProgressTree.ProjectQuest getProjectQuest() {
        return projectQuest;
    }

    public void setProjectQuest(QuestProgressTree.ProjectQuest projectQuest) {
        this.projectQuest = projectQuest;
    }

    public QuestProgressTime.ProgressBean getProgressBean() {
        return progressBean;
    }

    public void setProgressBean(QuestProgressTime.ProgressBean progressBean) {
        this.progressBean = progressBean;
    }

    public ProgressParsingBean getProgressParsingBean() {
        return progressParsingBean;
    }

    public void setProgressParsingBean(ProgressParsingBean progressParsingBean) {
        this.progressParsingBean = progressParsingBean;
    }

    /**
     * Horizontal positions, in pixels, of the bars drawn for one row: planned, normal, advance and
     * delay spans, and the smallest start and largest end of the row's progress.
     */
    public static class ProgressParsingBean implements Serializable {
        /**
         * All positions are longs that start at 0, so a bar whose setters never ran has start and
         * end both 0 and a width of 0.
         */
        private long planStartX;
        private long planEndX;
        private long normalStartX;
        private long normalEndX;
        private long advanceStartX;
        private long advanceEndX;
        private long delayStartX;
        private long delayEndX;
        /**
         * minProgressStartX and maxProgressEndX are stored apart from the four spans, so changing
         * a span does not update them; the caller has to set them again.
         */
        private long minProgressStartX;
        private long maxProgressEndX;

        public long getPlanStartX() {
            return planStartX;
        }

        /**
         * No setter here checks its input, so nothing keeps a start at or below its end; a width
         * taken as end minus start comes out negative if the caller stores them the other way
         * round.
         */
        public void setPlanStartX(long planStartX) {
            this.planStartX = planStartX;
        }

        public long getPlanEndX() {
            return planEndX;
        }

        public void setPlanEndX(long planEndX) {
            this.planEndX = planEndX;
        }

        public long getNormalStartX() {
            return normalStartX;
        }

        public void setNormalStartX(long normalStartX) {
            this.normalStartX = normalStartX;
        }

        public long getNormalEndX() {
            return normalEndX;
        }

        public void setNormalEndX(long normalEndX) {
            this.normalEndX = normalEndX;
        }

        public long getAdvanceStartX() {
            return advanceStartX;
        }

        public void setAdvanceStartX(long advanceStartX) {
            this.advanceStartX = advanceStartX;
        }

        public long getAdvanceEndX() {
            return advanceEndX;
        }

        public void setAdvanceEndX(long advanceEndX) {
            this.advanceEndX = advanceEndX;
        }

        public long getDelayStartX() {
            return delayStartX;
        }

        public void setDelayStartX(long delayStartX) {
            this.delayStartX = delayStartX;
        }

        public long getDelayEndX() {
            return delayEndX;
        }

        public void setDelayEndX(long delayEndX) {
            this.delayEndX = delayEndX;
        }

        public long getMinProgressStartX() {
            return minProgressStartX;
        }

        public void setMinProgressStartX(long minProgressStartX) {
            this.minProgressStartX = minProgressStartX;
        }

        public long getMaxProgressEndX() {
            return maxProgressEndX;
        }

        public void setMaxProgressEndX(long maxProgressEndX) {
            this.maxProgressEndX = maxProgressEndX;
        }
    }
}
