/*
 * Lets a user choose up to eight home-page shortcuts from four category lists and saves the choice
 * per user with LitePal. initView builds both lists, loads the user's saved Customize rows into
 * selectedItems and wires the click handlers; initSections then splits the "tabs" intent extra into
 * categories, leaving out anything already selected. Adding an item moves it from a category into
 * selectedItems, and removing it copies it back through sortIntoGroup. Nothing is written until
 * the dialog's confirm, which replaces all of the user's rows with selectedItems in their current
 * order.
 */
package com.valsario.jianyitong.ui.customize

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsario.jianyitong.R
import com.valsario.jianyitong.dialog.standard.CustomC2Dialog
import com.valsario.jianyitong.model.HomePageGridBean
import com.valsario.jianyitong.sql.Customize
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.customize.adapter.CustomizeAdapter
import com.valsario.jianyitong.ui.customize.adapter.CustomizeStateAdapter
import com.valsario.jianyitong.ui.customize.dialog.CustomizeDialog
import com.valsario.jianyitong.ui.customize.model.CustomizeCommonBean
import com.valsario.jianyitong.ui.customize.model.CustomizeCommonList
import com.valsario.jianyitong.ui.customize.touch.MyItemTouchHelper
import com.valsario.jianyitong.util.LogUtil
import org.litepal.LitePal
import java.lang.reflect.Field

/**
 * Handles both header buttons, cancel and keep, through onClick.
 */
class CustomizeActivity : BaseFragmentActivity(), View.OnClickListener {
   private lateinit var customizeAdapter: CustomizeAdapter
   private lateinit var customizeStateAdapter: CustomizeStateAdapter
   private var mCustomC2Dialog: CustomizeDialog? = null
   private var myItemTouchHelper: ItemTouchHelper? = null
   private var homePageGridBeanList = ArrayList<HomePageGridBean>()
   private var tabList = ArrayList<HomePageGridBean>()
   /**
    * Category sections shown by customizeAdapter; only categories that are non-empty when
    * initSections runs get an entry here.
    */
   private var mdatas = ArrayList<CustomizeCommonList>()
   private var enterpriseData = ArrayList<CustomizeCommonBean>()
   private var projectData = ArrayList<CustomizeCommonBean>()
   private var data3 = ArrayList<CustomizeCommonBean>()
   private var data4 = ArrayList<CustomizeCommonBean>()
   private var smartSiteData = ArrayList<CustomizeCommonBean>()
   private var hrData = ArrayList<CustomizeCommonBean>()
   /**
    * The user's rows as loaded at start; cancel compares its size with selectedItems to decide
    * whether to prompt.
    */
   private var savedCustomizes = ArrayList<Customize>()
   /**
    * The current home-page picks in display order, shared by customizeStateAdapter,
    * MyItemTouchHelper and the save listener.
    */
   private var selectedItems = ArrayList<CustomizeCommonBean>()

   public override fun onClick(v: View?) {
      if (v?.getId() != null) {
         when (v?.id) {
            R.id.cancel -> {
               // Only the counts are compared, so with 5 saved and 5 selected the screen closes
               // without a prompt even if the items differ.
               if (this.savedCustomizes.size == this.selectedItems.size) {
                  this.finish()
               } else {
                  this.showAddFolderDialog("不保存", "保存")
               }

               // Returning here keeps the cancel tap from also reaching the keep check below.
               return
            }
         }
      }

      if (v?.getId() != null) {
         when (v?.id) {
            R.id.keep -> {
               // Unlike the cancel path, this dialog's cancel text never equals the value
               // onCancelClick checks, so cancelling it does not close the screen through that
               // check.
               this.showAddFolderDialog("取消", "保存")
            }
         }
      }
   }

