// Stand-in for the intelligoo door-lock SDK (com.intelligoo.sdk): callback of a door operation.
package com.intelligoo.sdk;

import android.os.Bundle;

public class LibInterface {
    public interface ManagerCallback {
        void setResult(int resultCode, Bundle data);
    }
}
