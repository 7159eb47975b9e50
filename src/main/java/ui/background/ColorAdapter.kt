/*
 * Binds each color int to a card's background and reports a tap through onClick with that same
 * color. The view holder is inner so it can reach onClick. Each bind sets a fresh click listener,
 * so a recycled card reports the color of its current position.
 */
package ui.background

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemColorBackgroundBinding

/**
 * Assigning a new data list does not by itself refresh the RecyclerView.
 */
class ColorAdapter(var data: List<Int>, private val onClick: (Int) -> Unit) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bindColor(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemColorBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ColorViewHolder(val binding: ItemColorBackgroundBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindColor(color: Int) {
            binding.itemBg.setCardBackgroundColor(color)
            binding.itemBg.setOnClickListener {
                onClick(color)
            }
        }
    }
}
