/*
 * Declares the permission code strings the app works with, grouped into one nested holder class
 * for project-level codes and one for company-level codes. Each value is a dot-separated path in
 * which a child code is its parent's code plus one more segment, for example "project.file.add"
 * under "project.file". The only logic here is that naming scheme. Because every field is a static
 * final String set from a literal, the Java compiler copies the value into each class that uses
 * it, so changing a value means recompiling those classes too.
 */
package com.valsario.jianyitong.util;

/**
 * 权限代码对照
 */

public class PermissionCodes {
    /**
     * Holds every code whose value starts with "project.", covering users, files, finance, safety,
     * quality, progress, site monitoring, materials and contracts. Constants of one feature sit
     * together, with the feature's parent code first and its actions after it.
     */
    public static final class ProjectPermissions {
        /**
         * The only value in this group with a wildcard segment in place of a feature name; it ends
         * in ".*" rather than naming a branch.
         */
        public static final String PROJECT_ALL = "project.*";
        /**
         * Grant and base operation are direct children of the "project" root and belong to no
         * feature branch.
         */
        public static final String PROJECT_GRANT = "project.grant";
        public static final String PROJECT_BASE_OPERATION = "project.base.operation";

        /**
         * User-management branch. Everything below shares the "project.user" prefix, and
         * "project.user.department.operation" goes one level deeper under the department code.
         */
        public static final String PROJECT_USER = "project.user";
        public static final String PROJECT_USER_DEPARTMENT = "project.user.department";
        public static final String PROJECT_USER_DEPARTMENT_OPERATION = "project.user.department.operation";
        public static final String PROJECT_USER_ALL = "project.user.all";
        public static final String PROJECT_USER_MY_COMPANY_ALL = "project.user.myCompanyAll";
        public static final String PROJECT_USER_ADD = "project.user.add";
        public static final String PROJECT_USER_MOVE = "project.user.move";
        public static final String PROJECT_USER_DELETE = "project.user.delete";

        /**
         * File branch. All six actions below are exactly one segment deeper than "project.file",
         * so each can be traced to this parent by dropping its last segment.
         */
        public static final String PROJECT_FILE = "project.file";
        public static final String PROJECT_FILE_ADD = "project.file.add";
        public static final String PROJECT_FILE_EDIT = "project.file.edit";
        public static final String PROJECT_FILE_MOVE = "project.file.move";
        public static final String PROJECT_FILE_DELETE = "project.file.delete";
        public static final String PROJECT_FILE_CREATE_FOLDER = "project.file.createFolder";
        public static final String PROJECT_FILE_APPROVE = "project.file.approve";

        /**
         * Finance branch with two sub-branches. Fund codes nest three levels deep, for example
         * "project.finance.fund.add" under "project.finance.fund" under "project.finance", and
         * payment actions come after them.
         */
        public static final String PROJECT_FINANCE = "project.finance";
        public static final String PROJECT_FINANCE_FUND = "project.finance.fund";
        public static final String PROJECT_FINANCE_FUND_ADD = "project.finance.fund.add";
        public static final String PROJECT_FINANCE_FUND_EDIT = "project.finance.fund.edit";
        public static final String PROJECT_FINANCE_FUND_DELETE = "project.finance.fund.delete";
        public static final String PROJECT_FINANCE_PAYMENT_QUOTED = "`project.finance.payment`";
        /**
         * Operation, approve and finish all share the prefix "project.finance.payment" followed by
         * one more segment.
         */
        public static final String PROJECT_FINANCE_PAYMENT_OPERATION = "project.finance.payment.operation";
        public static final String PROJECT_FINANCE_PAYMENT_APPROVE = "project.finance.payment.approve";
        public static final String PROJECT_FINANCE_PAYMENT_FINISH = "project.finance.payment.finish";

        /**
         * Security and quality each come as a pair: a base code and the same code with
         * ".operation" appended.
         */
        public static final String PROJECT_SECURITY = "project.security";//安全管理
        public static final String PROJECT_SECURITY_OPERATION = "project.security.operation";//安全管理
        public static final String PROJECT_QUALITY = "project.quality";//质量管理
        public static final String PROJECT_QUALITY_OPERATION = "project.quality.operation";//质量管理
        /**
         * This value lives under "project.department", a different branch from the
         * "project.user.department" codes above, even though both concern departments.
         */
        public static final String PROJECT_DEPARTMENT_INACTIVE_COMPANY_OPERATION = "project.department.inactiveCompany.operation";//管理待激活服务商权限


