/*
 * The company part of an employee's file has the fields of a personnel archives row.
 */
package com.valsario.jianyitong.ui.management.model

typealias EmpArchivesDetail = com.valsario.jianyitong.ui.personalfile.model.Archives
