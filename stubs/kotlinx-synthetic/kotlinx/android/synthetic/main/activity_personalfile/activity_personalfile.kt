// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout activity_personalfile: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.activity_personalfile

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.valsario.jianyitong.R
import com.valsario.jianyitong.view.TitleView

val Activity.Enterprise_File_tv: TextView get() = findViewById(R.id.Enterprise_File_tv)
val Activity.Personal_file_tv: TextView get() = findViewById(R.id.Personal_file_tv)
val Activity.mTitleView: TitleView get() = findViewById(R.id.mTitleView)
val Activity.nav_edittext_Layout: LinearLayout get() = findViewById(R.id.nav_edittext_Layout)
val Activity.nav_more_Layout: LinearLayout get() = findViewById(R.id.nav_more_Layout)
