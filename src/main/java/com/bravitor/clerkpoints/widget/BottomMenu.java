/*
 * Builds a bottom tab bar from a list of tab items. The caller sets the list, then calls refresh,
 * which inflates the frame, adds one equally wide button per tab and resizes the first child. Each
 * button shows its text and icon and colours its text by selection. Only unselected buttons get a
 * BottomMenuClickListener. The "活动" tab also shows a dot unless the app-wide newest flag is "0" or
 * equals the flag saved in default preferences. The listener reads those same prefs and that saved
 * flag from this view.
 */
package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.activity.ActivityNewProductSelected;
import com.bravitor.clerkpoints.task.ScreenManager;

import java.util.List;

public class BottomMenu extends LinearLayout {
    private LayoutInflater inflater;
    private View bottomView;
    private List<TabItem> buttonList;
    private Context context;

    SharedPreferences prefs;
    String activeFlag;

    public BottomMenu(Context context) {
        super(context);
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // The saved flag is read once, at construction, with "-1" as the default when nothing was
        // saved. A flag saved later by a click is seen only by menus built afterwards.
        activeFlag = prefs.getString("newActiveFlag","-1");
    }

    private void inflateLayout(Context context) {
        inflater = LayoutInflater.from(context);
        bottomView = inflater.inflate(R.layout.bottom_menu_layout, null);
        this.addView(bottomView);
    }

    /**
     * Depends on inflateLayout having added the inflated view as child 0, which is why refresh
     * calls this last.
     */
    private void adjustHeight() {
        View vFooter = getChildAt(0);
        ViewGroup.LayoutParams params = vFooter.getLayoutParams();
        params.height = ScreenManager.getInstance().getScreenHeight() - ActivityNewProductSelected.dpToPx(context, 78);
        vFooter.setLayoutParams(params);
    }

    private void createButtons() {
        LinearLayout buttonGroup = (LinearLayout) findViewById(R.id.bottom_menu_button_group_id);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        // With no list set, or an empty one, no buttons are added. The check also keeps the width
        // division below from dividing by zero.
        if (buttonList == null || buttonList.size() <= 0) {
            return;
        }
        // Each button gets an equal share of the screen width; for example, 1080 px over 4 tabs
        // gives 270 px each. Integer division drops any remainder of an uneven split.
        params.width = ScreenManager.getInstance().getScreenWidth() / buttonList.size();

        for (int i = 0; i < buttonList.size(); i++) {
            TabItem tab = buttonList.get(i);
            View buttonFrame = inflater.inflate(R.layout.bottom_menu_button_frame, null);
            TextView btnView = (TextView) buttonFrame.findViewById(R.id.bottom_menu_template_text_id);
            btnView.setText(tab.getText());

            ImageView imgView = (ImageView) buttonFrame.findViewById(R.id.bottom_menu_template_img_id);
            ImageView activeView = (ImageView) buttonFrame.findViewById(R.id.bottom_menu_template_img_active);

            imgView.setImageResource(tab.getImageResource());
            //如果当前按钮为活动按钮,需要判断是否显示小圆点,默认不显示,如果最新活动标识不为"0"且与已保存的标识不同,则显示小圆点
            if("活动".equals(tab.getText())){
                if("0".equals(MyApplication.newActiveFlag) || activeFlag.equals(MyApplication.newActiveFlag)){
                    activeView.setVisibility(View.GONE);
                }else {
                    activeView.setVisibility(View.VISIBLE);
                }
            }else{
                activeView.setVisibility(View.GONE);
            }
            final String label = tab.getText();
            if (tab.isSelected()) {
                btnView.setTextColor(context.getResources().getColor(R.color.bottom_selected_text_color));
            } else {
                btnView.setTextColor(context.getResources().getColor(R.color.bottom_text_color));
            }
            buttonGroup.addView(buttonFrame);
            // The selected tab gets no listener, so tapping the current page does nothing.
            if (!tab.isSelected()) {
                buttonFrame.setOnClickListener(new BottomMenuClickListener(this,label,activeView));
            }

            LinearLayout button = (LinearLayout) buttonFrame.findViewById(R.id.bottom_menu_template_button_id);
            button.setBackgroundResource(tab.getBackgroundResource());
            button.setLayoutParams(params);
        }
    }

    public void refresh() {
        inflateLayout(this.getContext());
        createButtons();
        adjustHeight();
    }

    /**
     * Must be called before refresh, which reads the list once when it builds the buttons.
     */
    public void setButtonList(List<TabItem> buttonList) {
        this.buttonList = buttonList;
    }

}
