/*
 * Helper that paints a LinearLayout's background with a color whose string form is decoded from a
 * numeric id.
 */
package app.quiz2;

import android.graphics.Color;
import android.widget.LinearLayout;

public final class LayoutColorSetter {
    public static void applyLayoutColor(long keyId, LinearLayout layout) {
        String color = decoding.StringDecoder.decode(keyId);
        int colorInt = Color.parseColor(color);
        layout.setBackgroundColor(colorInt);
    }
}
