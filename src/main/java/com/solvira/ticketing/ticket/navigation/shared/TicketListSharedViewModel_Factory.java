/*
 * Dagger factory that builds a fresh TicketListSharedViewModel with no arguments on every get()
 * call, while the factory itself is one shared instance returned by create().
 */
package com.solvira.ticketing.ticket.navigation.shared;

import dagger.internal.Factory;

public final class TicketListSharedViewModel_Factory implements Factory<TicketListSharedViewModel> {
	@Override
	public TicketListSharedViewModel get() {
		return newInstance();
	}

	public static TicketListSharedViewModel_Factory create() {
		return InstanceHolder.getInstance();
	}

	public static TicketListSharedViewModel newInstance() {
		return new TicketListSharedViewModel();
	}

	/**
	 * The holder class is initialised only when create() first reaches it, so the shared factory
	 * is built lazily and exactly once by the JVM.
	 */
	public static final class InstanceHolder {
		private static final TicketListSharedViewModel_Factory INSTANCE = new TicketListSharedViewModel_Factory();

		private InstanceHolder() {
		}

		public static TicketListSharedViewModel_Factory getInstance() {
			return INSTANCE;
		}
	}
}
