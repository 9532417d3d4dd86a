/*
 * Creates sessions for a host and records each one in the host's session list through a weak
 * reference, so the list does not keep sessions alive.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class SessionCreator implements SessionSource {

    public final SessionHost host;

    public final String id;

    public final boolean shared;

    @Override
    public final Session newSession() {
        SessionHost host = this.host;
        String id = this.id;
        boolean shared = this.shared;
        Objects.requireNonNull(host);
        // The session gets the host only when shared is true; otherwise it gets null, but it is
        // still registered with the host below.
        SessionHost sessionHost = true == shared ? host : null;
        SessionConfig config;
        SessionImpl session = new SessionImpl(id, sessionHost, (config = host.config).d, config.e, config.h);
        host.sessions.add(new WeakReference(session));
        return session;
    }

    public SessionCreator(SessionHost host, String id, boolean shared) {
        
        this.host = host;
        this.id = id;
        this.shared = shared;
    }
}
