package unnamed

/**
 * Holds the tag of the RESET_SERVICE work (WorkManagerUtils.MyWorker) that MainActivityNew
 * enqueues and WorkManagerUtils.hasActiveWork looks up.
 */
class OverlayMonitorWorker {
    companion object {
        const val WORK_TAG = "RESET_SERVICE"
    }
}
