package app.di;

import com.solvira.application.AssistApplication;

public final class ApplicationModule {
    public final AssistApplication application;

    public ApplicationModule(AssistApplication application) {
        this.application = application;
    }
}
