/*
 * Holds one pushed message: row number, message id, title, link address and push time. All are
 * strings that are set and read without checks. It is neither Serializable nor Parcelable, unlike
 * several other model classes in this package.
 */
package com.bravitor.clerkpoints.model;

/**
 * Value Object 推送消息实体类
 */
public class PushMessage {
    //存放行号
    private String ROWNUM_;
    //存放消息id
    private String P_ID;
    //存放消息标题
    private String P_TITLE;
    //存放,消息链接地址
    private String URL;
    //存放消息推送时间
    private String RETIME;
    public String getP_ID() {
        return P_ID;
    }
    public String getP_TITLE() {
        return P_TITLE;
    }
    public String getRETIME() {
        return RETIME;
    }
    public String getROWNUM_() {
        return ROWNUM_;
    }
    public String getURL() {
        return URL;
    }
    /**
     * The parameter name differs from the field only in case, so the bare name on the left is the
     * field; the same holds for the other setters here.
     */
    public void setP_ID(String p_ID) {
        P_ID = p_ID;
    }
    public void setP_TITLE(String p_TITLE) {
        P_TITLE = p_TITLE;
    }
    public void setRETIME(String rETIME) {
        RETIME = rETIME;
    }
    public void setROWNUM_(String rOWNUM_) {
        ROWNUM_ = rOWNUM_;
    }
    public void setURL(String uRL) {
        URL = uRL;
    }
    
}
