/*
 * Declares the server endpoints as a Retrofit interface, a few plain holder classes for request
 * fields, and one helper that builds and sends a multipart voice upload. Most endpoints post
 * url-encoded form fields or a field map to handler pages. Paths with a leading slash resolve from
 * the host root of the base URL. The two paths without one (getMyFeedback and aliTts) resolve
 * relative to the base URL's own path. sendVoiceFile builds its parts itself and enqueues the call
 * on the Retrofit from NetManager.create, so its result arrives through the given Callback.
 */
package com.mimeza.voicetool.manager;

import com.mimeza.voicetool.bean.AliMp3CreateRep;
import com.mimeza.voicetool.bean.AliMp3QueryRep;
import com.mimeza.voicetool.bean.AliTextToVoiceBean;
import com.mimeza.voicetool.bean.CommonRetBean;
import com.mimeza.voicetool.bean.GoodsBean;
import com.mimeza.voicetool.bean.LoginSuccessBean;
import com.mimeza.voicetool.bean.MaterailTextBean;
import com.mimeza.voicetool.bean.MyFeedbackBean;
import com.mimeza.voicetool.bean.NewVersionBean;
import com.mimeza.voicetool.bean.RetTextBean;
import com.mimeza.voicetool.bean.UploadMp3Bean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class Net {
    /**
     * Retrofit turns each annotated method into an HTTP call; the nested classes only hold fields
     * and are not endpoints.
     */
    public interface Req {
        @FormUrlEncoded
        @POST("/Ajax/UserHandler.ashx?target=Login")
        Call<LoginSuccessBean> Login(@FieldMap Map<String, Object> map);

        /**
         * The authorization string is sent exactly as given as the Authorization header value;
         * nothing is prefixed here.
         */
        @FormUrlEncoded
        @POST("/Ajax/UserHandler.ashx?target=ClearUser")
        Call<CommonRetBean> ClearUser(@FieldMap Map<String, Object> clearUser,
                                      @Header("Authorization") String authorization);

        /**
         * The reply is parsed into the same bean type as Login, so the caller reads updated user
         * data in the login shape.
         */
        @FormUrlEncoded
        @POST("/Ajax/UserHandler.ashx?target=EditUserInfo")
        Call<LoginSuccessBean> modifyUserInfo(@FieldMap Map<String, Object> modifyInfoObj,
                                              @Header("Authorization") String authorization);

        /**
         * Plain holder for the clear-user fields; each starts as an empty string rather than null.
         */
        class ClearUser {
            public String uid = "";
            public String token = "";
        }

        class ReqModifyUserInfo {
            public String uid = "";
            public String nickname = "";
            public String gender = "";
            public String age = "";
            public String province = "";
            public String tel = "";
            public String token = "";
        }

        /**
         * uid is added to the query string next to the existing target parameter.
         */
        @GET("Ajax/FeedbackHandler.ashx?target=GetMyFeedback")
        Call<MyFeedbackBean> getMyFeedback(@Query("uid") int uid);

        @GET("/Ajax/FeedbackHandler.ashx?target=GetClientVersion")
        Call<NewVersionBean> getAppNewVersion(@Query("type") String type);

        /**
         * Takes no parameters; the target value in the query string alone selects the handler
         * action.
         */
        @GET("/Ajax/OrderHandler.ashx?target=GetGoodsList")
        Call<GoodsBean> GetGoodsList();

        @POST("/Ajax/UserHandler.ashx?target=GetMusicList")
        Call<RetTextBean> GetMusicList();

        @POST("/Ajax/UserHandler.ashx?target=GetHotMusic")
        Call<MaterailTextBean> GetHotMusic();

        /**
         * The body is posted as given, so the caller must serialize the JSON into a RequestBody
         * first; the fixed header marks it as JSON.
         */
        @Headers("Content-Type:application/json")
        @POST("rest/v1/tts/async")
        Call<AliTextToVoiceBean> aliTts(@Body RequestBody tts);

        /**
         * Each part is sent as-is; sendVoiceFile below builds this list with a file part and a uid
         * part.
         */
        @Multipart
        @POST("/Ajax/UserHandler.ashx?target=SendVoiceFile")
        Call<UploadMp3Bean> sendVoiceFile(@Part List<MultipartBody.Part> list);

        @FormUrlEncoded
        @POST("/Ajax/UserHandler.ashx?target=GetSellList")
        Call<MaterailTextBean> GetSellList(@Field("type") String type);

        @FormUrlEncoded
        @POST("/Ajax/ToolHandler.ashx?target=UseCount")
        Call<CommonRetBean> UseCount(@FieldMap Map<String, Object> mapTest);

        /***
         * 阿里云 创建语音到文字的转译接口
         */
        @FormUrlEncoded
        @POST("/Ajax/ToolHandler.ashx?target=CreateTrans")
        Call<AliMp3CreateRep> CreateTrans(@FieldMap Map<String, Object> taskJson);

        /**
         * Posts a single taskId form field, and the reply is parsed into AliMp3QueryRep.
         */
        @FormUrlEncoded
        @POST("/Ajax/ToolHandler.ashx?target=CheckTrans")
        Call<AliMp3QueryRep> CheckTrans(@Field("taskId") String taskId);

        @FormUrlEncoded
        @POST("/Ajax/FeedbackHandler.ashx?target=Add")
        Call<CommonRetBean> submitFeedback(@FieldMap Map<String, Object> feedback);

        /**
         * 创建订单接口
         */
        @FormUrlEncoded
        @POST("/Ajax/OrderHandler.ashx?target=CreateOrder")
        Call<CommonRetBean> CreateOrder(@FieldMap Map<String, Object> OrderData);

        /**
         * 检查订单接口
         */
        @FormUrlEncoded
        @POST("/Ajax/OrderHandler.ashx?target=CheckOrder")
        Call<CommonRetBean> CheckOrder(@Field("order") String order);

        class ReqFeedBack {
            public String content = "";
            public String tel = "";
            public String uid = "";
        }

        class aliTtsResult {
            public String appkey = "";
            public String token = "";
            public String task_id = "";
            public String request_id = "";
        }

        /**
         * Field initializers run on construction, so each new CreateOrder reads the uid from
         * UserManager at that moment and needs its profile to be non-null; defaults are one item
         * of goods type 1, pay type 1, price 0.02.
         */
        class CreateOrder {
            public int uid = UserManager.getInstance().getUserInfo().getUid();
            public int goodType = 1;
            public float price = 0.02F;
            public int num = 1;
            public int payType = 1;
        }

        class Login {
            public String channel;
            public String authChannel;
            public String username;
            public String nickname;
            public String gender;
            public int age;
            public String province;
            public String avator; //头像URL
        }
    }

    /**
     * Builds a form with the file under the part name "head" and a "uid" text field, then enqueues
     * the upload asynchronously; the callback runs on reply or on failure.
     */
    public static void sendVoiceFile(String filePath, Callback<UploadMp3Bean> callback, String uid) {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        // OkHttp reads the file only when the body is written, so a missing file surfaces at send
        // time through the callback's failure path.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            // The file name is URL-encoded as UTF-8, so for example a space becomes "+"; if
            // encoding threw, the file part would be skipped and only uid sent.
            String enc = URLEncoder.encode(file.getName(), "UTF-8");
            builder.addFormDataPart("head", enc, requestBody);//添加文件数据，body创建的请求体
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        builder.addFormDataPart("uid", uid);
        // Only the parts are taken from the built body, because the endpoint takes a part list and
        // Retrofit assembles its own multipart body from them.
        List<MultipartBody.Part> parts = builder.build().parts();
        // Uses the main Retrofit from NetManager, so the path resolves against the configured base
        // URL.
        Call<UploadMp3Bean> call = NetManager.getInstance().create(Req.class).sendVoiceFile(parts);
        call.enqueue(callback);
    }
}
