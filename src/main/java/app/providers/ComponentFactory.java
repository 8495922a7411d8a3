/*
 * Creates, on each get call, one of five component types, chosen by a mode fixed at construction.
 * The three constructors fill the same three provider slots plus extra, and each constructor sets
 * the mode that matches what it stored. get unwraps the slots for that mode, casts each value to
 * the type the chosen constructor takes, and passes them in order. Mode 3 always stores the uptime
 * clock provider in extra. Mode 4 stores a pair of app and config in extra, so the other branches
 * never read it.
 */
package app.providers;

import android.app.Application;
import android.content.Context;

import com.google.firebase.inject.Provider;

import appcontext.ContextProvider;
import clock.Clock;
import clock.Clocks;
import components.ComponentProvider;
import concurrency.DispatchContext;
import configs.ConfigSource;
import core.CoreApp;
import installations.Installations;
import metrics.MetricsService;
import metrics.MetricsSession;
import sessions.ServiceBinder;
import sessions.SessionManager;
import settings.SessionSettings;
import storage.ConfigProvider;
import storage.EventStore;
import storage.StaticProvider;
import sync.SyncGuard;
import templates.AppAndConfig;

import java.util.concurrent.Executor;

// Builds one of several components depending on the mode; the last slot holds either a provider or an AppAndConfig.
public final class ComponentFactory implements Provider
{
    /**
     * Read only by get; values 0 to 3 use extra as a Provider, and any other value takes the
     * default branch.
     */
    public final int mode;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Object extra;

    /**
     * Mode 3 fixes extra to the static uptime clock provider, so callers pass only the context,
     * store and scheduler config providers.
     */
    public ComponentFactory(final ContextProvider firstProvider, final Provider secondProvider, final ConfigProvider thirdProvider) {
        this.mode = 3;
        final StaticProvider uptimeClock = Clocks.uptimeClock;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.extra = uptimeClock;
    }

    /**
     * The fourth provider goes into extra, and get calls its get like the other three slots in
     * modes 0 to 2.
     */
    public ComponentFactory(final Provider firstProvider, final Provider secondProvider, final Provider thirdProvider, final Provider fourthProvider, final int mode) {
        this.mode = mode;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.extra = fourthProvider;
    }

    /**
     * Mode 4: the app and config are read straight from the AppAndConfig object at get time, not
     * through a provider.
     */
    public ComponentFactory(final AppAndConfig appAndConfig, final Provider firstProvider, final ComponentProvider secondProvider, final ComponentProvider thirdProvider) {
        this.mode = 4;
        this.extra = appAndConfig;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call builds a new instance and asks every provider it uses
        // for a value again.
        switch (this.mode) {
            case 0: {
                // Casts follow slot order; a provider that returns the wrong type fails here with
                // ClassCastException at get time, not at construction.
                return new WorkInitializer((Executor)this.firstProvider.get(), (EventStore)this.secondProvider.get(), (WorkScheduler)this.thirdProvider.get(), (SyncGuard)((Provider)this.extra).get());
            }
            case 1: {
                return new SessionManager((CoreApp)this.firstProvider.get(), (SessionSettings)this.secondProvider.get(), (DispatchContext)this.thirdProvider.get(), (ServiceBinder)((Provider)this.extra).get());
            }
            case 2: {
                return new SessionSettings((CoreApp)this.firstProvider.get(), (DispatchContext)this.secondProvider.get(), (DispatchContext)this.thirdProvider.get(), (Installations)((Provider)this.extra).get());
            }
            case 3: {
                final Context context = (Context)this.firstProvider.get();
                final EventStore store = (EventStore)this.secondProvider.get();
                final SchedulerConfig config = (SchedulerConfig)this.thirdProvider.get();
                final Clock uptime = (Clock)((Provider)this.extra).get();
                return new WorkScheduler(context, store, config);
            }
            // Any mode other than 0 to 3 treats extra as an AppAndConfig; only the
            // AppAndConfig constructor sets mode 4, so the five-argument constructor must get 0 to 3.
            default: {
                // firstProvider itself is handed over, not its value, so MetricsService decides
                // when to resolve it; the other arguments are resolved now.
                return new MetricsService(this.firstProvider, (CoreApp)((AppAndConfig)this.extra).app, (Application)this.secondProvider.get(), (ConfigSource)((AppAndConfig)this.extra).config, (MetricsSession)this.thirdProvider.get());
            }
        }
    }
}
