/*
 * Wraps a WebJs instance, a phone string and a join point so LoginInterceptor can run
 * checkPhoneActionBody later; run reads state in that order.
 */
package com.fenvolix.subtilerecruitment.bean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckPhoneActionClosure extends AroundClosure {
    public CheckPhoneActionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        WebJs.checkPhoneActionBody((WebJs) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
