// A stand-in for the game's account server, which can't be had here. It keeps the accounts
// that it registered in memory, answers ag_reg and ag_login as JSON with code and msg, sets a
// session cookie on login and serves a plain game page. Start: java stubs/accountserver/AccountServer.java [port]
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {

    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    private final HttpServer server;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Oauth/ag_reg", this::register);
        server.createContext("/Oauth/ag_login", this::login);
        server.createContext("/Oauth/game", exchange -> answer(exchange, "text/html",
                "<html><body><h1>Game</h1></body></html>"));
        server.start();
    }

    public String urlBase() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Oauth/";
    }

    private void register(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String username = form.get("username");
        if (username == null || form.get("password") == null) {
            json(exchange, "400", "缺少用户名或密码");
        } else if (accounts.putIfAbsent(username, form.get("password")) != null) {
            json(exchange, "300", "用户名已存在");
        } else {
            json(exchange, "200", "注册成功");
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String password = form.get("username") == null ? null : accounts.get(form.get("username"));
        if (password == null || !password.equals(form.get("password"))) {
            json(exchange, "301", "用户名或密码错误");
        } else {
            exchange.getResponseHeaders().add("Set-Cookie", "session=" + UUID.randomUUID() + "; Path=/");
            json(exchange, "200", "登录成功");
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void json(HttpExchange exchange, String code, String msg) throws IOException {
        answer(exchange, "application/json", "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\"}");
    }

    private static void answer(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AccountServer server = new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("account server at " + server.urlBase());
    }
}
