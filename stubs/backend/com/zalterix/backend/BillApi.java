/* Part of the backend stand-in (see Backend): the methods of the app's Bill part, goods bills.
 * Tables: bills (order 73, complaint 411 and return 412 bills with their items; state 0 unaudited,
 * 1 audited, 2 shipped, 3 received, -1 void), allocations (the warehouse's shipping bill of an order,
 * parentbillno = the order's billno), products, prod_classes, order_templates (the products a store may
 * order), franchisees (their stores, whether they pay online, and the balance that an order paid online is
 * held from when submitted) and bill_reasons. A line's trademoney is its unit money. A store manager sees
 * the bills of his store, an area manager those of his area. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class BillApi {

    static final int ORDER = 73;
    static final int COMPLAINT = 411;
    static final int RETURN = 412;
    /** The central warehouse's room; a store's room id is its storeuid. */
    static final long WAREHOUSE = 100;

    private BillApi() {
    }

    static void register(Backend b) {
        b.on("getOrderStores", r -> Req.items(r.page(stores(r).stream()
                .filter(s -> contains(s.getString("storename"), r.str("querystr")))
                .map(s -> {
                    JSONObject o = new JSONObject();
                    o.put("storeuid", s.getLongValue("storeuid"));
                    o.put("storename", s.getString("storename"));
                    JSONObject fran = franchiseeOf(r.db, s.getLongValue("storeuid"));
                    o.put("franuid", fran == null ? 0 : fran.getLongValue("franuid"));
                    return o;
                }).collect(Collectors.toList()), 0)));
        b.on("getStoreObt", r -> Req.items(r.db.where("order_templates",
                t -> t.getJSONArray("stores").contains(r.integer("storeuid", -1)))));
        b.on("getProdClass", BillApi::getProdClass);
        b.on("getProdList", BillApi::getProdList);
        b.on("getFranchiseeInfo", r -> {
            JSONObject fran = r.db.find("franchisees", "franuid", r.lng("franuid", -1));
            if (fran == null) {
                return Req.fail(1, "加盟商不存在");
            }
            JSONObject o = Req.ok();
            o.putAll(fran);
            o.remove("stores");
            return o;
        });
        b.on("addOrderBill", BillApi::addOrderBill);
        b.on("payOrder", BillApi::payOrder);
        b.on("addBackwareBill", BillApi::addBackwareBill);
        b.on("getBillList", BillApi::getBillList);
        b.on("getBillItems", r -> {
            JSONObject bill = r.db.find("bills", "billno", r.str("billno"));
            return bill == null ? Req.fail(1, "单据不存在") : detail(bill);
        });
        b.on("getAllocationBillItems", r -> {
            JSONObject alloc = r.db.find("allocations", "parentbillno", r.str("billno"));
            return alloc == null ? Req.fail(1, "暂无发货单") : detail(alloc);
        });
        b.on("checkAllocationBill", BillApi::checkAllocationBill);
        b.on("getReason", r -> Req.items(r.db.where("bill_reasons", "state", 1)));
    }

    /** The stores the signed-in user works for: his store, his area's stores, or all of the enterprise. */
    static List<JSONObject> stores(Req r) {
        long store = r.user.getLongValue("storeuid");
        long area = r.user.getLongValue("areauid");
        return r.db.where("stores", s -> s.getString("entcode").equals(r.user.getString("entcode"))
                && (store > 0 ? s.getLongValue("storeuid") == store
                : area <= 0 || s.getLongValue("areauid") == area));
    }

    static JSONObject franchiseeOf(Db db, long storeuid) {
        return db.find("franchisees", f -> f.getJSONArray("stores").contains((int) storeuid));
    }

    private static JSONObject getProdClass(Req r) {
        List<JSONObject> classes = r.db.where("prod_classes", c -> true);
        long obt = r.lng("obtuid", -1);
        if (obt <= 0) {
            return Req.items(classes);
        }
        JSONObject template = r.db.find("order_templates", "obtuid", obt);
        if (template == null) {
            return Req.fail(1, "模板不存在");
        }
        // The classes of the template's products, with the classes above them.
        List<Long> used = new ArrayList<>();
        for (Object p : template.getJSONArray("products")) {
            JSONObject product = r.db.find("products", "produid", p);
            for (long c = product.getLongValue("prodclassuid"); c > 0 && !used.contains(c); ) {
                used.add(c);
                JSONObject cls = r.db.find("prod_classes", "prodclassuid", c);
                c = cls == null ? 0 : cls.getLongValue("parentuid");
            }
        }
        return Req.items(classes.stream().filter(c -> used.contains(c.getLongValue("prodclassuid"))).collect(Collectors.toList()));
    }

    private static JSONObject getProdList(Req r) {
        List<JSONObject> products = r.db.where("products", p -> true);
        long obt = r.lng("obtuid", -1);
        if (obt > 0) {
            JSONObject template = r.db.find("order_templates", "obtuid", obt);
            JSONArray allowed = template == null ? new JSONArray() : template.getJSONArray("products");
            products = products.stream().filter(p -> allowed.contains(p.getIntValue("produid"))).collect(Collectors.toList());
        }
        String billNo = r.str("billno");
        if (billNo != null && !billNo.isEmpty()) {
            JSONObject bill = r.db.find("bills", "billno", billNo);
            List<Long> inBill = new ArrayList<>();
            if (bill != null) {
                for (Object o : bill.getJSONArray("items")) {
                    inBill.add(((JSONObject) o).getLongValue("produid"));
                }
            }
            products = products.stream().filter(p -> inBill.contains(p.getLongValue("produid"))).collect(Collectors.toList());
        }
        long cls = r.lng("prodclassuid", -1);
        if (cls > 0) {
            products = products.stream().filter(p -> inClass(r.db, p.getLongValue("prodclassuid"), cls)).collect(Collectors.toList());
        }
        String q = r.str("querystr");
        return Req.items(r.page(products.stream().filter(p -> contains(p.getString("prodname"), q)).map(p -> {
            JSONObject o = (JSONObject) p.clone();
            o.put("prodclassuid", String.valueOf(p.getLongValue("prodclassuid")));
            return o;
        }).collect(Collectors.toList()), 0));
    }

    private static boolean inClass(Db db, long classUid, long wanted) {
        for (long c = classUid; c > 0; ) {
            if (c == wanted) {
                return true;
            }
            JSONObject cls = db.find("prod_classes", "prodclassuid", c);
            c = cls == null ? 0 : cls.getLongValue("parentuid");
        }
        return false;
    }

    /** Bill lines from the app's items: the product's name, unit and standard, the line's money. */
    private static JSONArray lines(Db db, JSONArray items, String billNo) {
        JSONArray lines = new JSONArray();
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            int amount = item.getIntValue("amount");
            if (amount <= 0) {
                continue;
            }
            JSONObject product = db.find("products", "produid", item.getLongValue("produid"));
            if (product == null) {
                continue;
            }
            double price = item.containsKey("tranprice") ? item.getDoubleValue("tranprice") : item.getDoubleValue("dealprice");
            JSONObject line = new JSONObject();
            line.put("billno", billNo);
            line.put("produid", product.getLongValue("produid"));
            line.put("prodcode", product.getString("prodcode"));
            line.put("prodname", product.getString("prodname"));
            line.put("unit", product.getString("unit"));
            line.put("standard", product.getString("standard"));
            line.put("dealprice", price);
            line.put("amount", amount);
            line.put("checkamount", 0);
            line.put("recvamount", item.getIntValue("recvamount"));
            line.put("trademoney", price);
            if (item.containsKey("reasonuid")) {
                line.put("reasonuid", item.getIntValue("reasonuid"));
            }
            lines.add(line);
        }
        return lines;
    }

    private static JSONObject newBill(Req r, int subcase, String prefix, JSONObject store, JSONArray items) {
        String now = ApprovalApi.now();
        long buid = r.db.nextId("bills", "buid");
        String billNo = prefix + now.substring(0, 10).replace("-", "") + String.format("%04d", buid);
        JSONObject bill = new JSONObject();
        bill.put("buid", buid);
        bill.put("billno", billNo);
        bill.put("billsubcase", subcase);
        bill.put("state", 0);
        bill.put("storeuid", store.getLongValue("storeuid"));
        bill.put("storename", store.getString("storename"));
        bill.put("billingdate", now);
        bill.put("rdate", now);
        bill.put("useruid", r.userId());
        bill.put("paymentmoney", 0);
        bill.put("items", lines(r.db, items, billNo));
        return bill;
    }

    private static JSONObject addOrderBill(Req r) {
        JSONObject store = r.db.find("stores", "storeuid", r.lng("storeuid", -1));
        if (store == null) {
            return Req.fail(1, "门店不存在");
        }
        JSONObject bill = newBill(r, ORDER, "BH", store, r.body.getJSONArray("items"));
        if (bill.getJSONArray("items").isEmpty()) {
            return Req.fail(1, "请选择报货商品");
        }
        JSONObject fran = franchiseeOf(r.db, store.getLongValue("storeuid"));
        bill.put("obtuid", r.lng("obtuid", 0));
        bill.put("instoreroomid", store.getLongValue("storeuid"));
        bill.put("outstoreroomid", WAREHOUSE);
        bill.put("ispayonline", fran == null ? 0 : fran.getIntValue("ispayonline"));
        if (bill.getIntValue("ispayonline") == 1) {
            double balance = fran.getDoubleValue("creditbalance");
            if (balance < total(bill)) {
                return Req.fail(1, "加盟商余额不足");
            }
            fran.put("creditbalance", Math.round((balance - total(bill)) * 100) / 100.0);
        }
        r.db.insert("bills", "buid", bill);
        JSONObject o = Req.ok();
        o.put("buid", bill.getLongValue("buid"));
        o.put("billno", bill.getString("billno"));
        o.put("ispayonline", bill.getIntValue("ispayonline"));
        return o;
    }

    /** Pays an order with the money held from its store's franchisee balance when it was submitted. */
    private static JSONObject payOrder(Req r) {
        JSONObject bill = r.db.find("bills", "buid", r.lng("buid", -1));
        if (bill == null || bill.getIntValue("billsubcase") != ORDER) {
            return Req.fail(1, "单据不存在");
        }
        double amount = r.body.getDoubleValue("paymentdebit");
        if (amount <= 0 || bill.getDoubleValue("paymentmoney") >= total(bill)) {
            return Req.fail(1, "该单据无需支付");
        }
        if (franchiseeOf(r.db, bill.getLongValue("storeuid")) == null) {
            return Req.fail(1, "门店不是加盟店");
        }
        bill.put("paymentmoney", bill.getDoubleValue("paymentmoney") + amount);
        bill.put("paymenttype", r.integer("dictcode", 0));
        return Req.ok();
    }

    private static JSONObject addBackwareBill(Req r) {
        JSONObject store = r.db.find("stores", "storeuid", r.lng("outstoreroomid", -1));
        if (store == null) {
            return Req.fail(1, "门店不存在");
        }
        JSONObject bill = newBill(r, RETURN, "TC", store, r.body.getJSONArray("items"));
        if (bill.getJSONArray("items").isEmpty()) {
            return Req.fail(1, "请选择退仓商品");
        }
        bill.put("instoreroomid", r.lng("instoreroomid", WAREHOUSE));
        bill.put("outstoreroomid", store.getLongValue("storeuid"));
        bill.put("businessid", r.integer("businessid", 0));
        r.db.insert("bills", "buid", bill);
        return Req.ok("buid", bill.getLongValue("buid"));
    }

    private static JSONObject getBillList(Req r) {
        List<Long> mine = stores(r).stream().map(s -> s.getLongValue("storeuid")).collect(Collectors.toList());
        int subcase = r.integer("billsubcase", ORDER);
        Integer state = r.body.getInteger("state");
        String q = r.str("querystr");
        List<JSONObject> rows = r.db.where("bills", bill -> mine.contains(bill.getLongValue("storeuid"))
                && bill.getIntValue("billsubcase") == subcase
                && (state == null || bill.getIntValue("state") == state)
                && (q == null || q.isEmpty() || bill.getString("billno").contains(q) || bill.getJSONArray("items").stream()
                .anyMatch(i -> contains(((JSONObject) i).getString("prodname"), q))));
        rows.sort(Comparator.comparing((JSONObject bill) -> bill.getString("billingdate")).reversed());
        return Req.items(r.page(rows, 0).stream().map(bill -> {
            JSONObject o = (JSONObject) bill.clone();
            o.remove("items");
            o.put("billstate", bill.getIntValue("state"));
            o.put("amounttotal", count(bill));
            o.put("dealtotal", total(bill));
            return o;
        }).collect(Collectors.toList()));
    }

    private static JSONObject detail(JSONObject bill) {
        JSONObject o = Req.ok();
        o.putAll(bill);
        o.put("billstate", bill.getIntValue("state"));
        o.put("amounttotal", count(bill));
        o.put("dealtotal", total(bill));
        return o;
    }

    /**
     * Confirms the goods of a shipped order (the order becomes received, each line of the order and of its
     * shipping bill keeps its received amount), or, with businessid 1, files a complaint about the lines of
     * a received order. buid is the order's shipping bill, or the order itself.
     */
    private static JSONObject checkAllocationBill(Req r) {
        long buid = r.lng("buid", -1);
        JSONObject alloc = r.db.find("allocations", "buid", buid);
        JSONObject order = alloc != null ? r.db.find("bills", "billno", alloc.getString("parentbillno"))
                : r.db.find("bills", b -> b.getLongValue("buid") == buid && b.getIntValue("billsubcase") == ORDER);
        if (order == null) {
            return Req.fail(1, "单据不存在");
        }
        JSONArray items = r.body.getJSONArray("items");
        if (r.integer("businessid", -1) == 1) {
            if (order.getIntValue("state") != 3) {
                return Req.fail(1, "单据未收货，不能投诉");
            }
            JSONObject store = r.db.find("stores", "storeuid", order.getLongValue("storeuid"));
            JSONObject complaint = newBill(r, COMPLAINT, "TS", store, items);
            if (complaint.getJSONArray("items").isEmpty()) {
                return Req.fail(1, "请选择投诉商品");
            }
            complaint.put("parentbillno", order.getString("billno"));
            complaint.put("businessid", 1);
            r.db.insert("bills", "buid", complaint);
            return Req.ok();
        }
        if (order.getIntValue("state") != 2) {
            return Req.fail(1, "单据不是待收货状态");
        }
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            for (JSONObject bill : alloc == null ? List.of(order) : List.of(order, alloc)) {
                for (Object l : bill.getJSONArray("items")) {
                    JSONObject line = (JSONObject) l;
                    if (line.getLongValue("produid") == item.getLongValue("produid")) {
                        line.put("recvamount", item.getIntValue("recvamount"));
                    }
                }
            }
        }
        order.put("state", 3);
        if (alloc != null) {
            alloc.put("state", 3);
        }
        return Req.ok();
    }

    private static int count(JSONObject bill) {
        return bill.getJSONArray("items").stream().mapToInt(i -> ((JSONObject) i).getIntValue("amount")).sum();
    }

    private static double total(JSONObject bill) {
        return Math.round(bill.getJSONArray("items").stream().mapToDouble(i -> ((JSONObject) i).getIntValue("amount") * ((JSONObject) i).getDoubleValue("trademoney")).sum() * 100) / 100.0;
    }

    private static boolean contains(String text, String q) {
        return q == null || q.isEmpty() || (text != null && text.contains(q));
    }
}
