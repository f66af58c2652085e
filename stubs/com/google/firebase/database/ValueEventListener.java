// Stand-in for the Realtime Database's ValueEventListener: gets the data of a location of the
// in-memory FirebaseDatabase on the main looper when attached and whenever it changes.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
