/*
 * Serializable marker base for the app's data beans, with no members.
 */
package com.fenvolix.subtilerecruitment.base;

import java.io.Serializable;

public class BaseBean implements Serializable{
}
