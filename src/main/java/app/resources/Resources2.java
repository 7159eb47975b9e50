/*
 * Holds fixed int constants grouped by nested class, plus int arrays in Styleable whose positions
 * are named by index constants. Nothing here computes anything; other code reads the values
 * directly. Most fields are compile-time constants that javac copies into the code that reads
 * them, so a changed value takes effect there only once that code is recompiled. The few finals
 * assigned in static blocks, and the Styleable arrays, are instead read at run time and trigger
 * class initialization on first access.
 */
package app.resources;

/**
 * Resource identifiers and styleable attribute indices.
 */
public final class Resources2
{

  /**
   * attrFive through attrTen are consecutive values, as are attrEleven through attrThirteen;
   * 2130969215 falls between the two runs.
   */
  public static final class Attr
  {
    public static final int attrOne = 2130968632;

    /**
     * Blank here and assigned in the static block below, so it is not a compile-time constant: it
     * cannot be a switch case label, and readers fetch it from this class at run time instead of
     * inlining it.
     */
    public static final int attrTwo;

    public static final int attrThree = 2130969109;

    public static final int attrFour = 2130969207;

    public static final int attrFive = 2130969209;

    public static final int attrSix = 2130969210;

    public static final int attrSeven = 2130969211;

    public static final int attrEight = 2130969212;

    public static final int attrNine = 2130969213;

    public static final int attrTen = 2130969214;

    public static final int attrEleven = 2130969216;

    public static final int attrTwelve = 2130969217;

    public static final int attrThirteen = 2130969218;

    public static final int attrFourteen = 2130969950;

    /**
     * Runs once when Attr is initialized; the first read of attrTwo triggers it, while reads of
     * the inline constants do not.
     */
    static
    {
      attrTwo = 2130969098;
    }
  }

  /**
   * Two consecutive pairs: boolOne with boolTwo, and boolThree with boolFour.
   */
  public static final class Bool
  {
    public static final int boolOne = 2131099675;

    public static final int boolTwo = 2131099676;

    public static final int boolThree = 2131100507;

    public static final int boolFour = 2131100508;

  }

  /**
   * dimenOne to dimenSeven and dimenNine to dimenTwentyThree are two runs of consecutive values;
   * dimenEight lies between them and, like attrTwo, is set in a static block.
   */
  public static final class Dimen
  {
    public static final int dimenOne = 2131165277;

    public static final int dimenTwo = 2131165278;

    public static final int dimenThree = 2131165279;

    public static final int dimenFour = 2131165280;

    public static final int dimenFive = 2131165281;

    public static final int dimenSix = 2131165282;

    public static final int dimenSeven = 2131165283;

    public static final int dimenEight;

    public static final int dimenNine = 2131166017;

    public static final int dimenTen = 2131166018;

    public static final int dimenEleven = 2131166019;

    public static final int dimenTwelve = 2131166020;

    public static final int dimenThirteen = 2131166021;

    public static final int dimenFourteen = 2131166022;

    public static final int dimenFifteen = 2131166023;

    public static final int dimenSixteen = 2131166024;

    public static final int dimenSeventeen = 2131166025;

    public static final int dimenEighteen = 2131166026;

    public static final int dimenNineteen = 2131166027;

    public static final int dimenTwenty = 2131166028;

    public static final int dimenTwentyOne = 2131166029;

    public static final int dimenTwentyTwo = 2131166030;

    public static final int dimenTwentyThree = 2131166031;

    static
    {
      dimenEight = 2131165292;
    }
  }

  /**
   * Twelve consecutive values, 2131231162 through 2131231173.
   */
  public static final class Drawable2
  {
    public static final int drawableOne = 2131231162;

    public static final int drawableTwo = 2131231163;

    public static final int drawableThree = 2131231164;

    public static final int drawableFour = 2131231165;

    public static final int drawableFive = 2131231166;

    public static final int drawableSix = 2131231167;

    public static final int drawableSeven = 2131231168;

    public static final int drawableEight = 2131231169;

    public static final int drawableNine = 2131231170;

