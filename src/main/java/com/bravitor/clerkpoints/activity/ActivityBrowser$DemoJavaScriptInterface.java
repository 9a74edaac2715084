package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.task.DebugLog;

// Methods the page calls through "ClientHandler"
final class ActivityBrowser$DemoJavaScriptInterface
{

    @JavascriptInterface
    public void openActivity(String s, String s1, String s2)
    {
        if (!TextUtils.isEmpty(s2) && s2.equals("1"))
        {
            if (MyApplication.isStaff())
                browser.launchActivity(s, s1);
            else
                browser.startActivityFor(ActivityLogin.class);
        } else
        {
            browser.launchActivity(s, s1);
        }
    }

    @JavascriptInterface
    public void toChangeCard(String s, String s1)
    {
        if ("1".equals(s1))
        {
            if (MyApplication.isStaff())
            {
                Intent intent1 = new Intent();
                intent1.setClass(browser.activity, ActivityBrowser.class);
                intent1.putExtra("URL", s);
                browser.startActivity(intent1);
            } else
            {
                browser.startActivityFor(ActivityLogin.class);
            }
        } else
        {
            Intent intent = new Intent();
            intent.setClass(browser.activity, ActivityBrowser.class);
            intent.putExtra("URL", s);
            browser.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void toLogin()
    {
        if (!MyApplication.isStaff())
            browser.startActivityFor(ActivityQuickRegistration.class);
    }

    @JavascriptInterface
    public void toOrder()
    {
        if (!MyApplication.isStaff())
        {
            Intent intent = new Intent();
            intent.setClass(browser.activity, ActivityLogin.class);
            browser.activity.startActivityForResult(intent, 1);
        }
    }

    @JavascriptInterface
    public void toShare(String s, String s1, String s2, String s3, String s4, String s5)
    {
        DebugLog.info((new StringBuilder("picUrl=")).append(s).append(" title=").append(s1).append(" linkUrl=").append(s2).append(" desc=").append(s3).append(" actFlag=").append(s4).append(" actDesc=").append(s5).toString());
        if (MyApplication.isStaff())
            browser.showShareDialog(s, s1, s2, s3, s4, s5);
        else
            browser.startActivityFor(ActivityLogin.class);
    }

    @JavascriptInterface
    public void toShareAll(String s, String s1, String s2, String s3, String s4, String s5, 
            String s6, String s7, String s8, String s9)
    {
        DebugLog.info((new StringBuilder("toShareAll picUrl=")).append(s).append(" title=").append(s1).append(" pType=").append(s2).append(" pId").append(s3).append(" desc=").append(s4).append(" actFlag=").append(s5).append(" actDesc").append(s6).append(" flag=").append(s7).append(" fromFlag=").append(s8).append(" preurl=").append(s9).toString());
        if (MyApplication.isStaff())
            browser.showShareDialogAll(s, s1, s2, s3, s4, s5, s6, s7, s8, s9);
        else
            browser.startActivityFor(ActivityLogin.class);
    }

    final ActivityBrowser browser;

    ActivityBrowser$DemoJavaScriptInterface(ActivityBrowser activitybrowser)
    {
        super();
        browser = activitybrowser;
    }
}
