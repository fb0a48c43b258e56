/*
 * Four-page pager adapter in which every page is a new StudentListFragment. Each fragment is told
 * which filter to apply through its arguments bundle. Each tab title formats one caller-set count
 * into its string. The counts are plain fields, so titles change only when the pager asks for them
 * again, such as after a data-change notification.
 */
package com.ixvitia.conductor.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.ui.screens.StudentListFragment

class DashboardAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val fragment = StudentListFragment()
        val bundle = Bundle()
        // Position 0 maps to all, 1 to in_bus, 2 to drop and 3 to absent. getCount limits
        // positions to 0..3, and any other position would get an empty bundle.
        when (position) {
            0 -> bundle.putString(Params.FILTER, Params.ALL)
            1 -> bundle.putString(Params.FILTER, Params.IN_BUS)
            2 -> bundle.putString(Params.FILTER, Params.DROP)
            3 -> bundle.putString(Params.FILTER, Params.ABSENT)
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount() = 4
    /**
     * Unknown positions fall back to the all-students title, so the result is never null.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> App.instance.getString(R.string.a_to_z_wth_count, totalCount)
            1 -> App.instance.getString(R.string.in_bus_wth_count, inBusCount)
            2 -> App.instance.getString(R.string.drop_wth_count, dropCount)
            3 -> App.instance.getString(R.string.absent_wth_count, absentCount)
            else -> App.instance.getString(R.string.a_to_z_wth_count, totalCount)
        }
    }

    /**
     * Counts start at 0, so every title shows zero until a caller assigns the real totals.
     */
    var inBusCount = 0
    var dropCount = 0
    var absentCount = 0
    var totalCount = 0

    object Params {
        const val FILTER = "filter"
        const val ALL = "all"
        const val IN_BUS = "in_bus"
        const val DROP = "drop"
        const val ABSENT = "absent"
        const val SEARCH = "search"
    }
}
