/*
 * Holds the one charset constant, UTF-8, that files are written in; the private constructor keeps
 * the class from being instantiated.
 */
package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset files are written in (named by SortComparator.BY_FILE_NAME).
 */
public final class Encodings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
