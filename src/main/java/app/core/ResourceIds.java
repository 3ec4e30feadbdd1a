/*
 * Holds one int set during class initialization, a large set of int index constants and
 * sixty-seven int arrays of ids. Nothing is computed here: a caller reads an entry from one array
 * at the position given by an index constant, so each constant is only meaningful against the
 * array it was made for and must stay below that array's length. The index constants are
 * compile-time constants, while value and the arrays are built when the class initializes.
 */
package app.core;

/**
 * Attribute id arrays and the index constants used to read values from them.
 */
public final class ResourceIds {
  /**
   * Because value is assigned in the static block rather than in its declaration, it is not a
   * compile-time constant: other classes read it from this class at run time instead of having the
   * number copied into their own code, and the first such read runs this class's initialization,
   * which also builds every array below.
   */
  public static final int value;

  static {
    value = 2131951646;
  }

  
  /**
   * The index constants, by contrast, are compile-time constants, so javac copies their values
   * into each class that uses them; changing one here has no effect on a caller until that caller
   * is recompiled, and reading one does not initialize this class.
   */
  public static final int indexA = 8;
  
  /**
   * The uppercase series ending in 0 climbs by one from indexA0 at 82 to indexZ0 at 108, skipping
   * only 105 between W0 at 104 and X0 at 106; the lowercase 0 series runs 56 to 81 just below it,
   * so together they cover 56 to 108 apart from 105.
   */
  public static final int indexA0 = 82;
  
  /**
   * The uppercase series ending in 1 runs 26 to 51 with no gap, picking up where the lowercase 1
   * series stops at 25.
   */
  public static final int indexA1 = 26;
  
  /**
   * The uppercase series ending in 2 has two runs: A2 to L2 hold 78 to 89, directly after the
   * lowercase 2 series at 52 to 77, while O2 to X2 hold 15 to 24 and Y2 and Z2 hold 27 and 28;
   * there is no M2 or N2.
   */
  public static final int indexA2 = 78;
  
  /**
   * The uppercase series ending in 3 starts at 4 with A3 and climbs by one to J3 at 13, skips to
   * K3 at 16 and runs to X3 at 29, then jumps to Y3 at 33 and Z3 at 34.
   */
  public static final int indexA3 = 4;
  
  /**
   * A5 to E5 hold 0 to 4 in order.
   */
  public static final int indexA5 = 0;
  
  public static final int indexB = 13;
  
  public static final int indexB0 = 83;
  
  public static final int indexB1 = 27;
  
  public static final int indexB2 = 79;
  
  public static final int indexB3 = 5;
  
  public static final int indexB5 = 1;
  
  public static final int indexC = 14;
  
  public static final int indexC0 = 84;
  
  public static final int indexC1 = 28;
  
  public static final int indexC2 = 80;
  
  public static final int indexC3 = 6;
  
  public static final int indexC5 = 2;
  
  public static final int indexD = 15;
  
  public static final int indexD0 = 85;
  
  public static final int indexD1 = 29;
  
  public static final int indexD2 = 81;
  
  public static final int indexD3 = 7;
  
  public static final int indexD5 = 3;
  
  public static final int indexE = 16;
  
  public static final int indexE0 = 86;
  
  public static final int indexE1 = 30;
  
  /**
   * indexE2 and indexA0 both hold 82, and such overlaps are common: indexA5, indexH4, indexW4,
   * indexLowerB1, indexLowerB3, indexLowerW3, indexLowerE5, indexLowerN5 and indexLowerO all hold
   * 0. A value alone therefore does not tell which constant produced it, and two such constants
   * cannot both be case labels in one switch, since javac rejects duplicate labels.
   */
  public static final int indexE2 = 82;
  
  public static final int indexE3 = 8;
  
  public static final int indexE5 = 4;
  
  public static final int indexF = 17;
  
  public static final int indexF0 = 87;
  
  public static final int indexF1 = 31;
  
  public static final int indexF2 = 83;
  
  public static final int indexF3 = 9;
  
  public static final int indexG = 18;
  
  public static final int indexG0 = 88;
  
  public static final int indexG1 = 32;
  
  public static final int indexG2 = 84;
  
  public static final int indexG3 = 10;
  
  public static final int indexH = 19;
  
  public static final int indexH0 = 89;
  
  public static final int indexH1 = 33;
  
