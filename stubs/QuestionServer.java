// Stand-in for the question server that the app's api/WebService talks to; the real server can't be
// had here. It is no copy of it: it answers the three calls the app makes, from the files beside it.
//
//   java stubs/QuestionServer.java [port]      (run from the repository's root; port 18080 by default,
//                                               the port of BASE_URL in utilities/Constants.kt)
//
//   GET /getlastversion  -> {"id":1,"version_number":N}, N read from stubs/version.txt
//   GET /files/{name}    -> the bytes of stubs/files/{name}; 404 when absent or outside that folder
//   GET /getquestions?device_id=..&license=..
//                        -> always 403: it stands in for the licence check, which refuses every key
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class QuestionServer {
    private static final Path HOME = Path.of("stubs").toAbsolutePath();
    private static final Path FILES = HOME.resolve("files");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getlastversion", exchange -> {
            String version = Files.readString(HOME.resolve("version.txt")).trim();
            send(exchange, 200, "application/json",
                    ("{\"id\":1,\"version_number\":" + Integer.parseInt(version) + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            Path file = FILES.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
            if (!file.startsWith(FILES) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
            }
        });
        server.createContext("/getquestions", exchange ->
                send(exchange, 403, "application/json",
                        "{\"error\":\"licence refused\"}".getBytes(StandardCharsets.UTF_8)));
        server.start();
        System.out.println("question server stand-in on http://localhost:" + port + "/");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
