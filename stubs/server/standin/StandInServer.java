// Stand-in for the remote hosts 工擎 talks to: the remote API (athcloud/...), the PC API (pcindex/...), WeChat's OAuth
// API (sns/...), Qiniu upload (upload) and the download hosts (files/..., the article pages of openArticleApi/...).
// One HTTP server on 127.0.0.1; its data lives in memory, seeded from stubs/server/data.json, and every answer is
// computed from that data and the request.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Serves every imitated host from one loopback HTTP server. handle parses the query and any
 * urlencoded form body, and route dispatches on the path: files/, upload, sns/ and the article
 * pages first, then the API table in api. Every handler runs while holding the server's lock, so
 * the in-memory members, tokens, codes, comments and recorded calls that the test accessors read
 * never change under them. All of that state starts from the seed file and is gone once the server
 * stops.
 */
public final class StandInServer {
    public static final String DATA_FILE = "stubs/server/data.json";
    /** Answer codes. 1000 = success; 1005 = bindWechat success (WeChatChangeResult.CODE_CHANGE_SUCCESS). */
    public static final int OK = 1000, WX_NOT_BOUND = 1001, BAD_CODE = 1002, CODE_EXPIRED = 1003, MOBILE_TAKEN = 1004,
            WX_BIND_OK = 1005, BAD_LOGIN = 1006, NO_ACCOUNT = 1007, BAD_PARAM = 1008, NOT_FOUND = 1009,
            ALREADY = 1010, WX_TAKEN = 1011, NOT_LOGGED_IN = 401;
    private static final String SEP = "_$_";
    private static final String[] CLASS_FIELDS = {"firstClass", "secondClass", "thirdClass", "fourthClass",
            "fifthClass", "sixthClass", "seventhClass", "eighthClass"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject data;                                        // the seed, file URLs made absolute
    private final List<JsonObject> members = new ArrayList<>(), comments = new ArrayList<>(),
            logRequests = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();           // "<id>_<token>" -> member id
    private final Map<String, JsonObject> codes = new HashMap<>();        // verify code id -> issued code
    private final Map<String, String> wxTokens = new HashMap<>();         // WeChat access_token -> openid
    private final Map<String, JsonObject> uploadTokens = new HashMap<>(); // Qiniu upload token -> {memberId, fileName}
    private final Map<String, byte[]> files = new HashMap<>();            // key under files/ -> bytes
    private final Map<String, Set<String>> articleLikes = new HashMap<>();
    private final Map<String, Integer> articleShares = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>(), mails = new ArrayList<>(),
            loadErrors = new ArrayList<>(), logFinishes = new ArrayList<>(), uploads = new ArrayList<>(),
            sms = new ArrayList<>();
    private final Random random = new Random();
    private int serial = 1000;                                            // ids of codes, comments, log requests

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private record Answer(int status, String type, byte[] body, Map<String, String> headers) {}

    // ---------------------------------------------------------------- life cycle and what tests read

    /** Starts a server on 127.0.0.1 on a free port and points the app's host settings at it. */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer(Paths.get(DATA_FILE));
            s.http.start();
            for (String key : List.of("engine.api.host", "engine.pc.host", "engine.wx.host", "engine.upload.host", "engine.web.host"))
                System.setProperty(key, s.base);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** Runs the server until the process ends (for a manual start). */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().url());
        Thread.currentThread().join();
    }

    public String url() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized List<Map<String, String>> reports() { return copy(reports); }
    public synchronized List<Map<String, String>> mails() { return copy(mails); }
    public synchronized List<Map<String, String>> loadErrors() { return copy(loadErrors); }
    public synchronized List<Map<String, String>> logFinishes() { return copy(logFinishes); }
    public synchronized List<Map<String, String>> uploads() { return copy(uploads); }
    /** The SMS messages the server would have sent: mobile, codeId, verifyCode. */
    public synchronized List<Map<String, String>> sms() { return copy(sms); }

    /** The bytes served under files/key (seeded or uploaded), or null. */
    public synchronized byte[] file(String key) { return files.get(key); }

    /** The account with this account name or mobile as the server holds it (password left out), or null. */
    public synchronized Map<String, String> member(String account) {
        JsonObject m = memberBy(x -> account.equals(s(x, "memberAccount")) || account.equals(s(x, "mobile")));
        if (m == null) return null;
        Map<String, String> out = new LinkedHashMap<>();
        memberInfo(m).entrySet().forEach(e -> out.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        return out;
    }

    /** Adds a pending log-upload request for the member; log/logEvent hands it out. Returns its id. */
    public synchronized int addLogRequest(String memberId, long timeFrom, long timeTo) {
        int id = ++serial;
        logRequests.add(obj("id", id, "memberId", memberId, "timeFrom", timeFrom, "timeTo", timeTo, "done", false));
        return id;
    }

    /** Sets the latest app version getVersion answers for android. */
    public synchronized void setLatestVersion(String version) {
        data.getAsJsonObject("versions").getAsJsonObject("android").addProperty("version", version);
    }

    private StandInServer(Path dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        JsonObject seed = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        Set<String> broken = new LinkedHashSet<>();
        seed.getAsJsonArray("brokenFiles").forEach(e -> broken.add(e.getAsString()));
        data = resolve(seed, broken).getAsJsonObject();
        data.getAsJsonArray("members").forEach(e -> members.add(e.getAsJsonObject().deepCopy()));
        data.getAsJsonArray("comments").forEach(e -> {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("likes", new JsonArray());
            comments.add(c);
            serial = Math.max(serial, c.get("id").getAsInt());
        });
        JsonObject apk = data.getAsJsonObject("versions").getAsJsonObject("android");
        byte[] apkBytes = files.get(s(apk, "downloadUrl").substring((base + "files/").length()));
        apk.addProperty("md5", apkBytes == null ? "" : Content.md5(apkBytes));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Makes every "files/..." URL of the seed absolute and generates the bytes it serves (except broken ones). */
    private JsonElement resolve(JsonElement e, Set<String> broken) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> en.setValue(resolve(en.getValue(), broken)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), broken));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            List<String> parts = new ArrayList<>();
            for (String part : e.getAsString().split(Pattern.quote(SEP))) {
                if (part.startsWith("files/") && !broken.contains(part))
                    files.computeIfAbsent(part.substring(6), Content::make);
                parts.add(part.startsWith("files/") ? base + part : part);
            }
            return new JsonPrimitive(String.join(SEP, parts));
        }
        return e;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), p);
            Answer a;
            synchronized (this) {
                a = route(path, p, body, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("Range"));
            }
            a.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", a.type());
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(a.status(), head || a.body().length == 0 ? -1 : a.body().length);
            if (!head && a.body().length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(a.body()); }
        } catch (Exception e) {
            try {
                byte[] b = e.toString().getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private Answer route(String path, Map<String, String> p, byte[] body, String token, String range) {
        if (path.startsWith("files/")) return file(path.substring(6), range);
        if (path.equals("upload")) return upload(p, body);
        if (path.startsWith("sns/")) return json(200, wechat(path, p));
        if (path.startsWith("cloud/")) path = path.substring(6);
        if (List.of("openArticleApi/open", "openArticleApi/openUserAgreement", "openArticleApi/shareApp").contains(path))
            return page(path, p);
        JsonObject answer;
        try {
            answer = api(path, p, token);
        } catch (Fail f) {
            answer = obj("code", f.code, "msg", f.getMessage());
        }
        return answer == null ? json(404, obj("code", 404, "msg", "no such path: " + path)) : json(200, answer);
    }

    private JsonObject api(String path, Map<String, String> p, String token) {
        return switch (path) {
            case "athcloud/member/getVerifyCode" -> getVerifyCode(p);
            case "athcloud/member/checkMobileExist" -> ok(memberByMobile(req(p, "mobile")) == null ? 0 : 1);
            case "athcloud/member/register" -> register(p);
            case "athcloud/member/login" -> login(p);
            case "athcloud/member/smsLogin" -> smsLogin(p);
            case "athcloud/member/initPassword" -> initPassword(p);
            case "athcloud/member/getMemberInfo" -> ok(memberInfo(me(token)));
            case "athcloud/member/updateMemberInfo" -> updateMemberInfo(me(token), p);
            case "athcloud/member/getJobs" -> ok(data.get("jobs"));
            case "athcloud/member/getIndustry" -> ok(data.get("industries"));
            case "athcloud/member/loginout" -> logout(token);
            case "athcloud/member/unsubscribe" -> unsubscribe(me(token));
            case "athcloud/member/wechatLogin" -> wechatLogin(p);
            case "athcloud/member/bindAccount" -> bindAccount(p);
            case "athcloud/member/bindWechat" -> bindWechat(me(token), p);
            case "athcloud/member/collect" -> collect(me(token), p, true);
            case "athcloud/member/removeCollect" -> collect(me(token), p, false);
            case "athcloud/member/checkHasCollect" -> ok(collects(me(token)).contains(new JsonPrimitive(num(p, "collectionId", -1))) ? 1 : 0);
            case "athcloud/member/getCollect" -> getCollect(me(token), p);
            case "athcloud/member/getUploadToken" -> uploadToken(me(token), null);
            case "athcloud/member/getCoverUploadToken" -> uploadToken(me(token), req(p, "fileName"));
            case "athcloud/customer/getCustomFeedBack" -> ok(data.get("feedback"));
            case "athcloud/appupdate/getVersion" -> getVersion(p);
            case "athcloud/search/productSearch" -> productSearch(p);
            case "athcloud/openProductApi/findProductClassification" -> classification(p);
            case "athcloud/openProductApi/findProductByCondition" -> productsByCondition(p);
            case "athcloud/openProductApi/saveProLoadError" -> saveLoadError(p, token);
            case "athcloud/openProductApi/sendEmail" -> sendEmail(p, token);
            case "athcloud/openArticleApi/getArticleList" -> articleList(p);
            case "athcloud/openArticleApi/getInteractionCount" -> interactionCount(p, token);
            case "athcloud/openArticleApi/like" -> likeArticle(me(token), p);
            case "athcloud/openArticleApi/getAllComment" -> allComments(p, token);
            case "athcloud/openArticleApi/comment" -> comment(me(token), p);
            case "athcloud/openArticleApi/commentLike" -> likeComment(me(token), p);
            case "athcloud/openArticleApi/insertShareHistory" -> share(p);
            case "athcloud/openSpecialApi/getSpecial" -> getSpecial(p);
            case "athcloud/openSpecialApi/getSpecialProduct" -> specialProducts(p);
            case "athcloud/openSpecialApi/getSpecialType" -> ok(obj("subordinateMenus", menus(specialLevels(), split(p.getOrDefault("classString", "")))));
            case "athcloud/openSpecialApi/getDeptInfo" -> deptInfo(p);
            case "athcloud/log/logEvent" -> logEvent(me(token));
            case "athcloud/log/finishLogEvent" -> finishLogEvent(me(token), p);
            case "athcloud/tracking/reporting" -> reporting(p, token);
            case "pcindex/queryAppFilelist" -> pcUploads(p, token);
            default -> null;
        };
    }

    // ---------------------------------------------------------------- member: codes, register, login

    private JsonObject getVerifyCode(Map<String, String> p) {
        String mobile = req(p, "mobile");
        String id = String.valueOf(++serial), code = String.format("%06d", random.nextInt(1_000_000));
        long ttl = data.get("verifyCodeTtlSeconds").getAsLong() * 1000;
        codes.put(id, obj("mobile", mobile, "verifyCode", code, "expires", now() + ttl));
        sms.add(map("mobile", mobile, "codeId", id, "verifyCode", code));
        return ok(obj("id", id, "verifyCode", code, "mobile", mobile, "type", "sms", "bizId", hex(8)));
    }

    /** Checks verifyCodeId + verifyCode against the mobile the code was sent to; a code is good once. */
    private void checkCode(Map<String, String> p, String mobile) {
        String id = req(p, "verifyCodeId"), code = req(p, "verifyCode");
        JsonObject c = codes.get(id);
        if (c == null || !mobile.equals(s(c, "mobile")) || !code.equals(s(c, "verifyCode"))) throw new Fail(BAD_CODE, "验证码错误");
        codes.remove(id);
        if (now() > c.get("expires").getAsLong()) throw new Fail(CODE_EXPIRED, "验证码已过期，请重新获取");
    }

    private JsonObject register(Map<String, String> p) {
        String account = req(p, "memberAccount"), mobile = p.getOrDefault("mobile", account), password = req(p, "memberPassword");
        if (memberByMobile(mobile) != null || memberByMobile(account) != null) throw new Fail(MOBILE_TAKEN, "该手机已被注册");
        checkCode(p, mobile);
        JsonObject m = newMember(account, mobile, p.getOrDefault("memberName", "用户" + mobile));
        m.addProperty("memberPassword", password);
        return ok(issueLogin(m));
    }

    private JsonObject login(Map<String, String> p) {
        String account = req(p, "memberAccount"), password = req(p, "memberPassword");
        JsonObject m = memberByMobile(account);
        if (m == null || !password.equals(s(m, "memberPassword"))) throw new Fail(BAD_LOGIN, "账号或密码错误");
        return ok(issueLogin(m));
    }

    private JsonObject smsLogin(Map<String, String> p) {
        String mobile = req(p, "mobile");
        JsonObject m = memberByMobile(mobile);
        if (m == null) throw new Fail(NO_ACCOUNT, "该手机号未注册");
        checkCode(p, mobile);
        return ok(issueLogin(m));
    }

    private JsonObject initPassword(Map<String, String> p) {
        String account = req(p, "memberAccount"), password = req(p, "memberPassword");
        JsonObject m = memberByMobile(account);
        if (m == null) throw new Fail(NO_ACCOUNT, "该手机号未注册");
        checkCode(p, s(m, "mobile"));
        m.addProperty("memberPassword", password);
        return ok(memberInfo(m));
    }

    private JsonObject updateMemberInfo(JsonObject m, Map<String, String> p) {
        int changed = 0;
        for (String k : List.of("memberName", "email", "companyName", "industry", "professional", "headImage")) {
            if (!p.containsKey(k)) continue;
            if (k.equals("memberName") && p.get(k).isBlank()) throw new Fail(BAD_PARAM, "用户名不能为空");
            m.addProperty(k, p.get(k));
            changed++;
        }
        if (changed == 0) throw new Fail(BAD_PARAM, "没有要修改的内容");
        return ok(changed);
    }

    private JsonObject logout(String token) {
        me(token);
        tokens.remove(token);
        return ok(true);
    }

    private JsonObject unsubscribe(JsonObject m) {
        String id = s(m, "memberId");
        members.remove(m);
        tokens.values().removeIf(id::equals);
        return ok(true);
    }

    // ---------------------------------------------------------------- WeChat: its OAuth API and the app's binding

    private JsonObject wechat(String path, Map<String, String> p) {
        JsonObject wx = data.getAsJsonObject("wechat");
        if (path.equals("sns/oauth2/access_token")) {
            // A wrong appid also gets 40125 here, whereas WeChat answers an unknown appid with
            // 40013 invalid appid.
            if (!s(wx, "appid").equals(p.get("appid")) || !s(wx, "secret").equals(p.get("secret")))
                return obj("errcode", 40125, "errmsg", "invalid appsecret");
            if (!"authorization_code".equals(p.get("grant_type"))) return obj("errcode", 40002, "errmsg", "invalid grant_type");
            JsonObject u = wxUser(x -> s(x, "code").equals(p.get("code")));
            if (u == null) return obj("errcode", 40029, "errmsg", "invalid code");
            // Unlike WeChat's OAuth API, the same code can be exchanged here any number of times.
            // The access token is never expired here, despite the expires_in of 7200, and the
            // refresh_token is only random hex that no endpoint here accepts.
            String accessToken = hex(16);
            wxTokens.put(accessToken, s(u, "openid"));
            return obj("access_token", accessToken, "expires_in", 7200, "refresh_token", hex(16),
                    "openid", s(u, "openid"), "scope", "snsapi_userinfo", "unionid", s(u, "unionid"));
        }
        if (path.equals("sns/userinfo")) {
            String openid = wxTokens.get(p.getOrDefault("access_token", ""));
            if (openid == null || !openid.equals(p.get("openid")))
                return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
            JsonObject u = wxUser(x -> s(x, "openid").equals(openid)).deepCopy();
            u.remove("code");
            u.add("privilege", new JsonArray());
            return u;
        }
        // Every other sns/ path ends here, including WeChat's sns/oauth2/refresh_token and
        // sns/auth, which the real API serves.
        return obj("errcode", 40066, "errmsg", "invalid url");
    }

    private JsonObject wechatLogin(Map<String, String> p) {
        String openId = req(p, "openId");
        JsonObject m = memberBy(x -> openId.equals(s(x, "openId")));
        if (m == null) return obj("code", WX_NOT_BOUND, "msg", "微信未绑定");
        if (p.containsKey("unionId")) m.addProperty("unionId", p.get("unionId"));
        if (p.containsKey("nickName")) m.addProperty("nickName", p.get("nickName"));
        return ok(issueLogin(m));
    }

    private JsonObject bindAccount(Map<String, String> p) {
        String openId = req(p, "openId"), mobile = req(p, "memberAccount");
        boolean force = "1".equals(p.get("isForceBind"));
        JsonObject m = memberByMobile(mobile), other = memberBy(x -> openId.equals(s(x, "openId")));
        if (m != null && !s(m, "openId").isEmpty() && !s(m, "openId").equals(openId) && !force)
            throw new Fail(WX_TAKEN, "该手机号已绑定其他微信");
        if (other != null && other != m && !force) throw new Fail(WX_TAKEN, "该微信已绑定其他账号");
        checkCode(p, mobile);
        if (other != null && other != m) other.addProperty("openId", "");
        JsonObject u = wxUser(x -> s(x, "openid").equals(openId));
        if (m == null) {
            m = newMember(mobile, mobile, "用户" + mobile);
            if (u != null) m.addProperty("headImage", s(u, "headimgurl"));
        }
        m.addProperty("openId", openId);
        if (u != null) {
            m.addProperty("unionId", s(u, "unionid"));
            m.addProperty("nickName", s(u, "nickname"));
        }
        return ok(issueLogin(m));
    }

    private JsonObject bindWechat(JsonObject m, Map<String, String> p) {
        String openId = req(p, "openId");
        boolean force = "1".equals(p.get("isForceBind"));
        JsonObject other = memberBy(x -> openId.equals(s(x, "openId")));
        if (other != null && other != m) {
            if (!force) throw new Fail(WX_TAKEN, "该微信已绑定其他账号");
            other.addProperty("openId", "");
        }
        if (!s(m, "openId").isEmpty() && !s(m, "openId").equals(openId) && !force)
            throw new Fail(WX_TAKEN, "此账号已绑定其他微信号");
        m.addProperty("openId", openId);
        m.addProperty("unionId", p.getOrDefault("unionId", ""));
        m.addProperty("nickName", p.getOrDefault("nickName", ""));
        if (s(m, "headImage").isEmpty()) m.addProperty("headImage", p.getOrDefault("weixinHeadImgUrl", ""));
        return obj("code", WX_BIND_OK, "msg", "绑定微信成功", "data", obj("openId", openId));
    }

    // ---------------------------------------------------------------- collections, uploads (Qiniu), files

    private JsonObject collect(JsonObject m, Map<String, String> p, boolean add) {
        int id = num(p, "collectionId", -1);
        if (product(id) == null) throw new Fail(NOT_FOUND, "产品不存在");
        JsonArray list = collects(m);
        JsonPrimitive key = new JsonPrimitive(id);
        if (add == list.contains(key)) throw new Fail(ALREADY, add ? "已收藏" : "未收藏");
        if (add) {
            JsonArray fresh = new JsonArray();
            fresh.add(key);
            fresh.addAll(list);
            m.add("collects", fresh);
        } else {
            list.remove(key);
        }
        return ok(obj("collectionId", id));
    }

    private JsonObject getCollect(JsonObject m, Map<String, String> p) {
        String search = p.getOrDefault("searchInfo", "");
        List<JsonObject> hits = new ArrayList<>();
        collects(m).forEach(e -> {
            JsonObject pr = product(e.getAsInt());
            if (pr != null && matches(pr, search)) hits.add(pr);
        });
        int page = num(p, "page", 1), size = num(p, "pageSize", 15);
        return ok(obj("total", hits.size(), "pageSize", size, "page", page, "rows", rows(page(hits, page, size))));
    }

    private JsonObject uploadToken(JsonObject m, String fileName) {
        String t = hex(20);
        uploadTokens.put(t, obj("memberId", s(m, "memberId"), "fileName", fileName));
        return ok(obj("domainname", base + "files", "token", t));
    }

    /** Qiniu's part: POST upload?key=&token= with the raw bytes as body; answers {key, hash}. */
    private Answer upload(Map<String, String> p, byte[] body) {
        // Qiniu's form upload takes a multipart body with key, token and file fields. This one
        // reads key and token from the query and stores the whole request body as the file. It
        // checks only that getUploadToken issued the token, not the signature or deadline a real
        // Qiniu token carries.
        JsonObject t = uploadTokens.get(p.getOrDefault("token", ""));
        if (t == null) return json(401, obj("error", "bad token"));
        String scope = t.has("fileName") && !t.get("fileName").isJsonNull() ? s(t, "fileName") : null;
        String key = p.getOrDefault("key", "").isEmpty() ? (scope == null ? Content.md5(body) : scope) : p.get("key");
        if (scope != null && !scope.equals(key)) return json(403, obj("error", "key doesn't match with scope"));
        // The bytes are stored unconditionally, so a repeated key replaces the earlier file. Qiniu
        // refuses an existing key with error 614 unless the token's scope names that key.
        files.put(key, body);
        // Qiniu answers with its own etag of the content, a SHA-1-based hash, and uses that etag
        // as the key when none is given. Here both the hash and the default key are the MD5 of the
        // body.
        String hash = Content.md5(body);
        uploads.add(map("key", key, "token", p.get("token"), "memberId", s(t, "memberId"), "size", String.valueOf(body.length), "hash", hash));
        return json(200, obj("key", key, "hash", hash));
    }

    private Answer file(String key, String range) {
        byte[] b = files.get(key);
        if (b == null) return new Answer(404, "text/plain; charset=utf-8", ("404 not found: files/" + key).getBytes(StandardCharsets.UTF_8), Map.of());
        Matcher m = RANGE.matcher(range == null ? "" : range.trim());
        if (m.matches()) {
            long from = Long.parseLong(m.group(1)), to = m.group(2).isEmpty() ? b.length - 1 : Math.min(b.length - 1, Long.parseLong(m.group(2)));
            if (from > to) return new Answer(416, "text/plain", new byte[0], Map.of("Content-Range", "bytes */" + b.length));
            return new Answer(206, Content.mime(key), Arrays.copyOfRange(b, (int) from, (int) to + 1),
                    Map.of("Accept-Ranges", "bytes", "Content-Range", "bytes " + from + "-" + to + "/" + b.length));
        }
        return new Answer(200, Content.mime(key), b, Map.of("Accept-Ranges", "bytes"));
    }

    // ---------------------------------------------------------------- products

    private JsonObject productSearch(Map<String, String> p) {
        List<String> want = new ArrayList<>(List.of(p.getOrDefault("companyName", "")));
        for (int i = 0; i < 8; i++)
            want.add(i == 7 ? p.getOrDefault("eightClass", p.getOrDefault("eighthClass", "")) : p.getOrDefault(CLASS_FIELDS[i], ""));
        List<JsonObject> hits = list("products").stream()
                .filter(pr -> matches(pr, p.getOrDefault("keywords", "")) && fits(levels(pr), want)).collect(Collectors.toList());
        int depth = 0;
        while (depth < want.size() && !want.get(depth).isEmpty()) depth++;
        Set<String> distinct = new LinkedHashSet<>();
        for (JsonObject pr : hits) {
            List<String> lv = levels(pr);
            if (depth < lv.size()) distinct.add(lv.get(depth));
        }
        int page = num(p, p.containsKey("pageNum") ? "pageNum" : "page", 1), size = num(p, "pageSize", 15);
        return ok(obj("totalNum", hits.size(), "totalPages", pages(hits.size(), size), "distinctList", distinct,
                "rows", rows(page(hits, page, size))));
    }

    private JsonObject classification(Map<String, String> p) {
        String company = p.getOrDefault("companyName", "");
        List<String> path = new ArrayList<>();
        if (!company.isEmpty()) {
            path.add(company);
            path.addAll(split(p.getOrDefault("classString", "")));
        }
        List<List<String>> all = list("products").stream().map(StandInServer::levels).collect(Collectors.toList());
        return ok(obj("index", path.size(), "companyName", company, "subordinateMenus", menus(all, path)));
    }

    private JsonObject productsByCondition(Map<String, String> p) {
        String company = p.getOrDefault("companyName", "");
        List<String> path = new ArrayList<>();
        if (!company.isEmpty()) {
            path.add(company);
            path.addAll(split(p.getOrDefault("classString", "")));
        }
        List<JsonObject> hits = list("products").stream().filter(pr -> fits(levels(pr), path)).collect(Collectors.toList());
        int page = num(p, "page", 1), size = num(p, "pageSize", 15);
        return ok(obj("total", hits.size(), "pageSize", size, "page", page, "rows", rows(page(hits, page, size))));
    }

    private JsonObject saveLoadError(Map<String, String> p, String token) {
        String proId = req(p, "proId"), errorCode = req(p, "errorCode");
        JsonObject pr = product(num(p, "proId", -1)), m = meOrNull(token);
        loadErrors.add(map("proId", proId, "errorCode", errorCode, "proName", pr == null ? "" : s(pr, "proName"),
                "proFileUrl", pr == null ? "" : s(pr, "proFileUrl"), "memberId", m == null ? "" : s(m, "memberId")));
        return ok(obj("proId", proId, "errorCode", errorCode));
    }

    /** Records the mail it would send; without an email field it goes to the caller's own address. */
    private JsonObject sendEmail(Map<String, String> p, String token) {
        JsonObject m = meOrNull(token), pr = product(num(p, "productId", -1));
        String to = p.getOrDefault("email", m == null ? "" : s(m, "email"));
        if (to.isBlank()) throw new Fail(BAD_PARAM, "邮箱不能为空");
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(BAD_PARAM, "邮箱格式错误");
        mails.add(map("to", to, "productId", req(p, "productId"), "proName", pr == null ? "" : s(pr, "proName"),
                "downloadUrl", p.getOrDefault("downloadUrl", ""), "productImg", p.getOrDefault("productImg", ""),
                "memberId", m == null ? "" : s(m, "memberId")));
        return ok(obj("email", to));
    }

    // ---------------------------------------------------------------- articles

    private JsonObject articleList(Map<String, String> p) {
        List<JsonObject> all = list("articles");
        int page = num(p, "page", 1), size = num(p, "pageSize", 15);
        JsonArray rows = new JsonArray();
        for (JsonObject a : page(all, page, size))
            rows.add(obj("id", s(a, "id"), "articleTitle", s(a, "articleTitle"), "createTime", s(a, "createTime"),
                    "articleMainImg", s(a, "articleMainImg"), "articleResume", s(a, "articleResume")));
        return ok(obj("total", all.size(), "rows", rows));
    }

    private JsonObject interactionCount(Map<String, String> p, String token) {
        String id = article(p).get("id").getAsString(), who = viewer(p, token);
        Set<String> likes = articleLikes.getOrDefault(id, Set.of());
        long count = comments.stream().filter(c -> s(c, "articleId").equals(id)).count();
        return ok(obj("likeCount", likes.size(), "hasLike", likes.contains(who) ? 1 : 0, "commentCount", count,
                "shareCount", articleShares.getOrDefault(id, 0)));
    }

    private JsonObject likeArticle(JsonObject m, Map<String, String> p) {
        Set<String> likes = articleLikes.computeIfAbsent(s(article(p), "id"), k -> new LinkedHashSet<>());
        if (!likes.add(s(m, "memberId"))) throw new Fail(ALREADY, "已点赞");
        return ok(String.valueOf(likes.size()));
    }

    private JsonObject allComments(Map<String, String> p, String token) {
        String id = s(article(p), "id"), who = viewer(p, token);
        List<JsonObject> top = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--)
            if (s(comments.get(i), "articleId").equals(id) && comments.get(i).get("parentId").getAsInt() == 0) top.add(comments.get(i));
        JsonArray rows = new JsonArray();
        for (JsonObject c : page(top, num(p, "page", 1), num(p, "pageSize", 15))) {
            JsonArray subs = new JsonArray();
            for (JsonObject r : comments)
                if (r.get("parentId").getAsInt() == c.get("id").getAsInt()) {
                    JsonObject rm = memberById(s(r, "memberId"));
                    subs.add(obj("subCommentId", r.get("id").getAsInt(), "parentId", r.get("parentId").getAsInt(),
                            "articleSubCommentMemberId", s(r, "memberId"), "articleSubComment", s(r, "articleComment"),
                            "articleSubCommentMemberName", rm == null ? null : s(rm, "memberName"),
                            "subUpdateTime", s(r, "createTime"), "subCreateTime", s(r, "createTime"),
                            "headImage", rm == null ? "" : s(rm, "headImage")));
                }
            JsonObject cm = memberById(s(c, "memberId"));
            JsonArray likes = c.getAsJsonArray("likes");
            rows.add(obj("id", c.get("id").getAsInt(), "articleId", id, "articleComment", s(c, "articleComment"),
                    "memberId", s(c, "memberId"), "updateTime", s(c, "createTime"), "createTime", s(c, "createTime"),
                    "memberName", cm == null ? null : s(cm, "memberName"), "commentLikeCount", likes.size(),
                    "isLike", likes.contains(new JsonPrimitive(who)) ? 1 : 0, "subCommentList", subs,
                    "headImage", cm == null ? "" : s(cm, "headImage")));
        }
        return ok(obj("total", top.size(), "rows", rows));
    }

    /** parentId "" or "0" = a top-level comment; a reply to a reply joins its thread. */
    private JsonObject comment(JsonObject m, Map<String, String> p) {
        String id = s(article(p), "id"), text = req(p, "articleComment");
        String parentParam = p.getOrDefault("parentId", "");
        int parentId = parentParam.isEmpty() ? 0 : num(p, "parentId", 0);
        if (parentId != 0) {
            final int wanted = parentId;
            JsonObject parent = comments.stream().filter(c -> c.get("id").getAsInt() == wanted && s(c, "articleId").equals(id))
                    .findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "评论不存在"));
            if (parent.get("parentId").getAsInt() != 0) parentId = parent.get("parentId").getAsInt();
        }
        JsonObject c = obj("id", ++serial, "articleId", id, "parentId", parentId, "memberId", s(m, "memberId"),
                "articleComment", text, "createTime", time(), "likes", new JsonArray());
        comments.add(c);
        return ok(obj("id", c.get("id").getAsInt(), "articleId", id, "memberId", s(m, "memberId"), "articleComment", text,
                "parentId", parentId, "commentType", parentId == 0 ? 0 : 1, "updateTime", s(c, "createTime"),
                "createTime", s(c, "createTime"), "headImage", s(m, "headImage"), "memberName", s(m, "memberName")));
    }

    private JsonObject likeComment(JsonObject m, Map<String, String> p) {
        int id = num(p, "commentId", -1);
        JsonObject c = comments.stream().filter(x -> x.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Fail(NOT_FOUND, "评论不存在"));
        JsonArray likes = c.getAsJsonArray("likes");
        JsonPrimitive who = new JsonPrimitive(s(m, "memberId"));
        if (likes.contains(who)) throw new Fail(ALREADY, "已点赞");
        likes.add(who);
        return ok(likes.size());
    }

    private JsonObject share(Map<String, String> p) {
        String id = s(article(p), "id");
        articleShares.merge(id, 1, Integer::sum);
        return ok(articleShares.get(id));
    }

    /** The article page host: openArticleApi/open?id=, openUserAgreement, shareApp. */
    private Answer page(String path, Map<String, String> p) {
        JsonObject pages = data.getAsJsonObject("pages");
        String title, body;
        if (path.equals("openArticleApi/open")) {
            JsonObject a = list("articles").stream().filter(x -> s(x, "id").equals(p.get("id"))).findFirst().orElse(null);
            if (a == null) return new Answer(404, "text/html; charset=utf-8", html("文章不存在", "<p>文章不存在</p>"), Map.of());
            String file = s(a, "attachment");
            title = s(a, "articleTitle");
            body = "<h1>" + esc(title) + "</h1><p>" + esc(s(a, "createTime")) + "</p><img src=\"" + esc(s(a, "articleMainImg"))
                    + "\"/><p>" + esc(s(a, "content")) + "</p><p><a id=\"attachment\" href=\"" + esc(file) + "\">附件："
                    + esc(file.substring(file.lastIndexOf('/') + 1)) + "</a></p>";
        } else {
            JsonObject page = pages.getAsJsonObject(path.endsWith("shareApp") ? "shareApp" : "userAgreement");
            title = s(page, "title");
            body = "<h1>" + esc(title) + "</h1><p>" + esc(s(page, "body")) + "</p>";
            if (path.endsWith("shareApp")) {
                JsonObject apk = data.getAsJsonObject("versions").getAsJsonObject("android");
                body += "<p><a id=\"download\" href=\"" + esc(s(apk, "downloadUrl")) + "\">下载工擎 V" + esc(s(apk, "version")) + "</a></p>";
            }
        }
        return new Answer(200, "text/html; charset=utf-8", html(title, body), Map.of());
    }

    // ---------------------------------------------------------------- special album, suppliers

    private JsonObject getSpecial(Map<String, String> p) {
        List<JsonObject> all = list("specials");
        JsonArray rows = new JsonArray();
        for (JsonObject sp : page(all, num(p, "page", 1), 10))
            rows.add(obj("id", sp.get("id").getAsInt(), "title", s(sp, "title"), "carousels", sp.get("carousels")));
        return ok(obj("total", all.size(), "rows", rows));
    }

    private JsonObject specialProducts(Map<String, String> p) {
        int id = num(p, "specialId", -1);
        JsonObject sp = list("specials").stream().filter(x -> x.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Fail(NOT_FOUND, "专辑不存在"));
        String name = p.getOrDefault("productName", "").toLowerCase(Locale.ROOT);
        List<String> path = split(p.getOrDefault("classString", ""));
        Long priceFrom = longOrNull(p, "priceFrom"), priceTo = longOrNull(p, "priceTo"),
                deliveryFrom = longOrNull(p, "deliveryFrom"), deliveryTo = longOrNull(p, "deliveryTo");
        List<JsonObject> hits = new ArrayList<>();
        sp.getAsJsonArray("products").forEach(e -> {
            JsonObject x = e.getAsJsonObject();
            boolean ok = (s(x, "productName") + " " + s(x, "productModel") + " " + s(x, "brand")).toLowerCase(Locale.ROOT).contains(name)
                    && fits(strings(x.getAsJsonArray("classes")), path)
                    && overlaps(x.get("priceFrom").getAsLong(), x.get("priceTo").getAsLong(), priceFrom, priceTo)
                    && overlaps(x.get("deliveryFrom").getAsLong(), x.get("deliveryTo").getAsLong(), deliveryFrom, deliveryTo);
            if (ok) hits.add(x);
        });
        int page = num(p, "page", 1), size = 10;
        JsonArray rows = new JsonArray();
        for (JsonObject x : page(hits, page, size)) {
            JsonObject o = x.deepCopy();
            o.remove("classes");
            JsonObject dept = x.get("deptId").isJsonNull() ? null : supplier(x.get("deptId").getAsLong());
            o.addProperty("deptName", dept == null ? "" : s(dept, "deptName"));
            rows.add(o);
        }
        return ok(obj("total", hits.size(), "pageSize", size, "page", page, "rows", rows));
    }

    private JsonObject deptInfo(Map<String, String> p) {
        JsonObject d = supplier(num(p, "deptId", -1));
        if (d == null) throw new Fail(NOT_FOUND, "供应商不存在");
        return ok(obj("deptId", d.get("deptId").getAsLong(), "deptName", s(d, "deptName"), "deptAttestations", d.get("attestations")));
    }

    private List<List<String>> specialLevels() {
        List<List<String>> all = new ArrayList<>();
        list("specials").forEach(sp -> sp.getAsJsonArray("products").forEach(e -> all.add(strings(e.getAsJsonObject().getAsJsonArray("classes")))));
        return all;
    }

    // ---------------------------------------------------------------- update, log upload requests, reports, PC API

    private JsonObject getVersion(Map<String, String> p) {
        JsonObject v = data.getAsJsonObject("versions").getAsJsonObject(p.getOrDefault("type", "android"));
        if (v == null) throw new Fail(NOT_FOUND, "没有该终端的版本信息");
        JsonObject o = v.deepCopy();
        o.addProperty("updateFlag", compareVersions(s(v, "version"), p.getOrDefault("version", "0")) > 0 ? 1 : 0);
        return ok(o);
    }

    private JsonObject logEvent(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonObject r : logRequests)
            if (s(r, "memberId").equals(s(m, "memberId")) && !r.get("done").getAsBoolean())
                out.add(obj("id", r.get("id").getAsInt(), "memberId", s(r, "memberId"), "timeFrom", r.get("timeFrom").getAsLong(),
                        "timeTo", r.get("timeTo").getAsLong()));
        return ok(out);
    }

    /** Records the message; a request the client has answered is no longer handed out. */
    private JsonObject finishLogEvent(JsonObject m, Map<String, String> p) {
        int id = num(p, "id", -1);
        JsonObject r = logRequests.stream().filter(x -> x.get("id").getAsInt() == id && s(x, "memberId").equals(s(m, "memberId")))
                .findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "日志请求不存在"));
        r.addProperty("done", true);
        logFinishes.add(map("id", String.valueOf(id), "memberId", s(m, "memberId"), "remarks", p.getOrDefault("remarks", "")));
        return ok(1);
    }

    private JsonObject reporting(Map<String, String> p, String token) {
        JsonObject m = meOrNull(token);
        Map<String, String> r = new LinkedHashMap<>(p);
        r.put("memberId", m == null ? "" : s(m, "memberId"));
        reports.add(r);
        return ok(reports.size());
    }

    private JsonObject pcUploads(Map<String, String> p, String token) {
        String user = p.getOrDefault("userId", "");
        if (user.isEmpty()) user = s(me(token), "memberId");
        String who = user, name = p.getOrDefault("proName", "").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = list("pcUploads").stream()
                .filter(u -> s(u, "userId").equals(who) && s(u, "proName").toLowerCase(Locale.ROOT).contains(name))
                .collect(Collectors.toList());
        int size = num(p, "limit", 15);
        return ok(obj("totalPages", pages(hits.size(), size), "total", hits.size(), "rows", rows(page(hits, num(p, "page", 1), size))));
    }

    // ---------------------------------------------------------------- helpers: members

    private JsonObject issueLogin(JsonObject m) {
        String t = hex(16), id = s(m, "memberId");
        tokens.put(id + "_" + t, id);
        return obj("id", id, "token", t);
    }

    private JsonObject newMember(String account, String mobile, String name) {
        int max = 10000;
        for (JsonObject x : members) max = Math.max(max, Integer.parseInt(s(x, "memberId")));
        JsonObject m = obj("memberId", String.valueOf(max + 1), "memberAccount", account, "mobile", mobile, "memberPassword", "",
                "memberName", name, "email", "", "companyName", "", "industry", "", "professional", "", "headImage", "",
                "sex", 0, "status", 1, "openId", "", "unionId", "", "nickName", "", "createTime", now(), "devicePushId", "");
        members.add(m);
        return m;
    }

    /** UserInfoResult's fields. */
    private static JsonObject memberInfo(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : List.of("companyName", "email", "headImage", "industry", "memberAccount", "memberId", "memberName",
                "mobile", "professional", "openId", "unionId", "nickName", "devicePushId")) o.addProperty(k, s(m, k));
        for (String k : List.of("createTime", "sex", "status")) o.addProperty(k, m.has(k) ? m.get(k).getAsLong() : 0);
        return o;
    }

    private JsonObject me(String token) {
        JsonObject m = meOrNull(token);
        if (m == null) throw new Fail(NOT_LOGGED_IN, "未登录或登录已过期，请重新登录");
        return m;
    }

    private JsonObject meOrNull(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : memberById(id);
    }

    /** The member an article answer is computed for: the memberId field, else the caller. */
    private String viewer(Map<String, String> p, String token) {
        String who = p.getOrDefault("memberId", "");
        JsonObject m = meOrNull(token);
        return !who.isEmpty() && !who.equals("null") ? who : m == null ? "" : s(m, "memberId");
    }

    private JsonObject memberById(String id) { return memberBy(x -> s(x, "memberId").equals(id)); }

    private JsonObject memberByMobile(String mobile) {
        return memberBy(x -> s(x, "mobile").equals(mobile) || s(x, "memberAccount").equals(mobile));
    }

    private JsonObject memberBy(Predicate<JsonObject> test) {
        return members.stream().filter(test).findFirst().orElse(null);
    }

    private static JsonArray collects(JsonObject m) {
        if (!m.has("collects")) m.add("collects", new JsonArray());
        return m.getAsJsonArray("collects");
    }

    private JsonObject wxUser(Predicate<JsonObject> test) {
        for (JsonElement e : data.getAsJsonObject("wechat").getAsJsonArray("users"))
            if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- helpers: catalogue

    private JsonObject product(int id) {
        return list("products").stream().filter(x -> x.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private JsonObject article(Map<String, String> p) {
        String id = req(p, "articleId");
        return list("articles").stream().filter(x -> s(x, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Fail(NOT_FOUND, "文章不存在"));
    }

    private JsonObject supplier(long id) {
        return list("suppliers").stream().filter(x -> x.get("deptId").getAsLong() == id).findFirst().orElse(null);
    }

    /** [companyName, firstClass, secondClass, ...] of a product. */
    private static List<String> levels(JsonObject pr) {
        List<String> lv = new ArrayList<>(List.of(s(pr, "companyName")));
        lv.addAll(strings(pr.getAsJsonArray("classes")));
        return lv;
    }

    /** Every non-empty wanted level equals the item's level at that place. */
    private static boolean fits(List<String> levels, List<String> want) {
        for (int i = 0; i < want.size(); i++)
            if (!want.get(i).isEmpty() && !(i < levels.size() && levels.get(i).equals(want.get(i)))) return false;
        return true;
    }

    /** Each keyword occurs in the product's name, brand or classes. */
    private static boolean matches(JsonObject pr, String keywords) {
        String text = (s(pr, "proName") + " " + String.join(" ", levels(pr))).toLowerCase(Locale.ROOT);
        for (String k : keywords.trim().toLowerCase(Locale.ROOT).split("\\s+"))
            if (!text.contains(k)) return false;
        return true;
    }

    /** The next level under path: [{className, hasNext, nextCount}]. */
    private static JsonArray menus(List<List<String>> items, List<String> path) {
        int n = path.size();
        Map<String, Set<String>> next = new LinkedHashMap<>();
        for (List<String> lv : items) {
            if (n >= lv.size() || lv.get(n).isEmpty() || !fits(lv, path)) continue;
            Set<String> below = next.computeIfAbsent(lv.get(n), k -> new LinkedHashSet<>());
            if (n + 1 < lv.size() && !lv.get(n + 1).isEmpty()) below.add(lv.get(n + 1));
        }
        JsonArray out = new JsonArray();
        next.forEach((name, below) -> out.add(obj("className", name, "hasNext", below.isEmpty() ? 0 : 1, "nextCount", below.size())));
        return out;
    }

    private static JsonArray rows(List<JsonObject> products) {
        JsonArray out = new JsonArray();
        for (JsonObject pr : products) {
            JsonObject o = new JsonObject();
            o.addProperty("id", pr.get("id").getAsInt());
            List<String> cl = strings(pr.getAsJsonArray("classes"));
            for (int i = 0; i < CLASS_FIELDS.length; i++) o.addProperty(CLASS_FIELDS[i], i < cl.size() ? cl.get(i) : "");
            for (String k : List.of("proName", "proFileUrl", "proImgUrl", "proFormat", "proDate", "updateTime", "companyName",
                    "companyUrl", "isCanDown")) o.addProperty(k, s(pr, k));
            out.add(o);
        }
        return out;
    }

    private static boolean overlaps(long from, long to, Long wantFrom, Long wantTo) {
        return (wantFrom == null || to >= wantFrom) && (wantTo == null || from <= wantTo);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---------------------------------------------------------------- helpers: plumbing

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * Math.max(1, size));
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }

    private static int pages(int total, int size) { return (total + Math.max(1, size) - 1) / Math.max(1, size); }

    private static List<String> split(String classString) {
        return classString.isEmpty() ? List.of() : Arrays.asList(classString.split(Pattern.quote(SEP)));
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String req(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isBlank()) throw new Fail(BAD_PARAM, "缺少参数 " + key);
        return v.trim();
    }

    private static int num(Map<String, String> p, String key, int def) {
        String v = p.get(key);
        if (v == null || v.isBlank()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAM, "参数错误 " + key);
        }
    }

    private static Long longOrNull(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isBlank()) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAM, "参数错误 " + key);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject ok(Object data) {
        return obj("code", OK, "msg", "success", "data", data);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> l) {
        List<Map<String, String>> out = new ArrayList<>();
        l.forEach(m -> out.add(new LinkedHashMap<>(m)));
        return out;
    }

    private static Answer json(int status, JsonObject body) {
        return new Answer(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    /** Wall-clock time read through java.time (not System.currentTimeMillis, which Robolectric fakes). */
    private static long now() { return Instant.now().toEpochMilli(); }

    private static String time() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
}
