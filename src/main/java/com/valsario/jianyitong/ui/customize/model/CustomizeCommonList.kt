package com.valsario.jianyitong.ui.customize.model

/**
 * A titled group of functions (企业管理, 项目管理, ...) in the customize screen.
 */
class CustomizeCommonList(var title: String, var list: MutableList<CustomizeCommonBean>)
