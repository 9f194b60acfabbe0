package app.news

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * 配置网络请求的 OkHttpClient
 *
 * 优化说明：
 * 1. Connection Pool: 复用 TCP 连接，减少三次握手开销
 * 2. Connection Timeout: 2秒超时，快速失败避免长时间等待
 */
object HttpClientFactory : () -> OkHttpClient {

    /**
     * Each call builds a new client with its own pool, so connections are reused only through the
     * same instance. Read and write timeouts keep OkHttp's defaults.
     */
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            // 配置连接超时为 2 秒，快速失败避免阻塞
            .connectTimeout(2, TimeUnit.SECONDS)
            // 配置 ConnectionPool：最多 10 个空闲连接，空闲 5 秒后回收
            // 这样可以复用 TCP 连接，减少网络握手开销
            .connectionPool(
                ConnectionPool(
                    maxIdleConnections = 10,
                    keepAliveDuration = 5,
                    timeUnit = TimeUnit.SECONDS
                )
            )
            .build()
    }
}
