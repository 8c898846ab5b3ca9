/*
 * Resolves layout, id and anim resource identifiers by name and inflates layouts, using the
 * application context's Resources and LayoutInflater. The package argument comes from
 * OooOO0_2.OooO00o().OooO0O0(context). The single instance is created lazily by getInstance, and
 * the context passed on later calls is ignored. If construction throws, the error is logged, null
 * is returned and the next call tries again.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.chuanglan.shanyan_sdk.tool.OooOO0_2;

public class ResourceLookup {
    private static volatile ResourceLookup instance = null;
    private Context context = null;
    private Resources resources;
    private LayoutInflater inflater ;
    /**
     * getIdentifier also returns 0 for unknown names, so callers see 0 whether a resource is
     * missing or no Resources exist.
     */
    private int fallbackId = 0;

    private ResourceLookup(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        // A null context leaves this.context null, so this line throws, and getInstance catches it
        // and returns null.
        this.resources = this.context.getResources();
        this.inflater = LayoutInflater.from(this.context);
    }

    public static ResourceLookup getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new ResourceLookup(context);
            } catch (Exception e) {
                e.printStackTrace();
                SdkLog.warn("ExceptionShanYanTask", new Object[]{"LCMResource  Exception_e=", e});
            }
        }
        return instance;
    }

    public View getLayout(String name) {
        if (this.resources == null) {
            return null;
        }
        int identifier = this.resources.getIdentifier(name, "layout", OooOO0_2.OooO00o().OooO0O0(this.context));
        if (this.inflater == null || identifier == 0) {
            return null;
        }
        // Inflating with a null root returns the layout's own root view without attaching it or
        // applying parent layout params.
        return this.inflater.inflate(identifier, null);
    }

    public int getId(String name) {
        if (this.resources != null) {
            return this.resources.getIdentifier(name, "id", OooOO0_2.OooO00o().OooO0O0(this.context));
        }
        return this.fallbackId;
    }

    public int getAnim(String name) {
        // Only this lookup catches exceptions; failures in getId and getLayout reach the caller.
        try {
            if (this.resources != null) {
                return this.resources.getIdentifier(name, "anim", OooOO0_2.OooO00o().OooO0O0(this.context));
            }
            return this.fallbackId;
        } catch (Exception e) {
            e.printStackTrace();
            return this.fallbackId;
        }
    }
}
