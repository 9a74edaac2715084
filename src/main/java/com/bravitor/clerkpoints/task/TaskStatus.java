package com.bravitor.clerkpoints.task;

/**
 * Where a BackgroundTask is: not started, running, or done (its onPostExecute has run).
 */
public enum TaskStatus {
	/**
	 * Only moves forward: PENDING to RUNNING in execute, then RUNNING to FINISHED after
	 * onPostExecute.
	 */
	PENDING, RUNNING, FINISHED
}
