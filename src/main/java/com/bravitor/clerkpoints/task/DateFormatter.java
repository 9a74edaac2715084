package com.bravitor.clerkpoints.task;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a picked date as yyyyMMdd, the form the date fields and the server queries use.
 */
public class DateFormatter {

	public static String format(Calendar calendar) {
		// Locale.US keeps the digits Western on any device. A new formatter is made per call
		// because SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
	}
}
