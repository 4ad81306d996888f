/*
 * Stand-in for the app's REST backend, which can't be had here: the in-memory store behind
 * BackendServer. It is filled from stubs/backend/seed.json (or the file named by the system
 * property backend.seed) and lives as long as its server; nothing is written back.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

/** The records and the few look-ups the endpoints share. Field names are the seed's keys. */
class Store {

    static class Ward { String number, name; }
    static class LocalBody { String name, type; List<Ward> wards = new ArrayList<>(); }
    static class Pincode { String postOffice, pinCode; }
    static class District {
        String code, name;
        List<LocalBody> localBodies = new ArrayList<>();
        List<Pincode> pincodes = new ArrayList<>();
    }
    static class TaskCategory { String id, name, nameMl, createdDate; }

    static class User {
        String id, userUID, name, phone, accountType;
        String accountStatus = "active";          // "active" or "pending" (a volunteer application)
        String district, localBody, localBodyType; // ward users: district code and local body name
        int ward;
        String storeId;                            // shop "Admin" and delivery "Agent"
        String taskCategoryId;                     // volunteers
        String referredBy;                         // the userUID given at sign-up
        String address = "", landMark = "", email = "";
        List<String> location = new ArrayList<>(); // [lat, lng] as strings
        Map<String, String> details = new LinkedHashMap<>(); // the rest of a volunteer application
        String createdBy, fcmToken;
        String createdDate, updatedDate;
        boolean deleted;
    }

    static class Image { String fileName, path, url, resizeUrl; }
    static class Timing { int open, close; boolean enable; }
    static class ShopCategory { String id, name, slug, image, createdDate; }
    static class Shop {
        String id, shopId, categoryId, name, address, mobile, whatsapp, description, createdDate;
        boolean homeDelivery;
        int deliveryDistance;
        List<String> location = new ArrayList<>(); // [lat, lng] as strings
        Map<String, Timing> timing = new LinkedHashMap<>(); // mon .. sun
        List<Image> images = new ArrayList<>();
    }
    static class ProductCategory { String id, name, image; }
    static class Product {
        String id, productId, storeId, categoryId, name, description, type, mrp, price, quantity, unit;
        String createdDate;
        List<Image> images = new ArrayList<>();
    }
    static class CartEntry { String id, userId, productId; }
    static class WishEntry { String id, userId, productId; }
    static class OrderItem { String productId; int quantity; }
    static class History { String orderStatus; long dateTime; }
    static class Order {
        String id, orderNumber, userId, storeId, status, agentId, createdDate, updatedDate;
        List<OrderItem> items = new ArrayList<>();
        List<History> history = new ArrayList<>();
    }
    static class BillItem { String itemName, mrp, rate; int quantity; }
    static class Bill {
        String id, billNumber, userId, storeId, billDate, createdBy;
        int tenderCash;
        List<BillItem> items = new ArrayList<>();
        boolean deleted;
    }
    static class Note {
        String id, note, createdBy, district, localBody, status, createdDate, updatedDate;
        int ward;
        boolean deleted;
    }
    static class Notification {
        String id, userId, title, message, type, storeId, productId, createdDate;
        boolean read, deleted;
    }
    static class OtpRequest { String id, phone, otp, purpose; boolean used; }

    // ---- the seed's lists (Gson fills them by these names) ----
    String appVersionAndroid = "1";
    List<District> districts = new ArrayList<>();
    List<TaskCategory> taskCategories = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<ShopCategory> shopCategories = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<ProductCategory> productCategories = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<CartEntry> cart = new ArrayList<>();
    List<WishEntry> wishlist = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Bill> bills = new ArrayList<>();
    List<Note> notes = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();

    // ---- made at run time ----
    transient Map<String, OtpRequest> otps = new HashMap<>();
    transient Map<String, String> lastOtpByPhone = new HashMap<>();
    transient Map<String, String> tokens = new HashMap<>(); // token -> user id
    transient int counter = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static Store load() throws IOException {
        String file = System.getProperty("backend.seed", "stubs/backend/seed.json");
        String json = new String(Files.readAllBytes(Path.of(file)), StandardCharsets.UTF_8);
        Store s = new Gson().fromJson(json, Store.class);
        s.otps = new HashMap<>();
        s.lastOtpByPhone = new HashMap<>();
        s.tokens = new HashMap<>();
        s.counter = 1000;
        return s;
    }

    String newId(String prefix) { return prefix + (++counter); }

    static String now() { return iso(System.currentTimeMillis()); }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Digits only; a bare 10-digit number gets the country code 91. Null when it is no phone number. */
    static String phone(String raw) {
        if (raw == null) return null;
        String d = raw.replaceAll("[^0-9]", "");
        if (d.length() == 10) d = "91" + d;
        return d.length() >= 11 && d.length() <= 15 ? d : null;
    }

    OtpRequest newOtp(String phone, String purpose) {
        OtpRequest o = new OtpRequest();
        o.id = newId("otp");
        o.phone = phone;
        o.purpose = purpose;
        o.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(o.id, o);
        lastOtpByPhone.put(phone, o.otp);
        System.out.println("[backend] OTP for " + phone + " (" + purpose + "): " + o.otp);
        return o;
    }

    /** True once for the right code: the request is used up by a successful check. */
    boolean checkOtp(String requestId, String phone, String otp, String purpose) {
        OtpRequest o = requestId == null ? null : otps.get(requestId);
        if (o == null || o.used || !o.phone.equals(phone) || !o.purpose.equals(purpose)
                || otp == null || !o.otp.equals(otp.trim())) return false;
        o.used = true;
        return true;
    }

    String issueToken(User u) {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), u.id);
        return t.toString();
    }

    /** The user an Authorization value stands for, with or without "Bearer ". */
    User userForToken(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        String id = tokens.get(t);
        User u = id == null ? null : user(id);
        return u == null || u.deleted ? null : u;
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    User user(String id) { return find(users, u -> u.id.equals(id)); }
    User userByPhone(String phone) { return find(users, u -> !u.deleted && u.phone.equals(phone)); }
    District district(String code) { return find(districts, d -> d.code.equals(code)); }
    TaskCategory taskCategory(String id) { return find(taskCategories, c -> c.id.equals(id)); }
    Shop shop(String id) { return find(shops, s -> s.id.equals(id)); }
    Product product(String id) { return find(products, p -> p.id.equals(id)); }
    ProductCategory productCategory(String id) { return find(productCategories, c -> c.id.equals(id)); }
    Order order(String id) { return find(orders, o -> o.id.equals(id)); }

    LocalBody localBody(String districtCode, String name) {
        District d = district(districtCode);
        return d == null || name == null ? null
                : find(d.localBodies, lb -> lb.name.equalsIgnoreCase(name.trim()));
    }

    static boolean sameWard(String district, String localBody, int ward, String d2, String lb2, int w2) {
        return district != null && district.equals(d2) && localBody != null && lb2 != null
                && localBody.trim().equalsIgnoreCase(lb2.trim()) && ward == w2;
    }

    static final List<String> VOLUNTEER_TYPES = List.of(
            "volunteer", "asha_worker", "kudumbashree", "palliative_volunteer", "student_palliative", "yuva");
}
