/*
 * Stand-in for the app's backend, which can't be had: the paths of the app's older screens
 * (user/product/*, user/order/*, taskList, balancePay). They read the same data as the new ones:
 * a "product" is a goods item, a "task" is a lottery market activity (service 16), a "trade" is a
 * goods category. user/user/balancePay is the one path that marks an order paid.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.Refuse;
import static server.StubServer.Req;
import static server.StubServer.listModel;
import static server.StubServer.m;
import static server.StubServer.ok;
import static server.State.Game;
import static server.State.Goods;
import static server.State.Order;
import static server.State.User;
import static server.State.now;
import static server.State.price;
import static server.State.yuan;

class OldRoutes {

    static void register(StubServer s) {
        s.on("user/product/getTrade", r -> ok(trades(r.db, 0)));
        s.on("user/product/getCate", r -> ok(trades(r.db, r.i("trade_id"))));
        s.on("user/product/productList", r -> {
            int cate = r.i("cate_id") > 0 ? r.i("cate_id") : r.i("trade_id");
            Map<Integer, Integer> taskOf = new HashMap<>(); // goods id -> the last lottery task selling it
            for (Game t : r.db.games.values()) {
                Goods p = t.serviceId == 16 ? productOf(r.db, t) : null;
                if (p != null) taskOf.put(p.id, t.id);
            }
            List<Object> rows = new ArrayList<>();
            for (Goods g : r.db.goods.values()) {
                State.Store st = r.db.stores.get(g.store);
                if (cate > 0 && g.cate != cate || !st.city.contains(r.s("city"))) continue;
                int task = taskOf.getOrDefault(g.id, 0);
                rows.add(m("id", g.id, "brand_name", st.name, "img", State.first(g.banner), "product_name", g.name,
                        "price", yuan(price(g)), "huaxian_price", yuan(g.origin), "yongjin", yuan(g.shareMoney),
                        "sales", ShopRoutes.sold(r.db, g), "is_reward_product", task > 0 ? 1 : 0, "task_id", task));
            }
            return ok(listModel(r, rows, "size"));
        });
        s.on("user/product/productDetail", r -> {
            Goods g = product(r);
            State.Store st = r.db.stores.get(g.store);
            return ok(m("brand_name", st.name, "product_name", g.name, "address", st.address, "province", st.province,
                    "city", st.city, "area", st.area, "price", yuan(price(g)), "huaxian_price", yuan(g.origin),
                    "yongjin", yuan(g.shareMoney), "service_mode", serviceMode(g), "store_name", st.name,
                    "store_id", st.id, "description", g.description, "video", g.video, "tel", st.tel, "lat", st.lat,
                    "lng", st.lng, "product_img", g.banner, "product_tag", g.tags));
        });
        s.on("user/product/commentInfo", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object[] c : r.db.comments)
                if ((Integer) c[0] == r.i("product_id")) {
                    User u = r.db.users.get((Integer) c[1]);
                    rows.add(0, m("username", u.username, "avatar", u.avatar, "content", c[2], "create_time", State.time((Long) c[3])));
                }
            return ok(listModel(r, rows, "size"));
        });
        s.on("user/product/storeInfo", r -> {
            List<Object> rows = new ArrayList<>();
            for (State.Ad a : r.db.ads.values())
                if (a.store == r.i("store_id")) rows.add(m("create_time", State.time(a.createAt), "content", a.title, "img", a.detail));
            return ok(m("dynamic", r.page(rows, "size")));
        });
        s.on("user/product/bannerlist", r -> {
            List<Object> rows = new ArrayList<>();
            for (State.Ad a : r.db.ads.values())
                if (a.recommend) rows.add(m("cover", a.banner.substring(r.db.base.length())));
            return ok(rows);
        });
        s.on("user/product/msgList", r -> ok(winMessages(r.db, 20)));
        s.on("user/product/msgDetail", r -> {
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (int i = r.db.wins.size() - 1; i >= 0; i--) {
                State.Win w = r.db.wins.get(i);
                byDay.computeIfAbsent(State.time(w.at).substring(0, 10), k -> new ArrayList<>()).add(winMessage(r.db, w));
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byDay.entrySet()) rows.add(m("create_time", e.getKey(), "list", e.getValue()));
            return ok(rows);
        });
        s.on("user/product/getAdvertsConf", r -> {
            long min = Long.MAX_VALUE, max = 0;
            for (State.Ad a : r.db.ads.values()) {
                min = Math.min(min, a.shareMoney);
                max = Math.max(max, a.shareMoney);
            }
            return ok(m("ad_num", r.db.ads.size(), "min_share_money", yuan(r.db.ads.isEmpty() ? 0 : min), "max_share_money", yuan(max)));
        });
        s.on("user/product/advertsDetail", r -> {
            State.Ad a = r.db.ads.get(r.i("ad_id"));
            if (a == null) throw new Refuse("该活动已下架");
            State.Store st = r.db.stores.get(a.store);
            return ok(m("id", a.id, "title", a.title, "store_name", st.name, "banner_img", a.banner,
                    "detail_img", a.detail, "video", a.video, "share_money", yuan(a.shareMoney), "url", a.url,
                    "tel", st.tel, "lat", st.lat, "lng", st.lng, "address", st.province + st.city + st.area + st.address));
        });

        // ---- tasks (lottery market activities)
        s.on("user/product/newestTaskList", r -> tasks(r, 1));
        s.on("user/product/kaijiangTaskList", r -> tasks(r, 2));
        s.on("user/product/wangqiTaskList", r -> tasks(r, 3));
        s.on("user/product/gengduoTaskList", r -> tasks(r, 4));
        s.on("user/user/taskList", r -> {
            User u = r.authed();
            List<Object> rows = new ArrayList<>();
            for (Game g : r.db.games.values()) {
                boolean mine = false;
                for (Object[] c : g.codes) mine |= (Integer) c[0] == u.id;
                if (mine) rows.add(taskRow(r.db, g));
            }
            return ok(listModel(r, rows, "size"));
        });
        s.on("user/product/rewardTaskDetail", r -> {
            Game g = task(r);
            State.Store st = r.db.stores.get(g.store);
            Goods first = productOf(r.db, g);
            List<Object> winners = new ArrayList<>();
            for (State.Win w : r.db.wins)
                if (w.game == g.id) {
                    User u = r.db.users.get(w.user);
                    winners.add(m("user_id", u.id, "username", u.username, "avatar", u.avatar, "prize", w.prize));
                }
            // the prize is the goods the task sells, worth its original price; a task selling none pays the bonus
            return ok(m("store_name", st.name, "product_id", first == null ? 0 : first.id, "store_id", st.id,
                    "service_mode", serviceMode(first), "status1", now() < g.endAt ? 1 : 2, "reward_type", first == null ? 1 : 2,
                    "end_time", g.endAt, "video", first == null ? "" : first.video, "tel", st.tel, "lat", st.lat, "lng", st.lng,
                    "product_name", first == null ? g.name : first.name, "brand_name", st.name,
                    "price", first == null ? "0.00" : yuan(price(first)), "huaxian_price", first == null ? "" : yuan(first.origin),
                    "description", g.desc, "province", st.province, "city", st.city, "area", st.area,
                    "address", st.address, "bonus", String.valueOf(g.rewardNum), "prize_jiazhi", first == null ? "" : yuan(first.origin),
                    "product_img", g.banner, "product_tag", first == null ? new ArrayList<>() : first.tags, "reward_img", g.banner,
                    "zhongjiang_user", winners));
        });
        s.on("user/product/rewardDetail", r -> {
            List<String> imgs = new ArrayList<>();
            for (String b : task(r).banner) imgs.add(b.substring(r.db.base.length()));
            return ok(m("prize_img", imgs));
        });
        s.on("user/product/rankingList", r -> {
            Game g = task(r);
            Map<Integer, Integer> count = new LinkedHashMap<>();
            for (Object[] c : g.codes) count.merge((Integer) c[0], 1, Integer::sum);
            List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(count.entrySet());
            entries.sort(Map.Entry.comparingByValue(Comparator.reverseOrder()));
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : entries)
                rows.add(m("user_id", e.getKey(), "username", r.db.users.get(e.getKey()).username, "completion_number", e.getValue()));
            String qihao = State.time(g.startAt).substring(0, 10).replace("-", "") + String.format("%03d", g.id);
            return ok(m("qihao", qihao, "ranking_list", rows));
        });

        // ---- old orders
        s.on("user/order/submitOrder1", r -> ok(m("order_no", submit(r, 2).no)));
        s.on("user/order/submitOrder2", r -> ok(m("order_no", submit(r, 1).no)));
        s.on("user/order/getpayinfo", r -> {
            Order o = unpaid(r, r.authed());
            int type = r.i("pay_type");
            return ok(m("order_id", o.id, "alipay_order_info", type == 1 ? ShopRoutes.aliPay(r.db, o) : "",
                    "wxpay_order_info", type == 2 ? ShopRoutes.wxPay(o) : null));
        });
        s.on("user/user/balancePay", r -> {
            User u = r.authed();
            Order o = unpaid(r, u);
            r.db.debit(u, o.total, "余额支付订单" + o.no);
            r.db.paid(o);
            return ok("支付成功", m("order_id", o.id));
        });
        s.on("user/order/orderList", r -> {
            User u = r.authed();
            List<Object> rows = new ArrayList<>();
            for (Order o : r.db.orders.values()) {
                if (!o.old || o.user != u.id || r.i("status") != 0 && o.status != r.i("status")) continue;
                Goods g = r.db.goods.get(o.goods);
                State.Store st = r.db.stores.get(g.store);
                rows.add(m("id", o.id, "service_mode", o.serviceMode, "is_comment", o.isComment, "pay_money", yuan(o.total),
                        "order_no", o.no, "product_img", State.first(g.banner), "product_name", g.name, "store_name", st.name,
                        "create_time", State.time(o.createAt), "brand_name", st.name));
            }
            Collections.reverse(rows);
            return ok(listModel(r, rows, "size"));
        });
        s.on("user/order/orderDetail", r -> {
            Order o = oldOrder(r);
            Goods g = r.db.goods.get(o.goods);
            State.Store st = r.db.stores.get(g.store);
            return ok(m("is_comment", o.isComment, "pay_money", yuan(o.total), "order_no", o.no,
                    "product_img", State.first(g.banner), "product_name", g.name, "service_mode", o.serviceMode,
                    "tel", st.tel, "lat", st.lat, "lng", st.lng, "store_name", st.name,
                    "store_address", st.province + st.city + st.area + st.address, "store_id", st.id,
                    "service_number", String.join(",", o.codes), "avatar", st.avatar.substring(r.db.base.length())));
        });
        s.on("user/order/confirm", r -> {
            Order o = oldOrder(r);
            if (o.status != 2 && o.status != 3) throw new Refuse("订单当前不能确认");
            o.status = 4;
            return ok("确认成功", null);
        });
        s.on("user/order/comment", r -> {
            Order o = oldOrder(r);
            String content = r.need("content", "请输入评价内容");
            if (o.status != 4) throw new Refuse("订单完成后才能评价");
            if (o.isComment == 1) throw new Refuse("您已评价过了");
            o.isComment = 1;
            r.db.comments.add(new Object[]{o.goods, o.user, content, now()});
            return ok("评价成功", null);
        });
        s.on("user/order/delete", r -> {
            r.db.orders.remove(oldOrder(r).id);
            return ok("删除成功", null);
        });
    }

    private static Goods product(Req r) {
        Goods g = r.db.goods.get(r.i("product_id"));
        if (g == null) throw new Refuse("商品不存在");
        return g;
    }

    /** 1 delivered (goods of type 2), 2 used in the store; a task selling no goods is used in the store. */
    private static int serviceMode(Goods g) {
        return g != null && g.type == 2 ? 1 : 2;
    }

    /** A lottery task (service 16) sells its store's first goods item. */
    private static Goods productOf(State db, Game g) {
        for (Goods x : db.goods.values()) if (x.store == g.store) return x;
        return null;
    }

    private static List<Object> trades(State db, int id) {
        List<Object> rows = new ArrayList<>();
        for (State.Cate c : db.cates.values())
            if (c.type == 2 && (id == 0 || c.id == id)) rows.add(m("id", c.id, "trade_name", c.name, "icon", c.icon));
        return rows;
    }

    private static Object winMessage(State db, State.Win w) {
        User u = db.users.get(w.user);
        Game g = db.games.get(w.game);
        String who = u.mobile.length() > 7 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.username;
        return m("username", who, "reward", w.prize, "title", g.name, "content", who + "在「" + g.name + "」中获得" + w.prize);
    }

    private static List<Object> winMessages(State db, int max) {
        List<Object> rows = new ArrayList<>();
        for (int i = db.wins.size() - 1; i >= 0 && rows.size() < max; i--) rows.add(winMessage(db, db.wins.get(i)));
        return rows;
    }

    private static Game task(Req r) {
        Game g = r.db.games.get(r.i("task_id"));
        if (g == null) throw new Refuse("活动不存在");
        ActivityRoutes.settle(r.db, g);
        return g;
    }

    private static Map<String, Object> taskRow(State db, Game g) {
        ActivityRoutes.settle(db, g);
        return m("id", g.id, "tag", g.serviceId, "status1", now() < g.endAt ? 1 : 2, "status2", g.settled ? 1 : 0,
                "end_time", g.endAt);
    }

    /**
     * kind 1 newest, 2 drawing soon, 3 past, 4 all running. Adverts are rows too, tagged 2 (the app
     * opens those as adverts by their ad id); an advert has nothing to draw, so once ended it is done.
     */
    private static Map<String, Object> tasks(Req r, int kind) {
        List<Object[]> list = new ArrayList<>(); // {sort key, row}
        for (Game g : r.db.games.values()) {
            boolean running = now() < g.endAt;
            if (g.serviceId == 16 && r.db.stores.get(g.store).city.contains(r.s("city")) && running == (kind != 3))
                list.add(new Object[]{kind == 1 ? -g.startAt : g.endAt, taskRow(r.db, g)});
        }
        for (State.Ad a : r.db.ads.values()) {
            boolean running = now() < a.endAt;
            if (r.db.stores.get(a.store).city.contains(r.s("city")) && running == (kind != 3))
                list.add(new Object[]{kind == 1 ? -a.createAt : a.endAt,
                        m("id", a.id, "tag", 2, "status1", running ? 1 : 2, "status2", running ? 0 : 1, "end_time", a.endAt)});
        }
        if (kind == 1 || kind == 2) list.sort(Comparator.comparing(o -> (Long) o[0]));
        List<Object> rows = new ArrayList<>();
        for (Object[] o : list) rows.add(o[1]);
        return ok(listModel(r, rows, "size"));
    }

    private static Order submit(Req r, int serviceMode) {
        User u = r.authed();
        Goods g = product(r);
        Order o = new Order();
        o.number = r.i("number");
        if (o.number < 1) throw new Refuse("购买数量最少为1");
        if (serviceMode == 1) {
            o.rName = r.need("shouhuoren", "请输入联系人名称");
            o.rMobile = r.need("shouhuoren_mobile", "请输入联系电话");
            o.rAddress = r.need("shouhuoren_address", "请输入收货地址");
        }
        o.id = r.db.id();
        o.no = r.db.orderNo();
        o.old = true;
        o.serviceMode = serviceMode;
        o.user = u.id;
        o.goods = g.id;
        o.total = price(g) * o.number;
        o.createAt = now();
        r.db.orders.put(o.id, o);
        return o;
    }

    /** The user's order of order_no, still to be paid. */
    private static Order unpaid(Req r, User u) {
        Order o = r.db.orderByNo(r.need("order_no", "订单号不能为空"));
        if (o == null || o.user != u.id) throw new Refuse("订单不存在");
        if (o.status != 1) throw new Refuse("订单已支付");
        return o;
    }

    private static Order oldOrder(Req r) {
        User u = r.authed();
        Order o = r.db.orders.get(r.i("order_id"));
        if (o == null || !o.old || o.user != u.id) throw new Refuse("订单不存在");
        return o;
    }
}
