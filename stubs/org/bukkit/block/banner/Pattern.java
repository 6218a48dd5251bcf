// Stand-in for the Bukkit API.
package org.bukkit.block.banner;

import org.bukkit.DyeColor;

/**
 * No equals or hashCode, unlike Bukkit's Pattern.
 */
public class Pattern {
	private final DyeColor color;
	private final PatternType pattern;

	public Pattern(DyeColor color, PatternType pattern) {
		this.color = color;
		this.pattern = pattern;
	}

	public DyeColor getColor() {
		return color;
	}

	public PatternType getPattern() {
		return pattern;
	}

	@Override
	public String toString() {
		return color + ":" + pattern;
	}
}
