/*
 * d passes u85.a(type) and insets.e() to setInsets on the inherited e.
 */
package unnamed;

public class g85 extends f85 {

	public g85(v85 windowInsets) {
		super(windowInsets);
	}

	public g85() {
	}

	@Override
	public void d(int type, y02 insets) {
		this.e.setInsets(u85.a(type), insets.e());
	}
}
