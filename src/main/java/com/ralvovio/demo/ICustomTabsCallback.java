/*
 * Defines a Binder callback contract with six calls and carries them across processes under the
 * android.support.customtabs.ICustomTabsCallback descriptor. A caller holding an IBinder goes
 * through Stub.asInterface, which returns the in-process object when the binder has one and
 * otherwise wraps it in a Proxy. The Proxy writes the interface token and arguments into a Parcel
 * and sends a numbered transaction. The receiving Stub.onTransact checks the token, reads the
 * arguments back in the same order and calls the matching method. Codes pair up as 2 navigation
 * event, 3 extra callback, 4 channel ready, 5 post message, 6 relationship validation and 7 extra
 * callback with result.
 */
package com.ralvovio.demo;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface for the "android.support.customtabs.ICustomTabsCallback" descriptor,
 * with a local stub and a remote proxy.
 */
public interface ICustomTabsCallback extends IInterface {
  /**
   * This is the only call that returns data: the Bundle comes back through the reply Parcel on
   * transaction 7 and may be null.
   */
  Bundle extraCallbackWithResult(String callbackName, Bundle extras) throws RemoteException;
  
  void onMessageChannelReady(Bundle extras) throws RemoteException;
  
  void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;
  
  void onPostMessage(String message, Bundle extras) throws RemoteException;
  
  void extraCallback(String callbackName, Bundle extras) throws RemoteException;
  
  /**
   * The boolean crosses the Binder as an int, 1 for true and 0 for false, and both origin and
   * extras may be null.
   */
  void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException;
  
  /**
   * Extend this class on the receiving side and implement the six calls. The constructor attaches
   * the object under the descriptor so that queryLocalInterface finds it within the same process.
   */
  public abstract static class Stub extends Binder implements ICustomTabsCallback {
    public Stub() {
      this.attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
    }
    
    /**
     * Returns null for a null binder, the local implementation when the binder belongs to this
     * process, or a new Proxy otherwise. Callers therefore get direct calls in-process and
     * marshalled calls across processes.
     */
    public static ICustomTabsCallback asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
      return (localInterface != null && localInterface instanceof ICustomTabsCallback) ? (ICustomTabsCallback)localInterface : new Proxy(binder);
    }
    
    /**
     * Exposes the static fallback that each Proxy method uses when transact returns false; it
     * stays null unless Proxy.defaultImpl is assigned.
     */
    public static ICustomTabsCallback getDefaultImpl() {
      return Proxy.defaultImpl;
    }
    
    @Override
    public IBinder asBinder() {
      return this;
    }
    
    /**
     * Dispatches an incoming transaction by its code. Each handled case calls enforceInterface,
     * which throws SecurityException when the caller's token is not this descriptor. It then reads
     * the arguments in the exact order the Proxy wrote them, calls the implementation and writes a
     * no-exception header so that the caller's readException passes. Unknown codes go to Binder's
     * default handling.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != INTERFACE_TRANSACTION) {
        Bundle extras = null;
        boolean result = false;
        switch (code) {
          default:
            return super.onTransact(code, data, reply, flags);
          case 7:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            String requestName = data.readString();
            // A non-zero int marks a Bundle that follows, and zero means the caller passed null,
            // mirroring the Proxy's 1/0 prefix.
            if (data.readInt() != 0)
              extras = Bundle.CREATOR.createFromParcel(data); 
            Bundle resultExtras = this.extraCallbackWithResult(requestName, extras);
            reply.writeNoException();
            // The result goes back with the same 1/0 presence prefix so that the Proxy can return
            // null when no Bundle was sent.
            if (resultExtras != null) {
              reply.writeInt(1);
              resultExtras.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
              reply.writeInt(0);
            } 
            return true;
          case 6:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            // code is reused to hold the relation int. The reads below follow the Proxy's order:
            // relation, origin flag and Uri, result flag, then extras flag and Bundle.
            code = data.readInt();
            Uri origin = null;
            if (data.readInt() != 0)
              origin = Uri.CREATOR.createFromParcel(data); 
            if (data.readInt() != 0)
              result = true; 
            if (data.readInt() != 0)
              extras = Bundle.CREATOR.createFromParcel(data); 
            this.onRelationshipValidationResult(code, origin, result, extras);
            reply.writeNoException();
            return true;
          case 5:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            String message = data.readString();
            if (data.readInt() != 0)
              extras = Bundle.CREATOR.createFromParcel(data); 
            this.onPostMessage(message, extras);
            reply.writeNoException();
            return true;
          case 4:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            if (data.readInt() != 0)
              extras = Bundle.CREATOR.createFromParcel(data); 
            this.onMessageChannelReady(extras);
            reply.writeNoException();
            return true;
          case 3:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            String callbackName = data.readString();
            if (data.readInt() != 0)
              extras = Bundle.CREATOR.createFromParcel(data); 
            this.extraCallback(callbackName, extras);
            reply.writeNoException();
            return true;
          // Code 2 breaks out of the switch and is handled by the navigation-event block after it.
          case 2:
            break;
        } 
        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        code = data.readInt();
        if (data.readInt() != 0)
          extras = Bundle.CREATOR.createFromParcel(data); 
        this.onNavigationEvent(code, extras);
        reply.writeNoException();
        return true;
      } 
      reply.writeString("android.support.customtabs.ICustomTabsCallback");
      return true;
    }
    
    /**
     * Client side of the Binder: each method fills a data Parcel, calls transact synchronously
     * with flag 0 and reads the reply.
     */
    private static class Proxy implements ICustomTabsCallback {
      /**
       * Static fallback shared by every Proxy. When transact returns false and this field is
       * non-null, the call is forwarded to it instead of reading the reply.
       */
      public static ICustomTabsCallback defaultImpl;
      
