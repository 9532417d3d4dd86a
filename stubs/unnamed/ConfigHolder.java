// Stand-in for Google Mobile Ads SDK internals (not served): where the client configuration is set before RequestBuilder.build.
package unnamed;

public final class ConfigHolder {
    public static ClientConfig config;
}
