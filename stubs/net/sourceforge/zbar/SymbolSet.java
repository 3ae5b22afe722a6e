/*
 * Stand-in for ZBar's SymbolSet (the ZBar native decoder can't be had here): the codes of the
 * last scan.
 */
package net.sourceforge.zbar;

import java.util.ArrayList;

public class SymbolSet extends ArrayList<Symbol> {
}
