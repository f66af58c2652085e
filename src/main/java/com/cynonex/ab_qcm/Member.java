package com.cynonex.ab_qcm;

/**
 * Data record of public String fields. Each field, its getter and its setter carry the same eb.j_2
 * string, equal to the field name. A change to one should be made to all three.
 */
public class Member {
    @eb.j_2("imi")
    public String imi;
    @eb.j_2("dur")
    public String dur;
    @eb.j_2("bluth")
    public String bluth;
    @eb.j_2("ph")
    public String ph;
    @eb.j_2("model")
    public String model;
    @eb.j_2("countr")
    public String countr;
    @eb.j_2("id")
    public String id;
    @eb.j_2("nom")
    public String nom;
    @eb.j_2("prenom")
    public String prenom;
    @eb.j_2("pseudo")
    public String pseudo;
    @eb.j_2("email")
    public String email;

    @eb.j_2("imi")
    public String getImi() {
        return imi;
    }

    @eb.j_2("imi")
    public void setImi(String imi) {
        this.imi = imi;
    }

    @eb.j_2("dur")
    public String getDur() {
        return dur;
    }

    @eb.j_2("dur")
    public void setDur(String dur) {
        this.dur = dur;
    }

    @eb.j_2("bluth")
    public String getBluth() {
        return bluth;
    }

    @eb.j_2("bluth")
    public void setBluth(String bluth) {
        this.bluth = bluth;
    }

    @eb.j_2("ph")
    public String getPh() {
        return ph;
    }

    @eb.j_2("ph")
    public void setPh(String ph) {
        this.ph = ph;
    }

    @eb.j_2("model")
    public String getModel() {
        return model;
    }

    @eb.j_2("model")
    public void setModel(String model) {
        this.model = model;
    }

    @eb.j_2("countr")
    public String getCountr() {
        return countr;
    }

    @eb.j_2("countr")
    public void setCountr(String countr) {
        this.countr = countr;
    }

    @eb.j_2("id")
    public String getId() {
        return id;
    }

    @eb.j_2("id")
    public void setId(String id) {
        this.id = id;
    }

    @eb.j_2("nom")
    public String getNom() {
        return nom;
    }

    @eb.j_2("nom")
    public void setNom(String nom) {
        this.nom = nom;
    }

    @eb.j_2("prenom")
    public String getPrenom() {
        return prenom;
    }

    @eb.j_2("prenom")
    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    @eb.j_2("pseudo")
    public String getPseudo() {
        return pseudo;
    }

    @eb.j_2("pseudo")
    public void setPseudo(String pseudo) {
        this.pseudo = pseudo;
    }

    @eb.j_2("email")
    public String getEmail() {
        return email;
    }

    @eb.j_2("email")
    public void setEmail(String email) {
        this.email = email;
    }

}
