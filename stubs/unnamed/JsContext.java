// Stand-in for Google Mobile Ads SDK internals (not served): the JavaScript context that loads an ad, handed in by the caller.
package unnamed;

public interface JsContext {
    void loadAd(Object a1, Object a2, Object a3, Object a4, Object a5, boolean flag,
                Object b1, Object b2, Object b3, Object b4, Object b5, Object b6,
                Object b7, Object b8, Object b9, Object b10, Object b11, Object b12);
}
