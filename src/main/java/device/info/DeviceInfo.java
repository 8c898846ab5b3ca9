package device.info;

/**
 * 手機裝置目前狀態
 */
public interface DeviceInfo {

    /**
     * 手機 SIM CARD subscriber ID
     */
    String getSubscriberId();

    /**
     * 取得安卓ID
     */
    String getAndroidId();

    /**
     * 該APP目前是否為背景執行
     * 
     * @return 是否為背景執行
     */
    boolean isBackgroundRunning();
}
