/*
 * A singleton holder whose one constant is the quick response table name.
 */
package com.belbezo.callscreen.dialer.database;

public final class DBConstant {
    public static final DBConstant INSTANCE = new DBConstant();
    public static final String TABLE_NAME_QUICK_RESPONSE = "tbl_quick_response";

    private DBConstant() {
    }
}
