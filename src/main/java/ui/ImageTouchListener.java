/*
 * Pans and pinch-zooms one ImageView by editing a Matrix from its touch events. The first finger
 * down records the start point; a second finger records the finger distance and midpoint. Both
 * snapshot the current matrix. Moves then apply the total offset or scale since that snapshot.
 * Every event ends by pushing the matrix to the view and returning true, so this listener consumes
 * all touches on the image.
 */
package ui;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cynonex.ab_qcm.Residanat.Residanat_blancc;

/**
 * Drag and pinch zoom for the question image of the mock exam. The matrices live in this listener,
 * so each image keeps its own pan and zoom. The caller sets ScaleType.MATRIX, which
 * setImageMatrix needs to have any effect.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public final Residanat_blancc activity;
    public final ImageView imageView;

    // 0 when no gesture is active, 1 while dragging, 2 while pinching.
    private int mode = 0;
    private float startX, startY;
    private float oldDist, midX, midY;
    private final Matrix matrix = new Matrix(), savedMatrix = new Matrix();

    public ImageTouchListener(Residanat_blancc activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking strips the pointer-index bits, so a second finger's down and up arrive as
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                startX = event.getX();
                startY = event.getY();
                savedMatrix.set(matrix);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = 2;
                oldDist = spacing(event);
                // Midpoint of the first two pointers, the center of the zoom for the whole pinch.
                midX = (event.getX(0) + event.getX(1)) / 2;
                midY = (event.getY(0) + event.getY(1)) / 2;
                // Saving again when the second finger lands makes the zoom start from wherever the
                // drag left the image.
                savedMatrix.set(matrix);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // Each move starts again from the matrix saved when the gesture began.
                    matrix.set(savedMatrix);
                    // The offset is the total distance from the touch-down point. A finger moved
                    // from (100,100) to (130,80) shifts the image 30 right and 20 up.
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (mode == 2) {
                    // Ratio of the current finger distance to the starting one: fingers that start
                    // 100 px apart and spread to 150 px give a scale of 1.5.
                    float scale = spacing(event) / oldDist;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, midX, midY);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; moves of the remaining finger do nothing until
            // a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
        }
        imageView.setImageMatrix(matrix);
        return true;
    }

    // Distance between pointers 0 and 1 only.
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
