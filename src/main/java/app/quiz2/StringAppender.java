/*
 * Helper that appends a decoded string to the builder and returns the builder's whole contents,
 * not just the appended part.
 */
package app.quiz2;

public final class StringAppender {
    public static String appendAndGet(long constantId, StringBuilder builder) {
        String str = decoding.StringDecoder.decode(constantId);
        builder.append(str);
        return builder.toString();
    }
}
