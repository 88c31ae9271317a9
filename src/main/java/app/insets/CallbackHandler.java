/*
 * Single-method listener that receives each ParcelEvent passed to onEvent.
 */
package app.insets;

import app.parcel.ParcelEvent;

public interface CallbackHandler {

    void onEvent(ParcelEvent event);
}
