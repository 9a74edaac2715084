/*
 * Holds one process-wide static switch, which starts enabled.
 */
package com.bravitor.clerkpoints.widget;

public class AppFlags {
	public static boolean enabled = true;
}
