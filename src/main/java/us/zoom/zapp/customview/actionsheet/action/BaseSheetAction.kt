/*
 * Wraps a SheetActionInfo in a closed set of six TitleBarAction variants. Callers tell the actions
 * apart by subclass, and getInfo and getActionInfo both return the same stored info.
 */
package us.zoom.zapp.customview.actionsheet.action

import us.zoom.zapp.customview.actionsheet.data.SheetActionInfo
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

sealed class BaseSheetAction : TitleBarAction {


    private val info: SheetActionInfo

    /**
     * Private, so only the nested variants below can extend this class; each passes its info
     * straight through.
     */
    private constructor(info: SheetActionInfo) {
        this.info = info
    }

    override fun getInfo(): SheetActionInfo {
        return info
    }

    fun getActionInfo(): SheetActionInfo {
        return info
    }


    class ActionVariantA(info: SheetActionInfo) : BaseSheetAction(info)

    class ActionVariantB(info: SheetActionInfo) : BaseSheetAction(info)

    class ActionVariantC(info: SheetActionInfo) : BaseSheetAction(info)

    class ActionVariantD(info: SheetActionInfo) : BaseSheetAction(info)

    class ActionVariantE(info: SheetActionInfo) : BaseSheetAction(info)

    class ActionVariantF(info: SheetActionInfo) : BaseSheetAction(info)

    }
