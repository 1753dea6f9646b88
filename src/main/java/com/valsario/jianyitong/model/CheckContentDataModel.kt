/*
 * Response model that adds a DataBean data list to BaseResultModel.
 */
package com.valsario.jianyitong.model

data class CheckContentDataModel(var data: List<DataBean>) : BaseResultModel()
