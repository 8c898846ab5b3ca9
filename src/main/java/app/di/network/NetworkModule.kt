/*
 * Builds the network stack in dependency order: interceptors, then the OkHttpClient, Retrofit, the
 * ObnoDexApi service, and finally LePlayRepository. Each provider takes the output of the step
 * before it, so callers must wire them in that order. RetrofitUrlManager is a shared singleton, so
 * provideOkHttpClient also changes its domain map for every client that uses it.
 */
package app.di.network

import com.skydoves.sandwich.adapters.ApiResponseCallAdapterFactory
import network.interceptor.HttpLogger
import network.interceptor.TokenInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import app.core.model.TokenStore
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import api.repository.LePlayRepository
import api.repository.ObnoDexApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

internal object NetworkModule {

    fun provideHeaderInterceptor(tokenManager: TokenStore): TokenInterceptor {
        return TokenInterceptor(tokenManager)
    }

    fun provideLogInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(HttpLogger())
        // BODY logs headers and full bodies of every request and response.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    fun provideOkHttpClient(
        logInterceptor: HttpLoggingInterceptor,
        headerInterceptor: TokenInterceptor
    ): OkHttpClient {
        // Timeouts: 15 s to read, 20 s to write and connect. The logger is a network interceptor
        // and the token interceptor an application one, so the logger runs later and sees any
        // headers the token interceptor adds.
        val builder = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .writeTimeout(20000, TimeUnit.MILLISECONDS)
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(logInterceptor)
            .addInterceptor(headerInterceptor)
            .retryOnConnectionFailure(true)
        RetrofitUrlManager.getInstance().setDebug(false)
        // Registers two named domains; requests tagged with one of these names go to that host
        // instead of the Retrofit base URL.
        RetrofitUrlManager.getInstance().putDomain("dl_obvatra_top", "https://dl.cloudgame.example")
        RetrofitUrlManager.getInstance().putDomain("m_taobao", "http://api.m.taobao.com")
        // The setting backend.url sends every request to another server, e.g. the stand-in on this machine.
        System.getProperty("backend.url")?.let { url ->
            RetrofitUrlManager.getInstance().setGlobalDomain(url)
            // The named domains are replaced as well, so when the property is set all three
            // targets point to the same URL.
            RetrofitUrlManager.getInstance().putDomain("dl_obvatra_top", url)
            RetrofitUrlManager.getInstance().putDomain("m_taobao", url)
        }
        // with(builder) installs the manager's interceptor; without it the domain map above would
        // have no effect on requests.
        return RetrofitUrlManager.getInstance().with(builder).build()
    }

    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://api-bs.cloudgame.example")
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    /**
     * Retrofit generates the implementation from the interface, so its method signatures decide
     * paths and arguments.
     */
    fun provideObnoDexApi(retrofit: Retrofit): ObnoDexApi {
        return retrofit.create(ObnoDexApi::class.java)
    }

    fun provideRepository(lePlayService: ObnoDexApi): LePlayRepository {
        return LePlayRepository(lePlayService)
    }
}
