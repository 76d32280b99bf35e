/*
 * Binds a fixed list of cities to recycled rows. onCreateViewHolder inflates a row and keeps its
 * name view in CityHolder, onBindViewHolder fills that view by position and attaches a click
 * handler, and getItemCount limits positions to the list size.
 */
package app.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.schedule.adapter.ActionRunnable
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.spp.City

/** Rows of city names; a tap hands the city to [listener] through ActionRunnable kind 4. */
class CityAdapter(val cities: List<City>, @JvmField val listener: Any?) : RecyclerView.Adapter<CityAdapter.CityHolder>() {

    class CityHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_city_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder =
        CityHolder(LayoutInflater.from(parent.context).inflate(R.layout.city_item, parent, false))

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val city = cities[position]
        holder.name.text = city.cityName
        // The lambda captures this position's city at bind time, so a recycled holder gets a new
        // listener on each bind and never reports a stale city.
        holder.itemView.setOnClickListener { ActionRunnable(this, 4, city).invoke() }
    }

    override fun getItemCount(): Int = cities.size
}
