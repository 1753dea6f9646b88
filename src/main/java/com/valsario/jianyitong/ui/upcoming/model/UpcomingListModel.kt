package com.valsario.jianyitong.ui.upcoming.model

/**
 * One row of the to-do list: a title, three label/value pairs and a label/value time pair.
 */
class UpcomingListModel(
    var title: String?,
    var leftText1: String?,
    var rightText1: String?,
    var leftText2: String?,
    var rightText2: String?,
    var leftText3: String?,
    var rightText3: String?,
    var leftTime: String?,
    var rightTime: String?
)
