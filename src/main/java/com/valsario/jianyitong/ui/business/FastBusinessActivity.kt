/*
 * Hosts the four steps of the quick company creation started from the login and registration
 * screens: FastBusinessActivity1 (name, code and licence photo), FastBusinessActivity2 (region and
 * address), FastBusinessActivity3 (ownership and company types) and FastBusinessActivity4 (phone,
 * code, submit). Each step is kept under the tag "fragment1" … "fragment4"; switchFragment hides
 * the step shown and shows the next one, creating it the first time.
 */
package com.valsario.jianyitong.ui.business

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.common.BaseFragmentActivity

class FastBusinessActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fast_business)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fastBusinessContainer, FastBusinessActivity1(), "fragment1")
                .commit()
        }
    }

    /**
     * Hides the step tagged from and shows the step tagged to.
     */
    // The licence step's picker starts the camera from this activity: its picture goes on to the steps.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    fun switchFragment(from: String, to: String) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.findFragmentByTag(from)?.let { transaction.hide(it) }
        val target = manager.findFragmentByTag(to)
        if (target == null) {
            transaction.add(R.id.fastBusinessContainer, createStep(to), to)
        } else {
            transaction.show(target)
        }
        transaction.commit()
    }

    private fun createStep(tag: String): Fragment {
        return when (tag) {
            "fragment1" -> FastBusinessActivity1()
            "fragment2" -> FastBusinessActivity2()
            "fragment3" -> FastBusinessActivity3()
            else -> FastBusinessActivity4()
        }
    }
}
