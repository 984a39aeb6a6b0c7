/*
 * Stand-in for the app's backend, which can't be had here: the dispatch endpoint (POST yxt-app/dispatch,
 * a JSON body naming a "method") and the file server (PUT stores a file at its path, GET returns it).
 * A plain JDK HttpServer on loopback. Each part registers its methods from its own *Api class; every
 * answer is computed from the request and from what the Db holds.
 */
package com.zalterix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {

    /** One backend method: takes the request, returns the JSON answer. */
    public interface Api {
        JSONObject call(Req req) throws Exception;
    }

    public final Db db = new Db();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Api> apis = new HashMap<>();
    private final HttpServer server;

    public Backend(int port) throws IOException {
        // The dispatch table: one line per part.
        StartApi.register(this);
        KitApi.register(this);
        PunchApi.register(this);
        ApprovalApi.register(this);
        SchedulingApi.register(this);
        CalendarApi.register(this);
        BillApi.register(this);
        CheckApi.register(this);
        EmployeeApi.register(this);
        ExamApi.register(this);
        HomeDataApi.register(this);
        TargetsApi.register(this);
        LearnApi.register(this);
        MeApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/yxt-app/dispatch", this::dispatch);
        server.createContext("/", this::file);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public void on(String method, Api api) {
        apis.put(method, api);
    }

    /** The address that the app's ApiClient and ApiNames.FILE_SERVER_URL are pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        JSONObject answer;
        try {
            JSONObject body = JSON.parseObject(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
            String method = body.getString("method");
            Api api = apis.get(method);
            if (api == null) {
                answer = Req.fail(404, "未知的方法: " + method);
            } else {
                Req req = new Req(this, body);
                if (req.user == null && !Req.OPEN.contains(method)) {
                    answer = Req.fail(10101, "登录已过期，请重新登录");
                } else {
                    synchronized (db) {
                        answer = api.call(req);
                    }
                }
            }
        } catch (Exception e) {
            answer = Req.fail(500, "服务器错误: " + e);
        }
        send(ex, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String m = ex.getRequestMethod();
        if (m.equals("PUT") || m.equals("POST")) {
            files.put(path, read(ex.getRequestBody()));
            send(ex, 201, ("{\"code\":0,\"msg\":\"ok\",\"url\":\"" + url() + path.substring(1) + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (files.containsKey(path)) {
            send(ex, 200, files.get(path), "application/octet-stream");
        } else {
            send(ex, 404, new byte[0], "text/plain");
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** Starts the stand-in on the given port (0: a free one) and prints its address. */
    public static void main(String[] args) throws IOException {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + b.url());
    }
}
