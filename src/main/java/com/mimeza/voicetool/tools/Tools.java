/*
 * Static helpers for an audio and video app: they build FFmpeg command strings for cutting,
 * mixing, joining, converting and image-to-video jobs, and run each through FFmpeg.execute, which
 * returns the exit code to the caller. Other helpers copy, rename, move and delete files, pick
 * free names under the app's "resourse" folder, scan folders for recent media, and read raw bytes
 * or MediaStore rows. Most path helpers build on GetFileDir, which creates that folder and returns
 * it with a trailing separator so names can be appended directly. Most failures are reported by a
 * return value ("", false or the old path), not by an exception.
 */
package com.mimeza.voicetool.tools;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.minelio.fast.Tool;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.baidu.speech.utils.LogUtil;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.util.ScanManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Tools {
	/**
	 * Gates the Log helper below; while true every FFmpeg command string is written to logcat.
	 */
	protected static boolean	sShowDebug	= true;
	
	/**
	 * Debug log under one fixed tag, so all command strings can be filtered together.
	 */
	protected static void Log(String str){
		if(sShowDebug){
			android.util.Log.d("ee1254", str);
		}
	}

	/**
	 * 将assets/flash下的文件复制到应用文件目录
	 *
	 * @param fileName 文件名
	 * @return 目标文件此前是否已写入过
	 */
	private static boolean copyAssetAndWrite(String fileName, Context context ) {
		// Stays false when the target is new or held 10 bytes or less, so callers can treat false
		// as "not copied before".
		boolean writtenBefore = false;
		try {
			File filesDir = context.getFilesDir();
			if (!filesDir.exists()) {
				filesDir.mkdirs();
			}
			File outFile = new File(filesDir, fileName );
			if (!outFile.exists()) {
				// A false result here returns at once, before any asset is read.
				boolean res = outFile.createNewFile();
				if (!res) {
					return false;
				}
			}else {
				// A length above 10 bytes is taken as proof of an earlier copy; the asset is still
				// copied over it below.
				if (outFile.length() > 10) {//表示已经写入一次
					writtenBefore = true;
				}
			}
			// The source is looked up under the "flash/" asset folder with the same file name.
			InputStream is = context.getAssets().open("flash/"+fileName);
			FileOutputStream fos = new FileOutputStream(outFile);
			byte[] buffer = new byte[1024];
			int byteCount=0;
			while((byteCount=is.read(buffer))!=-1) {//循环从输入流读取 buffer字节
				fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
			}
			fos.flush();//刷新缓冲区
			is.close();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On an IOException the method still returns the flag found so far, so a failed copy can
		// look like an earlier one.
		return writtenBefore;
	}
	/**
	 * Callback for ToVideo; result is the FFmpeg.execute exit code, and it is called on the worker
	 * thread, not the UI thread.
	 */
	public interface IToVideo
	{
		void onResult(int result);
	}
	/**
	 * 图片转视频
	 * @param context
	 * @param bg 背景图片
	 * @param duration 视频时长(秒)
	 * @param outPut 输出视频名称
	 */
	public static void ToVideo(Context context, String bg, int duration, String outPut, IToVideo cb){
		// The full-screen dialog shows progress; its cancel button only dismisses the dialog and
		// does not stop the FFmpeg run.
		View dlgView = LayoutInflater.from(context).inflate(R.layout.dlg_to_video, null);
		final Dialog dlg = new Dialog(context, R.style.Dialog_Fullscreen);
		dlg.setContentView(dlgView);
		dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dlgView.findViewById(R.id.btCancel).setOnClickListener(v->{

			dlg.dismiss();
		});
		dlg.show();
		// FFmpeg.execute blocks until the run ends, so frame copying and encoding are done off the
		// UI thread.
		new Thread(() -> {
			//先拷贝图片
			if (!copyAssetAndWrite("001.png", context)) {
				// When 001.png was not seen before, frames 001.png to 029.png are copied from the
				// assets; i runs 1 to 29, so 001.png is written a second time.
				for (int i = 1; i < 30; i++) {
					String strI = String.format("%03d.png", i);
					copyAssetAndWrite(strI, context);
				}
			}

			// The %03d in this path is left for FFmpeg, which reads it as an image sequence
			// pattern (001.png, 002.png, ...), not for String.format.
			String strPicPath = context.getFilesDir().getAbsolutePath() + "/" + "%03d.png";
			// The looped frame sequence is input 0 and the background image bg is input 1, read at
			// 2 frames per second; -t caps the output at duration seconds. For example, duration 5
			// with outPut "/x/a.mp4" gives "... -vcodec mpeg4 -t 5 /x/a.mp4 -y".
			String strCmd = String.format("-loop 1 -i %s -r 2 -i %s -vcodec mpeg4 -t %d %s -y", strPicPath, bg, duration, outPut);

			Log(strCmd);
			int nState = FFmpeg.execute(strCmd);

			// The dialog is dismissed only together with the callback.
			if (cb != null) {
				dlg.dismiss();
				cb.onResult(nState);
			}
		}).start();

	}

	/**
	 * Returns the FFmpeg exit code; 0 means success.
	 */
	public static int CutAudio(String srcPath, String path, float begin, float duration){
		//-ss 开始时间，如： 00:00:20，表示从20秒开始；
		//-t 时长，如： 00:00:10，表示截取10秒长的视频；
		String strCmd = String.format(Locale.US, "-ss %.3f -t %.3f -i \"%s\"  \"%s\" -y", begin, duration, srcPath, path);
		// Locale.US keeps a dot as decimal mark, so begin 1.5 and duration 2 give "-ss 1.500 -t
		// 2.000". With -ss before -i, the input is seeked before decoding.
		Log(strCmd);
		return FFmpeg.execute(strCmd);
	}

	/**
	 * 添加背景音乐
	 * @param srcPath 原音乐
	 * @param bg 背景音乐
	 * @param path 输出路径
	 * @param bgVolume 背景音音量(0-100)
	 */
	public static int AddBgMp3(String srcPath, String bg, String path, int bgVolume, int srcDelay, int bgDelay, int bgCut) {


		// bgVolume maps to an FFmpeg volume factor: 30 gives 0.3, 150 is clamped to 1.0, and 0 or
		// a negative value falls back to 0.5.
		float fVolume = 0.5f;
		if (bgVolume > 0) {
			float f = bgVolume / 100.0f;
			if (f > 1.0f) {
				f = 1.0f;
			}
			fVolume = f;
		}
		// The first input (srcPath) is delayed by bgDelay seconds, passed to adelay in
		// milliseconds. The background is looped without end by -stream_loop -1, so -t is what
		// ends the output. bgDelay 2, bgCut 3 and srcDelay 1 give adelay=2000 and -t 6. The volume
		// is printed with one decimal.
		String strCmd = String.format(Locale.US, " -i  \"%s\"  -stream_loop -1 -i \"%s\" -filter_complex \"[0:a]volume=1.0,adelay=%d[a1]; [1:a]volume=%.1f[a2]; [a1][a2]amix=inputs=2:duration=longest[out]\" -map \"[out]\" -t %d -y %s", srcPath, bg, bgDelay * 1000, fVolume, bgDelay + bgCut + srcDelay, path);
		Log(strCmd);
		return FFmpeg.execute(strCmd);
	}

	/**
	 * 音频拼接
	 **/
	public static int ConcatAudio(String [] fileList, String outPutFilePath) {
		// Each file becomes its own "-i" input, and stream 0 of input i is fed to the concat
		// filter. For ["a.mp3","b.mp3"] the filter is "[0:0] [1:0]   concat=n=2:v=0:a=1 [a]".
		String strSource = "";
		String strFilter = "";
		for (int i = 0; i < fileList.length; ++i){
			strSource += " -i \"" + fileList[i] + "\"";
			strFilter += "[" + i + ":0] ";
		}
		// n must equal the number of inputs or FFmpeg rejects the filter graph; v=0:a=1 makes the
		// output a single audio stream.
		strFilter += String.format("  concat=n=%d:v=0:a=1 [a]", fileList.length);
		String strCmd = String.format(" %s -filter_complex '%s' -map [a] \"%s\" -y", strSource, strFilter, outPutFilePath);
		Log(strCmd);
		return FFmpeg.execute(strCmd);
	}
	/**
	 * No codec options are passed, so FFmpeg picks the output format and codec from the extension
	 * of outPutFilePath.
	 */
	public static int ConverAudio(String path, String outPutFilePath){
		boolean isMp3 = outPutFilePath.toLowerCase().contains(".mp3");
		//-i test.wav out.mp3 convert wav to mp3

		String strCommand = String.format("-i \"%s\" %s \"%s\" -y", path, " ", outPutFilePath);
		Log(strCommand);
		return FFmpeg.execute(strCommand);
	}
	/**
	 * Raw PCM has no header, so channel count, sample rate and sample format must be given before
	 * -i; "-q:a 2" asks libmp3lame for variable bit rate quality level 2.
	 */
	public static int PcmToMp3(String path, String outPutFilePath){
		// 16k单声道s16le格式的pcm转mp3
		String strCommand = "-y -ac 1 -ar 16000 -f s16le -i  \"" + path + "\" -c:a libmp3lame -q:a 2 \"" + outPutFilePath + "\" ";

		Log(strCommand);
		return FFmpeg.execute(strCommand);
	}

	/**
	 * Downmixes to mono at 16 kHz and forces the MP3 container whatever extension the output has.
	 */
	public static int GetVideoAudio(String videoFilePath, String outPutFilePath) {
		// 提取视频中的音频为16k单声道mp3
		String strCommand = String.format("-i \"%s\" -ac 1 -ar 16000 -f  mp3 \"%s\" -y", videoFilePath, outPutFilePath);

		Log(strCommand);
		return FFmpeg.execute(strCommand);
	}
	
	/**
	 * Same as GetVideoAudio but names the libmp3lame encoder explicitly.
	 */
	public static int ToMp3(String videoFilePath, String outPutFilePath) {
		String strCommand = String.format("-i \"%s\" -ac 1 -ar 16000 -f  mp3 -acodec libmp3lame  \"%s\" -y",videoFilePath, outPutFilePath);

		Log(strCommand);
		return FFmpeg.execute(strCommand);
	}


	/**
	 * Copies the stream into file in 2048-byte chunks; errors while opening or copying are
	 * swallowed, so a partial file can remain, and only the final close can throw.
	 */
	public static void writeBytesToFile(InputStream is, File file)
			throws IOException {
		FileOutputStream fos = null;
		try {
			byte[] data = new byte[2048];
			int nbread;
			fos = new FileOutputStream(file);
			// read returns -1 at end of stream; 0 is not expected for a blocking stream with a
			// non-empty buffer.
			while ((nbread = is.read(data)) > -1) {
				fos.write(data, 0, nbread);
			}
		} catch (Exception ex) {
			
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}



    /**
     * Uses binary units (1024); 512 gives "512.0B", 1536 gives "1.5KB" and 1048576 gives "1.0MB".
     */
    public static String formatFileSize(long size) {    
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString = "";

        // Zero has its own case because "#.0" would format it as ".0".
        if (size == 0) {
        	fileSizeString = "0B";
        } else if (size < 1024L) {
        	fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576L) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824L) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
        	fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        
        return fileSizeString;
    }

	
    /**
     * Every sub-directory is walked: a folder's time changes only with its own entries, not with
     * files added deeper down.
     * Extensions are compared lowercase and without the dot. Any exception ends the walk silently.
     */
    public static void searchFile(String fileAbsolutePath, List<String> suf, long startTime,
                                  Handler handler, List<FileLibraryBean> beans, List<FileLibraryBean> lBeans) {// 递归完成目录文件读取  
    	// Matches are reported in batches: beans collects every match, while lBeans holds only the
    	// current batch and is shared across the recursive calls.
    	try {
            File file = new File(fileAbsolutePath);  
            File[] files = file.listFiles();  
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        searchFile(files[i].getAbsolutePath(), suf, startTime, handler, beans, lBeans);
                    } else {
                        String absPath = files[i].getAbsolutePath();
                        // With no dot, lastIndexOf gives -1, so the whole path in lowercase
                        // becomes the extension and will not match a short suffix.
                        String ext = absPath.substring(absPath
                                .lastIndexOf(".") + 1).toLowerCase();

                        // Only files changed strictly after startTime (milliseconds) are kept.
                        if (files[i].lastModified() > startTime) {
                            if (suf.contains(ext)) {
                                FileLibraryBean fileLibraryBean = new FileLibraryBean();
                                fileLibraryBean.setTime(files[i].lastModified());
                                fileLibraryBean.setName(absPath);
                                fileLibraryBean.setSize(files[i].length());
                                beans.add(fileLibraryBean);
                                lBeans.add(fileLibraryBean);
                                // Every tenth match a copy of the batch is sent to the handler as
                                // what=2 and the batch is cleared; fewer than 10 leftover matches
                                // stay in lBeans for the caller to send.
                                if (lBeans.size() >= 10) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    ArrayList<FileLibraryBean> fls = new ArrayList<FileLibraryBean>(lBeans) {
                                    };
                                    msg.obj = fls;
                                    handler.sendMessage(msg);
                                    lBeans.clear();
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
		}
    }

    /**
     * Returns true only when every byte was copied; an existing file at newPath is overwritten.
     */
    public static boolean copyFile(String oldPath, String newPath) {//拷贝文件  
        try {

        	File oldFile = new File(oldPath);
            // The source must exist, be a regular file and be readable; each check logs its own
            // reason before returning false.
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
        	
            int byteread = 0;   //读取的字节数  
            InputStream in = null;  
            OutputStream out = null;
            in = new FileInputStream(oldPath);  
            out = new FileOutputStream(newPath);  
              
            byte[] buffer = new byte[1024];  
            while ((byteread = in.read(buffer)) != -1){
            	out.write(buffer, 0, byteread);  
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Tries names "base(1)" to "base(99)" and takes the first one free. The base is newName when
     * Tool.isOkStr accepts it, otherwise the last name of srcName without its extension. Returns
     * "" when all 99 are taken.
     */
    public static String GetSolePath(Context context, String srcName, String newName){
        String outPath = "";
		for(int i = 1; i < 100; i++){
		    File newFile;
		    if (Tool.isOkStr(newName)) {
                newFile = new File(DataManager.getInstance().getFileLibraryPath(context, newName + "(" + i + ")"));
            }else {
                String strShortName = ScanManager.getLastName(srcName);
                // The regex removes only the last extension: "song.mp3" becomes "song" and
                // "a.b.wav" becomes "a.b".
                strShortName = strShortName.replaceAll("[.][^.]+$", "");


                newFile = new File(DataManager.getInstance().getFileLibraryPath(context, strShortName + "(" + i + ")"));
            }
		    // Existence is checked with spaces removed, because the returned path is also returned
		    // without spaces.
		    if (!new File(newFile.getAbsolutePath().replaceAll(" ", "")).exists()) {
		        outPath = newFile.getAbsolutePath();
		        break;
            }
        }

        // Spaces are removed here too, as in the existence check above.
        outPath = outPath.replaceAll(" ", "");
        return outPath;
    }

    /**
     * Renames in place within the same parent folder and returns the new path, or srcPath when the
     * source is missing, the name is blank or the rename does not happen.
     */
    public static String FixFileName(String srcPath, String name) {//修改文件名称
        File file = new File(srcPath);
        if(!file.exists()) {
            return srcPath;
        }
        // The name is trimmed first, so a name of only spaces counts as empty.
        name = name.trim();
        if("".equals(name)|| name == null) {
            return srcPath;
        }
        String newPath;
        if(file.isDirectory()) {//如果修改的是目录/storage/emulated/0/testfile/file_rename
            newPath = srcPath.substring(0, srcPath.lastIndexOf("/")) + "/" + name;
        } else {//如果修改的是文件/storage/emulated/0/testfile/rename_file.txt
            // A file keeps its old extension, so "/x/old.txt" with the name "new" becomes
            // "/x/new.txt", and "/x/old" becomes "/x/new". A directory takes the name as it is.
            newPath = srcPath.substring(0, srcPath.lastIndexOf("/")) + "/" + name + (srcPath.lastIndexOf(".") > srcPath.lastIndexOf("/") ? srcPath.substring(srcPath.lastIndexOf(".")) : "");
        }
        File newFile = new File(newPath);
        try {
            // A taken name or a failed rename keeps the old path.
            return !newFile.exists() && file.renameTo(newFile) ? newPath : srcPath;
        } catch (Exception e) {
            e.printStackTrace();
            return srcPath;
        }
    }

    /**
     * The new directory is placed under GetFileDir, whatever the parent of projectPath is.
     */
    public static String renameDirectory(Context context, String projectPath,  String newName) {
        String returnStr = "";
        File dir = new File(projectPath);
        String newPath = GetFileDir(context) + newName;
        File newDir = new File(newPath);
        // The method returns "" when the source is missing, the target name is already used or the
        // rename fails. On success it returns the new name, not the path.
        if(!dir.exists() || newDir.exists()) {
            return returnStr;
        }
        try {
            if (dir.renameTo(newDir)) {
                returnStr = newName;
            }
        } catch (IllegalAccessError e) {
            returnStr = "";
        }
        return returnStr;
    }

    /**
     * The target is under GetFileDir, inside newDir when Tool.isOkStr accepts it. For example,
     * newDir "A" and a source last name "t.mp3" give "<files>/resourse/A/t.mp3". Returns the new
     * path on success.
     */
    public static String moveToDirectory(Context context, String srcPath,  String newDir) {
        String newPath;
	    if (Tool.isOkStr(newDir)) {
            newPath = Tools.GetFileDir(context) + newDir + File.separator + ScanManager.getLastName(srcPath) ;
        }
	    else {
            newPath = Tools.GetFileDir(context) + ScanManager.getLastName(srcPath) ;
        }
        // An existing target is never replaced, and "" is returned, as it is when the rename fails.
        if (isExistFile(newPath)){
            return "";
        }
        else {
            File newFile = new File(newPath);
            File srcFile = new File(srcPath);
            try {
                // renameTo does not create the newDir folder, so the move can only succeed when
                // that folder already exists.
                if (!srcFile.renameTo(newFile)) {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
	    return newPath;
    }
	
    /**
     * Every occurrence of subString is wrapped in a red font tag. The whole sourceString is then
     * parsed as HTML, so any '<' or '&' in it is read as markup.
     */
    public static Spanned changeColor(String sourceString,String subString){
        //将子字符串标为红色
        String red_subString="<font color=\"#FF0000\">"+subString+"</font>";
        sourceString=sourceString.replace(subString, red_subString);
        return Html.fromHtml(sourceString);
    }

    /**  
     * 删除单个文件  
     * @param   pPath    被删除文件的文件名  
     * @return 文件删除成功返回true，否则返回false  
     */    
    public static boolean deleteSingleFile(String pPath, Context context) {  
        // Success is only logged, while each failure shows a Toast, so this must be called on a
        // thread with a Looper, normally the UI thread.
        File file = new File(pPath);        
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除    
        if (file.exists() && file.isFile()) {  
            if (file.delete()) {  
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + pPath + "成功！");    
                return true;    
            } else {
                Toast.makeText(context, "删除单个文件" + pPath + "失败！", Toast.LENGTH_SHORT).show();
                return false;    
            }    
        } else {    
            Toast.makeText(context, "删除单个文件失败：" + pPath + "不存在！", Toast.LENGTH_SHORT).show();
            return false;    
	    }    
    }
    
    /**  
     * 删除目录以及目录下的文件  
     * @param   pPath 被删除目录的文件路径  
     * @return  目录删除成功返回true，否则返回false  
     */    
    public static boolean deleteDirectory(String pPath, Context context) {
        // Children are deleted first because File.delete removes only empty directories; the walk
        // stops at the first child that fails.
        boolean flag = true;//目录是否删除完毕

	    // The trailing separator only changes the text in messages; File treats the path the same
	    // with or without it.
	    if (!pPath.endsWith(File.separator)) {
            pPath = pPath + File.separator;
        }
	    
		File dirFile = new File(pPath);    
		if (!dirFile.exists() || !dirFile.isDirectory()) {  
		    Toast.makeText(context, "删除目录失败：" + pPath + "不存在！", Toast.LENGTH_SHORT).show();
		    return false;
	    }
		flag = true;    
        
	    File[] files = dirFile.listFiles();
        // Nested folders are handled by recursion, each level showing its own failure Toast.
        for (int i = 0; i < files.length; i++) {    
            //删除子文件    
            if (files[i].isFile()) {
                // 如果子文件是文件的话
                flag = deleteSingleFile(files[i].getAbsolutePath(), context);    
                if (!flag) {
                    break;    
                }    
                }
                
            //删除子目录    
            else if (files[i].isDirectory()) {
                // 如果子文件是一个目录的话
                flag = deleteDirectory(files[i].getAbsolutePath(), context);    
                if (!flag) {
                    break;    
                }    
                }
              }
            
        if (!flag) {
            Toast.makeText(context, "删除目录失败！", Toast.LENGTH_SHORT).show();
            return false;    
        }    
	  
        //删除当前目录  
        if (dirFile.delete()) {
            Log.e("--Method--", "Copy_Delete.deleteDirectory: 删除目录" + pPath + "成功！");
            return true;
        } else {
            Toast.makeText(context, "删除目录：" + pPath + "失败！", Toast.LENGTH_SHORT).show();    
            return false;    
}
        }

    /**
     * 判断文件夹是否存在
     * @param path
     * @return true if exists
     */
    public static boolean isExistDirectory(String path) {
        // Returns true for any existing path, file or directory; isDirectory is false for a
        // missing path, so the second check does not change the result.
        boolean flag = false;
        File dir = new File(path);
        flag = dir.exists();
        if (!flag){
            flag = dir.isDirectory();
        }
        return flag;
    }

    /**
     * 判断文件字符串路径是否存在
     * @param path
     * @return true if exists
     */
    public static boolean isExistFile(String path) {
        return new File(path).exists();
    }

    /**
     * 创建文件夹，如果已经存在将创建合适它的目录名称
     * 创建后目录是否存在以返回值为准
     * @param dirName
     * @return dir
     */
    public static String createDirectory(Context context, String dirName) {
        // Tries dirName, then dirName1 to dirName99 under GetFileDir, taking the first that does
        // not exist; "Rec" already present gives "Rec1". If all 100 exist, the last one tried is
        // returned as it is.
        String dir = "";
        for (int i=0; i<100; i++){
            if (i == 0) {
                dir = GetFileDir(context) + dirName;
                if (!isExistDirectory(dir)) {
                    break;
                }
            }
            else {
                dir = GetFileDir(context) + dirName + i;
                if (!isExistDirectory(dir)) {
                    break;
                }
            }
        }
        File dirFile = new File(dir);
        boolean bFile = dirFile.exists();
		if (!bFile){
		    bFile = dirFile.isDirectory();

            if (!bFile) {
                // The mkdirs result is not checked, so the caller must test whether the folder
                // exists.
                dirFile.mkdirs();
            }
        }
        return dir;
    }

	/**
	 *
	 * @param path 获取文件后缀名
	 * @return path后缀名
	 */
	public static String GetFileEx(String path){
            // "a/b.mp3" gives "mp3"; a path with no dot comes back whole, because lastIndexOf
            // gives -1 and the substring starts at 0.
            path = path.substring(path.lastIndexOf(".") + 1);
        return path;
    }
	
	public static String getFilePath(Context context, String parent){
	
    	String filePath = null ;
    	// Uses the app's external files folder when shared storage is mounted, otherwise a
    	// subfolder of the internal files dir; either way the folder is created before returning.
    	if( Environment.MEDIA_MOUNTED.equals( Environment.getExternalStorageState() )) {    	
    		filePath = context.getExternalFilesDir(parent).getAbsolutePath();
    	}else{
    		filePath = context.getFilesDir() + File.separator + parent ;
    	} 
    	
		File file = new File(filePath);    	
		if(!file.exists()){    
			file.mkdirs();   
		}
		
		LogUtil.i("filePath====>"+filePath+"");
	
    	return filePath;
	
	}

	/**
     *
     * @param context (记录文件和临时文件存放处)
     * @return
     */
    public static String GetFileDir(Context context){
        // Returns "<filesDir>/resourse/" with a trailing separator, creating the folder on first
        // use.
        String dirPath = context.getFilesDir() + File.separator + "resourse";
        if (!isExistDirectory(dirPath)) {
            File dirFile = new File(dirPath);
            if (!dirFile.exists() && !dirFile.isDirectory()) {
                dirFile.mkdirs();
            }
        }
        return dirPath + File.separator;
    }

    /**
     * 获取缓存目录
     * @param context
     * @return
     */
    public static String GetCacheDir(Context context){
        // The trailing separator lets callers append a file name directly.
        return context.getCacheDir() + File.separator;
    }
	
	//判断机器的"大端"与"小端"
	public static boolean isBigEnd(){
		// Always false, so the machine is reported as little-endian.
		return false;
	}
	
	/**
	 * Reads items 16-bit samples, high byte first; data needs at least 2*items bytes. Bytes {0x01,
	 * 0x02} give 258. Masking with 0xff stops the sign of each byte spreading into the short.
	 */
	public static short[] byteArray2ShortArrayBig(byte[] data, int items) {
	    short[] retVal = new short[items];
	    for (int i = 0; i < retVal.length; i++)
	        retVal[i] = (short) ((data[i*2+1] & 0xff) | (data[i*2] & 0xff) << 8);
	 
	    return retVal;
	 }
	/**
	 * Low byte first: the same bytes {0x01, 0x02} give 513.
	 */
	public static short[] byteArray2ShortArrayLittle(byte[] data, int items) {
	    short[] retVal = new short[items];
	    for (int i = 0; i < retVal.length; i++)
	        retVal[i] = (short) ((data[i*2+0] & 0xff) | (data[i*2+1] & 0xff) << 8);
	 
	    return retVal;
	 }

	 //截取不带路径的名字
	public static String GetFileName(String path) {
        if (path != null && path.length() > 0 && path.contains("/")) {
        path = path.substring(path.lastIndexOf("/") + 1);
        }
        if (path != null && path.length() > 0 && path.contains(".")) {
            path = path.substring(0, path.lastIndexOf("."));
        }
        return path;
    }

    /**
     * Returns the text after the last '/', or the path unchanged when it has none; null comes back
     * as null.
     */
    public static String getLastName(String path) {
        if (path != null && path.length() > 0 && path.contains("/")) {
            path = path.substring(path.lastIndexOf("/") + 1);
        }
        return path;
    }

	/**
	 * ex replaces everything from the last dot, so it must include its own dot: "/a/b.wav" with
	 * ".mp3" gives "/a/b.mp3". A path with no dot is returned unchanged.
	 */
	public static String changeName(String path, String ex){
            if (path != null && path.length() > 0 && path.contains(".")) {
                path = path.substring(0, path.lastIndexOf(".")) + ex;
            }
            return path;
    }

	 //截取去掉后缀名的路径
	public static String GetholePathEX(String path){
        if (path != null && path.length() > 0 && path.contains(".")) {
            path = path.substring(0, path.lastIndexOf("."));
        }
        return path;
    }
	 
	 
	/**
	 * Each call writes a new file in the cache dir, named by the current time in milliseconds plus
	 * "log_video_info.txt", using the platform default charset.
	 */
	public static void MuchLog(String log, Context context){
		FileOutputStream out = null;
		File textFile;
		try {
			 textFile = new File(Tools.GetCacheDir(context) + new Date().getTime() +"log_video_info.txt");
			out = new FileOutputStream(textFile);
			out.write(log.getBytes());
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	//从raw读取数据库到本地
	public static void copyFilesFromRaw(Context context, int id, String fileName){//id->资源名称

		// Parent folders of fileName are created first, because FileOutputStream does not create
		// them.
		InputStream inputStream = context.getResources().openRawResource(id);
		File file = new File(fileName).getParentFile();
		if (file != null && !file.exists()){
			file.mkdirs();
		}
		readInputStream(fileName,inputStream);

	}
	/**
	 * An existing file at filePath is kept as it is and the stream is left open; only a new file
	 * is written, after which the stream is closed.
	 */
	public static void readInputStream(String filePath, InputStream inputStream){
		File file  = new File(filePath);
		try {
			if (!file.exists()){
				FileOutputStream fos = new FileOutputStream(file);
				// The buffer is sized by available(), the byte count the stream says it can give
				// without blocking.
				byte[] buffer = new byte[inputStream.available()];
				int length = 0;
				while((length = inputStream.read(buffer))!=-1){
					fos.write(buffer,0,length);
				}
				fos.flush();
				fos.close();
				inputStream.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

    /**
     * Plain holder with public fields and no behaviour of its own.
     */
    public static class NameAndTime {
        public String name;
        public String size;
        public Long time;
    }

    /*按时间从新到旧排序*/
    public static class SortNameAndTime implements Comparator<FileLibraryBean> {

        @Override
        public int compare(FileLibraryBean o1, FileLibraryBean o2) {
            // Comparing the sign of the difference avoids casting a long difference to int, which
            // could overflow.
            if (o2.getTime() - o1.getTime() > 0) {
                return 1;
            } else if (o2.getTime() - o1.getTime() < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }

	public static class Mp3Entity{
		public String title;
		public String path;
		public long size;
		public int duration;
	}
	/**
	 * Reads title, path, size and duration of every audio item in external MediaStore, newest
	 * DATE_ADDED first. Any exception ends the read and returns the rows read so far, or an empty
	 * list.
	 */
	public static List<Mp3Entity> getAllMp3(Context context) {
		List<Mp3Entity> list = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE,
							MediaStore.Audio.Media.DURATION},
					null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Mp3Entity entity = new Mp3Entity();
					entity.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
					entity.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
					entity.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
					entity.duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
					list.add(entity);
				}
			}

		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	//获取保存背景音乐的本地目录
	public static String getBgMp3SavePath(String path, Context context) {
		String str = "";
		try {
			String name = Tools.getLastName(path);
			String dirPath = context.getFilesDir() + File.separator + "choseMusic";
			if (!isExistDirectory(dirPath)) {
				File dirFile = new File(dirPath);
				if (!dirFile.exists() && !dirFile.isDirectory()) {
					dirFile.mkdirs();
				}
			}
			str = dirPath + File.separator + name;
		} catch (Exception e) {

		}
		return str;
	}

	/***
	 * 获取服务器上的声音资源
	 * @param fileName 文件名称
	 * @return
     */
	public static String getHostVoice(String fileName){
    	// Joins the base URL from ConfigManager with a fixed voice folder: "hello" gives
    	// "<base>Content/Voice/hello.mp3". The base URL must end with '/' for the result to be a
    	// valid path.
    	return ConfigManager.getInstance().getBaseUrl() + "Content/Voice/" + fileName + ".mp3";
    }
  
}
