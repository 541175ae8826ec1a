/*
 * Shows FontEntry items in a RecyclerView through KeyboardViewHolder and FontSelectedBinding, with
 * list changes diffed by LanguageDiffCallback. Each holder reports a clicked position back here,
 * and the entry at that position goes to onItemClick.
 */
package app.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fonts.binding.FontSelectedBinding
import app.ui.adapter.BaseListAdapter
import diff.LanguageDiffCallback
import keyboard.KeyboardViewHolder
import model.FontEntry

class LanguageAdapter : BaseListAdapter<FontEntry>() {

    override var items: ArrayList<FontEntry> = arrayListOf()

    /**
     * Does nothing until a caller sets it.
     */
    var onItemClick: (entry: FontEntry) -> Unit = {}

    override fun calculateDiff(old: List<FontEntry>, new: List<FontEntry>) = LanguageDiffCallback(old, new)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = KeyboardViewHolder(FontSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // If getItem finds no entry for the position, the click is dropped; the trailing Unit sets
        // the lambda's return type.
        holder.onItemClick = { position ->
            getItem(position)?.let(onItemClick)
            Unit
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as KeyboardViewHolder).binding.setFontEntry(it)
        }
    }
}
