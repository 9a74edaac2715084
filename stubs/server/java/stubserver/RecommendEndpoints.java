package stubserver;

/** The stand-in server's endpoints for the recommending and selling to a customer, accurate service. */
final class RecommendEndpoints {
	static void register(ClerkServer s) {
	}
}
