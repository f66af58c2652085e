/*
 * Plain holder for an access record: the constructor stores the three values as given, and the
 * list reference is kept rather than copied.
 */
package evaluations;

import java.util.ArrayList;

/**
 * The user's access record loaded by FirestoreRepository.loadPlaylistInfo: a title, a doctor name,
 * and the list of chapter (module) names the account may open.
 */
public class EvaluationEntry {
    public String title;
    public String doctor;
    public ArrayList<String> chapters;

    public EvaluationEntry(String title, String doctor, ArrayList<String> chapters) {
        this.title = title;
        this.doctor = doctor;
        this.chapters = chapters;
    }
}
