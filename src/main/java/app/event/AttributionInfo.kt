/*
 * Holds attribution fields and converts them to and from a flat JSONObject with snake_case keys.
 * toJson writes the fields under fixed keys, and fromJson reads the same keys back. In a round
 * trip, strings that were null stay null because their keys are never written. Absent flags come
 * back false and an absent window comes back 0. activationType is carried as its lowercase enum
 * name, and fromJson maps any value other than promotion to ORGANIC.
 */
package app.event

import org.json.JSONObject
import java.util.Locale

class AttributionInfo : ApiData() {
    var name: String? = null
    var utmCampaign: String? = null
    var utmSource: String? = null
    var utmMedium: String? = null
    var utmContent: String? = null
    var utmTerm: String? = null
    var trShareUser: String? = null
    /**
     * Read and written under the key tr_admaster, although the property name lacks the tr prefix
     * its neighbours carry.
     */
    var adMaster: String? = null
    var trParam1: String? = null
    var trParam2: String? = null
    var trParam3: String? = null
    var trParam4: String? = null
    var isRetargeting: Boolean = false
    var reengagementWindow: Int = 0

    var trDp: String? = null
    var deeplinkValue: String? = null
    var trSiteId: String? = null
    var trSiteName: String? = null
    var accountId: String? = null
    var accountName: String? = null
    var campaignId: String? = null
    var campaignName: String? = null
    var adId: String? = null
    var adName: String? = null
    var creativeId: String? = null
    var creativeName: String? = null
    var trInstallType: String? = null
    var touchType: String? = null
    var touchTimestamp: String? = null
    /**
     * Defaults to PROMOTION for a new object, but fromJson sets ORGANIC whenever the stored text
     * is not exactly promotion, including when the key is missing.
     */
    var activationType: ActivationType = ActivationType.PROMOTION
    var activationTimestamp: String? = null
    var isFirstLaunch: Boolean = false

    enum class ActivationType {
        PROMOTION,
        ORGANIC
    }

    /**
     * Builds a new object on each call. Null string fields are left out, because org.json's put
     * removes the key when given a null value. The two booleans and the int are always written.
     */
    public override fun toJson(): JSONObject {
        val attrJson = JSONObject()
        attrJson.put("name", this.name)
        attrJson.put("utm_campaign", this.utmCampaign)
        attrJson.put("utm_source", this.utmSource)
        attrJson.put("utm_medium", this.utmMedium)
        attrJson.put("utm_content", this.utmContent)
        attrJson.put("utm_term", this.utmTerm)
        attrJson.put("tr_shareuser", this.trShareUser)
        attrJson.put("tr_admaster", this.adMaster)
        attrJson.put("tr_param1", this.trParam1)
        attrJson.put("tr_param2", this.trParam2)
        attrJson.put("tr_param3", this.trParam3)
        attrJson.put("tr_param4", this.trParam4)
        attrJson.put("is_retargeting", this.isRetargeting)
        attrJson.put("reengagement_window", this.reengagementWindow)
        attrJson.put("tr_dp", this.trDp)
        attrJson.put("deeplink_value", this.deeplinkValue)
        attrJson.put("tr_site_id", this.trSiteId)
        attrJson.put("tr_site_name", this.trSiteName)
        attrJson.put("account_id", this.accountId)
        attrJson.put("account_name", this.accountName)
        attrJson.put("campaign_id", this.campaignId)
        attrJson.put("campaign_name", this.campaignName)
        attrJson.put("ad_id", this.adId)
        attrJson.put("ad_name", this.adName)
        attrJson.put("creative_id", this.creativeId)
        attrJson.put("creative_name", this.creativeName)
        attrJson.put("tr_install_type", this.trInstallType)
        attrJson.put("touch_type", this.touchType)
        attrJson.put("touch_timestamp", this.touchTimestamp)
        // Lowercased with Locale.ROOT so the output is always promotion or organic whatever the
        // device locale, which is the exact text fromJson compares against.
        attrJson.put("activation_type", this.activationType.name.lowercase(Locale.ROOT))
        attrJson.put("activation_timestamp", this.activationTimestamp)
        attrJson.put("is_first_launch", this.isFirstLaunch)
        return attrJson
    }

    /**
     * A null argument leaves every field as it was. Otherwise every field is overwritten, so a key
     * missing from obj resets that string to null instead of keeping an earlier value.
     */
    public override fun fromJson(obj: JSONObject?) {
        var type: ActivationType
        if (obj != null) {
            this.name = obj.optString("name", null)
            this.utmCampaign = obj.optString("utm_campaign", null)
            this.utmSource = obj.optString("utm_source", null)
            this.utmMedium = obj.optString("utm_medium", null)
            this.utmContent = obj.optString("utm_content", null)
            this.utmTerm = obj.optString("utm_term", null)
            this.trShareUser = obj.optString("tr_shareuser", null)
            this.adMaster = obj.optString("tr_admaster", null)
            this.trParam1 = obj.optString("tr_param1", null)
            this.trParam2 = obj.optString("tr_param2", null)
            this.trParam3 = obj.optString("tr_param3", null)
            this.trParam4 = obj.optString("tr_param4", null)
            // optBoolean and optInt return false and 0 for missing keys, the same values a new
            // instance starts with.
            this.isRetargeting = obj.optBoolean("is_retargeting")
            this.reengagementWindow = obj.optInt("reengagement_window")
            this.trDp = obj.optString("tr_dp", null)
            this.deeplinkValue = obj.optString("deeplink_value", null)
            this.trSiteId = obj.optString("tr_site_id", null)
            this.trSiteName = obj.optString("tr_site_name", null)
            this.accountId = obj.optString("account_id", null)
            this.accountName = obj.optString("account_name", null)
            this.campaignId = obj.optString("campaign_id", null)
            this.campaignName = obj.optString("campaign_name", null)
            this.adId = obj.optString("ad_id", null)
            this.adName = obj.optString("ad_name", null)
            this.creativeId = obj.optString("creative_id", null)
            this.creativeName = obj.optString("creative_name", null)
            this.trInstallType = obj.optString("tr_install_type", null)
            this.touchType = obj.optString("touch_type", null)
            this.touchTimestamp = obj.optString("touch_timestamp", null)
            // The one-argument optString returns an empty string for a missing key. That case,
            // like Promotion or any other text, selects ORGANIC.
            if (obj.optString("activation_type") == "promotion") {
                type = ActivationType.PROMOTION
            } else {
                type = ActivationType.ORGANIC
            }
            this.activationType = type
            this.activationTimestamp = obj.optString("activation_timestamp", null)
            this.isFirstLaunch = obj.optBoolean("is_first_launch")
        }
    }
}
