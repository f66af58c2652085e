/*
 * Keeps success and failure counters for each date in a private SharedPreferences file. Each
 * counter is stored under a decoded prefix followed by the date string. recordAttempt increments
 * one counter and then calls cleanOldData. cleanOldData rebuilds the date map through loadCounts
 * and removes both counters of every date that parses as older than seven days. loadCounts pairs a
 * date's two counters into one array of the form {success, fail}.
 */
package app.quiz2;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PrefsCounter {

    static {
        decoding.StringDecoder.decode(-7503164093860236229L);
        decoding.StringDecoder.decode(-7503164153989778373L);
        decoding.StringDecoder.decode(-7503164227004222405L);
    }

    /** Incrémente l'un des deux compteurs de la date donnée, puis purge les dates de plus d'une semaine. */
    public static void recordAttempt(Context ctx, String date, boolean success) {
        SharedPreferences prefs = getPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();

        loadCounts(ctx);
        int count;
        StringBuilder builder;
        long keyId;
        if (success) {
            // The count is read under the prefix plus the date, but it is written under the key
            // that KeyJoiner.appendKey builds from keyId. Both must name the same entry, or the
            // count will not grow.
            count = prefs.getInt(decoding.StringDecoder.decode(-7503163118902660037L) + date, 0);
            builder = new StringBuilder();
            keyId = -7503163191917104069L;
        } else {
            count = prefs.getInt(decoding.StringDecoder.decode(-7503163264931548101L) + date, 0);
            builder = new StringBuilder();
            keyId = -7503163346535926725L;
        }
        String key = KeyJoiner.appendKey(keyId, builder, date);
        // A missing key reads as 0, so the first attempt on a date stores 1.
        count++;

        editor.putInt(key, count);
        // apply() writes asynchronously; cleanOldData then opens its own editor on the same
        // preferences.
        editor.apply();

        // --- Nettoyage des vieilles données (plus d'une semaine) ---
        cleanOldData(ctx);
    }

    /** Charge les deux compteurs de chaque date. */
    public static Map<String, Integer[]> loadCounts(Context ctx) {
        SharedPreferences prefs = getPreferences(ctx);
        Map<String, ?> all = prefs.getAll();
        Map<String, Integer[]> result = new HashMap<>();

        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(decoding.StringDecoder.decode(-7503163428140305349L))) {
                // The name is the key with the prefix cut off, which is the date string the
                // counter was stored under.
                String name = key.substring(decoding.StringDecoder.decode(-7503163501154749381L).length());
                // The cast expects every key with this prefix to hold an int. A missing partner
                // counter defaults to 0, so a date with 3 successes and no failures maps to {3,
                // 0}.
                int success = (int) entry.getValue();
                int fail = prefs.getInt(decoding.StringDecoder.decode(-7503163574169193413L) + name, 0);
                result.put(name, new Integer[]{success, fail});
            } else if (key.startsWith(decoding.StringDecoder.decode(-7503163655773572037L))) {
                String name = key.substring(decoding.StringDecoder.decode(-7503163737377950661L).length());
                int fail = (int) entry.getValue();
                int success = prefs.getInt(decoding.StringDecoder.decode(-7503163818982329285L) + name, 0);
                // A date with both keys is reached from both branches, and both put the same
                // {success, fail} pair, so the result is unchanged.
                result.put(name, new Integer[]{success, fail});
            }
        }
        return result;
    }

    public static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(decoding.StringDecoder.decode(-7503163058773117893L), Context.MODE_PRIVATE);
    }

    /** Supprime les entrées plus vieilles qu'une semaine */
    private static void cleanOldData(Context ctx) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        Map<String, Integer[]> counts = loadCounts(ctx);

        // Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. The L suffix keeps
        // the product in long arithmetic.
        long oneWeekAgo = System.currentTimeMillis() - (7L * 24 * 60 * 60 * 1000);
        for (Map.Entry<String, Integer[]> entry : counts.entrySet()) {
            String key = entry.getKey();
            try {
                // Each date key is parsed with the decoded pattern in the default locale. A key
                // that fails to parse is left in place by the empty catch.
                if (new SimpleDateFormat(decoding.StringDecoder.decode(-7503163891996773317L), Locale.getDefault())
                        .parse(key).getTime() < oneWeekAgo) {
                    editor.remove(decoding.StringDecoder.decode(-7503163939241413573L) + key);
                    editor.remove(decoding.StringDecoder.decode(-7503164012255857605L) + key);
                }
            } catch (ParseException ignored) {}
        }
        // All removals are written in one apply().
        editor.apply();
    }
}