  public static final int indexH2 = 85;
  
  public static final int indexH3 = 11;
  
  /**
   * H4 to M4 hold 0 to 5 in order; the second run, W4, X4, Y4 and Z4, holds 0, 1, 3 and 4, with 2
   * unused.
   */
  public static final int indexH4 = 0;
  
  public static final int indexI = 20;
  
  public static final int indexI0 = 90;
  
  public static final int indexI1 = 34;
  
  public static final int indexI2 = 86;
  
  public static final int indexI3 = 12;
  
  public static final int indexI4 = 1;
  
  public static final int indexJ = 21;
  
  public static final int indexJ0 = 91;
  
  public static final int indexJ1 = 35;
  
  public static final int indexJ2 = 87;
  
  public static final int indexJ3 = 13;
  
  public static final int indexJ4 = 2;
  
  public static final int indexK = 22;
  
  public static final int indexK0 = 92;
  
  public static final int indexK1 = 36;
  
  public static final int indexK2 = 88;
  
  public static final int indexK3 = 16;
  
  public static final int indexK4 = 3;
  
  public static final int indexL = 23;
  
  public static final int indexL0 = 93;
  
  public static final int indexL1 = 37;
  
  public static final int indexL2 = 89;
  
  public static final int indexL3 = 17;
  
  public static final int indexL4 = 4;
  
  public static final int indexM = 24;
  
  public static final int indexM0 = 94;
  
  public static final int indexM1 = 38;
  
  public static final int indexM3 = 18;
  
  public static final int indexM4 = 5;
  
  public static final int indexN = 25;
  
  public static final int indexN0 = 95;
  
  public static final int indexN1 = 39;
  
  public static final int indexN3 = 19;
  
  public static final int indexO = 26;
  
  public static final int indexO0 = 96;
  
  public static final int indexO1 = 40;
  
  public static final int indexO2 = 15;
  
  public static final int indexO3 = 20;
  
  public static final int indexP = 27;
  
  public static final int indexP0 = 97;
  
  public static final int indexP1 = 41;
  
  public static final int indexP2 = 16;
  
  public static final int indexP3 = 21;
  
  public static final int indexQ = 28;
  
  public static final int indexQ0 = 98;
  
  public static final int indexQ1 = 42;
  
  public static final int indexQ2 = 17;
  
  public static final int indexQ3 = 22;
  
  public static final int indexR = 29;
  
  public static final int indexR0 = 99;
  
  public static final int indexR1 = 43;
  
  public static final int indexR2 = 18;
  
  public static final int indexR3 = 23;
  
  public static final int indexS = 30;
  
  public static final int indexS0 = 100;
  
  public static final int indexS1 = 44;
  
  public static final int indexS2 = 19;
  
  public static final int indexS3 = 24;
  
  public static final int indexT = 31;
  
  public static final int indexT0 = 101;
  
  public static final int indexT1 = 45;
  
  public static final int indexT2 = 20;
  
  public static final int indexT3 = 25;
  
  public static final int indexU = 32;
  
  public static final int indexU0 = 102;
  
  public static final int indexU1 = 46;
  
  public static final int indexU2 = 21;
  
  public static final int indexU3 = 26;
  
  public static final int indexV = 33;
  
  public static final int indexV0 = 103;
  
  public static final int indexV1 = 47;
  
  public static final int indexV2 = 22;
  
  public static final int indexV3 = 27;
  
  /**
   * The plain uppercase series runs B to V over 13 to 33 and then jumps to W at 52 through Z at
   * 55, so 34 to 51 are not used by it; indexA at 8 sits right after the eight plain lowercase
   * constants, which take 0 to 7, and 9 to 12 are unused.
   */
  public static final int indexW = 52;
  
  public static final int indexW0 = 104;
  
  public static final int indexW1 = 48;
  
  public static final int indexW2 = 23;
  
  public static final int indexW3 = 28;
  
  public static final int indexW4 = 0;
  
  public static final int indexX = 53;
  
  public static final int indexX0 = 106;
  
  public static final int indexX1 = 49;
  
  public static final int indexX2 = 24;
  
  public static final int indexX3 = 29;
  
  public static final int indexX4 = 1;
  
  public static final int indexY = 54;
  
  public static final int indexY0 = 107;
  
  public static final int indexY1 = 50;
  
  public static final int indexY2 = 27;
  
