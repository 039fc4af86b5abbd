// Stand-in for the app's server (Api.HOST, https://w.recruit.example/weipin/), which can't be had.
// The app reaches it through the JVM's http(s).proxyHost/proxyPort: a CONNECT is tunnelled to an HTTPS
// server (certificate in KEYSTORE, trusted through javax.net.ssl.trustStore), plain requests go to an
// HTTP one, same routes. State lives in memory, seeded from data.json beside this file.
// Replies use the envelope HttpResult reads: code, msg, data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Each front-socket connection is read up to the blank line that ends its head, and that head
 * decides which internal loopback server, on an ephemeral port, gets the connection. Both servers
 * share one handler, which strips the /weipin/ prefix, answers upload/ paths from the image map,
 * and sends other paths to route lambdas, with parsing and handling done under a lock on the
 * instance. A request's userid field selects the caller. Refused becomes code 0 with its message,
 * and a String result is sent as HTML. Seed scalars become strings, seeded users get sequential
 * ids, and seeded upload URLs get generated PNGs.
 */
public class Backend {

    static final String UPLOAD = "http://w.recruit.example/weipin/upload/";
    static final int OK = 200, REFUSED = 0;
    public static final String KEYSTORE = "target/backend-tls.p12", PASSWORD = "backend";

    /** A JSON object: seed items, stored records and replies alike. */
    static class J extends LinkedHashMap<String, Object> {
        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        @SuppressWarnings("unchecked")
        List<J> l(String k) {
            return (List<J>) computeIfAbsent(k, x -> new ArrayList<J>());
        }

        J j(String k) {
            return (J) computeIfAbsent(k, x -> new J());
        }

        J with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        J pick(String... keys) {
            J o = new J();
            for (String k : keys) o.put(k, s(k));
            return o;
        }
    }

    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    static class Part {
        String name, filename;
        byte[] bytes;
    }

    static class Req {
        final Map<String, String> fields = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        J user;

        String s(String k) {
            String v = fields.get(k);
            return v == null ? "" : v.trim();
        }

        J me() {
            if (user == null) throw new Refused("请先登录");
            return user;
        }

