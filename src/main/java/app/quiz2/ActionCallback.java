/*
 * Two no-argument hooks: a primary action and a secondary action.
 */
package app.quiz2;

public interface ActionCallback {

    void onPrimaryAction();

    void onSecondaryAction();

}
