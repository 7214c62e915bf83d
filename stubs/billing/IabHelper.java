package billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's in-app-billing service (not available here). Setup succeeds; a
 * purchase ends unpaid (cancelled by the user) and the inventory holds nothing. Only a test's own
 * call may mark a product as owned (own) or make the service unavailable (setAvailable).
 */
public class IabHelper {
	public static final int RESPONSE_OK = 0;
	public static final int BILLING_UNAVAILABLE = 3;
	public static final int ITEM_ALREADY_OWNED = 7;
	public static final int USER_CANCELLED = -1005;

	private static final Set<String> owned = new HashSet<String>();
	private static boolean available = true;

	public interface OnSetupFinishedListener {
		void onSetupFinished(int response);
	}

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(int response, String sku);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(int response, Inventory inv);
	}

	/** For tests only: the user owns this product from now on. */
	public static synchronized void own(String sku) {
		owned.add(sku);
	}

	/** For tests only: the service answers (true) or is unavailable (false); reset() clears both. */
	public static synchronized void setAvailable(boolean on) {
		available = on;
	}

	public static synchronized void reset() {
		owned.clear();
		available = true;
	}

	public void startSetup(OnSetupFinishedListener l) {
		l.onSetupFinished(isAvailable() ? RESPONSE_OK : BILLING_UNAVAILABLE);
	}

	/** An owned product answers "already owned"; any other purchase is cancelled, unpaid. */
	public void launchPurchaseFlow(String sku, OnPurchaseFinishedListener l) {
		synchronized (IabHelper.class) {
			l.onPurchaseFinished(owned.contains(sku) ? ITEM_ALREADY_OWNED : USER_CANCELLED, sku);
		}
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener l) {
		if (!isAvailable()) {
			l.onQueryInventoryFinished(BILLING_UNAVAILABLE, null);
			return;
		}
		synchronized (IabHelper.class) {
			l.onQueryInventoryFinished(RESPONSE_OK, new Inventory(owned));
		}
	}

	public void dispose() {
	}

	private static synchronized boolean isAvailable() {
		return available;
	}
}
