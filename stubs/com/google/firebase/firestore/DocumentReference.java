// Stand-in for Firebase Firestore's DocumentReference (not served): one JSON file of the local
// document store (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DocumentReference {
    private final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    /**
     * Reads the document. A missing file gives a snapshot that does not exist; an unreadable
     * or malformed file fails the task.
     */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        if (!file.isFile()) {
            source.setResult(new DocumentSnapshot(null));
            return source.getTask();
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            source.setResult(new DocumentSnapshot(new JSONObject(text)));
        } catch (IOException | JSONException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
