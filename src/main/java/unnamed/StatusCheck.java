/*
 * Two boolean queries an implementer answers: active and ready.
 */
package unnamed;

public interface StatusCheck {
    boolean isActive();

    boolean isReady();
}
