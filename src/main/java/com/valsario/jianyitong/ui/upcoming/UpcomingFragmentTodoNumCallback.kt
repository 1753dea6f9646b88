package com.valsario.jianyitong.ui.upcoming

import com.valsario.jianyitong.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valsario.jianyitong.model.TodolistnumBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4

class UpcomingFragment : BaseFragmentV4() {

    class TodoNumCallback(
        val fragment: UpcomingFragment,
        context: FragmentActivity) :
        CustomJsonCallBack<TodolistnumBean>(context ,false){
        /**
         * errorCode is not used; only the message reaches the user.
         */
        override fun onErrorCallBack(errorMessage: String, errorCode: String) {
            fragment.showToastCenter(errorMessage)
        }

        override fun onSuccessCallBack(result: TodolistnumBean) {
            updateTodoNum(result)

        }

        /**
         * Returns without touching anything when the fragment has no view, e.g. when it was
         * destroyed before the response came back.
         */
        private fun updateTodoNum(bean : TodolistnumBean){
            // A count of 0 hides the whole banner. Any other value, e.g. 3, makes it visible and
            // sets the text to "3项待办等待处理".
            val root = fragment.view ?: return
            if (bean.toDoNum == 0){
                root.findViewById<LinearLayout>(R.id.fragment_upcoming_LinearLayout).visibility = View.GONE
            }else{
                root.findViewById<LinearLayout>(R.id.fragment_upcoming_LinearLayout).visibility = View.VISIBLE
                root.findViewById<TextView>(R.id.fragment_upcoming_items).text = "${bean.toDoNum}项待办等待处理"
            }
        }

    }
}
