/*
 * Handles a tap on a row's share action. It opens the SMS app addressed to the number in the
 * adapter's phone field, with a prepared message body, and then starts a background task.
 * SHARETYPE "0" builds the body from the product's share text, URL and a code from ShareCodeUtil,
 * and starts RecommendInfoTask. Any other type builds it from the product name, activity text and
 * the share URL with a src parameter, and starts ShareInfoTask2. In both cases the values are
 * written to the adapter's shared fields first, and the task reads them from there.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.DesCipher;
import com.bravitor.clerkpoints.model.ModelAccurateShare;
import com.bravitor.clerkpoints.task.ShareCodeUtil;

class ShareSmsClickListener implements View.OnClickListener {
    final AccurateShareAdapter adapter;
    private final ModelAccurateShare share;

    ShareSmsClickListener(AccurateShareAdapter outer, ModelAccurateShare mpc) {
        adapter = outer;
        share = mpc;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(share.getSHARETYPE())) {
            adapter.shareChannel = "6";
            adapter.productId = share.getPRODUCTID();
            adapter.productType = share.getPRODUCTTYPE();
            adapter.shareUrl = share.getSHAREURL();
            adapter.shareDesc = share.getSHAREDESC();
            // The encoded input is the staff phone, product id and channel joined with commas; the
            // first element of the returned array is used.
            adapter.shareToken = ShareCodeUtil.encode(MyApplication.getLoginResult().getStaffPhone() + "," + adapter.productId + "," + adapter.shareChannel)[0];
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + ((EditText) adapter.phoneInput).getText().toString()));
            // The body is shareDesc, shareUrl and shareToken concatenated with no separators.
            intent.putExtra("sms_body", adapter.shareDesc + adapter.shareUrl + adapter.shareToken);
            adapter.context.startActivity(intent);
            new RecommendInfoTask(adapter).execute();
        } else {
            adapter.shareChannel = "6";
            try {
                DesCipher cipher = new DesCipher("DES_KEY_PLACEHOLDER");
                // If encryption throws, the error is printed and referralCode keeps its previous
                // value, which is null if none was ever set.
                adapter.referralCode = cipher.encryptToHex(MyApplication.getLoginResult().getStaffPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.shareFlag = share.getSHAREFLAG();
            // Example: for share URL U and code C the token is U?src=C.
            adapter.shareToken = share.getSHAREURL() + "?src=" + adapter.referralCode;
            adapter.productName = share.getPRODUCTNAME();
            adapter.shareDesc = share.getACTDESC();
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + ((EditText) adapter.phoneInput).getText().toString()));
            intent.putExtra("sms_body", adapter.productName + adapter.shareDesc + adapter.shareToken);
            adapter.context.startActivity(intent);
            // Started after the SMS screen is launched; it reads shareFlag, shareChannel and
            // shareDesc as set just above.
            new ShareInfoTask2(adapter).execute();
        }
    }
}