        /**
         * A single-level feature code with no action children in this class.
         */
        public static final String PROJECT_STATISTIC = "project.statistic";

        /**
         * Query and edit are both children of "project.progress.control", which is declared after
         * them; declaration order has no effect on the values.
         */
        public static final String PROJECT_PROGRESS_CONTROL_QUERY = "project.progress.control.query";//查看进度管理权限
        public static final String PROJECT_PROGRESS_CONTROL_EDIT = "project.progress.control.edit";//编辑进度管理权限
        public static final String PROJECT_PROGRESS_CONTROL = "project.progress.control";//查看进度管理/填报统计权限

        /**
         * The site-monitoring tree is the deepest in the class, reaching five segments at
         * "project.wisdomSite.system.alarm.threshold" (root, wisdomSite, system, alarm,
         * threshold).
         */
        public static final String PROJECT_WISDOM_SITE = "project.wisdomSite";//智慧工地
        public static final String PROJECT_WISDOM_SITE_TOWER_CRANE = "project.wisdomSite.towerCrane";//智慧工地-监测塔吊
        public static final String PROJECT_WISDOM_SITE_ELEVATOR = "project.wisdomSite.elevator";//智慧工地-监测施工电梯
        public static final String PROJECT_WISDOM_SITE_USER = "project.wisdomSite.user";//智慧工地-智慧用工
        public static final String PROJECT_WISDOM_SITE_USER_LABOR = "project.wisdomSite.user.labor";//智慧工地-智慧用工-查看劳务人员
        public static final String PROJECT_WISDOM_SITE_USER_LABOR_MANAGE = "project.wisodmSite.user.labor.manage";//智慧工地-智慧用工-劳务人员管理
        public static final String PROJECT_WISDOM_SITE_USER_ATTENDANCE = "project.wisdomSite.user.attendance";//智慧工地-智慧用工-查看考勤
        public static final String PROJECT_WISDOM_SITE_USER_SALARY = "project.wisdomSite.user.salary";//智慧工地-智慧用工-查看工资
        public static final String PROJECT_WISDOM_SITE_USER_SALARY_MANAGE = "project.wisdomSite.user.salary.manage";//智慧工地-智慧用工-工资管理
        public static final String PROJECT_WISDOM_SITE_VEHICLE = "project.wisdomSite.vehicle";//智慧工地-车辆管理
        public static final String PROJECT_WISDOM_SITE_CAMERA = "project.wisdomSite.camera";//智慧工地-摄像头监控
        public static final String PROJECT_WISDOM_SITE_GREEN = "project.wisdomSite.green";//智慧工地-绿色施工
        public static final String PROJECT_WISDOM_SITE_SYSTEM = "project.wisdomSite.system";//智慧工地-系统配置
        public static final String PROJECT_WISDOM_SITE_SYSTEM_EQUIPMENT = "project.wisdomSite.system.equipment";//智慧工地-系统配置-设备列表
        public static final String PROJECT_WISDOM_SITE_SYSTEM_ALARM = "project.wisdomSite.system.alarm";//智慧工地-系统配置-报警
        public static final String PROJECT_WISDOM_SITE_SYSTEM_ALARM_THRESHOLD = "project.wisdomSite.system.alarm.threshold";//智慧工地-系统配置-报警阀值
        public static final String PROJECT_WISDOM_SITE_FLOOD_SEASON = "project.wisdomSite.floodSeason";//智慧工地-防汛抗台
        public static final String PROJECT_WISDOM_SITE_HELMET = "project.wisdomSite.helmet";//智慧工地-智能安全帽
        public static final String PROJECT_WISDOM_SITE_CAMERA_RECOGNITION = "project.wisdomSite.camera.recognition";//智慧工地-摄像头监控-智能识别
        /**
         * Material branch. Acceptance sits directly under "project.material", while entry, exit
         * and inventory sit one level lower under "project.material.warehouse". Each of these has
         * an ".edit" child.
         */
        public static final String PROJECT_MATERIAL = "project.material";//项目-材料管理
        public static final String PROJECT_MATERIAL_WAREHOUSE = "project.material.warehouse";//项目-材料管理-仓库
        public static final String PROJECT_MATERIAL_WAREHOUSE_EDIT = "project.material.warehouse.edit";
        public static final String PROJECT_MATERIAL_ACCEPTANCE = "project.material.acceptance";//项目-材料管理-验收
        public static final String PROJECT_MATERIAL_ACCEPTANCE_EDIT = "project.material.acceptance.edit";
        public static final String PROJECT_MATERIAL_WAREHOUSE_ENTRY = "project.material.warehouse.entry";//项目-材料管理-入库
        public static final String PROJECT_MATERIAL_WAREHOUSE_ENTRY_EDIT = "project.material.warehouse.entry.edit";
        public static final String PROJECT_MATERIAL_WAREHOUSE_EXIT = "project.material.warehouse.exit";
        public static final String PROJECT_MATERIAL_WAREHOUSE_EXIT_EDIT = "project.material.warehouse.exit.edit";
        public static final String PROJECT_MATERIAL_WAREHOUSE_INVENTORY = "project.material.warehouse.inventory";
        public static final String PROJECT_MATERIAL_WAREHOUSE_INVENTORY_EDIT = "project.material.warehouse.inventory.edit";
        /**
         * The manage code is a sibling of edit and delete under "project.contract", not their
         * parent. Presentation, change and claim each have edit and delete children, while
         * settlement below has only edit.
         */
        public static final String PROJECT_CONTRACT_MANAGE = "project.contract.manage";//合同
        public static final String PROJECT_CONTRACT = "project.contract";
        public static final String PROJECT_CONTRACT_EDIT = "project.contract.edit";
        public static final String PROJECT_CONTRACT_DELETE = "project.contract.delete";
        public static final String PROJECT_CONTRACT_CLASSIFY_EDIT = "project.contract.classify.edit";
        public static final String PROJECT_CONTRACT_PRESENTATION = "project.contract.presentation";//合同交底
        public static final String PROJECT_CONTRACT_PRESENTATION_EDIT = "project.contract.presentation.edit";
        public static final String PROJECT_CONTRACT_PRESENTATION_DELETE = "project.contract.presentation.delete";
        public static final String PROJECT_CONTRACT_CHANGE = "project.contract.change";//合同变更
        public static final String PROJECT_CONTRACT_CHANGE_EDIT = "project.contract.change.edit";
        public static final String PROJECT_CONTRACT_CHANGE_DELETE = "project.contract.change.delete";
        public static final String PROJECT_CONTRACT_CLAIM = "project.contract.claim";//合同记录
        public static final String PROJECT_CONTRACT_CLAIM_EDIT = "project.contract.claim.edit";
        public static final String PROJECT_CONTRACT_CLAIM_DELETE = "project.contract.claim.delete";
        public static final String PROJECT_CONTRACT_SETTLEMENT = "project.contract.settlement";//合同结算
        public static final String PROJECT_CONTRACT_SETTLEMENT_EDIT = "project.contract.settlement.edit";
    }

