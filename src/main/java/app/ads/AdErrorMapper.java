/*
 * Maps a load error's numeric code to an AdError2 category. A null error or a null code gives
 * SUCCESS, and any code that is not listed gives PLATFORM_ERROR.
 */
package app.ads;

import admodel.AdLoadError;

import ads.mediation.AdError2;

import org.jetbrains.annotations.NotNull;

public final class AdErrorMapper {
    @NotNull
    public static AdError2 mapErrorCode(AdLoadError error) {
        Integer codeObj = error != null ? error.code : null;
        // The checks run in order: -20007, -20009, -20010 and -20011 give NO_READY, -10006 gives
        // LOAD_ERROR, -10001 gives NO_NETWORK and -10004 gives LOAD_TIMEOUT. For example, -10002
        // matches none of them and falls through to PLATFORM_ERROR.
        return (codeObj != null && codeObj == -20007 ||
                codeObj != null && codeObj == -20009 ||
                codeObj != null && codeObj == -20010 ||
                codeObj != null && codeObj == -20011) ?
                AdError2.NO_READY :
                (codeObj != null && codeObj == -10006) ?
                        AdError2.LOAD_ERROR :
                        (codeObj != null && codeObj == -10001) ?
                                AdError2.NO_NETWORK :
                                (codeObj != null && codeObj == -10004) ?
                                        AdError2.LOAD_TIMEOUT :
                                        (codeObj == null) ?
                                                AdError2.SUCCESS :
                                                AdError2.PLATFORM_ERROR;
    }
}