   protected override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      this.setContentView(R.layout.activity_customizecommon)
      // initView must run first: it creates the lateinit adapters and fills selectedItems, which
      // initSections needs in order to drop already-chosen items.
      this.initView()
      this.initSections()
   }

   private fun initView() {
      val tv: Spanned = Html.fromHtml("你可以将常用的功能添加到首页。点击<img src='icon_detach_new'/>或<img src='icon_add_new'/>进行删除或添加，最多可添加8项常用功能", object : Html.ImageGetter {
         public override fun getDrawable(source: String?): Drawable {
            var drawable: Drawable? = null
            if (source == "icon_detach_new") {
               drawable = this@CustomizeActivity.getResources().getDrawable(R.drawable.icon_detach_new)
               // Html needs non-empty bounds on each drawable; setting them to the intrinsic size
               // draws the icon at its natural size inside the text.
               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
            } else if (source == "icon_add_new") {
               drawable = this@CustomizeActivity.getResources().getDrawable(R.drawable.icon_add_new)
               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
            }

            return drawable!!
         }
      }, (null as Html.TagHandler?))
      (this.findViewById<View>(R.id.customizecommon_warn) as TextView).setText(tv)
      (this.findViewById<View>(R.id.customizecommon_warn) as TextView).setMovementMethod(LinkMovementMethod.getInstance())
      (this.findViewById<View>(R.id.cancel) as TextView).setOnClickListener(this)
      (this.findViewById<View>(R.id.keep) as TextView).setOnClickListener(this)
      (this.findViewById<View>(R.id.recyclerview_tabs) as RecyclerView).setLayoutManager(LinearLayoutManager(this))
      // The tabs list is bound to mdatas while it is still empty; initSections fills it and calls
      // notifyDataSetChanged.
      this.customizeAdapter = CustomizeAdapter(R.layout.item_customizecommon, this.mdatas)
      (this.findViewById<View>(R.id.recyclerview_tabs) as RecyclerView).setAdapter(this.customizeAdapter)
      (this.findViewById<View>(R.id.recyclerview_tabs) as RecyclerView).setNestedScrollingEnabled(false)
      (this.findViewById<View>(R.id.recycler_customizecommon) as RecyclerView).setLayoutManager(GridLayoutManager(this, 4))
      this.customizeStateAdapter = CustomizeStateAdapter(R.layout.item_customizecommonstate, this.selectedItems)
      (this.findViewById<View>(R.id.recycler_customizecommon) as RecyclerView).setAdapter(this.customizeStateAdapter)
      (this.findViewById<View>(R.id.recycler_customizecommon) as RecyclerView).setNestedScrollingEnabled(false)
      // Loads only the rows whose userid matches the logged-in user, as a string query argument.
      this.savedCustomizes.addAll(LitePal.where("userid = ?", this.getLoginInfo().getmUserInfo().userId.toString()).find(Customize::class.java) as ArrayList<Customize>)
      // Each saved row becomes a bean with its flag set to false, in the order the query returns
      // them.
      this.savedCustomizes.forEach {
         this.selectedItems.add(
            CustomizeCommonBean(
               it.type,
               it.name,
               it.src,
               false
            )
         )
      }

      this.customizeStateAdapter.notifyDataSetChanged()
      this.customizeAdapter
         .setCustomizeCommonClick(
            object : CustomizeAdapter.CustomizeCommonClick {
               override fun onItemChildClick(view: View?, bean: CustomizeCommonBean) {
                  // The limit is checked before adding: with 7 picks a tap makes 8, and the next
                  // tap only shows the toast.
                  if (this@CustomizeActivity.selectedItems.size >= 8) {
                     this@CustomizeActivity.showShortToast("最多只能添加8项")
                  } else {
                     // After adding, the item is stripped from every category by name, so it
                     // leaves its section in the tabs list.
                     this@CustomizeActivity.selectedItems.add(bean)
                     this@CustomizeActivity.customizeStateAdapter.notifyDataSetChanged()
                     this@CustomizeActivity.removeItemsIn(this@CustomizeActivity.enterpriseData, this@CustomizeActivity.selectedItems)
                     this@CustomizeActivity.removeItemsIn(this@CustomizeActivity.projectData, this@CustomizeActivity.selectedItems)
                     this@CustomizeActivity.removeItemsIn(this@CustomizeActivity.smartSiteData, this@CustomizeActivity.selectedItems)
                     this@CustomizeActivity.removeItemsIn(this@CustomizeActivity.hrData, this@CustomizeActivity.selectedItems)
                     this@CustomizeActivity.customizeAdapter.notifyDataSetChanged()
                  }
               }
            }
         )
      // Child clicks go through onDetachChildClick, which acts only on the detach view; a click on
      // the item itself takes it off the home page as well.
      this.customizeStateAdapter.setOnItemChildClickListener { adapter, view, position -> onDetachChildClick(adapter, view, position) }
      this.customizeStateAdapter.setOnItemClickListener { adapter, view, position -> onStateItemClick(adapter, view, position) }
      // The touch helper gets the same selectedItems list and adapter that the grid uses.
      this.myItemTouchHelper = ItemTouchHelper(
         MyItemTouchHelper(
            this,
            this.customizeStateAdapter,
            this.selectedItems
         )
      )
      this.myItemTouchHelper!!.attachToRecyclerView(this.findViewById<View>(R.id.recycler_customizecommon) as RecyclerView)
   }

   private fun initSections() {
      // The candidate functions arrive as a parcelable list under "tabs"; their names decide which
      // category each one joins.
      this.homePageGridBeanList = this.getIntent().getParcelableArrayListExtra<HomePageGridBean>("tabs") as ArrayList<HomePageGridBean>
      LogUtil.errorTagged("tabs的条数", this.homePageGridBeanList.size.toString())

      // A name outside the four groups matches no branch and never appears in the tabs list.
      for (i in 0 until this.homePageGridBeanList.size) {
         when (this.homePageGridBeanList[i].name) {
            "企业人员", "企业公告", "出差管理", "电子签章", "证书借用", "商务报价", "文件审批", "资金审批", "保证金审批" -> this.enterpriseData
               .add(
                  CustomizeCommonBean(
                     this.homePageGridBeanList[i].type,
                     this.homePageGridBeanList[i].name,
                     this.homePageGridBeanList[i].src,
                     false
                  )
               )
            "项目统计", "项目阶段", "项目进度", "施工日志", "监理日志", "财务管理", "合同管理" -> this.projectData
               .add(
                  CustomizeCommonBean(
                     this.homePageGridBeanList[i].type,
                     this.homePageGridBeanList[i].name,
                     this.homePageGridBeanList[i].src,
                     false
                  )
               )
            "智慧工地" -> this.smartSiteData
               .add(
                  CustomizeCommonBean(
                     this.homePageGridBeanList[i].type,
                     this.homePageGridBeanList[i].name,
                     this.homePageGridBeanList[i].src,
                     false
                  )
               )
            "打卡", "请假", "出差", "补卡", "加班", "外勤", "人事档案" -> this.hrData
               .add(
                  CustomizeCommonBean(
                     this.homePageGridBeanList[i].type,
                     this.homePageGridBeanList[i].name,
                     this.homePageGridBeanList[i].src,
                     false
                  )
               )
         }
      }

      // Items already on the home page are removed from the categories before the sections are
      // built.
      this.removeItemsIn(this.enterpriseData, this.selectedItems)
      this.removeItemsIn(this.projectData, this.selectedItems)
      this.removeItemsIn(this.smartSiteData, this.selectedItems)
      this.removeItemsIn(this.hrData, this.selectedItems)
      // A category that is empty at this point gets no section until sortIntoGroup rebuilds the
      // sections.
      if (this.enterpriseData.size > 0) {
         this.mdatas.add(CustomizeCommonList("企业管理", this.enterpriseData))
      }

      if (this.projectData.size > 0) {
         this.mdatas.add(CustomizeCommonList("项目管理", this.projectData))
      }

      if (this.smartSiteData.size > 0) {
         this.mdatas.add(CustomizeCommonList("智慧建造", this.smartSiteData))
      }

      if (this.hrData.size > 0) {
         this.mdatas.add(CustomizeCommonList("人事管理", this.hrData))
      }

      this.customizeAdapter.notifyDataSetChanged()
   }

   // Drops from data every item whose name already appears in selectedItems.
   private fun removeItemsIn(data: ArrayList<CustomizeCommonBean>, selectedItems: ArrayList<CustomizeCommonBean>) {
      // Walking data from the end means a removal never shifts an index still to be visited. For
      // data [A,B,C] and selected [B]: index 2 (C) has no match, index 1 (B) matches and is
      // removed, index 0 (A) has no match, leaving [A,C].
      for (index in data.size - 1 downTo 0) {
         // This runs over selectedItems from last to first, comparing selectedItems[size - 1]; an
         // empty selection removes nothing.
         for (size in selectedItems.size downTo 1) {
            if (selectedItems[size - 1].name == data[index].name) {
               data.removeAt(index)
               // break stops after the first match, so each data index is removed at most once.
               break
            }
         }
      }
   }

   /**
    * A new dialog is made on every call, and the cancel text is passed to the listener so it can
    * tell which button opened it.
    */
   private fun showAddFolderDialog(cancelText: String, confirmText: String) {
      this.mCustomC2Dialog = CustomizeDialog(this)
      (this.mCustomC2Dialog as CustomizeDialog).setTitle("是否保存已编辑的内容？")
      (this.mCustomC2Dialog as CustomizeDialog).setCancelText(cancelText)
      (this.mCustomC2Dialog as CustomizeDialog).setConfirmText(confirmText)
      (this.mCustomC2Dialog as CustomizeDialog).setListener(AddFolderDialogListener(cancelText, this))
      (this.mCustomC2Dialog as CustomizeDialog).show()
   }

   // Puts a copy of an item taken off the home page back into its category list.
   private fun sortIntoGroup(data: CustomizeCommonBean) {
      // Matching is by exact name against the same groups used in initSections; any other name is
      // ignored.
      when (data.name) {
         "保证金审批", "企业人员", "企业公告", "出差管理", "商务报价", "文件审批", "电子签章", "证书借用", "资金审批" -> {
            this.enterpriseData.add(CustomizeCommonBean(data.type, data.name, data.src, false))
         }
         "合同管理", "施工日志", "监理日志", "财务管理", "项目统计", "项目进度", "项目阶段" -> {
            this.projectData.add(CustomizeCommonBean(data.type, data.name, data.src, false))
         }
         "智慧工地" -> {
            this.smartSiteData.add(CustomizeCommonBean(data.type, data.name, data.src, false))
         }
         "出差", "加班", "外勤", "打卡", "补卡", "请假", "人事档案" -> {
            this.hrData.add(CustomizeCommonBean(data.type, data.name, data.src, false))
         }
         else -> {
         }
      }

      this.mdatas.clear()
      if (this.enterpriseData.size > 0) this.mdatas.add(CustomizeCommonList("企业管理", this.enterpriseData))
      if (this.projectData.size > 0) this.mdatas.add(CustomizeCommonList("项目管理", this.projectData))
      if (this.smartSiteData.size > 0) this.mdatas.add(CustomizeCommonList("智慧建造", this.smartSiteData))
      if (this.hrData.size > 0) this.mdatas.add(CustomizeCommonList("人事管理", this.hrData))
   }

   private fun onDetachChildClick(
      adapter: BaseQuickAdapter<*, *>,
      view: View,
      position: Int
   ) {
      // Only a tap on the detach view moves the item; other child views are ignored.
      if (view.getId() == R.id.detach) {
         // The item is copied back into its category before being removed here, while
         // selectedItems[position] still points to it.
         this.sortIntoGroup(this.selectedItems[position])
         this.customizeAdapter.notifyDataSetChanged()
         this.selectedItems.remove(this.selectedItems[position])
         this.customizeStateAdapter.notifyDataSetChanged()
      }
   }

   private fun onStateItemClick(
      adapter: BaseQuickAdapter<*, *>,
      view: View,
      position: Int
   ) {
      // A tap anywhere on a home-page item does the same as the detach button.
      this.sortIntoGroup(this.selectedItems[position])
      this.customizeAdapter.notifyDataSetChanged()
      this.selectedItems.remove(this.selectedItems[position])
      this.customizeStateAdapter.notifyDataSetChanged()
   }

   private fun getResourceId(resName: String): Int {
      try {
         val idField: Field = R.drawable::class.java.getField(resName)
         return idField.get(null).toString().toInt()
      } catch (e: Exception) {
         return 0
      }
   }

   /**
    * The confirm and cancel callbacks of the save dialog; action holds the cancel text it was
    * built with.
    */
   protected class AddFolderDialogListener(
      private val action: String,
      private val activity: CustomizeActivity
   ) : CustomC2Dialog.InputConfirmListener {

      override fun onConfirm(v: View, inputContent: String) {
         // All of the user's rows are deleted first, so saving replaces the old set instead of
         // adding to it.
         LitePal.deleteAll(Customize::class.java, "userid = ?", this.activity.getLoginInfo().getmUserInfo().userId.toString())
         val temp = ArrayList<Customize>()

         // Rows are built in selectedItems order, so the saved order matches the order shown in
         // the grid.
         for (i in 0 until this.activity.selectedItems.size) {
            val tempItem = Customize()
            tempItem.setUserid(this.activity.getLoginInfo().getmUserInfo().userId)
            tempItem.setType(this.activity.selectedItems[i].type)
            tempItem.setName(this.activity.selectedItems[i].name)
            tempItem.setSrc(this.activity.selectedItems[i].src)
            temp.add(tempItem)
         }

         LitePal.saveAll(temp)
         this.activity.showShortToast("保存成功")
         // The screen closes right after the save and toast.
         this.activity.finish()
      }

      override fun onCancelClick(v: View) {
         // The screen closes only when the dialog came from the cancel button and its cancel text
         // was passed as action; otherwise this handler does nothing.
         if (this.action == "不保存") {
            this.activity.finish()
         }
      }
   }
}
