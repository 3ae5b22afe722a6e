package com.nortetec.android.cabela.helpers.localPoint;

import com.nortetec.localpoint.sdk.core.ILPID;

/**
 * Implementation of the ILPID custom interface.
 * Here we define what we want a localPoint personId to represent.
 *
 */
public class LPCustomID implements ILPID {

    private String sid;

    /**
     * Sets the internal sid.
     * @param sID the id value
     */
    public LPCustomID(String sID)
    {
        sid = sID;
    }

    /**
     * Returns the string given to the constructor as is, null included; nothing here checks or
     * changes it.
     */
    public String getValue()
    {
        return sid;
    }

}
