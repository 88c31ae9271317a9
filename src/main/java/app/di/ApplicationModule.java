/*
 * Wraps the Application passed at construction in one public final field.
 */
package app.di;

import android.app.Application;

public final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
