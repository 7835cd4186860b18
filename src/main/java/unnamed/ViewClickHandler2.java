/*
 * Small callback that implements three interfaces, each casting base to a different owner and
 * reading value as an index or a state. apply builds a protobuf retrieve-all request from the
 * fragment's stored credentials, posts it to the given URL and emits the parsed response wrapped.
 * onClick passes value to a SideSheetBehavior, and loadRegion emits the region at index value from
 * an activity's adapter. Which of the three is valid depends on what base actually is.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.major_cities_forecast.vo.Config;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import calleVo.ProtobufMyObsCrowdsourcing$RetrieveAll;

public final class ViewClickHandler2 implements EmitterSource, ViewCommand, ValueMapper {
	public final Object base;
	public final int value;

	public ViewClickHandler2(Object base, int value) {
		this.base = base;
		this.value = value;
	}

	@Override
	public Object apply(Object t) {
		String baseUrl = (String) t;
		DeleteReportFragment deleteReportFragment = (DeleteReportFragment) base;
		int index = value;

		ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = null;
		try {
			// The sync time is divided by 1000 with integer division, so 5,999 becomes 5.
			long timestamp = deleteReportFragment.credentials.getLastSyncTime().getTime() / 1000L;
			MessageBuilder requestBuilder = ProtobufMyObsCrowdsourcing$RetrieveAll.newBuilder();
			ProtoBytes userId = ProtoUtils.toByteString(deleteReportFragment.credentials.getUserId());
			// Each setter is preceded by copyOnWrite so the builder changes its own copy of the
			// message instance.
			requestBuilder.copyOnWrite();
			ProtobufMyObsCrowdsourcing$RetrieveAll.setUserId((ProtobufMyObsCrowdsourcing$RetrieveAll) requestBuilder.instance, userId);
			ProtoBytes userToken = ProtoUtils.toByteString(deleteReportFragment.credentials.getUserToken());
			requestBuilder.copyOnWrite();
			ProtobufMyObsCrowdsourcing$RetrieveAll.setUserToken((ProtobufMyObsCrowdsourcing$RetrieveAll) requestBuilder.instance, userToken);
			requestBuilder.copyOnWrite();
			ProtobufMyObsCrowdsourcing$RetrieveAll.setTimestamp((ProtobufMyObsCrowdsourcing$RetrieveAll) requestBuilder.instance, timestamp);
			requestBuilder.copyOnWrite();
			ProtobufMyObsCrowdsourcing$RetrieveAll.setIndex((ProtobufMyObsCrowdsourcing$RetrieveAll) requestBuilder.instance, index);
			byte[] requestBytes = ((ProtobufMyObsCrowdsourcing$RetrieveAll) requestBuilder.build()).toByteArray();
			byte[] responseBytes = deleteReportFragment.httpClient.post(baseUrl, requestBytes);
			// A null reply or any exception leaves response null, and a wrapper around null is
			// still emitted, so subscribers must handle that case.
			if (responseBytes != null) {
				MessageBuilder responseBuilder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder();
				responseBuilder.mergeFrom(responseBytes);
				response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) responseBuilder.build();
			}
		} catch (Exception e) {
		}
		return RxObservable.just(new ResponseWrapper(response));
	}
	@Override
	public boolean onClick(View view) {
		int newState = value;

		SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) base;

		int x = SideSheetBehavior.x;
		sideSheetBehavior.w(newState);
		return true;
	}
	@Override
	public void loadRegion(RxEmitter e) {
		MajorCitiesForecastActivity activity = (MajorCitiesForecastActivity) base;
		int idx = value;

		RegionPagerAdapter adapter = activity.forecastAdapter;
		Object region = null;
		synchronized (adapter.regions) {
			// An index outside the list emits nothing but still completes the stream.
			if (idx < 0) {
			} else if (idx < adapter.regions.size()) {
				region = (Config.Region) adapter.regions.get(idx);
			}
		}
		if (region != null) {
			e.onNext((Config.Region) region);
		}
		e.onComplete();
	}

}
