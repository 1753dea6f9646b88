/*
 * Holds a job hierarchy from a response as a recursive tree. jobTree lists the top-level NodesBean
 * entries, and each node keeps its children in nodes along with its own id, code, name, level and
 * parentJobId.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.List;

public class VersionJobBean extends BaseResultModel {

    /**
     * Stays null until setJobTree is called.
     */
    private List<NodesBean> jobTree;

    public List<NodesBean> getJobTree() {
        return jobTree;
    }

    public void setJobTree(List<NodesBean> jobTree) {
        this.jobTree = jobTree;
    }

    /**
     * Each node links down through its nodes list and up only by id through parentJobId. nodes
     * stays null until it is set, so code that walks the tree must check it before recursing.
     */
    public static class NodesBean implements Serializable {
        private String jobCode;
        private int jobId;
        private String jobName;
        private int level;
        private List<NodesBean> nodes;
        private int parentJobId;

        public String getJobCode() {
            return jobCode;
        }

        public void setJobCode(String jobCode) {
            this.jobCode = jobCode;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<NodesBean> getNodes() {
            return nodes;
        }

        public void setNodes(List<NodesBean> nodes) {
            this.nodes = nodes;
        }

        public int getParentJobId() {
            return parentJobId;
        }

        public void setParentJobId(int parentJobId) {
            this.parentJobId = parentJobId;
        }
    }
}
