package unnamed;

/**
 * A dependency on an interface, together with how it is required and how it is injected.
 */
public final class Dependency {

  /** The dependency is optional. */
  public static final int OPTIONAL = 0;
  /** The dependency is required. */
  public static final int REQUIRED = 1;

  /** The instance itself is injected. */
  public static final int INSTANCE = 0;
  /** A provider of the instance is injected. */
  public static final int PROVIDER = 1;
  /** The instance is injected deferred. */
  public static final int DEFERRED = 2;

  /**
   * The target class. It is compared first in equals and mixed first into hashCode.
   */
  public final ClassPair anInterface;
  /** If the dependency is optional or not. */
  public final int type;
  /** The kind of injection (direct instance, provider or deferred). */
  public final int injection;

  /**
   * type and injection are stored as given, with no range check. An injection outside INSTANCE,
   * PROVIDER or DEFERRED makes toString throw.
   */
  public Dependency(ClassPair klass, int type, int injection) {
    this.anInterface = klass;
    this.type = type;
    this.injection = injection;
  }

  /**
   * Constructs a new dependency object. In most cases, you should simply need to call
   * {@link #required}.
   */
  public Dependency(int type, int injection, Class overlayImplClass) {
    this(ClassPair.of(overlayImplClass), type, injection);
  }

  /**
   * Shorthand for a required dependency that injects the instance directly.
   */
  public static Dependency required(Class klass) {
    return new Dependency(Dependency.REQUIRED, Dependency.INSTANCE, klass);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Dependency) {
      Dependency other = (Dependency) o;
      return anInterface.equals(other.anInterface)
          && type == other.type
          && injection == other.injection;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-xor over the same three fields that equals compares, so equal dependencies
    // always hash equally. After the first step h is 1 * 1000003 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= anInterface.hashCode();
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= injection;
    return h;
  }

  /** Returns a string version of the dependency. */
  @Override
  public final String toString() {
    final String type;
    switch (this.type) {
      case Dependency.REQUIRED:
        type = "required";
        break;
      case Dependency.OPTIONAL:
        type = "optional";
        break;
      // Any type other than OPTIONAL or REQUIRED prints as "set" and does not fail.
      default:
        type = "set";
        break;
    }
    final String injection;
    switch (this.injection) {
      case Dependency.INSTANCE:
        injection = "direct";
        break;
      case Dependency.PROVIDER:
        injection = "provider";
        break;
      case Dependency.DEFERRED:
        injection = "deferred";
        break;

      // Unlike type, an unknown injection value is not tolerated here.
      default:
        throw new AssertionError(Logger3.concatWithInt(this.injection, "Unsupported injection: "));
    }

    return "Dependency{"
        + "anInterface="
        + this.anInterface
        + ", "
        + "type="
        + type
        + ", "
        + "injection="
        + injection
        + "}";
  }
}
