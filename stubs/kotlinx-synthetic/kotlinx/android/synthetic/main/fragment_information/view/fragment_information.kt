// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout fragment_information: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.fragment_information.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsario.jianyitong.R

val View.Department: TextView get() = findViewById(R.id.Department)
val View.Entrydate: TextView get() = findViewById(R.id.Entrydate)
val View.Jobsubsidy: TextView get() = findViewById(R.id.Jobsubsidy)
val View.Probationperiod: TextView get() = findViewById(R.id.Probationperiod)
val View.Regularsalary: TextView get() = findViewById(R.id.Regularsalary)
val View.Salaryduring: TextView get() = findViewById(R.id.Salaryduring)
val View.Welfarestandard: TextView get() = findViewById(R.id.Welfarestandard)
val View.again_submit_tv: TextView get() = findViewById(R.id.again_submit_tv)
val View.approveRecyclerView: RecyclerView get() = findViewById(R.id.approveRecyclerView)
val View.checked: RadioButton get() = findViewById(R.id.checked)
val View.post: TextView get() = findViewById(R.id.post)
val View.radioGroup_LinearLayout: LinearLayout get() = findViewById(R.id.radioGroup_LinearLayout)
val View.waite_check: RadioButton get() = findViewById(R.id.waite_check)
