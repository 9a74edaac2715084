/*
 * Fetches a shop link in the background. When the reply's flag is "1", it turns the returned
 * private URL into a QR image drawn on a white canvas and shows that image in the activity's image
 * view. It also saves an encoded copy through saveTempJpeg. The task writes shareUrl and
 * shareImage on the activity, so after a successful run those fields hold the latest link and
 * image.
 */
package com.bravitor.clerkpoints.activity;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.bravitor.clerkpoints.networkImpl.ResultMyShopLink;
import com.bravitor.clerkpoints.task.BackgroundTask;
import com.bravitor.clerkpoints.util.WSError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

class MycenterQrCodeTask extends
		BackgroundTask<Void, WSError, ResultMyShopLink> {

	private final ActivityMycenterZxing zxingActivity;

	MycenterQrCodeTask(ActivityMycenterZxing zxingActivity) {
		this.zxingActivity = zxingActivity;
	}

	@Override
	protected ResultMyShopLink doInBackground(Void... params) {
		// Null is returned when the request throws IOException; onPostExecute treats null the same
		// as a non-"1" flag and changes nothing.
		ResultMyShopLink result = null;
		try {
			result = zxingActivity.dataHelper.getMyShopLink();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(ResultMyShopLink result) {
		if (result != null && "1".equals(result.getFlag())) {
			zxingActivity.shareUrl = result.getPrivateUrl();
			try {
				zxingActivity.shareImage = zxingActivity
						.drawOnWhiteCanvas(zxingActivity.createQrBitmap(zxingActivity.shareUrl));
			} catch (WriterException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// If QR creation threw above, shareImage keeps whatever value it held before, and that
			// earlier image is what gets shown and saved here.
			zxingActivity.qrImageView.setImageBitmap(zxingActivity.shareImage);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The bytes handed to saveTempJpeg are PNG-encoded; PNG is lossless, so the quality
			// value 100 has no effect on the output.
			zxingActivity.shareImage.compress(Bitmap.CompressFormat.PNG, 100,
					baos);
			try {
				zxingActivity.saveTempJpeg(baos.toByteArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}
}
