/*
 * Serves a JSON document over HTTP on the loopback interface, points myUtil.HostUrl at it, and
 * lets tests advance time while the app's fetches answer. The constructor reads
 * stubs/content.json, replaces each HOST with the server's base URL, and serves the current body
 * field on every request, so tests can change body between screen starts. run advances the main
 * looper in 100 ms steps, offline marks every network disconnected, and close stops the server.
 */
package com.Fenmelio.scootertouchgrind2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The content host for tests and the start: serves a document on 127.0.0.1 (the sample in
 * stubs/content.json unless given another) and points myUtil.HostUrl at it, as an owner's setting.
 */
public final class ContentHost implements AutoCloseable {

    private static final String[] TAGS = {"splashsplash", "categor", "listgolistgo"};
    private final HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread on each request, hence
     * volatile.
     */
    public volatile String body;

    public ContentHost() throws IOException {
        // Port 0 takes any free port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        body = new String(Files.readAllBytes(Paths.get("stubs/content.json")), StandardCharsets.UTF_8).replace("HOST", base);
        server.createContext("/content.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        myUtil.HostUrl = base + "/content.json";
    }

    /** Runs the main looper through the given time, waiting for each running fetch to answer. */
    public static void run(Duration duration) {
        // Time advances in whole 100 ms slices: 250 ms gives steps at 0, 100 and 200, so 300 ms
        // pass. Duration.ZERO runs only the final settle.
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
    }

    private static void settle() {
        // A single 10 s deadline covers all tags together; once it passes, settle returns even if
        // requests are still running.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        for (String tag : TAGS) {
            while (AndroidNetworking.isRequestRunning(tag) && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** No connected WIFI or MOBILE network from here on. */
    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        for (NetworkInfo info : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
