/*
 * Shows a toast whose text is decoded from encodedMessage, using the caller's context and a length
 * constant such as Toast.LENGTH_SHORT.
 */
package app.quiz2;

import android.content.Context;
import android.widget.Toast;

import decoding.StringDecoder;

public final class ToastHelper {
    public static void showToast(long encodedMessage, Context context, int toastLength) {
        Toast.makeText(context,
                StringDecoder.decode(encodedMessage), // string decoding
                toastLength).show(); // show toast
    }
}
