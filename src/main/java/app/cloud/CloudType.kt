/*
 * Enumerates kinds of cloud service, each tagged with a private integer code; DIS_PATCH_CENTER
 * uses 999.
 */
package app.cloud

enum class CloudType(private val type: Int) {
    UN_KNOW(0), BUKA_CLOUD_PC(1), BUKA_CLOUD_GAME(2), TENCENT_CLOUD_GAME(3), TENCENT_PHONE_GAME(4), EASY_PLAYER_CLOUD_GAME(
        5
    ),
    KAO_PU_PLAYER_CLOUD_GAME(
        6
    ),
    DIS_PATCH_CENTER(999)

}
