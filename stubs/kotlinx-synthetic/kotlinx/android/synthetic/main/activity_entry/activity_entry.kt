// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout activity_entry: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.activity_entry

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.valsario.jianyitong.R
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.TitleView

/**
 * Every read calls findViewById again. When the plugin's accessors are used inside a Kotlin
 * activity, they find each view once and then serve it from that activity's cache.
 */
val Activity.Department: TextView get() = findViewById(R.id.Department)
val Activity.Department_RelativeLayout: RelativeLayout get() = findViewById(R.id.Department_RelativeLayout)
val Activity.Entrydate: TextView get() = findViewById(R.id.Entrydate)
val Activity.Entrydate_RelativeLayout: RelativeLayout get() = findViewById(R.id.Entrydate_RelativeLayout)
val Activity.Jobsubsidy: ContainsEmojiEditText get() = findViewById(R.id.Jobsubsidy)
val Activity.Probationperiod: TextView get() = findViewById(R.id.Probationperiod)
val Activity.Probationperiod_RelativeLayout: RelativeLayout get() = findViewById(R.id.Probationperiod_RelativeLayout)
val Activity.Probationperiodsalary: ContainsEmojiEditText get() = findViewById(R.id.Probationperiodsalary)
val Activity.Regularsalary: ContainsEmojiEditText get() = findViewById(R.id.Regularsalary)
val Activity.Welfarestandard: ContainsEmojiEditText get() = findViewById(R.id.Welfarestandard)
val Activity.approvalPeopleValue: TextView get() = findViewById(R.id.approvalPeopleValue)
val Activity.edit_UserEducation_add: TextView get() = findViewById(R.id.edit_UserEducation_add)
val Activity.mTitleView: TitleView get() = findViewById(R.id.mTitleView)
val Activity.post: TextView get() = findViewById(R.id.post)
val Activity.post_RelativeLayout: RelativeLayout get() = findViewById(R.id.post_RelativeLayout)
val Activity.submit_tv: TextView get() = findViewById(R.id.submit_tv)
val Activity.warnImg: ImageView get() = findViewById(R.id.warnImg)
