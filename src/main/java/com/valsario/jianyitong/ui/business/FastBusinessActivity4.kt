/*
 * Fragment for the final step of a quick company-creation flow: it collects a phone number and
 * verification code, registers the company, and then logs the user in. The verification code
 * button posts the phone number and, on success, starts a 60-step countdown on its label. The Next
 * button posts the company data gathered by FastBusinessActivity1, 2 and 3 together with the phone
 * and code. The registration response's data is kept in resultcode and sent as the login verify
 * code. Login may pause for the phone-state permission, then resumes in onRequestPermissionsResult
 * and finishes in UserLoginCallback, which saves the session and opens a main screen.
 */
package com.valsario.jianyitong.ui.business

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.org.bjca.signet.helper.utils.AndroidUtils
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.MainApplication
import com.valsario.jianyitong.R
import com.valsario.jianyitong.administration.AdminMainActivity
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.model.CheckUserPrivilegesBean
import com.valsario.jianyitong.model.CompanyRegisterModel
import com.valsario.jianyitong.model.UserInfoResult
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.push.jpush.PushManager
import com.valsario.jianyitong.callback.SimpleObserver
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.main.MainActivity
import com.valsario.jianyitong.util.ShareData
import com.valsario.jianyitong.util.LogUtil
import com.valsario.jianyitong.util.PrivilegeLoader
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.MoneyEditTextUnit
import com.valsario.jianyitong.view.TitleView
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Hashtable
import java.util.concurrent.TimeUnit

class FastBusinessActivity4 : BaseFragmentV4() {

    /**
     * Holds the running countdown subscription from startTimer, so stopTimer can dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Kept between calls of companyNatureToInt, so a nature string it does not list returns the
     * previous result, or 0 on the first call.
     */
    private var companyNatureInt: Int = 0
    /**
     * Set only from a successful registration response; reading it earlier throws, which is why
     * performUserLogin is reached only after that response.
     */
    private lateinit var resultcode: String
    private var mLoadingDialog: LoadingDialog? = null
    private var mPhone: String? = null
    private var mCode: String? = null
    /**
     * Stays null until getDeviceId runs, and is "" when the permission is missing.
     */
    private var mDeviceId: String? = null
    private lateinit var fastBusinessActivity: FastBusinessActivity

    /**
     * The view is inflated without a parent, and the host must be a FastBusinessActivity or the
     * cast throws; back navigation and the timer rely on that host.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.activity_fastbusiness4, null)
        fastBusinessActivity = activity as FastBusinessActivity
        return view

    }

    /**
     * The view exists by now, so the findViewById lookups in initView and bindEditTextImageView
     * find their widgets; both run once each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindEditTextImageView()
    }

    override fun lazyLoad() {
    }

    /**
     * Pairs each edit text with its clear icon: the subscriber built here toggles the icon from
     * the text it receives, and a tap on the icon empties the text.
     */
    private fun bindEditTextImageView() {
        val cPhone = view?.findViewById<EditText>(R.id.cPhone)
        val cPhoneImg = view?.findViewById<ImageView>(R.id.cPhoneImg)

        val pairs = Hashtable<EditText, ImageView>().apply {
            put(cPhone!!, cPhoneImg!!)
        }

        for (editText in pairs.keys) {
            editText
                    .textChanges()
                    .subscribe(ClearIconSubscriber(pairs.get(editText)!!))
            val imageView = pairs.get(editText)!!
            imageView.setOnClickListener { clearEditText(editText, imageView) }
        }
    }

    /**
     * Shows its icon while the received text is non-empty and hides it with GONE when the text is
     * null or empty.
     */
    private class ClearIconSubscriber(private val view: ImageView) : SimpleObserver<CharSequence?>() {
        fun updateClearIconVisibility(chars: CharSequence?) {
            val visibility = if (TextUtils.isEmpty(chars)) View.GONE else View.VISIBLE
            view.visibility = visibility
        }

        override fun onNext(t: CharSequence?) {
            updateClearIconVisibility(t)
        }
    }

    private fun clearEditText(editText: EditText, view: View) {
        if (editText is MoneyEditTextUnit) {
            editText.setText("")
        } else {
            editText.setText("")
        }
    }

