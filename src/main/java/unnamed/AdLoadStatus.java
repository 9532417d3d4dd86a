/*
 * Names three ad load states: requested, loaded, or load failed.
 */
package unnamed;

public enum AdLoadStatus {
    AD_REQUESTED,
    AD_LOADED,
    AD_LOAD_FAILED;

    AdLoadStatus() {
    }
}
