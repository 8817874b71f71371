// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode): a "camera" that scans the text of setting standin.qr.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    /** Simulated time from startSpot to a scan; a delay keeps a re-scan loop from running inside one looper idle. */
    private static final long SCAN_MILLIS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOn;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            String text = System.getProperty("standin.qr", "");
            if (cameraOn && delegate != null && !text.isEmpty()) delegate.onScanQRCodeSuccess(text);
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        handler.removeCallbacks(scan);
    }

    public void showScanRect() {
    }

    /** Scans once, SCAN_MILLIS later, while the camera is on; nothing is reported when standin.qr is empty. */
    public void startSpot() {
        handler.removeCallbacks(scan);
        handler.postDelayed(scan, SCAN_MILLIS);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
