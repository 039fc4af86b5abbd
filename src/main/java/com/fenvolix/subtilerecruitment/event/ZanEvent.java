/*
 * Event carrying an int position, set once when built and read through getPosition.
 */
package com.fenvolix.subtilerecruitment.event;

public class ZanEvent {

    private int position;

    public ZanEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
