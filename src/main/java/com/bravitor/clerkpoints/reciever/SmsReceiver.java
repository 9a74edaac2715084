/*
 * Receives incoming SMS broadcasts, decodes each PDU into a message, logs it, and hands the body
 * of messages from one fixed sender number to the registered SmsListener.
 */
package com.bravitor.clerkpoints.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SmsReceiver extends BroadcastReceiver {
	private String logTag = SmsReceiver.class.getSimpleName();
	/**
	 * Must be set through setListener before a matching message arrives, because onReceive calls
	 * it directly.
	 */
	SmsListener listener = null;

	public void setListener(SmsListener l) {
		listener = l;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v(logTag, ">>>>>>>onReceive start");
		// Ignores any broadcast whose action is not the SMS-received action.
		if (!"android.provider.Telephony.SMS_RECEIVED".equals(intent
				.getAction())) {
			return;
		}
		Bundle bundle = intent.getExtras();
		// A long SMS can arrive as several PDUs; each one is decoded and checked separately, so
		// the listener may get one call per part.
		Object[] pdus = (Object[]) bundle.get("pdus");
		for (Object pdu : pdus) {
			SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
			String sender = smsMessage.getOriginatingAddress();
			String smsBody = smsMessage.getMessageBody();
			Date date = new Date(smsMessage.getTimestampMillis());
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String sendTime = sdf.format(date);
			Log.i(logTag, "sender:" + sender + "  content:" + smsBody + "  sendTime:" + sendTime);
			// Drops the first three characters whenever the address contains +86, e.g.
			// "+8613800000000" becomes "13800000000", so the comparison below sees the bare
			// number.
			if (sender.contains("+86")) {
				sender = sender.substring(3);
			}

			if (sender.equals("10658302")) {
				listener.onSmsReceived(smsBody);
			}
		}

	}

}
