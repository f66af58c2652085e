/*
 * Plain data holder for one test's results: a map keyed by Integer, an id string, a name, and int
 * counters for score, time, right, wrong, unanswered and unseen answers, question count and last
 * position. It has public getters and setters and a public no-argument constructor. It does no
 * validation, so any int, including a negative one, is stored as given.
 */
package com.cynonex.ab_qcm.playlist1;

import java.util.Map;

public class modelPlayList1
{
    private int lastPosition;
    private Map<Integer, String> myMap;
    private String testDI;
    private String testName; // Nom du test
    /**
     * When the no-argument constructor is used, every int field starts at 0 and every reference at
     * null until a setter runs.
     */
    private int testSansReponse, testNonVu, testReponseJust, testNBQ, testTime, testReponseFausse, topScore, testAleatoire, testComntr;

    public modelPlayList1() { }

    /**
     * The parameter order differs from the field order (topScore before testTime, lastPosition
     * second to last). All are ints, so the compiler will not catch swapped arguments.
     */
    public modelPlayList1(Map<Integer, String> myMap, String testDI,
                        String testName, int topScore, int testTime,
                        int testReponseJust, int testReponseFausse,
                        int testSansReponse, int testNonVu,
                        int lastPosition, int testNBQ) {
        // The map is stored as a reference, not copied, so later changes by the caller show up
        // here.
        this.myMap = myMap;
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
    }

    /*** GETTERS ***/
    public int getLastPosition()
    {
        return this.lastPosition;
    }
    public Map<Integer, String> getMyMap() {
        // Returns the stored map itself, so a caller that edits it changes this model.
        return myMap;
    }
    public String getTestDI() {
        return testDI;
    }
    public String getTestName() {
        return testName;
    }
    public int getTestReponseFausse() {
        return testReponseFausse;
    }
    public int getTopScore() {
        return topScore;
    }
    public int getTestTime() {
        return testTime;
    }
    public int getTestSansReponse() {
        return testSansReponse;
    }
    public int getTestReponseJust() {
        return testReponseJust;
    }
    public int getTestNBQ() {
        return testNBQ;
    }
    public int getTestNonVu() {
        return testNonVu;
    }

    /*** SETTERS ***/
    public void setLastPosition( int lastPosition )
    {
        this.lastPosition = lastPosition;
    }
    public void setMyMap(Map<Integer, String> myMap) {
        this.myMap = myMap;
    }
    public void setTestDI(String testDI) {
        this.testDI = testDI;
    }
    public void setTestName(String testName) {
        this.testName = testName;
    }
    public void setTestReponseFausse(int testReponseFausse) {
        this.testReponseFausse = testReponseFausse;
    }
    public void setTopScore(int topScore) {
        this.topScore = topScore;
    }
    public void setTestTime(int testTime) {
        this.testTime = testTime;
    }
    public void setTestSansReponse(int testSansReponse) {
        this.testSansReponse = testSansReponse;
    }
    public void setTestReponseJust(int testReponseJust) {
        this.testReponseJust = testReponseJust;
    }
    public void setTestNBQ(int testNBQ) {
        this.testNBQ = testNBQ;
    }
    public void setTestNonVu(int testNonVu)  {
        this.testNonVu = testNonVu;
    }
}
