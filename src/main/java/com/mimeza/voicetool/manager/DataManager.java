/*
 * Gathers app-wide helpers in one lazily created singleton plus static methods. It re-sends the
 * login request from stored user info and loads circular avatars. It runs a generic asynchronous
 * GET that parses JSON with Gson. It builds the language-picker bottom sheet, a two-button confirm
 * dialog and the privacy/user-agreement dialog. It resolves a voice engine and language code from
 * bundled JSON assets, where getVoiceEnginCode first asks getVoiceEngine which branch to take and
 * then has getCodeFromFile search the chosen asset. The only shared state is the _channel string
 * sent with logins and the agreement flag kept in SharedPreferences.
 */
package com.mimeza.voicetool.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minelio.fast.Tool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.WebActivity;
import com.mimeza.voicetool.baidu.LocalLanguageJson;
import com.mimeza.voicetool.bean.LanguageBean;
import com.mimeza.voicetool.bean.LoginSuccessBean;
import com.mimeza.voicetool.bean.UserInfoBean;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.ImportAudioDialog;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataManager {
    /**
     * Channel value copied into every reLogin request; it stays empty until other code assigns it.
     */
    public String _channel = "";
    private static DataManager ourInstance;
    /**
     * SharedPreferences file name and boolean key used only by setAgreeUserAgreement and
     * getAgreeUserAgreement.
     */
    private final String ISAGREE = "ISAGREE";
    private final String ISAGREE_KEY = "ISAGREE_KEY";

    /**
     * The instance is built on the first call, and init runs exactly once at that point; later
     * calls return the same object.
     */
    public static DataManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new DataManager();
            ourInstance.init();
        }
        return ourInstance;
    }

    protected void init() {
    }

    private DataManager() {
    }

    /**
     * Does nothing unless UserManager reports a logged-in user. It rebuilds the login form from
     * the saved UserInfoBean and posts it through the Retrofit service from NetManager.
     */
    public void reLogin(Context context) {
        if (UserManager.getInstance().isLogin()) {
            Net.Req.Login login = new Net.Req.Login();
            UserInfoBean info = UserManager.getInstance().getUserInfo();
            login.username = Tool.getOkStr(info.getOpenId());
            login.nickname = Tool.getOkStr(info.getNickName());
            login.avator = Tool.getOkStr(info.getHeadSrc());
            login.authChannel = info.getAuthChannel();
            // Concatenating with the empty string turns whatever getMale returns into its text
            // form, as the request field is a String.
            login.gender = "" + info.getMale();
            login.age = info.getAge();
            login.province = Tool.getOkStr(info.getLocation());
            login.channel = Tool.getOkStr(DataManager.getInstance()._channel);

            Call<LoginSuccessBean> call = NetManager.getInstance().create(Net.Req.class).Login(ToolsUtil.java2Map(login));
            call.enqueue(new Callback<LoginSuccessBean>() {
                @Override
                public void onResponse(Call<LoginSuccessBean> call, Response<LoginSuccessBean> response) {
                    // Only HTTP 200 is handled; any other status, and a network failure in
                    // onFailure, is dropped without notifying the user.
                    if (response.code() == 200) {
                        LoginSuccessBean dd = response.body();
                        // Error 0 means success, and the returned ticket goes to onLoginOk. Any
                        // other code shows the server message as a toast instead.
                        if (dd.getError() == 0) {
                            UserManager.getInstance().onLoginOk(dd, context, dd.getObj().getTicket(), true);
                        } else {
                            Toast.makeText(context, dd.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginSuccessBean> call, Throwable t) {

                }
            });
        }
    }

    public void refreshOtherHead(Context context, ImageView imageView, String head) {
        refreshOtherHead(context, imageView, head, false);
    }

    /**
     * Avatar paths containing thirdqq or thirdwx are used as given. Any other non-empty path is
     * made absolute by ConfigManager.getFullUrl, then Glide crops it to a circle. When
     * Tool.isOkStr rejects head, the placeholder drawable is shown instead.
     */
    public void refreshOtherHead(Context context, ImageView imageView, String head, boolean isCost) {
        if (Tool.isOkStr(head)) {
            String url;
            if (head.contains("thirdqq") || head.contains("thirdwx")) {
                url = head;
            } else {
                url = ConfigManager.getInstance().getFullUrl(head);
            }
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().transforms(new CircleCrop()))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.my_pic_2);
        }
    }

    public interface IOnGetMsg {
        void onGet(Object obj);
    }

    /**
     * Creates a new OkHttpClient for every call. classOfT is a Type rather than a Class, so
     * generic targets such as a list type can be parsed.
     */
    public static void HttpGet(final String url, final Type classOfT, final IOnGetMsg callBack) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        try {
            okhttp3.Call call = okHttpClient.newCall(request);
            // Both callbacks run on an OkHttp worker thread, not the UI thread, so callBack must
            // post any view work itself. On failure the callback gets null.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    if (callBack != null) {
                        callBack.onGet(null);
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    // The body is read to a string before the null check, so the response is
                    // always consumed and logged even without a callback.
                    String ret = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        callBack.onGet(gson.fromJson(ret, classOfT));
                    }
                    Log.d("str", ret);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the directory, fileFlag and ".mp3" with no separator, e.g. fileFlag "abc" becomes
     * GetFileDir(context) + "abc.mp3", so GetFileDir must already end with a path separator.
     */
    public String getFileLibraryPath(Context context, String fileFlag) {
        return Tools.GetFileDir(context) + fileFlag + ".mp3";
    }

    public static void showLanguageBottomSheet(Context context, ImportAudioDialog.CallBack callBack, int engineType) {
        final BottomSheetDialog dlgBot = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        final ImportAudioDialog dlg = new ImportAudioDialog(context);
        dlg.setDialog(dlgBot);
        dlg.refreshData(engineType);
        // Wraps the caller's callback so that a selection is forwarded first and the sheet is then
        // closed; the caller never has to dismiss it.
        dlg.setCallBack(new ImportAudioDialog.CallBack() {
            @Override
            public void sureClick(String object) {
                if (callBack != null) {
                    callBack.sureClick(object);
                }
                dlgBot.dismiss();
            }
        });
        dlgBot.setContentView(dlg);
        dlgBot.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dlgBot.setCancelable(true);
        dlgBot.setCanceledOnTouchOutside(true);
        dlgBot.show();
        // 去掉弹出框的默认背景
        try {
            // The view's parent is the sheet's container frame. If the cast or lookup fails, the
            // exception is caught and the default background simply remains.
            ViewGroup view = (ViewGroup) dlg.getParent();
            view.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DialogCallBack {
        public void callBack(boolean select);
    }

    // Alias names ActivityWx/ActivityQq use for ImportAudioDialog.CallBack and DialogCallBack.
    public interface OnVoiceSelected extends ImportAudioDialog.CallBack {
        void getVoice(String language);
        /**
         * Lets implementers write only getVoice; the dialog's sureClick call is routed to it
         * unchanged.
         */
        default void sureClick(String type) { getVoice(type); }
    }

    public interface callback extends DialogCallBack {
        void callback(boolean isTrue);
        default void callBack(boolean select) { callback(select); }
    }

    /**
     * The left button, labelled with ok, reports false, and the right button, labelled with no,
     * reports true. Each button dismisses the dialog before invoking the callback.
     */
    public static void ShowNormalDialog(Activity context, String content, String ok, String no, DialogCallBack callBack) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dlg_common_1, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        TextView btLeft = view.findViewById(R.id.btLeft);
        btLeft.setText(ok);
        TextView btRight = view.findViewById(R.id.btRight);
        btRight.setText(no);
        final AlertDialog dlg = new AlertDialog.Builder(context).setView(view).show();
        btLeft.setOnClickListener(v -> {
            dlg.dismiss();
            if (callBack != null) {
                callBack.callBack(false);
            }
        });
        btRight.setOnClickListener(v -> {
            dlg.dismiss();
            if (callBack != null) {
                callBack.callBack(true);
            }
        });
    }

    /**
     * Returns 3 for engineType 1 when language is the single listed entry and 2 for any other
     * language. It returns 1 for engineType 3, and 2 for every other engineType.
     */
    public static int getVoiceEngine(String language, int engineType) {//1：百度 2：微软
        int voiceEngine = 2;
        switch (engineType) {
            case 1: {
                ArrayList<String> baiduLanguage = new ArrayList<String>(Arrays.asList("\u56db\u5ddd\u8bdd"));
                if (baiduLanguage.contains(language)) {
                    voiceEngine = 3;
                } else {
                    voiceEngine = 2;
                }

            }
            break;
            case 3:
                voiceEngine = 1;
                break;
        }
        return voiceEngine;
    }

    /**
     * Example: engineType 3 makes getVoiceEngine return 1, so the first switch reads
     * trans_baidu.json. engineType 2 yields 2, so the second switch reads file_ms.json. An
     * engineType matched by neither switch returns the empty string.
     */
    public static String getVoiceEnginCode(String language, int engineType, Context context) {
        int voiceEngine = getVoiceEngine(language, engineType);
        if (1 == voiceEngine) {//百度
            switch (engineType) {
                case 1:
                    return getCodeFromFile(language, "real_baidu.json", context);
                case 2:
                    return getCodeFromFile(language, "file_baidu.json", context);
                case 3:
                    return getCodeFromFile(language, "trans_baidu.json", context);
            }
        } else {//微软
            switch (engineType) {
                case 1:
                // Types 1 and 4 share the same asset.
                case 4:
                    return getCodeFromFile(language, "real_ms.json", context);
                case 2:
                    return getCodeFromFile(language, "file_ms.json", context);
                case 3:
                    return getCodeFromFile(language, "trans_baidu.json", context);
            }
        }
        return "";
    }

    /**
     * Parses the asset into a LanguageBean and returns the code of the first entry whose Chinese
     * name contains language as a substring. An empty language therefore matches the first entry.
     * Any parse or read exception leaves the result empty.
     */
    protected static String getCodeFromFile(String language, String path, Context context) {
        String lanCode = "";
        try {
            Gson mGson = new Gson();
            LanguageBean bean = mGson.fromJson(LocalLanguageJson.getJson(context, path), LanguageBean.class);
            if (bean != null) {
                if (bean.getLanguage().size() > 0) {
                    for (LanguageBean.LanguageDataBean e : bean.getLanguage()) {
                        if (e.getChineseName().contains(language)) {
                            lanCode = e.getCode();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return lanCode;
    }

    /**
     * Lines are joined without their newline characters, which leaves JSON content unaffected. The
     * method returns null when the asset is missing or Gson fails.
     */
    public <T> T getBeanFromAsset(String path, Class<T> clazz, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(path)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            Gson mGson = new Gson();
            return mGson.fromJson(stringBuilder.toString(), clazz);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Decodes the asset into a Bitmap and sets it. Any failure is swallowed and leaves the
     * ImageView's current image unchanged.
     */
    public void setAssetImg(ImageView imageView, String path, Context context) {
        try {
            InputStream ims = context.getResources().getAssets().open(path);
            Bitmap bmp = BitmapFactory.decodeStream(ims);
            ims.close();
            imageView.setImageBitmap(bmp);
        } catch (Exception e) {
        }
    }

    /**
     * Besides the caller's confirm and cancel listeners, two further links open WebActivity: one
     * with the privacy-policy URL from getPriUrl, the other with the base URL plus
     * Help/UserAgreement.
     */
    public static void showUserPrivateDlg(Context context, String title, String content, View.OnClickListener okListener, String cancel, View.OnClickListener cancelListener) {
        Tool.createCommonDlgTwoButton(context, title, content, okListener, cancel, cancelListener, v1 -> {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", ConfigManager.getInstance().getPriUrl(context));
            context.startActivity(intent);
        }, v -> {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", ConfigManager.getInstance().getBaseUrl() + "Help/UserAgreement");
            context.startActivity(intent);
        }).setCanceledOnTouchOutside(false);
    }

    /**
     * Stores true with apply, which writes asynchronously. Nothing in this class ever resets the
     * flag to false.
     */
    public void setAgreeUserAgreement(Context context) {
        SharedPreferences preferences;
        SharedPreferences.Editor editor;
        preferences = context.getSharedPreferences(ISAGREE, context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean(ISAGREE_KEY, true);
        editor.apply();
    }

    public boolean getAgreeUserAgreement(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(ISAGREE, context.MODE_PRIVATE);
        // Returns false until setAgreeUserAgreement has run on this install.
        return preferences.getBoolean(ISAGREE_KEY, false);
    }
}