    /**
     * Wires the title back arrow and the Previous button to switch from "fragment4" back to
     * "fragment3", and sets up the phone hint, the code button and Next.
     */
    private fun initView() {

        view?.findViewById<TitleView>(R.id.mTitleView)!!.setTitleWithLeftIcon("快速创建企业", R.drawable.ic_back) {
            fastBusinessActivity.switchFragment("fragment4", "fragment3")
        }
        view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The phone_tv label is shown while the phone field has any text and made INVISIBLE
            // when it is empty, so the layout keeps its space.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length == 0) {
                    view?.findViewById<TextView>(R.id.phone_tv)!!.visibility = View.INVISIBLE
                } else {
                    view?.findViewById<TextView>(R.id.phone_tv)!!.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        // The trimmed phone number must pass phoneVerf before a code is requested; a number of 10
        // characters shows a toast and sends nothing.
        view?.findViewById<TextView>(R.id.code_tv)!!.setOnClickListener {
            val phoneNumber = view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.text.toString().trim { it <= ' ' }
            if (phoneVerf(phoneNumber)) {
                performGetVerCode(phoneNumber)
            }

        }

        view?.findViewById<Button>(R.id.btnPrevious_fastbusiness4)!!.setOnClickListener {
            fastBusinessActivity.switchFragment("fragment4", "fragment3")
        }

        view?.findViewById<Button>(R.id.btnNext_fastbusiness4)!!.setOnClickListener {
            // Only checks that both fields are non-empty; stricter length checks happen later in
            // clickLogin, after registration.
            if (!TextUtils.isEmpty(view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.text.toString()) && !TextUtils.isEmpty(view?.findViewById<ContainsEmojiEditText>(R.id.cCode)!!.text.toString())) {
                postfastbusiness()
            } else {
                showToastTop("请填写完整信息后提交")
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param phoneNumber
     */
    private fun performGetVerCode(phoneNumber: String) {
        // On success the button becomes disabled through startTimer, which blocks repeat requests
        // until the countdown finishes; errors only show the message.
        OkGo.post<BaseResultModel>(ApiUrls.verifyCodeUrl)
                .tag(this)
                .params("mobile", phoneNumber)
                .execute(object : CustomJsonCallBack<BaseResultModel>(context) {
                    override fun showError(errorMessage: String?, errorCode: String?) {
                        showToastCenter(errorMessage)
                    }

                    override fun onDataReceived(result: BaseResultModel?) {
                        handleModel(result)
                    }

                    private fun handleModel(result: BaseResultModel?) {
                        showToastBottom("验证码发送成功！")
                        startTimer()
                    }
                })
    }

    /**
     * 用户登陆，提交数据
     */
    private fun performUserLogin() {
        // The dialog is stored in a field because UserLoginCallback dismisses it on error or after
        // privileges load.
        mLoadingDialog = LoadingDialog(context)
        mLoadingDialog?.show()
        OkGo.post<UserInfoResult>(ApiUrls.loginUrl)
                .tag(this@FastBusinessActivity4)
                .params("mobile", view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.text.toString())
                .params("verifycode", resultcode)
                .params("deviceName", Build.MODEL)
                .params("osNameVersion", "Android " + Build.VERSION.RELEASE)
                .params("clientType", "2")
                .params("imei1", mDeviceId)
                .execute(UserLoginCallback(this@FastBusinessActivity4, context))

    }

    /**
     * Checks length only: 11 or more characters pass, so "12345678901" is accepted and
     * "1234567890" is rejected with a toast.
     */
    private fun phoneVerf(phoneNumber: String): Boolean {
        if (phoneNumber.length < 11) {
            showToastTop("请输入正确的手机号")
            return false
        }
        return true
    }

    /**
     * 快速创建企业，提交数据
     */
    private fun postfastbusiness() {
        // Reads the region, address and licence data kept by the earlier steps; the !! reads below
        // throw if those steps left them null.
        val fastBusinessActivity2 = FastBusinessActivity2
        val regionFullName = fastBusinessActivity2.regionFullName
        val addressAll = regionFullName?.split(",")


        val fastBusinessActivity1 = FastBusinessActivity1
        val companyInfo = fastBusinessActivity1.companyInfo
        val companyCodeImg = companyInfo?.companyCodeImg

        val request = OkGo.post<CompanyRegisterModel>(ApiUrls.companyRegisterUrl)
                .tag(this)

        // Sends the last part of regionFullName as regionName, e.g. "A,B,C" gives "C" and "A,B"
        // gives "B"; with four or more parts no regionName is added.
        if (addressAll != null) {
            when (addressAll.size) {
                3 ->
                    request.params("regionName", fastBusinessActivity2.regionFullName?.split(",")?.get(2))
                2 ->
                    request.params("regionName", fastBusinessActivity2.regionFullName?.split(",")?.get(1))
                1 ->
                    request.params("regionName", fastBusinessActivity2.regionFullName?.split(",")?.get(0))
            }
        }

        // An empty list still sends the companyTypes key, with a null value.
        if (FastBusinessActivity3.companyTypesList.size != 0) {
            request.addUrlParams("companyTypes", FastBusinessActivity3.companyTypesList)
        } else {
            request.addUrlParams("companyTypes", null)
        }

        request.params("companyName", fastBusinessActivity1.companyName!!)
                .params("companyCode", fastBusinessActivity1.companyCode!!)
                .params("regionFullName", fastBusinessActivity2.regionFullName!!)
                .params("address", fastBusinessActivity2.address!!)
                .params("companyNature", companyNatureToInt(FastBusinessActivity3.companyNature!!))
                .params("phone", view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.text.toString())
                .params("verifyCode", view?.findViewById<ContainsEmojiEditText>(R.id.cCode)!!.text.toString())
                .params("regionId", fastBusinessActivity2.regionId)
                .params("licenceImgUrl", companyCodeImg!![0])
                .isMultipart(true)
                .execute(object : CustomJsonCallBack<CompanyRegisterModel>(context) {
                    override fun showError(errorMessage: String?, errorCode: String?) {
                        showToastCenter(errorMessage)
                    }

                    override fun onDataReceived(result: CompanyRegisterModel?) {
                        handleModel(result)
                    }

                    // A response whose data is null ends the flow silently; otherwise the data
                    // becomes resultcode and login starts.
                    private fun handleModel(result: CompanyRegisterModel?) {
                        if (result?.data != null) {
                            resultcode = result.data!!
                            clickLogin()
                        }
                    }
                })
    }

    /**
     * Maps the five listed labels to 1 to 5, e.g. "国有企业" gives 3; any other label leaves the field
     * unchanged.
     */
    private fun companyNatureToInt(companyNature: String): Int {
        when (companyNature) {
            "有限责任公司" -> 
                companyNatureInt = 1
            "股份有限责任公司" -> 
                companyNatureInt = 2
            "国有企业" -> 
                companyNatureInt = 3
            "私有企业" -> 
                companyNatureInt = 4
            "其他" -> 
                companyNatureInt = 5
        }
        return companyNatureInt
    }

    /**
     * Re-validates the trimmed fields: phone at least 11 characters and code at least 6, so a
     * 5-digit code stops here with a toast.
     */
    private fun clickLogin() {
        mPhone = view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.text.toString().trim { it <= ' ' }
        mCode = view?.findViewById<ContainsEmojiEditText>(R.id.cCode)!!.text.toString().trim { it <= ' ' }


        if (phoneVerf(mPhone!!) && verfCodeVerf(mCode!!)) {
            // Below API 23 the permission is granted at install, so the check runs only on 23 and
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                    // Request code 111 is matched in onRequestPermissionsResult, which resumes the
                    // login; returning here avoids logging in twice.
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE),
                        111)
                    return
                }
            }
            mDeviceId = getDeviceId()

            performUserLogin()
        }
    }

    private fun verfCodeVerf(verificationCode: String): Boolean {
        if (verificationCode.length < 6) {
            showToastTop("请输入正确的验证码")
            return false
        }
        return true
    }

    /**
     * Returns "" with a toast when READ_PHONE_STATE is not granted, otherwise the IMEI reported by
     * AndroidUtils.getDeviceInfo.
     */
    private fun getDeviceId(): String? {
        val tm = activity!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var deviceId: String? = ""
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED) {
            showToastTop("读取设备ID失败")
        } else {
            deviceId = AndroidUtils.getDeviceInfo(context).imei
        }
        return deviceId
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request delivers an empty result array
        if (requestCode == 111 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mDeviceId = getDeviceId()
            mDeviceId = AndroidUtils.getDeviceInfo(context).imei
            performUserLogin()
        } else {
            showToastTop("读取手机设备权限被禁用")
        }
    }

    /**
     * Holds the fragment as host so it can reach its dialog, views and login info; mLoadingDialog
     * must have been set by performUserLogin.
     */
    private class UserLoginCallback(private val host: FastBusinessActivity4, context: Context?) : CustomJsonCallBack<UserInfoResult>(context, false) {

        override fun showError(errorMessage: String?, errorCode: String?) {
            host.showToastCenter(errorMessage)
            if (host.mLoadingDialog!!.isShowing) {
                host.mLoadingDialog?.dismiss()
            }
        }

        override fun onDataReceived(result: UserInfoResult?) {
            handleUserInfo(result)
        }

        /**
         * The token is set on the application before the privilege check, and the login only
         * completes when that check calls back into loginSuccess.
         */
        private fun handleUserInfo(result: UserInfoResult?) {
            //清空保存的密码
            host.cleanSavePassword()
            val application = host.activity?.application as MainApplication?
            application!!.initOkGoWithToken(result!!.user.token)

            PrivilegeLoader.checkUserPrivileges(host.context, false) { bean -> loginSuccess(host, result, bean) }
        }

        companion object {

            /**
             * Dismisses the dialog, saves the phone, token and user, updates and saves the login
             * info, installs the token on OkGo, enables and binds push, and then opens the next screen.
             */
            private fun loginSuccess(host: FastBusinessActivity4, result: UserInfoResult, bean: CheckUserPrivilegesBean) {
                if (host.mLoadingDialog!!.isShowing) {
                    host.mLoadingDialog!!.dismiss()
                }
                ShareData.putString(host.context, "phone", host.view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.text.toString())
                ShareData.putString(host.context, "token", result.user.token)
                LogUtil.errorTagged("getToken", result.user.token)
                ShareData.saveUser(host.context, result.user)
                host.getLoginInfo().setmUserInfo(result.user)
                host.getLoginInfo().setAdmin(result.user.isIfAdministrationOfLSZ)
                host.getLoginInfo().save()

                val packApp = host.activity?.application as MainApplication?
                packApp!!.initOkGoWithUserInfo()

                //登陆成功
                ShareData.savePushEnabled(host.context, true)
                PushManager.bindUser(host.context, host.getLoginInfo())

                // Administrators go to AdminMainActivity and all other users to MainActivity with
                // versionCheckKey false; both carry isLogin and close the current activity.
                if (!result.user.isIfAdministrationOfLSZ) {
                    val intent = Intent(host.activity, MainActivity::class.java)
                    intent.putExtra(MainActivity.versionCheckKey, false)
                    intent.putExtra("isLogin", true)
                    host.startActivity(intent)
                    host.activity?.finish()
                } else {
                    val intent = Intent(host.activity, AdminMainActivity::class.java)
                    intent.putExtra("isLogin", true)
                    host.startActivity(intent)
                    host.activity?.finish()
                }
            }
        }
    }

    /**
     * The code label is green only when the phone field holds exactly 11 characters and is
     * enabled; otherwise it is gray, e.g. 10 characters give gray.
     */
    private fun setSendInfoCodeColor() {
        if (view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.text!!.length == 11 &&
                view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.isEnabled) {
            view?.findViewById<TextView>(R.id.code_tv)!!.setTextColor(ContextCompat.getColor(context!!, R.color.green_202))
        } else {
            view?.findViewById<TextView>(R.id.code_tv)!!.setTextColor(ContextCompat.getColor(context!!, R.color.gray_105))
        }
    }

    /**
     * The label stays disabled until onTimerFinished re-enables it; the subscription is kept in
     * disposable.
     */
    private fun startTimer() {
        view?.findViewById<TextView>(R.id.code_tv)!!.isEnabled = false
        val count: Long = 60
        disposable?.dispose()
        disposable = Observable.intervalRange(0, count, 0, 1000, TimeUnit.MILLISECONDS)
                .compose(fastBusinessActivity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { onTimerFinished(this@FastBusinessActivity4) }
                .subscribe { l -> onTimerTick(this@FastBusinessActivity4, l) }
    }

    /**
     * Resets the label to "重新发送", enables it again and refreshes its color from the current phone
     * field.
     */
    private fun onTimerFinished(host: FastBusinessActivity4) {
        host.view?.findViewById<TextView>(R.id.code_tv)!!.text = "重新发送"
        host.view?.findViewById<TextView>(R.id.code_tv)!!.isEnabled = true
        host.setSendInfoCodeColor()
    }

    /**
     * Shows 60 minus the tick value, so tick 0 reads "60s后重新发送" and tick 59 reads "1s后重新发送".
     */
    private fun onTimerTick(host: FastBusinessActivity4, l: Long) {
        host.view?.findViewById<TextView>(R.id.code_tv)!!.text = (60 - l).toString() + "s后重新发送"
        host.setSendInfoCodeColor()
    }

    /**
     * Disposes the countdown only if it is still running, then clears both fields and restores the
     * label to "发送验证码", enabled.
     */
    private fun stopTimer() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        view?.findViewById<ContainsEmojiEditText>(R.id.cPhone)!!.setText("")
        view?.findViewById<ContainsEmojiEditText>(R.id.cCode)!!.setText("")
        view?.findViewById<TextView>(R.id.code_tv)!!.text = "发送验证码"
        view?.findViewById<TextView>(R.id.code_tv)!!.isEnabled = true
    }

    /**
     * Overwrites the stored password with an empty string; UserLoginCallback calls this before
     * saving the new session.
     */
    private fun cleanSavePassword() {
        ShareData.putString(context, "loginSavePassword", "")
    }
}
