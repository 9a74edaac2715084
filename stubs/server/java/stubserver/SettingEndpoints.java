package stubserver;

/** The stand-in server's endpoints for the settings: help and feedback. */
final class SettingEndpoints {
	static void register(ClerkServer s) {
	}
}
