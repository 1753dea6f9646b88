// Stands for the view accessors that the Kotlin Android Extensions plugin (a Gradle plugin that
// Maven lacks) generates for layout activity_newqualitysafety: one property per id, found with findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_newqualitysafety

import android.app.Activity
import com.valsario.jianyitong.R

val Activity.mTitleView: com.valsario.jianyitong.view.TitleView get() = findViewById(R.id.mTitleView)
val Activity.tabLayout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewpager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewpager)
val Activity.addLayout: android.widget.LinearLayout get() = findViewById(R.id.addLayout)
