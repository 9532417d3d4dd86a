// Stand-in for TedPermission (gun0912.tedpermission, not served here): its builder checks the
// given permissions; when all are granted the listener hears onPermissionGranted() at once,
// otherwise the missing ones are asked for through the activity (a headless fragment) and the
// listener hears the outcome, the denied ones by name.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionRequest {
    public final Builder builder;

    public PermissionRequest(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public final Context context;
        public PermissionCallback listener;
        // Shown (as a toast) when a permission is denied, if showMessageOnDenied is set.
        public String message;
        public String[] permissions;
        public boolean showMessageOnDenied;

        public Builder(Context context) {
            this.context = context;
        }

        // TedPermission's defaults: no message, no permissions.
        public final void applyDefaults() {
            this.message = null;
            this.permissions = new String[0];
        }

        // The denial style: the message is shown when a permission is denied.
        public final void applyStyle() {
            this.showMessageOnDenied = true;
        }

        public final PermissionRequest check() {
            PermissionRequest request = new PermissionRequest(this);
            List<String> missing = new ArrayList<>();
            if (this.permissions != null) {
                for (String permission : this.permissions) {
                    if (ContextCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
            if (missing.isEmpty()) {
                if (this.listener != null) {
                    this.listener.onPermissionGranted();
                }
            } else if (this.context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) this.context;
                RequestFragment fragment = new RequestFragment();
                fragment.request = request;
                fragment.missing = missing.toArray(new String[0]);
                activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG)
                        .commitAllowingStateLoss();
            } else {
                report(missing);
            }
            return request;
        }

        final void report(List<String> denied) {
            if (denied.isEmpty()) {
                if (this.listener != null) {
                    this.listener.onPermissionGranted();
                }
                return;
            }
            if (this.showMessageOnDenied && this.message != null) {
                Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
            }
            if (this.listener != null) {
                this.listener.onPermissionDenied(denied);
            }
        }
    }

    /**
     * Asks for the missing permissions once it is added and reports the answer to the builder.
     */
    public static final class RequestFragment extends Fragment {
        public static final String TAG = "PermissionRequest";
        PermissionRequest request;
        String[] missing;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (this.request == null) {
                // Recreated without its request: nothing left to report.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            this.launcher.launch(this.missing);
        }

        private void onResult(Map<String, Boolean> result) {
            if (this.request == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (String permission : this.missing) {
                Boolean granted = result.get(permission);
                if (granted == null || !granted) {
                    denied.add(permission);
                }
            }
            Builder builder = this.request.builder;
            this.request = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            builder.report(denied);
        }
    }
}
