/*
 * Turns the outcome of a template preload into the adapter's load success or load failure report.
 * A success callback is checked again against the adapter's readiness test for the task's unit,
 * template key and session. Only a ready template counts as success; a template that is not ready
 * is reported as a failure with a fixed error. Both outcomes report the template result and clear
 * handler messages of code 5 before notifying the album DAO. The adapter's loadSuccessReported and
 * loadFailReported flags let each kind of DAO report go out at most once per adapter.
 */
package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.error.ErrorFactory;
import com.mbridge.msdk.foundation.error.SdkError;
import com.mbridge.msdk.foundation.same.report.metrics.LoadMetrics;
import com.mbridge.msdk.foundation.tools.TriggerInvalidationTracker;
import com.mbridge.msdk.videocommon.campaign.CampaignInfo;

class TemplatePreloadListener implements TemplateLoader.LoadListener {
    /**
     * Holds the preload task, whose adapter, unit id, session id, template key and metrics both
     * callbacks read, and whose metrics they may replace.
     */
    final PreloadCallback preloadCallback;

    public TemplatePreloadListener(PreloadCallback callback) {
        this.preloadCallback = callback;
    }

    @Override // com.mbridge.msdk.reward.adapter.TemplateLoader.LoadListener
    public void onPreloadSuccess(String placement, String sessionId, String templateKey, String requestId, String actualRequestId, CampaignInfo campaign) {
        RewardMVVideoAdapter adapter = this.preloadCallback.task.adapter;
        StringBuilder sb = new StringBuilder();
        sb.append("模板加载成功 requestId ");
        sb.append(requestId);
        TriggerInvalidationTracker.logError("HBOPTIMIZE", sb.toString());
        PreloadTask task = this.preloadCallback.task;
        // Success from the loader is not taken on its own. Readiness is checked again, and a false
        // result skips this block and falls through to the failure path below.
        if (task.adapter.isTemplateReady(task.unitId, task.templateKey, task.sessionId)) {
            RewardMVVideoAdapter.reportTemplateResult(adapter, RewardMVVideoAdapter.getPlacement(adapter), RewardMVVideoAdapter.getUnitId(adapter), RewardMVVideoAdapter.getTemplateKey(adapter), RewardMVVideoAdapter.getSessionId(adapter));
            // Removing message 5 keeps a queued message with that code from being handled after
            // this result has been decided.
            if (RewardMVVideoAdapter.getHandler(adapter) != null) {
                RewardMVVideoAdapter.getHandler(adapter).removeMessages(5);
            }
            // The flag is set before saving, so a second ready success for the same adapter skips
            // the save. With no DAO, nothing is saved and the flag stays unset.
            if (RewardMVVideoAdapter.getAlbumDao(adapter) != null && !adapter.loadSuccessReported) {
                adapter.loadSuccessReported = true;
                PreloadTask task2 = this.preloadCallback.task;
                LoadMetrics loadMetrics = task2.metrics;
                // Metrics may be null here; in that case only the DAO save runs, and it receives
                // the null metrics.
                if (loadMetrics != null) {
                    loadMetrics.recordUnitId(task2.unitId);
                }
                AlbumDao albumDao = RewardMVVideoAdapter.getAlbumDao(adapter);
                PreloadTask task3 = this.preloadCallback.task;
                albumDao.saveMetrics(task3.unitId, task3.metrics);
                return;
            }
            return;
        }
        RewardMVVideoAdapter.reportTemplateResult(adapter, templateKey, RewardMVVideoAdapter.getUnitId(adapter), RewardMVVideoAdapter.getSessionId(adapter), this.preloadCallback.fallbackRequestId);
        if (RewardMVVideoAdapter.getHandler(adapter) != null) {
            RewardMVVideoAdapter.getHandler(adapter).removeMessages(5);
        }
        // This path shares loadFailReported with onPreloadFail, so only the first failure from
        // either path reaches handleLoadError.
        if (RewardMVVideoAdapter.getAlbumDao(adapter) != null && !adapter.loadFailReported) {
            adapter.loadFailReported = true;
            SdkError sdkError = ErrorFactory.create(880008, "errorCode: 3505 errorMessage: tpl temp preload success but isReady false");
            PreloadTask task4 = this.preloadCallback.task;
            // Metrics are created when missing, so the unit id and error can always be recorded
            // before handleLoadError.
            if (task4.metrics == null) {
                task4.metrics = new LoadMetrics();
            }
            task4.metrics.recordUnitId(task4.unitId);
            task4.metrics.setError(sdkError);
            RewardMVVideoAdapter.getAlbumDao(adapter).handleLoadError(RewardMVVideoAdapter.getUnitId(adapter), sdkError, task4.metrics);
            TriggerInvalidationTracker.logDebug("RewardMVVideoAdapter", "大模板业务，大模板预加载成功 isReady false  onVideoLoadFail");
        }
    }

    @Override // com.mbridge.msdk.reward.adapter.TemplateLoader.LoadListener
    public void onPreloadFail(String placement, String requestId, String templateKey, CampaignInfo campaign, SdkError error) {
        TriggerInvalidationTracker.logDebug("RewardMVVideoAdapter", "大模板业务，大模板预加载失败");
        TriggerInvalidationTracker.logError("HBOPTIMIZE", "模板加载失败 requestId " + requestId);
        RewardMVVideoAdapter adapter = this.preloadCallback.task.adapter;
        // Unlike the success path, nothing is checked again here. The loader's error goes
        // unchanged into the metrics and the DAO.
        RewardMVVideoAdapter.reportTemplateResult(adapter, this.preloadCallback.unitId, RewardMVVideoAdapter.getUnitId(adapter), RewardMVVideoAdapter.getSessionId(adapter), requestId);
        if (RewardMVVideoAdapter.getHandler(adapter) != null) {
            RewardMVVideoAdapter.getHandler(adapter).removeMessages(5);
        }
        if (RewardMVVideoAdapter.getAlbumDao(adapter) != null && !adapter.loadFailReported) {
            adapter.loadFailReported = true;
            PreloadTask task = this.preloadCallback.task;
            if (task.metrics == null) {
                task.metrics = new LoadMetrics();
            }
            task.metrics.recordUnitId(task.unitId);
            task.metrics.setError(error);
            RewardMVVideoAdapter.getAlbumDao(adapter).handleLoadError(RewardMVVideoAdapter.getUnitId(adapter), error, task.metrics);
            TriggerInvalidationTracker.logDebug("RewardMVVideoAdapter", "大模板业务，大模板预加载失败 onVideoLoadFail");
        }
    }
}
