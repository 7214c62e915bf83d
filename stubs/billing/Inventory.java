package billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's purchase inventory (the store's billing service is not available
 * here): the products the user owns.
 */
public class Inventory {
	private final Set<String> owned = new HashSet<String>();

	public Inventory(Set<String> owned) {
		this.owned.addAll(owned);
	}

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}
}
