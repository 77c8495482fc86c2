/*
 * Defines a closed family of three TitleBarAction kinds that carry only a SheetActionInfo. The
 * subclass is what tells them apart, and both getters return the one stored info.
 */
package us.zoom.zapp.customview.actionsheet.action

import us.zoom.zapp.customview.actionsheet.data.SheetActionInfo
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

sealed class SheetActionKind : TitleBarAction {

    private val info: SheetActionInfo

    private constructor(info: SheetActionInfo) {
        this.info = info
    }

    override fun getInfo(): SheetActionInfo {
        return info
    }

    fun getActionInfo(): SheetActionInfo {
        return info
    }

        class ActionKindA(info: SheetActionInfo) : SheetActionKind(info)

        class ActionKindB(info: SheetActionInfo) : SheetActionKind(info)

        class ActionKindC(info: SheetActionInfo) : SheetActionKind(info)

    }
