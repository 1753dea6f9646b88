// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout activity_monthlyreport: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.activity_monthlyreport

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsario.jianyitong.R
import com.valsario.jianyitong.view.StatisticsView
import com.valsario.jianyitong.view.TitleView

val Activity.NetxImg: ImageView get() = findViewById(R.id.NetxImg)
val Activity.PreviousImg: ImageView get() = findViewById(R.id.PreviousImg)
val Activity.currenttime: TextView get() = findViewById(R.id.currenttime)
val Activity.factoryStatistics_recyclerView: RecyclerView get() = findViewById(R.id.factoryStatistics_recyclerView)
val Activity.mTitleView: TitleView get() = findViewById(R.id.mTitleView)
val Activity.overtimeDurationStatistics: TextView get() = findViewById(R.id.overtimeDurationStatistics)
val Activity.ssv_statistics: StatisticsView get() = findViewById(R.id.ssv_statistics)
val Activity.upstandingStatistics_recyclerView: RecyclerView get() = findViewById(R.id.upstandingStatistics_recyclerView)
val Activity.yichang: TextView get() = findViewById(R.id.yichang)
val Activity.zhengchang: TextView get() = findViewById(R.id.zhengchang)
