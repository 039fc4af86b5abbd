/*
 * Masks digits four to seven of a number; input shorter than eight digits comes back unchanged.
 */
package com.fenvolix.subtilerecruitment.util;

public class PhoneUtil {

    /**
     * "13812345678" becomes "138****5678".
     */
    public static String getNickPhone(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2");
    }
}
