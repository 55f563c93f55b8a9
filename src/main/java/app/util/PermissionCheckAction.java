/*
 * A Function0 that runs one of two permission flows, chosen by the constructor that built it. Kind
 * 0 reports status -3, checks a copy of the permission array against the activity, and passes the
 * result with false to a two-argument callback. Kind 1 wraps its list, status listener,
 * one-argument callback and activity in a PermissionFragmentAction, and passes it with the list to
 * the activity's rescanMediaFiles.
 */
package app.util;


import androidx.fragment.app.FragmentActivity;
import app.controller.base.BaseControllerActivity;
import app.controller.base.PermissionFragmentAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import permission.PermissionChecker;
import permission.PermissionUtils;

import kotlin.Function;

public final class PermissionCheckAction implements Function0 {

    public final int kind;
    public final Function1 onStatus;
    public final FragmentActivity fragment;
    /**
     * Typed as Object because it holds a String[] for kind 0 and a List for kind 1. invoke casts
     * by kind, and each constructor sets the kind together with the matching type.
     */
    public final Object permissions;
    /**
     * A Function2 for kind 0 and a Function1 for kind 1, cast the same way in invoke.
     */
    public final Function callback;

    public PermissionCheckAction(Function1 onStatus, FragmentActivity fragment, String[] permissions, Function2 callback) {
        this.kind = 0;
        this.onStatus = onStatus;
        this.fragment = fragment;
        this.permissions = permissions;
        this.callback = callback;
    }

    public PermissionCheckAction(List permissions, Function1 onStatus, Function1 callback, BaseControllerActivity fragment) {
        this.kind = 1;
        this.fragment = fragment;
        this.permissions = permissions;
        this.onStatus = onStatus;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Function1 onStatus = this.onStatus;
                // The status listener is optional, and a null one is skipped.
                if (onStatus != null) {
                    onStatus.invoke(-3);
                }

                String[] permStrs = (String[]) this.permissions;
                // The check works on a copy, so the caller's array is not handed on directly.
                String[] newArr = Arrays.copyOf(permStrs, permStrs.length);
                ArrayList permList = PermissionUtils.toList(newArr);
                Boolean statusRs = PermissionChecker.check(fragment, permList);
                Boolean falseBol = false;
                ((Function2) callback).invoke(statusRs, falseBol);
                return Unit.INSTANCE;
            default:
                BaseControllerActivity activity = (BaseControllerActivity) this.fragment;
                Function1 onStatus2 = this.onStatus;
                Function1 callback2 = (Function1) this.callback;
                List list = (List) this.permissions;
                PermissionFragmentAction callback3 = new PermissionFragmentAction(list, onStatus2, callback2, activity);
                activity.rescanMediaFiles(list, callback3);
                return Unit.INSTANCE;
        }
    }

}
