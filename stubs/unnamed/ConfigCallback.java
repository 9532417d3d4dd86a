// Stand-in for Firestore internals (not served): util.Supplier.
package unnamed;

public interface ConfigCallback {
    Object get();
}
