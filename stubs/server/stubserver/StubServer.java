// Stand-in for the app's backend (https://api.example, https://public.example, https://environment.example,
// https://appforceupdate.example), which can't be had here: one HTTPS server that answers all four hosts by path, with its
// state in memory seeded from stubs/seed.json. See stubs/README.md for the rules, settings and how it starts.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers HTTPS requests on the loopback address by matching method and path in route, with users,
 * customers, products and service organizations held in memory after load() reads them from the
 * seed JSON file. start() must run before any request can arrive and reads that state afresh;
 * stop() closes the server and its thread pool. handle() records every request, then runs route
 * under this object's lock, so routes never run alongside each other or the synchronized test
 * hooks. A Fail becomes a JSON error with its code, and any other RuntimeException becomes 400.
 * Nothing leaves the process: mails and orders are only appended to lists that tests read.
 */
public final class StubServer {

    /** One request as it arrived; header names are case-insensitive. */
    public static final class Request {
        public final String method, path, body;
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    /** A mail the backend would have sent: kind "confirm" (register, resend) or "reset" (forgot password). */
    public static final class Mail {
        public final String kind, username;
        public final Instant at;

        Mail(String kind, String username) {
            this.kind = kind;
            this.username = username;
            this.at = Instant.now();
        }
    }

    /** A placed order: the items as sent ({uid, quantity}). */
    public static final class Order {
        public final String username;
        public final List<Object> items;
        public final Instant at;

