/*
 * A process-wide entry point that validates a request, wraps it in an HttpRequestTask with a
 * rising id, and hands it to a shared thread pool. The pool's PriorityBlockingQueue orders waiting
 * tasks by HttpRequestTask.compareTo. Waiting high-priority requests therefore overtake lower
 * ones, and requests of equal priority keep submission order. requestGet reports setup failures
 * through onError and returns null instead of throwing.
 */
package app.http2;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.Logger;

public class RequestExecutor {
    // CORE_COUNT：设备的可用处理器数
    private static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();
    // MAX_POOL_SIZE：线程池的核心线程数与最大线程数，如果 CORE_COUNT 大于64，则为 CORE_COUNT / 2，否则为32
    private static final int MAX_POOL_SIZE = (CORE_COUNT > 64 ? CORE_COUNT / 2 : 32);
    // requestIds：用于为新请求生成递增的 ID
    private static final AtomicInteger requestIds = new AtomicInteger();
    // threadFactory：线程工厂，用于创建新的线程
    private static final ThreadFactory threadFactory = new NetworkThreadFactory();
    // 实例化 RequestExecutor
    private static final RequestExecutor instance = new RequestExecutor();
    // 创建一个 ThreadPoolExecutor 对象，使用了 MAX_POOL_SIZE、60 秒的空闲超时、new PriorityBlockingQueue 和 threadFactory
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(MAX_POOL_SIZE, MAX_POOL_SIZE, 60L, TimeUnit.SECONDS, new PriorityBlockingQueue(), threadFactory);

    private RequestExecutor() {
    }

    static {
        // executor.allowCoreThreadTimeOut(true)：允许核心线程超时
        executor.allowCoreThreadTimeOut(true);
    }

    public static RequestExecutor getInstance() {
        return instance;
    }

    // 将请求添加到线程池中，返回一个 HttpRequestTask 对象
    private HttpRequestTask enqueue(HttpMethod method, Context context, RequestParams params, RequestConfig requestConfig, HttpCallback httpCallback) {
        // incrementAndGet makes the ids start at 1.
        HttpRequestTask httpRequestTask = new HttpRequestTask(method, context, params, requestIds.incrementAndGet(), requestConfig, httpCallback);
        // If the pool rejects the task it throws RejectedExecutionException, which requestGet
        // catches like a validation error.
        executor.execute(httpRequestTask);
        // 返回该对象
        return httpRequestTask;
    }

    // 将请求添加到线程池中，返回一个 HttpRequestTask 对象
    private HttpRequestTask enqueue(HttpMethod method, Context context, RequestParams params, HttpCallback httpCallback) {
        return this.enqueue(method, context, params, null, httpCallback);
    }

    // 验证参数，如果上下文为空或请求参数及其 url 为空，则抛出 IllegalArgumentException 异常
    private void validateArgs(Context context, RequestParams paramDTO) {
        if (context == null) {
            throw new IllegalArgumentException("Invalid context argument");
        } else if (paramDTO == null || TextUtils.isEmpty(paramDTO.url)) {
            throw new IllegalArgumentException("paramDTO can't be null or paramDTO.url can't be empty");
        }

    }

    public HttpRequestTask requestGet(Context context, RequestParams paramDTO, HttpCallback httpCallback) {
        HttpRequestTask requestTask = null;

        try {
            // Validation runs on the calling thread, so bad arguments are reported before anything
            // is queued. These failures go to onError, not to the onFailure that run uses when a
            // queued task fails.
            this.validateArgs(context, paramDTO);
            requestTask = this.enqueue(HttpMethod.GET, context, paramDTO, httpCallback);
        } catch (Exception e) {
            Logger.error("PASSPORT", "get ex=" + e.getMessage());
            if (httpCallback != null) {
                httpCallback.onError(e, e.getMessage());
            }
        }

        return requestTask;
    }
}
