/*
 * Runs one step of a quick company-creation flow: the user picks an ownership type from a dialog
 * and toggles company-type tags in a grid. The choices are stored in the companion's static
 * fields, so they outlive this fragment instance. On start, the fragment builds its views and
 * posts for the company-type list, which replaces the grid items when the server sends a non-empty
 * list. Tapping a tag flips its status and adds or removes that tag's numeric code through
 * updateCompanyTypes. Back and previous switch to fragment2. Next switches to fragment4 only once
 * an ownership type has been chosen.
 */
package com.valsario.jianyitong.ui.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.adapter.FastBusinessAdapter
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.model.GetCompanyTypeDirModel
import com.valsario.jianyitong.model.NatureModel
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.business.dialog.FastBusinessDialog
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenListDialog
import com.valsario.jianyitong.util.LogUtil
import com.valsario.jianyitong.view.TitleView
import org.jetbrains.anko.textColor

class FastBusinessActivity3 : BaseFragmentV4() {

    private lateinit var fastbusinessAdapter: FastBusinessAdapter
    private var listDialog: FastBusinessDialog? = null
    /**
     * Set in onNatureSelected to the key InfoDictionaries.findKeyByValue returns for the chosen
     * ownership text.
     */
    private var selectedPosition = 0
    private var loadingDialog: LoadingDialog? = null
    private lateinit var fastBusinessActivity: FastBusinessActivity
    private var natureList = arrayListOf<NatureModel>()
    /**
     * Starts true, so the dialog is reset to its first entry only the first time it opens; after
     * that it keeps the previous selection.
     */
    private var isClearList = true
    /**
     * Used by spanSize against the title's character count: "安装拆卸单位" has 6 characters and gets 3
     * spans, while "建设单位" has 4, which is not above MAX, and gets 2.
     */
    private val MAX = 4// 标题超过此长度时占满一行

