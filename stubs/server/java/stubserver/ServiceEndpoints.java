package stubserver;

/** The stand-in server's endpoints for the phone-back numbers, shop link, push log, news, sales bible and sales party. */
final class ServiceEndpoints {
	static void register(ClerkServer s) {
	}
}