  public static final int indexY3 = 33;
  
  public static final int indexY4 = 3;
  
  public static final int indexZ = 55;
  
  public static final int indexZ0 = 108;
  
  public static final int indexZ1 = 51;
  
  public static final int indexZ2 = 28;
  
  public static final int indexZ3 = 34;
  
  public static final int indexZ4 = 4;
  
  public static final int indexLowerA0 = 56;
  
  public static final int indexLowerA2 = 52;
  
  /**
   * The lowercase 4 series climbs from 35 at A4 to 50 at P4, skips 51 to 53, and resumes at Q4
   * with 54 up to Y4 at 62; there is no lowercase Z4.
   */
  public static final int indexLowerA4 = 35;
  
  public static final int indexLowerB0 = 57;
  
  /**
   * The lowercase 1 series starts at B1 with 0 and reaches Z1 at 25; 17 is skipped, with R1 at 16
   * and S1 at 18, and there is no lowercase A1.
   */
  public static final int indexLowerB1 = 0;
  
  public static final int indexLowerB2 = 53;
  
  /**
   * The lowercase 3 series has two separate runs that reuse the same numbers, B3 to J3 holding 0
   * to 8 and W3 to Z3 holding 0 to 3, so for example indexLowerB3 and indexLowerW3 are both 0.
   */
  public static final int indexLowerB3 = 0;
  
  public static final int indexLowerB4 = 36;
  
  public static final int indexLowerC0 = 58;
  
  public static final int indexLowerC1 = 1;
  
  public static final int indexLowerC2 = 54;
  
  public static final int indexLowerC3 = 1;
  
  public static final int indexLowerC4 = 37;
  
  public static final int indexLowerD0 = 59;
  
  public static final int indexLowerD1 = 2;
  
  public static final int indexLowerD2 = 55;
  
  public static final int indexLowerD3 = 2;
  
  public static final int indexLowerD4 = 38;
  
  public static final int indexLowerE0 = 60;
  
  public static final int indexLowerE1 = 3;
  
  public static final int indexLowerE2 = 56;
  
  public static final int indexLowerE3 = 3;
  
  public static final int indexLowerE4 = 39;
  
  /**
   * The lowercase 5 constants also form two runs: E5 and F5 hold 0 and 1, and N5 to X5 hold 0 to
   * 10.
   */
  public static final int indexLowerE5 = 0;
  
  public static final int indexLowerF0 = 61;
  
  public static final int indexLowerF1 = 4;
  
  public static final int indexLowerF2 = 57;
  
  public static final int indexLowerF3 = 4;
  
  public static final int indexLowerF4 = 40;
  
  public static final int indexLowerF5 = 1;
  
  /**
   * The eight plain lowercase constants are not in letter order: O is 0, L is 1, M is 2, G is 3, N
   * is 4, T is 5, R is 6 and Z is 7.
   */
  public static final int indexLowerG = 3;
  
  public static final int indexLowerG0 = 62;
  
  public static final int indexLowerG1 = 5;
  
  public static final int indexLowerG2 = 58;
  
  public static final int indexLowerG3 = 5;
  
  public static final int indexLowerG4 = 41;
  
  public static final int indexLowerH0 = 63;
  
  public static final int indexLowerH1 = 6;
  
  public static final int indexLowerH2 = 59;
  
  public static final int indexLowerH3 = 6;
  
  public static final int indexLowerH4 = 42;
  
  public static final int indexLowerI0 = 64;
  
  public static final int indexLowerI1 = 7;
  
  public static final int indexLowerI2 = 60;
  
  public static final int indexLowerI3 = 7;
  
  public static final int indexLowerI4 = 43;
  
  public static final int indexLowerJ0 = 65;
  
  public static final int indexLowerJ1 = 8;
  
  public static final int indexLowerJ2 = 61;
  
  public static final int indexLowerJ3 = 8;
  
  public static final int indexLowerJ4 = 44;
  
  public static final int indexLowerK0 = 66;
  
  public static final int indexLowerK1 = 9;
  
  public static final int indexLowerK2 = 62;
  
  public static final int indexLowerK4 = 45;
  
  public static final int indexLowerL = 1;
  
  public static final int indexLowerL0 = 67;
  
  public static final int indexLowerL1 = 10;
  
  public static final int indexLowerL2 = 63;
  
  public static final int indexLowerL4 = 46;
  
