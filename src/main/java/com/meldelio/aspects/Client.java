package com.meldelio.aspects;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Abstract, so the concrete aspect inherits clientClasses, which matches every type under the
 * client package.
 */
@Aspect
abstract public class Client {

    // Define the set of client classes
    @Pointcut("within(com.nortetec.android.cabela..*)")
    public void ajc$pointcut$$clientClasses$51() {
    }
}
