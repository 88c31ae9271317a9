package injection;

import dagger.hilt.internal.GeneratedComponent;

// A component of the app's hand-written graph.
public interface Injectable extends GeneratedComponent {
}
