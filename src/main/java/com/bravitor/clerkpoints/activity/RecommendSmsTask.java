/*
 * Requests an SMS for the online-sale recommendation of the activity's product, sent to the phone
 * number typed in its phone input. While the request runs, the get-code button is replaced by a
 * progress view. A result flagged "1" shows the server message and starts the button's countdown;
 * any other flag shows the message only. A null result, returned after an IOException, shows the
 * generic failure toast.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class RecommendSmsTask extends BackgroundTask<Void, Void, ResultSMS>
{
	final ActivityProductOnLineRecommend activity;

	RecommendSmsTask(ActivityProductOnLineRecommend ac)
	{
		this.activity = ac;
	}

	@Override
	protected ResultSMS doInBackground(Void[] paramArrayOfParams)
	{
		ResultSMS localResultSMS;
		try
		{
			localResultSMS = this.activity.smsClient.getOnLineSaleSMS(this.activity.phoneInput.getText().toString(), activity.productId);
		} catch (IOException localIOException)
		{
			Log.e("ActivityL", "IOException", localIOException);
			localResultSMS = null;
		}
		return localResultSMS;
	}

	@Override
	protected void onPreExecute()
	{
		this.activity.getSmsCodeButton.setVisibility(View.GONE);
		this.activity.smsCodeProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(ResultSMS paramResultSMS)
	{
		// Every branch brings the button back and hides the progress view; the only thing that
		// sets success apart is that it starts the countdown.
		if (paramResultSMS != null)
		{
			if (paramResultSMS.getFlag().equals("1"))
			{
				activity.showToast(paramResultSMS.getMsg());
				this.activity.getSmsCodeButton.setVisibility(View.VISIBLE);
				this.activity.smsCodeProgress.setVisibility(View.GONE);
				this.activity.getSmsCodeButton.startCountdown();
			} else
			{
				this.activity.showToast(paramResultSMS.getMsg());
				this.activity.getSmsCodeButton.setVisibility(View.VISIBLE);
				this.activity.smsCodeProgress.setVisibility(View.GONE);
			}
		} else
		{
			this.activity.showToastRes(R.string.content_failed);
			this.activity.getSmsCodeButton.setVisibility(View.VISIBLE);
			this.activity.smsCodeProgress.setVisibility(View.GONE);
		}
	}
}
