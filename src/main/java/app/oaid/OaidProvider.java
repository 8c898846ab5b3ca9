/*
 * Provides an OAID by loading an id class by name through reflection and calling its
 * getOAID(Context) method. isAvailable must succeed first, because it stores the loaded class that
 * getId instantiates; otherwise getId fails inside its catch and returns null. A non-empty result
 * is kept and returned on later calls without calling the class again.
 */
package app.oaid;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class OaidProvider implements IdProvider {

    private Class providerClass = null;
    private String oaid;

    /**
     * 是否支持该平台
     *
     * @return 该平台是否被支持
     */
    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    /**
     * 在支持该平台的基础上，判断该平台是否能成功提供 OAID
     *
     * @return 能否成功提供 OAID
     */
    @Override
    public boolean isAvailable(Context context) {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 能提供OAID时，提供该OAID
     *
     * @return 应用的OAID
     */
    @Override
    public String getId(Context context) {
        if(TextUtils.isEmpty(oaid)){
            try{
                Object instance = providerClass.newInstance();
                Method method = providerClass.getMethod("getOAID",Context.class);
                String result = String.valueOf(method.invoke(instance, context));
                oaid = result;
            } catch (Throwable e) {
                oaid = null;
            }
        }
        return oaid;
    }
}
