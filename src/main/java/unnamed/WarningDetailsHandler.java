/*
 * Handles two kinds of update for a warning details page, chosen by the kind code. Kind 0 receives
 * a details part: under the presenter's lock it toggles the landslip view, attaches the map
 * fragment when needed, and fills the message and details text, then calls renderDetails. Any
 * other kind receives a time and checks whether the read time cached for the current warning
 * covers it. If it does, one background task refreshes from that state; otherwise a completable
 * load and a maybe task are merged and passed to a callback built with the code and time.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.glossary.model.GlossaryModel;
import hko.warningdetails.adapter.WarningDetailsItem;
import hko.warningdetails.vo.WarningDetailsData;

import java.util.HashMap;
import java.util.List;

public final class WarningDetailsHandler
implements Consumer4 {
    public final int kind;
    public final WarningDetailsPresenter target;

    public WarningDetailsHandler(WarningDetailsPresenter warningDetailsPresenter, int n) {
        this.kind = n;
        this.target = warningDetailsPresenter;
    }

    @Override
    public final void accept(Object object) {
        WarningDetailsItem item = null;
        switch (this.kind) {
            case 0: {
                WarningDetailsPresenter presenter = this.target;
                WarningDetailsPart part = (WarningDetailsPart) object;
                // A null part skips every view change inside the lock but still reaches
                // renderDetails below.
                synchronized (presenter) {
                    if (part != null) {
                        try {
                            WarningDetailsViewModel viewModel = presenter.viewModel;
                            int position = presenter.position;
                            List items = (List) viewModel.items.getValue();
                            WarningDetailsItem selected = null;
                            // The bounds check protects against a stale position: with 3 items
                            // only positions 0 to 2 are read, and 3 or -1 leaves selected null,
                            // skipping the landslip and map steps.
                            if (items != null && position >= 0 && position < items.size()) {
                                selected = (WarningDetailsItem) items.get(position);
                            }
                            if (selected != null) {
                                if ("landslip".equals(selected.getWarning().code)) {
                                    // 0 and 8 are View.VISIBLE and View.GONE.
                                    presenter.binding.landslipView.setVisibility(0);
                                } else {
                                    presenter.binding.landslipView.setVisibility(8);
                                }
                                // A failed fragment transaction is swallowed here so the message
                                // and details text below are still updated.
                                try {
                                    // the map fragment is attached only once
                                    if (part.highlighted && !presenter.mapFragment.isAdded()) {
                                        presenter.mapFragment.attachTo(presenter);
                                        androidx.fragment.app.e manager = presenter.getChildManager();
                                        manager.getClass();
                                        TransactionRecord transaction = new TransactionRecord(manager);
                                        transaction.replace(R.id.map_layout, presenter.mapFragment, null);
                                        transaction.commit();
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            // The map container follows the highlighted flag even when no item was
                            // selected.
                            presenter.binding.mapContainer.setVisibility(part.highlighted ? 0 : 8);
                            presenter.binding.messageText.setText(part.message);
                            WarningDetailsData data = part.warningData;
                            // Only the vhot code gets extra details; any other or missing data
                            // clears the text and hides the subtitle, so a reused view does not
                            // keep old details.
                            if (data != null && "vhot".equals(data.getCode())) {
                                presenter.binding.detailsText.setText(AlertDialogBuilder.toStyledText(StringHelper.trimToEmpty(data.getVHotDetails())));
                                presenter.binding.subtitleView.setVisibility(0);
                            } else {
                                presenter.binding.detailsText.setText("");
                                presenter.binding.subtitleView.setVisibility(8);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                presenter.renderDetails(part);
                return;
            }
            default: {
                WarningDetailsPresenter presenter = this.target;
                Long time = (Long) object;
                Action2 onComplete = RxFunctions.EMPTY_ACTION;
                ThrowableConsumer onError = RxFunctions.ERROR_CONSUMER;
                try {
                    WarningDetailsViewModel viewModel = presenter.viewModel;
                    int position = presenter.position;
                    List items = (List) viewModel.items.getValue();
                    if (items != null && position >= 0 && position < items.size()) {
                        item = (WarningDetailsItem) items.get(position);
                    }
                    GlossaryModel glossary = (GlossaryModel) presenter.viewModel.glossary.getValue();
                    // The glossary may be null here; only a missing item or time stops the update.
                    if (item == null || time == null) {
                        return;
                    }
                    String code = item.getWarning().code;
                    WarningDetailsViewModel timesModel = presenter.viewModel;
                    long timeValue = time;
                    HashMap readTimes = (HashMap) timesModel.readTimes.getValue();
                    if (readTimes != null) {
                        Long readTime = (Long) readTimes.get(code);
                        // With a stored read time of 1000, an incoming time of 900 or 1000 takes
                        // the cached path; an incoming 1100, or no entry for the code, falls
                        // through to the full reload.
                        if (readTime != null && readTime >= timeValue) {
                            CompositeDisposable viewDisposables = presenter.viewDisposables;
                            AnonymousTask task = new AnonymousTask(presenter, code, item, glossary, 1);
                            // The task runs on the I/O scheduler and its result reaches dispatcher
                            // code 1 on the main thread; this observer goes into viewDisposables,
                            // unlike the reload below.
                            MaybeStream source = new SupplierMaybe(task, 1).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread());
                            UpdateDispatcher dispatcher = new UpdateDispatcher(presenter, 1);
                            CallbackObserver observer = new CallbackObserver(dispatcher, onError, onComplete);
                            source.subscribe(observer);
                            viewDisposables.add(observer);
                            return;
                        }
                    }
                    CompositeDisposable disposables = presenter.disposables;
                    UpdateDispatcher loader = new UpdateDispatcher(presenter, 2);
                    // subscribeOn takes effect wherever it sits in the chain, so the load
                    // subscribes on the I/O scheduler even though it follows observeOn.
                    CompletableStream completable = new ObservableCreator(loader, 2).observeOn(AndroidSchedulers.mainThread()).subscribeOn(IoScheduler.io);
                    TaskCallable callable = new TaskCallable(presenter, item, glossary, 6);
                    SupplierMaybe maybe = new SupplierMaybe(callable, 1);
                    MaybeStream source = new ObservableMerge(0, completable, maybe).observeOn(AndroidSchedulers.mainThread());
                    UpdateDispatcher onSubscribe = new UpdateDispatcher(presenter, 3);
                    IndexedCallback callback = new IndexedCallback(presenter, code, time, 18);
                    CallbackObserver observer = new CallbackObserver(callback, onError, onComplete);
                    try {
                        source.subscribe(new FuseableObserver(observer, onSubscribe));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        RxPlugins.onError(t);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(t);
                        throw npe;
                    }
                    // The observer is tracked only after a successful subscribe; an exception
                    // skips this, and the outer catch swallows it.
                    disposables.add(observer);
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }
}
