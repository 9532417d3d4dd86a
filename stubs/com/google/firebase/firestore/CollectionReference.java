// Stand-in for Firebase Firestore's CollectionReference (not served): a folder of the local
// document store (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.io.File;

public final class CollectionReference {
    private final File folder;

    CollectionReference(File folder) {
        this.folder = folder;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(new File(folder, documentPath + ".json"));
    }
}
