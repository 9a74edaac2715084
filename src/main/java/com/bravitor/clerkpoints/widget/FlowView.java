/*
 * Shows an image for a URL by reading it from an on-disk cache under external storage. It
 * downsamples the image by a pixel budget chosen from tagValue, then resizes itself from the flow
 * tag's index and reports the bitmap size to a handler. When the cached file cannot be decoded, it
 * asks ImageCache to load the URL with a FlowImageCallback. saveBitmap writes JPEGs into the same
 * directory under the same name mapping, so a saved image is found by a later setImageUrl. Set
 * tagValue, flowTag and the background-or-bitmap flag before calling setImageUrl, because that
 * call reads them.
 */
package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravitor.clerkpoints.task.ImageCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.RejectedExecutionException;

public class FlowView extends ImageView {

	private Context context;
	/**
	 * True draws the bitmap as the image content; false, the default, installs it as the
	 * background drawable.
	 */
	private boolean backgroundOrBitmap = false;
	public Bitmap bitmap;
	private String nameTag;
	private Handler viewHandler;
	/**
	 * Picks the pixel budget in setImageUrl: 0 gives 64*1024, 1 gives 150*1024, 2 turns off
	 * downsampling, 3 gives 268800, 4 gives 436800, and any other value gives 150*1024.
	 */
	private int tagValue = 0;
	/**
	 * A non-zero index is treated as the target width when applyBitmap scales the layout height.
	 */
	private IndexHolder flowTag;
	private int columnIndex;
	private ScaleType scaleType;
	private Integer defaultImage;
	private int rowIndex;

	/**
	 * Counts the asynchronous load requests this view has made; it only ever increases.
	 */
	int loadCount = 0;


	public FlowView(Context context) {
		super(context);

		this.context = context;
		init();
	}

