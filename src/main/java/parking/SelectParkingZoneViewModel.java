/*
 * Loads a city's parking tariffs and their subareas from the local database and draws them on a
 * Google map. loadTariffs must run first: it removes the earlier polygons from the map, rebuilds
 * the tariffs list, derives each tariff's RGB from its stored color and picks the current tariff.
 * createZoneBitmap then reads that list. It turns each subarea's WKT text into polygons tinted
 * with the tariff's color and returns a camera update framing all drawn points, or null when
 * nothing was drawn.
 */
package parking;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.ViewModel;


import com.google.android.gms.maps.CameraUpdateFactory;

import androidx.collection.LongSparseArray;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import network.NetworkChecker;

import app.parking.dao.SppTariffsDao2;

import kotlin.NoWhenBranchMatchedException;


import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.CameraUpdate;

import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.entity.TariffWithSubareasList;
import pl.bralenor.mka.imka.entity.spp.City;
import pl.bralenor.mka.imka.entity.spp.ParkingZone;
import pl.bralenor.mka.imka.response.spp.SppSubareasItem;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;

import proto.PreconditionsUtil;


import app.repository.SppTariffHolder;

import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.LatLngBounds;

import app.storage.AppUtils;
import app.storage.DbUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SelectParkingZoneViewModel extends ViewModel {
    public ParkingZone parkingZone;
    public final SppTariffHolder repository;
    public City city;

    public SelectParkingZoneViewModel(SppTariffHolder repository) {
        this.repository = repository;
        tariffs = new ArrayList<>();
    }

    /**
     * Holds TariffWithSubareasList entries. It starts empty, so the polygon cleanup in loadTariffs
     * does nothing on the first call, and each load replaces it wholesale at the end.
     */
    public ArrayList tariffs;
    /**
     * The tariff chosen by loadTariffs; it stays unchanged when several tariffs exist and none
     * matches the requested id.
     */
    public TariffWithSubareasList tariff;
    public Long id;
    public Location location;

    /**
     * Adds one polygon per subarea that has area text, widens the bounds builder with every point,
     * and records each polygon on its subarea and on its tariff's polygon list so loadTariffs can
     * remove it later.
     */
    public final CameraUpdate createZoneBitmap(GoogleMap map, Context context, int padding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        ArrayList builderPoints = new ArrayList();
        Iterator tariffIterator = tariffs.iterator();
        while (tariffIterator.hasNext()) {

            ArrayList points;
            TariffWithSubareasList tariff = (TariffWithSubareasList) tariffIterator.next();
            if (tariff != null) {

                Iterable subareas = tariff.getSppSubareasItemList();
                if (subareas != null) {
                    for (Object o : subareas) {

                        String wkt;
                        SppSubareasItem item = (SppSubareasItem) o;
                        if (item != null && (wkt = item.getArea()) != null) {
                            ArrayList parsed = new ArrayList();
                            // Each match is one "x y" coordinate pair of the area's WKT, longitude first
                            Pattern pattern = Pattern.compile("(\\d*\\.\\d+)\\s(\\d*\\.\\d+)");
                            Matcher matcher = pattern.matcher(wkt);

                            // For the text "21.01 52.23", group 1 is 21.01 and group 2 is 52.23,
                            // so the point becomes LatLng(52.23, 21.01), with latitude taken from
                            // the second number.
                            while (matcher.find()) {
                                String latText = matcher.group(2);
                                double lan = Double.parseDouble(latText);
                                String lonText = matcher.group(1);
                                double lon = Double.parseDouble(lonText);
                                parsed.add(new LatLng(lan, lon));
                            }
                            points = parsed;
                        } else {
                            // A null subarea or one without area text yields no points, so nothing
                            // is drawn or bounded for it.
                            points = null;
                        }

                        if (points != null) {
                            Iterator pointIterator = points.iterator();

                            while (pointIterator.hasNext()) {
                                LatLng point = (LatLng) pointIterator.next();
                                builder.include(point);
                            }
                        }

                        if (points != null) {
                            builderPoints.addAll(points);
                        }
                        if (points != null) {
                            int red = tariff.getR();
                            int green = tariff.getG();
                            int blue = tariff.getB();
                            PolygonOptions options = new PolygonOptions();
                            Iterator optionPointIterator = points.iterator();

                            while (optionPointIterator.hasNext()) {
                                LatLng p = (LatLng) optionPointIterator.next();
                                options.add(p);
                            }

                            // The stroke is fully opaque in the tariff color, while the fill uses
                            // alpha 25 of 255 (about 10 percent) so the map stays visible beneath
                            // the zone.
                            options.strokeWidth(4.0F);
                            options.strokeColor(Color.argb(255, red, green, blue));
                            options.fillColor(Color.argb(25, red, green, blue));
                            Polygon polygon;
                            polygon = map.addPolygon(options);
                            item.setPolygon(polygon);
                            tariff.getPolygonList().add(polygon);
                        }
                    }
                }
            }
        }


        CameraUpdate cameraUpdate;
        // LatLngBounds.Builder.build throws when nothing was included, so an empty point list
        // returns null instead and callers must handle that.
        if (!builderPoints.isEmpty()) {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), context.getResources().getDisplayMetrics().widthPixels, padding, 30);
        } else {
            cameraUpdate = null;
        }

        return cameraUpdate;
    }




    /**
     * Replaces the tariff list for the given city and selects the tariff matching item. The city
     * is stored before the query, so it is set even if loading later throws.
     */
    public final void loadTariffs(SppTariffsItem item, City city) {
        this.city = city;

        // Removes the old polygons from the map before the old tariff objects are dropped, since
        // after clear() nothing here would still reach them.
        for (TariffWithSubareasList tariff : (ArrayList<TariffWithSubareasList>) tariffs) {
            if (tariff != null) {
                Iterable polygons = tariff.getPolygonList();
                if (polygons != null) {
                    Iterator polygonIterator = polygons.iterator();

                    while (polygonIterator.hasNext()) {
                        Polygon polygon = (Polygon) polygonIterator.next();
                        if (polygon != null) {
                            polygon.remove();
                        }
                    }
                }
            }
        }

        // From here to the end of the method tariffs is empty, and it stays empty if the query or
        // color parsing throws.
        tariffs.clear();
        long cityId = city.getId();
        SppTariffsDao2 dao = (SppTariffsDao2) repository.sppTariffsDao;
        RoomStatement statement = RoomStatement.obtain(1, "SELECT * from spp_tariffs_item WHERE cityId =? ");
        statement.bindLong(1, cityId);
        dao.database.checkQueryAllowed();
        Cursor cursor = DbUtil.query(dao.database, statement, true);
        ArrayList result;
        try {
            int colorIndex = AppUtils.getColumnIndexOrThrow(cursor, "color");
            int descriptionIndex = AppUtils.getColumnIndexOrThrow(cursor, "description");
            int cityIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "cityId");
            int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int operatorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "operatorId");
            int currencyIndex = AppUtils.getColumnIndexOrThrow(cursor, "currency");
            int sectionsIndex = AppUtils.getColumnIndexOrThrow(cursor, "sections");
            // Keyed by tariff id. The first pass only creates one empty list per distinct id, so
            // the DAO can fill all subareas in one call, and repeated ids share one list.
            LongSparseArray subareasByTariff = new LongSparseArray();

            while (cursor.moveToNext()) {
                long tariffId = cursor.getLong(idIndex);
                Object sppSubareasItemList = subareasByTariff.get(tariffId, null);
                if (sppSubareasItemList == null) {
                    subareasByTariff.put(tariffId, new ArrayList());
                }
            }

            // Rewinds to before the first row so the second pass reads every row again.
            cursor.moveToPosition(-1);
            dao.loadSubareasByTariff(subareasByTariff);
            ArrayList tariffList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                // Nullable columns stay null when the database value is null; only id is read as a
                // primitive long.
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                Long tariffCityId = cursor.isNull(cityIdIndex) ? null : cursor.getLong(cityIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long tariffId = cursor.getLong(idIndex);
                Integer operatorId = cursor.isNull(operatorIdIndex) ? null : cursor.getInt(operatorIdIndex);
                String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                String sectionsText = cursor.isNull(sectionsIndex) ? null : cursor.getString(sectionsIndex);
                List sections = NetworkChecker.toSectionList(sectionsText);
                SppTariffsItem tariffsItem = new SppTariffsItem(color, description, tariffCityId, name, tariffId, operatorId, currency, sections);
                Object subareas = subareasByTariff.get(cursor.getLong(idIndex), null);
                // A fresh empty list covers a missing entry, so every tariff gets a non-null
                // subarea list.
                if (subareas == null) {
                    subareas = new ArrayList();
                }

                ArrayList subareaList = (ArrayList) subareas;
                TariffWithSubareasList tariffWithSubareas = new TariffWithSubareasList();
                tariffWithSubareas.sppTariffsItem = tariffsItem;
                tariffWithSubareas.setSppSubareasItemList(subareaList);
                tariffList.add(tariffWithSubareas);
            }

            result = tariffList;
        } finally {
            // Running this in finally closes the cursor and releases the statement even when a
            // column lookup throws.
            cursor.close();
            statement.release();
        }


        for (TariffWithSubareasList tariffWithSubareas : (ArrayList<TariffWithSubareasList>) result) {
            PreconditionsUtil.checkNotNull(tariffWithSubareas);
            // For a color such as "#FF8000" this sets R 255, G 128, B 0. A string Color.parseColor
            // cannot read throws and aborts the load.
            int parsedColor = Color.parseColor(tariffWithSubareas.getSppTariffsItem().getColor());
            tariffWithSubareas.setR(Color.red(parsedColor));
            tariffWithSubareas.setG(Color.green(parsedColor));
            tariffWithSubareas.setB(Color.blue(parsedColor));
        }

        // With exactly one tariff, that tariff is selected whatever item holds. Otherwise the last
        // tariff whose id equals item's id wins, and a null item matches only entries with no id.
        boolean singleTariff = result.size() == 1 ? true : false;

        if (singleTariff) {
            tariff = (TariffWithSubareasList) result.get(0);
        } else {
            for (TariffWithSubareasList candidate : (ArrayList<TariffWithSubareasList>) result) {
                SppTariffsItem candidateItem;
                Long candidateId;
                if (candidate != null && (candidateItem = candidate.getSppTariffsItem()) != null) {
                    candidateId = candidateItem.getId();
                } else {
                    candidateId = null;
                }

                if (PreconditionsUtil.equalsNullable(candidateId, item != null ? Long.valueOf(item.getId()) : null)) {
                    tariff = candidate;
                }
            }
        }

        tariffs = result;
    }
}
