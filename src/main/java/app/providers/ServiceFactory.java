/*
 * Builds an upload worker or a message display by resolving nine provider slots and passing their
 * values positionally to the matching constructor. Each constructor fixes the mode and fills some
 * slots with static shared providers, so callers pass only seven. get creates a new object on
 * every call, asking each provider for a value in argument order. The cast types in get must match
 * what each slot yields.
 */
package app.providers;

import android.app.Application;
import android.content.Context;

import com.google.firebase.inject.Provider;

import appcontext.ContextProvider;
import backends.BackendRegistry;
import clock.Clock;
import clock.Clocks;
import display.BindingFactory;
import display.DisplayAnimator;
import display.DisplayWindowManager;
import display.ImageLoader;
import display.RenewableTimer;
import display.TimerFactory;
import inappmessaging.MessagingClient;
import inject.InstanceProvider;
import presentation.MessageDisplay;
import storage.EventStore;
import storage.MetricsStore;
import storage.StaticProvider;
import sync.SyncGuard;

import java.util.Map;
import java.util.concurrent.Executor;

// Builds an Uploader (mode 0) or a MessageDisplay (mode 1) from nine providers.
public final class ServiceFactory implements Provider
{
    /**
     * Set to 0 or 1 by the constructors; any value other than 0 takes the default MessageDisplay
     * branch.
     */
    public final int mode;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final Provider ninthProvider;

    /**
     * Slots seven and eight are fixed to the wall and uptime clocks. The fourth slot's value is
     * cast to WorkScheduler, which in the shown ComponentFactory only mode 3 returns.
     */
    public ServiceFactory(ContextProvider firstProvider, Provider secondProvider, Provider thirdProvider, ComponentFactory fourthProvider, Provider fifthProvider, Provider sixthProvider, final Provider ninthProvider) {
        this.mode = 0;
        StaticProvider wallClock = Clocks.wallClock;
        final StaticProvider uptimeClock = Clocks.uptimeClock;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = wallClock;
        this.eighthProvider = uptimeClock;
        this.ninthProvider = ninthProvider;
    }

    public ServiceFactory(final Provider firstProvider, final InstanceProvider secondProvider, final Provider thirdProvider, final InstanceProvider sixthProvider, final InstanceProvider seventhProvider, final InstanceProvider eighthProvider, final Provider ninthProvider)
    {
        this.mode = 1;
        // The fourth and fifth slots share the one TimerFactory.instance provider, so both timer
        // arguments come from separate get calls on it.
        final StaticProvider timerProvider = TimerFactory.instance;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = timerProvider;
        this.fifthProvider = this.fourthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            default: {
                return new MessageDisplay((MessagingClient)this.firstProvider.get(), (Map)this.secondProvider.get(), (ImageLoader)this.thirdProvider.get(), (RenewableTimer)this.fourthProvider.get(), (RenewableTimer)this.fifthProvider.get(), (DisplayWindowManager)this.sixthProvider.get(), (Application)this.seventhProvider.get(), (BindingFactory)this.eighthProvider.get(), (DisplayAnimator)this.ninthProvider.get());
            }
            case 0: {
                // A slot that yields the wrong type fails here with ClassCastException, when get
                // is called rather than at construction.
                return new Uploader((Context)this.firstProvider.get(), (BackendRegistry)this.secondProvider.get(), (EventStore)this.thirdProvider.get(), (WorkScheduler)this.fourthProvider.get(), (Executor)this.fifthProvider.get(), (SyncGuard)this.sixthProvider.get(), (Clock)this.seventhProvider.get(), (Clock)this.eighthProvider.get(), (MetricsStore)this.ninthProvider.get());
            }
        }
    }
}
