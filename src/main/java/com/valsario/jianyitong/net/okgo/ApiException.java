/*
 * Carries a server error code and detail message through OkGo's error path. It extends Throwable
 * rather than Exception, so catch blocks for Exception do not catch it. A literal "null" string,
 * given as the code to the two-argument constructor or as the detail to the setter, is stored as
 * null.
 */
package com.valsario.jianyitong.net.okgo;

public class ApiException extends Throwable{
    //错误码
    private String errorCode;
    //详细消息
    private String detail;

    public String getErrorCode(){
        return this.errorCode;
    }

    public String getDetail() {
        return detail;
    }

    public void setErrorCode(String errorCode){
        this.errorCode=errorCode;
    }

    public void setDetail(String detail) {
        // A null argument leaves the current detail unchanged.
        if(detail!=null){
            if(detail.equals("null")){
                this.detail=null;
            }else{
                this.detail=detail;
            }
        }
      }

    public ApiException(String detailMessage) {
        super(detailMessage);
        this.detail=detailMessage;
    }

    public ApiException(String errorCode,String detailMessage) {
        super(detailMessage);
        this.errorCode=errorCode!=null&&errorCode.equals("null")?null:errorCode;
        this.detail=detailMessage;
    }
}
