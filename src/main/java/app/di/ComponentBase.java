package app.di;

import holders.ContextHolder;

import components.ComponentEntry;
import components.ComponentHelper;

import injection.Injectable;

public abstract class ComponentBase implements ContextHolder, ComponentEntry, ComponentHelper, Injectable {
}
