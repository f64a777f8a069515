package com.ixrivel.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrivel.bean.ItemDb;

import java.util.ArrayList;

/**
 * SQLite helper for "ixrivel.db" with two tables of the same schema (_id, info, desc). The ixrivel
 * table collects any number of rows through ShouCanAdd and ShouCanFind. The ixrivel_item table is
 * cleared before each ItemCanAdd, so it keeps a single row.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "ixrivel.db";
    private static final String TABLE_NAME = "ixrivel";

    /**
     * Raising this calls onUpgrade, which only logs, so existing tables keep their old schema.
     */
    private static final  int VERSION = 1;
    private static final String CREATE_TBL = "create table "+TABLE_NAME+"(_id integer primary key autoincrement, info text, desc text)";

    private SQLiteDatabase db;
    private static final  String TABLE_ITEM = "ixrivel_item";
    private static final String CREATE_TBL_ITEM = "create table "+TABLE_ITEM+"(_id integer primary key autoincrement, info text, desc text)";


    /**
     * 构造函数
     * @param context 与数据库建立关系的上下文环境
     * @param name 要创建的数据库的名称，是数据库的唯一标识
     * @param factory 在执行查询时获取游标实例的工厂类,null为使用默认
     * @param version 当前数据库的版本，整数且递增
     */
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        super(context, name, factory, version);
    }

    /**
     * 2参构造函数
     */
    public DBHelper(Context context, String name, int version){
        this(context, name, null, version);
    }

    /**
     * 1参构造函数
     */
    public DBHelper(Context context){
        // Uses the fixed name "ixrivel.db" and VERSION.
        this(context, DB_NAME, null,VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. On later opens this field is not set.
        this.db = db;
        System.out.println("Create Database");
        db.execSQL(CREATE_TBL);
        db.execSQL(CREATE_TBL_ITEM);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("update Database");
    }

    /**
     * 插入操作
     * @param values
     */
    public void insert(ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        //调用insert方法，就可以将数据插入到数据库当中
        // 第一个参数:表名称
        // 第二个参数：用于在未指定添加数据的情况下给某些可为空的列自动赋值NULL，一般我们用不到这个功能，直接传入null即可
        // 第三个参数：ContentValues对象，它是用来组装数据用的
        db.insert(TABLE_NAME, null, values);
        // Closes the helper's cached handle. The next getWritableDatabase or getReadableDatabase
        // call reopens it.
        db.close();
    }

    /**
     * 查询操作
     * @return
     */
    public Cursor query() {
        // The returned cursor belongs to the caller, who must close it.
        SQLiteDatabase db = getReadableDatabase();
        // 查询getter 返回的是一个游标
        return db.query(TABLE_NAME, null, null, null, null, null, null, null);
    }

    /**
     * 删除操作
     * @param id
     */
    public void delete(int id) {
        SQLiteDatabase db = getWritableDatabase();
        //第一个参数:表名，第二个参数：where语句， 第三个参数：where语句的占位则数值
        db.delete(TABLE_NAME, "_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * 更新操作
     * @param values
     * @param whereClause
     * @param whereArgs
     */
    public void update(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getWritableDatabase();
        //调用update方法，就可以更新数据库当中的数据
        // 第一个参数:表名称
        // 第二个参数：ContentValues对象，它是用来组装数据用的
        // 第三个参数：条件
        // 第四个参数：条件值
        db.update(TABLE_NAME, values, whereClause, whereArgs);
    }

    /**
     * 关闭数据库的操作
     */
    @Override
    public void close() {
        if(db != null) {
            db.close();
        }
        super.close();
    }

    /**
     * There is no uniqueness check, so adding the same info twice gives two rows.
     */
    public void ShouCanAdd(String info, String desc) {
        ContentValues values = new ContentValues();
        values.put("info", info);
        values.put("desc", desc);
        insert(values);
    }

    public void ShouCanAdd(ItemDb itemDb) {
        ContentValues values = new ContentValues();
        values.put("info", itemDb.getInfo());
        values.put("desc", itemDb.getDesc());
        insert(values);
    }


    /**
     * Returns every ixrivel row in SQLite's default order, since there is no ORDER BY. An empty
     * table gives an empty list, never null. Null columns come back as null.
     */
    public ArrayList<ItemDb> ShouCanFind() {
        Cursor cursor = query();
        ArrayList<ItemDb> list = new ArrayList<>();
        ItemDb itemDb;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                itemDb = new ItemDb();
                String info = cursor.getString(cursor.getColumnIndex("info"));
                String desc = cursor.getString(cursor.getColumnIndex("desc"));
                itemDb.setInfo(info);
                itemDb.setDesc(desc);
                list.add(itemDb);
            }
            cursor.close();
        }
        return list;
    }


    //------------------------------------------------------

    /**
     * 插入操作
     * @param values
     */
    public void insertT(ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        //调用insert方法，就可以将数据插入到数据库当中
        // 第一个参数:表名称
        // 第二个参数：用于在未指定添加数据的情况下给某些可为空的列自动赋值NULL，一般我们用不到这个功能，直接传入null即可
        // 第三个参数：ContentValues对象，它是用来组装数据用的
        db.insert(TABLE_ITEM, null, values);
        db.close();
    }

    /**
     * 查询操作
     * @return
     */
    public Cursor queryT() {
        SQLiteDatabase db = getReadableDatabase();
        // 查询getter 返回的是一个游标
        return db.query(TABLE_ITEM, null, null, null, null, null, null, null);
    }

    /**
     * 删除操作
     * @param id
     */
    public void deleteT(int id) {
        SQLiteDatabase db = getWritableDatabase();
        //第一个参数:表名，第二个参数：where语句， 第三个参数：where语句的占位则数值
        db.delete(TABLE_ITEM, "_id=?", new String[]{String.valueOf(id)});
    }

    public void ItemCanAdd(String condition) {
        Cursor cursor = queryT();
        // SQLiteDatabase.query returns a cursor even for an empty table, so ixrivel_item is always
        // cleared before the insert.
        if (cursor != null) {
            cursor.close();
            ItemDel();
        }
        ContentValues values = new ContentValues();
        values.put("info", condition);
        insertT(values);
    }

    /**
     * Returns the info of the first ixrivel_item row, or "" when the table is empty.
     */
    public String ItemFind() {
        Cursor cursor = queryT();
        String info = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                info = cursor.getString(cursor.getColumnIndex("info"));
            }
            cursor.close();
        }
        return info;
    }


    /**
     * Removes all ixrivel_item rows and leaves the ixrivel table untouched.
     */
    public void ItemDel() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM ixrivel_item");

    }

}
