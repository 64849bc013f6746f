/*
 * Creates and migrates the app's local SQLite schema in numbered steps. onUpgrade walks a counter
 * from the stored version up to the target and runs the one step for each version passed. A
 * database at version 15 opened with target 18 runs the steps for 15, 16 (none) and 17, in that
 * order. onCreate reuses the same walk from 0, so a fresh install and a fully upgraded database
 * end with the same tables. Table rebuilds follow a rename, create, copy, drop sequence that keeps
 * old rows while changing columns, while plain column additions have no existence check and rely
 * on running exactly once.
 */
package com.evtetro.dygq.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Serializable;

public class DatabaseHelper extends SQLiteOpenHelper implements Serializable {
    /**
     * Target version for onCreate's walk. The constructor passes the same value as a literal, so
     * both must change together when a step is added.
     */
    private final static int   DATABASE_VERSION = 18;
    /**
     * Only the layout the version 0 step creates; the steps for versions 4 and 6 rebuild
     * logintable with different columns.
     */
    private String             createLoginTable = "CREATE TABLE if not exists logintable (_id integer primary key autoincrement,uid INTEGER,uname text not null,uimg text not null,auth text not null,islogin INTEGER )";
    private String             createSongTable  = "CREATE TABLE if not exists songtable(_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT NOT NULL,description TEXT,yanzouzhe TEXT,zhengqudizhi TEXT,id INTEGER,catid INTEGER);";
    /**
     * tvtable exists only until the version 4 step moves its rows into tvrecord and drops it.
     */
    private String             createTvTable    = "CREATE TABLE if not exists tvtable(_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT NOT NULL,description TEXT,id INTEGER,lid INTEGER,lcatid INTEGER,people_name TEXT);";
    private String             createLocalItemTable = "CREATE TABLE if not exists localitemtable(_id INTEGER PRIMARY KEY AUTOINCREMENT,catid Integer,id Integer,time TEXT);";
    private static final String DATABASE_NAME    = "MySQLite.db";		//数据库名称
    /**
     * Same name as the table the version 7 step creates.
     */
    public static final String  ANALYZATION_TABLE = "analyzation";
    /**
     * Per-instance guard for the sensitivity column; every new DatabaseHelper starts with it
     * false.
     */
    private boolean tunerUpgraded = false;

    public DatabaseHelper(Context context) {
        // The literals match DATABASE_NAME and DATABASE_VERSION.
        super(context, "MySQLite.db", null, 18);
    }

