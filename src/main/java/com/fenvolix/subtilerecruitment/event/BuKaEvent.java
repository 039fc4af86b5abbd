/*
 * Marker event with no data; its type alone is the signal.
 */
package com.fenvolix.subtilerecruitment.event;

public class BuKaEvent {
}