        Order(String username, List<Object> items) {
            this.username = username;
            this.items = items;
            this.at = Instant.now();
        }
    }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Token {
        final User user;
        final Instant expires;

        Token(User user, Instant expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    private static final class User {
        String uid, username, password, title, firstName, lastName;
        Map<String, Object> customer;
        boolean emailConfirmed, technician, gdprOptOut;
        List<Object> scope;
        Instant legalAcceptedAt, legalAcceptedAt4Plus, legalAcceptedAtScanner;
        final List<Object> purchases = new ArrayList<>();
    }

    private final int port;
    private final Path seed;
    private volatile Instant forcedPolicyDate;
    private volatile Integer minVersionCode;
    private volatile Duration tokenLifetime;

    private final Map<String, Map<String, Object>> serviceOrganizations = new LinkedHashMap<>();
    private final List<Map<String, Object>> customers = new ArrayList<>();
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final List<Mail> mails = new CopyOnWriteArrayList<>();
    private final List<Order> orders = new CopyOnWriteArrayList<>();

    private HttpsServer server;
    private ExecutorService executor;

    /** Settings from system properties: stub.port, stub.seed, stub.forcedPolicyDate, stub.minVersionCode, stub.tokenLifetimeSeconds. */
    public StubServer() {
        this(Integer.getInteger("stub.port", 443), seedPath(System.getProperty("stub.seed")),
                Json.date(System.getProperty("stub.forcedPolicyDate")), Integer.getInteger("stub.minVersionCode"),
                Duration.ofSeconds(Long.getLong("stub.tokenLifetimeSeconds", 3600)));
    }

    public StubServer(int port, Path seed, Instant forcedPolicyDate, Integer minVersionCode, Duration tokenLifetime) {
        this.port = port;
        this.seed = seed;
        this.forcedPolicyDate = forcedPolicyDate;
        this.minVersionCode = minVersionCode;
        this.tokenLifetime = tokenLifetime;
    }

    public static void main(String[] args) throws Exception {
        // --port 443 --seed stubs/seed.json --forcedPolicyDate <date> --minVersionCode 335 --tokenLifetimeSeconds 60
        for (int k = 0; k + 1 < args.length; k += 2) System.setProperty("stub." + args[k].replaceFirst("^--", ""), args[k + 1]);
        new StubServer().start();
        System.out.println("stub server listening on port " + Integer.getInteger("stub.port", 443));
    }

    private static Path seedPath(String setting) {
        if (setting != null) return Paths.get(setting);
        Path here = Paths.get("stubs/seed.json");
        return Files.exists(here) ? here : Paths.get("../stubs/seed.json");
    }

    // ---- lifecycle and the hooks for tests ----

    /** Loads the seed and listens on 127.0.0.1 with the key from the PKCS12 file in -Dtls.keystore (password changeit). */
    public synchronized StubServer start() throws IOException, GeneralSecurityException {
        load();
        char[] password = System.getProperty("tls.password", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("tls.keystore")))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now: a Robolectric test may put Conscrypt first later, whose EC parameters fail on them.
        ssl.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** The user's email is confirmed (the link in the confirmation mail was followed). False for an unknown user. */
    public synchronized boolean confirmEmail(String username) {
        User u = users.get(key(username));
        if (u != null) u.emailConfirmed = true;
        return u != null;
    }

    /** Every access token issued to the user expires now (their refresh tokens stay valid). Returns how many. */
    public synchronized int expireAccessTokens(String username) {
        int n = 0;
        for (Map.Entry<String, Token> e : accessTokens.entrySet()) {
            if (e.getValue().user.username.equalsIgnoreCase(username)) {
                e.setValue(new Token(e.getValue().user, Instant.now()));
                n++;
            }
        }
        return n;
    }

    /** The profile as GET /app/v1/user/profile answers it, or null when there is no such user (e.g. after delete). */
    public synchronized Map<String, Object> profile(String username) {
        User u = users.get(key(username));
        return u == null ? null : profile(u);
    }

    public List<Request> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    public List<Mail> mails() {
        return Collections.unmodifiableList(new ArrayList<>(mails));
    }

    public List<Order> orders() {
        return Collections.unmodifiableList(new ArrayList<>(orders));
    }

    public void setForcedPolicyDate(Instant date) {
        forcedPolicyDate = date;
    }

    public void setMinVersionCode(Integer versionCode) {
        minVersionCode = versionCode;
    }

    public void setTokenLifetime(Duration lifetime) {
        tokenLifetime = lifetime;
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    private void load() throws IOException {
        Map<String, Object> data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        serviceOrganizations.clear();
        customers.clear();
        products.clear();
        users.clear();
        for (Object o : (List<Object>) data.get("serviceOrganizations")) {
            serviceOrganizations.put((String) ((Map<String, Object>) o).get("uid"), (Map<String, Object>) o);
        }
        for (Object o : (List<Object>) data.get("customers")) customers.add((Map<String, Object>) o);
        for (Object o : (List<Object>) data.get("products")) products.put((String) ((Map<String, Object>) o).get("uid"), (Map<String, Object>) o);
        for (Object o : (List<Object>) data.get("users")) {
            Map<String, Object> s = (Map<String, Object>) o;
            User u = newUser(s, (String) s.get("uid"));
            u.customer = customer((String) s.get("customerSerial"), (String) s.get("countryCode"));
            u.emailConfirmed = Boolean.TRUE.equals(s.get("emailConfirmed"));
            u.technician = Boolean.TRUE.equals(s.get("isTechnician"));
            u.gdprOptOut = Boolean.TRUE.equals(s.get("hasGDPROptOut"));
            if (s.get("scope") != null) u.scope = (List<Object>) s.get("scope");
            u.legalAcceptedAt = Json.date(s.get("legalAcceptedAt"));
            u.legalAcceptedAt4Plus = Json.date(s.get("legalAcceptedAt4Plus"));
            u.legalAcceptedAtScanner = Json.date(s.get("legalAcceptedAtScanner"));
            u.purchases.addAll((List<Object>) s.get("purchases"));
            users.put(key(u.username), u);
        }
    }

    private static User newUser(Map<String, Object> s, String uid) {
        User u = new User();
        u.uid = uid;
        u.username = text(s, "username");
        u.password = text(s, "password");
        u.title = (String) s.get("title");
        u.firstName = (String) s.get("firstName");
        u.lastName = (String) s.get("lastName");
        u.scope = new ArrayList<>(Collections.singletonList("user"));
        return u;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join(",", values)));
        String body = read(exchange.getRequestBody());
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), headers, body);
        requests.add(request);
        Reply reply;
        try {
            synchronized (this) {
                reply = route(request);
            }
        } catch (Fail f) {
            reply = json(f.code, obj("error", f.getMessage()));
        } catch (RuntimeException e) { // malformed JSON or a field of the wrong type
            reply = json(400, obj("error", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    @SuppressWarnings("unchecked")
    private Reply route(Request r) {
        String path = r.path;
        String call = r.method + " " + path;
        switch (call) {
            case "POST /api/v1/auth/token": return json(200, token(body(r)));
            case "POST /api/v1/auth/register": return json(200, register(body(r)));
            case "POST /api/v1/auth/register/resend": return mail("confirm", body(r));
            case "POST /api/v1/auth/forgot-password": return mail("reset", body(r));
            case "GET /app/v1/user/profile": return json(200, profile(user(r)));
            case "POST /app/v1/user/delete": return json(200, delete(user(r), body(r)));
            case "PATCH /app/v1/user/legal": return json(200, legal(user(r), r.header("App"), body(r)));
            case "GET /app/v2/scanner/products":
                if (r.header("Authorization") != null) user(r); // optional, but checked when sent
                return json(200, new ArrayList<>(products.values()));
            case "GET /app/v2/scanner/essence-list": return json(200, essences(user(r)));
            case "POST /app/v2/scanner/products/order": return json(200, order(user(r), (List<Object>) Json.parse(r.body)));
            case "GET /legal/scanner/legal.json": return json(200, obj("force", forcedPolicyDate == null ? Json.NULL : forcedPolicyDate));
            case "GET /scanner-android.json": return json(200, obj("minVersionCode", minVersionCode == null ? Json.NULL : minVersionCode));
            default:
        }
        if (r.method.equals("GET") && path.startsWith("/app/v1/service-organizations/")) {
            String country = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> org : serviceOrganizations.values()) {
                if (((List<Object>) org.get("countryCodes")).contains(country)) found.add(publicOrganization(org));
            }
            return json(200, found);
        }
        if (r.method.equals("GET") && path.startsWith("/documents/")) {
            Map<String, Object> localization = document(path);
            if (localization != null) return new Reply(200, "application/pdf", pdf((String) localization.get("description")));
        }
        if (r.method.equals("GET") && path.startsWith("/images/")) {
            for (Map<String, Object> product : products.values()) {
                Object url = product.get("imageUrl");
                if (url != null && URI.create((String) url).getPath().equals(path)) return new Reply(200, "image/png", png(path));
            }
        }
        throw new Fail(404, "no such resource: " + call);
    }

    // ---- auth and users ----

    private Map<String, Object> token(Map<String, Object> b) {
        String grant = text(b, "grantType");
        User u;
        if (grant.equals("password")) {
            u = users.get(key(text(b, "username")));
            if (u == null || !u.password.equals(text(b, "password"))) throw new Fail(422, "invalid credentials");
        } else if (grant.equals("refreshToken")) {
            u = refreshTokens.remove(text(b, "refreshToken")); // each refresh token is used once; a new one comes back
            if (u == null) throw new Fail(422, "invalid refresh token");
        } else {
            throw new Fail(400, "unsupported grant type " + grant);
        }
        if (!scannerAllowed(u.customer)) throw new Fail(403, "organisation not allowed");
        return tokens(u);
    }

    private Map<String, Object> tokens(User u) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, new Token(u, Instant.now().plus(tokenLifetime)));
        refreshTokens.put(refresh, u);
        return obj("accessToken", access, "refreshToken", refresh);
    }

