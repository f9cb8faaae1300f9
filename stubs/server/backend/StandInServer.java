// Stand-in for the app's own backend (the /Ajax/*.ashx handlers, the Help/ pages and the Content/
// files under the base URL) and for the WeChat sign-in API, which can't be had here. A JDK
// HttpServer on this machine: it keeps users, tickets, feedback, orders and uploads in memory while
// it runs and reads what the real server would hold from the data files in stubs/server/data. Its
// billing part always answers unpaid. The start and the tests run it and point
// ConfigManager's setting at it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    /** The system property ConfigManager reads for every outside address. */
    public static final String SETTING = "voicetool.server";

    public static class User {
        public int uid;
        public String authChannel, userName, nickName, avator, province, token, ticket;
        public String vipTime = "";
        public int gender, age, type = 1, point;
    }

    public static class Feedback {
        public String content, tel;
        public int uid;
        public List<String> replies = new ArrayList<>();
    }

    public final File data;
    public final File uploads;
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final Map<String, Integer> orders = new ConcurrentHashMap<>();
    /** The client version code GetClientVersion announces; null: as client_version.json says. */
    public volatile String clientVersion;
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final Gson gson = new Gson();
    private HttpServer server;
    /** This server's base URL, ending in "/", once started. */
    public volatile String base;

    public StandInServer(File data) throws IOException {
        this.data = data;
        this.uploads = Files.createTempDirectory("standin-uploads").toFile();
        this.media = Files.createTempDirectory("standin-media").toFile();
    }

    /** Starts on a free port of this machine and returns the base URL, ending in "/". */
    public String start() throws IOException {
        makeContent();
        startFiles();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(SETTING, base);
        return base;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            Object answer;
            if (path.endsWith(".ashx")) {
                answer = ajax(path.substring(path.lastIndexOf('/') + 1), q.get("target"), q, body,
                        type, ex.getRequestHeaders().getFirst("Authorization"));
            } else if (path.startsWith("/weixin/sns/")) {
                answer = weChat(path, q);
            } else {
                answer = extra(path, q, body);
            }
            if (answer == null) {
                serveFile(ex, path);
                return;
            }
            send(ex, 200, "application/json; charset=utf-8",
                    (answer instanceof String ? (String) answer : gson.toJson(answer))
                            .getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Speech, speaker previews and translation; null serves a file. */
    private Object extra(String path, Map<String, String> q, byte[] body) throws Exception {
        if (path.startsWith("/aliyun/") || "CreateToken".equals(q.get("Action"))) {
            return speech(path, q, body);
        }
        if (path.startsWith("/Content/Voice/") && path.endsWith(".mp3")) {
            String name = path.substring(15, path.length() - 4);
            made(path.substring(1), f -> speak("你好，我是" + name, 100, 0, f));
        }
        if (path.equals("/api/trans/vip/translate")) return translate(q);
        return null;
    }

    private Object ajax(String handler, String target, Map<String, String> q, byte[] body,
                        String type, String auth) throws Exception {
        switch (handler + "." + target) {
            case "UserHandler.ashx.Login":
                return login(q);
            case "UserHandler.ashx.EditUserInfo": {
                User u = byTicket(auth);
                if (u == null || u.uid != toInt(q.get("uid"))) {
                    return ret(1, "请重新登录");
                }
                if (q.containsKey("gender")) u.gender = toInt(q.get("gender"));
                if (q.containsKey("age")) u.age = toInt(q.get("age"));
                return loginAnswer(u, "修改成功");
            }
            case "UserHandler.ashx.ClearUser": {
                User u = byTicket(auth);
                if (u == null || u.uid != toInt(q.get("uid"))) {
                    return ret(1, "请重新登录");
                }
                users.remove(u.uid);
                return ret(0, "账号已注销");
            }
            case "UserHandler.ashx.GetMusicList":
                return textAnswer("music_list.json");
            case "UserHandler.ashx.GetHotMusic":
                return textAnswer("hot_music.json");
            case "UserHandler.ashx.GetSellList": {
                JsonObject all = new JsonParser().parse(readData("sell_list.json")).getAsJsonObject();
                String want = q.get("type");
                if (want != null && !want.isEmpty()) {
                    com.google.gson.JsonArray keep = new com.google.gson.JsonArray();
                    all.getAsJsonArray("data").forEach(e -> {
                        if (want.equals(e.getAsJsonObject().get("type").getAsString())) keep.add(e);
                    });
                    all.add("data", keep);
                }
                Map<String, Object> r = ret(0, "");
                r.put("obj", all.toString());
                return r;
            }
            case "UserHandler.ashx.SendVoiceFile":
                return upload(body, type);
            case "ToolHandler.ashx.UseCount": {
                User u = users.get(toInt(q.get("uid")));
                if (u == null) {
                    return ret(1, "请先登录");
                }
                if (u.type != 2 && u.point > 0) u.point--;
                Map<String, Object> r = ret(0, "剩余次数:" + u.point);
                r.put("count", u.point);
                return r;
            }
            case "FeedbackHandler.ashx.Add": {
                String content = q.get("content");
                if (content == null || content.trim().isEmpty()) {
                    return ret(1, "请输入反馈内容");
                }
                Feedback f = new Feedback();
                f.content = content;
                f.tel = q.get("tel");
                f.uid = toInt(q.get("uid"));
                synchronized (feedback) {
                    feedback.add(f);
                }
                return ret(0, "提交成功");
            }
            case "FeedbackHandler.ashx.GetMyFeedback": {
                int uid = toInt(q.get("uid"));
                List<Object> list = new ArrayList<>();
                synchronized (feedback) {
                    for (Feedback f : feedback) {
                        if (f.uid != uid) continue;
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("content", f.content);
                        List<Object> items = new ArrayList<>();
                        for (String reply : f.replies) items.add(one("content", reply));
                        row.put("fbaItemList", items);
                        list.add(row);
                    }
                }
                Map<String, Object> r = ret(0, "");
                r.put("list", list);
                return r;
            }
            case "FeedbackHandler.ashx.GetClientVersion": {
                JsonObject v = new JsonParser().parse(readData("client_version.json")).getAsJsonObject();
                if (clientVersion != null) v.addProperty("msg", clientVersion);
                return v.toString();
            }
            case "OrderHandler.ashx.GetGoodsList":
                return readData("goods_list.json");
            case "OrderHandler.ashx.CreateOrder": {
                User u = users.get(toInt(q.get("uid")));
                if (u == null) {
                    return ret(1, "请先登录");
                }
                String order = "SO" + nextId.incrementAndGet();
                orders.put(order, u.uid);
                return ret(0, order);
            }
            case "OrderHandler.ashx.CheckOrder": {
                // Billing can't be had here: every order stays unpaid (count 1; 2 would be paid).
                Map<String, Object> r = ret(orders.containsKey(q.get("order")) ? 0 : 1, "未支付");
                r.put("count", 1);
                return r;
            }
            default:
                return ajaxMore(handler, target, q, body);
        }
    }

    /** Transcription. */
    private Object ajaxMore(String handler, String target, Map<String, String> q, byte[] body)
            throws Exception {
        switch (handler + "." + target) {
            case "ToolHandler.ashx.CreateTrans":
                return createTrans(q.get("fileName"));
            case "ToolHandler.ashx.CheckTrans": {
                Trans t = trans.get(String.valueOf(q.get("taskId")));
                if (t == null) return ret(2, "任务不存在");
                if (t.text == null) return ret(1, "转写中");
                List<Object> sentences = new ArrayList<>();
                for (String line : t.text.split("\n")) {
                    if (!line.trim().isEmpty()) sentences.add(one("text", line.trim()));
                }
                Map<String, Object> r = ret(0, t.fileName);
                r.put("obj", one("result", one("sentences", sentences)));
                return r;
            }
        }
        return ret(1, "unknown target " + target);
    }

    /** A transcription task (CreateTrans): the uploaded file's name; text stays null while it runs. */
    public static class Trans {
        public String fileName;
        public volatile String text;
    }

    public final Map<String, Trans> trans = new ConcurrentHashMap<>();

    /**
     * Recognises the newest upload of fileName (upload() keeps it as <id>_<name>) in the
     * background: ffmpeg makes it 16 kHz mono wav, Debian's pocketsphinx with its en-us model
     * prints one line per utterance. The task id is the answer's msg.
     */
    private Object createTrans(String fileName) {
        File audio = null;
        File[] all = uploads.listFiles((dir, n) -> fileName != null && n.endsWith("_" + fileName));
        for (File f : all == null ? new File[0] : all) {
            if (audio == null || toInt(f.getName().split("_")[0]) > toInt(audio.getName().split("_")[0])) audio = f;
        }
        if (audio == null) return ret(1, "文件不存在");
        String id = "T" + nextId.incrementAndGet();
        Trans t = new Trans();
        t.fileName = fileName;
        trans.put(id, t);
        File src = audio, wav = new File(uploads, id + ".wav");
        new Thread(() -> {
            String m = "/usr/share/pocketsphinx/model/en-us/", text = "";
            try {
                run("ffmpeg", "-v", "error", "-y", "-i", src.getPath(), "-ar", "16000", "-ac", "1", wav.getPath());
                text = run("pocketsphinx_continuous", "-infile", wav.getPath(), "-hmm", m + "en-us",
                        "-lm", m + "en-us.lm.bin", "-dict", m + "cmudict-en-us.dict");
            } catch (Exception e) {
                e.printStackTrace();
            }
            wav.delete();
            t.text = text;
        }).start();
        return ret(0, id);
    }

    /** Runs a program and returns what it printed; its failure is an exception with its log. */
    private static String run(String... cmd) throws Exception {
        File log = File.createTempFile("standin", ".log");
        Process p = new ProcessBuilder(cmd).redirectError(log).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        int code = p.waitFor();
        String err = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        log.delete();
        if (code != 0) throw new IOException(cmd[0] + ": " + err);
        return out;
    }

    /**
     * Baidu's general translation (api/trans/vip/translate) can't be had, and no served package
     * translates. This stand-in translates nothing: it answers in Baidu's shape with the text it
     * was sent, marked with the target language ("[en] ..."). Without q or to it answers Baidu's
     * error for that.
     */
    private Object translate(Map<String, String> q) {
        // Baidu's service also needs appid, salt and sign and rejects a bad signature; this stub
        // reads none of them.
        String text = q.get("q"), to = q.get("to");
        Map<String, Object> r = new LinkedHashMap<>();
        if (text == null || text.isEmpty() || to == null || to.isEmpty()) {
            r.put("error_code", "54000");
            r.put("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
            return r;
        }
        Map<String, Object> each = new LinkedHashMap<>();
        each.put("src", text);
        each.put("dst", "[" + to + "] " + text);
        // For from=auto this stub only tells Chinese (any Han character) from English, where Baidu
        // detects many languages.
        r.put("from", "auto".equals(q.get("from")) ? (text.matches("(?s).*\\p{IsHan}.*") ? "zh" : "en") : q.get("from"));
        r.put("to", to);
        r.put("trans_result", java.util.Collections.singletonList(each));
        return r;
    }

    private Object login(Map<String, String> q) {
        String name = q.get("username");
        if (name == null || name.isEmpty()) {
            return ret(1, "登录失败：缺少账号");
        }
        User u = null;
        for (User each : users.values()) {
            if (name.equals(each.userName) && String.valueOf(q.get("authChannel")).equals(each.authChannel)) {
                u = each;
            }
        }
        if (u == null) {
            u = new User();
            u.uid = nextId.incrementAndGet();
            u.userName = name;
            u.authChannel = q.get("authChannel");
            u.token = UUID.randomUUID().toString();
            u.ticket = UUID.randomUUID().toString();
            u.nickName = q.get("nickname");
            u.avator = q.get("avator");
            u.province = q.get("province");
            u.gender = toInt(q.get("gender"));
            u.age = toInt(q.get("age"));
            users.put(u.uid, u);
        }
        return loginAnswer(u, "登录成功");
    }

    private Object loginAnswer(User u, String msg) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("authChannel", u.authChannel);
        user.put("userName", u.userName);
        user.put("avator", u.avator);
        user.put("token", u.token);
        user.put("vipTime", u.vipTime);
        user.put("gender", u.gender);
        user.put("type", u.type);
        user.put("uid", u.uid);
        user.put("nickName", u.nickName);
        user.put("age", u.age);
        user.put("point", u.point);
        user.put("province", u.province);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("ticket", u.ticket);
        obj.put("user", user);
        Map<String, Object> r = ret(0, msg);
        r.put("obj", obj);
        return r;
    }

    private User byTicket(String auth) {
        if (auth == null) return null;
        String ticket = auth.startsWith("BasicAuth ") ? auth.substring(10) : auth;
        for (User u : users.values()) {
            if (ticket.equals(u.ticket)) return u;
        }
        return null;
    }

    private Object upload(byte[] body, String type) throws IOException {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return ret(1, "no file");
        byte[] boundary = ("--" + type.substring(b + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"head\"")) continue;
            String header = part.substring(0, head);
            int fn = header.indexOf("filename=\"");
            String name = fn < 0 ? "upload" : header.substring(fn + 10, header.indexOf('"', fn + 10));
            name = URLDecoder.decode(name, "UTF-8").replaceAll("[/\\\\]", "_");
            String content = part.substring(head + 4, part.length() - 2);
            File out = new File(uploads, nextId.incrementAndGet() + "_" + name);
            Files.write(out.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> r = ret(0, out.getName());
            r.put("obj", "Upload/" + out.getName());
            return r;
        }
        return ret(1, "no file");
    }

    /** WeChat sign-in can't be had: access_token and userinfo answer for the code they are given. */
    private Object weChat(String path, Map<String, String> q) {
        Map<String, Object> r = new LinkedHashMap<>();
        // The public WeChat endpoint also needs appid, secret and grant_type and answers errcode
        // 40029 to a code it didn't issue; this stub reads only code, so any non-empty code passes
        // and only an empty one gets 40029.
        if (path.endsWith("/oauth2/access_token")) {
            String code = q.get("code");
            if (code == null || code.isEmpty()) {
                r.put("errcode", 40029);
                r.put("errmsg", "invalid code");
                return r;
            }
            // WeChat's answer also carries expires_in, refresh_token and scope; this stub gives
            // only the token and the openid.
            r.put("access_token", "wx-token-" + code);
            r.put("openid", "wx-" + code);
            return r;
        }
        // Here userinfo ignores access_token and answers for any openid with a fixed sex, province
        // and empty avatar URL, where WeChat checks the token and returns the account's own data.
        String openid = q.get("openid");
        r.put("openid", openid);
        r.put("nickname", "微信用户" + (openid == null ? "" : openid.substring(openid.length() - Math.min(4, openid.length()))));
        r.put("sex", 1);
        r.put("province", "Guangdong");
        r.put("headimgurl", "");
        return r;
    }

    // ---- Aliyun speech (token.AccessToken and aliyun.AliApi) ----
    // Aliyun's token service and its async text-to-speech REST API can't be had: the token GET
    // at the root (Action=CreateToken), the task POST and its status GET under /aliyun/. The task
    // is spoken for real on a worker thread by Debian's espeak-ng (Mandarin for Chinese text,
    // English otherwise) and turned into mp3 by ffmpeg; its audio is served from media/.

    public static class TtsTask {
        public String id, requestId, error, audio;
        public volatile boolean done;
        public int polls;
    }

    /** Generated files (Content/..., the speech of each task), served after the data files. */
    public final File media;
    public final Map<String, TtsTask> ttsTasks = new ConcurrentHashMap<>();
    private final java.util.Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** What the tests may change: a wait before each synthesis, and the synthesiser program. */
    public volatile long ttsDelayMs = 0;
    public volatile String espeak = "espeak-ng";
    private final java.util.concurrent.ExecutorService speechPool = java.util.concurrent.Executors.newCachedThreadPool();

    private Object speech(String path, Map<String, String> q, byte[] body) throws Exception {
        // Aliyun issues a token only to a request signed with an AccessKey; this stub checks no
        // key or signature and gives a token to any caller.
        if ("CreateToken".equals(q.get("Action"))) {
            String id = UUID.randomUUID().toString().replace("-", "");
            tokens.add(id);
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("Id", id);
            token.put("ExpireTime", System.currentTimeMillis() / 1000 + 24 * 3600);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("Token", token);
            r.put("RequestId", UUID.randomUUID().toString());
            return r;
        }
        if (!path.equals("/aliyun/rest/v1/tts/async")) return null;
        if (body.length == 0) {
            TtsTask t = ttsTasks.get(String.valueOf(q.get("task_id")));
            if (!tokens.contains(String.valueOf(q.get("token")))) return tts(40000001, "token invalid", null, null);
            if (t == null) return tts(40000002, "task not found", null, null);
            t.polls++;
            if (!t.done) return tts(20000000, "RUNNING", t, null);
            if (t.error != null) return tts(41020001, t.error, t, null);
            return tts(20000000, "SUCCESS", t, base + t.audio);
        }
        JsonObject job = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        com.google.gson.JsonElement token = job.getAsJsonObject("header").get("token");
        if (token == null || !tokens.contains(token.getAsString())) return tts(40000001, "token invalid", null, null);
        // Of tts_request only text, format, volume and speech_rate are read. The voice and
        // sample_rate that Aliyun's service applies are ignored, so every task is spoken by
        // espeak-ng and converted to 16 kHz mono.
        JsonObject req = job.getAsJsonObject("payload").getAsJsonObject("tts_request");
        String text = req.has("text") ? req.get("text").getAsString() : "";
        if (text.trim().isEmpty()) return tts(40000002, "text is empty", null, null);
        TtsTask t = new TtsTask();
        t.id = UUID.randomUUID().toString().replace("-", "");
        t.requestId = UUID.randomUUID().toString().replace("-", "");
        t.audio = "Content/Tts/" + t.id + "." + (req.has("format") ? req.get("format").getAsString() : "mp3");
        ttsTasks.put(t.id, t);
        speechPool.submit(() -> {
            try {
                Thread.sleep(ttsDelayMs);
                File out = new File(media, t.audio);
                out.getParentFile().mkdirs();
                speak(text, req.has("volume") ? req.get("volume").getAsInt() : 50,
                        req.has("speech_rate") ? req.get("speech_rate").getAsInt() : 0, out);
            } catch (Exception e) {
                t.error = "synthesis failed: " + e.getMessage();
            }
            t.done = true;
        });
        return tts(20000000, "SUCCESS", t, null);
    }

    private Map<String, Object> tts(int code, String message, TtsTask t, String audio) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", code == 20000000 ? 200 : 400);
        r.put("error_code", code);
        r.put("error_message", message);
        r.put("request_id", t == null ? UUID.randomUUID().toString().replace("-", "") : t.requestId);
        if (t != null) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("task_id", t.id);
            d.put("audio_address", audio);
            r.put("data", d);
        }
        return r;
    }

    /** Speaks text into out (mp3 or wav by its name): volume 0..100 and speech_rate -500..500
     *  of the service become espeak-ng's amplitude 0..200 and 87..262 words a minute. */
    void speak(String text, int volume, int rate, File out) throws Exception {
        File txt = File.createTempFile("tts", ".txt"), wav = File.createTempFile("tts", ".wav");
        Files.write(txt.toPath(), text.getBytes(StandardCharsets.UTF_8));
        run(espeak, "-v", text.matches("(?s).*[\\u4e00-\\u9fff].*") ? "cmn" : "en", "-a", "" + volume * 2,
                "-s", "" + (175 + rate * 175 / 1000), "-w", wav.getPath(), "-f", txt.getPath());
        run("ffmpeg", "-v", "error", "-y", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", out.getPath());
        txt.delete();
        wav.delete();
    }

    interface Maker {
        void make(File f) throws Exception;
    }

    /** Makes media/rel unless the data files ship it or it was made before. */
    private synchronized void made(String rel, Maker maker) throws Exception {
        File f = new File(media, rel);
        if (new File(data, rel).isFile() || f.isFile()) return;
        f.getParentFile().mkdirs();
        maker.make(f);
    }

    /** The Content/ files the data files point at (template speech, music) are made here at
     *  start with espeak-ng and ffmpeg rather than shipped; speaker previews when first asked. */
    private void makeContent() throws IOException {
        try {
            for (com.google.gson.JsonElement type : new JsonParser().parse(readData("sell_list.json"))
                    .getAsJsonObject().getAsJsonArray("data")) {
                for (com.google.gson.JsonElement e : type.getAsJsonObject().getAsJsonArray("list")) {
                    String text = e.getAsJsonObject().get("content").getAsString().replaceAll("<[^>]*>", "");
                    made(e.getAsJsonObject().get("url").getAsString(), f -> speak(text, 50, 0, f));
                }
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("Content/Music/[^\"]+")
                    .matcher(readData("sell_list.json") + readData("hot_music.json") + readData("music_list.json"));
            while (m.find()) {
                int hz = 220 + Math.abs(m.group().hashCode() % 8) * 55;
                made(m.group(), f -> run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=" + hz
                        + ":duration=8", "-ac", "1", "-ar", "22050", "-b:a", "32k", f.getPath()));
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    // Ranged reads of audio (Aria's downloads, ffmpeg) are sent on to a plain socket server that
    // answers ranges (206) and writes header names as real servers do ("Content-Length"). The JDK
    // HttpServer writes "Content-length" and no ranges: Aria looks the length up in the JDK
    // client's case-sensitive getHeaderFields() map, finds none and keeps an empty file.
    private java.net.ServerSocket files;

    private void startFiles() throws IOException {
        files = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!files.isClosed()) {
                try {
                    java.net.Socket s = files.accept();
                    speechPool.submit(() -> serveRaw(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private Object serveRaw(java.net.Socket s) throws IOException {
        try (java.net.Socket c = s) {
            java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] line = in.readLine().split(" ");
            String range = null;
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                if (h.toLowerCase().startsWith("range: bytes=")) range = h.substring(13).trim();
            }
            String rel = URLDecoder.decode(line[1], "UTF-8").replace("..", "");
            File f = new File(data, rel).isFile() ? new File(data, rel) : new File(media, rel);
            byte[] b = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            String status = f.isFile() ? "200 OK" : "404 Not Found", extra = "";
            int from = 0, to = b.length - 1;
            if (range != null && f.isFile()) {
                String[] r = range.split("-", -1);
                from = Integer.parseInt(r[0]);
                if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
                status = "206 Partial Content";
                extra = "Content-Range: bytes " + from + "-" + to + "/" + b.length + "\r\n";
            }
            OutputStream out = c.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: audio/mpeg\r\nAccept-Ranges: bytes\r\n" + extra
                    + "Content-Length: " + Math.max(0, to - from + 1) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(line[0]) && to >= from) out.write(b, from, to - from + 1);
            out.flush();
        }
        return null;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        File f = new File(data, URLDecoder.decode(path, "UTF-8").replace("..", ""));
        if (!f.isFile()) f = new File(f.getPath() + ".html");
        if (!f.isFile()) f = new File(media, URLDecoder.decode(path, "UTF-8").replace("..", ""));
        if (!f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getName();
        String type = name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".png") ? "image/png"
                : "application/octet-stream";
        if (ex.getRequestHeaders().containsKey("Range") && name.endsWith(".mp3")) {
            ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + files.getLocalPort() + ex.getRequestURI().getRawPath());
            send(ex, 302, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }

    private Object textAnswer(String name) throws IOException {
        Map<String, Object> r = ret(0, "");
        r.put("obj", readData(name));
        return r;
    }

    private static Map<String, Object> ret(int error, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error", error);
        r.put("msg", msg);
        return r;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> r = new HashMap<>();
        r.put(key, value);
        return r;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static Map<String, String> parse(String query) throws IOException {
        Map<String, String> r = new HashMap<>();
        if (query == null || query.isEmpty()) return r;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
