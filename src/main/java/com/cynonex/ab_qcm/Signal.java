package com.cynonex.ab_qcm;

import app.mapping.PropertyKey;

/**
 * Record of a question report. Each field and its getter and setter carry the same key, so change
 * all three together when renaming a key.
 */
public class Signal {
    @PropertyKey("Class_name")
    public String class_name;

    @PropertyKey("Num_Question")
    public String num_Question;

    @PropertyKey("Question")
    public String Question;

    @PropertyKey("Remarque")
    public String Remarque;
    @PropertyKey("Raison")
    public String Raison;


    /**
     * Getters and setters repeat the field keys; a mismatched key would map the accessor and the
     * field under different names.
     */
    @PropertyKey("Class_name")
    public String getClass_name() {
        return this.class_name;
    }

    @PropertyKey("Num_Question")
    public String getNum_Question() {
        return this.num_Question;
    }

    @PropertyKey("Question")
    public String getQuestion() {
        return this.Question;
    }

    @PropertyKey("Raison")
    public String getRaison() {
        return this.Raison;
    }

    @PropertyKey("Remarque")
    public String getRemarque() {
        return this.Remarque;
    }

    @PropertyKey("Class_name")
    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    @PropertyKey("Num_Question")
    public void setNum_Question(String num_Question) {
        this.num_Question = num_Question;
    }

    @PropertyKey("Question")
    public void setQuestion(String Question) {
        this.Question = Question;
    }

    @PropertyKey("Raison")
    public void setRaison(String Raison) {
        this.Raison = Raison;
    }

    @PropertyKey("Remarque")
    public void setRemarque(String Remarque) {
        this.Remarque = Remarque;
    }

}
