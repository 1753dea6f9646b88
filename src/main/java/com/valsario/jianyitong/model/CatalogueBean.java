package com.valsario.jianyitong.model;

import java.util.List;

public class CatalogueBean extends BaseResultModel {

    private boolean select;
    private boolean expand;
    private int id;
    private String name;
    private int itemType;
    private boolean parent;
    private List<Integer> parentId;
    private ProgressParsingBean progressParsingBean;
    private ProjectQuest projectQuest;
    private ProgressBean progressBean;

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public void setParentId(List<Integer> parentId) {
        this.parentId = parentId;
    }

    public void setProgressParsingBean(ProgressParsingBean progressParsingBean) {
        this.progressParsingBean = progressParsingBean;
    }

    public void setProjectQuest(ProjectQuest projectQuest) {
        this.projectQuest = projectQuest;
    }

    public void setProgressBean(ProgressBean progressBean) {
        this.progressBean = progressBean;
    }

    public String getProgressBean() {
        return progressBean;
    }

    public boolean isParent() {
        return parent;
    }

    public String getProjectQuest() {
        return projectQuest;
    }

    public int getItemType() {
        return itemType;
    }

    public int getId() {
        return id;
    }

    public List<Object> getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isSelect() {
        return select;
    }

    public ProgressParsingBean getProgressParsingBean() {
        return progressParsingBean;
    }

    public static class ProgressParsingBean {

        private String advanceEndX;
        private String advanceStartX;
        private String delayEndX;
        private String delayStartX;
        private String maxProgressEndX;
        private String minProgressStartX;
        private String normalEndX;
        private String normalStartX;

        public String getAdvanceEndX() {
            return advanceEndX;
        }

        public String getAdvanceStartX() {
            return advanceStartX;
        }

        public String getDelayEndX() {
            return delayEndX;
        }

        public String getDelayStartX() {
            return delayStartX;
        }

        public String getMaxProgressEndX() {
            return maxProgressEndX;
        }

        public String getMinProgressStartX() {
            return minProgressStartX;
        }

        public String getNormalEndX() {
            return normalEndX;
        }

        public String getNormalStartX() {
            return normalStartX;
        }
    }
}
