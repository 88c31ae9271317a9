/*
 * Abstract base with no members of its own; it gives ActivityBindings the Hilt view-model entry
 * point, component and generated-component types.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
}