    public static final int drawableTen = 2131231171;

    public static final int drawableEleven = 2131231172;

    public static final int drawableTwelve = 2131231173;

  }

  /**
   * idLowerA to idLowerZ run consecutively from 2131361825 to 2131361850, and idUpperA continues
   * at 2131361851. All values in Id are distinct compile-time constants, so each can be its own
   * case label in a switch.
   */
  public static final class Id
  {
    public static final int idUpperA = 2131361851;

    public static final int idUpperB = 2131361852;

    public static final int idUpperC = 2131361853;

    public static final int idUpperD = 2131361854;

    public static final int idUpperE = 2131361855;

    public static final int idUpperF = 2131361856;

    public static final int idUpperG = 2131361857;

    public static final int idUpperH = 2131361869;

    public static final int idUpperI = 2131361871;

    public static final int idUpperJ = 2131361872;

    public static final int idUpperK = 2131361878;

    public static final int idUpperL = 2131361879;

    public static final int idUpperM = 2131361910;

    public static final int idUpperN = 2131361928;

    public static final int idUpperO = 2131361983;

    public static final int idUpperP = 2131362049;

    public static final int idUpperQ = 2131362123;

    public static final int idUpperR = 2131362149;

    public static final int idUpperS = 2131362151;

    public static final int idUpperT = 2131362250;

    public static final int idUpperU = 2131362253;

    public static final int idUpperV = 2131362319;

    public static final int idUpperW = 2131362320;

    public static final int idUpperX = 2131362447;

    public static final int idUpperY = 2131362452;

    public static final int idUpperZ = 2131362453;

    public static final int idLowerA = 2131361825;

    public static final int idLowerAAlt = 2131362454;

    public static final int idLowerB = 2131361826;

    public static final int idLowerBAlt = 2131362540;

    public static final int idLowerC = 2131361827;

    public static final int idLowerCAlt = 2131362541;

    public static final int idLowerD = 2131361828;

    public static final int idLowerDAlt = 2131362627;

    public static final int idLowerE = 2131361829;

    public static final int idLowerEAlt = 2131362628;

    public static final int idLowerF = 2131361830;

    public static final int idLowerFAlt = 2131362629;

    public static final int idLowerG = 2131361831;

    public static final int idLowerGAlt = 2131362630;

    public static final int idLowerH = 2131361832;

    public static final int idLowerHAlt = 2131362634;

    public static final int idLowerI = 2131361833;

    public static final int idLowerIAlt = 2131362636;

    public static final int idLowerJ = 2131361834;

    public static final int idLowerJAlt = 2131362637;

    public static final int idLowerK = 2131361835;

    public static final int idLowerKAlt = 2131362638;

    public static final int idLowerL = 2131361836;

    public static final int idLowerLAlt = 2131362640;

    public static final int idLowerM = 2131361837;

    public static final int idLowerMAlt = 2131362642;

    public static final int idLowerN = 2131361838;

    public static final int idLowerNAlt = 2131362662;

    public static final int idLowerO = 2131361839;

    public static final int idLowerOAlt = 2131362663;

    /**
     * Only idLowerA through idLowerO have an Alt companion; idLowerP onward have none.
     */
    public static final int idLowerP = 2131361840;

    public static final int idLowerQ = 2131361841;

    public static final int idLowerR = 2131361842;

    public static final int idLowerS = 2131361843;

    public static final int idLowerT = 2131361844;

    public static final int idLowerU = 2131361845;

    public static final int idLowerV = 2131361846;

    public static final int idLowerW = 2131361847;

    public static final int idLowerX = 2131361848;

    public static final int idLowerY = 2131361849;

    public static final int idLowerZ = 2131361850;

  }

  public static final class Layout
  {
    public static final int layoutOne = 2131427396;

  }

  /**
   * mipmapTwo and Three, Four and Five, and Six and Seven are consecutive pairs.
   */
  public static final class Mipmap
  {
    public static final int mipmapOne = 2131558475;

    public static final int mipmapTwo = 2131558610;

    public static final int mipmapThree = 2131558611;

    public static final int mipmapFour = 2131558618;

