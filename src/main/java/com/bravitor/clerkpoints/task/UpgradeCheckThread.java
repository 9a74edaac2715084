/*
 * Worker thread that asks NetworkGetCacheAPImpl for update information and closes UpdateChecker's
 * shared progress dialog. It then reports to the owner's handler with message 105 when nothing
 * came back, or message 100 carrying the ResultGetVersion. Any fetch exception is swallowed and
 * reported as the empty case.
 */
package com.bravitor.clerkpoints.task;

import android.os.Message;
import android.util.Log;

import com.bravitor.clerkpoints.networkImpl.NetworkGetCacheAPImpl;
import com.bravitor.clerkpoints.networkImpl.ResultGetVersion;

class UpgradeCheckThread extends Thread {

    final UpdateChecker owner;

    UpgradeCheckThread(UpdateChecker checker) {
        owner = checker;
    }

    @Override
    public void run() {
        super.run();
        ResultGetVersion result = null;
        try {

            result = new NetworkGetCacheAPImpl()
                    .getUpdate();
        } catch (Exception e) {
        }
        if (UpdateChecker.progressDialog.isShowing())
            UpdateChecker.progressDialog.dismiss();
        if (result == null) {
            Log.i("bai", "在线升级，返回数据为空");
            owner.handler.sendEmptyMessage(105);
        } else {
            Message msg = new Message();
            msg.obj = result;
            msg.what = 100;
            owner.handler.sendMessage(msg);
        }

    }
}