    /**
     * Every statement uses IF NOT EXISTS, so dropAllTables can call this again without touching
     * tables that are still present.
     */
    private void createBaseTables(SQLiteDatabase db) {
        db.execSQL(createLoginTable);
        db.execSQL(createSongTable);
        db.execSQL(createTvTable);
        db.execSQL(createLocalItemTable);
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownlog (id integer primary key autoincrement, path TEXT,  progress INTEGER, filesize INTEGER, downname TEXT,filename TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS exmenu (id integer primary key autoincrement, title TEXT, type INTEGER, navid INTEGER unique,  icon TEXT,url TEXT ,isNew INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS install (id integer primary key autoincrement, isFirstComeIn INTEGER)");
    }

    /**
     * Rebuilds install with an extra isAutoDownApk column. Existing rows are copied and get 1 for
     * it, so a row (id 1, isFirstComeIn 0) becomes (1, 0, 1).
     */
    private void upgradeInstallTable(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE install RENAME TO temp_install");
        db.execSQL("CREATE TABLE install (id integer primary key autoincrement,isFirstComeIn INTEGER,isAutoDownApk INTEGER )");
        // Positional INSERT ... SELECT: the select list must follow the new column order id,
        // isFirstComeIn, isAutoDownApk.
        db.execSQL("INSERT INTO install SELECT id,  isFirstComeIn ,1 FROM temp_install");
        db.execSQL("DROP TABLE temp_install");
    }

    /**
     * Opening a writable database forces onCreate or onUpgrade to run now; the handle is closed at
     * once.
     */
    public static void initialize(Context context) {
        new DatabaseHelper(context).getWritableDatabase().close();
    }

    /**
     * Rebuilds logintable with auth made nullable and moved after islogin, plus a new third
     * column, then folds tvtable into tvrecord and adds two new tables.
     */
    private void upgradeLoginAndTvTables(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE logintable RENAME TO temp_logintable");
        db.execSQL("CREATE TABLE if not exists logintable (_id integer primary key autoincrement,uid INTEGER,uname text not null,uimg text not null,islogin INTEGER,auth text ,third text  )");
        // Old auth values are not carried over: auth and third are both filled with null for every
        // copied row.
        db.execSQL("INSERT INTO logintable SELECT _id,  uid,uname,uimg,islogin, null,null FROM temp_logintable");
        db.execSQL("DROP TABLE temp_logintable");
        db.execSQL("CREATE TABLE if not exists tvrecord (_id integer primary key autoincrement,id INTEGER,catid INTEGER,cid INTEGER,cname text not null,artist text not null )");
        // Columns are renamed on the way: lid becomes id, lcatid becomes catid, the old id becomes
        // cid and title becomes cname. A null people_name becomes an empty string because artist
        // is NOT NULL.
        db.execSQL("INSERT INTO tvrecord SELECT _id, lid,lcatid,id,title,IFNULL(people_name,'') FROM tvtable");
        db.execSQL("DROP TABLE tvtable");
        db.execSQL("create table if not exists musiclistrecord(_id integer primary key autoincrement,id text not null,catid text not null,title text not null,zhengqudizhi text not null,description text not null,url text not null,yanzouzhe text not null)");
        db.execSQL("CREATE TABLE IF NOT EXISTS searchhistory (_id integer primary key autoincrement,keyword TEXT, a TEXT)");
    }

    /**
     * 创建下载表
     * @param db
     */
    private void createDownloadSongTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists downloadsong (_id integer primary key autoincrement,id text not null,catid text not null,title text not null,yanzouzhe text not null,zhengqudizhi text not null,description text not null,shareurl text not null,url text not null,size text not null,psize text not null,path text not null)");
    }

    /**
     * 音乐和课程界面下载视频记录
     * @param db
     */
    private void upgradeMusicAndProgramTables(SQLiteDatabase db) {
        // Rebuilds logintable so uid is text and uname and uimg may be null.
        db.execSQL("ALTER TABLE logintable RENAME TO temp_logintable");
        db.execSQL("CREATE TABLE if not exists logintable (_id integer primary key autoincrement,uid text,uname text ,uimg text ,islogin INTEGER,auth text ,third text  )");
        // SELECT * copies by position, which works because the version 4 layout has the same seven
        // columns in the same order.
        db.execSQL("INSERT INTO logintable SELECT * FROM temp_logintable ");
        db.execSQL("DROP TABLE temp_logintable");
        db.execSQL("CREATE TABLE if not exists downloadtable (_id integer primary key autoincrement,modelid text,id text,datajson text,pics text,images text,progress integer,status integer,singlesize text)");
        db.execSQL("ALTER TABLE musiclistrecord RENAME TO temp_musiclistrecord");
        db.execSQL("CREATE TABLE if not exists musiclistrecord (_id integer primary key autoincrement,id text,title text,author text,duration text,recordtime long)");
        // Only id, title and yanzouzhe (as author) survive from the old musiclistrecord; duration
        // and recordtime start null for copied rows.
        db.execSQL("insert into musiclistrecord (id,title,author) select  id,title,yanzouzhe FROM temp_musiclistrecord ");
        db.execSQL("DROP TABLE temp_musiclistrecord");
        db.execSQL("CREATE TABLE if not exists programrecord (_id integer primary key autoincrement,id text,title text,thumb text,username text,uid text,zhengquid text,qupuid text,recordtime long)");
    }

    private void upgradeProgramRecord(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE programrecord RENAME TO temp_programrecord");
        db.execSQL("CREATE TABLE if not exists programrecord (_id integer primary key autoincrement,id text,title text,thumb text,username text,uid text,zhengquid text,qupuid text,recordtime long,goods_typeid text,vip_flag text )");
        // Copies the eight old columns by name; goods_typeid and vip_flag start null.
        db.execSQL("insert into programrecord (id,title,thumb ,username ,uid ,zhengquid ,qupuid,recordtime) select  id,title,thumb ,username ,uid ,zhengquid ,qupuid,recordtime FROM temp_programrecord ");
        db.execSQL("DROP TABLE temp_programrecord");
        db.execSQL("CREATE TABLE if not exists analyzation (_id integer primary key autoincrement,uid text,location_date text,location_data text)");
    }

    /**
     * TV播放进度表
     * @param db
     */
    private void createTvPlayProgressTable(SQLiteDatabase db) {
        // video_id is the primary key, so there is at most one progress row per video.
        db.execSQL("CREATE TABLE if not exists tvplayprogress (video_id text primary key,play_time long , play_duration long) ");
    }

    private void addProgramFileColumns(SQLiteDatabase db) {
        // These columns are added without a declared type, so SQLite gives them no type affinity.
        db.execSQL("ALTER TABLE programrecord add COLUMN file_data");
        db.execSQL("ALTER TABLE programrecord add COLUMN file_id");
    }

    private void createZhengTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists zhengren_record (_id integer primary key autoincrement, zhengren_id text ,update_news_time text )");
        db.execSQL("CREATE TABLE if not exists zhengnews_record (_id integer primary key autoincrement, zheng_news_id text )");
    }

