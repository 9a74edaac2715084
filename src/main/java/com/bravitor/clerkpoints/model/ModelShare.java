/*
 * Holds what is needed to share one product as strings: its id and name, an image address, a
 * description, sharing rules and a short link. It is Serializable, so it can be written with Java
 * serialization. It has no logic beyond getters and setters, and each field starts as null.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;

public class ModelShare implements Serializable{
    /**
     * Fixed at 1, so a serialized copy stays readable after class edits that Java serialization
     * treats as compatible.
     */
    private static final long serialVersionUID = 1L;
    /**存放产品id*/
    private String PRODUCTID;
    /**存放产品名称*/
    private String PRODUCTNAME;
    /**存放转发图片地址*/
    private String IMAGEURL;
    /**存放转发描述*/
    private String SHAREDESC;
    /**存放转发规则*/
    private String SHARERULES;
    /**存放转发短网址*/
    private String shortLink;
    public String getIMAGEURL() {
        return IMAGEURL;
    }
    public String getPRODUCTID() {
        return PRODUCTID;
    }
    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }
    public String getSHAREDESC() {
        return SHAREDESC;
    }
    public String getSHARERULES() {
        return SHARERULES;
    }
    public String getShortLink() {
        return shortLink;
    }
    /**
     * The parameter differs from the field only in case, so the bare name on the left is the
     * field. Renaming the parameter to IMAGEURL would turn this into a self-assignment, and the
     * same holds for the other upper-case setters.
     */
    public void setIMAGEURL(String iMAGEURL) {
        IMAGEURL = iMAGEURL;
    }
    public void setPRODUCTID(String pRODUCTID) {
        PRODUCTID = pRODUCTID;
    }
    public void setPRODUCTNAME(String pRODUCTNAME) {
        PRODUCTNAME = pRODUCTNAME;
    }
    public void setSHAREDESC(String sHAREDESC) {
        SHAREDESC = sHAREDESC;
    }
    public void setSHARERULES(String sHARERULES) {
        SHARERULES = sHARERULES;
    }
    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }
    
}
