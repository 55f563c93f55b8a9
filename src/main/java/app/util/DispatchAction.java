/*
 * A no-argument callable whose behaviour is picked by an integer kind fixed at construction. Kind
 * 0 forwards its target activity and argument to MainActivityHelper.handle and returns Unit. Any
 * other kind treats the target as an EnumHolder and returns an EnumMapping named by the string
 * argument, with each constant's name added in declaration order with false.
 */
package app.util;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;

import app.main.MainActivityLambda;

import serialization.EnumHolder;
import serialization.EnumMapBuilder;
import serialization.EnumMapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchAction(int kindId, Object targetRef, Object literalArg) {
        this.kind = kindId;
        this.target = targetRef;
        this.argument = literalArg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MainActivityHelper.handle((MainActivity) this.target, (MainActivityLambda) this.argument);
                return Unit.INSTANCE;
            default:
                EnumHolder states = (EnumHolder) this.target;
                Enum[] values = states.values;
                int observesStateChanged = values.length;
                String invalidValue = (String) this.argument;
                // The builder receives the constant count. For example, a three-constant enum
                // passes 3 and then adds three names.
                EnumMapping aliasMap = new EnumMapBuilder(invalidValue, observesStateChanged);
                Enum[] enumArr = (Enum[]) values;
                for (Enum each : enumArr) {
                    String owner = each.name();
                    aliasMap.addElement(owner, false);
                }
                return aliasMap;
        }
    }

}
