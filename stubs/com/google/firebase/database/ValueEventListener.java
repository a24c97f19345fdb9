// Stand-in for the Firebase Realtime Database SDK (not served here): the callback of
// DatabaseReference.addValueEventListener; see README.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
