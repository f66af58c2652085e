/*
 * Static helpers that describe the device and its network. They build a display name from
 * manufacturer and model, check connectivity, make a fingerprint from Build field lengths and
 * assemble a key from nine decoded parts. Many decoded strings are exposed as public static
 * fields. These are filled once during class initialization in textual order, and some are aliases
 * that copy earlier fields, so declaration order matters.
 */
package app.quiz2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import base.BaseActivity;

public class DeviceInfo extends BaseActivity {

    /**
     * Decoded once, when the class is first initialized. These stay mutable public statics.
     */
    public static String TAG_DEVICE = decoding.StringDecoder.decode(-7503048945787030469L);
    public static String TAG_NETWORK = decoding.StringDecoder.decode(-7503049151945460677L);

    public static String TAG_BUILD = decoding.StringDecoder.decode(-7503049220664937413L);
    public static String TAG_MODEL = decoding.StringDecoder.decode(-7503049289384414149L);
    public static String TAG_ID = decoding.StringDecoder.decode(-7503049757535849413L);
    public static String TAG_DISPLAY = decoding.StringDecoder.decode(-7503050161262775237L);
    public static String TAG_HOST = decoding.StringDecoder.decode(-7503050315881597893L);
    public static String TAG_PRODUCT = decoding.StringDecoder.decode(-7503050449025584069L);
    public static String TAG_USER = decoding.StringDecoder.decode(-7503050603644406725L);
    public static String TAG_TYPE = decoding.StringDecoder.decode(-7503051295134141381L);

