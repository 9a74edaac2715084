/*
 * Handles taps on unselected bottom-menu buttons by matching the button label and starting the
 * matching activity. Home, "活动" and products open with FLAG_ACTIVITY_CLEAR_TOP. "我" opens the
 * personal centre with FLAG_ACTIVITY_REORDER_TO_FRONT for staff, and the login screen otherwise. A
 * label that matches none of these does nothing.
 */
package com.bravitor.clerkpoints.widget;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityIndex;
import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityMyCenter;
import com.bravitor.clerkpoints.activity.ActivityNewProducts;
import com.bravitor.clerkpoints.activity.ActivitySalesParty;

class BottomMenuClickListener implements View.OnClickListener{
    final BottomMenu menu;
	private final String label;
    private final ImageView activeImage;
    BottomMenuClickListener(BottomMenu menu, String label, ImageView activeImage) {
        this.menu = menu;
        this.label = label;
        this.activeImage = activeImage;
    }
    @Override
	public void onClick(View v) {
		if(label.equals("首页")){
			Intent intent = new Intent(v.getContext(),ActivityIndex.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			v.getContext().startActivity(intent);
		}else if(label.equals("活动")){
            // Compares against the flag the menu read when it was built. When the newest flag
            // differs and is not "0", it is saved under "newActiveFlag", so menus built afterwards
            // hide the dot.
            if("0".equals(MyApplication.newActiveFlag) || menu.activeFlag.equals(MyApplication.newActiveFlag)){
                activeImage.setVisibility(View.GONE);
            }else {
                activeImage.setVisibility(View.VISIBLE);
                menu.prefs.edit().putString("newActiveFlag",MyApplication.newActiveFlag).commit();
            }
			Intent intent = new Intent(v.getContext(),ActivitySalesParty.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			v.getContext().startActivity(intent);
		}else if(label.equals("产品")){
			Intent intent = new Intent(v.getContext(),ActivityNewProducts.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			v.getContext().startActivity(intent);
		}else if(label.equals("我")){
			// Staff status alone decides between the personal centre and the login screen.
			if(MyApplication.isStaff()){
				Intent intent = new Intent(v.getContext(),ActivityMyCenter.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				v.getContext().startActivity(intent);
			}else{
				Intent intent = new Intent(v.getContext(),ActivityLogin.class);
				v.getContext().startActivity(intent);
			}

		}
	}
}
