package unnamed

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** A fresh Retrofit builder with the RxJava 2 call adapter the API interfaces need (they return Observable). */
object RetrofitProvider {
    @JvmStatic
    val baseBuilder: Retrofit.Builder
        get() = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
}
