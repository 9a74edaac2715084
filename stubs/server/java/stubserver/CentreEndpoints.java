package stubserver;

/** The stand-in server's endpoints for the clerk's centre: rewards, records, rankings, change card and final registration. */
final class CentreEndpoints {
	static void register(ClerkServer s) {
	}
}
