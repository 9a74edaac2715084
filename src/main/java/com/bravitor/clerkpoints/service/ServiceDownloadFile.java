/*
 * Downloads files named by start intents into the app directory, one at a time on a background
 * HandlerThread, while a foreground notification shows progress. Each start goes through
 * onStartCommand, onStart and prepareDownload, which checks the TargetFile and appends it to
 * mTargetFileList under the list's lock, then sends a message carrying the startId. handleMessage
 * drains that list: it writes each download to a temp file and renames the file to its final name
 * on success. A start with ACTION_DELETE sets mCancel_URL, which the copy loop checks between
 * reads. Toasts go through mHandler on the main looper, and the service stops through
 * stopSelfResult with the message's startId.
 */
package com.bravitor.clerkpoints.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ApiBase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ServiceDownloadFile extends Service {
	public static final String INTENT_KEY_TARGET_FILE = "TargetFile";
	public static final String INTENT_KEY_CANCEL_URL = "CancelURL";

	/**
	 * Runs on the worker looper and reaches all shared state through the service it holds.
	 */
	static class ServiceHandler extends Handler {
		final ServiceDownloadFile service;

		public ServiceHandler(ServiceDownloadFile service, Looper looper) {
			super(looper);
			this.service = service;
		}

		/**
		 * Compares canonical paths, so ".." segments and links are resolved first; the added
		 * trailing separator keeps "/app/dl2/x" from matching the directory "/app/dl".
		 */
		private static boolean isInsideDirectory(File dir, File f) throws IOException {
			if (dir == null || f == null) {
				return false;
			}
			String base = dir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return f.getCanonicalPath().startsWith(base);
		}

		@Override
		public void handleMessage(Message msg) {
			// Puts up the "preparing" notification before any network work, so the service is
			// already in the foreground while it connects.
			service.startForeground(service.mNotiID, service.getNotificationPerpare());
			File file;
			InputStream is = null;
			FileOutputStream fos = null;
			BufferedInputStream bis = null;
			BufferedOutputStream bos = null;
			if (service.isExternalStorageMounted()) {// 判断sd卡是否存在
				// Peeks at the head under the lock and removes it only after processing, so files
				// queued meanwhile are picked up by this same pass; an empty list ends the loop.
				while (true) {
					final TargetFile targetFile;
					synchronized (service.mTargetFileList) {
						try {
							targetFile = service.mTargetFileList.get(0);
						} catch (IndexOutOfBoundsException e) {
							break;
						}
					}
					// Cleared on each pass so the catch and finally blocks act only on this item's
					// file and streams.
					file = null;
					is = null;
					fos = null;
					bis = null;
					bos = null;
					try {
						URL u = new URL(targetFile.getDownloadPath());
						HttpURLConnection conn = (HttpURLConnection) u.openConnection();
						conn.setConnectTimeout(10000);
						conn.setReadTimeout(15000);
						conn.connect();
						// An empty name is replaced by one guessed from the URL and the
						// Content-Disposition header; the setter turns null into "".
						if (targetFile.getFileName() == null || targetFile.getFileName().length() <= 0) {
							targetFile.setFileName(URLUtil.guessFileName(targetFile.getDownloadPath(),
									conn.getHeaderField("Content-Disposition"), null));
						}
						try {
							File appDir = service.mBusinessBase.getAppDirectory();
							// The final destination must resolve inside the app directory before a
							// temp file is created there, with the file name as its prefix.
							if (isInsideDirectory(appDir, service.mBusinessBase
									.getAppFile(targetFile.getFileName()))) {
								file = File.createTempFile(targetFile.getFileName(), null,
										appDir);// 创建本地文件
								// A temp file whose canonical path ends up outside the app
								// directory is deleted and treated as not created.
								if (!isInsideDirectory(appDir, file)) {
									file.delete();
									file = null;
								}
							}
						} catch (IOException e) {
							// 如果SD卡不存在或无法使用，则无法把文件保存到SD卡
						}
						// A null file here means the name failed the directory check or creation
						// threw an IOException; the item is reported and dropped.
						if (file == null) {
							service.mHandler.post(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(MyApplication.getAppContext(),
											targetFile.getFileName() + "  文件未能创建", Toast.LENGTH_SHORT)
											.show();
								}
							});
						} else {
							is = conn.getInputStream();// 获得目标文件流
							fos = new FileOutputStream(file);
							// 500 KB stream buffers, read in 100 KB chunks.
							bis = new BufferedInputStream(is, 500 * 1024);
							bos = new BufferedOutputStream(fos, 500 * 1024);
							byte[] buf = new byte[100 * 1024];
							int len;
							int bytesSinceUpdate = 0;
							int bytesDownloaded = 0;
							// HttpURLConnection returns -1 when the length is unknown; then -1/20
							// is 0 in integer division, so the notification updates after every
							// chunk.
							int contentLength = conn.getContentLength();
							service.startForeground(service.mNotiID, service
									.getNotificationStartDownloading(
											targetFile, contentLength, 0));
							// Stops at end of stream or as soon as a cancel names this item's URL;
							// the cancel check runs only between chunks.
							while ((len = bis.read(buf)) != -1
									&& !targetFile.getDownloadPath().equals(
											service.mCancel_URL)) {
								bos.write(buf, 0, len);
								
								bytesSinceUpdate += len;
								bytesDownloaded += len;
								
								// Updates about every 5 percent, e.g. a length of 2,000,000 gives
								// a threshold of 100,000 bytes, which is roughly 20 updates.
								if(bytesSinceUpdate > (contentLength / 20)){
									service.startForeground(service.mNotiID, service
											.getNotificationStartDownloading(
													targetFile, contentLength, bytesDownloaded));
									bytesSinceUpdate = 0;
								}
							}
							bos.flush();
							// On cancel, the partial temp file is deleted and mCancel_URL is
							// cleared, so a later download of the same URL is not cancelled as
							// well.
							if (targetFile.getDownloadPath().equals(
									service.mCancel_URL)) {
								file.delete();
								service.mCancel_URL = "";
								service.mHandler.post(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(MyApplication.getAppContext(),
												targetFile.getFileName()
														+ "  下载取消",
												Toast.LENGTH_SHORT).show();
									}
								});
							} else {
								// The temp file replaces the final name only after a complete
								// copy; then an open-file intent is started if ApiBase offers one.
								file.renameTo(service.mBusinessBase
										.getAppFile(targetFile.getFileName()));
								service.mHandler.post(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(MyApplication.getAppContext(),
												targetFile.getFileName()
														+ "  下载完成",
												Toast.LENGTH_SHORT).show();
									}
								});

								Intent openi = service.mBusinessBase
										.createOpenFileIntent(service.mBusinessBase
												.getAppFile(targetFile
														.getFileName()));
								if (openi != null) {
									service.startActivity(openi);
								}
							}
						}
					} catch (MalformedURLException e) {
						Log.e(ServiceDownloadFile.class.getSimpleName(),
								"MalformedURLException", e);
						// A failed download deletes its partial temp file and shows the
						// network-failure toast.
						if (file != null) {
							file.delete();
						}
						service.mHandler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(MyApplication.getAppContext(),
										targetFile.getFileName()
												+ "  下载失败，请检查网络",
										Toast.LENGTH_SHORT).show();
							}
						});
					} catch (IOException e) {
						Log.e(ServiceDownloadFile.class.getSimpleName(),
								"IOException", e);
						if (file != null) {
							file.delete();
						}
						service.mHandler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(MyApplication.getAppContext(),
										targetFile.getFileName()
												+ "  下载失败，请检查网络",
										Toast.LENGTH_SHORT).show();
							}
						});
					} finally {
						// Closes the buffered wrappers first so their flush reaches the raw
						// streams; a close error is ignored.
						try {
							if (bos != null)
								bos.close();
							if (bis != null)
								bis.close();
							if (fos != null)
								fos.close();
							if (is != null)
								is.close();
						} catch (IOException e1) {

						}
					}

					// Removed under the same lock used by prepareDownload, by identity of this
					// item.
					synchronized (service.mTargetFileList) {
						service.mTargetFileList.remove(targetFile);
					}
				}
			} else {
				service.mHandler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MyApplication.getAppContext(), "SD卡不存在，或者没有挂载",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
			service.stopForeground(true);
			// Every start sends its own message, and stopSelfResult stops the service only when
			// msg.arg1 is the latest startId, so an earlier message cannot end the service while
			// newer starts are still pending.
			service.stopSelfResult(msg.arg1);
		}
	}

	/**
	 * Serializable so it can travel as an intent extra; the setters replace null with "", so the
	 * getters never return null.
	 */
	public static class TargetFile implements Serializable {
		private static final long serialVersionUID = -3472932406473314003L;

		private String mFileName;
		private String mDownloadPath;

		public TargetFile(String downloadPath) {
			this(null, downloadPath);
		}

		public TargetFile(String fn, String dp) {
			setFileName(fn);
			setDownloadPath(dp);
		}

		public String getDownloadPath() {
			return mDownloadPath;
		}

		public String getFileName() {
			return mFileName;
		}

		public void setDownloadPath(String mDownloadPath) {
			if (mDownloadPath != null) {
				this.mDownloadPath = mDownloadPath;
			} else {
				this.mDownloadPath = "";
			}
		}

		public void setFileName(String mFileName) {
			if (mFileName != null) {
				this.mFileName = mFileName;
			} else {
				this.mFileName = "";
			}
		}
	}

	private static final String NOTI_CHANNEL_ID = "download";
	private Notification.Builder mNotiBuilder;
	private NotificationManager mNotificationManager;
	/**
	 * Written in onCreate on the main thread and used from both the main and the worker threads.
	 */
	private volatile Looper mServiceLooper;
	private volatile ServiceHandler mServiceHandler;
	ApiBase mBusinessBase;
	/**
	 * Taken from the service's hashCode; one notification ID is reused for every update during the
	 * service's life.
	 */
	int mNotiID;
	/**
	 * Pending downloads; every read and write synchronizes on the list itself.
	 */
	List<TargetFile> mTargetFileList;
	/**
	 * Main-thread handler, because the toasts are shown from code posted here rather than on the
	 * worker thread.
	 */
	Handler mHandler;
	/**
	 * URL to cancel; an ACTION_DELETE start sets it, and the copy loop compares each item's URL
	 * against it.
	 */
	String mCancel_URL;

	/**
	 * True only for a non-null TargetFile whose path is a network URL; a bad URL shows a toast,
	 * and a null TargetFile is rejected silently.
	 */
	private boolean checkTargetFile(TargetFile tf) {
		// 检查所需的参数
		boolean rt = false;

		if (tf != null) {
			if (URLUtil.isNetworkUrl(tf.getDownloadPath())) {
				rt = true;
			} else {
				Toast.makeText(this, "下载地址不合法", Toast.LENGTH_SHORT).show();
			}
		}

		return rt;
	}

	/**
	 * Reuses the shared builder and clears the text left by an earlier download before building.
	 */
	final Notification getNotificationPerpare() {
		mNotiBuilder.setContentTitle("准备下载");
		mNotiBuilder.setContentText("");
		mNotiBuilder.setContentInfo("");
		return mNotiBuilder.build();
	}

	/**
	 * Shows progress as "current/total", e.g. "300000/2000000", with a total of -1 when the length
	 * is unknown.
	 */
	final Notification getNotificationStartDownloading(TargetFile tf,
			int total, int current) {
		mNotiBuilder.setContentTitle(tf.getFileName());
		mNotiBuilder.setContentText("开始下载");
		mNotiBuilder.setContentInfo(String.valueOf(current) + "/"
				+ String.valueOf(total));
		return mNotiBuilder.build();
	}

	private void initNotificaiton() {
		mNotiBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_noti_large_download));
		mNotiBuilder.setSmallIcon(R.drawable.ic_noti_small);

		Intent notiIntent = new Intent();
		// Tapping the notification targets an empty service intent; FLAG_IMMUTABLE is required for
		// PendingIntents on newer Android versions.
		mNotiBuilder.setContentIntent(PendingIntent.getService(this, 0,
				notiIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	final boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// A dedicated looper thread keeps the downloads off the main thread and runs the messages
		// strictly one after another.
		HandlerThread thread = new HandlerThread("ServiceDownloadFile");
		thread.start();

		mServiceLooper = thread.getLooper();
		mServiceHandler = new ServiceHandler(this, mServiceLooper);

		mBusinessBase = new ApiBase();
		mNotificationManager = (NotificationManager) MyApplication.getAppContext()
				.getSystemService(NOTIFICATION_SERVICE);
		// Since Android 8 a notification shows only on a channel.
		mNotificationManager.createNotificationChannel(new NotificationChannel(NOTI_CHANNEL_ID,
				"下载", NotificationManager.IMPORTANCE_LOW));
		mNotiBuilder = new Notification.Builder(this, NOTI_CHANNEL_ID);

		mHandler = new Handler(Looper.getMainLooper());

		mTargetFileList = new ArrayList<TargetFile>();

		mNotiID = hashCode();

		initNotificaiton();
	}

	@Override
	public void onDestroy() {
		// Quitting drops messages that have not been handled yet; a handleMessage that is already
		// running is not interrupted.
		mServiceLooper.quit();
	}

	private void prepareDownload(Intent intent, int startId) {
		// 加入缓存队列
		if (Intent.ACTION_DELETE.equals(intent.getAction())) {
			mCancel_URL = intent.getStringExtra(INTENT_KEY_CANCEL_URL);
		}

		TargetFile tf = (TargetFile) intent
				.getSerializableExtra(INTENT_KEY_TARGET_FILE);
		if (checkTargetFile(tf)) {
			synchronized (mTargetFileList) {
				mTargetFileList.add(tf);
			}
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		prepareDownload(intent, startId);

		// A message is sent even when nothing was queued, so every startId reaches stopSelfResult.
		Message msg = mServiceHandler.obtainMessage();
		msg.arg1 = startId;
		mServiceHandler.sendMessage(msg);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onStart(intent, startId);
		// Not restarted after the process is killed; the in-memory queue is lost then.
		return START_NOT_STICKY;
	}
}
