/*
 * Turns the asynchronous service connection into a blocking call. bind requests the binding and
 * waits on the latch until onServiceConnected stores the binder and counts down, then wraps that
 * binder in an IdServiceProxy. While a proxy exists, bind returns true without rebinding;
 * onServiceDisconnected clears it, so the next bind requests the service again.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceConnector implements ServiceConnection {
  private IdServiceProxy proxy;
  
  private IBinder binder;
  
  private String descriptor;
  
  private CountDownLatch latch;
  
  ServiceConnector(String descriptor, CountDownLatch latch) {
    this.descriptor = descriptor;
    this.latch = latch;
  }
  
  public IdServiceProxy getProxy() {
    return this.proxy;
  }
  
  public boolean bind(Context context, Intent intent) {
    if (context == null)
      return false; 
    if (this.proxy != null)
      return true; 
    try {
      // Flag 1 is BIND_AUTO_CREATE, which starts the service if it is not running.
      boolean bound = context.bindService(intent, this, 1);
      // wait for onServiceConnected, at most 3 s, only when the bind request was accepted
      if (bound)
        this.latch.await(3, TimeUnit.SECONDS);
      // After a timeout the binder is still null, so the proxy is null even though bind returns
      // true.
      this.proxy = IdServiceProxy.asInterface(this.binder, this.descriptor);
      return bound;
    } catch (Throwable throwable) {
      return false;
    } 
  }
  
  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    try {
      this.binder = service;
      this.latch.countDown();
    } catch (Throwable throwable) {}
  }
  
  @Override
  public void onServiceDisconnected(ComponentName name) {
    this.proxy = null;
    this.binder = null;
  }
}
