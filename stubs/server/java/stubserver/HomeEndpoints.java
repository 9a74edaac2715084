package stubserver;

/** The stand-in server's endpoints for the home tab, bottom menu and update check. */
final class HomeEndpoints {
	static void register(ClerkServer s) {
	}
}
