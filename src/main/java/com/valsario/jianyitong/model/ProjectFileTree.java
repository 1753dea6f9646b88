/*
 * Recursive tree node that pairs one ProjectFileBean with a list of child nodes of the same type,
 * so a whole folder hierarchy nests inside one serializable object. A leaf may carry a null child
 * list, so walking the tree needs a null check at every level.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.List;

public class ProjectFileTree implements Serializable {
    private ProjectFileBean projectFile;//文件
    private List<ProjectFileTree> projectFileTree;//子树（也是多个子树的数组）


    /**
     * 文件信息
     */
    public ProjectFileBean getProjectFile() {
        return projectFile;
    }

    /**
     * 子树，可能为null
     */
    public List<ProjectFileTree> getProjectFileTree() {
        return projectFileTree;
    }

    public void setProjectFile(ProjectFileBean projectFile) {
        this.projectFile = projectFile;
    }

    public void setProjectFileTree(List<ProjectFileTree> projectFileTree) {
        this.projectFileTree = projectFileTree;
    }

    @Override
    public String toString() {
        // Recurses through the child list's toString, so the text grows with the whole subtree; a
        // null child list prints as null.
        return "ProjectFileTree{" +
                "projectFile=" + projectFile +
                ", projectFileTree=" + projectFileTree +
                '}';
    }
}
