/*
 * Names some screens and views use for the app's resources: each field is the R value of the same
 * name (view ids in ViewIds and id, styleable arrays in StyleableAttrs).
 */
package com.valsario.jianyitong;

public final class ResourceIds {

    public static final class ViewIds {
        public static final int Enterprise_File_tv = R.id.Enterprise_File_tv;
        public static final int Information_tv = R.id.Information_tv;
        public static final int LayoutFastbusinessAdd = R.id.LayoutFastbusinessAdd;
        public static final int NatureTv = R.id.NatureTv;
        public static final int Nature_layout = R.id.Nature_layout;
        public static final int Personal_file_tv = R.id.Personal_file_tv;
        public static final int Personal_tv = R.id.Personal_tv;
        public static final int activity_entryapproval_RelativeLayout = R.id.activity_entryapproval_RelativeLayout;
        public static final int advice = R.id.advice;
        public static final int again_submit_tv = R.id.again_submit_tv;
        public static final int approveRecyclerView = R.id.approveRecyclerView;
        public static final int bankCardNumber = R.id.bankCardNumber;
        public static final int bankName = R.id.bankName;
        public static final int bt_apply = R.id.bt_apply;
        public static final int bt_approval = R.id.bt_approval;
        public static final int bt_record = R.id.bt_record;
        public static final int bt_statistics = R.id.bt_statistics;
        public static final int btnNext = R.id.btnNext;
        public static final int btnNext_fastbusiness3 = R.id.btnNext_fastbusiness3;
        public static final int btnPrevious_fastbusiness3 = R.id.btnPrevious_fastbusiness3;
        public static final int btn_submit = R.id.btn_submit;
        public static final int cCode = R.id.cCode;
        public static final int cCodeImg = R.id.cCodeImg;
        public static final int cCompanyname = R.id.cCompanyname;
        public static final int cCompanynameImg = R.id.cCompanynameImg;
        public static final int checked = R.id.checked;
        public static final int count_tv_view = R.id.count_tv_view;
        public static final int department = R.id.department;
        public static final int dialog1_lin = R.id.dialog1_lin;
        public static final int dialog1_tv = R.id.dialog1_tv;
        public static final int dialog2_lin = R.id.dialog2_lin;
        public static final int dialog2_tv = R.id.dialog2_tv;
        public static final int dialog3_tv = R.id.dialog3_tv;
        public static final int dimissionContent = R.id.dimissionContent;
        public static final int dimissionDate = R.id.dimissionDate;
        public static final int endLaborDate = R.id.endLaborDate;
        public static final int entryDate = R.id.entryDate;
        public static final int et_location = R.id.et_location;
        public static final int et_thereason_ed = R.id.et_thereason_ed;
        public static final int firstLaborDate = R.id.firstLaborDate;
        public static final int fragment_upcoming_LinearLayout = R.id.fragment_upcoming_LinearLayout;
        public static final int fragment_upcoming_items = R.id.fragment_upcoming_items;
        public static final int ifSignNoFixedTermContract = R.id.ifSignNoFixedTermContract;
        public static final int iv_delate_photo = R.id.iv_delate_photo;
        public static final int iv_uploading_business = R.id.iv_uploading_business;
        public static final int job = R.id.job;
        public static final int jobChangeDate = R.id.jobChangeDate;
        public static final int jobChangeSalary = R.id.jobChangeSalary;
        public static final int jobSubsidy = R.id.jobSubsidy;
        public static final int layout_location = R.id.layout_location;
        public static final int mSelectFileGridView = R.id.mSelectFileGridView;
        public static final int mSelectImgGridView = R.id.mSelectImgGridView;
        public static final int mTitleView = R.id.mTitleView;
        public static final int nav_edittext_Layout = R.id.nav_edittext_Layout;
        public static final int officialDate = R.id.officialDate;
        public static final int officialSalary = R.id.officialSalary;
        public static final int probationDate = R.id.probationDate;
        public static final int probationSalary = R.id.probationSalary;
        public static final int pullToRefresh = R.id.pullToRefresh;
        public static final int radioGroup_LinearLayout = R.id.radioGroup_LinearLayout;
        public static final int recyclerView = R.id.recyclerView;
        public static final int recyclerview = R.id.recyclerview;
        public static final int remark = R.id.remark;
        public static final int rl_uploading_business = R.id.rl_uploading_business;
        public static final int signatureLly = R.id.signatureLly;
        public static final int sigv_pic = R.id.sigv_pic;
        public static final int titleLayout = R.id.titleLayout;
        public static final int title_tv = R.id.title_tv;
        public static final int tv_cycle_add = R.id.tv_cycle_add;
        public static final int tv_deadline_add = R.id.tv_deadline_add;
        public static final int tv_deadline_add_ll = R.id.tv_deadline_add_ll;
        public static final int tv_fastbusiness_add = R.id.tv_fastbusiness_add;
        public static final int tv_foreman = R.id.tv_foreman;
        public static final int tv_recorder = R.id.tv_recorder;
        public static final int tv_start_time_view = R.id.tv_start_time_view;
        public static final int tv_start_time_view_ll = R.id.tv_start_time_view_ll;
        public static final int waite_check = R.id.waite_check;
        public static final int welfare = R.id.welfare;
        public static final int workAge = R.id.workAge;
    }

    public static final class id {
        public static final int activity_dimissionapproval_RelativeLayout = R.id.activity_dimissionapproval_RelativeLayout;
        public static final int dimissionapproval_Enterprise_tv = R.id.dimissionapproval_Enterprise_tv;
        public static final int dimissionapproval_Information_tv = R.id.dimissionapproval_Information_tv;
        public static final int dimissionapproval_Personal_tv = R.id.dimissionapproval_Personal_tv;
        public static final int mTitleView = R.id.mTitleView;
    }

    public static final class StyleableAttrs {
        public static final int[] CircleProgressView = R.styleable.CircleProgressView;
        public static final int[] LineLinearLayout = R.styleable.LineLinearLayout;
        public static final int[] MaskView = R.styleable.MaskView;
        public static final int[] MoneyEditText = R.styleable.MoneyEditText;
        public static final int[] MyLinearIndicatorView = R.styleable.MyLinearIndicatorView;
        public static final int[] MyRoundImageView = R.styleable.MyRoundImageView;
        public static final int[] PxBlurringView = R.styleable.PxBlurringView;
        public static final int[] RadiusCardView = R.styleable.RadiusCardView;
        public static final int[] RoundFrameLayout = R.styleable.RoundFrameLayout;
        public static final int[] RoundImageView = R.styleable.RoundImageView;
        public static final int[] TitleView = R.styleable.TitleView;
    }
}
