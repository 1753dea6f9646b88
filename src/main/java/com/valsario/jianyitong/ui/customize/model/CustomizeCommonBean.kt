package com.valsario.jianyitong.ui.customize.model

/**
 * One home-grid function offered for the common-functions list: its module type, name and icon
 * (src), and whether its add/remove mark is hidden.
 */
class CustomizeCommonBean(var type: Int, var name: String, var src: Int, var isHidden: Boolean) {
    val imageResId: Int
        get() = src
}
