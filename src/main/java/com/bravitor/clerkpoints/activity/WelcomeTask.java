package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.task.BackgroundTask;

/**
 * Keeps the splash screen up for a moment off the main thread, then sends the welcome screen on
 * to the guide.
 */
class WelcomeTask extends BackgroundTask<Void, Void, Void> {

	/** How long the splash stays, in milliseconds. */
	static final long SPLASH_MILLIS = 2000;

	final ActivityWelcome activity;

	WelcomeTask(ActivityWelcome activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			Thread.sleep(SPLASH_MILLIS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.goToGuide();
	}
}