    public static final int mipmapFive = 2131558619;

    public static final int mipmapSix = 2131558623;

    public static final int mipmapSeven = 2131558624;

  }

  public static final class Style
  {
    public static final int styleOne = 2131952154;

  }

  /**
   * Only stringOne and stringTwo, and stringSix and stringSeven, are consecutive pairs.
   */
  public static final class Strings
  {
    public static final int stringOne = 2132017691;

    public static final int stringTwo = 2132017692;

    public static final int stringThree = 2132017694;

    public static final int stringFour = 2132017697;

    public static final int stringFive = 2132017699;

    public static final int stringSix = 2132018059;

    public static final int stringSeven = 2132018060;

  }

  /**
   * The index constants are positions in these arrays, and their runs match the array lengths:
   * indexUpperC to indexUpperN give 0 to 11 for the twelve entries of attrsCore, indexUpperP and Q
   * the two of attrsPrimary, indexLowerB to F the five of attrsExtra, and indexLowerJ to P seven
   * slots, as many as attrsAlt holds. Adding, removing or reordering an array entry shifts which
   * index names it.
   */
  public static final class Styleable
  {
    /**
     * final fixes only the reference; the elements stay writable and any write is seen by every
     * reader, so treat the contents as read-only.
     */
    public static final int[] attrsCore;

    public static final int indexUpperC = 0;

    public static final int indexUpperD = 1;

    public static final int indexUpperE = 2;

    public static final int indexUpperF = 3;

    public static final int indexUpperG = 4;

    public static final int indexUpperH = 5;

    /**
     * Set to 0 in the static block, so unlike the other indexes it is not a compile-time constant.
     */
    public static final int indexLowerH;

    public static final int indexUpperI = 6;

    public static final int indexUpperJ = 7;

    public static final int indexUpperK = 8;

    public static final int indexUpperL = 9;

    public static final int indexUpperM = 10;

    public static final int indexUpperN = 11;

    public static final int[] attrsPrimary;

    public static final int indexUpperP = 0;

    public static final int indexUpperQ = 1;

    public static final int[] attrsExtra;

    public static final int indexLowerB = 0;

    public static final int indexLowerC = 1;

    public static final int indexLowerD = 2;

    public static final int indexLowerE = 3;

    public static final int indexLowerF = 4;

    public static final int indexLowerJ = 0;

    public static final int indexLowerK = 1;

    public static final int indexLowerL = 2;

    public static final int indexLowerM = 3;

    public static final int indexLowerN = 4;

    public static final int indexLowerO = 5;

    public static final int indexLowerP = 6;

    public static final int[] attrsLayout;

    public static final int indexLowerR = 0;

    public static final int indexLowerS = 1;

    public static final int indexLowerT = 2;

    public static final int indexLowerU = 3;

    public static final int indexLowerV = 4;

    public static final int indexLowerW = 5;

    public static final int indexLowerX = 6;

    public static final int indexLowerY = 7;

    public static final int indexLowerZ = 8;

    public static final int[] attrsMargin;

    public static final int indexUpperA = 9;

    public static final int[] attrsAlt;

    /**
     * The arrays hold literal copies rather than references to Attr: attrsMargin holds attrThree's
     * value, attrsAlt holds attrFive through attrTen plus 2130969215, and attrsLayout ends with
     * attrFour and attrEleven through attrFourteen, so changing an Attr value leaves these arrays
     * unchanged. No assignment reads another field, so the order differs from declaration order
     * without effect.
     */
    static
    {
      indexLowerH = 0;
      // attrsExtra and attrsPrimary both begin with 16843173, and attrsExtra's fourth entry equals
      // attrOne.
      attrsExtra = new int[]{16843173, 16843551, 16844359, 2130968632, 2130969318};
      attrsMargin = new int[]{2130969109};
      attrsAlt = new int[]{2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215};
      attrsLayout = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969207, 2130969216, 2130969217,
        2130969218, 2130969950};
      attrsCore = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051};
      attrsPrimary = new int[]{16843173, 16844052};
    }
  }
}
