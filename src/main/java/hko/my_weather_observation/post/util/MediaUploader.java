/*
 * Publishes a weather observation to a Graph page and then registers it with the observation
 * server. workOn is the entry point: it uploads a photo or a video according to the numeric media
 * type, and each upload writes the new Graph post id into the PostData. Only when that id is
 * present does the matching share method read the media and thumbnail links back from the Graph;
 * postToServer then packs them with the location and times into a protobuf message and posts it.
 * PostResponse collects the result code and error text along the way. Every network call blocks,
 * so these methods belong off the main thread.
 */
package hko.my_weather_observation.post.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import common.FileHelper;
import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.file.vo.FileMeta;
import common.location.vo.MyLatLng;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.Video;
import hko.my_weather_observation.common.model.VideoList;
import hko.my_weather_observation.common.util.CWOSUrlHelper;
import hko.my_weather_observation.common.util.MainHelper;
import hko.my_weather_observation.common.util.ObservationHelper;
import hko.my_weather_observation.common.util.ReportHelper;
import hko.my_weather_observation.post.model.PostData;
import hko.my_weather_observation.post.model.PostResponse;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$COORDINATE;
import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MEDIA_META;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import unnamed.PostType;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public final class MediaUploader {

    public static final String EXTRA_DATA = "data";

    /**
     * With the limit at 0 the do-while in postToServer still sends once: retry becomes 1, 1 < 0 is
     * false, and the loop ends.
     */
    public static final int RETRY_LIMIT = 0;

    public final Context context;
    public final LocalResourceReader localResourceReader;
    public final PreferenceControl prefControl;
    public final CWOSUrlHelper urlHelper;
    public final DownloadData downloadData;
    /**
     * Used as the target node for photo uploads and formatted into the video upload URL.
     */
    public final String facebookKey;

    public MediaUploader(MyWeatherObservationActivity activity){
        context = activity;
        localResourceReader = activity.getLocalResourceReader();
        prefControl = activity.getPrefControl();
        urlHelper = new CWOSUrlHelper(localResourceReader);
        downloadData = new DownloadData(activity);
        facebookKey = activity.getResources().getString(R.string.facebook_key);
    }

    /**
     * Builds the serialized protobuf upload for one post and returns its bytes, or null if any
     * step throws. mediaType here is the word "photo" or "video" passed by the share methods,
     * while the post's own numeric media type is read separately below.
     */
    @Nullable
    public final byte[] buildUploadRequest(PostData postData, String mediaLink, String thumbnailLink, String fbPostId,
                                              String mediaType){
        byte[] data = null;
        try {
            String memberId = prefControl.getCWOSNormalUserCode();
            String accessToken = prefControl.getCWOSNormalUserToken();
            // Observation time in whole seconds; for example 90,500 ms becomes 90.
            long dataTime = postData.getObservationTime().getTime() / 1000L;
            // The same seconds value is parsed back below for both the submission and generated
            // times, so the two always match.
            String generatedTime = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            PostType type;
            ProtobufMyObsCrowdsourcing$DATA.FB_META fb = null;
            ProtobufMyObsCrowdsourcing$MEDIA_META mm;
            // Only "photo" maps to the facebook post type; "video" and any other word fall through
            // to facebook_processing.
            if ("video".equals(mediaType))
                type = PostType.facebook_processing;
            else if ("photo".equals(mediaType))
                type = PostType.facebook;
            else
                type = PostType.facebook_processing;
            // The Graph post id is attached only when the current access token has a user id;
            // otherwise fb stays null.
            if (AccessToken.getCurrentAccessToken().getUserId() != null){
                fb = ProtobufMyObsCrowdsourcing$DATA.FB_META.newBuilder().setFbPostId(fbPostId).build();
            }
            // A non-numeric media type throws here, which the catch turns into a null result.
            unnamed.MediaType cwosMediaType = unnamed.MediaType.forNumber(Integer.parseInt(postData.getMediaType()));
            // Size is sent only when both sides are positive. Photos measured by uploadPhoto take
            // this branch, while videos keep 0 and a failed bounds decode leaves -1, so both of
            // those go to the branch without size.
            if (postData.getMediaWidth() > 0 && postData.getMediaHeight() > 0) {
                mm = ProtobufMyObsCrowdsourcing$MEDIA_META.newBuilder()
                    .setMediaLink(mediaLink)
                    .setMediaType(cwosMediaType)
                    .setThumbnailLink(thumbnailLink)
                    .setHeight(postData.getMediaHeight())
                    .setWidth(postData.getMediaWidth()).build();
            }
            else {
                mm = ProtobufMyObsCrowdsourcing$MEDIA_META.newBuilder()
                    .setMediaLink(mediaLink)
                    .setMediaType(cwosMediaType)
                    .setThumbnailLink(thumbnailLink).build();
            }
            ProtobufMyObsCrowdsourcing$COORDINATE coordinate = ProtobufMyObsCrowdsourcing$COORDINATE.newBuilder()
                .setName(postData.getLocation().getLocationName(prefControl))
                .setLat(postData.getLocation().getGoogleLatLng().latitude)
                .setLng(postData.getLocation().getGoogleLatLng().longitude)
                .build();
            ProtobufMyObsCrowdsourcing$DATA cwos_data = ProtobufMyObsCrowdsourcing$DATA.newBuilder()
                .setPostType(type)
                .setPostTime(dataTime)
                .setMediaMeta(mm)
                .setFbMeta(fb)
                .setMemberLv(ObservationHelper.getMemberLevel(prefControl))
                .setCoordinate(coordinate).build();
            // One data entry per message, with the stored user code and token as byte strings.
            ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.newBuilder()
                .addData(cwos_data)
                .setAccessToken(MainHelper.getByteString(accessToken))
                .setUserId(MainHelper.getByteString(memberId))
                .setSubmissionTime(Long.parseLong(generatedTime))
                .setGeneratedTime(Long.parseLong(generatedTime)).build();
            data = crowdsourcing.toByteArray();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return data;
    }

    /**
     * Sends the built request to the receive link and returns true only when the reply's success
     * value has number 1; a null request or reply throws inside the try and yields false.
     */
    public final boolean postToServer(PostData postData, String mediaLink, String thumbnailLink, String fbPostId, String mediaType){
        boolean retVal = false;
        int retry = 0;
        try {
            String cwosUrl = urlHelper.getResStrIgnoreLang("my_weather_observation_receive_link");
            byte[] request = ObjectsCompat.requireNonNull(buildUploadRequest(postData, mediaLink, thumbnailLink, fbPostId,mediaType));
            do{
                byte[] response = ObjectsCompat.requireNonNull(downloadData.post(cwosUrl, request));
                ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse cwosResponse = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder().mergeFrom(response).build();
                if (cwosResponse.getSuccess().getNumber() == 1){
                    long dataTime = postData.getObservationTime().getTime() / 1000L;
                    // A video post ("2") is also appended to the processing-video list kept in
                    // preferences as JSON: the list is read, extended by the new entry, and
                    // written back.
                    if ("2".equals(postData.getMediaType())){
                        Video processingVideo = new Video(fbPostId,
                            new MyLatLng(postData.getLocation().getGoogleLatLng()),
                            String.valueOf(dataTime),
                            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
                            cwosResponse.getExtraData());
                        VideoList videoList = VideoList.getInstance(prefControl.getCWOSProcessingVideoList());
                        videoList.add(processingVideo);
                        prefControl.setCWOSProcessingVideoList(videoList.toJson());
                    }
                    // The reply's extra data is handed to ReportHelper for both photos and videos
                    // before the loop stops.
                    ReportHelper.updateFBPost(prefControl, cwosResponse.getExtraData());
                    retVal = true;
                    break;
                }
                ++retry;
            } while (retry < RETRY_LIMIT);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return retVal;
    }

    /**
     * Does nothing when the post has no Graph id, leaving the response code as it was. Otherwise
     * it fetches the post's attachments and picture fields, takes the image link from
     * attachments.data[0].media.image.src, and reports code 1 or 3 according to the server result.
     */
    public final void sharePhotoPost(@NonNull PostData postData, @NonNull PostResponse response){
        try {
            String fbPostId = postData.getFbPostId();
            if (StringUtils.isNotEmpty(fbPostId)){
                Bundle parameters = new Bundle();
                parameters.putString("fields", "attachments,picture");
                JSONObject json = new GraphRequest(AccessToken.getCurrentAccessToken(),
                    fbPostId,
                    parameters,
                    HttpMethod.GET).executeAndWait().getJSONObject();
                JSONObject jsonAttachment;
                String imageLink = "";
                String thumbnailLink = "";
                try {
                    ObjectsCompat.requireNonNull(json);
                    jsonAttachment = json.getJSONObject("attachments");
                    imageLink = ((JSONObject)jsonAttachment.getJSONArray("data").get(0)).getJSONObject("media").getJSONObject("image").getString("src");
                } catch (Exception e){
                    // When the attachment path is missing, the server still gets the post, with an
                    // empty image link.
                    MyLog.e("MY_OB_ERROR", "", e);
                    thumbnailLink = json.getString("picture");
                    imageLink = "";
                }
                try {
                    // The thumbnail is read on its own, so a missing picture field leaves it empty
                    // without losing the image link.
                    thumbnailLink = json.getString("picture");
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
                // Passing "photo" makes buildUploadRequest choose the facebook post type.
                if (postToServer(postData, imageLink, thumbnailLink, fbPostId, "photo")){
                    response.setCode(1);
                } else {
                    response.setCode(3);
                }
            }
        } catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Same flow as sharePhotoPost, but asks for the source and picture fields; optString gives an
     * empty string for a missing field, so either link can reach the server empty without an
     * exception.
     */
    public final void shareVideoPost(@NonNull PostData postData, @NonNull PostResponse response) {
        try {
            String fbPostId = postData.getFbPostId();
            if (StringUtils.isNotEmpty(fbPostId)){
                Bundle parameters = new Bundle();
                parameters.putString("fields", "source,picture");
                JSONObject json = new GraphRequest(AccessToken.getCurrentAccessToken(),
                    fbPostId,
                    parameters,
                    HttpMethod.GET).executeAndWait().getJSONObject();
                String videoLink = "";
                String thumbnailLink = "";
                try {
                    ObjectsCompat.requireNonNull(json);
                    videoLink = json.optString("source");
                } catch (Exception e){
                    MyLog.e("MY_OB_ERROR", "", e);
                }
                try {
                    thumbnailLink = json.optString("picture");
                } catch (Exception e){
                    MyLog.e("MY_OB_ERROR", "", e);
                }
                // Passing "video" makes buildUploadRequest choose facebook_processing.
                if (postToServer(postData, videoLink, thumbnailLink, fbPostId, "video")){
                    response.setCode(1);
                } else {
                    response.setCode(3);
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Posts the image to the page's photos edge with a message of location time, a newline, then
     * the description. On success the returned post_id becomes the post's Graph id, which workOn
     * then checks.
     */
    public final void uploadPhoto(@NonNull PostData postData, @NonNull PostResponse response){
        try {
            // Only read the image bounds to obtain its width and height
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            final InputStream is = context.getContentResolver().openInputStream(postData.getMediaFilePath());
            BitmapFactory.decodeStream(is, null, options);
            // Bounds decoding fills outWidth and outHeight without building a bitmap; if the
            // stream cannot be decoded both stay -1.
            postData.setMediaWidth(options.outWidth);
            postData.setMediaHeight(options.outHeight);
            Bundle parameters = new Bundle();
            parameters.putString("message", postData.getLocationTime() + "\n" + postData.getDescription());
            GraphRequest request = GraphRequest.newUploadPhotoRequest(
                AccessToken.getCurrentAccessToken(),
                String.format("/%s/photos", facebookKey),
                postData.getMediaFilePath(),
                null,
                parameters,
                null
            );
            GraphResponse graphResponse = request.executeAndWait();
            FacebookRequestError error = graphResponse.getError();
            if (error != null){
                JSONObject error_object = new JSONObject();
                error_object.put("ErrorType", error.getErrorType());
                error_object.put("ErrorCode", error.getErrorCode());
                error_object.put("SubErrorCode", error.getSubErrorCode());
                error_object.put("ErrorMessage", error.getErrorMessage());
                // A Graph error gives code 2 and an error string of the status code, error code
                // and sub-error code joined by "|".
                response.setCode(2);
                response.setError((new StringBuilder()).append(error.getRequestStatusCode()).append('|').append(error.getErrorCode()).append("|").append(error.getSubErrorCode()).toString());
            }
            final JSONObject json = graphResponse.getJSONObject();
            // Without a JSON body no post id is set, so workOn skips the sharing step.
            if (json != null){
                postData.setFbPostId(json.getString("post_id"));
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    // Resumable video upload through the Graph API: start, transfer chunks, finish
    public final void uploadVideo(@NonNull PostData postData, @NonNull PostResponse response){
        // Start sends the file size and gets back a video id, a session id and the first byte
        // window; transfer sends each window in turn; finish sets the description and, when it
        // reports success, stores the video id as the post's Graph id.
        try {
            String fbPostId;
            int startOffset;
            int endOffset;
            String uploadSessionId;

            FileMeta fileMeta = FileHelper.getFileMeta(context.getContentResolver(), postData.getMediaFilePath().toString());
            String fbAccessToken = AccessToken.getCurrentAccessToken().getToken();

            String url = String.format(localResourceReader.getResStrIgnoreLang("cwos_facebook_graph_api_video_link"), facebookKey);
            Request request = new Request.Builder()
                .url(url)
                .post(new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("access_token", fbAccessToken)
                    .addFormDataPart("upload_phase", "start")
                    .addFormDataPart("file_size", String.valueOf(fileMeta.getFileSize()))
                    .build())
                .build();
            Response initResponse = downloadData.getOkHttpClient().newCall(request).execute();
            JSONObject initJson = new JSONObject(ObjectsCompat.requireNonNull(initResponse.body()).string());
            // A start error gives code 2 with an empty error string and ends the upload.
            if (initJson.optJSONObject("error") != null){
                response.setCode(2);
                response.setError("");
                return;
            }

            fbPostId = initJson.getString("video_id");
            uploadSessionId = initJson.getString("upload_session_id");
            MediaType mediaType = MediaType.parse(ObjectsCompat.requireNonNull(fileMeta.getMimeType()));
            String fileName = fileMeta.getFileName();
            startOffset = Integer.parseInt(initJson.getString("start_offset"));
            endOffset = Integer.parseInt(initJson.getString("end_offset"));
            final InputStream is = context.getContentResolver().openInputStream(postData.getMediaFilePath());
            try (BufferedInputStream bis = new BufferedInputStream(is)){
                byte[] buffer = null;
                // The server names each window as [start_offset, end_offset), and the loop stops
                // when the two meet. The stream is read in order, so each new start_offset is
                // expected to equal the previous end_offset. For example, windows 0 to 1,048,576
                // and then 1,048,576 to 2,097,152 reuse one buffer, while a shorter last window
                // allocates a new one.
                while(startOffset < endOffset){
                    int readLength = endOffset - startOffset;
                    if (buffer == null || buffer.length != readLength){
                        buffer = new byte[readLength];
                    }
                    int readCount = 0;
                    // read may return fewer bytes than asked, so it loops until the window is full
                    // or the stream ends; only readCount bytes are then sent.
                    while (readCount < buffer.length){
                        int n = bis.read(buffer, readCount, buffer.length - readCount);
                        if (n < 0) break;
                        readCount += n;
                    }
                    Request transferRequest = new Request.Builder()
                        .url(url)
                        .post(new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("access_token", fbAccessToken)
                            .addFormDataPart("upload_phase", "transfer")
                            .addFormDataPart("start_offset", String.valueOf(startOffset))
                            .addFormDataPart("upload_session_id", uploadSessionId)
                            .addFormDataPart("video_file_chunk", fileName, RequestBody.create(mediaType, buffer, 0, readCount))
                            .build())
                        .build();
                    Response transferResponse = downloadData.getOkHttpClient().newCall(transferRequest).execute();
                    JSONObject transferJson = new JSONObject(ObjectsCompat.requireNonNull(transferResponse.body()).string());
                    // A transfer error gives code 2 and an error of the code and error_subcode
                    // fields joined by "|", each empty when absent, and abandons the upload.
                    if (transferJson.optJSONObject("error") != null){
                        response.setCode(2);
                        response.setError((transferJson.optString("code", ""))
                            + "|" + (transferJson.optString("error_subcode", "")));
                        return;
                    }
                    startOffset = Integer.parseInt(transferJson.getString("start_offset"));
                    endOffset = Integer.parseInt(transferJson.getString("end_offset"));
                }
            } catch (Exception e){
                // Any failure while reading or transferring ends the upload without a Graph id, so
                // workOn does not share the post.
                MyLog.e("MY_OB_ERROR", "", e);
                return;
            }
            if (is != null) is.close();
            Request finishRequest = new Request.Builder()
                .url(url)
                .post(new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("access_token", fbAccessToken)
                    .addFormDataPart("upload_phase", "finish")
                    .addFormDataPart("upload_session_id", uploadSessionId)
                    .addFormDataPart("description", postData.getLocationTime() + "\n" + postData.getDescription())
                    .build())
                .build();
            Response finishResponse = downloadData.getOkHttpClient().newCall(finishRequest).execute();
            JSONObject finishJson = new JSONObject(ObjectsCompat.requireNonNull(finishResponse.body()).string());
            if (finishJson.optJSONObject("error") != null){
                response.setCode(2);
                response.setError(finishJson.optString("code", "") + "|"
                    + finishJson.optString("error_subcode", ""));
                return;
            }
            // Only an explicit success stores the video id; without it workOn sees no Graph id.
            if (finishJson.getBoolean("success")){
                postData.setFbPostId(fbPostId);
            }
        } catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }


    /**
     * Posts the user code and the response's error text as JSON to the error link; a null response
     * sends nothing, and failures are only logged.
     */
    public void sendError(@Nullable PostResponse response){
        if (response == null) return;
        try {
            JSONObject data = new JSONObject();
            data.put("id", prefControl.getCWOSNormalUserCode());
            data.put("msg", response.getError());
            String cwosErrorUrl = urlHelper.getResStrIgnoreLang("cwos_error_link");
            downloadData.post(cwosErrorUrl, data);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Runs upload then share for a numeric media type of "2" (video) or "1" (photo); any other
     * value uploads nothing. Sharing happens only when the post then has a non-empty Graph id.
     * Example: a photo upload that returns a post id followed by a server reply with success 1
     * ends with code 1, and a failed server step ends with 3. A Graph error that returns no id
     * leaves code 2, and with no upload the code stays at its default 0.
     */
    public PostResponse workOn(@NonNull PostData postData){
        PostResponse postResponse = new PostResponse();
        boolean isPosted = false;
        try {
            if ("2".equals(postData.getMediaType())){
                uploadVideo(postData, postResponse);
            } else if ("1".equals(postData.getMediaType())){
                uploadPhoto(postData, postResponse);
            }
            // Success of the upload is judged only by whether a Graph id was written, not by the
            // response code.
            isPosted = StringUtils.isNotEmpty(postData.getFbPostId());
        } catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
        try {
            if (isPosted){
                if ("2".equals(postData.getMediaType())){
                    shareVideoPost(postData, postResponse);
                } else if ("1".equals(postData.getMediaType())){
                    sharePhotoPost(postData, postResponse);
                }
            }
        } catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return postResponse;
    }
}
