/*
 * Resolves a cl_jm_file/database directory and creates it on first use. It goes on external
 * storage when that is mounted and under the app cache directory otherwise. The class also creates
 * empty files inside a given directory. setAppContext must be called before the first
 * getDatabaseDir call, because the cache branch dereferences the stored context.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheDirHelper {
    private static final String pathSeparator = File.separator;
    private static File databaseDir = null;
    private static Context appContext;

    public static File getDatabaseDir() {
        // The directory is resolved only once. Later calls return the same File even if the
        // storage state changes.
        if (databaseDir == null) {
            // 构建存放路径
            String path = getFolderName() + pathSeparator + "database";
            databaseDir = ensureDir(appContext, path);
        }
        return databaseDir;
    }

    private static File ensureDir(Context context, String filePath) {
        File dir;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(context.getCacheDir(), filePath);
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), filePath);
        }
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the returned File may not exist.
            dir.mkdirs();
        }
        return dir;
    }

    public static File ensureFile(File parent, String filePath) {
        File file = new File(parent, filePath);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    private static String getFolderName() {
        return "cl_jm_file"; // 默认文件夹
    }
}
