/*
 * Holds WeChat Pay app credentials as public static constants for other code to read.
 */
package com.jalbero.library_base.config;

public class PayConfig {


    /**
     * 微信支付配置信息
     */
    public static final String AppId = "YOUR_WECHAT_APP_ID";
    public static final String AppSecret = "YOUR_WECHAT_APP_SECRET";
    public static final String Key = "YOUR_WECHAT_PAY_KEY";

}
