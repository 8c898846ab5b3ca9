/*
 * Stand-in for the attribution SDK's init configuration (ByteDance AppLog's InitConfig, called here under the
 * app's own names; not served): the app id, channel and the collection switches the app sets. Only the members
 * the app calls.
 */
package tracking;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    final String appId;
    final String channel;
    int logLevel;
    final Map<String, Boolean> switches = new HashMap<>();

    public AppConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setLogLevel(int level) { logLevel = level; }

    public void setEnableOaid(boolean enable) { switches.put("oaid", enable); }

    public void setEnableImei(boolean enable) { switches.put("imei", enable); }

    public void setEnableAndroidId(boolean enable) { switches.put("android_id", enable); }

    public void setEnableMac(boolean enable) { switches.put("mac", enable); }

    public void setEnableIpv6(boolean enable) { switches.put("ipv6", enable); }

    public void setEnableLocation(boolean enable) { switches.put("location", enable); }

    public void setEnableSerial(boolean enable) { switches.put("serial", enable); }

    public void setEnableProcessName(boolean enable) { switches.put("process_name", enable); }

    public void setEnableNetwork(boolean enable) { switches.put("network", enable); }
}
