/*
 * Extends Gallery with an optional slideshow: a Timer runs GalleryScrollTask every 5 seconds,
 * first after a 5-second delay, and GalleryScrollHandler is built around this view. Each fling is
 * turned into one D-pad key press, so a fling moves exactly one item.
 */
package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;

public class ImageGallery extends Gallery {
    private GalleryScrollTask slideTask = null;
    private Timer timer = new Timer();
    final Handler handler = new GalleryScrollHandler(this);

    public ImageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the slideshow at once only when isStart is true.
     */
    public ImageGallery(Context context, AttributeSet attrs, Boolean isStart) {
        super(context, attrs);
        //第一次Timer是timer.schedule第二个参数的值,延时5秒执行任务
        //第二次Timer是timer.schedule第三个参数的值,每个5秒执行一次。
        if (isStart) {
            if (this.slideTask == null) {
                this.slideTask = new GalleryScrollTask(this);
            }
            timer.schedule(slideTask, 5 * 1000, 5 * 1000);
        }
    }

    private boolean isMovingRight(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }

    /**
     * 取消轮播
     */
    public void cancelSlideshow() {
        // Cancels only the task; the timer thread stays alive until startSlideshow replaces it.
        if (this.timer != null && this.slideTask != null)
            this.slideTask.cancel();
    }

    /**
     * 开始轮播
     */
    public void startSlideshow() {
        //第二次Timer是timer.schedule第三个参数的值,每个5秒执行一次。
        if (timer != null) timer.cancel();
        // A fresh Timer and task are required, since a cancelled Timer cannot schedule again and a
        // TimerTask cannot be scheduled twice.
        timer = new Timer();
        this.slideTask = new GalleryScrollTask(this);
        timer.schedule(slideTask, 5 * 1000, 5 * 1000);
    }

    //这是我发现的滑动的地方
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int kevcode;
        // A rightward drag maps to DPAD_LEFT, which moves to the previous item.
        if (isMovingRight(e1, e2)) {
            kevcode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            kevcode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        this.onKeyDown(kevcode,null);
        // Returning true consumes the fling so the Gallery does not run its own multi-item fling.
        return true;
    }
}