    /**
     * Holds codes whose values start with "company". Many branches mirror the project group, such
     * as user, finance, contract and statistic, but the segment names differ in places: this group
     * has "department.all" where the project group has "user.all".
     */
    public static final class CompanyPermissions {
        /**
         * Company-level counterpart of the project wildcard, again the only value in its group
         * ending in ".*".
         */
        public static final String COMPANY_ALL = "company.*";
        public static final String COMPANY_GRANT = "company.grant";
        public static final String COMPANY_BASE_OPERATION = "company.base.operation";

        /**
         * User branch. Besides the department codes, "company.user.apply" has its own ".operation"
         * child, two levels below "company.user".
         */
        public static final String COMPANY_USER = "company.user";
        public static final String COMPANY_USER_DEPARTMENT = "company.user.department";
        public static final String COMPANY_USER_DEPARTMENT_OPERATION = "company.user.department.operation";
        public static final String COMPANY_USER_DEPARTMENT_ALL = "company.user.department.all";
        public static final String COMPANY_USER_ADD = "company.user.add";
        public static final String COMPANY_USER_EDIT = "company.user.edit";
        public static final String COMPANY_USER_MOVE = "company.user.move";
        public static final String COMPANY_USER_DELETE = "company.user.delete";
        public static final String COMPANY_USER_APPLY = "company.user.apply";
        public static final String COMPANY_USER_APPLY_OPERATION = "company.user.apply.operation";