        Part file(String name) {
            for (Part p : parts) if (p.name.equals(name)) return p;
            return null;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private final J data;
    private final List<J> users;
    private final Set<String> overTls = ConcurrentHashMap.newKeySet();
    private HttpServer server;
    private HttpsServer tls;
    private ServerSocket front;
    private int seq = 1000;

    public static Backend start(int port) {
        try {
            Backend b = new Backend();
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            b.tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            b.tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            for (HttpServer s : new HttpServer[]{b.server, b.tls}) {
                s.createContext("/", b::serve);
                s.start();
            }
            b.front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            daemon(b::accept);
            return b;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        server.stop(0);
        tls.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on 127.0.0.1:" + b.port());
        Thread.currentThread().join();
    }

    private Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = (J) tree(gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = data.l("users");
        for (J u : users) u.put("userid", id());
        seedImages(data);
        uploads.put("logo.png", png("logo.png".hashCode()));
        routes();
    }

    private static Object tree(JsonElement e) {
        if (e.isJsonObject()) {
            J j = new J();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) j.put(x.getKey(), tree(x.getValue()));
            return j;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(tree(x));
            return l;
        }
        return e.isJsonNull() ? null : e.getAsString();
    }

    private void seedImages(Object o) {
        if (o instanceof Map) for (Object v : ((Map<?, ?>) o).values()) seedImages(v);
        else if (o instanceof List) for (Object v : (List<?>) o) seedImages(v);
        else if (o instanceof String) {
            for (String url : ((String) o).split("&")) {
                if (url.startsWith(UPLOAD) || url.startsWith("upload/")) uploads.put(url.substring(url.indexOf("upload/") + 7), png(url.hashCode()));
            }
        }
    }

    /** A small solid-colour PNG. */
    private static byte[] png(int rgb) {
        try {
            int size = 48;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(head);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", head.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- transport

    /** A self-signed certificate for the app's hosts, made once with the JDK's keytool. */
    private static SSLContext tlsContext() throws Exception {
        File file = new File(KEYSTORE);
        if (!file.exists()) {
            File made = new File(KEYSTORE + ".new");
            made.getParentFile().mkdirs();
            made.delete();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "backend",
                    "-keyalg", "RSA", "-keystore", made.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                    "-dname", "CN=w.recruit.example", "-ext", "SAN=dns:w.recruit.example,dns:apis.juhe.cn", "-validity", "3650")
                    .inheritIO().start();
            if (p.waitFor() != 0 || !made.renameTo(file)) throw new IOException("keytool could not write " + KEYSTORE);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket s = front.accept();
                daemon(() -> tunnel(s));
            } catch (IOException closed) {
            }
        }
    }

    /** A proxy's CONNECT is answered and piped to the HTTPS server; a plain request goes on to the HTTP one. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b, last = 0; last != 0x0d0a0d0a && (b = in.read()) >= 0; last = last << 8 | b) head.write(b);
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            try (Socket s = new Socket(InetAddress.getByName("127.0.0.1"), (connect ? tls : server).getAddress().getPort())) {
                if (connect) c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                else s.getOutputStream().write(head.toByteArray());
                daemon(() -> copy(in, s));
                copy(s.getInputStream(), c);
            }
        } catch (IOException closed) {
        }
    }

    private static void copy(InputStream in, Socket to) {
        try {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) to.getOutputStream().write(b, 0, n);
            to.shutdownOutput();
        } catch (IOException closed) {
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String p = path.startsWith("/weipin/") ? path.substring(8) : "";
        if (ex instanceof HttpsExchange) overTls.add(p);
        if (p.startsWith("upload/")) {
            byte[] img;
            synchronized (this) {
                img = uploads.get(p.substring(7));
            }
            if (img == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, p.endsWith(".png") ? "image/png" : "image/jpeg", img);
            return;
        }
        Handler h = routes.get(p);
        if (h == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        J reply = new J();
        Object out = null;
        synchronized (this) {
            Req r = parse(ex);
            try {
                out = h.handle(r);
                reply.with("code", OK, "msg", "成功", "data", out == null ? new J() : out);
            } catch (Refused e) {
                reply.with("code", REFUSED, "msg", e.getMessage());
            }
        }
        if (out instanceof String) send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.fields);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && m.find()) multipart(buf.toByteArray(), m.group(1), r);
        else form(new String(buf.toByteArray(), StandardCharsets.UTF_8), r.fields);
        String userid = r.s("userid");
        for (J u : users) if (u.s("userid").equals(userid)) r.user = u;
        return r;
    }

    private static void form(String s, Map<String, String> f) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            f.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String s = new String(body, StandardCharsets.ISO_8859_1), d = "--" + boundary;
        int i = s.indexOf(d);
        while (i >= 0 && !s.startsWith("--", i + d.length())) {
            int next = s.indexOf("\r\n" + d, i + d.length());
            if (next < 0) break;
            String part = s.substring(i + d.length() + 2, next);
            int sep = part.indexOf("\r\n\r\n");
            String head = part.substring(0, Math.max(sep, 0));
            byte[] bytes = part.substring(sep + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename == null) {
                r.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                Part p = new Part();
                p.name = name;
                p.filename = filename;
                p.bytes = bytes;
                r.parts.add(p);
            }
            i = next + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- helpers

    private String id() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String store(Part p) {
        String f = p.filename;
        String name = id() + (f.lastIndexOf('.') >= 0 ? f.substring(f.lastIndexOf('.')).toLowerCase() : ".jpg");
        uploads.put(name, p.bytes);
        return UPLOAD + name;
    }

    private String need(Req r, String file, String msg) {
        Part p = r.file(file);
        if (p == null || p.bytes.length == 0) throw new Refused(msg);
        return store(p);
    }

    private static <T> List<T> page(List<T> l, Req r) {
        if (r.s("limit").isEmpty()) return l;
        int start = Math.max(0, Integer.parseInt(r.s("start").isEmpty() ? "0" : r.s("start")));
        int end = Math.min(l.size(), start + Integer.parseInt(r.s("limit")));
        return start >= end ? new ArrayList<T>() : new ArrayList<>(l.subList(start, end));
    }

    private static List<J> filter(List<J> l, Predicate<J> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    private J job(String companyid) {
        for (J j : data.l("jobs")) if (j.s("companyid").equals(companyid)) return j;
        throw new Refused("职位不存在");
    }

    /** A record of the user about a job, with the job's fields. */
    private J withJob(J record) {
        J o = new J();
        o.putAll(job(record.s("companyid")));
        o.putAll(record);
        return o;
    }

    private J byPhone(String phone) {
        for (J u : users) if (u.s("phone").equals(phone)) return u;
        return null;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Refused("验证码错误");
    }

    private static String shownName(J u) {
        String p = u.s("phone");
        return !u.s("name").isEmpty() ? u.s("name") : p.length() < 11 ? p : p.substring(0, 3) + "****" + p.substring(7);
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Refused("金额不正确");
        }
    }

