/*
 * Declares the Retrofit endpoints for digital magazines: an RxJava listing of all issues, and a
 * streamed download of one issue that can resume from a byte offset.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.endpoints

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueListResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Streaming

interface IssueService {

  /** List all issues  */
  @GET("digitalMagazines")
  fun getIssueList(): Single<IssueListResponse>

  /** Download the issue  */
  @Streaming
  @GET("digitalMagazines/{issueId}")
  fun getIssue(
      @Path("issueId") issueId: String
  ): Call<ResponseBody>

  /** Download the issue starting at the given byte offset  */
  @Streaming
  @GET("digitalMagazines/{issueId}")
  fun getIssue(
      @Path("issueId") issueId: String,
      @Header("byteOffset") byteOffset: Int
  ): Call<ResponseBody>
}
