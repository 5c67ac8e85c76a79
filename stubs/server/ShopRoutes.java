/*
 * Stand-in for the app's backend, which can't be had: shop paths. Goods lists and details,
 * bargains and group-buys, orders (order_new/*), the WeChat/Alipay payment parameters,
 * after-sale cases, express companies and tracking, categories.
 * Payment itself is decided on the device by the billing stand-ins; no path here marks an order paid
 * (only user/user/balancePay in OldRoutes does).
 */
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.StubServer.Refuse;
import static server.StubServer.Req;
import static server.StubServer.m;
import static server.StubServer.ok;
import static server.StubServer.rnd;
import static server.State.Bargain;
import static server.State.Goods;
import static server.State.Group;
import static server.State.Order;
import static server.State.User;
import static server.State.now;
import static server.State.yuan;

class ShopRoutes {

    static void register(StubServer s) {
        s.on("mini/cate/firstList", r -> {
            int type = r.has("type") ? r.i("type") : 2;
            List<Object> rows = new ArrayList<>();
            for (State.Cate c : r.db.cates.values()) if (c.type == type) rows.add(m("id", c.id, "name", c.name));
            return ok(rows);
        });
        s.on("user/goods/getList", r -> {
            int cate = r.i("first_cate_id"), market = r.i("market_activity_id");
            State.Game game = r.db.games.get(market);
            List<Object> rows = new ArrayList<>();
            for (Goods g : r.db.goods.values()) {
                if (cate > 0 && g.cate != cate || !g.name.contains(r.s("name"))) continue;
                if (market > 0 && (game == null || game.store != g.store)) continue;
                rows.add(m("id", g.id, "service_id", g.serviceId, "activity_id", g.activityId, "name", g.name,
                        "activity_price", yuan(g.activity), "banner_img", g.banner, "is_spread", g.isSpread,
                        "sale_price", yuan(g.sale), "type", g.type, "saleNum", sold(r.db, g)));
            }
            return ok(r.page(rows, "limit"));
        });
        s.on("user/goods/detail", r -> detail(r));
        s.on("user/goods/bargain", r -> {
            User u = r.user();
            Goods g = goods(r);
            if (g.serviceId != 25) throw new Refuse("该商品不是砍价商品");
            if (ongoing(myBargain(r.db, u.id, g.id))) throw new Refuse("您已发起过砍价");
            Bargain b = new Bargain();
            b.id = r.db.id();
            b.user = u.id;
            b.goods = g.id;
            b.activityId = r.i("activity_id") > 0 ? r.i("activity_id") : g.activityId;
            b.endAt = Math.min(g.endAt, now() + 86400);
            r.db.bargains.put(b.id, b);
            return ok("发起砍价成功", m("bargain_record_id", String.valueOf(b.id)));
        });
        s.on("user/goods/bargainHelp", r -> {
            User u = r.user();
            Bargain b = r.db.bargains.get(r.i("bargain_record_id"));
            if (b == null) throw new Refuse("砍价不存在");
            Goods g = r.db.goods.get(b.goods);
            if (!ongoing(b)) throw new Refuse("砍价已结束");
            for (long[] h : b.helps) if (h[0] == u.id) throw new Refuse("您已经帮砍过了");
            long balance = g.sale - g.activity - cut(b);
            int remain = g.limitTimes - b.helps.size();
            if (remain <= 0 || balance <= 0) throw new Refuse("已砍到底价");
            long c = remain == 1 ? balance : Math.max(1, Math.min(balance, (long) (rnd.nextDouble() * 2 * balance / remain)));
            b.helps.add(new long[]{u.id, c, now()});
            return ok("砍价成功，砍掉" + yuan(c) + "元", null);
        });
        s.on("user/sales_activity/getBargainList", r -> {
            Bargain b = r.db.bargains.get(r.i("bargain_record_id"));
            if (b == null) throw new Refuse("砍价不存在");
            Goods g = r.db.goods.get(b.goods);
            long cut = cut(b);
            List<Object> helpers = helpRows(r.db, b);
            Collections.reverse(helpers);
            return ok(m("sale_price", yuan(g.sale), "base_price", yuan(g.activity), "sumMoney", yuan(cut),
                    "balance", yuan(g.sale - g.activity - cut), "times", b.helps.size(),
                    "remainTimes", Math.max(0, g.limitTimes - b.helps.size()), "end_at", b.endAt,
                    "goodsInfo", m("id", g.id, "name", g.name, "sale_price", yuan(g.sale), "origin_price", yuan(g.origin),
                            "banner_img", g.banner),
                    "bargainList", r.page(helpers, "limit")));
        });
        s.on("user/sales_activity/getMyBargainList", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (Bargain b : r.db.bargains.values()) {
                int status = ongoing(b) ? 1 : 3;
                if (b.user != u.id || r.i("status") != 0 && status != r.i("status")) continue;
                Goods g = r.db.goods.get(b.goods);
                rows.add(m("id", b.id, "goods_id", g.id, "goods_name", g.name, "sale_price", yuan(g.sale),
                        "balance", yuan(g.sale - g.activity - cut(b)), "base_price", yuan(g.activity),
                        "banner_img", g.banner, "status", status, "end_at", b.endAt));
            }
            Collections.reverse(rows);
            return ok(r.page(rows, "limit"));
        });
        s.on("user/goods/makeGroup", r -> {
            User u = r.user();
            Goods g = goods(r);
            if (g.serviceId != 26) throw new Refuse("该商品不支持拼团");
            return ok("开团成功", m("bargain_record_id", String.valueOf(newGroup(r.db, g, u).id)));
        });
        s.on("user/goods/joinGroup", r -> {
            User u = r.user();
            int id = r.i("join_group_id");
            Group grp = null;
            // the app sends the captain's user id here; a group id is taken as well
            for (Group x : r.db.groups.values()) if (x.captain == id && open(r.db, x)) grp = x;
            if (grp == null) grp = r.db.groups.get(id);
            if (grp == null) throw new Refuse("拼团不存在");
            if (grp.members.contains(u.id)) throw new Refuse("您已在该团中");
            if (!open(r.db, grp)) throw new Refuse("该团已满或已结束");
            r.db.pendingJoins.put(u.id, grp.id);
            return ok("参团成功", null);
        });
        s.on("user/sales_activity/getJoinGroupList", r -> {
            Group grp = r.db.groups.get(r.i("join_group_id"));
            if (grp == null) throw new Refuse("拼团不存在");
            Goods g = r.db.goods.get(grp.goods);
            List<Object> joins = new ArrayList<>();
            for (int id : grp.members) {
                User mu = r.db.users.get(id);
                joins.add(m("user_id", id, "captain_user_id", grp.captain, "avatar", mu.avatar, "username", mu.username));
            }
            return ok(m("activity_id", grp.activityId, "base_price", yuan(g.activity), "end_at", grp.endAt,
                    "remainTimes", Math.max(0, g.limitTimes - grp.members.size()),
                    "goodsInfo", m("id", g.id, "name", g.name, "banner_img", g.banner), "joinList", joins));
        });

