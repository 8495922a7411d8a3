/*
 * One class serves as many callback types, with the kind given at construction picking the
 * behaviour inside methods that switch on it. test, a and onSuccess ignore kind, while apply,
 * create, accept and run branch on it. Each branch casts its argument, so a kind must be paired
 * with the interface and argument type its branch expects, or a ClassCastException follows.
 */
package app.util.callbacks;

import factory.InstanceFactory;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import android.util.Log;

import io.reactivex.internal.operators.flowable.FlowableFromIterable;

import io.reactivex.internal.functions.ObjectHelper;

import com.applovin.impl.a3;
import com.applovin.impl.h3_2;
import com.applovin.impl.j3_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.inappmessaging.internal.Logging;

import mapping.Mapper;

import results.ResultHolder;
import results.ResultSource;

import suppliers.ValueSupplier;

import transform.Transformer;

import java.util.List;

public final class MultiCallback implements InstanceFactory, Mapper, h3_2.a_2, OnSuccessListener, ValueSupplier, Transformer, Consumer, Action, Function, Predicate {

    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        // Negates the Boolean; a null argument throws when it is unboxed.
        boolean value = ((Boolean)o);
        return !value;
    }

    @Override
    public Object a(Object o) {
        return j3_2.b(((Long)o));
    }

    @Override
    public Object apply(Object o) {
        // Kinds 2 and 4 to 16 pass the argument, cast to v4_2, to a static AppLovin library method
        // chosen per kind; 24 and 25 are handled here.
        switch (this.kind) {
            case 2:  return a3.h(((v4_2)o));
            case 4:  return q2_2.y(((v4_2)o));
            case 5:  return q2_2.x((v4_2)o);
            case 6:  return q2_2.w(((v4_2)o));
            case 7:  return q2_2.v(((v4_2)o));
            case 8:  return q2_2.u(((v4_2)o));
            case 9:  return com.applovin.impl.sdk.ad.b_2.H((v4_2)o);
            case 10: return com.applovin.impl.sdk.ad.b_2.I(((v4_2)o));
            case 11: return com.applovin.impl.sdk.ad.b_2.G((v4_2)o);
            case 12: return com.applovin.impl.sdk.ad.b_2.u(((v4_2)o));
            case 13: return com.applovin.impl.sdk.ad.b_2.F((v4_2)o);
            case 14: return com.applovin.impl.sdk.ad.b_2.y(((v4_2)o));
            case 15: return com.applovin.impl.sdk.ad.b_2.D((v4_2)o);
            case 16: return AppLovinNativeAdImpl.u(((v4_2)o));
            case 24: return ((ResultHolder)o).getResult();
            case 25: {
                List list = (List)o;
                // A null list fails here with a clear message, instead of later inside
                // FlowableFromIterable.
                ObjectHelper.requireNonNull(list, "source is null");
                return new FlowableFromIterable(list);
            }
            // Every kind without its own case, such as 0, 1, 3 or 17, falls through to
            // ResultSource.getResult.
            default: break;
        }
        return ((ResultSource)o).getResult();
    }

    @Override
    public Object create(ComponentContainer container) {
        // Only kind 0 selects TransportRegistrar.b; any other value, not just 1, takes
        // TransportRegistrar.a.
        switch (this.kind) {
            case 0: return TransportRegistrar.b(container);
            default:
                break;
        }
        return TransportRegistrar.a(container);
    }

    @Override
    public void onSuccess(Object o) {
        // The result is taken to be the installation ID string and is only logged.
        String id = (String) o;
        Logging.logi("Starting InAppMessaging runtime with Installation ID " + id);
    }


    @Override
    public void accept(Object o) {
        // Kinds 20 and 22 log fixed failure messages under the FIAM.Headless tag, 27 logs the
        // event name, and any other kind expects a Boolean rate-limit flag.
        switch (this.kind) {
            case 20: {
                Throwable e = (Throwable) o;
                Log.e("FIAM.Headless", "Impression store write failure");
                return;
            }
            case 22: {
                Throwable e = (Throwable) o;
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                return;
            }
            case 27: {
                String event = (String) o;
                Logging.logd("Event Triggered: " + event);
                return;
            }
            default: {
                Boolean limited = (Boolean) o;
                Logging.logi("App foreground rate limited ? : " + limited);
                return;
            }
        }
    }

    @Override
    public void run() {
        // Only kind 21 reports the impression store; any other kind logs the rate limiter message.
        switch (this.kind) {
            case 21:
                Logging.logd("Impression store write success");
                return;
            default:
                Logging.logd("Rate limiter client write success");
                return;
        }
    }

}
