// Stand-in for androidx.core's package-private ActivityRecreator; its reflective members are not looked up here, so callers take the plain recreate() path.
package compat;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static Method requestRelaunchMethod;
    public static Method performStopActivity3Method;
    public static Method performStopActivity2Method;
    public static Field tokenField;
    public static Field mainThreadField;
    public static Handler mainHandler;
}
