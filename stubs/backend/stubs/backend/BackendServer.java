// Stand-in, in this project, for the FlashManager app's servers: the REST backend
// (/FlashManagerBE/...), the REST login (POST /acnauth/login), the Auth0 token endpoint
// (POST /oauth/token, password grant) and the Firebase Remote Config values (GET /remoteconfig,
// `key=value` lines). A small HTTP server on loopback (JDK com.sun.net.httpserver) whose answers
// are computed from the request and from BackendData, a fresh copy of backend-data.txt per start,
// which top-ups and activations change.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new Gson();

    private static final String TEXT = "text/plain; charset=utf-8";
    private static final String JSON = "application/json; charset=utf-8";
    private static final DateTimeFormatter SALE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final long TOKEN_SECONDS = 86400;

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendData data;
    private long nextReference = 100001;
    private volatile boolean logRequests;

    private BackendServer(HttpServer server, BackendData data) {
        this.server = server;
        this.data = data;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 picks a free port) with a fresh copy of the data, and starts serving. */
    public static BackendServer start(int port) throws IOException {
        BackendData data = BackendData.load();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, data);
        http.start();
        return backend;
    }

    /** The port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** Sets a Remote Config value served at /remoteconfig, as a `config` line of the data does. */
    public synchronized void config(String key, String value) {
        data.config.put(key, value);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs on 127.0.0.1 at args[0] (default 8787) until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        BackendServer backend = start(port);
        backend.logRequests = true;
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A request that misses a parameter or has a malformed body. */
    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    private static Reply text(String body) {
        return new Reply(200, TEXT, body);
    }

    /** A refusal the app reads from a 200 body: `ERROR|<reason>`. */
    private static Reply error(String reason) {
        return new Reply(200, TEXT, "ERROR|" + reason);
    }

    private static Reply notFound(String reason) {
        return new Reply(404, TEXT, "ERROR|" + reason);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = readBody(exchange.getRequestBody());
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query,
                        exchange.getRequestHeaders(), body);
            }
        } catch (BadRequest e) {
            reply = new Reply(400, TEXT, "ERROR|" + e.getMessage());
        } catch (RuntimeException e) {
            reply = new Reply(500, TEXT, "ERROR|" + e);
        }
        if (logRequests) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            throw new BadRequest("Codificación inválida: " + text);
        }
    }

    /** `a=1&b=x%20y` to a map, values URL-decoded as UTF-8. */
    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(decode(key), decode(value));
        }
        return values;
    }

    private static String param(Map<String, String> values, String name) {
        String value = values.get(name);
        if (value == null || value.trim().isEmpty()) throw new BadRequest("Falta el parámetro " + name);
        return value.trim();
    }

    private Reply route(String method, String path, Map<String, String> q, Headers headers, String body) {
        if (path.equals("/remoteconfig")) return remoteConfig();
        if (path.equals("/acnauth/login")) {
            return method.equals("POST") ? restLogin(headers, body) : new Reply(405, TEXT, "ERROR|Use POST");
        }
        if (path.equals("/oauth/token")) {
            return method.equals("POST") ? auth0Token(headers, body) : new Reply(405, TEXT, "ERROR|Use POST");
        }
        String endpoint;
        if (path.startsWith("/FlashManagerBE/")) {
            endpoint = path.substring("/FlashManagerBE/".length());
        } else {
            return notFound("Ruta desconocida: " + path);
        }
        switch (endpoint) {
            case "GetMyFlash2": return myFlash(param(q, "tid"));
            case "GetBalance": return balance(param(q, "dn"));
            case "GetPlans": param(q, "dn"); return products("PLAN");
            case "GetBundles": param(q, "dn"); return products("BUNDLE");
            case "Topup": return topup(param(q, "src"), param(q, "dst"), param(q, "amount"), param(q, "tid"), q.getOrDefault("opt", "").trim());
            case "ActivatePlan": return activate("PLAN", param(q, "dn"), param(q, "id"));
            case "ActivateBundle": return activate("BUNDLE", param(q, "dn"), param(q, "id"));
            case "GetMyCustomers": return customers(param(q, "tid"));
            case "CustomerDetails": return customerDetails(param(q, "dn"));
            case "GetSales": return sales(param(q, "tid"));
            case "GetAdtMunicipios": return municipalities(param(q, "estado"));
            case "GetAdtValidacion": return validation(param(q, "estado"), param(q, "municipio"));
            case "GetAdtCustomers": return adt(data.adtCustomers, param(q, "tid"));
            case "GetAdtProspects": return adt(data.adtProspects, param(q, "tid"));
            default: return notFound("Ruta desconocida: " + path);
        }
    }

    // ---------------------------------------------------------------- Remote Config and logins

    private Reply remoteConfig() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : data.config.entrySet()) {
            out.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        return text(out.toString());
    }

    private BackendData.Account checkPassword(String user, String password) {
        BackendData.Account account = user == null ? null : data.accounts.get(user.trim());
        return account != null && account.password.equals(password) ? account : null;
    }

    /** REST login: JSON {countryCode, username, password} with an x-api-key header. */
    private Reply restLogin(Headers headers, String body) {
        String key = headers.getFirst("x-api-key");
        if (key == null || key.trim().isEmpty()) {
            return loginReply(401, false, "Falta el encabezado x-api-key", 401);
        }
        Map<String, Object> request;
        try {
            request = parseObject(body);
        } catch (JsonParseException e) {
            return loginReply(400, false, "JSON inválido: " + e.getMessage(), 400);
        }
        Object country = request.get("countryCode");
        if (country != null && !country.equals("MX") && !country.equals("CO")) {
            return loginReply(200, false, "País no soportado: " + country, 400);
        }
        Object user = request.get("username");
        Object password = request.get("password");
        BackendData.Account account = user instanceof String && password instanceof String
                ? checkPassword((String) user, (String) password) : null;
        if (account == null) {
            return loginReply(200, false, "Usuario o contraseña incorrectos", 401);
        }
        return loginReply(200, true, "Bienvenido " + account.name, 200);
    }

    private static Reply loginReply(int status, boolean success, String message, int statusCode) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("message", message);
        answer.put("statusCode", statusCode);
        return new Reply(status, JSON, GSON.toJson(answer));
    }

    /** Auth0 password grant (JSON or form body): username, password, grant_type, client_id, ... */
    private Reply auth0Token(Headers headers, String body) {
        String contentType = headers.getFirst("Content-Type");
        Map<String, Object> request = new LinkedHashMap<>();
        try {
            if (contentType != null && contentType.contains("application/x-www-form-urlencoded")) {
                request.putAll(parseForm(body));
            } else {
                request = parseObject(body);
            }
        } catch (IllegalArgumentException | JsonParseException e) {
            return auth0Error(400, "invalid_request", "Malformed body: " + e.getMessage());
        }
        Object grant = request.get("grant_type");
        if (!"password".equals(grant) && !"http://auth0.com/oauth/grant-type/password-realm".equals(grant)) {
            return auth0Error(403, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
        Object clientId = request.get("client_id");
        // Any non-empty client_id is accepted in this stub, while Auth0 rejects a client_id that
        // is not registered for the tenant.
        if (!(clientId instanceof String) || ((String) clientId).isEmpty()) {
            return auth0Error(401, "access_denied", "Unauthorized");
        }
        Object user = request.get("username");
        Object password = request.get("password");
        if (!(user instanceof String) || !(password instanceof String)) {
            return auth0Error(400, "invalid_request", "Missing required parameter: username and password");
        }
        BackendData.Account account = checkPassword((String) user, (String) password);
        if (account == null) {
            return auth0Error(403, "invalid_grant", "Wrong email or password.");
        }
        long now = System.currentTimeMillis() / 1000;
        String host = headers.getFirst("Host");
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", "http://" + (host == null ? "127.0.0.1" : host) + "/");
        claims.put("sub", "auth0|" + account.tid);
        claims.put("aud", clientId);
        claims.put("name", account.name);
        claims.put("email", account.email);
        claims.put("iat", now);
        claims.put("exp", now + TOKEN_SECONDS);
        // The ID token is unsigned in this stub: it has "alg":"none", an empty signature part and
        // an issuer on plain http built from the Host header. Auth0 signs its ID tokens with RS256
        // or HS256 and issues them from its https tenant domain.
        String idToken = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(GSON.toJson(claims)) + ".";
        Object scope = request.get("scope");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        answer.put("id_token", idToken);
        answer.put("scope", scope instanceof String ? scope : "openid");
        answer.put("expires_in", TOKEN_SECONDS);
        answer.put("token_type", "Bearer");
        return new Reply(200, JSON, GSON.toJson(answer));
    }

    private static Reply auth0Error(int status, String error, String description) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", error);
        answer.put("error_description", description);
        return new Reply(status, JSON, GSON.toJson(answer));
    }

    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- FlashManagerBE

    private Reply myFlash(String tid) {
        BackendData.Account a = data.accounts.get(tid);
        if (a == null) return notFound("TID no registrado");
        return text(String.join("|", a.dn, a.webAlias, a.name, a.email, a.photoUrl));
    }

    private Reply balance(String dn) {
        BackendData.Account a = data.accountByDn(dn);
        if (a == null) return notFound("Número Flash no registrado");
        return text(a.balance.toPlainString());
    }

    private Reply products(String type) {
        StringBuilder out = new StringBuilder();
        for (BackendData.Product p : data.products) {
            if (p.type.equals(type)) out.append(p.id).append('|').append(p.name).append('|').append(p.amount).append('\n');
        }
        return text(out.toString());
    }

    /** Charges the account and records the sale; an airtime top-up ("Recarga<n>") also credits the line. */
    private Reply topup(String src, String dst, String amountText, String tid, String opt) {
        BackendData.Account a = data.accounts.get(tid);
        if (a == null) return error("TID no registrado");
        if (!a.dn.equals(src)) return error("El número de origen no corresponde al TID");
        if (!dst.chars().allMatch(Character::isDigit)) return error("Número destino inválido");
        BigDecimal amount;
        try {
            amount = BackendData.money(amountText);
        } catch (NumberFormatException e) {
            return error("Monto inválido");
        }
        if (amount.signum() <= 0) return error("Monto inválido");
        if (amount.compareTo(a.balance) > 0) return error("Saldo insuficiente");
        a.balance = a.balance.subtract(amount);
        String description = opt.isEmpty() ? "Recarga" + amountText : opt;
        data.sales.add(0, new BackendData.Sale(tid, LocalDateTime.now().format(SALE_DATE), dst, description, amount.toPlainString()));
        if (description.startsWith("Recarga")) {
            BackendData.Line line = data.line(dst);
            if (line != null) line.balance = addToLineBalance(line.balance, amount);
        }
        return text("OK|" + (nextReference++));
    }

    private static String addToLineBalance(String balance, BigDecimal amount) {
        BigDecimal sum;
        try {
            sum = new BigDecimal(balance.trim()).add(amount);
        } catch (NumberFormatException e) {
            sum = amount;
        }
        BigDecimal plain = sum.stripTrailingZeros();
        if (plain.scale() < 1) plain = plain.setScale(1);
        return plain.toPlainString();
    }

    /** Puts the plan or bundle on the line: active plan, validity date and days left. */
    private Reply activate(String type, String dn, String id) {
        BackendData.Product p = data.product(type, id);
        if (p == null) return error(type.equals("PLAN") ? "Plan no encontrado" : "Paquete no encontrado");
        BackendData.Line line = data.line(dn);
        if (line == null) return error("Línea no encontrada");
        line.activePlan = p.name;
        line.validity = LocalDate.now().plusDays(p.validityDays).toString();
        line.days = String.valueOf(p.validityDays);
        return text("OK|" + p.name + "|" + line.number + "|" + line.validity);
    }

    private Reply customers(String tid) {
        if (!data.accounts.containsKey(tid)) return notFound("TID no registrado");
        StringBuilder out = new StringBuilder();
        for (BackendData.Line l : data.lines) {
            if (l.tid.equals(tid)) out.append(l.number).append('\n');
        }
        return text(out.toString());
    }

    private Reply customerDetails(String dn) {
        BackendData.Line l = data.line(dn);
        if (l == null) return notFound("Línea no encontrada");
        return text(String.join("|", l.number, l.activationDate, l.portability, l.balance, l.activePlan,
                l.validity, l.days, l.numberTwo));
    }

    private Reply sales(String tid) {
        if (!data.accounts.containsKey(tid)) return notFound("TID no registrado");
        StringBuilder out = new StringBuilder();
        for (BackendData.Sale s : data.sales) {
            if (s.tid.equals(tid)) {
                out.append(String.join("|", s.date, s.number, s.description, s.cost)).append('\n');
            }
        }
        return text(out.toString());
    }

    private Reply municipalities(String state) {
        StringBuilder out = new StringBuilder();
        for (BackendData.Coverage c : data.coverage) {
            if (c.state.equalsIgnoreCase(state)) out.append(c.municipality).append('\n');
        }
        return text(out.toString());
    }

    /** `AUTORIZADA|VERIFICADA`, `AUTORIZADA|NO VERIFICADA`, `NO AUTORIZADA`, or another status as stored. */
    private Reply validation(String state, String municipality) {
        for (BackendData.Coverage c : data.coverage) {
            if (c.state.equalsIgnoreCase(state) && c.municipality.equalsIgnoreCase(municipality)) {
                return text(c.authorization.equals("AUTORIZADA") ? c.authorization + "|" + c.verification : c.authorization);
            }
        }
        return text("NO AUTORIZADA");
    }

    private Reply adt(Iterable<BackendData.AdtRecord> records, String tid) {
        if (!data.accounts.containsKey(tid)) return notFound("TID no registrado");
        StringBuilder out = new StringBuilder();
        for (BackendData.AdtRecord r : records) {
            if (r.tid.equals(tid)) out.append(String.join("|", r.fields)).append('\n');
        }
        return text(out.toString());
    }

    /** The flat JSON object of a request body; an empty body is malformed too. */
    private static Map<String, Object> parseObject(String body) {
        Map<String, Object> values = GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
        if (values == null) throw new JsonParseException("empty body");
        return values;
    }
}
