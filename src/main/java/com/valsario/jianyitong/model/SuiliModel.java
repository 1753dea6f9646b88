/*
 * Holds eight independent text values as package-private String fields, each with a getter and
 * setter that store and return the reference unchanged. All fields start null and nothing
 * validates them. Lacking private, they can also be read and written directly by classes in the
 * same package.
 */
package com.valsario.jianyitong.model;

public class SuiliModel {



    /**
     * Opinion_tv starts with a capital letter, so its setter takes opinion_tv and assigns without
     * this. Renaming the parameter to Opinion_tv would turn the assignment into a self-assignment.
     */
    String Opinion_tv;
    String  security_tv;
    String forenoonTxt_tv;
    String afternoonTxt_tv;
    String problem_tview;
    String resu_alll_tv;
    String other_tv;

    /**
     * problem_tv and problem_tview are separate fields with separate accessors, so writing one
     * leaves the other unchanged.
     */
    String problem_tv;

    public String getAfternoonTxt_tv() {
        return afternoonTxt_tv;
    }

    public void setAfternoonTxt_tv(String afternoonTxt_tv) {
        this.afternoonTxt_tv = afternoonTxt_tv;
    }

    public String getForenoonTxt_tv() {
        return forenoonTxt_tv;
    }

    public void setForenoonTxt_tv(String forenoonTxt_tv) {
        this.forenoonTxt_tv = forenoonTxt_tv;
    }

    public String getOpinion_tv() {
        return Opinion_tv;
    }

    public void setOpinion_tv(String opinion_tv) {
        Opinion_tv = opinion_tv;
    }

    public String getOther_tv() {
        return other_tv;
    }

    public void setOther_tv(String other_tv) {
        this.other_tv = other_tv;
    }

    public String getProblem_tv() {
        return problem_tv;
    }

    public void setProblem_tv(String problem_tv) {
        this.problem_tv = problem_tv;
    }

    public String getProblem_tview() {
        return problem_tview;
    }

    public void setProblem_tview(String problem_tview) {
        this.problem_tview = problem_tview;
    }

    public String getResu_alll_tv() {
        return resu_alll_tv;
    }

    public void setResu_alll_tv(String resu_alll_tv) {
        this.resu_alll_tv = resu_alll_tv;
    }

    public String getSecurity_tv() {
        return security_tv;
    }

    public void setSecurity_tv(String security_tv) {
        this.security_tv = security_tv;
    }
}
