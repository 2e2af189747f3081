/*
 * Stand-in for the app's experience web service: the token endpoint of its auth service, the
 * experience group endpoints that ExperienceAPI calls and the groups' list images. It runs on the
 * JDK alone, listens on 127.0.0.1 and answers from experience-groups.txt and the PNG files beside
 * this file. Run it from the repository root:
 *   java stubs/service/experienceservice/ExperienceService.java <port> <clientId> <clientSecret>
 */
package experienceservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ExperienceService {

    private static final String DATA_DIR = "stubs/service/experienceservice/";
    private static final String DATA_FILE = DATA_DIR + "experience-groups.txt";
    private static final String IMAGES_PATH = "/images/";
    // Marks in a group where this service's own address goes; each answer puts it in its place.
    private static final String SERVICE_URL = "{service}";
    private static final String PUBLIC_PATH = "/api/v1/experienceClusters/public/experienceGroups";
    private static final String PRIVATE_PATH = "/api/v1/experienceClusters/private/experienceGroups/";
    // One group as ExperienceGroupModel parses it: 1 id, 2 code, 3 name, 4 description, 5 order,
    // 6 list image URL, 7 marker URL, 8 AR group id. Enums go by name.
    private static final String GROUP = "{\"id\": %1$s, \"friendlyId\": \"%2$s\", \"name\": \"%3$s\", "
            + "\"description\": \"%4$s\", \"activeStatus\": \"Active\", \"order\": %5$s, \"version\": \"1\", "
            + "\"tags\": [], \"contents\": ["
            + "{\"id\": %1$s1, \"fK_ExperienceGroup_Id\": %1$s, \"tags\": [\"#ItemListImage\"], "
            + "\"entityContentType\": \"MediaContentReference\", \"mediaContentType\": \"Image\", \"value\": \"%6$s\"}, "
            + "{\"id\": %1$s2, \"fK_ExperienceGroup_Id\": %1$s, \"tags\": [\"#ExperienceMarker\"], "
            + "\"entityContentType\": \"MediaContentReference\", \"mediaContentType\": \"Document\", \"value\": \"%7$s\"}, "
            + "{\"id\": %1$s3, \"fK_ExperienceGroup_Id\": %1$s, \"tags\": [], "
            + "\"entityContentType\": \"EntityReference\", \"entityReferenceType\": \"ArGroup\", \"value\": \"%8$s\"}]}";

    private final HttpServer server;
    private final String credentials;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<String> publicGroups = new ArrayList<>();
    // Private groups by their code in lower case, so a code matches whatever its case.
    private final Map<String, String> privateGroups = new HashMap<>();
    // The list images by their file name.
    private final Map<String, byte[]> images = new HashMap<>();

    public static void main(String[] args) throws IOException {
        ExperienceService service = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Experience service on http://127.0.0.1:" + service.getPort());
    }

    /**
     * Reads the data file (relative to the working directory, the repository root) and starts
     * listening on 127.0.0.1; port 0 takes any free port.
     */
    public static ExperienceService start(int port, String clientId, String clientSecret) throws IOException {
        return new ExperienceService(port, clientId, clientSecret);
    }

    private ExperienceService(int port, String clientId, String clientSecret) throws IOException {
        credentials = clientId + ":" + clientSecret;
        for (String line : Files.readAllLines(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.replace("\\", "\\\\").replace("\"", "\\\"").split("\\|");
            images.put(f[6], Files.readAllBytes(Paths.get(DATA_DIR + f[6])));
            f[6] = SERVICE_URL + IMAGES_PATH + f[6];
            if (f[0].equals("public")) {
                publicGroups.add(String.format(GROUP, f[2], f[1], f[4], f[5], publicGroups.size(), f[6], f[7], f[3]));
            } else {
                privateGroups.put(f[1].toLowerCase(Locale.ROOT),
                        String.format(GROUP, f[2], f[1], f[4], f[5], privateGroups.size(), f[6], f[7], f[3]));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/core/connect/token", this::token);
        server.createContext(PUBLIC_PATH, exchange -> {
            if (authorized(exchange))
                send(exchange, 200, withServiceUrl(exchange, "{\"data\": [" + String.join(", ", publicGroups) + "]}"));
        });
        server.createContext(PRIVATE_PATH, exchange -> {
            if (authorized(exchange)) {
                String code = exchange.getRequestURI().getPath().substring(PRIVATE_PATH.length());
                String group = privateGroups.get(code.toLowerCase(Locale.ROOT));
                send(exchange, group == null ? 404 : 200, group == null ? "" : withServiceUrl(exchange, "{\"data\": " + group + "}"));
            }
        });
        server.createContext(IMAGES_PATH, exchange -> {
            byte[] image = images.get(exchange.getRequestURI().getPath().substring(IMAGES_PATH.length()));
            if (image == null)
                send(exchange, 404, "");
            else
                send(exchange, 200, "image/png", image);
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Issues a new token for the right Basic credentials (the scheme in any case), 401 otherwise.
     */
    private void token(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String given = null;
        if (auth != null && auth.regionMatches(true, 0, "basic ", 0, 6)) {
            try {
                given = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // Not Base64: refused below like wrong credentials.
            }
        }
        if (!credentials.equals(given)) {
            send(exchange, 401, "");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        send(exchange, 200, "{\"access_token\": \"" + token + "\"}");
    }

    /**
     * True for a bearer token this service issued; anything else is answered with 403.
     */
    private boolean authorized(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) && tokens.contains(auth.substring(7)))
            return true;
        send(exchange, 403, "");
        return false;
    }

    /**
     * The answer with this service's address as the app reached it, from the request's Host header.
     */
    private static String withServiceUrl(HttpExchange exchange, String body) {
        return body.replace(SERVICE_URL, "http://" + exchange.getRequestHeaders().getFirst("Host"));
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