	public FlowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		init();
	}

	public FlowView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		init();
	}
	/**
	 * Rounds the raw factor up to a power of two when it is at most 8, otherwise up to a multiple
	 * of 8. For example, 7 steps through 1, 2, 4 to 8, and 13 gives (13+7)/8*8 = 16.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
											int minSideLength, int maxNumOfPixels) {
		int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
		int inSampleSize;

		if (initialSize <= 8) {
			inSampleSize = 1;
			while (inSampleSize < initialSize) {
				inSampleSize = inSampleSize << 1;
			}
		} else {
			inSampleSize = (initialSize + 7) / 8 * 8;
		}

		return inSampleSize;
	}
	/**
	 * Maps a URL to a flat, deterministic file name: it strips a fixed host prefix and turns
	 * slashes into dots, colons into dashes and ? into @. Every occurrence of jpg, bmp or png
	 * becomes dat, not just the extension. For example, "a/b.jpg" becomes "a.b.dat".
	 */
	private static String toCacheFileName(String imageURL) {
		String file = imageURL.replace("http://imgjam.com/", "").replace("/",
				".").replace(":", "-").replace("?", "@").replace("jpg", "dat")
				.replace("bmp", "dat").replace("png", "dat");

		if (file.contains("albums")) {
			file = file.replace("albums", "bgc");
		}
		if (file.contains("covers")) {
			file = file.replace("covers", "dpw");
		}

		if (file.contains("radios")) {
			file = file.replace("radios", "sbf");
		}
		return file;
	}


	private void init() {

	}


	/**
	 * Writes nothing when the bitmap is null or less than 10 MB is free. Otherwise it writes a
	 * quality-100 JPEG, and I/O errors are printed and swallowed.
	 */
	public static void saveBitmap(Bitmap bitmap2, String imageurl) {
		if (bitmap2 != null && 10 <= getAvailableStorageMb()) {
			String filename = toCacheFileName(imageurl);
			String path = getCacheDir(filename);
			File file = new File(path + "/" + filename);
			try {
				file.createNewFile();
				OutputStream fout = new FileOutputStream(file);
				bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fout);
				fout.flush();
				fout.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A non-null return from the cache is applied at once. Otherwise the result is left to the
	 * FlowImageCallback passed with the request.
	 */
	private void loadImageAsync(final String csvCaseImageUrl,
			final FlowView context2) {
		loadCount++;

		Bitmap cacheImage = ImageCache.getInstance().load(csvCaseImageUrl,
				new FlowImageCallback(this, csvCaseImageUrl, context2));

		if (cacheImage != null) {
			Log.i("", "cacheImage" + cacheImage.toString());
			this.bitmap = cacheImage;
			applyBitmap();
		}
	}

	/**
	 * Refreshes the modification time only for names containing "1.500".
	 */
	private void touchFile(String filePath, String fileName) {
		if (fileName.contains("1.500")) {
			File file = new File(filePath, fileName);
			file.setLastModified(System.currentTimeMillis());
		}
	}

	/**
	 * maxNumOfPixels is a pixel budget. For example, 2000x1500 with 65536 gives
	 * ceil(sqrt(3000000/65536)) = 7. With minSideLength -1, upperBound is fixed at 128, so the
	 * budget decides.
	 */
	private static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		// Raw height and width of image
		final double width = options.outWidth;
		final double height = options.outHeight;

		// The smallest factor s with w*h/s² within the budget; -1 means no budget, so it is 1. For
		// 1000x1000 and 65536, ceil(sqrt(15.26)) = 4.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math
				.ceil(Math.sqrt((width * height) / maxNumOfPixels));

		// The largest factor that keeps both sides at or above minSideLength.
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(
				Math.floor(width / minSideLength), Math.floor(height / minSideLength));

		int sampleSize;

		// When the two bounds conflict, the pixel-budget lower bound wins.
		if (upperBound >= lowerBound) {
			if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
				sampleSize = 1;
			} else if (minSideLength == -1) {
				sampleSize = lowerBound;
			} else {
				sampleSize = upperBound;
			}
		} else {
			sampleSize = lowerBound;
		}

		return sampleSize;
	}

	/**
	 * Creates the app folder and its dat0 subfolder under external storage and returns the dat0
	 * path. The mkdir results are ignored, so folders that already exist are fine.
	 */
	private static String getCacheDir(String imageCPath) {

		String AppFolder;

		String ImageFolder;

		File SDFile = android.os.Environment.getExternalStorageDirectory();

		AppFolder = SDFile.toString() + "/" + "Android/data/com.bravitor.travel";

		File home = new File(AppFolder);
		home.mkdirs();

		ImageFolder = AppFolder + "/dat0";

		File homeg = new File(ImageFolder);
		homeg.mkdir();
		return ImageFolder;
	}

	/**
	 * With a non-zero flow index, the height becomes h*index/w. For example, a 400x300 bitmap with
	 * index 200 gives a height of 150. The bitmap is then drawn, and the handler, if any, is
	 * notified.
	 */
	final void applyBitmap() {
		if (bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			ViewGroup.LayoutParams layoutParams = getLayoutParams();

			if (this.flowTag != null) {

				if (flowTag.getIndex() != 0) {

					layoutParams.height = (h * this.flowTag.getIndex()) / w;
					setLayoutParams(layoutParams);

				}
			}

			BitmapDrawable drawnable = new BitmapDrawable(bitmap);

			if (this.scaleType != null) {
				setScaleType(scaleType);
			}

			if (backgroundOrBitmap) {
				setImageBitmap(bitmap);

			} else {
				setBackgroundDrawable(drawnable);

			}

			Handler handler = getViewHandler();

			if (handler != null) {
				// The message carries the bitmap width as arg1, the height as arg2 and this view
				// as obj.
				Message message = handler.obtainMessage(
						flowTag.SET_VIEW_BACKGROUND, w, h, this);

				handler.sendMessage(message);
			}
		}
	}

	/**
	 * to make sure we have enough free space in SD Card
	 */
	private static int getAvailableStorageMb() {

		StatFs stats = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		double sdAvailBytes = stats.getAvailableBlocks();
		// Available blocks times block size, divided by 1048576 and truncated to whole MB. For
		// example, 2560 blocks of 4096 bytes gives 10.
		double MbCount = sdAvailBytes * stats.getBlockSize() / 1048576d;
		return (int) MbCount;

	}

	public Bitmap getBitmap() {
		return bitmap;
	}


	public int getColumnIndex() {
		return columnIndex;
	}

	public IndexHolder getFlowTag() {
		return flowTag;
	}

	public String getNameTag() {
		return nameTag;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public int getTagValue() {
		return tagValue;
	}

	public Handler getViewHandler() {
		return viewHandler;
	}

	public void setBacgroundOrBitmap(boolean backgroundOrBitmap) {
		this.backgroundOrBitmap = backgroundOrBitmap;
	}


	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

	public void setDefaultImage(Integer defaultImage) {
		this.defaultImage = defaultImage;
	}

	public void setFlowTag(IndexHolder flowTag) {
		this.flowTag = flowTag;
	}

	public void setImageUrl(String url)

	{
		// Null or empty URLs are ignored.
		if (url == null || "".equals(url)) {
			return;
		}
		String fileName = toCacheFileName(url);

		String path = getCacheDir(fileName);

		String pathFileName = path + "/" + fileName;
		Log.i("", "pathFileName"+pathFileName);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight in opts; no pixels are allocated.
		opts.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(pathFileName, opts);



		if (this.getTagValue() == 0) {
			opts.inSampleSize = calculateInSampleSize(opts, -1, 64 * 1024);
		} else if (1 == this.getTagValue()) {
			opts.inSampleSize = calculateInSampleSize(opts, -1, 150 * 1024);
		} else if (2 == this.getTagValue()) {
			opts.inSampleSize = 1;
		}

		else if (3 == this.getTagValue()) {
			opts.inSampleSize = calculateInSampleSize(opts, -1, 268800);
		}else if (4 == this.getTagValue()) {
			opts.inSampleSize = calculateInSampleSize(opts, -1, 436800);
		} else {
			opts.inSampleSize = calculateInSampleSize(opts, -1, 150 * 1024);
		}

		// The second pass decodes the pixels using the chosen inSampleSize.
		opts.inJustDecodeBounds = false;

		try {
			this.bitmap = BitmapFactory.decodeFile(pathFileName, opts);

		} catch (OutOfMemoryError err) {
			err.printStackTrace();
			System.gc();
			return;
		}

		// A null result covers a missing or unreadable cache file, which triggers the async load.
		// A rejected execution is swallowed.
		if (this.bitmap == null) {
			try {
				loadImageAsync(url,this);

			}catch(RejectedExecutionException e)

			{

			}
		} else {
			// On a cache hit the bitmap is shown and its file timestamp may be refreshed.
			applyBitmap();
			touchFile(path, fileName);
		}

	}

	public void setNameTag(String nameTag) {
		this.nameTag = nameTag;
	}
	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}


	public void setTagValue(int tagValue) {
		this.tagValue = tagValue;
	}

}
