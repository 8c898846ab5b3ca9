/*
 * Pairs one of four screen setting kinds with an integer message value.
 */
package app.event.display

data class ScreenSettingEvent(
    val event: ScreenSettingType,
    val eventMessage: Int
) {
    enum class ScreenSettingType {
        CLARITY,
        FPS,
        RESOLUTION,
        PICTURE_SIZE
    }
}
