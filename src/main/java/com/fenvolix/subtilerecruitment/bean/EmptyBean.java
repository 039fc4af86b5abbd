/*
 * Declares no fields or methods of its own and adds nothing beyond what BaseBean supplies.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class EmptyBean extends BaseBean {
}
