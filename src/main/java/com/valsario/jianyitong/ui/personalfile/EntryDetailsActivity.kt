/*
 * Shows one entry's details as three tabbed fragments in a shared container, using the launching
 * intent's extras to choose the first tab and whether a layout section is visible. onCreate
 * inflates the layout, then initView sets the title bar, and initParams reads the numeric extras
 * before its first changeFragment call, which needs them. A tab click restyles the three tab
 * labels and calls changeFragment. changeFragment hides every fragment already created, then adds
 * or shows the chosen one in a single transaction. Every method first asks PatchProxy whether a
 * redirect exists for it; if so, it dispatches there and skips its own body.
 */
package com.valsario.jianyitong.ui.personalfile

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import kotlinx.android.synthetic.main.activity_entry_details.*

class EntryDetailsActivity : BaseFragmentActivity(), View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var fragmentManager: FragmentManager? = null
    private var transaction: FragmentTransaction? = null
    // Each fragment is created the first time its tab is chosen and then kept, so returning to a
    // tab shows the same instance with whatever state it had.
    private var informationFragment: InformationFragment? = null
    private var personalFragment: PersonalFragemtn? = null
    private var enterpriseFragment: EnterpriseFragemtn? = null
    // Filled from intent extras in initParams; a missing extra yields -1, so none of these is null
    // once initParams has run, which the !! in changeFragment relies on.
    private var userId: Int? = null//人员id
    private var state: Int? = null
    private var entryJobId: Int? = null
    private var receive: Int? = null
    private var change: Int? = null
    private var empName: String? = null
    // Default title bar text, replaced in initView by the empName extra when the intent carries
    // one.
    private var title: String = "转正审批"

    private fun initParams() {
        if (PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 16797, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(emptyArray<Any>(), this, changeQuickRedirect, false, 16797, null, Void.TYPE)
            return
        }
        hideSoftInput()
        userId = intent.getIntExtra("userId", -1)
        state = intent.getIntExtra("state", -1)
        entryJobId = intent.getIntExtra("entryJobId", -1)
        receive = intent.getIntExtra("receive", -1)
        change = intent.getIntExtra("change", -1)
        // The layout is hidden for states 1, 2 and 3
        if (state == 1) {
            activity_regularizationapproval_RelativeLayout.visibility = View.GONE
        } else {
            // Any other state shows the layout; for example, a missing extra gives -1, which falls
            // to this branch and makes it VISIBLE.
            when (state) {
                2 -> activity_regularizationapproval_RelativeLayout.visibility = View.GONE
                3 ->
                    activity_regularizationapproval_RelativeLayout.visibility = View.GONE
                else -> {
                    activity_regularizationapproval_RelativeLayout.visibility = View.VISIBLE
                }
            }
        }
        // Must be set before the first changeFragment call, because the transaction is begun from
        // this manager; if it were null, the transaction would be null and its !! would throw.
        fragmentManager = supportFragmentManager
        informationFragment = fragmentManager!!.findFragmentByTag("information") as? InformationFragment
        personalFragment = fragmentManager!!.findFragmentByTag("personal") as? PersonalFragemtn
        enterpriseFragment = fragmentManager!!.findFragmentByTag("enterprise") as? EnterpriseFragemtn
        // A change extra of 2 opens on the second fragment; any other value, including -1 for a
        // missing extra, opens the first.
        if (change == 2) {
            changeFragment(2)
        } else {
            changeFragment(1)
        }

        // All three labels share this activity as listener, and onClick tells them apart by view
        // id.
        regularizationapproval_Information_tv.setOnClickListener(this)
        regularizationapproval_Personal_tv.setOnClickListener(this)
        regularizationapproval_Enterprise_tv.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 16796, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 16796, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        // setContentView has to come before initView and initParams, because both touch views
        // reached through the synthetic layout import.
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_entry_details)
        initView()
        initParams()
    }

    private fun initView() {
        if (PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 16798, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(emptyArray<Any>(), this, changeQuickRedirect, false, 16798, null, Void.TYPE)
            return
        }
        // getStringExtra returns null when the extra is absent, and in that case the default title
        // stays.
        empName = intent.getStringExtra("empName")
        if (empName != null) {
            title = empName.toString()
        }
        // The back icon's listener passes this activity to finishActivity, which closes it.
        mTitleView.setTitleWithLeftIcon(title, R.drawable.ic_back, View.OnClickListener { finishActivity(this, it) })
    }

    private fun finishActivity(activity: EntryDetailsActivity, v: View) {
        // Unlike the other guards, this one passes null as the target and true for the static
        // flag, and the activity to finish arrives as an argument instead.
        if (PatchProxy.isSupport(arrayOf(activity, v), null, changeQuickRedirect, true, 16802, arrayOf(EntryDetailsActivity::class.java, View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(activity, v), null, changeQuickRedirect, true, 16802, arrayOf(EntryDetailsActivity::class.java, View::class.java), Void.TYPE)
            return
        }
        activity.finish()
    }

    override fun onClick(view: View) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 16799, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(view), this, changeQuickRedirect, false, 16799, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        // Each branch gives the tapped label white text and the bg1 background, dims the other two
        // with white_102 and bg2, then switches to fragment index 1, 2 or 3 to match.
        when (view.id) {
            R.id.regularizationapproval_Information_tv -> {
                regularizationapproval_Information_tv.setTextColor(ContextCompat.getColor(this, R.color.white))
                regularizationapproval_Information_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                regularizationapproval_Personal_tv.setTextColor(ContextCompat.getColor(this, R.color.white_102))
                regularizationapproval_Personal_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                regularizationapproval_Enterprise_tv.setTextColor(ContextCompat.getColor(this, R.color.white_102))
                regularizationapproval_Enterprise_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(1)
            }
            R.id.regularizationapproval_Personal_tv -> {
                regularizationapproval_Information_tv.setTextColor(ContextCompat.getColor(this, R.color.white_102))
                regularizationapproval_Information_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                regularizationapproval_Personal_tv.setTextColor(ContextCompat.getColor(this, R.color.white))
                regularizationapproval_Personal_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                regularizationapproval_Enterprise_tv.setTextColor(ContextCompat.getColor(this, R.color.white_102))
                regularizationapproval_Enterprise_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(2)
            }
            R.id.regularizationapproval_Enterprise_tv -> {
                regularizationapproval_Information_tv.setTextColor(ContextCompat.getColor(this, R.color.white_102))
                regularizationapproval_Information_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                regularizationapproval_Personal_tv.setTextColor(ContextCompat.getColor(this, R.color.white_102))
                regularizationapproval_Personal_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                regularizationapproval_Enterprise_tv.setTextColor(ContextCompat.getColor(this, R.color.white))
                regularizationapproval_Enterprise_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                changeFragment(3)
            }
        }
    }

    fun changeFragment(index: Int) {
        if (PatchProxy.isSupport(arrayOf(index), this, changeQuickRedirect, false, 16800, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(index), this, changeQuickRedirect, false, 16800, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // A new transaction is begun on every call, since a committed transaction cannot be reused
        // for the next switch.
        transaction = fragmentManager?.beginTransaction()
        // Hiding every existing fragment first leaves only the one chosen below visible; for
        // example, moving from tab 1 to tab 3 for the first time hides the information fragment
        // and adds a new enterprise fragment.
        hideFragment(transaction!!)
        // An index other than 1, 2 or 3 matches no branch, so the commit leaves every fragment
        // hidden.
        when (index) {
            1 -> if (informationFragment == null) {
                // This is the only fragment built from all four ids; the other two take just
                // userId.
                informationFragment = InformationFragment(userId!!, state!!, entryJobId!!, receive!!)
                transaction!!.add(R.id.FrameLayout, informationFragment!!, "information")
            } else {
                transaction!!.show(informationFragment!!)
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
        // The hide, add and show steps are committed together, so the swap takes effect as one
        // change.
        transaction!!.commit()
    }

    fun hideFragment(ft: FragmentTransaction) {
        if (PatchProxy.isSupport(arrayOf(ft), this, changeQuickRedirect, false, 16801, arrayOf<Class<*>>(FragmentTransaction::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(ft), this, changeQuickRedirect, false, 16801, arrayOf<Class<*>>(FragmentTransaction::class.java), Void.TYPE)
            return
        }
        // Fragments not yet created are skipped, so on the very first call nothing is hidden.
        if (informationFragment != null) {
            ft.hide(informationFragment!!)
        }
        if (personalFragment != null) {
            ft.hide(personalFragment!!)
        }
        if (enterpriseFragment != null) {
            ft.hide(enterpriseFragment!!)
        }
    }
}
