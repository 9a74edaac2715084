/*
 * Holds the flag and URL returned for a game-download push, and turns a flag into a message. Its
 * codes differ from the app push: here "0" means success, and only "3" has its own failure
 * message.
 */
package com.bravitor.clerkpoints.model;

/**
 * 赠送游戏下载url Value Object
 */
public class ModelSendGamePushResult {
    public static String NOT_LOGIN = "3"; // 未登录
    public static String SUCCESS   = "0"; // 赠送成功
                                           
    /**
     * Any code other than "0" and "3", including null, falls through to the send-failed default,
     * so unlike the app result there is no unknown-result message.
     */
    public static String getResultMsg(String retCode) {
        String result = "发送失败";
        if (SUCCESS.equals(retCode)) {
            result = "发送成功";
        } else if (NOT_LOGIN.equals(retCode)) {
            result = "请先登录再进行下载";
        }
        return result;
    }
    
    private String            flag;
    private String            url;
    
    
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
