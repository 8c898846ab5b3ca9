/*
 * Wraps a binder for a remote id service and sends it one transaction built by hand: the interface
 * token and each non-empty string argument in order, then reads the exception status and a reply
 * string. asInterface returns the binder's local object when it is already this type, and
 * otherwise a new proxy.
 */
package app.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

public class IdServiceProxy implements IInterface {
  private IBinder binder;
  
  private String descriptor;
  
  private IdServiceProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }
  
  static IdServiceProxy asInterface(IBinder binder, String descriptor) {
    if (binder == null)
      return null; 
    IInterface iInterface = binder.queryLocalInterface(descriptor);
    return (iInterface instanceof IdServiceProxy) ? (IdServiceProxy)iInterface : new IdServiceProxy(binder, descriptor);
  }
  
  public String queryId(String packageName, String signatureHash, String keyName, int transactionCode) {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(this.descriptor);
      // Empty arguments are left out rather than written as empty strings, so later arguments move
      // forward in the parcel.
      if (!TextUtils.isEmpty(packageName))
        data.writeString(packageName); 
      if (!TextUtils.isEmpty(signatureHash))
        data.writeString(signatureHash); 
      if (!TextUtils.isEmpty(keyName))
        data.writeString(keyName); 
      this.binder.transact(transactionCode, data, reply, 0);
      reply.readException();
      return reply.readString();
    } catch (Throwable throwable) {
      try {
        data.recycle();
        reply.recycle();
      } catch (Exception exception) {}
      // Any failure, including a remote exception rethrown by readException, yields an empty
      // string rather than null.
      return "";
    } 
  }
  
  @Override
  public IBinder asBinder() {
    return this.binder;
  }
}
