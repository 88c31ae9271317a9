/*
 * Abstract base with no members; it joins the context holder, the activity view-model factory
 * entry points, ActivityComponent and GeneratedComponent, and HiltViewModelKeys extends it.
 */
package app.di;

import holders.ContextHolder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements ContextHolder, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent, GeneratedComponent {
}
