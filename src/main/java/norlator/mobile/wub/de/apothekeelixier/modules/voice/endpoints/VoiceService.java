package norlator.mobile.wub.de.apothekeelixier.modules.voice.endpoints;

import norlator.mobile.wub.de.apothekeelixier.modules.voice.domain.RecognitionResponses;

import io.reactivex.h_2;

import re.q_2;
import re.u_2;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface VoiceService {

    @Multipart
    @POST("Gateway2Speech/Recognize")
    h_2<RecognitionResponses> recognitionRequest(@Part(value = "submit", encoding = "8bit") u_2 apiKey,
                                                 @Part(value = "MAX_FILE_SIZE", encoding = "8bit") u_2 apiSize,
                                                 @Part q_2.c_2 data);
}
