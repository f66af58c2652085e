package com.iarcuschin.simpleratingbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Stand-in for the SimpleRatingBar library (not served): a plain view that keeps its rating and
 * settings, draws no stars, and can animate its rating towards a target.
 */
public class SimpleRatingBar extends View {
    public enum Gravity { Left }

    private float rating;
    private int numberOfStars = 5;
    private float stepSize = 1f;

    public SimpleRatingBar(Context context) { super(context); }

    public SimpleRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getRating() { return rating; }

    /** Keeps the rating within [0, numberOfStars], rounded to the step size. */
    public void setRating(float value) {
        float r = Math.max(0f, Math.min(numberOfStars, value));
        rating = stepSize > 0 ? Math.round(r / stepSize) * stepSize : r;
        invalidate();
    }

    public void setNumberOfStars(int n) { numberOfStars = n; setRating(rating); }

    public void setStepSize(float step) { stepSize = step; }

    /**
     * From here to setGravity the setters ignore their argument, as this stub draws nothing; in
     * the library they change how the stars look and, for setIndicator, whether touch can change
     * the rating.
     */
    public void setIndicator(boolean value) {}

    public void setStarSize(float size) {}

    public void setStarsSeparation(float separation) {}

    public void setStarBorderWidth(float width) {}

    public void setStarCornerRadius(float radius) {}

    public void setBorderColor(int color) {}

    public void setFillColor(int color) {}

    public void setPressedBorderColor(int color) {}

    public void setPressedFillColor(int color) {}

    public void setDrawBorderEnabled(boolean enabled) {}

    public void setGravity(Gravity gravity) {}

    public AnimationBuilder getAnimationBuilder() { return new AnimationBuilder(); }

    /** Animates the rating from its current value to a target. */
    public class AnimationBuilder {
        private float target;
        private long duration = 300L;
        private Interpolator interpolator;

        public AnimationBuilder setRatingTarget(float value) { target = value; return this; }

        public AnimationBuilder setDuration(long millis) { duration = millis; return this; }

        public AnimationBuilder setInterpolator(Interpolator value) { interpolator = value; return this; }

        public void start() {
            ValueAnimator animator = ValueAnimator.ofFloat(rating, target);
            animator.setDuration(duration);
            if (interpolator != null) animator.setInterpolator(interpolator);
            animator.addUpdateListener(a -> setRating((Float) a.getAnimatedValue()));
            animator.start();
        }
    }
}
