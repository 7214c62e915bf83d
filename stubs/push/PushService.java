package push;

/**
 * Stand-in for the push-notification service (not available here): it records the signed-in user
 * and the subscribed topic.
 */
public final class PushService {
	private static String user;
	private static String topic;

	private PushService() {
	}

	public static synchronized void signIn(String userHash, String passHash) {
		user = userHash;
	}

	public static synchronized void subscribe(String name) {
		topic = name;
	}

	public static synchronized String user() {
		return user;
	}

	public static synchronized String topic() {
		return topic;
	}
}
