/* The share module's entry: its dependency container holds the conference instance service. */
package us.zoom.share.base

class ShareBaseModule {

    class Di {
        private val confInstService = ConfInstService()

        fun getConfInstService(): ConfInstService = confInstService
    }

    /** Knows which conference instance the share module works on; 1 is the main meeting. */
    class ConfInstService {
        var currentConfInstType: Int = 1
    }

    companion object {
        private val di = Di()

        fun getDi(): Di = di
    }
}
