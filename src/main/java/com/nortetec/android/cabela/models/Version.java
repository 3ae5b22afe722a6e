/*
 * Holds version numbers, a day count and two title and body message pairs as public mutable
 * fields.
 */
package com.nortetec.android.cabela.models;

public class Version {
    public int storeVersion;
    public int minimumVersion;
    public int reminderDays;
    public String messageBody;
    public String messageTitle;
    public String upgradeMessageTitle;
    public String upgradeMessageBody;
}
