/*
 * Reflection probes that let platform code run with or without Android classes on the classpath.
 * They check whether the Android implementation class can be loaded, create an instance of it, and
 * check for a main Looper. Failures become false or null, except for exceptions outside the catch
 * list in isLooperAvailable.
 */
package app.platform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidDetector {

    /**
     * 检查Android组件是否存在。
     *
     * @return 如果Android组件存在，返回true；否则返回false。
     */
    public static boolean isAndroidComponentsPresent() {
        // Class.forName loads AndroidComponentsImpl by name and throws ClassNotFoundException when
        // it is missing.
        try {
            // 该条件永远不成立，只是为了让下面的catch子句能够通过编译。
            if (false) {
                throw new ClassNotFoundException();
            }
            // 通过类名加载AndroidComponentsImpl来检查其是否存在。
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException e) {
            // 若类不存在，则返回false。
            return false;
        }
    }

    /**
     * 创建Android特定组件的实例。
     *
     * @return 返回PlatformComponents实例，如果创建失败则返回null。
     */
    public static PlatformComponents createAndroidComponents() {
        try {
            // 先通过类名加载AndroidComponentsImpl，再通过反射创建其实例。
            Class<?> implClass = Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            // Any Throwable, such as a missing public no-arg constructor or a class that does not
            // extend PlatformComponents, leads to null.
            return (PlatformComponents) implClass.getConstructor().newInstance();
        } catch (Throwable t) {
            // 若出现任何异常，返回null。
            return null;
        }
    }

    /**
     * 检查Android的主循环是否可用。
     * 此方法通过反射调用android.os.Looper的getMainLooper方法，并检查其返回值是否为空。
     *
     * @return 如果主循环可用，返回true；否则返回false。
     */
    public static boolean isLooperAvailable() {
        boolean looperAvailable = false;
        try {
            // 尝试获取Looper类并检查getMainLooper方法。
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooperMethod = looperClass.getDeclaredMethod("getMainLooper");

            // getMainLooper is static, so invoke takes a null receiver. A null result, or a
            // missing Looper class as on a plain JVM, leaves the flag false.
            Object result = getMainLooperMethod.invoke(null);
            if (result != null) {
                looperAvailable = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException |
                 IllegalAccessException | InvocationTargetException e) {
            // 忽略所有反射异常。
        }
        return looperAvailable;
    }

}
