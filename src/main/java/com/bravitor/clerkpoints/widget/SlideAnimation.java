/*
 * Animates the slide holder's offset between two values, writing each frame into the holder and
 * requesting a redraw.
 */
package com.bravitor.clerkpoints.widget;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

 class SlideAnimation extends Animation {

    private float fromOffset;
    private float toOffset;
    final SlideHolder holder;

    /**
     * @param fromOffset
     *            offset from location
     * @param toOffset
     *            offset to location
     */
    public SlideAnimation(SlideHolder holder, float fromOffset, float toOffset) {
        super();
        this.holder = holder;
        this.fromOffset = fromOffset;
        this.toOffset = toOffset;
        this.setInterpolator(new DecelerateInterpolator());
        // Duration is the distance divided by 0.6 px per ms, so 300 px takes 500 ms and equal
        // offsets take 0 ms.
        this.setDuration((long) (Math.abs(this.toOffset - this.fromOffset) / 0.6F));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Blends the offsets by the decelerated time and truncates to int; at time 0.5, going from
        // 0 to 300 gives 150.
        float dy = (toOffset - fromOffset) * interpolatedTime + fromOffset;
        holder.offset = (int) dy;
        holder.postInvalidate();
    }
}
