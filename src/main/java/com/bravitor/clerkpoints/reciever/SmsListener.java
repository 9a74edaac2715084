/*
 * Callback that receives the body text of each SMS that SmsReceiver accepts.
 */
package com.bravitor.clerkpoints.reciever;

public interface SmsListener {
	public void onSmsReceived(String smsBody);
}
