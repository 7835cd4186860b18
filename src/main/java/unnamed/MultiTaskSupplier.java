/*
 * Builds one of five asynchronous results on demand, chosen by the kind fixed at construction,
 * with inputs taken from three untyped slots cast per branch. Kind 0 encodes a username and
 * password to JSON and, if that yields text, chains repository work on the background scheduler;
 * otherwise it yields a single FALSE. Kind 1 runs a cleaner over a keyed store in the background
 * and observes it on the main thread. Kind 2 refreshes a card photo when its cached version
 * changed, falling back to the saved copy. Kind 3 maps leaflet pages in parallel, and any other
 * kind builds station items for a regional weather map.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import hko.CalleVo_v1_0.R;
import hko.homepage.Homepage2Activity;
import hko.leaflet.LeafletPage;
import hko.leaflet.model.Content;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;

import j$.util.Objects;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.LinkedList;

public final class MultiTaskSupplier implements Supplier2 {
   /**
    * Selects the branch of get(). The two three-argument constructors fix it to 1 or 3, and the
    * four-argument one accepts any value; anything outside 0 to 3 reaches the default branch.
    */
   public final int kind;
   /**
    * What the slots hold depends on kind. For example, kind 2 reads first as a weather card,
    * second as the homepage activity and third as a value store.
    */
   public final Object third;
   public final Object first;
   public final Object second;

   /**
    * Fixes kind 1: second is the owner, first the key string and third the store from which a
    * keyed store is derived.
    */
   public MultiTaskSupplier(ActionModeBase second, String first, ValueStore third) {
      this.kind = 1;
      this.second = second;
      this.first = first;
      this.third = third;
   }

   @Override
   public final Object get() {
      // Any throwable, checked or not, passes through rethrow unchanged, so get() need not declare
      // it.
      try {
         int kind = this.kind;
         String json = null;
         Bitmap scaled = null;
         Object result = null;
         Object third = this.third;
         Object second = this.second;
         Object first = this.first;
         switch (kind) {
            case 0: {
               String username = (String) first;
               String password = (String) second;
               LoginRepository repository = (LoginRepository) third;
               try {
                  LoginCredentials credentials = new LoginCredentials(username, password);
                  try {
                     JsonCodec codec = JsonCodecs.DEFAULT;
                     json = codec.encodeToString((ValueSerializer) LoginCredentials.Companion.serializer(), credentials);
                  } catch (Exception e) {
                     // An encoding failure leaves json empty, which the check below treats the
                     // same as having no credentials.
                     json = "";
                  }
                  result = json;
               } catch (Exception e) {
                  // no credentials could be built; fall through to the FALSE result
               }
               SingleTask task;
               // result is only set together with json, so json is non-null here. A failed
               // credential build and an empty encoding both give the FALSE single.
               if (result != null && json.length() != 0) {
                  ReportRepository reportRepository = (ReportRepository) repository;
                  StatelessReducer reducer = new StatelessReducer(reportRepository, 1);
                  SingleTask source = new CallableTask(reducer, 0);
                  WorkScheduler scheduler = SchedulerProvider.BACKGROUND;
                  // Both the source and the mapping stage subscribe and observe on the same
                  // background scheduler.
                  StateMachine stage = source.observeOn(scheduler).debugSubscriber().subscribeOn(scheduler);
                  SharedFunctions function = new SharedFunctions(17);
                  StateMachine mapped = new MappedObservable(stage, function, 2).observeOn(scheduler).subscribeOn(scheduler);
                  // The encoded JSON goes to the last mapping stage together with the repository.
                  InnerStatePool pool = new InnerStatePool(16, reportRepository, result);
                  task = new MappedObservable(mapped, pool, 0);
               } else {
                  task = SingleTask.just(Boolean.FALSE);
               }
               return task;
            }
            case 1: {
               ActionModeBase owner = (ActionModeBase) second;
               String key = (String) first;
               // The store is narrowed to a key derived from the string before the cleaner uses
               // it.
               ValueStore store = ((ValueStore) third).withKey(NumberUtils.toKey(key));
               StateCleaner cleaner = new StateCleaner(6, owner, store);
               AsyncSource source = new Any2(cleaner, 1);
               WorkScheduler scheduler = SchedulerProvider.BACKGROUND;
               // Work is subscribed on the background scheduler and observed on the main thread;
               // the wrapping stage below then observes back on the background scheduler.
               StackFields observed = source.subscribeOn(scheduler).observeOn(MainThreadSchedulers.mainThread());
               MapField onSubscribe = new MapField(owner, 1);
               Action2 onDispose = RxFunctions.EMPTY_ACTION;
               StackFields scheduled = new ObjectField(observed, onSubscribe, onDispose).observeOn(scheduler);
               PValue next = new PValue(owner, key, store, 2);
               return new AbstractValueProcessor(scheduled, next, 2);
            }
            case 2: {
               WeatherCardBase card = (WeatherCardBase) first;
               Homepage2Activity activity = (Homepage2Activity) second;
               ValueStore store = (ValueStore) third;
               String url = card.photo.getUrl();
               // An empty photo URL skips the download and goes straight to the saved bitmap.
               if (TextUtil.isNotEmpty(url)) {
                  String version = activity.cacheVersion;
                  String cachedVersion = (String) activity.cacheVersionByUrl.get(url);
                  boolean missing = StringUtils3.isNullOrEmpty(cachedVersion);
                  HashMap versions = activity.cacheVersionByUrl;
                  boolean changed;
                  // The stored version for this URL is replaced with the activity's current one in
                  // both cases, and a download follows only if none was stored or it differed.
                  // Example: stored v1 with current v2 gives changed true; stored v2 gives false.
                  if (missing) {
                     versions.put(url, version);
                     changed = true;
                  } else {
                     versions.put(url, version);
                     changed = !cachedVersion.contentEquals(version);
                  }
                  if (changed) {
                     HttpHelper httpHelper = activity.httpHelper;
                     Bitmap downloaded;
                     try {
                        HttpRequest request = HttpHelper.buildRequest(url, true);
                        HttpClient client = httpHelper.client;
                        // try-with-resources closes the stream and the response even when decoding
                        // throws; any failure leaves downloaded null.
                        try (HttpResponse response = new HttpCall(client, request).execute();
                              BufferedInputStream stream = new BufferedInputStream(response.body.openStream())) {
                           downloaded = BitmapFactory.decodeStream(stream);
                        }
                     } catch (Exception e) {
                        downloaded = null;
                     }
                     if (downloaded != null) {
                        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                        // shrink the image so that its shorter side fits the screen
                        if (downloaded.getWidth() > downloaded.getHeight()) {
                           int width = downloaded.getWidth();
                           int height = downloaded.getHeight();
                           int heightPixels = displayMetrics.heightPixels;
                           if (width > 0 && height > 0) {
                              width = (int) (width * 1.0 / height * heightPixels);
                           } else {
                              // With a zero dimension heightPixels takes the image height, so the
                              // check below fails and nothing is scaled.
                              heightPixels = height;
                           }
                           if (heightPixels < height) {
                              scaled = Bitmap.createScaledBitmap(downloaded, width, heightPixels, true);
                              result = scaled;
                           }
                        } else {
                           // A portrait or square image is limited to the screen width instead.
                           // Example: 1080x2000 on a screen 720 wide gives height
                           // (int)(2000/1080.0*720)=1333, and 720 < 1080 scales it to
                           // 1080→720x1333.
                           int width = downloaded.getWidth();
                           int height = downloaded.getHeight();
                           int widthPixels = displayMetrics.widthPixels;
                           if (width > 0 && height > 0) {
                              height = (int) (height * 1.0 / width * widthPixels);
                           } else {
                              widthPixels = width;
                           }
                           if (widthPixels < width) {
                              scaled = Bitmap.createScaledBitmap(downloaded, widthPixels, height, true);
                              result = scaled;
                           }
                        }
                        // An image that already fits is kept as downloaded, so both scaled and
                        // result point to it before saving.
                        if (result == null) {
                           scaled = downloaded;
                           result = scaled;
                        }
                        store.save(scaled);
                     } else {
                        result = downloaded;
                     }
                  }
               }
               // When the URL was empty, the version was unchanged or the download failed, the
               // last saved bitmap is used. With nothing saved, the source completes empty.
               if (result == null) {
                  result = store.load();
               }
               return result != null ? AsyncSource.just(result) : EmptySource.INSTANCE;
            }
            case 3: {
               LeafletPage page = (LeafletPage) third;
               String firstText = (String) first;
               String secondText = (String) second;
               // The content URL is formatted from a string resource with the page's content key,
               // and the content is downloaded synchronously inside get().
               String contentUrl = page.getString(R.string.leaflet_content_url, (String) page.pageInfo.contentKey);
               Content content = Content.create(page.httpHelper.download(contentUrl, true));
               int pageCount = page.pageInfo.pageCount;
               int bufferSize = FlowSource.BUFFER_SIZE;
               // A negative count is logged and null is returned. A count of 0 gives an empty
               // flow, 1 gives the single index 0, and larger counts give a range flow built from
               // the count.
               if (pageCount >= 0) {
                  FlowSource pages;
                  if (pageCount == 0) {
                     pages = EmptyFlowSource.INSTANCE;
                  } else if (pageCount == 1) {
                     Integer firstPage = 0;
                     pages = new SingleValueFlow(firstPage);
                  } else {
                     if (pageCount - 1 > 2147483647L) {
                        Logger4.error("Integer overflow");
                        return result;
                     }
                     pages = new RangeFlow(pageCount);
                  }
                  // Parallelism equals the number of available processors, and the flow buffer
                  // size serves as prefetch and as max concurrency.
                  int availableProcessors = Runtime.getRuntime().availableProcessors();
                  int prefetch = FlowSource.BUFFER_SIZE;
                  Preconditions2.verifyPositive(availableProcessors, "parallelism");
                  Preconditions2.verifyPositive(prefetch, "prefetch");
                  ParallelSource parallel = new ParallelSource(pages, availableProcessors, prefetch);
                  WorkScheduler scheduler = SchedulerProvider.BACKGROUND;
                  Objects.requireNonNull(scheduler, "scheduler is null");
                  Preconditions2.verifyPositive(prefetch, "prefetch");
                  AppStateCallback runOn = new AppStateCallback(parallel, scheduler, prefetch);
                  LeafletPageMapper mapper = new LeafletPageMapper(page, firstText, secondText, content);
                  Preconditions2.verifyPositive(prefetch, "maxConcurrency");
                  Preconditions2.verifyPositive(prefetch, "prefetch");
                  StructuredCallback mapped = new StructuredCallback(runOn, mapper, prefetch, prefetch);
                  VoiceComparator comparator = new VoiceComparator(2);
                  Preconditions2.verifyPositive(16, "capacityHint");
                  // Spreads a capacity hint of 16 over the rails. With 4 rails, each list starts
                  // at 16/4+1 = 5.
                  int capacity = 16 / mapped.parallelism() + 1;
                  ArrayListSupplier listSupplier = new ArrayListSupplier(capacity);
                  // The mapped rails are collected into lists, passed through a sorting stage and
                  // then a merging stage, both built from the same comparator, and wrapped as the
                  // result.
                  TemplateCall collected = new TemplateCall(mapped, listSupplier, 1);
                  WebViewProviderFactoryAdapter sorter = new WebViewProviderFactoryAdapter(comparator);
                  TemplateCall sorted = new TemplateCall(collected, sorter, 0);
                  IOBuffer merger = new IOBuffer(comparator);
                  RequestPipeline reduced = new RequestPipeline(sorted, merger);
                  result = new Observable2(reduced, 4);
               } else {
                  Logger4.error(CoreHelpers.concatWithInt(pageCount, "count >= 0 required but it was "));
               }
               return result;
            }
            default: {
               RegionalWeatherMapFragment fragment = (RegionalWeatherMapFragment) first;
               JSONRegionalWeatherType type = (JSONRegionalWeatherType) second;
               JSONAwsCollection collection = (JSONAwsCollection) third;
               int flag = RegionalWeatherMapFragment.DEFAULT_FLAG;
               LinkedList list = new LinkedList<>();
               // The helper's per-station values for this type are looked up once here and cleared
               // after the loop.
               HashMap valuesByStation = fragment.regionalWeatherHelper.valuesByStation(type);
               for (JSONWeatherStation station : collection.getFullStationList()) {
                  // Only stations whose function list contains the type's id get a builder. Each
                  // builder is paired with that station's value array, which is null when the map
                  // has no entry.
                  if (station.getFunctionList().contains(type.getId())) {
                     String[] values = (String[]) valuesByStation.get(station.getId());
                     list.add(new StationBitmapBuilder(fragment, station, type, values));
                  }
               }
               valuesByStation.clear();
               return new Observable2(list, 3).transform(new StationItemMapper(fragment));
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Fixes kind 3 for a leaflet page; the two texts are handed to the page mapper.
    */
   public MultiTaskSupplier(LeafletPage third, String first, String second) {
      this.kind = 3;
      this.third = third;
      this.first = first;
      this.second = second;
   }

   /**
    * Accepts any kind, so the slot objects must match the casts of that branch, or get() fails
    * with a ClassCastException.
    */
   public MultiTaskSupplier(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   // rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates as it is. The
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
