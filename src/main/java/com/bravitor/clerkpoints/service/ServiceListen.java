/*
 * Runs as an IntentService whose worker thread is named ServiceListen. Its constructor sets up a
 * notification builder, the system notification manager taken from the application instance, and a
 * cache network helper, and holds all three in fields.
 */
package com.bravitor.clerkpoints.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.networkImpl.NetworkGetCacheAPImpl;

/**
 * 通知监听服务
 *
 */
public class ServiceListen extends IntentService {
    //进入点名字
    public static final String NAME = "ServiceListen";
    /**
     * Created with the service instance and kept for its lifetime.
     */
    private NetworkGetCacheAPImpl mNetworkGetCacheAPImpl = new NetworkGetCacheAPImpl();
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotifiCationBuilder;

    public ServiceListen() {
        super(NAME);
        mNotifiCationBuilder = new NotificationCompat.Builder(this);
        // Taken from the application context rather than the service, since the service has no
        // base context yet while its constructor runs.
        mNotificationManager = (NotificationManager) MyApplication
                .getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

}
