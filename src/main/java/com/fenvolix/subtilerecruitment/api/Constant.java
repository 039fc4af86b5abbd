/*
 * Plain string constants naming keys such as "userid" and "is_first"; interface fields are
 * implicitly public, static and final.
 */
package com.fenvolix.subtilerecruitment.api;

public interface Constant {
    String USERID = "userid";
    String PHONE = "phone";

    String BEAN = "bean";
    String ID = "id";
    String TITLE = "title";
    String URL = "url";
    String HEADERIMG = "headerimg";

    String POSITION = "position";
    String CITY = "city";
    String TYPE = "type";
    String MONEY = "money";
    String ISFIRST = "is_first" ;
}