    private int unread(J u) {
        int n = 0;
        for (J m : data.l("recommends")) if (!u.j("read").containsKey("r" + m.s("recommendid"))) n++;
        for (J m : data.l("activities")) if (!u.j("read").containsKey("a" + m.s("activitiesid"))) n++;
        return n;
    }

    private List<J> messages(Req r, String list, String idKey, String prefix) {
        List<J> l = page(data.l(list), r);
        if (r.user != null) for (J m : l) r.user.j("read").put(prefix + m.s(idKey), "1");
        return l;
    }

    private J post(String postid) {
        for (J p : data.l("posts")) if (p.s("postid").equals(postid)) return p;
        throw new Refused("帖子不存在");
    }

    private J shownPost(J p, J u) {
        J o = p.pick("postid", "type", "companyid", "name", "head_portrait", "company_name", "content", "create_time", "imgs", "videoUrl");
        List<String> likers = new ArrayList<>();
        String liked = "0";
        for (J like : p.l("likes")) {
            likers.add(like.s("name"));
            if (u != null && like.s("userid").equals(u.s("userid"))) liked = "1";
        }
        List<J> replies = new ArrayList<>();
        for (J reply : p.l("replies")) replies.add(reply.pick("name", "reply_content"));
        return o.with("zanname", String.join("、", likers), "isGiveLike", liked, "postReplySum", String.valueOf(replies.size()),
                "adminList", p.l("adminList"), "userList", replies);
    }

    private J punch(J u, String punchid) {
        for (J p : u.l("punches")) if (p.s("punchid").equals(punchid)) return p;
        throw new Refused("打卡记录不存在");
    }

    private List<J> byDateDesc(List<J> l, String key) {
        List<J> o = new ArrayList<>(l);
        o.sort(Comparator.comparing((J x) -> x.s(key)).reversed());
        return o;
    }

    // ---------------------------------------------------------------- calls

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** A profile field the user sets: stored under key, answered under the parameter's name. */
    private void set(String call, String param, String key) {
        on("userAppApi/" + call, r -> {
            r.me().put(key, r.s(param));
            return new J().with(param, r.s(param));
        });
    }

