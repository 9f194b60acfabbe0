package newsapi

import app.news.HttpClientFactory
import com.ixvodor.base.net.ServerSetting
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of the news server ([com.ixvodor.browser.home.ApiNews]).
 */
object NewsApiFactory {
    /** The news server's address; [ServerSetting] may point it at another host. */
    const val BASE_URL = "https://news-recommend-api.example/"

    /** A Retrofit on the news server, with Gson bodies and [HttpClientFactory]'s client. */
    fun create(): Retrofit = Retrofit.Builder()
        .baseUrl(ServerSetting.url(BASE_URL))
        .client(HttpClientFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
