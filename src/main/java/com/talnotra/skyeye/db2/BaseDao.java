/*
 * Gives one entity class generic SQLite access by reflection. Subclasses supply the create
 * statement, and init must succeed before any other call. init resolves the table name, creates
 * the table and maps each table column to a public entity field, by annotation or by field name,
 * into columnFields. Every write or query turns an entity into a column-to-string map through that
 * cache and skips null fields, so one example object supplies the values for insert and update and
 * acts as an equality filter for delete, update and query. Query rows are rebuilt by instantiating
 * the where object's class and copying supported column types back into its fields.
 */
package com.talnotra.skyeye.db2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.talnotra.skyeye.db.annotation.ColumnName;
import com.talnotra.skyeye.db.annotation.TableName;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseDao<T> implements Dao<T> {

    private SQLiteDatabase database;
    /**
     * Becomes true only when the database was open during init; until then tableName, database and
     * columnFields may be unset.
     */
    private boolean initialized = false;
    private String tableName;
    private Class<T> entityClass;
    /**
     * Maps column name to entity field, built by mapColumns; it holds only columns that matched a
     * field, and it is empty if the probe query failed.
     */
    private HashMap<String, Field> columnFields;

    /**
     * 初始化dao
     * @param entity
     * @param sqLiteDatabase
     * @return
     */
    protected synchronized boolean init(Class<T> entity, SQLiteDatabase sqLiteDatabase) {
        // Later calls return at once, so the first entity class and database passed in stay in
        // use.
        if (!initialized) {
            this.entityClass = entity;
            this.database = sqLiteDatabase;
            // Example: a class Invoice without @TableName gets the table name Invoice.
            if (entityClass.getAnnotation(TableName.class) == null) {
                this.tableName = entity.getSimpleName();
            } else {
                this.tableName = entityClass.getAnnotation(TableName.class).tableName();
            }
            // When the database is closed nothing is created or mapped and init returns false, so
            // a later call can try again.
            if (database.isOpen()) {

                //根据dao，执行相应的创表语句
                if (!TextUtils.isEmpty(getCreateSql()))
                    database.execSQL(getCreateSql());

                //调用相应的映射方法
                columnFields = new HashMap<>();
                // Mapping has to follow table creation because it reads the column names from the
                // live table.
                mapColumns();
                initialized = true;
            }
        }
        return initialized;
    }

    /**
     * 做映射关系
     * 缓存--》全部字段
     * 表字段--》表中所有的字段名称
     * 1. 找到表中所有字段，和类中所有字段比较
     * 如果有多余的类字段不作处理，只作表字段名称和类字段信息映射
     * 缓存--》成员变量
     */
    private void mapColumns() {
        //只需要列名，不取数据
        Cursor cursor = null;
        try {
            // LIMIT 1, 0 asks for zero rows at offset 1, so the cursor carries the column names
            // without any data.
            String sql = "select * from " + tableName + " limit 1 , 0";
            cursor = database.rawQuery(sql, null);
            //列名拿到列名数组
            String[] columnNames = cursor.getColumnNames();
            //拿到字段数组
            Field[] fields = entityClass.getFields();
            // getFields returns only public fields, inherited ones included, so non-public fields
            // never map to a column.
            for (Field field : fields) {
                field.setAccessible(true);
            }
            Field resultFiled;
            // Each column takes the first field whose annotated name, or else plain name, equals
            // it exactly; columns with no match are left out of the map.
            for (String columnName : columnNames) {
                //有可能找不到对应的字段
                resultFiled = null;
                //将member和columnName相匹配
                for (Field field : fields) {
                    //优先采用注解的方式
                    String fieldName;
                    if (field.getAnnotation(ColumnName.class) != null) {
                        fieldName = field.getAnnotation(ColumnName.class).columnName();
                    } else {
                        fieldName = field.getName();
                    }
                    if (columnName.equals(fieldName)) {
                        resultFiled = field;
                        break;
                    }
                }
                //封装到Map中去
                if (resultFiled != null)
                    columnFields.put(columnName, resultFiled);

            }
        } catch (Exception e) {
            //查询失败时不再继续映射
        } finally {
          // Any exception above, for example a missing table, ends the mapping and leaves
          // columnFields partly or fully empty; the cursor is still closed here.
          if (cursor!=null){
              cursor.close();
          }
        }
    }


    /**
     * Called twice during the first successful init; an empty or null result skips table creation.
     */
    protected abstract String getCreateSql();

    @Override
    public int delete(T where) {
        //获取where子句
        Map<String,String> stringMap = toStringMap(where);
        // The non-null mapped fields of where become equality tests; an object whose fields are
        // all null gives just " 1=1 " and deletes every row.
        int result = -1;
        WhereClause whereClause = new WhereClause(stringMap);
        result = database.delete(tableName,whereClause.getWhereClause(),whereClause.getArgs());
        return result;
    }

    @Override
    public List<T> findAll(T where) {
        // Null ordering and paging return every matching row in the database's default order.
        return query(where,null,null,null);
    }

    @Override
    public List<T> query(T where, String orderBy, Integer startIndex, Integer limit) {
        Cursor cursor = null;
        Map<String,String> stringMap = toStringMap(where);


        //处理limit
        String limitString = null;
        // Example: startIndex 20 and limit 10 give "20 , 10", which skips 20 rows and returns at
        // most 10.
        if(startIndex!=null && limit!=null) //只要有一个null,都不做limit
            limitString = startIndex+" , "+limit;

        WhereClause whereClause = new WhereClause(stringMap);
        // A null column list selects every column; parseCursor looks the columns up by name.
        cursor = database.query(tableName,null,whereClause.getWhereClause(),whereClause.getArgs(),null,null,orderBy,limitString);

        //解析Cursor
        List<T> result = parseCursor(cursor,where);
        cursor.close();
        return result;
    }

    private List<T> parseCursor(Cursor cursor, T where) {
        List<T> result = new ArrayList<>();
        Object item = null;

        while(cursor.moveToNext()){
            //实例化对象
            try {
                // Needs a no-argument constructor on the runtime class of where; if instantiation
                // or a field write fails, only that row is skipped after the trace is printed.
                item = where.getClass().newInstance();
                //遍历Cursor的每一列的字段 除了null的字段
                //遍历缓存字段
                for(Map.Entry<String,Field> entry:columnFields.entrySet()){
                    //拿到列
                    //根据类型，找到columnName转为index
                    Integer columnIndex = cursor.getColumnIndex(entry.getKey());
                    //匹配成功,那么就转
                    Field field = entry.getValue();
                    //得到此字段的类型
                    Class<?> type = field.getType();
                    // Columns the cursor lacks leave the field at its default value.
                    if(columnIndex!=-1){

                        // Types are compared exactly, so only String, Double, Integer, Long and
                        // byte[] fields are filled; primitive int or double fields and any other
                        // types stay unset.
                        if(type== String.class){
                            field.set(item,cursor.getString(columnIndex));
                        }else if (type==Double.class){
                            field.set(item,cursor.getDouble(columnIndex));
                        }else if (type==Integer.class){
                            field.set(item,cursor.getInt(columnIndex));
                        }else if (type==Long.class){
                            field.set(item,cursor.getLong(columnIndex));
                        }else if (type==byte[].class){
                            field.set(item,cursor.getBlob(columnIndex));
                        }
                    }
                }

                result.add((T) item);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }



        return result;
    }

    /**
     * 将数据库实体类转为ContentValues
     *
     * @param entity
     * @return
     */
    private ContentValues toContentValues(Map<String,String> entity) {
        // Every value is stored as a string, so SQLite's column affinity decides the type it is
        // kept as.
        ContentValues contentValues = new ContentValues();
        Set<String> keys = entity.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = entity.get(key);
            // A null value appears only when toStringMap could not read a field, and it is left
            // out here.
            if (value != null)
                contentValues.put(key, value);
        }
        return contentValues;
    }

    /**
     * 通过反射技术将entity中的字段及值取出，并放入Map中
     */
    private Map<String, String> toStringMap(T entity) {
        Map<String, String> stringMap = new HashMap<>();
        // 全部字段的值

        //只处理缓存中有的
        String key, value = null;
        // Only cached fields are read, so entity fields without a matching column are never
        // written or used as filters; the key recomputed below equals the column the field was
        // mapped from.
        for (Field field : columnFields.values()) {
            key = field.getAnnotation(ColumnName.class) != null ?
                    field.getAnnotation(ColumnName.class).columnName() :
                    field.getName();
            try {
                // Null fields are skipped, so null can neither be written nor matched; other
                // values go through toString, for example an Integer 5 becomes "5".
                if (field.get(entity) != null) {
                    value = field.get(entity).toString();
                } else {
                    continue;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                value = null;
            }
            //添加进map
            stringMap.put(key, value);
        }

        return stringMap;
    }

    @Override
    public Long insert(T entity) {
        //根据实体类创建自己的contentValues
        Map<String, String> stringMap = toStringMap(entity);
        ContentValues contentValues = toContentValues(stringMap);
        // Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails.
        return database.insert(tableName, null, contentValues);
    }

    @Override
    public int update(T entity, T where) {
        // The non-null fields of entity become the new values and those of where the filter; the
        // result is the number of rows changed.
        int result = -1;
        //where --> Map
        Map<String, String> newStringMap = toStringMap(entity);
        Map<String, String> oldStringMap = toStringMap(where);
        WhereClause whereClause = new WhereClause(oldStringMap);
        ContentValues contentValues = toContentValues(newStringMap);
        result = database.update(tableName, contentValues, whereClause.getWhereClause(), whereClause.getArgs());
        return result;
    }

    /**
     * Builds an AND-joined equality filter with ? placeholders from a column-to-value map; column
     * names go into the SQL text and values are bound as arguments.
     */
    class WhereClause {
        private String whereClause;//条件子句
        private String[] args;//条件中占位符被替换的值

        public WhereClause(Map<String, String> map) {
            List<String> arr = new ArrayList<>();

            StringBuilder builder = new StringBuilder();
            //添加条件恒成立的式子
            builder.append(" 1=1 ");
            String value;
            // Example: the map {name=tea, brand=x} gives " 1=1  and name =? and brand =?" with
            // args [tea, x], in the map's iteration order.
            for (String key : map.keySet()) {
                value = map.get(key);
                if (value != null) {
                    //满足where 使用占位符
                    builder.append(" and " + key + " =?");
                    arr.add(value);
                }
            }
            this.whereClause = builder.toString();
            // Arguments are added in the same loop as their placeholders, so the two always stay
            // in the same order.
            this.args = arr.toArray(new String[arr.size()]);
        }

        public String[] getArgs() {
            return this.args;
        }

        public String getWhereClause() {
            return this.whereClause;
        }
    }
}
