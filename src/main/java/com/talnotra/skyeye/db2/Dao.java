package com.talnotra.skyeye.db2;

import java.util.List;

/**
 * 说明：通用的数据库Dao
 *
 */
public interface  Dao<T> {

	/**
	 * 插入数据库实体对象
     * @param entity
     */
    Long insert(T entity);

	/**
	 * 通过条件删除指定数据对象
	 */
    int delete(T where);

	/**
	 * 通过条件来修改数据
	 * @param entity
	 * @param where
     * @return
     */
	int update(T entity, T where);

	 /**
     * 通过条件获取全部数据信息
     * @return
     */
    List<T> findAll(T where);


    /**
     * 通过条件查询数据
     * @param where 查询条件
	 * @param orderBy 排序字段
	 * @param startIndex 查询的起始索引
	 * @param limit 查询多少条
     * @return
     */
    List<T> query(T where, String orderBy, Integer startIndex, Integer limit);


	/**
	 * 执行sql语句查询数据
	 * @param sql
     * @return
     */
	List<T> rawQuery(String sql);
}
