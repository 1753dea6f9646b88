/*
 * Shows one person's file as two switchable tabs, personal and enterprise, each a fragment created
 * on first use and then hidden or shown inside R.id.FrameLayout. initView reads userId and
 * userName from the launching Intent and must run before initFragments, because changeFragment
 * passes userId to the fragment constructors. A header button opens an edit screen, and another
 * opens a bottom dialog with three actions. Each action posts userId to a details endpoint and
 * opens a form or an approval screen, depending on whether the returned record's userId is 0.
 * Every method first checks the PatchProxy guard tied to the shared companion field
 * changeQuickRedirect.
 */
package com.valsario.jianyitong.ui.personalfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.personalfile.model.DimissionDetailsModel
import com.valsario.jianyitong.ui.personalfile.model.EntryJobDetailsModel
import com.valsario.jianyitong.ui.personalfile.model.OfficialDetailsModel
import kotlinx.android.synthetic.main.activity_personalfile.*

class PersonalFileActivity : BaseFragmentActivity(), View.OnClickListener {

    // Set in initFragments; changeFragment uses it through a safe call, so the manager must be
    // assigned before the first tab switch.
    private var fragmentManager: FragmentManager? = null
    // A fresh transaction is begun for every tab switch and committed at its end; it is kept only
    // between those two points.
    private var fragmentTransaction: FragmentTransaction? = null
    // Created once on the first switch to tab 1 and reused afterwards, so the fragment keeps its
    // state while it is hidden.
    private var personalFragment: PersonalFragemtn? = null
    // Created once on the first switch to tab 2; null until the enterprise tab is opened.
    private var enterpriseFragment: EnterpriseFragemtn? = null

    // Read in initView with a default of -1 when the Intent has no "userId" extra, so it is never
    // null afterwards; every request and child screen uses this value.
    private var userId: Int? = null
    // Null when the Intent has no "userName" extra; the title then falls back to a fixed label.
    private var userName: String? = null

    // The labels shown in the more-actions dialog; onCategorySelected matches the chosen text
    // against these exact literals, so changing one here requires the same change there.
    private var moreOptions = arrayOf("入职", "转正", "离职")

