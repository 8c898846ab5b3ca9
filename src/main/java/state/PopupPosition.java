/*
 * The four sides on which a popup may be positioned.
 */
package state;

public enum PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}
