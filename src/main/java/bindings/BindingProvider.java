package bindings;

import dagger.hilt.android.components.ServiceComponent;

// The component of one service instance.
public interface BindingProvider extends ServiceComponent {
}
