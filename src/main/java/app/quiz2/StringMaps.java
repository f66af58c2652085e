/*
 * Helper that boxes an int into a raw map under the given key and returns a string decoded from a
 * separate id.
 */
package app.quiz2;

import decoding.StringDecoder;

import java.util.Map;

public final class StringMaps {
    public static String putAndGetKey(int value, Map map, String key, long constantId) {
        map.put(key, Integer.valueOf(value));
        return StringDecoder.decode(constantId);
    }
}
