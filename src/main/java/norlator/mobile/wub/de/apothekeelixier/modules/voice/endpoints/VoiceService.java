/*
 * Retrofit definition of one multipart POST to the Gateway2Speech/Recognize path, relative to the
 * client's base URL. Two text parts named submit and MAX_FILE_SIZE are sent with 8bit transfer
 * encoding, followed by a prebuilt data part. The XML reply arrives as a Single of
 * RecognitionResponses.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.voice.endpoints;

import norlator.mobile.wub.de.apothekeelixier.modules.voice.domain.RecognitionResponses;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface VoiceService {

    /**
     * The last part has no name here because a MultipartBody.Part carries its own headers,
     * including its name.
     */
    @Multipart
    @POST("Gateway2Speech/Recognize")
    Single<RecognitionResponses> recognitionRequest(@Part(value = "submit", encoding = "8bit") RequestBody apiKey,
                                                 @Part(value = "MAX_FILE_SIZE", encoding = "8bit") RequestBody apiSize,
                                                 @Part MultipartBody.Part data);
}
