package com.valsario.jianyitong.ui.upcoming

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valsario.jianyitong.R
import com.valsario.jianyitong.model.ToDoListBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.GetMyRectifyModel
import com.valsario.jianyitong.ui.upcoming.model.ApprovalListModel
import com.valsario.jianyitong.ui.upcoming.model.SelectableItem
import com.valsario.jianyitong.ui.upcoming.model.UpcomingItem

/**
 * 描述: 待办事宜
 */
class UpcomingFragment {
    /**
     * Receives the safety-inspection rectify list; mode is compared with the fragment's modeThird
     * to decide whether an empty result wipes the current rows.
     */
    class MyRectifyCallback(
        private val fragment: UpcomingFragment,
        private val mode: Int,
        arg: Any,
        mContext: Context
    ) : CustomJsonCallBack<GetMyRectifyModel>(mContext, arg) {
        override fun onSuccessCallBack(result: GetMyRectifyModel) {
            // In modeThird the list is emptied first, so an empty response leaves no rows; in any
            // other mode a null or empty records keeps the previous rows on screen.
            if (mode == fragment.modeThird) {
                fragment.myRectifyList.clear()
            }
            val records = result.records
            if (records != null && records.size > 0) {
                fragment.myRectifyList.clear()
                fragment.myRectifyList.addAll(records)
            }
            // The adapter is reattached because the recycler view is shared with the other list
            // callback and may currently hold a different adapter.
            fragment.view?.findViewById<RecyclerView>(R.id.recyclerview_list)!!.adapter =
                fragment.myRectifyAdapter
            fragment.myRectifyAdapter.notifyDataSetChanged()
        }

        /**
         * Errors only show a centered toast; the list and adapter stay as they were.
         */
        override fun onErrorCallBack(errorMessage: String?, errorCode: String?) {
            fragment.showToastCenter(errorMessage)
        }
    }


    /**
     * Same flow as MyRectifyCallback, but the rows come from resignRecord.handlerList.
     */
    class PersonnelApprovalCallback(
        private val fragment: UpcomingFragment,
        private val mode: Int,
        arg: Any,
        mContext: Context
    ) : CustomJsonCallBack<ApprovalListModel>(mContext, arg) {
        override fun onSuccessCallBack(result: ApprovalListModel) {
            if (mode == fragment.modeThird) {
                fragment.personnelList.clear()
            }
            // A null resignRecord or an empty handlerList counts as no data, so outside modeThird
            // the earlier rows stay.
            if (result.resignRecord != null && result.resignRecord.handlerList.size > 0) {
                fragment.personnelList.clear()
                fragment.personnelList.addAll(result.resignRecord.handlerList)
            }
            fragment.view?.findViewById<RecyclerView>(R.id.recyclerview_list)!!.adapter =
                fragment.personnelApprovalAdapter
            fragment.personnelApprovalAdapter.notifyDataSetChanged()
        }

        override fun onErrorCallBack(errorMessage: String?, errorCode: String?) {
            fragment.showToastCenter(errorMessage)
        }
    }

