/*
 * Holds the flag returned for an order placed with a random code, and turns it into a Chinese
 * message. The codes run from "-1" to "7", with "0" for success. Each other code covers a distinct
 * failure, such as low balance, a conflict, a repeat order or a wrong random code.
 */
package com.bravitor.clerkpoints.model;

/**
 * 随机码订购结果 Value Object
 */
public class ModelSendRandomCodeResult {
    public static String        FAILED          = "-1"; // 失败
    public static String        SUCCESS         = "0"; // 成功
    public static String        NO_MONEY        = "1"; // 话费不足
    public static String        REJECT          = "2"; // 和已订购的产品冲突
    public static String        REPEAT          = "3"; // 重复订购
    public static String        NOT_CAILING     = "4"; // 不是彩铃用户
    public static String        ALREADY_HAS     = "5"; // 已经订购过
    public static String        NO_YIDONGMENGWANG     = "6"; // 未开通移动梦网总开关.
    public static String        RANDOM_CODE_ERR      = "7"; // 随机码错误
                                                                
    /**
     * Checks each constant in turn with constant.equals(retCode). A null or unlisted code such as
     * "8" keeps the default, which is the same order-failed text as "-1". Example: "7" gives the
     * wrong-random-code message.
     */
    public static String getResultMsg(String retCode) {
        String result = "订购失败！";
        if (FAILED.equals(retCode)) {
            result = "订购失败！";
        } else if (SUCCESS.equals(retCode)) {
            result = "订购成功。";
        } else if (NO_MONEY.equals(retCode)) {
            result = "话费不足。";
        } else if (REJECT.equals(retCode)) {
            result = "和已订购产品互斥。";
        } else if (REPEAT.equals(retCode)) {
            result = "重复订购。";
        } else if (NOT_CAILING.equals(retCode)) {
            result = "不是彩铃用户。";
        }else if (ALREADY_HAS.equals(retCode)) {
            result = "已经订购过。";
        }else if (NO_YIDONGMENGWANG.equals(retCode)) {
            result = "未开通移动梦网总开关。";
        }
        
        else if (RANDOM_CODE_ERR.equals(retCode)) {
            result = "随机码错误。";
        }
        
        return result;
    }
    /**
     * getResultMsg also handles "-1" and "5" to "7".
     */
    private String flag; // 0,成功;1,话费不足;2, 和已订购的产品冲突;3,重复订购;4.不是彩铃用户.
    
       
    public String getFlag() {
        return flag;
    }
    public void setFlag(final String flag) {
        this.flag = flag;
    }
}
