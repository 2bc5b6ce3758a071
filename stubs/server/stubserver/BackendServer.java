// Stand-in for the app's REST backend, which can't be had here: an HTTPS server on localhost:5005
// serving the api/ endpoints of the app's Retrofit interfaces from the in-memory State.
package stubserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.IsoFields;
import java.util.*;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    public static final String OK = "Operación exitosa", WRONG_LOGIN = "Usuario o contraseña incorrectos",
            REQUIRED = "Campo obligatorio", INVALID_DATA = "Datos no válidos", BAD_REQUEST = "Solicitud no válida",
            UNAUTHORIZED = "Sesión no válida", NOT_FOUND = "Registro no encontrado",
            USER_NOT_FOUND = "Usuario no encontrado", RECOVERY_SENT = "Te enviamos las instrucciones a tu correo",
            ACTIVATED = "Cuenta activada", DEVICE_SAVED = "Dispositivo registrado",
            NO_ASSIGNMENT = "No tienes un centro de trabajo asignado", CHECKIN_SAVED = "Checada registrada",
            CHECKINS_DONE = "Ya registraste todas las checadas de hoy", INVALID_STATUS = "Estatus no válido",
            STATUS_SAVED = "Estatus actualizado", INVALID_SESSION = "Sesión de FaceTec no válida",
            ENROLLED = "Rostro registrado";
    public static final String[] CHECKIN_TYPES = {"Entrada", "Salida comida", "Regreso comida", "Salida"};
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Locale ES = Locale.forLanguageTag("es-MX");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)"),
            NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static HttpsServer server;
    private static State state;

    record Env(int code, String message, Object data, List<ValidationError> errors) {}
    record ValidationError(String field, String message) {}
    record UserResponse(int idUser, String userName, String firstName, String lastName, String token, String email,
                        String status, String idFaceGroup, int idRol) {}
    record Checkin(String checkinType, String checkinExceptionType, int week, int month, int year, double overTime,
                   int idEmployee) {}
    record CurrentStatusCheckin(int checkinsToday, String lastCheckinType, String lastCheckinHour,
                                String nextCheckinType, boolean availableCheckin) {}
    record Part(String name, String filename, byte[] data) {
        String text() { return new String(data, UTF_8); }
    }

    public static synchronized void start() {
        if (server != null) return;
        if (state == null) reset();
        try (InputStream in = Files.newInputStream(Path.of("stubs/server/localhost.p12"))) {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    java.net.URI.create(System.getProperty("mayca.baseUrl", "https://localhost:5005/api/")).getPort()), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.createContext("/api/", BackendServer::handle);
            s.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void reset() { state = State.load(); }

    public static synchronized State state() { return state; }

    private static void handle(HttpExchange ex) throws java.io.IOException {
        Env env;
        try {
            env = route(ex);
        } catch (RuntimeException e) {
            env = fail(BAD_REQUEST);
        }
        byte[] out = GSON.toJson(env).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(env.code == 401 ? 401 : 200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Env route(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length()), key = ex.getRequestMethod() + " " + path;
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery(), auth = ex.getRequestHeaders().getFirst("Authorization");
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        synchronized (BackendServer.class) {
            Integer uid = auth != null && auth.startsWith("Bearer ") ? state.tokens.get(auth.substring(7)) : null;
            boolean open = path.startsWith("Facetec/")
                    || Set.of("POST User/Login", "POST User/Recovery", "POST Employee/Activate").contains(key);
            if (uid == null && !open) return new Env(401, UNAUTHORIZED, null, null);
            switch (key) {
                case "POST User/Login": return login(json(body));
                case "POST User/Recovery": {
                    String n = str(json(body), "UserName");
                    Env e = missing("UserName", n);
                    return e != null ? e : byName(n) == null ? fail(USER_NOT_FOUND) : ok(RECOVERY_SENT, null);
                }
                case "POST Employee/Activate": return activate(multipart(ex, body));
                case "POST User/UpdateDeviceId": {
                    String t = q.getOrDefault("token", "");
                    Env e = missing("token", t);
                    if (e != null) return e;
                    state.deviceTokens.put(uid, t);
                    return ok(DEVICE_SAVED, null);
                }
                case "GET Checkin/GetEmployeeAssing": return assignment(uid);
                case "POST Checkin/Checkin": return checkin(uid, multipart(ex, body));
                case "GET Checkin/GetCheckinCurrentStatus": {
                    List<State.CheckinDetail> t = today(uid);
                    int n = t.size();
                    return ok(OK, new CurrentStatusCheckin(n, n == 0 ? "" : t.get(n - 1).checkinType,
                            n == 0 ? "" : t.get(n - 1).hour, n < 4 ? CHECKIN_TYPES[n] : "", n < 4));
                }
                case "POST Checkin/ChangeStatus": {
                    JsonObject b = json(body);
                    int id = b.get("idCheckinException").getAsInt();
                    State.CheckinException r = state.exceptions.stream()
                            .filter(x -> x.idCheckinException == id).findFirst().orElse(null);
                    return r == null ? fail(NOT_FOUND) : decide(str(b, "status"), "CheckinExceptionRequest", id, s -> r.status = s, r);
                }
                case "POST Checkin/ChangeStatusOverTime": {
                    JsonObject b = json(body);
                    int id = b.get("idOverTimeScheduled").getAsInt();
                    State.OverTimeScheduled r = state.overtimes.stream()
                            .filter(x -> x.idOverTimeScheduled == id).findFirst().orElse(null);
                    return r == null ? fail(NOT_FOUND) : decide(str(b, "status"), "OverTimeRequest", id, s -> r.status = s, r);
                }
                case "POST Checkin/ChangeStatusAssign": {
                    JsonObject b = json(body);
                    String s = str(b, "status");
                    State.Notification n = notification(b.get("idNotification").getAsInt());
                    return n == null || !n.notificationType.equals("WorkplaceAssignRequest") ? fail(NOT_FOUND)
                            : decide(s, n.notificationType, n.idNotification, x -> {}, s);
                }
                case "GET Notification/GetUserNotifications": {
                    int id = Integer.parseInt(q.get("idUser"));
                    return ok(OK, state.notifications.stream().filter(n -> n.idUser == id).toList());
                }
                case "GET Notification/GetById": {
                    State.Notification n = notification(Integer.parseInt(q.get("idNotification")));
                    return n == null ? fail(NOT_FOUND) : ok(OK, n);
                }
                case "GET Facetec/GetParams": return ok(OK, state.facetec);
                case "GET Facetec/GetSessionToken": {
                    String t = UUID.randomUUID().toString();
                    state.sessionTokens.add(t);
                    return ok(OK, t);
                }
                case "POST Facetec/Enroll": return enroll(json(body));
                default: return new Env(404, NOT_FOUND, null, null);
            }
        }
    }

    private static Env login(JsonObject b) {
        String n = str(b, "UserName"), p = str(b, "Password");
        Env e = missing("UserName", n, "Password", p);
        if (e != null) return e;
        State.Employee u = byName(n);
        if (u == null || !u.password.equals(p)) return fail(WRONG_LOGIN);
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, u.IdUser);
        return ok(OK, new UserResponse(u.IdUser, u.UserName, u.FirstName, u.LastName, token, u.Email, u.Status,
                u.idFaceGroup, u.idRol));
    }

    /** Pictures come as file parts or as one JSON array part (Retrofit's converter on a list of files). */
    private static Env activate(List<Part> parts) {
        String n = text(parts, "UserName"), p = text(parts, "Password"), np = text(parts, "NewPassword");
        Env e = missing("UserName", n, "Password", p, "NewPassword", np);
        if (e != null) return e;
        State.Employee u = byName(n);
        if (u == null || !u.password.equals(p)) return fail(WRONG_LOGIN);
        List<String> pictures = new ArrayList<>();
        for (Part x : parts)
            if (x.name.equals("Pictures")) {
                if (x.filename != null) pictures.add(Base64.getEncoder().encodeToString(x.data));
                else for (JsonElement j : JsonParser.parseString(x.text()).getAsJsonArray())
                    pictures.add(j.isJsonPrimitive() ? j.getAsString() : j.toString());
            }
        u.password = np;
        u.pictures = pictures;
        u.Status = "Enabled";
        return ok(ACTIVATED, u);
    }

    private static Env assignment(int uid) {
        JsonObject a = state.assignments.get(uid);
        if (a == null) return fail(NO_ASSIGNMENT);
        State.Employee u = byUser(uid);
        List<State.CheckinDetail> today = today(uid);
        LocalDate d = LocalDate.now();
        String day = d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        JsonObject r = a.deepCopy(), schedule = a.getAsJsonObject("scheduleType");
        r.addProperty("idEmployee", u.IdEmployee);
        r.addProperty("firstNameEmployee", u.FirstName);
        r.addProperty("lastNameEmployee", u.LastName);
        r.addProperty("availableCheckin", today.size() < 4);
        r.addProperty("month", d.getMonth().getDisplayName(TextStyle.FULL, ES));
        r.addProperty("date", d.toString());
        r.addProperty("currentDay", d.getDayOfWeek().getValue());
        r.addProperty("initHourWorkDay", schedule.get("initTime" + day).getAsString());
        r.addProperty("endHourWorkDay", schedule.get("endTime" + day).getAsString());
        JsonArray week = new JsonArray();
        for (int i = 0; i < 7; i++) week.add(String.valueOf(d.with(DayOfWeek.MONDAY).plusDays(i).getDayOfMonth()));
        r.add("week", week);
        r.add("checkinInfo", GSON.toJsonTree(checkinInfo(u, today.isEmpty() ? "" : today.get(today.size() - 1).checkinType)));
        r.add("checkinDetail", GSON.toJsonTree(today));
        return ok(OK, r);
    }

    private static Env checkin(int uid, List<Part> parts) {
        String lat = text(parts, "lat"), lng = text(parts, "lng");
        Env e = missing("lat", lat, "lng", lng);
        if (e != null) return e;
        if (!state.assignments.containsKey(uid)) return fail(NO_ASSIGNMENT);
        List<State.CheckinDetail> today = today(uid);
        if (today.size() >= 4) return fail(CHECKINS_DONE);
        State.CheckinDetail c = new State.CheckinDetail();
        c.idCheckinDetail = state.checkins.stream().mapToInt(x -> x.idCheckinDetail).max().orElse(0) + 1;
        c.idCheckin = today.isEmpty() ? c.idCheckinDetail : today.get(0).idCheckin;
        c.date = LocalDate.now().toString();
        c.stringDate = longDate(LocalDate.now());
        c.hour = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        c.checkinType = CHECKIN_TYPES[today.size()];
        c.idUser = uid;
        c.lat = lat;
        c.lng = lng;
        parts.stream().filter(p -> p.name.equals("picture") && p.filename != null).findFirst()
                .ifPresent(p -> c.picture = Base64.getEncoder().encodeToString(p.data));
        state.checkins.add(c);
        return ok(CHECKIN_SAVED, checkinInfo(byUser(uid), c.checkinType));
    }

    /** Sets an approval status on a record and on the notifications of the given type that point at it. */
    private static Env decide(String status, String type, int id, Consumer<String> record, Object data) {
        if (!status.equals("Approved") && !status.equals("Rejected"))
            return new Env(1, INVALID_DATA, null, List.of(new ValidationError("status", INVALID_STATUS)));
        record.accept(status);
        boolean byNotification = type.equals("WorkplaceAssignRequest");
        for (State.Notification n : state.notifications)
            if (n.notificationType.equals(type) && (byNotification ? n.idNotification : n.idCheckinException) == id)
                n.checkinExceptionStatus = status;
        return ok(STATUS_SAVED, data);
    }

    private static Env enroll(JsonObject b) {
        String user = str(b, "userName"), scan = str(b, "faceScan");
        if (!state.sessionTokens.contains(str(b, "sessionToken"))) return fail(INVALID_SESSION);
        if (byName(user) == null) return fail(USER_NOT_FOUND);
        Env e = missing("faceScan", scan);
        if (e != null) return e;
        state.scans.computeIfAbsent(user, k -> new ArrayList<>()).add(scan);
        return ok(ENROLLED, user);
    }

    private static List<Part> multipart(HttpExchange ex, byte[] body) {
        Matcher b = BOUNDARY.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!b.find()) throw new IllegalArgumentException("no boundary");
        List<Part> parts = new ArrayList<>();
        for (String s : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = s.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(h < 0 ? "" : s.substring(0, h)), f = FILE.matcher(h < 0 ? "" : s.substring(0, h));
            if (n.find() && s.endsWith("\r\n"))
                parts.add(new Part(n.group(1), f.find() ? f.group(1) : null,
                        s.substring(h + 4, s.length() - 2).getBytes(ISO_8859_1)));
        }
        return parts;
    }

    static String longDate(LocalDate d) { return d.format(DateTimeFormatter.ofPattern("EEEE d 'de' MMMM 'de' yyyy", ES)); }

    private static Checkin checkinInfo(State.Employee u, String type) {
        LocalDate d = LocalDate.now();
        return new Checkin(type, "", d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), d.getMonthValue(), d.getYear(), 0.0, u.IdEmployee);
    }

    private static List<State.CheckinDetail> today(int uid) {
        String d = LocalDate.now().toString();
        return state.checkins.stream().filter(c -> c.idUser == uid && c.date.equals(d)).toList();
    }

    private static State.Employee byName(String n) {
        return state.employees.stream().filter(u -> u.UserName.equals(n)).findFirst().orElse(null);
    }

    private static State.Employee byUser(int id) {
        return state.employees.stream().filter(u -> u.IdUser == id).findFirst().orElse(null);
    }

    private static State.Notification notification(int id) {
        return state.notifications.stream().filter(n -> n.idNotification == id).findFirst().orElse(null);
    }

    private static JsonObject json(byte[] body) { return JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject(); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String text(List<Part> parts, String name) {
        return parts.stream().filter(p -> p.name.equals(name)).findFirst().map(Part::text).orElse("");
    }

    /** Takes name/value pairs; an error naming each blank one, or null when none is. */
    private static Env missing(String... pairs) {
        List<ValidationError> errors = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2)
            if (pairs[i + 1].isBlank()) errors.add(new ValidationError(pairs[i], REQUIRED));
        return errors.isEmpty() ? null : new Env(1, INVALID_DATA, null, errors);
    }

    private static Env ok(String message, Object data) { return new Env(0, message, data, null); }

    private static Env fail(String message) { return new Env(1, message, null, null); }
}
