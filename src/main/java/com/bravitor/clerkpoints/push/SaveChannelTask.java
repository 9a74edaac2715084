/*
 * Sends the push channel id from MyPushMessageReceiver.onBind to the server, together with the
 * logged-in staff phone, through ClerkApi.saveChannelId. It reads the receiver's channelId and
 * stores its ClerkApi into the receiver, so onBind has to set the id first; nothing is done with
 * the result.
 */
package com.bravitor.clerkpoints.push;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.networkImpl.ResultSaveChannelId;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class SaveChannelTask extends BackgroundTask<Void, Void, ResultSaveChannelId> {

    final MyPushMessageReceiver receiver;


    SaveChannelTask(MyPushMessageReceiver receiver) {
        super();
        this.receiver = receiver;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ResultSaveChannelId doInBackground(Void... params) {

        // 保存推送channelid的方法。

        receiver.channelRegistrar=new ClerkApi();

        ResultSaveChannelId result = null;

        try {
            // Only IOException yields the null result; other exceptions are not caught here.
            result = receiver.channelRegistrar.saveChannelId(
                    MyApplication.getLoginResult().getStaffPhone(),
                    receiver.channelId);
        } catch (IOException e) {
            // 保存失败时返回 null
        }

        return result;

    }

    @Override
    protected void onPostExecute(ResultSaveChannelId result) {

    }
}
