// Stands for the view accessors that the Kotlin Android Extensions plugin (a Gradle plugin that
// Maven lacks) generates for layout activity_review: one property per id, found with findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_review

import android.app.Activity
import com.valsario.jianyitong.R

/**
 * Every read calls findViewById anew. The plugin's accessors, used inside a Kotlin activity, look
 * each view up once and keep it in a cache held by that activity.
 */
val Activity.mTitleView: com.valsario.jianyitong.view.TitleView get() = findViewById(R.id.mTitleView)
val Activity.Reviewresults_tv: android.widget.TextView get() = findViewById(R.id.Reviewresults_tv)
val Activity.Instructions_layout: android.widget.LinearLayout get() = findViewById(R.id.Instructions_layout)
val Activity.Instructions: android.widget.EditText get() = findViewById(R.id.Instructions)
val Activity.Rectification_layout: android.widget.LinearLayout get() = findViewById(R.id.Rectification_layout)
val Activity.Rectification: android.widget.TextView get() = findViewById(R.id.Rectification)
val Activity.Rectification_Img: android.widget.ImageView get() = findViewById(R.id.Rectification_Img)
val Activity.Rectifier_layout: android.widget.LinearLayout get() = findViewById(R.id.Rectifier_layout)
val Activity.Rectifier: android.widget.TextView get() = findViewById(R.id.Rectifier)
val Activity.Rectifier_Img: android.widget.ImageView get() = findViewById(R.id.Rectifier_Img)
val Activity.Reviewer_layout: android.widget.LinearLayout get() = findViewById(R.id.Reviewer_layout)
val Activity.Reviewer: android.widget.TextView get() = findViewById(R.id.Reviewer)
val Activity.Reviewer_Img: android.widget.ImageView get() = findViewById(R.id.Reviewer_Img)
val Activity.photo_layout: android.widget.LinearLayout get() = findViewById(R.id.photo_layout)
val Activity.mSelectFileGridView: com.valsario.jianyitong.view.SelectFileGridView get() = findViewById(R.id.mSelectFileGridView)
val Activity.Reviewresults_bnt: android.widget.Button get() = findViewById(R.id.Reviewresults_bnt)
