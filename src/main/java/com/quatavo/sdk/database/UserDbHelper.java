/*
 * Creates and migrates the SQLite database file AGDataBase.db, which holds one table of user
 * account and login rows. onCreate builds the table the first time the file is opened.
 * SQLiteOpenHelper calls onUpgrade when the stored version is lower than version; it then rebuilds
 * the table by renaming it aside, recreating it and copying the rows back, all inside one
 * transaction.
 */
package com.quatavo.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatavo.sdk.util.LogUtil;

public final class UserDbHelper extends SQLiteOpenHelper
{
  /**
   * Schema version passed to SQLiteOpenHelper; onUpgrade runs on an existing database file only
   * once this is raised above the version stored in it.
   */
  private static int version = 1;
  private String renameSql = "alter table xsdk_user_table rename to temp_xsdk_user_table";
  /**
   * select * copies by column position, so the recreated table must have the same number and order
   * of columns as the renamed one or the insert fails.
   */
  private String copyDataSql = "insert into xsdk_user_table select * from temp_xsdk_user_table";
  private String dropTempSql = "drop table temp_xsdk_user_table";
  
  public UserDbHelper(Context context)
  {
    super(context, "AGDataBase.db", null, version);
  }
  
  public final void onCreate(SQLiteDatabase db)
  {
    db.execSQL("create table xsdk_user_table(_id integer primary key autoincrement,passport_id vachar(100),user_guid varchar(100),user_name varchar(100),user_tel varchar(100),guid varchar(100),token varchar(100),token_key varchar(100),last_login varchar(100),sub_user_name varchar(100),tel_binded_status varchar(2),this_login varchar(100),plat_id varchar(10),input_account varchar(20))");
  }
  
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
	LogUtil.init();
	LogUtil.log("AGSdkLog", "更新数据库");
    if (newVersion > oldVersion)
    {
      // If any step throws, the exception is only printed and setTransactionSuccessful is skipped,
      // so endTransaction rolls back the rename, create and copy and leaves the old table in
      // place.
      db.beginTransaction();
      try
      {
    	LogUtil.init();
    	LogUtil.log("AGSdkLog", "更新数据库2");
        db.execSQL(this.renameSql);
        db.execSQL("create table xsdk_user_table(_id integer primary key autoincrement,passport_id vachar(100),user_guid varchar(100),user_name varchar(100),user_tel varchar(100),guid varchar(100),token varchar(100),token_key varchar(100),last_login varchar(100),sub_user_name varchar(100),tel_binded_status varchar(2),this_login varchar(100),plat_id varchar(10),input_account varchar(20))");
        db.execSQL(this.copyDataSql);
        db.execSQL(this.dropTempSql);
        db.setTransactionSuccessful();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        db.endTransaction();
      }
    }
  }
}
