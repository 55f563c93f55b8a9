/*
 * Runs one candidate's bidding round. Building the task at once launches biddingRoutine on the IO
 * dispatcher, and the loader's callbacks count the outstanding requests. The finished flag makes
 * job cancellation and loader.finishBidding happen once. The trigger is either the first reported
 * price or the last pending request resolving without a price. Load results complete the signal of
 * any pendingList or waitingList entry that has the same placement id.
 */
package app.ads5

import admodel.AdConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BiddingTask(val loader: BidLoader<AdUnit>, val candidate: AdConfig, val placementId: String)
    : BidLoader<AdUnit>.LoadCallback() {

    var pendingCount = 0
    val finished = AtomicBoolean(false)
    val job = CoroutineScope(Dispatchers.IO).launch {
        biddingRoutine(loader, this@BiddingTask, placementId, candidate)
    }

    // Only codes below 100 are counted as pending requests.
    override fun onRequest(code: Int) {
        if (code < 100) {
            pendingCount += 1
        }
    }

    override fun onPriceReported(price: Double, code: Int) {
        if (code < 100) {
            pendingCount -= 1
            // getAndSet returns the old value, so only the first price closes the round, while
            // every price still reaches reportBidPrice.
            if (!finished.getAndSet(true)) {
                job.cancel()
                loader.finishBidding(candidate, placementId)
            }
            loader.reportBidPrice(candidate.placementId, price = price)
        }
    }

    override fun onProgress(code: Int) {
        if (code < 100) {
            pendingCount -= 1
            // Example: two requests, then a price, then a progress take the count 2 → 1 → 0. The
            // price already closed the round, so reaching zero here finishes nothing again.
            if (pendingCount == 0 && !finished.getAndSet(true)) {
                job.cancel()
                loader.finishBidding(candidate, placementId)
            }
        }
    }

    override fun onLoadSuccess(adUnit: AdUnit, bidCandidate: AdConfig) {
        super.onLoadSuccess(adUnit, bidCandidate)
        with(loader) {
            val pair = adUnit.adInfo
            val pending = pendingList.find { pair.placementId == it.placementId }
            pending?.signal?.complete(Unit)
            waitingList.find { pair.placementId == it.placementId }?.signal?.complete(Unit)
        }
    }

    override fun onLoadFailed(adUnit: AdUnit, bidCandidate: AdConfig, code: Int, message: String) {
        super.onLoadFailed(adUnit, bidCandidate, code, message)
        with(loader) {
            val pair = adUnit.adInfo
            val pending = pendingList.find { pair.placementId == it.placementId }
            pending?.signal?.complete(Unit)
            waitingList.find { pair.placementId == it.placementId }?.signal?.complete(Unit)
        }
    }

    override fun onFinished(success: Boolean) {
        // A failed finish returns early and leaves this candidate's pending entry uncompleted.
        if (!success) {
            return
        }
        val pending = loader.pendingList.find { it.placementId == candidate.placementId }
        pending?.signal?.complete(Unit)
    }

}
