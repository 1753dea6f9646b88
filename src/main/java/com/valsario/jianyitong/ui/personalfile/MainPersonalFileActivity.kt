/*
 * Shows the personnel-file menu screen and sends each of its four entries to ProfileActivity.
 * onCreate inflates the layout, then sets up the title bar and the click listeners; both must run
 * after setContentView so findViewById can find their views. onClick turns the tapped view into a
 * mode number from 1 to 4 plus a title, and passes both as extras. The back icon finishes the
 * activity through closeOnBack. Every method opens with a Robust PatchProxy guard: when a patch
 * claims the method, the patch runs and the body is skipped.
 */
package com.valsario.jianyitong.ui.personalfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.view.TitleView

class MainPersonalFileActivity : BaseFragmentActivity(), View.OnClickListener {
    
    /**
     * Holds the mode number of the last entry tapped. It is null until the first tap and is never
     * reset after that.
     */
    var parameter: Int? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // If a Robust patch takes over onCreate, only the patch runs, so nothing below executes
        // here, including super.onCreate.
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 16825, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 16825, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mainpersonalfile)
        initTitleBar()
        bindClickListeners()
    }

    private fun initTitleBar() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 16827, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this, changeQuickRedirect, false, 16827, null, Void.TYPE)
            return
        }
        // The back icon's lambda calls the companion helper with this activity, so a patch can
        // also replace the close behaviour.
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon("人事档案", R.drawable.ic_back) { view -> closeOnBack(this, view) }
    }

    private fun bindClickListeners() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 16826, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this, changeQuickRedirect, false, 16826, null, Void.TYPE)
            return
        }
        // All four rows share one listener, this activity, so onClick picks the action by view id.
        findViewById<LinearLayout>(R.id.bt_apply).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.bt_record).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.bt_approval).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.bt_statistics).setOnClickListener(this)
    }

    fun doNothing() {
    }

    override fun onClick(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16828, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16828, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        // Each branch builds the same kind of intent. For example, tapping bt_record sends
        // parameter 2 with its own title. Any other id falls to the empty else, and nothing
        // starts.
        when (view.id) {
            R.id.bt_apply -> {
                val intent = Intent(this, ProfileActivity::class.java)
                parameter = 1
                // The !! cannot throw, because parameter was assigned on the line before.
                intent.putExtra("parameter", parameter!!)
                intent.putExtra("title", "员工档案")
                startActivity(intent)
            }
            R.id.bt_record -> {
                val intent = Intent(this, ProfileActivity::class.java)
                parameter = 2
                intent.putExtra("parameter", parameter!!)
                intent.putExtra("title", "入职管理")
                startActivity(intent)
            }
            R.id.bt_approval -> {
                val intent = Intent(this, ProfileActivity::class.java)
                parameter = 3
                intent.putExtra("parameter", parameter!!)
                intent.putExtra("title", "转正记录")
                startActivity(intent)
            }
            R.id.bt_statistics -> {
                val intent = Intent(this, ProfileActivity::class.java)
                parameter = 4
                intent.putExtra("parameter", parameter!!)
                intent.putExtra("title", "离职记录")
                startActivity(intent)
            }
            else -> {}
        }
    }

    companion object {
        
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * The activity comes in as an argument so the patch dispatch can pass it along. The view
         * argument is used only by a patch.
         */
        private fun closeOnBack(mainPersonalFileActivity: MainPersonalFileActivity, view: View) {
            if (PatchProxy.isSupport(arrayOf<Any?>(mainPersonalFileActivity, view), null, changeQuickRedirect, true, 16829, arrayOf<Class<*>>(MainPersonalFileActivity::class.java, View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatchVoid(arrayOf<Any?>(mainPersonalFileActivity, view), null, changeQuickRedirect, true, 16829, arrayOf<Class<*>>(MainPersonalFileActivity::class.java, View::class.java), Void.TYPE)
            } else {
                // Finishing removes this menu from the back stack, which returns the user to the
                // screen that launched it.
                mainPersonalFileActivity.finish()
            }
        }
    }
}
