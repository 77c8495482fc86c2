/*
 * Manages the lifetime of one render unit for the present-mode render proxy. On the first request
 * it creates and attaches the unit, and on later requests it only updates the unit's area, surface
 * size and initialization. Subclasses supply creation, attaching, running and optional
 * initialization, while this class keeps the single unit and the last screen size it reported. The
 * expected order is createOrUpdateRenderUnit, then startRunning, with updateRenderUnit and
 * stopRunning in between and release at the end, after which the next create builds a fresh unit.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer.proxy

import android.content.Context
import android.view.View
import us.zoom.common.render.units.RenderUnitArea
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.component.sdk.meetingsdk.ZmDependsOnSdkInterface
import us.zoom.component.sdk.meetingsdk.utils.convertToComponentConstant
import us.zoom.core.helper.ZMLog
import us.zoom.presentmode.common.api.provider.RenderProxyProvider

internal abstract class BaseUnitProxy<T : ZmBaseRenderUnit> : RenderProxyProvider.UnitProxy {

    companion object {
        private const val TAG = "ZmBaseUnitProxy"

        /**
         * Marker source id meaning no source: startRunning skips the id checks for it and runs the
         * unit with user id and stream id both 0.
         */
        const val SOURCE_ID_NONE = -2L
    }

    private var unit: T? = null
    /**
     * Screen size last passed to the unit, used by updateUnit to report a surface size change only
     * when the size actually differs; it is null until the first create and after release.
     */
    private var lastScreenSize: Pair<Int, Int>? = null

    override fun release() {
        ZMLog.info(TAG, "[release]")
        unit?.apply {
            // The unit is stopped with its render cleared before it is released, and both fields
            // are then reset so that a later create builds a new unit.
            stopRunning(true)
            release()
        }
        unit = null
        lastScreenSize = null
    }

    override fun stopRunning(clearRender: Boolean) {
        ZMLog.info(TAG, "[stopRunning] clearRender$clearRender")
        unit?.stopRunning(clearRender)
    }

    override fun createOrUpdateRenderUnit(
        attachView: View?,
        confInstType: Int,
        groupIndex: Int,
        zIndex: Int,
        isBgTransparent: Boolean,
        screenSize: Pair<Int, Int>,
        unitSize: Pair<Int, Int>,
        offSet: Pair<Int, Int>
    ): ZmBaseRenderUnit {
        ZMLog.info(TAG, "[createOrUpdateRenderUnit]: groupIndex:$groupIndex, zIndex:$zIndex, unitSize:$unitSize, isBgTransparent$isBgTransparent")
        // An existing unit is only updated, so attachView, confInstType, groupIndex and zIndex
        // take effect only when the unit is first created; initUnit then runs only if the attach
        // view has a context.
        val unit = unit?.apply {
            updateUnit(this, screenSize, unitSize, offSet, isBgTransparent)
        } ?: createUnit(confInstType, groupIndex, zIndex, screenSize, unitSize, offSet).apply {
            attachUnit(attachView, this, confInstType, groupIndex, zIndex, screenSize, unitSize, offSet)
            if (attachView != null) {
                attachView.context?.let {
                    initUnit(this, it, isBgTransparent)
                }
            }
            lastScreenSize = screenSize
            this@BaseUnitProxy.unit = this
        }

        return unit
    }

    override fun updateRenderUnit(
        screenSize: Pair<Int, Int>,
        unitSize: Pair<Int, Int>,
        offSet: Pair<Int, Int>,
        isBgTransparent: Boolean
    ) {
        ZMLog.debug(TAG, "[updateRenderUnit]")
        unit?.let {
            updateUnit(it, screenSize, unitSize, offSet, isBgTransparent)
        } ?: ZMLog.warn(TAG, "[updateRenderUnit] no valid unit")
    }

    override fun startRunning(
        confInstType: Int,
        sourceId: Long,
        isShareSource: Boolean
    ) {

        ZMLog.debug(TAG, "[startRunning] confInstType:$confInstType, sourceId:$sourceId")
        unit?.let {
            // A real source is accepted only with a positive conference type and a positive id;
            // for example sourceId 5 with confInstType 0 yields null and nothing is run.
            val availableUnit = if (sourceId != SOURCE_ID_NONE && (confInstType <= 0 || sourceId <= 0L)) null else it

            availableUnit?.let { unit ->
                // A share source is resolved to its user id and keeps its own id as the stream id.
                val userId = if (sourceId == SOURCE_ID_NONE) {
                    0L
                } else if (isShareSource) {
                    ZmDependsOnSdkInterface.getInstance().meetingService.shareService.getShareStatusSourceID(
                        confInstType.convertToComponentConstant(),
                        sourceId
                    )
                } else {
                    sourceId
                }

                val shareId = if (sourceId == SOURCE_ID_NONE) 0L
                else if (isShareSource) sourceId else 0L

                runUnit(unit, confInstType, userId, shareId)
            }
        }
    }

    private fun updateUnit(unit: T, screenSize: Pair<Int, Int>, unitSize: Pair<Int, Int>, offSet: Pair<Int, Int>, isBgTransparent: Boolean) {
        ZMLog.debug(TAG, "[updateRenderUnit]: unit:$unit")
        // For example, passing 1080x1920 twice in a row calls associatedSurfaceSizeChanged only
        // the first time.
        screenSize.takeIf { it != lastScreenSize } ?.let {
            unit.associatedSurfaceSizeChanged(it.first, it.second)
            lastScreenSize = it
        }
        unit.updateRenderInfo(
            RenderUnitArea(offSet.first, offSet.second, unitSize.first, unitSize.second)
        )
        // initUnit is repeated on every update so that a changed background transparency reaches
        // the unit; it is skipped when the unit has no attached view.
        unit.attachedView?.context?.let {
            initUnit(unit, it, isBgTransparent)
        }
    }

    abstract fun createUnit(
        confInstType: Int,
        groupIndex: Int,
        zIndex: Int,
        screenSize: Pair<Int, Int>,
        unitSize: Pair<Int, Int>,
        offSet: Pair<Int, Int>,
    ): T
    abstract fun attachUnit(
        attachView: Any?,
        unit: T,
        confInstType: Int,
        groupIndex: Int,
        zIndex: Int,
        screenSize: Pair<Int, Int>,
        unitSize: Pair<Int, Int>,
        offSet: Pair<Int, Int>,
    )
    abstract fun runUnit(unit: T, confInstType: Int, userId: Long, streamId: Long)

    protected fun getUnit(): T? = unit
    protected fun setUnit(unit: T?) {
        this.unit = unit
    }

    /**
     * Does nothing by default; subclasses override it to configure the unit, and it may run many
     * times for the same unit.
     */
    open fun initUnit(unit: T, context: Context, isBgTransparent: Boolean) {
    }
}
