/*
 * Returns the calling thread's ThreadLocalRandom as the Random to use.
 */
package unnamed;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class RandomProvider extends PlatformImpl {
    @Override
    public final Random current() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
