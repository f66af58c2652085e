/*
 * Keeps counters in one private SharedPreferences file and drops counters whose embedded date is
 * more than 24 hours old. incrementCounter adds one to the counter whose key is a decoded prefix,
 * str, a decoded separator and str2. It then asks loadCounts for every key with a prefix, splits
 * each key on a decoded separator and parses its second part with a decoded date pattern. It
 * removes the keys built from parts older than the cutoff.
 */
package app.quiz2;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import decoding.StringDecoder;

public class PreferenceStore {
    // decoded once when the class loads; the results are not kept
    static {
        StringDecoder.decode(-7503164931378858949L);
        StringDecoder.decode(-7503164987213433797L);
        StringDecoder.decode(-7503165055932910533L);
    }

    public static void incrementCounter(Context context, String str, String str2, boolean increment) {
        SharedPreferences preferencesOf = preferencesOf(context);
        SharedPreferences.Editor edit = preferencesOf.edit();
        loadCounts(context);
        if (increment) {
            // The new count is the stored value plus one, and a missing key reads as 0, so the
            // first call stores 1.
            edit.putInt(StringDecoder.decode(-7503164454637489093L) + str + StringDecoder.decode(-7503164531946900421L) + str2,
                    preferencesOf.getInt(StringDecoder.decode(-7503164364443175877L) + str + StringDecoder.decode(-7503164441752587205L) + str2, 0) + 1);
        }
        // apply is called before the pruning pass, so the in-memory preferences that loadCounts
        // reads already hold the increment.
        edit.apply();
        // Removing Preferences More than 24 hours
        SharedPreferences.Editor edit2 = preferencesOf(context).edit();
        Map<String, Integer[]> loadCounts2 = loadCounts(context);
        // The cutoff is now minus 86400000 ms, which is 24 hours; an entry dated exactly at the
        // cutoff is kept because the comparison is strict.
        long currentTimeMillis = System.currentTimeMillis() - 86400000L;

        for (Map.Entry<String, Integer[]> entry : loadCounts2.entrySet()) {
            String str3 = entry.getKey();
            // Every key that matched the prefix must split into at least three parts, because
            // parts 1 and 2 are read and reused to rebuild the two keys to remove.
            String[] split = str3.split(StringDecoder.decode(-7503164682270755781L));
            String str4 = split[1];
            String str5 = split[2];
            try {
                // A date part that does not parse leaves the key in place, because the
                // ParseException is caught and nothing else happens.
                if (new SimpleDateFormat(StringDecoder.decode(-7503164695155657669L), Locale.getDefault()).parse(str4).getTime() < currentTimeMillis) {
                    edit2.remove(StringDecoder.decode(-7503164742400297925L) + str4 + StringDecoder.decode(-7503164819709709253L) + str5);
                    edit2.remove(StringDecoder.decode(-7503164832594611141L) + str4 + StringDecoder.decode(-7503164918493957061L) + str5);
                }
            } catch (ParseException unused) {
            }
        }
        edit2.apply();
    }

    /**
     * Returns each key that starts with the decoded prefix, with the prefix cut off, mapped to a
     * one-element array holding its value; each such value must be stored as an Integer for the
     * cast to work.
     */
    public static Map<String, Integer[]> loadCounts(Context context) {
        Map<String, ?> all = preferencesOf(context).getAll();
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String str = entry.getKey();
            if (str.startsWith(StringDecoder.decode(-7503164544831802309L))) {
                hashMap.put(str.substring(StringDecoder.decode(-7503164613551279045L).length()), new Integer[]{((Integer) entry.getValue()).intValue()});
            }
        }
        return hashMap;
    }

    public static SharedPreferences preferencesOf(Context context) {
        // All methods share this one file, opened in private mode under a decoded name.
        return context.getSharedPreferences(StringDecoder.decode(-7503164308608601029L), Context.MODE_PRIVATE);
    }
}
