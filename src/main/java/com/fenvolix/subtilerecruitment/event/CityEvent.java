/*
 * Event carrying a city name, set once when it is built.
 */
package com.fenvolix.subtilerecruitment.event;

public class CityEvent {

    private String city;

    public CityEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
