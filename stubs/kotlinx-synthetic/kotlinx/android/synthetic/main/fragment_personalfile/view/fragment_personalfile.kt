// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout fragment_personalfile: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.fragment_personalfile.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valsario.jianyitong.R

val View.pullToRefresh: SmartRefreshLayout get() = findViewById(R.id.pullToRefresh)
val View.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
