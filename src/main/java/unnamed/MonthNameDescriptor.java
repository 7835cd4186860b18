/*
 * A monthName directive for the month field whose identity is its parent's name list: equals and
 * hashCode both use parent.names, so the two stay consistent.
 */
package unnamed;

public final class MonthNameDescriptor extends NamedFieldDirective {
	public final MonthNameList parent;

	public MonthNameDescriptor(MonthNameList parent) {
		super(DateFieldSpecs.month, parent.names, "monthName");
		this.parent = parent;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean eq;
		if (obj instanceof MonthNameDescriptor) {
			eq = this.parent.names.equals(((MonthNameDescriptor) obj).parent.names);
		} else {
			eq = false;
		}

		return eq;
	}

	@Override
	public final int hashCode() {
		return this.parent.names.hashCode();
	}
}
