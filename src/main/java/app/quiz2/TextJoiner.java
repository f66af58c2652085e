/*
 * Appends five strings to a new StringBuilder in argument order; null arguments append "null".
 */
package app.quiz2;

public final class TextJoiner {

    public static StringBuilder join(String s0, String s1, String s2, String s3, String s4) {
        StringBuilder sb = new StringBuilder();
        sb.append(s0);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb;
    }
}
