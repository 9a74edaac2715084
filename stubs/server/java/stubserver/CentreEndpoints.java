package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the clerk's centre: rewards, records, rankings, change card and
 * final registration, summed from data.json's sales, shares, cardChanges and finalRegs for the asking
 * clerk. The server's today is data.json's "today" (the day its records were taken), else the clock's.
 */
final class CentreEndpoints {
	private static final Gson GSON = new Gson();
	private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

	static void register(ClerkServer s) {
		s.on("user/shareAndReward", r -> monthReward(s, r));
		s.on("product/promoteList", r -> splitList(s, r, false, "Promote"));
		s.on("product/dzPromoteList", r -> splitList(s, r, true, "Promote"));
		s.on("product/rewardList", r -> splitList(s, r, false, "Reward"));
		s.on("product/dzRewardList", r -> splitList(s, r, true, "Reward"));
		s.on("product/sOrderList", r -> rewardSearch(s, r));
		s.on("product/shareLogList", r -> shareLog(s, r));
		s.on("product/saleRank", r -> saleRank(s, r));
		s.on("product/incomeRank", r -> incomeRank(s, r));
		s.on("hd/hkdjRode", r -> sendCode(s, r, "isCanCheck"));
		s.on("hd/jdhk4g", r -> enrol(s, r, "isCanCheck", "cardChanges"));
		s.on("hd/hkTotal", r -> monthRecords(s, r, "cardChanges", month(today(s))));
		s.on("hd/hkMonth", r -> monthRecords(s, r, "cardChanges", r.get("startTime")));
		s.on("hd/hkDetail", r -> records(s, r, "cardChanges"));
		s.on("product/finalProductSaleSms", r -> sendCode(s, r, "isCanFinalReg"));
		s.on("product/finalProductSale", r -> enrol(s, r, "isCanFinalReg", "finalRegs"));
		s.on("psn/finalTotal", r -> monthRecords(s, r, "finalRegs", month(today(s))));
		s.on("psn/finalMonth", r -> monthRecords(s, r, "finalRegs", r.get("startTime")));
		s.on("psn/finalDetail", r -> records(s, r, "finalRegs"));
	}

	static LocalDate today(ClerkServer s) {
		JsonElement t = s.data.get("today");
		return t == null ? LocalDate.now() : LocalDate.parse(t.getAsString());
	}

	private static String month(LocalDate d) {
		return d.format(MONTH);
	}

	/** The digits of a record's time, e.g. "20240612102000". */
	private static String digits(Map<String, String> rec, String key) {
		return rec.containsKey(key) ? rec.get(key).replaceAll("\\D", "") : "";
	}

	private static List<Map<String, String>> rows(ClerkServer s, String array) {
		if (!s.data.has(array)) { s.data.add(array, new JsonArray()); }
		List<Map<String, String>> out = new ArrayList<>();
		for (JsonElement e : s.data.getAsJsonArray(array)) {
			out.add(ClerkServer.strings(e.getAsJsonObject()));
		}
		out.sort((a, b) -> time(b).compareTo(time(a)));
		return out;
	}

	private static String time(Map<String, String> rec) {
		return digits(rec, "PTIME") + digits(rec, "SHARETIME") + digits(rec, "ATIME");
	}

	private static boolean failed(Map<String, String> sale) {
		return "0".equals(sale.get("STATUS"));
	}

	/** A sale counted in a month's totals and rankings: not failed, and made in that month. */
	private static boolean countsIn(Map<String, String> sale, String month) {
		return !failed(sale) && digits(sale, "PTIME").startsWith(month);
	}

	private static String productName(ClerkServer s, String id) {
		Map<String, String> p = s.find("products", "PRODUCTID", id == null ? "" : id);
		return p == null ? "" : p.get("PRODUCTNAME");
	}

