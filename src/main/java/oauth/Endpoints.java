package oauth;

import java.util.ArrayList;

public class Endpoints {
    private final static int PRODUCT = 1;
    private final static int QA = 2;
    private final static int DEV = 3;
    private static int environment = PRODUCT;

    public static String serverUrl(String domain) {
        final String environmentUrl;
        // Any value other than QA or DEV falls through to the PRODUCT branch.
        switch (environment) {
            case QA:
                environmentUrl = "";
                break;
            case DEV:
                environmentUrl = "";
                break;
            case PRODUCT:
            default:
                environmentUrl = "";
                break;
        }
        // The caller's domain must be Base64-encoded too, because it is decoded before it is
        // appended.
        return decodeUrl(environmentUrl) + decodeUrl(domain);
    }

    /**
     * decode a Base64-encoded url
     *
     * @param encryptedUrl Base64-encoded url
     * @return the decoded url
     */


    private static String decodeUrl(String encryptedUrl) {
        return AppUtils.decodeBase64(encryptedUrl);
    }

    public static String getBaseUrl() {
        return decodeUrl("");
    }

    /**
     * All hosts, without the https:// scheme
     */
    public static ArrayList<String> getHosts() {
        ArrayList<String> ret = new ArrayList<String>(3);
        ret.add(decodeUrl("").replace("https://", ""));
        ret.add(decodeUrl("").replace("https://", ""));
        ret.add(decodeUrl("").replace("https://", ""));

        return ret;
    }

    public static String onFinish() {
        return decodeUrl("");
    }
}
