/*
 * Worker thread that performs the same fetch as UpgradeCheckThread, but both outcomes use message
 * code 0xffff. A handler tells them apart only by whether obj is null, since sendEmptyMessage
 * leaves obj null. Fetch exceptions are swallowed and end up in the null case.
 */
package com.bravitor.clerkpoints.task;

import android.os.Message;
import android.util.Log;

import com.bravitor.clerkpoints.networkImpl.NetworkGetCacheAPImpl;
import com.bravitor.clerkpoints.networkImpl.ResultGetVersion;

class UpgradeFetchThread extends Thread {
    final UpdateChecker owner;

    UpgradeFetchThread(UpdateChecker checker) {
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
            owner.handler.sendEmptyMessage(0xffff);
        } else {
            Message msg = new Message();
            msg.obj = result;
            msg.what = 0xffff;
            owner.handler.sendMessage(msg);
        }

    }
}
