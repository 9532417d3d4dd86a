// Stand-in for protobuf-lite internals (not served): RawMessageInfo, a message's schema.
package unnamed;

public final class MessageSchemaInfo {
    public final ProtoMessage defaultInstance;
    public final Object[] objects;

    public MessageSchemaInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.objects = objects;
    }
}
