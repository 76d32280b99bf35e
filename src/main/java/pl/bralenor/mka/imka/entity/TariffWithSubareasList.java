package pl.bralenor.mka.imka.entity;

import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.response.spp.SppSubareasItem;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;

/**
 * A zone's tariff with its subareas, as the zone screen reads them from the database, with the
 * polygons drawn for them and the tariff's colour split into red, green and blue.
 */
public final class TariffWithSubareasList {
    public SppTariffsItem sppTariffsItem;
    private List sppSubareasItemList;
    private final List<Polygon> polygonList = new ArrayList<Polygon>();
    private int r;
    private int g;
    private int b;

    public SppTariffsItem getSppTariffsItem() {
        return sppTariffsItem;
    }

    public List getSppSubareasItemList() {
        return sppSubareasItemList;
    }

    public void setSppSubareasItemList(List sppSubareasItemList) {
        this.sppSubareasItemList = sppSubareasItemList;
    }

    public List<Polygon> getPolygonList() {
        return polygonList;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getG() {
        return g;
    }

    public void setG(int g) {
        this.g = g;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }
}
