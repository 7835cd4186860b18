/*
 * Encodes a request by wrapping the given observer in a ProducerConsumer, built from this
 * producer, its shouldLimit flag and the transcoder factory, and then passing that wrapper with
 * the unchanged context to the inner EventEncoder.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProducer implements EventEncoder {
    public final Executor executor;
    public final ImageTranscoderFactory producer;
    public final boolean shouldLimit;
    public final CallbackRegistry requestFactory;
    public final EventEncoder contextProvider;

    public ExecutorProducer(Executor executor, CallbackRegistry executorSequenceNumberGenerator, EventEncoder inputProducer, boolean shouldLimit, ImageTranscoderFactory context) {
        // The executor, the registry and the factory are null-checked through getClass(); the
        // inner encoder is stored without a check.
        executor.getClass();
        this.executor = executor;
        executorSequenceNumberGenerator.getClass();
        this.requestFactory = executorSequenceNumberGenerator;
        this.contextProvider = inputProducer;
        context.getClass();
        this.producer = context;
        this.shouldLimit = shouldLimit;
    }

    @Override // unnamed.EventEncoder
    public final void encode(StreamObserver streamObserver, BaseRequest producerContext) {
        ProducerConsumer producerConsumer = new ProducerConsumer(this, streamObserver, producerContext, this.shouldLimit, this.producer);
        this.contextProvider.encode(producerConsumer, producerContext);
    }
}
