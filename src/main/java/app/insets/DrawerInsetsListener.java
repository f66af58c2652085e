/*
 * Applies window insets to a DrawerLayout: it hands the insets to the layout's children with a
 * flag for a top system inset, lets the layout draw only when it has a top inset or a background,
 * then requests layout and consumes the system window insets.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        DrawerLayout drawerLayout = (DrawerLayout) view;

        int inset = insets.getSystemWindowInsetTop();
        boolean willNotDraw = true;
        boolean hasTopInset = inset > 0;
        drawerLayout.setChildInsets(insets, hasTopInset);
        if (hasTopInset || drawerLayout.getBackground() != null) {
            willNotDraw = false;
        }
        // Passing true skips onDraw, so a layout with no top inset and no background does no
        // drawing of its own.
        drawerLayout.setWillNotDraw(willNotDraw);
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }

    /**
     * The constructor ignores its argument; onApplyWindowInsets works on the view it is handed.
     */
    public DrawerInsetsListener(DrawerLayout layout) {}
}
