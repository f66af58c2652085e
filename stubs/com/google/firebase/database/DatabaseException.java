// Stand-in for the Realtime Database's DatabaseException: thrown by the in-memory database and
// its value mapping for invalid values, keys and conversions.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
