/*
 * Keeps visit counters in one private SharedPreferences file, keyed by fichier and nomQuestion,
 * and prunes entries whose date part is more than a day old. recordVisit increments a counter only
 * when fromButton is true, applies that edit, then reads every counter through getCounters and
 * removes the old ones in a second edit. getCounters keeps only entries whose key starts with a
 * decoded prefix, keyed by the rest of the key. getPrefs opens the file for all three methods, so
 * they share one store.
 */
package app.quiz2;

import android.content.Context;
import android.content.SharedPreferences;

import decoding.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CounterPrefs {
    static {
        StringDecoder.decode(-7503165786077350853L);
        StringDecoder.decode(-7503165846206892997L);
        StringDecoder.decode(-7503165919221337029L);
    }

    /* -------------------- Méthodes -------------------- */

    public static void recordVisit(Context context, String fichier, String nomQuestion, boolean fromButton) {
        SharedPreferences compteurs = getPrefs(context);
        SharedPreferences.Editor editordes = compteurs.edit();

        // Charger les compteurs actuels
        Map<String, Integer[]> counters = getCounters(context);

        // Incrémenter le compteur pour la question actuelle
        if(fromButton) {
            // A missing key reads as 0, so the first recorded visit stores 1; when fromButton is
            // false nothing is written and the apply below commits an empty edit.
            int counter = compteurs.getInt(StringDecoder.decode(-7503165193371864005L)+fichier+StringDecoder.decode(-7503165274976242629L)+nomQuestion, 0);
            counter++;
            editordes.putInt(StringDecoder.decode(-7503165287861144517L)+fichier+StringDecoder.decode(-7503165369465523141L)+nomQuestion, counter);
        }

        // Applied before the prune pass so getCounters below already sees the new count; apply
        // updates the in-memory preferences at once and writes to disk in the background.
        editordes.apply();

        SharedPreferences compteurs1 = getPrefs(context);
        SharedPreferences.Editor editordes1 = compteurs1.edit();

        Map<String, Integer[]> counters1 = getCounters(context);

        // Supprimer les compteurs plus anciens que 24 heures
        long currentTimeMillis = System.currentTimeMillis();
        for (Map.Entry<String, Integer[]> entry : counters1.entrySet()) {
            // keyParts[1] and keyParts[2] are read without a length check, so every counter key
            // must split into at least three parts, or ArrayIndexOutOfBoundsException ends
            // recordVisit before the prune edit is applied.
            String[] keyParts = entry.getKey().split(StringDecoder.decode(-7503165528379313093L));
            String storedDateStr = keyParts[1];
            String questionName = keyParts[2];
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(-7503165541264214981L), Locale.getDefault());
                // A date part that fails to parse throws ParseException, which is caught below,
                // leaving that entry in place.
                Date storedDate = sdf.parse(storedDateStr);
                long storedTimeMillis = storedDate.getTime();
                // 86400000 ms is 24 hours; an entry dated exactly one day ago or later is kept,
                // and an earlier one is removed.
                if (storedTimeMillis < currentTimeMillis - 86400000L) {
                    // Supprimer les compteurs plus anciens que 24 heures
                    editordes1.remove(StringDecoder.decode(-7503165588508855237L)+storedDateStr+StringDecoder.decode(-7503165670113233861L)+questionName);
                    // Two keys built from the same date and question are removed, each with its
                    // own decoded parts.
                    editordes1.remove(StringDecoder.decode(-7503165682998135749L)+storedDateStr+StringDecoder.decode(-7503165773192448965L)+questionName);
                }
            } catch (ParseException ignored) {}
        }
        editordes1.apply();

    }

    // Méthode pour récupérer les compteurs sous forme de Map<String, Integer[]>
    public static Map<String, Integer[]> getCounters(Context context) {
        SharedPreferences compteurs = getPrefs(context);
        Map<String, ?> allEntries = compteurs.getAll();
        Map<String, Integer[]> counters = new HashMap<>();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String key = entry.getKey();
            // Vérifier si la clé commence par le préfixe des compteurs et l'ajouter à la Map
            if (key.startsWith(StringDecoder.decode(-7503165382350425029L))) {
                String dateQuestionKey = key.substring(StringDecoder.decode(-7503165455364869061L).length());
                // Each value under the prefix must be an Integer, or this cast throws
                // ClassCastException.
                Integer counterValue = (Integer) entry.getValue();
                // Each array holds a single element, the count.
                Integer[] counters_array = new Integer[] {counterValue.intValue()};
                counters.put(dateQuestionKey, counters_array);
            }
        }
        return counters;
    }

    // Méthode pour récupérer les préférences
    public static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(StringDecoder.decode(-7503165133242321861L), Context.MODE_PRIVATE);
    }

}
