/*
 * The paging block under the name some replies give it; all of it is BasePageBean.
 */
package com.valsario.jianyitong.model;

public class PageInfo extends BasePageBean {
}
