/*
 * Passes image results from a producer to the wrapped StreamObserver, handling each by the mode
 * given at construction. Mode 0 forwards the image info, or null when there is none; mode 1 turns
 * decoded image info into an ImageResult; any other mode forwards only final statuses, each with
 * null.
 */
package unnamed;

public final class ResultDispatcher extends BaseConsumer {
    public final int mode;

    public ResultDispatcher(StreamObserver streamObserver, int i) {
        super(streamObserver);
        this.mode = i;
    }

    @Override // unnamed.BaseConsumer
    public final void dispatch(int i, Object obj) {
        switch (this.mode) {
            case 0:
                ImageInfo imageInfo = (ImageInfo) obj;
                if (imageInfo == null) {
                    this.observer.notifyResult(i, null);
                    return;
                } else {
                    if (!ImageInfo.isValid(imageInfo)) {
                        imageInfo.release();
                    }
                    this.observer.notifyResult(i, imageInfo);
                    return;
                }
            case 1:
                ImageResult imageResult = null;
                ImageInfo imageInfo2 = (ImageInfo) obj;
                try {
                    // Only decoded, non-null info produces a result; otherwise the observer is
                    // notified with null.
                    if (ImageInfo.isDecoded(imageInfo2) && imageInfo2 != null) {
                        imageResult = ImageResult.of(imageInfo2.payload);
                    }
                    this.observer.notifyResult(i, imageResult);
                } finally {
                    ImageResult.release(imageResult);
                }
                return;
            default:
                // Non-final statuses are dropped without notifying the observer.
                if (StreamObserver.isFinal(i)) {
                    this.observer.notifyResult(i, null);
                    return;
                }
                return;
        }
    }
}
