/*
 * ApiException subtype built from a Play services Status, letting callers catch such failures by
 * type.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class StatusFailure extends ApiException {
    public StatusFailure(Status status) {
        super(status);
    }
}