    private void routes() {
        // account
        on("userAppApi/gainCode", r -> {
            if (r.s("phone").isEmpty()) throw new Refused("手机号不能为空");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(r.s("phone"), code);
            return new J().with("code", code);
        });
        on("userAppApi/userLogin", r -> {
            checkCode(r.s("phone"), r.s("code"));
            J u = byPhone(r.s("phone"));
            if (u == null) {
                u = new J().with("userid", id(), "phone", r.s("phone"), "headImg", "upload/logo.png");
                users.add(u);
            }
            return u.pick("userid", "headImg");
        });
        Handler profile = r -> r.me().pick("name", "sex", "education", "areas", "job_search_area", "headImg", "phone")
                .with("if_ren", r.user.containsKey("card") ? "1" : "0", "work_card_number", r.user.j("license").s("work_card_number"));
        on("userAppApi/material", profile);
        on("userAppApi/usermaterial", profile);
        set("updateName", "name", "name");
        set("updateSex", "sex", "sex");
        set("updateDducation", "education", "education");
        set("updateAreas", "areas", "areas");
        set("updateJobArea", "jobarea", "job_search_area");
        on("userAppApi/updateImg", r -> {
            J u = r.me();
            u.put("headImg", need(r, "header", "请选择头像").substring(UPLOAD.length() - 7));
            return u.pick("headImg");
        });
        on("userAppApi/updatePhone", r -> {
            J u = r.me();
            checkCode(r.s("phone"), r.s("code"));
            J other = byPhone(r.s("phone"));
            if (other != null && other != u) throw new Refused("该手机号已被使用");
            u.put("phone", r.s("phone"));
            return null;
        });

        // home and jobs
        on("homeAppApi/carouselImg", r -> {
            List<?> hot = (List<?>) data.get("remen");
            return new J().with("lunbo", data.l("banners"), "remen", filter(data.l("jobs"), j -> hot.contains(j.s("companyid"))),
                    "messagesum", r.user == null ? 0 : unread(r.user));
        });
        on("homeAppApi/workList", r -> {
            String type = r.s("type");
            List<J> l = filter(data.l("jobs"), j -> type.isEmpty() || "0".equals(type) || type.equals(j.s("work_classify")));
            List<?> hot = (List<?>) data.get("remen");
            if ("0".equals(type)) l.sort(Comparator.comparing((J j) -> !hot.contains(j.s("companyid"))));
            return page(l, r);
        });
        on("homeAppApi/localWorkList", r -> {
            String city = r.s("city");
            return page(filter(data.l("jobs"), j -> !city.isEmpty() && (city.contains(j.s("city")) || j.s("city").contains(city))), r);
        });
        on("homeAppApi/searchWorkList", r -> page(filter(data.l("jobs"),
                j -> j.s("work_name").contains(r.s("search")) || j.s("company_name").contains(r.s("search"))), r));
        Handler signUp = r -> {
            J u = r.me();
            String companyid = job(r.s("companyid")).s("companyid");
            if (!filter(u.l("signups"), s -> s.s("companyid").equals(companyid)).isEmpty()) throw new Refused("您已报名该职位");
            u.l("signups").add(0, new J().with("recordid", id(), "companyid", companyid, "create_time", now()));
            return null;
        };
        on("homeAppApi/baomingWork", signUp);
        on("homeAppApi/baomingWorkTwo", signUp);
        on("userAppApi/baomingRecord", r -> page(r.me().l("signups"), r).stream().map(this::withJob).collect(Collectors.toList()));
        on("userAppApi/updateBaoming", r -> {
            if (!r.me().l("signups").removeIf(s -> s.s("recordid").equals(r.s("recordid")))) throw new Refused("报名记录不存在");
            return null;
        });
        on("userAppApi/ruzhiJilu", r -> page(r.me().l("entries"), r).stream().map(this::withJob).collect(Collectors.toList()));
        on("homeAppApi/ifCollect", r -> {
            J collected = r.me().j("collect");
            String companyid = job(r.s("companyid")).s("companyid");
            if (collected.remove(companyid) != null) return new J().with("msg", "已取消收藏");
            collected.put(companyid, now());
            return new J().with("msg", "收藏成功");
        });
        on("userAppApi/myCollection", r -> {
            List<J> l = new ArrayList<>();
            for (String companyid : r.me().j("collect").keySet()) l.add(0, job(companyid));
            return page(l, r);
        });
        on("homeAppApi/todayRecommend", r -> messages(r, "recommends", "recommendid", "r"));
        on("homeAppApi/recommendActivity", r -> messages(r, "activities", "activitiesid", "a"));
        on("homeAppApi/informationType", r -> data.l("newsTypes"));
        on("homeAppApi/zixunList", r -> page(filter(data.l("news"), n -> r.s("typeid").isEmpty() || r.s("typeid").equals(n.s("typeid"))), r));
        on("homeAppApi/mixtureStore", r -> {
            J u = r.me();
            String today = now().substring(0, 10);
            if (today.equals(u.s("signDay"))) throw new Refused("今天已经签到过了");
            u.put("signDay", today);
            return null;
        });
        on("userAppApi/userAgentPhone", r -> new J().with("phone", data.s("agentPhone")));
        on("userAppApi/updateApp", r -> data.j("version"));

        // stores
        on("storeAppApi/lineStore", r -> {
            double lat, lng;
            try {
                lat = Double.parseDouble(r.s("latitude"));
                lng = Double.parseDouble(r.s("longitude"));
            } catch (NumberFormatException e) {
                throw new Refused("位置信息不正确");
            }
            List<J> l = new ArrayList<>();
            for (J s : data.l("stores")) {
                double km = distance(lat, lng, Double.parseDouble(s.s("latitude")), Double.parseDouble(s.s("longitude")));
                l.add(s.pick("storeid", "name", "photo", "address", "phone", "latitude", "longitude").with("km", km,
                        "juli", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km)));
            }
            l.sort(Comparator.comparing((J s) -> (Double) s.get("km")));
            for (J s : l) s.remove("km");
            return page(l, r);
        });
        on("userAppApi/mixtureStore", r -> {
            data.l("storeFeedback").add(new J().with("userid", r.me().s("userid"), "storeid", r.s("storeid"),
                    "feedback_content", r.s("feedback_content"), "type", r.s("type"), "create_time", now()));
            return null;
        });

