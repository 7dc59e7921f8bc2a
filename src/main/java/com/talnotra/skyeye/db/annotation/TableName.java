/*
 * Names the table for an entity class; it is kept at runtime, and BaseDao falls back to the
 * class's simple name when it is absent.
 */
package com.talnotra.skyeye.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TableName {

	  /**
	   * 返回表名字
	   * @return 返回表名字
	   */
	  String tableName() ; 
}
