// Stand-in for protobuf-lite internals (not served): MessageLiteOrBuilder.
package unnamed;

public interface ProtoMessageOrBuilder {
}
