// Stand-in for the Firebase Realtime Database SDK (not served here): the error type of
// ValueEventListener.onCancelled, which the in-memory database never calls; see README.
package com.google.firebase.database;

public class DatabaseError {
}
