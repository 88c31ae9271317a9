// Stand-in for org.qtproject.qt.android.QtEditText of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import android.content.Context;
import android.widget.EditText;

public class QtEditText extends EditText {
    public QtEditText(Context context) { super(context); }
}
