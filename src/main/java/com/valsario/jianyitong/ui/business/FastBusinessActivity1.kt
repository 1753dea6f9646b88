/*
 * Runs the first step of a quick company-creation form: it collects a company name and code, lets
 * the user pick a photo and shows a preview, then checks the fields and posts them for
 * verification. Picked paths go through onImagesSelected into luBanCompress, whose per-file
 * callback adds each file to companyInfo and calls refreshUploadPreview. The companion object
 * holds companyName, companyCode and companyInfo, which outlive any one fragment instance.
 * onCreateView must run first, because it creates companyInfo and registers the picker. onStart
 * then wires the views, and onDestroy unregisters the picker.
 */
package com.valsario.jianyitong.ui.business

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.nostra13.universalimageloader.core.ImageLoader
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.callback.SimpleObserver
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.model.CreateCompanyInfo
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.me.PhotoActivity
import com.valsario.jianyitong.util.ImagePickerHelper
import com.valsario.jianyitong.util.ListUtils
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.MoneyEditTextUnit
import com.valsario.jianyitong.view.TitleView
import com.jakewharton.rxbinding4.widget.textChanges
import java.io.File
import java.io.Serializable
import java.util.Hashtable
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FastBusinessActivity1 : BaseFragmentV4(), ImagePickerHelper.ImageSelectListener {
    private var picSelectSimple: ImagePickerHelper? = null
    private lateinit var fastBusinessActivity: FastBusinessActivity
    var loadingDialog:LoadingDialog?=null
    /**
     * Number of paths in the current batch. refreshUploadPreview compares a list size against it
     * to tell when the whole batch has arrived.
     */
    private var fileSize:Int = 0
    /**
     * Set by onAddClick before the picker opens, and read by the file callback to choose which
     * companyInfo list gets each file. The only value assigned in this class is
     * companyCodeImgType.
     */
    private var photoType:String =""
    private val companyCodeImgType:String ="companyCodeImg"
    /**
     * Each call creates and shows a new loading dialog and records the batch size before the paths
     * are handed on. Every File that reaches onSuccess(file) is appended to a list chosen by photoType,
     * and then refreshUploadPreview runs, which dismisses the dialog once the count matches.
     */
    private fun luBanCompress(paths: List<String>) {
        loadingDialog=LoadingDialog(context)
        loadingDialog!!.show()
        fileSize=paths.size
        Luban.with(context).load(paths).setCompressListener(object : OnCompressListener {
            override fun onSuccess(file: File) {
                if(photoType==companyCodeImgType){
                    companyInfo!!.companyCodeImg.add(file)
                }else{
                    companyInfo!!.authorizeImg.add(file)
                }
                refreshUploadPreview()
            }
            override fun onStart() {}
            override fun onError(e: Throwable) {
                loadingDialog!!.dismiss()
                showToastCenter("图片压缩失败")
            }
        }).launch()
    }
    /**
     * Reads the name and code straight from the fields rather than from the companion values, and
     * tags the request with this fragment. A successful response goes to the host activity's
     * switchFragment, which moves on to fragment2. A failure shows the error text in a centred toast.
     */
    private fun verifyCompany(){
        OkGo.post<BaseResultModel>(ApiUrls.verifyCompanyUrl)
                .tag(this)
                .params("companyName",view?.findViewById<ContainsEmojiEditText>(R.id.cCompanyname)!!.text.toString())
                .params("companyCode",view?.findViewById<ContainsEmojiEditText>(R.id.cCode)!!.text.toString())
                .execute(object : CustomJsonCallBack<BaseResultModel>(context){
                    override fun onDataReceived(bodyInfo: BaseResultModel?) {
                        fastBusinessActivity.switchFragment("fragment1","fragment2")
                    }
                    override fun showError(eInfo: String?, code: String?) {
                        showToastCenter(eInfo)
                    }
        })
    }

    /**
     * Pairs each input field with its clear icon. Every text value the field's subscription yields
     * goes to a TextVisibilitySubscriber, which shows or hides that icon. Clicking the icon
     * empties the field.
     */
    private fun bindEditTextImageView() {
        val imageViewMap = Hashtable<EditText, ImageView>()

        imageViewMap[view?.findViewById<EditText>(R.id.cCompanyname)!!] = view?.findViewById<ImageView>(R.id.cCompanynameImg)!!
        imageViewMap[view?.findViewById<EditText>(R.id.cCode)!!] = view?.findViewById<ImageView>(R.id.cCodeImg)!!

        for (editText in imageViewMap.keys) {
            val targetImageView = imageViewMap[editText]
            editText.textChanges().subscribe(TextVisibilitySubscriber(targetImageView))
            targetImageView!!.setOnClickListener { v -> clearEditText(editText, v) }
        }
    }

    /**
     * Empties the field whether or not it is a MoneyEditTextUnit. The view argument is not used.
     */
    private fun clearEditText(editText: EditText, v: View) {
        if (editText is MoneyEditTextUnit) {
            editText.setText("")
        } else {
            editText.setText("")
        }
    }

    // Shows the preview once every selected image has been compressed
    private fun refreshUploadPreview(){
        // Only the companyCodeImg count is compared with fileSize. For example, picking one image
        // sets fileSize to 1, so the first file callback makes the size 1 and the preview is
        // shown.
        if(companyInfo!!.companyCodeImg.size==fileSize) {
            loadingDialog!!.dismiss()
            Log.e("FastBusinessActivity1",photoType)
            if(photoType==companyCodeImgType){
                Log.e("FastBusinessActivity1",photoType)
                // Showing rl_uploading_business is what onNextClick later checks to decide that a
                // photo is present. The preview takes the add layout's place until the photo is
                // deleted, so no second photo joins the batch count.
                view?.findViewById<RelativeLayout>(R.id.rl_uploading_business)!!.visibility = View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.LayoutFastbusinessAdd)!!.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tv_fastbusiness_add)!!.visibility = View.VISIBLE
                ImageLoader.getInstance().displayImage(Uri.fromFile(companyInfo!!.companyCodeImg[0]).toString(), view?.findViewById<ImageView>(R.id.iv_uploading_business))
            }else{
                Log.e("FastBusinessActivity1",photoType)
                view?.findViewById<RelativeLayout>(R.id.rl_uploading_business)!!.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_fastbusiness_add)!!.visibility = View.GONE
                ImageLoader.getInstance().displayImage(Uri.fromFile(companyInfo!!.authorizeImg[0]).toString(), view?.findViewById<ImageView>(R.id.iv_uploading_business))
            }
        }
    }

    private fun initSelectPhoto() {
        // Passes this fragment as the ImageSelectListener, so picked paths arrive in
        // onImagesSelected. The receiver registered here is released in onDestroy.
        picSelectSimple = ImagePickerHelper.newInstance(activity!!.localClassName, this)
        picSelectSimple?.registerPhotoReceiver(context)
    }

    private fun initView() {
        // Captured so each click lambda passes this fragment to its handler.
        val fastbusiness1 = this
        view?.findViewById<TitleView>(R.id.mTitleView)!!.setTitleWithLeftIcon("快速创建企业", R.drawable.ic_back) { v -> onBackClick(fastbusiness1, v) }
        view?.findViewById<Button>(R.id.btnNext)!!.setOnClickListener { v -> onNextClick(fastbusiness1, v) }
        view?.findViewById<RelativeLayout>(R.id.LayoutFastbusinessAdd)!!.setOnClickListener { v -> onAddClick(fastbusiness1, v) }
        view?.findViewById<RelativeLayout>(R.id.rl_uploading_business)!!.setOnClickListener { v -> onPreviewClick(fastbusiness1, v) }
        view?.findViewById<ImageView>(R.id.iv_uploading_business)!!.setOnClickListener { v -> onUploadedImageClick(fastbusiness1, v) }
        view?.findViewById<ImageView>(R.id.iv_delate_photo)!!.setOnClickListener { v -> onDeletePhotoClick(fastbusiness1, v) }
        view?.findViewById<ContainsEmojiEditText>(R.id.cCompanyname)!!.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The companion value is updated only for non-empty text, so clearing the field leaves
            // the last non-empty name stored.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().isNotEmpty()){
                    companyName = view?.findViewById<ContainsEmojiEditText>(R.id.cCompanyname)!!.text.toString()
                }
            }
        })
        view?.findViewById<ContainsEmojiEditText>(R.id.cCode)!!.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Same rule as for the name: an emptied code field keeps the previous companyCode.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().isNotEmpty()){
                    companyCode = view?.findViewById<ContainsEmojiEditText>(R.id.cCode)!!.text.toString()
                }
            }
        })

    }

    private fun onBackClick(fastbusiness: FastBusinessActivity1, v: View) {
        fastbusiness.activity?.finish()
    }
    /**
     * Verification runs only when both fields hold text and the preview container is not GONE,
     * meaning a photo preview is showing. Otherwise a top toast asks the user to complete the
     * form.
     */
    private fun onNextClick(fastbusiness: FastBusinessActivity1, v: View) {
        if (!TextUtils.isEmpty(fastbusiness.view?.findViewById<ContainsEmojiEditText>(R.id.cCompanyname)!!.text.toString())
                    &&!TextUtils.isEmpty(fastbusiness.view?.findViewById<ContainsEmojiEditText>(R.id.cCode)!!.text.toString())
                    &&fastbusiness.view?.findViewById<RelativeLayout>(R.id.rl_uploading_business)!!.visibility!=View.GONE) {
            fastbusiness.verifyCompany()
        } else {
            fastbusiness.showToastTop("请填写完整信息后提交")
        }
    }

    private fun onAddClick(fastbusiness: FastBusinessActivity1, v: View) {
        // photoType must be set before the dialog opens, because the file callback reads it when
        // results come back.
        fastbusiness.photoType=fastbusiness.companyCodeImgType
        fastbusiness.picSelectSimple?.showChooseDialog(fastbusiness.activity, 1)
    }

    private fun onPreviewClick(fastbusiness: FastBusinessActivity1, v: View) {
        // Opens the first stored code image's path in the full-size viewer. It assumes
        // companyCodeImg already holds a file.
        val url = companyInfo!!.companyCodeImg[0].toString()
        fastbusiness.lookForBigImage(url)
    }

    private fun onUploadedImageClick(fastbusiness: FastBusinessActivity1, v: View) {
        val url = companyInfo!!.companyCodeImg[0].toString()
        fastbusiness.lookForBigImage(url)
    }

    /**
     * Replaces the list with a new empty one only when it has items. It then hides the preview and
     * shows the add layout again, which blocks Next until another photo is picked.
     */
    private fun onDeletePhotoClick(fastbusiness: FastBusinessActivity1, v: View) {
        if (!ListUtils.isEmpty(companyInfo!!.companyCodeImg)) {
            companyInfo!!.companyCodeImg=ArrayList()
        }
        fastbusiness.view?.findViewById<RelativeLayout>(R.id.rl_uploading_business)!!.visibility = View.GONE
        fastbusiness.view?.findViewById<RelativeLayout>(R.id.LayoutFastbusinessAdd)!!.visibility = View.VISIBLE
    }

    /**
     * An empty URL is ignored. Otherwise the single URL is wrapped in a list and sent as the
     * "list" extra to PhotoActivity.
     */
    private fun lookForBigImage(bigImageUrl: String) {
        if (TextUtils.isEmpty(bigImageUrl))
            return
        val intent = Intent(activity, PhotoActivity::class.java)
        intent.putExtra("list", listOf(bigImageUrl) as Serializable)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the picker helper after the base class handles them. The helper must
        // already exist, which initSelectPhoto ensures in onCreateView.
        picSelectSimple!!.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is only inflated here. The view lookups in initView use the fragment's view
        // property, which is set only after this method returns, so the wiring happens in onStart.
        val view = View.inflate(context, R.layout.activity_fastbusiness, null)
        // The cast throws ClassCastException if the host is not a FastBusinessActivity.
        fastBusinessActivity=activity as FastBusinessActivity
        // A new CreateCompanyInfo replaces the shared one each time the view is created, which
        // drops any files picked earlier.
        companyInfo=CreateCompanyInfo()
        initSelectPhoto()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        picSelectSimple!!.unregisterPhotoReceiver(context)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so the listeners and subscriptions are attached again each
        // time.
        initView()
        bindEditTextImageView()
    }

    override fun onImagesSelected(photos: List<String>?, fromCamera: Boolean) {
        Log.e("FastBusinessActivity1","getPhoto")
        // photos must not be null here, or the !! throws before compression starts.
        Log.e("FastBusinessActivity1",photos!!.size.toString())
        luBanCompress(photos)
    }

    override fun lazyLoad() {
    }

    class TextVisibilitySubscriber(private val mImageView: ImageView?) : SimpleObserver<CharSequence?>() {
        override fun onNext(text: CharSequence?) {
            // A null or empty text hides the icon, and any other text shows it.
            mImageView!!.setVisibility(if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE)
        }
    }
    /**
     * Static state shared across instances, readable without a fragment reference. companyInfo
     * stays null until the first onCreateView.
     */
    companion object CompanyDataHolder{
        var companyName:String?=null
        var companyCode:String?=null
        var companyInfo: CreateCompanyInfo?=null
    }
}
