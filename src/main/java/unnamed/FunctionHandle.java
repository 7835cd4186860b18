/*
 * Base for a function reference that carries an arity, an optional bound receiver, an owner class,
 * a name and a signature. Equality uses name, signature, receiver and owner. The hash combines
 * signature, owner and name, so handles that are equal also hash equal. toString caches the
 * reflected form and, when that form is the handle itself, prints a fixed text stating that Kotlin
 * reflection is not available.
 */
package unnamed;

public abstract class FunctionHandle extends CallableBase implements CoroutineFunction, StateFlowSource, ScopeMarker {
    public final int arity;

    public FunctionHandle(int arity, Class owner, String name, String signature, int flags) {
        // A reference with no bound receiver uses the NoReceiver singleton and a reserved value of
        // zero.
        this(arity, NoReceiver.INSTANCE, owner, name, signature, flags, 0);
    }

    public FunctionHandle(int arity, Object receiver, Class owner, String name, String signature, int flags, int reserved) {
        // Only the lowest bit of flags reaches the base, as a boolean; for example, flags 3 gives
        // true and flags 2 gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override
    public final int count() {
        return this.arity;
    }

    @Override
    public final StateFlowSource computeReflected() {
        KotlinReflection.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        StateFlowSource kFunction = this;
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionHandle) {
            FunctionHandle functionReference = (FunctionHandle) obj;
            // Receiver and owner are compared with a null-tolerant equality, so two unbound or
            // ownerless handles can still match.
            return this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature) && AnimationHelper.equalsNullSafe(this.receiver, functionReference.receiver) && AnimationHelper.equalsNullSafe(getOwner(), functionReference.getOwner());
        } else if (!(obj instanceof FunctionHandle)) {
            return false;
        } else {
            StateFlowSource stateFlowSource = this.reflected;
            if (stateFlowSource == null) {
                computeReflected();
                this.reflected = this;
            } else {
                kFunction = stateFlowSource;
            }
            return obj.equals(kFunction);
        }
    }

    @Override
    public final int hashCode() {
        // A null owner contributes zero; otherwise the owner hash times 31 is combined with the
        // name and then added to the signature hash.
        return this.signature.hashCode() + CoreHelpers.hashWith(getOwner() == null ? 0 : getOwner().hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StateFlowSource stateFlowSource = this.reflected;
        if (stateFlowSource == null) {
            computeReflected();
            this.reflected = this;
            stateFlowSource = this;
        }
        // When the cached reflected form is another object, its text is used instead of the
        // fallback.
        if (stateFlowSource != this) {
            return stateFlowSource.toString();
        }
        String str = this.name;
        // The name <init> marks a constructor reference.
        if ("<init>".equals(str)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return StringHelpers.concat("function ", str, " (Kotlin reflection is not available)");
    }
}