    private User user(Request r) {
        String header = r.header("Authorization");
        Token t = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7)) : null;
        if (t == null || !Instant.now().isBefore(t.expires)) throw new Fail(401, "unknown or expired access token");
        return t.user;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> register(Map<String, Object> b) {
        User u = newUser(b, "us-" + UUID.randomUUID());
        if (users.containsKey(key(u.username))) throw new Fail(409, "username exists");
        if (weak(u.password)) throw new Fail(464, "weak password");
        String serial = text(b, "customerSerial");
        String country = text(b, "countryCode").toLowerCase(Locale.ROOT);
        u.customer = customer(serial, country);
        if (u.customer == null) {
            // A customer the backend doesn't know yet needs a service organization serving its country.
            String organization = (String) b.get("serviceOrganizationUid");
            if (organization == null || organization.isEmpty()) throw new Fail(466, "service organization needed");
            Map<String, Object> org = serviceOrganizations.get(organization);
            if (org == null || !((List<Object>) org.get("countryCodes")).contains(country)) throw new Fail(403, "organisation not allowed");
            u.customer = obj("uid", "cu-" + UUID.randomUUID(), "serial", serial, "countryCode", country, "serviceOrganizationUid", organization);
        }
        if (!scannerAllowed(u.customer)) throw new Fail(403, "organisation not allowed");
        if (!customers.contains(u.customer)) customers.add(u.customer);
        users.put(key(u.username), u);
        // No mail is sent: the confirmation is only appended to mails, where a test can find it
        // and then call confirmEmail to mark the address as confirmed.
        mails.add(new Mail("confirm", u.username));
        return tokens(u);
    }

    /** Weak: shorter than 8 characters, or without both a letter and a digit. */
    private static boolean weak(String password) {
        return password.length() < 8 || !password.matches(".*\\p{L}.*") || !password.matches(".*\\d.*");
    }

    private Reply mail(String kind, Map<String, Object> b) {
        User u = users.get(key(text(b, "username")));
        // Answered alike for unknown users (no hint which names exist); a mail goes out only to a known user,
        // and a confirmation mail only while the address is unconfirmed.
        if (u != null && !(kind.equals("confirm") && u.emailConfirmed)) mails.add(new Mail(kind, u.username));
        return json(200, obj());
    }

    private Map<String, Object> delete(User u, Map<String, Object> b) {
        if (!u.password.equals(b.get("currentPassword"))) throw new Fail(401, "wrong password");
        users.remove(key(u.username));
        accessTokens.values().removeIf(t -> t.user == u);
        refreshTokens.values().removeIf(x -> x == u);
        return obj();
    }

