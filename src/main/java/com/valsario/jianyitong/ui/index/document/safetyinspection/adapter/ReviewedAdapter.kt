/*
 * Binds each review-flow node of a rectification record into a list row, switching the row between
 * a rectification view and a recheck view by the node's checkResult, and shows the node's pictures
 * in a SelectFileGridView. BaseQuickAdapter calls convert once per bound row: it fetches the row's
 * views, fills labels and values, sets section visibility, then turns picture paths into FileBeans
 * and hands them to initSelectFileGridViewRv. The FileBean list is one field shared by every row
 * and is cleared at each bind that has pictures. Both methods first offer the call to PatchProxy
 * with changeQuickRedirect and run their own body only when that offer is declined.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.RectificationDetailModel.RectifyBean.CheckDetailBean.PicListBean
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.RectificationDetailModel.RectifyBean.NodeInfo
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.util.stringOrDash
import com.valsario.jianyitong.view.SelectFileGridView

/**
 * Rows are NodeInfo items; both the data list and its entries may be null, and a null entry leaves
 * its row unbound.
 */
class ReviewedAdapter(layoutResId: Int, data: List<NodeInfo?>?) :
    BaseQuickAdapter<NodeInfo, BaseViewHolder>(layoutResId, data) {

    private lateinit var madapter: InspectionAdapter
    private var piclist: ArrayList<PicListBean> = ArrayList()

    /**
     * One buffer for all rows: each bind with pictures clears it and refills it, and this same
     * instance is what setFiles receives.
     */
    private var list: ArrayList<FileBean> = ArrayList()

    /**
     * Gives the grid a freshly built config on every call: multi-select and signable, not
     * deletable, at most 9 files, with items inflated from layout_reviewed_ing.
     */
    private fun initSelectFileGridViewRv(
        files: List<FileBean>?,
        selectFileGridView: SelectFileGridView
    ) {
        // When PatchProxy reports a replacement for this method id, accessDispatchVoid runs it
        // with the same arguments and the body below is skipped entirely; the class arrays
        // describe the parameter types and Void.TYPE the return type.
        if (PatchProxy.isSupport(
                arrayOf<Any?>(files, selectFileGridView),
                this,
                changeQuickRedirect,
                false,
                11884,
                arrayOf<Class<*>>(
                    List::class.java,
                    SelectFileGridView::class.java
                ),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any?>(files, selectFileGridView), this, changeQuickRedirect, false, 11884, arrayOf<Class<*>>(
                    MutableList::class.java,
                    SelectFileGridView::class.java
                ), Void.TYPE
            )
        } else {
            selectFileGridView.setConfig(
                SelectFileGridView.SelectFileConfig()
                    .setMode(17)
                    .setSignable(true)
                    .setMultiSelect(true)
                    .setDeletable(false)
                    .setLayoutRes(R.layout.layout_reviewed_ing)
                    .setFiles(files)
                    .setMaxCount(9)
            )
        }
    }

    /**
     * Views are read from the holder before the null check, and only the checkResult values 1 and
     * 2 change labels or visibility, so any other value keeps whatever the recycled holder last
     * showed.
     */
    override fun convert(helper: BaseViewHolder, item: NodeInfo?) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(helper, item),
                this,
                changeQuickRedirect,
                false,
                11883,
                arrayOf<Class<*>>(
                    BaseViewHolder::class.java,
                    NodeInfo::class.java
                ),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 11883, arrayOf<Class<*>>(
                    BaseViewHolder::class.java,
                    NodeInfo::class.java
                ), Void.TYPE
            )
        } else {
            val mSelectFileGridView =
                helper.getView<SelectFileGridView>(R.id.mSelectFileGridView)
            val rectificationTime_layout =
                helper.getView<LinearLayout>(R.id.rectificationTime_layout)
            //整改说明layout
            val nodeInfo_rectificationContent_layout =
                helper.getView<LinearLayout>(R.id.nodeInfo_rectificationContent_layout)
            // 整改照片layout
            val item_recylerview_layout =
                helper.getView<LinearLayout>(R.id.item_recylerview_layout)
            val nodeInfo_img = helper.getView<ImageView>(R.id.nodeInfo_img)
            if (item != null) {
                val checkResult = item.checkResult
                // checkResult 1 is the rectification case: the labels read as rectification
                // fields, and the values come from the rectify-prefixed fields of checkDetail,
                // each passed through stringOrDash.
                if (checkResult != null && checkResult == 1) {
                    helper.setText(R.id.nodeInfo_checkResult, "整改")
                        .setText(R.id.nodeInfo_rectifyTime_tv, "整改时间")
                        .setText(R.id.nodeInfo_companyName_tv, "整改单位")
                        .setText(R.id.nodeInfo_rectifyName_tv, "整改人员")
                        .setText(R.id.nodeInfo_createUserJob_tv, "所属岗位")
                        .setText(R.id.nodeInfo_rectificationContent_tv, "整改说明")
                        .setText(
                            R.id.nodeInfo_rectifyTime,
                            stringOrDash(item.checkDetail.rectifyTime)
                        )
                        .setText(
                            R.id.nodeInfo_companyName,
                            stringOrDash(item.checkDetail.companyName)
                        )
                        .setText(
                            R.id.nodeInfo_rectifyName,
                            stringOrDash(item.checkDetail.rectifyName)
                        )
                        .setText(R.id.nodeInfo_createUserJob, stringOrDash(item.checkDetail.rectifyJob))
                        .setText(
                            R.id.nodeInfo_rectificationContent,
                            stringOrDash(item.checkDetail.rectifyDesc)
                        )
                    // This case hides the rectification-time row and nodeInfo_img and shows the grid and
                    // content sections.
                    rectificationTime_layout.visibility = View.GONE
                    nodeInfo_img.visibility = View.GONE
                    mSelectFileGridView.visibility = View.VISIBLE
                    nodeInfo_rectificationContent_layout.visibility = View.VISIBLE
                    item_recylerview_layout.visibility = View.VISIBLE
                } else if (checkResult != null && checkResult == 2) {
                    // checkResult 2 is the recheck case, reading recheckTime, recheckJob and
                    // recheckDesc, while companyName is shared with the rectification case.
                    helper.setText(R.id.nodeInfo_checkResult, "复查")
                        .setText(R.id.nodeInfo_rectifyTime_tv, "复查时间")
                        .setText(R.id.nodeInfo_companyName_tv, "复查单位")
                        .setText(R.id.nodeInfo_rectifyName_tv, "所属岗位")
                        .setText(R.id.nodeInfo_createUserJob_tv, "复查人员")
                        .setText(R.id.nodeInfo_rectificationContent_tv, "复查说明")
                        .setText(
                            R.id.nodeInfo_rectifyTime,
                            stringOrDash(item.checkDetail.recheckTime)
                        )
                        .setText(
                            R.id.nodeInfo_companyName,
                            stringOrDash(item.checkDetail.companyName)
                        )
                        .setText(R.id.nodeInfo_rectifyName, stringOrDash(item.checkDetail.rectifyJob))
                        .setText(R.id.nodeInfo_createUserJob, stringOrDash(item.checkDetail.recheckJob))
                        .setText(
                            R.id.nodeInfo_rectificationContent,
                            stringOrDash(item.checkDetail.recheckDesc)
                        )
                    // The status check below sets this row's visibility again, so its final state
                    // is decided there.
                    rectificationTime_layout.visibility = View.VISIBLE
                    helper.setText(
                        R.id.nodeInfo_rectificationTime,
                        stringOrDash(item.checkDetail.rectificationTime)
                    )
                    // Any status other than 5 shows all detail sections and hides nodeInfo_img;
                    // status 5 inverts this, hiding the grid, description, picture section and
                    // time row and showing only nodeInfo_img.
                    if (item.status != 5) {
                        nodeInfo_img.visibility = View.GONE
                        mSelectFileGridView.visibility = View.VISIBLE
                        nodeInfo_rectificationContent_layout.visibility = View.VISIBLE
                        item_recylerview_layout.visibility = View.VISIBLE
                        rectificationTime_layout.visibility = View.VISIBLE
                    } else {
                        nodeInfo_img.visibility = View.VISIBLE
                        mSelectFileGridView.visibility = View.GONE
                        nodeInfo_rectificationContent_layout.visibility = View.GONE
                        item_recylerview_layout.visibility = View.GONE
                        rectificationTime_layout.visibility = View.GONE
                    }
                }
                // Runs for every non-null item whatever its checkResult; with a null or empty
                // picList the grid is given a new config with no files and, as in an unconfigured
                // grid, no add tile.
                if (item.checkDetail.picList != null && item.checkDetail.picList.size > 0) {
                    val picList = item.checkDetail.picList
                    list!!.clear()
                    val it: Iterator<*> = picList.iterator()
                    while (it.hasNext()) {
                        val picListBean = it.next() as PicListBean
                        // Pictures with an empty path are dropped, so three entries where one has
                        // no path yield two FileBeans, each named by FileUtil.getFileName of its
                        // path.
                        if (!CommonUtils.isEmptyString(picListBean.path)) {
                            list!!.add(
                                FileBean(
                                    FileUtil.getFileName(picListBean.path),
                                    picListBean.path
                                )
                            )
                        }
                    }
                    // Called after the loop so the grid receives the finished list for this row.
                    initSelectFileGridViewRv(list, mSelectFileGridView)
                } else {
                    mSelectFileGridView.setConfig(
                        SelectFileGridView.SelectFileConfig().setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
