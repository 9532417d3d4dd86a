// Stand-in for protobuf-lite internals (not served): the consent-status enum's forNumber.
package unnamed;

public final class ConsentStatusUtil {
    /** The status number when it is a known status (0..3), else 0. */
    public static int normalize(int number) {
        return number >= 0 && number <= 3 ? number : 0;
    }
}
