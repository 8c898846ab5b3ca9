/*
 * Converts JSON objects whose keys are snake_case names such as user_id into UserInfo instances
 * and back, using Moshi. Reading walks the object's keys once, matches each against a fixed key
 * table, decodes the value with one of four shared per-type adapters and keeps it in a local. Only
 * after the closing brace does it check that every key was seen and build the UserInfo. Writing
 * emits the same 47 keys in the same table order. The key table and the reader's numbered branches
 * must stay aligned, since each branch number is its key's index in the table.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state. The key table and the four delegate adapters are built once in the
 * constructor from the given Moshi, and every later read and write reuses them.
 */
class UserInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfo>() {
  /**
   * Key table for selectName, where position matters: index 0 is user_id, index 17 is id and index
   * 46 is vip_type, and the fromJson branch with the same number stores that key's value.
   * Inserting a key anywhere but at the end shifts every later index, so the branch numbers below
   * must shift with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "nick_name",
      "head_img", "age", "bind_info", "birthday", "card", "channel", "create_time", "cy_count",
      "discount_amount", "first_pay_time", "free_indate", "free_time", "give_coin", "growth_value",
      "history_phone", "id", "idcard", "idcard_client", "is_bind", "is_tmp", "kind", "login_time",
      "lotto_count", "my_coin", "name", "new_pkg", "no_read_msg_count", "node_count", "open_id",
      "phone", "platform", "qq_num", "register_ip", "server_time", "sex", "sign", "status",
      "used_coin", "used_give_coin", "user_type", "vip_indate", "vip_level", "vip_residue_time",
      "vip_time", "vip_type")

  /**
   * One String adapter serves every text property. The name argument only labels lookup errors, so
   * userId here does not limit which fields use it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Shared by every whole-number property except free_time, which goes through the Long adapter
   * instead.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

  /**
   * Decodes card as a list of arbitrary JSON values. With Moshi's built-in handling of Any, an
   * element becomes a String, Double, Boolean, Map or List depending on its JSON type, so a number
   * like 3 comes back as 3.0.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "card")

  /**
   * Only free_time is read and written as a Long, so it can hold values beyond Int's range, such
   * as 3000000000.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "freeTime")

  /**
   * Reads exactly one JSON object from reader. Keys may come in any order and unknown keys are
   * ignored. Every one of the 47 known keys must be present with a non-null value; otherwise a
   * JsonDataException built by Util is thrown and no UserInfo is returned.
   */
  override fun fromJson(reader: JsonReader): UserInfo {
    // Each local stays null until its key is seen, so a null at the end means the key was absent.
    // If a key appears twice, the later value overwrites the earlier one.
    var userId: String? = null
    var nickName: String? = null
    var headImg: String? = null
    var age: Int? = null
    var bindInfo: String? = null
    var birthday: String? = null
    var card: List<Any>? = null
    var channel: String? = null
    var createTime: String? = null
    var cyCount: Int? = null
    var discountAmount: String? = null
    var firstPayTime: String? = null
    var freeIndate: String? = null
    var freeTime: Long? = null
    var giveCoin: Int? = null
    var growthValue: Int? = null
    var historyPhone: String? = null
    var id: Int? = null
    var idcard: String? = null
    var idCardClient: String? = null
    var isBind: Int? = null
    var isTmp: Int? = null
    var kind: Int? = null
    var loginTime: String? = null
    var lottoCount: Int? = null
    var myCoin: Int? = null
    var name: String? = null
    var newPkg: Int? = null
    var noReadMsgCount: Int? = null
    var nodeCount: Int? = null
    var openId: String? = null
    var phone: String? = null
    var platform: String? = null
    var qqNum: String? = null
    var registerIp: String? = null
    var serverTime: String? = null
    var sex: String? = null
    var sign: String? = null
    var status: Int? = null
    var usedCoin: Int? = null
    var usedGiveCoin: Int? = null
    var userType: Int? = null
    var vipInDate: String? = null
    var vipLevel: Int? = null
    var vipResidueTime: Int? = null
    var vipTime: Int? = null
    var vipType: Int? = null
    // Fails if the next token does not start an object, so an array or a bare value at this
    // position is rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the table index of the next key, or -1 when the key is not in the
      // table. In the -1 case the key is left unread, and the -1 branch must consume it.
      when (reader.selectName(options)) {
        // A present key whose value is JSON null fails right here through unexpectedNull, naming a
        // property label and the JSON key. Absent keys are caught later by missingProperty
        // instead.
        0 -> userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> nickName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("nickName", "nick_name", reader)
        2 -> headImg = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("headImg", "head_img", reader)
        // A non-integer such as 18.5, or a number outside Int's range, fails in the Int adapter
        // rather than being rounded or truncated.
        3 -> age = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("age", "age", reader)
        4 -> bindInfo = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("bindInfo", "bind_info", reader)
        5 -> birthday = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("birthday", "birthday", reader)
        // An empty JSON array is accepted and yields an empty list. Only null or a value that is
        // not an array fails.
        6 -> card = listOfAnyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("card", "card", reader)
        7 -> channel = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("channel", "channel", reader)
        8 -> createTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("create_time", "create_time", reader)
        9 -> cyCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cy_count", "cy_count", reader)
        10 -> discountAmount = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("discount_amount", "discount_amount", reader)
        11 -> firstPayTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("first_pay_time", "first_pay_time", reader)
        12 -> freeIndate = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("free_indate", "free_indate", reader)
        13 -> freeTime = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("freeTime", "free_time", reader)
        14 -> giveCoin = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("giveCoin", "give_coin", reader)
        15 -> growthValue = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("growth_value", "growth_value", reader)
        16 -> historyPhone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("history_phone", "history_phone", reader)
        17 -> id = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        18 -> idcard = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("idcard", "idcard", reader)
        19 -> idCardClient = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("idCardClient", "idcard_client", reader)
        20 -> isBind = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("is_bind", "is_bind", reader)
        21 -> isTmp = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("is_tmp", "is_tmp", reader)
        22 -> kind = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("kind", "kind", reader)
        23 -> loginTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("login_time", "login_time", reader)
        24 -> lottoCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lotto_count", "lotto_count", reader)
        25 -> myCoin = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("myCoin", "my_coin", reader)
        26 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        27 -> newPkg = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("new_pkg", "new_pkg", reader)
        28 -> noReadMsgCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("noReadMsgCount", "no_read_msg_count", reader)
        29 -> nodeCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("node_count", "node_count", reader)
        30 -> openId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("open_id", "open_id", reader)
        31 -> phone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phone", "phone", reader)
        32 -> platform = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("platform", "platform", reader)
        33 -> qqNum = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("qq_num", "qq_num", reader)
        34 -> registerIp = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("register_ip", "register_ip", reader)
        35 -> serverTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("server_time", "server_time", reader)
        36 -> sex = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sex", "sex", reader)
        37 -> sign = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sign", "sign", reader)
        38 -> status = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        39 -> usedCoin = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("usedCoin", "used_coin", reader)
        40 -> usedGiveCoin = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("used_give_coin", "used_give_coin", reader)
        41 -> userType = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userType", "user_type", reader)
        42 -> vipInDate = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vipInDate", "vip_indate", reader)
        43 -> vipLevel = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vip_level", "vip_level", reader)
        44 -> vipResidueTime = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vip_residue_time", "vip_residue_time", reader)
        45 -> vipTime = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vipTime", "vip_time", reader)
        46 -> vipType = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vipType", "vip_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unrecognised key, and skipValue then discards its whole value,
          // including any nested objects or arrays, so the loop resumes at the next key. For
          // {"user_id":"u1","extra":{"a":1}}, the extra entry is dropped here.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any missing-property check runs, so a malformed end of the
    // object fails first.
    reader.endObject()
    // The checks run in argument order, so when several keys are missing the error names the first
    // one in this list. For an empty object {}, that is user_id.
    return UserInfo(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
        headImg = headImg ?: throw Util.missingProperty("headImg", "head_img", reader),
        age = age ?: throw Util.missingProperty("age", "age", reader),
        bindInfo = bindInfo ?: throw Util.missingProperty("bindInfo", "bind_info", reader),
        birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
        card = card ?: throw Util.missingProperty("card", "card", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        createTime = createTime ?: throw Util.missingProperty("create_time", "create_time", reader),
        cyCount = cyCount ?: throw Util.missingProperty("cy_count", "cy_count", reader),
        discountAmount = discountAmount ?: throw Util.missingProperty("discount_amount",
            "discount_amount", reader),
        firstPayTime = firstPayTime ?: throw Util.missingProperty("first_pay_time", "first_pay_time",
            reader),
        freeIndate = freeIndate ?: throw Util.missingProperty("free_indate", "free_indate", reader),
        freeTime = freeTime ?: throw Util.missingProperty("freeTime", "free_time", reader),
        giveCoin = giveCoin ?: throw Util.missingProperty("giveCoin", "give_coin", reader),
        growthValue = growthValue ?: throw Util.missingProperty("growth_value", "growth_value",
            reader),
        historyPhone = historyPhone ?: throw Util.missingProperty("history_phone", "history_phone",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        idcard = idcard ?: throw Util.missingProperty("idcard", "idcard", reader),
        idCardClient = idCardClient ?: throw Util.missingProperty("idCardClient", "idcard_client",
            reader),
        isBind = isBind ?: throw Util.missingProperty("is_bind", "is_bind", reader),
        isTmp = isTmp ?: throw Util.missingProperty("is_tmp", "is_tmp", reader),
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        loginTime = loginTime ?: throw Util.missingProperty("login_time", "login_time", reader),
        lottoCount = lottoCount ?: throw Util.missingProperty("lotto_count", "lotto_count", reader),
        myCoin = myCoin ?: throw Util.missingProperty("myCoin", "my_coin", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        newPkg = newPkg ?: throw Util.missingProperty("new_pkg", "new_pkg", reader),
        noReadMsgCount = noReadMsgCount ?: throw Util.missingProperty("noReadMsgCount",
            "no_read_msg_count", reader),
        nodeCount = nodeCount ?: throw Util.missingProperty("node_count", "node_count", reader),
        openId = openId ?: throw Util.missingProperty("open_id", "open_id", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        qqNum = qqNum ?: throw Util.missingProperty("qq_num", "qq_num", reader),
        registerIp = registerIp ?: throw Util.missingProperty("register_ip", "register_ip", reader),
        serverTime = serverTime ?: throw Util.missingProperty("server_time", "server_time", reader),
        sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
        sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        usedCoin = usedCoin ?: throw Util.missingProperty("usedCoin", "used_coin", reader),
        usedGiveCoin = usedGiveCoin ?: throw Util.missingProperty("used_give_coin", "used_give_coin",
            reader),
        userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
        vipInDate = vipInDate ?: throw Util.missingProperty("vipInDate", "vip_indate", reader),
        vipLevel = vipLevel ?: throw Util.missingProperty("vip_level", "vip_level", reader),
        vipResidueTime = vipResidueTime ?: throw Util.missingProperty("vip_residue_time",
            "vip_residue_time", reader),
        vipTime = vipTime ?: throw Util.missingProperty("vipTime", "vip_time", reader),
        vipType = vipType ?: throw Util.missingProperty("vipType", "vip_type", reader)
    )
  }

  /**
   * Writes value as one JSON object holding all 47 keys in the table's order. Output written here
   * therefore contains every key fromJson requires.
   */
  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    // A null UserInfo is rejected with NullPointerException rather than written as JSON null.
    // Moshi's nullSafe() wrapper is the way to allow null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Must be paired with the endObject at the bottom; every name/value pair in between lands
    // inside this one object.
    writer.beginObject()
    // Each name call must be followed by exactly one value write before the next name, or the
    // JsonWriter throws for the dangling name.
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("nick_name")
    stringAdapter.toJson(writer, value.nickName)
    writer.name("head_img")
    stringAdapter.toJson(writer, value.headImg)
    writer.name("age")
    intAdapter.toJson(writer, value.age)
    writer.name("bind_info")
    stringAdapter.toJson(writer, value.bindInfo)
    writer.name("birthday")
    stringAdapter.toJson(writer, value.birthday)
    writer.name("card")
    // card goes through the List<Any> adapter, which writes each element according to its runtime
    // type.
    listOfAnyAdapter.toJson(writer, value.card)
    writer.name("channel")
    stringAdapter.toJson(writer, value.channel)
    writer.name("create_time")
    stringAdapter.toJson(writer, value.createTime)
    writer.name("cy_count")
    intAdapter.toJson(writer, value.cyCount)
    writer.name("discount_amount")
    stringAdapter.toJson(writer, value.discountAmount)
    writer.name("first_pay_time")
    stringAdapter.toJson(writer, value.firstPayTime)
    writer.name("free_indate")
    stringAdapter.toJson(writer, value.freeIndate)
    writer.name("free_time")
    // free_time is the only value written through the Long adapter, which matches how fromJson
    // reads it.
    longAdapter.toJson(writer, value.freeTime)
    writer.name("give_coin")
    intAdapter.toJson(writer, value.giveCoin)
    writer.name("growth_value")
    intAdapter.toJson(writer, value.growthValue)
    writer.name("history_phone")
    stringAdapter.toJson(writer, value.historyPhone)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("idcard")
    stringAdapter.toJson(writer, value.idcard)
    writer.name("idcard_client")
    stringAdapter.toJson(writer, value.idCardClient)
    writer.name("is_bind")
    intAdapter.toJson(writer, value.isBind)
    writer.name("is_tmp")
    intAdapter.toJson(writer, value.isTmp)
    writer.name("kind")
    intAdapter.toJson(writer, value.kind)
    writer.name("login_time")
    stringAdapter.toJson(writer, value.loginTime)
    writer.name("lotto_count")
    intAdapter.toJson(writer, value.lottoCount)
    writer.name("my_coin")
    intAdapter.toJson(writer, value.myCoin)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("new_pkg")
    intAdapter.toJson(writer, value.newPkg)
    writer.name("no_read_msg_count")
    intAdapter.toJson(writer, value.noReadMsgCount)
    writer.name("node_count")
    intAdapter.toJson(writer, value.nodeCount)
    writer.name("open_id")
    stringAdapter.toJson(writer, value.openId)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("qq_num")
    stringAdapter.toJson(writer, value.qqNum)
    writer.name("register_ip")
    stringAdapter.toJson(writer, value.registerIp)
    writer.name("server_time")
    stringAdapter.toJson(writer, value.serverTime)
    writer.name("sex")
    stringAdapter.toJson(writer, value.sex)
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("used_coin")
    intAdapter.toJson(writer, value.usedCoin)
    writer.name("used_give_coin")
    intAdapter.toJson(writer, value.usedGiveCoin)
    writer.name("user_type")
    intAdapter.toJson(writer, value.userType)
    writer.name("vip_indate")
    stringAdapter.toJson(writer, value.vipInDate)
    writer.name("vip_level")
    intAdapter.toJson(writer, value.vipLevel)
    writer.name("vip_residue_time")
    intAdapter.toJson(writer, value.vipResidueTime)
    writer.name("vip_time")
    intAdapter.toJson(writer, value.vipTime)
    writer.name("vip_type")
    intAdapter.toJson(writer, value.vipType)
    // Closes the object and balances the writer's nesting, so this output can sit inside an
    // enclosing object or array.
    writer.endObject()
  }

  /**
   * A capacity of 30 fits the result exactly: "GeneratedJsonAdapter(" is 21 characters, "UserInfo"
   * adds 8 and the closing parenthesis adds 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
