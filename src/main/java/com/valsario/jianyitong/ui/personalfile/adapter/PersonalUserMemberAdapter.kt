/*
 * Rows of the family members in a personal file; the emergency contact is marked.
 */
package com.valsario.jianyitong.ui.personalfile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.personalfile.model.EmpArchivesDetailUserFamilyMember
import com.valsario.jianyitong.util.stringOrDash

/**
 * Binds four text fields of each family member through stringOrDash and sets the emergency mark's
 * visibility.
 */
class PersonalUserMemberAdapter(layoutResId: Int, data: List<EmpArchivesDetailUserFamilyMember?>?) :
    BaseQuickAdapter<EmpArchivesDetailUserFamilyMember, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: EmpArchivesDetailUserFamilyMember?) {
        // A null entry in the list leaves the recycled row's views as they were last bound.
        if (item == null) return
        // The emergency mark's visibility follows ifEmergencyContact == 1; any other value passes
        // false.
        holder.setText(R.id.familyMemberName, item.familyMemberName.stringOrDash())
            .setText(R.id.relation, item.relation.stringOrDash())
            .setText(R.id.familyMemberAddress, item.familyMemberAddress.stringOrDash())
            .setText(R.id.mobile, item.mobile.stringOrDash())
            .setGone(R.id.emergencyTv, item.ifEmergencyContact == 1)
    }
}
