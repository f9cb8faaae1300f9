package com.mimeza.voicetool.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.tools.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's database.
 * fileDepot: the files of the file library; dir is the folder (last path segment) a file belongs
 * to, "" or null for the root.
 * outVoice: audio found outside the app, by type: 1 WeChat voice, 2 WeChat download, 3 QQ voice,
 * 4 QQ received file, 5 system recording, 6 music.
 * outVoiceScan: per type, the newest file time of the scans so far; later scans look only for
 * files newer than it.
 * Sort orders of the file library: 0 time newest first, 1 time oldest first, 2 name A-Z,
 * 3 name Z-A, 4 size largest first, 5 size smallest first.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "voicetool.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_FILE_DEPOT = "fileDepot";
    private static final String TABLE_OUT_VOICE = "outVoice";
    private static final String TABLE_OUT_VOICE_SCAN = "outVoiceScan";

    private static final String[] SORT_ORDERS = {
            "time DESC", "time ASC", "name COLLATE NOCASE ASC", "name COLLATE NOCASE DESC", "size DESC", "size ASC"};

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FILE_DEPOT + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, "
                + "time INTEGER, "
                + "size INTEGER, "
                + "len INTEGER, "
                + "language TEXT, "
                + "text TEXT, "
                + "translate TEXT, "
                + "dir TEXT, "
                + "fileTransTaskId TEXT, "
                + "fileTransStartTime INTEGER, "
                + "fileTransSpeed REAL, "
                + "fileTransTotal INTEGER, "
                + "fileTransIsRunning INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_OUT_VOICE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, "
                + "time INTEGER, "
                + "size INTEGER, "
                + "type INTEGER, "
                + "nickName TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_OUT_VOICE_SCAN + " ("
                + "type INTEGER PRIMARY KEY, "
                + "time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //-- file library --

    /**
     * Adds a file and returns its row id.
     */
    public long fileDepotAddFile(FileLibraryBean bean) {
        SQLiteDatabase db = getWritableDatabase();
        long id = db.insert(TABLE_FILE_DEPOT, null, fileDepotValues(bean));
        db.close();
        return id;
    }

    /**
     * Saves the file's fields to the row with its id.
     */
    public boolean fileDepotModifyFile(FileLibraryBean bean) {
        SQLiteDatabase db = getWritableDatabase();
        int count = db.update(TABLE_FILE_DEPOT, fileDepotValues(bean), "id = ?",
                new String[]{String.valueOf(bean.getId())});
        db.close();
        return count > 0;
    }

    /**
     * Removes the file with this full path.
     */
    public void fileDepotDelFile(String name) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_FILE_DEPOT, "name = ?", new String[]{name});
        db.close();
    }

    /**
     * Removes every file of the folder.
     */
    public void fileDepotDelDir(String dir) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_FILE_DEPOT, "dir = ?", new String[]{dir});
        db.close();
    }

    /**
     * Moves the folder's files to the renamed folder. Files stored inside the folder on disk get
     * their new path.
     */
    public boolean fileDepotRenameDir(String oldDir, String newDir, Context context) {
        String libraryPath = Tools.GetFileDir(context);
        String oldPath = libraryPath + oldDir + File.separator;
        String newPath = libraryPath + newDir + File.separator;
        SQLiteDatabase db = getWritableDatabase();
        List<Integer> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        Cursor cursor = db.query(TABLE_FILE_DEPOT, new String[]{"id", "name"}, "dir = ?",
                new String[]{oldDir}, null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
            names.add(cursor.getString(1));
        }
        cursor.close();
        db.beginTransaction();
        try {
            for (int i = 0; i < ids.size(); i++) {
                String name = names.get(i);
                ContentValues values = new ContentValues();
                values.put("dir", newDir);
                if (name != null && name.startsWith(oldPath)) {
                    values.put("name", newPath + name.substring(oldPath.length()));
                }
                db.update(TABLE_FILE_DEPOT, values, "id = ?", new String[]{String.valueOf(ids.get(i))});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
        return true;
    }

    /**
     * The files at the root of the library, in the given sort order.
     */
    public List<FileLibraryBean> fileDepotGetList(int sort) {
        return fileDepotQuery("dir IS NULL OR dir = ''", null, sort);
    }

    /**
     * The files of the folder, in the given sort order.
     */
    public List<FileLibraryBean> fileDepotGetList(String dir, int sort) {
        return fileDepotQuery("dir = ?", new String[]{dir}, sort);
    }

    /**
     * The files at the root of the library whose file name contains key, each carrying the key.
     */
    public List<FileLibraryBean> fileDepotSearchFile(String key) {
        return searchName(fileDepotQuery("dir IS NULL OR dir = ''", null, 0), key);
    }

    /**
     * The files of the folder whose file name contains key, each carrying the key.
     */
    public List<FileLibraryBean> fileDepotSearchFile(String key, String dir) {
        return searchName(fileDepotQuery("dir = ?", new String[]{dir}, 0), key);
    }

    private ContentValues fileDepotValues(FileLibraryBean bean) {
        ContentValues values = new ContentValues();
        values.put("name", bean.getName());
        values.put("time", bean.getTime());
        values.put("size", bean.getSize());
        values.put("len", bean.getLen());
        values.put("language", bean.getLanguage());
        values.put("text", bean.getText());
        values.put("translate", bean.getTranslate());
        values.put("dir", bean.getDir());
        values.put("fileTransTaskId", bean.getFileTransTaskId());
        values.put("fileTransStartTime", bean.getFileTransStartTime());
        values.put("fileTransSpeed", bean.getFileTransSpeed());
        values.put("fileTransTotal", bean.getFileTransTotal());
        values.put("fileTransIsRunning", bean.isFileTransIsRunning() ? 1 : 0);
        return values;
    }

    private List<FileLibraryBean> fileDepotQuery(String selection, String[] selectionArgs, int sort) {
        String orderBy = sort >= 0 && sort < SORT_ORDERS.length ? SORT_ORDERS[sort] : SORT_ORDERS[0];
        List<FileLibraryBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_FILE_DEPOT, null, selection, selectionArgs, null, null, orderBy);
        while (cursor.moveToNext()) {
            FileLibraryBean bean = new FileLibraryBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setTime(cursor.getLong(cursor.getColumnIndex("time")));
            bean.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            bean.setLen(cursor.getInt(cursor.getColumnIndex("len")));
            bean.setLanguage(cursor.getString(cursor.getColumnIndex("language")));
            bean.setText(cursor.getString(cursor.getColumnIndex("text")));
            bean.setTranslate(cursor.getString(cursor.getColumnIndex("translate")));
            bean.setDir(cursor.getString(cursor.getColumnIndex("dir")));
            bean.setFileTransTaskId(cursor.getString(cursor.getColumnIndex("fileTransTaskId")));
            bean.setFileTransStartTime(cursor.getLong(cursor.getColumnIndex("fileTransStartTime")));
            bean.setFileTransSpeed(cursor.getFloat(cursor.getColumnIndex("fileTransSpeed")));
            bean.setFileTransTotal(cursor.getInt(cursor.getColumnIndex("fileTransTotal")));
            bean.setFileTransIsRunning(cursor.getInt(cursor.getColumnIndex("fileTransIsRunning")));
            list.add(bean);
        }
        cursor.close();
        db.close();
        return list;
    }

    //-- outside voices --

    /**
     * Stores the scanned files of a type that are not stored yet, giving each without a nickname
     * its file name, and remembers the newest file time for the next scan of the type.
     */
    public void outVoiceAddData(List<FileLibraryBean> list, int type) {
        if (list.size() <= 0) {
            return;
        }
        long lastTime = 0;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (FileLibraryBean bean : list) {
                if (bean.getNickName() == null) {
                    bean.setNickName(new File(bean.getName()).getName().replaceAll("[.][^.]+$", ""));
                }
                if (bean.getTime() > lastTime) {
                    lastTime = bean.getTime();
                }
                Cursor cursor = db.query(TABLE_OUT_VOICE, new String[]{"id"}, "name = ? AND type = ?",
                        new String[]{bean.getName(), String.valueOf(type)}, null, null, null);
                boolean stored = cursor.moveToFirst();
                cursor.close();
                if (!stored) {
                    ContentValues values = new ContentValues();
                    values.put("name", bean.getName());
                    values.put("time", bean.getTime());
                    values.put("size", bean.getSize());
                    values.put("type", type);
                    values.put("nickName", bean.getNickName());
                    db.insert(TABLE_OUT_VOICE, null, values);
                }
            }
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("time", lastTime);
            db.insertWithOnConflict(TABLE_OUT_VOICE_SCAN, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    /**
     * The stored files of a type, newest first.
     */
    public List<FileLibraryBean> outVoiceGetList(int type) {
        return outVoiceQuery("type = ?", new String[]{String.valueOf(type)});
    }

    /**
     * Saves the nicknames of the files (matched by path and type). False if a file is not stored.
     */
    public boolean outVoiceModifyFile(List<FileLibraryBean> list) {
        boolean ok = true;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (FileLibraryBean bean : list) {
                ContentValues values = new ContentValues();
                values.put("nickName", bean.getNickName());
                int count = db.update(TABLE_OUT_VOICE, values, "name = ? AND type = ?",
                        new String[]{bean.getName(), String.valueOf(bean.getType())});
                if (count <= 0) {
                    ok = false;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
        return ok;
    }

    /**
     * The stored files of every type whose file name contains key, each carrying the key.
     */
    public List<FileLibraryBean> outVoiceSearch(String key) {
        return searchName(outVoiceQuery(null, null), key);
    }

    /**
     * One map per scanned type: "type" and "time" (ms), both as text.
     */
    public ArrayList<HashMap<String, String>> outVoiceScanGetLastTime() {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_OUT_VOICE_SCAN, new String[]{"type", "time"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(cursor.getInt(0)));
            map.put("time", String.valueOf(cursor.getLong(1)));
            list.add(map);
        }
        cursor.close();
        db.close();
        return list;
    }

    private List<FileLibraryBean> outVoiceQuery(String selection, String[] selectionArgs) {
        List<FileLibraryBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_OUT_VOICE, null, selection, selectionArgs, null, null, "time DESC");
        while (cursor.moveToNext()) {
            FileLibraryBean bean = new FileLibraryBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setTime(cursor.getLong(cursor.getColumnIndex("time")));
            bean.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            bean.setType(cursor.getInt(cursor.getColumnIndex("type")));
            bean.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
            list.add(bean);
        }
        cursor.close();
        db.close();
        return list;
    }

    private List<FileLibraryBean> searchName(List<FileLibraryBean> list, String key) {
        List<FileLibraryBean> found = new ArrayList<>();
        for (FileLibraryBean bean : list) {
            if (new File(bean.getName()).getName().contains(key)) {
                bean.setKey(key);
                found.add(bean);
            }
        }
        return found;
    }
}
