/*
 * Runs one of three homepage refresh steps on a HomepageBottomSheetFragment, chosen by mode, and,
 * as a Consumer3, forwards loading progress into the fragment's view model. Mode 0 starts the
 * loading indicators. Mode 1 refreshes local weather data and publishes the results. Any other
 * mode stops loading, in the reverse order of mode 0.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.chatbot.vo.status.ChatbotStatus;
import hko.homepage3.localweather.model.HSWWData;
import hko.vo.LocalWeatherForecast;

import java.util.List;

public final class RefreshTask2 implements Task2, Consumer3 {
    public final int mode;
    public final HomepageBottomSheetFragment host;
    /**
     * type selects the branch taken in run and is fixed at construction.
     */
    public RefreshTask2(HomepageBottomSheetFragment host, int type) {
        this.mode = type;
        this.host = host;
    }
    @Override
    public void accept(Object value) {
        Integer progress = (Integer) value;
        HomepageBottomSheetFragment host = this.host;
        Logger2 logger = HomepageBottomSheetFragment.LOGGER;
        if (progress != null) {
            try {
                host.homepageViewModel.progressLiveData.setValue(progress);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void run() {
        int startupType = this.mode;
        HomepageBottomSheetFragment host = this.host;
        Logger2 logger;
        switch (startupType) {
            case 0:
                logger = HomepageBottomSheetFragment.LOGGER;
                host.loadingController.startLoading();
                host.homepageViewModel.startLoading();
                return;
            case 1:
                logger = HomepageBottomSheetFragment.LOGGER;
                try {
                    // Each step of mode 1 sits in its own try, so a failure in one step still lets
                    // the later steps run.
                    LocalWeatherRepository repository = host.localWeatherRepository;
                    repository.refresh();
                    // This branch publishes with postValue throughout, which LiveData allows from
                    // a background thread.
                    host.homepageViewModel.locationLiveData.postValue(host.locationProvider.currentLocation());
                } catch (Exception ignored) {
                }

                try {
                    LocalWeatherForecast lwf = host.localWeatherRepository.fetchForecast();
                    if (lwf != null) {
                        host.homepageViewModel.forecastLiveData.postValue(lwf);
                    }
                } catch (Exception ignored) {
                }

                boolean isFirstTimeUpdate;
                try {
                    // Read before updateWarnings runs, so it reflects the state from before this
                    // refresh; a failure counts as false.
                    isFirstTimeUpdate = host.localWeatherSheetState.isUpdated();
                } catch (Exception ignored) {
                    isFirstTimeUpdate = false;
                }

                boolean contentAvailabilityChanged = false;
                try {
                    List warnings = host.localWeatherRepository.getWarnings();
                    contentAvailabilityChanged = host.localWeatherSheetState.updateWarnings(host.locationProvider, warnings);
                    try {
                        // Emits only when fetching and applying the warnings both succeeded.
                        RefreshSignals.refreshSubject.onNext(1L);
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }

                try {
                    // networkSubject emits when either flag is set, while pageSubject emits only
                    // when isFirstTimeUpdate is set.
                    if (isFirstTimeUpdate || contentAvailabilityChanged) {
                        ActivityBase.networkSubject.onNext(Boolean.TRUE);
                    }

                    if (isFirstTimeUpdate) {
                        ActivityBase.pageSubject.onNext(Boolean.TRUE);
                    }
                } catch (Exception ignored) {
                }

                try {
                    ChatbotStatus chatbotStatus = host.localWeatherRepository.fetchChatbotStatus();
                    host.cabViewModel.chatbotStatus.postValue(chatbotStatus);
                } catch (Exception ignored) {
                }

                try {
                    String hswwDataUrl = host.localizedStrings.source.getString("hsww_data_link");
                    HSWWData hswwData = HSWWData.getInstance(host.httpHelper.fetchTextCached(hswwDataUrl, false));
                    host.warningViewModel.hswwData.postValue(hswwData);
                } catch (Exception ignored) {
                }

                try {
                    host.httpHelper.fetchTextCached(host.getString(R.string.main_app_usage_link), true);
                } catch (Exception ignored) {
                }
                return;

            default:
                host.homepageViewModel.stopLoading();
                host.loadingController.stopLoading();
        }
    }
}
