package unnamed;

public final class ExpiringFuture {
    public final AdFuture future;
    public final TimeSource clock;
    public final long expiresAt;

    public ExpiringFuture(AdFuture future, long duration, TimeSource clock) {
        this.future = future;
        this.clock = clock;
        this.expiresAt = clock.now() + duration;
    }
}
