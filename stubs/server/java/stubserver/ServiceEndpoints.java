package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's endpoints for the phone-back numbers, shop link, push log, news, sales bible and sales party. */
final class ServiceEndpoints {
	static void register(ClerkServer s) {
		Map<String, List<String>> phoneBacks = new HashMap<>();
		for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("phoneBacks").entrySet()) {
			List<String> numbers = new ArrayList<>();
			e.getValue().getAsJsonArray().forEach(n -> numbers.add(n.getAsString()));
			phoneBacks.put(e.getKey(), numbers);
		}
		s.on("psn/lturn", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			List<Map<String, Object>> rows = new ArrayList<>();
			for (String n : phoneBacks.getOrDefault(r.staff(), new ArrayList<>())) {
				rows.add(ClerkServer.map("CELLPHONE", n));
			}
			return ClerkServer.ok("list", rows);
		});
		// midPhone is the number being replaced ("" adds one), turnPhone the new one; two at most.
		s.on("psn/sturn", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			String mid = r.get("midPhone"), turn = r.get("turnPhone");
			if (!ClerkServer.isPhone(turn)) { return ClerkServer.fail(turn.isEmpty() ? "请输入手机号码" : "请输入正确的手机号码"); }
			List<String> numbers = phoneBacks.computeIfAbsent(r.staff(), k -> new ArrayList<>());
			if (!turn.equals(mid) && numbers.contains(turn)) { return ClerkServer.fail("该号码已设置为转赠号码"); }
			int at = numbers.indexOf(mid);
			if (at >= 0) {
				numbers.set(at, turn);
			} else if (numbers.size() >= 2) {
				return ClerkServer.fail("最多设置两个转赠号码");
			} else {
				numbers.add(turn);
			}
			return ClerkServer.ok("msg", "保存成功");
		});
		s.on("psn/dturn", r -> {
			List<String> numbers = phoneBacks.get(r.staff());
			if (numbers == null || !numbers.remove(r.get("turnPhone"))) { return ClerkServer.fail("该号码不是转赠号码"); }
			return ClerkServer.ok("msg", "删除成功");
		});
		s.on("psn/privateLink", r -> {
			Map<String, String> c = s.clerks.get(r.staff());
			if (c == null || !"3".equals(c.get("wdStaff"))) { return ClerkServer.fail(c == null ? "请先登录" : "您还未开通微店"); }
			return ClerkServer.ok("privateUrl", r.base + "/shop/" + c.get("phone"));
		});
		s.on("psn/queryPushLogList", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> m : ClerkServer.list(s.data.getAsJsonArray("pushes"), r)) {
				if (r.staff().equals(m.remove("STAFFPHONE"))) {
					m.put("URL", actUrl(m.remove("ACTID"), r) + "?pushId=" + m.get("P_ID"));
					m.put("ROWNUM_", String.valueOf(rows.size() + 1));
					rows.add(m);
				}
			}
			return ClerkServer.ok("dataList", ClerkServer.page(rows, r));
		});
		s.on("help/noticeList", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (JsonElement e : s.data.getAsJsonArray("news")) {
				Map<String, String> n = ClerkServer.strings(e.getAsJsonObject());
				rows.add(ClerkServer.map("ROWNUM_", String.valueOf(rows.size() + 1), "NOTICE_TITLE", n.get("noticeName"),
						"NOTICE_CONTENT", n.get("noticeContent"), "PTIME", n.get("date")));
			}
			return ClerkServer.ok("count", String.valueOf(rows.size()), "list", ClerkServer.page(rows, r));
		});
		s.on("help/sellWayList", r -> {
			List<Map<String, Object>> rows = ClerkServer.list(s.data.getAsJsonArray("bibles"), r);
			for (Map<String, Object> b : rows) {
				b.put("LINKURL", actUrl(b.remove("ACTID"), r) + "?msgId=" + b.get("MSGID"));
			}
			return ClerkServer.ok("count", String.valueOf(rows.size()), "list", ClerkServer.page(rows, r));
		});
		// The sales bible's message goes to the asking clerk's phone.
		s.on("help/msgdown", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			Map<String, String> b = s.find("bibles", "MSGID", r.get("msgId"));
			if (b == null) { return ClerkServer.fail("该宝典不存在"); }
			return ClerkServer.ok("msg", "《" + b.get("NAME") + "》已发送至" + r.staff());
		});
		s.on("activity/actList", r -> {
			List<Map<String, Object>> rows = ClerkServer.list(s.data.getAsJsonArray("activities"), r);
			for (Map<String, Object> a : rows) {
				a.put("ACTURL", actUrl(a.remove("ACTID"), r));
			}
			return ClerkServer.ok("msg", "", "count", String.valueOf(rows.size()), "list", ClerkServer.page(rows, r));
		});
	}

	private static String actUrl(Object actId, ClerkServer.Req r) {
		return r.base + "/act/" + actId;
	}
}
