/*
 * Second step of the quick company creation: the region (a province, city and district picked
 * from the region tree, kept as "province,city,district" with the id of the most specific real
 * level) and the street address. Both are kept in the companion, where FastBusinessActivity4
 * reads them when it submits. Previous and the title arrow go back to fragment1; Next goes on to
 * fragment3 once both are filled.
 */
package com.valsario.jianyitong.ui.business

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.MainApplication
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.VersionRegionBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.util.CityDataManager
import com.valsario.jianyitong.util.RegionData
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.TitleView

class FastBusinessActivity2 : BaseFragmentV4() {

    private lateinit var fastBusinessActivity: FastBusinessActivity

    companion object {
        //所在地区，逗号分隔
        var regionFullName: String? = null
        //地区id
        var regionId: String? = null
        //详细地址
        var address: String? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.activity_fastbusiness2, null)
        fastBusinessActivity = activity as FastBusinessActivity
        return view
    }

    override fun onStart() {
        super.onStart()
        initView()
    }

    override fun lazyLoad() {}

    private fun initView() {
        view!!.findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon("快速创建企业", R.drawable.ic_back) {
            fastBusinessActivity.switchFragment("fragment2", "fragment1")
        }
        view!!.findViewById<View>(R.id.region_layout).setOnClickListener {
            val regionData = MainApplication.helper
            if (regionData != null) {
                showCityPicker(regionData)
            } else {
                loadRegionData()
            }
        }
        view!!.findViewById<Button>(R.id.btnPrevious_fastbusiness2).setOnClickListener {
            fastBusinessActivity.switchFragment("fragment2", "fragment1")
        }
        view!!.findViewById<Button>(R.id.btnNext_fastbusiness2).setOnClickListener {
            address = view!!.findViewById<ContainsEmojiEditText>(R.id.address_et).text.toString().trim()
            if (TextUtils.isEmpty(regionFullName) || TextUtils.isEmpty(address)) {
                showToastTop("请填写完整信息后提交")
            } else {
                fastBusinessActivity.switchFragment("fragment2", "fragment3")
            }
        }
    }

    /**
     * Keeps the most specific real level, as the business-trip region picker does: a district
     * other than "不限", else a city other than "不限", "市辖区" or "县", else the province.
     */
    private fun showCityPicker(regionData: RegionData) {
        val pvOptions = OptionsPickerView.Builder(context, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
            if (regionData.areaNames[options1][option2][options3] != "不限") {
                regionId = regionData.areaIds[options1][option2][options3]
                regionFullName = regionData.provinceNames[options1] + "," + regionData.cityNames[options1][option2] + "," + regionData.areaNames[options1][option2][options3]
            } else if (regionData.cityNames[options1][option2] != "不限"
                && regionData.cityNames[options1][option2] != "市辖区"
                && regionData.cityNames[options1][option2] != "县") {
                regionId = regionData.cityIds[options1][option2]
                regionFullName = regionData.provinceNames[options1] + "," + regionData.cityNames[options1][option2]
            } else {
                regionId = regionData.provinceIds[options1]
                regionFullName = regionData.provinceNames[options1]
            }
            view!!.findViewById<TextView>(R.id.region_tv).text = regionFullName
        }).setTitleText("").setDividerColor(Color.GRAY).setTextColorCenter(Color.GRAY).setContentTextSize(15).setOutSideCancelable(true).build<String>()
        pvOptions.setPicker(regionData.provinceNames, regionData.cityNames, regionData.areaNames)
        pvOptions.show()
    }

    private fun loadRegionData() {
        OkGo.post<VersionRegionBean>(ApiUrls.versionRegionDownloadUrl)
            .tag(this)
            .execute(object : CustomJsonCallBack<VersionRegionBean>(context, false) {
                override fun onDataReceived(data: VersionRegionBean) {
                    MainApplication.helper = CityDataManager.getInstance().loadFromRegionTree(data.regionTree[0])
                    showCityPicker(MainApplication.helper)
                }

                override fun showError(errorMessage: String?, errorCode: String?) {
                    showToastCenter(errorMessage)
                }
            })
    }
}