        /**
         * Project branch with two sub-branches, building and history, each with its own add and
         * delete codes.
         */
        public static final String COMPANY_PROJECT = "company.project";
        public static final String COMPANY_PROJECT_BUILDING = "company.project.building";
        public static final String COMPANY_PROJECT_BUILDING_ALL = "company.project.building.all";
        public static final String COMPANY_PROJECT_BUILDING_ADD = "company.project.building.add";
        public static final String COMPANY_PROJECT_BUILDING_DELETE = "company.project.building.delete";
        public static final String COMPANY_PROJECT_HISTORY = "company.project.history";
        public static final String COMPANY_PROJECT_HISTORY_ADD = "company.project.history.add";
        public static final String COMPANY_PROJECT_HISTORY_DELETE = "company.project.history.delete";

        public static final String COMPANY_ARCHIVE = "company.archive";

        /**
         * Payment codes nest under "company.finance.payment", and inventory goes one level further
         * with its own ".operation" child.
         */
        public static final String COMPANY_FINANCE = "company.finance";
        public static final String COMPANY_FINANCE_PAYMENT = "company.finance.payment";
        public static final String COMPANY_FINANCE_PAYMENT_PAID = "company.finance.payment.paid";
        public static final String COMPANY_FINANCE_PAYMENT_PAY = "company.finance.payment.pay";
        public static final String COMPANY_FINANCE_PAYMENT_INVENTORY = "company.finance.payment.inventory";
        public static final String COMPANY_FINANCE_PAYMENT_INVENTORY_OPERATION = "company.finance.payment.inventory.operation";

        /**
         * Book branch. Its three sub-branches (company, user, use) each pair a base code with an
         * ".operation" child, mirroring the security and quality pattern in the project group.
         */
        public static final String COMPANY_BOOK = "company.book";
        public static final String COMPANY_BOOK_COMPANY = "company.book.company";
        public static final String COMPANY_BOOK_COMPANY_OPERATION = "company.book.company.operation";
        public static final String COMPANY_BOOK_USER = "company.book.user";
        public static final String COMPANY_BOOK_USER_OPERATION = "company.book.user.operation";
        public static final String COMPANY_BOOK_USE = "company.book.use";
        public static final String COMPANY_BOOK_USE_OPERATION = "company.book.use.operation";

        public static final String COMPANY_SIGN = "company.sign";

        /**
         * Recycle branch. All and restore are direct children of "company.recycle".
         */
        public static final String COMPANY_RECYCLE = "company.recycle";
        public static final String COMPANY_RECYCLE_ALL = "company.recycle.all";
        public static final String COMPANY_RECYCLE_RESTORE = "company.recycle.restore";


        /**
         * Deposit codes are children of "company.finance", siblings of the payment branch above.
         */
        public static final String COMPANY_FINANCE_DEPOSIT = "company.finance.deposit";
        public static final String COMPANY_FINANCE_DEPOSIT_PROFILE = "company.finance.deposit.profile";
        public static final String COMPANY_FINANCE_DEPOSIT_INVENTORY = "company.finance.deposit.inventory";

        /**
         * Statistic codes hang off two different parents, "company.project" and "company.book",
         * rather than forming a branch of their own.
         */
        public static final String COMPANY_PROJECT_STATISTIC = "company.project.statistic";
        public static final String COMPANY_BOOK_STATISTIC = "company.book.statistic";


        //施工日志权限
        public static final String COMPANY_CONSTRUCTION_LOG = "company.construction.log";
        /**
         * Check and edit are both direct children of "company.construction.log", declared just
         * above.
         */
        public static final String COMPANY_CONSTRUCTION_LOG_CHECK = "company.construction.log.check";//查看
        public static final String COMPANY_CONSTRUCTION_LOG_EDIT = "company.construction.log.edit";//编辑、删除