        // money
        on("userAppApi/chongzhiRecord", r -> page(r.me().l("chongzhi"), r));
        on("userAppApi/hourRecord", r -> page(r.me().l("hours"), r));
        on("userAppApi/companyHourRecord", r -> page(filter(r.me().l("hours"),
                h -> "1".equals(h.s("class")) && h.s("companyid").equals(r.s("companyid"))), r));
        on("userAppApi/addWithdraw", r -> {
            J u = r.me();
            String kind = "1".equals(r.s("type")) ? "chongzhi" : "2".equals(r.s("type")) ? "hours" : null;
            if (kind == null) throw new Refused("提现类型不正确");
            BigDecimal m = money(r.s("money"));
            if (m.signum() <= 0) throw new Refused("提现金额必须大于零");
            List<J> l = u.l(kind);
            BigDecimal balance = l.isEmpty() ? money("0") : money(l.get(0).s("yve"));
            if (m.compareTo(balance) > 0) throw new Refused("余额不足");
            l.add(0, new J().with("money", "-" + m, "adesc", "提现", "yve", balance.subtract(m).toString(), "class", "2", "createDate", now()));
            return null;
        });
        on("userAppApi/applayButie", r -> {
            r.me().l("butie").add(new J().with("eid", r.s("eid"), "create_time", now()));
            return null;
        });

