/*
 * A bound service that hands out its own instance through LocalBinder. Because onUnbind returns
 * true, a later bind calls onRebind, which logs and calls resetReader. resetReader, setCardReader,
 * onCreate and onDestroy have empty bodies here.
 */
package com.pos.pax.services.pax;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.pos.pax.config.AppLog;
import com.pos.pax.listeners.ICardReader;

public class MagCardReaderService extends Service {
    public final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public MagCardReaderService getService(){
            return MagCardReaderService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Returning true asks the system to call onRebind instead of onBind when clients bind again
     * after all have unbound.
     */
    public boolean onUnbind(Intent intent) {
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        AppLog.e("GGGG","onRebind");
        resetReader();
        super.onRebind(intent);
    }
    public void resetReader(){}

    @Override
    public void onCreate() {}
    public void setCardReader(ICardReader iCardReader){}

    @Override
    public void onDestroy() {}


}
