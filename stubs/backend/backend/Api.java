/*
 * Stand-in for the app's REST backend, which can't be had here: the endpoints of BackEndApi that
 * the app calls, each computing its answer from the in-memory Store and the request. Every path is
 * served under both base URLs (<root>api/ and <root>stayhome/); only auth/login reads a different
 * body per side. The "status" strings are the ones the app's code shows per resource ("SUCCESS" for
 * task categories, the ward's councillor and adding, updating or deleting a volunteer, "Success"
 * elsewhere).
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Store.Bill;
import backend.Store.BillItem;
import backend.Store.CartEntry;
import backend.Store.District;
import backend.Store.History;
import backend.Store.Image;
import backend.Store.LocalBody;
import backend.Store.Note;
import backend.Store.Notification;
import backend.Store.Order;
import backend.Store.OrderItem;
import backend.Store.Product;
import backend.Store.ProductCategory;
import backend.Store.Shop;
import backend.Store.TaskCategory;
import backend.Store.User;
import backend.Store.WishEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Store.filter;
import static backend.Store.find;

final class Api {
    private Api() { }

    static void register(BackendServer s) {
        // ---- sign-in and sign-up ----
        s.route("POST", "auth/otp", Api::sendOtp);
        s.route("POST", "auth/sendotp", Api::sendOtp);
        s.route("POST", "auth/login", Api::login);
        s.route("POST", "register", Api::register);
        s.route("POST", "user/updatedevicetoken", Api::saveFcmToken);
        s.route("POST", "user/updatefcmtoken", Api::saveFcmToken);
        s.route("GET", "user/fetchuserdetails", Api::staffDetails);
        s.route("GET", "user/app/version", r -> ok("Success", "data",
                m("app_version_android", r.store.appVersionAndroid)));
        // ---- wards: districts, councillor, notes, volunteers ----
        s.route("GET", "localbody/districts", Api::districts);
        s.route("GET", "localbody/{code}", Api::localBodies);
        s.route("GET", "task/category", Api::taskCategories);
        s.route("GET", "customer/councillor", Api::councillor);
        s.route("GET", "note", Api::notes);
        s.route("POST", "note", Api::addNote);
        s.route("PUT", "note/{id}", Api::updateNote);
        s.route("GET", "volunteer", Api::volunteers);
        s.route("POST", "volunteer", r -> saveVolunteer(r, null));
        s.route("PUT", "volunteer/{id}", r -> saveVolunteer(r, r.p("id")));
        s.route("DELETE", "volunteer/{id}", Api::deleteVolunteer);
        // ---- shops, cart, wish list, orders ----
        s.route("GET", "user/shops/categories", Api::shopCategories);
        s.route("POST", "user/shops", Api::nearShops);
        s.route("POST", "user/shops/subcategories", Api::shopSubCategories);
        s.route("GET", "user/shops/{shop_id}", Api::shopDetails);
        s.route("POST", "user/shops/products", Api::shopProducts);
        s.route("POST", "user/cart/additem", Api::addToCart);
        s.route("GET", "user/cart/listitems", Api::cartList);
        s.route("POST", "user/cart/order", Api::placeOrder);
        s.route("GET", "user/order/listitems", Api::myOrders);
        s.route("POST", "user/wishlist/additem", Api::addToWishList);
        s.route("POST", "user/wishlist/removeitem", Api::removeFromWishList);
        s.route("GET", "user/wishlist/listitems", Api::wishList);
        // ---- the shop's delivery board ----
        s.route("GET", "order/listorders", Api::shopOrders);
        s.route("POST", "order/updateorder", Api::updateOrder);
        s.route("GET", "user/deliveryexecutives", Api::deliveryExecutives);
        s.route("POST", "order/assignorder", Api::assignOrder);
        // ---- the customer's own things ----
        s.route("GET", "user/notification/list", Api::notifications);
        s.route("POST", "user/notification/update", r -> changeNotification(r, false));
        s.route("POST", "user/notification/delete", r -> changeNotification(r, true));
        s.route("POST", "user/bills", Api::bills);
        s.route("GET", "user/bill/{bill_id}", Api::bill);
        s.route("DELETE", "user/bill/{bill_id}", Api::deleteBill);
        s.route("GET", "user/referrals", Api::referrals);
        s.route("GET", "user/{user_id}", Api::profile);
        s.route("PUT", "user/{user_id}/update", Api::updateProfile);
    }

    // =============================== sign-in and sign-up ===============================

    /** POST auth/otp (stay-home screens, sign-up) and auth/sendotp: a fresh 6-digit OTP per request. */
    static Reply sendOtp(Req r) {
        String phone = Store.phone(r.s("mobile"));
        if (phone == null) throw new Fail(400, "Enter a valid mobile number");
        String purpose = blank(r.s("otp_type")) ? "login" : r.s("otp_type").trim();
        String type = trim(r.s("user_type"));
        User u = r.store.userByPhone(phone);
        if (purpose.equals("register")) {
            if (!type.equals("customer") && !Store.VOLUNTEER_TYPES.contains(type))
                throw new Fail(400, "Unknown user type: " + type);
            if (u != null) throw new Fail(422, u.accountStatus.equals("pending")
                    ? "The number has already submitted an application."
                    : "The number is already registered. Please log in.",
                    m("data", m("isAccountActive", u.accountStatus, "isAccountExists", true)));
        } else if (purpose.equals("login")) {
            if (u == null) {
                if (r.side.equals("api")) throw new Fail(404, "User account not found");
                return ok("Success", "message", "User account not found",
                        "data", m("isAccountExists", false));
            }
            if (u.accountStatus.equals("pending"))
                throw new Fail(422, "Your application is waiting for approval.");
            if (!type.isEmpty() && !type.equals(u.accountType))
                throw new Fail(422, "This number is registered as " + u.accountType + ", not " + type + ".");
        } else {
            throw new Fail(400, "otp_type must be login or register");
        }
        Store.OtpRequest o = r.store.newOtp(phone, purpose);
        return ok("Success", "message", "OTP sent to " + phone, "data", m("otp_request_id", o.id,
                "isNumberVerifed", false, "isAccountExists", u != null,
                "isAccountActive", u == null ? "" : u.accountStatus));
    }

    /** POST auth/login: stay-home sends AuthModel (mobile), the api side LoginModel (phone_number). */
    static Reply login(Req r) {
        String phone = Store.phone(r.side.equals("api") ? r.s("phone_number") : r.s("mobile"));
        if (phone == null) throw new Fail(400, "Enter a valid mobile number");
        if (!r.store.checkOtp(r.s("otp_request_id"), phone, r.s("otp"), "login"))
            throw new Fail(400, "Wrong OTP");
        User u = r.store.userByPhone(phone);
        if (u == null) throw new Fail(404, "User account not found");
        if (u.accountStatus.equals("pending")) throw new Fail(422, "Your application is waiting for approval.");
        return ok("Success", "message", "Logged in", "data",
                m("token", r.store.issueToken(u), "user_details", profileView(u)));
    }

    /** POST register: a customer (CreateUserModel) is active at once; a volunteer (CreateVolunteerModel) waits. */
    static Reply register(Req r) {
        Store st = r.store;
        String type = trim(r.s("user_type"));
        boolean customer = type.equals("customer");
        if (!customer && !Store.VOLUNTEER_TYPES.contains(type)) throw new Fail(400, "Unknown user type: " + type);
        String phone = Store.phone(r.s("mobile"));
        if (phone == null) throw new Fail(400, "Enter a valid mobile number");
        String name = trim(r.s("name"));
        if (name.isEmpty()) throw new Fail(400, "Enter your name");
        User u = new User();
        if (customer) {
            String ref = trim(r.s("referral_id"));
            if (!ref.isEmpty()) {
                User referrer = find(st.users, x -> ref.equalsIgnoreCase(x.userUID) && !x.deleted);
                if (referrer == null) throw new Fail(400, "Invalid referral id: " + ref);
                u.referredBy = referrer.userUID;
            }
            JsonElement loc = r.body.get("location");
            if (loc != null && loc.isJsonArray())
                for (JsonElement e : loc.getAsJsonArray()) if (!e.isJsonNull()) u.location.add(e.getAsString());
            u.fcmToken = r.s("fcm_token");
            int n = st.users.size();
            do { u.userUID = "U" + (1001 + n++); } while (find(st.users, x -> u.userUID.equals(x.userUID)) != null);
        } else {
            LocalBody lb = st.localBody(r.s("district_code"), r.s("local_body"));
            String wardNo = trim(r.s("ward_number"));
            if (lb == null || find(lb.wards, w -> w.number.equals(wardNo)) == null)
                throw new Fail(400, "Choose a valid district, local body and ward");
            u.district = r.s("district_code");
            u.localBody = lb.name;
            u.localBodyType = lb.type;
            u.ward = Integer.parseInt(wardNo);
            u.address = trim(r.s("address"));
            u.accountStatus = "pending";
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                String k = e.getKey();
                if (!List.of("district_code", "name", "user_type", "mobile", "otp_request_id", "otp", "ward_number",
                        "local_body", "local_body_type", "address").contains(k) && !blank(r.s(k)))
                    u.details.put(k, r.s(k));
            }
        }
        if (st.userByPhone(phone) != null) throw new Fail(409, "The number is already registered");
        if (!st.checkOtp(r.s("otp_request_id"), phone, r.s("otp"), "register")) throw new Fail(400, "Wrong OTP");
        u.id = st.newId("u");
        u.name = name;
        u.phone = phone;
        u.accountType = type;
        u.createdDate = u.updatedDate = Store.now();
        st.users.add(u);
        Map<String, Object> data = m("user_details", profileView(u));
        if (customer) data.put("token", st.issueToken(u));
        return reply(201, "Success", "message", customer ? "Account created" : "Application submitted",
                "data", data);
    }

    /** POST user/updatedevicetoken and user/updatefcmtoken: keep the push token of the caller. */
    static Reply saveFcmToken(Req r) {
        User me = r.user();
        String t = trim(r.s("fcm_token"));
        if (t.isEmpty()) throw new Fail(400, "fcm_token is required");
        me.fcmToken = t;
        return ok("Success", "message", "Token saved");
    }

    /** GET user/fetchuserdetails: the caller with the shop they work for. */
    static Reply staffDetails(Req r) {
        User me = r.user();
        Map<String, Object> view = profileView(me);
        Shop shop = me.storeId == null ? null : r.store.shop(me.storeId);
        if (shop != null) view.put("storeDetails", m("_id", shop.id, "shopId", shop.shopId, "shopName", shop.name,
                "shopAddress", shop.address, "shopDescription", shop.description, "shopMobile", shop.mobile,
                "shopWhatsappNumber", shop.whatsapp, "shopHomeDelivery", shop.homeDelivery,
                "shopHomeDeliveryDistance", shop.deliveryDistance, "shopImage", images(shop.images)));
        return ok("Success", "message", "User details", "data", m("user_details", List.of(view)));
    }

    // =============================== wards ===============================

    /** GET localbody/districts: asked before login too, so no token is needed. */
    static Reply districts(Req r) {
        return ok("Success", "message", "Districts", "data", m("districts",
                map(r.store.districts, d -> m("distict_name", d.name, "district_code", d.code))));
    }

    /** GET localbody/{code}: one element holding the three local-body types and the pin codes. */
    static Reply localBodies(Req r) {
        District d = r.store.district(r.p("code"));
        if (d == null) throw new Fail(404, "Unknown district: " + r.p("code"));
        Map<String, Object> all = new LinkedHashMap<>();
        for (String type : List.of("Corporation", "Municipality", "Panchayath"))
            all.put(type, map(filter(d.localBodies, lb -> lb.type.equals(type)), lb -> m("local_body_name", lb.name,
                    "local_body_type", lb.type, "wards", map(lb.wards, w -> m("ward_name", w.name,
                            "ward_number", w.number)))));
        all.put("Pincode", map(d.pincodes, p -> m("post_office", p.postOffice, "pin_code", p.pinCode)));
        return ok("Success", "message", "Local bodies of " + d.name, "data", m("local_body", List.of(all)));
    }

    static Reply taskCategories(Req r) {
        r.user();
        return ok("SUCCESS", "data", m("task_categories", map(r.store.taskCategories, c -> m("_id", c.id,
                "category_name", c.name, "category_name_ml", c.nameMl, "createdDate", c.createdDate,
                "updatedDate", c.createdDate, "isDeleted", 0))));
    }

    /** GET customer/councillor?district=&local_body=&ward_number=: the ward's councillor and latest note. */
    static Reply councillor(Req r) {
        r.user();
        int ward = toInt(r.q("ward_number"));
        User c = find(r.store.users, u -> !u.deleted && u.accountType.equals("councillor")
                && Store.sameWard(u.district, u.localBody, u.ward, r.q("district"), r.q("local_body"), ward));
        if (c == null) throw new Fail(404, "No councillor found for this ward");
        List<Note> notes = wardNotes(r.store, c.district, c.localBody, c.ward, "published");
        return ok("SUCCESS", "data", m("user_details", wardUserView(r.store, c),
                "note", notes.isEmpty() ? null : noteView(notes.get(0))));
    }

    /** GET note[?status=&skip=&limit=]: the ward notes of the caller (all for a caller without a ward), newest first. */
    static Reply notes(Req r) {
        User me = r.user();
        List<Note> list = me.district != null && me.ward > 0
                ? wardNotes(r.store, me.district, me.localBody, me.ward, r.q("status"))
                : filter(sortedNotes(r.store), n -> blank(r.q("status")) || n.status.equals(r.q("status")));
        return ok("Success", "data", m("notes", map(page(list, r), Api::noteView)));
    }

    static Reply addNote(Req r) {
        User me = councillorOnly(r);
        String text = trim(r.s("note"));
        if (text.isEmpty()) throw new Fail(400, "Write a message first");
        Note n = new Note();
        n.id = r.store.newId("note");
        n.note = text;
        n.createdBy = me.id;
        n.district = me.district;
        n.localBody = me.localBody;
        n.ward = me.ward;
        n.status = "published";
        n.createdDate = n.updatedDate = Store.now();
        r.store.notes.add(n);
        return ok("Success", "message", "Note added", "data", noteView(n));
    }

    static Reply updateNote(Req r) {
        User me = r.user();
        Note n = find(r.store.notes, x -> x.id.equals(r.p("id")) && !x.deleted);
        if (n == null) throw new Fail(404, "Note not found");
        if (!n.createdBy.equals(me.id)) throw new Fail(403, "Only the note's author can change it");
        if (r.s("note") == null) throw new Fail(400, "note is required");
        n.note = r.s("note").trim();
        n.updatedDate = Store.now();
        return ok("Success", "message", "Note updated", "data", noteView(n));
    }

    /** GET volunteer?district=&local_body=&ward_number=; an empty filter means the caller's own ward. */
    static Reply volunteers(Req r) {
        User me = r.user();
        String district = blank(r.q("district")) ? me.district : r.q("district");
        String localBody = blank(r.q("local_body")) ? me.localBody : r.q("local_body");
        int ward = toInt(r.q("ward_number")) > 0 ? toInt(r.q("ward_number")) : me.ward;
        List<User> list = filter(r.store.users, u -> !u.deleted && Store.VOLUNTEER_TYPES.contains(u.accountType)
                && u.accountStatus.equals("active")
                && Store.sameWard(u.district, u.localBody, u.ward, district, localBody, ward));
        return ok("Success", "data", m("volunteers", map(list, u -> wardUserView(r.store, u))));
    }

    /** POST volunteer (id null) and PUT volunteer/{id}: a councillor keeps the volunteers of the ward. */
    static Reply saveVolunteer(Req r, String id) {
        Store st = r.store;
        User me = councillorOnly(r);
        User v = id == null ? new User() : wardVolunteer(st, me, id);
        String name = trim(r.s("name"));
        String phone = Store.phone(r.s("phone_number"));
        TaskCategory tc = st.taskCategory(trim(r.s("task_category_id")));
        if (name.isEmpty()) throw new Fail(400, "Enter the volunteer's name");
        if (phone == null) throw new Fail(400, "Enter a valid phone number");
        if (tc == null) throw new Fail(400, "Choose a task category");
        User owner = st.userByPhone(phone);
        if (owner != null && owner != v) throw new Fail(409, "The number is already registered");
        v.name = name;
        v.phone = phone;
        v.taskCategoryId = tc.id;
        v.updatedDate = Store.now();
        if (id == null) {
            v.id = st.newId("u");
            v.accountType = "volunteer";
            v.district = me.district;
            v.localBody = me.localBody;
            v.localBodyType = me.localBodyType;
            v.ward = me.ward;
            v.createdBy = me.id;
            v.createdDate = v.updatedDate;
            st.users.add(v);
        }
        return ok("SUCCESS", "message", id == null ? "Volunteer added" : "Volunteer updated",
                "data", m("user_details", wardUserView(st, v)));
    }

    static Reply deleteVolunteer(Req r) {
        User me = councillorOnly(r);
        User v = wardVolunteer(r.store, me, r.p("id"));
        v.deleted = true;
        v.updatedDate = Store.now();
        return ok("SUCCESS", "message", "Volunteer deleted", "data", m("user_details", wardUserView(r.store, v)));
    }

    // =============================== shops ===============================

    static Reply shopCategories(Req r) {
        r.user();
        return ok("Success", "data", m("categories", map(r.store.shopCategories, c -> m("_id", c.id, "name", c.name,
                "slug", c.slug, "image", c.image, "createdDate", c.createdDate, "updatedDate", c.createdDate))));
    }

    /** POST user/shops {shop_category_id, user_location:[lat,lng]}: the category's shops, nearest first. */
    static Reply nearShops(Req r) {
        r.user();
        String cat = trim(r.s("shop_category_id"));
        if (find(r.store.shopCategories, c -> c.id.equals(cat)) == null) throw new Fail(404, "Unknown shop category");
        double[] at = latLng(r.body.get("user_location"));
        List<Shop> list = filter(r.store.shops, s -> s.categoryId.equals(cat));
        if (at != null) list.sort(Comparator.comparingDouble(s -> distanceKm(at, latLng(s.location))));
        return ok("Success", "data", m("shop_lists", map(list, Api::shopView)));
    }

    /** POST user/shops/subcategories {shop_id}: the product categories the shop sells, with counts. */
    static Reply shopSubCategories(Req r) {
        r.user();
        Shop shop = shopOr404(r, r.s("shop_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (ProductCategory c : r.store.productCategories) {
            int n = filter(r.store.products, p -> p.storeId.equals(shop.id) && p.categoryId.equals(c.id)).size();
            if (n > 0) out.add(m("_id", c.id, "name", c.name, "image", c.image, "total_products", n));
        }
        return ok("Success", "data", m("categories", out));
    }

    static Reply shopDetails(Req r) {
        User me = r.user();
        Shop shop = shopOr404(r, r.p("shop_id"));
        return ok("Success", "data", m("shop_details", shopView(shop), "product",
                map(filter(r.store.products, p -> p.storeId.equals(shop.id)), p -> productView(r.store, p, me))));
    }

    /** POST user/shops/products {category_id, shop_id}: with the caller's wish-list marks. */
    static Reply shopProducts(Req r) {
        User me = r.user();
        Shop shop = shopOr404(r, r.s("shop_id"));
        String cat = trim(r.s("category_id"));
        List<Product> list = filter(r.store.products, p -> p.storeId.equals(shop.id)
                && (cat.isEmpty() || p.categoryId.equals(cat)));
        return ok("Success", "data", m("products", map(list, p -> productView(r.store, p, me))));
    }

    static Reply addToCart(Req r) {
        User me = r.user();
        Product p = productOr404(r);
        CartEntry e = find(r.store.cart, x -> x.userId.equals(me.id) && x.productId.equals(p.id));
        if (e != null) return ok("Success", "message", "Already in your cart", "data", m("cart_id", e.id));
        e = new CartEntry();
        e.id = r.store.newId("cart");
        e.userId = me.id;
        e.productId = p.id;
        r.store.cart.add(e);
        return ok("Success", "message", p.name + " added to your cart", "data", m("cart_id", e.id));
    }

    static Reply cartList(Req r) {
        User me = r.user();
        return ok("Success", "data", m("cart_list", map(filter(r.store.cart, e -> e.userId.equals(me.id)),
                e -> m("_id", e.id, "userId", me.id, "userUID", me.userUID,
                        "product_details", productView(r.store, r.store.product(e.productId), me)))));
    }

    /** POST user/cart/order {order:[cart entries]}: one pending order per shop; the entries leave the cart. */
    static Reply placeOrder(Req r) {
        Store st = r.store;
        User me = r.user();
        List<CartEntry> chosen = new ArrayList<>();
        JsonElement list = r.body.get("order");
        if (list != null && list.isJsonArray()) {
            for (JsonElement el : list.getAsJsonArray()) {
                if (!el.isJsonObject()) continue;
                JsonObject o = el.getAsJsonObject();
                String entryId = str(o, "_id");
                JsonElement pd = o.get("product_details");
                String productId = pd != null && pd.isJsonObject() ? str(pd.getAsJsonObject(), "_id") : null;
                CartEntry e = find(st.cart, x -> x.userId.equals(me.id) && !chosen.contains(x)
                        && (x.id.equals(entryId) || x.productId.equals(productId)));
                if (e != null) chosen.add(e);
            }
        }
        if (chosen.isEmpty()) throw new Fail(400, "Your cart is empty");
        Map<String, Order> byShop = new LinkedHashMap<>();
        for (CartEntry e : chosen) {
            Product p = st.product(e.productId);
            Order o = byShop.computeIfAbsent(p.storeId, shopId -> {
                Order n = new Order();
                n.id = st.newId("o");
                n.orderNumber = "ORD" + n.id.substring(1);
                n.userId = me.id;
                n.storeId = shopId;
                n.status = "pending";
                n.createdDate = n.updatedDate = Store.now();
                return n;
            });
            OrderItem item = find(o.items, i -> i.productId.equals(p.id));
            if (item == null) {
                item = new OrderItem();
                item.productId = p.id;
                o.items.add(item);
            }
            item.quantity++;
            st.cart.remove(e);
        }
        st.orders.addAll(byShop.values());
        return ok("Success", "message", "Order placed", "data", m("orders",
                map(new ArrayList<>(byShop.values()), o -> m("_id", o.id, "orderNumber", o.orderNumber))));
    }

    /** GET user/order/listitems: the caller's orders, newest first, in the customer's shape. */
    static Reply myOrders(Req r) {
        User me = r.user();
        List<Order> list = filter(r.store.orders, o -> o.userId.equals(me.id));
        list.sort(Comparator.comparing((Order o) -> o.createdDate).reversed());
        return ok("Success", "data", m("orders", map(list, o -> {
            Shop shop = r.store.shop(o.storeId);
            return m("_id", o.id, "userId", o.userId, "userUID", me.userUID, "orderNumber", o.orderNumber,
                    "orderStatus", o.status, "createdDate", o.createdDate, "updatedDate", o.updatedDate, "isDeleted", 0,
                    "orderInfo", map(o.items, i -> {
                        Product p = r.store.product(i.productId);
                        ProductCategory c = r.store.productCategory(p.categoryId);
                        return m("_id", p.id, "productId", p.productId, "name", p.name, "mrp", p.mrp, "price", p.price,
                                "quantity", p.quantity, "unit", p.unit, "mCount", String.valueOf(i.quantity),
                                "img", p.images.isEmpty() ? "" : p.images.get(0).url, "productType", p.type,
                                "storeId", p.storeId, "category", c == null ? "" : c.name, "categoryId", p.categoryId,
                                "mShopName", shop.name, "mWhatsappNumber", shop.whatsapp, "mUserId", o.userId,
                                "productDescription", p.description, "createDate", p.createdDate,
                                "isDeleted", "0", "freeze", "false");
                    }));
        })));
    }

    static Reply addToWishList(Req r) {
        User me = r.user();
        Product p = productOr404(r);
        WishEntry w = find(r.store.wishlist, x -> x.userId.equals(me.id) && x.productId.equals(p.id));
        if (w == null) {
            w = new WishEntry();
            w.id = r.store.newId("w");
            w.userId = me.id;
            w.productId = p.id;
            r.store.wishlist.add(w);
        }
        return ok("Success", "message", p.name + " is in your wish list", "data", m("wishlist_id", w.id));
    }

    /** POST user/wishlist/removeitem {wishlist_id}: the id of the wish-list entry (a product id also works). */
    static Reply removeFromWishList(Req r) {
        User me = r.user();
        String id = trim(r.s("wishlist_id"));
        WishEntry w = find(r.store.wishlist, x -> x.userId.equals(me.id) && (x.id.equals(id) || x.productId.equals(id)));
        if (w == null) throw new Fail(404, "Not in your wish list");
        r.store.wishlist.remove(w);
        return ok("Success", "message", "Removed from your wish list");
    }

    static Reply wishList(Req r) {
        User me = r.user();
        return ok("Success", "data", m("wishlist", map(filter(r.store.wishlist, w -> w.userId.equals(me.id)),
                w -> m("_id", w.id, "userId", me.id, "userUID", me.userUID,
                        "product_details", productView(r.store, r.store.product(w.productId), me)))));
    }

    // =============================== delivery board ===============================

    /** GET order/listorders?order_status=&skip=&limit=: the shop's orders (an Agent's own); "assigned" adds "picked". */
    static Reply shopOrders(Req r) {
        User me = staffOnly(r);
        String status = trim(r.q("order_status"));
        List<String> wanted = status.equals("assigned") ? List.of("assigned", "picked") : List.of(status);
        List<Order> list = filter(r.store.orders, o -> o.storeId.equals(me.storeId)
                && (status.isEmpty() || wanted.contains(o.status))
                && (me.accountType.equals("Admin") || me.id.equals(o.agentId)));
        list.sort(Comparator.comparing((Order o) -> o.createdDate).reversed());
        List<Order> shown = page(list, r);
        return ok("Success", "message", shown.size() + " orders", "data",
                m("orders", map(shown, o -> orderView(r.store, o))));
    }

    /** POST order/updateorder {order_id, order_status}: the Admin rejects; the Agent picks, delivers, fails. */
    static Reply updateOrder(Req r) {
        User me = staffOnly(r);
        Order o = staffOrder(r, me);
        String to = trim(r.s("order_status"));
        boolean allowed = me.accountType.equals("Admin")
                ? o.status.equals("pending") && to.equals("rejected")
                : (o.status.equals("assigned") && (to.equals("picked") || to.equals("failed")))
                || (o.status.equals("picked") && (to.equals("delivered") || to.equals("failed")));
        if (!allowed) throw new Fail(400, "An order that is " + o.status + " cannot be marked " + to);
        setStatus(o, to);
        String done = to.equals("picked") ? "picked up" : to.equals("failed") ? "marked as failed" : to;
        return ok("Success", "message", "Order " + o.orderNumber + " " + done);
    }

    static Reply deliveryExecutives(Req r) {
        User me = adminOnly(r);
        List<User> agents = filter(r.store.users, u -> !u.deleted && u.accountType.equals("Agent")
                && me.storeId.equals(u.storeId));
        return ok("Success", "message", agents.size() + " delivery executives", "data", m("delivery_executives",
                map(agents, a -> m("_id", a.id, "name", a.name, "phoneNumber", a.phone, "accountType", a.accountType,
                        "accountStatus", a.accountStatus, "storeId", a.storeId, "isDeleted", 0,
                        "createdBy", a.createdBy, "createdDate", a.createdDate, "updatedBy", a.createdBy,
                        "updatedDate", a.updatedDate))));
    }

    /** POST order/assignorder {order_id, order_assign}: a new order goes to one of the shop's Agents. */
    static Reply assignOrder(Req r) {
        User me = adminOnly(r);
        Order o = staffOrder(r, me);
        if (!o.status.equals("pending")) throw new Fail(400, "Order " + o.orderNumber + " is already " + o.status);
        User agent = r.store.user(trim(r.s("order_assign")));
        if (agent == null || agent.deleted || !agent.accountType.equals("Agent") || !me.storeId.equals(agent.storeId))
            throw new Fail(400, "Choose a delivery executive of this shop");
        o.agentId = agent.id;
        setStatus(o, "assigned");
        return ok("Success", "message", "Order " + o.orderNumber + " assigned to " + agent.name);
    }

    // =============================== the customer's own things ===============================

    static Reply notifications(Req r) {
        User me = r.user();
        List<Notification> list = filter(r.store.notifications, n -> n.userId.equals(me.id) && !n.deleted);
        list.sort(Comparator.comparing((Notification n) -> n.createdDate).reversed());
        return ok("Success", "data", m("notification_list", map(list, n -> m("_id", n.id, "isDeleted", 0,
                "isRead", n.read, "createdDate", n.createdDate, "notification_details", m(
                        "notification_title", n.title, "notification_message", n.message,
                        "notification_type", n.type, "notification_store", n.storeId,
                        "notification_product_id", n.productId)))));
    }

    /** POST user/notification/update {notification_id, is_read} and user/notification/delete {notification_id}. */
    static Reply changeNotification(Req r, boolean delete) {
        User me = r.user();
        Notification n = find(r.store.notifications, x -> x.id.equals(r.s("notification_id"))
                && x.userId.equals(me.id) && !x.deleted);
        if (n == null) throw new Fail(404, "Notification not found");
        if (delete) n.deleted = true;
        else n.read = !"false".equals(r.s("is_read"));
        return ok("Success", "message", delete ? "Notification deleted" : "Notification updated");
    }

    /** POST user/bills (no body): the caller's bills. */
    static Reply bills(Req r) {
        User me = r.user();
        List<Bill> list = filter(r.store.bills, b -> b.userId.equals(me.id) && !b.deleted);
        list.sort(Comparator.comparing((Bill b) -> b.billDate).reversed());
        return ok("Success", "data", m("bills", map(list, b -> billView(r.store, b)),
                "pagination", m("skip", 0, "limit", list.size())));
    }

    static Reply bill(Req r) {
        return ok("Success", "data", m("bill_details", billView(r.store, myBill(r))));
    }

    static Reply deleteBill(Req r) {
        myBill(r).deleted = true;
        return ok("Success", "message", "Bill deleted");
    }

    /** GET user/referrals: the users who signed up with the caller's referral id (userUID). */
    static Reply referrals(Req r) {
        User me = r.user();
        List<User> list = filter(r.store.users, u -> me.userUID != null && me.userUID.equalsIgnoreCase(u.referredBy));
        return ok("Success", "data", m("referral_list", map(list, u -> m("userId", u.id, "uuid", u.userUID,
                "name", u.name, "phoneNumber", u.phone, "createdDate", u.createdDate, "updatedDate", u.updatedDate))));
    }

    static Reply profile(Req r) {
        return ok("Success", "data", m("user_details", profileView(self(r))));
    }

    /** PUT user/{user_id}/update {name, address, land_mark}. */
    static Reply updateProfile(Req r) {
        User me = self(r);
        String name = trim(r.s("name"));
        if (name.isEmpty()) throw new Fail(400, "Name cannot be empty");
        me.name = name;
        if (r.s("address") != null) me.address = r.s("address").trim();
        if (r.s("land_mark") != null) me.landMark = r.s("land_mark").trim();
        me.updatedDate = Store.now();
        return ok("Success", "message", "Account updated", "data", m("user_details", profileView(me)));
    }

    // =============================== JSON shapes ===============================

    /** A user as the login, sign-up and profile answers carry it. */
    static Map<String, Object> profileView(User u) {
        double[] at = latLng(u.location);
        return m("_id", u.id, "userUID", u.userUID, "name", u.name, "phoneNumber", u.phone,
                "accountType", u.accountType, "userRole", u.accountType, "accountStatus", u.accountStatus,
                "isActive", u.accountStatus.equals("active"), "isDeleted", u.deleted ? 1 : 0, "archived", false,
                "isShop", u.storeId != null, "storeId", u.storeId, "district", u.district, "localBody", u.localBody,
                "localBodyType", u.localBodyType, "ward", u.ward,
                "contact", m("email", m("no", u.email, "verified", false), "mobile", m("no", u.phone, "verified", true)),
                "profile", m("address", u.address, "landMark", u.landMark),
                "curLocation", at == null ? null : m("type", "Point", "coordinates", List.of(at[0], at[1]),
                        "date", u.updatedDate),
                "locationHisory", List.of(), "createdBy", u.createdBy, "createdDate", u.createdDate,
                "updatedDate", u.updatedDate);
    }

    /** A councillor or volunteer as the ward answers carry them (isActive is a string there). */
    static Map<String, Object> wardUserView(Store st, User u) {
        TaskCategory c = u.taskCategoryId == null ? null : st.taskCategory(u.taskCategoryId);
        return m("_id", u.id, "name", u.name, "phoneNumber", u.phone, "accountType", u.accountType,
                "district", u.district, "localBody", u.localBody, "localBodyType", u.localBodyType, "ward", u.ward,
                "isInTown", false, "status", u.accountStatus, "isActive", u.accountStatus, "isDeleted", u.deleted ? 1 : 0,
                "taskCategoryId", u.taskCategoryId, "taskCategoryDetails", c == null ? null : m("_id", c.id,
                        "category_name", c.name, "category_name_ml", c.nameMl, "createdDate", c.createdDate,
                        "updatedDate", c.createdDate, "isDeleted", 0, "__v", 0),
                "createdBy", u.createdBy, "createdDate", u.createdDate, "updatedDate", u.updatedDate, "__v", 0);
    }

    static Map<String, Object> noteView(Note n) {
        return m("_id", n.id, "note", n.note, "createdBy", n.createdBy, "district", n.district,
                "localBody", n.localBody, "ward", n.ward, "status", n.status, "isDeleted", n.deleted,
                "createdDate", n.createdDate, "updatedDate", n.updatedDate, "__v", 0);
    }

    static Map<String, Object> shopView(Shop s) {
        Map<String, Object> timing = new LinkedHashMap<>();
        s.timing.forEach((day, t) -> timing.put(day, m("open", t.open, "close", t.close, "enable", t.enable)));
        return m("_id", s.id, "shopId", s.shopId, "shopName", s.name, "shopCategoryId", s.categoryId,
                "shopAddress", s.address, "shopMobile", s.mobile, "shopWhatsappNumber", s.whatsapp,
                "shopDescription", s.description, "shopHomeDelivery", String.valueOf(s.homeDelivery),
                "shopHomeDeliveryDistance", String.valueOf(s.deliveryDistance),
                "shopGeoLocation", m("type", "Point", "coordinates", s.location, "date", s.createdDate),
                "shopImage", images(s.images), "shopTiming", timing, "isDeleted", 0, "createdBy", "admin",
                "createdDate", s.createdDate, "updatedDate", s.createdDate);
    }

    /** A product for one viewer: isWhishList / wishListId say whether it is in that user's wish list. */
    static Map<String, Object> productView(Store st, Product p, User viewer) {
        WishEntry w = find(st.wishlist, x -> x.userId.equals(viewer.id) && x.productId.equals(p.id));
        ProductCategory c = st.productCategory(p.categoryId);
        return m("_id", p.id, "productId", p.productId, "storeId", p.storeId, "categoryId", p.categoryId,
                "category", c == null ? "" : c.name, "name", p.name, "productDescription", p.description,
                "productType", p.type, "mrp", p.mrp, "price", p.price, "quantity", p.quantity, "unit", p.unit,
                "img", images(p.images), "isDeleted", "0", "freeze", "false", "__v", "0", "createDate", p.createdDate,
                "createdBy", "admin", "updatedBy", "admin",
                "isWhishList", String.valueOf(w != null), "wishListId", w == null ? "" : w.id);
    }

    /** An order as the shop's delivery board reads it. */
    static Map<String, Object> orderView(Store st, Order o) {
        User cust = st.user(o.userId);
        Shop shop = st.shop(o.storeId);
        User agent = o.agentId == null ? null : st.user(o.agentId);
        double[] at = latLng(cust.location);
        if (at == null) at = latLng(shop.location);
        int total = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (OrderItem i : o.items) {
            Product p = st.product(i.productId);
            int line = toInt(p.price) * i.quantity;
            total += line;
            items.add(m("cartInfo", m("mrp", p.mrp, "quantity", String.valueOf(i.quantity),
                            "total", String.valueOf(line)),
                    "productInfo", m("_id", p.id, "productId", p.productId, "storeId", p.storeId, "productType", p.type,
                            "categoryId", p.categoryId, "name", p.name, "productDescription", p.description,
                            "mrp", toInt(p.mrp), "price", p.price, "img", images(p.images), "productInfo", List.of())));
        }
        return m("_id", o.id, "orderNumber", o.orderNumber, "userId", o.userId, "userUID", cust.userUID,
                "storeId", o.storeId, "orderStatus", o.status, "items", items,
                "deliveryAddress", m("_id", "addr-" + cust.id, "name", cust.name, "address", cust.address,
                        "addressLandmark", cust.landMark, "addressType", "home", "building", "",
                        "coordinates", at == null ? List.of() : List.of(at[0], at[1])),
                "itemTotal", m("item_total", String.valueOf(total), "taxes", "0", "delivery_charges", "0",
                        "packing_charges", "0", "discounts", "0", "grand_total", String.valueOf(total)),
                "orderStatusHistory", map(o.history, h -> m("orderStatus", h.orderStatus, "dateTime", h.dateTime)),
                "createdDate", o.createdDate, "updatedDate", o.updatedDate,
                "customer_details", m("userUID", cust.userUID, "name", cust.name, "mobile", cust.phone),
                "store_details", m("_id", shop.id, "shopName", shop.name, "shopAddress", shop.address,
                        "shopMobile", shop.mobile, "shopWhatsappNumber", shop.whatsapp),
                "deliveryAgent", agent == null ? null
                        : m("_id", agent.id, "name", agent.name, "phoneNumber", agent.phone));
    }

    static Map<String, Object> billView(Store st, Bill b) {
        Shop shop = st.shop(b.storeId);
        int amount = 0, saved = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (BillItem i : b.items) {
            int line = toInt(i.rate) * i.quantity;
            amount += line;
            saved += (toInt(i.mrp) - toInt(i.rate)) * i.quantity;
            items.add(m("item_name", i.itemName, "mrp", i.mrp, "rate", i.rate,
                    "quantity", String.valueOf(i.quantity), "total", String.valueOf(line)));
        }
        return m("_id", b.id, "billNumber", b.billNumber, "billDate", b.billDate, "billCreatedBy", b.createdBy,
                "userId", b.userId, "storeId", b.storeId, "shopName", shop == null ? "" : shop.name,
                "shopAddress", shop == null ? "" : shop.address, "items", items, "amount", amount,
                "billSaveAmount", String.valueOf(saved), "tenderCash", b.tenderCash,
                "balance", String.valueOf(b.tenderCash - amount), "tax", List.of());
    }

    static List<Map<String, Object>> images(List<Image> list) {
        return map(list, i -> m("fileName", i.fileName, "path", i.path, "url", i.url, "resizeUrl", i.resizeUrl,
                "isUploaded", true));
    }

    // =============================== helpers ===============================

    static User councillorOnly(Req r) {
        User me = r.user();
        if (!me.accountType.equals("councillor")) throw new Fail(403, "Only a ward councillor can do this");
        return me;
    }

    static User staffOnly(Req r) {
        User me = r.user();
        if (me.storeId == null || !(me.accountType.equals("Admin") || me.accountType.equals("Agent")))
            throw new Fail(403, "Only shop staff can do this");
        return me;
    }

    static User adminOnly(Req r) {
        User me = staffOnly(r);
        if (!me.accountType.equals("Admin")) throw new Fail(403, "Only the shop's admin can do this");
        return me;
    }

    /** The caller's own record, when the path names it. */
    static User self(Req r) {
        User me = r.user();
        if (r.store.user(r.p("user_id")) == null) throw new Fail(404, "User not found");
        if (!me.id.equals(r.p("user_id"))) throw new Fail(403, "This is not your account");
        return me;
    }

    static User wardVolunteer(Store st, User councillor, String id) {
        User v = st.user(id);
        if (v == null || v.deleted || !Store.VOLUNTEER_TYPES.contains(v.accountType)
                || !Store.sameWard(v.district, v.localBody, v.ward,
                        councillor.district, councillor.localBody, councillor.ward))
            throw new Fail(404, "Volunteer not found in your ward");
        return v;
    }

    static Order staffOrder(Req r, User me) {
        Order o = r.store.order(trim(r.s("order_id")));
        if (o == null || !o.storeId.equals(me.storeId) || (me.accountType.equals("Agent") && !me.id.equals(o.agentId)))
            throw new Fail(404, "Order not found");
        return o;
    }

    static void setStatus(Order o, String status) {
        History h = new History();
        h.orderStatus = status;
        h.dateTime = System.currentTimeMillis();
        o.history.add(h);
        o.status = status;
        o.updatedDate = Store.iso(h.dateTime);
    }

    static Bill myBill(Req r) {
        User me = r.user();
        Bill b = find(r.store.bills, x -> x.id.equals(r.p("bill_id")) && x.userId.equals(me.id) && !x.deleted);
        if (b == null) throw new Fail(404, "Bill not found");
        return b;
    }

    static Shop shopOr404(Req r, String id) {
        Shop s = id == null ? null : r.store.shop(id.trim());
        if (s == null) throw new Fail(404, "Shop not found");
        return s;
    }

    static Product productOr404(Req r) {
        Product p = r.store.product(trim(r.s("product_id")));
        if (p == null) throw new Fail(404, "Product not found");
        return p;
    }

    static List<Note> sortedNotes(Store st) {
        List<Note> list = filter(st.notes, n -> !n.deleted);
        list.sort(Comparator.comparing((Note n) -> n.createdDate).reversed());
        return list;
    }

    static List<Note> wardNotes(Store st, String district, String localBody, int ward, String status) {
        return filter(sortedNotes(st), n -> Store.sameWard(n.district, n.localBody, n.ward, district, localBody, ward)
                && (blank(status) || n.status.equals(status)));
    }

    /** The skip/limit query window (the whole list when absent). */
    static <T> List<T> page(List<T> list, Req r) {
        int skip = Math.max(0, toInt(r.q("skip")));
        int limit = blank(r.q("limit")) ? list.size() : Math.max(0, toInt(r.q("limit")));
        return new ArrayList<>(list.subList(Math.min(skip, list.size()), Math.min(list.size(), skip + limit)));
    }

    static double[] latLng(Object where) {
        try {
            if (where instanceof JsonArray && ((JsonArray) where).size() >= 2)
                return new double[]{((JsonArray) where).get(0).getAsDouble(), ((JsonArray) where).get(1).getAsDouble()};
            if (where instanceof List && ((List<?>) where).size() >= 2)
                return new double[]{Double.parseDouble(String.valueOf(((List<?>) where).get(0)).trim()),
                        Double.parseDouble(String.valueOf(((List<?>) where).get(1)).trim())};
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    static double distanceKm(double[] a, double[] b) {
        if (b == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static String trim(String s) { return s == null ? "" : s.trim(); }

    static int toInt(String s) {
        try {
            return s == null ? 0 : (int) Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<Map<String, Object>> map(List<T> list, Function<T, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (T t : list) out.add(f.apply(t));
        return out;
    }

    /** An ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static Reply ok(String status, Object... kv) { return reply(200, status, kv); }

    static Reply reply(int code, String status, Object... kv) {
        Map<String, Object> body = m("code", code, "status", status);
        body.putAll(m(kv));
        return new Reply(code, body);
    }
}
