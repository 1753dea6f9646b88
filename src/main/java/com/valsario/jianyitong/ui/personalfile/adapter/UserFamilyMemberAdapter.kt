/*
 * Editable rows of the family members on the personal file edit screen. Each edit is written
 * straight into the bound record; the delete and emergency-contact views are child clicks that
 * the screen handles.
 */
package com.valsario.jianyitong.ui.personalfile.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.personalfile.model.UserFamilyMember

/**
 * Rows edit the UserFamilyMember objects of the list in place, so the screen reads the edits back
 * from its data list rather than from the views.
 */
class UserFamilyMemberAdapter(layoutResId: Int, data: List<UserFamilyMember>?) :
    BaseQuickAdapter<UserFamilyMember, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: UserFamilyMember) {
        // Detaches the watcher a previous bind stored on each field; without this, setText below
        // would fire it and write this item's text into the record the recycled row showed before.
        listOf(R.id.familyMemberName, R.id.relation, R.id.familyMemberAddress, R.id.mobile).forEach { id ->
            val view = holder.getView<EditText>(id)
            (view.getTag(id) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        }
        // Text is set while no watcher is attached, so binding never writes back into the record.
        holder.setText(R.id.familyMemberName, item.familyMemberName)
            .setText(R.id.relation, item.relation)
            .setText(R.id.familyMemberAddress, item.familyMemberAddress)
            .setText(R.id.mobile, item.mobile)
            .setImageResource(R.id.emergencyImg, if (item.ifEmergencyContact == 1) R.drawable.checkbox_selected else R.drawable.checkbox_unselected)
            .addOnClickListener(R.id.adapter_userfamilymember_delete)
            .addOnClickListener(R.id.emergencyImg)
            .addOnClickListener(R.id.emergencyTv)
        // Watchers are attached only after the text is in place, each writing one field of this
        // item.
        watch(holder, R.id.familyMemberName) { item.familyMemberName = it }
        watch(holder, R.id.relation) { item.relation = it }
        watch(holder, R.id.familyMemberAddress) { item.familyMemberAddress = it }
        watch(holder, R.id.mobile) { item.mobile = it }
    }

    private fun watch(holder: BaseViewHolder, id: Int, write: (String) -> Unit) {
        val view = holder.getView<EditText>(id)
        val watcher = Writer(write)
        // Stored with the view's own id as the tag key, an app resource id as setTag(int, Object)
        // requires, so the next convert can find and remove it.
        view.setTag(id, watcher)
        view.addTextChangedListener(watcher)
    }

    /**
     * Hands each edited text to the record field it belongs to.
     */
    private class Writer(val write: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Fires for every change, so the record holds the full current text after each keystroke.
         */
        override fun afterTextChanged(s: Editable?) {
            write(s.toString())
        }
    }
}
