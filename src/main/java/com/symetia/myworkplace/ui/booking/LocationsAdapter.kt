/*
 * Lists buildings as "name, city" rows and lets the user narrow them by state. getItemCount and
 * onBindViewHolder read from filteredBuildings while isFiltered is set, and from the full
 * buildings list otherwise. setSelectedState toggles that flag and rebuilds the filtered list,
 * while setAllBuildings replaces the source. The icon tint marks the home building and past
 * locations unless useSingleColor forces black, and a tap logs analytics and then hands the
 * building to locationSelected.
 */
package com.symetia.myworkplace.ui.booking

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.data.api.model.response.name
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import java.util.stream.Collectors

class LocationsAdapter(
    private val context: Context,
    private var buildings: List<Building>,
    private val appAnalytics: AppAnalytics,
    private var useSingleColor: Boolean,
    private var locationSelected: (Building) -> Unit
): RecyclerView.Adapter<LocationViewHolder>() {

    /**
     * Count and binding both branch on this flag, so they always index the same list.
     */
    private var isFiltered = false
    /**
     * A null value means no history, so every row except home falls through to gray.
     */
    private var pastLocations: List<Int>? = null
    private var filteredBuildings: List<Building> = mutableListOf()
    private var allStates = ArrayList<String>()
    private var selectedState = ""
    /**
     * This starts at -1, so no row gets homeColor until setHomeLocationId is called, unless some
     * buildingId is -1.
     */
    private var homeLocation = -1

    /**
     * The colours are resolved once, when the adapter is built, not on each bind.
     */
    private var blackColor = ContextCompat.getColor(context, R.color.app_black)
    private var grayColor = ContextCompat.getColor(context, R.color.med_gray)
    private var homeColor = ContextCompat.getColor(context, R.color.action_enabled_blue)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.item_location, parent, false)

        return LocationViewHolder(view)
    }

    override fun getItemCount(): Int = if (isFiltered) filteredBuildings.size else buildings.size

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val building: Building = if (isFiltered) filteredBuildings[position] else buildings[position]

        // The order sets precedence: with useSingleColor false, a building that is both home and
        // in pastLocations gets homeColor, because the home check comes first.
        val color: Int = when {
            useSingleColor -> blackColor
            building.buildingId == homeLocation -> homeColor
            // Comparing with true makes a null pastLocations fall through to gray instead of
            // failing.
            pastLocations?.contains(building.buildingId) == true -> blackColor
            else -> grayColor
        }

        holder.locationIcon.apply { ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color)) }
        holder.locationText.text = "${building.name}, ${building.city}"


        holder.view.contentDescription = "${building.name}, ${building.city} button"
        // Each tap logs two events, the building name and then Value.otherLocation, before calling
        // locationSelected.
        holder.view.setOnClickListener{
            appAnalytics.logEvent(Category.chooseLocation, Property.selectLocation, building.name)
            appAnalytics.logEvent(Category.chooseLocation, Property.selectLocation, Value.otherLocation)
            locationSelected(building)
        }
    }

    /**
     * A null state only clears the flag, leaving the stored selectedState and filteredBuildings as
     * they were. A non-null state is logged and filters by exact equality, so a state with no
     * buildings shows an empty list.
     */
    fun setSelectedState(selectedState: String?) {
        if (selectedState != null) {
            appAnalytics.logEvent(Category.chooseLocation, Property.selectLocation, selectedState)
            this.selectedState = selectedState
            isFiltered = true
            filteredBuildings = buildings.stream().filter {
                it.state == selectedState
            }.collect(Collectors.toList())
            notifyDataSetChanged()
        } else {
            isFiltered = false
            notifyDataSetChanged()
        }

    }

    /**
     * Neither setter here notifies the adapter, so visible rows keep their old tint until they are
     * rebound.
     */
    fun setPastLocationIds(locations: List<Int>?) {
        pastLocations = locations
    }

    fun setHomeLocationId(hl: Int) {
        homeLocation = hl
    }

    /**
     * The new list is refiltered with the last stored selectedState, but isFiltered is left
     * unchanged.
     */
    fun setAllBuildings(allBuildings: List<Building>) {
        this.buildings = allBuildings
        filteredBuildings = allBuildings.filter { it.state == selectedState }
        notifyDataSetChanged()
    }

    /**
     * Puts the "all states" label at index 0, then appends each building state once, in first-seen
     * order. The method returns the allStates field itself, so callers share that list with the
     * adapter.
     */
    fun getStates(): ArrayList<String> {
        allStates.add(0, context.getString(R.string.all_states))
        val buildingStates = buildings.map { it.state }.stream().distinct().collect(Collectors.toList())
        allStates.addAll(buildingStates)
        return allStates
    }
}
