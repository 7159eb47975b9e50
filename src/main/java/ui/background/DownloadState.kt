package ui.background

/**
 * State of the background index download that NoteViewModel reports to the editors.
 */
enum class DownloadState {
    Downloaded,
    DownloadSuccessfully,
    NoNetwork,
    DownloadRunning,
    DownloadFailed
}
