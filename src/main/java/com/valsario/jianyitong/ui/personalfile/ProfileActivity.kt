/*
 * Lists one kind of personnel record (parameter 1 employee files, 2 entries, 3 regularizations,
 * 4 dimissions, as MainPersonalFileActivity passes it, with its title) in a PersonalFileFragment.
 * Two tabs switch between the serving staff (isWork true) and the others; the search field posts
 * its text on the default EventBus, where the shown list takes it as its keyword.
 */
package com.valsario.jianyitong.ui.personalfile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.TitleView
import org.greenrobot.eventbus.EventBus

class ProfileActivity : BaseFragmentActivity(), View.OnClickListener {

    private var parameter = 1
    private var workFragment: PersonalFileFragment? = null
    private var leftFragment: PersonalFileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        parameter = intent.getIntExtra("parameter", 1)
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon(intent.getStringExtra("title") ?: "人事档案", R.drawable.ic_back) {
            finish()
        }
        findViewById<TextView>(R.id.Personal_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.Information_tv).setOnClickListener(this)
        findViewById<ContainsEmojiEditText>(R.id.nav_edittext).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                EventBus.getDefault().post(s.toString())
            }
        })
        workFragment = supportFragmentManager.findFragmentByTag("work") as? PersonalFileFragment
        leftFragment = supportFragmentManager.findFragmentByTag("left") as? PersonalFileFragment
        changeFragment(true)
    }

    /**
     * Shows the list of serving staff (true) or of the others (false), creating it the first time.
     */
    private fun changeFragment(isWork: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        workFragment?.let { transaction.hide(it) }
        leftFragment?.let { transaction.hide(it) }
        var fragment = if (isWork) workFragment else leftFragment
        if (fragment == null) {
            fragment = PersonalFileFragment(parameter, isWork)
            if (isWork) workFragment = fragment else leftFragment = fragment
            transaction.add(R.id.FrameLayout, fragment, if (isWork) "work" else "left")
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
        findViewById<TextView>(R.id.Personal_tv).setTextColor(ContextCompat.getColor(this, if (isWork) R.color.white else R.color.white_102))
        findViewById<TextView>(R.id.Personal_tv).setBackgroundResource(if (isWork) R.drawable.stroke_personalfile_bg1 else R.drawable.stroke_personalfile_bg2)
        findViewById<TextView>(R.id.Information_tv).setTextColor(ContextCompat.getColor(this, if (isWork) R.color.white_102 else R.color.white))
        findViewById<TextView>(R.id.Information_tv).setBackgroundResource(if (isWork) R.drawable.stroke_personalfile_bg2 else R.drawable.stroke_personalfile_bg1)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.Personal_tv -> changeFragment(true)
            R.id.Information_tv -> changeFragment(false)
        }
    }
}
