/*
 * Hosts a leave approval screen that shows one of three fragments in a shared frame and switches
 * between them with three tab labels. onCreate sets the layout, then initTitle sets the title bar,
 * then readIntentExtras reads the launch extras, picks the first fragment and registers the tab
 * clicks. changeFragment and hideFragment share the fragment fields. Each fragment is built once,
 * on first selection, and is shown or hidden after that. onClick restyles the tabs and calls
 * changeFragment.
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

class DimissionApprovalActivity : BaseFragmentActivity(), View.OnClickListener {


    /**
     * Set in readIntentExtras before the first changeFragment call. If it were still null,
     * beginTransaction would give null and the !! in changeFragment would throw.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Overwritten on every changeFragment call and committed at its end, so it only ever holds the
     * latest transaction.
     */
    private var transaction: FragmentTransaction? = null

    /**
     * Null until its tab is first chosen. After that the same instance is hidden and shown, never
     * rebuilt, so its state survives tab switches.
     */
    private var diInformationFragment: DiInformationFragment? = null

    private var personalFragment: PersonalFragemtn? = null

    private var enterpriseFragment: EnterpriseFragemtn? = null

    /**
     * Filled from intent extras in readIntentExtras. getIntExtra returns -1 for a missing key, so
     * these fields are never null after that call.
     */
    private var userId: Int? = null
    private var state: Int? = null
    private var entryJobId: Int? = null
    private var receive: Int? = null
    private var change: Int? = null
    private var empName: String? = null
    /**
     * Default title, replaced by the empName extra when one is present.
     */
    private var title: String = "离职审批"

    /**
     * Must run after setContentView, since it looks up views. It also has to run before any click,
     * because it sets fragmentManager and the ids the fragments are built with.
     */
    private fun readIntentExtras() {
        userId = intent.getIntExtra("userId", -1)
        state = intent.getIntExtra("state", -1)
        entryJobId = intent.getIntExtra("entryJobId", -1)
        receive = intent.getIntExtra("receive", -1)
        change = intent.getIntExtra("change", -1)
        // States 1, 2 and 3 hide the layout. Any other value shows it, including -1 when no state
        // extra was passed. For example, state=3 gives GONE and state=0 gives VISIBLE.
        if (state == 1 || state == 2) {
            findViewById<RelativeLayout>(R.id.activity_dimissionapproval_RelativeLayout).visibility = View.GONE
        } else if (state == 3) {
            findViewById<RelativeLayout>(R.id.activity_dimissionapproval_RelativeLayout).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.activity_dimissionapproval_RelativeLayout).visibility = View.VISIBLE
        }

        fragmentManager = supportFragmentManager
        // A change value of 2 opens the second fragment first. Any other value, including a
        // missing extra (-1), opens the first.
        if (change == 2) {
            changeFragment(2)
        } else {
            changeFragment(1)
        }

        // All three tabs share this activity's onClick as their listener.
        findViewById<TextView>(R.id.dimissionapproval_Information_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.dimissionapproval_Personal_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.dimissionapproval_Enterprise_tv).setOnClickListener(this)
    }


    /**
     * Reads empName straight from the intent, so it does not depend on readIntentExtras. Pressing
     * the back icon finishes the activity.
     */
    private fun initTitle() {
            empName = intent.getStringExtra("empName")
            if (empName != null) {
                title = empName as String
            }
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon(title, R.drawable.ic_back) {
            finish()
        }
    }


    /**
     * Expects position 1, 2 or 3. Any other value adds nothing but still hides every fragment and
     * commits, which leaves the frame empty.
     */
    fun changeFragment(position: Int) {

        transaction = fragmentManager?.beginTransaction()
        // Reuse fragments that the fragment manager already holds after the activity is recreated.
        if (diInformationFragment == null) diInformationFragment = fragmentManager?.findFragmentByTag("diInformation") as? DiInformationFragment
        if (personalFragment == null) personalFragment = fragmentManager?.findFragmentByTag("personal") as? PersonalFragemtn
        if (enterpriseFragment == null) enterpriseFragment = fragmentManager?.findFragmentByTag("enterprise") as? EnterpriseFragemtn
        // Hiding every existing fragment first means only the fragment picked below stays visible
        // in R.id.FrameLayout.
        hideFragment(transaction!!)

        when (position) {
            1 ->
                if (diInformationFragment == null) {

                    // The !! calls succeed only after readIntentExtras has run, since that is what
                    // fills these fields.
                    diInformationFragment = DiInformationFragment(userId!!, state!!, entryJobId!!, receive!!)
                    transaction!!.add(R.id.FrameLayout, diInformationFragment!!, "diInformation")
                } else {
                    transaction!!.show(diInformationFragment!!)
                }

            2 ->
                if (personalFragment == null) {
                    personalFragment = PersonalFragemtn(userId!!)
                    transaction!!.add(R.id.FrameLayout, personalFragment!!, "personal")
                } else {
                    transaction!!.show(personalFragment!!)
                }

            3 ->
                if (enterpriseFragment == null) {
                    enterpriseFragment = EnterpriseFragemtn(userId!!)
                    transaction!!.add(R.id.FrameLayout, enterpriseFragment!!, "enterprise")
                } else {
                    transaction!!.show(enterpriseFragment!!)
                }
        }

        // The add, show and hide steps take effect only once this commit runs.
        transaction!!.commit()


    }


    /**
     * Hides every fragment created so far and skips any still null. It does not commit; the caller
     * owns the transaction.
     */
    fun hideFragment(transaction: FragmentTransaction) {
        if (diInformationFragment != null) {
            transaction.hide(diInformationFragment!!)
        }

        if (personalFragment != null) {
            transaction.hide(personalFragment!!)
        }
        if (enterpriseFragment != null) {
            transaction.hide(enterpriseFragment!!)
        }
    }


    /**
     * The selected tab gets white text and stroke_personalfile_bg1. The other two get white_102
     * and stroke_personalfile_bg2. The chosen fragment is then shown, with tab 1, 2 or 3 mapping
     * to position 1, 2 or 3.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dimissionapproval_Information_tv -> {
                findViewById<TextView>(R.id.dimissionapproval_Information_tv).setTextColor(ContextCompat.getColor(this,R.color.white))
                findViewById<TextView>(R.id.dimissionapproval_Information_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                findViewById<TextView>(R.id.dimissionapproval_Personal_tv).setTextColor(ContextCompat.getColor(this,R.color.white_102))
                findViewById<TextView>(R.id.dimissionapproval_Personal_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                findViewById<TextView>(R.id.dimissionapproval_Enterprise_tv).setTextColor(ContextCompat.getColor(this,R.color.white_102))
                findViewById<TextView>(R.id.dimissionapproval_Enterprise_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(1)
            }
            R.id.dimissionapproval_Personal_tv -> {
                findViewById<TextView>(R.id.dimissionapproval_Information_tv).setTextColor(ContextCompat.getColor(this,R.color.white_102))
                findViewById<TextView>(R.id.dimissionapproval_Information_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                findViewById<TextView>(R.id.dimissionapproval_Personal_tv).setTextColor(ContextCompat.getColor(this,R.color.white))
                findViewById<TextView>(R.id.dimissionapproval_Personal_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                findViewById<TextView>(R.id.dimissionapproval_Enterprise_tv).setTextColor(ContextCompat.getColor(this,R.color.white_102))
                findViewById<TextView>(R.id.dimissionapproval_Enterprise_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(2)
            }
            R.id.dimissionapproval_Enterprise_tv -> {
                findViewById<TextView>(R.id.dimissionapproval_Information_tv).setTextColor(ContextCompat.getColor(this,R.color.white_102))
                findViewById<TextView>(R.id.dimissionapproval_Information_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                findViewById<TextView>(R.id.dimissionapproval_Personal_tv).setTextColor(ContextCompat.getColor(this,R.color.white_102))
                findViewById<TextView>(R.id.dimissionapproval_Personal_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                findViewById<TextView>(R.id.dimissionapproval_Enterprise_tv).setTextColor(ContextCompat.getColor(this,R.color.white))
                findViewById<TextView>(R.id.dimissionapproval_Enterprise_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                changeFragment(3)
            }
        }
    }


    /**
     * setContentView must come first, because both init methods look up views in this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dimissionapproval)
        initTitle()
        readIntentExtras()
    }

}
