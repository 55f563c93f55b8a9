/*
 * Resolves AdExtras for a source object in two passes over AdTasks.apply. First the config's group
 * chains yield a platform name, then the matching item group's links yield a target that
 * AdSdkInitializer.createAd turns into the result. In every pass the links run in order, a null
 * stops the chain, and a thrown error counts as no result. The config is read from
 * ConfigManager.adConfig on each call.
 */
package app.ads5;

import kotlin.text.StringsKt;
import com.exp.cj.internal.config.ConfigManager;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;

public final class AdResolver {

    public static Boolean cachedFlag;

    /**
     * Walks every chain of links from {@code source} and returns the text of the first
     * non-null result, or "" when no chain yields one.
     */
    public static String evaluateChain(Object source, List chains) {
        Object fallback = "";
        Object target;
        try {
            Iterator chainIterator = chains.iterator();
            target = null;

            while (chainIterator.hasNext()) {
                List links = (List) chainIterator.next();
                Object current;
                // With a null source no chain can yield anything, so the loop ends with target
                // null and the method returns "".
                if (source != null) {
                    try {
                        Iterator linkIterator = links.iterator();
                        current = source;

                        while (linkIterator.hasNext()) {
                            AdLinkInfo link = (AdLinkInfo) linkIterator.next();
                            // A null from any link ends this chain early. The chain then counts as
                            // no result and the next chain is tried.
                            if (current == null) {
                                break;
                            }
                            current = AdTasks.apply(current, link);
                        }
                    } catch (Throwable e) {
                        current = new Result.Failure(e);
                    }

                    if (current instanceof Result.Failure) {
                        current = null;
                    }
                } else {
                    current = null;
                }

                // Example: for chains [[a, b], [c]], if a returns null the first chain gives
                // nothing, and the text of c's result is returned when it is non-null.
                if (current != null) {
                    target = current.toString();
                } else {
                    target = null;
                }

                if (target != null) {
                    break;
                }
            }

            if (target == null) {
                target = "";
            }
        } catch (Throwable e) {
            target = new Result.Failure(e);
        }

        return (String) (!(target instanceof Result.Failure) ? target : fallback);
    }

    public static AdExtras resolveAd(@NotNull Object source, @NotNull AdType adType) {
        Object outcome;
        try {
            ConfigHolder holder = ConfigManager.adConfig;
            SyncResponse config;
            if (holder != null) {
                config = holder.syncResponse;
            } else {
                config = null;
            }
            // Each guard returns null when the config is absent or when this ad type's typeCode is
            // not in the allowed types.
            if (config == null || config.getGroups() == null) {
                return null;
            }

            List<Integer> allowedTypes = config.getAllowedTypes();
            if (allowedTypes == null || !allowedTypes.contains(adType.typeCode)) {
                return null;
            }

            String platformName = evaluateChain(source, config.getGroups());
            // A blank platform name, including the "" returned when no chain matched, means no
            // platform is chosen.
            if (kotlin.text.StringsKt.isBlank(platformName)) {
                platformName = null;
            }

            Platform platform = null;
            ItemGroup group = null;
            if (platformName != null) {
                int typeCode = adType.typeCode;
                // The name is compared case-sensitively against two RemoteConfig values. Each
                // value selects a platform and a list to search, items or extras, for the first
                // group whose count equals the type code. Any other name leaves both platform and
                // group null, so the result is null.
                if (StringsKt.equals(RemoteConfig.remoteSetting56, platformName, false)) {
                    platform = Platform.PLATFORM_ADMOB;
                    Iterator<ItemGroup> groupIterator = config.getItems().iterator();
                    while (groupIterator.hasNext()) {
                        ItemGroup candidate = groupIterator.next();
                        if (candidate.getCount() == typeCode) {
                            group = candidate;
                            break;
                        }
                    }
                } else if (StringsKt.equals(RemoteConfig.remoteSetting57, platformName, false)) {
                    platform = Platform.PLATFORM_META;
                    Iterator<ItemGroup> groupIterator = config.getExtras().iterator();
                    while (groupIterator.hasNext()) {
                        ItemGroup candidate = groupIterator.next();
                        if (candidate.getCount() == typeCode) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }

            Object target;
            if (group != null) {
                List<AdLinkInfo> links = group.getItems();
                if (source != null) {
                    target = source;
                    try {
                        for (AdLinkInfo link : links) {
                            if (target == null) {
                                break;
                            }
                            target = AdTasks.apply(target, link);
                        }
                    } catch (Throwable e) {
                        target = new Result.Failure(e);
                    }
                    if (target instanceof Result.Failure) {
                        target = null;
                    }
                } else {
                    target = null;
                }
            } else {
                target = null;
            }

            // createAd runs only when both a target and a platform were found. Errors thrown by
            // it, or by null config lists above, end as a null return.
            if (target != null && platform != null) {
                outcome = AdSdkInitializer.instance.createAd(target, platform, adType);
            } else {
                outcome = null;
            }
        } catch (Throwable e) {
            outcome = new Result.Failure(e);
        }

        Object value = null;
        if (!(outcome instanceof Result.Failure)) {
            value = outcome;
        }
        return (AdExtras) value;
    }
}
