// In-memory data of BackendServer, the stand-in for the app's REST backend (which can't be had here).
// Loaded from stubs/server/seed.json; transient fields are read from the seed but never sent to the app.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.*;

public class State {
    public List<Employee> employees;
    public Map<Integer, JsonObject> assignments; // by idUser
    public List<CheckinDetail> checkins;
    public List<Notification> notifications;
    public List<CheckinException> exceptions;
    public List<OverTimeScheduled> overtimes;
    public JsonObject facetec;
    public Map<String, Integer> tokens = new HashMap<>(); // bearer token -> idUser
    public Map<Integer, String> deviceTokens = new HashMap<>(); // idUser -> device token
    public Set<String> sessionTokens = new HashSet<>();
    public Map<String, List<String>> scans = new HashMap<>(); // userName -> enrolled face scans

    public static class Employee {
        public int IdEmployee;
        public String UserName, Email, KeyNumber, FirstName, LastName, Phone, SocialNumber, Status;
        public int IdEmployeeType, IdUser;
        public transient String password, idFaceGroup;
        public transient int idRol;
        public transient List<String> pictures = new ArrayList<>();
    }

    public static class CheckinDetail {
        public int idCheckinDetail;
        public String date, stringDate, hour, checkinType;
        public int idCheckin;
        public transient int idUser;
        public transient String lat, lng, picture; // picture: Base64 of the uploaded photo
    }

    public static class Notification {
        public int idNotification;
        public String title, notificationType, description, urlImage, date, urlIcon, urlPdf, checkinExceptionStatus;
        public int idCheckinException;
        public JsonArray employeeList;
        public transient int idUser;
    }

    public static class CheckinException {
        public int idCheckinException;
        public String initDate, endDate, coments, checkinExceptionType, status;
    }

    public static class OverTimeScheduled {
        public int idOverTimeScheduled;
        public String date;
        public int hoursBeforeSchedule, hoursAfterSchedule, hoursTotal;
        public String status;
    }

    /** Reads the seed; its check-ins without a date are today's. */
    static State load() {
        try {
            State s = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create()
                    .fromJson(Files.readString(Path.of("stubs/server/seed.json")), State.class);
            for (CheckinDetail c : s.checkins)
                if (c.date == null) {
                    c.date = LocalDate.now().toString();
                    c.stringDate = BackendServer.longDate(LocalDate.now());
                }
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
