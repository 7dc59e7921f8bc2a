/*
 * Maps one invoice-detail record to the tb_invoice_detail table. Each public String field is tied
 * to a column by @ColumnName, and the table and column names must agree with the create statement
 * in InvoiceDetailTable.
 */
package com.talnotra.skyeye.db;

import com.talnotra.skyeye.db.annotation.ColumnName;
import com.talnotra.skyeye.db.annotation.TableName;

@TableName(tableName = "tb_invoice_detail")
public class InvoiceDetail {

    /**
     * Leaves every field null.
     */
    public InvoiceDetail() {}

    public InvoiceDetail(String phoneNumber, String companyName,
                         String content, String recipient, String contact,
                         String area, String address, String email) {
        this.phoneNumber = phoneNumber;
        this.companyName = companyName;
        this.content = content;
        this.recipient = recipient;
        this.contact = contact;
        this.area = area;
        this.address = address;
        this.email = email;
    }

    /**
     * Field and column names differ here and for companyName, so the annotation value, not the
     * field name, must match the table's schema.
     */
    @ColumnName(columnName = "user_phone_num")
    public String phoneNumber;

    /**
     * Stored in the "company" column, which is declared varchar(200).
     */
    @ColumnName(columnName = "company")
    public String companyName;

    @ColumnName(columnName = "content")
    public String content;

    @ColumnName(columnName = "recipient")
    public String recipient;

    @ColumnName(columnName = "contact")
    public String contact;

    @ColumnName(columnName = "area")
    public String area;

    @ColumnName(columnName = "address")
    public String address;

    @ColumnName(columnName = "email")
    public String email;
}
