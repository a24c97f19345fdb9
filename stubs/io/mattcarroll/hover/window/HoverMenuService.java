// Stand-in for the Hover floating-menu library: a small overlay that shows one tab and expands to its content.
package io.mattcarroll.hover.window;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import io.mattcarroll.hover.HoverView;

/** On its first start it adds a HoverView to the window manager as an overlay, then hands it over. */
public abstract class HoverMenuService extends Service {
    private HoverView hoverView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (hoverView == null) {
            hoverView = new HoverView(this);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(hoverView, params);
            onHoverMenuLaunched(intent, hoverView);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (hoverView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(hoverView);
            hoverView = null;
        }
        super.onDestroy();
    }

    protected abstract void onHoverMenuLaunched(Intent intent, HoverView hoverView);
}
