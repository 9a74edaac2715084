package stubserver;

/** The stand-in server's endpoints for the product list and search. */
final class ProductEndpoints {
	static void register(ClerkServer s) {
	}
}
