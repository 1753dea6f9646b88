/*
 * Loads one user's personal archive from the server, lets the user edit identity fields, education
 * records with their certificate files, family members, contact details and a single portrait, and
 * posts the whole form back. onCreate runs initParams, which reads userId and binds two RecyclerView
 * adapters directly to userEducationList and userFamilyMemberList. It then runs initView, which
 * wires the fixed buttons and starts loadPersonalArchives to fill the views and both lists. Each
 * education row's file grid launches a picker with request code 56 plus the row position, and
 * onActivityResult routes the result back to the grid at that index, while onFileKeysReceived
 * files the returned upload keys in fileKeyMap under that row. Removals are collected in
 * delEduIds, delUfmIds and delDiplomaFileIds, and saving runs compressPersonImage and then
 * submitPersonFileEdit, which copies fileKeyMap into the records and sends everything as one
 * multipart request.
 */
package com.valsario.jianyitong.ui.personalfile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.personalfile.adapter.UserFamilyMemberAdapter
import com.valsario.jianyitong.ui.personalfile.model.EducationFile
import com.valsario.jianyitong.ui.personalfile.model.EmpPersonalArchivesModel
import com.valsario.jianyitong.ui.personalfile.model.PersonFileEditBean
import com.valsario.jianyitong.ui.personalfile.model.PersonFileEditModel
import com.valsario.jianyitong.ui.personalfile.model.UserEducation
import com.valsario.jianyitong.ui.personalfile.model.UserFamilyMember
import com.valsario.jianyitong.util.isNotEmpty
import com.valsario.jianyitong.util.ChineseNumberConverter
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.util.ImagePickerHelper
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.NewSelectFileGridView
import com.valsario.jianyitong.view.SelectFileGridView
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The activity is its own click listener for the fixed buttons, its own upload callback
 * (onFileKeysReceived) and its own delete listener for the certificate grids (onDelete).
 * The suppression covers the cast of the portrait FileBean list to ArrayList in
 * loadPersonalArchives.
 */
@Suppress("UNCHECKED_CAST")
class EditPersonalFileActivity : BaseFragmentActivity(), View.OnClickListener, ImagePickerHelper.UploadCallback, NewSelectFileGridView.OnFileDeleteListener {
    /**
     * Set in initParams from the "userId" intent extra, with -1 when the extra is absent, so it is
     * non-null by the time loadPersonalArchives and submitPersonFileEdit force-unwrap it. initParams
     * must therefore run before either of them.
     */
    private var userId: Int? = null
    /**
     * Created in initParams over userEducationList itself, so adding or removing records in that
     * list changes what the adapter shows once it is notified.
     */
    private var userEducationAdapter: EditPersonalFileActivity.UserEducationAdapter? = null
    private var userFamilyMemberAdapter: UserFamilyMemberAdapter? = null
    /**
     * One field shared by every date dialog on the page: birthday, the two validity dates and the
     * graduation dates. Each open replaces the previous instance.
     */
    private var birthdayDatePicker: DatePickerDialog2? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Label most recently chosen in a category dialog with type 1; showSelectCategory turns it
     * straight into a code for the row being edited.
     */
    private var educationBackgroundString: String? = null
    /**
     * Label most recently chosen in a category dialog with type 2, turned into a degree code by
     * showSelectCategory.
     */
    private var degreeString: String? = null
    private lateinit var diplomaFilemSelectFileGridView: NewSelectFileGridView
    /**
     * Backing list for the education adapter and the "ueList" payload. The text watchers, the date
     * callback and the category dialogs all write into these same objects, so submit reads the
     * edits from here rather than from the views.
     */
    private val userEducationList = ArrayList<UserEducation>()
    /**
     * Backing list for the family adapter, serialized as-is into "ufList" on submit.
     */
    private val userFamilyMemberList = ArrayList<UserFamilyMember>()
    /**
     * Labels for the sex dialog. On submit the text "男" maps to 1 and any other text, empty
     * included, maps to 2.
     */
    private val sexArrayOf: Array<String> = arrayOf("男", "女")
    /**
     * Order matches the codes in educationBackgroundToInt and educationBackgroundToString: the
     * first label is 1 and the last is 6.
     */
    private val educationBackgroundArrayOf: Array<String> = arrayOf(
        "小学",
        "初中",
        "高中",
        "专科教育",
        "本科教育",
        "研究生教育"
    )
    /**
     * Degree labels. The code for "无" is 4, not 0, so the three real degrees keep the codes 1 to
     * 3.
     */
    private val degreeArrayOf: Array<String> = arrayOf("无", "学士", "硕士", "博士")
    /**
     * Files delivered by the portrait-processing listener in compressPersonImage. They are
     * uploaded as "personImg" when the chosen portrait is a local path.
     */
    private val localFiles = ArrayList<File>()
    /**
     * Certificate grids indexed by row position. onActivityResult picks a grid by request
     * code minus 56, and deleting a row removes the grid at the same index. A bind stores the
     * grid at its row's index, appending only when that index is not yet in the list.
     */
    private var diplomaFileSelectGridViews = ArrayList<NewSelectFileGridView>()
    private val pendingLocalFiles = ArrayList<File>()
    private var positionList: ArrayList<Int> = ArrayList()
    private var educationFileList = ArrayList<EducationFile>()
    /**
     * educationIds of rows the user deleted that came from the server. New rows have a null id and
     * are never added. They are sent as a comma-separated string.
     */
    private var delEduIds: ArrayList<Int> = ArrayList()
    /**
     * familyMemberIds of deleted family rows that came from the server, sent the same way as
     * delEduIds.
     */
    private var delUfmIds: ArrayList<Int> = ArrayList()
    /**
     * picIds of stored certificate files removed from any row, queued by onDelete.
     */
    private var delDiplomaFileIds: ArrayList<Int> = ArrayList()
    /**
     * Maps an education row position to the upload keys of files added to that row in this
     * session. Loading creates one empty list for each loaded row, and submit copies each list
     * into the record's fileKey by index.
     */
    private var fileKeyMap: MutableMap<Int, ArrayList<String>> = mutableMapOf()
    private var userEducationUrlList: ArrayList<String> = ArrayList()
    private var userEducationSnapshot: ArrayList<UserEducation> = ArrayList()

    // 将学位名称转换为对应的编号
    fun degreeToInt(degree: String?): Int? {
        // Inverse of degreeToString: for example "硕士" gives 2 and "无" gives 4. A null or unknown
        // label gives null, which is then stored as the record's degree.
        return when (degree) {
            "无" -> 4
            "学士" -> 1
            "硕士" -> 2
            "博士" -> 3
            else -> null
        }
    }

