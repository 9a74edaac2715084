/*
 * Holds the flag and URL returned for an app-download push, and turns a flag into a user-facing
 * Chinese message. ModelSendPushResult.setResult reads the flag and URL from this object and
 * translates the flag into its own code set.
 */
package com.bravitor.clerkpoints.model;

/**
 * 赠送APP下载url Value Object
 */
public class ModelSendAppPushResult {
    public static String FAILED       = "0"; // 失败
    public static String BUSY         = "2"; // 正忙
    public static String SUCCESS      = "1"; // 成功
    
    public static  String NOT_LOGIN ="3";
    /**
     * Compares with constant.equals(retCode), so a null retCode does not throw and, like any
     * unmatched code, keeps the unknown-result default. Example: "3" gives the please-log-in
     * message, and "0" gives the rejected-recipient-number message.
     */
    public static  String getResultMsg(String retCode) {
        String result = "返回结果未知";
        if (FAILED.equals(retCode)) {
            result = "发送失败，被推荐号码不是河南移动号或者号码格式不正确";
        } else if (SUCCESS.equals(retCode)) {
            result = "发送成功";
        } else if (BUSY.equals(retCode)) {
            result = "系统繁忙";
        } else if (NOT_LOGIN.equals(retCode)) {
            result = "请先登录再进行下载";
        }
        return result;
    }
    /**
     * Holds one of the codes above as a string; getResultMsg(getFlag()) gives its message.
     */
    private String             flag;
    private String             url;
    
    public String getFlag() {
        return flag;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setFlag(final String flag) {
        this.flag = flag;
    }
    
    public void setUrl(final String url) {
        this.url = url;
    }
}
