/*
 * A queued unit of work that holds one request's method, context, params and callback. The pool's
 * priority queue orders tasks through compareTo. run sends the request on a pool thread and
 * reports onStart, then onResponse or onFailure, then onFinish.
 */
package app.http2;

import android.content.Context;

import app.logging.Logger;

public class HttpRequestTask implements Comparable, Runnable {

    // 请求序列号
    private int sequence;
    // 是否取消请求
    public volatile boolean cancelled = false;
    // HTTP请求方法  get和post
    public HttpMethod method;
    // Android上下文对象
    public Context context;
    // 请求参数对象
    public RequestParams params;
    // 请求回调函数
    public HttpCallback callback;

    HttpRequestTask(HttpMethod method, Context context, RequestParams params, int requestId, RequestConfig requestConfig, HttpCallback httpCallback) {
        this.sequence = requestId;
        this.method = method;
        this.context = context;
        this.params = params;
        this.callback = httpCallback;

    }

    /**
     * Higher priority sorts first: rhs minus lhs ordinals is negative when this task's priority is
     * higher, e.g. HIGH(2) against NORMAL(1) gives -1. Equal priorities fall back to the sequence
     * number, so lower ids run first.
     */
    public int comparePriority(HttpRequestTask otherTask) {
        // 比较两个 HttpRequestTask 的优先级
        RequestPriority lhs = this.params.priority;
        RequestPriority rhs = otherTask.params.priority;
        // 如果两个请求的优先级相同，则根据请求序列号得出结果
        return lhs == rhs ? this.sequence - otherTask.sequence : rhs.ordinal() - lhs.ordinal();
    }

    @Override
    public int compareTo(Object otherObject) {
        // 将传入的Object对象强制转换成HttpRequestTask对象
        HttpRequestTask otherTask = (HttpRequestTask) otherObject;
        // 比较两个HttpRequestTask的优先级，并返回结果
        return this.comparePriority(otherTask);
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }

        Logger.error("PassHttpClientRequest", "network request already run");
        // Any exception from execute, including IOException and IllegalArgumentException, goes to
        // onFailure, and onFinish follows on both paths.
        try {
            //HttpRequestSender 是网络请求发送器，不带配置执行网络请求
            new HttpRequestSender().configure(null).execute(this);
        } catch (Exception e) {
            Logger.error("PassHttpClientRequest", "PassHttpClientRequestrun " + e.getMessage());
            if (callback != null) {
                callback.onFailure(e, e.getMessage());
            }
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

}
