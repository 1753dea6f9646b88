/*
 * Shows a two-page tabbed screen for one project: the project id from the launching intent goes to
 * an inspection-records page and a rectification-record page. The tab bar and ViewPager are linked
 * both ways. An add button, visible only on the first tab, opens AddSafeCheckActivity with the
 * same project id.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.index.document.AddSafeCheckActivity
import com.valsario.jianyitong.view.TitleView
import kotlinx.android.synthetic.main.activity_newqualitysafety.*

class NewQualitySafetyActivity : BaseFragmentActivity() {

    private var projectId: Long? = null
    private var fragmentlist = arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newqualitysafety)

        initView()

    }

    private fun initView() {
        // getLongExtra falls back to 0 when the extra is absent, so projectId is never null
        // afterwards and the !! uses below hold.
        projectId = intent.getLongExtra("projectId",0)
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon("安全检查", R.drawable.ic_back) {
            finish()
        }

        // The order of these adds fixes the page order: index 0 is inspection records and index 1
        // is rectification records. onTabSelected relies on index 0 being the page that shows
        // addLayout.
        fragmentlist.add(InspectionRecordsFragment(projectId!!))
        fragmentlist.add(RectificationRecordFragment(projectId!!))
        // The adapter hands back the prebuilt fragment instances by position instead of creating
        // new ones.
        viewpager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentlist[position]
            }

            override fun getCount(): Int {
                return fragmentlist.size
            }
        }
        viewpager.setOffscreenPageLimit(1)
        // This listener drives tab to page, while the listener added after it drives page to tab,
        // so swiping keeps the tab highlight in step.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewpager.currentItem = tab!!.position
                // For example, selecting tab 1 shows page 1 and hides addLayout.
                if (tab!!.position == 0) {
                    addLayout.visibility = View.VISIBLE
                } else {
                    addLayout.visibility = View.GONE
                }
            }
        })
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        addLayout.setOnClickListener {
            val intent = Intent(this, AddSafeCheckActivity::class.java)
            intent.putExtra("projectId",projectId!!)
            startActivity(intent)
        }
    }

}
