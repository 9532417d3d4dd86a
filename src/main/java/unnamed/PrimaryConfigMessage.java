/*
 * Protobuf-lite style message with a consent status, an enabled flag and three text fields, and a
 * bit field that records which fields were set. The runtime calls dispatchMethod with an operation
 * number to get initialization state, schema info, new instances, builders or the shared default
 * instance, which is created and registered once when the class loads. The getters read fields
 * directly, and the has-methods test single bits.
 */
package unnamed;

public final class PrimaryConfigMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private final static PrimaryConfigMessage DEFAULT_INSTANCE;
    /**
     * Presence bits as the has-methods read them: 1 primary, 2 secondary, 4 tertiary; 8 and 16 are
     * exposed as plain flags.
     */
    private int bitField;
    private int consentStatus;
    private boolean enabled;
    private String primaryText = "";
    private String secondaryText = "";
    private String tertiaryText = "";

    @Override
    public final Object dispatchMethod(int method) {
        // Operation numbers start at 1, so subtracting 1 maps them to the cases; for example, 4
        // gives case 3, a new empty message. Numbers outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                // Reports initialization state as the byte 1, which lets the message count as
                // always initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Schema entries are passed in the order the runtime expects, with the consent
                // status enum type at index 2.
                Object[] fields = {"", "", FieldTypes.CONSENT_STATUS, "", "", "", ""};
                PrimaryConfigMessage defaultInstance = PrimaryConfigMessage.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance,
                        "",
                        fields);
            case 3:
                return new PrimaryConfigMessage();
            case 4:
                return new PrimaryConfigMessageBuilder();
            case 5:
                return PrimaryConfigMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PrimaryConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PrimaryConfigMessage getPrototype() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A normalized value of 0 is reported as 1, so a zero raw status reads as 1 instead of 0; any
     * other normalized value passes through as it is.
     */
    public final int getConsentStatusOrDefault() {
        int status = ConsentStatusUtil.normalize(this.consentStatus);
        return status == 0 ? 1 : status;
    }

    public final String getPrimaryText() {
        return this.primaryText;
    }

    public final String getTertiaryText() {
        return this.tertiaryText;
    }

    public final String getSecondaryText() {
        return this.secondaryText;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasPrimaryText() {
        int bit = this.bitField & 1;
        return bit != 0;
    }

    public final boolean hasTertiaryText() {
        int bit = this.bitField & 4;
        return bit != 0;
    }

    public final boolean hasSecondaryText() {
        int bit = this.bitField & 2;
        return bit != 0;
    }

    public final boolean hasFlagSixteen() {
        int bit = this.bitField & 16;
        return bit != 0;
    }

    public final boolean hasFlagEight() {
        int bit = this.bitField & 8;
        return bit != 0;
    }

    static {
        // The default instance must be registered before the runtime asks for it, which is why
        // this happens in the static initializer.
        DEFAULT_INSTANCE = new PrimaryConfigMessage();
        ProtoMessage.registerDefaultInstance(PrimaryConfigMessage.class, PrimaryConfigMessage.DEFAULT_INSTANCE);
    }
}
