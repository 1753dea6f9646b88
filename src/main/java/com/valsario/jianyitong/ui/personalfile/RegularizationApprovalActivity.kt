/*
 * Shows one regularization (转正) request as three tabbed fragments in a shared container: the
 * request and its approval (ReInformationFragment), the personal file and the company file. The
 * launch extras (userId, state, entryJobId, receive, change, empName) choose the first tab and
 * whether the tab bar shows, as on the entry and dimission approval screens.
 */
package com.valsario.jianyitong.ui.personalfile

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.view.TitleView

/**
 * Keeps one instance of each of the three tab fragments in R.id.FrameLayout and switches between
 * them by hiding and showing rather than replacing, so each tab keeps its loaded state.
 */
class RegularizationApprovalActivity : BaseFragmentActivity(), View.OnClickListener {

    private var fragmentManager: FragmentManager? = null
    private var transaction: FragmentTransaction? = null
    private var reInformationFragment: ReInformationFragment? = null
    private var personalFragment: PersonalFragemtn? = null
    private var enterpriseFragment: EnterpriseFragemtn? = null
    /**
     * The ids below are filled from the intent in readIntentExtras, which must run before
     * changeFragment because that dereferences userId and state with !!.
     */
    private var userId: Int? = null
    private var state: Int? = null
    private var entryJobId: Int? = null
    private var receive: Int? = null
    private var change: Int? = null
    /**
     * Replaced by the empName extra when one is given.
     */
    private var title: String = "转正审批"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_regularizationapproval)
        initTitle()
        readIntentExtras()
    }

    private fun initTitle() {
        val empName = intent.getStringExtra("empName")
        if (empName != null) {
            title = empName
        }
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon(title, R.drawable.ic_back) {
            finish()
        }
    }

    private fun readIntentExtras() {
        // A missing extra becomes -1; entryJobId and receive are then passed on as -1, not null.
        userId = intent.getIntExtra("userId", -1)
        state = intent.getIntExtra("state", -1)
        entryJobId = intent.getIntExtra("entryJobId", -1)
        receive = intent.getIntExtra("receive", -1)
        change = intent.getIntExtra("change", -1)
        // The tab bar hides for state 1, 2 or 3 and shows for any other value, including -1 when
        // the extra is missing.
        findViewById<RelativeLayout>(R.id.activity_regularizationapproval_RelativeLayout).visibility =
            if (state == 1 || state == 2 || state == 3) View.GONE else View.VISIBLE
        fragmentManager = supportFragmentManager
        // After the system re-creates the activity, its fragment manager already holds the
        // fragments under these tags; picking them up here keeps changeFragment from adding a
        // second copy of each.
        reInformationFragment = fragmentManager!!.findFragmentByTag("reInformation") as? ReInformationFragment
        personalFragment = fragmentManager!!.findFragmentByTag("personal") as? PersonalFragemtn
        enterpriseFragment = fragmentManager!!.findFragmentByTag("enterprise") as? EnterpriseFragemtn
        // change 2 opens the personal file tab; any other value, including a missing extra, opens
        // the request tab.
        if (change == 2) {
            changeFragment(2)
        } else {
            changeFragment(1)
        }
        findViewById<TextView>(R.id.regularizationapproval_Information_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.regularizationapproval_Personal_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.regularizationapproval_Enterprise_tv).setOnClickListener(this)
    }

    /**
     * Position 1 is the request, 2 the personal file, 3 the company file; any other value only
     * hides everything. A fragment is created and added under its tag on first use, and later only
     * shown.
     */
    fun changeFragment(position: Int) {
        transaction = fragmentManager?.beginTransaction()
        hideFragment(transaction!!)
        when (position) {
            1 -> if (reInformationFragment == null) {
                reInformationFragment = ReInformationFragment(userId!!, state!!, entryJobId, receive)
                transaction!!.add(R.id.FrameLayout, reInformationFragment!!, "reInformation")
            } else {
                transaction!!.show(reInformationFragment!!)
            }
            2 -> if (personalFragment == null) {
                personalFragment = PersonalFragemtn(userId!!)
                transaction!!.add(R.id.FrameLayout, personalFragment!!, "personal")
            } else {
                transaction!!.show(personalFragment!!)
            }
            3 -> if (enterpriseFragment == null) {
                enterpriseFragment = EnterpriseFragemtn(userId!!)
                transaction!!.add(R.id.FrameLayout, enterpriseFragment!!, "enterprise")
            } else {
                transaction!!.show(enterpriseFragment!!)
            }
        }
        transaction!!.commit()
    }

    /**
     * Hides every fragment created so far, so only the one chosen in changeFragment is visible
     * after the commit.
     */
    fun hideFragment(transaction: FragmentTransaction) {
        reInformationFragment?.let { transaction.hide(it) }
        personalFragment?.let { transaction.hide(it) }
        enterpriseFragment?.let { transaction.hide(it) }
    }

    /**
     * The chosen tab gets white text and stroke_personalfile_bg1, the other two white_102 and
     * stroke_personalfile_bg2.
     */
    override fun onClick(v: View) {
        val tabs = listOf(R.id.regularizationapproval_Information_tv, R.id.regularizationapproval_Personal_tv, R.id.regularizationapproval_Enterprise_tv)
        // indexOf gives -1 for a view that is not a tab, so position 0 means an unknown click;
        // e.g. regularizationapproval_Personal_tv is index 1, giving position 2.
        val position = tabs.indexOf(v.id) + 1
        if (position == 0) return
        for (id in tabs) {
            val tab = findViewById<TextView>(id)
            tab.setTextColor(ContextCompat.getColor(this, if (id == v.id) R.color.white else R.color.white_102))
            tab.setBackgroundResource(if (id == v.id) R.drawable.stroke_personalfile_bg1 else R.drawable.stroke_personalfile_bg2)
        }
        // Runs after the colours are set, and reuses the fragment if that tab was shown before.
        changeFragment(position)
    }
}
