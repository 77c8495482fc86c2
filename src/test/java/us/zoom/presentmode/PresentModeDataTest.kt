/*
 * Robolectric tests for present mode data holders: the unit template's value and string forms, the
 * share zoom factor and its reset, the local info source's clear, and the render check's toast.
 * The render test changes the shared RenderUnitManager and undoes it at the end so the count for
 * group 5 is not left raised.
 */
package us.zoom.presentmode

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import us.zoom.common.render.units.RenderUnitManager
import us.zoom.libtools.ZmBaseApplication
import us.zoom.presentmode.common.api.provider.MainProvider
import us.zoom.presentmode.common.api.provider.SecondaryProvider
import us.zoom.presentmode.common.data.MultiUnitTemplate
import us.zoom.presentmode.common.data.UnitPos
import us.zoom.presentmode.common.data.UnitStruct
import us.zoom.presentmode.viewer.data.RawPresentModeTemplate
import us.zoom.presentmode.viewer.data.ZoomFactor
import us.zoom.presentmode.viewer.datasource.LocalInfoDataSource
import us.zoom.presentmode.viewer.datasource.RenderDataSource
import us.zoom.presentmode.viewer.datasource.ShareZoomDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = ZmBaseApplication::class)
class PresentModeDataTest {

    @Test
    fun unitTemplateDescribesItsUnits() {
        val unit = UnitStruct(1, UnitPos(0f, 0f, 0.5f, 1f), 2, "wall", 42L, true)
        val template = MultiUnitTemplate(3, 1.5f, listOf(unit))
        // UnitStruct has value equality: a copy equals the original.
        assertEquals(unit, template.units[0].copy())
        // The whole string is compared, so any change to field order, separators or the nested
        // UnitPos text breaks this test.
        assertEquals(
            "[MultiUnitCompositeTemplate] version:3, ratio:1.5, units:[[UnitStructData] type:1, " +
                "pos:[UnitPos] coordinate:(0.0,0.0), size:(0.5,1.0), z:2, backsplashGuid:wall, sourceId=42, " +
                "isTransparentBackground:true, specificSize:null]",
            template.toString(),
        )
    }

    @Test
    fun zoomFactorFollowsTheFactorAndResets() {
        val source = ShareZoomDataSource()
        // A new source starts at the fit scale.
        assertTrue(source.isFitScale())
        // A factor of exactly 1.0 maps to ZoomFactor.Actual. Any other value, such as 2.5, gives a
        // factor that matches that number.
        source.factor = 1.0
        assertTrue(source.isActualScale())
        assertEquals(ZoomFactor.Actual, source.zoomFactor)
        source.factor = 2.5
        assertFalse(source.isActualScale())
        assertTrue(source.zoomFactor.isMatched(2.5))
        source.destArea = ShareZoomDataSource.DestAreaCache(1, 2, 3, 4)
        // reset returns to Fit and also drops the cached destination area.
        source.reset()
        assertEquals(ZoomFactor.Fit, source.zoomFactor)
        assertTrue(source.isFitScale())
        assertNull(source.destArea)
    }

    @Test
    fun localInfoClearsItsStateAndBothProviders() {
        val info = LocalInfoDataSource()
        info.isActive = true
        info.template = RawPresentModeTemplate.SingleShareTemplate()
        info.mainProvider = object : MainProvider {}
        info.secondaryProvider = object : SecondaryProvider {}
        info.pageInfo = 1 to 2L
        assertTrue(info.isSingleShare())
        // clear is expected to reset the active flag and template and null out both providers and
        // the page info.
        info.clear()
        assertFalse(info.isActive)
        assertFalse(info.isSingleShare())
        assertNull(info.mainProvider)
        assertNull(info.pageInfo)
        assertNull(info.secondaryProvider)
    }

    @Test
    fun renderCheckWarnsOnlyWhenUnitsOfTheGroupAreLeft() {
        val render = RenderDataSource()
        // With no units in group 5, the check must show no toast.
        render.checkReleased(5)
        assertNull(ShadowToast.getLatestToast())
        RenderUnitManager.getInstance().onUnitCreated(5)
        render.checkReleased(5)
        // With one unit created in group 5, the toast reports the count left: "1 ZmRenderUnits in
        // group 5".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("1 ZmRenderUnits in group 5"))
        // Releases the unit so the shared manager is back to zero for group 5.
        RenderUnitManager.getInstance().onUnitReleased(5)
    }
}
