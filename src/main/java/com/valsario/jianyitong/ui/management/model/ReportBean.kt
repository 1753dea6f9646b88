/*
 * One labelled count of the monthly report grid.
 */
package com.valsario.jianyitong.ui.management.model

data class ReportBean(
    val name: String,
    val value: String
)
