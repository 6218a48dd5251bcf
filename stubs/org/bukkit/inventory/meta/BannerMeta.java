// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.block.banner.Pattern;

public class BannerMeta implements ItemMeta {
	private List<Pattern> patterns = new ArrayList<>();

	public List<Pattern> getPatterns() {
		return new ArrayList<>(patterns);
	}

	public void setPatterns(List<Pattern> patterns) {
		this.patterns = new ArrayList<>(patterns);
	}

	public void addPattern(Pattern pattern) {
		patterns.add(pattern);
	}

	@Override
	public BannerMeta clone() {
		BannerMeta copy = new BannerMeta();
		copy.setPatterns(patterns);
		return copy;
	}
}
