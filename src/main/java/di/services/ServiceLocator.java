package di.services;

import app.http.ApiClient;
import app.network.ContentApi;
import app.network.EnterApi;
import app.network.SysApi;
import app.network.VideoApi;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one instance of each of four Retrofit API interfaces, all created from the shared
 * ApiClient.retrofit. The static block runs once, during class initialization. For each interface
 * it checks the mutable cache field and, if that is empty, creates the proxy while holding a lock
 * on a private ServiceLocator instance. It then stores the same object in both the cache field and
 * the matching final field. If any create call throws, class initialization fails with
 * ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
 */
public final class ServiceLocator {
    /**
     * Each cache field and the final field after it end up holding the same instance. The cache
     * fields are public and not final, so other code can overwrite them, but the final fields keep
     * the objects created here.
     */
    public static EnterApi firstServiceCache;
    @NotNull
    public static final EnterApi firstService;
    public static SysApi secondServiceCache;
    @NotNull
    public static final SysApi secondService;
    public static ContentApi thirdServiceCache;
    @NotNull
    public static final ContentApi thirdService;
    public static VideoApi fourthServiceCache;
    @NotNull
    public static final VideoApi fourthService;

    static {
        // This instance serves only as the monitor for the synchronized blocks below.
        ServiceLocator serviceLocator = new ServiceLocator();

        // Each service is created once through the shared API client and cached.
        EnterApi enterApi = firstServiceCache;
        if (enterApi == null) {
            synchronized (serviceLocator) {
                if (enterApi == null) {
                    // Retrofit.create returns a dynamic proxy that implements the interface, with
                    // requests built from its annotations.
                    Object service = ApiClient.retrofit.create(EnterApi.class);
                    firstServiceCache = (EnterApi) service;
                    enterApi = (EnterApi) service;
                }
            }
        }
        firstService = enterApi;

        SysApi sysApi = secondServiceCache;
        if (sysApi == null) {
            synchronized (serviceLocator) {
                if (sysApi == null) {
                    Object service = ApiClient.retrofit.create(SysApi.class);
                    secondServiceCache = (SysApi) service;
                    sysApi = (SysApi) service;
                }
            }
        }
        secondService = sysApi;

        ContentApi contentApi = thirdServiceCache;
        if (contentApi == null) {
            synchronized (serviceLocator) {
                if (contentApi == null) {
                    Object service = ApiClient.retrofit.create(ContentApi.class);
                    thirdServiceCache = (ContentApi) service;
                    contentApi = (ContentApi) service;
                }
            }
        }
        thirdService = contentApi;

        VideoApi videoApi = fourthServiceCache;
        if (videoApi == null) {
            synchronized (serviceLocator) {
                if (videoApi == null) {
                    Object service = ApiClient.retrofit.create(VideoApi.class);
                    fourthServiceCache = (VideoApi) service;
                    videoApi = (VideoApi) service;
                }
            }
        }
        fourthService = videoApi;
    }
}