  public static final int indexLowerM = 2;
  
  public static final int indexLowerM0 = 68;
  
  public static final int indexLowerM1 = 11;
  
  public static final int indexLowerM2 = 64;
  
  public static final int indexLowerM4 = 47;
  
  public static final int indexLowerN = 4;
  
  public static final int indexLowerN0 = 69;
  
  public static final int indexLowerN1 = 12;
  
  public static final int indexLowerN2 = 65;
  
  public static final int indexLowerN4 = 48;
  
  public static final int indexLowerN5 = 0;
  
  public static final int indexLowerO = 0;
  
  public static final int indexLowerO0 = 70;
  
  public static final int indexLowerO1 = 13;
  
  public static final int indexLowerO2 = 66;
  
  public static final int indexLowerO4 = 49;
  
  public static final int indexLowerO5 = 1;
  
  public static final int indexLowerP0 = 71;
  
  public static final int indexLowerP1 = 14;
  
  public static final int indexLowerP2 = 67;
  
  public static final int indexLowerP4 = 50;
  
  public static final int indexLowerP5 = 2;
  
  public static final int indexLowerQ0 = 72;
  
  public static final int indexLowerQ1 = 15;
  
  public static final int indexLowerQ2 = 68;
  
  public static final int indexLowerQ4 = 54;
  
  public static final int indexLowerQ5 = 3;
  
  public static final int indexLowerR = 6;
  
  public static final int indexLowerR0 = 73;
  
  public static final int indexLowerR1 = 16;
  
  public static final int indexLowerR2 = 69;
  
  public static final int indexLowerR4 = 55;
  
  public static final int indexLowerR5 = 4;
  
  public static final int indexLowerS0 = 74;
  
  public static final int indexLowerS1 = 18;
  
  public static final int indexLowerS2 = 70;
  
  public static final int indexLowerS4 = 56;
  
  public static final int indexLowerS5 = 5;
  
  public static final int indexLowerT = 5;
  
  public static final int indexLowerT0 = 75;
  
  public static final int indexLowerT1 = 19;
  
  public static final int indexLowerT2 = 71;
  
  public static final int indexLowerT4 = 57;
  
  public static final int indexLowerT5 = 6;
  
  public static final int indexLowerU0 = 76;
  
  public static final int indexLowerU1 = 20;
  
  public static final int indexLowerU2 = 72;
  
  public static final int indexLowerU4 = 58;
  
  public static final int indexLowerU5 = 7;
  
  public static final int indexLowerV0 = 77;
  
  public static final int indexLowerV1 = 21;
  
  public static final int indexLowerV2 = 73;
  
  public static final int indexLowerV4 = 59;
  
  public static final int indexLowerV5 = 8;
  
  public static final int indexLowerW0 = 78;
  
  public static final int indexLowerW1 = 22;
  
  public static final int indexLowerW2 = 74;
  
  public static final int indexLowerW3 = 0;
  
  public static final int indexLowerW4 = 60;
  
  public static final int indexLowerW5 = 9;
  
  public static final int indexLowerX0 = 79;
  
  public static final int indexLowerX1 = 23;
  
  public static final int indexLowerX2 = 75;
  
  public static final int indexLowerX3 = 1;
  
  public static final int indexLowerX4 = 61;
  
  public static final int indexLowerX5 = 10;
  
  public static final int indexLowerY0 = 80;
  
  public static final int indexLowerY1 = 24;
  
  public static final int indexLowerY2 = 76;
  
  public static final int indexLowerY3 = 2;
  
  public static final int indexLowerY4 = 62;
  
  public static final int indexLowerZ = 7;
  
  public static final int indexLowerZ0 = 81;
  
  public static final int indexLowerZ1 = 25;
  
  public static final int indexLowerZ2 = 77;
  
  public static final int indexLowerZ3 = 3;
  
  /**
   * Every array here lists its ids in strictly ascending order. Inserting an id moves each later
   * entry up one place, so any index constant pointing past the insertion would then read a
   * different id; this array has 29 entries, so its valid positions are 0 to 28.
   */
  public static final int[] attrSetOne = new int[] { 2130968647, 2130968654, 2130968655, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968915, 2130968941, 
      2130968942, 2130968975, 2130969099, 2130969107, 2130969113, 2130969114, 2130969118, 2130969132, 2130969156, 2130969273, 2130969393, 
      2130969445, 2130969464, 2130969465, 2130969581, 2130969585, 2130969710, 2130969724 };
  
