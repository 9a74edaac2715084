/*
 * Gives app and game push results one shared code set. Each setResult overload reads the source
 * flag, stores the matching code here and copies the source URL. getResultMsg then turns that
 * shared code into a message. A null source leaves flag and url as they were, so setResult(null)
 * on a fresh object keeps both null.
 */
package com.bravitor.clerkpoints.model;

/**
 * 赠送下载url Value Object
 */
public class ModelSendPushResult {
    public static String FAILED           = "-1"; // 失败 
    public static String BUSY             = "-2"; // 正忙
    public static String SUCCESS          = "1"; // 成功
    public static String ILLEGAL_PHONE_NUM="-3";//发送失败，被推荐号码不是河南移动号或者号码格式不正确
    /**
     * No branch in getResultMsg matches this code, so it yields the unknown-result message; it is
     * stored when an app result carries an unrecognised flag.
     */
    public static String UNKNOWN          = "0";
    
    public static  String NOT_LOGIN ="-4";
    /**
     * Example: an app result with flag "0" is stored as "-3" and shows the rejected-number text,
     * while a game failure stored as "-1" shows the plain send-failed text.
     */
    public static  String getResultMsg(String retCode) {
        String result = "返回结果未知";
        if (FAILED.equals(retCode)) {
            result = "发送失败";
        }else if (ILLEGAL_PHONE_NUM.equals(retCode)) {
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
    /**
     * App codes map as "1"→"1", "0"→"-3", "2"→"-2" and "3"→"-4"; anything else, including a null
     * flag, becomes "0".
     */
    public void setResult(ModelSendAppPushResult modelSendURLResult) {
        if(modelSendURLResult!=null){
            if(ModelSendAppPushResult.SUCCESS.equals(modelSendURLResult.getFlag())) 
            {
                this.setFlag(ModelSendPushResult.SUCCESS);   
            }
            else if(ModelSendAppPushResult.FAILED.equals(modelSendURLResult.getFlag()))
            {
                this.setFlag(ModelSendPushResult.ILLEGAL_PHONE_NUM);
            }
            else if(ModelSendAppPushResult.BUSY.equals(modelSendURLResult.getFlag()))
            {
                this.setFlag(ModelSendPushResult.BUSY);
            }
            else if(ModelSendAppPushResult.NOT_LOGIN.equals(modelSendURLResult.getFlag()))
            {
                this.setFlag(ModelSendPushResult.NOT_LOGIN);
            }
            else
            {
                this.setFlag(ModelSendPushResult.UNKNOWN);
            }
            this.setUrl(modelSendURLResult.getUrl());
        }
        
    }
    /**
     * Game codes map as "0"→"1" and "3"→"-4"; every other flag, including null, becomes "-1",
     * because the game result has no busy or unknown code.
     */
    public void setResult(ModelSendGamePushResult resut) {
        if(resut!=null){
            if(ModelSendGamePushResult.SUCCESS.equals(resut.getFlag())) 
            {
                this.setFlag(ModelSendPushResult.SUCCESS);   
            }
            else if(ModelSendGamePushResult.NOT_LOGIN.equals(resut.getFlag()))
            {
                this.setFlag(ModelSendPushResult.NOT_LOGIN);
            }
            else
            {
                this.setFlag(ModelSendPushResult.FAILED);
            }
            this.setUrl(resut.getUrl());
        }
        
    }
    
    public void setUrl(final String url) {
        this.url = url;
    }
}
