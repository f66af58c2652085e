package br.com.simplepass.loadingbutton.animatedDrawables;

/**
 * Stand-in for LoadingButtonAndroid's ProgressType (not served): how the button's progress is drawn.
 */
public enum ProgressType {
    DETERMINATE,
    INDETERMINATE
}
