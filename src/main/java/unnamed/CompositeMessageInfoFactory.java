/*
 * Combines several ViewModelFactory instances into one. A message type is supported when any
 * member supports it, and creation goes to the first member in array order that supports it.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements ViewModelFactory {
  public ViewModelFactory[] factories;

  @Override
  public final boolean supports(Class messageType) {
    for (ViewModelFactory factory : factories) {
      if (factory.supports(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo create(Class messageType) {
    for (ViewModelFactory factory : factories) {
      if (factory.supports(messageType)) {
        return factory.create(messageType);
      }
    }

    // Reached when no factory accepts the type, including when the array is empty.
    ErrorThrowingHelper.throwUnsupported(
        "No factory is available for message type: " + messageType.getName());
    return null;
  }
}
