// Stand-in for the push server's token bind (PushNetHelper.sendToken, ApiPush): part of StubServer.
// The body is the request JSON, Base64 then URL-encoded; the answer is PushResponseEntity's shape,
// code 1 when the request names the fcm channel and carries a token, else 0.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class PushBindStub {

    /** The OkHttp address (lower-case l) and the Retrofit one (capital I). */
    static void register(HttpServer server) {
        server.createContext("/v1/EQwcMUlCdH4", PushBindStub::bind);
        server.createContext("/v1/EQwcMUICdH4", PushBindStub::bind);
    }

    static void bind(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String json;
        try {
            json = new String(Base64.getDecoder().decode(URLDecoder.decode(body, "UTF-8").trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            json = "";
        }
        System.out.println("push bind: Token=" + ex.getRequestHeaders().getFirst("Token")
                + " Tag=" + ex.getRequestHeaders().getFirst("Tag") + " request=" + json);
        String token = StubServer.jsonString(json, "bieswrbersslSh");
        boolean ok = "fcm".equals(StubServer.jsonString(json, "ct")) && !token.isEmpty();
        StubServer.send(ex, 200, "application/json", "{\"code\":" + (ok ? 1 : 0) + "}");
    }
}