    /**
     * Inverse of educationBackgroundToString: for example "本科教育" gives 5. A null or unknown label
     * gives null.
     */
    fun educationBackgroundToInt(educationBackground: String?): Int? {
        return when (educationBackground) {
            "小学" -> 1
            "初中" -> 2
            "高中" -> 3
            "专科教育" -> 4
            "本科教育" -> 5
            "研究生教育" -> 6
            else -> null
        }
    }

    /**
     * Adds newly uploaded keys under a row. When the map already has an entry at Position, the
     * keys are appended to that list. Otherwise they are collected into a fresh list stored at
     * Position. An empty Keys list changes nothing.
     */
    override fun onFileKeysReceived(Keys: ArrayList<String>, Position: Int) {
        Log.e("22222", "222222")
        if (Keys.size > 0) {
            val fileKeyList: java.util.ArrayList<String> = ArrayList()
            for (i in 0 until Keys.size) {
                // This branch is taken only when the map has an entry at Position.
                if (fileKeyMap.containsKey(Position)) {
                    val fileKey: java.util.ArrayList<String>? = fileKeyMap[Position]
                    fileKey?.add(Keys[i])
                } else {
                    fileKeyList.add(Keys[i])
                    // The fileKeyList stored here receives the remaining keys through the branch
                    // above, so after the loop entry Position holds all of this call's keys.
                    fileKeyMap[Position] = fileKeyList

                }
            }
        }
    }

    // 删除教育文件
    private fun deleteEducationFile(key: String, position: Int) {
        // Posts the key to delete and, only on success, removes it from that row's key list. A
        // failed delete leaves the key in place, so it is still sent with the row on submit.
        OkGo.post<BaseResultModel>(ApiUrls.DELETE_FILE).tag(this)
            .params("deleteKey", key)
            .execute(object : CustomJsonCallBack<BaseResultModel>(this@EditPersonalFileActivity) {
                // The server's error message is shown as a toast, and fileKeyMap is left as it
                // was.
                override fun showError(errorMsg: String?, errorCode: String?) {
                    showPromptToast(errorMsg)
                }

                override fun onDataReceived(data: BaseResultModel?) {
                    // 删除成功后从文件 key 列表中移除
                    fileKeyMap[position]?.remove(key)
                }
            })
    }

