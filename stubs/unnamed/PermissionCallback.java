// Stand-in for TedPermission's PermissionListener (gun0912.tedpermission, not served here): told
// whether every asked permission was granted, or which ones were denied.
package unnamed;

import java.util.List;

public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
