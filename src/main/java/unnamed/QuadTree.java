package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A node is either a leaf that holds items or a branch with four children. After a split, items is
 * null.
 */
public final class QuadTree {

	public final Bounds bounds;
	public final int depth;

	// For branch nodes
	public ArrayList<QuadTree> children = null;
	// For leaf nodes
	public LinkedHashSet<PointItem> items;

	public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
		this(new Bounds(minX, maxX, minY, maxY), depth);
	}

	public QuadTree(Bounds bounds, int depth) {
		this.bounds = bounds;
		this.depth = depth;
	}

	public final void insert(double x, double y, PointItem item) {
		// Make sure that only leaf nodes contain the items.
		if (children != null) {
			double midX = bounds.midX;
			double midY = bounds.midY;

			// Points on a midline go to the higher child. Order: 0 = low x and low y, 1 = high x
			// and low y, 2 = low x and high y, 3 = high x and high y.
			if (y < midY) {
				if (x < midX) {
					children.get(0).insert(x, y, item);
				} else {
					children.get(1).insert(x, y, item);
				}

			} else {
				if (x < midX) {
					children.get(2).insert(x, y, item);
				} else {
					children.get(3).insert(x, y, item);
				}
			}

			return;
		}

		if(items == null) {
			items = new LinkedHashSet<>();
		}

		// Duplicate items are ignored, and insertion order is kept.
		items.add(item);

		// Split if max capacity is reached and the depth is less than 40.
		// The max level of depth limits the number of nodes that can be created if all items are located
		// in pretty much the same place.
		if (items.size() > 50 && depth < 40) {
			children = new ArrayList<>(4);
			// Make sure that the depth is increased. This is quite important in order to conduct the check above.
			children.add(new QuadTree(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
			children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
			children.add(new QuadTree(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
			children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));

			// items is cleared before reinserting, so each insert goes down to the children
			// instead of back into this node.
			LinkedHashSet<PointItem> toAddAgain = items;
			this.items = null;

			for (PointItem item0 : toAddAgain) {
				// Items are spread by their own point, not by the coordinates they were first
				// inserted with.
				insert(item0.point.x, item0.point.y, item0);
			}
		}
	}

	/**
	 * Matches are appended; results is not cleared first. The test uses strict bounds, so a range
	 * that only touches an edge matches nothing.
	 */
	public final void query(Bounds range, ArrayList<PointItem> results) {
		// Skip nodes whose bounds do not intersect the range.
		if (!(range.minX < bounds.maxX && bounds.minX < range.maxX
				&& range.minY < bounds.maxY && bounds.minY < range.maxY)) {
			return;
		}

		if (children != null) {
			for (QuadTree child : children) {
				child.query(range, results);
			}

		} else if (items != null) {
			// A node lying completely inside the range contributes all of its items.
			if (bounds.minX >= range.minX && bounds.maxX <= range.maxX
					&& bounds.minY >= range.minY && bounds.maxY <= range.maxY) {
				results.addAll(items);
			} else {
				for (PointItem item : items) {
					if (range.contains(item.point.x, item.point.y)) {
						results.add(item);
					}
				}
			}
		}
	}
}
