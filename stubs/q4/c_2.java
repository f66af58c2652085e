package q4;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import o4.b_2;

/**
 * Stand-in for FirebaseUI Auth's HelperActivityBase (sign-in UI, not rebuilt): u builds the intent
 * for a sign-in screen with the flow parameters, w reads them back.
 */
public class c_2 extends AppCompatActivity {
    /**
     * No null checks here, unlike FirebaseUI, which rejects null arguments.
     */
    public static Intent u(Context context, Class<?> target, b_2 flowParams) {
        return new Intent(context, target).putExtra("extra_flow_params", flowParams);
    }

    public b_2 w() {
        return (b_2) getIntent().getSerializableExtra("extra_flow_params");
    }
}
