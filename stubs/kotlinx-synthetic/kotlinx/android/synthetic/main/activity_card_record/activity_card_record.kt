// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout activity_card_record: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.activity_card_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valsario.jianyitong.R
import com.valsario.jianyitong.view.TitleView

val Activity.mTitleView: TitleView get() = findViewById(R.id.mTitleView)
val Activity.pullToRefresh: SmartRefreshLayout get() = findViewById(R.id.pullToRefresh)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
