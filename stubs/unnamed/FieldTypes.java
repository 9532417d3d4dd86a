// Stand-in for protobuf-lite internals (not served): the enum verifier of the consent-status field.
package unnamed;

public final class FieldTypes {
    public static final Object CONSENT_STATUS = new Object();
}
