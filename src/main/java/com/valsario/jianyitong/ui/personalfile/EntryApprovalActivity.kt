/*
 * Shows an entry approval screen with two tabs whose contents are fragments swapped inside one
 * container. onCreate inflates the layout and then calls initView, which wires the title back
 * button and both tab labels. It then calls initParams, which reads four intent extras, hides a
 * header layout for certain states and opens the first tab. Tab clicks restyle the two labels and
 * call changeFragment, which hides every fragment already created through hideFragment and then
 * adds or shows the chosen one in one committed transaction. Each method first offers its call to
 * the Robust patch proxy and runs its own body only when no patch takes it.
 */
package com.valsario.jianyitong.ui.personalfile

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.view.TitleView

class EntryApprovalActivity : BaseFragmentActivity(), View.OnClickListener {
    companion object {
        // Hot-fix hook checked by Robust before each method runs
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static so the title bar lambda can close the given activity; it either forwards to a
         * patch or calls finish on that instance.
         */
        @JvmStatic
        private fun finishActivity(activity: EntryApprovalActivity, view: View) {
            if (PatchProxy.isSupport(arrayOf<Any>(activity, view), null as Any?, changeQuickRedirect, true, 16795, arrayOf<Class<*>>(EntryApprovalActivity::class.java, View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatchVoid(arrayOf(activity, view), null, changeQuickRedirect, true, 16795, arrayOf<Class<*>>(EntryApprovalActivity::class.java, View::class.java), Void.TYPE)
            } else {
                activity.finish()
            }

        }
    }

    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Each fragment is created on the first visit to its tab and kept afterwards, so switching
     * tabs hides and shows the same instance instead of rebuilding it.
     */
    private var personalFragment: PersonalFragemtn? = null
    private var informationFragment: InformationFragment? = null
    /**
     * These are filled by initParams from intent extras with -1 as the default, so after initParams
     * they are never null, which the !! operators in changeFragment depend on.
     */
    private var userId: Int? = null
    private var state: Int? = null
    private var entryJobId: Int? = null
    private var receive: Int? = null
    /**
     * This must run after setContentView, since it looks up the header layout. It must also set
     * fragmentManager before calling changeFragment, otherwise the transaction is null and the !!
     * there throws.
     */
    private fun initParams() {
        if (PatchProxy.isSupport(emptyArray(), this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16790, null as Array<Class<*>?>?, Void.TYPE as Class<Any>?)) {
            PatchProxy.accessDispatchVoid(emptyArray(), this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16790, null as Array<Class<*>?>?, Void.TYPE as Class<Any>?)
        } else {
            userId = intent.getIntExtra("userId", -1)
            state = intent.getIntExtra("state", -1)
            entryJobId = intent.getIntExtra("entryJobId", -1)
            receive = intent.getIntExtra("receive", -1)
            // States 1, 2 and 3 hide the header layout; any other value, including the -1 used
            // when the extra is missing, leaves it as inflated.
            if (state != null && state == 1) {
                findViewById<RelativeLayout>(R.id.activity_entryapproval_RelativeLayout).setVisibility(View.GONE)
            } else if (state != null && state == 2) {
                findViewById<RelativeLayout>(R.id.activity_entryapproval_RelativeLayout).setVisibility(View.GONE)
            } else if (state != null && state == 3) {
                findViewById<RelativeLayout>(R.id.activity_entryapproval_RelativeLayout).setVisibility(View.GONE)
            }

            fragmentManager = supportFragmentManager
            // Pick up fragments that the fragment manager restored after recreation.
            informationFragment = fragmentManager?.fragments?.filterIsInstance<InformationFragment>()?.firstOrNull()
            personalFragment = fragmentManager?.fragments?.filterIsInstance<PersonalFragemtn>()?.firstOrNull()
            // The first tab is opened on start.
            changeFragment(1)
        }
    }

    /**
     * Needs the inflated layout; the back icon closes the screen, and both tab labels send their
     * clicks to onClick on this activity.
     */
    private fun initView() {
        if (PatchProxy.isSupport(emptyArray(), this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16791, null as Array<Class<*>?>?, Void.TYPE as Class<Any>?)) {
            PatchProxy.accessDispatchVoid(emptyArray(), this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16791, null as Array<Class<*>?>?, Void.TYPE as Class<Any>?)
        } else {
            val activity = this
            findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon("入职审批", R.drawable.ic_back) { view -> EntryApprovalActivity.finishActivity(activity, view) }
            findViewById<TextView>(R.id.Information_tv).setOnClickListener(this)
            findViewById<TextView>(R.id.Personal_tv).setOnClickListener(this)
        }
    }

    /**
     * Order matters: the layout must be set before either init method looks up views, and initParams
     * opens the first fragment last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16789, arrayOf<Class<*>>(Bundle::class.java as Class<Any>), Void.TYPE as Class<Any>?)) {
            val objArr = arrayOf<Any?>(savedInstanceState)
            PatchProxy.accessDispatchVoid(objArr, this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16789, arrayOf<Class<*>>(Bundle::class.java as Class<Any>), Void.TYPE as Class<Any>?)
        } else {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_entryapproval)
            initView()
            initParams()
        }
    }

    /**
     * The tapped label turns white with the bg1 stroke, the other label gets white_102 with bg2,
     * and then that tab's fragment is shown. Ids other than the two labels do nothing.
     */
    override fun onClick(v: View) {
        var objArr = arrayOf(v)
        if (PatchProxy.isSupport(objArr, this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16792, arrayOf<Class<*>>(View::class.java as Class<Any>), Void.TYPE as Class<Any>?)) {
            objArr = arrayOf(v)
            PatchProxy.accessDispatchVoid(objArr, this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16792, arrayOf<Class<*>>(View::class.java as Class<Any>), Void.TYPE as Class<Any>?)
        } else when (v.id) {
            R.id.Information_tv -> {
                findViewById<TextView>(R.id.Information_tv).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.Personal_tv).setTextColor(ContextCompat.getColor(this, R.color.white_102))

                findViewById<TextView>(R.id.Information_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                findViewById<TextView>(R.id.Personal_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(1)
            }
            R.id.Personal_tv -> {
                findViewById<TextView>(R.id.Personal_tv).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.Information_tv).setTextColor(ContextCompat.getColor(this, R.color.white_102))
                findViewById<TextView>(R.id.Personal_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                findViewById<TextView>(R.id.Information_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(2)
            }
        }
    }

    /**
     * Everything happens in one transaction: hide all, then add or show one, then commit. For
     * example, starting on tab 1, a tap on the second label hides InformationFragment and adds a
     * new PersonalFragemtn; a later tap on the first label hides both and shows the existing
     * InformationFragment again. An index other than 1 or 2 hides everything and commits with
     * nothing visible.
     */
    fun changeFragment(index: Int) {
        if (PatchProxy.isSupport(arrayOf(Integer.valueOf(index)), this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16793, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE as Class<Any>?)) {
            val objArr = arrayOf(index)
            PatchProxy.accessDispatchVoid(objArr, this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16793, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE as Class<Any>?)
        } else {
            fragmentTransaction = fragmentManager?.beginTransaction()
            hideFragment(this.fragmentTransaction!!)
            if(index==1){
                if (informationFragment == null) {
                    // InformationFragment receives all four extras, while PersonalFragemtn gets
                    // only userId.
                    informationFragment = InformationFragment(userId!!, state!!,entryJobId!!,receive!!)
                    fragmentTransaction!!.add(R.id.FrameLayout, informationFragment!!)
                } else {
                    fragmentTransaction!!.show(informationFragment!!)
                }

            }else if(index==2){
                if (personalFragment == null) {
                    personalFragment = PersonalFragemtn(userId!!)
                    fragmentTransaction!!.add(R.id.FrameLayout, personalFragment!!)
                } else {
                    fragmentTransaction!!.show(personalFragment!!)
                }
            }
            // commit schedules the change on the fragment manager rather than applying it at once.
            fragmentTransaction!!.commit()
        }
    }

    /**
     * Adds hide operations only for fragments already created and never commits, so the caller
     * must commit the same transaction.
     */
    fun hideFragment(ft: FragmentTransaction) {
        val objArr = arrayOf(ft)
        if (PatchProxy.isSupport(objArr, this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16794, arrayOf<Class<*>>(FragmentTransaction::class.java as Class<Any>), Void.TYPE as Class<Any>?)) {
            PatchProxy.accessDispatchVoid(objArr, this as Any, changeQuickRedirect as ChangeQuickRedirect?, false, 16794, arrayOf<Class<*>>(FragmentTransaction::class.java as Class<Any>), Void.TYPE as Class<Any>?)
        } else {
            if (informationFragment != null) {
                ft.hide(this.informationFragment!!)
            }
            if (personalFragment != null) {
                ft.hide(this.personalFragment!!)
            }
        }
    }
}
