/*
 * ArrayAdapter of nullable strings. It draws the closed spinner with its own item_spinner binding
 * and leaves the drop-down rows to ArrayAdapter with custom_spinner_item. getView binds to
 * convertView when the spinner offers one, so a new row is inflated only when there is none to
 * recycle.
 */
package com.app.zakra.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.app.zakra.R
import com.app.zakra.databinding.ItemSpinnerBinding

/**
 * The selected row is an item_spinner TextView (callers recolour it as the spinner's child 0);
 * the drop-down rows use custom_spinner_item, whose root must be a TextView.
 */
class CustomSpinnerAdapter(context: Context, resource: Int, items: List<String?>) :
    ArrayAdapter<String?>(context, resource, items) {

    init {
        setDropDownViewResource(R.layout.custom_spinner_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null)
            ItemSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        else
            ItemSpinnerBinding.bind(convertView)
        // A null item shows as empty text.
        binding.tvSpinner.text = getItem(position)
        return binding.root
    }
}
