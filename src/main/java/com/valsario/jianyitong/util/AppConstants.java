/*
 * Holds app-wide string keys and integer request codes as public static final values. The sender
 * and receiver of an action, or the starter and handler of a request, can then refer to one shared
 * value. The strings are compared as exact text, so both sides must use the constant rather than
 * retyping the literal. The class has no state or behavior beyond these fields.
 */
package com.valsario.jianyitong.util;

public class AppConstants {
    //物资入库更新
    public static final String MATERIALS_WAREHOUSE_CHANGE = "materials.warehouse.change";
    //物资入库完成
    public static final String MATERIALS_WAREHOUSE_FINISH_ACTION = " com.valsario.jianyitong.ui.index.document.materials.warehouse.finsh";
    //物资出库
    public static final String MATERIALS_ISSUE_ACTION = "com.valsario.jianyitong.ui.index.document.materials.issue";
    //刷新InWarehouseFragment
    public static final String IN_WAREHOUSE_FRAGMENT = "com.valsario.jianyitong.ui.index.document.materials.InWarehouseFragment";
    //银行信息更改刷新
    public static final String BANK_INFO_CHANGE = "gm_bankInfoChange";
    //银行信息删除
    public static final String BANK_INFO_DELETE = "gm_bankInfoDelete";
    //更新阶段信息
    public static final String STAGE_INFO_UPDATE = "com.valsario.jianyitong.ui.index.stage.info.update";
    //更新合同列表数据
    public final static String CONTRACT_LIST_CHANGE = "com.valsario.jianyitong.ui.contract.ContractListActivity.list.change";
    //合同列表类型切换
    public final static String CONTRACT_TYPE_CHANGE = "com.valsario.jianyitong.ui.contract.ContractListActivity.type.change";
    //劳务合同状态变更
    public final static String LABOR_CONTRACT_STATUS_CHANGE = "labor_contract_status_change";

    //人员信息
    public final static String PEOPLE_INFO_PERSON = "com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.person";

    //商务报价列表刷新
    public final static String COMMERCIAL_OFFER_LIST_CHANGE = "commercial_offer_list_change";

    //人员统计刷新
    public final static String PEOPLE_STATISTICS_FRAGMENT = "com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.StatisticsFragment";

    //刷新首页 MainActivity
    public final static String MAIN_ACTIVITY = "com.valsario.jianyitong.ui.main.mainActivity";

    //--------------------请求码-----------------------
    public static final int REQUEST_CODE_1 = 1;
    /**
     * Request codes are plain ints. A result handler can tell requests apart only when each
     * started request uses its own distinct value.
     */
    public static final int REQUEST_CODE_2 = 2;
    public static final int REQUEST_CODE_3 = 3;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    /**
     * This holds the same value as REQUEST_CODE_1003, so a check against either constant also
     * matches a request started with the other.
     */
    public static final int REQUEST_CODE_1003_ALIAS = 1003;
    public static final int REQUEST_CODE_1004 = 1004;
    public static final int REQUEST_CODE_1005 = 1005;
    public static final int REQUEST_CODE_1006 = 1006;

    //--------------------广播---------------------
    public static final String MAIN_RESULT = "com.zjyt.jyt.main_result";
    /**
     * The strings in this group use the com.zjyt.jyt prefix instead of the package-style prefix
     * used above. The text itself carries no meaning; only equality between the producing and
     * consuming sides matters.
     */
    public static final String REFRESH_FILE_LIST = "com.zjyt.jyt.refresh_file_list";
    public static final String REFRESH_ADD_PROJECT_LIST = "com.zjyt.jyt.refresh_AddProject_list";
    public static final String REFRESH_FILE_MOVE = "com.zjyt.jyt.refresh_File_Move";
    public static final String FINISH_SPONSOR_CASH_OUT = "com.zjyt.jyt.finishSponsorCashOut";
    public static final String PROJECT_APPROPRIATION = "com.zjyt.jyt.ProjectAppropriation";
    public static final String DELETE_COMPANY = "com.zjyt.jyt.deleteCompany";
    public static final String COMPANY_SWITCHOVER = "com.zjyt.jyt.CompanySwitchover";
    public static final String NEW_SAFE_CHECK_TAB1 = "com.zjyt.jyt.NewSafeCheckTab1";
    public static final String NEW_SAFE_CHECK_TAB2 = "com.zjyt.jyt.NewSafeCheckTab2";
    public static final String CERTIFICATE = "com.zjyt.jyt.Certificate";
    public static final String NEW_FORGET_PASSWORD_ACTIVITY = "com.zjyt.jyt.NewForgetPasswordActivity";
    public static final String NEW_PROJECT_DETAILS_REFRESH = "com.zjyt.jyt.NewProjectDetailsActivity.Refresh";

    /**
     * 出差登记详情
     */
    public final static String BUSINESS_TRAVEL_RECORD_ACTIVITY = "com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelRecordActivity";

    /**
     * 物资入库---表头筛选排序刷新
     */
    public final static String ADD_SORT_MANAGE_SORT_CHANGE = "com.valsario.jianyitong.ui.index.document.materials.warehouse.AddSortManageActivity.sort.change";

    /**
     * 更新物资入库表格列表
     */
    public final static String WAREHOUSE_CHANGE_PATH = "com.valsario.jianyitong.ui.index.document.materials.warehouse.change";


}
