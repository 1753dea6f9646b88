package com.valsario.jianyitong.ui.upcoming.model

/**
 * One to-do category tab: its title, the number of items waiting in it, and whether it is the
 * selected tab.
 */
class UpcomingTabModel {
    var title: String = ""
    var count: Int = 0
    var isSelected: Boolean = false
}
