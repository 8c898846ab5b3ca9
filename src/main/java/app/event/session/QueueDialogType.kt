/*
 * Queue dialog actions: show the dialog, dismiss it, or update its data.
 */
package app.event.session

enum class QueueDialogType {
    QUEUE_DIALOG_SHOW,
    QUEUE_DIALOG_DISMISS,
    QUEUE_DIALOG_DATA_UPDATE
}
