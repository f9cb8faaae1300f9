/*
 * Finds audio files on external storage that are newer than a given time, from six numbered
 * sources, and also lists the app's folders and deletes cached pcm files. Each public Get* method
 * builds a Handler on the calling thread and starts a worker thread that sends message 3, clears
 * its result list, runs ScanFile with its source number, then sends message 1. While scanning,
 * matches go into textList and refreshList; ScanFileOfMusic and ScanSystem post a copy of
 * refreshList as message 2 once it reaches ten, then clear it. Message 1 hands textList to
 * QueueDbOp and the rest of refreshList to the callback with isEnd true.
 */
package com.mimeza.voicetool.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.mimeza.voicetool.bean.DirectoryBean;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.homePage.RomUtils;
import com.mimeza.voicetool.manager.QueueDbOp;
import com.mimeza.voicetool.toolBox.tool45.WxVoice;
import com.mimeza.voicetool.tools.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanManager {
    /**
     * Built on the first getInstance call and reused afterwards, so every caller of getInstance
     * shares one scanner.
     */
    private static ScanManager ourInstance;

    /**
     * Path constants are relative to the external storage root; ScanFile prefixes them with
     * getSdPath and a separator.
     */
    protected static final String WxUserPath1 = "Android/data/com.tencent.mm/MicroMsg";
    protected static final String WxUserPath2 = "tencent/MicroMsg";
    /**
     * Subfolder opened inside each account folder that parseWxUser finds for source 0.
     */
    protected static final String WxVoicePath = "voice2";
    protected static final String WxMp4Path = "voice";
    protected static final String WxMp3Path = "Android/data/com.tencent.mm/MicroMsg/Download";
    /**
     * Extensions without a leading dot. ScanSystem compares them with the lowercased text after a
     * file's last dot, and sources 1 and 3 hand them to Tools.searchFile. getSupportFileType
     * returns this same list object.
     */
    protected static final ArrayList<String> audioFormatList = new ArrayList<String>(Arrays.asList("mp3","wav","m4a","amr","ogg","aac"));
    public static final String WxVoiceExt = "amr";
    protected static final String QqUserPath1= "Android/data/com.tencent.mobileqq/Tencent/MobileQQ";
    protected static final String QqUserPath2= "tencent/MobileQQ";
    /**
     * Searched by source 3 alongside the two receive folders, with every audio extension.
     */
    protected static final String QqUserPath3= "Android/data/com.tencent.mobileqq/Tencent/MobileQQ/pddata/prd/av_redpacket";
    protected static final String QqVoicePath = "ptt";
    /**
     * Extension passed to Tools.searchFile for each entry under an account's ptt folder.
     */
    protected static final String QqVoiceExt = "slk";
    protected static final String QqUserMp3Path1 = "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    protected static final String QqUserMp3Path2 = "tencent/QQfile_recv";
    /**
     * Root for the music scan (source 5). The whole tree under it is walked recursively.
     */
    private static String currentPath = "/mnt";

    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Returns the shared instance, building it on first use.
     */
    public static ScanManager getInstance() {
        if(ourInstance == null){
            ourInstance = new ScanManager();
        }
        return ourInstance;
    }

    /**
     * The test reduces to a length above 23, because 23 < length already implies length > 16. Such
     * strings return the six characters at indexes 17 to 22, so a 32-character name gives its 18th
     * to 23rd characters. Shorter strings come back unchanged, and null throws.
     */
    public static  String getWxUserName(String s){
        if(s.length() > 16 && 23 < s.length())
            return s.substring(17,23);
        else
            return s;
    }



    /**
     * Lists the subfolders of the app's file directory on a worker thread. The callback runs on
     * the Handler's thread, once per folder found with a growing snapshot and isEnd false, then
     * with the full list and isEnd true. It must be called on a thread with a Looper, because the
     * no-argument Handler binds to the current thread's Looper.
     */
    public void GetDirectoryList(Context context, CallBackDirectory callBack){
        final List<DirectoryBean> textList = new ArrayList<>();
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        // By the time message 1 arrives the worker has stopped adding, so the live
                        // list is handed over without copying.
                        callBack.scanFile(textList, true);
                    } break;
                    case 2: {
                        // A copy taken by the worker thread, so it does not change while it is read.
                        callBack.scanFile((List<DirectoryBean>) msg.obj, false);
                    }
                    break;
                }
            }
        };

        Thread trd = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(3);
                textList.clear();
                ScanManager.this.ScanDirectory(context, handler,textList);
                handler.sendEmptyMessage(1);
            }
        });
        trd.start();
    }

    /**
     * Deletes pcm files from the cache folder on a new thread and returns at once; the Handler's
     * cases do nothing, so the caller receives no result.
     */
    public void DelPcmList(Context context){
        final List<DirectoryBean> textList = new ArrayList<>();
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                    } break;
                    case 2: {
                    }
                    break;
                }
            }
        };

        Thread trd = new Thread(() -> {
            handler.sendEmptyMessage(3);
            textList.clear();
            ScanPcm(context);
            handler.sendEmptyMessage(1);
        });
        trd.start();
    }

    /**
     * Examines only the direct children of Tools.GetFileDir and keeps only folders; files are
     * skipped and no folder is entered. A folder whose absolute path contains open-analysis is
     * left out. After each addition a copy of the list goes out as message 2, so three folders
     * give snapshots of sizes 1, 2 and 3 before the final list. A null listing, as for a missing
     * folder, gives an empty result.
     */
    private void ScanDirectory(Context context, Handler handler, List<DirectoryBean> textList){
        //获取该目录下的所有文件
        File[] files = new File(Tools.GetFileDir(context)).listFiles();
        if( files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {//提取目录
                    String path = files[i].getAbsolutePath();
                    if(!path.contains("open-analysis")) {
                        DirectoryBean dl = new DirectoryBean();
                        dl.setName(files[i].getAbsolutePath());
                        dl.setTime(files[i].lastModified());
                        textList.add(dl);
                        handler.obtainMessage(2, new ArrayList<>(textList)).sendToTarget();
                    }
                }
            }
        }
        return ;
    }

    /**
     * Checks only the top level of the cache folder. A file is deleted when Tools.GetFileEx
     * returns exactly pcm, and subfolders are not entered. A null listing deletes nothing.
     */
    private void ScanPcm(Context context){
        //删除缓存目录下的pcm文件
        File[] files = new File( context.getCacheDir() + File.separator).listFiles();
        if( files != null) {
            for (int i = 0; i < files.length; i++) {
                if (Tools.GetFileEx(files[i].getAbsolutePath()).equals("pcm")) {
                    Tools.deleteSingleFile(files[i].getAbsolutePath(),context);
                }
            }
        }
        return ;
    }

    /**
     * Scans account voice folders (source 0) for files newer than lastTime. lastTime must not be
     * null. It is unboxed to long further down, and the resulting NullPointerException on the
     * worker thread would stop message 1 from being sent.
     */
    public void GetFileWx1(Long lastTime, Activity context,  CallBack callBack){
        // textList gathers every match for the database; refreshList holds matches not yet sent to
        // the callback.
        final List<FileLibraryBean> textList = new ArrayList<>();
        final List<FileLibraryBean> refreshList = new ArrayList<>();
        // Bound to the calling thread's Looper, so QueueDbOp and the callback run there and not on
        // the worker; calling from a thread without a Looper throws here.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        // textList holds every match of the scan. The second argument is always
                        // ScanFile's source plus one, from 1 to 6 across the Get* methods.
                        QueueDbOp.getInstance().outVoiceAddData(textList,1);
                        // By now refreshList holds only what was added since the last posted page.
                        // With 23 matches from ScanSystem, pages of 10 and 10 have already gone
                        // out and these 3 arrive here with isEnd true.
                        callBack.scanFile(refreshList, true);
                    }
                    break;
                    case 2: {
                        List<FileLibraryBean> messagePage;
                        // Message 2 carries a copied list; a message without one is ignored.
                        if (null != msg.obj) {
                            messagePage = (List<FileLibraryBean>) msg.obj;
                            callBack.scanFile(messagePage, false);
                        }
                    }

                    break;
                }
            }
        };

        Thread trd = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(3);
                textList.clear();
                ScanManager.this.ScanFile(0, handler, textList, context, lastTime, refreshList);
                // Sent only after ScanFile returns, and messages from one thread to one Handler
                // are delivered in order, so message 1 arrives after every page this worker
                // posted.
                handler.sendEmptyMessage(1);
            }
        });
        trd.start();
    }

    /**
     * Same flow as GetFileWx1, but scans the download folder for every extension in
     * audioFormatList (source 1).
     */
    public void GetFileWx2(Long lastTime, Activity context, CallBack callBack){
        final List<FileLibraryBean> textList = new ArrayList<>();
        final List<FileLibraryBean> refreshList = new ArrayList<>();
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        QueueDbOp.getInstance().outVoiceAddData(textList,2);
                        callBack.scanFile(refreshList, true);
                    } break;
                    case 2: {
                        List<FileLibraryBean> messagePage;
                        if(null !=msg.obj) {
                            messagePage = (List<FileLibraryBean>) msg.obj;
                            callBack.scanFile(messagePage, false);
                        }
                    }
                    break;
                }
            }
        };

        Thread trd = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(3);
                textList.clear();
                ScanManager.this.ScanFile(1, handler,textList, context, lastTime, refreshList);
                handler.sendEmptyMessage(1);
            }
        });
        trd.start();
    }

    /**
     * Same flow, scanning numeric-named account folders for slk files (source 2).
     */
    public void GetFileQq1(Long lastTime, CallBack callBack, Activity activity){
        final List<FileLibraryBean> textList = new ArrayList<>();
        final List<FileLibraryBean> refreshList = new ArrayList<>();
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        QueueDbOp.getInstance().outVoiceAddData(textList,3);
                        callBack.scanFile(refreshList, true);
                    } break;
                    case 2: {
                        List<FileLibraryBean> messagePage;
                        if(null !=msg.obj) {
                            messagePage = (List<FileLibraryBean>) msg.obj;
                            callBack.scanFile(messagePage, false);
                        }
                    } break;
                }
            }
        };

        Thread trd = new Thread(() -> {
            handler.sendEmptyMessage(3);
            textList.clear();
            ScanFile(2,handler,textList, activity, lastTime, refreshList);
            handler.sendEmptyMessage(1);
        });
        trd.start();
    }

    /**
     * Same flow, scanning the two receive folders and QqUserPath3 for audio files (source 3).
     */
    public void GetFileQq2(Long lastTime, CallBack callBack, Activity activity){
        final List<FileLibraryBean> textList = new ArrayList<>();
        final List<FileLibraryBean> refreshList = new ArrayList<>();
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        QueueDbOp.getInstance().outVoiceAddData(textList,4);
                        callBack.scanFile(refreshList, true);
                    } break;
                    case 2: {
                        List<FileLibraryBean> messagePage;
                        if(null !=msg.obj) {
                            messagePage = (List<FileLibraryBean>) msg.obj;
                            callBack.scanFile(messagePage, false);
                        }
                    } break;
                }
            }
        };
        Thread trd = new Thread(() -> {
            handler.sendEmptyMessage(3);
            textList.clear();
            ScanFile(3,handler,textList, activity, lastTime, refreshList);
            handler.sendEmptyMessage(1);
        });
        trd.start();
    }

    /**
     * Same flow, scanning the folder returned by RomUtils.getSystemRecord (source 4).
     */
    public void GetSystemRecord(Long lastTime, CallBack callBack, Activity activity){
        final List<FileLibraryBean> textList = new ArrayList<>();
        final List<FileLibraryBean> refreshList = new ArrayList<>();
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        QueueDbOp.getInstance().outVoiceAddData(textList,5);
                        callBack.scanFile(refreshList, true);
                    } break;
                    case 2: {
                        List<FileLibraryBean> messagePage;
                        if(null !=msg.obj) {
                            messagePage = (List<FileLibraryBean>) msg.obj;
                            callBack.scanFile(messagePage, false);
                        }
                    } break;
                }
            }
        };
        Thread trd = new Thread(() -> {
            handler.sendEmptyMessage(3);
            textList.clear();
            ScanFile(4,handler,textList, activity, lastTime, refreshList);
            handler.sendEmptyMessage(1);
        });
        trd.start();
    }

    /**
     * Same flow, scanning everything under currentPath for .mp3, .aac and .wav files (source 5).
     */
    public void GetSystemMusic(Long lastTime, CallBack callBack, Activity activity){
        final List<FileLibraryBean> textList = new ArrayList<>();
        final List<FileLibraryBean> refreshList = new ArrayList<>();
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        QueueDbOp.getInstance().outVoiceAddData(textList,6);
                        callBack.scanFile(refreshList, true);
                    } break;
                    case 2: {
                        List<FileLibraryBean> messagePage;
                        if(null !=msg.obj) {
                            messagePage = (List<FileLibraryBean>) msg.obj;
                            callBack.scanFile(messagePage, false);
                        }
                    }
                    break;
                }
            }
        };
        Thread trd = new Thread(() -> {
            handler.sendEmptyMessage(3);
            textList.clear();
            ScanFile(5,handler,textList, activity, lastTime, refreshList);
            handler.sendEmptyMessage(1);
        });
        trd.start();
    }

    /**
     * Picks the source by its number (0 to 5). Any other value scans nothing, and the caller still gets
     * the final callback with empty lists.
     */
    private void ScanFile(int source, Handler handler, List<FileLibraryBean> textList, Activity activity, Long lastTime, List<FileLibraryBean> refreshList)
    {
        // Sources 0 to 3 scan only when external storage reports MEDIA_MOUNTED; otherwise they add
        // nothing and the caller still gets an empty final callback. Sources 4 and 5 skip this
        // check.
        if(source == 0) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdpath = getSdPath();
                List<String> childName;
                String[] wxPath = {WxUserPath1, WxUserPath2};
                // Both account roots are tried. Each yields child folders whose names are longer
                // than 18 characters, and the voice2 folder inside each is searched for amr files.
                for (int i = 0; i < 2; ++i) {
                    childName = parseWxUser(sdpath + File.separator + wxPath[i]);
                    for (String p : childName) {
                        parseOne(p, WxVoicePath,new ArrayList<String>(Arrays.asList(WxVoiceExt)),lastTime,handler,textList, refreshList);
                    }
                }
            }
        }else if(source == 1) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdpath = getSdPath();
                // Only the Download folder is handed to Tools.searchFile, with every extension in
                // audioFormatList.
                parsePath(sdpath+ File.separator + WxMp3Path, audioFormatList,lastTime,handler,textList, refreshList);
            }
        }else if(source == 2) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdpath = getSdPath();
                List<String> childName;
                String[] qqPath = {QqUserPath1, QqUserPath2};
                for (int i = 0; i < 2; ++i) {
                    // Only child folders with all-digit names count as accounts here; parseQq then
                    // searches their ptt folders for slk files.
                    childName = parseQqUser(sdpath + File.separator + qqPath[i]);
                    for (String p : childName) {
                        parseQq(p, lastTime, handler, textList, refreshList);
                    }
                }
            }
        }else if(source == 3) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdpath = getSdPath();
                // The two receive folders and QqUserPath3 are searched in turn with all audio
                // extensions.
                String[] qqPath = {QqUserMp3Path1, QqUserMp3Path2,QqUserPath3};
                for (int i = 0; i < 3; ++i) {
                    parsePath(sdpath+ File.separator + qqPath[i], audioFormatList,lastTime,handler,textList, refreshList);
                }
            }
        }else if(source == 4) {
            // The folder comes from RomUtils.getSystemRecord and is walked to any depth, keeping
            // files whose extension is in audioFormatList.
            ScanSystem(RomUtils.getSystemRecord(), handler,textList,activity, lastTime, refreshList);
        }else if(source == 5) {
            // Walks every folder under currentPath, keeping mp3, aac and wav files.
            ScanFileOfMusic(new File(currentPath), handler,textList,activity, lastTime, refreshList);
        }
    }


    /**
     * 根据文件后缀扫描所有文件
     */
    private final String[] sFilter = {".mp3",".aac",".wav"};
    /**
     * Walks depth first. A file must be newer than time and, after lowercasing, end in one of
     * sFilter's suffixes, so Song.MP3 matches but song.mp3.bak does not. Each level has its own
     * try, so an exception inside a subfolder ends only that subfolder's walk and the parent goes
     * on with its next entry. A missing or unlistable folder returns at once.
     */
    private void ScanFileOfMusic(File file, Handler handler, List<FileLibraryBean> textList, Context activity,long time, List<FileLibraryBean> refreshList) {
        if (!file.exists()) {
            return;
        }
        try {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                boolean check;
                if(!files[i].isDirectory()) {//文件筛选
                    check = false;

                    for(int k = 0; k < sFilter.length; ++k) {
                        if ( files[i].lastModified() > time && files[i].getName().toLowerCase().endsWith(sFilter[k]) ){
                            check = true;
                            break;
                        }
                    }
                }else {
                    // Directories always pass the filter and are always entered: a folder's time
                    // changes only with its own entries, not with files added deeper down.
                    check = true;
                }
                if ( check ){ //符合条件的文件或目录
                    if (!files[i].isDirectory()) {
                        FileLibraryBean fl = new FileLibraryBean();
                        fl.setName(files[i].getAbsolutePath());
                        fl.setTime(files[i].lastModified());
                        fl.setSize(files[i].length());
                        // Only this walk sets id 1 on its beans; ScanSystem leaves the id unset.
                        fl.setId(1);
                        textList.add(fl);
                        refreshList.add(fl);
                        // Each time ten matches build up, a page is posted and refreshList is
                        // emptied, so the callback gets batches of exactly ten until the final
                        // call.
                        if( refreshList.size() >= 10) {

                            Message msg = new Message();
                            msg.what = 2;
                            // A copy is sent because refreshList is cleared next and refilled by
                            // this thread while the Handler's thread reads the page. The braces
                            // make an anonymous ArrayList subclass holding the same elements.
                            msg.obj = new ArrayList<FileLibraryBean>(refreshList) {
                            };
                            handler.sendMessage (msg);
                            refreshList.clear();
                        }
                    } else {
                        // The recursion shares textList and refreshList, so paging counts matches
                        // across folders, not per folder.
                        ScanFileOfMusic(files[i], handler, textList, activity, time, refreshList);
                    }
                }
            }
        }catch(Exception ex)
        {

        }
    }



    /**
     * Recursive like ScanFileOfMusic, but matches on extension: the lowercased text after the last
     * dot must be in audioFormatList, and the file must be newer than time. Call.M4A gives m4a and
     * matches. For a name without a dot, lastIndexOf returns -1, so the whole lowercased path is
     * compared and fails. A null path throws inside the try and gives nothing, and a failure in
     * one folder stops only that folder.
     */
    private void ScanSystem(String filePath, Handler handler, List<FileLibraryBean> textList, Context activity, long time, List<FileLibraryBean> refreshList){
        File[] files;
        try {
            files = new File(filePath).listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if(files[i].isDirectory()) {
                        ScanSystem(files[i].getAbsolutePath() , handler,textList, activity, time, refreshList);
                    }else {
                        String path = files[i].getAbsolutePath();
                        String ext = path.substring(path.lastIndexOf(".")+1).toLowerCase();
                        if ((files[i].lastModified() > time) && getSupportFileType().contains(ext)) {
                            FileLibraryBean fl = new FileLibraryBean();
                            fl.setTime(files[i].lastModified());
                            fl.setName(path);
                            fl.setSize(files[i].length());
                            textList.add(fl);
                            refreshList.add(fl);
                            if (refreshList.size() >= 10) {
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = new ArrayList<FileLibraryBean>(refreshList) {
                                };
                                handler.sendMessage(msg);
                                refreshList.clear();
                            }
                        }
                    }
                }
            }
        }catch(Exception ex)
        {

        }
    }

    /**
     * Searches every entry of the account's ptt folder for slk files newer than time. If that
     * folder cannot be listed, the loop's exception is swallowed and the account adds nothing. The
     * returned WxVoice is built from the folder's last name and comes back whether or not the
     * search worked.
     */
    protected WxVoice parseQq(String path,long time, Handler handler,List<FileLibraryBean> textList, List<FileLibraryBean> refreshList){
        WxVoice t= new WxVoice();
        t.Create(getLastName(path));
        try
        {
            File f = new File(path+ File.separator + QqVoicePath);
            if(f.exists() )
            {
                File []files=f.listFiles();
                for(File child : files){
                    Tools.searchFile(child.getPath(), new ArrayList<String>(Arrays.asList(QqVoiceExt)),time,handler,textList, refreshList);
                }
            }
        }catch(Exception ex)
        {

        }
        return t;
    }

    /**
     * Keeps child entries, files or folders, whose last path segment is longer than 18 characters.
     * A missing folder, a null listing or an exception returns the entries gathered so far, which
     * may be none.
     */
    protected List<String> parseWxUser(String path){
        List<String> childName = new ArrayList<>();
        try
        {
            File f = new File(path);
            if(f.exists() )
            {
                File []files=f.listFiles();
                if(files != null) {
                    for (File child : files) {
                        String childPath = child.getAbsolutePath();
                        if (getLastName(childPath).length() > 18) {
                            childName.add(childPath);
                        }
                    }
                }
            }
        }catch(Exception ex)
        {

        }
        return childName;
    }

    /**
     * Searches path/subpath with the given extensions and swallows any exception from the search.
     * The returned WxVoice is built from the last name of path.
     */
    protected WxVoice parseOne(String path ,String subpath,List<String> ext,long time,Handler handler,List<FileLibraryBean> textList,
                               List<FileLibraryBean> refreshList){
        WxVoice t= new WxVoice();
        t.Create(getLastName(path));
        try
        {
            File f = new File(path+ File.separator + subpath);
            Tools.searchFile(f.getPath(), ext,time,handler,textList, refreshList);
        }catch(Exception ex)
        {

        }
        return t;
    }

    /**
     * Wraps Tools.searchFile so that an exception in one folder does not end the whole source. The
     * returned WxVoice gets no setup here.
     */
    protected WxVoice parsePath(String path ,List<String> ext,long time,Handler handler,List<FileLibraryBean> textList,
                               List<FileLibraryBean> refreshList){
        WxVoice t= new WxVoice();
        try
        {
            Tools.searchFile(path, ext,time,handler,textList, refreshList);
        }catch(Exception ex)
        {

        }
        return t;
    }

    /**
     * Keeps children whose last path segment passes isNumeric. Errors behave as in parseWxUser.
     */
    protected List<String> parseQqUser(String path){
        List<String> childName = new ArrayList<>();
        try
        {
            File f = new File(path);
            if(f.exists() )
            {
                File []files=f.listFiles();
                if(files != null) {
                    for (File child : files) {
                        String childPath = child.getAbsolutePath();
                        if (isNumeric(getLastName(childPath))) {
                            childName.add(childPath);
                        }
                    }
                }
            }
        }catch(Exception ex)
        {

        }
        return childName;
    }

    /**
     * The pattern must cover the whole string, so 12345 passes and 12a fails. Because the star
     * allows zero digits, an empty string also returns true. The pattern is compiled again on
     * every call.
     */
    protected static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if(!isNum.matches()){
            return false;
        }
        return true;
    }

    /**
     * Root of external storage, which each relative path constant is joined to.
     */
    protected String getSdPath(){
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes what sources 1, 3 and
     * 4 accept.
     */
    public static ArrayList<String> getSupportFileType(){
        return audioFormatList;
    }


    /**
     * Returns the text after the last slash: /a/b/c.amr gives c.amr, and a path ending in a slash
     * gives an empty string. Null, empty or slash-free input comes back as it is.
     */
    public static String getLastName(String path)
    {
        if(path != null && path.length() > 0 && path.contains("/"))
            return path.substring(path.lastIndexOf("/")+1);
        else
            return path;
    }

    /**
     * 去掉expand name
     */
    public static String getFileNameNoEx(String filename) {
        // Cuts at the last dot: a.b.mp3 gives a.b, .nomedia gives an empty string, and a name with
        // no dot comes back unchanged.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    public interface CallBack
    {
        /**
         * Called on the Handler's thread, first with pages and isEnd false, then once with the
         * remaining matches and isEnd true.
         */
        void scanFile(List<FileLibraryBean> values,boolean isEnd);
    }

    // Alias name ActivityQq uses for CallBack.
    public interface OnFileListener extends CallBack
    {
        /**
         * This is the only abstract method, so a lambda can implement the listener; the default
         * scanFile below passes each call on to it unchanged.
         */
        void onGet(List<FileLibraryBean> list, boolean isComplete);
        default void scanFile(List<FileLibraryBean> values,boolean isEnd) { onGet(values, isEnd); }
    }

    public interface CallBackDirectory
    {
        /**
         * Same contract as CallBack, for the folder snapshots from GetDirectoryList.
         */
        void scanFile(List<DirectoryBean> values,boolean isEnd);
    }
}
