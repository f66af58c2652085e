/*
 * Holds one report entry as five string properties for the Firebase Realtime Database mapper. Each
 * field, getter and setter carries the same @PropertyName, so stored keys use the capitalized
 * names, such as Num_Question, instead of the Java field names. The class declares no constructor,
 * so the implicit no-argument one is what the mapper uses to build instances.
 */
package com.cynonex.ab_qcm;

import com.google.firebase.database.PropertyName;

public class Signal {
    @PropertyName("Class_name")
    public String class_name;

    @PropertyName("Num_Question")
    public String num_Question;

    @PropertyName("Question")
    public String Question;

    @PropertyName("Remarque")
    public String Remarque;
    @PropertyName("Raison")
    public String Raison;


    /**
     * Every value is typed as a String, including num_Question, so a question number is stored and
     * read back as text.
     */
    @PropertyName("Class_name")
    public String getClass_name() {
        return this.class_name;
    }

    @PropertyName("Num_Question")
    public String getNum_Question() {
        return this.num_Question;
    }

    @PropertyName("Question")
    public String getQuestion() {
        return this.Question;
    }

    @PropertyName("Raison")
    public String getRaison() {
        return this.Raison;
    }

    @PropertyName("Remarque")
    public String getRemarque() {
        return this.Remarque;
    }

    @PropertyName("Class_name")
    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    @PropertyName("Num_Question")
    public void setNum_Question(String num_Question) {
        this.num_Question = num_Question;
    }

    @PropertyName("Question")
    public void setQuestion(String Question) {
        this.Question = Question;
    }

    @PropertyName("Raison")
    public void setRaison(String Raison) {
        this.Raison = Raison;
    }

    @PropertyName("Remarque")
    public void setRemarque(String Remarque) {
        this.Remarque = Remarque;
    }

}
