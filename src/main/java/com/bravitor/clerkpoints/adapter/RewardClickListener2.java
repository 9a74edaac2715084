/*
 * Handles a tap on a row's sale action: it records the product id and type on the adapter, then
 * picks a flow from the product's ISSMS and ISWWW flags. When both flags are "1" it opens a dialog
 * to choose SMS or online sale and leaves the launch to RewardConfirmListener2. When only one is
 * "1" it starts the matching recommend activity at once, or the login activity when the user is
 * not staff. Any other flag pair does nothing.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityAppRecommend;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityProductOnLineRecommend;
import com.bravitor.clerkpoints.activity.ActivityProductRecommend;
import com.bravitor.clerkpoints.model.ModelAccurateShare;

class RewardClickListener2 implements View.OnClickListener {
    /**
     * Shared with the dialog listeners, which read and write the adapter's fields through this
     * reference.
     */
    final AccurateShareAdapter adapter;
    private final ModelAccurateShare share;

    RewardClickListener2(AccurateShareAdapter outer, ModelAccurateShare mpc) {
        adapter = outer;
        share = mpc;
    }

    @Override
    public void onClick(View v) {
        adapter.productId = share.getPRODUCTID();
        adapter.productType = share.getPRODUCTTYPE();
        // Example: ISSMS "1" with ISWWW "0" skips the dialog and goes to the SMS branch below.
        if ("1".equals(share.getISSMS()) && "1".equals(share.getISWWW())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setTitle("请选择奖励类型");
            String[] items = new String[]{"短信销售", "在线销售"};
            // Item 0 is preselected, but RewardChoiceListener only runs on a tap. If the user
            // confirms without tapping, rewardChosen keeps whatever value it already had.
            builder.setSingleChoiceItems(items, 0, new RewardChoiceListener(this));
            // The button built with setNegativeButton launches the sale; the one built with
            // setPositiveButton cancels.
            builder.setNegativeButton("确定", new RewardConfirmListener2(this,share));
            builder.setPositiveButton("取消", new RewardCancelListener2(this));
            builder.show();
        } else if ("0".equals(share.getISSMS()) && "1".equals(share.getISWWW())) {
            // 在线销售
            Intent intent = new Intent();

            if (MyApplication.isStaff()) {
                // getPRODUCTTYPE must be non-null because equals is called on it. Type "6" goes to
                // ActivityAppRecommend with num "1"; other types go to the online recommend screen
                // with only the id and phone.
                if (share.getPRODUCTTYPE().equals("6")) {
                    intent.setClass(adapter.context, ActivityAppRecommend.class);
                    intent.putExtra("productId", adapter.productId);
                    intent.putExtra("productType", adapter.productType);
                    intent.putExtra("num", "1");
                    // The phone number is read from the adapter's input field at click time, so it
                    // reflects what the user typed last.
                    intent.putExtra("phone", ((EditText) adapter.phoneInput).getText().toString());
                } else {
                    intent.setClass(adapter.context, ActivityProductOnLineRecommend.class);
                    intent.putExtra("productId", adapter.productId);
                    intent.putExtra("phone", ((EditText) adapter.phoneInput).getText().toString());
                }
            } else {
                intent.setClass(adapter.context, ActivityLogin.class);
            }

            adapter.context.startActivity(intent);
        } else if ("1".equals(share.getISSMS()) && "0".equals(share.getISWWW())) {
            // 短信销售
            Intent intent = new Intent();
            if (MyApplication.isStaff()) {
                // In the SMS branch, type "6" passes num "0", the same index the dialog uses for
                // SMS sale. Other types pass the product's SMSCODE to ActivityProductRecommend.
                if (share.getPRODUCTTYPE().equals("6")) {
                    intent.setClass(adapter.context, ActivityAppRecommend.class);
                    intent.putExtra("productId", adapter.productId);
                    intent.putExtra("productType", adapter.productType);
                    intent.putExtra("num", "0");
                    intent.putExtra("phone", ((EditText) adapter.phoneInput).getText().toString());
                } else {
                    intent.setClass(adapter.context, ActivityProductRecommend.class);
                    intent.putExtra("productId", adapter.productId);
                    intent.putExtra("smsCode", share.getSMSCODE());
                    intent.putExtra("num", "0");
                    intent.putExtra("phone", ((EditText) adapter.phoneInput).getText().toString());
                }
            } else {
                intent.setClass(adapter.context, ActivityLogin.class);
            }

            adapter.context.startActivity(intent);

        }

    }
}
