/*
 * Stand-in for the localPoint messaging SDK (not to be had here): an offer message.
 */
package com.nortetec.localpoint.sdk.core;

import java.io.Serializable;

public interface ILPMessage extends Serializable {
    String getTitle();
}
