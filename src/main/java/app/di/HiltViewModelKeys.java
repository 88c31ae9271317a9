package app.di;

import transitions.TransitionDefaults;

import app.data.network.HiltViewModelFactory;

import com.solvira.ticketing.ticket.navigation.shared.TicketListSharedViewModel_HiltModules;

import dividers.DividerHelper;

public final class HiltViewModelKeys extends ComponentBase {
    public final AppDependencies appComponent;
    public final ActivityRetainedComponent activityComponent;

    public HiltViewModelKeys(AppDependencies appComponent, ActivityRetainedComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    // Maps each view model key to its entry.
    public HiltViewModelFactory viewModelFactory() {
        DividerHelper.checkSize(44, "expectedSize");
        TransitionDefaults transitionDefaults = new TransitionDefaults(44);
        transitionDefaults.put("M5.q", Boolean.TRUE);
        transitionDefaults.put("u9.x", Boolean.TRUE);
        transitionDefaults.put("P9.I", Boolean.TRUE);
        transitionDefaults.put("L5.j", Boolean.TRUE);
        transitionDefaults.put("q6.Z", Boolean.TRUE);
        transitionDefaults.put("s8.a", Boolean.TRUE);
        transitionDefaults.put("C6.A", Boolean.TRUE);
        transitionDefaults.put("D6.o", Boolean.TRUE);
        transitionDefaults.put("q6.b0", Boolean.TRUE);
        transitionDefaults.put("s8.b", Boolean.TRUE);
        transitionDefaults.put("L6.f", Boolean.TRUE);
        transitionDefaults.put("Z6.n", Boolean.TRUE);
        transitionDefaults.put("a7.n", Boolean.TRUE);
        transitionDefaults.put("b7.n", Boolean.TRUE);
        transitionDefaults.put("j7.d", Boolean.TRUE);
        transitionDefaults.put("z7.L", Boolean.TRUE);
        transitionDefaults.put("I7.G", Boolean.TRUE);
        transitionDefaults.put("K7.k", Boolean.TRUE);
        transitionDefaults.put("a8.e", Boolean.TRUE);
        transitionDefaults.put("b8.o", Boolean.TRUE);
        transitionDefaults.put("L7.b", Boolean.TRUE);
        transitionDefaults.put("M7.c", Boolean.TRUE);
        transitionDefaults.put("d8.e", Boolean.TRUE);
        transitionDefaults.put("e8.g", Boolean.TRUE);
        transitionDefaults.put("A7.d", Boolean.TRUE);
        transitionDefaults.put("Y8.d", Boolean.TRUE);
        transitionDefaults.put("a9.d", Boolean.TRUE);
        transitionDefaults.put("c9.f", Boolean.TRUE);
        transitionDefaults.put("e9.d", Boolean.TRUE);
        transitionDefaults.put("A5.d", Boolean.TRUE);
        transitionDefaults.put("I8.U", Boolean.TRUE);
        transitionDefaults.put("W9.t", Boolean.TRUE);
        transitionDefaults.put("W8.L", Boolean.TRUE);
        transitionDefaults.put("h9.m", Boolean.TRUE);
        transitionDefaults.put("R9.m", Boolean.TRUE);
        transitionDefaults.put("S9.l", Boolean.TRUE);
        transitionDefaults.put("com.solvira.ticketing.ticket.navigation.shared.TicketListSharedViewModel", TicketListSharedViewModel_HiltModules.KeyModule.provide());
        transitionDefaults.put("ga.o", Boolean.TRUE);
        transitionDefaults.put("T9.m", Boolean.TRUE);
        transitionDefaults.put("ha.h", Boolean.TRUE);
        transitionDefaults.put("Z8.q", Boolean.TRUE);
        transitionDefaults.put("b9.p", Boolean.TRUE);
        transitionDefaults.put("d9.y", Boolean.TRUE);
        transitionDefaults.put("f9.p", Boolean.TRUE);
        return new HiltViewModelFactory(transitionDefaults.build());
    }
}
