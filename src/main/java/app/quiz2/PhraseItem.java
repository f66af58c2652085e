/*
 * A plain mutable holder with no logic. The constructor sets the three values, and callers may
 * change them later through the public fields.
 */
package app.quiz2;

/**
 * One row of a phrase (course) list: its name, its course count and its question count.
 */
public class PhraseItem {
    public String name;
    public int courseCount;
    public int questionCount;

    public PhraseItem(String name, int courseCount, int questionCount) {
        this.name = name;
        this.courseCount = courseCount;
        this.questionCount = questionCount;
    }
}
