/*
 * Listener that receives integer status changes and a separate finished notification.
 */
package app.insets;

public interface StateListener {

    void onStateChanged(int status);
    void onFinished();
}
