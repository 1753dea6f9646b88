/*
 * Holds the string keys that screens use to put values into intents and bundles and read them
 * back, so sender and receiver share one spelling. The fields are plain constants with no
 * behavior. A key only matches when both sides use exactly the same string, including case, so
 * code should pass the constant rather than retype its value.
 */
package com.valsario.jianyitong.util;

/**
 * @ClassName AppIntentKeys
 * @Description <页面&数据传输> 的键
 */
public class AppIntentKeys {
    /**
     * Field names are not always the stored string. Several values use a different case or style
     * from their field, such as camelCase, snake_case, upper case or a leading capital, so compare
     * against the value and not the name.
     */
    public static final String typeKey = "type";
    public static final String searchModel = "search_model";
    public static final String url = "url";
    public static final String pageType = "page_type";
    /**
     * pageType2 holds the same string as pageType. A value stored under either field is read back
     * through both, so they are one slot in an intent, not two.
     */
    public static final String pageType2 = "page_type";
    public static final String sum = "sum";
    public static final String isAdd = "is_add";
    public static final String isWhetherToCallBack = "IsWhetherToCallBack";
    public static final String model = "model";
    public static final String isAddEdit = "IS_ADD_EDIT";
    /**
     * The stored value is spelled "logdetial", unlike the field name, so any reader that types the
     * key by hand must match that spelling exactly.
     */
    public static final String logDetail = "logdetial";
    public static final String isDelete = "is_delete";
    public static final String updateAction = "update";
    public static final String parcelableList = "parcelable_list";
    public static final String currentItem = "currentItem";
    public static final String fileId = "file_id";
    public static final String filePath = "file_path";
    public static final String signContract = "sign_contract";
    public static final String activityTypeKey = "activity_type_key";
    public static final String noSelectedId = "noSelectedId";
    public static final String text = "text";
    public static final String maxMoney = "max_money";
    public static final String maxNumber = "max_number";
    public static final String isReject = "is_reject";
    public static final String isModification = "is_modification";
    public static final String companyRoleType = "companyRoleType";
    public static final String contractType = "contract_type";
    public static final String materiallist = "materiallist";
    public static final String noSelectUserIds = "no_select_user_ids";
    public static final String title = "title";
    public static final String warehouseName = "warehouse_name";
    public static final String warehouseId = "warehouse_id";
    public static final String warehouseInventoryId = "warehouseInventoryId";
    public static final String projectId = "projectId";
    public static final String userId = "userId";
    public static final String roleKey = "role";
    public static final String userName = "userName";
    public static final String userPhone = "userPhone";
    public static final String supervisionId = "supervision_id";
    public static final String companyId = "companyId";
    public static final String companyName = "companyName";
    public static final String laborRole = "laborRole";
    public static final String identityId = "identityId";
    public static final String projectName = "projectName";
    public static final String noSelectId = "no_select_id";
    public static final String parcelableData = "parcelable_data";
    public static final String serializableData = "serializable_data";
    public static final String isSupervisorLogApprove = "isSupervisorLogApprove";
    public static final String supervisionLogId = "supervisionLogId";
    public static final String isApproval = "isApproval";
    public static final String isMessageIntent = "is_message_intent";
    public static final String jobId = "jobId";
    public static final String depositId = "depositId";
    public static final String stageName = "stageName";
    public static final String isFinance = "is_finance";
    public static final String bankId = "bank_id";
    /**
     * The bare "id" key is shared by every screen that uses this field. One intent or bundle can
     * carry only one value under it.
     */
    public static final String id = "id";
    public static final String quotationId = "quotationId";
    public static final String ifRead = "if_read";
    public static final String date = "date";
    public static final String headImgUrl = "head_img_url";
    public static final String broadcastType = "broadcast_type";
    public static final String detailOrToexamine = "detail_or_toexamine";
    public static final String offerdetailsmodelQuotationId = "offerdetailsmodel_quotationid";
    /**
     * OfferdetailsModel starts with a capital letter, while offerdetailsmodelQuotationId is all
     * lower case. The two keys are different strings and do not collide.
     */
    public static final String offerdetailsModel = "OfferdetailsModel";
    public static final String uploadAdjunct = "upload_adjunct";
    public static final String isHouse = "is_house";
    /**
     * stageName2 holds the same string as stageName, so both fields name one slot in an intent.
     */
    public static final String stageName2 = "stageName";
    public static final String contractId = "contractId";
    public static final String canEdit = "can_edit";
    public static final String reApply = "re_apply";
    public static final String ifBind = "ifBind";
    public static final String buttonName = "button_name";
    public static final String initiateApproval = "initiate_approval";
    public static final String canApprove = "can_approve";
    /**
     * The stored key mixes cases as "is_Approve", so it does not match a lower-case "is_approve".
     * It is a separate key from isApproval and canApprove.
     */
    public static final String isApprove = "is_Approve";
    public static final String materialBatchId = "MaterialBatchId";
    public static final String isPass = "is_pass";
    public static final String isChangeApprove = "is_change_approve";
    public static final String changeId = "change_id";
    public static final String presentationId = "presentation_id";
    public static final String personalCertificateCount = "personal_certificate_count";
    public static final String isEditext = "is_editext";
    public static final String enterpriseCertificateCount = "enterprise_certificate_count";
    public static final String teamId = "teamId";
    public static final String isApply = "is_apply";
    public static final String isSelectMode = "is_select_mode";
    public static final String refreshUser = "refresh_user";
    public static final String isGovernment = "isGovernment";
    /**
     * The value starts with a capital F, unlike the other snake_case keys, and lookups are
     * case-sensitive.
     */
    public static final String fromUi = "From_ui";
    public static final String contentTitle = "content_title";
    public static final String contentValue = "content_value";
    public static final String contentPosition = "content_position";
    public static final String departmentsBean = "departmentsBean";
    /**
     * This field's name starts with a capital letter, and its value is the same word with the same
     * case.
     */
    public static final String SelectPage = "SelectPage";
    public static final String materialsSortBean = "materialsSortBean";
    public static final String selectPic = "select_pic";
    public static final String selectPersonAction = "selectPersonAction";
    public static final String refreshApplyCount = "refresh_apply_count";
    public static final String informationAcquisition = "InformationAcquisition";
    public static final String jsonString = "json_string";
    public static final String subTitleText = "subTitleText";
    public static final String projectType = "projectType";


}
