/*
 * A SelectField labelled "Location:" and filled with a fixed list of region names in the order
 * shown. The first name added becomes the initial selected text. getSelectedIndex returns
 * positions in this order, so reordering or inserting entries changes which name each index refers
 * to.
 */
package unnamed;

import multime.MultiME;

public final class LocationField
  extends SelectField
{
  static {
    MultiME.classLoaded("lw");
  }
  
  public LocationField(int width)
  {
    super("Location:", width);
    addOption("Bali");
    addOption("Banten");
    addOption("Bengkulu");
    addOption("DIY");
    addOption("DKI Jakarta");
    addOption("Gorontalo");
    addOption("Jambi");
    addOption("Jabar");
    addOption("Jateng");
    addOption("Jatim");
    addOption("Kalbar");
    addOption("Kalsel");
    addOption("Kalteng");
    addOption("Kaltim");
    addOption("Bangk.&Bel.");
    addOption("Kep.Riau");
    addOption("Lampung");
    addOption("Maluku");
    addOption("Maluku Utr.");
    addOption("NAD");
    addOption("NTB");
    addOption("NTT");
    addOption("Papua");
    addOption("PapuaBarat");
    addOption("Riau");
    addOption("Sulbar");
    addOption("Sulsel");
    addOption("Sulteng");
    addOption("Sultenggr");
    addOption("Sulut");
    addOption("Sumbar");
    addOption("Sumsel");
    addOption("Sumut");
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lw");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
