/*
 * Dagger factory exposing KeyModule.provide() as a Factory<Boolean>: get() boxes the constant true
 * result, and create() returns one shared factory held in a lazily initialised holder class.
 */
package com.solvira.ticketing.ticket.navigation.shared;

import dagger.internal.Factory;

public final class TicketListSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
	@Override
	public Boolean get() {
		// Autoboxing goes through Boolean.valueOf, so each call yields the cached Boolean.TRUE.
		return provide();
	}

	public static TicketListSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
		return InstanceHolder.getInstance();
	}

	/**
	 * Static path that lets callers read the value without obtaining the factory through create().
	 */
	public static boolean provide() {
		return TicketListSharedViewModel_HiltModules.KeyModule.provide();
	}

	public static final class InstanceHolder {
		private static final TicketListSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketListSharedViewModel_HiltModules_KeyModule_ProvideFactory();

		private InstanceHolder() {
		}

		public static TicketListSharedViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
			return INSTANCE;
		}
	}
}
