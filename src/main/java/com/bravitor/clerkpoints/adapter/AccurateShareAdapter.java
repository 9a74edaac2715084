/*
 * Fills each product row of a share list with image, name and reward text, and uses a stored
 * preference to choose whether the row shows the share action or the sale action. The
 * package-private fields below are a scratch area shared with the click listeners and the
 * background task in this package. ShareSmsClickListener and RewardClickListener2 write the
 * clicked product and its share text into them before starting an activity or task. The reward
 * dialog listeners pass the dialog choice to the confirm handler through rewardChosen and
 * rewardIndex. Every row writes the same fields, so they hold the values of the last clicked row
 * only.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelAccurateShare;
import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

public class AccurateShareAdapter extends BaseListAdapter<ModelAccurateShare> {
    /**
     * Its getWeiboShareInfo is called from ShareInfoTask2 with shareFlag, shareChannel and
     * shareDesc.
     */
    ClerkService shareHelper;
    /**
     * The phone number field; the listeners cast it to EditText and read its text at click time,
     * so it must be an EditText.
     */
    View phoneInput;

    String productName;
    String productId;
    String productType;
    String referralCode;
    String shareToken;

    /**
     * Copy of the stored "which" preference. 0 selects the share layouts; any other value,
     * including the default -1, selects the sale layouts.
     */
    private int rewardMode;
    String shareDesc;
    String shareUrl;
    String shareFlag;
    String shareChannel;
    /**
     * Set by RewardChoiceListener when a dialog item is tapped. Cleared by RewardCancelListener2
     * and by some branches of RewardConfirmListener2, which picks its path from this flag.
     */
    boolean rewardChosen = false;
    /**
     * Index of the tapped dialog item: 0 for SMS sale, 1 for online sale. Nothing resets it, so it
     * keeps its last value between dialogs.
     */
    int rewardIndex = 0;

    private SharedPreferences prefs;

    /**
     * 图片显示选项
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.productdef)
            .showImageForEmptyUri(R.drawable.productdef).showImageOnFail(R.drawable.productdef).cacheInMemory(true)
            .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY).build();

    public AccurateShareAdapter(View phoneInput, Activity activity) {
        super(activity);
        this.phoneInput = phoneInput;
        // ShareSDK is initialised with the activity each time an adapter is built.
        ShareSDK.initSDK(activity);
        shareHelper = new ClerkService();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 配置项视图
        ProductShareHolder holder;

        if (convertView == null) {
            holder = new ProductShareHolder();

            // 从XML文件映射成真正的视图实例
            convertView = inflater.inflate(R.layout.activity_mycenter_accurate_share_item, null);

            // 商品图标
            holder.thumb = (ImageViewFitWidth) convertView.findViewById(R.id.Item_AS_RemoteImageView_Ico);

            // 商品名
            holder.nameText = (TextView) convertView.findViewById(R.id.Item_AS_TextView_Name);

            // 分享奖励
            holder.shareRewardText = (TextView) convertView.findViewById(R.id.Item_AS_TextView_ShareReward);

            // 销售奖励
            holder.rewardText = (TextView) convertView.findViewById(R.id.Item_AS_TextView_Reward);

            // 分享
            holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.Item_AS_LinearLayout_Share);


            // 销售
            holder.saleLayout = (LinearLayout) convertView.findViewById(R.id.Item_AS_LinearLayout_Sale);

            // 分享奖励2
            holder.shareRewardLayout = (LinearLayout) convertView.findViewById(R.id.Item_AS_LinearLayout_ShareReward);

            // 销售奖励2
            holder.rewardLayout = (LinearLayout) convertView.findViewById(R.id.Item_AS_LinearLayout_Reward);

            // 设置View的Tag为ViewHolder
            convertView.setTag(holder);
        } else {
            holder = (ProductShareHolder) convertView.getTag();
        }

        // 获取相应的Product
        ModelAccurateShare mpc = items.get(position);

        // Read again for every row, so a changed preference takes effect on the next redraw
        // without rebuilding the adapter.
        rewardMode = prefs.getInt("which", -1);
        // 异步加载图片
        ImageLoader.getInstance().displayImage(mpc.getIMAGEURL(), holder.thumb, imageOptions);

        holder.nameText.setText(mpc.getPRODUCTNAME());
        // Both reward labels show the same SHAREHF value; the branch below makes only one of their
        // layouts visible.
        holder.shareRewardText.setText(mpc.getSHAREHF());
        holder.rewardText.setText(mpc.getSHAREHF());
        if (rewardMode == 0) {
            holder.shareRewardLayout.setVisibility(View.VISIBLE);
            holder.rewardLayout.setVisibility(View.GONE);

            holder.shareLayout.setVisibility(View.VISIBLE);

            holder.saleLayout.setVisibility(View.GONE);
        } else {
            holder.shareRewardLayout.setVisibility(View.GONE);
            holder.rewardLayout.setVisibility(View.VISIBLE);

            holder.shareLayout.setVisibility(View.GONE);

            holder.saleLayout.setVisibility(View.VISIBLE);
        }
        // New listeners are attached on every bind, so a recycled row always acts on the product
        // at its current position.
        holder.shareLayout.setOnClickListener(new ShareSmsClickListener(this,mpc));

        holder.saleLayout.setOnClickListener(new RewardClickListener2(this,mpc));

        return convertView;

    }

}
