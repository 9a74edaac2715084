package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in server's endpoints for the product and game detail, collections and sharing. */
public final class DetailEndpoints {
	static void register(ClerkServer s) {
		s.on("product/queryProductDetail", r -> detail(s, r));
		s.on("product/queryIsStore", r -> {
			if (product(s, r) == null) { return ClerkServer.fail("产品不存在"); }
			return mine(s, r).contains(r.get("productId")) ? ClerkServer.ok("msg", "已收藏") : ClerkServer.fail("未收藏");
		});
		s.on("product/saveStore", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			if (product(s, r) == null) { return ClerkServer.fail("产品不存在"); }
			Set<String> mine = s.collections.computeIfAbsent(r.staff(), k -> new LinkedHashSet<>());
			return mine.add(r.get("productId")) ? ClerkServer.ok("msg", "收藏成功") : ClerkServer.fail("亲，该产品已经收藏过了");
		});
		s.on("product/dStore", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			return mine(s, r).remove(r.get("productId")) ? ClerkServer.ok("msg", "已取消收藏") : ClerkServer.fail("该产品未收藏");
		});
		s.on("product/storeList", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			List<Map<String, Object>> rows = new ArrayList<>();
			for (String id : mine(s, r)) {
				Map<String, Object> p = find(s, id, r);
				if (p != null) {
					p.put("ROWNUM_", String.valueOf(rows.size() + 1));
					rows.add(p);
				}
			}
			return ClerkServer.ok("count", String.valueOf(rows.size()), "list", ClerkServer.page(rows, r));
		});
		s.on("product/doShare", r -> {
			String platform = r.get("platForm");
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			if (product(s, r) == null) { return ClerkServer.fail("产品不存在"); }
			if (!platform.matches("[1-8]") || r.get("shortLink").isEmpty()) { return ClerkServer.fail("分享渠道或分享编码为空"); }
			s.data.getAsJsonArray("shares").add(share(s, r.staff(), "PRODUCTID", r.get("productId"), platform));
			return ClerkServer.ok("msg", "分享成功");
		});
		s.on("act/shact", r -> {
			Map<String, String> act = s.find("activities", "ACTID", r.get("actFlag"));
			if (act == null || !s.clerks.containsKey(r.staff())) { return ClerkServer.fail(act == null ? "活动不存在" : "请先登录"); }
			if (!r.get("platForm").matches("[1-7]")) { return ClerkServer.fail("分享渠道为空"); }
			if (!s.data.has("actShares")) { s.data.add("actShares", new JsonArray()); }
			JsonArray shares = s.data.getAsJsonArray("actShares");
			shares.add(share(s, r.staff(), "ACTID", act.get("ACTID"), r.get("platForm")));
			int count = 0;
			for (int i = 0; i < shares.size(); i++) {
				count += act.get("ACTID").equals(shares.get(i).getAsJsonObject().get("ACTID").getAsString()) ? 1 : 0;
			}
			return ClerkServer.map("count", String.valueOf(count), "redirect", "0", "url", r.base + "/act/" + act.get("ACTID"));
		});
	}

	/** A share record: PLATFORM is the channel's code (1-7 the share grid's platforms, 8 the QR code), the time on the server's today. */
	private static JsonObject share(ClerkServer s, String phone, String key, String id, String platform) {
		JsonObject share = new JsonObject();
		share.addProperty("STAFFPHONE", phone);
		share.addProperty(key, id);
		share.addProperty("PLATFORM", platform);
		share.addProperty("SHARETIME", (s.data.has("today") ? s.data.get("today").getAsString() : LocalDate.now().toString()) + " " + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
		return share;
	}

	/** ResultProductDetail / ResultGameProductDetail: the product with its texts, the clerk's collect flag and the share link's start. */
	private static Object detail(ClerkServer s, ClerkServer.Req r) {
		Map<String, Object> d = product(s, r);
		if (d == null) { return ClerkServer.fail("产品不存在"); }
		d.put("DESC", d.get("SHAREDESC"));
		d.put("BUS_DESC", d.get("SHAREDESC"));
		d.put("BUS_REWARD", d.get("TREWARD"));
		d.put("REWARDRULE", "推荐成功奖励" + d.get("TREWARD"));
		d.put("SHAREJL", "分享成功奖励" + d.get("SHAREHF"));
		return ClerkServer.ok("detail", d);
	}

	private static Map<String, Object> product(ClerkServer s, ClerkServer.Req r) {
		return find(s, r.get("productId"), r);
	}

	/** A product row as the lists answer it, with ISSTORE for the asking clerk and preUrl; null when unknown. */
	private static Map<String, Object> find(ClerkServer s, String id, ClerkServer.Req r) {
		for (Map<String, Object> p : ClerkServer.list(s.data.getAsJsonArray("products"), r)) {
			if (id.equals(p.get("PRODUCTID"))) {
				mark(s, r, p);
				return p;
			}
		}
		return null;
	}

	/** Marks a product row as the lists answer it: ISSTORE for the asking clerk, and preUrl. */
	static void mark(ClerkServer s, ClerkServer.Req r, Map<String, Object> p) {
		p.put("ISSTORE", mine(s, r).contains(p.get("PRODUCTID")) ? "1" : "0");
		p.put("preUrl", r.base + "/s/");
	}

	private static Set<String> mine(ClerkServer s, ClerkServer.Req r) {
		Set<String> mine = s.collections.get(r.staff());
		return mine == null ? Collections.<String>emptySet() : mine;
	}

	/** The product ids a clerk has collected, in order (for a test or a person to look at). */
	public static List<String> collection(ClerkServer s, String phone) {
		synchronized (s) {
			return s.collections.containsKey(phone) ? new ArrayList<>(s.collections.get(phone)) : Collections.<String>emptyList();
		}
	}

	/** The records of a data array ("shares", or "actShares" for pages' activities shared), each as its fields. */
	public static List<Map<String, String>> records(ClerkServer s, String array) {
		synchronized (s) {
			List<Map<String, String>> out = new ArrayList<>();
			for (int i = 0; s.data.has(array) && i < s.data.getAsJsonArray(array).size(); i++) {
				out.add(ClerkServer.strings(s.data.getAsJsonArray(array).get(i).getAsJsonObject()));
			}
			return out;
		}
	}
}
