/*
 * Helper that stores an Integer in a raw map under a decoded key, then returns a second decoded
 * string.
 */
package app.quiz2;

import java.util.Map;

public final class MapIntPutter {
    public static String putIntAndGet(long keyId, Map map, Integer value, long resultId) {
        String key = decoding.StringDecoder.decode(keyId);
        map.put(key, value);
        return decoding.StringDecoder.decode(resultId);
    }
}
