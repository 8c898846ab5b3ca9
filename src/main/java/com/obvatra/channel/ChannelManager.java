/*
 * Routes analytics by a channel string given to init, which picks one of three paths: the
 * douyinPrefix branch configures and starts Tracker and reads a child channel from ChannelHelper,
 * the kuaishouPrefix branch only reads a child channel from TurboHelper, and any other channel
 * gets a ChannelReporter. Report methods then use the isDouyin flag or a non-null reporter to
 * choose a destination. The OAID arrives asynchronously through requestOaid or
 * registerOaidListener, so reports sent earlier carry an empty OAID.
 */
package com.obvatra.channel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.monitor.payload.TurboHelper;

import java.util.Objects;

import tracking.AppConfig;
import tracking.Tracker;
import tracking.TrackerTask;

import channelinfo.ChannelHelper;

import sharestats.ShareStatistics;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;

public class ChannelManager {
    private final String douyinPrefix = "douyin_";
    private final String kuaishouPrefix = "kuaishou_";

    /**
     * init sets at most one of these, and only for a matching prefix; when both are false, reports
     * go through reporter.
     */
    private boolean isDouyin = false;
    private boolean isKuaishou = false;

    /**
     * Empty until init, so exact-match checks such as isHuawei return false before then.
     */
    private String channel = "";
    private String childChannel = "";
    private String oaid = "";

    private int status = 0;

    /**
     * Non-null only when init's channel matched neither prefix; each report method skips it when
     * null.
     */
    public ChannelReporter reporter;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    static volatile ChannelManager instance = null;

    private ChannelManager() {
    }

    /**
     * Called from the asynchronous OAID callbacks; whichever fires last decides the stored value.
     */
    static void setOaid(ChannelManager manager, String oaid) {
        manager.oaid = oaid;
    }

    public static ChannelManager getInstance() {
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager();
                }
            }
        }

        return instance;
    }

    /**
     * Builds the tracker config with the full channel string and enables only IMEI and IPv6
     * collection before initializing Tracker.
     */
    private void initDouyin(Context context, String channel) {
        this.childChannel = ChannelHelper.getChannel(context);

        AppConfig appConfig = new AppConfig("YOUR_APP_ID", channel);
        appConfig.setLogLevel(0);
        appConfig.setEnableOaid(false);
        appConfig.setEnableImei(true);
        appConfig.setEnableAndroidId(false);
        appConfig.setEnableMac(false);
        appConfig.setEnableIpv6(true);
        appConfig.setEnableLocation(false);
        appConfig.setEnableSerial(false);
        appConfig.setEnableProcessName(false);
        appConfig.setEnableNetwork(false);
        Tracker.setDebugMode(true);
        Tracker.init(context, appConfig);

        Log.i("channel", "douyin channel: " + channel + " childChannel: " + this.childChannel);
    }

    private void initKuaishou(Context context, String channel) {
        this.childChannel = TurboHelper.getChannel(context);
        Log.i("channel", "kauishou channel: " + channel + " childChannel: " + this.childChannel);
    }

    /**
     * Call before any report: a null channel throws at startsWith. For example,
     * "douyin_xingtu_pangdayun" starts with douyinPrefix, so isDouyin is set and no
     * ChannelReporter is created.
     */
    public void init(Context context, String channel) {
        Log.i("channel", "init channel " + channel);
        this.channel = channel;
        if (channel.startsWith(douyinPrefix)) {
            this.isDouyin = true;
            initDouyin(context, channel);
        } else if (channel.startsWith(kuaishouPrefix)) {
            this.isKuaishou = true;
            initKuaishou(context, channel);
        } else {
            this.reporter = new ChannelReporter();
        }
    }

    public void reportEvent(String event) {
        if (this.reporter != null) {
            this.reporter.report(this.oaid, this.channel, event);
        }
    }

    public boolean isSpecialChannel() {
        return isHuawei() || isXiaomi() || isOppo() || isXingtu();
    }

    public boolean isHuaweiOrXiaomi() {
        return isHuawei() || isXiaomi();
    }
    /**
     * Falls back to the main channel when childChannel is null or empty, as on the reporter
     * branch, which never sets it.
     */
    public String getChildChannel() {
        if (!TextUtils.isEmpty(this.childChannel)) {
            return this.childChannel;
        }

        return this.channel;
    }

    public boolean isHuaweiOrXiaomiChannel() {
        return isHuawei() || isXiaomi();
    }

    public String getOaid() {
        return this.oaid;
    }

    public void requestOaid(Context context) {
        // The cast requires the Application context; passing an Activity or another Context throws
        // ClassCastException.
        DeviceIdentifier.register(((Application) context));
        DeviceID.getOAID(context, new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                Log.i("DeviceID", "onOAIDGetComplete： " + oaid);
                setOaid(ChannelManager.this, oaid);
            }
            @Override
            public void onOAIDGetError(Exception exception) {

            }
        });

    }

    public boolean isReady() {
        return this.status == 1;
    }

    public boolean isXingtu() {
        return Objects.equals(this.channel, "douyin_xingtu_pangdayun");
    }

    public boolean isHuawei() {
        return Objects.equals(this.channel, "pangdayun_huawei");
    }

    public boolean isOppo() {
        return Objects.equals(this.channel, "pangdayun_oppo");
    }

    public boolean isXiaomi() {
        return Objects.equals(this.channel, "pangdayun_xiaomi");
    }

    public boolean isTest () {
        return Objects.equals(this.channel, "pangdayun_test");
    }

    /**
     * Only the douyin path records shares; other channels ignore this call.
     */
    public void reportShare(ShareTarget target) {
        if (this.isDouyin) {
            ShareStatistics.reportShare(target.toString(), true);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The douyin path reports only the target name, while the reporter path sends the URL with the
     * stored OAID and channel.
     */
    public void reportShareTarget(ShareTarget target, String url) {
        if (this.isDouyin) {
            ShareStatistics.reportShareTarget(target.toString(), true);
        } else if (this.reporter != null) {
            this.reporter.reportTarget(this.oaid, this.channel, url);
        }

    }

    /**
     * Has no effect unless init took the douyinPrefix branch.
     */
    public void registerOaidListener() {
        if (this.isDouyin) {
            Tracker.prepare();
            // One-shot listener: stores the OAID delivered by the tracker, then unregisters itself
            Tracker.addListener(new TrackerTask() {
                @Override
                public void onEvent(Tag tag) {
                    setOaid(ChannelManager.this, tag.oaid);
                    Tracker.removeListener(this);
                }
            });
        }
    }

}