        // identity, bank card, work card
        on("userAppApi/echoCard", r -> r.me().containsKey("card") ? r.user.j("card") : new J().with("if_ren", "0"));
        on("userAppApi/cardRenZheng", r -> {
            J u = r.me();
            if (r.s("idcard_name").isEmpty() || r.s("idcard_number").isEmpty()) throw new Refused("请填写姓名和身份证号");
            String front = need(r, "positivephoto", "请上传身份证正面照"), back = need(r, "reversephoto", "请上传身份证反面照");
            u.put("card", new J().with("idcard_name", r.s("idcard_name"), "idcard_number", r.s("idcard_number"), "if_ren", "1",
                    "idcard_certification_positive", front, "idcard_certification_reverse", back));
            return null;
        });
        on("userAppApi/echoBankCard", r -> r.me().containsKey("bank") ? r.user.j("bank") : new J().with("if_bang", "0"));
        on("userAppApi/bangCard", r -> {
            J u = r.me();
            if (r.s("cardholder").isEmpty() || r.s("back_name").isEmpty() || r.s("bank_card_number").isEmpty()) throw new Refused("请填写银行卡信息");
            String front = need(r, "positivephoto", "请上传银行卡正面照"), back = need(r, "reversephoto", "请上传银行卡反面照");
            u.put("bank", new J().with("bankcardid", id(), "cardholder", r.s("cardholder"), "back_name", r.s("back_name"),
                    "bank_card_number", r.s("bank_card_number"), "bank_card_photo_positive", front, "bank_card_photo_reverse", back, "if_bang", "1"));
            return null;
        });
        on("userAppApi/editBanKCard", r -> {
            J bank = r.me().j("bank");
            if (!bank.s("bankcardid").equals(r.s("bankcardid")) || r.s("bankcardid").isEmpty()) throw new Refused("银行卡不存在");
            for (String k : new String[]{"cardholder", "back_name", "bank_card_number"}) if (!r.s(k).isEmpty()) bank.put(k, r.s(k));
            if (r.file("positivephoto") != null) bank.put("bank_card_photo_positive", store(r.file("positivephoto")));
            if (r.file("reversephoto") != null) bank.put("bank_card_photo_reverse", store(r.file("reversephoto")));
            return null;
        });
        on("userAppApi/echoWorkLicense", r -> r.me().j("license"));
        on("userAppApi/addUserWorkLicense", r -> {
            J license = r.me().j("license");
            String photo = r.file("worklicense") != null || license.isEmpty() ? need(r, "worklicense", "请上传工牌照片") : license.s("work_license");
            license.with("work_card_name", r.s("work_card_name"), "work_card_number", r.s("work_card_number"),
                    "work_factory", r.s("work_factory"), "work_license", photo);
            return null;
        });

        // work experience, salary, feedback
        on("userAppApi/workexperience", r -> {
            J u = r.me();
            for (String k : new String[]{"companyName", "moneySalary", "inductionTime", "departureTime", "workArea"}) {
                if (r.s(k).isEmpty()) throw new Refused("请填写完整的工作经历");
            }
            u.l("experience").add(new J().with("jingliid", id(), "company_name", r.s("companyName"), "money_salary", r.s("moneySalary"),
                    "induction_time", r.s("inductionTime"), "departure_time", r.s("departureTime"), "work_area", r.s("workArea"),
                    "work_card_photo", r.file("workCardPhoto") == null ? "" : store(r.file("workCardPhoto"))));
            return null;
        });
        on("userAppApi/userwork", r -> r.me().l("experience"));
        on("userAppApi/deleteJingliId", r -> {
            if (!r.me().l("experience").removeIf(e -> e.s("jingliid").equals(r.s("jingliid")))) throw new Refused("工作经历不存在");
            return null;
        });
        on("userAppApi/addSalaryDetail", r -> {
            List<String> imgs = new ArrayList<>();
            for (Part p : r.parts) imgs.add(store(p));
            r.me().l("salaries").add(0, new J().with("month", r.s("month"), "money", r.s("money"), "remark", r.s("remark"),
                    "imgs", String.join("&", imgs), "create_time", now()));
            return null;
        });
        on("userAppApi/mydetails", r -> {
            StringBuilder page = new StringBuilder("<html><body>");
            for (J s : r.me().l("salaries")) {
                page.append("<p>").append(s.s("month")).append(" ").append(s.s("money")).append("元 ").append(s.s("remark")).append("</p>");
                for (String img : s.s("imgs").split("&")) if (!img.isEmpty()) page.append("<img src=\"").append(img).append("\">");
            }
            return page.append("</body></html>").toString();
        });
        on("userAppApi/userFeedBack", r -> {
            data.l("feedback").add(new J().with("userid", r.user == null ? "" : r.user.s("userid"),
                    "feedback_content", r.s("feedback_content"), "contact", r.s("contact"), "create_time", now()));
            return null;
        });

