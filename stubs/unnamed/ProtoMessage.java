// Stand-in for protobuf-lite internals (not served): GeneratedMessageLite with its default-instance registry.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dispatchMethod(int method);

    public static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }
}
