package newsapi

import com.ixvodor.base.net.RetrofitClientFactory
import retrofit2.Retrofit

/**
 * The news server's Retrofit client. The address is the one the app's other recommend APIs name;
 * RetrofitClientFactory points it through ServerSetting.
 */
object NewsApiFactory {
    private const val BASE_URL = "https://news-recommend-api.example/"

    /**
     * Throws when Retrofit can't be built for the address.
     */
    fun create(): Retrofit = RetrofitClientFactory.get(BASE_URL)!!
}
