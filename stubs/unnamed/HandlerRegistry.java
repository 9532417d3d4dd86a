// Stand-in for Google Mobile Ads SDK internals (not served): where a native ad's click handler is registered, handed in by the caller.
package unnamed;

public interface HandlerRegistry {
    void register(String name, Object handler);
}
