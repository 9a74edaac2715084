package stubserver;

/** The stand-in server's endpoints for the product and game detail, collections and sharing. */
final class DetailEndpoints {
	static void register(ClerkServer s) {
	}
}
