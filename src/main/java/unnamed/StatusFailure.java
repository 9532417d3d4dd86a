package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusFailure extends ApiFailure {
    public StatusFailure(Status status) {
        super(status);
    }
}
