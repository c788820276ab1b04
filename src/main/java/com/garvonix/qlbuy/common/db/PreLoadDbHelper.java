/*
 * Stores and reads the preloaded filter list in the pre_filter table, using the database shared by
 * AppDatabase. Rows are added with a millisecond timestamp and read back oldest first as FdataBean
 * key/value pairs. Rows can be removed one at a time by row id, or all together.
 */
package com.garvonix.qlbuy.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garvonix.qlbuy.bean.PreLoadBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreLoadDbHelper
{

    private SQLiteDatabase mSQLiteDatabase;

    public PreLoadDbHelper(Context context)
    {
        mSQLiteDatabase = AppDatabase.getInstance(context);
    }

    public void addPreLoadData(int categoryId, String filterName)
    {
        ContentValues values = new ContentValues();
        // The int id goes into a TEXT column, and findAllPreLoadData reads it back with getInt.
        values.put(AppDatabase.KEY_PRE_FILTER_ID, categoryId);
        // Milliseconds since the epoch. findAllPreLoadData sorts on this value, so rows come back
        // in insertion order.
        values.put(AppDatabase.KEY_CREATED_AT, new Date().getTime());
        values.put(AppDatabase.KEY_PRE_FILTER_NAME, filterName);
        // insert returns -1 instead of throwing when a UNIQUE id or name repeats. That result is
        // ignored here, so duplicates are silently not stored.
        mSQLiteDatabase.insert(AppDatabase.TABLE_PRE_FILTER, null, values);
    }

    /**
     * id is the table's primary-key row id, not the filter id.
     */
    public void deletePreLoadData(long id)
    {
        mSQLiteDatabase.delete(AppDatabase.TABLE_PRE_FILTER, AppDatabase.KEY_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    public List<PreLoadBean.DataBean.FdataBean> findAllPreLoadData()
    {
        List<PreLoadBean.DataBean.FdataBean> preLoadDatas = new ArrayList<>();

        Cursor c = mSQLiteDatabase.query(AppDatabase.TABLE_PRE_FILTER, null, null, null, null,
                null, AppDatabase.KEY_CREATED_AT + " ASC");
        // moveToFirst returns false on an empty table, so an empty list is returned.
        if (c.moveToFirst())
        {
            do
            {
                PreLoadBean.DataBean.FdataBean preLoadData = new PreLoadBean.DataBean.FdataBean();
                preLoadData.setKey(c.getInt(c.getColumnIndex(AppDatabase.KEY_PRE_FILTER_ID)));
                preLoadData.setValue(c.getString(c.getColumnIndex(AppDatabase.KEY_PRE_FILTER_NAME)));
                preLoadDatas.add(preLoadData);
            } while (c.moveToNext());
        }
        c.close();
        return preLoadDatas;
    }

    public void deleteAllPreLoadData()
    {
        mSQLiteDatabase.delete(AppDatabase.TABLE_PRE_FILTER, null, null);
    }

}
