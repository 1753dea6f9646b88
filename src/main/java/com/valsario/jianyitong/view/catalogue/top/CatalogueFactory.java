/*
 * Builds a fixed, in-memory tree of catalogue entries and checks which of its rows should be
 * visible. The tree is stored flat: a list in display order where each entry holds its own id and
 * the ordered ids of all its ancestors, root first. Each entry also gets its own progress-bar
 * geometry from createProgressParsingBean, scaled through ScreenUtils.dpToPx, so the Context must
 * give access to resources. areParentsExpanded walks an entry's ancestor ids against that same
 * list to decide whether every ancestor is expanded.
 */
package com.valsario.jianyitong.view.catalogue.top;

import android.content.Context;

import com.valsario.jianyitong.model.CatalogueBean;

import java.util.ArrayList;
import java.util.List;

public class CatalogueFactory {
    /**
     * Creates 17 entries whose second constructor argument is the id the ancestor lists refer to.
     * A child's list is its parent's list plus the parent's id: entry 12 lists 6, 9, 11 because it
     * sits under 11, which sits under 9, which sits under 6. An empty list (entries 0, 1 and 6)
     * marks a top-level entry.
     */
    public static List<CatalogueBean> buildCatalogueList(Context context) {
        List<CatalogueBean> catalogueList = new ArrayList<>();
        // 0
        CatalogueBean bean0 = new CatalogueBean(17, 0,
                "示例项目", false, toIntegerList(), true);

        // 1
        CatalogueBean bean1 = new CatalogueBean(34, 1,
                "6栋", true, toIntegerList(), true);
        // 2
        CatalogueBean bean2 = new CatalogueBean(34, 2,
                "主体工程", true, toIntegerList(1), true);
        // 3
        CatalogueBean bean3 = new CatalogueBean(34, 3,
                "6外墙爬模", true, toIntegerList(1, 2), true);
        // 4
        CatalogueBean bean4 = new CatalogueBean(34, 4,
                "安全文明施工规定", false, toIntegerList(1, 2, 3), true);
        // 5
        CatalogueBean bean5 = new CatalogueBean(34, 5,
                "用电安全准则", false, toIntegerList(1, 2, 3), true);
        // 6
        CatalogueBean bean6 = new CatalogueBean(34, 6,
                "7栋", true, toIntegerList(), true);
        // 7
        CatalogueBean bean7 = new CatalogueBean(34, 7,
                "泥瓦工施工", false, toIntegerList(6), true);
        // 8
        CatalogueBean bean8 = new CatalogueBean(34, 8,
                "外墙施工", false, toIntegerList(6), true);
        // 9
        CatalogueBean bean9 = new CatalogueBean(34, 9,
                "班组", true, toIntegerList(6), true);
        // 10
        CatalogueBean bean10 = new CatalogueBean(34, 10,
                "砌墙工", false, toIntegerList(6, 9), true);
        // 11
        CatalogueBean bean11 = new CatalogueBean(34, 11,
                "施工安装", true, toIntegerList(6, 9), true);
        // 12
        CatalogueBean bean12 = new CatalogueBean(34, 12,
                "安装水管", false, toIntegerList(6, 9, 11), true);
        // 13
        CatalogueBean bean13 = new CatalogueBean(34, 13,
                "示例公司", true, toIntegerList(6, 9), true);
        // 14
        CatalogueBean bean14 = new CatalogueBean(34, 14,
                "研发部", true, toIntegerList(6, 9, 13), true);
        // 15
        CatalogueBean bean15 = new CatalogueBean(34, 15,
                "Android开发", false, toIntegerList(6, 9, 13, 14), true);
        // 16
        CatalogueBean bean16 = new CatalogueBean(34, 16,
                "ios开发", false, toIntegerList(6, 9, 13, 14), true);

        // 进度表解析数据模拟
        bean0.setProgressParsingBean(createProgressParsingBean(context));
        // Every call builds a new ProgressParsingBean, so no two entries share one and changing
        // one row's geometry leaves the others alone.
        bean1.setProgressParsingBean(createProgressParsingBean(context));
        bean2.setProgressParsingBean(createProgressParsingBean(context));
        bean3.setProgressParsingBean(createProgressParsingBean(context));
        bean4.setProgressParsingBean(createProgressParsingBean(context));
        bean5.setProgressParsingBean(createProgressParsingBean(context));
        bean6.setProgressParsingBean(createProgressParsingBean(context));
        bean7.setProgressParsingBean(createProgressParsingBean(context));
        bean8.setProgressParsingBean(createProgressParsingBean(context));
        bean9.setProgressParsingBean(createProgressParsingBean(context));
        bean10.setProgressParsingBean(createProgressParsingBean(context));
        bean11.setProgressParsingBean(createProgressParsingBean(context));
        bean12.setProgressParsingBean(createProgressParsingBean(context));
        bean13.setProgressParsingBean(createProgressParsingBean(context));
        bean14.setProgressParsingBean(createProgressParsingBean(context));
        bean15.setProgressParsingBean(createProgressParsingBean(context));
        bean16.setProgressParsingBean(createProgressParsingBean(context));

        // Insertion order is the display order, and each parent comes before its children.
        // areParentsExpanded itself searches by id and does not rely on this order.
        catalogueList.add(bean0);
        catalogueList.add(bean1);
        catalogueList.add(bean2);
        catalogueList.add(bean3);
        catalogueList.add(bean4);
        catalogueList.add(bean5);
        catalogueList.add(bean6);
        catalogueList.add(bean7);
        catalogueList.add(bean8);
        catalogueList.add(bean9);
        catalogueList.add(bean10);
        catalogueList.add(bean11);
        catalogueList.add(bean12);
        catalogueList.add(bean13);
        catalogueList.add(bean14);
        catalogueList.add(bean15);
        catalogueList.add(bean16);

        // The caller gets a new mutable ArrayList and can add, remove or reorder entries.
        return catalogueList;
    }

