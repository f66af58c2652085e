package ui;

/**
 * A screen that shows a loading dialog while its data loads (Q_check). ResultDispatcher's
 * notification kind carries the screen under this type beside the list it fills.
 */
public interface LoadingDialog {
}
