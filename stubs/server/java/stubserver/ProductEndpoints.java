package stubserver;

import static stubserver.ClerkServer.list;
import static stubserver.ClerkServer.map;
import static stubserver.ClerkServer.ok;
import static stubserver.ClerkServer.page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stand-in server's endpoints for the product list and search. */
final class ProductEndpoints {
	static void register(ClerkServer s) {
		// hot search keys: the names of the hot products
		s.on("product/allSearch", r -> {
			List<Map<String, Object>> keys = new ArrayList<>();
			for (Map<String, Object> p : list(s.data.getAsJsonArray("products"), r)) {
				if ("1".equals(p.get("ISHOT"))) { keys.add(map("KEYWORD", p.get("PRODUCTNAME"))); }
			}
			return ok("list", keys);
		});
		// search by name and product type ("" or "0": all), as ModelProduct rows
		s.on("product/prductList", r -> {
			String type = r.get("productType");
			String keyword = r.get("productName").toLowerCase();
			List<Map<String, Object>> hits = new ArrayList<>();
			for (Map<String, Object> p : list(s.data.getAsJsonArray("products"), r)) {
				if ((type.isEmpty() || "0".equals(type) || type.equals(p.get("PRODUCTTYPE")))
						&& ((String) p.get("PRODUCTNAME")).toLowerCase().contains(keyword)) {
					hits.add(map("productId", p.get("PRODUCTID"), "productName", p.get("PRODUCTNAME"), "productType", p.get("PRODUCTTYPE"),
							"imageUrl", p.get("IMAGEURL"), "isHot", p.get("ISHOT"), "rewardRuleName", "推荐酬金",
							"rewardRuleContent", p.get("TREWARD"), "mssgCode", p.get("SMSCODE"), "isSms", p.get("ISSMS"),
							"isWww", p.get("ISWWW"), "rewardUnit", "元", "chargeUnit", "元"));
				}
			}
			return map("dataCount", String.valueOf(hits.size()), "pageData", page(hits, r));
		});
		// the product modules, paged
		s.on("module/moduleList", r -> {
			List<Map<String, Object>> modules = list(s.data.getAsJsonArray("modules"), r);
			return map("dataCount", modules.size(), "dataList", page(modules, r));
		});
	}
}
