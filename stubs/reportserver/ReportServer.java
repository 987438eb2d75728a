package reportserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the report server that ReportUtil.BaseUrl names, which can't be reached from here.
 * It listens on this machine at the port it is given (0: a free one), records each report that
 * arrives at /record and prints it, one line each.
 */
public class ReportServer {
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer _server;

    public ReportServer(int port) throws IOException {
        _server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        _server.createContext("/record", exchange -> {
            Map<String, String> report = new LinkedHashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] field = pair.split("=", 2);
                report.put(decode(field[0]), field.length > 1 ? decode(field[1]) : "");
            }
            reports.add(report);
            System.out.println("report server recorded " + report);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        _server.start();
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** The address to give ReportUtil.BaseUrl. */
    public String getUrl() {
        return "http://127.0.0.1:" + _server.getAddress().getPort() + "/record";
    }

    public void stop() {
        _server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("report server listening at " + new ReportServer(Integer.parseInt(args[0])).getUrl());
    }
}
