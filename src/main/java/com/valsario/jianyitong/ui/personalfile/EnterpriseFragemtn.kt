/*
 * Shows one employee's company archive record, looked up by the user id passed to the constructor.
 * On every resume it posts that id to the archive-detail endpoint, and the callback writes each
 * returned field into its TextView in the inflated layout. Labor-contract attachments that have a
 * URL become FileBeans and are loaded into a SelectFileGridView. The grid view is also sent this
 * fragment's activity results. Every view lookup goes through rootView, which onCreateView sets
 * before any request can start.
 */
package com.valsario.jianyitong.ui.personalfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.management.model.EmpCompanyArchivesDetailModel
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.util.stringOrDash
import com.valsario.jianyitong.view.SelectFileGridView
import java.math.BigDecimal

/**
 * userid is the only input; it is sent as the userId form field of each archive request.
 */
class EnterpriseFragemtn(var userid:Int):BaseFragmentV4(){
    constructor() : this(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { userid = it.getInt("userid", userid) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("userid", userid)
    }

    private var rootView:View?=null
    override fun lazyLoad() {

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the layout's root attributes are not tied to the
        // container; the view is returned for the fragment host to attach.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_enterprise,null)
        initView()
        initData()
        return rootView
    }

    private fun initData() {
    }

    private fun initView() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The grid view reads the request and result codes itself, so forwarding here is how
        // picker results get to it.
        rootView!!.findViewById<SelectFileGridView>(R.id.mSelectFileGridView).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        rootView!!.findViewById<SelectFileGridView>(R.id.mSelectFileGridView).unregisterPhotoReceiver()
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        // Fetching in onResume reloads the record each time the fragment comes back to the
        // foreground, so changes made elsewhere are picked up; every response overwrites the same
        // views.
        empCompanyArchivesDetail()
    }
    private fun empCompanyArchivesDetail() {
        // The request is a multipart form tagged with this fragment, so it can be found or
        // cancelled by that tag.
        OkGo.post<EmpCompanyArchivesDetailModel>(ApiUrls.empCompanyArchivesDetailUrl)
                .tag(this)
                .isMultipart(true)
                .params("userId",userid)
                .execute(object : CustomJsonCallBack<EmpCompanyArchivesDetailModel>(context) {
                    override fun onDataReceived(model: EmpCompanyArchivesDetailModel) {
                        // A response with no archive detail leaves every view as it was.
                        val detail = model.empArchivesDetail ?: return
                        rootView!!.findViewById<TextView>(R.id.department).text = detail.department.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.job).text = detail.job.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.entryDate).text = detail.entryDate.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.probationDate).text = detail.probationDate.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.officialDate).text = detail.officialDate.stringOrDash()
                        // toPlainString never uses exponent notation, so a salary such as 1E+4 is
                        // shown as 10000. Unlike the other fields, it has no dash fallback.
                        rootView!!.findViewById<TextView>(R.id.probationSalary).text = BigDecimal(detail.probationSalary).toPlainString()
                        rootView!!.findViewById<TextView>(R.id.officialSalary).text = BigDecimal(detail.officialSalary).toPlainString()
                        rootView!!.findViewById<TextView>(R.id.jobChangeDate).text = detail.jobChangeDate.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.jobChangeSalary).text = detail.jobChangeSalary.stringOrDash()
                        // workAge is printed as-is, so a zero work age shows as "0", not a
                        // placeholder.
                        rootView!!.findViewById<TextView>(R.id.workAge).text = detail.workAge.toString()
                        rootView!!.findViewById<TextView>(R.id.jobSubsidy).text = detail.jobSubsidy.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.welfare).text = detail.welfare.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.firstLaborDate).text = detail.firstLaborDate.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.endLaborDate).text = detail.endLaborDate.stringOrDash()
                        // Only the value 1 counts as signed: 1 shows 是, and 0 or any other value
                        // shows 否.
                        rootView!!.findViewById<TextView>(R.id.ifSignNoFixedTermContract).text =
                                if (detail.ifSignNoFixedTermContract == 1) "是" else "否"
                        rootView!!.findViewById<TextView>(R.id.dimissionDate).text = detail.dimissionDate.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.remark).text = detail.remark.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.bankCardNumber).text = detail.bankCardNumber.stringOrDash()
                        rootView!!.findViewById<TextView>(R.id.bankName).text = detail.bankName.stringOrDash()
                        val laborContracts = detail.laborContract

                        // With a null or empty contract list the grid view is never configured by
                        // this response.
                        if (laborContracts != null && laborContracts.size > 0) {
                            val files = ArrayList<FileBean>()
                            laborContracts.forEach { laborContract ->
                                if (!CommonUtils.isEmptyString(laborContract.attachmentUrl)) {
                                    files.add(FileBean(FileUtil.getFileName(laborContract.attachmentUrl), laborContract.attachmentUrl))
                                }
                            }
                            initSelectFileGridView(files)
                        }
                    }

                    override fun showError(msg: String?, code: String?) {
                        showToastCenter(msg)
                    }

                })
    }

    /**
     * The grid is set to allow multi-select and signing but not deleting, and holds at most 9
     * files, starting with fileList. The picker is created only after this config is in place.
     */
    private fun initSelectFileGridView(fileList:List<FileBean>) {
            rootView!!.findViewById<SelectFileGridView>(R.id.mSelectFileGridView)
                    .setConfig(SelectFileGridView.SelectFileConfig()
                            .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                            .setSignable(true)
                            .setMultiSelect(true)
                            .setDeletable(false)
                            .setLayoutRes(R.layout.layout_reviewed_ing)
                            .setFiles(fileList) //设置图片
                            .setMaxCount(9))
            rootView!!.findViewById<SelectFileGridView>(R.id.mSelectFileGridView).createPickerWithSize(60, 61)
    }
}
