/*
 * Serves three factory roles, each chosen by how the object is built and by kind. As a Gson
 * ObjectConstructor it reads a Type from source and builds an EnumMap. As an o9.b_2 its get
 * returns source when kind is 2; otherwise it builds a t9.r_2 from a Context held by a nested
 * ProviderFactory. As a db.c_2 its zza creates an InstallStatusReceiver.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class ProviderFactory implements db.c_2, ObjectConstructor, o9.b_2 {

    public final int kind;
    public Object source;

    public ProviderFactory() {
        this.kind = 4;
    }

    @Override
    public Object construct() {
        // source must be a ParameterizedType such as EnumMap<Color, V>. Its first type argument
        // must be a Class, or JsonIOException is thrown.
        Type type = (Type) this.source;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return new EnumMap((Class) type2);
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    @Override // o9.b_2
    public Object get() {
        // Only kind 2 returns source directly. Every other kind, including the default 4, expects
        // source to be another ProviderFactory whose source is a Context.
        switch (this.kind) {
            case 2:
                return this.source;
            default:
                Context context = (Context) ((ProviderFactory) this.source).source;
                Integer num = t9.r_2.w;
                return new t9.r_2(context, "com.google.android.datatransport.events", num.intValue());
        }
    }

    @Override // db.c_2
    public Object zza() {
        // source must be a cb.l_2 whose u field holds an AppsFlyerListener. The receiver gets that
        // listener's context and a filter for the Play install-status action.
        cb.l_2 container = (cb.l_2) this.source;
        AppsFlyerListener container2 = (AppsFlyerListener) container.u;
        Context clientContext = container2.context;
        return new InstallStatusReceiver(new db.n_2("AppUpdateListenerRegistry"), new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), clientContext);
    }

    public ProviderFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
