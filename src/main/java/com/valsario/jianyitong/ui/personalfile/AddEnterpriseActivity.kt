/*
 * Edits the company part of one employee's file (opened from StaffFileActivity with the userId):
 * loads the current company file, shows its fields for editing and posts them back through the
 * company file edit request under the names the file is read with. A saved edit closes the
 * screen; the enterprise tab reloads the file when it shows again.
 */
package com.valsario.jianyitong.ui.personalfile

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.management.model.EmpCompanyArchivesDetailModel
import com.valsario.jianyitong.view.TitleView
import java.math.BigDecimal

/**
 * Fills the form from one request and saves it with another. The same keys in fields drive both,
 * so a field added to the form needs an entry in fields and in the values map of loadCompanyFile.
 */
class AddEnterpriseActivity : BaseFragmentActivity() {

    /**
     * -1 when the launch intent has no userId extra; this value is then sent unchanged with both
     * the load and the save.
     */
    private var userId = -1

    /**
     * The editable fields, by the name each is read and sent under.
     */
    private val fields = linkedMapOf(
        "entryDate" to R.id.entryDate,
        "probationDate" to R.id.probationDate,
        "officialDate" to R.id.officialDate,
        "probationSalary" to R.id.probationSalary,
        "officialSalary" to R.id.officialSalary,
        "jobChangeDate" to R.id.jobChangeDate,
        "jobChangeSalary" to R.id.jobChangeSalary,
        "jobSubsidy" to R.id.jobSubsidy,
        "welfare" to R.id.welfare,
        "firstLaborDate" to R.id.firstLaborDate,
        "endLaborDate" to R.id.endLaborDate,
        "remark" to R.id.remark,
        "bankCardNumber" to R.id.bankCardNumber,
        "bankName" to R.id.bankName
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_enterprise)
        // Read before loadCompanyFile, which sends it as the userId parameter.
        userId = intent.getIntExtra("userId", -1)
        // The back icon closes the screen without saving; the right text 保存 runs submit.
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIconAndRightText("企业档案", R.drawable.ic_back, "保存", { finish() }, { submit() })
        loadCompanyFile()
    }

    private fun loadCompanyFile() {
        OkGo.post<EmpCompanyArchivesDetailModel>(ApiUrls.empCompanyArchivesDetailUrl)
            .tag(this)
            .isMultipart(true)
            .params("userId", userId)
            .execute(object : CustomJsonCallBack<EmpCompanyArchivesDetailModel>(this) {
                override fun onDataReceived(model: EmpCompanyArchivesDetailModel) {
                    // With no company file in the reply the form keeps its empty fields, and
                    // saving then posts them as empty strings.
                    val detail = model.empArchivesDetail ?: return
                    // Salaries go through BigDecimal.toPlainString so they show without an
                    // exponent, e.g. a value of 1E+4 shows as 10000.
                    val values = mapOf(
                        "entryDate" to detail.entryDate,
                        "probationDate" to detail.probationDate,
                        "officialDate" to detail.officialDate,
                        "probationSalary" to BigDecimal(detail.probationSalary).toPlainString(),
                        "officialSalary" to BigDecimal(detail.officialSalary).toPlainString(),
                        "jobChangeDate" to detail.jobChangeDate,
                        "jobChangeSalary" to detail.jobChangeSalary,
                        "jobSubsidy" to detail.jobSubsidy,
                        "welfare" to detail.welfare,
                        "firstLaborDate" to detail.firstLaborDate,
                        "endLaborDate" to detail.endLaborDate,
                        "remark" to detail.remark,
                        "bankCardNumber" to detail.bankCardNumber,
                        "bankName" to detail.bankName
                    )
                    // Walks fields in its insertion order; a name missing from values gives
                    // setText(null), which leaves that field empty.
                    for ((name, id) in fields) {
                        findViewById<EditText>(id).setText(values[name])
                    }
                    // Department and job are only shown: they are not in fields, so submit never
                    // sends them.
                    findViewById<TextView>(R.id.department).text = detail.department
                    findViewById<TextView>(R.id.job).text = detail.job
                }

                // A failed load leaves the form as laid out and shows the server's message.
                override fun showError(msg: String?, code: String?) {
                    showPromptToast(msg)
                }
            })
    }

    private fun submit() {
        val params = HttpParams()
        params.put("userId", userId)
        // Every field is sent under the name it was read with, an empty one as the empty string,
        // e.g. the text of R.id.bankName goes as bankName.
        for ((name, id) in fields) {
            params.put(name, findViewById<EditText>(id).text.toString())
        }
        OkGo.post<BaseResultModel>(ApiUrls.companyFileEditUrl)
            .tag(this)
            .isMultipart(true)
            .params(params)
            .execute(object : CustomJsonCallBack<BaseResultModel>(this) {
                // The reply body is not read; reaching this callback is enough to report the save
                // and close.
                override fun onDataReceived(result: BaseResultModel?) {
                    showShortToast("保存成功")
                    finish()
                }

                // On failure the screen stays open with the edits kept, so the user can try 保存
                // again.
                override fun showError(msg: String?, code: String?) {
                    showPromptToast(msg)
                }
            })
    }
}
