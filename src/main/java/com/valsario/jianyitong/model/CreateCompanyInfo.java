/*
 * Gathers the text fields and image files entered when creating a company, as public fields with
 * no methods. companyType starts at 0 when not set.
 */
package com.valsario.jianyitong.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建公司时的信息 .
 */
public class CreateCompanyInfo {
    public String companyName; //公司名
    public int companyType=0; //公司类型
    public String creatorName; //创建者姓名
    public String creatorIdentificationCard; //创建者身份证号
    public String companyCode; //统一编号
    public String legalRepresentative; //法人代表
    public String legalRepresentativeIdentificationCard; //法人代表身份证
    public String token; //token值
    //文件
    public List<File> companyCodeImg=new ArrayList<>(); //统一编号证件照
    public List<File> authorizeImg=new ArrayList<>(); //法人授权证件照
    /**
     * Unlike the two lists above, this one starts null, so it must be assigned a list before any
     * add.
     */
    public List<File> transferImg; //转入证照
}