        //劳务管理
        public static final String COMPANY_LABOUR_MANAGER = "company.labourManager";

        //监理日志
        public static final String COMPANY_SUPERVISION_LOG = "company.supervision.log";

        //出差
        public static final String COMPANY_BUSINESS_TRIP = "company.business.trip";
        /**
         * Statistic is a child of the trip code declared just above it.
         */
        public static final String COMPANY_BUSINESS_TRIP_STATISTIC = "company.business.trip.statistic";

        /**
         * The bare root segment, with no dot at all; every other value in this class begins with
         * it.
         */
        public static final String COMPANY = "company";//智能硬件初始页
        public static final String COMPANY_WISDOM_SITE_ICON = "company.wisdomSite.icon";//智能硬件初始页降尘
        public static final String COMPANY_WISDOM_SITE_STATISTIC = "company.wisdomSite.statistic";//智能硬件数据统计

        /**
         * Contract branch mirroring the project contract codes, but with no presentation
         * sub-branch. Change, claim and settlement keep the same edit and delete shape.
         */
        public static final String COMPANY_CONTRACT_MANAGE = "company.contract.manage";//合同
        public static final String COMPANY_CONTRACT = "company.contract";
        public static final String COMPANY_CONTRACT_EDIT = "company.contract.edit";
        public static final String COMPANY_CONTRACT_DELETE = "company.contract.delete";
        public static final String COMPANY_CONTRACT_CLASSIFY_EDIT = "company.contract.classify.edit";

        public static final String COMPANY_CONTRACT_CHANGE = "company.contract.change";//合同变更
        public static final String COMPANY_CONTRACT_CHANGE_EDIT = "company.contract.change.edit";
        public static final String COMPANY_CONTRACT_CHANGE_DELETE = "company.contract.change.delete";
        public static final String COMPANY_CONTRACT_CLAIM = "company.contract.claim";//合同记录
        public static final String COMPANY_CONTRACT_CLAIM_EDIT = "company.contract.claim.edit";
        public static final String COMPANY_CONTRACT_CLAIM_DELETE = "company.contract.claim.delete";
        public static final String COMPANY_CONTRACT_SETTLEMENT = "company.contract.settlement";//合同结算
        public static final String COMPANY_CONTRACT_SETTLEMENT_EDIT = "company.contract.settlement.edit";

        /**
         * A separate subtree under "company.project.all.contract" whose children reuse the
         * contract leaf names (classify.edit, presentation, change, claim, settlement). These
         * children carry no edit or delete actions of their own, apart from classify.edit.
         */
        public static final String COMPANY_PROJECT_ALL_CONTRACT = "company.project.all.contract";//关联的建筑项目下的合同
        public static final String COMPANY_PROJECT_ALL_CONTRACT_CLASSIFY_EDIT = "company.project.all.contract.classify.edit";
        public static final String COMPANY_PROJECT_ALL_CONTRACT_PRESENTATION = "company.project.all.contract.presentation";
        public static final String COMPANY_PROJECT_ALL_CONTRACT_CHANGE = "company.project.all.contract.change";
        public static final String COMPANY_PROJECT_ALL_CONTRACT_CLAIM = "company.project.all.contract.claim";
        public static final String COMPANY_PROJECT_ALL_CONTRACT_SETTLEMENT = "company.project.all.contract.settlement";

        /**
         * "company.business.offer.manage.all" is a child of "company.business.offer.manage", even
         * though it is declared before it.
         */
        public static final String COMPANY_BUSINESS_OFFER = "company.business.offer";//商务策划
        public static final String COMPANY_BUSINESS_OFFER_MANAGE_ALL = "company.business.offer.manage.all";
        public static final String COMPANY_BUSINESS_OFFER_MANAGE = "company.business.offer.manage";//商务报价

        public static final String COMPANY_FINANCE_DEPOSIT_SECOND = "company.finance.deposit";

        /**
         * Single-level feature code directly under the company root.
         */
        public static final String  COMPANY_PERSONAL_RECORD = "company.personalRecord";
    }
}
