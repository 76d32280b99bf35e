package pl.bralenor.mka.imka.ui.spp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.q0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.parking.CityAdapter
import app.ui.UiUtils
import parking.ChooseCityViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.spp.City
import pl.bralenor.mka.imka.response.spp.SppTariffsItem
import pl.bralenor.mka.imka.ui.BasedActivity

/**
 * The cities with city parking, as getSppCities stored them. Tapping a city (ActionRunnable kind
 * 4) opens its zones; with a city already chosen by the caller ("city") the tapped one goes back
 * at once. The zone screen's answer (city, zone, tariff) goes back to the caller unchanged.
 */
class ChooseCityActivity : BasedActivity() {
    private val viewModelLazy = lazy(q0_2(this, 22))

    val viewModel: ChooseCityViewModel
        get() = viewModelLazy.value as ChooseCityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_city)
        if (viewModel.city == null) {
            viewModel.city = intent.getParcelableExtra<City>("city")
            viewModel.tariff = intent.getParcelableExtra<SppTariffsItem>("tariff")
        }
        val list = findViewById<RecyclerView>(R.id.city_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = CityAdapter(viewModel.cities, this)
        UiUtils.setDebouncedClickListener(findViewById<ImageView>(R.id.iv_back)) { finish() }
    }

    /** The tapped city, with the tariff chosen before, goes back to the caller. */
    fun returnSelectedCity() {
        val intent = Intent()
        intent.putExtra("city", viewModel.city)
        intent.putExtra("tariff", viewModel.tariff)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The zone screen always answers with its city, zone and tariff; they go on to the caller.
        if (requestCode == 1008 && data != null) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        fun newInstance(context: Context): Intent = Intent(context, ChooseCityActivity::class.java)
    }
}
