// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them: a direct executor.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class N implements Executor {
    public final int kind;

    public N(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
