/*
 * Holds a share count, a redirect value and a target URL, all as strings. Unlike ModelShare and
 * ModelShareDetail, it is neither Serializable nor Parcelable, so it cannot be put into a Bundle
 * as it is.
 */
package com.bravitor.clerkpoints.model;

/**
 * 营销产品转发信息VO
 */
public class ModelShareInfo {
    /**转发次数*/
    private String count;
    /**二次跳转*/
    private String redirect;
    /**目标url*/
    private String url;
    public String getCount() {
        return count;
    }
    public String getRedirect() {
        return redirect;
    }
    public String getUrl() {
        return url;
    }
    public void setCount(final String count) {
        this.count = count;
    }
    public void setRedirect(final String redirect) {
        this.redirect = redirect;
    }
    public void setUrl(final String url) {
        this.url = url;
    }
    
}
