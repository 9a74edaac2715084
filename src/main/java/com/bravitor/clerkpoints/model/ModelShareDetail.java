/*
 * Holds one row of a sharing record: row number, product name, share time, platform and the
 * sharing phone number. Every value, including the row number and the time, is kept as an unparsed
 * string, so any sorting or date handling happens outside this class.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;

/**
 * 转发信息VO
 */
public class ModelShareDetail implements Serializable{
    /**
     * Kept at 1 so serialized rows stay readable while the field changes remain compatible.
     */
    private static final long serialVersionUID = 1L;
    /**行号*/
    private String ROWNUM_;
    /**产品名称*/
    private String PRODUCT_NAME;
    /**转发时间*/
    private String SHARETIME;
    /**转发平台*/
    private String PLATFORM;
    /**转发手机号*/
    private String STAFFPHONE;
    
    public String getPLATFORM() {
        return PLATFORM;
    }
    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }
    public String getROWNUM_() {
        return ROWNUM_;
    }
    public String getSHARETIME() {
        return SHARETIME;
    }
    public String getSTAFFPHONE() {
        return STAFFPHONE;
    }
    /**
     * Assigns to the field by its bare upper-case name, which differs from the parameter only in
     * case; giving both the same name would make these setters assign the parameter to itself.
     */
    public void setPLATFORM(String pLATFORM) {
        PLATFORM = pLATFORM;
    }
    public void setPRODUCT_NAME(String pRODUCT_NAME) {
        PRODUCT_NAME = pRODUCT_NAME;
    }
    public void setROWNUM_(String rOWNUM_) {
        ROWNUM_ = rOWNUM_;
    }
    public void setSHARETIME(String sHARETIME) {
        SHARETIME = sHARETIME;
    }
    public void setSTAFFPHONE(String sTAFFPHONE) {
        STAFFPHONE = sTAFFPHONE;
    }
    
}
