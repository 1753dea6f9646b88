/*
 * Records the recheck result for one project check item: the user picks pass or fail, and a fail
 * also needs a reason, a deadline, a responsible rectifier, a reviewer and photos. onCreate builds
 * the view, sets up the photo grid and fetches the project roster. The roster is matched against
 * the rectifier and reviewer names passed in the intent, so both people and their ids can be
 * filled in. The isPass flag is set by the result dialog and decides which sections are visible
 * and which fields submit sends. A failing result is validated, its selected photo paths are
 * compressed with Luban, and the form is posted once every file has come back; a passing result is
 * posted at once.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.dialog.standard.BottomListDialog
import com.valsario.jianyitong.model.CheckContentDataModel
import com.valsario.jianyitong.model.CustomSeclectPersonBean
import com.valsario.jianyitong.model.ProjectRosterBean
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity
import com.valsario.jianyitong.util.afterDate
import com.valsario.jianyitong.view.SelectFileGridView
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2
import kotlinx.android.synthetic.main.activity_review.*
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ReviewActivity : BaseFragmentActivity(), View.OnClickListener {

    /**
     * Sent as rectificationUserId on a failing submit; it is set either by matching the intent's
     * rectifier name in the roster or by the person picker result.
     */
    private var rectificationUserId: Int? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Plays the same role for the reviewer and is sent as recheckUserId.
     */
    private var recheckUserId: Int? = null
    private var curDate: Date? = null
    private var Time: String? = null
    /**
     * Read once from the launching intent; a missing extra gives 0 rather than null, so the later
     * !! uses of these two values never throw.
     */
    private val projectCheckId: Int? by lazy { intent.getIntExtra("projectCheckId",0) }
    private val projectId: Long? by lazy { intent.getLongExtra("projectId",0) }
    private var mDatePicker: DatePickerDialog2? = null
    /**
     * The rectifier and reviewer names are used only to look up matching people in the roster
     * reply.
     */
    private val rectificationTime: String? by lazy { intent.getStringExtra("整改期限")}
    private val rectifyName: String? by lazy { intent.getStringExtra("责任整改人")}
    private val replyName: String? by lazy { intent.getStringExtra("复查人")}
    /**
     * Holds the last picker result for the rectifier, which is handed back to the picker on its
     * next launch; mUserData1 does the same for the reviewer.
     */
    private val mUserData = ArrayList<CustomSeclectPersonBean.Person>()
    private val mUserData1 = ArrayList<CustomSeclectPersonBean.Person>()
    private var isPass: Int = 1 //0代表不通过，1代表通过
    private val mLocalFiles = ArrayList<File>()   //压缩后的图片文件
    /**
     * Filled side by side with beanlist from the roster reply: usernamelist for the membership
     * check, beanlist to find the matching userId.
     */
    private val usernamelist = ArrayList<String>()
    private val formatter = SimpleDateFormat("yyyy-MM-dd")
    private val beanlist = ArrayList<ProjectRosterBean.UsersBean.Bean>()
    /**
     * The grid takes at most 9 files and allows multi-select; selectMode only switches the mode
     * value in the config, and onCreate always passes no files and true.
     */
    private fun initSelectFileGridView(files: List<FileBean>?, selectMode: Boolean) {
        mSelectFileGridView.setConfig(
            SelectFileGridView.SelectFileConfig()
                .setMode(if (selectMode) 17 else 18)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_add_ckeck_ing)
                .setFiles(files)
                .setMaxCount(9)
                .setMultiSelect(true))
        mSelectFileGridView.createPicker()
    }

    private fun initView() {
        Log.e("ReviewedActivity",projectId.toString())
        mTitleView.setTitleWithLeftIcon("复查", R.drawable.ic_back) {
            finish()
        }
        //设置结果点击事件
        Reviewresults_tv.setOnClickListener(this)
        Rectification.setOnClickListener(this)
        Rectifier.setOnClickListener(this)
        Reviewer.setOnClickListener(this)
        Reviewresults_bnt.setOnClickListener(this)
        Rectification_Img.setOnClickListener(this)
        Rectifier_Img.setOnClickListener(this)
        Reviewer_Img.setOnClickListener(this)
        // Runs once at start against the layout's initial result text, so the fail-only sections
        // match that default; the result dialog repeats the same toggle later.
        if (Reviewresults_tv.text.toString() == "复查通过") {
            Instructions_layout.visibility = View.GONE
            Rectification_layout.visibility = View.GONE
            Rectifier_layout.visibility = View.GONE
            Reviewer_layout.visibility = View.GONE
            photo_layout.visibility = View.GONE
            mSelectFileGridView.visibility = View.GONE
        } else {
            Instructions_layout.visibility = View.VISIBLE
            Rectification_layout.visibility = View.VISIBLE
            Rectifier_layout.visibility = View.VISIBLE
            Reviewer_layout.visibility = View.VISIBLE
            photo_layout.visibility = View.VISIBLE
            mSelectFileGridView.visibility = View.VISIBLE
        }
        curDate = Date(System.currentTimeMillis())
        Time = formatter.format(curDate)
    }

    /**
     * Called only from a failing submit that passed validation, which already requires at least
     * one selected file.
     */
    private fun lubanCompress() {
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.show()
        // Cleared so that files from an earlier attempt do not count toward the completion check
        // below.
        mLocalFiles.clear()
        val b = mSelectFileGridView.getSelectAllFilePath()
        if (b.size > 0) { //　有需要上传图片
            Luban.with(this).ignoreBy(150).load(b).setCompressListener(object : OnCompressListener {
                override fun onSuccess(compressedFile: File) {
                    mLocalFiles.add(compressedFile)
                    // Submit waits until one callback has arrived per selected path; with 3
                    // selected paths, submitReview runs on the third onSuccess.
                    if (b.size == mLocalFiles.size) { //图片压缩完毕
                        loadingDialog!!.dismiss()
                        submitReview()
                    }
                }

                override fun onStart() {}

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    showPromptToast("图片压缩失败，请重试")
                }
            }).launch()
        }
    }

    private fun projectRoster() {
        val url = ApiUrls.getProjectRosterUrl(projectId!!)
        OkGo.post<ProjectRosterBean>(url)
            .tag(this)
            .execute(object : CustomJsonCallBack<ProjectRosterBean>(this) {
                override fun onDataReceived(data: ProjectRosterBean) {
                    // usernamelist is reset here, and groups are appended in the order government,
                    // build, design, supervision, construction.
                    usernamelist.clear()
                    if(data.users.government!=null) {
                        for (x in data.users.government) {
                            usernamelist.add(x.userName)
                            beanlist.add(x)
                        }
                    }
                    if(data.users.build!=null) {
                        for (x in data.users.build) {
                            usernamelist.add(x.userName)
                            beanlist.add(x)
                        }
                    }
                    if(data.users.design!=null) {
                        for (x in data.users.design) {
                            usernamelist.add(x.userName)
                            beanlist.add(x)
                        }
                    }
                    if(data.users.supervision!=null) {
                        for (x in data.users.supervision) {
                            usernamelist.add(x.userName)
                            beanlist.add(x)
                        }
                    }
                    if(data.users.construction!=null) {
                        for (x in data.users.construction) {
                            usernamelist.add(x.userName)
                            beanlist.add(x)
                        }
                    }
                    // A name is used only if it appears in the roster. The loop keeps going after
                    // a hit, so if two entries share the name, the userId of the later one wins.
                    // Otherwise the placeholder text makes the user pick someone before
                    // submitting.
                    if(usernamelist.contains(rectifyName)){
                        Rectifier.text=rectifyName
                        for(i in beanlist.indices){
                            if(beanlist[i].userName==rectifyName){
                                rectificationUserId=beanlist[i].userId
                            }
                        }
                    }
                    else{
                        Rectifier.text="请选择"
                    }
                    if(usernamelist.contains(replyName)){
                        Reviewer.text=replyName
                        for(i in beanlist.indices){
                            if(beanlist[i].userName==replyName){
                                recheckUserId=beanlist[i].userId
                            }
                        }
                    }
                    else{
                        Reviewer.text="请选择"
                    }
                }

                override fun showError(message: String?, code: String?) {
                    showPromptToast(message)
                }
            })
    }

    /**
     * The allowed range runs from today to January 1 a century ahead; a current year Y gives an
     * end of "(Y+100)-01-01".
     */
    private fun showDatePicker() {
        val instance = Calendar.getInstance()
        instance.time = Date()
        val t = instance.get(Calendar.YEAR) + 100
        val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val startDate = date
        val endDate = "$t-01-01"
        // The picker is built once and reused; its callback writes the chosen date into the
        // deadline field, which submit later sends as rectificationTime.
        if (mDatePicker == null) {
            mDatePicker = DatePickerDialog2(this, { _date ->
                Rectification.text = _date
            }, startDate, endDate)
            mDatePicker!!.setCancelable(false)
        }
        mDatePicker!!.show(date)
    }

    /**
     * The result text, the fail-only sections and isPass all change only on confirm; dismissing
     * the dialog leaves them as they were.
     */
    private fun showSelectCategoryDialog(tv: TextView, title: String) {
        val dataList = listOf("复查通过","复查不通过")
        val selectedItem = tv.text.toString()
        BottomListDialog(
            this, title, dataList, selectedItem
        ) { _, isConfirmClick, selectItem ->
            if (isConfirmClick) {
                tv.text = selectItem
                if(selectItem=="复查通过"){
                    Instructions_layout.visibility = View.GONE
                    Rectification_layout.visibility = View.GONE
                    Rectifier_layout.visibility = View.GONE
                    Reviewer_layout.visibility = View.GONE
                    photo_layout.visibility = View.GONE
                    mSelectFileGridView.visibility = View.GONE
                    isPass = 1
                }
                else{
                    Instructions_layout.visibility = View.VISIBLE
                    Rectification_layout.visibility = View.VISIBLE
                    Rectifier_layout.visibility = View.VISIBLE
                    Reviewer_layout.visibility = View.VISIBLE
                    photo_layout.visibility = View.VISIBLE
                    mSelectFileGridView.visibility = View.VISIBLE
                    isPass = 0
                }
            }
        }.show()

    }

    /**
     * projectCheckId and isPass are always sent; the reason, deadline, both user ids and the files
     * in mLocalFiles are sent only when isPass is 0. The !! on the ids relies on submit validation
     * rejecting placeholder names, since within this class those fields leave the placeholder only
     * where an id is set at the same time.
     */
    private fun submitReview() {
        val oKGoRequest = OkGo.post<CheckContentDataModel>(ApiUrls.submitReviewUrl).tag(this)
        oKGoRequest.params("projectCheckId", projectCheckId!!)
        oKGoRequest.params("isPass", isPass)
        if (isPass == 0) {
            oKGoRequest.params("recheckContent", Instructions.text.toString())
            oKGoRequest.params("rectificationTime", Rectification.text.toString())
            oKGoRequest.params("rectificationUserId", rectificationUserId!!)
            oKGoRequest.params("recheckUserId", recheckUserId!!)
            oKGoRequest.addFileParams("fileList", mLocalFiles)
        }

        oKGoRequest.execute(object : CustomJsonCallBack<CheckContentDataModel>(this) {
            override fun onDataReceived(data: CheckContentDataModel?) {
                // The activity closes only on success; on an error it stays open with the entered
                // data intact.
                showInfoToast("提交成功!")
                finish()
            }

            override fun showError(message: String?, code: String?) {
                showPromptToast(message)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first so the photo grid can handle its own results before the person request
        // codes are checked.
        mSelectFileGridView.onActivityResult(requestCode, resultCode, data)
        // 4391 matches the rectifier launch in onClick and 4392 the reviewer launch; only the
        // first person is used, since the picker is launched with a maximum of 1.
        if (requestCode ==4391&& resultCode == Activity.RESULT_OK&&data!=null) {
            if (mUserData.size > 0) {
                mUserData.clear()
            }
            val r = data.getSerializableExtra("selectedPerson") as List<CustomSeclectPersonBean.Person>
            mUserData.addAll(r)
            this.Rectifier.text = r[0].userName
            rectificationUserId = r[0].userId

        }
          else if (requestCode ==4392&& resultCode == Activity.RESULT_OK&&data!=null) {
            if (mUserData1.size > 0) {
                mUserData1.clear()
            }
            val r = data.getSerializableExtra("selectedPerson") as List<CustomSeclectPersonBean.Person>
            mUserData1.addAll(r)
            this.Reviewer.text = r[0].userName
            recheckUserId = r[0].userId
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.Reviewresults_tv -> {  //点击复查结果
                val categoryButton = Reviewresults_tv
                    showSelectCategoryDialog(categoryButton, "复查结果")
            }
            R.id.Rectification, R.id.Rectification_Img -> {  //点击整改期限
                showDatePicker()
            }
            R.id.Rectifier, R.id.Rectifier_Img -> {  //点击责任整改人
                val intent = Intent(this, CustomSeclectPersonActivity::class.java)
                intent.putExtra("titleName", "责任整改人")
                intent.putExtra("projectId", this.projectId)
                intent.putExtra("selectedPerson", mUserData)//回填
                intent.putExtra("maximum", 1)
                intent.putExtra("isMe", false)
                intent.putExtra("type", 2)
                intent.putExtra("isMultiple", false)
                startActivityForResult(intent,4391)
            }
            R.id.Reviewer, R.id.Reviewer_Img -> {  //点击复查人
                val intent = Intent(this, CustomSeclectPersonActivity::class.java)
                intent.putExtra("titleName", "复查人")
                intent.putExtra("projectId", this.projectId)
                intent.putExtra("selectedPerson", mUserData1)//回填
                intent.putExtra("maximum", 1)
                intent.putExtra("isMe", false)
                intent.putExtra("type", 2)
                intent.putExtra("isMultiple", false)
                Log.e("Reviewer",projectId.toString())
                startActivityForResult(intent,4392)
            }
            R.id.Reviewresults_bnt->{ //点击提交
                // Checks run in a fixed order (reason, photos, deadline, rectifier, reviewer), and
                // only the first missing item is reported; the three picked fields are detected by
                // their placeholder text.
                if(isPass == 0) {
                    if (TextUtils.isEmpty(Instructions.text.toString())) {
                        showSuccessToast("您还没有输入复查不通过的原因，请输入")
                } else if (mSelectFileGridView.getSelectAllFileBean().size == 0) {
                        showSuccessToast("您还没有上传复查照片，请上传")
                    }
                else if (Rectification.text.toString() == "请选择") {
                        showSuccessToast("您还没有提交整改期限，请选择")
                    }
                else if (Rectifier.text.toString() == "请选择") {
                        showSuccessToast("您还没有选择责任整改人，请选择")
                }
                else if (Reviewer.text.toString() == "请选择") {
                        showSuccessToast("您还没有选择复查人，请选择")
             }
                else{ //图片压缩
                        lubanCompress()
                    }
            }
                else{
                    // A passing result needs no extra fields or files, so it is posted at once.
                    submitReview()
                }
        }
        }
    }

    /**
     * The view and grid are set up before the roster request so that its reply can write names
     * into existing fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)
        initView()
        initSelectFileGridView(null, true)
        projectRoster()
        // rectificationTime must be present in the intent or the !! throws. When afterDate returns
        // 1 the field shows the placeholder, so a new deadline must be picked; otherwise the
        // passed deadline is kept.
        if(afterDate(rectificationTime!!)==1){
            Rectification.text="请选择"
        }
        else{
            Rectification.text=rectificationTime
        }

    }

    override fun onDestroy() {
        // The photo grid is called before the base class tears down the activity.
        mSelectFileGridView.unregisterPhotoReceiver()
        super.onDestroy()
    }
}
