/*
 * Binds each education record of a personal file into a list row. School, major and graduation
 * date are shown as text, the numeric education-level and degree codes are mapped to labels, and
 * the record's attached files appear as an image banner that does not auto-play. convert is the
 * per-row hook and hands off to bindEducation, which builds the banner list and the text in one
 * pass.
 */
package com.valsario.jianyitong.ui.personalfile.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.personalfile.model.EmpArchivesDetailUserEducation
import com.valsario.jianyitong.ui.personalfile.model.EntryBean
import com.valsario.jianyitong.util.stringOrDash

class PersonalUserEducationAdapter(layoutResId: Int, data: List<EmpArchivesDetailUserEducation?>?) :
    BaseQuickAdapter<EmpArchivesDetailUserEducation, BaseViewHolder>(layoutResId, data) {

    /**
     * Shared by every row rather than held per item; it keeps whatever label bindEducation last
     * assigned.
     */
    var educationBackground: String? = null
    var degree: String? = null


    protected fun bindEducation(
        holder: BaseViewHolder,
        education: EmpArchivesDetailUserEducation?,
    ) {
        // Built fresh on each bind, so the banner loader below indexes only this row's pictures.
        val imagesEntity: ArrayList<EntryBean> = ArrayList()
        var mXBanner = holder.getView<XBanner>(R.id.xbanner);
        imagesEntity.clear()
        // A null record or a null file list leaves the banner with an empty list.
        if (education != null && education.educationFile!=null){
            for ( education in education.educationFile!!) {
                val entity = EntryBean(education.picUrl)
                imagesEntity.add(entity)
            }
        }

        if (education!=null){
            holder.setText(R.id.graduationSchool, education.graduationSchool.stringOrDash())
                .setText(R.id.specializedCourse, education.specializedCourse.stringOrDash())
                .setText(R.id.graduationDate, education.graduationDate.stringOrDash())
            // A null code or one outside 1 to 6 clears the label, while code 5, for
            // example, sets the bachelor label.
            when(education.educationBackground){//学历：1小学 2初中 3高中 4专科 5本科 6研究生
                1 -> educationBackground="小学"
                2 -> educationBackground="初中"
                3 -> educationBackground="高中"
                4 -> educationBackground="专科"
                5 -> educationBackground="本科"
                6 -> educationBackground="研究生"
                else -> educationBackground=null
            }
            holder.setText(R.id.educationBackground, educationBackground)
            when(education.degree){//学位：1学士 2硕士 3博士 4无
                1 -> degree="学士"
                2 -> degree="硕士"
                3 -> degree="博士"
                4 -> degree="无"
                else -> degree=null
            }
            holder.setText(R.id.degree, degree)

        }

        //设置图片数据
        mXBanner.setBannerData(imagesEntity)
        //设置不能自动轮播
        mXBanner.setAutoPlayAble(false)
        //加载每一页的图片
        mXBanner.loadImage { banner, model, view, position ->
            Glide.with(mContext).load(imagesEntity[position].xBannerUrl).into(view as ImageView)
        }
    }

    override fun convert(helper: BaseViewHolder, item: EmpArchivesDetailUserEducation?) {
        bindEducation(helper, item)
    }
}
