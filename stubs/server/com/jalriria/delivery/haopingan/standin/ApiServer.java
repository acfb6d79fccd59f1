// Stand-in for the app's API server (which cannot be had here), for the tests and the start only:
// JDK HttpServer + fastjson, in memory, on 127.0.0.1. Seeded worker: 13800138000 / 123456 (approved).
package com.jalriria.delivery.haopingan.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class ApiServer {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mP4mqNDEmIY1TCqYfhqAADXsI0Qhbzw/QAAAABJRU5ErkJggg==";
    private final HttpServer http;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>(), areaNames = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JSONObject> provinces = new ArrayList<>(), companies = new ArrayList<>(), articles = new ArrayList<>(),
            notices = new ArrayList<>(), clients = new ArrayList<>(), goods = new ArrayList<>(), orders = new ArrayList<>();
    private final Random rnd = new Random();
    private int seq;
    private String msg;

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        seed();
        http.start();
    }

    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/gas/api/";
    }

    /** Back to the seeded state, on the same port. */
    public synchronized void reset() {
        users.clear(); codes.clear(); tokens.clear(); areaNames.clear(); files.clear();
        provinces.clear(); companies.clear(); articles.clear(); notices.clear(); clients.clear(); goods.clear(); orders.clear();
        seq = 0;
        seed();
    }

    /** Ends every live token; with refuseRefresh the stored tempTokens stop working too. */
    public synchronized void expireTokens(boolean refuseRefresh) {
        tokens.clear();
        if (refuseRefresh) users.values().forEach(u -> u.put("tempToken", UUID.randomUUID().toString()));
    }

    /** A copy of a worker's record (deviceToken, names, balances, card, complaints...), or null. */
    public synchronized JSONObject user(String phone) {
        return JSON.parseObject(JSON.toJSONString(users.get(phone)));
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] body = x.getRequestBody().readAllBytes(), out;
        int status = 200;
        if (path.startsWith("/gas/files/") && files.containsKey(path.substring(11))) {
            out = files.get(path.substring(11));
            x.getResponseHeaders().set("Content-Type", Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream"));
        } else {
            JSONObject env = obj("code", "200", "msg", msg = "操作成功", "ret", null);
            try {
                if (!path.startsWith("/gas/api/") || "GET".equals(x.getRequestMethod())) throw new Fail("404", "no such path");
                env.put("ret", call(path.substring(9), x, body));
                env.put("msg", msg);
            } catch (Fail f) {
                env.fluentPut("code", f.code).put("msg", f.getMessage());
                if (f.code.equals("404")) status = 404;
            } catch (RuntimeException e) {
                env.fluentPut("code", "400").put("msg", "参数错误");
            }
            out = JSON.toJSONBytes(env);
            x.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        }
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private Object call(String p, HttpExchange x, byte[] body) {
        String ct = x.getRequestHeaders().getFirst("Content-Type"), token = x.getRequestHeaders().getFirst("token");
        if (p.equals("uploadpicture")) return upload(ct, body);
        Map<String, String> f = new HashMap<>();
        for (String kv : new String(body, StandardCharsets.UTF_8).split("&"))
            if (kv.contains("=")) f.put(dec(kv.substring(0, kv.indexOf('='))), dec(kv.substring(kv.indexOf('=') + 1)));
        JSONObject me = users.get(tokens.get(token));
        if (p.startsWith("distribute/") && me == null) throw new Fail("507", "登录已过期");
        switch (p) {
            case "getverifycode": {
                String phone = need(f, "userPhone");
                if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
                String code = String.format("%06d", rnd.nextInt(1000000));
                codes.put(phone, code);
                msg = "验证码已发送";
                return code;
            }
            case "registerbyuserPhone": {
                String phone = code(f);
                if (users.containsKey(phone)) throw fail("该手机号已注册");
                JSONObject c = find(companies, "companyId", need(f, "companyId"));
                String area = need(f, "areaId");
                if (!areaNames.containsKey(area)) throw fail("请选择区域");
                JSONObject u = obj("id", users.size() + 1, "userPhone", phone, "passWord", pw(f, "passWord"), "userName", need(f, "userName"),
                        "idCard", need(f, "idCard"), "areaId", Integer.parseInt(area), "areaName", areaNames.get(area),
                        "companyId", c.get("companyId"), "companyName", c.get("companyName"), "jobNo", need(f, "jobNo"),
                        "jobPic", need(f, "jobPic"), "frontPic", need(f, "frontPic"), "contraryPic", need(f, "contraryPic"),
                        "auditFlag", 0, "serviceDesc", "", "withdrawMoney", 0.0, "balanceSubsidy", 0.0);
                worker(u);
                msg = "注册成功，请等待审核";
                return login(u, f);
            }
            case "loginbypassword": {
                JSONObject u = users.get(f.get("userPhone"));
                if (u == null || !u.getString("passWord").equals(f.get("passWord"))) throw fail("手机号或密码错误");
                return login(u, f);
            }
            case "loginbycode":
                return login(registered(code(f)), f);
            case "foundpassword": {
                JSONObject u = registered(code(f));
                u.put("passWord", pw(f, "newPassWord"));
                return login(u, f);
            }
            case "refreshtoken": {
                JSONObject u = users.get(f.get("userPhone"));
                if (u == null || !u.getString("tempToken").equals(f.get("tempToken"))) throw fail("登录已过期，请重新登录");
                return login(u, f);
            }
            case "logout":
                tokens.remove(token);
                return null;
            case "getAreaList":
                return provinces;
            case "getcompanylist":
                return page(filter(companies, c -> c.getString("areaId").equals(f.get("areaId"))), f);
            case "getarticlelist":
                return page(articles, f);
            case "notices":
                return notices;
            case "distribute/distributionIndex": {
                double total = 0, revenue = 0, deposit = 0, pending = 0;
                int n = 0;
                for (JSONObject o : mine(me)) {
                    int s = o.getIntValue("orderStatus");
                    if (!me.get("userPhone").equals(o.get("distributorPhone")) || s == 7) continue;
                    n++;
                    if (s >= 2) revenue += o.getDoubleValue("projectedRevenue");
                    if (s >= 3) {
                        total += o.getDoubleValue("totalPrice");
                        deposit += o.getDoubleValue("depositNum");
                    } else pending += o.getDoubleValue("depositNum");
                }
                return obj("totalOrderAmount", m(total), "orderNum", "" + n, "pendingDeposit", m(pending), "projectedRevenue", m(revenue),
                        "depositNum", m(deposit), "newCustomerOrder", "" + count(me, 1, null), "distributionOrder", "" + count(me, 2, null));
            }
            case "distribute/gasorders": {
                String st = f.get("orderStatus"), ty = f.get("createType"), kw = f.get("keyword"), res = f.get("resId");
                return page(filter(mine(me), o -> (st == null || st.equals(o.getString("orderStatus")))
                        && (ty == null || ty.equals(o.getString("createType"))) && (res == null || res.equals(o.getString("resId")))
                        && (kw == null || has(o, kw, "resName", "consigneePhone"))), f);
            }
            case "distribute/gasorderdetails":
                return order(f, me, "0123457");
            case "distribute/statisticalStateData":
                return obj("payedOrderCount", count(me, 1, null), "deliveryCount", count(me, 2, null), "receiveCount", count(me, 3, null),
                        "finishedCount", count(me, 4, null), "obligationCount", count(me, 0, "1"));
            case "distribute/delivery": {
                JSONObject o = order(f, me, "1");
                o.fluentPut("orderStatus", 2).fluentPut("acceptanceTime", time(0)).fluentPut("distributorPhone", me.get("userPhone"))
                        .put("distributorName", me.get("userName"));
                msg = "抢单成功";
                return null;
            }
            case "distribute/confirmationofservice": {
                Map<Object, JSONObject> pots = new LinkedHashMap<>();
                int n = 0;
                for (Object l : order(f, me, "2").getJSONArray("orderGood")) {
                    JSONObject g = (JSONObject) l;
                    if (g.getIntValue("emptyReplace") != 1) continue;
                    n += g.getIntValue("gasGoodNum");
                    pots.computeIfAbsent(g.get("goodId"), k -> obj("gasGoodNum", 0, "gasGoodName", g.get("gasGoodName"), "depositType", 0,
                            "goodPrice", g.get("goodPrice"))).merge("gasGoodNum", g.getIntValue("gasGoodNum"), (a, b) -> (int) a + (int) b);
                }
                return obj("potCount", n, "lstMap", new ArrayList<>(pots.values()));
            }
            case "distribute/confirmreturn":
                order(f, me, "2").put("orderStatus", 3);
                msg = "已确认送达";
                return null;
            case "distribute/orderrefund":
                order(f, me, "2").put("orderStatus", 7);
                msg = "退款成功";
                return null;
            case "distribute/closeorder":
                order(f, me, "0").put("orderStatus", 7);
                msg = "订单已关闭";
                return null;
            case "distribute/deleteorder":
                orders.remove(order(f, me, "7"));
                msg = "订单已删除";
                return null;
            case "distribute/resmanagement": {
                String kw = f.get("keyword");
                return page(filter(clients, c -> kw == null || has(c, kw, "resName", "resConsignee", "consigneePhone")), f);
            }
            case "distribute/goodlistbeforeaddorder":
                return obj("restaurant", pick(client(f), "resName", "resAddress", "resConsignee", "consigneePhone"), "orderGood", page(goods, f));
            case "distribute/addgasorder":
                msg = "下单成功";
                return obj("orderId", newOrder(0, 1, client(f), me, JSON.parseArray(need(f, "orderGood")), false, 0).get("id"));
            case "distribute/depositcollection": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject g : goods) l.add(obj("goodId", g.get("goodId"), "goodsName", g.get("goodName"), "goodsDeposit", g.get("goodDeposit")));
                return page(l, f);
            }
            case "distribute/collectdeposit":
                msg = "押金已收取";
                return obj("orderId", newOrder(0, 1, client(f), me, JSON.parseArray(need(f, "orderGood")), true, 0).get("id"));
            case "distribute/depositsllist": {
                String st = f.get("orderStatus");
                return obj("lstDeposit", page(filter(mine(me), o -> o.getDoubleValue("depositNum") > 0
                        && (st == null || st.equals(o.getString("orderStatus")))), f));
            }
            case "distribute/getuserinfo":
                return pick(me, "id", "userName", "userPhone", "userPhoto", "companyName", "jobNo", "jobPic", "areaId", "areaName",
                        "serviceDesc", "url", "withdrawMoney", "balanceSubsidy");
            case "distribute/doeditname":
                me.put("userName", need(f, "userName"));
                return null;
            case "distribute/doeditdesc":
                me.put("serviceDesc", need(f, "serviceDesc"));
                return null;
            case "distribute/doedituserPhoto":
                me.put("userPhoto", need(f, "userPhoto"));
                return null;
            case "distribute/shareinfo":
                return obj("title", me.get("userName") + "为您配送燃气", "description", me.get("serviceDesc"), "path",
                        "pages/index/index?distributorId=" + me.get("id"), "originalId", "gh_5f3a7c1d9e2b", "shareTicket", true, "hdImg", me.get("userPhoto"));
            case "distribute/cashadvance":
                return obj("balanceNumAfter", me.get("withdrawMoney"), "userName", me.get("cardName"), "bankName", me.get("bankName"),
                        "bankAccount", me.get("bankAccount"), "bankAddress", me.get("bankAddress"));
            case "distribute/bankcardinfo":
                me.fluentPut("cardName", need(f, "userName")).fluentPut("bankName", need(f, "bankName"))
                        .fluentPut("bankAccount", need(f, "bankAccount")).put("bankAddress", need(f, "bankAddress"));
                return null;
            case "distribute/savecashapplication": {
                BigDecimal amount = new BigDecimal(need(f, "withdrawNum")), balance = me.getBigDecimal("withdrawMoney");
                if (amount.signum() <= 0) throw fail("请输入提现金额");
                if (me.getString("bankAccount") == null) throw fail("请先绑定银行卡");
                if (amount.compareTo(balance) > 0) throw new Fail("601", "提现金额超出可提现余额¥" + m(balance));
                BigDecimal after = balance.subtract(amount);
                me.put("withdrawMoney", after);
                me.getJSONArray("withdraws").add(0, obj("addTime", time(0), "checkStatus", 0, "withdrawNum", amount, "afterBalance", after));
                msg = "提现申请已提交";
                return null;
            }
            case "distribute/discountrecord":
                return page(me.getJSONArray("withdraws").toJavaList(JSONObject.class), f);
            case "distribute/subsidy":
                return obj("lstBalance", page(me.getJSONArray("subsidies").toJavaList(JSONObject.class), f), "totalMoney", me.get("balanceSubsidy"));
            case "distribute/subsidyadvance": {
                BigDecimal amount = new BigDecimal(need(f, "subsidyMoney"));
                if (amount.signum() <= 0 || amount.compareTo(me.getBigDecimal("balanceSubsidy")) > 0) throw fail("提现金额超出补贴余额");
                subsidy(me, "补贴提现", amount, 0, 0);
                msg = "提交成功";
                return null;
            }
            case "distribute/complaint":
                me.getJSONArray("complaints").add(need(f, "submitContent"));
                return null;
            default:
                throw new Fail("404", "no such path");
        }
    }

    private JSONArray upload(String ct, byte[] body) {
        JSONArray urls = new JSONArray();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), -1)) {
            int h = part.indexOf("\r\n\r\n"), n = part.indexOf("filename=\"");
            if (h < 0 || !part.substring(0, h).contains("name=\"files\"")) continue;
            String file = n < 0 ? "" : part.substring(n + 10, part.indexOf('"', n + 10));
            String name = "up" + ++seq + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg");
            files.put(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            urls.add(url(name));
        }
        if (urls.isEmpty()) throw fail("没有上传文件");
        return urls;
    }

    private JSONObject login(JSONObject u, Map<String, String> f) {
        if (f.get("deviceToken") != null) u.put("deviceToken", f.get("deviceToken"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.getString("userPhone"));
        return obj("token", token, "isShopDistribution", 0, "userPhone", u.get("userPhone"), "tempToken", u.get("tempToken"),
                "curtime", "" + System.currentTimeMillis(), "auditFlag", u.get("auditFlag"));
    }

    private String code(Map<String, String> f) {
        String phone = need(f, "userPhone");
        if (!need(f, "vCode").equals(codes.get(phone))) throw fail("验证码错误");
        return phone;
    }

    private JSONObject registered(String phone) {
        if (!users.containsKey(phone)) throw fail("该手机号未注册");
        return users.get(phone);
    }

    private static String pw(Map<String, String> f, String key) {
        String p = need(f, key);
        if (!p.equals(f.get("confirmWord"))) throw fail("两次输入的密码不一致");
        return p;
    }

    private JSONObject order(Map<String, String> f, JSONObject me, String states) {
        JSONObject o = find(mine(me), "id", need(f, "orderId"));
        if (!states.contains(o.getString("orderStatus"))) throw fail("订单状态已变更，请刷新");
        return o;
    }

    private List<JSONObject> mine(JSONObject me) {
        return filter(orders, o -> o.get("distributorPhone") == null || o.get("distributorPhone").equals(me.get("userPhone")));
    }

    private int count(JSONObject me, int status, String type) {
        return filter(mine(me), o -> o.getIntValue("orderStatus") == status && (type == null || type.equals(o.getString("createType")))).size();
    }

    private JSONObject client(Map<String, String> f) {
        return find(clients, "resId", need(f, "resId"));
    }

    private JSONObject newOrder(int status, int type, JSONObject res, JSONObject w, JSONArray lines, boolean deposit, long ago) {
        double price = 0, dep = 0;
        int n = 0;
        JSONArray og = new JSONArray();
        for (Object l : lines) {
            JSONObject line = (JSONObject) l, g = find(goods, "goodId", line.getString("goodId"));
            int k = line.getIntValue("gasGoodNum"), pay = deposit ? 1 : line.getIntValue("payDeposit");
            if (k <= 0) throw fail("商品数量有误");
            double unit = g.getDoubleValue(deposit ? "goodDeposit" : "goodPrice");
            price += deposit ? 0 : unit * k;
            dep += pay == 1 ? g.getDoubleValue("goodDeposit") * k : 0;
            n += k;
            og.add(obj("goodId", g.get("goodId"), "gasGoodName", g.get("goodName"), "goodPrice", m(unit), "goodPic", g.get("goodPhoto"),
                    "integralType", 0, "gasGoodNum", k, "emptyReplace", deposit ? 0 : line.getIntValue("emptyReplace"), "payDeposit", pay));
        }
        if (n == 0) throw fail("请选择商品");
        String id = "" + (100000 + ++seq);
        JSONObject o = obj("id", id, "orderId", id, "orderStatus", status, "createType", type, "orderType", deposit ? 2 : 1,
                "addTime", time(ago), "payTime", status > 0 ? time(ago) : null, "acceptanceTime", status > 1 ? time(ago) : null,
                "integralType", 0, "payType", 1, "discountMoney", 0.0, "gasCount", n, "orderGood", og, "resId", res.get("resId"),
                "resName", res.get("resName"), "resAddress", res.get("resAddress"), "resConsignee", res.get("resConsignee"),
                "consigneePhone", res.get("consigneePhone"), "totalPrice", m(price), "depositNum", m(dep), "realPayNum", m(price + dep),
                "projectedRevenue", m(5.0 * n), "settlementSign", 0, "orderMsg", deposit ? "收取押金" : "",
                "distributorPhone", w == null ? null : w.get("userPhone"), "distributorName", w == null ? null : w.get("userName"));
        orders.add(0, o);
        return o;
    }

    private void subsidy(JSONObject u, String name, BigDecimal amount, int type, long ago) {
        BigDecimal after = u.getBigDecimal("balanceSubsidy").add(type == 0 ? amount.negate() : amount);
        u.put("balanceSubsidy", after);
        u.getJSONArray("subsidies").add(0, obj("pageSize", "" + ++seq, "restName", name, "balanceNum", amount, "checkStatus", type,
                "addTime", time(ago), "balanceType", type, "balbalanceNumAfter", after));
    }

    private void worker(JSONObject u) {
        u.fluentPut("tempToken", UUID.randomUUID().toString()).fluentPut("url",
                "http://127.0.0.1:" + http.getAddress().getPort() + "/gas/static/distribution/index.html#/card?id=" + u.get("id"))
                .fluentPut("userPhoto", u.getOrDefault("userPhoto", url("seed.png"))).fluentPut("withdraws", new JSONArray())
                .fluentPut("subsidies", new JSONArray()).put("complaints", new JSONArray());
        users.put(u.getString("userPhone"), u);
    }

    private void seed() {
        files.put("seed.png", Base64.getDecoder().decode(PNG));
        String[][] geo = {{"北京市", "北京市", "朝阳区", "海淀区"}, {"广东省", "广州市", "天河区", "越秀区"}, {"广东省", "深圳市", "南山区", "福田区"}};
        Map<String, JSONObject> prov = new LinkedHashMap<>();
        int city = 0;
        for (String[] g : geo) {
            JSONArray areas = new JSONArray();
            prov.computeIfAbsent(g[0], k -> obj("provinceId", "" + (prov.size() + 1), "provinceName", k, "ret", new JSONArray()))
                    .getJSONArray("ret").add(obj("cityId", "" + ++city, "cityName", g[1], "ret", areas));
            for (int i = 2; i < g.length; i++) {
                String id = "" + (101 + areaNames.size());
                areaNames.put(id, g[i]);
                areas.add(obj("areaId", id, "areaName", g[i]));
                for (int c = 1; c <= 12; c++) companies.add(obj("companyId", id + c, "companyName", g[i] + "燃气供应站" + c, "areaId", id));
            }
        }
        provinces.addAll(prov.values());
        for (int i = 1; i <= 13; i++)
            articles.add(obj("id", "" + i, "articleTitle", "燃气安全知识第" + (14 - i) + "期", "publishTime", time(i * 86400000L)));
        String[] n = {"关于春节期间配送安排的通知", "钢瓶安全检查通知", "配送员补贴发放通知"};
        for (int i = 0; i < n.length; i++) notices.add(obj("id", "" + (i + 1), "noticeTitle", n[i]));
        String[] a = {"川味", "湘味", "粤式", "老北京"}, b = {"餐厅", "面馆", "火锅"};
        for (int i = 0; i < 12; i++)
            clients.add(obj("resId", "" + (201 + i), "resName", a[i % 4] + b[i / 4], "potNum", "" + (i % 5 + 1), "integralNum", "" + i * 10,
                    "resAddress", "北京市朝阳区建国路" + (i + 1) + "号", "resConsignee", "王经理", "consigneePhone", "139100" + (10001 + i)));
        Object[][] gs = {{"5kg液化气", 60.0, 100.0, 0.0}, {"15kg液化气", 120.0, 150.0, 0.9}, {"50kg液化气", 380.0, 300.0, 0.0}};
        for (int i = 0; i < gs.length; i++)
            goods.add(obj("goodId", "" + (i + 1), "goodName", gs[i][0], "goodPrice", gs[i][1], "goodDeposit", gs[i][2], "activityLabel", gs[i][3],
                    "giftPoint", "" + ((Double) gs[i][1]).intValue() / 10, "goodPhoto", url("seed.png"), "goodCount", 0, "payDeposit", 0));
        JSONObject me = obj("id", 1, "userPhone", "13800138000", "passWord", "123456", "userName", "张师傅", "idCard", "110105198801011234",
                "areaId", 101, "areaName", "朝阳区", "companyId", "1011", "companyName", "朝阳区燃气供应站1", "jobNo", "PS0001",
                "jobPic", url("seed.png"), "auditFlag", 1, "serviceDesc", "准时送达，安全用气", "withdrawMoney", 1000.0, "balanceSubsidy", 0.0,
                "cardName", "张师傅", "bankName", "中国银行", "bankAccount", "6222020200112233445", "bankAddress", "北京朝阳支行");
        worker(me);
        double bal = 1300;
        for (int i = 0; i < 3; i++)
            me.getJSONArray("withdraws").add(0, obj("addTime", time((10 - i) * 86400000L), "checkStatus", (i + 1) % 3,
                    "withdrawNum", 50.0 * (3 - i), "afterBalance", bal -= 50.0 * (3 - i)));
        for (int i = 0; i < 12; i++) subsidy(me, clients.get(i).getString("resName"), BigDecimal.valueOf(300), 1, (12 - i) * 86400000L);
        int[] st = {0, 0, 1, 1, 1, 2, 2, 3, 7, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4};
        for (int i = st.length - 1; i >= 0; i--)
            newOrder(st[i], st[i] == 0 ? 1 : 0, clients.get(i % 12), st[i] == 1 ? null : me, JSON.parseArray(i % 2 == 0
                    ? "[{goodId:'2',gasGoodNum:2,emptyReplace:1},{goodId:'1',gasGoodNum:1,payDeposit:1}]"
                    : "[{goodId:'1',gasGoodNum:1,payDeposit:1}]"), false, i * 3600000L);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/gas/files/" + name;
    }

    private static List<JSONObject> filter(List<JSONObject> l, Predicate<JSONObject> p) {
        return l.stream().filter(p).toList();
    }

    private static JSONObject find(List<JSONObject> l, String key, String value) {
        return l.stream().filter(o -> value.equals(o.getString(key))).findFirst().orElseThrow(() -> fail("记录不存在"));
    }

    private static List<JSONObject> page(List<JSONObject> l, Map<String, String> f) {
        int rows = Integer.parseInt(f.getOrDefault("rows", "10")), from = (Integer.parseInt(f.getOrDefault("page", "1")) - 1) * rows;
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + rows, l.size())));
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) r.put(k, o.get(k));
        return r;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) throw fail("缺少参数：" + key);
        return v;
    }

    private static Fail fail(String msg) {
        return new Fail("400", msg);
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String m(Number n) {
        return new BigDecimal(n.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean has(JSONObject o, String kw, String... keys) {
        for (String k : keys) if (o.getString(k).contains(kw)) return true;
        return false;
    }

    private static String time(long ago) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - ago));
    }
}
