/* Binder interface of a business-line process's messenger, in the shape AIDL generates. */
package us.zoom.component.blbase.blcore.messenger.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface in the shape AIDL generates. A Stub attaches itself under its descriptor
 * string, so asInterface finds a local Stub through queryLocalInterface and returns it directly. A
 * binder from another process is wrapped in a Proxy that keeps and reports that remote binder. A
 * null binder yields null. Apart from asBinder, no methods are declared, so the Proxy makes no
 * transactions.
 */
public interface MessengerAidl extends IInterface {

    abstract class Stub extends Binder implements MessengerAidl {
        private static final String DESCRIPTOR = "us.zoom.component.blbase.blcore.messenger.aidl.MessengerAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static MessengerAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof MessengerAidl) {
                return (MessengerAidl) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements MessengerAidl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
