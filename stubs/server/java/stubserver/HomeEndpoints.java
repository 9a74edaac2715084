package stubserver;

import com.google.gson.JsonElement;

import java.util.Map;

/** The stand-in server's endpoints for the home tab, bottom menu and update check. */
final class HomeEndpoints {
	static void register(ClerkServer s) {
		// Each version's package (its "urltype" path, as check/checkVersion gives it), a small stand-in file.
		for (JsonElement e : s.data.getAsJsonArray("versions")) {
			final Map<String, String> v = ClerkServer.strings(e.getAsJsonObject());
			if (v.get("urltype").startsWith("pkg/")) {
				s.on(v.get("urltype"), r -> ClerkServer.map("package", "com.bravitor.clerkpoints", "version", v.get("version")));
			}
		}
	}
}
