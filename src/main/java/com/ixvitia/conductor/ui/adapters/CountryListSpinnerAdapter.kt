/*
 * Spinner adapter that binds each country to the spinner_custom_layout data-binding layout. It
 * inflates a new view for the closed spinner and for every drop-down row. The closed view hides
 * the name and code text views, while drop-down rows keep whatever visibility the layout gives
 * them.
 */
package com.ixvitia.conductor.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.SpinnerCustomLayoutBinding
import com.ixvitia.conductor.models.CountryListData

class CountryListSpinnerAdapter(var context: Activity, var country: List<CountryListData.Country>?) : BaseAdapter() {
    /**
     * Count and item lookup both assert that the list is non-null, so a null list throws as soon
     * as the spinner queries it.
     */
    override fun getCount() = country!!.size

    override fun getItem(position: Int): Any = country!![position]

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Holds only the binding inflated most recently. Each getView or getDropDownView call
     * overwrites it, so it cannot reach earlier rows.
     */
    lateinit var binder: SpinnerCustomLayoutBinding
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        binder = DataBindingUtil.inflate(context.layoutInflater, R.layout.spinner_custom_layout, parent, false)
        binder.country = country?.get(position)
        binder.executePendingBindings()
        // Hiding runs after executePendingBindings, so the bound values cannot reset these two
        // views back to visible.
        binder.root.findViewById<TextView>(R.id.country_name).visibility = View.GONE
        binder.root.findViewById<TextView>(R.id.country_code).visibility = View.GONE
        return binder.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layoutInflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binder = DataBindingUtil.inflate(layoutInflater, R.layout.spinner_custom_layout, parent, false)
        binder.country = country?.get(position)
        binder.executePendingBindings()
        return binder.root
    }

}
