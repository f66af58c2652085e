package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import br.com.simplepass.loadingbutton.animatedDrawables.ProgressType;

/**
 * Stand-in for LoadingButtonAndroid's CircularProgressButton (not served): a plain button that keeps
 * its progress type, progress value, and the done colour and image it was last given. No animation.
 */
public class CircularProgressButton extends AppCompatButton {
    private ProgressType progressType = ProgressType.INDETERMINATE;
    private float progress;
    private int doneFillColor;
    private Bitmap doneImage;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /** Ends loading: the button shows the fill colour and the image. */
    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        // The image is only stored, never shown; the library's button draws it over the fill
        // colour.
        this.doneFillColor = fillColor;
        this.doneImage = bitmap;
        setBackgroundColor(fillColor);
    }
}
