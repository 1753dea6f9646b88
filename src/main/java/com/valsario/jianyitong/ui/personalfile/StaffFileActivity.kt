/*
 * Shows a staff member's file as two switchable tabs, a personal fragment and an enterprise
 * fragment, hosted in one FrameLayout. Every method first asks PatchProxy whether a patch redirect
 * handles the call, and if so dispatches to it and returns without running the body. onCreate
 * loads the layout, reads the intent extras in initView, and only then selects tab 1 in
 * initFragments. Tab clicks restyle both tab labels and call changeFragment. changeFragment also
 * controls the add button, which opens AddEnterpriseActivity for the same user.
 */
package com.valsario.jianyitong.ui.personalfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.view.TitleView

class StaffFileActivity : BaseFragmentActivity(), View.OnClickListener {
    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Created lazily on first selection and then kept, so switching tabs hides and shows the same
     * instances instead of rebuilding them.
     */
    private var personalFragment: PersonalFragemtn? = null
    private var enterpriseFragment: EnterpriseFragemtn? = null
    /**
     * Set from the intent in initView, with -1 when the extra is absent, so after initView it is
     * never null and the userId!! calls below hold.
     */
    private var userId: Int? = null
    private var userName: String? = null
    /**
     * Only the value 1 lets the add button appear, and then only on the enterprise tab; a missing
     * extra gives -1.
     */
    private var changeFlag: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 16954, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 16954, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // The layout must be set before initView, because its findViewById casts would fail
        // without it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stafffile)
        initView()
        // Runs after initView because changeFragment(1) builds the personal fragment from userId,
        // which initView fills in.
        initFragments()
    }

    private fun initFragments() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 16955, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this, changeQuickRedirect, false, 16955, null, Void.TYPE)
            return
        }
        // Must be assigned before changeFragment, since a null manager leaves fragmentTransaction
        // null and the !! on the next call throws.
        fragmentManager = supportFragmentManager //初始化fragmentmanager
        personalFragment = fragmentManager!!.findFragmentByTag("personal") as? PersonalFragemtn
        enterpriseFragment = fragmentManager!!.findFragmentByTag("enterprise") as? EnterpriseFragemtn
        changeFragment(1) //默认显示第一个fragment
    }

    private fun initView() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 16956, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this, changeQuickRedirect, false, 16956, null, Void.TYPE)
            return
        }
        hideSoftInput()
        //获取传递的数据
        userId = intent.getIntExtra("userId", -1)
        userName = intent.getStringExtra("userName")
        changeFlag = intent.getIntExtra("change", -1)
        val mTitleView = findViewById<View>(R.id.mTitleView) as TitleView
        // The title falls back to the fixed text when no userName extra was passed; the back icon
        // closes this activity.
        mTitleView.setTitleWithLeftIcon(userName ?: "个人档案", R.drawable.ic_back) { view -> finishOnBack(this, view) }
        val mPersonal_file_tv = findViewById<View>(R.id.Personal_file_tv) as TextView
        mPersonal_file_tv.setOnClickListener(this)
        val mEnterprise_File_tv = findViewById<View>(R.id.Enterprise_File_tv) as TextView
        mEnterprise_File_tv.setOnClickListener(this)
        val nav_edittext_Layout = findViewById<View>(R.id.nav_edittext_Layout) as LinearLayout
        nav_edittext_Layout.setOnClickListener(this)
    }

    /**
     * Each call opens a new transaction, hides every fragment created so far, then adds or shows
     * the requested one and commits. An index other than 1 or 2 just hides everything.
     */
    fun changeFragment(index: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(index), this, changeQuickRedirect, false, 16958, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(index), this, changeQuickRedirect, false, 16958, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        fragmentTransaction = fragmentManager?.beginTransaction()
        hideFragment(fragmentTransaction!!)
        when (index) {
            1 -> {
                //通过判断fragment是否为空来决定是否需要创建
                if (personalFragment == null) {
                    personalFragment = PersonalFragemtn(userId!!)
                    fragmentTransaction!!.add(R.id.FrameLayout, personalFragment!!, "personal")
                } else {
                    fragmentTransaction!!.show(personalFragment!!)
                }
            }
            2 -> if (enterpriseFragment == null) {
                enterpriseFragment = EnterpriseFragemtn(userId!!)
                fragmentTransaction!!.add(R.id.FrameLayout, enterpriseFragment!!, "enterprise")
            } else {
                fragmentTransaction!!.show(enterpriseFragment!!)
            }
        }
        fragmentTransaction!!.commit()
        // Example: with change=1, selecting tab 2 makes the add button visible and going back to
        // tab 1 hides it again. With change absent (-1) it stays invisible on both tabs.
        if (changeFlag != null && changeFlag == 1) {
            if (index == 1) {
                findViewById<LinearLayout>(R.id.nav_edittext_Layout).visibility = LinearLayout.INVISIBLE
            } else {
                findViewById<LinearLayout>(R.id.nav_edittext_Layout).visibility = LinearLayout.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.nav_edittext_Layout).visibility = LinearLayout.INVISIBLE
        }
    }

    /**
     * Hides only fragments already created, so a tab never selected is skipped rather than passed
     * as null to the transaction.
     */
    fun hideFragment(transaction: FragmentTransaction) {
        if (PatchProxy.isSupport(arrayOf<Any?>(transaction), this, changeQuickRedirect, false, 16959, arrayOf(FragmentTransaction::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(transaction), this, changeQuickRedirect, false, 16959, arrayOf(FragmentTransaction::class.java), Void.TYPE)
            return
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment!!)
        }
        if (enterpriseFragment != null) {
            transaction.hide(enterpriseFragment!!)
        }
    }

    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 16957, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(v), this, changeQuickRedirect, false, 16957, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // Each tab click marks its own label as selected (white text, bg1 background) and the
        // other as unselected (white_102, bg2) before switching fragments. The two branches mirror
        // each other, so a style change must be made in both.
        when (v.id) {
            R.id.Enterprise_File_tv -> {
                findViewById<TextView>(R.id.Enterprise_File_tv).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.Personal_file_tv).setTextColor(ContextCompat.getColor(this, R.color.white_102))
                findViewById<TextView>(R.id.Enterprise_File_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                findViewById<TextView>(R.id.Personal_file_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(2)
            }
            R.id.Personal_file_tv -> {
                findViewById<TextView>(R.id.Personal_file_tv).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.Enterprise_File_tv).setTextColor(ContextCompat.getColor(this, R.color.white_102))
                findViewById<TextView>(R.id.Personal_file_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                findViewById<TextView>(R.id.Enterprise_File_tv).setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(1)
            }
            // Only reachable when changeFragment has made the layout visible, that is when change
            // is 1 and the enterprise tab is showing.
            R.id.nav_edittext_Layout -> {
                val addEnterpriseInformationIntent = Intent(this, AddEnterpriseActivity::class.java)
                addEnterpriseInformationIntent.putExtra("userId", userId)
                startActivity(addEnterpriseInformationIntent)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Used as the title's back action. It is static and receives the activity explicitly, and
         * it only finishes that activity.
         */
        private fun finishOnBack(activity: StaffFileActivity, view: View) {
            if (PatchProxy.isSupport(arrayOf<Any?>(activity, view), null, changeQuickRedirect, true, 16960, arrayOf(StaffFileActivity::class.java, View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatchVoid(arrayOf<Any?>(activity, view), null, changeQuickRedirect, true, 16960, arrayOf(StaffFileActivity::class.java, View::class.java), Void.TYPE)
                return
            }
            activity.finish()
        }
    }
}
