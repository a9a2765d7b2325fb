package com.ralvovio.demo;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for the "android.support.customtabs.ICustomTabsCallback" descriptor,
 * with a local stub and a remote proxy.
 */
public interface vu0 extends IInterface {
  Bundle requestExtraWithResult(String name, Bundle extras) throws RemoteException;
  
  void sendBundle(Bundle extras) throws RemoteException;
  
  void sendCodeBundle(int code, Bundle extras) throws RemoteException;
  
  void sendNamedBundle(String name, Bundle extras) throws RemoteException;
  
  void sendStringBundle(String text, Bundle extras) throws RemoteException;
  
  void sendUriEvent(int code, Uri uri, boolean flag, Bundle extras) throws RemoteException;
  
  public abstract static class Stub extends Binder implements vu0 {
    public Stub() {
      this.attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
    }
    
    public static vu0 asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
      return (localInterface != null && localInterface instanceof vu0) ? (vu0)localInterface : new Proxy(binder);
    }
    
    public static vu0 getDefaultImpl() {
      return Proxy.defaultImpl;
    }
    
    @Override
    public IBinder asBinder() {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1598968902) {
        Bundle extras = null;
        boolean flag = false;
        switch (code) {
          default:
            return super.onTransact(code, data, reply, flags);
          case 7:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            String requestName = data.readString();
            if (data.readInt() != 0)
              extras = (Bundle)Bundle.CREATOR.createFromParcel(data); 
            Bundle resultExtras = this.requestExtraWithResult(requestName, extras);
            reply.writeNoException();
            if (resultExtras != null) {
              reply.writeInt(1);
              resultExtras.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          case 6:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            code = data.readInt();
            Uri uri = null;
            if (data.readInt() != 0)
              uri = (Uri)Uri.CREATOR.createFromParcel(data); 
            if (data.readInt() != 0)
              flag = true; 
            if (data.readInt() != 0)
              extras = (Bundle)Bundle.CREATOR.createFromParcel(data); 
            this.sendUriEvent(code, uri, flag, extras);
            reply.writeNoException();
            return true;
          case 5:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            String name = data.readString();
            if (data.readInt() != 0)
              extras = (Bundle)Bundle.CREATOR.createFromParcel(data); 
            this.sendNamedBundle(name, extras);
            reply.writeNoException();
            return true;
          case 4:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            if (data.readInt() != 0)
              extras = (Bundle)Bundle.CREATOR.createFromParcel(data); 
            this.sendBundle(extras);
            reply.writeNoException();
            return true;
          case 3:
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
            String str = data.readString();
            if (data.readInt() != 0)
              extras = (Bundle)Bundle.CREATOR.createFromParcel(data); 
            this.sendStringBundle(str, extras);
            reply.writeNoException();
            return true;
          case 2:
            break;
        } 
        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        code = data.readInt();
        Bundle codeExtras = extras;
        if (data.readInt() != 0)
          codeExtras = (Bundle)Bundle.CREATOR.createFromParcel(data); 
        this.sendCodeBundle(code, codeExtras);
        reply.writeNoException();
        return true;
      } 
      reply.writeString("android.support.customtabs.ICustomTabsCallback");
      return true;
    }
    
    private static class Proxy implements vu0 {
      public static vu0 defaultImpl;
      
      private IBinder remote;
      
      Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      @Override
      public IBinder asBinder() {
        return this.remote;
      }
      
      @Override
      public Bundle requestExtraWithResult(String name, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeString(name);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(7, parcel2, parcel1, 0) && vu0.Stub.getDefaultImpl() != null)
            return vu0.Stub.getDefaultImpl().requestExtraWithResult(name, extras); 
          parcel1.readException();
          return (parcel1.readInt() != 0) ? (Bundle)Bundle.CREATOR.createFromParcel(parcel1) : null;
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        } 
      }
      
      @Override
      public void sendBundle(Bundle extras) throws RemoteException {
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
          if (!this.remote.transact(4, parcel2, parcel1, 0) && vu0.Stub.getDefaultImpl() != null) {
            vu0.Stub.getDefaultImpl().sendBundle(extras);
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
      public void sendCodeBundle(int code, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeInt(code);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(2, parcel2, parcel1, 0) && vu0.Stub.getDefaultImpl() != null) {
            vu0.Stub.getDefaultImpl().sendCodeBundle(code, extras);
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
      public void sendNamedBundle(String name, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeString(name);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(5, parcel2, parcel1, 0) && vu0.Stub.getDefaultImpl() != null) {
            vu0.Stub.getDefaultImpl().sendNamedBundle(name, extras);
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
      public void sendStringBundle(String text, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeString(text);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(3, parcel2, parcel1, 0) && vu0.Stub.getDefaultImpl() != null) {
            vu0.Stub.getDefaultImpl().sendStringBundle(text, extras);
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
      public void sendUriEvent(int code, Uri uri, boolean flag, Bundle extras) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
          parcel2.writeInt(code);
          if (uri != null) {
            parcel2.writeInt(1);
            uri.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          parcel2.writeInt(flag ? 1 : 0);
          if (extras != null) {
            parcel2.writeInt(1);
            extras.writeToParcel(parcel2, 0);
          } else {
            parcel2.writeInt(0);
          } 
          if (!this.remote.transact(6, parcel2, parcel1, 0) && vu0.Stub.getDefaultImpl() != null) {
            vu0.Stub.getDefaultImpl().sendUriEvent(code, uri, flag, extras);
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
