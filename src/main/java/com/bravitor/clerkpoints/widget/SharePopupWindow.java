/*
 * Builds a bottom share sheet. The constructor inflates the popup layout and fills its grid with
 * the seven share targets from buildShareItems. It then hands the caller's listener to the grid
 * and adds dismissal through the cancel button or a touch above the panel. The window spans the
 * full width, wraps its height, takes focus and has a transparent background.
 */
package com.bravitor.clerkpoints.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.adapter.NavigationAdapter;
import com.bravitor.clerkpoints.networkImpl.Navigationshare;

import java.util.ArrayList;
import java.util.List;

/**
     * 提供了一个分享页面各个分享选项的实现，该分享页面可提供给activity直接使用。
     */
@SuppressLint("ViewConstructor")
public class SharePopupWindow extends PopupWindow {

    View contentView;
    private GridView gridView;
    private List<Navigationshare> list;
    private Button cancel;

    public SharePopupWindow(Activity context, AdapterView.OnItemClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.poplayout, null);

        gridView = (GridView) contentView.findViewById(R.id.girdview);
        // The caller's item listener receives the grid position, which follows the order of the
        // arrays in buildShareItems.
        NavigationAdapter adapter = new NavigationAdapter(buildShareItems(),
                context);
        // A transparent selector hides the grid's default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener(itemsOnClick);
        gridView.setAdapter(adapter);

         cancel = (Button)contentView.findViewById(R.id.btn_cancel);
         cancel.setOnClickListener(new CancelClickListener(this));

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new OutsideTouchListener(this));
    }


    /**
     * Rebuilds and replaces the list on every call. Text and image are paired by index, so both
     * arrays must keep the same length and order, and that order fixes each item's grid position.
     */
    public List<Navigationshare> buildShareItems() {
        list = new ArrayList<Navigationshare>();
        String[] text = new String[] {"微信好友","微信朋友圈","微信收藏","QQ好友","邮件","短信","QQ空间"};
        int[] img = new int[] {R.drawable.fx_wx,R.drawable.fx_wxp,R.drawable.fx_wxf,R.drawable.fx_qq,R.drawable.fx_yj,R.drawable.fx_xiaoxi,R.drawable.logo_qzone};

        for (int i = 0; i < text.length; i++) {

            Navigationshare item = new Navigationshare();
            item.img = img[i];
            item.info = text[i];
            list.add(item);
        }

        return list;
    }
}
