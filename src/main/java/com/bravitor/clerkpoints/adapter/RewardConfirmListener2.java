/*
 * Runs when the sale button of the reward-type dialog is pressed and starts the activity for the
 * sale channel. If rewardChosen is false, it uses the SMS-style targets, passing the current
 * rewardIndex as num for type "6", and then sets rewardChosen to true. Otherwise rewardIndex 0
 * takes the SMS path, any other index takes the online path, and rewardChosen is reset to false
 * afterwards. The staff check covers only type "6" in the SMS-style paths but every type in the
 * online path.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityAppRecommend;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityProductOnLineRecommend;
import com.bravitor.clerkpoints.activity.ActivityProductRecommend;
import com.bravitor.clerkpoints.model.ModelAccurateShare;

class RewardConfirmListener2 implements DialogInterface.OnClickListener {
    final RewardClickListener2 outer;
    private final ModelAccurateShare share;

    RewardConfirmListener2(RewardClickListener2 outer, ModelAccurateShare mpc) {
        this.outer = outer;
        share = mpc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Example: confirming twice without tapping an item takes this branch the first time and
        // the rewardIndex branch the second time, because this branch leaves rewardChosen true.
        if (!outer.adapter.rewardChosen) {
            Intent intent = new Intent();

            if (share.getPRODUCTTYPE().equals("6")) {
                if (MyApplication.isStaff()) {
                    intent.setClass(outer.adapter.context, ActivityAppRecommend.class);
                    intent.putExtra("productId", outer.adapter.productId);
                    intent.putExtra("productType", outer.adapter.productType);
                    intent.putExtra("phone", ((EditText) outer.adapter.phoneInput).getText().toString());
                    // num is the index as a string; for example, rewardIndex 1 becomes "1".
                    intent.putExtra("num", outer.adapter.rewardIndex + "");
                } else {
                    intent.setClass(outer.adapter.context, ActivityLogin.class);
                }
            } else {
                // Products other than type "6" go to ActivityProductRecommend without a staff
                // check, carrying the product's SMSCODE.
                intent.setClass(outer.adapter.context, ActivityProductRecommend.class);
                intent.putExtra("productId", outer.adapter.productId);
                intent.putExtra("smsCode", share.getSMSCODE());
                intent.putExtra("phone", ((EditText) outer.adapter.phoneInput).getText().toString());
            }

            outer.adapter.context.startActivity(intent);
            outer.adapter.rewardChosen = true;
        } else {
            // Index 0 is the first dialog item, SMS sale; any other index falls through to online
            // sale.
            if (outer.adapter.rewardIndex == 0) {
                // 短信销售
                Intent intent = new Intent();

                if (share.getPRODUCTTYPE().equals("6")) {
                    if (MyApplication.isStaff()) {
                        intent.setClass(outer.adapter.context, ActivityAppRecommend.class);
                        intent.putExtra("productId", outer.adapter.productId);
                        intent.putExtra("productType", outer.adapter.productType);
                        intent.putExtra("phone", ((EditText) outer.adapter.phoneInput).getText().toString());
                        intent.putExtra("num", outer.adapter.rewardIndex + "");
                    } else {
                        intent.setClass(outer.adapter.context, ActivityLogin.class);
                    }
                } else {
                    intent.setClass(outer.adapter.context, ActivityProductRecommend.class);
                    intent.putExtra("productId", outer.adapter.productId);
                    intent.putExtra("smsCode", share.getSMSCODE());
                    intent.putExtra("phone", ((EditText) outer.adapter.phoneInput).getText().toString());
                }

                outer.adapter.context.startActivity(intent);
                // Reset so the next dialog starts with no recorded choice.
                outer.adapter.rewardChosen = false;
            } else {
                // 在线销售
                Intent intent = new Intent();

                if (MyApplication.isStaff()) {
                    if (share.getPRODUCTTYPE().equals("6")) {
                        intent.setClass(outer.adapter.context, ActivityAppRecommend.class);
                        intent.putExtra("productId", outer.adapter.productId);
                        intent.putExtra("productType", outer.adapter.productType);
                        intent.putExtra("num", outer.adapter.rewardIndex + "");
                        intent.putExtra("phone", ((EditText) outer.adapter.phoneInput).getText().toString());
                    } else {
                        // Products other than type "6" use the online recommend screen, which
                        // receives only the product id and phone.
                        intent.setClass(outer.adapter.context, ActivityProductOnLineRecommend.class);
                        intent.putExtra("productId", outer.adapter.productId);
                        intent.putExtra("phone", ((EditText) outer.adapter.phoneInput).getText().toString());
                    }
                } else {
                    intent.setClass(outer.adapter.context, ActivityLogin.class);
                }

                outer.adapter.context.startActivity(intent);
                outer.adapter.rewardChosen = false;
            }
        }
    }
}
