/*
 * Stand-in for ZBar's Config (the ZBar native decoder can't be had here): the config numbers
 * ImageScanner.setConfig takes.
 */
package net.sourceforge.zbar;

public class Config {
    public static final int X_DENSITY = 256;
    public static final int Y_DENSITY = 257;
}
