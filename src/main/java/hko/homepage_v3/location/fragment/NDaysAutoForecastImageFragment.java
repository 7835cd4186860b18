/*
 * Displays one forecast image page for an ARWFUIData and a position that callers pass in through
 * the Bundle made by getBundle. onCreate reads the arguments first and then any saved state, and
 * readArguments never overwrites a value it has already set, so argument values win. When the view
 * is created and data is present, the data is mapped on an IO thread and the result is delivered
 * to a consumer on the main thread. Two helpers turn a forecast hour string of the form yyyyMMddHH
 * into a Date or a Calendar.
 */
package hko.homepage_v3.location.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import j6.ForecastDataMapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import m7.ImageClickListener;

import s7.Hilt_NDaysAutoForecastImageFragment;
import s7.ForecastDataConsumer;

@AndroidEntryPoint
public class NDaysAutoForecastImageFragment extends Hilt_NDaysAutoForecastImageFragment {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Produces the arguments that readArguments expects: the data as JSON under BUNDLE_DATA and the
   * page index under BUNDLE_POS.
   */
  public static Bundle getBundle(@NonNull ARWFUIData arwfData, int position) {
    Bundle bundle = new Bundle();
    bundle.putString("BUNDLE_DATA", arwfData.toJson());
    bundle.putInt("BUNDLE_POS", position);
    return bundle;
  }

  public RequestManager glide;
  public ARWFUIData forecastData;
  public int position;
  public AppCompatImageView imageView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    glide = Glide.with(this);
    // -1 marks the position as unread, which lets readArguments accept a value from a bundle.
    position = -1;
    readArguments(getArguments());
    // Saved state only fills gaps left by the arguments, for example data that could not be parsed
    // from them.
    readArguments(savedInstanceState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.homepage_v3_ndays_af, container, /* attachToRoot= */false);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    try {
      // When forecastData is null the call throws, the exception is swallowed and nothing is
      // saved.
      outState.putString("BUNDLE_DATA", forecastData.toJson());
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    imageView = view.findViewById(R.id.imageview);
    imageView.setOnClickListener(new ImageClickListener(this, 1));
    // Without data no mapping is started and the inflated view is left as it is.
    if (forecastData != null) {
      // The mapping runs on an IO thread; observeOn switches back so the consumer receives the
      // result on the main thread.
      Disposable disposable =
          Observable.just(forecastData)
              .subscribeOn(Schedulers.io())
              .map(new ForecastDataMapper(this, 1))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ForecastDataConsumer(this, 0));
      // Kept in onViewCreatedDisposable so the subscription can be disposed together with the
      // others held there.
      onViewCreatedDisposable.add(disposable);
    }
  }

  /**
   * Builds on getForecastDate; returns null only if creating or setting the calendar throws before
   * the assignment finishes.
   */
  public Calendar getForecastCalendar(ARWFData.HourlyWeatherForecast forecast) {
    Calendar calendar = null;
    try {
      calendar = Calendar.getInstance();
      calendar.setTime(getForecastDate(forecast));
    } catch (Exception ignored) {
    }
    return calendar;
  }

  public Date getForecastDate(ARWFData.HourlyWeatherForecast forecast) {
    Date forecastDate = null;
    try {
      // Expects ten digits: year, month, day and a 24-hour hour; the English locale fixes how
      // digits are read, and a ParseException yields null.
      forecastDate = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH).parse(forecast.getForecastHour());
    } catch (ParseException ignored) {
    }
    return forecastDate;
  }

  /**
   * A null bundle is ignored, and fields that are already set are kept; an exception while reading
   * the data also skips reading the position.
   */
  public final void readArguments(@Nullable Bundle bundle) {
    if (bundle != null) {
      try {
        if (forecastData == null) {
          forecastData = ARWFUIData.getInstance(bundle.getString("BUNDLE_DATA"));
        }
        if (position < 0) {
          // A missing key yields -1, which keeps the unread marker in place.
          position = bundle.getInt("BUNDLE_POS", -1);
        }
      } catch (Exception ignored) {
      }
    }
  }
}
