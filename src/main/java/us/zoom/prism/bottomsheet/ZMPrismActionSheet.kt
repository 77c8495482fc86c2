/*
 * Presents a bottom sheet with an optional title bar above a list of action items drawn by
 * ActionSheetAdapter. The Builder writes title, message, items and the click listener straight
 * into a new sheet's fields, and onViewCreated applies them to the inflated views. Later setters
 * update the field and, only while a binding exists, also update the views and re-run
 * updateLayout. updateLayout hides the title bar when both texts are hidden and sets the list
 * padding to match. The binding exists only between onCreateView and onDestroyView, so every view
 * access checks it first.
 */
package us.zoom.prism.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.prism.recyclerview.ZMPrismLinearLayoutManager
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismActionSheetLayoutBinding

/**
 * An Action Sheet is a component used to display a list of related and actionable options.
 *
 * Usage:
 *
 * Instantiate ZMPrismActionSheet.Builder with the context.
 *
 * Set the title and message through the builder.
 *
 * Set the items list and ItemClickListener in order to handle the actions of the items.
 *
 * Call build() from the builder to create a new instance of ZMPrismActionSheet.
 *
 *
 * ZMPrismActionSheet should be created using [Builder].
 */
public class ZMPrismActionSheet : ZMPrismBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment keeps no
     * views after they are destroyed.
     */
    private var binding: ZmPrismActionSheetLayoutBinding? = null

    private var titleText: CharSequence? = null

    private var messageText: CharSequence? = null

    /**
     * Passed to the adapter in onViewCreated when non-null.
     */
    private var items: List<ActionSheetItem>? = null

    /**
     * Created with the fragment and kept when its view is re-created, so a click listener set
     * before showing stays attached.
     */
    private val adapter: ActionSheetAdapter = ActionSheetAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZmPrismActionSheetLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Replaces the [items] and refreshes the list if the view is shown.
     */
    public fun updateItems(items: List<ActionSheetItem>?) {
        // Hands the list to the adapter only while the view exists and the fragment is added.
        // Before that, the stored list is picked up by onViewCreated.
        this.items = items
        if (binding != null && isAdded) {
            adapter.updateItem(items.orEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog {
        val dialog: ZMPrismBottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Paints the dialog with the default background colour, resolved from the dialog's own
        // context.
        dialog.setBackgroundColor(
            dialog.context.getColor(R.color.background_bg_default)
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (binding == null) {
            return
        }
        val context: Context = requireContext()
        binding!!.title.setText(titleText)
        binding!!.title.setVisibility(if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE)
        binding!!.message.setText(messageText)
        binding!!.message.setVisibility(if (messageText.isNullOrEmpty()) View.GONE else View.VISIBLE)

        // Runs after both visibilities are set, because updateLayout reads them to decide whether
        // to show the title bar.
        updateLayout()

        // Set up the recycler view.
        val layoutManager = ZMPrismLinearLayoutManager(context)
        binding!!.recyclerView.setLayoutManager(layoutManager)
        // The divider decoration takes both the layout manager and the adapter, and it is
        // registered on the layout manager rather than added to the RecyclerView here.
        val decoration = ZMPrismLinearLayoutManager.ZMPrismDividerItemDecoration(
            layoutManager,
            adapter
        )
        layoutManager.setDividerItemDecoration(decoration)
        binding!!.recyclerView.setAdapter(adapter)
        // A sheet built without items keeps the adapter's existing contents.
        if (items != null) {
            adapter.updateItem(items!!)
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateLayout() {
        // Returns early when detached, since the padding values come from resources.
        val context: Context = this.getContext() ?: return

        if (binding == null) {
            return
        }

        // For example, with a title set and an empty message, the bar shows and the list gets both
        // top and bottom padding. With both empty, the bar is GONE and the list keeps only its
        // bottom padding.
        val showTitleBar: Boolean =
            binding!!.title.getVisibility() == View.VISIBLE || binding!!.message.getVisibility() == View.VISIBLE
        binding!!.titleBar.setVisibility(if (showTitleBar) View.VISIBLE else View.GONE)
        if (showTitleBar) {
            binding!!.recyclerView.setPadding(
                0,
                context.getResources()
                    .getDimensionPixelSize(R.dimen.zm_prism_action_sheet_list_top_padding),
                0,
                context.getResources()
                    .getDimensionPixelSize(R.dimen.zm_prism_action_sheet_list_bottom_padding)
            )
        } else {
            binding!!.recyclerView.setPadding(
                0,
                0,
                0,
                context.getResources()
                    .getDimensionPixelSize(R.dimen.zm_prism_action_sheet_list_bottom_padding)
            )
        }
    }

    /**
     * Safe to call before the view exists: the text is stored and applied in onViewCreated.
     */
    public fun setTitle(title: CharSequence?) {
        titleText = title
        if (binding != null) {
            binding!!.title.setText(titleText)
            binding!!.title.setVisibility(if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE)
            updateLayout()
        }
    }

    public fun setMessage(message: CharSequence?) {
        messageText = message
        if (binding != null) {
            binding!!.message.setText(messageText)
            binding!!.message.setVisibility(if (messageText.isNullOrEmpty()) View.GONE else View.VISIBLE)
            updateLayout()
        }
    }

    public fun setItemClickListener(itemClickListener: ItemClickListener?) {
        adapter.setItemClickListener(itemClickListener)
    }

    /**
     * A builder that can create a [ZMPrismActionSheet].
     */
    public class Builder(private val context: Context) {
        /**
         * Held until build() copies it into the sheet; nothing here touches views.
         */
        private var title: CharSequence? = null

        private var message: CharSequence? = null

        private var items: List<ActionSheetItem>? = null

        private var itemClickListener: ItemClickListener? = null

        public fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        public fun setTitleRes(res: Int): Builder {
            val title: CharSequence = context.getText(res)
            return setTitle(title)
        }

        /**
         * Unlike setTitle, this takes a non-null message; to omit the message, skip the call.
         */
        public fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        public fun setMessageRes(res: Int): Builder {
            val message: CharSequence = context.getText(res)
            return setMessage(message)
        }

        public fun setItems(items: List<ActionSheetItem>?): Builder {
            this.items = items
            return this
        }

        public fun setItemClickListener(itemClickListener: ItemClickListener?): Builder {
            this.itemClickListener = itemClickListener
            return this
        }

        /**
         * Assigns the sheet's fields directly, so build creates no views. The listener goes
         * straight to the sheet's adapter.
         */
        public fun build(): ZMPrismActionSheet {
            val actionSheet = ZMPrismActionSheet()
            actionSheet.titleText = title
            actionSheet.messageText = message
            actionSheet.items = items
            actionSheet.setItemClickListener(itemClickListener)
            return actionSheet
        }
    }

    /**
     * Receives the tapped ActionSheetItem itself; the click is routed through the adapter that
     * setItemClickListener configures.
     */
    public interface ItemClickListener {
        public fun onItemClick(item: ActionSheetItem)
    }
}