    private Map<String, Object> legal(User u, String app, Map<String, Object> b) {
        Object optOut = b.get("hasGDPROptOut");
        Instant accepted = Json.date(text(b, "legalAcceptedAt"));
        if (!(optOut instanceof Boolean)) throw new Fail(400, "hasGDPROptOut missing");
        u.gdprOptOut = (Boolean) optOut;
        u.legalAcceptedAt = accepted;
        // The acceptance also counts for the app that sent it (header App: Scanner or 4Plus).
        if ("Scanner".equals(app)) u.legalAcceptedAtScanner = accepted;
        if ("4Plus".equals(app)) u.legalAcceptedAt4Plus = accepted;
        return obj("hasGDPROptOut", u.gdprOptOut, "legalAcceptedAt", u.legalAcceptedAt);
    }

    private Map<String, Object> profile(User u) {
        Map<String, Object> c = u.customer;
        Map<String, Object> org = c == null ? null : serviceOrganizations.get((String) c.get("serviceOrganizationUid"));
        return obj("uid", u.uid, "username", u.username, "title", u.title, "firstName", u.firstName, "lastName", u.lastName,
                "customer", c, "customerSerial", c == null ? null : c.get("serial"),
                "customerCountryCode", c == null ? null : c.get("countryCode"),
                "isEmailConfirmed", u.emailConfirmed, "isTechnician", u.technician, "scope", u.scope,
                "serviceOrganization", org == null ? null : publicOrganization(org),
                "serviceOrganizationName", org == null ? null : org.get("name"), "hasGDPROptOut", u.gdprOptOut,
                "legalAcceptedAt", u.legalAcceptedAt, "legalAcceptedAt4Plus", u.legalAcceptedAt4Plus,
                "legalAcceptedAtScanner", u.legalAcceptedAtScanner);
    }

    private Map<String, Object> customer(String serial, String country) {
        for (Map<String, Object> c : customers) {
            if (c.get("serial").equals(serial) && ((String) c.get("countryCode")).equalsIgnoreCase(country)) return c;
        }
        return null;
    }

    /** Users of a service organization marked "scannerAllowed": false are refused (403) at login and registration. */
    private boolean scannerAllowed(Map<String, Object> customer) {
        Map<String, Object> org = customer == null ? null : serviceOrganizations.get((String) customer.get("serviceOrganizationUid"));
        return org == null || !Boolean.FALSE.equals(org.get("scannerAllowed"));
    }

    private static Map<String, Object> publicOrganization(Map<String, Object> org) {
        Map<String, Object> copy = new LinkedHashMap<>(org);
        copy.remove("scannerAllowed");
        return copy;
    }

    // ---- catalogue ----

    @SuppressWarnings("unchecked")
    private List<Object> essences(User u) {
        List<Object> known = new ArrayList<>();
        for (Object p : u.purchases) {
            if (products.containsKey((String) ((Map<String, Object>) p).get("productUid"))) known.add(p);
        }
        return known;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> order(User u, List<Object> items) {
        boolean success = !items.isEmpty();
        for (Object item : items) {
            Map<String, Object> line = (Map<String, Object>) item;
            Object quantity = line.get("quantity");
            success &= products.containsKey((String) line.get("uid")) && quantity instanceof Long && (Long) quantity > 0;
        }
        if (success) orders.add(new Order(u.username, items));
        return obj("success", success);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> document(String path) {
        for (Map<String, Object> product : products.values()) {
            for (Object d : (List<Object>) product.get("documents")) {
                for (Object l : (List<Object>) ((Map<String, Object>) d).get("localizations")) {
                    Map<String, Object> localization = (Map<String, Object>) l;
                    if (URI.create((String) localization.get("url")).getPath().equals(path)) return localization;
                }
            }
        }
        return null;
    }

    /** A one-page PDF showing the document's description. */
    private static byte[] pdf(String title) {
        String text = title.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 72 760 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objects.length; k++) {
            offsets.add(b.length());
            b.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) b.append(String.format("%010d 00000 n \n", offset));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A product image: one solid square, its colour taken from the path. */
    private static byte[] png(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(Request r) {
        return (Map<String, Object>) Json.parse(r.body);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String text(Map<String, Object> b, String name) {
        Object v = b.get(name);
        if (!(v instanceof String) || ((String) v).isEmpty()) throw new Fail(400, name + " missing");
        return (String) v;
    }

    private static String key(String username) {
        return username.toLowerCase(Locale.ROOT);
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < pairs.length; k += 2) map.put((String) pairs[k], pairs[k + 1]);
        return map;
    }

    private static Reply json(int code, Object value) {
        return new Reply(code, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }
}
