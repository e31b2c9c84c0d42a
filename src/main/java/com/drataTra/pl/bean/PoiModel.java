/*
 * A mutable holder for one location fix. The doubles start at 0 and the strings at null until set.
 * RadarActivity reads a latitude and longitude both at 0 as no fix, and leaves out a null address.
 */
package com.drataTra.pl.bean;

/** The last location fix: coordinates, place name, city, altitude and address. */
public class PoiModel {
    private double latitude;
    private double longitude;
    private String name;
    private String city;
    private double altitude;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
