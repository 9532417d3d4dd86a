// Stand-in for Firebase Firestore's public entry point (com.google.firebase.firestore.FirebaseFirestore;
// Firestore is not served). A small local document store: each document is a JSON file
// <app files folder>/firestore/<collection>/<document id>.json.
package com.google.firebase.firestore;

import android.content.Context;

import java.io.File;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Context app;
    final File root;

    private FirebaseFirestore(Context app) {
        this.app = app;
        this.root = new File(app.getFilesDir(), "firestore");
    }

    /** The store of the running application (Firestore finds its app the same way, without a Context). */
    public static synchronized FirebaseFirestore getInstance() {
        Context app = currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(root, collectionPath));
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
