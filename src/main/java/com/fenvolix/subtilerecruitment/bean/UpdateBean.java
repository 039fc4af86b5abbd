/*
 * Adds nothing to BaseBean; it is used where only BaseBean's members matter.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class UpdateBean extends BaseBean {
}
