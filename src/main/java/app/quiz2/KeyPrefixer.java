/*
 * Appends str and then a decoded key to the caller's builder in place and returns all of its text,
 * including any earlier content.
 */
package app.quiz2;

import decoding.StringDecoder;

public final class KeyPrefixer {
    public static String prependKey(StringBuilder stringBuilder, String str, long encodedKey) {
        stringBuilder.append(str);
        stringBuilder.append(StringDecoder.decode(encodedKey));
        return stringBuilder.toString();
    }
}
