/*
 * Maps a Firebase record onto eleven String properties, each readable and writable either through
 * its public field or through its getter and setter. No constructor is declared, so Java supplies
 * the public no-argument one that Firebase's mapper needs to create instances when reading data.
 */
package com.cynonex.ab_qcm;

import com.google.firebase.database.PropertyName;

/**
 * Data record of public String fields. Each field, its getter and its setter carry the same PropertyName
 * string, equal to the field name. A change to one should be made to all three.
 */
public class Member {
    /**
     * The mapper sees both the public field and its accessors; because all three carry the same
     * PropertyName, they resolve to the single key imi.
     */
    @PropertyName("imi")
    public String imi;
    @PropertyName("dur")
    public String dur;
    @PropertyName("bluth")
    public String bluth;
    @PropertyName("ph")
    public String ph;
    @PropertyName("model")
    public String model;
    @PropertyName("countr")
    public String countr;
    @PropertyName("id")
    public String id;
    /**
     * Keys are matched exactly and case-sensitively, so stored records must use these spellings
     * for nom, prenom, pseudo and email to be filled.
     */
    @PropertyName("nom")
    public String nom;
    @PropertyName("prenom")
    public String prenom;
    @PropertyName("pseudo")
    public String pseudo;
    @PropertyName("email")
    public String email;

    @PropertyName("imi")
    public String getImi() {
        // Accessors add no checks: null is stored and returned as is, and a read before any set
        // returns null.
        return imi;
    }

    @PropertyName("imi")
    public void setImi(String imi) {
        this.imi = imi;
    }

    @PropertyName("dur")
    public String getDur() {
        return dur;
    }

    @PropertyName("dur")
    public void setDur(String dur) {
        this.dur = dur;
    }

    @PropertyName("bluth")
    public String getBluth() {
        return bluth;
    }

    @PropertyName("bluth")
    public void setBluth(String bluth) {
        this.bluth = bluth;
    }

    @PropertyName("ph")
    public String getPh() {
        return ph;
    }

    @PropertyName("ph")
    public void setPh(String ph) {
        this.ph = ph;
    }

    @PropertyName("model")
    public String getModel() {
        return model;
    }

    @PropertyName("model")
    public void setModel(String model) {
        this.model = model;
    }

    @PropertyName("countr")
    public String getCountr() {
        return countr;
    }

    @PropertyName("countr")
    public void setCountr(String countr) {
        this.countr = countr;
    }

    @PropertyName("id")
    public String getId() {
        return id;
    }

    @PropertyName("id")
    public void setId(String id) {
        this.id = id;
    }

    @PropertyName("nom")
    public String getNom() {
        return nom;
    }

    @PropertyName("nom")
    public void setNom(String nom) {
        this.nom = nom;
    }

    @PropertyName("prenom")
    public String getPrenom() {
        return prenom;
    }

    @PropertyName("prenom")
    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    @PropertyName("pseudo")
    public String getPseudo() {
        return pseudo;
    }

    @PropertyName("pseudo")
    public void setPseudo(String pseudo) {
        this.pseudo = pseudo;
    }

    @PropertyName("email")
    public String getEmail() {
        return email;
    }

    @PropertyName("email")
    public void setEmail(String email) {
        this.email = email;
    }

}
