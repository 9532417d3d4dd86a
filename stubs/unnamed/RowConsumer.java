// Stand-in for Firestore's util.Consumer (not served).
package unnamed;

public interface RowConsumer {
    void accept(Object item);
}
