/*
 * Thread factory for the request pool that names each thread pass_net_thread#N, where N counts up
 * from 1 for each factory instance.
 */
package app.http2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NetworkThreadFactory implements ThreadFactory {
    //count：用于为新线程生成唯一的 ID
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        //为新线程生成一个唯一的 ID
        String threadName = "pass_net_thread#" + (count.getAndIncrement());
        return new Thread(r, threadName);
    }
}