  /**
   * Six arrays hold a single id: this one, attrSetThree, attrSetFifteen, attrSetFifty,
   * attrSetFiftySeven and attrSetFiftyEight, so only position 0 is valid in them.
   */
  public static final int[] attrSetTwo = new int[] { 16842931 };
  
  public static final int[] attrSetThree = new int[] { 16843071 };
  
  /**
   * Six entries, positions 0 to 5; its first two ids are also the first two of attrSetOne.
   */
  public static final int[] attrSetFour = new int[] { 2130968647, 2130968654, 2130968788, 2130969099, 2130969585, 2130969724 };
  
  public static final int[] attrSetFive = new int[] { 2130969006, 2130969138 };
  
  public static final int[] attrSetSix = new int[] { 16842994, 2130968717, 2130968720, 2130969262, 2130969263, 2130969389, 2130969525, 2130969533 };
  
  /**
   * The final modifier fixes only the reference: any code can still overwrite an element, and
   * every reader sees the change. This array and attrSetFiftySix hold the same six ids in the same
   * order but are separate objects, so a write to one does not reach the other.
   */
  public static final int[] attrSetSeven = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  public static final int[] attrSetEight = new int[] { 16842960, 16843161 };
  
  public static final int[] attrSetNine = new int[] { 16843161, 16843849, 16843850, 16843851 };
  
  public static final int[] attrSetTen = new int[] { 16843033, 2130969551, 2130969707, 2130969708 };
  
  public static final int[] attrSetEleven = new int[] { 16843074, 2130969701, 2130969702, 2130969703 };
  
  public static final int[] attrSetTwelve = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  
  public static final int[] attrSetThirteen = new int[] { 
      16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968954, 2130968955, 2130968956, 2130968957, 
      2130968959, 2130968960, 2130968961, 2130968962, 2130968979, 2130969041, 2130969077, 2130969086, 2130969183, 2130969255, 
      2130969634, 2130969683 };
  
  /**
   * With 127 entries this is the longest array here, valid positions 0 to 126.
   */
  public static final int[] attrSetFourteen = new int[] { 
      16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 
      2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 
      2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 
      2130968605, 2130968606, 2130968607, 2130968608, 2130968613, 2130968617, 2130968618, 2130968619, 2130968620, 2130968639, 
      2130968690, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968722, 2130968723, 2130968740, 2130968751, 
      2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807, 2130968808, 2130968833, 2130968835, 2130968857, 
      2130968886, 2130968932, 2130968937, 2130968938, 2130968944, 2130968949, 2130968966, 2130968967, 2130968971, 2130968972, 
      2130968974, 2130969113, 2130969130, 2130969258, 2130969259, 2130969260, 2130969261, 2130969264, 2130969265, 2130969266, 
      2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969421, 2130969422, 2130969423, 2130969444, 
      2130969446, 2130969469, 2130969471, 2130969472, 2130969473, 2130969492, 2130969497, 2130969499, 2130969500, 2130969544, 
      2130969545, 2130969597, 2130969657, 2130969659, 2130969660, 2130969661, 2130969663, 2130969664, 2130969665, 2130969666, 
      2130969672, 2130969673, 2130969727, 2130969728, 2130969730, 2130969731, 2130969767, 2130969777, 2130969778, 2130969779, 
      2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786 };
  
  public static final int[] attrSetFifteen = new int[] { 2130968624 };
  
  public static final int[] attrSetSixteen = new int[] { 16843173, 16843551, 16844359, 2130968625, 2130969179 };
  
  public static final int[] attrSetSeventeen = new int[] { 16843015, 2130968714, 2130968724, 2130968725 };
  
