/*
 * A Function0 that checks a permission set at once. It optionally reports status -3, turns a copy
 * of the permission array into a list, asks PermissionChecker whether the activity holds them, and
 * passes that result with false to the callback before returning Unit.
 */
package app.util;


import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import permission.PermissionChecker;
import permission.PermissionUtils;

public final class PermissionImmediateAction implements Function0 {

    public final Function1 onStatus;
    public final FragmentActivity fragment;
    public final String[] permissions;
    public final Function2 callback;

    public PermissionImmediateAction(Function1 onStatus, FragmentActivity fragment, String[] permissions, Function2 callback) {
        this.onStatus = onStatus;
        this.fragment = fragment;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 onStatus = this.onStatus;
        if (onStatus != null) {
            onStatus.invoke(-3);
        }

        String[] permStrs = this.permissions;
        // Copying first means later changes to the caller's array cannot affect the list built
        // here.
        String[] newArr = Arrays.copyOf(permStrs, permStrs.length);
        ArrayList permList = PermissionUtils.toList(newArr);
        Boolean statusRs = PermissionChecker.check(fragment, permList);
        Boolean falseBol = false;
        callback.invoke(statusRs, falseBol);

        return Unit.INSTANCE;
    }

}
