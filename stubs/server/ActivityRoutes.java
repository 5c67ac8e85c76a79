/*
 * Stand-in for the app's backend, which can't be had: ad activities (lists, detail with its view
 * log, shares, rewards, income) and market activities (the mini-games 16 lottery codes, 17/23 prize
 * wheels, 18/24 red packets: chances, plays, wins), plus the notice list.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.Refuse;
import static server.StubServer.Req;
import static server.StubServer.m;
import static server.StubServer.ok;
import static server.StubServer.rnd;
import static server.State.Ad;
import static server.State.Game;
import static server.State.User;
import static server.State.now;
import static server.State.yuan;

class ActivityRoutes {

    static void register(StubServer s) {
        s.on("user/activity/detail", r -> {
            Map<String, Object> none = m("cate_id", 0, "is_reward", false);
            User u;
            try {
                u = r.authed();
            } catch (Refuse e) {
                throw new Refuse(e.getMessage(), none);
            }
            Ad a = r.db.ads.get(r.i("activity_id"));
            if (a == null) throw new Refuse("该活动已下架", none);
            State.Store st = r.db.stores.get(a.store);
            int view = r.db.view(u.id, 1, a.id);
            return ok(m("title", a.title, "address", st.province + st.city + st.area + st.address, "store_name", st.name,
                    "goods_id", 0, "cate_id", a.cateId, "original_id", a.originalId, "view_log_id", String.valueOf(view),
                    "share_times", r.db.shareCount(1, a.id), "view_times", r.db.viewCount(1, a.id),
                    "is_reward", a.shareMoney > 0 && !r.db.isClaimed(u.id, 1, a.id),
                    "detail", m("contact_mobile", st.tel, "lat", st.lat, "lng", st.lng, "banner_img", a.banner,
                            "video", a.video, "detail_img", a.detail)));
        });
        s.on("user/activity/getMoreList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Ad a : r.db.ads.values())
                if ((r.i("first_cate_id") == 0 || a.cate == r.i("first_cate_id")) && a.title.contains(r.s("name")))
                    rows.add(adRow(r.db, a));
            return ok(r.page(rows, "limit"));
        });
        s.on("user/activity/getRecommendList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Ad a : r.db.ads.values()) {
                State.Store st = r.db.stores.get(a.store);
                if (!a.recommend || !st.city.contains(r.s("city"))) continue;
                rows.add(r.has("page") ? adRow(r.db, a) : m("id", a.id, "banner_img", a.banner, "title", a.title,
                        "view_times", r.db.viewCount(1, a.id), "is_spread", a.isSpread, "cate_id", a.cateId));
            }
            return ok(r.page(rows, "size"));
        });
        s.on("user/activity/activityCount", r -> {
            long paid = 0;
            int views = 0;
            for (State.Money mr : r.db.money) if (mr.activity) paid += mr.cents;
            for (State.View v : r.db.views.values()) if (v.type == 1) views++;
            return ok(m("num", views, "money", yuan(paid)));
        });
        s.on("user/activity/share", r -> {
            User u = r.authed();
            int id = r.i("activity_id"), type = r.db.ads.containsKey(id) ? 1 : r.db.goodsOfActivity(id) != null ? 3
                    : r.db.games.containsKey(id) ? 2 : 0;
            if (type == 0) throw new Refuse("活动不存在");
            r.db.shares.add(new int[]{u.id, type, id});
            return ok("分享成功", null);
        });
        s.on("user/activity/getShareActivityList", r -> {
            User u = r.user();
            int type = r.i("activity_type");
            Set<Integer> ids = new LinkedHashSet<>();
            for (int i = r.db.shares.size() - 1; i >= 0; i--) {
                int[] sh = r.db.shares.get(i);
                if (sh[0] == u.id && sh[1] == type) ids.add(sh[2]);
            }
            List<Object> rows = new ArrayList<>();
            for (int id : ids) {
                if (type == 1) rows.add(adRow(r.db, r.db.ads.get(id)));
                if (type == 2) {
                    Game g = r.db.games.get(id);
                    rows.add(m("id", g.id, "service_id", g.serviceId, "activity_id", g.id, "goods_id", 0, "is_spread", g.isSpread,
                            "share_times", r.db.shareCount(2, g.id), "view_times", r.db.viewCount(2, g.id), "title", g.name,
                            "banner_img", State.first(g.banner), "share_money", yuan(g.shareMoney)));
                }
                if (type == 3) {
                    State.Goods g = r.db.goodsOfActivity(id);
                    rows.add(m("id", id, "service_id", g.serviceId, "activity_id", id, "goods_id", g.id, "is_spread", g.isSpread,
                            "share_times", r.db.shareCount(3, id), "view_times", r.db.viewCount(3, id), "title", g.name,
                            "banner_img", State.first(g.banner), "share_money", yuan(g.shareMoney)));
                }
            }
            return ok(r.page(rows, "limit"));
        });
        s.on("user/activity/getReward", r -> {
            User u = r.user();
            int type = r.i("activity_type"), ref = r.i("activity_id");
            State.View v = r.db.views.get(r.i("view_log_id"));
            if (v == null || v.user != u.id || v.type != type || v.ref != ref) throw new Refuse("领取失败");
            if (r.db.isClaimed(u.id, type, ref)) throw new Refuse("奖励已领取");
            long amount = 0;
            String title = "";
            if (type == 1) {
                Ad a = r.db.ads.get(ref);
                amount = a.shareMoney;
                title = a.title;
            } else if (type == 2) {
                Game g = r.db.games.get(ref);
                amount = g.shareMoney;
                title = g.name;
            } else if (type == 3) {
                State.Goods g = r.db.goodsOfActivity(ref);
                amount = g.shareMoney;
                title = g.name;
            }
            if (amount <= 0) throw new Refuse("该活动没有奖励");
            r.db.claimed.add(new int[]{u.id, type, ref});
            r.db.credit(u, amount, "浏览「" + title + "」奖励", true);
            return ok("领取成功", m("money", yuan(amount)));
        });
        s.on("user/activity/incomeLog", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (State.Money mr : r.db.money)
                if (mr.user == u.id && mr.activity) rows.add(m("note", mr.note, "money", yuan(mr.cents), "create_time", mr.at));
            Collections.reverse(rows);
            return ok(rows);
        });
        s.on("user/activity/getActivityIncome", r -> {
            User u = r.user();
            long sum = 0;
            for (State.Money mr : r.db.money) if (mr.user == u.id && mr.activity) sum += mr.cents;
            return ok(m("sum", sum / 100.0));
        });
        s.on("user/notice/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object[] n : r.db.notices) rows.add(0, m("title", n[0], "img", n[1], "content", n[2], "create_time", n[3]));
            return ok(r.page(rows, "limit"));
        });
        // the operator publishing a notice (the admin side, outside the app)
        s.on("admin/notice/add", r -> {
            r.db.notices.add(new Object[]{r.need("title", "请输入标题"), r.s("img"), r.s("content"), now()});
            return ok("发布成功", null);
        });

        // ---- market activities
        s.on("user/market_activity/getList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Game g : r.db.games.values())
                if ((r.i("service_id") == 0 || g.serviceId == r.i("service_id")) && g.name.contains(r.s("name")))
                    rows.add(m("id", g.id, "service_id", g.serviceId, "end_at", g.endAt, "view_num", r.db.viewCount(2, g.id),
                            "name", g.name, "banner_img", g.banner, "is_spread", g.isSpread));
            return ok(r.page(rows, "limit"));
        });
        s.on("user/market_activity/detail", r -> {
            User u = r.user();
            Game g = game(r);
            settle(r.db, g);
            State.Store st = r.db.stores.get(g.store);
            List<Object> table = new ArrayList<>(), codes = new ArrayList<>();
            int left = 0;
            for (State.Prize p : g.prizes) {
                table.add(m("banner_img", p.banner, "name", p.name, "reward_num", p.left));
                left += p.left;
            }
            for (Object[] c : g.codes) if ((Integer) c[0] == u.id) codes.add(m("code", c[1]));
            return ok(m("id", g.id, "name", g.name, "desc", g.desc, "banner_img", g.banner,
                    "is_reward", g.shareMoney > 0 && !r.db.isClaimed(u.id, 2, g.id), "start_at", g.startAt, "end_at", g.endAt,
                    "reward_num", g.prizes.isEmpty() ? g.rewardNum : left, "times", chances(g, u),
                    "group_type", g.groupType, "group_code_url", g.groupCodeUrl, "group_desc", g.groupDesc,
                    "group_code_name", g.groupCodeName, "view_log_id", String.valueOf(r.db.view(u.id, 2, g.id)),
                    "storeInfo", m("lat", st.lat, "lng", st.lng, "store_name", st.name, "address", st.address,
                            "avatar", st.avatar, "tel", st.tel, "province", st.province, "city", st.city, "area", st.area),
                    "tableInfo", table, "codeInfo", codes));
        });
        s.on("user/market_activity/share", r -> {
            User u = r.user();
            Game g = game(r);
            g.extra.put(u.id, g.extra.getOrDefault(u.id, 0) + 1);
            r.db.shares.add(new int[]{u.id, 2, g.id});
            return ok("分享成功", null);
        });
        s.on("user/market_activity/join", r -> {
            User u = r.user();
            Game g = game(r);
            play(g, u);
            String code;
            do {
                code = r.db.code();
            } while (hasCode(g, code));
            g.codes.add(new Object[]{u.id, code});
            return ok("参与成功", m("code", code));
        });
        s.on("user/market_activity/tableJoin", r -> {
            User u = r.user();
            Game g = game(r);
            play(g, u);
            double x = rnd.nextDouble(), acc = 0;
            int level = 0;
            for (int i = 0; i < g.prizes.size(); i++) {
                State.Prize p = g.prizes.get(i);
                if (p.left <= 0) continue;
                acc += p.chance;
                if (x < acc) {
                    level = i + 1;
                    p.left--;
                    win(r.db, u, g, p.name);
                    break;
                }
            }
            return ok(level == 0 ? "很遗憾，未中奖" : "恭喜中奖", m("level", level));
        });
        s.on("user/market_activity/redJoin", r -> {
            User u = r.user();
            Game g = game(r);
            if (g.rewardNum <= 0) throw new Refuse("红包已抢完");
            play(g, u);
            long amount = State.cents(g.redMin / 100.0, g.redMax / 100.0);
            g.rewardNum--;
            r.db.credit(u, amount, "「" + g.name + "」红包", true);
            win(r.db, u, g, "红包" + yuan(amount) + "元");
            return ok("恭喜获得红包", m("reward", amount / 100.0));
        });
        s.on("user/market_activity/getMyList", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (Game g : r.db.games.values()) if (g.used.containsKey(u.id)) rows.add(gameRow(g));
            return ok(r.page(rows, "limit"));
        });
        s.on("user/market_activity/getMyRewardList", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (Game g : r.db.games.values()) {
                settle(r.db, g);
                for (State.Win w : r.db.wins)
                    if (w.user == u.id && w.game == g.id) {
                        rows.add(gameRow(g));
                        break;
                    }
            }
            return ok(r.page(rows, "limit"));
        });
    }

    static Map<String, Object> adRow(State db, Ad a) {
        return m("id", a.id, "service_id", 0, "activity_id", a.id, "goods_id", 0, "is_spread", a.isSpread,
                "share_times", db.shareCount(1, a.id), "view_times", db.viewCount(1, a.id), "title", a.title,
                "banner_img", a.banner, "share_money", yuan(a.shareMoney));
    }

    private static Map<String, Object> gameRow(Game g) {
        return m("name", g.name, "banner_img", g.banner, "service_id", g.serviceId, "end_at", g.endAt);
    }

    static Game game(Req r) {
        Game g = r.db.games.get(r.i("market_activity_id"));
        if (g == null) throw new Refuse("活动不存在");
        return g;
    }

    static int chances(Game g, User u) {
        return Math.max(0, g.times + g.extra.getOrDefault(u.id, 0) - g.used.getOrDefault(u.id, 0));
    }

    /** One play of a market activity: it must be running and the user must have a chance left. */
    private static void play(Game g, User u) {
        if (now() < g.startAt) throw new Refuse("活动未开始");
        if (now() >= g.endAt) throw new Refuse("活动已结束");
        if (chances(g, u) <= 0) throw new Refuse("抽奖次数已用完，分享给好友可再得一次");
        g.used.put(u.id, g.used.getOrDefault(u.id, 0) + 1);
    }

    private static boolean hasCode(Game g, String code) {
        for (Object[] c : g.codes) if (c[1].equals(code)) return true;
        return false;
    }

    private static void win(State db, User u, Game g, String prize) {
        State.Win w = new State.Win();
        w.user = u.id;
        w.game = g.id;
        w.prize = prize;
        w.at = now();
        db.wins.add(w);
    }

    /** A lottery (16) draws its winning codes once it has ended. */
    static void settle(State db, Game g) {
        if (g.serviceId != 16 || g.settled || now() < g.endAt) return;
        g.settled = true;
        List<Object[]> pool = new ArrayList<>(g.codes);
        Collections.shuffle(pool, rnd);
        for (int i = 0; i < Math.min(g.rewardNum, pool.size()); i++)
            win(db, db.users.get((Integer) pool.get(i)[0]), g, "中奖码" + pool.get(i)[1]);
    }
}
