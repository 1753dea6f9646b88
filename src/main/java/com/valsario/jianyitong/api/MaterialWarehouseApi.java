/*
 * Holds the endpoint templates of the materials and warehouse backend and turns them into concrete
 * addresses for one project. Every template is AppConfig.materialsUrl plus a path containing the
 * literal placeholder {projectId}, concatenated once when the class initializes. Public templates
 * can be filled through fillProjectId, while the private ones are reachable only through their
 * per-endpoint helper methods, each of which replaces the placeholder with the given project id.
 * Every method first lets the Robust PatchProxy supply the result and falls back to its own body
 * only when no redirect is reported.
 */
package com.valsario.jianyitong.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.config.AppConfig;

/**
 * All members are static, so the class serves as a namespace of URL templates and helpers and
 * needs no instance.
 */
public class MaterialWarehouseApi {
    /**
     * Passed to every method's PatchProxy.isSupport and accessDispatch calls; nothing in this
     * class assigns it, so whether any method is redirected depends on its value being set from
     * outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static fields initialize in textual order, so this root is set before the templates below
     * concatenate it. Each path begins with "/", so the root needs no trailing slash. If
     * AppConfig.materialsUrl is null at that moment, every template starts with the text "null".
     */
    private static String warehouseApiRoot = AppConfig.materialsUrl;
    /**
     * All templates are built from this copy. They capture its value once, so a later reassignment
     * of either field would not change them.
     */
    private static String warehouseApiBase = warehouseApiRoot;
    /**
     * 创建/更新仓库
     */
    public static final String  createOrUpdateWarehouseDataUrl = warehouseApiBase + "/warehouse/{projectId}/createOrUpdateWarehouseData";
    /**
     * 删除仓库
     */
    public static final String deleteWarehouseListUrl = warehouseApiBase + "/warehouse/{projectId}/deleteWarehouseList";
    /**
     * 物料仓库库存
     */
    public static final String getMaterialWarehouseInventoryUrl = warehouseApiBase + "/warehouse/{projectId}/getMaterialWarehouseInventory";
    /**
     * 物料仓库库存详情
     */
    public static final String getMaterialWarehouseInventoryDetailsUrl = warehouseApiBase + "/warehouse/{projectId}/getMaterialWarehouseInventoryDetails";
    /**
     * 提交甲乙方验收记录
     */
    private static final String addAcceptanceRecordUrl = warehouseApiBase + "/material/{projectId}/addAcceptanceRecord";
    /**
     * 仓库列表
     */
    private static final String getTheListOfWarehousesUrl = warehouseApiBase + "/warehouse/{projectId}/getTheListOfWarehouses";
    /**
     * 等待入库的验收列表
     */
    private static final String queryWaitingEnterWarehouseUrl = warehouseApiBase + "/warehouse/{projectId}/queryWaitingEnterWarehouse";
    /**
     * 获取入库详情
     */
    private static final String getStorageDetailsUrl = warehouseApiBase + "/warehouse/{projectId}/getStorageDetails";
    /**
     * 签收入库详情
     */
    private static final String getDetailsOfTheBatchToBeSignedUrl = warehouseApiBase + "/warehouse/{projectId}/getDetailsOfTheBatchToBeSigned";
    /**
     * 签收入库
     */
    private static final String signToConfirmUrl = warehouseApiBase + "/warehouse/{projectId}/signToConfirm";
    /**
     * 出库列表
     */
    private static final String getTheIssueListUrl = warehouseApiBase + "/warehouse/{projectId}/getTheIssueList";
    /**
     * 验收总计列表接口
     */
    private static final String getAcceptanceBatchRecordUrl = warehouseApiBase + "/material/{projectId}/getAcceptanceBatchRecord";
    /**
     * 批次验收详情
     */
    private static final String getAcceptanceDetailsUrl = warehouseApiBase + "/material/{projectId}/getAcceptanceDetails";
    /**
     * 批次验收列表
     */
    private static  String getAcceptanceRecordUrl = warehouseApiBase + "/material/{projectId}/getAcceptanceRecord";
    /**
     * 库存列表
     */
    private static String queryWarehouseInventoryUrl = warehouseApiBase + "/warehouse/inventory/{projectId}/queryWarehouseInventory";
    /**
     * 库存汇总附件
     */
    private static String queryWarehouseInventoryAttUrl = warehouseApiBase + "/warehouse/inventory/{projectId}/queryWarehouseInventoryAtt";
    /**
     * 库存详情附件
     */
    private static String queryWarehouseInventoryDetailUrl = warehouseApiBase + "/warehouse/inventory/{projectId}/queryWarehouseInventoryDetail";
    /**
     * 新建验收单
     */
    private static final String inventoryGetAcceptanceMaterialUrl = warehouseApiBase + "/warehouse/inventory/{projectId}/getAcceptanceMaterial";
    /**
     * 验收入库
     */
    private static final String acceptanceEnterWarehouseUrl = warehouseApiBase + "/warehouse/{projectId}/acceptanceEnterWarehouse";
    /**
     * 新建入库单
     */
    private static final String addEnterWarehouseUrl = warehouseApiBase + "/warehouse/{projectId}/addEnterWarehouse";
    /**
     * 获取入库物料列表
     */
    private static final String getAListOfMaterialsInStorageUrl = warehouseApiBase + "/warehouse/{projectId}/getAListOfMaterialsInStorage";
    /**
     * 出库物料列表
     */
    public static final String getAListOfMaterialsExitStorageUrl = warehouseApiBase + "/warehouse/{projectId}/getAListOfMaterialsExitStorage";
    /**
     * 提交申请
     */
    private static final String addIssueRequestUrl = warehouseApiBase + "/warehouse/{projectId}/addIssueRequest";
    /**
     * 获取出库详情
     */
    public static final String getDetailsOfExitBatchUrl = warehouseApiBase + "/warehouse/{projectId}/getDetailsOfExitBatch";
    /**
     * 确认出库
     */
    private static final String confirmIssueUrl = warehouseApiBase + "/warehouse/{projectId}/confirmIssue";
    /**
     * 人员签字
     */
    public static final String userSignUrl = warehouseApiBase + "/warehouse/inventory/{projectId}/userSign";
    /**
     * 物料树,新建验收单选择物料 能看到哪些物料
     */
    public static final String getMaterialTreeUrl = warehouseApiBase + "/warehouse/inventory/{projectId}/getMaterialTree";
    /**
     * 审核出库单
     */
    public static final String processingApproveExitBatchUrl = warehouseApiBase + "/warehouse/{projectId}/processingApproveExitBatch";
    /**
     * 签收出库单
     */
    public static final String signToConfirmExitBatchUrl = warehouseApiBase + "/warehouse/{projectId}/signToConfirmExitBatch";
    /**
     * 入库单选择物料
     */
    public static final String getWarehouseMaterialTreeUrl = warehouseApiBase + "/warehouse/inventory/{projectId}/getWarehouseMaterialTree";
    /**
     * 查询仓库关联的审核人和项目人员
     */
    public static final String selectWarehouseListUrl = warehouseApiBase + "/warehouse/{projectId}/selectWarehouseList";
    /**
     * 查询项目中人员
     */
    public static final String selectUserPicUrl = warehouseApiBase + "/warehouse/{projectId}/selectUserPicUrl";
    /**
     * 物料类型树
     */
    public static final String getMaterialTypeTreeUrl = warehouseApiBase + "/material/{projectId}/getMaterialTypeTree";
    /**
     * 添加物料类型
     */
    public static final String createMaterialTypeUrl = warehouseApiBase + "/material/{projectId}/createMaterialType";
    /**
     * 删除物料类型
     */
    public static final String deleteMaterialTypeUrl = warehouseApiBase + "/material/{projectId}/deleteMaterialType";
    /**
     * 更新物料类型
     */
    public static final String updateMaterialTypeUrl = warehouseApiBase + "/material/{projectId}/updateMaterialType";
    /**
     * 获取验收列表
     */
    private static final String getAcceptanceMaterialUrl = warehouseApiBase + "/material/{projectId}/getAcceptanceMaterial";
    /**
     * 查询仓库公共单位
     */
    public static final String selectAllUnitUrl = warehouseApiBase + "/unit/{projectId}/selectAllUnit";
    /**
     * 删除仓库公共单位
     */
    public static final String deleteMaterialUnitUrl = warehouseApiBase + "/unit/{projectId}/deleteMaterialUnit";
    /**
     * 添加仓库公共单位
     */
    public static final String addMaterialUnitUrl = warehouseApiBase + "/unit/{projectId}/addMaterialUnit";
    /**
     * 创建或者编辑物料
     */
    public static final String createOrUpdateMaterialUrl = warehouseApiBase + "/material/{projectId}/createOrUpdateMaterial";
    /**
     * 删除物料
     */
    public static final String deleteMaterialUrl = warehouseApiBase + "/material/{projectId}/deleteMaterial";
    /**
     * 加入验收单
     */
    public static final String addAcceptanceMaterialUrl = warehouseApiBase + "/warehouse/inventory/{projectId}/addAcceptanceMaterial";