    companion object {
        //企业性质
        var companyNature: String? = null
        //企业性质行业集合(数字类型)
        var companyTypesList = arrayListOf<String>()

        //标题返回键
        private fun onTitleBackClick(instance: FastBusinessActivity3, it: View) {
            instance.fastBusinessActivity.switchFragment("fragment3", "fragment2")
        }

        //企业性质选择
        private fun onNatureClick(instance: FastBusinessActivity3, it: View) {
            // The dialog is built once and reused; its starting text comes from the NatureTv label
            // as it is at first open.
            if (instance.listDialog == null) {
                val options = instance.activity!!
                val currentNature =
                    instance.view!!.findViewById<TextView>(R.id.NatureTv).text.toString().trim { it <= ' ' }
                // The cast needs getValues to return an ArrayList at runtime; any other List type
                // makes it throw ClassCastException.
                val list = InfoDictionaries.getValues(InfoDictionaries.OWNERSHIP_TYPES)
                instance.listDialog =
                    FastBusinessDialog(options, currentNature, list as ArrayList<String>, ScreenListDialog.ItemSelectListener { nature: String, position: Int ->
                        onNatureSelected(
                            instance,
                            nature,
                            position
                        )
                    })
            }
            if (instance.isClearList == true) {
                instance.listDialog!!.resetToFirst()
                instance.isClearList = false
            }
            instance.listDialog!!.show()
        }

        private fun onNatureSelected(instance: FastBusinessActivity3, nature: String, position: Int) {

            // The label text becomes the picked value; later, onNextClick tests this same text to
            // decide whether a nature was chosen.
            instance.view!!.findViewById<TextView>(R.id.NatureTv).text = nature
            instance.view!!.findViewById<TextView>(R.id.NatureTv).textColor =
                ContextCompat.getColor(instance.context!!, R.color.blank_200)
            instance.selectedPosition =
                InfoDictionaries.findKeyByValue(InfoDictionaries.OWNERSHIP_TYPES, nature);
            //选择后赋值
            companyNature = instance.view!!.findViewById<TextView>(R.id.NatureTv).text.toString()
        }


        //根据适配器内item的position监听并获得信息由企业性质
        private fun onItemClick(
            instance: FastBusinessActivity3,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            LogUtil.errorTagged("适配器监听调试","已触发...")
            // Only the item at index i is flipped; the loop over the whole list has the same
            // effect as toggling natureList[i] directly.
            val size = instance.natureList.size - 1
            for (position in 0..size) {
                val model = instance.natureList.get(position)
                if (position == i) {
                    model.status = !model.status
                }
            }
            // A full refresh is needed because the adapter draws from natureList, the list mutated
            // above.
            instance.fastbusinessAdapter.notifyDataSetChanged()
            // Passes the new status: true adds the title's code to companyTypesList, and false
            // removes every copy of it.
            instance.updateCompanyTypes(instance.natureList.get(i).title, instance.natureList.get(i).status)
        }

        //上一步
        private fun onPreviousClick(instance: FastBusinessActivity3, it: View) {
            instance.fastBusinessActivity.switchFragment("fragment3", "fragment2")
        }

        //下一步
        private fun onNextClick(instance: FastBusinessActivity3, it: View) {
            // Collects the selected tags' statuses, but the branch below depends only on the
            // NatureTv text.
            val isChooseItem = arrayListOf<Boolean>()
            isChooseItem.clear()
            val iterator = instance.natureList.iterator()
            while (iterator.hasNext()) {
                val nature = iterator.next()
                if (nature.status == true) {
                    isChooseItem.add(nature.status)
                }
            }
            //未选择企业性质时提示
            if (instance.view!!.findViewById<TextView>(R.id.NatureTv).text.toString() == "企业性质") {
                instance.showToastTop("请填写完整信息后提交")
            } else {
                instance.fastBusinessActivity.switchFragment("fragment3", "fragment4")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = LayoutInflater.from(context).inflate(R.layout.activity_fastbusiness3, null)
        // Throws ClassCastException if the hosting activity is not a FastBusinessActivity, and
        // every switchFragment call depends on this reference.
        fastBusinessActivity = activity as FastBusinessActivity
        return view
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes started, so views, listeners and the adapter
        // are rebuilt and the list is requested again every time.
        initView()

        getCompanyTypeDir()
    }

    override fun lazyLoad() {}


    private fun spanSize(position: Int, data: List<NatureModel>): Int {
        // With 3 grid spans, a 2-span item leaves one free span, so the next 2-span item wraps
        // onto a new row.
        return if (data.get(position).title.length > MAX) 3 else 2
    }

    private fun initView() {
        //标题返回键
        view!!.findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon("快速创建企业",
            R.drawable.ic_back, View.OnClickListener { onTitleBackClick(this, it) })

        val manager = GridLayoutManager(context, 3)
        // The lookup reads natureList live, so spans follow whatever the server response put into
        // the list.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                spanSize(position, natureList)
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerview).setLayoutManager(manager)
        // The adapter shares the natureList reference, so clear and add on natureList followed by
        // notifyDataSetChanged redraw the grid.
        fastbusinessAdapter =
            FastBusinessAdapter(
                R.layout.adapter_fastbusiness,
                natureList
            )
        view!!.findViewById<RecyclerView>(R.id.recyclerview).setAdapter(fastbusinessAdapter)
        //适配器刷新数据
        fastbusinessAdapter.notifyDataSetChanged()
        //企业性质
        view!!.findViewById<LinearLayout>(R.id.Nature_layout)
            .setOnClickListener(View.OnClickListener { onNatureClick(this, it) })
        //监听列表项点击事件
        fastbusinessAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                this,
                adapter,
                view,
                position
            )
        }

