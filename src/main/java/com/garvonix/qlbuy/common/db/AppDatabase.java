/*
 * SQLite helper for one table of preloaded filters. Each row has a row id, a creation time, a
 * filter id and a filter name. getInstance lazily builds one shared helper and returns its
 * database, and closeDB closes it. Any version change drops the table and recreates it, so stored
 * rows are lost.
 */
package com.garvonix.qlbuy.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库
 */

public class AppDatabase extends SQLiteOpenHelper
{
    //数据库版本
    public static final int DATABASE_VERSION = 1;

    //数据库名
    public static final String DATABASE_NAME = "qlbuy";


    //通用表列
    public static final String KEY_ID = "id";
    public static final String KEY_CREATED_AT = "created_at";


    //预加载分类表
    public static final String TABLE_PRE_FILTER = "pre_filter";
    /**
     * Both filter_id and filter_name are UNIQUE, so inserting a repeated id or a repeated name
     * fails and no row is stored.
     */
    public static final String KEY_PRE_FILTER_ID = "filter_id";
    public static final String KEY_PRE_FILTER_NAME = "filter_name";

    //创建预加载分类表
    private static final String CREATE_TABLE_PRE_CATEGORY = "CREATE TABLE "
            + TABLE_PRE_FILTER + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_CREATED_AT + " DATETIME," + KEY_PRE_FILTER_ID + " TEXT UNIQUE,"
            + KEY_PRE_FILTER_NAME + " TEXT UNIQUE" + ")";

    /**
     * Built on the first getInstance call with the context passed then; contexts passed on later
     * calls are ignored.
     */
    public static AppDatabase instance = null;

    private AppDatabase(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE_PRE_CATEGORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRE_FILTER);
        // Create tables again
        onCreate(db);
    }

    public static SQLiteDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new AppDatabase(context);
        }
        // getReadableDatabase normally returns a writable database, which PreLoadDbHelper relies
        // on for its inserts and deletes.
        return instance.getReadableDatabase();
    }

    public static void closeDB()
    {
        if (instance != null && instance.getReadableDatabase() != null && instance.getReadableDatabase().isOpen())
        {
            instance.close();
        }
    }
}
