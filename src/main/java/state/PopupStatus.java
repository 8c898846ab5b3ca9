/*
 * Popup states: open and closed, plus the two transitions between them.
 */
package state;

public enum PopupStatus {
    Open,
    Close,
    Opening,
    Closing
}
