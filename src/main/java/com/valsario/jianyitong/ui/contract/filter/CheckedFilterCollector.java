/*
 * Flattens a list of FilterStatusBean groups into a single new list holding every child whose
 * isCheck is true, in group order and then child order; create supplies an instance, and the
 * groups are only read.
 */
package com.valsario.jianyitong.ui.contract.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.ArrayList;
import java.util.List;

/** Collects the checked entries of all filter groups. */
public class CheckedFilterCollector {
  public static ChangeQuickRedirect changeQuickRedirect;

  private CheckedFilterCollector() {}

  public static CheckedFilterCollector create() {
    return new CheckedFilterCollector();
  }

  /**
   * Example: groups [0 checked, 3] and [0, 2 checked] yield [first group's 0, second group's 2];
   * an empty data list yields an empty list, and a null one throws NullPointerException at the
   * loop.
   */
  public List<FilterStatusBean.FilterChild> getCheckedChildren(List<FilterStatusBean> data) {

    if (PatchProxy.isSupport(
        new Object[] {data},
        this,
        changeQuickRedirect,
        false,
        5600,
        new Class[] {List.class},
        List.class)) {
      return (List<FilterStatusBean.FilterChild>)
          PatchProxy.accessDispatch(
              new Object[] {data},
              this,
              changeQuickRedirect,
              false,
              5600,
              new Class[] {List.class},
              List.class);
    }
    List<FilterStatusBean.FilterChild> filterChildList = new ArrayList<>();

    for (FilterStatusBean filterStatusBean : data) {
      for (FilterStatusBean.FilterChild child : filterStatusBean.getChildList()) {
        if (child.isCheck()) {
          // The child itself is added, not a copy, so later changes to its check state show in the
          // returned list.
          filterChildList.add(child);
        }
      }
    }

    return filterChildList;
  }
}