    /**
     * General filler for any template, including public ones with no dedicated helper such as
     * createOrUpdateWarehouseDataUrl or selectAllUnitUrl. Unlike most helpers it does not trim the
     * id, and a null url or projectId makes the call throw NullPointerException.
     */
    public static String fillProjectId(String url, String projectId) {
        // The Object array holds the actual arguments and the Class arrays mirror the (String,
        // String) to String signature. If PatchProxy reports support, its dispatched value is
        // returned and the replacement below never runs.
        if (PatchProxy.isSupport(new Object[]{url, projectId}, null, changeQuickRedirect, true, 2632, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, projectId}, null, changeQuickRedirect, true, 2632, new Class[]{String.class, String.class}, String.class);
        }
        // String.replace matches the placeholder literally, not as a regex, and replaces every
        // occurrence. Example: fillProjectId(selectAllUnitUrl, "8") gives base +
        // "/unit/8/selectAllUnit".
        return url.replace("{projectId}", projectId);
    }
    /**
     * 签收出库单
     */
    public static String signToConfirmExitBatchUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2658, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2658, new Class[]{String.class}, String.class);
        }
        // The bare name refers to the static String field, not this method, because Java keeps
        // field and method names apart. String.valueOf turns a null id into the text "null"
        // instead of throwing, and trim drops surrounding spaces, so " 8 " yields base +
        // "/warehouse/8/signToConfirmExitBatch".
        return signToConfirmExitBatchUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 审核出库单
     */
    public static String processingApproveExitBatchUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2657, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2657, new Class[]{String.class}, String.class);
        }
        // Same pattern as signToConfirmExitBatchUrl: the field of the same name is the template,
        // and a null id becomes "null" inside the path.
        return processingApproveExitBatchUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 获取入库物料列表url
     */
    public static String storageMaterialListUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2650, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2650, new Class[]{String.class}, String.class);
        }
        // Fills the private in-storage materials template. Because that field is private, this
        // helper is the only way to reach it from outside the class.
        return getAListOfMaterialsInStorageUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 出库物料列表url
     */
    public static String exitStorageMaterialListUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2651, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2651, new Class[]{String.class}, String.class);
        }
        // The public exit-storage template is filled the same way as the in-storage one, with
        // whitespace around the id dropped before insertion.
        return getAListOfMaterialsExitStorageUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 物料树
     */
    public static String warehouseMaterialTreeUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2656, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2656, new Class[]{String.class}, String.class);
        }
        // Fills getMaterialTreeUrl, the inventory material tree. getWarehouseMaterialTreeUrl has
        // no helper here and must go through fillProjectId.
        return getMaterialTreeUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 人员签字
     */
    public static String userSignUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2655, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2655, new Class[]{String.class}, String.class);
        }
        // The userSign path lives under /warehouse/inventory/, so id "3" gives base +
        // "/warehouse/inventory/3/userSign".
        return userSignUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * 出库详情
     */
    public static String exitBatchDetailsUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2653, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2653, new Class[]{String.class}, String.class);
        }
        // Calls trim directly on projectId without String.valueOf, so a null id throws
        // NullPointerException here rather than producing "null" in the path.
        return getDetailsOfExitBatchUrl.replace("{projectId}", projectId.trim());
    }
    /**
     * 新建出库单
     */
    public static String addIssueRequestUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2652, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2652, new Class[]{String.class}, String.class);
        }
        // Fills the private addIssueRequest template; a null id yields a path containing "null".
        return addIssueRequestUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 确认出库
     */
    public static String confirmIssueUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2654, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2654, new Class[]{String.class}, String.class);
        }
        // Like exitBatchDetailsUrl, this trims the id directly, so a null projectId fails with
        // NullPointerException before any replacement.
        return confirmIssueUrl.replace("{projectId}", projectId.trim());
    }
    /**
     *新建入库单
     */
    public static String addEnterWarehouseUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2649, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2649, new Class[]{String.class}, String.class);
        }
        // Builds the new inbound order address from the private template; for example, "21" gives
        // base + "/warehouse/21/addEnterWarehouse".
        return addEnterWarehouseUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 验收入库
     */
    public static String acceptanceEnterWarehouseUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2648, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2648, new Class[]{String.class}, String.class);
        }
        // Fills the private acceptanceEnterWarehouse template with the trimmed id, and a null id
        // becomes "null".
        return acceptanceEnterWarehouseUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * 新建验收单
     */
    public static String inventoryAcceptanceMaterialUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2647, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2647, new Class[]{String.class}, String.class);
        }
        // This template sits under /warehouse/inventory/, unlike getAcceptanceMaterialUrl under
        // /material/, which acceptanceMaterialUrl fills. The two helpers therefore return
        // different endpoints.
        return inventoryGetAcceptanceMaterialUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * 仓库库存详情附件
     */
    public static String warehouseInventoryDetailUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2646, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2646, new Class[]{String.class}, String.class);
        }
        // Fills the private inventory detail attachment template, which sits under
        // /warehouse/inventory/ like the inventory list and summary ones.
        return queryWarehouseInventoryDetailUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 仓库库存汇总附件
     */
    public static String warehouseInventoryAttUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2645, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2645, new Class[]{String.class}, String.class);
        }
        // Uses the summary attachment template; a padded id such as "4 " is trimmed to "4" first.
        return queryWarehouseInventoryAttUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 仓库库存列表
     */
    public static String warehouseInventoryUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2644, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2644, new Class[]{String.class}, String.class);
        }
        // Fills the inventory list template; for id "9" the result is base +
        // "/warehouse/inventory/9/queryWarehouseInventory".
        return queryWarehouseInventoryUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }
    /**
     * 批次验收列表
     */
    public static String acceptanceRecordUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2643, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2643, new Class[]{String.class}, String.class);
        }

        // Batch acceptance records live under /material/ rather than /warehouse/, so the result is
        // base + "/material/<id>/getAcceptanceRecord".
        return getAcceptanceRecordUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * 批次验收详情
     */
    public static String acceptanceDetailsUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2642, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2642, new Class[]{String.class}, String.class);
        }

        // Fills the batch acceptance detail template with the trimmed id, and a null id becomes
        // "null".
        return getAcceptanceDetailsUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * 验收总计列表
     */
    public static String acceptanceBatchRecordUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2641, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2641, new Class[]{String.class}, String.class);
        }

        // Fills the acceptance totals template; " 5" becomes base +
        // "/material/5/getAcceptanceBatchRecord".
        return getAcceptanceBatchRecordUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * 获取验收列表
     * @param projectId 项目id
     * @return url
     */
    public static String acceptanceMaterialUrl(long projectId){
        // Takes a long, so the id cannot be null; the Class arrays list long.class, and the value
        // is boxed into a Long inside the argument array.
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2633, new Class[]{long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2633, new Class[]{long.class}, String.class);
        }

        // String.valueOf(long) gives the plain decimal form with nothing to trim, so 42 yields
        // base + "/material/42/getAcceptanceMaterial" and -1 yields a "/material/-1/" path.
        return getAcceptanceMaterialUrl.replace("{projectId}", String.valueOf(projectId));
    }
    /**
     * 出库列表
     */
    public static String issueListUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2640, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2640, new Class[]{String.class}, String.class);
        }

        // Inserts the id as given, with no trim, so " 3" keeps its space inside the path. A null
        // id makes String.replace throw NullPointerException.
        return getTheIssueListUrl.replace("{projectId}", projectId);
    }
    /**
     * 签收入库
     */
    public static String signToConfirmUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2639, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2639, new Class[]{String.class}, String.class);
        }

        // Fills the private inbound sign-and-confirm template. It is separate from
        // signToConfirmExitBatchUrl, which targets the outbound signing path.
        return signToConfirmUrl.replace("{projectId}", projectId);
    }
    /**
     * 签收入库详情url
     */
    public static String batchToBeSignedDetailsUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2638, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2638, new Class[]{String.class}, String.class);
        }

        // Fills the private getDetailsOfTheBatchToBeSignedUrl, so this helper is its only access
        // path, with the id passed untrimmed.
        return getDetailsOfTheBatchToBeSignedUrl.replace("{projectId}", projectId);
    }
    /**
     * 入库详情url
     * @param projectId 项目id
     * @return url
     */
    public static String storageDetailsUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2637, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2637, new Class[]{String.class}, String.class);
        }

        // Fills the storage details template; id "6" gives base +
        // "/warehouse/6/getStorageDetails".
        return getStorageDetailsUrl.replace("{projectId}", projectId);
    }
    /**
     * 待入库列表url
     */
    public static String waitingEnterWarehouseUrl(String projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2636, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2636, new Class[]{String.class}, String.class);
        }

        // Fills the waiting-for-inbound acceptance list, and the id goes straight to replace.
        return queryWaitingEnterWarehouseUrl.replace("{projectId}", projectId);
    }
    /**
     * 仓库列表url
     * @param url 项目id
     * @return url
     */
    public static String warehouseListUrl(String url){
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 2635, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 2635, new Class[]{String.class}, String.class);
        }

        // The parameter is named url but carries the project id, which is trimmed directly. " 12 "
        // gives base + "/warehouse/12/getTheListOfWarehouses", and null throws
        // NullPointerException.
        return getTheListOfWarehousesUrl.replace("{projectId}", url.trim());
    }
    /**
     * 提交甲乙方验收记录url
     * @param projectId 项目id
     * @return url
     */
    public static String addAcceptanceRecordUrl(long projectId){
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2634, new Class[]{long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2634, new Class[]{long.class}, String.class);
        }

        // Fills the private addAcceptanceRecord template under /material/ from a long id, the same
        // way as acceptanceMaterialUrl; id 7 gives base + "/material/7/addAcceptanceRecord".
        return addAcceptanceRecordUrl.replace("{projectId}", String.valueOf(projectId));
    }


}
