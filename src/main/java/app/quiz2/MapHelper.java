/*
 * Stores an index under a key in the given map, replacing any earlier value, then returns a
 * decoded string.
 */
package app.quiz2;

import java.util.Map;

public final class MapHelper {
    public static String putAndDecode(int index, Map map, String key, long encoded) {
        map.put(key, Integer.valueOf(index));
        return decoding.StringDecoder.decode(encoded);
    }
}
