/*
 * Keeps the signed-in user in logintable and caches it in a static field. loadCurrentUser reads
 * the table only while the cache is empty, taking rows marked islogin 1; the token and id getters
 * and the alias methods all go through it. saveUser writes a row, while logout marks every row
 * logged out and clears the cache. Each call opens its own DatabaseHelper and closes the database
 * when done.
 */
package com.evtetro.dygq.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.util.CommonUtil;

public class UserDao {
   /**
    * Once set, loadCurrentUser returns this without reading the database. Only logout resets it;
    * saveUser does not update it.
    */
   public static UserBean currentUser;

   public static void logout(Context context) {
      SQLiteDatabase db = new DatabaseHelper(context)
            .getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("islogin", 0);
      // A null selection updates every row, so all stored accounts end up with islogin 0.
      db.update("logintable", values, null, null);
      db.close();
      currentUser = null;
   }

   public static String getAuthToken(Context context) {
      UserBean user = loadCurrentUser(context);
      if (user != null && CommonUtil.isValidString(user.getAuth())) {
         return user.getAuth();
      }
      return null;
   }

   public static String getUserId(Context context) {
      UserBean user = loadCurrentUser(context);
      if (user != null && CommonUtil.isValidString(user.getUid())) {
         return user.getUid();
      }
      return null;
   }

   public static UserBean loadCurrentUser(Context context) {
      UserBean user = null;
      if (currentUser == null) {
         SQLiteDatabase db = new DatabaseHelper(context)
                       .getReadableDatabase();
         Cursor cursor = db.query("logintable", new String[]{
            "_id", "uid", "uname",  "islogin","auth" }, "islogin=?",
            new String[] { "1" }, null, null, "_id desc");
         // Rows arrive highest _id first, but each one overwrites user, so the object kept comes
         // from the logged-in row with the smallest _id. With no rows, the cache stays null and
         // null is returned.
         while (cursor.moveToNext()) {

            // The indexes follow the projection: 1 is uid, 2 is uname and 4 is auth.
            user = new UserBean(cursor.getString(1),cursor.getString(2),cursor.getString(4));
            currentUser = user;
         }
         cursor.close();
         db.close();
      } else {
         user = currentUser;
      }
      return user;
   }

   public static UserBean getCurrentUser(Context context) { return loadCurrentUser(context); }
   public static UserBean getUser(Context context) { return loadCurrentUser(context); }
   public static String getUid(Context context) { return getUserId(context); }

   public static void saveUser(final Context context, final UserBean user) {
      SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
      String[] xx = new String[] { "_id", "uid", "islogin" };

      ContentValues values = new ContentValues();
      // Nothing is written unless the uid passes isValidString and external storage is mounted;
      // otherwise the database is only opened and closed.
      if (CommonUtil.isValidString(user.getUid())
            && Environment.getExternalStorageState().equals(
                  Environment.MEDIA_MOUNTED)) {
         Cursor cursor = db.query("logintable", xx, "uid=?",
               new String[] { "" + user.getUid() }, null, null, "_id desc");
         boolean isExists = cursor.moveToFirst();
         cursor.close();
         values.put("islogin", 1);
         values.put("uname", user.getUsername());
         values.put("uid", user.getUid());
         values.put("auth", user.getAuth());
         // An existing row for this uid is updated in place, so repeated logins add no duplicates;
         // otherwise a new row is inserted.
         if (isExists) {
            db.update("logintable", values, "uid=?",
                  new String[]{"" + user.getUid()});
         } else {
            db.insert("logintable", null, values);
         }
      }
      db.close();
   }


}
