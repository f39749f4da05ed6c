package com.ge.daldemex.database.newdatabase;

/**
 * Contract for entities carrying a database sub key and unique identifier.
 */
public interface DaoSubInterface {
    String getDatabaseSub();
    void setDatabaseSub(String databaseSub);
    String getUnique();
}
