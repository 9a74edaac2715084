package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The stand-in server's endpoints for the settings: help and feedback. */
final class SettingEndpoints {
	static void register(ClerkServer s) {
		// every clerk's feedback, newest first: staffPhone, ADVICE and its REPLIES
		final List<Map<String, Object>> advices = new ArrayList<>();
		for (JsonElement e : s.data.getAsJsonArray("feedback")) {
			List<Object> replies = new ArrayList<>();
			for (JsonElement reply : e.getAsJsonObject().getAsJsonArray("REPLIES")) {
				replies.add(ClerkServer.map("REPLY", reply.getAsString()));
			}
			Map<String, String> f = ClerkServer.strings(e.getAsJsonObject());
			advices.add(ClerkServer.map("staffPhone", f.get("staffPhone"), "ADVICE", f.get("ADVICE"), "REPLIES", replies));
		}
		s.on("help/helpList", r -> {
			List<Map<String, Object>> help = ClerkServer.list(s.data.getAsJsonArray("help"), r);
			for (int i = 0; i < help.size(); i++) {
				help.get(i).put("ROWNUM_", String.valueOf(i + 1));
			}
			return ClerkServer.ok("count", String.valueOf(help.size()), "list", ClerkServer.page(help, r));
		});
		s.on("advice/viceList", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			List<Map<String, Object>> mine = new ArrayList<>();
			for (Map<String, Object> f : advices) {
				if (r.staff().equals(f.get("staffPhone"))) { mine.add(ClerkServer.map("ADVICE", f.get("ADVICE"), "REPLIES", f.get("REPLIES"))); }
			}
			return ClerkServer.ok("count", String.valueOf(mine.size()), "list", ClerkServer.page(mine, r));
		});
		s.on("advice/addVice", r -> {
			if (!s.clerks.containsKey(r.staff())) { return ClerkServer.fail("请先登录"); }
			if (r.get("content").isEmpty()) { return ClerkServer.fail("反馈内容不能为空"); }
			advices.add(0, ClerkServer.map("staffPhone", r.staff(), "ADVICE", r.get("content"), "REPLIES", Collections.emptyList()));
			return ClerkServer.ok("msg", "感谢您的反馈");
		});
	}
}
