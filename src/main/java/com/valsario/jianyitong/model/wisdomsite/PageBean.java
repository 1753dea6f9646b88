/*
 * The paging block of the site-monitoring replies; all of it is BasePageBean.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;

public class PageBean extends BasePageBean {
}
