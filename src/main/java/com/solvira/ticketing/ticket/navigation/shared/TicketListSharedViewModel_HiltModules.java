/*
 * Groups two nested module shapes for TicketListSharedViewModel: one declares binding it as a
 * ViewModel, the other supplies the constant true.
 */
package com.solvira.ticketing.ticket.navigation.shared;

import androidx.lifecycle.ViewModel;

public final class TicketListSharedViewModel_HiltModules {
    private TicketListSharedViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TicketListSharedViewModel ticketListSharedViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Returns the constant true; the KeyModule provide factory reads its value from here.
         */
        public static boolean provide() {
            return true;
        }
    }
}
