package app.ads5

import java.util.TimerTask

/** The tick of a StrategyLoader's expiry timer: it drops the bids that waited too long. */
class AdTimeoutTask(val loader: StrategyLoader<*>) : TimerTask() {
    override fun run() {
        loader.removeExpiredEntries()
    }
}
