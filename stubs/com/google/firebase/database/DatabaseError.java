// Stand-in for the Realtime Database's DatabaseError: the error a value listener would receive in
// onCancelled. The in-memory FirebaseDatabase has no access rules, so it never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
