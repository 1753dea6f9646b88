package com.valsario.jianyitong.ui.upcoming.model

/**
 * One row of the to-do list: a title, three label/value pairs and two times.
 */
class UpcomingListModel {
    var title: String? = null
    var leftText1: String? = null
    var rightText1: String? = null
    var leftText2: String? = null
    var rightText2: String? = null
    var leftText3: String? = null
    var rightText3: String? = null
    var leftTime: String? = null
    var rightTime: String? = null
}
