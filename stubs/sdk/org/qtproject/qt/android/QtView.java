// Stand-in for org.qtproject.qt.android.QtView of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import android.content.Context;
import android.widget.FrameLayout;

public class QtView extends FrameLayout {
    public QtView(Context context) { super(context); }
}
