/*
 * Holds one contact for the selection list, made of a name, phone, flag and letter stored as
 * Strings without any checks.
 */
package com.bravitor.clerkpoints.model;

/**
 * @Package com.bravitor.clerkpoints.model
 * @Description: 显示在右侧选择列表用的实体类
 */
public class ModelNewContact {

    private String contactName;
    private String contactPhone;
    private String flag;
    /**
     * Stored exactly as given, and nothing here derives it from contactName, so whoever fills the
     * list must set it for each contact.
     */
    private String letter;

    public String getContactName() {
        return contactName;
    }
    
    public String getContactPhone() {
        return contactPhone;
    }
    
    public String getFlag() {
        return flag;
    }
    
    public String getLetter() {
        return letter;
    }
    
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
    
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
    
    public void setFlag(String flag) {
        this.flag = flag;
    }
    
    public void setLetter(String letter) {
        this.letter = letter;
    }
    
    
}
