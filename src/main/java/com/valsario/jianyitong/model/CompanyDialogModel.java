/*
 * Groups several lists of simple records (companies, projects, teams and work types) into one
 * result that extends BaseResultModel. Each record is a holder with public fields, and every
 * value, including ids, dates and counts, is kept as a String.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class CompanyDialogModel extends BaseResultModel{
    /**
     * This is a non-static inner class, so code that constructs one needs an enclosing
     * CompanyDialogModel instance. The same holds for every record class declared here.
     */
    public class CompanyDialogData{
        public String companyName;
        public String companyId;
    }
    public List<CompanyDialogData> companyList;



    public class projectListData{
        public String projectId;
        public String projectName;

        public String regionFullName;
        public String addressDetail;
        public String buildScale;
        public String estimateBeginDate;
        public String estimateEndDate;
    }

    public List<projectListData> projectList;

    public class TeamListData{
        public String teamId;
        public String createTime;
        public String companyId;
        public String teamName;
        public String ifAvailable;
        public String projectId;
    }
    /**
     * teamList and teams share an element type but are separate fields. Each is filled on its own,
     * and nothing here copies one into the other. workTypeList and workTypes pair up the same way.
     */
    public List<TeamListData> teamList;
    public List<TeamListData> teams;

    public class UnitListData{
        public String projectId;
        public String unitId;
        public String unitName;
    }

    public List<UnitListData> unitList;

    public class WorkTypeListData{
        public String createTime;
        public String ifAvailable;
        public String priceType;
        public String recruitNumber;
        public String workType;
        public String workTypeId;
        public String workTypeName;
    }
    public List<WorkTypeListData> workTypeList;
    public List<WorkTypeListData> workTypes;


}
