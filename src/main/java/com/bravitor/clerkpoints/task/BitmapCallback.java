/*
 * Callback through which an asynchronously decoded bitmap is handed back to the code that
 * requested it.
 */
package com.bravitor.clerkpoints.task;

import android.graphics.Bitmap;

public abstract interface BitmapCallback
{
  public abstract void onBitmapLoaded(Bitmap bitmap);
}
