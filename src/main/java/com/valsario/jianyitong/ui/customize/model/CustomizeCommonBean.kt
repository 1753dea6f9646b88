package com.valsario.jianyitong.ui.customize.model

/**
 * One home-grid function offered for the common-functions list: its module type, name and icon,
 * and whether its add/remove mark is hidden.
 */
class CustomizeCommonBean(var type: Int, var name: String, var imageResId: Int, var isHidden: Boolean)
