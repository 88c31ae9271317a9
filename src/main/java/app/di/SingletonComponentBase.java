package app.di;

import markers.ComponentMarker;
import markers.ComponentRegistry;

import injection.Injectable;

public abstract class SingletonComponentBase implements ComponentMarker, ComponentRegistry, Injectable {
}
