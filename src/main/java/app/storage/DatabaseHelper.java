/*
 * Extends SQLiteOpenHelper so that, on request, the database is a file in CacheDirHelper's
 * database directory opened directly with openOrCreateDatabase; otherwise the helper's standard
 * location is used. In file mode, getReadableDatabase and getWritableDatabase share one cached
 * handle until close. The helper's version and onUpgrade handling is bypassed in that mode.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * <p>Title: 数据库帮助类</p>
 */
class DatabaseHelper extends SQLiteOpenHelper
{
	private File cacheFile;

	private SQLiteDatabase cacheDb;

	/**
	 * 构造函数
	 * @param useDefaultLocation true 使用系统默认的数据库位置，false 使用 CacheDirHelper 给出的目录中的文件
	 */
    DatabaseHelper(Context context, String name,
    		SQLiteDatabase.CursorFactory factory, int version, boolean useDefaultLocation) {
        super(context, name, factory, version);

		cacheFile = useDefaultLocation ? null : CacheDirHelper.ensureFile(CacheDirHelper.getDatabaseDir(), name);
    }

    /**
     * 获取数据库
     */
    @Override
    public SQLiteDatabase getReadableDatabase()
    {
    	SQLiteDatabase db = null;
    	if (cacheFile == null)
    	{
    		db = super.getReadableDatabase();
    	}
    	else
    	{
    		db = openCacheDatabase();
    	}
    	// onCreate runs on every call in both modes, so any code added there must be safe to
    	// repeat.
    	onCreate(db);
        return db;
    }
    
    @Override
    public SQLiteDatabase getWritableDatabase()
    {
    	SQLiteDatabase db = null;
    	if (cacheFile == null)
    	{
    		db = super.getWritableDatabase();
    	}
    	else
    	{
    		db = openCacheDatabase();
    	}
        onCreate(db);
        return db;
    }
    
    private synchronized SQLiteDatabase openCacheDatabase()
    {
    	// Opens a new handle if the cached one was closed elsewhere.
    	if (cacheDb == null || !cacheDb.isOpen())
    	{
    		cacheDb = SQLiteDatabase.openOrCreateDatabase(cacheFile, null);
    	}
    	return cacheDb;
    }

    @Override
    public synchronized void close()
    {
    	if (cacheDb != null)
    	{
    		cacheDb.close();
    		cacheDb = null;
    	}
    	super.close();
    }

    @Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
