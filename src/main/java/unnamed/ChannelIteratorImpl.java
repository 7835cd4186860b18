/*
 * Lets a caller iterate over the receive side of a buffered channel. hasNext atomically claims the
 * next cell index from the channel's receive counter, finds the segment that holds that cell, and
 * tries to take the cell's element. If no element is ready yet, it registers this iterator as the
 * cell's waiter and suspends the caller's continuation. The taken element, or the CLOSED marker,
 * is kept in state. While a call is suspended, continuation holds the waiter, so onClosedSegment
 * can pass segment closure on to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIteratorImpl implements ChannelIterator {
	public Object state;
	public final BufferedChannel channel;
	public DispatchedContext continuation;
	
	public ChannelIteratorImpl(BufferedChannel channel) {
		this.channel = channel;
		// Starting at EMPTY makes the first hasNext call go to the channel.
		this.state = ChannelConstants.EMPTY;
	}
	
	@Override
	public final void onClosedSegment(Segment segment, int index) {
		// The field is read once, so the null check and the call see the same value even though
		// hasNext clears the field elsewhere.
		DispatchedContext cancel = continuation;
		if (cancel != null)
			cancel.onClosedSegment(segment, index);
	}
	
	public final Object hasNext(ContinuationImpl continuation) {
		try {
			Object current = this.state;
			boolean hasElement = true;
			// Any state other than EMPTY or CLOSED means an element is already held, so hasElement
			// stays true and the channel is not touched.
			if (current == ChannelConstants.EMPTY || current == ChannelConstants.CLOSED) {
				AtomicReferenceFieldUpdater segmentUpdater = BufferedChannel.receiveSegmentUpdater;
				BufferedChannel r = channel;
				// d is only the starting point for segment lookup and moves forward as cells are
				// retried.
				Segment3 d = (Segment3) segmentUpdater.get(r);
				while (true) {
					if (r.isClosedForReceive()) {
						this.state = ChannelConstants.CLOSED;
						Throwable cause = r.getCloseCause();
						if (cause != null) {
							int flag = ExceptionUtil.enabled;
							// A channel closed with a cause makes hasNext throw that cause, while
							// a normal close returns false.
							throw cause;
						}
						hasElement = false;
						break;
					}
					// The claimed index j splits into a segment id and a slot; with a segment size
					// of 32, j = 70 gives segment 2, slot 6.
					long j = BufferedChannel.receiveCounterUpdater.getAndIncrement(r);
					long l = ChannelConstants.SEGMENT_SIZE;
					long l1 = j / l;
					int index = (int) (j % l);
					Segment3 cell;
					if (d.id != l1) {
						cell = r.findSegmentReceive(l1, d);
						// A null lookup result sends the loop back to claim a fresh index rather
						// than reuse j.
						if (cell == null) continue;
					} else {
						cell = d;
					}
					// A null waiter means this attempt only takes a ready element and does not
					// register for wake-up.
					Object result = r.updateCellReceive(cell, index, j, null);
					Object closedSegment = ChannelConstants.CLOSED_SEGMENT;
					if (result != closedSegment) {
						Object retry = ChannelConstants.RETRY;
						if (result == retry) {
							// The cell is removed only when senders have already passed index j;
							// either way the loop claims a new index.
							if (j < r.getSendersCounter()) {
								cell.remove();
							}
							d = cell;
							continue;
						}
						if (result == ChannelConstants.SUSPENDED) {
							DispatchedContext cont = AppHelpers.toDispatchedContext(AppHelpers.interceptedContinuation(continuation));
							suspend: {
								try {
									// The continuation is stored before registering, so a sender
									// that fills the cell, or a segment close, can reach it.
									this.continuation = cont;
									Object suspendResult = r.updateCellReceive(cell, index, j, this);
									if (suspendResult == closedSegment) {
										onClosedSegment(cell, index);
									} else {
										if (suspendResult == retry) {
											if (j < r.getSendersCounter()) {
												cell.remove();
											}
											Segment3 d1 = (Segment3) BufferedChannel.receiveSegmentUpdater.get(r);
											// The retry loop repeats the claim, now with this
											// iterator as the waiter, so another SUSPENDED result
											// is treated as an error.
											while (true) {
												if (r.isClosedForReceive()) {
													// Closing while waiting resumes the waiter with
													// false, or with a Failure carrying the close cause,
													// and leaves state at CLOSED.
													DispatchedContext waiting = this.continuation;
													this.continuation = null;
													this.state = ChannelConstants.CLOSED;
													Throwable closeCause = r.getCloseCause();
													if (closeCause == null) {
														waiting.resumeWith(Boolean.FALSE);
														break suspend;
													}
													waiting.resumeWith(new Failure(closeCause));
													break suspend;
												}
												long j3 = BufferedChannel.receiveCounterUpdater.getAndIncrement(r);
												long l3 = ChannelConstants.SEGMENT_SIZE;
												long l4 = j3 / l3;
												int retryIndex = (int) (j3 % l3);
												Segment3 segment;
												if (d1.id != l4) {
													segment = r.findSegmentReceive(l4, d1);
													if (segment == null) continue;
												} else {
													segment = d1;
												}
												Object retryResult = r.updateCellReceive(segment, retryIndex, j3, this);
												if (retryResult == ChannelConstants.CLOSED_SEGMENT) {
													onClosedSegment(segment, retryIndex);
													break suspend;
												}
												if (retryResult == ChannelConstants.RETRY) {
													if (j3 < r.getSendersCounter()) {
														segment.remove();
													}
													d1 = segment;
													continue;
												}
												if (retryResult == ChannelConstants.SUSPENDED) {
													throw new IllegalStateException("unexpected");
												}
												// dispose
												segment.remove();
												// The element is stored and the waiter is cleared
												// before the continuation is resumed with true.
												this.state = retryResult;
												this.continuation = null;
												break;
											}
										} else {
											// dispose
											cell.remove();
											this.state = suspendResult;
											this.continuation = null;
										}
										cont.resume(Boolean.TRUE, null);
									}
								} catch (Throwable t) {
									// Any exception cancels the intercepted continuation before it
									// propagates.
									cont.cancel();
									throw t;
								}
							}
							// The caller gets whatever the dispatched continuation reports,
							// whether it was resumed above or is still waiting.
							return cont.getResult();
						}
						// dispose
						cell.remove();
						this.state = result;
						break;
					}
					// Only the CLOSED_SEGMENT result reaches this point, because every other
					// result either breaks out of the loop or continues it.
					ErrorThrowingHelper.throwIllegalStateSimple("unreachable");
					return null;
				}
			}
			return hasElement;
		} catch (Throwable thrown) {
			// sneakyThrow lets a checked close cause escape a method that does not declare it.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
