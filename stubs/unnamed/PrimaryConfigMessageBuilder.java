// Stand-in for protobuf-lite internals (not served): the builder of PrimaryConfigMessage.
package unnamed;

public final class PrimaryConfigMessageBuilder {
}
