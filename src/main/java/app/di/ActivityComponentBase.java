package app.di;

import components.ComponentFactoryHelper;

import injection.Injectable;

public abstract class ActivityComponentBase implements ComponentFactoryHelper, Injectable {
}
