/*
 * Stand-in for the app's backend, which can't be had: the in-memory data of the stand-in server
 * (users, tokens, addresses, orders, bargains, groups, shares, rewards, wallet records, sign-ins,
 * plays, uploads ...) and the seed (categories, stores, goods, ads, market activities, notices,
 * help questions, express companies, versions). Money is kept in cents, times in epoch seconds.
 */
package server;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.m;

class State {
    // settings the app reads back (user/user/minTixianMoney, mini/user/*, about_us, version)
    static final long REGISTER_MONEY = 200, MIN_WITHDRAW = 100, MAX_WITHDRAW = 50000;
    static final double PROCESS_RATE = 0.006;
    static final String SERVICE_MOBILE = "4008001234", VERSION = "1.0";
    static final String WX_APP_ID = "YOUR_WX_APP_ID", WX_MCH_ID = "1900000109", PAY_KEY = "stub-pay-key";
    static final int[] SIGN_EXTRA_DAYS = {3, 7};

    static class User {
        int id, role = 1;
        String mobile, password, payPassword = "", username, avatar = "", province = "", city = "", area = "",
                shouhuo = "", alipay = "", token, qq, wx;
        long money;
        LocalDate lastSign;
        int keepsSign;
    }

    static class Address {
        int id, user, isDefault;
        String name, mobile, province, city, area, address;
    }

    static class Store {
        int id, inviter, shenhe = 1;
        String name, avatar, tel, lat, lng, province, city, area, address;
        long createAt;
    }

    static class Cate {
        int id, type;
        String name, icon;
    }

    static class Goods {
        int id, store, cate, serviceId, activityId, type, limitTimes, isSpread = 1, groupType;
        String name, description, rule, video = "", groupCodeName = "", groupDesc = "", groupCodeUrl = "";
        long sale, origin, activity, shareMoney, startAt, endAt;
        List<String> banner, detail, tags = new ArrayList<>();
    }

    static class Ad {
        int id, store, cate, cateId, isSpread = 1;
        boolean recommend;
        String title, banner, video = "", originalId = "", url = "";
        List<String> detail;
        long shareMoney, createAt, endAt;
    }

    static class Prize {
        String name, banner;
        int left;
        double chance;
    }

    static class Game {
        int id, store, serviceId, rewardNum, times, isSpread = 1, groupType;
        String name, desc, groupCodeName = "", groupDesc = "", groupCodeUrl = "";
        List<String> banner;
        long startAt, endAt, shareMoney, redMin, redMax;
        List<Prize> prizes = new ArrayList<>();
        Map<Integer, Integer> used = new HashMap<>(), extra = new HashMap<>();
        List<Object[]> codes = new ArrayList<>(); // {user id, code}
        boolean settled;
    }

    static class Order {
        int id, user, goods, number, source, activityId, salesRecord, status = 1, expressId, isComment, serviceMode;
        boolean old;
        String no, remark = "", expressNum = "", rName = "", rMobile = "", rProvince = "", rCity = "",
                rArea = "", rAddress = "";
        long total, createAt;
        List<String> codes = new ArrayList<>();
    }

    static class Bargain {
        int id, user, goods, activityId;
        boolean ordered;
        long endAt;
        List<long[]> helps = new ArrayList<>(); // {user id, cut cents, time}
    }

    static class Group {
        int id, goods, captain, activityId;
        long endAt;
        List<Integer> members = new ArrayList<>();
    }

    static class Case {
        int id, user, order, type, status = 1, expressId;
        String no, reason, remark, img, expressNum = "";
        long money, createAt;
        List<Long> records = new ArrayList<>();
    }

    static class View {
        int id, user, type, ref;
    }

    static class Money {
        int user, kind; // 1 income, 2 expense
        boolean activity;
        long cents, at;
        String note;
    }

    static class Win {
        int user, game;
        String prize;
        long at;
    }

    static class Upload {
        String file, type;
        byte[] bytes;

