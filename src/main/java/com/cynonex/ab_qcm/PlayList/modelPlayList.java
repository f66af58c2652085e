/*
 * Plain data holder for one playlist test: three string lists, an identifier and a name, and ten
 * int counters and settings. All of them are set in one constructor and exposed through matching
 * getters and setters. No method checks or derives anything, so every value comes back exactly as
 * stored.
 */
package com.cynonex.ab_qcm.PlayList;

import java.util.ArrayList;

public class modelPlayList {
    /**
     * The lists are kept and returned as the same references, so changes a caller makes through a
     * getter's result also show up in this object.
     */
    private ArrayList<String> testModules;
    private ArrayList<String> testCours;
    private ArrayList<String> testSours;
    private String  testDI,testName;

    /**
     * All counters are plain ints with no range checks, so negative or zero values are kept as
     * given.
     */
    private int testTime,testReponseJust,testReponseFausse,testSansReponse,testNonVu,lastPosition,testNBQ,testComntr,testAleatoire,topScore;

    /**
     * Argument order differs from field order: topScore comes right after testName and before
     * testTime, so callers must follow this signature rather than the field list.
     */
    public modelPlayList(ArrayList<String> testModules, ArrayList<String> testCours, ArrayList<String> testSours, String testDI, String testName, int topScore, int testTime, int testReponseJust, int testReponseFausse, int testSansReponse, int testNonVu, int lastPosition, int testNBQ, int testComntr, int testAleatoire) {
        this.testModules = testModules;
        this.testCours = testCours;
        this.testSours = testSours;
        this.testDI = testDI;
        this.testName = testName;
        this.topScore = topScore;
        this.testTime = testTime;
        this.testReponseJust = testReponseJust;
        this.testReponseFausse = testReponseFausse;
        this.testSansReponse = testSansReponse;
        this.testNonVu = testNonVu;
        this.lastPosition = lastPosition;
        this.testNBQ = testNBQ;
        this.testComntr = testComntr;
        this.testAleatoire = testAleatoire;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public int getTestAleatoire() {
        return testAleatoire;
    }

    public int getTestComntr() {
        return testComntr;
    }

    public ArrayList<String> getTestCours() {
        return testCours;
    }

    public String getTestDI() {
        return testDI;
    }

    public ArrayList<String> getTestModules() {
        return testModules;
    }

    public int getTestNBQ() {
        return testNBQ;
    }

    public String getTestName() {
        return testName;
    }

    public int getTestNonVu() {
        return testNonVu;
    }

    public int getTestReponseFausse() {
        return testReponseFausse;
    }

    public int getTestReponseJust() {
        return testReponseJust;
    }

    public int getTestSansReponse() {
        return testSansReponse;
    }

    public ArrayList<String> getTestSours() {
        return testSours;
    }

    public int getTestTime() {
        return testTime;
    }

    public int getTopScore() {
        return topScore;
    }

    /**
     * Each setter changes one field only; no other counter is adjusted, so values that belong
     * together must be updated by the caller.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setTestAleatoire(int testAleatoire) {
        this.testAleatoire = testAleatoire;
    }

    public void setTestComntr(int testComntr) {
        this.testComntr = testComntr;
    }

    /**
     * Replaces the stored reference, and a null list is accepted and later returned by the getter.
     */
    public void setTestCours(ArrayList<String> testCours) {
        this.testCours = testCours;
    }

    public void setTestDI(String testDI) {
        this.testDI = testDI;
    }

    public void setTestModules(ArrayList<String> testModules) {
        this.testModules = testModules;
    }

    public void setTestNBQ(int testNBQ) {
        this.testNBQ = testNBQ;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestNonVu(int testNonVu) {
        this.testNonVu = testNonVu;
    }

    public void setTestReponseFausse(int testReponseFausse) {
        this.testReponseFausse = testReponseFausse;
    }

    public void setTestReponseJust(int testReponseJust) {
        this.testReponseJust = testReponseJust;
    }

    public void setTestSansReponse(int testSansReponse) {
        this.testSansReponse = testSansReponse;
    }

    public void setTestSours(ArrayList<String> testSours) {
        this.testSours = testSours;
    }

    public void setTestTime(int testTime) {
        this.testTime = testTime;
    }

    /**
     * topScore is stored apart from the answer counters, so setting those never changes it and
     * setting it never changes them.
     */
    public void setTopScore(int topScore) {
        this.topScore = topScore;
    }
}
