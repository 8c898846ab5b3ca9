/*
 * Finds the current process name by trying three sources in order: Application.getProcessName on
 * API 28 and up, a reflective call to ActivityThread.currentProcessName, then the
 * /proc/<pid>/cmdline file. A null or empty result moves on to the next source. The reflective and
 * file lookups catch any Throwable and return null. isMainProcess compares the result with the
 * package name.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

public class ProcessUtils {
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    // Reads the process name from /proc/<pid>/cmdline.
    public static String readCmdline(int pid) {
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            // cmdline separates arguments with NUL bytes; turning them into spaces and trimming
            // drops the trailing padding. An empty file makes readLine return null, and the
            // resulting exception is caught, giving null.
            return bufferedReader.readLine().replace('\0', ' ').trim();
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static String getCurrentProcessName(Context context) {
        String processName = getProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        String activityThreadProcessName = getActivityThreadProcessName();
        if (!TextUtils.isEmpty(activityThreadProcessName)) {
            return activityThreadProcessName;
        }
        return getProcessNameFromPid(context);
    }

    // Calls the hidden ActivityThread.currentProcessName() via reflection.
    public static String getActivityThreadProcessName() {
        try {
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            // Both arguments are null because the method is static and takes no parameters.
            Object result = declaredMethod.invoke(null, null);
            if (result instanceof String) {
                return (String) result;
            }
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static boolean isMainProcess(Context context) {
        String currentProcessName = getCurrentProcessName(context);
        // If every lookup fails, the name is null, equals returns false and the process counts as
        // not the main one.
        return context.getPackageName().equals(currentProcessName);
    }

    public static String getProcessNameFromPid(Context context) {
        // The context is only null-checked here, since the pid comes from the running process.
        if (context == null) {
            return null;
        }
        return readCmdline(android.os.Process.myPid());
    }
}
