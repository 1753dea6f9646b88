/*
 * Shows one user's personal archive: education and family-member lists in two RecyclerViews, plus
 * contact, identity and photo fields. onCreateView inflates the layout and binds each adapter to a
 * list the fragment owns. Every onResume posts the user id, and a successful reply refills those
 * same lists in place and writes the text fields. Sections absent from a reply leave their views
 * showing the previous values.
 */
package com.valsario.jianyitong.ui.personalfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.nostra13.universalimageloader.core.ImageLoader
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.personalfile.adapter.PersonalUserEducationAdapter
import com.valsario.jianyitong.ui.personalfile.adapter.PersonalUserMemberAdapter
import com.valsario.jianyitong.ui.personalfile.model.EmpArchivesDetailUserEducation
import com.valsario.jianyitong.ui.personalfile.model.EmpArchivesDetailUserFamilyMember
import com.valsario.jianyitong.ui.personalfile.model.EmpPersonalArchivesModel
import com.valsario.jianyitong.util.stringOrDash

import kotlinx.android.synthetic.main.fragment_personal.view.*

import java.util.ArrayList

/**
 * userid is sent as the "userId" form parameter on every load.
 */
class PersonalFragemtn(var userid: Int):BaseFragmentV4() {
    constructor() : this(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { userid = it.getInt("userid", userid) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("userid", userid)
    }

    // 页面根布局View
    private var bindView: View? = null
    //人员信息adapter
    private var userEducationAdapter: PersonalUserEducationAdapter?=null
    private var userFamilyMemberAdapter: PersonalUserMemberAdapter?=null
    //人员信息集合
    private var userEducationList = ArrayList<EmpArchivesDetailUserEducation>()
    /**
     * These list objects are handed to the adapters and never reassigned, so refreshing means
     * clearing and refilling them.
     */
    private var userMemberList = ArrayList<EmpArchivesDetailUserFamilyMember>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's layout_ attributes are not applied against the
        // container.
        bindView = LayoutInflater.from(context).inflate(R.layout.fragment_personal, null)
        // initView must run before any load completes, because the success callback uses both
        // adapters with !!.
        initView()
        initData()

        return bindView
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to this screen refetches the archive.
        loadEmpPersonalArchives()
    }

    private fun initData() {

    }

    override fun lazyLoad() {

    }

    private fun initView() {
        bindView!!.userEducationRecyclerView.layoutManager = LinearLayoutManager(context)
        userEducationAdapter = PersonalUserEducationAdapter(R.layout.adapter_personal_usereducation,userEducationList)
        bindView!!.userEducationRecyclerView.adapter = userEducationAdapter

        bindView!!.userFamilyMemberRecyclerView.layoutManager = LinearLayoutManager(context)
        userFamilyMemberAdapter = PersonalUserMemberAdapter(R.layout.adapter_personal_usermember,userMemberList)
        bindView!!.userFamilyMemberRecyclerView.adapter = userFamilyMemberAdapter
    }

    private fun loadEmpPersonalArchives() {
        // The request is tagged with the fragment, so it can be cancelled by that tag.
        OkGo.post<EmpPersonalArchivesModel>(ApiUrls.personalArchivesUrl).tag(this).run {
            isMultipart(true)
            params("userId", userid)
        }.execute(object :CustomJsonCallBack<EmpPersonalArchivesModel>(context){
            // On failure only a centered toast is shown; lists and fields keep their current
            // contents.
            override fun showError(message: String?, errorcode: String?) {
                showToastCenter(message)
            }

            override fun onDataReceived(result: EmpPersonalArchivesModel) {
                // clear plus addAll keeps the instance the adapter holds, which
                // notifyDataSetChanged then redraws.
                userEducationList.clear()
                userEducationList.addAll(result.empArchivesDetail.userEducation)
                userEducationAdapter!!.notifyDataSetChanged()

                userMemberList.clear()
                userMemberList.addAll(result.empArchivesDetail.userFamilyMember)
                userFamilyMemberAdapter!!.notifyDataSetChanged()


                // Each contact value goes through stringOrDash before it is set as view text.
                if(result.empArchivesDetail.userSocialRelation!=null){
                    val userSocialRelation = result.empArchivesDetail.userSocialRelation
                    bindView!!.userMobile.text = userSocialRelation.userMobile.stringOrDash()
                    bindView!!.maritalStatus.text = userSocialRelation.maritalStatus.stringOrDash()
                    bindView!!.politicsStatus.text= userSocialRelation.politicsStatus.stringOrDash()
                    bindView!!.postalCode.text = userSocialRelation.postalCode.stringOrDash()
                    bindView!!. userAddress.text = userSocialRelation.userAddress.stringOrDash()
                    bindView!!.domicilePlace.text = userSocialRelation.domicilePlace.stringOrDash()
                    bindView!!.email.text = userSocialRelation.email.stringOrDash()
                }

                if(result.empArchivesDetail.userIdentity!=null){
                    val userIdentity = result.empArchivesDetail.userIdentity
                    bindView!!.identityAddress.text= userIdentity.identityAddress.stringOrDash()
                    bindView!!.identityCard.text = userIdentity.identityCard.stringOrDash()
                    bindView!!.licenceIssuingAuthority.text = userIdentity.licenceIssuingAuthority.stringOrDash()
                    // Joins the two dates with "-" without stringOrDash, so "2010.01.01" and
                    // "2030.01.01" show as "2010.01.01-2030.01.01".
                    bindView!!.ValidDate.text = userIdentity.startValidDate+"-"+userIdentity.endValidDate
                    bindView!!.identityName.text = userIdentity.identityName.stringOrDash()
                    // A code of 0 shows "-", 1 shows 男, and any other value, such as 2 or -1,
                    // shows 女.
                    if(userIdentity.sex==0){
                        bindView!!.sex.text = "-"
                    }else{
                        bindView!!.sex.text = if(userIdentity.sex==1)"男" else "女"
                    }
                    bindView!!.birthday.text = userIdentity.birthday.stringOrDash()
                }

                if(result.empArchivesDetail.personImg!=null){
                    val personImg = result.empArchivesDetail.personImg
                    // ImageLoader fetches the photo asynchronously and sets it on the picUrl image
                    // view.
                    ImageLoader.getInstance().displayImage(personImg.picUrl, bindView!!.picUrl)
                }
            }
        })
    }
}