    /**
     * All x positions are multiples of one unit, which is 40dp in pixels. At density 2.0 the unit
     * is 80px, so the plan runs from 480 to 16000. The normal, advance and delay segments follow
     * one another with no gaps, covering units 6–10, 10–15 and 15–20. The min and max bounds equal
     * the plan's start and end.
     */
    private static CatalogueBean.ProgressParsingBean createProgressParsingBean(Context context) {
        CatalogueBean.ProgressParsingBean bean = new CatalogueBean.ProgressParsingBean();
        int total = ScreenUtils.dpToPx(context, 40);
        bean.setPlanStartX(6 * total);
        bean.setPlanEndX(200 * total);
        bean.setNormalStartX(6 * total);
        bean.setNormalEndX(10 * total);
        bean.setAdvanceStartX(10 * total);
        bean.setAdvanceEndX(15 * total);
        bean.setDelayStartX(15 * total);
        bean.setDelayEndX(20 * total);
        bean.setMinProgressStartX(6 * total);
        bean.setMaxProgressEndX(200 * total);

        return bean;
    }

    /**
     * Copies the varargs into a new mutable list. Calling it with no arguments gives an empty
     * list, which marks a top-level entry.
     */
    private static List<Integer> toIntegerList(int... ids) {
        List<Integer> parentReferenceList = new ArrayList<>();
        for (int id : ids) {
            parentReferenceList.add(id);
        }
        return parentReferenceList;
    }
    /** 判断所有的父节点是否都是展开状态 */
    public static boolean areParentsExpanded(List<CatalogueBean> list, List<Integer> parentReferenceList) {
        // An empty ancestor list returns true, so top-level rows always count as visible. An
        // ancestor id that matches no entry is skipped and so counts as expanded. The cost is the
        // number of ancestors times the list size.
        for (Integer id : parentReferenceList) {
            for (CatalogueBean catalogueBean : list) {
                // 找到此父节点并判断展开状态
                if (id == catalogueBean.getId()) {
                    if (!catalogueBean.isExpand()) {
                        return false;
                    }
                    // Only the first entry with a matching id is checked, so if an id were
                    // duplicated, later entries with that id would be ignored.
                    break;// 找到此父节点已经，跳出循环
                }
            }
        }
        return true;
    }
}