    // Getting device name
    public static String getDeviceName() {
        // The instance exists only to call capitalize, which is not static.
        DeviceInfo obj = new DeviceInfo();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The comparison ignores case, so a model that already names its maker is not prefixed
        // twice. For example, manufacturer "samsung" with model "Samsung Galaxy" returns "Samsung
        // Galaxy". With model "SM-G960F" the result is "Samsung", then the decoded separator, then
        // the model unchanged.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return obj.capitalize(model);
        } else {
            return obj.capitalize(manufacturer) + decoding.StringDecoder.decode(-7503048932902128581L) + model;
        }
    }

    // Getting Network connectivity status
    public static boolean isNetworkConnected(Context context) {
        // Looks up the service by a decoded name and casts it to ConnectivityManager. If that name
        // yields some other service, the cast throws ClassCastException.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(decoding.StringDecoder.decode(
                -7503045913540119493L));
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network gives null and so false. A network that exists but is not connected
        // also gives false.
        if (ni != null && ni.isConnected())
            return true;
        else
            return false;
    }

    public static String[] getLabels() {
        // Builds a new array and decodes every label again on each call, so one caller can change
        // its result without affecting another.
        return new String[] { decoding.StringDecoder.decode(-7503046081043844037L), decoding.StringDecoder
                .decode(-7503046184123059141L), decoding.StringDecoder.decode(-7503046231367699397L), decoding.StringDecoder
                .decode(-7503046282907306949L), decoding.StringDecoder.decode(-7503046394576456645L), decoding.StringDecoder
                .decode(-7503046510540573637L), decoding.StringDecoder.decode(-7503046562080181189L), decoding.StringDecoder
                .decode(-7503046695224167365L), decoding.StringDecoder.decode(-7503046854137957317L), decoding.StringDecoder
                .decode(-7503046922857434053L), decoding.StringDecoder.decode(-7503047021641681861L), decoding.StringDecoder
                .decode(-7503047081771224005L), decoding.StringDecoder.decode(-7503047189145406405L), decoding.StringDecoder
                .decode(-7503047244979981253L), decoding.StringDecoder.decode(-7503047300814556101L), decoding.StringDecoder
                .decode(-7503047395303836613L), decoding.StringDecoder.decode(-7503047481203182533L), decoding.StringDecoder
                .decode(-7503047532742790085L), decoding.StringDecoder.decode(-7503047575692463045L), decoding.StringDecoder
                .decode(-7503047635822005189L), decoding.StringDecoder.decode(-7503047687361612741L), decoding.StringDecoder
                .decode(-7503047743196187589L), decoding.StringDecoder.decode(-7503047803325729733L), decoding.StringDecoder
                .decode(-7503047854865337285L), decoding.StringDecoder.decode(-7503047897815010245L), decoding.StringDecoder
                .decode(-7503047957944552389L), decoding.StringDecoder.decode(-7503048000894225349L), decoding.StringDecoder
                .decode(-7503048159808015301L), decoding.StringDecoder.decode(-7503048211347622853L), decoding.StringDecoder
                .decode(-7503048292952001477L), decoding.StringDecoder.decode(-7503048378851347397L), decoding.StringDecoder
                .decode(-7503048426095987653L), decoding.StringDecoder.decode(-7503048520585268165L), decoding.StringDecoder
                .decode(-7503048572124875717L), decoding.StringDecoder.decode(-7503048619369515973L), decoding.StringDecoder
                .decode(-7503048675204090821L) };
    }

    // Decoded values that are not kept
    static {
        decoding.StringDecoder.decode(-7503051385328454597L);
        decoding.StringDecoder.decode(-7503051548537211845L);
    }

    /**
     * Static fields and the static block run top to bottom, so KEY_ACCESS and KEY_ACCOUNT are
     * decoded before the aliases below copy them.
     */
    public static String KEY_ACCESS = decoding.StringDecoder.decode(-7503052149832633285L);
    public static String KEY_ACCOUNT = decoding.StringDecoder.decode(-7503052570739428293L);
    /**
     * The two playlist-limit toasts of the quiz players (Cardio_034: full limit, then the limited
     * plan's). Assumed to be the two kept strings that follow TAG_TYPE; the decoder is missing, so
     * this pairing is not verified.
     */
    public static String limitReachedMessage = KEY_ACCESS;
    /**
     * Copies the reference once, during class initialization, so reassigning KEY_ACCOUNT later
     * leaves this field unchanged. It must stay below the field it copies.
     */
    public static String limitReachedMessageAlt = KEY_ACCOUNT;

    public static String buildDeviceKey() {
        // All nine parts are decoded on every call. Their order in the join and the appends
        // decides the key, so reordering them changes the result.
        String first = decoding.StringDecoder.decode(-7503045969374694341L);
        String second = decoding.StringDecoder.decode(-7503045977964628933L);
        String third = decoding.StringDecoder.decode(-7503045986554563525L);
        String fourth = decoding.StringDecoder.decode(-7503045999439465413L);
        String fifth = decoding.StringDecoder.decode(-7503046012324367301L);
        String sixth = decoding.StringDecoder.decode(-7503046025209269189L);
        String seventh = decoding.StringDecoder.decode(-7503046038094171077L);
        String eighth = decoding.StringDecoder.decode(-7503046050979072965L);
        String ninth = decoding.StringDecoder.decode(-7503046068158942149L);
        // TextJoiner.join combines the first five parts and returns an object to which the last
        // four are appended in order before conversion to a String.
        return TextJoiner.join(first, second, third, fourth, fifth).append(sixth).append(seventh).append(eighth).append(ninth).toString();
    }

    public static String KEY_LEVEL = decoding.StringDecoder.decode(-7503053056070732741L);
    public static String KEY_SCORE = decoding.StringDecoder.decode(-7503053485567462341L);
    /**
     * The two session-list limit toasts of SessionFragment (30 lists, then the limited plan's 5).
     * Assumed to be the next pair of kept strings (their lengths follow the same short-then-long
     * pattern as limitReachedMessage and limitReachedMessageAlt); not verified for the same reason.
     */
    public static String LIST_LIMIT_MESSAGE = KEY_LEVEL;
    /**
     * Like the pair above, these copy KEY_LEVEL and KEY_SCORE once at initialization and do not
     * follow later reassignment.
     */
    public static String BASIC_LIST_LIMIT_MESSAGE = KEY_SCORE;
    public static String KEY_THEME = decoding.StringDecoder.decode(-7503053983783668677L);
    public static String KEY_LANGUAGE = decoding.StringDecoder.decode(-7503054288726346693L);
    public static String KEY_VERSION = decoding.StringDecoder.decode(-7503055130539936709L);
    public static String KEY_SESSION = decoding.StringDecoder.decode(-7503055229324184517L);
    public static String KEY_PROFILE = decoding.StringDecoder.decode(-7503058489204362181L);

    // Prefix followed by the last digit of each Build field's length
    public static String getBuildFingerprint() {
        StringBuilder sb = new StringBuilder();
        // Thirteen digits follow the prefix, one per Build field in this fixed order. Each digit
        // is the field's length modulo 10. For example, BRAND "google" (length 6) adds 6 and a
        // 12-character MODEL adds 2, so different values can produce the same digit.
        sb.append(decoding.StringDecoder.decode(-7503048718153763781L))
          .append(Build.BOARD.length() % 10)
           .append(Build.BRAND.length() % 10)
           .append(Build.CPU_ABI.length() % 10)
           .append(Build.DEVICE.length() % 10)
           .append(Build.DISPLAY.length() % 10)
           .append(Build.HOST.length() % 10)
           .append(Build.ID.length() % 10)
           .append(Build.MANUFACTURER.length() % 10)
           .append(Build.MODEL.length() % 10)
           .append(Build.PRODUCT.length() % 10)
           .append(Build.TAGS.length() % 10)
           .append(Build.TYPE.length() % 10)
           .append(Build.USER.length() % 10);
        return sb.toString();
    }

    public final String capitalize(String s) {
        // An empty string returns a decoded constant instead of reading position 0, which would
        // throw StringIndexOutOfBoundsException.
        if (s.length() == 0)
            return decoding.StringDecoder.decode(-7503048941492063173L);
        char first = s.charAt(0);
        // Only the first character changes. For example, "xiaomi" becomes "Xiaomi", while a
        // leading digit stays as it is because toUpperCase leaves it unchanged. The char plus
        // substring concatenation produces a String.
        if (Character.isUpperCase(first))
            return s;
        else
            return Character.toUpperCase(first) + s.substring(1);
    }
}