	/** The clerk's own sales or, for a shop owner's list, those of every clerk of the clerk's channel. */
	private static List<Map<String, String>> sales(ClerkServer s, Map<String, String> clerk, boolean shop) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> sale : rows(s, "sales")) {
			Map<String, String> seller = s.clerks.get(sale.get("STAFFPHONE"));
			if (shop ? seller != null && clerk.get("channelId").equals(seller.get("channelId")) : clerk.get("phone").equals(sale.get("STAFFPHONE"))) {
				out.add(sale);
			}
		}
		return out;
	}

	/** A record within the request's startTime..endTime (yyyyMMdd) with the customer phone and product name asked for. */
	private static boolean matches(ClerkServer s, ClerkServer.Req r, Map<String, String> rec, String timeKey) {
		String day = digits(rec, timeKey);
		day = day.length() >= 8 ? day.substring(0, 8) : day;
		String phone = rec.containsKey("CELLPHONE") ? rec.get("CELLPHONE") : "";
		return (r.get("startTime").isEmpty() || day.compareTo(r.get("startTime")) >= 0) && (r.get("endTime").isEmpty() || day.compareTo(r.get("endTime")) <= 0)
				&& phone.contains(r.get("cellPhone")) && productName(s, rec.get("PRODUCTID")).contains(r.get("productName"));
	}

	private static BigDecimal sum(List<Map<String, String>> sales, String month) {
		BigDecimal total = BigDecimal.ZERO;
		for (Map<String, String> sale : sales) {
			if (countsIn(sale, month)) {
				total = total.add(amount(sale));
			}
		}
		return total;
	}

	private static BigDecimal amount(Map<String, String> sale) {
		String v = sale.containsKey("RESULT") ? sale.get("RESULT") : "";
		return v.matches("\\d+(\\.\\d+)?") ? new BigDecimal(v) : BigDecimal.ZERO;
	}

	private static String text(BigDecimal n) {
		return n.stripTrailingZeros().toPlainString();
	}

	private static Map<String, Object> fail(String msg, String... lists) {
		Map<String, Object> m = ClerkServer.fail(msg);
		for (String key : lists) {
			m.put(key, new ArrayList<Object>());
		}
		return m;
	}

	private static Object monthReward(ClerkServer s, ClerkServer.Req r) {
		Map<String, String> clerk = s.clerks.get(r.staff());
		if (clerk == null) { return ClerkServer.fail("请先登录"); }
		LocalDate today = today(s);
		List<Map<String, String>> mine = sales(s, clerk, false);
		return ClerkServer.ok("currMonth", String.valueOf(today.getMonthValue()), "currShareReward", text(sum(mine, month(today))),
				"lastMonth", String.valueOf(today.minusMonths(1).getMonthValue()), "lastReward", text(sum(mine, month(today.minusMonths(1)))));
	}

	/** The matching sales as rows of a success and a failure list (recommends, or rewards with their batch), each numbered and paged. */
	private static Object splitList(ClerkServer s, ClerkServer.Req r, boolean shop, String prefix) {
		String ok = "success" + prefix + "List", bad = "fail" + prefix + "List";
		Map<String, String> clerk = s.clerks.get(r.staff());
		if (clerk == null) { return fail("请先登录", ok, bad); }
		List<Map<String, Object>> success = new ArrayList<>(), failure = new ArrayList<>();
		for (Map<String, String> sale : sales(s, clerk, shop)) {
			if (!matches(s, r, sale, "PTIME")) { continue; }
			List<Map<String, Object>> to = failed(sale) ? failure : success;
			Map<String, Object> row = ClerkServer.map("ROWNUM_", String.valueOf(to.size() + 1), "CELLPHONE", sale.get("CELLPHONE"),
					"PRODUCTNAME", productName(s, sale.get("PRODUCTID")), "PTIME", sale.get("PTIME"), "SOURCEID", sale.get("PLATFORM"));
			if ("Reward".equals(prefix)) {
				row.putAll(ClerkServer.map("TOTALREWARD", sale.get("RESULT"), "JTBATCH", digits(sale, "PTIME").substring(0, 6),
						"JTSTATUS", failed(sale) ? "提取失败" : "提取成功", "MEMO", sale.get("REWARD")));
			} else {
				row.put("RESULT", failed(sale) ? "0" : "1");
			}
			to.add(row);
		}
		return ClerkServer.ok(ok + "Count", String.valueOf(success.size()), bad + "Count", String.valueOf(failure.size()),
				ok, ClerkServer.page(success, r), bad, ClerkServer.page(failure, r));
	}

	private static Object rewardSearch(ClerkServer s, ClerkServer.Req r) {
		Map<String, String> clerk = s.clerks.get(r.staff());
		if (clerk == null) { return fail("请先登录", "successlist"); }
		List<Map<String, String>> hits = new ArrayList<>();
		for (Map<String, String> sale : sales(s, clerk, false)) {
			if (!failed(sale) && matches(s, r, sale, "PTIME")) {
				Map<String, String> row = new LinkedHashMap<>(sale);
				row.remove("STATUS");
				row.put("ROWNUM_", String.valueOf(hits.size() + 1));
				row.put("PRODUCTNAME", productName(s, sale.get("PRODUCTID")));
				if (!row.containsKey("PLATFORM")) { row.put("PLATFORM", ""); }
				hits.add(row);
			}
		}
		return ClerkServer.ok("successlist", ClerkServer.page(hits, r));
	}

	private static Object shareLog(ClerkServer s, ClerkServer.Req r) {
		if (!s.clerks.containsKey(r.staff())) { return fail("请先登录", "list"); }
		List<Map<String, String>> hits = new ArrayList<>();
		for (Map<String, String> share : rows(s, "shares")) {
			if (r.staff().equals(share.get("STAFFPHONE")) && matches(s, r, share, "SHARETIME")) {
				Map<String, String> row = new LinkedHashMap<>();
				row.put("ROWNUM_", String.valueOf(hits.size() + 1));
				row.put("PRODUCT_NAME", productName(s, share.get("PRODUCTID")));
				row.put("SHARETIME", share.get("SHARETIME"));
				row.put("PLATFORM", share.containsKey("PLATFORM") ? share.get("PLATFORM") : "");
				row.put("STAFFPHONE", share.get("STAFFPHONE"));
				hits.add(row);
			}
		}
		return ClerkServer.ok("list", ClerkServer.page(hits, r));
	}

	/** This month's products of the clerk's channel, the most sold first. */
	private static Object saleRank(ClerkServer s, ClerkServer.Req r) {
		Map<String, String> clerk = s.clerks.get(r.staff());
		if (clerk == null) { return fail("请先登录", "list"); }
		String month = month(today(s));
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (Map<String, String> sale : sales(s, clerk, true)) {
			if (countsIn(sale, month)) { counts.merge(sale.get("PRODUCTID"), 1, Integer::sum); }
		}
		List<String> ids = new ArrayList<>(counts.keySet());
		ids.sort((a, b) -> counts.get(a).equals(counts.get(b)) ? a.compareTo(b) : counts.get(b) - counts.get(a));
		List<Map<String, Object>> list = new ArrayList<>();
		for (String id : ids) {
			for (JsonElement e : s.data.getAsJsonArray("products")) {
				Map<String, Object> p = ClerkServer.row(e.getAsJsonObject(), r);
				if (id.equals(p.get("PRODUCTID"))) {
					Map<String, Object> row = ClerkServer.map("SORT", list.size() + 1, "RANK", list.size() + 1, "MONTH", month, "TOTALNUM", String.valueOf(counts.get(id)));
					for (String k : new String[] { "PRODUCTID", "PRODUCTNAME", "PRODUCTTYPE", "IMAGEURL", "ISSHARE", "ISSMS", "ISWWW", "TREWARD", "SMSCODE", "SHAREHF", "SHAREDESC" }) {
						row.put(k, p.get(k));
					}
					list.add(row);
				}
			}
		}
		return ClerkServer.ok("list", list);
	}

	/** This month's income of the clerks of the clerk's channel, the highest first. */
	private static Object incomeRank(ClerkServer s, ClerkServer.Req r) {
		Map<String, String> clerk = s.clerks.get(r.staff());
		if (clerk == null) { return fail("请先登录", "list"); }
		String month = month(today(s));
		Map<String, BigDecimal> totals = new LinkedHashMap<>();
		for (Map<String, String> sale : sales(s, clerk, true)) {
			if (countsIn(sale, month)) { totals.merge(sale.get("STAFFPHONE"), amount(sale), BigDecimal::add); }
		}
		List<String> phones = new ArrayList<>(totals.keySet());
		phones.sort((a, b) -> totals.get(b).compareTo(totals.get(a)) != 0 ? totals.get(b).compareTo(totals.get(a)) : a.compareTo(b));
		List<Map<String, Object>> list = new ArrayList<>();
		for (String phone : phones) {
			String n = String.valueOf(list.size() + 1);
			list.add(ClerkServer.map("SORT", n, "RANK", n, "MONTH", month, "STAFFPHONE", phone, "TOTALREWARD", text(totals.get(phone))));
		}
		return ClerkServer.ok("list", list);
	}

	/** The failure answer for an unknown clerk or one without the right, else null. */
	private static Object refuse(Map<String, String> clerk, String right) {
		if (clerk == null) { return ClerkServer.fail("请先登录"); }
		return "1".equals(clerk.get(right)) ? null : ClerkServer.fail("您没有办理此业务的权限");
	}

	private static String badPhone(String phone) {
		return ClerkServer.isPhone(phone) ? null : phone.isEmpty() ? "请输入客户手机号码" : "请输入正确的客户手机号码";
	}

	/** An SMS code to the customer's phone, for a change card or a final registration. */
	private static Object sendCode(ClerkServer s, ClerkServer.Req r, String right) {
		Object refused = refuse(s.clerks.get(r.staff()), right);
		if (refused != null) { return refused; }
		String phone = r.get("cellPhone");
		if (badPhone(phone) != null) { return ClerkServer.fail(badPhone(phone)); }
		s.issueCode(phone);
		return ClerkServer.ok("msg", "验证码已发送至" + phone);
	}

	/** A change card (cellPhone, smsRand) or a final registration (also imei) with the code sent to the customer. */
	private static Object enrol(ClerkServer s, ClerkServer.Req r, String right, String array) {
		Object refused = refuse(s.clerks.get(r.staff()), right);
		if (refused != null) { return refused; }
		String phone = r.get("cellPhone"), imei = r.get("imei");
		boolean terminal = "finalRegs".equals(array);
		if (badPhone(phone) != null) { return ClerkServer.fail(badPhone(phone)); }
		if (terminal && !imei.matches("\\d{15}")) { return ClerkServer.fail(imei.isEmpty() ? "请输入终端串号" : "终端串号应为15位数字"); }
		if (r.get("smsRand").isEmpty()) { return ClerkServer.fail("请输入验证码"); }
		for (Map<String, String> rec : rows(s, array)) {
			if (terminal ? imei.equals(rec.get("IMEI")) : phone.equals(rec.get("CELLPHONE"))) { return ClerkServer.fail(terminal ? "该终端已登记" : "该号码已登记换卡"); }
		}
		if (!s.takeCode(phone, r.get("smsRand"))) { return ClerkServer.fail("验证码错误"); }
		Map<String, String> rec = new LinkedHashMap<>();
		rec.put("STAFFPHONE", r.staff());
		rec.put("CELLPHONE", phone);
		if (terminal) { rec.put("IMEI", imei); }
		rec.put("ATIME", today(s) + " " + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
		rec.put("STATUS", terminal ? "成功" : "待审核");
		if (!terminal) { rec.put("ACTIVE", "未激活"); }
		s.data.getAsJsonArray(array).add(GSON.toJsonTree(rec));
		return ClerkServer.ok("msg", terminal ? "终端销售登记成功" : "换卡登记成功");
	}

	/** The clerk's records of an array, newest first, numbered as the app's models name it. */
	private static List<Map<String, Object>> mine(ClerkServer s, Map<String, String> clerk, String array, String month) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, String> rec : rows(s, array)) {
			if (clerk.get("phone").equals(rec.get("STAFFPHONE")) && digits(rec, "ATIME").startsWith(month)) {
				Map<String, Object> row = new LinkedHashMap<>(rec);
				row.put("cardChanges".equals(array) ? "ROWNUM_" : "ROWNUM", String.valueOf(out.size() + 1));
				if ("finalRegs".equals(array)) {
					Map<String, String> city = s.find("cities", "CITY_ID", clerk.get("cityId"));
					row.put("CITY_ID", city == null ? 0 : Integer.parseInt(city.get("CITY_ID")));
					row.put("CITY_NAME", city == null ? "" : city.get("CITY_NAME"));
				}
				out.add(row);
			}
		}
		return out;
	}

	/** A month's (yyyyMM) totals; for the current month also its latest five records. */
	private static Object monthRecords(ClerkServer s, ClerkServer.Req r, String array, String month) {
		Map<String, String> clerk = s.clerks.get(r.staff());
		if (clerk == null) { return fail("请先登录", "detailList"); }
		if (!month.matches("\\d{6}")) { return fail("请选择月份", "detailList"); }
		List<Map<String, Object>> recs = mine(s, clerk, array, month);
		int succ = 0, failure = 0;
		for (Map<String, Object> rec : recs) {
			succ += "已激活".equals(rec.get("ACTIVE")) || "成功".equals(rec.get("STATUS")) ? 1 : 0;
			failure += "审核失败".equals(rec.get("STATUS")) || "失败".equals(rec.get("STATUS")) ? 1 : 0;
		}
		Map<String, Object> m = ClerkServer.ok("succ", String.valueOf(succ), "fail", String.valueOf(failure), "total", String.valueOf(recs.size()));
		if (month.equals(month(today(s)))) { m.put("detailList", recs.subList(0, Math.min(5, recs.size()))); }
		return m;
	}

	private static Object records(ClerkServer s, ClerkServer.Req r, String array) {
		Map<String, String> clerk = s.clerks.get(r.staff());
		if (clerk == null) { return fail("请先登录", "detailList"); }
		return ClerkServer.ok("detailList", ClerkServer.page(mine(s, clerk, array, ""), r));
	}
}
