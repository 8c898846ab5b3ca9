/*
 * Adds a sig_hash value to a collected parameter object, computed from the first signing signature
 * of the running app's package. Failures to read package info are logged, and the key is then
 * simply omitted.
 */
package app.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHashParam extends BaseCollector {

    public final TrackerInstance config;
    public final Context context;

    public SignatureHashParam(TrackerInstance config, Context context) {
        super(true, false);
        this.config = config;
        this.context = context;
    }

    @Override
    public String getName() {
        return "SigHash";
    }

    @Override
    public boolean addSigHash(JSONObject param) throws JSONException {
        PackageInfo packageInfo = null;
        try {
            packageInfo = PackageInfoUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Throwable e) {
            config.logger.error("Get package info failed", e);
        }
        String sig = null;
        // Only the first signature is hashed; with no signatures or a null entry, sig stays null.
        if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
            Signature signature = packageInfo.signatures[0];
            if (signature != null) {
                sig = ByteHashUtils.hash(signature.toByteArray());
            }
        }
        if (sig != null) param.put("sig_hash", sig);
        return true;
    }
}
