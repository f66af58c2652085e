/*
 * Plain data holder for one listed quiz. The constructor sets five public string fields with no
 * checks, so any of them may be null.
 */
package model;

/**
 * One quiz (evaluation) as listed from Firestore: id, title, category, subcategory and image URL.
 */
public class QuizItem {
    public String quizId;
    public String title;
    public String category;
    public String subcategory;
    public String imageUrl;

    public QuizItem(String quizId, String title, String category, String subcategory, String imageUrl) {
        this.quizId = quizId;
        this.title = title;
        this.category = category;
        this.subcategory = subcategory;
        this.imageUrl = imageUrl;
    }
}
