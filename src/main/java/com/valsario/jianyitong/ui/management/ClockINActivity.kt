/*
 * Runs a clock-in and clock-out screen that decides from the device location and a server
 * attendance rule whether the punch button is active. Startup runs in this order: check location
 * permissions, start a one-second clock ticker on a background HandlerThread, wire the clicks,
 * then load the rule. Once the rule request answers, a java.util.Timer starts a new Baidu location
 * fix every 2 s. Each fix reverse-geocodes the address, measures the distance to the attendance
 * scope, and calls updatePunchCard, which sets punchEnabled. A successful punch reloads the rule
 * without restarting the timer. The rule fields (inDate, outDate, arriveTime, leaveTime,
 * attendanceScope, projectId) are shared by the network callback, the location callbacks and
 * onClick.
 */
package com.valsario.jianyitong.ui.management

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.lzy.okgo.OkGo
import com.tbruyelle.rxpermissions3.RxPermissions
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiEndpoints
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.dialog.standard.CustomC2Dialog
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.customize.dialog.CustomizeDialog
import com.valsario.jianyitong.ui.management.model.AttendanceScope
import com.valsario.jianyitong.ui.management.model.GetRuleModel
import com.valsario.jianyitong.util.DateRangeUtil
import com.valsario.jianyitong.util.LogUtil
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.view.TitleView
import com.valsario.jianyitong.view.map.clusterutil.MapLocationUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as the click listener for every wired view, and onClick dispatches on the view id. It also
 * serves as the geocoder listener, so reverse-geocode results from the shared geoCoder come back
 * to this activity.
 */
