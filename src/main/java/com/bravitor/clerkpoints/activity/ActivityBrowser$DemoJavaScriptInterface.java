/*
 * Exposes the methods a loaded page can call from JavaScript, and turns each page request into
 * navigation or a share dialog on the owning ActivityBrowser. Each call consults
 * MyApplication.isStaff() when login is required; without a logged-in staff member it opens a
 * login or registration screen instead of the requested action. All screen changes and dialogs go
 * through the browser field, which the constructor sets once.
 */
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
    public void openActivity(String className, String params, String needLogin)
    {
        // Login is required only when needLogin is exactly "1"; any other value, including null or
        // empty, launches the class directly.
        if (!TextUtils.isEmpty(needLogin) && needLogin.equals("1"))
        {
            // Logged-in staff get the requested class with its JSON params; anyone else is sent to
            // ActivityLogin and the requested screen is not opened.
            if (MyApplication.isStaff())
                browser.launchActivity(className, params);
            else
                browser.startActivityFor(ActivityLogin.class);
        } else
        {
            browser.launchActivity(className, params);
        }
    }

    @JavascriptInterface
    public void toChangeCard(String url, String needLogin)
    {
        // Same rule as openActivity: only "1" requires login, and "1".equals keeps a null
        // needLogin on the direct path.
        if ("1".equals(needLogin))
        {
            if (MyApplication.isStaff())
            {
                // Opens a new ActivityBrowser on url, which initViews reads back from the "URL"
                // extra.
                Intent intent1 = new Intent();
                intent1.setClass(browser.activity, ActivityBrowser.class);
                intent1.putExtra("URL", url);
                browser.startActivity(intent1);
            } else
            {
                browser.startActivityFor(ActivityLogin.class);
            }
        } else
        {
            Intent intent = new Intent();
            intent.setClass(browser.activity, ActivityBrowser.class);
            intent.putExtra("URL", url);
            browser.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void toLogin()
    {
        // Only a caller who is not logged in sees the registration screen; for logged-in staff the
        // call does nothing.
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
            // Request code 1 makes ActivityBrowser.onActivityResult reload the page when login
            // returns RESULT_OK.
            browser.activity.startActivityForResult(intent, 1);
        }
    }

    @JavascriptInterface
    public void toShare(String picUrl, String title, String linkUrl, String desc, String actFlag, String actDesc)
    {
        // Logs every argument before the login check, so the request shows in the log even when it
        // ends on the login screen.
        DebugLog.info((new StringBuilder("picUrl=")).append(picUrl).append(" title=").append(title).append(" linkUrl=").append(linkUrl).append(" desc=").append(desc).append(" actFlag=").append(actFlag).append(" actDesc=").append(actDesc).toString());
        if (MyApplication.isStaff())
            browser.showShareDialog(picUrl, title, linkUrl, desc, actFlag, actDesc);
        else
            browser.startActivityFor(ActivityLogin.class);
    }

    @JavascriptInterface
    public void toShareAll(String picUrl, String title, String pType, String pId, String desc, String actFlag, 
            String actDesc, String flag, String fromFlag, String preUrl)
    {
        DebugLog.info((new StringBuilder("toShareAll picUrl=")).append(picUrl).append(" title=").append(title).append(" pType=").append(pType).append(" pId").append(pId).append(" desc=").append(desc).append(" actFlag=").append(actFlag).append(" actDesc").append(actDesc).append(" flag=").append(flag).append(" fromFlag=").append(fromFlag).append(" preurl=").append(preUrl).toString());
        // Shares only for logged-in staff; showShareDialogAll stores these values in the browser's
        // fields for the later grid click.
        if (MyApplication.isStaff())
            browser.showShareDialogAll(picUrl, title, pType, pId, desc, actFlag, actDesc, flag, fromFlag, preUrl);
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