        //上一步
        view!!.findViewById<Button>(R.id.btnPrevious_fastbusiness3)
            .setOnClickListener(View.OnClickListener {
                onPreviousClick(
                    this,
                    it
                )
            })
        //完成,下一步
        view!!.findViewById<Button>(R.id.btnNext_fastbusiness3)
            .setOnClickListener(View.OnClickListener { onNextClick(this, it) })
    }

    private fun initData() {
        //与数据关联
        natureList.add(NatureModel("建设单位", false))
        natureList.add(NatureModel("施工单位", false))
        natureList.add(NatureModel("检测单位", false))
        natureList.add(NatureModel("设计单位", false))
        natureList.add(NatureModel("监测机构", false))
        natureList.add(NatureModel("勘察单位", false))
        natureList.add(NatureModel("租赁单位", false))
        natureList.add(NatureModel("安装拆卸单位", false))
    }

    private fun getCompanyTypeDir() {//获取企业性质列表
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(context)
        loadingDialog?.show()
        // The request is tagged with this fragment, which lets OkGo cancel it by tag.
        OkGo.post<GetCompanyTypeDirModel>(ApiUrls.companyTypeDirUrl).tag(this).execute(object :
            CustomJsonCallBack<GetCompanyTypeDirModel>(context) {
            override fun onDataReceived(data: GetCompanyTypeDirModel?) {
                // A null response throws here; an empty list keeps the current items and skips the
                // clear.
                if (data!!.data.size != 0) {
                    val selectedTitles = natureList.filter { it.status }.map { it.title }
                    natureList.clear()
                    // Server entries keep the selection they had in the current list. Only names
                    // that match the strings in updateCompanyTypes produce a code when tapped.
                    data.data.forEach { datum -> natureList.add(NatureModel(datum.name, selectedTitles.contains(datum.name))) }
                }
                fastbusinessAdapter.notifyDataSetChanged()

                // The dialog is dismissed only when showing, in both the success and error paths.
                if (loadingDialog!!.isShowing()) {
                    loadingDialog?.dismiss()
                }
            }

            override fun showError(errorMessage: String, errorCode: String?) {
                showToastCenter(errorMessage)
                if (loadingDialog!!.isShowing()) {
                    loadingDialog?.dismiss()
                }
            }

        })
    }

    //根据企业类型名称增删对应编号
    private fun updateCompanyTypes(companyTypes: String, isSelected: Boolean) {
        // Stays "" when the title matches no branch. Then nothing is added, and the removal loop
        // looks for "" in the list.
        var num = ""
        if (isSelected) {
            when (companyTypes) {
                "建设单位" -> {
                    num = "1"
                    // Not guarded against duplicates: selecting the same title twice without
                    // deselecting adds the code twice.
                    companyTypesList.add(num)
                }
                "施工单位" -> {
                    num = "2"
                    companyTypesList.add(num)
                }
                "检测单位" -> {
                    num = "3"
                    companyTypesList.add(num)
                }
                "设计单位" -> {
                    num = "4"
                    companyTypesList.add(num)
                }
                "监测机构" -> {
                    num = "5"
                    companyTypesList.add(num)
                }
                "勘察单位" -> {
                    // Codes do not follow list order: "勘察单位" maps to "7" and "租赁单位" to "6", so
                    // toggling "租赁单位" on adds "6".
                    num = "7"
                    companyTypesList.add(num)
                }
                "租赁单位" -> {
                    num = "6"
                    companyTypesList.add(num)
                }
                "安装拆卸单位" -> {
                    num = "8"
                    companyTypesList.add(num)
                }
            }
        } else {
            when (companyTypes) {
                "建设单位" -> {
                    num = "1"
                }
                "施工单位" -> {
                    num = "2"
                }
                "检测单位" -> {
                    num = "3"
                }
                "设计单位" -> {
                    num = "4"
                }
                "监测机构" -> {
                    num = "5"
                }
                "勘察单位" -> {
                    num = "7"
                }
                "租赁单位" -> {
                    num = "6"
                }
                "安装拆卸单位" -> {
                    num = "8"
                }
            }
            val size = companyTypesList.size-1
            // Walking from the end means removeAt never shifts an index still to be visited. For
            // example, with ["2","6","2"] and num "2", indices 2 and then 0 are removed, leaving
            // ["6"].
            for (position in size downTo 0) {
                if(num == companyTypesList.get(position)){
                    companyTypesList.removeAt(position)
                }
            }
        }
    }
}