    /**
     * loadMore is handed to the base callback as its argument and is not read in this class.
     */
    class TodoListCallback(
        private val owner: UpcomingFragment,
        private val loadMore: Boolean,
        ctx: Context
    ) : CustomJsonCallBack<ToDoListBean>(ctx, loadMore) {
        override fun onSuccessCallBack(result: ToDoListBean) {
            // 显示/隐藏顶部统计
            if (result.toDoNum == 0) {
                owner.view?.findViewById<LinearLayout>(R.id.fragment_upcoming_LinearLayout)!!.visibility = View.GONE
                owner.view?.findViewById<LinearLayout>(R.id.dataLinearLayout)!!.visibility = View.GONE
                owner.view?.findViewById<TextView>(R.id.tv_nodata)!!.visibility = View.VISIBLE
            } else {
                owner.view?.findViewById<LinearLayout>(R.id.fragment_upcoming_LinearLayout)!!.visibility = View.VISIBLE
                owner.view?.findViewById<TextView>(R.id.fragment_upcoming_items)!!.text = result.toDoNum.toString() + "项待办等待处理"
                owner.view?.findViewById<LinearLayout>(R.id.dataLinearLayout)!!.visibility = View.VISIBLE
                owner.view?.findViewById<TextView>(R.id.tv_nodata)!!.visibility = View.GONE
            }

            // 填充分类tab
            owner.tabList.clear()
            // A count becomes a tab only when it is non-zero, and tabs follow this fixed order, so
            // positions shift whenever a category count drops to zero.
            val flowData = mutableListOf<UpcomingItem>()
            if (result.marginApproveNum != 0) {
                flowData.add(UpcomingItem("保证金审批", result.marginApproveNum))
            }
            if (result.moneyApproveNum != 0) {
                flowData.add(UpcomingItem("资金审批", result.moneyApproveNum))
            }
            if (result.fileApproveNum != 0) {
                flowData.add(UpcomingItem("文件审批", result.fileApproveNum))
            }
            if (result.credentialApproveNum != 0) {
                flowData.add(UpcomingItem("证书借用审批", result.credentialApproveNum))
            }
            if (result.supervisionApproveNum != 0) {
                flowData.add(UpcomingItem("监理日志审批", result.supervisionApproveNum))
            }
            if (result.businessTripApproveNum != 0) {
                flowData.add(UpcomingItem("出差审批", result.businessTripApproveNum))
            }
            if (result.issueApprovedDataSize != 0) {
                flowData.add(UpcomingItem("发料审批", result.issueApprovedDataSize))
            }
            if (result.countRectify != 0) {
                flowData.add(UpcomingItem("安全检查：待我整改", result.countRectify))
            }
            if (result.countReCheck != 0) {
                flowData.add(UpcomingItem("安全检查：待我复查", result.countReCheck))
            }
            result.domap.run {
                if (leaveCount != 0) {
                    flowData.add(UpcomingItem("请假", leaveCount))
                }
                if (outsideCount != 0) {
                    flowData.add(UpcomingItem("外勤", outsideCount))
                }
                if (overtimeCount != 0) {
                    flowData.add(UpcomingItem("加班", overtimeCount))
                }
                if (makeUpCardCount != 0) {
                    flowData.add(UpcomingItem("补卡", makeUpCardCount))
                }
                if (entryCount != 0) {
                    flowData.add(UpcomingItem("入职", entryCount))
                }
                if (regularCount != 0) {
                    flowData.add(UpcomingItem("转正", regularCount))
                }
                if (resignCount != 0) {
                    flowData.add(UpcomingItem("离职", resignCount))
                }
            }
            // Only items with a non-zero type become tabs, and all start unchecked; the checked
            // tab is chosen below.
            flowData.filter { it.type != 0 }.forEach {
                owner.tabList.add(SelectableItem(it.itemName, false))
            }

            // 没有分类时仍按默认标题加载列表
            if (owner.tabList.size == 0) {
                // With no tabs, the list for the saved title is still requested in modeThird,
                // which clears old rows. This path returns before pageIndex is reset and before
                // isFirstLoad is cleared, so the next summary is still handled as a first load.
                owner.mUpcomingAdapter.notifyDataSetChanged()
                owner.getDefaultTitle()?.let { owner.dispatchSwitchByTitle(owner.modeThird, it) }
                return
            }

            if (owner.isFirstLoad) {
                // defaultCheckedId stores the tab count, not an index; later loads compare against
                // it to detect a changed set of categories.
                owner.defaultCheckedId = owner.tabList.size
                // 首次进入默认选中第一个
                if (owner.tabList.size > 0) {
                    owner.tabList[0].checked = true
                    owner.setDefaultTitle(owner.tabList[0].title)
                }
            } else {
                // 分类数量变化时重新选中第一个，否则保持原选中项
                if (owner.defaultCheckedId != owner.tabList.size) {
                    // Example: the last load had 4 tabs and this one has 3, so the first tab is
                    // checked, its title is saved and defaultCheckedId becomes 3. With 4 tabs
                    // again, the tab matching the saved title is checked instead.
                    owner.tabList[0].checked = true
                    owner.setDefaultTitle(owner.tabList[0].title)
                    owner.defaultCheckedId = owner.tabList.size
                } else {
                    // If no tab matches the saved title, none is checked, but that title is still
                    // dispatched below.
                    val defaultTitle = owner.getDefaultTitle()
                    owner.tabList.forEach {
                        if (it.title == defaultTitle) {
                            it.checked = true
                        }
                    }
                }
            }

            // 刷新适配器
            owner.mUpcomingAdapter.notifyDataSetChanged()
            // Paging restarts at 1, and the selected list is requested in modeNone, where an empty
            // response keeps the existing rows.
            owner.pageIndex = 1
            owner.getDefaultTitle()?.let { owner.dispatchSwitchByTitle(owner.modeNone, it) }
            owner.isFirstLoad = false
        }

        /**
         * Only a toast is shown; the tabs and header keep their previous state.
         */
        override fun onErrorCallBack(errorMessage: String, errorCode: String) {
            owner.showToastCenter(errorMessage)
        }
    }
}
