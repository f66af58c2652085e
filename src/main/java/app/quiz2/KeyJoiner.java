/*
 * Appends a decoded key and then str to the caller's builder and returns the builder's whole text,
 * so anything already in it stays as a prefix.
 */
package app.quiz2;

import decoding.StringDecoder;

public final class KeyJoiner {
    public static String appendKey(long encodedKey, StringBuilder stringBuilder, String str) {
        stringBuilder.append(StringDecoder.decode(encodedKey));
        stringBuilder.append(str);
        return stringBuilder.toString();
    }
}
