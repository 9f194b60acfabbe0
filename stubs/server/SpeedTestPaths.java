// Stand-in for the speed-test server (and the page that the speed test pings): the paths of the
// net speed tool. The download moves the number of bytes that the test-file address names; the
// upload reads every byte that the app sends and answers how many it got.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class SpeedTestPaths {
    static final int FILE_BYTES = 4 << 20;

    static void register(HttpServer server) {
        // The test-file request: DownloadResultEntity {msbo: code, biqepr: size, nerk: file address}.
        server.createContext("/ctcoh/dspc_evj", ex -> {
            drain(ex.getRequestBody());
            StubServer.send(ex, 200, "application/json",
                "{\"msbo\":0,\"biqepr\":" + FILE_BYTES + ",\"nerk\":\"https://speed-test.example/speed/file?bytes=" + FILE_BYTES + "\"}");
        });
        server.createContext("/speed/file", SpeedTestPaths::file);
        // The ping's page: a short answer that echoes the query.
        server.createContext("/search", ex -> StubServer.send(ex, 200, "text/plain", "q=" + ex.getRequestURI().getRawQuery()));
    }

    static void file(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            StubServer.send(ex, 200, "text/plain", Long.toString(drain(ex.getRequestBody())));
            return;
        }
        String query = ex.getRequestURI().getQuery();
        long bytes = query != null && query.startsWith("bytes=") ? Long.parseLong(query.substring(6)) : FILE_BYTES;
        System.out.println("GET " + ex.getRequestURI() + " -> 200 (" + bytes + " bytes)");
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = bytes; left > 0; left -= chunk.length) out.write(chunk, 0, (int) Math.min(chunk.length, left));
        }
    }

    static long drain(InputStream in) throws IOException {
        byte[] buf = new byte[64 * 1024];
        long n = 0;
        for (int r; (r = in.read(buf)) != -1; ) n += r;
        return n;
    }
}
