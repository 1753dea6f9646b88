// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout activity_ask_leave: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.activity_ask_leave

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.valsario.jianyitong.R
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.SelectFileGridView
import com.valsario.jianyitong.view.TitleView

/**
 * Every read calls findViewById anew. The plugin's accessors, used inside a Kotlin activity, look
 * each view up once and keep it in a cache held by that activity.
 */
val Activity.Approver_bnt: RelativeLayout get() = findViewById(R.id.Approver_bnt)
val Activity.Department_tv: TextView get() = findViewById(R.id.Department_tv)
val Activity.Duration_RelativeLayout: RelativeLayout get() = findViewById(R.id.Duration_RelativeLayout)
val Activity.Duration_tv: TextView get() = findViewById(R.id.Duration_tv)
val Activity.Post_tv: TextView get() = findViewById(R.id.Post_tv)
val Activity.applicant_tv: TextView get() = findViewById(R.id.applicant_tv)
val Activity.approvalPeopleValue: TextView get() = findViewById(R.id.approvalPeopleValue)
val Activity.attendanceReason_et: ContainsEmojiEditText get() = findViewById(R.id.attendanceReason_et)
val Activity.attendanceReason_tv: TextView get() = findViewById(R.id.attendanceReason_tv)
val Activity.btnAddCcPerson: ImageView get() = findViewById(R.id.btnAddCcPerson)
val Activity.endTimeTv: TextView get() = findViewById(R.id.endTimeTv)
val Activity.endTime_RelativeLayout: RelativeLayout get() = findViewById(R.id.endTime_RelativeLayout)
val Activity.endTime_tv: TextView get() = findViewById(R.id.endTime_tv)
val Activity.imgTip: ImageView get() = findViewById(R.id.imgTip)
val Activity.leave_type_RelativeLayout: RelativeLayout get() = findViewById(R.id.leave_type_RelativeLayout)
val Activity.leave_type_tv: TextView get() = findViewById(R.id.leave_type_tv)
val Activity.llyRecordList: LinearLayout get() = findViewById(R.id.llyRecordList)
val Activity.mSelectFileGridView: SelectFileGridView get() = findViewById(R.id.mSelectFileGridView)
val Activity.mTitleView: TitleView get() = findViewById(R.id.mTitleView)
val Activity.make_card_RelativeLayout: RelativeLayout get() = findViewById(R.id.make_card_RelativeLayout)
val Activity.startTimeTv: TextView get() = findViewById(R.id.startTimeTv)
val Activity.startTime_RelativeLayout: RelativeLayout get() = findViewById(R.id.startTime_RelativeLayout)
val Activity.startTime_tv: TextView get() = findViewById(R.id.startTime_tv)
val Activity.submit_tv: TextView get() = findViewById(R.id.submit_tv)
val Activity.tvCcPersonName: TextView get() = findViewById(R.id.tvCcPersonName)
val Activity.tvRecordText: TextView get() = findViewById(R.id.tvRecordText)