        // referrals
        on("userAppApi/savetuijianFriends", r -> {
            r.me().l("referrals").add(new J().with("friend_name", r.s("friend_name"), "friend_phone", r.s("friend_phone"), "state", "0", "reward", "0"));
            return null;
        });
        on("userAppApi/tuijian", r -> {
            List<J> ranking = new ArrayList<>();
            for (J u : users) {
                BigDecimal sum = money("0");
                for (J f : u.l("referrals")) sum = sum.add(money(f.s("reward")));
                if (sum.signum() > 0) ranking.add(new J().with("name", shownName(u), "head_portrait", u.s("headImg"), "zong", sum.toString()));
            }
            ranking.sort(Comparator.comparing((J x) -> new BigDecimal(x.s("zong"))).reversed());
            return page(ranking, r);
        });
        on("userAppApi/myTuijian", r -> page(filter(r.me().l("referrals"),
                f -> r.s("type").isEmpty() || r.s("type").equals(f.s("state"))), r));

        // punches
        on("signAppApi/cardRecord", r -> page(byDateDesc(r.me().l("punches"), "punch_time"), r));
        on("signAppApi/cardRecordByDate", r -> filter(r.me().l("punches"), p -> p.s("punch_time").startsWith(r.s("punch_time"))));
        for (String half : new String[]{"S", "X"}) {
            on("signAppApi/buka" + half + "CardApplay", r -> r.me().j("buka").containsKey(half + r.s("punchid"))
                    ? r.user.j("buka").j(half + r.s("punchid")) : new J());
            on("signAppApi/buka" + half + "Card", r -> {
                J p = punch(r.me(), r.s("punchid"));
                r.user.j("buka").put(half + p.s("punchid"), new J().with("remarks", r.s("remarks"), "punch_img", need(r, "image", "请上传补卡照片")));
                p.put("S".equals(half) ? "punch_nocard" : "punch_nocard_close", "1");
                return null;
            });
        }

        // square
        on("postsAppApi/postList", r -> page(byDateDesc(filter(data.l("posts"),
                p -> (r.s("type").isEmpty() || r.s("type").equals(p.s("type"))) && (r.s("companyid").isEmpty() || r.s("companyid").equals(p.s("companyid")))),
                "create_time"), r).stream().map(p -> shownPost(p, r.user)).collect(Collectors.toList()));
        on("postsAppApi/savePostthumb", r -> {
            J u = r.me(), p = post(r.s("postid"));
            if (!filter(p.l("likes"), l -> l.s("userid").equals(u.s("userid"))).isEmpty()) throw new Refused("已经点过赞了");
            p.l("likes").add(new J().with("userid", u.s("userid"), "name", shownName(u)));
            return null;
        });
        on("postsAppApi/saveReplay", r -> {
            J u = r.me(), p = post(r.s("postid"));
            p.l("replies").add(new J().with("userid", u.s("userid"), "name", shownName(u), "reply_content", r.s("content"), "reply_time", now()));
            return null;
        });
        on("postsAppApi/userReplayList", r -> {
            List<J> l = new ArrayList<>(post(r.s("postid")).l("replies"));
            Collections.reverse(l);
            return page(l, r).stream().map(x -> x.pick("name", "reply_content", "reply_time")).collect(Collectors.toList());
        });
        on("postsAppApi/addTiWenPost", r -> {
            J u = r.me();
            String companyid = r.s("companyid");
            List<String> imgs = new ArrayList<>();
            for (Part p : r.parts) imgs.add(store(p));
            data.l("posts").add(new J().with("postid", id(), "type", r.s("type"), "companyid", companyid, "name", shownName(u),
                    "head_portrait", u.s("headImg"), "company_name", companyid.isEmpty() ? "" : job(companyid).s("company_name"),
                    "content", r.s("content"), "create_time", now(), "imgs", String.join("&", imgs), "videoUrl", ""));
            return null;
        });
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
