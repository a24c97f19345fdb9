// Stand-in for the Cloud Firestore SDK (not served here): one document of a query result, always
// reported as added; see README.
package com.google.firebase.firestore;

public class DocumentChange {
    private final DocumentSnapshot document;

    DocumentChange(DocumentSnapshot document) {
        this.document = document;
    }

    public DocumentSnapshot getDocument() {
        return document;
    }
}
