package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The stand-in server's endpoints for the recommending and selling to a customer, accurate service. */
final class RecommendEndpoints {
	static void register(ClerkServer s) {
		// online sale: a code to the customer's phone, then the order with that code
		s.on("product/sms", r -> {
			Object bad = check(s, r, "ISWWW", "在线销售");
			if (bad != null) { return bad; }
			s.issueCode(r.get("cellPhone"));
			return ClerkServer.ok("msg", "验证码已发送至客户手机" + r.get("cellPhone"));
		});
		s.on("product/shareOrder", r -> {
			Object bad = check(s, r, "ISWWW", "在线销售");
			if (bad != null) { return bad; }
			if (r.get("smsRand").isEmpty()) { return ClerkServer.fail("请输入验证码"); }
			if (!s.takeCode(r.get("cellPhone"), r.get("smsRand"))) { return ClerkServer.fail("验证码错误"); }
			Map<String, String> p = s.find("products", "PRODUCTID", r.get("productId"));
			JsonObject sale = new JsonObject();
			String[] kv = { "STAFFPHONE", r.staff(), "PRODUCTID", p.get("PRODUCTID"), "CELLPHONE", r.get("cellPhone"),
					"PTIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "PLATFORM", "在线", "FROMACT", "",
					"REWARD", "推荐酬金", "RESULT", p.get("TREWARD").replaceAll("\\D", "") };
			for (int i = 0; i < kv.length; i += 2) { sale.addProperty(kv[i], kv[i + 1]); }
			s.data.getAsJsonArray("sales").add(sale);
			return ClerkServer.ok("msg", p.get("PRODUCTNAME") + "订购成功");
		});
		// game and app products: the download SMS to the customer's phone
		s.on("product/smsSell", r -> {
			Object bad = check(s, r, "ISSMS", "短信销售");
			if (bad != null) { return bad; }
			return ClerkServer.ok("msg", "已向" + r.get("cellPhone") + "发送" + s.find("products", "PRODUCTID", r.get("productId")).get("PRODUCTNAME") + "的短信");
		});
		s.on("psn/priSaleList", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			String phone = r.get("cellPhone");
			if (!ClerkServer.isPhone(phone)) { return ClerkServer.fail("请输入正确的移动手机号"); }
			List<Map<String, Object>> fit = fitting(s, r, phone);
			return fit.isEmpty() ? ClerkServer.fail("暂无适合该号码的业务") : ClerkServer.ok("list", fit);
		});
		// flag "0": this clerk has sold to the number; "1": a mobile number with products for it; "2": any other
		s.on("psn/priSaleCount", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			JsonArray phones;
			try {
				phones = JsonParser.parseString(r.get("cellPhones")).getAsJsonArray();
			} catch (JsonParseException | IllegalStateException e) {
				return ClerkServer.fail("号码列表格式错误");
			}
			List<Map<String, Object>> rows = new ArrayList<>();
			for (JsonElement e : phones) {
				String phone = e.getAsString();
				String flag = sold(s, "STAFFPHONE", r.staff(), phone) ? "0" : ClerkServer.isPhone(phone) && !fitting(s, r, phone).isEmpty() ? "1" : "2";
				rows.add(ClerkServer.map("phone", phone, "flag", flag));
			}
			return ClerkServer.ok("list", rows);
		});
	}

	/** The failure answer for a sale of productId to cellPhone by an unknown clerk, to a bad phone or of a product without the channel; else null. */
	private static Object check(ClerkServer s, ClerkServer.Req r, String channel, String name) {
		if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
		String phone = r.get("cellPhone");
		if (!ClerkServer.isPhone(phone)) { return ClerkServer.fail(phone.isEmpty() ? "请输入客户手机号码" : "请输入正确的手机号码"); }
		Map<String, String> p = s.find("products", "PRODUCTID", r.get("productId"));
		if (p == null) { return ClerkServer.fail("产品不存在"); }
		return "1".equals(p.get(channel)) ? null : ClerkServer.fail(p.get("PRODUCTNAME") + "不支持" + name);
	}

	/** Whether a sale to the phone has this value under key (the clerk's phone or the product). */
	private static boolean sold(ClerkServer s, String key, String value, String phone) {
		for (JsonElement e : s.data.getAsJsonArray("sales")) {
			JsonObject o = e.getAsJsonObject();
			if (phone.equals(o.get("CELLPHONE").getAsString()) && value.equals(o.get(key).getAsString())) { return true; }
		}
		return false;
	}

	/** The products sold by SMS or online that the number has not bought yet, as ModelAccurateShare rows. */
	private static List<Map<String, Object>> fitting(ClerkServer s, ClerkServer.Req r, String phone) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> p : ClerkServer.list(s.data.getAsJsonArray("products"), r)) {
			if (!"1".equals(p.get("ISSMS")) && !"1".equals(p.get("ISWWW")) || sold(s, "PRODUCTID", (String) p.get("PRODUCTID"), phone)) { continue; }
			p.put("SHARETYPE", "0");
			p.put("SHAREURL", r.base + "/s/");
			rows.add(p);
		}
		return rows;
	}
}
