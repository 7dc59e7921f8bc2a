/*
 * Provides the schema for tb_invoice_detail to BaseDao: eight varchar columns whose names match
 * InvoiceDetail's @ColumnName values. The table has no primary key or constraints.
 */
package com.talnotra.skyeye.db;

import com.talnotra.skyeye.db2.BaseDao;

import java.util.List;

public class InvoiceDetailTable extends BaseDao {

    @Override
    protected String getCreateSql() {
        StringBuilder builder = new StringBuilder();
        // "if not exists" lets this run on every start without failing once the table exists.
        // Column sizes range from 20 up to 200 characters.
        builder.append("create table if not exists tb_invoice_detail")
                .append("(user_phone_num varchar(20),")
                .append("company varchar(200),")
                .append("content varchar(20),")
                .append("recipient varchar(20),")
                .append("contact varchar(20),")
                .append("area varchar(20),")
                .append("address varchar(200),")
                .append("email varchar(100))");
        return builder.toString();
    }

    @Override
    public List rawQuery(String sql) {
        return null;
    }
}
