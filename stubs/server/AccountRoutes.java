/*
 * Stand-in for the app's backend, which can't be had: account paths (register, login, SMS codes,
 * profile, passwords, QQ/WeChat binding, promoter, messages), addresses, sign-in, wallet records,
 * withdrawals, withdrawal settings and the two image uploads; and WeChat's OAuth web API (sns/...).
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.StubServer.Refuse;
import static server.StubServer.Req;
import static server.StubServer.m;
import static server.StubServer.ok;
import static server.StubServer.rnd;
import static server.State.User;
import static server.State.yuan;

class AccountRoutes {

    static void register(StubServer s) {
        s.on("user/user/getVerifyCode", r -> {
            String mobile = r.need("mobile", "手机号码不能为空");
            if (r.i("mobile_type") == 1 && r.db.byMobile(mobile) == null) throw new Refuse("该手机号未注册");
            String code = String.valueOf(100000 + rnd.nextInt(900000));
            r.db.smsCodes.put(mobile, code);
            return ok("验证码已发送", null);
        });
        s.on("user/login/register", r -> {
            String mobile = r.need("mobile", "手机号码不能为空"), password = r.need("password", "请输入密码");
            checkCode(r, mobile);
            if (r.db.byMobile(mobile) != null) throw new Refuse("该手机号已注册");
            newUser(r.db, mobile, password, "");
            return ok("注册成功", null);
        });
        s.on("user/login/login", r -> {
            User u = r.db.byMobile(r.need("mobile", "手机号码不能为空"));
            if (u == null) throw new Refuse("该手机号未注册");
            if (!u.password.equals(r.s("password"))) throw new Refuse("密码错误");
            return ok("登录成功", login(r.db, u));
        });
        s.on("user/user/forgetPassword", r -> {
            String mobile = r.need("mobile", "手机号码不能为空"), password = r.need("password", "请输入密码");
            User u = r.db.byMobile(mobile);
            if (u == null) throw new Refuse("该手机号未注册");
            checkCode(r, mobile);
            u.password = password;
            u.token = null;
            return ok("重置成功", null);
        });
        s.on("user/user/getUserInfo", r -> ok(r.db.userInfo(r.authed())));
        s.on("user/user/modifyUserInfo", r -> {
            User u = r.authed();
            if (r.has("username")) u.username = r.need("username", "昵称不能为空");
            if (r.has("avatar")) u.avatar = r.need("avatar", "头像不能为空");
            if (r.has("province")) u.province = r.s("province");
            if (r.has("city")) u.city = r.s("city");
            if (r.has("area")) u.area = r.s("area");
            if (r.has("shouhuo_address")) u.shouhuo = r.need("shouhuo_address", "收货地址不能为空");
            return ok("修改成功", null);
        });
        s.on("user/user/modifyPassword", r -> {
            User u = r.authed();
            if (!u.password.equals(r.s("old_password"))) throw new Refuse("原密码错误");
            u.password = r.need("new_password", "请输入新密码");
            return ok("修改成功", null);
        });
        s.on("user/user/setPayPassword", r -> {
            User u = r.authed();
            checkCode(r, u.mobile);
            u.payPassword = r.need("pay_password", "请输入提现密码");
            return ok("设置成功", null);
        });
        s.on("user/user/payPwdVerify", r -> {
            User u = r.authed();
            if (u.payPassword.isEmpty()) throw new Refuse("请先设置提现密码");
            if (!u.payPassword.equals(r.s("pay_password"))) throw new Refuse("提现密码错误");
            return ok("验证成功", null);
        });
        s.on("user/login/qqLogin", r -> thirdLogin(r, "qq_uuid", true));
        s.on("user/login/wechatLogin", r -> thirdLogin(r, "wx_uuid", false));
        s.on("user/user/qqBindingMobile", r -> bind(r, "qq_uuid", true));
        s.on("user/user/wxBindingMobile", r -> bind(r, "wx_uuid", false));
        // WeChat's OAuth web API (GET): a code WeChat granted (StubServer.wxCode) -> token -> profile
        s.onGet("sns/oauth2/access_token", r -> {
            String openid = r.db.wxCodes.remove(r.s("code"));
            if (openid == null) return m("errcode", 40029, "errmsg", "invalid code");
            String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
            r.db.wxTokens.put(token, openid);
            return m("access_token", token, "expires_in", 7200, "refresh_token", Long.toHexString(rnd.nextLong()),
                    "openid", openid, "scope", "snsapi_userinfo");
        });
        s.onGet("sns/userinfo", r -> {
            String openid = r.db.wxTokens.get(r.s("access_token"));
            if (openid == null || !openid.equals(r.s("openid"))) return m("errcode", 40001, "errmsg", "invalid access_token");
            // The reply lacks the province, city, country and privilege fields that WeChat's real
            // userinfo carries. Its picture is an image generated and served by this stub rather
            // than a WeChat address.
            return m("openid", openid, "nickname", r.db.wxNames.get(openid), "sex", 0,
                    "headimgurl", r.db.img("wx" + openid.replaceAll("[^A-Za-z0-9_-]", "_"), 0x07c160));
        });
        s.on("user/user/promoter", r -> {
            User u = r.authed();
            if (u.role != 1) throw new Refuse("您已是推广员");
            u.role = 2;
            return ok("加入成功", null);
        });
        s.on("user/user/getUserCode", r -> {
            User u = r.authed();
            // a plain generated picture stands for the invitation QR code
            return ok(m("url", r.db.img("code" + u.id, 0x212121)));
        });
        s.on("user/user/getStoreRecord", r -> {
            User u = r.authed();
            List<Object> rows = new ArrayList<>();
            for (State.Store st : r.db.stores.values())
                if (st.inviter == u.id) rows.add(m("store_name", st.name, "shenhe_status", st.shenhe, "create_at", st.createAt));
            return ok(rows);
        });
        // a merchant applying through a promoter's code (the merchant side, outside the app); reviewed later
        s.on("store/store/apply", r -> {
            User inviter = r.db.users.get(r.i("inviter_id"));
            if (inviter == null) throw new Refuse("推广员不存在");
            State.Store st = new State.Store();
            st.id = r.db.id();
            st.name = r.need("store_name", "请输入店铺名称");
            st.inviter = inviter.id;
            st.shenhe = 0;
            st.createAt = State.now();
            r.db.stores.put(st.id, st);
            return ok("提交成功", null);
        });
        s.on("user/user/feedback", r -> {
            User u = r.authed();
            r.db.feedbacks.add(new Object[]{u.id, r.need("content", "请输入反馈内容"), State.now()});
            return ok("提交成功", null);
        });
        s.on("user/user/about_us", r -> ok(m("mobile", State.SERVICE_MOBILE,
                "content", "千麦是一个购物与活动平台：在商城选购商品，参加拼团、砍价和抽奖活动，邀请好友一起赚取奖励。")));
        s.on("user/user/timuList", r -> {
            List<Object> rows = new ArrayList<>();
            String kw = r.s("keywords");
            for (Object[] h : r.db.helps)
                if ((r.i("type") == 0 || (Integer) h[0] == r.i("type")) && ((String) h[1]).contains(kw))
                    rows.add(m("title", h[1], "url", h[2]));
            return ok(StubServer.listModel(r, rows, "size"));
        });
        StubServer.Route version = r -> ok(java.util.Arrays.asList(m("system", "android", "version_number", r.db.version),
                m("system", "ios", "version_number", r.db.version)));
        s.on("user/user/version", version);
        s.on("store/store/version", version);
        s.on("user/user/msgList", r -> {
            User u = r.authed();
            List<Object> rows = new ArrayList<>();
            for (Object[] msg : r.db.msgs)
                if ((Integer) msg[0] == u.id) rows.add(m("username", u.username, "title", msg[1], "content", msg[2], "reward", msg[3]));
            Collections.reverse(rows);
            return ok(StubServer.listModel(r, rows, "size"));
        });
        s.on("user/user/deleteMsg", r -> {
            User u = r.authed();
            r.db.msgs.removeIf(msg -> (Integer) msg[0] == u.id);
            return ok("删除成功", null);
        });

        // ---- addresses
        s.on("user/address/add", r -> {
            User u = r.user();
            State.Address a = new State.Address();
            a.id = r.db.id();
            a.user = u.id;
            fillAddress(r, a);
            r.db.addresses.put(a.id, a);
            keepOneDefault(r.db, u.id, a);
            return ok("添加成功", null);
        });
        s.on("user/address/edit", r -> {
            State.Address a = address(r);
            fillAddress(r, a);
            keepOneDefault(r.db, a.user, a);
            return ok("修改成功", null);
        });
        s.on("user/address/addressList", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (State.Address a : r.db.addresses.values())
                if (a.user == u.id) rows.add(m("id", a.id, "is_default", a.isDefault, "contact_name", a.name, "mobile", a.mobile,
                        "province", a.province, "city", a.city, "area", a.area, "address", a.address));
            return ok(rows);
        });
        s.on("user/address/delete", r -> {
            State.Address a = address(r);
            r.db.addresses.remove(a.id);
            keepOneDefault(r.db, a.user, null);
            return ok("删除成功", null);
        });

        // ---- sign-in
        s.on("user/sign/todayIsSign", r -> ok(m("is_sign", java.time.LocalDate.now().equals(r.user().lastSign))));
        s.on("user/sign/dailySign", r -> {
            User u = r.user();
            java.time.LocalDate today = java.time.LocalDate.now();
            if (today.equals(u.lastSign)) throw new Refuse("今天已经签到过了");
            u.keepsSign = today.minusDays(1).equals(u.lastSign) ? u.keepsSign + 1 : 1;
            u.lastSign = today;
            boolean extraDay = false;
            List<Object> extra = new ArrayList<>();
            for (int d : State.SIGN_EXTRA_DAYS) {
                extra.add(m("times", d));
                if ((u.keepsSign - 1) % 7 + 1 == d) extraDay = true;
            }
            long reward = extraDay ? State.cents(1, 3) : State.cents(0.1, 0.5);
            r.db.credit(u, reward, extraDay ? "连续签到" + u.keepsSign + "天大红包" : "签到奖励", false);
            return ok("签到成功", m("reward", yuan(reward), "keeps_sign_times", u.keepsSign, "extraInfo", extra));
        });

        // ---- wallet
        s.on("user/user/userMoneyRecord", r -> {
            User u = r.authed();
            int type = r.i("type");
            List<Object> rows = new ArrayList<>();
            for (State.Money mr : r.db.money)
                if (mr.user == u.id && (type == 0 || mr.kind == type))
                    rows.add(m("note", mr.note, "money", (mr.kind == 1 ? "" : "-") + yuan(mr.cents), "create_time", State.time(mr.at)));
            Collections.reverse(rows);
            return ok(rows);
        });
        s.on("user/user/minTixianMoney", r -> ok(m("min_tixian_money", yuan(State.MIN_WITHDRAW),
                "user_register_money", yuan(State.REGISTER_MONEY))));
        s.on("mini/user/getWithdrawalPrice", r -> ok(m("sys_min_price", yuan(State.MIN_WITHDRAW),
                "sys_max_price", yuan(State.MAX_WITHDRAW))));
        s.on("mini/user/getRate", r -> ok(m("process_money", yuan(Math.round(r.cents("money") * State.PROCESS_RATE)),
                "tax_money", yuan(0))));
        StubServer.Route aliWithdraw = r -> {
            User u = r.authed();
            String account = r.need("alipay_account", "请输入支付宝账号");
            withdraw(r, u, "提现到支付宝 " + account);
            u.alipay = account;
            return ok("提现申请已提交", null);
        };
        s.on("user/pay/aliTransfer", aliWithdraw);
        s.on("user/pay/wechatTransfer", r -> {
            User u = r.authed();
            r.need("openid", "微信授权失败");
            withdraw(r, u, "提现到微信");
            return ok("提现申请已提交", null);
        });
        s.on("user/user/tixian", aliWithdraw);

        // ---- uploads (both paths start with '/', so they sit at the host root)
        StubServer.Route upload = r -> ok("上传成功", m("images", store(r)));
        s.on("mini/oss/uploadImage", upload);
        s.on("mini/oss/uploadImages", upload);
    }

    static User newUser(State db, String mobile, String password, String avatar) {
        User u = new User();
        u.id = db.id();
        u.mobile = mobile;
        u.password = password;
        u.avatar = avatar;
        u.username = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        db.users.put(u.id, u);
        if (State.REGISTER_MONEY > 0) db.credit(u, State.REGISTER_MONEY, "注册红包", false);
        return u;
    }

    private static Map<String, Object> login(State db, User u) {
        u.token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        return db.userInfo(u);
    }

    private static void checkCode(Req r, String mobile) {
        String code = r.db.smsCodes.get(mobile);
        if (code == null || !code.equals(r.need("code", "请输入验证码"))) throw new Refuse("验证码错误");
        r.db.smsCodes.remove(mobile);
    }

    private static Map<String, Object> thirdLogin(Req r, String key, boolean qq) {
        String uuid = r.need(key, "授权失败");
        for (User u : r.db.users.values())
            if (uuid.equals(qq ? u.qq : u.wx)) return ok("登录成功", login(r.db, u));
        throw new Refuse("请绑定手机号");
    }

    private static Map<String, Object> bind(Req r, String key, boolean qq) {
        String uuid = r.need(key, "授权失败"), mobile = r.need("mobile", "手机号码不能为空");
        String password = r.need("password", "请输入密码");
        checkCode(r, mobile);
        User u = r.db.byMobile(mobile);
        if (u == null) {
            u = newUser(r.db, mobile, password, r.s("avatar"));
            if (!r.s("username").isEmpty()) u.username = r.s("username");
        } else if (!u.password.equals(password)) {
            throw new Refuse("密码错误");
        }
        if (qq) u.qq = uuid;
        else u.wx = uuid;
        return ok("绑定成功", login(r.db, u));
    }

    private static void withdraw(Req r, User u, String note) {
        long cents = r.cents("money");
        if (cents <= 0) throw new Refuse("请输入提现金额");
        if (cents < State.MIN_WITHDRAW) throw new Refuse("最低提现" + yuan(State.MIN_WITHDRAW) + "元");
        if (cents > State.MAX_WITHDRAW) throw new Refuse("最大可提现" + yuan(State.MAX_WITHDRAW) + "元");
        r.db.debit(u, cents, note);
    }

    private static void fillAddress(Req r, State.Address a) {
        a.name = r.need("contact_name", "请输入收货人");
        a.mobile = r.need("mobile", "请输入联系电话");
        a.province = r.need("province", "请选择所在地区");
        a.city = r.s("city");
        a.area = r.s("area");
        a.address = r.need("address", "请输入详细地址");
        a.isDefault = r.i("is_default") == 1 ? 1 : 0;
    }

    private static State.Address address(Req r) {
        State.Address a = r.db.addresses.get(r.i("address_id"));
        if (a == null || a.user != r.user().id) throw new Refuse("地址不存在");
        return a;
    }

    /** One default address per user: the one just set as default, else the first one. */
    private static void keepOneDefault(State db, int user, State.Address chosen) {
        State.Address first = null, def = chosen != null && chosen.isDefault == 1 ? chosen : null;
        for (State.Address a : db.addresses.values()) {
            if (a.user != user) continue;
            if (first == null) first = a;
            if (def == null && a.isDefault == 1) def = a;
        }
        if (def == null) def = first;
        for (State.Address a : db.addresses.values()) if (a.user == user) a.isDefault = a == def ? 1 : 0;
    }

    /** Keeps the uploaded parts; each is then served by GET at the returned URL. */
    private static List<String> store(Req r) {
        if (r.files.isEmpty()) throw new Refuse("请选择图片");
        List<String> urls = new ArrayList<>();
        for (State.Upload up : r.files) {
            String name = up.file.replaceAll("[^A-Za-z0-9._-]", "_");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                    : ext.equals("gif") ? "image/gif" : ext.equals("webp") ? "image/webp"
                    : up.type != null ? up.type : "application/octet-stream";
            urls.add(r.db.upload("uploads/" + r.db.id() + "/" + (name.isEmpty() ? "file" : name), type, up.bytes));
        }
        return urls;
    }
}
