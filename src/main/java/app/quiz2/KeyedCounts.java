/*
 * Puts three values into a map under keys produced by StringDecoder.decode.
 */
package app.quiz2;

import java.util.Map;

import decoding.StringDecoder;

public final class KeyedCounts {

    /**
     * The map is raw, so any key and value types are accepted. Entries are written in argument
     * order, so when two decoded keys are equal the later value replaces the earlier one.
     */
    public static void putCounts(long keyFirst, Map map, Integer valueFirst,
                                 long keySecond, Integer valueSecond, long keyThird, Integer valueThird) {
        map.put(StringDecoder.decode(keyFirst), valueFirst);
        map.put(StringDecoder.decode(keySecond), valueSecond);
        map.put(StringDecoder.decode(keyThird), valueThird);
    }
}
