package unnamed;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class SessionCreator implements Be0 {

    public final hv0 host;

    public final String id;

    public final boolean shared;

    @Override
    public final Ce0 zza_4() {
        hv0 host = this.host;
        String id = this.id;
        boolean shared = this.shared;
        Objects.requireNonNull(host);
        // The session gets the host only when shared; otherwise it gets null.
        hv0 sessionHost = true == shared ? host : null;
        Mu0 config;
        Wu0 session = new Wu0(id, sessionHost, (config = host.D).d, config.e, config.h);
        // Only a weak reference is kept, so this list does not keep the session alive.
        host.R.add(new WeakReference(session));
        return session;
    }

    public SessionCreator(hv0 host, String id, boolean shared) {
        
        this.host = host;
        this.id = id;
        this.shared = shared;
    }
}
