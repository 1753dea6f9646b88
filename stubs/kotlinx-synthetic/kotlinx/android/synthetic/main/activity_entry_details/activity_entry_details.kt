// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout activity_entry_details: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.activity_entry_details

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.valsario.jianyitong.R
import com.valsario.jianyitong.view.TitleView

val Activity.activity_regularizationapproval_RelativeLayout: RelativeLayout get() = findViewById(R.id.activity_regularizationapproval_RelativeLayout)
val Activity.mTitleView: TitleView get() = findViewById(R.id.mTitleView)
val Activity.regularizationapproval_Enterprise_tv: TextView get() = findViewById(R.id.regularizationapproval_Enterprise_tv)
val Activity.regularizationapproval_Information_tv: TextView get() = findViewById(R.id.regularizationapproval_Information_tv)
val Activity.regularizationapproval_Personal_tv: TextView get() = findViewById(R.id.regularizationapproval_Personal_tv)
