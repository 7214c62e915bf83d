package com.d3p.dandyshot_en;

/**
 * aspr - スプライト.
 * <p>
 * agam keeps an array of these (sp[]) but never fills it; freejob releases any that exist.
 */
public final class aspr {
	public Object wk;

	public void delaspr() {
		wk = null;
	}
}