    /**
     * Declared inner so that binding can reach the activity: it appends to
     * diplomaFileSelectGridViews and passes the activity as the picker host and as the upload
     * callback. Each row binds the fields of one UserEducation.
     */
    inner class UserEducationAdapter(layoutResId: Int, data: List<UserEducation>?) :
        BaseQuickAdapter<UserEducation, BaseViewHolder>(layoutResId, data) {
        /**
         * One buffer shared by every row. It is cleared and refilled whenever a row with stored
         * files is bound, then handed to that row's grid.
         */
        private val fileBeans = ArrayList<FileBean>()

        // 初始化图片选择器
        private fun initSelectFileGridViewRv(
            fileBeans: List<FileBean>?,
            selectFileGridView: NewSelectFileGridView,
            i: Int
        ) {
            Log.e("initSelectFileGrid", i.toString()) // 记录初始化日志

            // Each row's grid is seeded with the row's stored files, or with nothing when null is
            // passed, and holds at most 9 files.
            selectFileGridView.setConfig(
                NewSelectFileGridView.SelectFileConfig()
                    .setSelectType(17)
                    .setPdfSignMode(true)
                    .setLayoutRes(R.layout.layout_add_ckeck_ing)
                    .setInitialFiles(fileBeans)
                    .setMaxCount(9)
                    .setReadOnly(true)
            )
            // 每条学历的请求码从 56 开始依次递增
            val requestCode = 56 + i

            // The request code identifies the row. Example: the row at position 2 uses 58, and
            // onActivityResult sends code 58 to diplomaFileSelectGridViews[2] with position 2,
            // which is how new keys reach fileKeyMap[2].
            selectFileGridView.startPickerWithCallback(
                requestCode,           // 请求码
                57,
                i,                     // 位置索引
                this@EditPersonalFileActivity,  // Activity 实例
                this@EditPersonalFileActivity   // Callback 实例
            )
        }

        // 将教育信息绑定到ViewHolder
        protected fun bindEducation(helper: BaseViewHolder, item: UserEducation) {
            // The grid is recorded at the row's position, so the list index matches the row.
            val diplomaFileMSelectFileGridView =
                helper.getView<NewSelectFileGridView>(R.id.diplomaFile_mSelectFileGridView)
            if (helper.layoutPosition < diplomaFileSelectGridViews.size) {
                diplomaFileSelectGridViews[helper.layoutPosition] = diplomaFileMSelectFileGridView
            } else {
                diplomaFileSelectGridViews.add(diplomaFileMSelectFileGridView)
            }
            val graduationSchoolEditText = helper.getView<EditText>(R.id.graduationSchool)
            val specializedCourseEditText = helper.getView<EditText>(R.id.specializedCourse)
            val graduationDateTextView = helper.getView<TextView>(R.id.graduationDateTv)
            // Watchers from an earlier bind of this holder are detached before the texts are set.
            (graduationSchoolEditText.getTag(R.id.graduationSchool) as? TextWatcher)?.let {
                graduationSchoolEditText.removeTextChangedListener(it)
            }
            (specializedCourseEditText.getTag(R.id.specializedCourse) as? TextWatcher)?.let {
                specializedCourseEditText.removeTextChangedListener(it)
            }

            // 填充基本信息
            helper.setText(R.id.graduationDate, item.graduationDate)
                .setText(R.id.graduationSchool, item.graduationSchool)
                .setText(R.id.specializedCourse, item.specializedCourse)
                .setText(R.id.educationBackground, educationBackgroundToString(item.educationBackground))
                .setText(R.id.degree, degreeToString(item.degree))
                .addOnClickListener(R.id.adapter_certificate_delete)
                .addOnClickListener(R.id.graduationDate_RelativeLayout)
                .addOnClickListener(R.id.educationBackground_RelativeLayout)
                .addOnClickListener(R.id.degree_RelativeLayout)

            // The row label counts from one. Example: position 0 gives intToChinese(1), and the
            // label becomes "学历一".
            val position = helper.layoutPosition
            // The when below rewrites only the ten exact strings from "一十" to "一十九". Example:
            // position 10 gives 11; if the converter returns "一十一", the label becomes "学历十一". Any
            // other output, such as for twenty and above, passes through unchanged.
            var number = ChineseNumberConverter.intToChinese(position + 1)
            // 十到十九去掉开头的“一”
            number = when (number) {
                "一十" -> "十"
                "一十一" -> "十一"
                "一十七" -> "十七"
                "一十三" -> "十三"
                "一十九" -> "十九"
                "一十二" -> "十二"
                "一十五" -> "十五"
                "一十八" -> "十八"
                "一十六" -> "十六"
                "一十四" -> "十四"
                else -> number
            }
            graduationDateTextView.text = "学历" + number // 更新学历信息显示
            // 添加文本变化监听器
            val schoolWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Writes every edit straight into the bound record, so the school name reaches
                    // userEducationList without being read back from the view at submit.
                    item.graduationSchool = s.toString()
                }
            }
            graduationSchoolEditText.addTextChangedListener(schoolWatcher)
            graduationSchoolEditText.setTag(R.id.graduationSchool, schoolWatcher) // 监听毕业学校变化
            val courseWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same write-back as the school field, for the specialized course.
                    item.specializedCourse = s.toString()
                }
            }
            specializedCourseEditText.addTextChangedListener(courseWatcher)
            specializedCourseEditText.setTag(R.id.specializedCourse, courseWatcher) // 监听专业课程变化

            // 处理教育文件图片
            if (item.educationFile != null) {
                // A non-empty file list becomes FileBeans for the grid, and entries with an empty
                // picUrl are skipped. A null or empty list seeds the grid with nothing.
                if (item.educationFile!!.size > 0) {
                    val educationFiles = item.educationFile
                    fileBeans.clear()
                    if (educationFiles != null) {
                        for (file in educationFiles) {
                            if (!CommonUtils.isEmptyString(file.picUrl)) {
                                // The display name is taken from the URL through
                                // FileUtil.getFileName, and the URL itself is kept as the file's
                                // location.
                                val fileBean = FileBean(FileUtil.getFileName(file.picUrl), file.picUrl)
                                fileBeans.add(fileBean)
                            }
                        }
                    }
                    initSelectFileGridViewRv(fileBeans, diplomaFileMSelectFileGridView, position)
                } else {
                    initSelectFileGridViewRv(null, diplomaFileMSelectFileGridView, position)
                }
            } else {
                initSelectFileGridViewRv(null, diplomaFileMSelectFileGridView, position)
            }
        }

        // 将学位编号转换为字符串
        fun degreeToString(degree: Int?): String? {
            // Maps the stored degree code to its label for display. A code outside 1 to 4, or
            // null, leaves the field with no text.
            return when (degree) {
                1 -> "学士"
                2 -> "硕士"
                3 -> "博士"
                4 -> "无"
                else -> null
            }
        }

        /**
         * Binding is delegated entirely to bindEducation, which the adapter calls for each visible
         * row.
         */
        public override fun convert(helper: BaseViewHolder, item: UserEducation) {
            bindEducation(helper, item)
        }

        // 将教育背景信息转换为字符串
        fun educationBackgroundToString(educationBackground: Int?): String? {
            // Maps education codes 1 to 6 to the labels in educationBackgroundArrayOf order. Any
            // other value gives null.
            return when (educationBackground) {
                1 -> "小学"
                2 -> "初中"
                3 -> "高中"
                4 -> "专科教育"
                5 -> "本科教育"
                6 -> "研究生教育"
                else -> null
            }
        }

        /**
         * Fixed labels for zero-based indexes 0 to 29, the same 30 rows that onActivityResult
         * routes (codes 56 to 85). Larger indexes give null.
         */
        fun getEducationLabel(i: Int): String? {
            return when (i) {
                0 -> "学历一"
                1 -> "学历二"
                2 -> "学历三"
                3 -> "学历四"
                4 -> "学历五"
                5 -> "学历六"
                6 -> "学历七"
                7 -> "学历八"
                8 -> "学历九"
                9 -> "学历十"
                10 -> "学历十一"
                11 -> "学历十二"
                12 -> "学历十三"
                13 -> "学历十四"
                14 -> "学历十五"
                15 -> "学历十六"
                16 -> "学历十七"
                17 -> "学历十八"
                18 -> "学历十九"
                19 -> "学历二十"
                20 -> "学历二十一"
                21 -> "学历二十二"
                22 -> "学历二十三"
                23 -> "学历二十四"
                24 -> "学历二十五"
                25 -> "学历二十六"
                26 -> "学历二十七"
                27 -> "学历二十八"
                28 -> "学历二十九"
                29 -> "学历三十"
                else -> null
            }
        }

    }

    // 加载个人档案数据
    private fun loadPersonalArchives() {
        // Multipart POST tagged with the activity. Everything after it runs in the callback, which
        // depends on the adapters created in initParams.
        val postRequest: PostRequest<EmpPersonalArchivesModel> = OkGo.post<EmpPersonalArchivesModel>(ApiUrls.personalArchivesUrl).tag(
            this@EditPersonalFileActivity
        ).isMultipart(true)
        // Sends the id read in initParams. It is -1 when the intent carried none.
        postRequest.params("userId", userId!!)
            .execute(object : CustomJsonCallBack<EmpPersonalArchivesModel>(this@EditPersonalFileActivity) {
                // Fills the identity fields, appends the education and family records to the live
                // lists, sets up the portrait grid and fills the social-relation fields, all from
                // empArchivesDetail, which is force-unwrapped throughout.
                override fun onDataReceived(data: EmpPersonalArchivesModel) {
                    // 获取用户身份信息
                    val userIdentity = data.empArchivesDetail!!.userIdentity
                    // 设置身份相关信息到UI
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.identityName)
                        .setText(userIdentity.identityName)
                    // 设置性别
                    if (userIdentity.sex != 0) {
                        // A sex code of 0 leaves the field as laid out. 1 shows "男" and any other
                        // non-zero code shows "女", the same pair that submit maps back to 1 and 2.
                        this@EditPersonalFileActivity.findViewById<TextView>(R.id.sex)
                            .setText(if (userIdentity.sex == 1) "男" else "女")
                    }
                    // 设置其他身份信息到UI
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.nation)
                        .setText(userIdentity.nation)
                    this@EditPersonalFileActivity.findViewById<TextView>(R.id.birthday)
                        .setText(userIdentity.birthday)
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.identityCard)
                        .setText(userIdentity.identityCard)
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.identityAddress)
                        .setText(userIdentity.identityAddress)
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.licenceIssuingAuthority)
                        .setText(userIdentity.licenceIssuingAuthority)
                    this@EditPersonalFileActivity.findViewById<TextView>(R.id.start_endValidDate)
                        .setText(userIdentity.startValidDate)
                    this@EditPersonalFileActivity.findViewById<TextView>(R.id.end_endValidDate)
                        .setText(userIdentity.endValidDate)
                    // 设置教育信息到UI
                    if (data.empArchivesDetail!!.userEducation != null) {
                        if (data.empArchivesDetail!!.userEducation!!.size > 0) {
                            for (userEducation in data.empArchivesDetail!!.userEducation!!) {
                                // Each server record is copied into a new UserEducation, and the
                                // new object is what the adapter and the edits work on.
                                this@EditPersonalFileActivity.userEducationList.add(
                                    UserEducation(
                                        userEducation!!.educationId,  // 教育记录ID
                                        userEducation.graduationDate,  // 毕业日期
                                        userEducation.graduationSchool,  // 毕业学校
                                        userEducation.specializedCourse,  // 专业课程
                                        userEducation.educationBackground,  // 教育背景
                                        userEducation.degree,  // 学位
                                        userEducation.educationFile,  // 教育文件
                                        null
                                    )
                                )
                            }
                            // Full refresh so every loaded row binds and creates its certificate
                            // grid in position order.
                            userEducationAdapter!!.notifyDataSetChanged()
                        }
                        // One empty key list per loaded row index. Example: with 3 loaded rows,
                        // entries 0 to 2 exist (size 3), so uploads to those rows are appended by
                        // onFileKeysReceived, and a newly added row 3 gets its list on its first
                        // upload.
                        if (data.empArchivesDetail!!.userEducation!!.size > 0) {
                            for (i in 0 until data.empArchivesDetail!!.userEducation!!.size) {
                                val fileKey = java.util.ArrayList<String>()
                                fileKeyMap.put(i, fileKey)
                            }
                        }

                        if (data.empArchivesDetail!!.userEducation!!.size > 0) {
                            for (userEducation in data.empArchivesDetail!!.userEducation!!) {
                                userEducationSnapshot.add(
                                    UserEducation(
                                        userEducation!!.educationId,  // 教育记录ID
                                        userEducation.graduationDate,  // 毕业日期
                                        userEducation.graduationSchool,  // 毕业学校
                                        userEducation.specializedCourse,  // 专业课程
                                        userEducation.educationBackground,  // 教育背景
                                        userEducation.degree,  // 学位
                                        userEducation.educationFile,  // 教育文件
                                        null
                                    )
                                )
                            }
                        }
                    }

                    // Family members are copied the same way into userFamilyMemberList, which is
                    // the list the family adapter displays.
                    if (data.empArchivesDetail!!.userFamilyMember != null && data.empArchivesDetail!!.userFamilyMember!!.size > 0) {

                        for (userFamilyMember in data.empArchivesDetail!!.userFamilyMember!!) {
                            userFamilyMemberList.add(
                                UserFamilyMember(
                                    userFamilyMember!!.familyMemberId,
                                    userFamilyMember.familyMemberName,
                                    userFamilyMember.relation, userFamilyMember.familyMemberAddress,
                                    userFamilyMember.mobile,
                                    userFamilyMember.ifEmergencyContact
                                )
                            )
                        }
                        // Refreshes the family list once, after all members have been added.
                        userFamilyMemberAdapter!!.notifyDataSetChanged()
                    }
                    // A stored photo with a URL becomes the grid's single starting file, with its
                    // picId kept. Otherwise the grid starts empty.
                    if (data.empArchivesDetail!!
                            .personImg != null && data.empArchivesDetail!!
                            .personImg.picUrl != ""
                    ) {
                        Log.e("调试", "11111")
                        // Declared as a read-only List but built as an ArrayList, hence the cast
                        // before add.
                        val fileBeans: List<FileBean?> = java.util.ArrayList<FileBean?>()
                        val fileBean = FileBean(
                            data.empArchivesDetail!!
                                .personImg.picId, FileUtil.getFileName(
                                data.empArchivesDetail!!
                                    .personImg.picUrl
                            ), data.empArchivesDetail!!
                                .personImg.picUrl
                        )
                        (fileBeans as ArrayList<FileBean>).add(fileBean)
                        // The portrait grid is configured only here, after the archive request
                        // succeeds.
                        initSelectFileGridView(fileBeans)
                    } else {
                        Log.e("调试", "22222")
                        initSelectFileGridView(null)
                    }

                    // 设置用户社会关系信息到UI
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.userMobile)
                        .setText(data.empArchivesDetail!!.userSocialRelation.userMobile)
                    // Social-relation fields come from userSocialRelation, which is read without a
                    // null check.
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.maritalStatus)
                        .setText(data.empArchivesDetail!!.userSocialRelation.maritalStatus)
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.politicsStatus)
                        .setText(data.empArchivesDetail!!.userSocialRelation.politicsStatus)
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.domicilePlace)
                        .setText(data.empArchivesDetail!!.userSocialRelation.domicilePlace)
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.postalCode)
                        .setText(data.empArchivesDetail!!.userSocialRelation.postalCode)
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.email)
                        .setText(data.empArchivesDetail!!.userSocialRelation.email)
                    this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.userAddress)
                        .setText(data.empArchivesDetail!!.userSocialRelation.userAddress)
                }

                // 数据加载错误时的回调
                override fun showError(errorMsg: String?, errorCode: String?) {
                    // A failed load shows the server message, and the form stays empty.
                    this@EditPersonalFileActivity.showPromptToast(errorMsg)
                }
            })
    }

    // 初始化视图
    private fun initView() {
        // 设置点击监听器
        this@EditPersonalFileActivity.findViewById<TextView>(R.id.edit_UserEducation_add)
            .setOnClickListener(this)
        // Each listener sends the click to onClick, which selects the action by view id.
        this@EditPersonalFileActivity.findViewById<TextView>(R.id.edit_UserFamilyMember_add)
            .setOnClickListener(this)
        this@EditPersonalFileActivity.findViewById<RelativeLayout>(R.id.sex_RelativeLayout)
            .setOnClickListener(this)
        this@EditPersonalFileActivity.findViewById<RelativeLayout>(R.id.birthday_RelativeLayout)
            .setOnClickListener(this)
        this@EditPersonalFileActivity.findViewById<RelativeLayout>(R.id.start_endValidDate_RelativeLayout)
            .setOnClickListener(this)
        this@EditPersonalFileActivity.findViewById<RelativeLayout>(R.id.end_endValidDate_RelativeLayout)
            .setOnClickListener(this)
        // Keep starts the save chain (check the portrait, process it, submit). Cancel finishes the
        // activity without sending anything.
        this@EditPersonalFileActivity.findViewById<TextView>(R.id.keep).setOnClickListener(this)
        this@EditPersonalFileActivity.findViewById<TextView>(R.id.cancel).setOnClickListener(this)

        // 加载个人档案
        loadPersonalArchives()
    }


    // 初始化文件选择器
    private fun initSelectFileGridView(fileBeans: List<FileBean?>?) {
        // The portrait grid takes at most one file and is seeded with the stored photo when there
        // is one. createPicker runs after setConfig so that it works from this configuration.
        val config = SelectFileGridView.SelectFileConfig()
            .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
            .setSignable(true)
            .setLayoutRes(R.layout.layout_add_ckeck_ing)
            .setFiles(fileBeans)
            .setMaxCount(1)
            .setMultiSelect(true)

        val selectFileGridView = this@EditPersonalFileActivity.findViewById<SelectFileGridView>(
            R.id.personImg_mSelectFileGridView
        )
        selectFileGridView.setConfig(config)
        selectFileGridView.createPicker()
    }

    // 初始化数据
    private fun initParams() {
        // The intent's userId is read here, before initView starts loading.
        hideSoftInput()
        val intent = intent
        userId = intent.getIntExtra("userId", -1)
        // 初始化教育信息列表
        this@EditPersonalFileActivity.findViewById<RecyclerView>(R.id.UserEducation_recyclerview)
            .setLayoutManager(LinearLayoutManager(this@EditPersonalFileActivity))
        // The adapter is given userEducationList itself, so later add and remove calls on that
        // list are what it displays.
        userEducationAdapter = UserEducationAdapter(R.layout.adapter_usereducation, userEducationList)
        this@EditPersonalFileActivity.findViewById<RecyclerView>(R.id.UserEducation_recyclerview)
            .setAdapter(userEducationAdapter)
        // Clicks on the delete button, date, education and degree cells of a row arrive here with
        // the row's adapter position.
        userEducationAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            onEducationItemChild(
                this@EditPersonalFileActivity,
                adapter,
                view,
                position
            )
        }
        this@EditPersonalFileActivity.findViewById<RecyclerView>(R.id.UserFamilyMember_recyclerview)
            .setLayoutManager(LinearLayoutManager(this@EditPersonalFileActivity))
        // Family rows use UserFamilyMemberAdapter over the live userFamilyMemberList.
        userFamilyMemberAdapter = UserFamilyMemberAdapter(R.layout.adapter_userfamilymember, userFamilyMemberList)
        this@EditPersonalFileActivity.findViewById<RecyclerView>(R.id.UserFamilyMember_recyclerview)
            .setAdapter(userFamilyMemberAdapter)
        // Delete and emergency-contact clicks in a family row are handled by
        // onFamilyMemberItemChild.
        userFamilyMemberAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            onFamilyMemberItemChild(
                this@EditPersonalFileActivity,
                adapter,
                view,
                position
            )
        }
    }


    // 压缩个人照片
    private fun compressPersonImage() {
        // A new loading dialog is shown, and submitPersonFileEdit runs from the listener below
        // once every selected file has come back.
        this@EditPersonalFileActivity.loadingDialog = LoadingDialog(this@EditPersonalFileActivity)
        this@EditPersonalFileActivity.loadingDialog!!.show()
        // Cleared first so that a repeated save does not upload files left over from an earlier
        // attempt.
        localFiles.clear()
        val selectFileGridView = this@EditPersonalFileActivity.findViewById<SelectFileGridView>(
            R.id.personImg_mSelectFileGridView
        )
        val files = selectFileGridView.getSelectAllFilePath()
        if (files.size > 0) {
            top.zibin.luban.Luban.with(this@EditPersonalFileActivity).ignoreBy(150)
                .load(files).setCompressListener(object : top.zibin.luban.OnCompressListener {
                    override fun onStart() {
                    }

                    // Each delivered file is appended. Only when the count equals the number of
                    // selected paths is the dialog closed and the form submitted, so it is
                    // submitted once. Example: with one selected path, the first delivery triggers
                    // the submit.
                    override fun onSuccess(file: File) {
                        localFiles.add(file)
                        // 全部压缩完成后再提交
                        if (files.size == localFiles.size) {
                            this@EditPersonalFileActivity.loadingDialog!!.dismiss()
                            submitPersonFileEdit()
                        }
                    }

                    override fun onError(e: Throwable) {
                        this@EditPersonalFileActivity.loadingDialog!!.dismiss()
                        if (files[0].startsWith("http")) {
                            submitPersonFileEdit()
                        } else {
                            showPromptToast(e.message)
                        }
                    }
                }).launch()
        }
    }

    // 提交个人档案编辑
    private fun submitPersonFileEdit() {
        // Copies each row's key list onto its record by index. A row with no map entry, such as
        // one added here with nothing uploaded, gets null. Example: with two loaded rows and a
        // third added row, index 2 gets null until keys arrive for it.
        for (i in userEducationList.indices) {
            userEducationList[i].fileKey = fileKeyMap.get(i)
        }
        // Built from the current text of each field in the constructor's positional order, so a
        // change to Relation's parameter order needs the same change here.
        val relation = PersonFileEditBean.Relation(
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.politicsStatus).getText()
                .toString(),  // 政治面貌
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.postalCode).getText()
                .toString(),  // 邮政编码
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.email).getText()
                .toString(),  // 电子邮箱
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.userMobile).getText()
                .toString(),  // 用户手机号
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.domicilePlace).getText()
                .toString(),  // 户籍所在地
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.maritalStatus).getText()
                .toString(),  // 婚姻状况
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.userAddress).getText()
                .toString() // 用户地址
        )
        // Identity fields are read from the views at submit time. The dates are sent as displayed
        // text, and sex is reduced to 1 for "男" and 2 for anything else.
        val archivesDto = PersonFileEditBean.ArchivesDto(
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.nation).getText()
                .toString(),  // 民族
            this@EditPersonalFileActivity.findViewById<TextView>(R.id.end_endValidDate).getText()
                .toString(),  // 有效期结束日期
            userId!!,  // 用户ID
            this@EditPersonalFileActivity.findViewById<TextView>(R.id.start_endValidDate).getText()
                .toString(),  // 有效期开始日期
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.identityName).getText()
                .toString(),  // 身份姓名
            this@EditPersonalFileActivity.findViewById<TextView>(R.id.birthday).getText()
                .toString(),  // 出生日期
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.identityCard).getText()
                .toString(),  // 身份证号
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.identityAddress).getText()
                .toString(),  // 身份证地址
            if ((this@EditPersonalFileActivity.findViewById<TextView>(R.id.sex).getText()
                    .toString() == "男")
            ) 1 else 2,  // 性别，1代表男，2代表女
            this@EditPersonalFileActivity.findViewById<ContainsEmojiEditText>(R.id.licenceIssuingAuthority).getText()
                .toString() // 签发机关
        )
        // Multipart POST that carries the JSON form fields and, when there is one, the portrait
        // file.
        val postRequest: PostRequest<PersonFileEditModel?> = OkGo.post<PersonFileEditModel?>(ApiUrls.personFileEditUrl).tag(
            this@EditPersonalFileActivity
        ).isMultipart(true)
        // Each part is a Gson JSON string, and the two record lists go out with all in-place edits
        // and any copied fileKey values.
        postRequest.params(
            "userSocialRelation", Gson().toJson(relation)
        )
            .params("ueList", Gson().toJson(userEducationList)) // 个人教育信息列表
            .params("userArchivesDto", Gson().toJson(archivesDto)) // 个人档案信息
            .params("ufList", Gson().toJson(userFamilyMemberList))
        if (delDiplomaFileIds.size > 0) {
            // Serializes the ids and then strips the brackets to get a plain comma list. Example:
            // [12,15] becomes "12,15". The same form is used for the two id lists below.
            var ids = Gson().toJson(delDiplomaFileIds)
            ids = ids.replace("[", "").replace("]", "")
            postRequest.params("delDiplomaFileId", ids)
        }
        if (delEduIds.size > 0) {
            postRequest.params("delEduIds", Gson().toJson(delEduIds).replace("[", "").replace("]", ""))
        }
        if (delUfmIds.size > 0) {
            postRequest.params("delUfmIds", Gson().toJson(delUfmIds).replace("[", "").replace("]", ""))
        }
        // The portrait is uploaded only when the first selected path is not an http URL, meaning a
        // new local picture was chosen. A stored photo left unchanged adds no file.
        if (this@EditPersonalFileActivity.findViewById<SelectFileGridView>(R.id.personImg_mSelectFileGridView)
                .getSelectAllFileBean().size != 0
        ) {
            val url =
                this@EditPersonalFileActivity.findViewById<SelectFileGridView>(R.id.personImg_mSelectFileGridView)
                    .getSelectAllFilePath()[0]
            if (!url.startsWith("http")) { // 如果个人照片不是网络图片，就添加到请求参数中
                postRequest.addFileParams("personImg", localFiles)
            }
        }
        postRequest.execute(object : CustomJsonCallBack<PersonFileEditModel?>(this@EditPersonalFileActivity) {
            override fun showError(errorMsg: String?, errorCode: String?) {
                this@EditPersonalFileActivity.showPromptToast(errorMsg)
            }

            // Success shows a short toast and closes the editor, so nothing is reloaded here.
            override fun onDataReceived(data: PersonFileEditModel?) {
                this@EditPersonalFileActivity.showShortToast("保存成功！")
                this@EditPersonalFileActivity.finish() // 结束当前 Activity
            }
        })
    }

    // 显示选择生日日期对话框
    private fun selectBirthdayDate(birthdayTextView: TextView) {
        // Shared by birthday and both validity dates. The dialog opens at the field's current
        // text, or at today in yyyy-MM-dd form when the field is empty, and writes the chosen
        // value back into that same TextView.
        val nowTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        this@EditPersonalFileActivity.birthdayDatePicker =
            DatePickerDialog2(this@EditPersonalFileActivity, { selectedDate: String? ->
                birthdayTextView.setText(selectedDate)
            }, "1900-01-01 00:00", "2100-12-12")
        // 不显示时和分
        this@EditPersonalFileActivity.birthdayDatePicker!!.showSpecificTime(false)
        if ((birthdayTextView.getText().toString() == "")) {
            this@EditPersonalFileActivity.birthdayDatePicker!!.show(nowTime)
        } else {
            this@EditPersonalFileActivity.birthdayDatePicker!!.show(birthdayTextView.getText().toString())
        }
    }

    // 显示选择毕业日期对话框
    private fun selectGraduationDate(graduationDateTextView: TextView, position: Int) {
        // Works like selectBirthdayDate, and also writes the chosen date into the record at the
        // position captured when the dialog was opened.
        val nowTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        this@EditPersonalFileActivity.birthdayDatePicker =
            DatePickerDialog2(this@EditPersonalFileActivity, { selectedDate: String? ->
                graduationDateTextView.setText(selectedDate)
                // This write keeps the record in step with the label, since nothing else reads
                // graduation dates back from the view.
                userEducationList[position].graduationDate = selectedDate
            }, "1900-01-01 00:00", "2100-12-12")
        // 不显示时和分
        this@EditPersonalFileActivity.birthdayDatePicker!!.showSpecificTime(false)
        if ((graduationDateTextView.getText().toString() == "")) {
            this@EditPersonalFileActivity.birthdayDatePicker!!.show(nowTime)
        } else {
            this@EditPersonalFileActivity.birthdayDatePicker!!.show(graduationDateTextView.getText().toString())
        }
    }

    // 显示选择类别对话框
    private fun showSelectCategoryDialog(
        textView: TextView,
        title: String,
        categories: Array<String>,
        type: Int
    ) {
        // Only a choice from the list is applied, and isSaved is not used. The text is set even
        // when the choice is empty, but the colour and the stored label change only for a
        // non-empty choice. Type 3 (sex) updates just the text.
        var original = textView.getText().toString()
        StandardBottomDialog2(
            this@EditPersonalFileActivity,
            title,
            categories.asList(),
            original
        ) { isSaved, isFromList, onCategoryChosen ->
            if (isFromList) {
                textView.setText(onCategoryChosen)
                if (isNotEmpty(onCategoryChosen)) {
                    textView.setTextColor(ContextCompat.getColor(this@EditPersonalFileActivity, R.color.blank_200))
                    if (type == 1) {
                        educationBackgroundString = onCategoryChosen
                    } else if (type == 2) {
                        degreeString = onCategoryChosen
                    }
                }
            }
        }.show()
    }

    private fun showSelectCategory(
        textView: TextView,
        title: String,
        categories: Array<String>,
        type: Int,
        position: Int
    ) {
        // Same dialog as showSelectCategoryDialog, but the choice is also stored as a code in the
        // record at position. Example: choosing "博士" with type 2 stores degreeToInt("博士") = 3 in
        // userEducationList[position].degree.
        val original = textView.getText().toString()
        StandardBottomDialog2(
            this@EditPersonalFileActivity,
            title,
            categories.asList(),
            original
        ) { isSaved, isFromList, onCategoryChosen ->
            if (isFromList) {
                textView.setText(onCategoryChosen)
                if (isNotEmpty(onCategoryChosen)) {
                    textView.setTextColor(ContextCompat.getColor(this@EditPersonalFileActivity, R.color.blank_200))
                    if (type == 1) {
                        educationBackgroundString = onCategoryChosen
                        // Converted right away so the record holds the numeric code that is
                        // serialized in ueList.
                        userEducationList[position].educationBackground = educationBackgroundToInt(educationBackgroundString)
                    } else if (type == 2) {
                        degreeString = onCategoryChosen
                        userEducationList[position].degree = degreeToInt(degreeString)
                    }
                }
            }
        }.show()
    }

    // 学历证书文件被删除时的回调。
    // @param position 学历在列表中的位置。
    // @param index 被删除文件在该学历文件中的索引。
    // @param isNew 被删除的文件是否为新上传的文件（true 表示新文件，false 表示已有文件）。
    override fun onDelete(position: Int, index: Int, isNew: Boolean) {
        Log.e("删除回调", "removeFileKey")
        // A stored file has its picId queued for deletion and is removed from the record's file
        // list, so later indexes refer to the files that remain.
        if (!isNew) {
            delDiplomaFileIds.add(userEducationList[position].educationFile!![index].picId)
            userEducationList[position].educationFile?.removeAt(index)

        } else {
            val size = userEducationList[position].educationFile?.size
            if (size != null) {
                // Works out the new file's place in the row's key list. Example: with 3 stored
                // files left and index 4, num = 4 - 3 = 1, and the key at index 1 is sent for
                // deletion.
                val num = index - size
                val key = fileKeyMap.get(position)?.get(num)
                // The key leaves fileKeyMap only when the server confirms, as handled in
                // deleteEducationFile.
                deleteEducationFile(key!!, position)
            }
        }
    }

    /**
     * Layout first, then initParams so that userId and the adapters exist, then initView, whose load
     * callback uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_personalfile)

        // 读取用户ID并初始化列表
        initParams()
        // 设置点击监听并加载个人档案
        initView()

    }

    override fun onDestroy() {
        this@EditPersonalFileActivity.findViewById<SelectFileGridView>(R.id.personImg_mSelectFileGridView)
            .unregisterPhotoReceiver()

        // 调用父类的 onDestroy 方法，确保 Activity 生命周期的正确管理
        super.onDestroy()

    }

    // 处理 Activity 返回结果的方法
    // @param requestCode 请求码，用于标识该请求的来源
    // @param resultCode 结果代码，表示操作的结果（成功/失败）
    // @param data 返回的数据，包含操作结果的具体数据
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is first offered to the portrait grid. The education routing below then
        // runs only for codes 56 to 85.
        super.onActivityResult(requestCode, resultCode, data)

        // 交给个人照片选择器处理返回结果
        this@EditPersonalFileActivity.findViewById<SelectFileGridView>(R.id.personImg_mSelectFileGridView)
            .onActivityResult(requestCode, resultCode, data)

        // 打印 requestCode 的值以供调试或日志追踪
        Log.e("onActivityResult", requestCode.toString())

        // 请求码 56 起依次对应第几条学历的证书文件选择器
        when (requestCode) {
            // Code 56 plus k goes to the grid at index k with position k, for k from 0 to 29.
            // Example: code 60 goes to diplomaFileSelectGridViews[4] and row 4. Codes outside that
            // range reach no certificate grid.
            56 -> diplomaFileSelectGridViews[0].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                0,
                this@EditPersonalFileActivity
            )

            57 -> diplomaFileSelectGridViews[1].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                1,
                this@EditPersonalFileActivity
            )

            58 -> diplomaFileSelectGridViews[2].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                2,
                this@EditPersonalFileActivity
            )

            59 -> diplomaFileSelectGridViews[3].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                3,
                this@EditPersonalFileActivity
            )

            60 -> diplomaFileSelectGridViews[4].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                4,
                this@EditPersonalFileActivity
            )

            61 -> diplomaFileSelectGridViews[5].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                5,
                this@EditPersonalFileActivity
            )

            62 -> diplomaFileSelectGridViews[6].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                6,
                this@EditPersonalFileActivity
            )

            63 -> diplomaFileSelectGridViews[7].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                7,
                this@EditPersonalFileActivity
            )

            64 -> diplomaFileSelectGridViews[8].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                8,
                this@EditPersonalFileActivity
            )

            65 -> diplomaFileSelectGridViews[9].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                9,
                this@EditPersonalFileActivity
            )

            66 -> diplomaFileSelectGridViews[10].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                10,
                this@EditPersonalFileActivity
            )

            67 -> diplomaFileSelectGridViews[11].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                11,
                this@EditPersonalFileActivity
            )

            68 -> diplomaFileSelectGridViews[12].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                12,
                this@EditPersonalFileActivity
            )

            69 -> diplomaFileSelectGridViews[13].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                13,
                this@EditPersonalFileActivity
            )

            70 -> diplomaFileSelectGridViews[14].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                14,
                this@EditPersonalFileActivity
            )

            71 -> diplomaFileSelectGridViews[15].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                15,
                this@EditPersonalFileActivity
            )

            72 -> diplomaFileSelectGridViews[16].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                16,
                this@EditPersonalFileActivity
            )

            73 -> diplomaFileSelectGridViews[17].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                17,
                this@EditPersonalFileActivity
            )

            74 -> diplomaFileSelectGridViews[18].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                18,
                this@EditPersonalFileActivity
            )

            75 -> diplomaFileSelectGridViews[19].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                19,
                this@EditPersonalFileActivity
            )

            76 -> diplomaFileSelectGridViews[20].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                20,
                this@EditPersonalFileActivity
            )

            77 -> diplomaFileSelectGridViews[21].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                21,
                this@EditPersonalFileActivity
            )

            78 -> diplomaFileSelectGridViews[22].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                22,
                this@EditPersonalFileActivity
            )

            79 -> diplomaFileSelectGridViews[23].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                23,
                this@EditPersonalFileActivity
            )

            80 -> diplomaFileSelectGridViews[24].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                24,
                this@EditPersonalFileActivity
            )

            81 -> diplomaFileSelectGridViews[25].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                25,
                this@EditPersonalFileActivity
            )

            82 -> diplomaFileSelectGridViews[26].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                26,
                this@EditPersonalFileActivity
            )

            83 -> diplomaFileSelectGridViews[27].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                27,
                this@EditPersonalFileActivity
            )

            84 -> diplomaFileSelectGridViews[28].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                28,
                this@EditPersonalFileActivity
            )

            // Last routed code: 85 goes to index 29, matching the thirty labels in
            // getEducationLabel.
            85 -> diplomaFileSelectGridViews[29].onActivityResultWithCallback(
                requestCode,
                resultCode,
                data,
                29,
                this@EditPersonalFileActivity
            )

        }
    }

    /**
     * Empty body: this callback has nothing to update on this screen.
     */
    fun onNoOp() {

    }


    // 处理用户教育项的点击事件
    // @param adapter 数据适配器
    // @param view 点击的视图
    // @param i 点击项的位置
    private fun onEducationItemChild(
        activity: EditPersonalFileActivity,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int
    ) {
        // The activity argument is always this activity, passed in by the listener in initParams.
        // The view is the clicked child, so the finds below search inside that cell.
        when (view!!.getId()) {
            // 删除选中的教育经历
            R.id.adapter_certificate_delete -> {
                // 查是否有教育记录需要删除
                if (activity.userEducationList.get(i).educationId != null) {
                    // Only rows that came from the server have an id. A row added here and then
                    // deleted sends nothing.
                    activity.delEduIds.add(activity.userEducationList.get(i).educationId!!)
                }
                Log.e("diplomaFilemSelect", diplomaFileSelectGridViews.size.toString())// 记录当前选择的证书列表大小

                // The grid is removed along with its row, so the grid list stays index-aligned
                // with the rows that onActivityResult routes to.
                activity.diplomaFileSelectGridViews.remove(activity.diplomaFileSelectGridViews[i]) // 从证书列表中删除


                activity.userEducationList.remove(activity.userEducationList[i]) // 从教育列表中删除
                // Key lists of the rows below move up one position with their rows.
                val shiftedKeys: MutableMap<Int, ArrayList<String>> = mutableMapOf()
                for ((k, keys) in activity.fileKeyMap) {
                    if (k < i) shiftedKeys[k] = keys else if (k > i) shiftedKeys[k - 1] = keys
                }
                activity.fileKeyMap = shiftedKeys
                // The removed position is signalled, and the rows below are rebound with their
                // new positions.
                userEducationAdapter!!.notifyItemRemoved(i) // 通知数据变化
                userEducationAdapter!!.notifyItemRangeChanged(i, activity.userEducationList.size - i)
            }


            // 点击毕业日期控件
            R.id.graduationDate_RelativeLayout -> {
                // The date label sits inside the clicked cell, and the row index travels along so
                // that the chosen date reaches the right record.
                val graduationDateTextView = view.findViewById<TextView>(R.id.graduationDate) // 获取毕业日期文本视图
                activity.selectGraduationDate(graduationDateTextView, i) // 调用方法选择毕业日期
            }

            // 点击教育背景控件
            R.id.educationBackground_RelativeLayout -> {
                val educationBackgroundTextView =
                    view.findViewById<TextView>(R.id.educationBackground) // 获取教育背景文本视图

                // Type 1 makes the dialog store an education code in row i.
                activity.showSelectCategory(
                    educationBackgroundTextView,
                    "选择学历",
                    activity.educationBackgroundArrayOf,
                    1,
                    i
                )
            }

            // 点击学位控件
            R.id.degree_RelativeLayout -> {
                val degreeTextView = view.findViewById<TextView>(R.id.degree) // 获取学位文本视图
                // Type 2 makes the dialog store a degree code in row i.
                activity.showSelectCategory(
                    degreeTextView,
                    "选择学位",
                    activity.degreeArrayOf,
                    2,
                    i
                )
            }

            else -> {}
        }
    }

    // 处理用户家庭成员项的点击事件
    // @param adapter 数据适配器
    // @param view 点击的视图
    // @param i 点击项的位置
    private fun onFamilyMemberItemChild(
        activity: EditPersonalFileActivity,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int
    ) {
        // Same pattern as the education handler: the clicked child's id selects the action, and i
        // is the row's adapter position.
        when (view!!.getId()) {
            // 删除家庭成员
            R.id.adapter_userfamilymember_delete -> {
                // Only members loaded from the server carry an id to report as deleted.
                if (activity.userFamilyMemberList.get(i).familyMemberId != null) {
                    activity.delUfmIds.add(activity.userFamilyMemberList.get(i).familyMemberId!!)
                }
                activity.userFamilyMemberList.remove(activity.userFamilyMemberList[i]) // 从家庭成员列表中删除
                // A full refresh, so every remaining row binds again with its new position.
                activity!!.userFamilyMemberAdapter!!.notifyDataSetChanged() // 通知数据变化
            }


            // 设置紧急联系人
            R.id.emergencyImg, R.id.emergencyTv -> {
                // Exactly one emergency contact: the clicked row gets 1 and all others get 0.
                // Example: with three members and index 1 clicked, the flags become 0, 1, 0.
                for (j in activity.userFamilyMemberList.indices) {
                    if (j == i) {
                        activity.userFamilyMemberList.get(j).ifEmergencyContact = 1;
                    } else {
                        activity.userFamilyMemberList.get(j).ifEmergencyContact = 0;
                    }
                }
                activity!!.userFamilyMemberAdapter!!.notifyDataSetChanged()

            }

            else -> {}
        }
    }

    // 处理点击事件的方法
    // @param v 点击的视图
    override fun onClick(v: View?) {
        // Handles the fixed buttons registered in initView. Clicks inside list rows go to the two
        // item-child handlers instead.
        when (v?.getId()) {
            // 当点击添加教育按钮时
            R.id.edit_UserEducation_add -> {
                val list = ArrayList<EducationFile>() // 空的教育文件列表
                // A blank record has a null id, so deleting it queues nothing. Its empty, non-null
                // file list lets onDelete compute a size for it.
                userEducationList.add(UserEducation(null, "", "", "", null, null, list, null)) // 添加教育对象到教育列表
                userEducationAdapter!!.notifyItemInserted(userEducationList.size - 1) // 通知适配器插入了新添加的项
            }


            // 当点击添加家庭成员按钮时
            R.id.edit_UserFamilyMember_add -> {
                // A new member starts as not the emergency contact, with all other fields null.
                userFamilyMemberList.add(UserFamilyMember(null, null, null, null, null, 0)) // 添加一个新的家庭成员
                userFamilyMemberAdapter!!.notifyDataSetChanged() // 通知适配器数据已更改，刷新列表
            }


            // 当点击性别控件时
            R.id.sex_RelativeLayout -> {
                val sexTextView = this@EditPersonalFileActivity.findViewById<TextView>(R.id.sex) // 获取性别文本视图
                // Type 3 matches neither 1 nor 2, so only the displayed sex text changes, and
                // submit reads it from there.
                showSelectCategoryDialog(sexTextView, "性别", sexArrayOf, 3)
            }

            // 当点击生日控件时
            R.id.birthday_RelativeLayout -> {
                val birthdayTextView = this@EditPersonalFileActivity.findViewById<TextView>(R.id.birthday) // 获取生日文本视图
                selectBirthdayDate(birthdayTextView) // 调用方法选择生日
            }


            // 当点击有效期起始控件时
            R.id.start_endValidDate_RelativeLayout -> {
                val startDateTextView = this@EditPersonalFileActivity.findViewById<TextView>(R.id.start_endValidDate) // 获取开始日期文本视图
                // Validity dates reuse the birthday picker, with the same range and the same
                // fallback to today.
                selectBirthdayDate(startDateTextView) // 调用方法选择起始日期
            }

            // 当点击有效期终止控件时
            R.id.end_endValidDate_RelativeLayout -> {
                val endDateTextView = this@EditPersonalFileActivity.findViewById<TextView>(R.id.end_endValidDate) // 获取结束日期文本视图
                selectBirthdayDate(endDateTextView) // 调用方法选择结束日期
            }

            // 当点击保存按钮时
            R.id.keep -> {
                // 检查是否已上传至少一张个人照片
                if (this@EditPersonalFileActivity.findViewById<SelectFileGridView>(R.id.personImg_mSelectFileGridView).getSelectAllFileBean().size == 0) {
                    // Saving stops here unless the portrait grid has a file, stored or newly
                    // picked.
                    showPromptToast("请先上传个人照片！") // 提示用户上传照片
                } else {
                    // Submission happens later, from the portrait listener in compressPersonImage,
                    // not from here.
                    compressPersonImage() // 调用方法压缩个人照片
                }
            }


            // 当点击取消按钮时
            R.id.cancel ->                 // 关闭当前页面
                finish()


            else -> {}
        }
    }
}