class ClockINActivity : BaseFragmentActivity(), View.OnClickListener,
    OnGetGeoCoderResultListener {

    private var locationManager //获取定位服务
            : LocationManager? = null
    private var provider //定位信息提供器
            : String? = null
    private var title: String? = null
    private var lastLocation: BDLocation? = null
    private var locationClient: LocationClient? = null
    private var outRecorded = false
    /**
     * Marks the return from the system location settings screen, so onActivityResult knows to
     * re-run the permission and GPS check.
     */
    private val requestCode = 17
    private val isManualControl = false

    private var customDialog: CustomizeDialog? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set only by the refresh click and cleared by the next reverse-geocode result, so the loading
     * dialog closes once the refreshed address arrives.
     */
    private var loadingShowing
            = false// 是否正在显示加载弹窗
    /**
     * Once true, fixes inside the range stop overwriting the "已完成打卡" status text with the in-range
     * message.
     */
    private var allRecordsDone // 是否已完成今日应打的上下班卡
            = false
    /**
     * Assigned in showLocationDialog before either button can fire, so the button lambdas can
     * dismiss it.
     */
    private lateinit var alertDialog: AlertDialog
    /**
     * Stays null until a rule load succeeds. While it is null, each fix shows " - " and skips the
     * distance check.
     */
    private var attendanceScope: AttendanceScope? = null

    /**
     * The thread and handler drive the once-per-second clock label. timeRunning gates the loop,
     * and msgStart is the only message code used.
     */
    private var handlerThread: HandlerThread? = null
    private var timeHandler: Handler? = null
    private var timeRunning = false
    private val msgStart = 0
    /**
     * Set in the same callback that fills arriveTime. updatePunchCard returns early while
     * arriveTime is empty, so punchEnabled cannot become true before this callback has run.
     */
    private var projectId: Int? = null

    /**
     * Stays null until the first decision. onClick tests for == true, so null counts as disabled.
     */
    private var punchEnabled: Boolean? = null

    /**
     * Tells onRestart that onStop cancelled the timer. A cancelled java.util.Timer or TimerTask
     * cannot be scheduled again, so both must be rebuilt.
     */
    private var wasStopped = false


    /**
     * The order matters: initTitleView creates the loading dialog and the clock handler, then
     * initListeners calls loadRule, which first schedules the location timer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clockin)
        // The callback is empty, so at startup this only shows the settings dialog when location
        // is not ready.
        requestLocationPermission { }
        initTitleView()
        initListeners()
    }

    /**
     * The grant results are ignored. isLocationReady re-checks both permissions and the GPS
     * provider, and openEnable runs only when all three hold; otherwise the settings dialog
     * appears.
     */
    private fun requestLocationPermission(openEnable: () -> Unit) {
        RxPermissions(this@ClockINActivity)
            .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe { _ ->
                if (!isLocationReady(this@ClockINActivity)) {
                    showLocationDialog(this@ClockINActivity)
                } else {
                    openEnable()
                }
            }
    }

    private fun initTitleView() {
        loadingDialog = LoadingDialog(this@ClockINActivity)
        hideSoftInput()
        findViewById<TitleView>(R.id.mTitleView)
            .setTitleWithLeftIcon("上下班打卡", R.drawable.ic_back) { v: View? -> finish() }
        // Must run before sendEmptyMessage below, because timeHandler is null until
        // initLocationHandler assigns it.
        initLocationHandler()
        timeRunning = true
        timeHandler!!.sendEmptyMessage(msgStart)
    }

    private var locationAddress = ""

    /**
     * A java.util.Timer runs its tasks on its own background thread, so every startLocation call
     * from the task happens off the main thread.
     */
    private var timer: Timer = Timer()

    /**
     * Each run builds a brand-new LocationClient through startLocation, not a reuse of the
     * previous one.
     */
    var task: TimerTask = object : TimerTask() {
        override fun run() {
            // 在这里编写需要定时执行的任务
            startLocation(true)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one button. The settings button starts
     * the settings screen for a result, and when it returns onActivityResult repeats the check,
     * which may show this dialog again.
     */
    private fun showLocationDialog(activity: Activity) {
        alertDialog = AlertDialog.Builder(activity)
            .setTitle("定位提示")
            .setMessage("定位未开启，是否去设置？")
            .setNegativeButton(
                R.string.cancel
            ) { _, _ ->
                showPromptToast("未授权权限，定位功能不能使用,请手动打开定位权限")
                alertDialog.dismiss()
            }
            .setPositiveButton(
                R.string.setting
            ) { _, _ ->
                openLocationSettings()
                alertDialog.dismiss()
            }
            .setCancelable(false).show()
    }

    /**
     * Builds a self-rescheduling message loop on a background looper. Each message formats the
     * current time, posts the label update to the main thread, and queues the next message 1000 ms
     * later. The loop runs until timeRunning is false or onDestroy clears the queue.
     */
    fun initLocationHandler() {
        handlerThread = HandlerThread("gettime")
        handlerThread!!.start()
        timeHandler = object : Handler(handlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (timeRunning) {
                    // Keeps only the part after the space, for example "08:05:09". onClick later
                    // compares this label text against leaveTime.
                    val time = SimpleDateFormat("yyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                    val times = time.split(" ").toTypedArray()[1]
                    // The label is changed only on the main thread, because this handler runs on
                    // the background looper.
                    mainHandler.post {
                        findViewById<TextView>(R.id.punch_card_time_tv).text =
                            times
                    }
                    timeHandler!!.sendEmptyMessageDelayed(msgStart, 1000L)
                }
            }
        }
    }

    /**
     * Handler() with no looper binds to the constructing thread's looper. Field initializers run
     * while the activity is built on the main thread, so posts here reach the UI thread.
     */
    private val mainHandler = Handler() //更新是在UI主线程中进行的

    /**
     * Creates a client, registers the shared LocationReceiver, configures the options and starts a
     * fix. It also points the geocoder at this activity so reverse-geocode results arrive in
     * onGetReverseGeoCodeResult.
     */
    fun startLocation(flag: Boolean) {
        Log.e("showMapWith", "showMapWithLocationClient")
        //声明LocationClient类
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.stop()
        locationClient = LocationClient(this)
        //注册监听函数
        locationClient?.registerLocationListener(locationListener)
        //配置定位SDK参数
        val option = LocationClientOption()
        option.setOpenGps(true) // 打开GPS
        option.setNeedDeviceDirect(true)
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy) // 高精度定位模式
        // Sets the coordinate type of the latitude and longitude that the listener passes to
        // getDistance and that submitPunch sends.
        option.setCoorType("bd09ll") // 返回经纬度坐标类型
        option.setIgnoreKillProcess(false)
        option.setIsNeedLocationPoiList(true) // 收集Poi信息
        // The address fields are needed because the listener joins province, city, district,
        // street and town.
        option.setIsNeedAddress(true) // 需要地址信息
        option.setIsNeedLocationDescribe(true) // 需要地址描述
        option.SetIgnoreCacheException(false)
        option.setEnableSimulateGps(false)
        locationClient!!.locOption = option

        locationClient!!.start()
        geoCoder.setOnGetGeoCodeResultListener(this)
    }

    /**
     * INVISIBLE rather than GONE keeps the layout space, so nearby views do not shift when this
     * toggles. The same holds for setAfterBukaVisible below.
     */
    private fun setPunchBukaVisible(isVisible: Boolean) {
        findViewById<TextView>(R.id.punchcard_buka).visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.punchcard_buka_img).visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }
    private fun setAfterBukaVisible(isVisible: Boolean) {
        findViewById<TextView>(R.id.aftercard_buka).visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.aftercard_buka_img).visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * An empty string means the server has no value yet. loadRule fills these fields, and every
     * location fix reads them through updatePunchCard.
     */
    private var inDate = ""
    private var arriveTime = ""
    private var outDate = ""

    /**
     * Both are strings sent as punch parameters. After a failed fix they hold "".
     */
    private var longitude: String? = null
    private var latitude: String? = null
    private var locationListener =
        LocationReceiver()

    /**
     * Declared as an inner class so it can reach the activity's views and rule fields directly.
     */
    inner class LocationReceiver : BDLocationListener {
        override fun onReceiveLocation(location: BDLocation) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            // 经纬度为科学计数法表示时视为定位失败
            if (location.longitude.toString().contains("E", true)
                || location.latitude.toString().contains("E", true)
            ) {
                longitude = ""
                latitude = ""
                // On failure the screen shows "定位失败", a disabled background, no in-range badge and
                // a disabled punch state.
                findViewById<TextView>(R.id.addressTv).text = "地点：定位失败"
                findViewById<RelativeLayout>(R.id.punch_card_RelativeLayout)
                    .setBackgroundResource(R.drawable.activity_clockin_circle1)
                findViewById<LinearLayout>(R.id.green_clockin_LinearLayout).visibility =
                    View.GONE
                findViewById<TextView>(R.id.dakaTv1).text = "-"
                punchEnabled = false
            } else {
                // 反向地理编码获取地址
                val latLng = LatLng(location.latitude, location.longitude)
                // This call is asynchronous. The address label is updated later in
                // onGetReverseGeoCodeResult, not here.
                geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(latLng))

                val province =
                    if (TextUtils.isEmpty(location.province)) "" else location.province
                val city = if (TextUtils.isEmpty(location.city)) "" else location.city
                val district =
                    if (TextUtils.isEmpty(location.district)) "" else location.district
                val street = if (TextUtils.isEmpty(location.street)) "" else location.street
                val town = if (TextUtils.isEmpty(location.town)) "" else location.town
                locationAddress = province + city + district + street + town
                longitude = location.longitude.toString()
                latitude = location.latitude.toString()
                LogUtil.errorTagged("111", "地址 -> ==$locationAddress")
                LogUtil.errorTagged("111", "longitude -> ==$longitude")
                LogUtil.errorTagged("111", "latitude -> ==$latitude")

                if (attendanceScope == null) {
                    findViewById<TextView>(R.id.dakaTv1).text = " - "
                    return
                }
                // The result is compared with attendanceScope.distance and shown followed by "m",
                // so both are treated as the same unit.
                val distance = MapLocationUtil.getDistance(
                    longitude!!.toDouble(),
                    latitude!!.toDouble(),
                    attendanceScope!!.longitude,
                    attendanceScope!!.latitude
                )
                LogUtil.errorTagged("111", "距离 -> ==$distance")
                // toInt truncates toward zero. With an allowed distance of 150, a reading of 150.9
                // becomes 150 and counts as inside the range.
                if (distance.toInt() <= attendanceScope!!.distance) {
                    if (!allRecordsDone) {
                        findViewById<TextView>(R.id.dakaTv1).text = "已进入打卡范围"
                    }
                    findViewById<LinearLayout>(R.id.green_clockin_LinearLayout).visibility =
                        View.VISIBLE
                    // Passes the fields held by the activity, and the in-range flag lets
                    // updatePunchCard enable the button.
                    updatePunchCard(inDate, outDate, arriveTime, true)
                } else {
                    findViewById<TextView>(R.id.dakaTv1).text =
                        "距您 " + distance.toInt() + "m"

                    findViewById<LinearLayout>(R.id.green_clockin_LinearLayout).visibility =
                        View.GONE
                    updatePunchCard(inDate, outDate, arriveTime, false)
                }
            }
        }

    }

    /**
     * Needs both permissions granted and the GPS provider enabled. A device with only network
     * location enabled counts as not ready.
     */
    private fun isLocationReady(activity: Activity): Boolean {
        val fineGranted = ContextCompat.checkSelfPermission(
            this@ClockINActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseGranted = ContextCompat.checkSelfPermission(
            this@ClockINActivity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED// 已有权限
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return fineGranted && coarseGranted && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Compares the strings character by character. This matches time order only when nextTime is
     * zero-padded HH:mm:ss like curTime. For example, "09:00:01" against "09:00:00" gives true,
     * and equal times give false.
     */
    private fun isAfterTime(nextTime: String): Boolean {
        val curDate = Date()
        val SDformat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val curTime: String = SDformat.format(curDate)
        return curTime.compareTo(nextTime) > 0
    }

    /**
     * Sends a multipart form with projectId and the last fix's coordinates. On success it reloads
     * the rule with false, so the already scheduled timer task is not scheduled a second time.
     * Errors only show a toast.
     */
    private fun submitPunch() {
        OkGo.post<GetRuleModel>(ApiEndpoints.saveAttendanceUrl)
            .tag(this)
            .isMultipart(true) // 使用multipart/form-data的表单上传
            .params("projectId", projectId!!)
            .params("longitude", longitude)
            .params("latitude", latitude)
            .execute(object : CustomJsonCallBack<GetRuleModel>(this@ClockINActivity) {
                override fun showError(message: String?, code: String?) {
                    showPromptToast(message)
                }

                override fun onDataReceived(result: GetRuleModel) {
                    loadRule(false)
                }

            })
    }

    /**
     * Confirming submits the punch anyway. Cancelling leaves the screen unchanged.
     */
    private fun showEarlyLeaveDialog(cancel: String, confirm: String) {
        customDialog = CustomizeDialog(this@ClockINActivity)
        customDialog!!.setTitle("你早退了")
        customDialog!!.setCancelText(cancel)
        customDialog!!.setConfirmText(confirm)
        customDialog!!.setListener(object : CustomC2Dialog.InputConfirmListener {
            override fun onConfirm(v: View, inputStr: String) {
                submitPunch()
            }

            override fun onCancelClick(v: View) {}

        })
        customDialog!!.show()
    }

    /**
     * Sets the button label and punchEnabled. With no inDate the label is "上班打卡" and the button is
     * clickable. With inDate set, no outDate and the current time not past arriveTime, it is "已打卡"
     * and not clickable. Otherwise it is "下班打卡" and clickable. For example, with inDate set and
     * arriveTime "09:00:00", it shows "已打卡" at 08:59:59 and "下班打卡" at 09:00:01.
     */
    private fun updatePunchCard(inDate: String?, outDate: String?, arriveTime: String?, isInAttendanceRange: Boolean) {
        var isClickable = false
        // While no rule has loaded, this returns without touching the label or punchEnabled.
        if (CommonUtils.isEmptyString(arriveTime))
            return
        if (CommonUtils.isEmptyString(inDate)) {
            findViewById<TextView>(R.id.punch_card_tv).text = "上班打卡"
            isClickable = true
        } else {
            if (CommonUtils.isNotBlank(inDate) && CommonUtils.isEmptyString(outDate) &&
                !isAfterTime(arriveTime!!)
            ) {
                findViewById<TextView>(R.id.punch_card_tv).text = "已打卡"
            } else {
                findViewById<TextView>(R.id.punch_card_tv).text = "下班打卡"
                //通过LayoutParams获取布局
                val paramsPC =
                    findViewById<View>(R.id.dotted_view).layoutParams
                //通过对应属性进行修改
                if (paramsPC.height != 100) {
                    paramsPC.height = 100
                    //设置自定义的虚线
                    findViewById<View>(R.id.dotted_view).layoutParams = paramsPC
                    val linearLayout =
                        findViewById<LinearLayout>(R.id.center_LinearLayout)
                    linearLayout.setPadding(
                        linearLayout.paddingLeft,
                        CommonUtils.dpToPx(
                            this@ClockINActivity,
                            51.5f
                        ) + paramsPC.height,
                        linearLayout.paddingRight,
                        linearLayout.paddingBottom
                    )
                }
                isClickable = true

            }
        }

        if (isClickable && isInAttendanceRange) {
            findViewById<RelativeLayout>(R.id.punch_card_RelativeLayout)
                .setBackgroundResource(R.drawable.activity_clockin_circle2)
        } else {
            findViewById<RelativeLayout>(R.id.punch_card_RelativeLayout)
                .setBackgroundResource(R.drawable.activity_clockin_circle1)
        }
        // punchEnabled is the only flag onClick checks. It is true only when the label is
        // clickable and the last known position was inside the range.
        punchEnabled = isClickable && isInAttendanceRange
    }

    /**
     * A single instance shared by all location clients. startLocation attaches this activity as
     * its listener.
     */
    private val geoCoder: GeoCoder = GeoCoder.newInstance()

    /**
     * Rebuilds the timer and task cancelled in onStop and restarts fixes at once, then every 2000
     * ms.
     */
    override fun onRestart() {
        super.onRestart()

        if (wasStopped) {
            timer = Timer()
            task = object : TimerTask() {
                override fun run() {
                    // 在这里编写需要定时执行的任务
                    startLocation(true)
                }
            }
            timer.schedule(task, 0, 2000)
        }
    }

    /**
     * Stops periodic fixes while the screen is hidden. The clock ticker and the location clients
     * are not stopped here.
     */
    override fun onStop() {
        super.onStop()
        timer.cancel()
        task.cancel()
        wasStopped = true
    }

    /**
     * Forward geocoding is never requested, so this callback does nothing with its result.
     */
    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有找到检索结果
            return
        }
    }

    /**
     * Shows the geocoded address. After a manual refresh, it also closes the loading dialog opened
     * in onClick.
     */
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            address = result.address
            LogUtil.errorTagged("111逆地理编码出来的地址", "- > $address")
            findViewById<TextView>(R.id.addressTv).text = "地点：$address"
        }
        if (loadingShowing) {
            loadingShowing = false
            loadingDialog!!.dismiss()
        }
    }

    private var address: String? = null
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ViewreportLayout -> startActivity(
                Intent(
                    this@ClockINActivity,
                    ReportActivity::class.java
                )
            )
            R.id.punchcard_buka, R.id.punchcard_buka_img, R.id.aftercard_buka,
            R.id.aftercard_buka_img -> {
                val intent = Intent(this@ClockINActivity, AskLeaveActivity::class.java)
                intent.putExtra("type", 4)
                startActivity(intent)
            }
            // A leave punch checks the ticker's HH:mm:ss text against leaveTime. Before that time,
            // the early-leave dialog asks for confirmation, and every other case submits directly.
            R.id.punch_card_RelativeLayout -> if (punchEnabled == true) {
                if (findViewById<TextView>(R.id.punch_card_tv).text.toString() == "下班打卡") {
                    if (!DateRangeUtil.isTimeOnOrAfter(
                            findViewById<TextView>(R.id.punch_card_time_tv).text.toString(),
                            leaveTime
                        )
                    ) {
                        showEarlyLeaveDialog("取消", "确认打卡")
                    } else {
                        submitPunch()
                    }
                } else {
                    submitPunch()
                }

            } else {
                // When disabled, the toast depends on the label. "已打卡" means it is not yet time to
                // leave, and any other label means the user is out of range.
                if (findViewById<TextView>(R.id.punch_card_tv).text.toString() == "已打卡") {
                    showShortToast("当前不在打卡时间内！")
                } else {
                    showShortToast("当前不在打卡范围！")
                }
            }
            R.id.refresh -> {
                Log.e("onClick", "onClick")
                // Runs only when location is ready. It shows the loading dialog and starts an
                // extra fix alongside the timer's fixes.
                requestLocationPermission {
                    loadingShowing = true
                    loadingDialog!!.show()
                    startLocation(false)
                }

            }
        }
    }

    /**
     * Fetches the day's rule. attendanceTimeVOS[0] supplies the arrival time and [1] the leave
     * time, so the list needs at least two entries. When flushLocation is true, the 2 s location
     * timer starts whether the request succeeds or fails.
     */
    private fun loadRule(flushLocation: Boolean) {
        OkGo.post<GetRuleModel>(ApiUrls.attendanceRuleUrl)
            .tag(this)
            .execute(object :
                CustomJsonCallBack<GetRuleModel>(this@ClockINActivity) {
                override fun onDataReceived(result: GetRuleModel) {
                    attendanceScope = result.attendanceScope
                    projectId = result.projectId
                    arriveTime = result.attendanceTimeVOS[0].arriveTime
                    inDate = result.inDate
                    outDate = result.outDate
                    if (flushLocation && !wasStopped)
                        // The timer starts before the rest of the view updates, so fixes begin
                        // even if a later line throws.
                        timer.schedule(task, 0, 2000)
                    leaveTime =
                        result.attendanceTimeVOS[1].leaveTime // 下班时间
                    val arrayList = result.attendanceTimeVOS
                    if (result.inDate == "") {
                        // Keeps hours and minutes only, for example "09:00:00" becomes "09:00".
                        findViewById<TextView>(R.id.punchcard).text = "上班打卡 " + arrayList[0].arriveTime.split(
                            ":"
                        ).toTypedArray()[0] + ":" + arrayList[0].arriveTime.split(":").toTypedArray()[1]
                        findViewById<TextView>(R.id.aftercard).text = "下班打卡 " + arrayList[1].leaveTime.split(
                            ":"
                        ).toTypedArray()[0] + ":" + arrayList[1].leaveTime.split(":").toTypedArray()[1]
                        findViewById<TextView>(R.id.off_work_tv).text = ("请在" + arrayList[1].leaveTime.split(
                            ":"
                        ).toTypedArray()[0]) + ":" + arrayList[1].leaveTime.split(":").toTypedArray()[1] + "之后打卡"
                        findViewById<TextView>(R.id.clockinUser).text =
                            "早上好，" + getLoginInfo().getmUserInfo().userName
                        findViewById<TextView>(R.id.companyName).text =
                            getLoginInfo().getmUserInfo().companyName
                        findViewById<TextView>(R.id.companyName).setTextColor(
                            ContextCompat.getColor(
                                this@ClockINActivity,
                                R.color.gray_29
                            )
                        )
                    } else {
                        findViewById<TextView>(R.id.punchcard).text = "上班打卡 " + arrayList[0].arriveTime.split(":")
                            .toTypedArray()[0] + ":" + arrayList[0].arriveTime.split(":").toTypedArray()[1]
                        findViewById<TextView>(R.id.companyName).text = "打卡时间" + result.inDate
                        findViewById<TextView>(R.id.companyName).setTextColor(
                            ContextCompat.getColor(
                                this@ClockINActivity,
                                R.color.green_500
                            )
                        )
                        findViewById<TextView>(R.id.aftercard).text = "下班打卡 " + arrayList[1].leaveTime.split(":")
                            .toTypedArray()[0] + ":" + arrayList[1].leaveTime.split(":").toTypedArray()[1]
                        findViewById<TextView>(R.id.off_work_tv).text = ("请在" + arrayList[1].leaveTime.split(
                            ":"
                        ).toTypedArray()[0]) + ":" + arrayList[1].leaveTime.split(":").toTypedArray()[1] + "之后打卡"
                        findViewById<TextView>(R.id.clockinUser).text =
                            "下午好，" + getLoginInfo().getmUserInfo().userName
                    }
                    // Passes false for the in-range flag, so the button stays disabled until a fix.
                    // The next location fix recomputes it with the real distance.
                    updatePunchCard(inDate, outDate, arriveTime, false)
                    if (result.outDate != "") {
                        findViewById<TextView>(R.id.off_work_tv).text = "打卡时间" + result.outDate
                        findViewById<TextView>(R.id.off_work_tv).setTextColor(
                            ContextCompat.getColor(
                                this@ClockINActivity,
                                R.color.green_500
                            )
                        )
                        outRecorded = true
                    }
                    // Both dates set means the day is complete. That sets the status text and
                    // stops in-range fixes from replacing it.
                    if (!(result.inDate == "" || result.outDate == "")) {
                        findViewById<TextView>(R.id.dakaTv1).text = "已完成打卡"
                        allRecordsDone = true
                    }
                    // Arrival status: with no inDate and the current time past arriveTime, the row
                    // turns red "异常" and the 补卡 link appears; before that time it shows green.
                    // With inDate set, a late inDate marks it abnormal.
                    if (result.inDate == "") {
                        if (isAfterTime(arrayList[0].arriveTime)) {
                            val enterAbnormal =
                                findViewById<TextView>(R.id.enterAbnormal)
                            enterAbnormal.text = "异常"
                            enterAbnormal.setBackgroundResource(R.drawable.activity_report_bg1)
                            enterAbnormal.setTextColor(
                                ContextCompat.getColor(
                                    this@ClockINActivity,
                                    R.color.color_EE0A24
                                )
                            )
                            setPunchBukaVisible(true)
                        } else {
                            val enterAbnormal =
                                findViewById<TextView>(R.id.enterAbnormal)
                            enterAbnormal.text = "上班打卡"
                            enterAbnormal.setBackgroundResource(R.drawable.activity_report_bg2)
                            enterAbnormal.setTextColor(
                                ContextCompat.getColor(
                                    this@ClockINActivity,
                                    R.color.green_500
                                )
                            )
                            setPunchBukaVisible(false)
                        }
                        findViewById<TextView>(R.id.enterAbnormal).visibility = View.VISIBLE
                    } else {
                        if (DateRangeUtil.isTimeAfter(
                                result.inDate,
                                result.attendanceTimeVOS[0].arriveTime
                            )
                        ) {
                            setPunchBukaVisible(true)
                            val enterAbnormal =
                                findViewById<TextView>(R.id.enterAbnormal)
                            enterAbnormal.setBackgroundResource(R.drawable.activity_report_bg1)
                            enterAbnormal.setTextColor(
                                ContextCompat.getColor(
                                    this@ClockINActivity,
                                    R.color.color_EE0A24
                                )
                            )
                            enterAbnormal.text = "异常"
                            enterAbnormal.visibility = View.VISIBLE
                        } else {
                            setPunchBukaVisible(false)
                            findViewById<TextView>(R.id.enterAbnormal).visibility = View.GONE
                        }
                    }
                    // Leave status: with no outDate and the current time past leaveTime, or an
                    // outDate earlier than leaveTime, the abnormal mark and the 补卡 link appear. An
                    // outDate at or after leaveTime hides both.
                    if (result.outDate == "") {
                        if (isAfterTime(result.attendanceTimeVOS[1].leaveTime)) {
                            setAfterBukaVisible(true)
                            findViewById<TextView>(R.id.goutAbnormal).visibility = View.VISIBLE
                        } else {
                            setAfterBukaVisible(false)
                        }
                    } else {
                        if (DateRangeUtil.isTimeOnOrAfter(
                                result.outDate,
                                result.attendanceTimeVOS[1].leaveTime
                            )
                        ) {
                            setAfterBukaVisible(false)
                            findViewById<TextView>(R.id.goutAbnormal).visibility = View.GONE
                        } else {
                            setAfterBukaVisible(true)
                            findViewById<TextView>(R.id.goutAbnormal).visibility = View.VISIBLE
                        }
                    }
                }

                // On failure the punch area, its labels and the in-range badge are hidden.
                // Location fixes still start when flushLocation is true.
                override fun showError(message: String?, code: String?) {
                    showPromptToast(message)
                    if (flushLocation && !wasStopped)
                        timer.schedule(task, 0, 2000)
                    findViewById<LinearLayout>(R.id.activity_clockin_LinearLayout2).visibility =
                        View.GONE
                    findViewById<View>(R.id.dotted_view).visibility = View.GONE
                    findViewById<TextView>(R.id.companyName).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_clockin_LinearLayout3).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.off_work_tv).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.punch_card_RelativeLayout).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.green_clockin_LinearLayout).visibility =
                        View.GONE
                }
            })
    }

    /**
     * Stays null until a rule load succeeds. It is read in onClick for the early-leave check.
     */
    private var leaveTime: String? = null

    private fun initListeners() {
        findViewById<LinearLayout>(R.id.ViewreportLayout).setOnClickListener(this)
        findViewById<TextView>(R.id.refresh).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.punch_card_RelativeLayout).setOnClickListener(this)

        findViewById<TextView>(R.id.clockinUser).text =
            "早上好，" + getLoginInfo().getmUserInfo().userName
        // This is the only call with true, so the location timer is first scheduled from here.
        loadRule(true)
        findViewById<TextView>(R.id.punchcard_buka).setOnClickListener(this)
        findViewById<ImageView>(R.id.punchcard_buka_img).setOnClickListener(this)
        findViewById<TextView>(R.id.aftercard_buka).setOnClickListener(this)
        findViewById<ImageView>(R.id.aftercard_buka_img).setOnClickListener(this)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the location settings screen re-runs the permission and GPS check, which
        // can show the settings dialog again.
        if (requestCode == this.requestCode) {
            requestLocationPermission { }
        }
    }

    /**
     * Detaches and stops the most recent location client, then ends the clock thread and drops its
     * pending tick messages.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        if (null != locationClient) {
            //移除监听函数
            locationClient!!.unRegisterLocationListener(locationListener)
            //停止定位服务
            locationClient!!.stop()
        }
        geoCoder.destroy()
        handlerThread!!.quit()
        timeHandler!!.removeCallbacksAndMessages(null)
    }
}
