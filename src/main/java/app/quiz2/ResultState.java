package app.quiz2;

/**
 * Holder whose fields are public and not final, so they can change after construction.
 */
public class ResultState {
    public boolean up;
    public String down;
    public int title;

    /**
     * Classe avec trois champs tel que "le premier" est un booléen,
     * "le second" est une chaine de caractères et "le troisième"
     * est un entier.
     */
    public ResultState(boolean up, String down, int title) {
        this.up = up;
        this.down = down;
        this.title = title;
    }
}
