/* Part of the backend stand-in (see Backend): the methods of the app's HomeData part (the data tab's
 * cards: sales, store goods orders, attendance/assessment/inspection trends, wages, promotion).
 * Its own rows (data.json "_homedata") date themselves by "day" = days before today, so the
 * starting data always covers the current days and months; the other parts' rows keep their dates. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

final class HomeDataApi {

    static final String[] WAGE_KEYS = {"basic", "post", "overtime", "perf", "commission", "bonus", "subsidy", "other"};
    static final String[] WAGE_NAMES = {"基本工资", "岗位工资", "加班工资", "绩效工资", "提成工资", "奖金工资", "补助工资", "其他工资"};
    static final String[] ABILITY_KEYS = {"knowledge", "skill", "evaluation", "performance", "attitude", "cooperation"};
    static final String[] ABILITY_NAMES = {"知识", "技能", "评价", "业绩", "态度", "协作"};

    private HomeDataApi() {
    }

    static void register(Backend b) {
        // sales
        b.on("getTodaySaleData", r -> money(r, sales(r, d -> d.equals(today()))));
        b.on("getThisMonthSaleData", HomeDataApi::thisMonthSale);
        b.on("getTodayGuestData", HomeDataApi::todayGuests);
        b.on("getThisMonthGuestHLData", HomeDataApi::monthGuestRange);
        b.on("getThisMonthAreaStoreSales", HomeDataApi::areaStoreSales);
        b.on("getSaleDataHours", HomeDataApi::saleHours);
        b.on("getSaleDataHB", HomeDataApi::saleHb);
        b.on("getProdSales", r -> goodsRank(r, "proname"));
        b.on("getProClassSales", r -> goodsRank(r, "proclassname"));
        b.on("getSaleLedger", HomeDataApi::saleLedger);
        // store goods orders
        b.on("getStoreData", HomeDataApi::storeHead);
        b.on("getDailyMoney", r -> Req.ok("dailymoney", sum(dailys(r, scope(r)), o -> o.getDoubleValue("money"))));
        b.on("getProClassDailys", HomeDataApi::classDailys);
        b.on("getAreaStoreDailys", HomeDataApi::areaStoreDailys);
        // attendance, assessment and inspection trends
        b.on("getPostionLevelKqStatistics", HomeDataApi::levelKq);
        b.on("getAreaStoreKqs", HomeDataApi::areaStoreKqs);
        b.on("getMonthKqDataHB", r -> hb(r, (stores, m) -> {
            JSONObject o = new JSONObject();
            o.put("avg", round(passp(shifts(r.db, stores, m), r.db) * 100));
            return o;
        }));
        b.on("getMonthCheckDataHB", r -> hb(r, (stores, m) -> {
            Set<Long> ids = ids(stores);
            JSONObject o = new JSONObject();
            CheckApi.averages(r.db, o, r.db.where("check_results", c -> ids.contains(c.getLongValue("storeuid"))
                    && c.getString("signintime").startsWith(m.toString())));
            return o;
        }));
        b.on("getMonthExamDataHB", r -> hb(r, (stores, m) -> {
            Set<Long> ids = ids(stores);
            List<JSONObject> exams = r.db.where("exam_results", e -> ids.contains(e.getLongValue("storeuid"))
                    && String.valueOf(e.getString("submittime")).startsWith(m.toString()));
            JSONObject o = new JSONObject();
            o.put("avg", avg(exams, e -> true));
            o.put("xsavg", avg(exams, e -> e.getIntValue("examtype") != 2));
            o.put("xxavg", avg(exams, e -> e.getIntValue("examtype") == 2));
            return o;
        }));
        b.on("getStoreThisMonthKqData", HomeDataApi::storeMonthKq);
        b.on("getStoreThisDayKqData", HomeDataApi::storeDayKq);
        // wages
        b.on("getUserMonthWages", HomeDataApi::monthWages);
        b.on("getUserMonthWagesHB", HomeDataApi::monthWagesHb);
        b.on("getUserDayWages", HomeDataApi::dayWages);
        b.on("getUserDayWagesDetail", HomeDataApi::dayWageDetail);
        // promotion and career path
        b.on("getThisPositions", r -> Req.items(levels(r.db, r.user.getIntValue("postion"))));
        b.on("getPromotionInformation", HomeDataApi::promotion);
        b.on("getMyUserUsages", HomeDataApi::careerPath);
    }

    // ---------------------------------------------------------------- scope and dates

    static LocalDate today() {
        return LocalDate.now();
    }

    static LocalDate date(JSONObject row) {
        return today().minusDays(row.getLongValue("day"));
    }

    static JSONObject store(Db db, long storeuid) {
        return db.find("stores", "storeuid", storeuid);
    }

    /** The stores a request covers: its storeuid, else its areauid, else what the user's post sees. */
    static List<JSONObject> scope(Req r) {
        long storeuid = r.lng("storeuid", 0);
        long areauid = r.lng("areauid", 0);
        String ent = r.user.getString("entcode");
        int postion = r.user.getIntValue("postion");
        return r.db.where("stores", s -> {
            if (!ent.equals(s.getString("entcode"))) {
                return false;
            }
            if (storeuid > 0) {
                return s.getLongValue("storeuid") == storeuid;
            }
            if (areauid > 0) {
                return s.getLongValue("areauid") == areauid;
            }
            if (postion == 1 || postion == 2) {
                return s.getLongValue("storeuid") == r.user.getLongValue("storeuid");
            }
            return postion != 3 || s.getLongValue("areauid") == r.user.getLongValue("areauid");
        });
    }

    static Set<Long> ids(List<JSONObject> stores) {
        return stores.stream().map(s -> s.getLongValue("storeuid")).collect(Collectors.toSet());
    }

    /** Areas of the user's enterprise (postion 4) or its own area (3) when no area or store is chosen; else null. */
    static List<JSONObject> areasToList(Req r) {
        if (r.lng("areauid", 0) > 0 || r.lng("storeuid", 0) > 0) {
            return null;
        }
        int postion = r.user.getIntValue("postion");
        if (postion != 4) {
            return null;
        }
        return r.db.where("areas", a -> r.user.getString("entcode").equals(a.getString("entcode")));
    }

    static double sum(List<JSONObject> rows, ToDoubleFunction<JSONObject> f) {
        return round(rows.stream().mapToDouble(f).sum());
    }

    /** The mean score of the exams that match, 0 without any. */
    static double avg(List<JSONObject> exams, Predicate<JSONObject> p) {
        return round(exams.stream().filter(p).mapToDouble(e -> e.getDoubleValue("score")).average().orElse(0));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static LocalDate day(Req r, String key) {
        String s = r.str(key);
        return s == null || s.isEmpty() ? today() : LocalDate.parse(s.substring(0, 10));
    }

    static YearMonth month(Req r, String key) {
        String s = r.str(key);
        return s == null || s.isEmpty() ? YearMonth.from(today()) : YearMonth.parse(s.substring(0, 7));
    }

    // ---------------------------------------------------------------- sales

    static List<JSONObject> sales(Req r, Predicate<LocalDate> when) {
        Set<Long> ids = ids(scope(r));
        return r.db.where("sale_hours", o -> ids.contains(o.getLongValue("storeuid")) && when.test(date(o)));
    }

    static Predicate<LocalDate> inMonth(YearMonth m, LocalDate upTo) {
        return d -> YearMonth.from(d).equals(m) && !d.isAfter(upTo);
    }

    static JSONObject money(Req r, List<JSONObject> rows) {
        return Req.ok("money", sum(rows, o -> o.getDoubleValue("money")));
    }

    /** Month to date: sales, cost, and the stores' sales targets of the month (targets part, type 1). */
    private static JSONObject thisMonthSale(Req r) {
        YearMonth m = YearMonth.from(today());
        List<JSONObject> rows = sales(r, inMonth(m, today()));
        Set<Long> ids = ids(scope(r));
        JSONObject o = money(r, rows);
        o.put("cost", sum(rows, x -> x.getDoubleValue("cost")));
        o.put("smoney", sum(r.db.where("tg_targets", t -> t.getIntValue("type") == 1 && ids.contains(t.getLongValue("storeuid"))
                && t.getIntValue("year") == m.getYear() && t.getIntValue("month") == m.getMonthValue()), t -> t.getDoubleValue("t_money")));
        return o;
    }

    private static JSONObject todayGuests(Req r) {
        List<JSONObject> rows = sales(r, d -> d.equals(today()));
        double bills = sum(rows, o -> o.getDoubleValue("bills"));
        JSONObject o = Req.ok("amount", bills);
        o.put("price", bills == 0 ? 0 : round(sum(rows, x -> x.getDoubleValue("money")) / bills));
        return o;
    }

    /** The lowest and highest daily guest count and guest price of this month before today. */
    private static JSONObject monthGuestRange(Req r) {
        Map<LocalDate, double[]> days = new LinkedHashMap<>();
        for (JSONObject o : sales(r, inMonth(YearMonth.from(today()), today().minusDays(1)))) {
            double[] t = days.computeIfAbsent(date(o), d -> new double[2]);
            t[0] += o.getDoubleValue("money");
            t[1] += o.getDoubleValue("bills");
        }
        List<Double> amounts = days.values().stream().map(t -> t[1]).collect(Collectors.toList());
        List<Double> prices = days.values().stream().filter(t -> t[1] > 0).map(t -> round(t[0] / t[1])).collect(Collectors.toList());
        JSONObject o = Req.ok();
        o.put("minamount", amounts.stream().mapToDouble(x -> x).min().orElse(0));
        o.put("maxamount", amounts.stream().mapToDouble(x -> x).max().orElse(0));
        o.put("minprice", prices.stream().mapToDouble(x -> x).min().orElse(0));
        o.put("maxprice", prices.stream().mapToDouble(x -> x).max().orElse(0));
        return o;
    }

    /** This month's sales and targets per area (manager, no area chosen) or per store of the area. */
    private static JSONObject areaStoreSales(Req r) {
        YearMonth m = YearMonth.from(today());
        return perAreaOrStore(r, (row, stores) -> {
            row.put("money", storeSales(r.db, stores, m));
            row.put("smoney", storeTargets(r.db, stores, m));
        });
    }

    /** A row per area (manager, no area chosen) or per store in scope, the figures of its stores added to it. */
    private static JSONObject perAreaOrStore(Req r, BiConsumer<JSONObject, List<JSONObject>> figures) {
        List<JSONObject> areas = areasToList(r);
        String kind = areas != null ? "area" : "store";
        JSONArray list = new JSONArray();
        for (JSONObject a : areas != null ? areas : scope(r)) {
            JSONObject row = new JSONObject();
            row.put(kind + "uid", a.getLongValue(kind + "uid"));
            row.put(kind + "name", a.getString(kind + "name"));
            figures.accept(row, areas != null ? r.db.where("stores", "areauid", a.getLongValue("areauid")) : List.of(a));
            list.add(row);
        }
        return Req.ok(kind + "s", list);
    }

    static double storeSales(Db db, List<JSONObject> stores, YearMonth m) {
        Set<Long> ids = ids(stores);
        return sum(db.where("sale_hours", o -> ids.contains(o.getLongValue("storeuid")) && inMonth(m, today()).test(date(o))),
                o -> o.getDoubleValue("money"));
    }

    static double storeTargets(Db db, List<JSONObject> stores, YearMonth m) {
        Set<Long> ids = ids(stores);
        return sum(db.where("tg_targets", t -> t.getIntValue("type") == 1 && ids.contains(t.getLongValue("storeuid"))
                && t.getIntValue("year") == m.getYear() && t.getIntValue("month") == m.getMonthValue()), t -> t.getDoubleValue("t_money"));
    }

    /** One chart point: sales, guests, guest price and gross profit of the rows, with those of the rows before. */
    static JSONObject point(String label, List<JSONObject> rows, List<JSONObject> before) {
        JSONObject o = new JSONObject();
        o.put("rdate", label);
        String[][] keys = {{"daymoney", "billcount", "billprice", "grossprofit"}, {"moneypre", "billcountpre", "billpricepre", "grossprofitpre"}};
        List<List<JSONObject>> both = List.of(rows, before);
        for (int i = 0; i < 2; i++) {
            List<JSONObject> l = both.get(i);
            double money = sum(l, x -> x.getDoubleValue("money"));
            double bills = sum(l, x -> x.getDoubleValue("bills"));
            double[] v = {money, bills, bills == 0 ? 0 : round(money / bills), round(money - sum(l, x -> x.getDoubleValue("cost")))};
            for (int k = 0; k < 4; k++) {
                o.put(keys[i][k], v[k]);
            }
        }
        return o;
    }

    /** The hours of the chosen day that had sales, each against the same hour the day before. */
    private static JSONObject saleHours(Req r) {
        LocalDate d = day(r, "selectdate");
        List<JSONObject> rows = sales(r, x -> x.equals(d));
        List<JSONObject> before = sales(r, x -> x.equals(d.minusDays(1)));
        List<Integer> hours = rows.stream().map(o -> o.getIntValue("hour")).distinct().sorted().collect(Collectors.toList());
        JSONArray items = new JSONArray();
        for (int h : hours) {
            items.add(point(String.valueOf(h), rows.stream().filter(o -> o.getIntValue("hour") == h).collect(Collectors.toList()),
                    before.stream().filter(o -> o.getIntValue("hour") == h).collect(Collectors.toList())));
        }
        return Req.items(items);
    }

    /** hbtype 1: the days of the chosen day's month up to it; 2: the months of the chosen month's year up to it. */
    private static JSONObject saleHb(Req r) {
        JSONArray items = new JSONArray();
        if (r.integer("hbtype", 1) == 2) {
            YearMonth m = month(r, "selectdate");
            for (YearMonth x = m.withMonth(1); !x.isAfter(m); x = x.plusMonths(1)) {
                YearMonth cur = x;
                List<JSONObject> rows = sales(r, d -> YearMonth.from(d).equals(cur));
                if (!rows.isEmpty()) {
                    items.add(point(cur.toString(), rows, sales(r, d -> YearMonth.from(d).equals(cur.minusMonths(1)))));
                }
            }
        } else {
            LocalDate d = day(r, "selectdate");
            for (LocalDate x = d.withDayOfMonth(1); !x.isAfter(d); x = x.plusDays(1)) {
                LocalDate cur = x;
                List<JSONObject> rows = sales(r, y -> y.equals(cur));
                if (!rows.isEmpty()) {
                    items.add(point(cur.toString(), rows, sales(r, y -> y.equals(cur.minusDays(1)))));
                }
            }
        }
        return Req.items(items);
    }

    /** Goods (or goods classes) by quantity sold in the chosen day's month up to that day, with their share. */
    private static JSONObject goodsRank(Req r, String key) {
        LocalDate d = day(r, "selectdate");
        Set<Long> ids = ids(scope(r));
        Map<String, Integer> qty = new LinkedHashMap<>();
        for (JSONObject o : r.db.where("sale_goods", o -> ids.contains(o.getLongValue("storeuid")) && inMonth(YearMonth.from(d), d).test(date(o)))) {
            qty.merge(o.getString(key), o.getIntValue("qty"), Integer::sum);
        }
        double total = qty.values().stream().mapToInt(x -> x).sum();
        List<JSONObject> items = new ArrayList<>();
        qty.forEach((name, n) -> {
            JSONObject o = new JSONObject();
            o.put(key.equals("proname") ? "proname" : "proclassname", name);
            o.put("amount", n);
            o.put("amountp", Math.round(n / total * 10000) / 10000.0);
            items.add(o);
        });
        items.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("amount")).reversed());
        return Req.items(items);
    }

    /** The chosen day's sales by goods class, then their total (itemtype 9). */
    private static JSONObject saleLedger(Req r) {
        LocalDate d = day(r, "selectdate");
        Set<Long> ids = ids(scope(r));
        Map<String, Double> money = new LinkedHashMap<>();
        for (JSONObject o : r.db.where("sale_goods", o -> ids.contains(o.getLongValue("storeuid")) && date(o).equals(d))) {
            money.merge(o.getString("proclassname"), o.getDoubleValue("money"), Double::sum);
        }
        JSONArray items = new JSONArray();
        money.forEach((name, v) -> items.add(ledgerRow(name, v, 1)));
        items.add(ledgerRow("合计", money.values().stream().mapToDouble(x -> x).sum(), 9));
        return Req.items(items);
    }

    static JSONObject ledgerRow(String item, double result, int type) {
        JSONObject o = new JSONObject();
        o.put("pitem", "销售收入");
        o.put("item", item);
        o.put("result", round(result));
        o.put("itemtype", type);
        return o;
    }

    // ---------------------------------------------------------------- store goods orders

    /** type 1: yesterday, 2: this week up to yesterday, 3: this month up to yesterday. */
    static Predicate<LocalDate> period(int type) {
        LocalDate y = today().minusDays(1);
        LocalDate from = type == 2 ? y.with(DayOfWeek.MONDAY) : type == 3 ? y.withDayOfMonth(1) : y;
        return d -> !d.isBefore(from) && !d.isAfter(y);
    }

    static List<JSONObject> dailys(Req r, List<JSONObject> stores) {
        Set<Long> ids = ids(stores);
        Predicate<LocalDate> p = period(r.integer("type", 1));
        return r.db.where("store_dailys", o -> ids.contains(o.getLongValue("storeuid")) && p.test(date(o)));
    }

    private static JSONObject storeHead(Req r) {
        List<JSONObject> stores = scope(r);
        JSONObject o = Req.ok("managecount", stores.size());
        o.put("dailystorecount", dailys(r, stores).stream().map(x -> x.getLongValue("storeuid")).distinct().count());
        return o;
    }

    private static JSONObject classDailys(Req r) {
        Map<String, Double> money = new LinkedHashMap<>();
        for (JSONObject o : dailys(r, scope(r))) {
            money.merge(o.getString("proclassname"), o.getDoubleValue("money"), Double::sum);
        }
        double total = money.values().stream().mapToDouble(x -> x).sum();
        JSONArray items = new JSONArray();
        money.forEach((name, v) -> {
            JSONObject o = new JSONObject();
            o.put("proclassname", name);
            o.put("amount", round(v));
            o.put("amountp", Math.round(v / total * 10000) / 10000.0);
            items.add(o);
        });
        return Req.items(items);
    }

    private static JSONObject areaStoreDailys(Req r) {
        return perAreaOrStore(r, (row, stores) -> row.put("dailymoney", sum(dailys(r, stores), x -> x.getDoubleValue("money"))));
    }

    // ---------------------------------------------------------------- attendance (punch part's shifts and punches)

    /** The shifts of the stores in a month that have begun. */
    static List<JSONObject> shifts(Db db, List<JSONObject> stores, YearMonth m) {
        Set<Long> ids = ids(stores);
        return db.where("work_shifts", s -> ids.contains(s.getLongValue("storeuid")) && s.getString("date").startsWith(m.toString())
                && PunchApi.begun(s));
    }

    /** As the punch statistics judge it (PunchApi.day): 0 passed, 1 late, 2 left early, 3 a punch missing, 6 on leave. */
    static int shiftResult(Db db, JSONObject shift) {
        PunchApi.Day d = PunchApi.day(db, shift);
        return d.inState == 6 ? 6 : d.inState == 3 || d.outState == 3 ? 3 : d.inState == 2 ? 1 : d.outState == 2 ? 2 : 0;
    }

    /** The share of passed shifts; shifts on leave are left out. */
    static double passp(List<JSONObject> shifts, Db db) {
        List<Integer> results = shifts.stream().map(s -> shiftResult(db, s)).filter(x -> x != 6).collect(Collectors.toList());
        if (results.isEmpty()) {
            return 0;
        }
        return Math.round(results.stream().filter(x -> x == 0).count() * 10000.0 / results.size()) / 10000.0;
    }

    /** A user's post level: its promotions row, else the first level of its post. */
    static JSONObject level(Db db, long useruid) {
        JSONObject u = db.find("users", "useruid", useruid);
        JSONObject p = db.find("promotions", "useruid", useruid);
        if (p != null) {
            return db.find("post_levels", "puid", p.getLongValue("puid"));
        }
        List<JSONObject> l = levels(db, u == null ? 1 : u.getIntValue("postion"));
        return l.isEmpty() ? null : l.get(0);
    }

    static List<JSONObject> levels(Db db, int postion) {
        List<JSONObject> l = db.where("post_levels", "postion", postion);
        l.sort(Comparator.comparingInt(o -> o.getIntValue("score")));
        return l;
    }

    private static JSONObject levelKq(Req r) {
        List<JSONObject> shifts = shifts(r.db, scope(r), month(r, "month"));
        JSONObject o = Req.ok("passp", passp(shifts, r.db));
        for (int postion = 1; postion <= 2; postion++) {
            int post = postion;
            List<JSONObject> mine = shifts.stream().filter(s -> {
                JSONObject l = level(r.db, s.getLongValue("useruid"));
                return l != null && l.getIntValue("postion") == post;
            }).collect(Collectors.toList());
            o.put(postion == 1 ? "clerkpassp" : "managerpassp", passp(mine, r.db));
            JSONArray list = new JSONArray();
            for (JSONObject l : levels(r.db, postion)) {
                List<JSONObject> at = mine.stream().filter(s -> level(r.db, s.getLongValue("useruid")).getLongValue("puid")
                        == l.getLongValue("puid")).collect(Collectors.toList());
                if (!at.isEmpty()) {
                    JSONObject row = new JSONObject();
                    row.put("puid", l.getLongValue("puid"));
                    row.put("levelname", l.getString("pname"));
                    row.put("passp", passp(at, r.db));
                    list.add(row);
                }
            }
            o.put(postion == 1 ? "clerks" : "managers", list);
        }
        return o;
    }

    private static JSONObject areaStoreKqs(Req r) {
        YearMonth m = month(r, "month");
        return perAreaOrStore(r, (row, stores) -> row.put("passp", passp(shifts(r.db, stores, m), r.db)));
    }

    interface MonthFigures {
        JSONObject of(List<JSONObject> stores, YearMonth m);
    }

    /** Month-on-month: the six months up to the chosen one, each with its figures. */
    static JSONObject hb(Req r, MonthFigures f) {
        YearMonth m = month(r, "selectdate");
        List<JSONObject> stores = scope(r);
        JSONArray items = new JSONArray();
        for (YearMonth x = m.minusMonths(5); !x.isAfter(m); x = x.plusMonths(1)) {
            JSONObject o = f.of(stores, x);
            o.put("month", x.getMonthValue());
            items.add(o);
        }
        return Req.items(items);
    }

    /** A store's month: late, missing-punch and early-leave shifts (punch part), leaves (approval part). */
    private static JSONObject storeMonthKq(Req r) {
        YearMonth m = month(r, "month");
        long storeuid = r.lng("storeuid", 0);
        JSONObject s = store(r.db, storeuid);
        List<JSONObject> shifts = s == null ? List.of() : shifts(r.db, List.of(s), m);
        JSONObject o = Req.ok();
        int[] counts = new int[7];
        for (JSONObject shift : shifts) {
            counts[shiftResult(r.db, shift)]++;
        }
        o.put("ycdrc", counts[1]);
        o.put("yztrc", counts[2]);
        o.put("ywdkrc", counts[3]);
        List<JSONObject> leaves = r.db.where("absences", a -> a.getLongValue("storeuid") == storeuid && a.getIntValue("state") == 1
                && a.getString("starttime").startsWith(m.toString()));
        o.put("yqjcs", leaves.size());
        o.put("yqjxs", round(leaves.stream().mapToDouble(a -> java.time.Duration.between(
                java.time.LocalDateTime.parse(a.getString("starttime").replace(' ', 'T')),
                java.time.LocalDateTime.parse(a.getString("endtime").replace(' ', 'T'))).toMinutes() / 60.0).sum()));
        long days = 0;
        for (JSONObject v : r.db.where("vacation_requests", v -> v.getLongValue("storeuid") == storeuid && v.getIntValue("state") == 1)) {
            for (Object i : v.getJSONArray("items")) {
                JSONObject item = (JSONObject) i;
                if (item.getIntValue("isvalid") == 1 && item.getString("restdate").startsWith(m.toString())) {
                    days++;
                }
            }
        }
        o.put("yxjts", days);
        o.put("yxjxs", days * 8);
        return o;
    }

    /** Today in a store: who is on shift, the punches they owe (in and out) and have made. */
    private static JSONObject storeDayKq(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String today = today().toString();
        JSONArray items = new JSONArray();
        Set<Long> people = new HashSet<>();
        Set<Long> punched = new HashSet<>();
        int punches = 0;
        for (JSONObject shift : r.db.where("work_shifts", s -> s.getLongValue("storeuid") == storeuid && today.equals(s.getString("date")))) {
            JSONObject u = r.db.find("users", "useruid", shift.getLongValue("useruid"));
            int n = Math.min(2, PunchApi.cards(r.db, shift).size());
            JSONObject row = new JSONObject();
            row.put("useruid", shift.getLongValue("useruid"));
            row.put("username", u == null ? "" : u.getString("username"));
            row.put("jrydkcs", 2);
            row.put("jrudkcs", n);
            row.put("bcsj", shift.getString("starttime") + "-" + shift.getString("endtime"));
            items.add(row);
            people.add(shift.getLongValue("useruid"));
            punches += n;
            if (n > 0) {
                punched.add(shift.getLongValue("useruid"));
            }
        }
        JSONObject o = Req.items(items);
        o.put("jrydkrs", people.size());
        o.put("jrydkcs", items.size() * 2);
        o.put("jrudkrs", punched.size());
        o.put("jrudkcs", punches);
        return o;
    }

    // ---------------------------------------------------------------- wages

    static List<JSONObject> wageDays(Req r, Predicate<LocalDate> when) {
        long me = r.user.getLongValue("useruid");
        return r.db.where("wage_days", w -> w.getLongValue("useruid") == me && when.test(date(w)));
    }

    static double dayTotal(JSONObject w) {
        double t = 0;
        for (String k : WAGE_KEYS) {
            t += w.getDoubleValue(k);
        }
        return t;
    }

    static YearMonth wageMonth(Req r) {
        String y = r.str("year");
        String m = r.str("month");
        return y == null || m == null ? YearMonth.from(today()) : YearMonth.of(Integer.parseInt(y), Integer.parseInt(m));
    }

    private static JSONObject monthWages(Req r) {
        YearMonth m = wageMonth(r);
        List<JSONObject> days = wageDays(r, d -> YearMonth.from(d).equals(m));
        JSONObject detail = new JSONObject();
        for (int i = 0; i < WAGE_KEYS.length; i++) {
            String k = WAGE_KEYS[i];
            detail.put(WAGE_NAMES[i], sum(days, w -> w.getDoubleValue(k)));
        }
        detail.put("预计工资", sum(days, HomeDataApi::dayTotal));
        detail.put("核算月份", m.getMonthValue());
        return Req.ok("detail", detail);
    }

    /** The estimated wage of the six months up to the chosen one. */
    private static JSONObject monthWagesHb(Req r) {
        YearMonth m = wageMonth(r);
        JSONArray items = new JSONArray();
        for (YearMonth x = m.minusMonths(5); !x.isAfter(m); x = x.plusMonths(1)) {
            YearMonth cur = x;
            JSONObject o = new JSONObject();
            o.put("核算月份", x.getMonthValue());
            o.put("预计工资", sum(wageDays(r, d -> YearMonth.from(d).equals(cur)), HomeDataApi::dayTotal));
            items.add(o);
        }
        return Req.items(items);
    }

    static JSONObject dayRow(JSONObject w) {
        JSONObject o = new JSONObject();
        o.put("核算日期", date(w).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " 00:00:00.000");
        for (int i = 0; i < WAGE_KEYS.length; i++) {
            o.put("当日预计" + WAGE_NAMES[i], w.getDoubleValue(WAGE_KEYS[i]));
        }
        o.put("当日预计工资", round(dayTotal(w)));
        return o;
    }

    /** The days from start to end (yyyy-MM-dd), latest first. */
    private static JSONObject dayWages(Req r) {
        LocalDate from = day(r, "start");
        LocalDate to = day(r, "end");
        List<JSONObject> days = wageDays(r, d -> !d.isBefore(from) && !d.isAfter(to));
        days.sort(Comparator.comparingLong(w -> w.getLongValue("day")));
        return Req.items(days.stream().map(HomeDataApi::dayRow).collect(Collectors.toList()));
    }

    private static JSONObject dayWageDetail(Req r) {
        LocalDate d = day(r, "query");
        List<JSONObject> days = wageDays(r, x -> x.equals(d));
        if (days.isEmpty()) {
            return Req.fail(1, "当日暂无工资数据");
        }
        return Req.ok("detail", dayRow(days.get(0)));
    }

    // ---------------------------------------------------------------- promotion and career path

    /** The user's level, scores (composite = their mean) and the next level's target score and wage. */
    private static JSONObject promotion(Req r) {
        long me = r.user.getLongValue("useruid");
        JSONObject p = r.db.find("promotions", "useruid", me);
        JSONObject cur = level(r.db, me);
        if (p == null || cur == null) {
            return Req.fail(1, "暂无晋升信息");
        }
        List<JSONObject> all = levels(r.db, cur.getIntValue("postion"));
        int i = all.indexOf(cur);
        JSONObject next = i + 1 < all.size() ? all.get(i + 1) : cur;
        JSONObject d = new JSONObject();
        d.put("岗位等级", cur.getString("pname"));
        double total = 0;
        int n = 0;
        for (int k = 0; k < ABILITY_KEYS.length; k++) {
            if (p.containsKey(ABILITY_KEYS[k])) {
                d.put(ABILITY_NAMES[k], p.getDoubleValue(ABILITY_KEYS[k]));
                d.put("晋升目标" + ABILITY_NAMES[k] + "得分", next.getDoubleValue("score"));
                total += p.getDoubleValue(ABILITY_KEYS[k]);
                n++;
            }
        }
        d.put("综合得分", n == 0 ? 0 : round(total / n));
        d.put("晋升目标综合得分", next.getDoubleValue("score"));
        d.put("当前岗位工资", cur.getDoubleValue("wage"));
        d.put("下一岗位工资", next.getDoubleValue("wage"));
        return Req.ok("detail", d);
    }

    /** Registration and joining (careers), and the first login, punch, training, exam, full marks, schedule and inspection. */
    private static JSONObject careerPath(Req r) {
        long me = r.user.getLongValue("useruid");
        JSONObject c = r.db.find("careers", "useruid", me);
        JSONObject o = Req.ok();
        JSONArray items = new JSONArray();
        if (c != null) {
            o.put("rtime", c.getString("rtime"));
            o.put("jtime", c.getString("jtime"));
            addFirst(items, me, 1, c.getString("firstlogin"));
        }
        addFirst(items, me, 2, first(r.db.where("punches", "useruid", me), "cardtime"));
        addFirst(items, me, 3, first(r.db.where("training_signs", "useruid", me), "signtime"));
        List<JSONObject> exams = r.db.where("exam_results", "useruid", me);
        addFirst(items, me, 4, first(exams, "submittime"));
        addFirst(items, me, 5, first(exams.stream().filter(e -> e.getDoubleValue("score") >= 100).collect(Collectors.toList()), "submittime"));
        addFirst(items, me, 6, first(r.db.where("work_shifts", "useruid", me), "date"));
        addFirst(items, me, 7, first(r.db.where("check_results", "useruid", me), "signintime"));
        items.sort(Comparator.comparing((Object x) -> ((JSONObject) x).getString("usetime")));
        o.put("items", items);
        return o;
    }

    static String first(List<JSONObject> rows, String key) {
        return rows.stream().map(x -> x.getString(key)).filter(x -> x != null && !x.isEmpty()).min(String::compareTo).orElse(null);
    }

    static void addFirst(JSONArray items, long me, int type, String time) {
        if (time != null) {
            JSONObject o = new JSONObject();
            o.put("useruid", me);
            o.put("type", type);
            o.put("usetime", time.substring(0, 10));
            items.add(o);
        }
    }
}
