/*
 * A property reference whose reflected form is itself, with invoke forwarding to get. get and set
 * run the reflected object's check and then throw NullPointerException, so usable values come only
 * from overriding subclasses.
 */
package unnamed;

public class PropertyReference extends AbstractFieldSource implements PropertyContract, PropertyFunction {

	public PropertyReference(Class owner, String name, String signature) {
		super(CallableRef.NO_RECEIVER, owner, name, signature, 0);
	}

	@Override
	public final StateFlowSource computeReflected() {
		return this;
	}

	@Override
	public Object get(Object p) {
		checkGetter();
		throw null;
	}

	public final void checkGetter() {
		((PropertyReference) getReflected()).checkGetter();
	}

	@Override
	public final Object invoke(Object p) {
		return get(p);
	}

	public final void checkSetter() {
		((PropertyReference) getReflected()).checkSetter();
	}

	public void set(Object p, Object value) {
		checkSetter();
		throw null;
	}
}
