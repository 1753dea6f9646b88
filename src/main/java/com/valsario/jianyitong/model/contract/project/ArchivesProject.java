/*
 * Holds one page of contract records, a list of ContractBean plus BasePageBean paging data, on top
 * of BaseResultModel. Getters return the stored references and setters keep the caller's
 * references without copying, so changes to the list are shared.
 */
package com.valsario.jianyitong.model.contract.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.contract.ContractBean;

import java.util.List;

public class ArchivesProject extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private BasePageBean page;
    private List<ContractBean>contractList;

    public List<ContractBean> getContractList() {
        return contractList;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setContractList(List<ContractBean> contractList) {
        this.contractList = contractList;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }


}
