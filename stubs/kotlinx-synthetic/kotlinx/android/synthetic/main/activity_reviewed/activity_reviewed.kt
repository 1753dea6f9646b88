// Stands for the view accessors that the Kotlin Android Extensions plugin (a Gradle plugin that
// Maven lacks) generates for layout activity_reviewed: one property per id, found with findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_reviewed

import android.app.Activity
import com.valsario.jianyitong.R

/**
 * Each read of these properties calls findViewById again. When the plugin's accessors are used
 * inside a Kotlin activity, they find each view once and keep it in that activity's cache.
 */
val Activity.mTitleView: com.valsario.jianyitong.view.TitleView get() = findViewById(R.id.mTitleView)
val Activity.checkContent: android.widget.TextView get() = findViewById(R.id.checkContent)
val Activity.checkResult: android.widget.TextView get() = findViewById(R.id.checkResult)
val Activity.companyName: android.widget.TextView get() = findViewById(R.id.companyName)
val Activity.checkUserName: android.widget.TextView get() = findViewById(R.id.checkUserName)
val Activity.createUserJob: android.widget.TextView get() = findViewById(R.id.createUserJob)
val Activity.createTime: android.widget.TextView get() = findViewById(R.id.createTime)
val Activity.problemDescription: android.widget.TextView get() = findViewById(R.id.problemDescription)
val Activity.rectifyName: android.widget.TextView get() = findViewById(R.id.rectifyName)
val Activity.replyName: android.widget.TextView get() = findViewById(R.id.replyName)
val Activity.rectificationMeasure: android.widget.TextView get() = findViewById(R.id.rectificationMeasure)
val Activity.rectificationTime: android.widget.TextView get() = findViewById(R.id.rectificationTime)
val Activity.penaltyDecision: android.widget.TextView get() = findViewById(R.id.penaltyDecision)
val Activity.mSelectFileGridView_piclist: com.valsario.jianyitong.view.SelectFileGridView get() = findViewById(R.id.mSelectFileGridView_piclist)
val Activity.recyclerview_reviewed: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerview_reviewed)
val Activity.rectificationUserId_LinearLayout1: android.widget.LinearLayout get() = findViewById(R.id.rectificationUserId_LinearLayout1)
val Activity.rectificationUserId_LinearLayout1_tv: android.widget.TextView get() = findViewById(R.id.rectificationUserId_LinearLayout1_tv)
val Activity.rectificationUserId_LinearLayout2: android.widget.LinearLayout get() = findViewById(R.id.rectificationUserId_LinearLayout2)
val Activity.rectificationContent_tv: android.widget.EditText get() = findViewById(R.id.rectificationContent_tv)
val Activity.mSelectFileGridView: com.valsario.jianyitong.view.SelectFileGridView get() = findViewById(R.id.mSelectFileGridView)
val Activity.title_fucha_tv: android.widget.TextView get() = findViewById(R.id.title_fucha_tv)
val Activity.activity_rectification_Bnt: android.widget.Button get() = findViewById(R.id.activity_rectification_Bnt)
