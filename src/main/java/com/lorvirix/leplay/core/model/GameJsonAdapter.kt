/*
 * Converts between JSON objects and `Game` values with Moshi, mapping each JSON key in `options`
 * to one `Game` property by its position in that list. `fromJson` reads keys in any order into
 * local variables, passing each value to one of five shared Moshi adapters. It records in four bit
 * masks which of the 100 properties actually appeared. When every property appeared it calls
 * `Game`'s constructor directly; otherwise it uses the Kotlin default-argument constructor found
 * by reflection, so absent keys take `Game`'s own defaults. `toJson` writes all 100 properties
 * back under the same keys, and the `options` list, the `when` branches, the mask bits, the
 * reflective parameter list and `toJson` must all keep one shared order.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds no per-call state except the cached reflective constructor, so one instance can serve
 * every `Game` read and write made through the `Moshi` it was built from. The `moshi` argument is
 * used only during construction, to fetch the nested adapters.
 */
class GameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Game>() {
    /**
     * Key i in this list is what `selectName` returns as i, so the `when` branch with that number,
     * bit i % 32 of mask i / 32, and the `toJson` key must all agree. Keys match exactly and
     * case-sensitively, so "ID", "CreatedAt" and "GameTags" must be kept as written beside the
     * snake_case keys. Inserting a key in the middle shifts every later index; appending at the
     * end keeps the existing branches valid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID",
        "CreatedAt",
        "UpdatedAt",
        "DeletedAt",
        "config_id",
        "logo",
        "name",
        "status",
        "channel",
        "tecent_game_id",
        "tecent_switch",
        "config_type",
        "game_introduction1",
        "game_introduction2",
        "game_archive_paths",
        "logo_detail",
        "logo_detail2",
        "logo_detail3",
        "key_word",
        "game_path",
        "index",
        "key_board_id",
        "handle_id",
        "key_kind",
        "GameTags",
        "android_qq_number",
        "android_qq_link",
        "high_config_area_flag",
        "display_model",
        "android_apk_download_url",
        "android_apk_name",
        "platform_win",
        "platform_android",
        "game_platform_type",
        "vpn_server_list",
        "vpn_switch",
        "vpn_auto_switch",
        "correlate_game_one",
        "correlate_game_two",
        "bounce_switch",
        "bounce_title",
        "bounce_text",
        "score",
        "assistant_switch",
        "no_account_switch",
        "account_switch",
        "no_account_path",
        "account_path",
        "assistant_path",
        "no_account_sort",
        "account_sort",
        "assistant_sort",
        "is_cloud_pc",
        "pic_vertical",
        "screen_width",
        "screen_height",
        "open_assistant_archive",
        "open_account_archive",
        "open_no_account_archive",
        "awards_image_url",
        "recommand_rate",
        "score_num",
        "svip",
        "app_channel",
        "pusher_name",
        "pusher_image",
        "no_reboot_dev",
        "close_game_shell",
        "config_url",
        "peration",
        "handle_id_arr",
        "storage",
        "storag_enter",
        "storage_url",
        "easyplayer_game_id",
        "easyplayer_switch",
        "belong_platform",
        "support_virtual",
        "delay_switch",
        "delay_min",
        "delay_max",
        "kao_pu_swith",
        "kao_pu_id",
        "tx_param",
        "yidian_param",
        "kaopu_param",
        "setup_path",
        "clear_switch",
        "remark",
        "clear_dir",
        "clear_script",
        "youyun_switch",
        "save_switch",
        "save_dir",
        "put_mode",
        "is_new",
        "clear_time",
        "game_cost",
        "housekeeper_id",
        "housekeeper_switch"
    )

    /**
     * One adapter serves every `Int?` property; "ID" is only the label Moshi attaches to this
     * lookup, not a limit on which fields use it. Built for the boxed `Integer` class, it reads
     * JSON null as null and writes null back, and it throws on a value that cannot be read as an
     * int.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "ID"
    )

    /**
     * Shared by every `String?` property, including `CreatedAt`, `UpdatedAt` and `DeletedAt`,
     * which this adapter keeps as plain strings with no parsing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "CreatedAt"
    )

    /**
     * Reads `GameTags` as a JSON array whose elements go through whatever adapter the same `Moshi`
     * resolves for `GameTag`. The list type is built with `Types.newParameterizedType` because a
     * generic `List<GameTag>` cannot be named as a class literal.
     */
    private val gameTagsAdapter: JsonAdapter<List<GameTag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GameTag::class.java), emptySet(), "gameTags")

    /**
     * Used only for `vpn_switch` and `vpn_auto_switch`. The JSON must carry true, false or null
     * there, so a numeric 0 or 1 for these two keys fails where the `Int` keys would accept it.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "vpnSwitch")

    /**
     * Used only for `game_cost`, the single `Float` property; an integral JSON number such as 12
     * reads as 12.0f.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "gameCost")

    @Volatile
    private var constructorRef: Constructor<Game>? = null

    /**
     * Reads one JSON object into a `Game`, and the reader must sit at the start of an object
     * because `beginObject` throws on any other token, a top-level JSON null included. Although
     * the return type is `Game?`, every path either returns a `Game` or throws.
     */
    override fun fromJson(reader: JsonReader): Game? {
        // Each local starts as null and stays null when its key is absent. The mask bits, not
        // these values, tell an absent key apart from a key sent as explicit JSON null.
        var localId: Int? = null
        // The `String?` locals take values exactly as the JSON carries them. `stringAdapter` also
        // accepts a JSON number in these positions and returns its text form, so no type check on
        // such keys happens here.
        var localCreatedAt: String? = null
        var localUpdatedAt: String? = null
        var localDeletedAt: String? = null
        var localConfigId: Int? = null
        var localLogo: String? = null
        var localName: String? = null
        var localStatus: Int? = null
        var localChannel: String? = null
        var localTecentGameId: String? = null
        var localTecentSwitch: Int? = null
        var localConfigType: Int? = null
        var localGameIntroduction1: String? = null
        var localGameIntroduction2: String? = null
        var localGameArchivePaths: String? = null
        var localLogoDetail: String? = null
        var localLogoDetail2: String? = null
        var localLogoDetail3: String? = null
        var localKeyWord: String? = null
        var localGamePath: String? = null
        var localIndex: Int? = null
        var localKeyBoardId: Int? = null
        var localHandleId: Int? = null
        var localKeyKind: Int? = null
        // Holds the list as the nested adapter returns it: an empty JSON array gives an empty
        // list, and JSON null gives null.
        var localGameTags: List<GameTag>? = null
        var localAndroidQqNumber: String? = null
        var localAndroidQqLink: String? = null
        var localHighConfigAreaFlag: Int? = null
        var localDisplayModel: Int? = null
        var localAndroidApkDownloadUrl: String? = null
        var localAndroidApkName: String? = null
        var localPlatformWin: Int? = null
        var localPlatformAndroid: Int? = null
        var localGamePlatformType: Int? = null
        var localVpnServerList: String? = null
        // These two `Boolean?` locals are the only ones filled through `booleanAdapter`.
        var localVpnSwitch: Boolean? = null
        var localVpnAutoSwitch: Boolean? = null
        var localCorrelateGameOne: Int? = null
        var localCorrelateGameTwo: Int? = null
        var localBounceSwitch: Int? = null
        var localBounceTitle: String? = null
        var localBounceText: String? = null
        // `score`, like `recommand_rate` below, is kept as a string, so no numeric check is done
        // on it in this adapter.
        var localScore: String? = null
        var localAssistantSwitch: Int? = null
        var localNoAccountSwitch: Int? = null
        var localAccountSwitch: Int? = null
        var localNoAccountPath: String? = null
        var localAccountPath: String? = null
        var localAssistantPath: String? = null
        var localNoAccountSort: Int? = null
        var localAccountSort: Int? = null
        var localAssistantSort: Int? = null
        // Filled from the JSON key `is_cloud_pc` and passed to `Game` as `isObnoDex`; the local
        // follows the `Game` property name, not the key.
        var localIsObnoDex: Int? = null
        var localPicVertical: String? = null
        var localScreenWidth: Int? = null
        var localScreenHeight: Int? = null
        var localOpenAssistantArchive: Int? = null
        var localOpenAccountArchive: Int? = null
        var localOpenNoAccountArchive: Int? = null
        var localAwardsImageUrl: String? = null
        var localRecommandRate: String? = null
        var localScoreNum: Int? = null
        var localSvip: String? = null
        var localAppChannel: String? = null
        var localPusherName: String? = null
        var localPusherImage: String? = null
        var localNoRebootDev: Int? = null
        var localCloseGameShell: String? = null
        var localConfigUrl: String? = null
        var localPeration: String? = null
        var localHandleIdArr: String? = null
        var localStorage: Int? = null
        var localStoragEnter: Int? = null
        var localStorageUrl: String? = null
        var localEasyplayerGameId: String? = null
        var localEasyplayerSwitch: Int? = null
        var localBelongPlatform: String? = null
        var localSupportVirtual: Int? = null
        var localDelaySwitch: Int? = null
        var localDelayMin: Int? = null
        var localDelayMax: Int? = null
        var localKaoPuSwith: Int? = null
        var localKaoPuId: String? = null
        var localTxParam: String? = null
        var localYidianParam: String? = null
        var localKaopuParam: String? = null
        var localSetupPath: String? = null
        var localClearSwitch: Int? = null
        var localRemark: String? = null
        var localClearDir: String? = null
        var localClearScript: String? = null
        var localYouyunSwitch: Int? = null
        var localSaveSwitch: Int? = null
        var localSaveDir: String? = null
        var localPutMode: Int? = null
        var localIsNew: Int? = null
        var localClearTime: String? = null
        // The one `Float?` local, filled from `game_cost`.
        var localGameCost: Float? = null
        var localHousekeeperId: String? = null
        var localHousekeeperSwitch: Int? = null
        // Every bit starts set, meaning "not seen", and reading key i clears bit i % 32 of mask i
        // / 32. Example: a document with only ID and name clears bits 0 and 6, giving mask0 =
        // 0xFFFFFFBE (-66). That is nonzero, so the reflective path is taken.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // `mask3` covers only keys 96 to 99, in bits 0 to 3. Its upper 28 bits are never cleared,
        // which is why the completeness check compares it with ~0xF instead of 0.
        var mask3 = -1

        // Consumes the opening brace; the matching `endObject` after the loop is required by the
        // reader's nesting checks.
        reader.beginObject()
        // Loops until the object's closing brace, so keys may arrive in any order and any number
        // of times. A repeated key overwrites the earlier value, and its bit, already cleared,
        // stays cleared.
        while (reader.hasNext()) {
            // `selectName` compares the next key with the prepared options and returns its index.
            // When no key matches, it returns -1 without consuming the key, which is why the -1
            // branch must skip the name before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // `skipValue` discards the whole value, nested arrays and objects included, so
                    // unknown keys of any shape are ignored unless the reader was set to fail on
                    // unknown names.
                    reader.skipValue()
                }
                // A JSON null under ID still clears bit 0, so `Game` receives null rather than
                // whatever default it declares for `id`.
                0 -> {
                    localId = intAdapter.fromJson(reader)
                    // `1.inv()` has every bit set except bit 0, so the AND clears only this key's
                    // bit and leaves the bits of all other keys untouched.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    localCreatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    localUpdatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    localDeletedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    localConfigId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    localLogo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    localName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    localStatus = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    localChannel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    localTecentGameId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    localTecentSwitch = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    localConfigType = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    localGameIntroduction1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    localGameIntroduction2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    localGameArchivePaths = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    localLogoDetail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    localLogoDetail2 = stringAdapter.fromJson(reader)
                    // Within each mask, key i clears the bit with value 1 shl (i % 32), here 1 shl
                    // 16 = 0x10000; new keys must follow the same pattern.
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    localLogoDetail3 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    localKeyWord = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    localGamePath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    localIndex = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    localKeyBoardId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    localHandleId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    localKeyKind = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                // `GameTags` is the only list-valued key. An error inside any tag element
                // propagates out of this call and aborts the whole read.
                24 -> {
                    localGameTags = gameTagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    localAndroidQqNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    localAndroidQqLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    localHighConfigAreaFlag = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    localDisplayModel = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    localAndroidApkDownloadUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    localAndroidApkName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                // Index 31 is the top bit of `mask0`. ANDing with 0x7FFFFFFF clears the sign bit,
                // the same as `(1 shl 31).inv()`, and only after this can `mask0` reach 0.
                31 -> {
                    localPlatformWin = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x7FFFFFFF
                }
                // From index 32 the bits move to `mask1` and restart at bit 0, so key i uses bit i
                // - 32.
                32 -> {
                    localPlatformAndroid = intAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    localGamePlatformType = intAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    localVpnServerList = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                // `vpn_switch` is read through `booleanAdapter`, unlike the other keys ending in
                // `_switch`, which are `Int`s.
                35 -> {
                    localVpnSwitch = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    localVpnAutoSwitch = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    localCorrelateGameOne = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    localCorrelateGameTwo = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    localBounceSwitch = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    localBounceTitle = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    localBounceText = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    localScore = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    localAssistantSwitch = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    localNoAccountSwitch = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    localAccountSwitch = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    localNoAccountPath = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                47 -> {
                    localAccountPath = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> {
                    localAssistantPath = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000.inv()
                }
                49 -> {
                    localNoAccountSort = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    localAccountSort = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    localAssistantSort = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                // `is_cloud_pc` is index 52, so it uses bit 52 - 32 = 20 of `mask1`, whose value
                // is 0x100000.
                52 -> {
                    localIsObnoDex = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                53 -> {
                    localPicVertical = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }
                54 -> {
                    localScreenWidth = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400000.inv()
                }
                55 -> {
                    localScreenHeight = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800000.inv()
                }
                56 -> {
                    localOpenAssistantArchive = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000000.inv()
                }
                57 -> {
                    localOpenAccountArchive = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000000.inv()
                }
                58 -> {
                    localOpenNoAccountArchive = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000000.inv()
                }
                59 -> {
                    localAwardsImageUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000000.inv()
                }
                60 -> {
                    localRecommandRate = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000000.inv()
                }
                61 -> {
                    localScoreNum = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000000.inv()
                }
                62 -> {
                    localSvip = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000000.inv()
                }
                // Index 63 clears the sign bit of `mask1`, completing that mask just as index 31
                // completes `mask0`.
                63 -> {
                    localAppChannel = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x7FFFFFFF
                }
                // Index 64 starts `mask2` at bit 0.
                64 -> {
                    localPusherName = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 1.inv()
                }
                65 -> {
                    localPusherImage = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 2.inv()
                }
                66 -> {
                    localNoRebootDev = intAdapter.fromJson(reader)
                    mask2 = mask2 and 4.inv()
                }
                67 -> {
                    localCloseGameShell = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 8.inv()
                }
                68 -> {
                    localConfigUrl = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x10.inv()
                }
                69 -> {
                    localPeration = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x20.inv()
                }
                70 -> {
                    localHandleIdArr = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x40.inv()
                }
                71 -> {
                    localStorage = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x80.inv()
                }
                72 -> {
                    localStoragEnter = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x100.inv()
                }
                73 -> {
                    localStorageUrl = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x200.inv()
                }
                74 -> {
                    localEasyplayerGameId = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x400.inv()
                }
                75 -> {
                    localEasyplayerSwitch = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x800.inv()
                }
                76 -> {
                    localBelongPlatform = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x1000.inv()
                }
                77 -> {
                    localSupportVirtual = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x2000.inv()
                }
                78 -> {
                    localDelaySwitch = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x4000.inv()
                }
                79 -> {
                    localDelayMin = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x8000.inv()
                }
                80 -> {
                    localDelayMax = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x10000.inv()
                }
                81 -> {
                    localKaoPuSwith = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x20000.inv()
                }
                82 -> {
                    localKaoPuId = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x40000.inv()
                }
                83 -> {
                    localTxParam = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x80000.inv()
                }
                84 -> {
                    localYidianParam = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x100000.inv()
                }
                85 -> {
                    localKaopuParam = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x200000.inv()
                }
                86 -> {
                    localSetupPath = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x400000.inv()
                }
                87 -> {
                    localClearSwitch = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x800000.inv()
                }
                88 -> {
                    localRemark = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x1000000.inv()
                }
                89 -> {
                    localClearDir = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x2000000.inv()
                }
                90 -> {
                    localClearScript = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x4000000.inv()
                }
                91 -> {
                    localYouyunSwitch = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x8000000.inv()
                }
                92 -> {
                    localSaveSwitch = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x10000000.inv()
                }
                93 -> {
                    localSaveDir = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x20000000.inv()
                }
                94 -> {
                    localPutMode = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x40000000.inv()
                }
                // Index 95 clears bit 31 of `mask2`, the last of that mask's 32 keys.
                95 -> {
                    localIsNew = intAdapter.fromJson(reader)
                    mask2 = mask2 and 0x7FFFFFFF
                }
                // Index 96 starts `mask3`; keys 96 to 99 use bits 0 to 3, with values 1, 2, 4 and
                // 8.
                96 -> {
                    localClearTime = stringAdapter.fromJson(reader)
                    mask3 = mask3 and 1.inv()
                }

                // `game_cost` is the only key read with `floatAdapter`; it clears bit 1 of
                // `mask3`.
                97 -> {
                    localGameCost = floatAdapter.fromJson(reader)
                    mask3 = mask3 and 2.inv()
                }

                98 -> {
                    localHousekeeperId = stringAdapter.fromJson(reader)
                    mask3 = mask3 and 4.inv()
                }

                // `housekeeper_switch` is the last key. A key appended to `options` would take
                // index 100 and bit 4 of `mask3`, and the completeness test and the reflective
                // parameter list would both have to account for it.
                99 -> {
                    localHousekeeperSwitch = intAdapter.fromJson(reader)
                    mask3 = mask3 and 8.inv()
                }
            }
        }
        // Consumes the closing brace; a truncated document fails here or earlier, in `hasNext` or
        // a value read.
        reader.endObject()

        // True only when all 100 keys were present. `mask0` to `mask2` are then 0, and `mask3` is
        // ~0xF (0xFFFFFFF0), because only its low four bits are ever cleared. Example: a document
        // lacking only `housekeeper_switch` leaves `mask3` = 0xFFFFFFF8, fails this test and takes
        // the reflective path.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0 && mask3 == (0.inv() xor 0xF)) {
            // Every value came from the JSON and no `Game` default is needed, so the ordinary
            // constructor is called with named arguments and no reflection is done.
            return Game(
                id = localId,
                createdAt = localCreatedAt,
                updatedAt = localUpdatedAt,
                deletedAt = localDeletedAt,
                configId = localConfigId,
                logo = localLogo,
                name = localName,
                status = localStatus,
                channel = localChannel,
                tecentGameId = localTecentGameId,
                tecentSwitch = localTecentSwitch,
                configType = localConfigType,
                gameIntroduction1 = localGameIntroduction1,
                gameIntroduction2 = localGameIntroduction2,
                gameArchivePaths = localGameArchivePaths,
                logoDetail = localLogoDetail,
                logoDetail2 = localLogoDetail2,
                logoDetail3 = localLogoDetail3,
                keyWord = localKeyWord,
                gamePath = localGamePath,
                index = localIndex,
                keyBoardId = localKeyBoardId,
                handleId = localHandleId,
                keyKind = localKeyKind,
                gameTags = localGameTags,
                androidQqNumber = localAndroidQqNumber,
                androidQqLink = localAndroidQqLink,
                highConfigAreaFlag = localHighConfigAreaFlag,
                displayModel = localDisplayModel,
                androidApkDownloadUrl = localAndroidApkDownloadUrl,
                androidApkName = localAndroidApkName,
                platformWin = localPlatformWin,
                platformAndroid = localPlatformAndroid,
                gamePlatformType = localGamePlatformType,
                vpnServerList = localVpnServerList,
                vpnSwitch = localVpnSwitch,
                vpnAutoSwitch = localVpnAutoSwitch,
                correlateGameOne = localCorrelateGameOne,
                correlateGameTwo = localCorrelateGameTwo,
                bounceSwitch = localBounceSwitch,
                bounceTitle = localBounceTitle,
                bounceText = localBounceText,
                score = localScore,
                assistantSwitch = localAssistantSwitch,
                noAccountSwitch = localNoAccountSwitch,
                accountSwitch = localAccountSwitch,
                noAccountPath = localNoAccountPath,
                accountPath = localAccountPath,
                assistantPath = localAssistantPath,
                noAccountSort = localNoAccountSort,
                accountSort = localAccountSort,
                assistantSort = localAssistantSort,
                isObnoDex = localIsObnoDex,
                picVertical = localPicVertical,
                screenWidth = localScreenWidth,
                screenHeight = localScreenHeight,
                openAssistantArchive = localOpenAssistantArchive,
                openAccountArchive = localOpenAccountArchive,
                openNoAccountArchive = localOpenNoAccountArchive,
                awardsImageUrl = localAwardsImageUrl,
                recommandRate = localRecommandRate,
                scoreNum = localScoreNum,
                svip = localSvip,
                appChannel = localAppChannel,
                pusherName = localPusherName,
                pusherImage = localPusherImage,
                noRebootDev = localNoRebootDev,
                closeGameShell = localCloseGameShell,
                configUrl = localConfigUrl,
                peration = localPeration,
                handleIdArr = localHandleIdArr,
                storage = localStorage,
                storagEnter = localStoragEnter,
                storageUrl = localStorageUrl,
                easyplayerGameId = localEasyplayerGameId,
                easyplayerSwitch = localEasyplayerSwitch,
                belongPlatform = localBelongPlatform,
                supportVirtual = localSupportVirtual,
                delaySwitch = localDelaySwitch,
                delayMin = localDelayMin,
                delayMax = localDelayMax,
                kaoPuSwith = localKaoPuSwith,
                kaoPuId = localKaoPuId,
                txParam = localTxParam,
                yidianParam = localYidianParam,
                kaopuParam = localKaopuParam,
                setupPath = localSetupPath,
                clearSwitch = localClearSwitch,
                remark = localRemark,
                clearDir = localClearDir,
                clearScript = localClearScript,
                youyunSwitch = localYouyunSwitch,
                saveSwitch = localSaveSwitch,
                saveDir = localSaveDir,
                putMode = localPutMode,
                isNew = localIsNew,
                clearTime = localClearTime,
                gameCost = localGameCost,
                housekeeperId = localHousekeeperId,
                housekeeperSwitch = localHousekeeperSwitch
            )
        } else {
            // Looks up `Game`'s Kotlin default-argument constructor: the 100 property types in
            // declaration order, then four int masks and a `DefaultConstructorMarker`. There are
            // four masks because each covers 32 parameters and 100 needs four. The types must
            // match `Game`'s parameters exactly, including the erased `List` and the boxed number
            // classes, or `getDeclaredConstructor` throws `NoSuchMethodException`. The lookup runs
            // only while `constructorRef` is null.
            val localConstructor = this.constructorRef ?: Game::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Float::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also {
                // Stores the constructor so that later partial documents skip the reflective
                // lookup.
                this.constructorRef = it
            }
            // Each set mask bit tells the constructor to replace that parameter with `Game`'s
            // declared default, while a cleared bit keeps the passed value even when it is null.
            // The final null fills the `DefaultConstructorMarker` slot. Reflection wraps any
            // exception thrown inside `Game`'s constructor in `InvocationTargetException`.
            return localConstructor.newInstance(
                localId,
                localCreatedAt,
                localUpdatedAt,
                localDeletedAt,
                localConfigId,
                localLogo,
                localName,
                localStatus,
                localChannel,
                localTecentGameId,
                localTecentSwitch,
                localConfigType,
                localGameIntroduction1,
                localGameIntroduction2,
                localGameArchivePaths,
                localLogoDetail,
                localLogoDetail2,
                localLogoDetail3,
                localKeyWord,
                localGamePath,
                localIndex,
                localKeyBoardId,
                localHandleId,
                localKeyKind,
                localGameTags,
                localAndroidQqNumber,
                localAndroidQqLink,
                localHighConfigAreaFlag,
                localDisplayModel,
                localAndroidApkDownloadUrl,
                localAndroidApkName,
                localPlatformWin,
                localPlatformAndroid,
                localGamePlatformType,
                localVpnServerList,
                localVpnSwitch,
                localVpnAutoSwitch,
                localCorrelateGameOne,
                localCorrelateGameTwo,
                localBounceSwitch,
                localBounceTitle,
                localBounceText,
                localScore,
                localAssistantSwitch,
                localNoAccountSwitch,
                localAccountSwitch,
                localNoAccountPath,
                localAccountPath,
                localAssistantPath,
                localNoAccountSort,
                localAccountSort,
                localAssistantSort,
                localIsObnoDex,
                localPicVertical,
                localScreenWidth,
                localScreenHeight,
                localOpenAssistantArchive,
                localOpenAccountArchive,
                localOpenNoAccountArchive,
                localAwardsImageUrl,
                localRecommandRate,
                localScoreNum,
                localSvip,
                localAppChannel,
                localPusherName,
                localPusherImage,
                localNoRebootDev,
                localCloseGameShell,
                localConfigUrl,
                localPeration,
                localHandleIdArr,
                localStorage,
                localStoragEnter,
                localStorageUrl,
                localEasyplayerGameId,
                localEasyplayerSwitch,
                localBelongPlatform,
                localSupportVirtual,
                localDelaySwitch,
                localDelayMin,
                localDelayMax,
                localKaoPuSwith,
                localKaoPuId,
                localTxParam,
                localYidianParam,
                localKaopuParam,
                localSetupPath,
                localClearSwitch,
                localRemark,
                localClearDir,
                localClearScript,
                localYouyunSwitch,
                localSaveSwitch,
                localSaveDir,
                localPutMode,
                localIsNew,
                localClearTime,
                localGameCost,
                localHousekeeperId,
                localHousekeeperSwitch,
                mask0,
                mask1,
                mask2,
                mask3,
                null
            )
        }
    }

    /**
     * Writes `value` as one JSON object with all 100 keys in the order of `options`. Nothing
     * records which properties held defaults, so a `Game` read from a partial document is written
     * back with every key.
     */
    override fun toJson(writer: JsonWriter, value: Game?) {
        // A null `Game` is rejected here; wrapping this adapter with `nullSafe()` makes null come
        // out as JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each `name` call below must be followed by exactly one value write, because `JsonWriter`
        // requires names and values to alternate inside an object.
        writer.beginObject()
        // A null property goes through the shared adapter as JSON null, and the writer keeps or
        // drops that key according to its `serializeNulls` setting.
        writer.name("ID")
        intAdapter.toJson(writer, value.id)
        writer.name("CreatedAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("UpdatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("DeletedAt")
        stringAdapter.toJson(writer, value.deletedAt)
        writer.name("config_id")
        intAdapter.toJson(writer, value.configId)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("tecent_game_id")
        stringAdapter.toJson(writer, value.tecentGameId)
        writer.name("tecent_switch")
        intAdapter.toJson(writer, value.tecentSwitch)
        writer.name("config_type")
        intAdapter.toJson(writer, value.configType)
        writer.name("game_introduction1")
        stringAdapter.toJson(writer, value.gameIntroduction1)
        writer.name("game_introduction2")
        stringAdapter.toJson(writer, value.gameIntroduction2)
        writer.name("game_archive_paths")
        stringAdapter.toJson(writer, value.gameArchivePaths)
        writer.name("logo_detail")
        stringAdapter.toJson(writer, value.logoDetail)
        writer.name("logo_detail2")
        stringAdapter.toJson(writer, value.logoDetail2)
        writer.name("logo_detail3")
        stringAdapter.toJson(writer, value.logoDetail3)
        writer.name("key_word")
        stringAdapter.toJson(writer, value.keyWord)
        writer.name("game_path")
        stringAdapter.toJson(writer, value.gamePath)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("key_board_id")
        intAdapter.toJson(writer, value.keyBoardId)
        writer.name("handle_id")
        intAdapter.toJson(writer, value.handleId)
        writer.name("key_kind")
        intAdapter.toJson(writer, value.keyKind)
        // `GameTags` is written by `gameTagsAdapter` as an array, with each element passed to the
        // `GameTag` adapter.
        writer.name("GameTags")
        gameTagsAdapter.toJson(writer, value.gameTags)
        writer.name("android_qq_number")
        stringAdapter.toJson(writer, value.androidQqNumber)
        writer.name("android_qq_link")
        stringAdapter.toJson(writer, value.androidQqLink)
        writer.name("high_config_area_flag")
        intAdapter.toJson(writer, value.highConfigAreaFlag)
        writer.name("display_model")
        intAdapter.toJson(writer, value.displayModel)
        writer.name("android_apk_download_url")
        stringAdapter.toJson(writer, value.androidApkDownloadUrl)
        writer.name("android_apk_name")
        stringAdapter.toJson(writer, value.androidApkName)
        writer.name("platform_win")
        intAdapter.toJson(writer, value.platformWin)
        writer.name("platform_android")
        intAdapter.toJson(writer, value.platformAndroid)
        writer.name("game_platform_type")
        intAdapter.toJson(writer, value.gamePlatformType)
        writer.name("vpn_server_list")
        stringAdapter.toJson(writer, value.vpnServerList)
        // `vpn_switch` and `vpn_auto_switch` are written as JSON booleans, matching how `fromJson`
        // reads them.
        writer.name("vpn_switch")
        booleanAdapter.toJson(writer, value.vpnSwitch)
        writer.name("vpn_auto_switch")
        booleanAdapter.toJson(writer, value.vpnAutoSwitch)
        writer.name("correlate_game_one")
        intAdapter.toJson(writer, value.correlateGameOne)
        writer.name("correlate_game_two")
        intAdapter.toJson(writer, value.correlateGameTwo)
        writer.name("bounce_switch")
        intAdapter.toJson(writer, value.bounceSwitch)
        writer.name("bounce_title")
        stringAdapter.toJson(writer, value.bounceTitle)
        writer.name("bounce_text")
        stringAdapter.toJson(writer, value.bounceText)
        writer.name("score")
        stringAdapter.toJson(writer, value.score)
        writer.name("assistant_switch")
        intAdapter.toJson(writer, value.assistantSwitch)
        writer.name("no_account_switch")
        intAdapter.toJson(writer, value.noAccountSwitch)
        writer.name("account_switch")
        intAdapter.toJson(writer, value.accountSwitch)
        writer.name("no_account_path")
        stringAdapter.toJson(writer, value.noAccountPath)
        writer.name("account_path")
        stringAdapter.toJson(writer, value.accountPath)
        writer.name("assistant_path")
        stringAdapter.toJson(writer, value.assistantPath)
        writer.name("no_account_sort")
        intAdapter.toJson(writer, value.noAccountSort)
        writer.name("account_sort")
        intAdapter.toJson(writer, value.accountSort)
        writer.name("assistant_sort")
        intAdapter.toJson(writer, value.assistantSort)
        // The `Game` property `isObnoDex` is written under the key `is_cloud_pc`, mirroring index
        // 52 on the read side.
        writer.name("is_cloud_pc")
        intAdapter.toJson(writer, value.isObnoDex)
        writer.name("pic_vertical")
        stringAdapter.toJson(writer, value.picVertical)
        writer.name("screen_width")
        intAdapter.toJson(writer, value.screenWidth)
        writer.name("screen_height")
        intAdapter.toJson(writer, value.screenHeight)
        writer.name("open_assistant_archive")
        intAdapter.toJson(writer, value.openAssistantArchive)
        writer.name("open_account_archive")
        intAdapter.toJson(writer, value.openAccountArchive)
        writer.name("open_no_account_archive")
        intAdapter.toJson(writer, value.openNoAccountArchive)
        writer.name("awards_image_url")
        stringAdapter.toJson(writer, value.awardsImageUrl)
        writer.name("recommand_rate")
        stringAdapter.toJson(writer, value.recommandRate)
        writer.name("score_num")
        intAdapter.toJson(writer, value.scoreNum)
        writer.name("svip")
        stringAdapter.toJson(writer, value.svip)
        writer.name("app_channel")
        stringAdapter.toJson(writer, value.appChannel)
        writer.name("pusher_name")
        stringAdapter.toJson(writer, value.pusherName)
        writer.name("pusher_image")
        stringAdapter.toJson(writer, value.pusherImage)
        writer.name("no_reboot_dev")
        intAdapter.toJson(writer, value.noRebootDev)
        writer.name("close_game_shell")
        stringAdapter.toJson(writer, value.closeGameShell)
        writer.name("config_url")
        stringAdapter.toJson(writer, value.configUrl)
        writer.name("peration")
        stringAdapter.toJson(writer, value.peration)
        writer.name("handle_id_arr")
        stringAdapter.toJson(writer, value.handleIdArr)
        writer.name("storage")
        intAdapter.toJson(writer, value.storage)
        writer.name("storag_enter")
        intAdapter.toJson(writer, value.storagEnter)
        writer.name("storage_url")
        stringAdapter.toJson(writer, value.storageUrl)
        writer.name("easyplayer_game_id")
        stringAdapter.toJson(writer, value.easyplayerGameId)
        writer.name("easyplayer_switch")
        intAdapter.toJson(writer, value.easyplayerSwitch)
        writer.name("belong_platform")
        stringAdapter.toJson(writer, value.belongPlatform)
        writer.name("support_virtual")
        intAdapter.toJson(writer, value.supportVirtual)
        writer.name("delay_switch")
        intAdapter.toJson(writer, value.delaySwitch)
        writer.name("delay_min")
        intAdapter.toJson(writer, value.delayMin)
        writer.name("delay_max")
        intAdapter.toJson(writer, value.delayMax)
        writer.name("kao_pu_swith")
        intAdapter.toJson(writer, value.kaoPuSwith)
        writer.name("kao_pu_id")
        stringAdapter.toJson(writer, value.kaoPuId)
        writer.name("tx_param")
        stringAdapter.toJson(writer, value.txParam)
        writer.name("yidian_param")
        stringAdapter.toJson(writer, value.yidianParam)
        writer.name("kaopu_param")
        stringAdapter.toJson(writer, value.kaopuParam)
        writer.name("setup_path")
        stringAdapter.toJson(writer, value.setupPath)
        writer.name("clear_switch")
        intAdapter.toJson(writer, value.clearSwitch)
        writer.name("remark")
        stringAdapter.toJson(writer, value.remark)
        writer.name("clear_dir")
        stringAdapter.toJson(writer, value.clearDir)
        writer.name("clear_script")
        stringAdapter.toJson(writer, value.clearScript)
        writer.name("youyun_switch")
        intAdapter.toJson(writer, value.youyunSwitch)
        writer.name("save_switch")
        intAdapter.toJson(writer, value.saveSwitch)
        writer.name("save_dir")
        stringAdapter.toJson(writer, value.saveDir)
        writer.name("put_mode")
        intAdapter.toJson(writer, value.putMode)
        writer.name("is_new")
        intAdapter.toJson(writer, value.isNew)
        writer.name("clear_time")
        stringAdapter.toJson(writer, value.clearTime)
        // `gameCost` is written as a JSON number by the `Float` adapter.
        writer.name("game_cost")
        floatAdapter.toJson(writer, value.gameCost)
        writer.name("housekeeper_id")
        stringAdapter.toJson(writer, value.housekeeperId)
        writer.name("housekeeper_switch")
        intAdapter.toJson(writer, value.housekeeperSwitch)
        // Closes the object opened by `beginObject`; without it the writer cannot finish the
        // document.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the `Game` type, which is what appears when the adapter itself
     * is printed or logged.
     */
    override fun toString(): String {
        // The capacity 26 equals the length of the finished text: 20 characters for
        // `GeneratedJsonAdapter`, 2 for the parentheses and 4 for `Game`.
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Game")
            append(')')
        }
    }
}
