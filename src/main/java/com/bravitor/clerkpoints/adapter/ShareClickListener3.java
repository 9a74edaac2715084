/*
 * Handles a tap on a row's share layout by composing an SMS to the adapter's phone and then
 * starting a task that reports the share. Items whose SHARETYPE is "0" get a body of share
 * description, URL and encoded token, and AccurateShareInfoTask runs. All other items get product
 * name, activity description and the share URL with a src parameter built from the encrypted staff
 * phone, and ShareInfoTask3 runs. The adapter fields are written before each task starts because
 * the task reads them.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.DesCipher;
import com.bravitor.clerkpoints.model.ModelAccurateShare;
import com.bravitor.clerkpoints.task.ShareCodeUtil;

class ShareClickListener3 implements View.OnClickListener {
	final AccurateShareAdapter2 outer;
	private final ModelAccurateShare share;

	ShareClickListener3(AccurateShareAdapter2 aThis,ModelAccurateShare as) {
		outer=aThis;
		share=as;
	}

	@Override
	public void onClick(View v) {			
		if("0".equals(share.getSHARETYPE())){
			outer.shareType="6";
			outer.productId=share.getPRODUCTID();
			outer.productType=share.getPRODUCTTYPE();
			outer.shareUrl=share.getSHAREURL();
			outer.shareDesc=share.getSHAREDESC();	
			// encode receives the staff phone, product id and shareType joined by commas, for
			// example "<phone>,P1,6", and only the first element of the returned array becomes the
			// token.
			outer.shareToken=ShareCodeUtil.encode(MyApplication.getLoginResult()
					.getStaffPhone()
					+ "," + outer.productId + ","
					+ outer.shareType)[0];
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri
					.parse("smsto:"+ outer.phone));
			intent.putExtra("sms_body",
					outer.shareDesc + outer.shareUrl
							+ outer.shareToken);	
			outer.context.startActivity(intent);
			new AccurateShareInfoTask(outer).execute();
		}else{			
			outer.shareType="6";
			try {
				// If encryption throws, sourceCode keeps its previous value, which is null on
				// first use, and the src parameter is built from that.
				outer.sourceCode = new DesCipher(
						"weidian").encryptToHex(MyApplication
						.getLoginResult().getStaffPhone());
			} catch (Exception e) {
				e.printStackTrace();
			}
			outer.shareFlag = share.getSHAREFLAG();
			outer.shareToken = share.getSHAREURL()
					+ "?src=" + outer.sourceCode;
			outer.productName = share.getPRODUCTNAME();
			outer.shareDesc = share.getACTDESC();				
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri
					.parse("smsto:" + outer.phone));
			intent.putExtra("sms_body", outer.productName
					+ outer.shareDesc + outer.shareToken);
			outer.context.startActivity(intent);				
			new ShareInfoTask3(outer).execute();
		}					
		
		
	}			
}