    private void createTunerSettingsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists tuner_settings(_id integer primary key autoincrement ,yin_lu text ,a4_hz integer ,diao_shi text ,huan_jing_yin integer, add_date long)");
    }

    private void addTunerDsColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE tuner_settings ADD COLUMN ds_id text");
        db.execSQL("ALTER TABLE tuner_settings ADD COLUMN is_local integer");
    }

    private void addTunerYqColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE tuner_settings ADD COLUMN yq_id text");
    }

    private void addTunerSensitivityColumn(SQLiteDatabase db) {
        // The ALTER fails if the column already exists. That error is ignored and the flag is set
        // either way, so repeated calls on this instance do nothing.
        if (!this.tunerUpgraded) {
            try {
                db.execSQL("ALTER TABLE tuner_settings ADD COLUMN sensitivity integer");
            } catch (Exception e) {
            }

            this.tunerUpgraded = true;
        }
    }

    /**
     * Touches both programrecord and musiclistrecord, which earlier steps must already have
     * created.
     */
    private void addChartColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE programrecord add COLUMN chart_id");
        db.execSQL("ALTER TABLE programrecord add COLUMN file_num");
        db.execSQL("ALTER TABLE programrecord add COLUMN hits");
        db.execSQL("ALTER TABLE musiclistrecord add COLUMN chart_id");
        db.execSQL("ALTER TABLE musiclistrecord add COLUMN jiemu_id");
    }

    private void addGoodsTagsColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE programrecord add COLUMN goods_tags");
    }

    /**
     * Drops several tables, some of which the base step never creates, then recreates the base
     * tables. As step 1 of a walk from 0, it runs before later steps create the dropped tables, so
     * DROP IF EXISTS makes those drops no-ops.
     */
    public void dropAllTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS usertable");
        db.execSQL("DROP TABLE IF EXISTS tvrecord");
        db.execSQL("DROP TABLE IF EXISTS musiclistrecord");
        db.execSQL("DROP TABLE IF EXISTS searchhistory");
        db.execSQL("DROP TABLE IF EXISTS downloadsong");
        db.execSQL("DROP TABLE IF EXISTS DOWNLOAD_SONG_PAUSE");
        createBaseTables(db);
        db.execSQL("DROP TABLE IF EXISTS downloadingtable");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Walks every step from 0 up to DATABASE_VERSION, so a new database gets the same schema
        // as an upgraded one.
        onUpgrade(db, 0, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        // Step currentVersion moves the schema from that version to the next. The counter advances
        // after every case, including empty ones; for example, oldV 0 and newV 18 run steps 0
        // through 17.
        int currentVersion = oldV;
        while (currentVersion < newV) {
            switch (currentVersion) {
                case 0:
                    createBaseTables(db);
                    break;
                case 1:
                    dropAllTables(db);
                    break;
                case 2:
                    upgradeFromVersion2(db);
                    break;
                case 3:
                    upgradeInstallTable(db);
                    break;
                case 4:
                    upgradeLoginAndTvTables(db);
                    break;
                case 5:
                    createDownloadSongTable(db);
                    break;
                case 6:
                    upgradeMusicAndProgramTables(db);
                    break;
                case 7:
                    upgradeProgramRecord(db);
                    break;
                case 8:
                    createTvPlayProgressTable(db);
                    break;
                case 9:
                    addGoodsTagsColumn(db);
                    break;
                case 10:
                    addChartColumns(db);
                    break;
                case 11:
                    addProgramFileColumns(db);
                    break;
                case 12:
                    createZhengTables(db);
                    break;
                case 13:
                    createTunerSettingsTable(db);
                    break;
                case 14:
                    addTunerDsColumns(db);
                    break;
                case 15:
                    addTunerYqColumn(db);
                    break;
                // Case 17 sits before 16 in the source; only the label value matters to the
                // switch.
                case 17:
                    addTunerSensitivityColumn(db);
                    break;
                // Version 16 and any unlisted value do nothing except let the counter advance.
                case 16:
                default:
            }
            currentVersion++;
        }
    }

    // 版本2升级无表结构变更
    private void upgradeFromVersion2(SQLiteDatabase db) {}
}
