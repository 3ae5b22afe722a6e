/*
 * Stand-in for the localPoint messaging SDK (not to be had here): an id of a person or message.
 */
package com.nortetec.localpoint.sdk.core;

import java.io.Serializable;

public interface ILPID extends Serializable {
    String getValue();
}
