/*
 * Stores push notification switches in a private SharedPreferences file named by the caller. One
 * master switch writes the message flag and five category flags together, and only the message
 * flag is read back here.
 */
package com.bravitor.clerkpoints.push;

import android.content.Context;
import android.content.SharedPreferences;

public class NotifySettings {
    private  SharedPreferences prefs;
    /**
     * One editor made in the constructor is reused for every write, and each put is followed by
     * its own commit.
     */
    private  SharedPreferences.Editor editor;

    public  NotifySettings(Context context, String publicSettingKey) {
         prefs=context.getSharedPreferences(publicSettingKey,Context.MODE_PRIVATE);
        editor=prefs.edit();
    }

    public void setNotifyEnabled(boolean enabled) {
        editor.putBoolean("message_notify", enabled);
        // commit writes synchronously, so one call to setNotifyEnabled performs six writes in a
        // row on the calling thread.
        editor.commit();
        setNewsNotify(enabled);
        setDiscountNotify(enabled);
        setNewProductNotify(enabled);
        setNewVersionNotify(enabled);
        setRecordNotify(enabled);
    }
    public boolean isMessageNotifyEnabled() {
        // Returns true when nothing has been saved yet, so notifications start enabled when the
        // preferences file is empty.
        return prefs.getBoolean("message_notify", true);
    }
    public void  setNewProductNotify(boolean enabled){
        editor.putBoolean("new_product_notify",enabled);
        editor.commit();
    }
    public  void setDiscountNotify(boolean enabled){
        editor.putBoolean("discount_activities_notify",enabled);
        editor.commit();
    }
    public void setNewsNotify(boolean enabled){
        editor.putBoolean("news_notify",enabled);
        editor.commit();
    }
    public void setRecordNotify(boolean enabled){
        editor.putBoolean("record_notify",enabled);
        editor.commit();
    }
    public void setNewVersionNotify(boolean enabled){
        editor.putBoolean("new_version_notify",enabled);
        editor.commit();
    }
}
