/*
 * Holds one SQLite database file, invoice.db on external storage, opened when the static instance
 * is created as the class loads. createDao instantiates a BaseDao subclass by reflection and
 * initializes it with that shared database. When reflection fails it prints the trace and returns
 * null.
 */
package com.talnotra.skyeye.db2;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

public class DbManager {

    private static DbManager instance = new DbManager();
    private SQLiteDatabase database;
    //只存绝对路径
    private String dbPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"
            +"invoice.db";
    /**
     * The constructor is public, so every extra instance opens the file again; getInstance returns
     * the shared instance.
     */
    public DbManager(){
        openDatabase();
    }


    /**
     * create BaseDao
     * @param daoClass
     * @param entityClass
     * @param <T>
     * @param <M>
     * @return
     */
    public synchronized <T extends BaseDao<M>, M> T createDao(Class<T> daoClass, Class<M> entityClass) {

        BaseDao baseDao = null;
        try {
            // The DAO class needs an accessible no-argument constructor.
            baseDao = daoClass.newInstance();
            // The boolean result of init is not checked, so a DAO whose init returned false is
            // still returned.
            baseDao.init(entityClass,database);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return (T)baseDao;
    }

    /**
     * 打开或创建数据库
     */
    private void openDatabase(){
        this.database = SQLiteDatabase.openOrCreateDatabase(dbPath,null);
    }

    public static DbManager getInstance(){
        return instance;
    }

}
