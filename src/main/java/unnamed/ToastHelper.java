package unnamed;

import android.widget.Toast;

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

/** A short toast from the application context. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(String message) {
        Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
