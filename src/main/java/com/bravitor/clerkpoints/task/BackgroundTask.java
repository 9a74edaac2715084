package com.bravitor.clerkpoints.task;

import android.os.AsyncTask;

/**
 * The screens' background work: doInBackground runs on a worker thread, onPreExecute and
 * onPostExecute on the main thread. A task runs once; getStatus tells where it is.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

	/**
	 * volatile so that getStatus on any thread sees the FINISHED written on the main thread.
	 */
	private volatile TaskStatus status = TaskStatus.PENDING;

	private final AsyncTask<Params, Progress, Result> worker = new AsyncTask<Params, Progress, Result>() {
		@Override
		protected void onPreExecute() {
			BackgroundTask.this.onPreExecute();
		}

		@Override
		protected Result doInBackground(Params... params) {
			return BackgroundTask.this.doInBackground(params);
		}

		@Override
		protected void onPostExecute(Result result) {
			// finally: the task still ends up FINISHED if the subclass's onPostExecute throws.
			try {
				BackgroundTask.this.onPostExecute(result);
			} finally {
				status = TaskStatus.FINISHED;
			}
		}
	};

	public final TaskStatus getStatus() {
		return status;
	}

	@SafeVarargs
	public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
		// A second execute throws here instead of queuing the work again.
		if (status != TaskStatus.PENDING) {
			throw new IllegalStateException("A task runs only once");
		}
		status = TaskStatus.RUNNING;
		// The thread pool runs tasks side by side, not one after another as AsyncTask's serial
		// default would.
		worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		return this;
	}

	/** execute with no parameters (an array made here would lose the subclass's type). */
	@SuppressWarnings("unchecked")
	public final void start() {
		// doInBackground then receives a null array, so a task started this way must not index
		// params.
		execute((Params[]) null);
	}

	protected void onPreExecute() {
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPostExecute(Result result) {
	}
}
