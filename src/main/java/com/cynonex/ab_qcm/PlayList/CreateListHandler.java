/*
 * One final reference, set by the constructor and never replaced.
 */
package com.cynonex.ab_qcm.PlayList;

/**
 * The createList screen whose save result CreateListResultListener reports.
 */
public class CreateListHandler {
    public final createList activity;

    public CreateListHandler(createList activity) {
        this.activity = activity;
    }
}
