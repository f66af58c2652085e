package j4;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's CallbackManagerImpl (sign-in service, not rebuilt): callbacks by
 * request code, this manager's (a) and the process-wide ones (b).
 */
public class a_2 implements d4.c_2 {
    public static final Map<Integer, a_3> b = new HashMap<>();
    public final Map<Integer, a_3> a = new HashMap<>();

    /** A callback for an activity result. */
    public interface a_3 {
        boolean a(int resultCode, Intent data);
    }
}
