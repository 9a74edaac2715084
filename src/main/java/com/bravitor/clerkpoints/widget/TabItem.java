package com.bravitor.clerkpoints.widget;

/**
 * One tab of the BottomMenu: its label, icon and whether it is the current screen's tab.
 */
public class TabItem {
	private String text;
	private int imageResource;
	/** No caller gives a tab its own background, so this stays 0 (none). */
	private int backgroundResource;
	private boolean selected;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getImageResource() {
		return imageResource;
	}

	/**
	 * Sets the value that getImageResource returns.
	 */
	public void setIcon(int imageResource) {
		this.imageResource = imageResource;
	}

	public int getBackgroundResource() {
		return backgroundResource;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
