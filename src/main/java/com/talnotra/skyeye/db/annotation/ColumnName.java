/*
 * Names the table column a field maps to; it is kept at runtime so BaseDao can read it by
 * reflection.
 */
package com.talnotra.skyeye.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ColumnName {

	  /**
	   * 返回字段对应的表列名
	   * @return 返回字段对应的表列名
	   */
	  String columnName();
	
}
