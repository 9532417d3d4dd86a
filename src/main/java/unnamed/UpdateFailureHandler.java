package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** The update check failed (e.g. no Play Store): logged, nothing else. */
public final class UpdateFailureHandler implements OnFailureListener {
    public static final UpdateFailureHandler INSTANCE = new UpdateFailureHandler();

    private UpdateFailureHandler() {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("UpdateFailureHandler", "update check failed: " + e);
    }
}
