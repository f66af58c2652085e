/*
 * Stops the given VideoView when the dialog it listens to is dismissed, but only while the video
 * is playing, so a paused or finished video is not touched. Only the view is kept from the
 * constructor arguments.
 */
package app.quiz;

import android.content.DialogInterface;
import android.widget.VideoView;

import com.cynonex.ab_qcm.searche.Question_Activity;

    public class VideoStopDismissListener implements DialogInterface.OnDismissListener {
        public final VideoView videoView;

        public VideoStopDismissListener(Question_Activity activity, VideoView videoView) {

            this.videoView = videoView;
        }

        @Override
        public void onDismiss(DialogInterface p1) {
            // Sispann videyo a si l ap jwe toujou
            if (videoView.isPlaying()) {
                videoView.stopPlayback(); // Sispann videyo a
            }
        }
    }