        // ---- orders
        s.on("user/order_new/add", r -> ok("下单成功", m("order_no", addOrder(r).no)));
        s.on("user/order_new/list", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (Order o : r.db.orders.values())
                if (!o.old && o.user == u.id && ("all".equals(r.s("status")) || r.s("status").equals("" + o.status)))
                    rows.add(orderRow(r.db, o));
            Collections.reverse(rows);
            return ok(r.page(rows, "limit"));
        });
        s.on("user/order_new/detail", r -> {
            Order o = order(r);
            Map<String, Object> row = orderRow(r.db, o);
            List<Object> codes = new ArrayList<>();
            for (String c : o.codes) codes.add(m("code", c, "status", o.status == 6 ? 2 : 1));
            row.put("order_no", o.no);
            row.put("remark", o.remark);
            row.put("receive_contact_name", o.rName);
            row.put("receive_mobile", o.rMobile);
            row.put("receive_address", o.rProvince + o.rCity + o.rArea + o.rAddress);
            row.put("code_list", codes);
            return ok(row);
        });
        s.on("user/order_new/rePay", r -> {
            Order o = order(r);
            if (o.status != 1) throw new Refuse("订单已支付");
            o.no = r.db.orderNo();
            return ok(m("order_no", o.no));
        });
        s.on("user/order_new/confirmGoods", r -> {
            Order o = order(r);
            if (o.status != 4) throw new Refuse("订单当前不能确认收货");
            o.status = 6;
            return ok("确认收货成功", null);
        });
        s.on("user/order_new/delete", r -> {
            r.db.orders.remove(order(r).id);
            return ok("删除成功", null);
        });
        s.on("user/pay/wechatAppPay", r -> ok(wxPay(payable(r))));
        s.on("user/pay/aliPay", r -> ok(m("payInfo", aliPay(r.db, payable(r)))));

        // ---- after-sale
        s.on("user/after_sale/applyRefund", r -> {
            Order o = order(r);
            for (State.Case c : r.db.cases.values())
                if (c.order == o.id && c.status <= 4) throw new Refuse("该订单已在售后处理中");
            State.Case c = new State.Case();
            c.id = r.db.id();
            c.no = "SH" + r.db.orderNo();
            c.user = o.user;
            c.order = o.id;
            c.type = r.i("type") == 2 ? 2 : 1;
            c.reason = r.need("reason", "请选择退款原因");
            c.remark = r.s("remark");
            c.img = r.s("img");
            c.money = o.total;
            c.createAt = now();
            c.records.add(c.createAt);
            r.db.cases.put(c.id, c);
            return ok("提交成功", null);
        });
        s.on("user/after_sale/getList", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (State.Case c : r.db.cases.values()) {
                if (c.user != u.id) continue;
                Goods g = caseGoods(r.db, c);
                rows.add(m("id", c.id, "goods_id", g.id, "store_name", r.db.stores.get(g.store).name, "status", c.status,
                        "banner_img", State.first(g.banner), "goods_name", g.name, "refund_money", yuan(c.money)));
            }
            Collections.reverse(rows);
            return ok(rows);
        });
        s.on("user/after_sale/detail", r -> {
            State.Case c = afterSale(r);
            Order o = r.db.orders.get(c.order);
            Goods g = caseGoods(r.db, c);
            List<Object> records = new ArrayList<>();
            for (long t : c.records) records.add(m("create_at", t));
            return ok(m("id", c.id, "order_id", c.order, "goods_id", g.id, "status", c.status, "type", c.type,
                    "express_id", c.expressId, "express_num", c.expressNum, "create_at", c.createAt, "after_sale_no", c.no,
                    "banner_img", State.first(g.banner), "goods_name", g.name, "refund_money", yuan(c.money),
                    "store_mobile", r.db.stores.get(g.store).tel, "number", o == null ? 1 : o.number, "reason", c.reason,
                    "orderDetailInfo", o == null ? m() : m("receive_contact_name", o.rName, "receive_mobile", o.rMobile,
                            "receive_province", o.rProvince, "receive_city", o.rCity, "receive_area", o.rArea,
                            "receive_address", o.rAddress),
                    "operateRecord", records, "remark", c.remark, "img", c.img));
        });
        s.on("user/after_sale/cancelRefund", r -> {
            State.Case c = afterSale(r);
            if (c.status != 1) throw new Refuse("商家已处理，不能取消");
            c.status = 6;
            return ok("取消成功", null);
        });
        s.on("user/after_sale/delete", r -> {
            r.db.cases.remove(afterSale(r).id);
            return ok("删除成功", null);
        });
        s.on("user/after_sale/refundGoods", r -> {
            State.Case c = afterSale(r);
            if (c.status != 2) throw new Refuse("商家同意退货后才能寄回");
            String num = r.need("express_num", "请输入物流单号");
            if (express(r.db, r.i("express_id")) == null) throw new Refuse("请选择物流公司");
            c.expressId = r.i("express_id");
            c.expressNum = num;
            c.status = 4;
            c.records.add(now());
            r.db.shipments.put(State.shipKey(c.expressId, num), now());
            return ok("提交成功", null);
        });

        // ---- express
        s.on("mini/express/getCommonList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object[] e : r.db.expresses) rows.add(m("id", e[0], "company", e[1], "code", e[2]));
            return ok(rows);
        });
        s.on("mini/express/getExpressInfo", r -> {
            Object[] e = express(r.db, r.i("express_id"));
            Long at = r.db.shipments.get(State.shipKey(r.i("express_id"), r.s("express_num")));
            if (e == null || at == null) throw new Refuse("暂无物流信息");
            List<Object> steps = new ArrayList<>();
            steps.add(m("time", State.time(at), "context", e[1] + "已揽收，运单号" + r.s("express_num"), "status", 1));
            return ok(m("nu", r.s("express_num"), "com", e[2], "data", steps));
        });
    }

    // ------------------------------------------------------------------ helpers

    static Goods goods(Req r) {
        Goods g = r.db.goods.get(r.i("goods_id"));
        if (g == null) throw new Refuse("商品不存在");
        return g;
    }

    static int sold(State db, Goods g) {
        int n = 0;
        for (Order o : db.orders.values()) if (o.goods == g.id && o.status > 1) n += o.number;
        return n;
    }

    static long cut(Bargain b) {
        long c = 0;
        for (long[] h : b.helps) c += h[1];
        return c;
    }

    static boolean ongoing(Bargain b) {
        return b != null && !b.ordered && b.endAt > now();
    }

    static Bargain myBargain(State db, int user, int goods) {
        Bargain last = null;
        for (Bargain b : db.bargains.values()) if (b.user == user && b.goods == goods) last = b;
        return last;
    }

    /** The helpers of a bargain as rows, in the order they helped. */
    static List<Object> helpRows(State db, Bargain b) {
        List<Object> rows = new ArrayList<>();
        for (long[] h : b.helps) {
            User hu = db.users.get((int) h[0]);
            rows.add(m("user_id", hu.id, "avatar", hu.avatar, "username", hu.username, "money", yuan(h[1]), "create_at", h[2]));
        }
        return rows;
    }

    static boolean open(State db, Group g) {
        return g.endAt > now() && g.members.size() < db.goods.get(g.goods).limitTimes;
    }

    static Group newGroup(State db, Goods g, User captain) {
        Group grp = new Group();
        grp.id = db.id();
        grp.goods = g.id;
        grp.captain = captain.id;
        grp.activityId = g.activityId;
        grp.endAt = Math.min(g.endAt, now() + 86400);
        grp.members.add(captain.id);
        db.groups.put(grp.id, grp);
        return grp;
    }

    private static Map<String, Object> detail(Req r) {
        Goods g = goods(r);
        User u = r.user();
        State db = r.db;
        State.Store st = db.stores.get(g.store);
        Bargain b = g.serviceId == 25 ? myBargain(db, u.id, g.id) : null;
        boolean join = ongoing(b);
        int joinNum = 0;
        List<Object> grouping = new ArrayList<>();
        for (Group grp : db.groups.values()) {
            if (grp.goods != g.id) continue;
            joinNum += grp.members.size();
            boolean isOpen = open(db, grp);
            if (grp.members.contains(u.id) && isOpen) join = true;
            if (!isOpen) continue;
            User cap = db.users.get(grp.captain);
            grouping.add(m("user_id", cap.id, "join_record_id", grp.id, "avatar", cap.avatar, "username", cap.username,
                    "end_at", grp.endAt, "join_num", grp.members.size(), "limit_times", g.limitTimes));
        }
        for (Bargain x : db.bargains.values()) if (x.goods == g.id) joinNum++;
        if (g.serviceId != 25 && g.serviceId != 26) joinNum = sold(db, g);
        List<Object> helpers = b == null ? new ArrayList<>() : helpRows(db, b);
        long current = b != null && join ? g.sale - cut(b) : g.serviceId == 25 ? g.sale : g.activity;
        return ok(m("id", g.id, "name", g.name, "sale_price", yuan(g.sale), "activity_goods_price", yuan(g.activity),
                "origin_price", yuan(g.origin), "banner_img", g.banner, "detail_img", g.detail, "description", g.description,
                "rule", g.rule, "type", g.type, "service_id", g.serviceId, "activity_id", g.activityId,
                "share_money", yuan(g.shareMoney), "start_at", g.startAt, "end_at", g.endAt,
                "is_reward", g.shareMoney > 0 && !db.isClaimed(u.id, 3, g.activityId), "join", join,
                "limit_times", g.limitTimes, "joinNum", joinNum, "goods_current_price", current / 100.0,
                "bargain_record_id", b == null ? 0 : b.id, "view_log_id", db.view(u.id, 3, g.activityId),
                "storeInfo", m("store_name", st.name, "avatar", st.avatar, "tel", st.tel, "lat", st.lat, "lng", st.lng,
                        "address", st.address, "province", st.province, "city", st.city, "area", st.area),
                "activityInfo", m("is_spread", g.isSpread, "group_type", g.groupType, "group_code_url", g.groupCodeUrl,
                        "group_desc", g.groupDesc, "group_code_name", g.groupCodeName),
                "bargainList", helpers, "makeGroupingList", grouping));
    }

    /** order_new/add: the price is computed here from the goods and the source, not taken from the app. */
    private static Order addOrder(Req r) {
        User u = r.user();
        Goods g = goods(r);
        State db = r.db;
        Order o = new Order();
        o.number = r.i("number");
        if (o.number < 1) throw new Refuse("购买数量最少为1");
        o.source = r.i("source") == 0 ? 1 : r.i("source");
        long unit = State.price(g);
        State.Address a = db.addresses.get(r.i("user_address_id"));
        if (a != null && a.user == u.id) {
            o.rName = a.name;
            o.rMobile = a.mobile;
            o.rProvince = a.province;
            o.rCity = a.city;
            o.rArea = a.area;
            o.rAddress = a.address;
        } else if (g.type == 2) {
            throw new Refuse("请选择收货地址");
        }
        if (o.source == 3) {
            Bargain b = db.bargains.get(r.i("sales_record_id"));
            if (b == null || b.user != u.id || b.goods != g.id) throw new Refuse("砍价记录不存在");
            if (!ongoing(b)) throw new Refuse("砍价已结束");
            unit = g.sale - cut(b);
            o.salesRecord = b.id;
        } else if (o.source == 4) {
            if (g.serviceId != 26) throw new Refuse("该商品不支持拼团");
            Group grp = db.groups.get(db.pendingJoins.containsKey(u.id) ? db.pendingJoins.get(u.id) : 0);
            if (grp != null && grp.goods == g.id) {
                if (!open(db, grp)) throw new Refuse("该团已满或已结束");
                grp.members.add(u.id);
                db.pendingJoins.remove(u.id);
            } else {
                grp = null;
                for (Group x : db.groups.values())   // a group opened by makeGroup that has no order yet
                    if (x.goods == g.id && x.members.contains(u.id) && open(db, x) && !hasGroupOrder(db, u.id, x.id)) grp = x;
                if (grp == null) grp = newGroup(db, g, u);
            }
            unit = g.activity;
            o.salesRecord = grp.id;
        }
        if (o.source == 3) db.bargains.get(o.salesRecord).ordered = true;
        o.id = db.id();
        o.no = db.orderNo();
        o.user = u.id;
        o.goods = g.id;
        o.activityId = r.i("activity_id");
        o.remark = r.s("remark");
        o.total = unit * o.number;
        o.createAt = now();
        db.orders.put(o.id, o);
        return o;
    }

    private static boolean hasGroupOrder(State db, int user, int group) {
        for (Order o : db.orders.values()) if (o.user == user && o.source == 4 && o.salesRecord == group) return true;
        return false;
    }

    private static Order order(Req r) {
        Order o = r.db.orders.get(r.i("order_id"));
        if (o == null || o.old || o.user != r.user().id) throw new Refuse("订单不存在");
        return o;
    }

    private static Order payable(Req r) {
        Order o = r.db.orderByNo(r.need("order_no", "订单号不能为空"));
        if (o == null) throw new Refuse("订单不存在");
        if (o.status != 1) throw new Refuse("订单已支付");
        return o;
    }

    static Map<String, Object> orderRow(State db, Order o) {
        Goods g = db.goods.get(o.goods);
        return m("id", o.id, "status", o.status, "store_name", db.stores.get(g.store).name, "create_at", o.createAt,
                "banner_img", State.first(g.banner), "goods_name", g.name, "total_price", yuan(o.total),
                "actual_price", yuan(o.total), "number", o.number, "sales_record_id", o.salesRecord,
                "express_id", o.expressId, "express_num", o.expressNum, "goods_id", g.id);
    }

    private static State.Case afterSale(Req r) {
        State.Case c = r.db.cases.get(r.i("after_order_id"));
        if (c == null || c.user != r.user().id) throw new Refuse("售后记录不存在");
        return c;
    }

    private static Goods caseGoods(State db, State.Case c) {
        Order o = db.orders.get(c.order);
        return db.goods.get(o != null ? o.goods : 0);
    }

    private static Object[] express(State db, int id) {
        for (Object[] e : db.expresses) if ((Integer) e[0] == id) return e;
        return null;
    }

    // ------------------------------------------------------------------ payment parameters

    /** The fields WeChat's PayReq needs, signed the way WeChat Pay signs them (MD5 over the sorted fields + key). */
    static Map<String, Object> wxPay(Order o) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", State.WX_APP_ID);
        p.put("partnerid", State.WX_MCH_ID);
        // The prepay id is made up here from the order number and a random hex value. In WeChat
        // Pay, the prepay id comes from WeChat's unified-order API, so this one is not known to
        // WeChat.
        p.put("prepayid", "wx" + o.no + Long.toHexString(rnd.nextLong()));
        p.put("noncestr", Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong()));
        p.put("timestamp", String.valueOf(now()));
        p.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        Map<String, Object> out = new TreeMap<>(p);
        out.put("sign", hex(digest("MD5", sb + "key=" + State.PAY_KEY)).toUpperCase());
        return out;
    }

    /** An Alipay app-pay order string for the order's own total. */
    static String aliPay(State db, Order o) {
        TreeMap<String, String> p = new TreeMap<>();
        // Alipay's app_id is the id Alipay assigns to the merchant's application. Here it is a
        // fixed text.
        p.put("app_id", "stub-alipay-app");
        p.put("biz_content", StubServer.GSON.toJson(m("out_trade_no", o.no, "total_amount", yuan(o.total),
                "subject", db.goods.get(o.goods).name, "product_code", "QUICK_MSECURITY_PAY")));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", State.time(now()));
        p.put("version", "1.0");
        StringBuilder raw = new StringBuilder(), enc = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                raw.append(raw.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
                enc.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            // In Alipay, sign_type RSA2 means an SHA256withRSA signature made with the merchant's
            // private key. Here the sign is instead a Base64 plain SHA-256 hash of the sorted raw
            // fields followed by PAY_KEY, so it is not an RSA signature.
            String sign = Base64.getEncoder().encodeToString(digest("SHA-256", raw + State.PAY_KEY));
            return enc + "sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String alg, String text) {
        try {
            return MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
