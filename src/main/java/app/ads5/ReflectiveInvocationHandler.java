/*
 * Proxy handler that sends every call to the AdSdkInitializer singleton with the same method and
 * arguments; a call without arguments is invoked with a null argument array.
 */
package app.ads5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectiveInvocationHandler implements InvocationHandler {

    @Override 
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException,
            InvocationTargetException {
        AdSdkInitializer adSdkInitializer = AdSdkInitializer.instance;
        if (objArr != null) {
            // The arguments are copied into a new array of the same length before the reflective
            // call.
            return method.invoke(adSdkInitializer, Arrays.copyOf(objArr, objArr.length));
        }
        return method.invoke(adSdkInitializer, null);
    }

}