      private IBinder remote;
      
      Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      @Override
      public IBinder asBinder() {
        return this.remote;
      }
      
      @Override
      public Bundle extraCallbackWithResult(String callbackName, Bundle extras) throws RemoteException {
        // parcel2 carries the request and parcel1 receives the reply. Both come from Parcel's pool
        // and are recycled in the finally block, even when transact or readException throws.
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          // The interface token must be written first, because the Stub's enforceInterface reads
          // it before any argument.
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeString(callbackName);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          // When transact returns false and a fallback is set, the call is rerouted to it; with no
          // fallback, execution falls through to readException.
          if (!this.remote.transact(7, parcel2, parcel1, 0) && ICustomTabsCallback.Stub.getDefaultImpl() != null)
            return ICustomTabsCallback.Stub.getDefaultImpl().extraCallbackWithResult(callbackName, extras); 
          // readException rethrows any exception raised by the remote implementation; only after
          // it passes are the 1/0 flag and the optional Bundle read.
          parcel1.readException();
          return (parcel1.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel1) : null;
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        } 
      }
      
      @Override
      public void onMessageChannelReady(Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          // Void calls still wait for the reply and call readException, so remote failures surface
          // here as exceptions.
          if (!this.remote.transact(4, parcel2, parcel1, 0) && ICustomTabsCallback.Stub.getDefaultImpl() != null) {
            ICustomTabsCallback.Stub.getDefaultImpl().onMessageChannelReady(extras);
            return;
          } 
          parcel1.readException();
          return;
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        } 
      }
      
      @Override
      public void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeInt(navigationEvent);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(2, parcel2, parcel1, 0) && ICustomTabsCallback.Stub.getDefaultImpl() != null) {
            ICustomTabsCallback.Stub.getDefaultImpl().onNavigationEvent(navigationEvent, extras);
            return;
          } 
          parcel1.readException();
          return;
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        } 
      }
      
      @Override
      public void onPostMessage(String message, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeString(message);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(5, parcel2, parcel1, 0) && ICustomTabsCallback.Stub.getDefaultImpl() != null) {
            ICustomTabsCallback.Stub.getDefaultImpl().onPostMessage(message, extras);
            return;
          } 
          parcel1.readException();
          return;
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        } 
      }
      
      @Override
      public void extraCallback(String callbackName, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeString(callbackName);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(3, parcel2, parcel1, 0) && ICustomTabsCallback.Stub.getDefaultImpl() != null) {
            ICustomTabsCallback.Stub.getDefaultImpl().extraCallback(callbackName, extras);
            return;
          } 
          parcel1.readException();
          return;
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        } 
      }
      
      @Override
      public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeInt(relation);
          if (origin != null) {
            parcel2.writeInt(1);
            origin.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          // Encodes the boolean as 1 or 0 between the origin and extras entries, matching the
          // Stub's read order for code 6.
          parcel2.writeInt(result ? 1 : 0);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(6, parcel2, parcel1, 0) && ICustomTabsCallback.Stub.getDefaultImpl() != null) {
            ICustomTabsCallback.Stub.getDefaultImpl().onRelationshipValidationResult(relation, origin, result, extras);
            return;
          } 
          parcel1.readException();
          return;
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        } 
      }
    }
  }
}
