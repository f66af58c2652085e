/*
 * A plain mutable record. CourseItemAdapter reads all four fields when it draws a row, and checked
 * chooses between the checked and unchecked box image.
 */
package app.course;

/**
 * One checkable row of CoursPhrasesAccc: a source name (or the select-all row) with its number of
 * cours and of questions.
 */
public class CourseItem {
    public boolean checked;
    public String text;
    public int coursCount;
    public int questionCount;

    public CourseItem(boolean checked, String text, int coursCount, int questionCount) {
        this.checked = checked;
        this.text = text;
        this.coursCount = coursCount;
        this.questionCount = questionCount;
    }
}
