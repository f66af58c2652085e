/*
 * A flat question record in which every field is public and mutable. The no-argument constructor
 * leaves every String null and status 0 (not seen). The full constructor copies its twenty-three
 * arguments one to one, so callers must pass them in declaration order.
 */
package app.quiz2;

import java.io.Serializable;

/**
 * One quiz question as the players show it: its id, module, topic and case text, the statement,
 * up to twelve choices, the answer key, the comment, media paths, and the player's answer status
 * (0 not seen, 1 seen, 2 right, 3 marked, 5 wrong). Passed between screens as a Serializable extra.
 */
public class QuestionItem implements Serializable {
    public String id;
    public String module;
    public String topic;
    public String caseText;
    public String question;
    public String choice1;
    public String choice2;
    public String choice3;
    public String choice4;
    public String choice5;
    public String choice6;
    public String choice7;
    public String choice8;
    public String choice9;
    public String choice10;
    public String choice11;
    public String choice12;
    public String answers;
    public String comment;
    public String videoPath;
    public String imagePath;
    public String statementImagePath;
    public int status;

    /**
     * Leaves all Strings null and status 0, so the fields must be assigned directly afterwards.
     */
    public QuestionItem() {
    }

    /**
     * Fields are filled purely by position. For example, StartClickListener passes ansA–ansE into
     * choice1–choice5, corA–corE into choice6–choice10, def and defA into choice11 and choice12,
     * and defB, defC, defD, defE and its comment into answers, comment, videoPath, imagePath and
     * statementImagePath.
     */
    public QuestionItem(String id, String module, String topic, String caseText, String question,
                        String choice1, String choice2, String choice3, String choice4, String choice5, String choice6,
                        String choice7, String choice8, String choice9, String choice10, String choice11, String choice12,
                        String answers, String comment, String videoPath, String imagePath, String statementImagePath,
                        int status) {
        this.id = id;
        this.module = module;
        this.topic = topic;
        this.caseText = caseText;
        this.question = question;
        this.choice1 = choice1;
        this.choice2 = choice2;
        this.choice3 = choice3;
        this.choice4 = choice4;
        this.choice5 = choice5;
        this.choice6 = choice6;
        this.choice7 = choice7;
        this.choice8 = choice8;
        this.choice9 = choice9;
        this.choice10 = choice10;
        this.choice11 = choice11;
        this.choice12 = choice12;
        this.answers = answers;
        this.comment = comment;
        this.videoPath = videoPath;
        this.imagePath = imagePath;
        this.statementImagePath = statementImagePath;
        this.status = status;
    }
}
