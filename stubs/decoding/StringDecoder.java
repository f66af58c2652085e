package decoding;

/**
 * Stand-in for the string obfuscator's runtime, which this source does not hold. It decodes
 * nothing: each number gives an opaque token, '#' and eight digits taken from the number's upper
 * 32 bits, the same token for the same number.
 */
public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(long number) {
        return String.format("#%08d", Math.floorMod(number >> 32, 100_000_000L));
    }
}