        Upload(String file, String type, byte[] bytes) {
            this.file = file;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final String base;
    volatile String version = VERSION;
    private int nextId = 1;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Store> stores = new LinkedHashMap<>();
    final Map<Integer, Cate> cates = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Ad> ads = new LinkedHashMap<>();
    final Map<Integer, Game> games = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Bargain> bargains = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Case> cases = new LinkedHashMap<>();
    final Map<Integer, View> views = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();          // mobile -> last code sent
    final Map<String, String> wxNames = new HashMap<>();           // WeChat openid -> nickname
    final Map<String, String> wxCodes = new HashMap<>();           // WeChat auth code -> openid (one exchange)
    final Map<String, String> wxTokens = new HashMap<>();          // WeChat access token -> openid
    final Map<Integer, Integer> pendingJoins = new HashMap<>();    // user -> group joined, order to come
    final Map<String, Long> shipments = new HashMap<>();           // express id + "/" + number -> sent at
    final List<Money> money = new ArrayList<>();
    final List<Win> wins = new ArrayList<>();
    final List<int[]> shares = new ArrayList<>();                  // {user, activity type, id}
    final List<int[]> claimed = new ArrayList<>();                 // {user, activity type, id}
    final List<Object[]> msgs = new ArrayList<>();                 // {user id, title, content, reward}
    final List<Object[]> feedbacks = new ArrayList<>();
    final List<Object[]> comments = new ArrayList<>();             // {goods id, user id, content, time}
    final List<Object[]> notices = new ArrayList<>();              // {title, img, content, time}
    final List<Object[]> helps = new ArrayList<>();                // {type, title, url}
    final List<Object[]> expresses = new ArrayList<>();            // {id, company, code}

    State(String base) {
        this.base = base;
        seed();
    }

    int id() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** What a goods item sells for outside a bargain or a group: bargain (25) and group (26) goods at the sale price. */
    static long price(Goods g) {
        return g.serviceId == 25 || g.serviceId == 26 ? g.sale : g.activity;
    }

    /** The key of a shipment in shipments: express company id + "/" + number. */
    static String shipKey(int expressId, String num) {
        return expressId + "/" + num;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static long cents(double min, double max) {
        long lo = Math.round(min * 100), hi = Math.round(max * 100);
        return lo + StubServer.rnd.nextInt((int) (hi - lo + 1));
    }

    String upload(String path, String type, byte[] bytes) {
        uploads.put(path, new Upload(null, type, bytes));
        return base + path;
    }

    /** A plain generated picture (a colour block with a darker band), stored and served by GET; made once per name. */
    String img(String name, int rgb) {
        String path = "img/" + name + ".png";
        if (uploads.containsKey(path)) return base + path;
        BufferedImage bi = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++)
            for (int y = 0; y < 96; y++) bi.setRGB(x, y, y > 64 ? (rgb >> 1) & 0x7f7f7f : rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(bi, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return upload(path, "image/png", out.toByteArray());
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    Map<String, Object> userInfo(User u) {
        return m("user_id", u.id, "token", u.token, "avatar", u.avatar, "mobile", u.mobile, "username", u.username,
                "shouhuo_address", u.shouhuo, "money", yuan(u.money),
                "pay_password", u.payPassword.isEmpty() ? "" : "******", "alipay_account", u.alipay,
                "province", u.province, "city", u.city, "area", u.area, "role_id", u.role);
    }

    void credit(User u, long cents, String note, boolean activity) {
        u.money += cents;
        record(u, 1, activity, cents, note);
        msgs.add(new Object[]{u.id, note, note + "，¥" + yuan(cents) + "已存入余额", yuan(cents)});
    }

    void debit(User u, long cents, String note) {
        if (cents > u.money) throw new StubServer.Refuse("余额不足");
        u.money -= cents;
        record(u, 2, false, cents, note);
    }

    private void record(User u, int kind, boolean activity, long cents, String note) {
        Money r = new Money();
        r.user = u.id;
        r.kind = kind;
        r.activity = activity;
        r.cents = cents;
        r.at = now();
        r.note = note;
        money.add(r);
    }

    /** Records one view of an activity (type 1 ad, 2 market activity, 3 goods) and returns its id. */
    int view(int user, int type, int ref) {
        View v = new View();
        v.id = id();
        v.user = user;
        v.type = type;
        v.ref = ref;
        views.put(v.id, v);
        return v.id;
    }

    int viewCount(int type, int ref) {
        int n = 0;
        for (View v : views.values()) if (v.type == type && v.ref == ref) n++;
        return n;
    }

    int shareCount(int type, int ref) {
        int n = 0;
        for (int[] s : shares) if (s[1] == type && s[2] == ref) n++;
        return n;
    }

    boolean isClaimed(int user, int type, int ref) {
        for (int[] c : claimed) if (c[0] == user && c[1] == type && c[2] == ref) return true;
        return false;
    }

    Goods goodsOfActivity(int activityId) {
        for (Goods g : goods.values()) if (g.activityId == activityId) return g;
        return null;
    }

    Order orderByNo(String no) {
        for (Order o : orders.values()) if (o.no.equals(no)) return o;
        return null;
    }

    String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + StubServer.rnd.nextInt(9000));
    }

    static String first(List<String> l) {
        return l == null || l.isEmpty() ? "" : l.get(0);
    }

    /** Payment arrived for an order (only user/user/balancePay says so): its next status. */
    void paid(Order o) {
        Goods g = goods.get(o.goods);
        if (o.old) {
            o.status = o.serviceMode == 1 ? 2 : 3;
            if (o.serviceMode != 1) o.codes.add(code());
            return;
        }
        if (g.type != 2) for (int i = 0; i < o.number; i++) o.codes.add(code());
        Group grp = o.source == 4 ? groups.get(o.salesRecord) : null;
        o.status = grp != null && grp.members.size() < g.limitTimes ? 2 : g.type == 2 ? 3 : 5;
        if (grp != null && grp.members.size() >= g.limitTimes) {
            for (Order other : orders.values())
                if (other.source == 4 && other.salesRecord == grp.id && other.status == 2) other.status = g.type == 2 ? 3 : 5;
        }
    }

    String code() {
        return String.valueOf(10000000 + StubServer.rnd.nextInt(90000000));
    }

    // ------------------------------------------------------------------ seed

    private Store store(String name, int rgb, String tel, String area, String address, String lat, String lng) {
        Store s = new Store();
        s.id = id();
        s.name = name;
        s.avatar = img("store" + s.id, rgb);
        s.tel = tel;
        s.province = "广东省";
        s.city = "深圳市";
        s.area = area;
        s.address = address;
        s.lat = lat;
        s.lng = lng;
        s.createAt = now() - 30 * 86400;
        stores.put(s.id, s);
        return s;
    }

    private Cate cate(int type, String name, int rgb) {
        Cate c = new Cate();
        c.id = id();
        c.type = type;
        c.name = name;
        c.icon = img("cate" + c.id, rgb);
        cates.put(c.id, c);
        return c;
    }

    private Goods goods(Store s, Cate c, int serviceId, int type, String name, double sale, double origin,
                        double activity, int limitTimes, double shareMoney, int rgb) {
        Goods g = new Goods();
        g.id = id();
        g.activityId = id();
        g.store = s.id;
        g.cate = c.id;
        g.serviceId = serviceId;
        g.type = type;
        g.name = name;
        g.sale = Math.round(sale * 100);
        g.origin = Math.round(origin * 100);
        g.activity = Math.round(activity * 100);
        g.limitTimes = limitTimes;
        g.shareMoney = Math.round(shareMoney * 100);
        g.banner = Arrays.asList(img("goods" + g.id + "a", rgb), img("goods" + g.id + "b", rgb ^ 0x202020));
        g.detail = Arrays.asList(img("goods" + g.id + "d", rgb ^ 0x404040));
        g.description = name + "，" + s.name + "出品。";
        g.rule = type == 2 ? "下单后48小时内发货，支持7天无理由退货。" : "购买后凭券码到店使用，有效期30天，不可兑换现金。";
        g.startAt = now() - 86400;
        g.endAt = now() + 7 * 86400;
        goods.put(g.id, g);
        return g;
    }

    private Ad ad(Store s, Cate c, int cateId, String title, double shareMoney, boolean recommend, int rgb) {
        Ad a = new Ad();
        a.id = id();
        a.store = s.id;
        a.cate = c.id;
        a.cateId = cateId;
        a.title = title;
        a.shareMoney = Math.round(shareMoney * 100);
        a.recommend = recommend;
        a.banner = img("ad" + a.id, rgb);
        a.detail = Arrays.asList(img("ad" + a.id + "d1", rgb ^ 0x303030), img("ad" + a.id + "d2", rgb ^ 0x606060));
        a.originalId = cateId == 2 ? "gh_store" + s.id : "";
        a.createAt = now() - a.id * 3600L;
        a.endAt = a.createAt + 30 * 86400L;
        ads.put(a.id, a);
        return a;
    }

    private Game game(Store s, int serviceId, String name, int rewardNum, int times, double shareMoney, int rgb) {
        Game g = new Game();
        g.id = id();
        g.store = s.id;
        g.serviceId = serviceId;
        g.name = name;
        g.desc = name + "：每人" + times + "次机会，分享给好友可再得一次。";
        g.rewardNum = rewardNum;
        g.times = times;
        g.shareMoney = Math.round(shareMoney * 100);
        g.banner = Arrays.asList(img("game" + g.id, rgb));
        g.startAt = now() - 86400;
        g.endAt = now() + 7 * 86400;
        games.put(g.id, g);
        return g;
    }

    private void prize(Game g, String name, int left, double chance, int rgb) {
        Prize p = new Prize();
        p.name = name;
        p.left = left;
        p.chance = chance;
        p.banner = img("prize" + g.id + "-" + g.prizes.size(), rgb);
        g.prizes.add(p);
    }

    private void seed() {
        Store hot = store("老街火锅", 0xd84315, "075586001111", "南山区", "科技园南路88号", "22.540503", "113.934528");
        Store shop = store("优选生活馆", 0x2e7d32, "075586002222", "福田区", "深南大道1000号", "22.543096", "114.057865");
        Store beauty = store("花漾美甲", 0xad1457, "", "罗湖区", "东门中路12号", "22.548456", "114.118235");

        Cate food = cate(2, "美食", 0xef6c00), life = cate(2, "生活", 0x1565c0), beautyCate = cate(2, "丽人", 0x8e24aa);
        Cate adFood = cate(1, "美食", 0xf9a825), adShop = cate(1, "购物", 0x00838f), adFun = cate(1, "休闲", 0x6a1b9a);

        Goods voucher = goods(hot, food, 0, 1, "双人火锅套餐代金券", 198, 258, 128, 0, 0.50, 0xe64a19);
        goods(shop, life, 0, 2, "精品坚果礼盒", 89.90, 129, 69.90, 0, 0.30, 0x795548);
        Goods phones = goods(shop, life, 25, 2, "无线蓝牙耳机", 199, 299, 9.90, 10, 0.50, 0x455a64);
        goods(beauty, beautyCate, 25, 1, "单色美甲套餐", 88, 128, 1, 5, 0.30, 0xec407a);
        Goods fish = goods(hot, food, 26, 1, "烤鱼双人餐", 168, 218, 99, 3, 0.50, 0xff7043);
        goods(shop, life, 26, 2, "东北有机大米5kg", 79.90, 99, 49.90, 2, 0, 0x9e9d24);

        Ad opening = ad(hot, adFood, 1, "老街火锅开业大酬宾", 0.30, true, 0xbf360c);
        opening.url = upload("ad/" + opening.id + ".html", "text/html; charset=utf-8",
                "<html><head><meta charset=\"utf-8\"></head><body><p>开业期间全场八折。</p></body></html>".getBytes(StandardCharsets.UTF_8));
        ad(shop, adShop, 2, "优选生活馆周末特卖", 0.20, true, 0x1b5e20);
        ad(beauty, adFun, 1, "花漾美甲新店开张", 0.25, false, 0x880e4f);
        ad(shop, adShop, 1, "进口零食满减", 0, true, 0x33691e);

        game(hot, 16, "0元抽火锅套餐", 3, 1, 0.20, 0xff5722);
        Game table = game(shop, 17, "幸运大转盘", 0, 3, 0.20, 0x3f51b5);
        prize(table, "蓝牙音箱", 2, 0.05, 0x5c6bc0);
        prize(table, "精品坚果礼盒", 5, 0.10, 0x7986cb);
        prize(table, "10元代金券", 20, 0.20, 0x9fa8da);
        Game red = game(beauty, 18, "拼手气红包", 100, 3, 0.10, 0xe53935);
        red.redMin = 10;
        red.redMax = 200;
        Game luck = game(hot, 23, "幸运跑跑跑", 0, 3, 0.10, 0x00897b);
        prize(luck, "火锅双人餐", 1, 0.05, 0x26a69a);
        prize(luck, "啤酒一打", 5, 0.10, 0x4db6ac);
        prize(luck, "5元代金券", 30, 0.25, 0x80cbc4);
        Game egg = game(shop, 24, "砸金蛋", 50, 3, 0.10, 0xffb300);
        egg.redMin = 5;
        egg.redMax = 500;
        table.rewardNum = totalPrizes(table);
        luck.rewardNum = totalPrizes(luck);
        Game lot = games.values().iterator().next();
        lot.groupType = 1;
        lot.groupCodeName = "火锅福利群";
        lot.groupDesc = "扫码进群，每周都有福利";
        lot.groupCodeUrl = img("groupcode" + lot.id, 0x212121);
        fish.description = "烤鱼双人餐，三人成团。";
        // the group-code block: a saved dialog on the earphones, a download on the fish; neither is shared
        phones.groupType = 1;
        phones.groupCodeName = "数码砍价群";
        phones.groupDesc = "扫码进群，好友互砍一刀";
        phones.groupCodeUrl = img("groupcode" + phones.id, 0x263238);
        fish.groupType = 2;
        fish.groupCodeName = "烤鱼拼团群";
        fish.groupDesc = "扫码进群，拼团更快成团";
        fish.groupCodeUrl = img("groupcode" + fish.id, 0x3e2723);
        phones.isSpread = fish.isSpread = 0;
        voucher.video = base + "video/goods" + voucher.id + ".mp4";
        voucher.tags = Arrays.asList("免费WiFi", "免预约", "可停车");

        long t = now();
        notices.add(new Object[]{"平台上线啦，签到领红包", "", "每日签到可得现金红包，连续签到3天、7天另有大红包。", t - 3 * 86400});
        notices.add(new Object[]{"看广告得现金", img("notice2", 0x0277bd), "浏览推荐活动满4秒即可领取奖励。", t - 2 * 86400});
        notices.add(new Object[]{"拼团砍价好物上新", "", "火锅、美甲、坚果，拼团砍价低至1元。", t - 86400});

        help(1, "如何提现？", "在“我的钱包”中点击提现，设置提现密码后即可提现到微信或支付宝。");
        help(1, "签到奖励怎么算？", "每日签到得随机红包，连续签到第3天和第7天额外得大红包。");
        help(1, "砍价怎么玩？", "发起砍价后分享给好友，好友每帮砍一刀价格就降低一些，砍到底价即可购买。");
        help(1, "拼团失败怎么办？", "拼团到期未成团，款项原路退回。");

        String[][] ex = {{"顺丰速运", "SF"}, {"中通快递", "ZTO"}, {"圆通速递", "YTO"}, {"韵达快递", "YD"}, {"申通快递", "STO"}, {"EMS", "EMS"}};
        for (String[] e : ex) expresses.add(new Object[]{id(), e[0], e[1]});

        // more flyers of 购物, so its list runs past one page of 10; the last one is a video ad
        Ad more = null;
        for (int i = 1; i <= 9; i++) more = ad(shop, adShop, 1, "优选好物第" + i + "期", 0.10, false, 0x00695c + i * 0x080800);
        more.video = base + "video/ad" + more.id + ".mp4";

        // a lottery task that ended yesterday (the old screens' past tasks)
        Game past = game(beauty, 16, "0元抽美甲套餐", 2, 1, 0, 0x6d4c41);
        past.startAt = now() - 8 * 86400;
        past.endAt = now() - 86400;
    }

    private static int totalPrizes(Game g) {
        int n = 0;
        for (Prize p : g.prizes) n += p.left;
        return n;
    }

    private void help(int type, String title, String answer) {
        int n = helps.size() + 1;
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + answer + "</p></body></html>";
        helps.add(new Object[]{type, title, upload("help/" + n + ".html", "text/html; charset=utf-8",
                html.getBytes(StandardCharsets.UTF_8))});
    }
}
