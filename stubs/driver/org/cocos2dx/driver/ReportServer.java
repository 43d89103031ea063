/*
 * Stand-in for the game's purchase-report server: a small HTTP server on the loopback address. It
 * reads the posted purchase data (userid, type, data, sign) and answers {"result":1} with the
 * purchase token from the data, or {"result":0} when it cannot read it.
 */
package org.cocos2dx.driver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ReportServer {
    /** Every body posted, in order. */
    public final List<String> reports = new ArrayList<>();
    private final HttpServer server;

    /** Port 0 takes a free one. */
    public ReportServer(int port, String path) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, exchange -> {
            String body = read(exchange.getRequestBody());
            synchronized (reports) {
                reports.add(body);
            }
            byte[] answer = answer(body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The data field runs from "data=" to "&sign=", as HWHmsUtil posts it. */
    static String answer(String body) {
        int start = body.indexOf("data=");
        int end = body.lastIndexOf("&sign=");
        try {
            if (start < 0 || end < start) {
                throw new JSONException("no purchase data");
            }
            String token = new JSONObject(body.substring(start + 5, end)).getString("purchaseToken");
            return new JSONObject().put("result", 1).put("purchaseToken", token).toString();
        } catch (JSONException e) {
            return "{\"result\":0}";
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toString("UTF-8");
    }
}
