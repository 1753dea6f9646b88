// Stands for the view accessors that the Kotlin Android Extensions plugin (a Gradle plugin that
// Maven lacks) generates for layout activity_inspectionresults: one property per id, found with findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_inspectionresults

import android.app.Activity
import com.valsario.jianyitong.R

val Activity.mTitleView: com.valsario.jianyitong.view.TitleView get() = findViewById(R.id.mTitleView)
val Activity.checkContent: android.widget.TextView get() = findViewById(R.id.checkContent)
val Activity.checkResult: android.widget.TextView get() = findViewById(R.id.checkResult)
val Activity.companyName: android.widget.TextView get() = findViewById(R.id.companyName)
val Activity.checkUserName: android.widget.TextView get() = findViewById(R.id.checkUserName)
val Activity.createUserJob: android.widget.TextView get() = findViewById(R.id.createUserJob)
val Activity.createTime: android.widget.TextView get() = findViewById(R.id.createTime)
val Activity.mSelectFileGridView_piclist: com.valsario.jianyitong.view.SelectFileGridView get() = findViewById(R.id.mSelectFileGridView_piclist)
