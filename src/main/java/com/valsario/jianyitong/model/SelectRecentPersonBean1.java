/*
 * Response model whose only content is a list of RecentPerson entries under
 * frequencySelectionUser. The list reference is stored and returned as given, so it is null until
 * set.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 描述: 最近@人实体类
 */

public class SelectRecentPersonBean1 extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<RecentPerson> getFrequencySelectionUser() {
        return frequencySelectionUser;
    }

    public void setFrequencySelectionUser(List<RecentPerson> frequencySelectionUser) {
        this.frequencySelectionUser = frequencySelectionUser;
    }

    private List<RecentPerson> frequencySelectionUser;//最近@人列表

}
