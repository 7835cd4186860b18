package unnamed

import kotlinx.coroutines.yield

class CollectOnceCollector(@JvmField val source: BufferedChannel, @JvmField val index: Int) :
    SuspendAction {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The value is paired with this collector's index before it is handed to source.
        val result = IndexedValue(index, value)
        source.a(result)
        // Lets other coroutines run before the next value is collected.
        yield()
    }
}
