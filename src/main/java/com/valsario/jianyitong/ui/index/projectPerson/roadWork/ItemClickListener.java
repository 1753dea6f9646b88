/*
 * Callback the adapters use to report a row tap, tagged with a type code.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

public interface ItemClickListener {
    void onItemClick(int type, Object data);

}