  /**
   * 109 entries, positions 0 to 108; this array, attrSetFourteen with 127 and attrSetTwentyOne
   * with 111 are the only ones here with 100 or more entries, so they are the only ones long
   * enough for positions 90 and up, such as indexZ0 at 108.
   */
  public static final int[] attrSetEighteen = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
      16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
      16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968674, 2130968675, 
      2130968676, 2130968735, 2130968867, 2130968953, 2130969057, 2130969058, 2130969059, 2130969060, 
      2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 
      2130969069, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969194, 2130969195, 
      2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 
      2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 
      2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 
      2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 
      2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 
      2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 
      2130969383, 2130969384, 2130969429, 2130969437, 2130969751, 2130969753, 2130969768 };
  
  /**
   * 90 entries, so positions 0 to 89.
   */
  public static final int[] attrSetNineteen = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 
      16843072, 16843699, 16843700, 16843840, 2130968674, 2130968675, 2130968676, 2130968735, 2130968864, 2130968867, 
      2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 
      2130969067, 2130969068, 2130969069, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969186, 2130969194, 
      2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 
      2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 
      2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 
      2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 
      2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247 };
  
  public static final int[] attrSetTwenty = new int[] { 2130968869, 2130969442 };
  
  /**
   * Equals attrSetEighteen with 16843189 and 16843190 inserted after 16843072, 2130968931 inserted
   * after 2130968867, and the final 2130969768 left out, giving 111 entries. The insertions shift
   * positions, so a shared id sits at different indices in the two arrays: 16843551 is at 13 in
   * attrSetEighteen and at 15 here.
   */
  public static final int[] attrSetTwentyOne = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
      16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 
      16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 
      2130968674, 2130968675, 2130968676, 2130968735, 2130968867, 2130968931, 2130968953, 2130969057, 2130969058, 2130969059, 
      2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 
      2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 
      2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 
      2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 
      2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 
      2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 
      2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969383, 2130969384, 2130969429, 2130969437, 2130969751, 
      2130969753 };
  
  public static final int[] attrSetTwentyTwo = new int[] { 
      2130968638, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968916, 2130968917 };
  
  public static final int[] attrSetTwentyThree = new int[] { 2130968636, 2130968637, 2130968673, 2130968800, 2130968958, 2130969093, 2130969543, 2130969686 };
  
  public static final int[] attrSetTwentyFour = new int[] { 
      2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084 };
  
  public static final int[] attrSetTwentyFive = new int[] { 
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969076, 2130969085, 2130969086, 2130969087, 2130969758 };
  
  public static final int[] attrSetTwentySix = new int[] { 
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
      16844050, 16844051 };
  
  public static final int[] attrSetTwentySeven = new int[] { 16843173, 16844052 };
  
  public static final int[] attrSetTwentyEight = new int[] { 2130968627, 2130968708, 2130968885, 2130968906, 2130969412, 2130969482, 2130969483, 2130969484, 2130969770 };
  
  public static final int[] attrSetTwentyNine = new int[] { 
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
      16843770, 16843840, 2130968908, 2130969092, 2130969383, 2130969385, 2130969751, 2130969753 };
  
  /**
   * 20 entries; compared with attrSetTwentyNine, which has 18, it lacks 16843552 and 16843553 and
   * adds four ids at the end, so shared ids after the first sit at different positions, for
   * example 16843554 is at 3 there and at 1 here.
   */
  public static final int[] attrSetThirty = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
      2130968908, 2130969092, 2130969383, 2130969385, 2130969751, 2130969753, 2130969772, 2130969773, 2130969774, 2130969775 };
  
  public static final int[] attrSetThirtyOne = new int[] { 2130968908, 2130968953, 2130969092, 2130969176, 2130969385, 2130969429, 2130969431, 2130969432, 2130969433, 2130969434, 2130969537, 2130969751 };
  
  /**
   * Matches attrSetThirty in its first 16 entries; the last four are shifted by one id, so
   * position 16 holds 2130969771 here and 2130969772 in attrSetThirty.
   */
  public static final int[] attrSetThirtyTwo = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
      2130968908, 2130969092, 2130969383, 2130969385, 2130969751, 2130969753, 2130969771, 2130969772, 2130969773, 2130969774 };
  
  public static final int[] attrSetThirtyThree = new int[] { 2130969092, 2130969385, 2130969386, 2130969387, 2130969403, 2130969405, 2130969406, 2130969755, 2130969756, 2130969757 };
  
  public static final int[] attrSetThirtyFour = new int[] { 
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968674, 
      2130968675, 2130968676, 2130968735, 2130968867, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 
      2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 
      2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 
      2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 
      2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 
      2130969242, 2130969243, 2130969244, 2130969330, 2130969334, 2130969340, 2130969344 };
  
  public static final int[] attrSetThirtyFive = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968942, 2130968947, 2130969335, 2130969520 };
  
  public static final int[] attrSetThirtySix = new int[] { 16842931, 16842996, 16842997, 16843137 };
  
  public static final int[] attrSetThirtySeven = new int[] { 16843436, 16843437 };
  
  public static final int[] attrSetThirtyEight = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  
  public static final int[] attrSetThirtyNine = new int[] { 
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 
      16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968626, 2130968870, 2130969125, 2130969126, 
      2130969401, 2130969518, 2130969733 };
  
  public static final int[] attrSetForty = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969461, 2130969575 };
  
  public static final int[] attrSetFortyOne = new int[] { 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350 };
  
  public static final int[] attrSetFortyTwo = new int[] { 2130968631, 2130968953, 2130969382, 2130969384, 2130969429, 2130969751 };
  
  public static final int[] attrSetFortyThree = new int[] { 2130969404, 2130969407 };
  
  public static final int[] attrSetFortyFour = new int[] { 2130968634, 2130968907, 2130969186, 2130969351, 2130969383, 2130969522 };
  
  public static final int[] attrSetFortyFive = new int[] { 2130968922, 2130969187 };
  
  public static final int[] attrSetFortySix = new int[] { 2130969631, 2130969632, 2130969633 };
  
  public static final int[] attrSetFortySeven = new int[] { 2130968776, 2130969630 };
  
  public static final int[] attrSetFortyEight = new int[] { 
      2130968950, 2130968951, 2130968952, 2130969254, 2130969326, 2130969333, 2130969388, 2130969397, 2130969408, 2130969735, 
      2130969736, 2130969737 };
  
  public static final int[] attrSetFortyNine = new int[] { 16843126, 16843465, 2130969411 };
  
  public static final int[] attrSetFifty = new int[] { 2130969561 };
  
  public static final int[] attrSetFiftyOne = new int[] { 16842972, 16843551, 2130969225, 2130969383, 2130969768 };
  
  public static final int[] attrSetFiftyTwo = new int[] { 2130969413, 2130969419 };
  
  public static final int[] attrSetFiftyThree = new int[] { 
      16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968640, 
      2130968781, 2130968862, 2130968924, 2130969095, 2130969098, 2130969106, 2130969127, 2130969185, 2130969466, 2130969467, 
      2130969489, 2130969490, 2130969491, 2130969580, 2130969589, 2130969761, 2130969769 };
  
  public static final int[] attrSetFiftyFour = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969445 };
  
  public static final int[] attrSetFiftyFive = new int[] { 16842960, 2130968868 };
  
  public static final int[] attrSetFiftySix = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  public static final int[] attrSetFiftySeven = new int[] { 16843161 };
  
  public static final int[] attrSetFiftyEight = new int[] { 2130968926 };
  
  public static final int[] attrSetFiftyNine = new int[] { 
      16843044, 16843045, 16843074, 2130969524, 2130969550, 2130969593, 2130969594, 2130969598, 2130969695, 2130969696, 
      2130969697, 2130969738, 2130969748, 2130969749 };
  
  public static final int[] attrSetSixty = new int[] { 
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
      16843692, 16844165, 2130969077, 2130969086, 2130969634, 2130969683 };
  
  /**
   * 30 entries, positions 0 to 29.
   */
  public static final int[] attrSetSixtyOne = new int[] { 
      16842927, 16843072, 2130968715, 2130968789, 2130968790, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 
      2130968876, 2130969273, 2130969275, 2130969328, 2130969336, 2130969390, 2130969391, 2130969445, 2130969581, 2130969583, 
      2130969584, 2130969710, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969721, 2130969722 };
  
  public static final int[] attrSetSixtyTwo = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
  
  public static final int[] attrSetSixtyThree = new int[] { 16842960, 2130968646, 2130968865, 2130968866, 2130968969, 2130969187, 2130969380, 2130969429, 2130969553, 2130969750, 2130969752 };
  
  public static final int[] attrSetSixtyFour = new int[] { 2130968868, 2130969475, 2130969476, 2130969477, 2130969478 };
  
  public static final int[] attrSetSixtyFive = new int[] { 16842752, 16842970, 2130969415, 2130969418, 2130969685 };
  
  public static final int[] attrSetSixtySix = new int[] { 16842964, 2130968656, 2130968657 };
  
  public static final int[] attrSetSixtySeven = new int[] { 16842960, 16842994, 16842995 };
}
