package app.quiz2;

/**
 * Holder whose fields are public and not final, so they can change after construction.
 */
public class ResultState {
    public boolean success;
    public String message;
    public int code;

    /**
     * Classe avec trois champs tel que "le premier" est un booléen,
     * "le second" est une chaine de caractères et "le troisième"
     * est un entier.
     */
    public ResultState(boolean success, String message, int code) {
        this.success = success;
        this.message = message;
        this.code = code;
    }
}
