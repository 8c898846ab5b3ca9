package app.event.display

/**
 * Mouse Sensitivity
 */
data class MouseSensitivityEvent(val mouseSensitivity: Float)
