/*
 * Helper that fills a raw map with three entries: the rating, autoboxed to Double, under the given
 * key, and two Integers under keys decoded from the two ids.
 */
package app.quiz2;

import java.util.Map;

public final class MapRatingFiller {
    public static void putRatingAndCounts(double rate, Map map, String key, long constantId1, Integer value1, long constantId2, Integer value2) {
        String str2 = decoding.StringDecoder.decode(constantId1);
        String str3 = decoding.StringDecoder.decode(constantId2);
        map.put(key, rate);
        map.put(str2, value1);
        map.put(str3, value2);
    }
}
