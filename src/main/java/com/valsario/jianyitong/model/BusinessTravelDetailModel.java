package com.valsario.jianyitong.model;

public class BusinessTravelDetailModel extends BaseResultModel {

    private PersonalBusinessTripRecordDetailsVOBean personalBusinessTripRecordDetailsVO;

    public PersonalBusinessTripRecordDetailsVOBean getPersonalBusinessTripRecordDetailsVO() {
        return personalBusinessTripRecordDetailsVO;
    }

    public static class PersonalBusinessTripRecordDetailsVOBean {

        public static class ApproveBusinessTripProcessVOBean {

            public static class ApproveBusinessTripNodeVOListBean {
            }
        }

        public static class AttachmentListBean {
        }

        public static class BusinessTripAccompanyUserVOListBean {
        }

        public static class BusinessTripRecordDetailsVOBean {
        }
    }
}
