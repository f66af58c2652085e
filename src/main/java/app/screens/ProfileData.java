/*
 * A mutable value holder with no behaviour. The constructor fills only the eight document values;
 * birthDate, faculty and year start null and are set later through their public fields.
 */
package app.screens;

/**
 * The signed-in user's profile as the screens show it: the eight values read from the user's
 * document, plus the birth date, faculty and year the profile screen edits.
 */
public class ProfileData {
    public String name;
    public String surname;
    public String email;
    public String phone;
    public String country;
    public String city;
    public String accountType;
    public String lastSeen;
    public String birthDate;
    public String faculty;
    public String year;

    /**
     * All parameters are Strings in field order, so two swapped arguments still compile.
     */
    public ProfileData(String name, String surname, String email, String phone, String country, String city,
                       String accountType, String lastSeen) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.phone = phone;
        this.country = country;
        this.city = city;
        this.accountType = accountType;
        this.lastSeen = lastSeen;
    }
}