    // Order matters: the layout must be inflated before initView touches its views, and initView
    // must set userId before initFragments builds the first fragment.
    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy.isSupport reports a redirect for this method through
        // changeQuickRedirect, the call is forwarded with accessDispatchVoid and the body below is
        // skipped; the same guard opens every method in this class.
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this@PersonalFileActivity, changeQuickRedirect, false, 16830, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(savedInstanceState), this@PersonalFileActivity, changeQuickRedirect, false, 16830, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personalfile)
        // Setting userId here is what makes the userId!! calls in changeFragment and the request
        // methods succeed.
        initView()
        initFragments()
    }

    // Captures the support fragment manager and opens the personal tab by default, matching the
    // initial tab styling.
    private fun initFragments() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16831, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16831, null, Void.TYPE)
            return
        }
        fragmentManager = supportFragmentManager
        // Fragments restored by the manager after recreation are reused instead of adding new ones.
        for (restored in fragmentManager!!.fragments) {
            if (restored is PersonalFragemtn) personalFragment = restored
            if (restored is EnterpriseFragemtn) enterpriseFragment = restored
        }
        changeFragment(1)
    }

    // Hides every fragment already created, then adds or shows the one for position: 1 is
    // personal, 2 is enterprise. Any other position hides both tabs and shows nothing, but the
    // transaction is still committed.
    fun changeFragment(position:Int){
        if (PatchProxy.isSupport(arrayOf(position), this@PersonalFileActivity, changeQuickRedirect, false, 16834, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(Integer.valueOf(position)), this@PersonalFileActivity, changeQuickRedirect, false, 16834, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
            return
        }
        fragmentTransaction = fragmentManager?.beginTransaction()
        // Hiding first keeps only one tab visible; without it, showing the enterprise tab would
        // leave the personal fragment drawn underneath.
        hideFragment(fragmentTransaction!!)
        when(position){
            1 -> {
                // On the first visit the fragment is added to the container; on later visits it is
                // only shown, so no duplicate instance is stacked in the container.
                if (personalFragment == null) {
                    personalFragment = PersonalFragemtn(userId!!)
                    fragmentTransaction!!.add(R.id.FrameLayout, personalFragment!!)
                } else {
                    fragmentTransaction!!.show(personalFragment!!)
                }
            }
            2 -> {
                if (enterpriseFragment == null) {
                    enterpriseFragment = EnterpriseFragemtn(userId!!)
                    fragmentTransaction!!.add(R.id.FrameLayout, enterpriseFragment!!)
                }else {
                    fragmentTransaction!!.show(enterpriseFragment!!)
                }
            }
        }
        // Nothing in the transaction takes effect until this commit.
        fragmentTransaction!!.commit()
    }

    // Hides only the fragments that exist; tabs never opened stay null and are skipped.
    fun hideFragment(transaction: FragmentTransaction) {
        if (PatchProxy.isSupport(arrayOf(transaction), this@PersonalFileActivity, changeQuickRedirect, false, 16835, arrayOf<Class<*>>(FragmentTransaction::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(transaction), this@PersonalFileActivity, changeQuickRedirect, false, 16835, arrayOf<Class<*>>(FragmentTransaction::class.java), Void.TYPE)
            return
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment!!)
        }
        if (enterpriseFragment != null) {
            transaction.hide(enterpriseFragment!!)
        }
    }

    // Handles the two tab labels and the two header buttons; any other view, or a null view, falls
    // through without effect.
    override fun onClick(v: View?) {
        if (PatchProxy.isSupport(arrayOf(v), this@PersonalFileActivity, changeQuickRedirect, false, 16833, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(v), this@PersonalFileActivity, changeQuickRedirect, false, 16833, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }

        when(v?.id){
        R.id.Personal_file_tv ->{
            // The edit button is offered only on the personal tab.
            nav_edittext_Layout.visibility = View.VISIBLE
            Personal_file_tv.setTextColor(ContextCompat.getColor(this,R.color.white))
                Enterprise_File_tv.setTextColor(ContextCompat.getColor(this,R.color.white_102))
                Personal_file_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                Enterprise_File_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(1)
            }
        R.id.Enterprise_File_tv ->{
            // INVISIBLE rather than GONE keeps the button's space in the header, so the layout
            // does not shift when tabs switch.
            nav_edittext_Layout.visibility = View.INVISIBLE
            Enterprise_File_tv.setTextColor(ContextCompat.getColor(this,R.color.white))
                Personal_file_tv.setTextColor(ContextCompat.getColor(this,R.color.white_102))
                Enterprise_File_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg1)
                Personal_file_tv.setBackgroundResource(R.drawable.stroke_personalfile_bg2)
                changeFragment(2)
            }
        R.id.nav_edittext_Layout -> {
            // Opens the edit screen for the same user by passing userId along.
            startActivity(Intent(this@PersonalFileActivity,EditPersonalFileActivity::class.java).putExtra("userId",userId))
        }
        R.id.nav_more_Layout -> {
            // Offers the three actions in moreOptions with an empty preselection.
            showSelectCategoryDialog("",moreOptions)
        }
        }
    }

    /**显示选择分类的底部对话框*/
    private fun showSelectCategoryDialog(choose: String, selectOptions: Array<String>) {
        if (PatchProxy.isSupport(
                arrayOf(choose, selectOptions),
                this@PersonalFileActivity,
                changeQuickRedirect,
                false,
                16840,
                arrayOf<Class<*>>(String::class.java, Array<String>::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(choose, selectOptions), this@PersonalFileActivity, changeQuickRedirect, false, 16840, arrayOf<Class<*>>(String::class.java, Array<String>::class.java), Void.TYPE)
            return
        }
        // The dialog reports flag, isSure and the chosen text; all three are handed to the static
        // onCategorySelected along with this activity, which decides whether anything happens.
        StandardBottomDialog2(
            this@PersonalFileActivity,
            choose,
            selectOptions.toList(),
            ""
        ) { flag, isSure, option ->
            onCategorySelected(this@PersonalFileActivity, flag, isSure, option)
        }.show()
    }

    // Reads the launch extras, sets the title and back action, wires the click listeners, and
    // starts the request that decides whether the personal block is shown.
    private fun initView() {

        if (PatchProxy.isSupport(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16832, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16832, null, Void.TYPE)
            return
        }
        hideSoftInput()

        // A missing extra gives -1 rather than null.
        userId = intent.getIntExtra("userId", -1)
        userName = intent.getStringExtra("userName")
        // Uses userName as the title when present; the back icon finishes the activity through
        // onBackClicked.
        mTitleView.setTitleWithLeftIcon(userName?:"个人档案",R.drawable.ic_back) { view ->
            onBackClicked(this@PersonalFileActivity, view)
        }

        // The activity itself is the listener, so onClick dispatches all four views by id.
        Personal_file_tv.setOnClickListener(this)
        Enterprise_File_tv.setOnClickListener(this)
        nav_edittext_Layout.setOnClickListener(this)
        nav_more_Layout.setOnClickListener(this)

        // Runs right after userId is set; the request result later toggles
        // Personal_RelativeLayout.
        loadEntryJobStatus()
    }

    //获取入职信息
    private fun loadEntryJobStatus(){
        if (PatchProxy.isSupport(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16836, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16836, null, Void.TYPE)
            return
        } else {
            // Posts userId as a multipart field to the entry-job endpoint and, from the returned
            // record, only toggles the visibility of Personal_RelativeLayout; it opens no screen.
            val params = HttpParams()
            params.put("userId", userId!!)
            // The request is tagged with this activity, which lets OkGo cancel it by that tag; the
            // callback is built with the activity as its constructor argument.
            OkGo.post<EntryJobDetailsModel>(ApiUrls.entryJobDetailsUrl).tag(this)
                .isMultipart(true)
                .params(params)
                .execute(object : CustomJsonCallBack<EntryJobDetailsModel>(this) {
                    // Reads the returned entryJobDetails.userId: 0 hides Personal_RelativeLayout
                    // with GONE, and any other value, for example 57, makes it visible.
                    fun handleDetails(body: EntryJobDetailsModel) {
                        if (PatchProxy.isSupport(arrayOf(body), this, changeQuickRedirect, false, 16849, arrayOf<Class<*>>(EntryJobDetailsModel::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(body), this, changeQuickRedirect, false, 16849, arrayOf<Class<*>>(EntryJobDetailsModel::class.java), Void.TYPE)
                            return
                        }
                        // A userId of 0 in the returned record is the only case that hides the
                        // block.
                        if (body.entryJobDetails.userId == 0){
                            findViewById<RelativeLayout>(R.id.Personal_RelativeLayout).visibility = View.GONE
                        }else {
                            findViewById<RelativeLayout>(R.id.Personal_RelativeLayout).visibility = View.VISIBLE
                        }
                    }

                    // Expects a non-null model; the !! throws if the callback delivers null.
                    override fun onDataReceived(data: EntryJobDetailsModel?) {
                        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 16851, arrayOf<Class<*>>(Any::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(data), this, changeQuickRedirect, false, 16851, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
                            return
                        } else {
                            handleDetails(data!!)
                        }
                    }

                    override fun showError(msg: String?, code: String?) {
                        if (PatchProxy.isSupport(arrayOf(msg, code), this, changeQuickRedirect, false, 16850, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(msg, code), this, changeQuickRedirect, false, 16850, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
                        } else {
                            // Only the msg is shown as a toast; code is not displayed.
                            showPromptToast(msg)
                        }
                    }
                })
        }

    }

    //获取入职信息
    private fun loadEntryJobDetails(){
        if (PatchProxy.isSupport(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16837, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16837, null, Void.TYPE)
            return
        } else {
            // Posts the same request as loadEntryJobStatus but navigates instead of toggling a
            // view; it is run when the first dialog option is confirmed.
            val params = HttpParams()
            params.put("userId", userId!!)
            OkGo.post<EntryJobDetailsModel>(ApiUrls.entryJobDetailsUrl).tag(this)
                .isMultipart(true)
                .params(params)
                .execute(object : CustomJsonCallBack<EntryJobDetailsModel>(this) {
                    fun handleDetails(body: EntryJobDetailsModel) {
                        if (PatchProxy.isSupport(arrayOf(body), this, changeQuickRedirect, false, 16846, arrayOf<Class<*>>(EntryJobDetailsModel::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(body), this, changeQuickRedirect, false, 16846, arrayOf<Class<*>>(EntryJobDetailsModel::class.java), Void.TYPE)
                            return
                        }
                        // Record userId 0 opens EntryActivity with the user's id; any other value
                        // opens EntryApprovalActivity with the id and an extra "state" of 1.
                        if (body.entryJobDetails.userId == 0){
                            startActivity(Intent(this@PersonalFileActivity,EntryActivity::class.java).putExtra("userId",userId!!))
                        }else {
                            startActivity(Intent(this@PersonalFileActivity,EntryApprovalActivity::class.java).putExtra("userId",userId!!).putExtra("state",1))
                        }
                    }

                    override fun onDataReceived(data: EntryJobDetailsModel?) {
                        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 16848, arrayOf<Class<*>>(Any::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(data), this, changeQuickRedirect, false, 16848, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
                            return
                        } else {
                            handleDetails(data!!)
                        }
                    }

                    override fun showError(msg: String?, code: String?) {
                        if (PatchProxy.isSupport(arrayOf(msg, code), this, changeQuickRedirect, false, 16847, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(msg, code), this, changeQuickRedirect, false, 16847, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
                        } else {
                            showPromptToast(msg)
                        }
                    }
                })
        }

    }

    //获取转正信息
    private fun loadOfficialDetails(){
        if (PatchProxy.isSupport(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16838, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16838, null, Void.TYPE)
            return
        } else {
            // Posts userId to the official-details endpoint; it is run when the second dialog
            // option is confirmed, and the same userId == 0 test picks the next screen.
            val params = HttpParams()
            params.put("userId", userId!!)
            OkGo.post<OfficialDetailsModel>(ApiUrls.officialDetailsUrl).tag(this)
                .isMultipart(true)
                .params(params)
                .execute(object : CustomJsonCallBack<OfficialDetailsModel>(this) {
                    fun handleDetails(body: OfficialDetailsModel) {
                        if (PatchProxy.isSupport(arrayOf(body), this, changeQuickRedirect, false, 16852, arrayOf<Class<*>>(OfficialDetailsModel::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(body), this, changeQuickRedirect, false, 16852, arrayOf<Class<*>>(OfficialDetailsModel::class.java), Void.TYPE)
                            return
                        }
                        // Record userId 0 opens RegularizationActivity; otherwise
                        // RegularizationApprovalActivity is opened with "state" 1; both receive
                        // this activity's userId, not the record's.
                        if (body.officialDetails.userId == 0){
                            startActivity(Intent(this@PersonalFileActivity,RegularizationActivity::class.java).putExtra("userId",userId!!))
                        }else {
                            startActivity(Intent(this@PersonalFileActivity,RegularizationApprovalActivity::class.java).putExtra("userId",userId!!).putExtra("state",1))
                        }
                    }

                    override fun onDataReceived(data: OfficialDetailsModel?) {
                        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 16854, arrayOf<Class<*>>(Any::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(data), this, changeQuickRedirect, false, 16854, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
                            return
                        } else {
                            handleDetails(data!!)
                        }
                    }

                    override fun showError(msg: String?, code: String?) {
                        if (PatchProxy.isSupport(arrayOf(msg, code), this, changeQuickRedirect, false, 16853, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(msg, code), this, changeQuickRedirect, false, 16853, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
                        } else {
                            showPromptToast(msg)
                        }
                    }
                })
        }

    }

    //获取离职信息
    private fun loadDimissionDetails(){
        if (PatchProxy.isSupport(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16839, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this@PersonalFileActivity, changeQuickRedirect, false, 16839, null, Void.TYPE)
            return
        } else {
            // Posts userId to the dimission-details endpoint; it is run when the third dialog
            // option is confirmed.
            val params = HttpParams()
            params.put("userId", userId!!)
            OkGo.post<DimissionDetailsModel>(ApiUrls.dimissionDetailsUrl).tag(this)
                .isMultipart(true)
                .params(params)
                .execute(object : CustomJsonCallBack<DimissionDetailsModel>(this) {
                    fun handleDetails(body: DimissionDetailsModel) {
                        if (PatchProxy.isSupport(arrayOf(body), this, changeQuickRedirect, false, 16843, arrayOf<Class<*>>(DimissionDetailsModel::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(body), this, changeQuickRedirect, false, 16843, arrayOf<Class<*>>(DimissionDetailsModel::class.java), Void.TYPE)
                            return
                        }
                        // Record userId 0 opens DimissionActivity; any other value opens
                        // DimissionApprovalActivity with "state" 1.
                        if (body.dimissionDetails.userId == 0){
                            startActivity(Intent(this@PersonalFileActivity,DimissionActivity::class.java).putExtra("userId", userId!!))
                        }else {
                            startActivity(Intent(this@PersonalFileActivity,DimissionApprovalActivity::class.java).putExtra("userId", userId!!).putExtra("state",1))
                        }
                    }

                    override fun onDataReceived(data: DimissionDetailsModel?) {
                        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 16845, arrayOf<Class<*>>(Any::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(data), this, changeQuickRedirect, false, 16845, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
                            return
                        } else {
                            handleDetails(data!!)
                        }
                    }

                    override fun showError(msg: String?, code: String?) {
                        if (PatchProxy.isSupport(arrayOf(msg, code), this, changeQuickRedirect, false, 16844, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(arrayOf(msg, code), this, changeQuickRedirect, false, 16844, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
                        } else {
                            showPromptToast(msg)
                        }
                    }
                })
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Takes the activity explicitly because it is static; the companion can still call the
         * activity's private load methods.
         */
        @JvmStatic
        private fun onCategorySelected(
            activity: PersonalFileActivity,
            flag: Boolean,
            isSure: Boolean,
            option: String?
        ) {
            if (PatchProxy.isSupport(arrayOf<Any?>(activity, java.lang.Boolean.valueOf(flag), java.lang.Boolean.valueOf(isSure), option), null, changeQuickRedirect, true, 16842, arrayOf<Class<*>>(PersonalFileActivity::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatchVoid(arrayOf<Any?>(activity, java.lang.Boolean.valueOf(flag), java.lang.Boolean.valueOf(isSure), option), null, changeQuickRedirect, true, 16842, arrayOf<Class<*>>(PersonalFileActivity::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java), Void.TYPE)
                return
            }
                // Acts only on a confirmed, non-null choice; flag is ignored, and text matching
                // none of the three labels does nothing. For example, confirming "转正" calls
                // loadOfficialDetails.
                if (isSure && option != null) {
                    when(option){
                        "入职" ->{
                            activity.loadEntryJobDetails()
                        }
                        "转正"->{
                            activity.loadOfficialDetails()
                        }
                        "离职"->{
                            activity.loadDimissionDetails()
                        }
                    }
                }

        }

        /**
         * Static handler for the title's back icon, given the activity it should close.
         */
        @JvmStatic
        private fun onBackClicked(instance:PersonalFileActivity,v: View?){
            if (PatchProxy.isSupport(arrayOf<Any?>(instance, v), null, changeQuickRedirect, true, 16841, arrayOf<Class<*>>(PersonalFileActivity::class.java, View::class.java), Void.TYPE)){
                PatchProxy.accessDispatchVoid(arrayOf<Any?>(instance,v),null,changeQuickRedirect,true,16841, arrayOf<Class<*>>(PersonalFileActivity::class.java,View::class.java),Void.TYPE)
            }else {
                // Finishing the activity returns the user to the previous screen.
                instance.finish()
            }
        }

    }


}
