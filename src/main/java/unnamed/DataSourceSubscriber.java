/*
 * Relays a ResultDataSource's three callbacks to a DataSourceConsumer tagged with one request id:
 * a() hands on the current result, b() the progress and c() the stored failure.
 */
package unnamed;

public final class DataSourceSubscriber implements DataSourceListener2
{
    public final DataSourceConsumer consumer;
    public final String requestId;
    public final boolean isPrefetch;

    public DataSourceSubscriber(DataSourceConsumer consumer, String requestId, boolean isPrefetch) {
        this.consumer = consumer;
        this.requestId = requestId;
        this.isPrefetch = isPrefetch;
    }

    @Override
    public final void a(ResultDataSource dataSource) {
        // Read before the try so the finally clause uses the value at entry, and calls the
        // source's a() even if the consumer throws.
        boolean wasFinished = dataSource.h();
        try {
            DataSourceConsumer consumer = this.consumer;
            String requestId = this.requestId;
            boolean finished = dataSource.h();
            boolean isMultiResult = dataSource instanceof MultiResultDataSource;
            float progress = dataSource.c();
            Object result = dataSource.d();
            if (result != null) {
                consumer.l(requestId, dataSource, result, progress, finished, this.isPrefetch, isMultiResult);
            } else if (finished) {
                consumer.k(requestId, dataSource, new NullPointerException(), true);
            }
        } finally {
            if (wasFinished) {
                dataSource.a();
            }
        }
    }

    @Override
    public final void b(ResultDataSource dataSource) {
        boolean finished = dataSource.h();
        float progress = dataSource.c();
        String requestId = this.requestId;
        DataSourceConsumer consumer = this.consumer;
        // A source the consumer no longer accepts for this id is logged and given a() instead of a
        // progress update.
        if (!consumer.g(requestId, dataSource)) {
            consumer.h("ignore_old_datasource @ onProgress", null);
            dataSource.a();
            return;
        }
        if (!finished) {
            ImageHierarchy hierarchy = this.consumer.f;
            DrawableHolder holder = hierarchy.e;
            if (holder.c(3) != null) {
                holder.v++;
                hierarchy.i(progress);
                holder.a();
            }
        }
    }

    @Override
    public final void c(ResultDataSource dataSource) {
        try {
            Throwable failure;
            // The failure field is read while holding the source's own monitor.
            synchronized (dataSource) {
                failure = dataSource.e;
            }
            this.consumer.k(this.requestId, dataSource, failure, true);
        } finally {
            dataSource.a();
        }
    }
}
