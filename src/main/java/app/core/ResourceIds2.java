/*
 * Holds fixed integer data that other code reads by field name: 329 int constants with values
 * between 0 and 71, and 142 int arrays of much larger id values. Nothing runs here except class
 * initialization, which assigns each field from its literal in declaration order. No field refers
 * to another, so that order changes no value. The class itself pairs no constant with any array,
 * so which constant goes with which array is decided by the code that reads them, and a change on
 * either side has to be matched there.
 */
package app.core;

/** 属性资源 id 数组与相关整型常量 */
final public class ResourceIds2 {
    /**
     * Each RESOURCE_ID_n is a static final int set from a literal, which makes it a compile-time
     * constant: javac copies the number into every class that reads it, so a new value here
     * reaches callers only after they are recompiled too. The first thirty constants form groups
     * of five, each group being the one before plus one. For example, RESOURCE_ID_1 to
     * RESOURCE_ID_5 are 3, 1, 4, 2, 54 and RESOURCE_ID_6 to RESOURCE_ID_10 are 4, 2, 5, 3, 55.
     */
    public static final int RESOURCE_ID_1 = 3;
    public static final int RESOURCE_ID_2 = 1;
    public static final int RESOURCE_ID_3 = 4;
    public static final int RESOURCE_ID_4 = 2;
    public static final int RESOURCE_ID_5 = 54;
    public static final int RESOURCE_ID_6 = 4;
    public static final int RESOURCE_ID_7 = 2;
    public static final int RESOURCE_ID_8 = 5;
    public static final int RESOURCE_ID_9 = 3;
    public static final int RESOURCE_ID_10 = 55;
    public static final int RESOURCE_ID_11 = 5;
    public static final int RESOURCE_ID_12 = 3;
    public static final int RESOURCE_ID_13 = 6;
    public static final int RESOURCE_ID_14 = 4;
    public static final int RESOURCE_ID_15 = 56;
    public static final int RESOURCE_ID_16 = 6;
    public static final int RESOURCE_ID_17 = 4;
    public static final int RESOURCE_ID_18 = 7;
    public static final int RESOURCE_ID_19 = 5;
    public static final int RESOURCE_ID_20 = 57;
    public static final int RESOURCE_ID_21 = 7;
    public static final int RESOURCE_ID_22 = 5;
    public static final int RESOURCE_ID_23 = 8;
    public static final int RESOURCE_ID_24 = 6;
    /**
     * RESOURCE_ID_30 ends the groups of five with 59, the highest value among the first thirty
     * constants; every other value in that block lies between 1 and 9.
     */
    public static final int RESOURCE_ID_25 = 58;
    /**
     * From here the regular groups stop: RESOURCE_ID_31 and RESOURCE_ID_32 still carry 9 and 7,
     * but zeros and ones now fall between the larger values, so no value can be worked out from
     * its neighbours and each has to be read off its own line.
     */
    public static final int RESOURCE_ID_26 = 8;
    public static final int RESOURCE_ID_27 = 6;
    /**
     * RESOURCE_ID_33 and RESOURCE_ID_34 are both 0, and many later constants repeat values as
     * well. They stay separate fields, but a caller cannot use two equal ones as case labels in
     * the same switch, because Java rejects duplicate case labels at compile time.
     */
    public static final int RESOURCE_ID_28 = 9;
    public static final int RESOURCE_ID_29 = 7;
    public static final int RESOURCE_ID_30 = 59;
    /**
     * 62 starts a second rising series among the larger values: 63 at RESOURCE_ID_42, 64 at
     * RESOURCE_ID_49, 65 at RESOURCE_ID_57 and so on up to 71. No constant holds 60 or 61, so
     * there is a gap after 59 at RESOURCE_ID_30.
     */
    public static final int RESOURCE_ID_31 = 9;
    public static final int RESOURCE_ID_32 = 7;
    public static final int RESOURCE_ID_33 = 0;
    public static final int RESOURCE_ID_34 = 0;
    public static final int RESOURCE_ID_35 = 8;
    public static final int RESOURCE_ID_36 = 62;
    public static final int RESOURCE_ID_37 = 10;
    public static final int RESOURCE_ID_38 = 8;
    public static final int RESOURCE_ID_39 = 1;
    public static final int RESOURCE_ID_40 = 1;
    public static final int RESOURCE_ID_41 = 9;
    public static final int RESOURCE_ID_42 = 63;
    public static final int RESOURCE_ID_43 = 11;
    public static final int RESOURCE_ID_44 = 9;
    public static final int RESOURCE_ID_45 = 2;
    public static final int RESOURCE_ID_46 = 0;
    public static final int RESOURCE_ID_47 = 2;
    public static final int RESOURCE_ID_48 = 10;
    public static final int RESOURCE_ID_49 = 64;
    public static final int RESOURCE_ID_50 = 12;
    public static final int RESOURCE_ID_51 = 10;
    public static final int RESOURCE_ID_52 = 3;
    public static final int RESOURCE_ID_53 = 1;
    public static final int RESOURCE_ID_54 = 0;
    public static final int RESOURCE_ID_55 = 3;
    public static final int RESOURCE_ID_56 = 11;
    public static final int RESOURCE_ID_57 = 65;
    public static final int RESOURCE_ID_58 = 13;
    public static final int RESOURCE_ID_59 = 11;
    public static final int RESOURCE_ID_60 = 4;
    public static final int RESOURCE_ID_61 = 2;
    public static final int RESOURCE_ID_62 = 4;
    public static final int RESOURCE_ID_63 = 12;
    public static final int RESOURCE_ID_64 = 66;
    public static final int RESOURCE_ID_65 = 14;
    public static final int RESOURCE_ID_66 = 12;
    public static final int RESOURCE_ID_67 = 5;
    public static final int RESOURCE_ID_68 = 3;
    public static final int RESOURCE_ID_69 = 5;
    public static final int RESOURCE_ID_70 = 13;
    public static final int RESOURCE_ID_71 = 67;
    public static final int RESOURCE_ID_72 = 15;
    public static final int RESOURCE_ID_73 = 13;
    public static final int RESOURCE_ID_74 = 0;
    public static final int RESOURCE_ID_75 = 4;
    public static final int RESOURCE_ID_76 = 6;
    public static final int RESOURCE_ID_77 = 14;
    public static final int RESOURCE_ID_78 = 68;
    public static final int RESOURCE_ID_79 = 16;
    public static final int RESOURCE_ID_80 = 14;
    public static final int RESOURCE_ID_81 = 1;
    public static final int RESOURCE_ID_82 = 0;
    public static final int RESOURCE_ID_83 = 6;
    public static final int RESOURCE_ID_84 = 7;
    public static final int RESOURCE_ID_85 = 15;
    public static final int RESOURCE_ID_86 = 69;
    public static final int RESOURCE_ID_87 = 17;
    public static final int RESOURCE_ID_88 = 15;
    public static final int RESOURCE_ID_89 = 1;
    public static final int RESOURCE_ID_90 = 7;
    public static final int RESOURCE_ID_91 = 8;
    public static final int RESOURCE_ID_92 = 16;
    public static final int RESOURCE_ID_93 = 70;
    public static final int RESOURCE_ID_94 = 18;
    public static final int RESOURCE_ID_95 = 16;
    public static final int RESOURCE_ID_96 = 0;
    /**
     * At 71 this is the largest value among all the constants, and none is negative, so the whole
     * range runs from 0 to 71.
     */
    public static final int RESOURCE_ID_97 = 2;
    public static final int RESOURCE_ID_98 = 8;
    public static final int RESOURCE_ID_99 = 0;
    public static final int RESOURCE_ID_100 = 9;
    public static final int RESOURCE_ID_101 = 17;
    public static final int RESOURCE_ID_102 = 71;
    public static final int RESOURCE_ID_103 = 19;
    public static final int RESOURCE_ID_104 = 17;
    public static final int RESOURCE_ID_105 = 1;
    public static final int RESOURCE_ID_106 = 3;
    public static final int RESOURCE_ID_107 = 9;
    public static final int RESOURCE_ID_108 = 10;
    public static final int RESOURCE_ID_109 = 18;
    public static final int RESOURCE_ID_110 = 20;
    public static final int RESOURCE_ID_111 = 18;
    public static final int RESOURCE_ID_112 = 2;
    public static final int RESOURCE_ID_113 = 4;
    public static final int RESOURCE_ID_114 = 10;
    public static final int RESOURCE_ID_115 = 11;
    public static final int RESOURCE_ID_116 = 19;
    public static final int RESOURCE_ID_117 = 0;
    public static final int RESOURCE_ID_118 = 21;
    public static final int RESOURCE_ID_119 = 19;
    public static final int RESOURCE_ID_120 = 3;
    public static final int RESOURCE_ID_121 = 5;
    public static final int RESOURCE_ID_122 = 12;
    public static final int RESOURCE_ID_123 = 20;
    public static final int RESOURCE_ID_124 = 1;
    public static final int RESOURCE_ID_125 = 20;
    public static final int RESOURCE_ID_126 = 4;
    public static final int RESOURCE_ID_127 = 6;
    public static final int RESOURCE_ID_128 = 0;
    public static final int RESOURCE_ID_129 = 13;
    public static final int RESOURCE_ID_130 = 21;
    public static final int RESOURCE_ID_131 = 2;
    /**
     * From about here a rising series shows up twice in quick succession: RESOURCE_ID_137 and
     * RESOURCE_ID_138 are both 22, RESOURCE_ID_144 and RESOURCE_ID_145 are both 23, and
     * RESOURCE_ID_151 and RESOURCE_ID_153 are both 24. Equal values do not link the fields, so
     * editing one of a pair leaves the other as it was.
     */
    public static final int RESOURCE_ID_132 = 21;
    public static final int RESOURCE_ID_133 = 5;
    public static final int RESOURCE_ID_134 = 7;
    public static final int RESOURCE_ID_135 = 1;
    public static final int RESOURCE_ID_136 = 14;
    public static final int RESOURCE_ID_137 = 22;
    public static final int RESOURCE_ID_138 = 22;
    public static final int RESOURCE_ID_139 = 6;
    public static final int RESOURCE_ID_140 = 8;
    public static final int RESOURCE_ID_141 = 0;
    public static final int RESOURCE_ID_142 = 2;
    public static final int RESOURCE_ID_143 = 15;
    public static final int RESOURCE_ID_144 = 23;
    public static final int RESOURCE_ID_145 = 23;
    public static final int RESOURCE_ID_146 = 7;
    public static final int RESOURCE_ID_147 = 9;
    public static final int RESOURCE_ID_148 = 1;
    public static final int RESOURCE_ID_149 = 3;
    public static final int RESOURCE_ID_150 = 16;
    public static final int RESOURCE_ID_151 = 24;
    public static final int RESOURCE_ID_152 = 0;
    public static final int RESOURCE_ID_153 = 24;
    public static final int RESOURCE_ID_154 = 8;
    public static final int RESOURCE_ID_155 = 10;
    public static final int RESOURCE_ID_156 = 4;
    public static final int RESOURCE_ID_157 = 17;
    public static final int RESOURCE_ID_158 = 25;
    public static final int RESOURCE_ID_159 = 1;
    public static final int RESOURCE_ID_160 = 25;
    public static final int RESOURCE_ID_161 = 9;
    public static final int RESOURCE_ID_162 = 11;
    public static final int RESOURCE_ID_163 = 0;
    public static final int RESOURCE_ID_164 = 5;
    public static final int RESOURCE_ID_165 = 18;
    public static final int RESOURCE_ID_166 = 26;
    public static final int RESOURCE_ID_167 = 2;
    public static final int RESOURCE_ID_168 = 26;
    public static final int RESOURCE_ID_169 = 10;
    public static final int RESOURCE_ID_170 = 12;
    public static final int RESOURCE_ID_171 = 1;
    public static final int RESOURCE_ID_172 = 6;
    public static final int RESOURCE_ID_173 = 19;
    public static final int RESOURCE_ID_174 = 27;
    public static final int RESOURCE_ID_175 = 3;
    public static final int RESOURCE_ID_176 = 27;
    public static final int RESOURCE_ID_177 = 11;
    public static final int RESOURCE_ID_178 = 13;
    public static final int RESOURCE_ID_179 = 7;
    public static final int RESOURCE_ID_180 = 20;
    public static final int RESOURCE_ID_181 = 28;
    public static final int RESOURCE_ID_182 = 4;
    public static final int RESOURCE_ID_183 = 28;
    public static final int RESOURCE_ID_184 = 12;
    public static final int RESOURCE_ID_185 = 14;
    public static final int RESOURCE_ID_186 = 8;
    public static final int RESOURCE_ID_187 = 21;
    public static final int RESOURCE_ID_188 = 29;
    public static final int RESOURCE_ID_189 = 5;
    public static final int RESOURCE_ID_190 = 29;
    public static final int RESOURCE_ID_191 = 15;
    public static final int RESOURCE_ID_192 = 15;
    public static final int RESOURCE_ID_193 = 0;
    public static final int RESOURCE_ID_194 = 9;
    public static final int RESOURCE_ID_195 = 22;
    public static final int RESOURCE_ID_196 = 30;
    public static final int RESOURCE_ID_197 = 2;
    public static final int RESOURCE_ID_198 = 6;
    public static final int RESOURCE_ID_199 = 30;
    public static final int RESOURCE_ID_200 = 16;
    public static final int RESOURCE_ID_201 = 16;
    public static final int RESOURCE_ID_202 = 1;
    public static final int RESOURCE_ID_203 = 23;
    public static final int RESOURCE_ID_204 = 31;
    public static final int RESOURCE_ID_205 = 7;
    public static final int RESOURCE_ID_206 = 31;
    public static final int RESOURCE_ID_207 = 19;
    public static final int RESOURCE_ID_208 = 2;
    public static final int RESOURCE_ID_209 = 24;
    public static final int RESOURCE_ID_210 = 32;
    public static final int RESOURCE_ID_211 = 1;
    public static final int RESOURCE_ID_212 = 8;
    public static final int RESOURCE_ID_213 = 32;
    public static final int RESOURCE_ID_214 = 0;
    public static final int RESOURCE_ID_215 = 20;
    public static final int RESOURCE_ID_216 = 2;
    public static final int RESOURCE_ID_217 = 25;
    public static final int RESOURCE_ID_218 = 33;
    public static final int RESOURCE_ID_219 = 9;
    public static final int RESOURCE_ID_220 = 33;
    public static final int RESOURCE_ID_221 = 21;
    public static final int RESOURCE_ID_222 = 0;
    public static final int RESOURCE_ID_223 = 3;
    public static final int RESOURCE_ID_224 = 26;
    public static final int RESOURCE_ID_225 = 34;
    public static final int RESOURCE_ID_226 = 0;
    public static final int RESOURCE_ID_227 = 10;
    public static final int RESOURCE_ID_228 = 34;
    public static final int RESOURCE_ID_229 = 1;
    public static final int RESOURCE_ID_230 = 4;
    public static final int RESOURCE_ID_231 = 35;
    public static final int RESOURCE_ID_232 = 11;
    public static final int RESOURCE_ID_233 = 35;
    public static final int RESOURCE_ID_234 = 0;
    public static final int RESOURCE_ID_235 = 2;
    public static final int RESOURCE_ID_236 = 5;
    public static final int RESOURCE_ID_237 = 0;
    public static final int RESOURCE_ID_238 = 36;
    public static final int RESOURCE_ID_239 = 12;
    public static final int RESOURCE_ID_240 = 36;
    public static final int RESOURCE_ID_241 = 1;
    public static final int RESOURCE_ID_242 = 6;
    public static final int RESOURCE_ID_243 = 1;
    public static final int RESOURCE_ID_244 = 37;
    /**
     * RESOURCE_ID_250 holds 38 with no partner. The paired series then resumes with 39 at both
     * RESOURCE_ID_252 and RESOURCE_ID_257, followed by 40 and 41, so relying on the pairing to
     * find a value would miss this break.
     */
    public static final int RESOURCE_ID_245 = 13;
    public static final int RESOURCE_ID_246 = 37;
    public static final int RESOURCE_ID_247 = 0;
    public static final int RESOURCE_ID_248 = 2;
    public static final int RESOURCE_ID_249 = 2;
    public static final int RESOURCE_ID_250 = 38;
    public static final int RESOURCE_ID_251 = 14;
    public static final int RESOURCE_ID_252 = 39;
    public static final int RESOURCE_ID_253 = 1;
    public static final int RESOURCE_ID_254 = 3;
    public static final int RESOURCE_ID_255 = 0;
    public static final int RESOURCE_ID_256 = 3;
    public static final int RESOURCE_ID_257 = 39;
    public static final int RESOURCE_ID_258 = 15;
    public static final int RESOURCE_ID_259 = 40;
    public static final int RESOURCE_ID_260 = 2;
    public static final int RESOURCE_ID_261 = 1;
    public static final int RESOURCE_ID_262 = 4;
    public static final int RESOURCE_ID_263 = 40;
    public static final int RESOURCE_ID_264 = 16;
    public static final int RESOURCE_ID_265 = 41;
    public static final int RESOURCE_ID_266 = 1;
    public static final int RESOURCE_ID_267 = 2;
    public static final int RESOURCE_ID_268 = 0;
    public static final int RESOURCE_ID_269 = 5;
    public static final int RESOURCE_ID_270 = 41;
    /**
     * 42 begins the last stretch of the rising series, now with one constant per value: 43 at
     * RESOURCE_ID_282, 44 at RESOURCE_ID_287, and so on up to 53 at RESOURCE_ID_329.
     */
    public static final int RESOURCE_ID_271 = 17;
    public static final int RESOURCE_ID_272 = 2;
    public static final int RESOURCE_ID_273 = 3;
    public static final int RESOURCE_ID_274 = 1;
    public static final int RESOURCE_ID_275 = 6;
    public static final int RESOURCE_ID_276 = 42;
    public static final int RESOURCE_ID_277 = 18;
    public static final int RESOURCE_ID_278 = 3;
    public static final int RESOURCE_ID_279 = 4;
    public static final int RESOURCE_ID_280 = 2;
    public static final int RESOURCE_ID_281 = 7;
    public static final int RESOURCE_ID_282 = 43;
    public static final int RESOURCE_ID_283 = 19;
    public static final int RESOURCE_ID_284 = 4;
    public static final int RESOURCE_ID_285 = 3;
    public static final int RESOURCE_ID_286 = 8;
    public static final int RESOURCE_ID_287 = 44;
    public static final int RESOURCE_ID_288 = 1;
    public static final int RESOURCE_ID_289 = 20;
    public static final int RESOURCE_ID_290 = 0;
    public static final int RESOURCE_ID_291 = 6;
    public static final int RESOURCE_ID_292 = 4;
    public static final int RESOURCE_ID_293 = 9;
    public static final int RESOURCE_ID_294 = 45;
    public static final int RESOURCE_ID_295 = 21;
    public static final int RESOURCE_ID_296 = 1;
    public static final int RESOURCE_ID_297 = 7;
    public static final int RESOURCE_ID_298 = 5;
    public static final int RESOURCE_ID_299 = 10;
    public static final int RESOURCE_ID_300 = 46;
    public static final int RESOURCE_ID_301 = 0;
    public static final int RESOURCE_ID_302 = 23;
    public static final int RESOURCE_ID_303 = 8;
    public static final int RESOURCE_ID_304 = 6;
    public static final int RESOURCE_ID_305 = 12;
    public static final int RESOURCE_ID_306 = 47;
    public static final int RESOURCE_ID_307 = 0;
    public static final int RESOURCE_ID_308 = 9;
    public static final int RESOURCE_ID_309 = 7;
    public static final int RESOURCE_ID_310 = 14;
    public static final int RESOURCE_ID_311 = 48;
    public static final int RESOURCE_ID_312 = 1;
    public static final int RESOURCE_ID_313 = 8;
    public static final int RESOURCE_ID_314 = 49;
    public static final int RESOURCE_ID_315 = 2;
    public static final int RESOURCE_ID_316 = 0;
    public static final int RESOURCE_ID_317 = 9;
    public static final int RESOURCE_ID_318 = 0;
    public static final int RESOURCE_ID_319 = 50;
    public static final int RESOURCE_ID_320 = 1;
    public static final int RESOURCE_ID_321 = 51;
    public static final int RESOURCE_ID_322 = 2;
    public static final int RESOURCE_ID_323 = 0;
    public static final int RESOURCE_ID_324 = 52;
    public static final int RESOURCE_ID_325 = 2;
    public static final int RESOURCE_ID_326 = 0;
    public static final int RESOURCE_ID_327 = 3;
    public static final int RESOURCE_ID_328 = 1;
    /**
     * The names run without gaps from RESOURCE_ID_1 to RESOURCE_ID_329, one per line, so a new
     * constant needs a fresh suffix; reusing an existing name would not compile.
     */
    public static final int RESOURCE_ID_329 = 53;
    /**
     * Each RESOURCE_IDS_n array is created once, during class initialization, and every reader
     * shares it. The final modifier fixes only the reference: code with access can still overwrite
     * elements, and every reader of the field sees such a write. This array's 29 values ascend
     * from 2130968647 to 2130969724. The same value can sit at different indexes in different
     * arrays: 2130968975 is at index 12 here, index 3 in RESOURCE_IDS_11 and index 0 in
     * RESOURCE_IDS_46.
     */
    public static final int[] RESOURCE_IDS_1 = {
            2130968647, 2130968654, 2130968655, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968915, 2130968941, 2130968942, 2130968975, 2130969099, 2130969107, 2130969113, 2130969114, 2130969118, 2130969132, 2130969156, 2130969273, 2130969393, 2130969445, 2130969464, 2130969465, 2130969581, 2130969585, 2130969710, 2130969724
    };
    /**
     * A one-element array, so only index 0 is valid and index 1 throws
     * ArrayIndexOutOfBoundsException. Its value 16842931 also opens RESOURCE_IDS_43,
     * RESOURCE_IDS_68 and RESOURCE_IDS_101, each a separate array object.
     */
    public static final int[] RESOURCE_IDS_2 = {
            16842931
    };
    /**
     * The single value 16843071 is also the first entry of RESOURCE_IDS_27 and sits at index 11 of
     * RESOURCE_IDS_38, so a fixed index for this value holds only within one array.
     */
    public static final int[] RESOURCE_IDS_3 = {
            16843071
    };
    /**
     * An empty array literal, not null: its length is 0, a for-each loop over it runs zero times,
     * and any indexed read throws ArrayIndexOutOfBoundsException. RESOURCE_IDS_14 is a second
     * empty array and a distinct object, so comparing the two with == gives false while
     * Arrays.equals gives true.
     */
    public static final int[] RESOURCE_IDS_4 = {};
    /**
     * Five of these six values, all but 2130968788, also appear in RESOURCE_IDS_1, at other
     * indexes: 2130969099 is index 3 here and index 13 there.
     */
    public static final int[] RESOURCE_IDS_5 = {
            2130968647, 2130968654, 2130968788, 2130969099, 2130969585, 2130969724
    };
    public static final int[] RESOURCE_IDS_6 = {
            2130969006, 2130969138
    };
    /**
     * Entries of both magnitudes are mixed here. The one eight-digit value, 16842994, comes first
     * and the ten-digit values follow, which keeps the array in ascending numeric order as in
     * RESOURCE_IDS_1.
     */
    public static final int[] RESOURCE_IDS_7 = {
            16842994, 2130968717, 2130968720, 2130969262, 2130969263, 2130969389, 2130969525, 2130969533
    };
    /**
     * RESOURCE_IDS_123 holds exactly these six values in the same order, but as a separate array
     * object; writing to one leaves the other unchanged, and == between them is false.
     */
    public static final int[] RESOURCE_IDS_8 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * 16843161 is the last entry here, the first entry of RESOURCE_IDS_10 and the only entry of
     * RESOURCE_IDS_124, so the same value sits at index 1, 0 and 0 in those three arrays.
     */
    public static final int[] RESOURCE_IDS_9 = {
            16842960, 16843161
    };
    public static final int[] RESOURCE_IDS_10 = {
            16843161, 16843849, 16843850, 16843851
    };
    public static final int[] RESOURCE_IDS_11 = {
            16842964, 16843919, 16844096, 2130968975, 2130969007, 2130969251, 2130969252, 2130969253, 2130969571
    };
    /**
     * This run skips 2130969564 to 2130969566, and those values appear elsewhere: 2130969564 in
     * RESOURCE_IDS_78, and 2130969565 and 2130969566 together in RESOURCE_IDS_80.
     */
    public static final int[] RESOURCE_IDS_12 = {
            2130969562, 2130969563, 2130969567, 2130969568
    };
    public static final int[] RESOURCE_IDS_13 = {
            2130969248, 2130969249, 2130969250
    };
    /**
     * A second empty array kept as its own field; reads behave as described for RESOURCE_IDS_4.
     */
    public static final int[] RESOURCE_IDS_14 = {};
    public static final int[] RESOURCE_IDS_15 = {
            16843033, 2130969551, 2130969707, 2130969708
    };
    public static final int[] RESOURCE_IDS_16 = {
            16843074, 2130969701, 2130969702, 2130969703
    };
    public static final int[] RESOURCE_IDS_17 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * 16842804 at index 0 also opens RESOURCE_IDS_17, RESOURCE_IDS_29 and RESOURCE_IDS_133. The
     * values 2130969077, 2130969086, 2130969634 and 2130969683 are here and also close
     * RESOURCE_IDS_130, but here 2130969183 and 2130969255 sit between the second and third of
     * them, so their indexes differ between the two arrays.
     */
    public static final int[] RESOURCE_IDS_18 = {
            16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968954, 2130968955, 2130968956, 2130968957, 2130968959, 2130968960, 2130968961, 2130968962, 2130968979, 2130969041, 2130969077, 2130969086, 2130969183, 2130969255, 2130969634, 2130969683
    };
    /**
     * The longest array here. Its run from 2130968576 to 2130968608 looks continuous but skips
     * 2130968589, which appears in RESOURCE_IDS_90 instead, so a run cannot be rebuilt from its
     * end points and each value has to be copied as listed.
     */
    public static final int[] RESOURCE_IDS_19 = {
            16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968613, 2130968617, 2130968618, 2130968619, 2130968620, 2130968639, 2130968690, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968722, 2130968723, 2130968740, 2130968751, 2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807, 2130968808, 2130968833, 2130968835, 2130968857, 2130968886, 2130968932, 2130968937, 2130968938, 2130968944, 2130968949, 2130968966, 2130968967, 2130968971, 2130968972, 2130968974, 2130969113, 2130969130, 2130969258, 2130969259, 2130969260, 2130969261, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969421, 2130969422, 2130969423, 2130969444, 2130969446, 2130969469, 2130969471, 2130969472, 2130969473, 2130969492, 2130969497, 2130969499, 2130969500, 2130969544, 2130969545, 2130969597, 2130969657, 2130969659, 2130969660, 2130969661, 2130969663, 2130969664, 2130969665, 2130969666, 2130969672, 2130969673, 2130969727, 2130969728, 2130969730, 2130969731, 2130969767, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786
    };
    public static final int[] RESOURCE_IDS_20 = {
            2130968648, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130969115, 2130969116, 2130969329, 2130969400, 2130969402, 2130969765, 2130969766
    };
    public static final int[] RESOURCE_IDS_21 = {
            16843065, 2130969104, 2130969133, 2130969341, 2130969517, 2130969519, 2130969739, 2130969742, 2130969747
    };
    /**
     * 2130969414, 2130969416 and 2130969417 appear here and again in RESOURCE_IDS_24 and
     * RESOURCE_IDS_60, where 2130969420 follows them. 2130969415 is absent from all three and
     * appears in RESOURCE_IDS_139.
     */
    public static final int[] RESOURCE_IDS_22 = {
            2130968615, 2130968656, 2130968975, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969108, 2130969337, 2130969392, 2130969414, 2130969416, 2130969417, 2130969479
    };
    public static final int[] RESOURCE_IDS_23 = {
            16843072, 2130968863, 2130969150
    };
    /**
     * Its first five values, 16843039, 16843040, 16843840, 2130968656 and 2130968679, also open
     * RESOURCE_IDS_117 in the same order, so indexes 0 to 4 match between the two arrays and the
     * rest differ.
     */
    public static final int[] RESOURCE_IDS_24 = {
            16843039, 16843040, 16843840, 2130968656, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130968688, 2130969094, 2130969278, 2130969279, 2130969280, 2130969414, 2130969416, 2130969417, 2130969420, 2130969503, 2130969511, 2130969516
    };
    /**
     * A single ten-digit value; as with any one-element array, only index 0 can be read.
     */
    public static final int[] RESOURCE_IDS_25 = {
            2130968624
    };
    public static final int[] RESOURCE_IDS_26 = {
            2130969468, 2130969514
    };
    /**
     * Five of its values, 2130968877, 2130968878, 2130968880, 2130968881 and 2130968883, also
     * appear in RESOURCE_IDS_116, which adds 2130968879 and 2130968882 between them. The same
     * value therefore sits at different offsets in the two arrays.
     */
    public static final int[] RESOURCE_IDS_27 = {
            16843071, 16843072, 2130968726, 2130968727, 2130968728, 2130968730, 2130968731, 2130968732, 2130968877, 2130968878, 2130968880, 2130968881, 2130968883
    };
    public static final int[] RESOURCE_IDS_28 = {
            16843016, 2130968737, 2130968738, 2130968739
    };
    public static final int[] RESOURCE_IDS_29 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968743, 2130968744, 2130968748, 2130968749, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968767, 2130968768, 2130968769, 2130968771, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968993, 2130969105, 2130969119, 2130969124, 2130969481, 2130969503, 2130969511, 2130969521, 2130969674, 2130969684
    };
    public static final int[] RESOURCE_IDS_30 = {
            2130968742, 2130968763, 2130968764, 2130968765, 2130969501, 2130969534, 2130969536
    };
    public static final int[] RESOURCE_IDS_31 = {
            2130969134, 2130969136, 2130969137
    };
    public static final int[] RESOURCE_IDS_32 = {
            2130968777, 2130968780
    };
    /**
     * 2130969309 sits at index 1 here and is the only entry of RESOURCE_IDS_107. 2130968778 at
     * index 0 falls between the two values of RESOURCE_IDS_32.
     */
    public static final int[] RESOURCE_IDS_33 = {
            2130968778, 2130969309, 2130969502
    };
    public static final int[] RESOURCE_IDS_34 = {
            2130968792, 2130968793, 2130968794, 2130968884, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969024, 2130969088, 2130969332, 2130969486, 2130969488, 2130969572, 2130969710, 2130969712, 2130969713, 2130969720, 2130969723, 2130969726
    };
    public static final int[] RESOURCE_IDS_35 = {
            2130969192, 2130969193
    };
    public static final int[] RESOURCE_IDS_36 = {
            16843173, 16843551, 16844359, 2130968625, 2130969179
    };
    public static final int[] RESOURCE_IDS_37 = {
            16843015, 2130968714, 2130968724, 2130968725
    };
    /**
     * One of three long arrays, with RESOURCE_IDS_39 and RESOURCE_IDS_41, that share a run from
     * 2130969194 to 2130969244. The run skips 2130969236, which belongs to RESOURCE_IDS_43. This
     * array ends with 2130969768, which RESOURCE_IDS_41 lacks.
     */
    public static final int[] RESOURCE_IDS_38 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968674, 2130968675, 2130968676, 2130968735, 2130968867, 2130968953, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969383, 2130969384, 2130969429, 2130969437, 2130969751, 2130969753, 2130969768
    };
    /**
     * Shares much of its content with RESOURCE_IDS_38, but its eight-digit part differs: 16842965
     * to 16842969, 16843699 and 16843700 appear here and in neither of the other two long arrays.
     * It also ends at 2130969247 instead of 2130969768.
     */
    public static final int[] RESOURCE_IDS_39 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968674, 2130968675, 2130968676, 2130968735, 2130968864, 2130968867, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969186, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247
    };
    public static final int[] RESOURCE_IDS_40 = {
            2130968869, 2130969442
    };
    /**
     * Holds the values of RESOURCE_IDS_38 plus 16843189, 16843190 and 2130968931, and leaves out
     * 2130969768. The two added eight-digit entries follow 16843072, so each later shared value
     * sits two places further on: 16843551 is index 13 in RESOURCE_IDS_38 and index 15 here. After
     * 2130968931 the shift grows to three.
     */
    public static final int[] RESOURCE_IDS_41 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968674, 2130968675, 2130968676, 2130968735, 2130968867, 2130968931, 2130968953, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969383, 2130969384, 2130969429, 2130969437, 2130969751, 2130969753
    };
    public static final int[] RESOURCE_IDS_42 = {
            2130969178, 2130969570
    };
    /**
     * 2130969236 at index 4 is the value missing from the shared run of RESOURCE_IDS_38,
     * RESOURCE_IDS_39 and RESOURCE_IDS_41. 16842931 again takes index 0, as in RESOURCE_IDS_2.
     */
    public static final int[] RESOURCE_IDS_43 = {
            16842931, 2130969189, 2130969190, 2130969191, 2130969236, 2130969245, 2130969246
    };
    public static final int[] RESOURCE_IDS_44 = {
            2130968638, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968916, 2130968917
    };
    public static final int[] RESOURCE_IDS_45 = {
            2130968636, 2130968637, 2130968673, 2130968800, 2130968958, 2130969093, 2130969543, 2130969686
    };
    /**
     * The value 2130968975 alone; it also appears in RESOURCE_IDS_1, RESOURCE_IDS_11,
     * RESOURCE_IDS_22 and several other arrays, each time at its own index.
     */
    public static final int[] RESOURCE_IDS_46 = {
            2130968975
    };
    public static final int[] RESOURCE_IDS_47 = {
            2130968791, 2130968975, 2130969017, 2130969018, 2130969105, 2130969521, 2130969526
    };
    /**
     * RESOURCE_IDS_50 holds only the first of these two values, 2130968677, so index 0 matches in
     * both arrays while index 1 exists only here.
     */
    public static final int[] RESOURCE_IDS_48 = {
            2130968677, 2130968678
    };
    public static final int[] RESOURCE_IDS_49 = {
            16842766, 2130968656, 2130968657, 2130968689, 2130968975, 2130968993, 2130969032, 2130969033, 2130969105, 2130969117, 2130969331, 2130969462, 2130969481, 2130969503, 2130969511, 2130969521, 2130969760
    };
    public static final int[] RESOURCE_IDS_50 = {
            2130968677
    };
    public static final int[] RESOURCE_IDS_51 = {
            2130969167, 2130969256
    };
    public static final int[] RESOURCE_IDS_52 = {
            2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084
    };
    public static final int[] RESOURCE_IDS_53 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969076, 2130969085, 2130969086, 2130969087, 2130969758
    };
    public static final int[] RESOURCE_IDS_54 = {
            16843017, 16843264, 2130969090
    };
    /**
     * RESOURCE_IDS_56 is this array without its middle value 16842960, so 16842961 moves from
     * index 2 here to index 1 there; an index valid for one array is not valid for the other.
     */
    public static final int[] RESOURCE_IDS_55 = {
            16842755, 16842960, 16842961
    };
    public static final int[] RESOURCE_IDS_56 = {
            16842755, 16842961
    };
    public static final int[] RESOURCE_IDS_57 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    /**
     * 16843173 at index 0 also opens RESOURCE_IDS_36 and sits at index 2 in RESOURCE_IDS_98.
     */
    public static final int[] RESOURCE_IDS_58 = {
            16843173, 16844052
    };
    public static final int[] RESOURCE_IDS_59 = {
            2130968627, 2130968708, 2130968885, 2130968906, 2130969412, 2130969482, 2130969483, 2130969484, 2130969770
    };
    public static final int[] RESOURCE_IDS_60 = {
            2130969278, 2130969279, 2130969280, 2130969414, 2130969416, 2130969417, 2130969420
    };
    /**
     * Its first entry 16843551 is followed by 16843552 to 16843560, 16843770 and 16843840 at
     * indexes 1 to 11, the same eleven values that make up RESOURCE_IDS_136 on their own.
     */
    public static final int[] RESOURCE_IDS_61 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968908, 2130969092, 2130969383, 2130969385, 2130969751, 2130969753
    };
    /**
     * RESOURCE_IDS_64 matches this array in its first 16 entries and differs only in the last
     * four: this array ends with 2130969772 to 2130969775, and that one with 2130969771 to
     * 2130969774. Any change to the shared part has to be made in both.
     */
    public static final int[] RESOURCE_IDS_62 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968908, 2130969092, 2130969383, 2130969385, 2130969751, 2130969753, 2130969772, 2130969773, 2130969774, 2130969775
    };
    public static final int[] RESOURCE_IDS_63 = {
            2130968908, 2130968953, 2130969092, 2130969176, 2130969385, 2130969429, 2130969431, 2130969432, 2130969433, 2130969434, 2130969537, 2130969751
    };
    public static final int[] RESOURCE_IDS_64 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968908, 2130969092, 2130969383, 2130969385, 2130969751, 2130969753, 2130969771, 2130969772, 2130969773, 2130969774
    };
    public static final int[] RESOURCE_IDS_65 = {
            2130969092, 2130969385, 2130969386, 2130969387, 2130969403, 2130969405, 2130969406, 2130969755, 2130969756, 2130969757
    };
    /**
     * This run steps from 2130969224 straight to 2130969226, leaving out 2130969225, which appears
     * in RESOURCE_IDS_106. Indexes here therefore drift by one against the matching run in
     * RESOURCE_IDS_38 from that point on.
     */
    public static final int[] RESOURCE_IDS_66 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968674, 2130968675, 2130968676, 2130968735, 2130968867, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969330, 2130969334, 2130969340, 2130969344
    };
    public static final int[] RESOURCE_IDS_67 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968942, 2130968947, 2130969335, 2130969520
    };
    public static final int[] RESOURCE_IDS_68 = {
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] RESOURCE_IDS_69 = {
            2130969131, 2130969135
    };
    public static final int[] RESOURCE_IDS_70 = {
            16843436, 16843437
    };
    public static final int[] RESOURCE_IDS_71 = {
            2130968649, 2130968650, 2130968651, 2130968652
    };
    public static final int[] RESOURCE_IDS_72 = {
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286
    };
    public static final int[] RESOURCE_IDS_73 = {
            16843296, 16843916, 2130969529, 2130969530, 2130969531, 2130969532
    };
    public static final int[] RESOURCE_IDS_74 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968894, 2130968975, 2130969118, 2130969120, 2130969121, 2130969122, 2130969125, 2130969126, 2130969481, 2130969503, 2130969511, 2130969573, 2130969574, 2130969725
    };
    public static final int[] RESOURCE_IDS_75 = {
            16842766, 2130968741, 2130969501, 2130969536
    };
    public static final int[] RESOURCE_IDS_76 = {
            16843277, 2130968918, 2130968919, 2130968920, 2130968921, 2130969399, 2130969470, 2130969787, 2130969788, 2130969789
    };
    public static final int[] RESOURCE_IDS_77 = {
            16843191, 16843192, 16843193, 16843194, 2130969148, 2130969160, 2130969161, 2130969168, 2130969169, 2130969173
    };
    public static final int[] RESOURCE_IDS_78 = {
            16843237, 2130968729, 2130968743, 2130968745, 2130968746, 2130968747, 2130968748, 2130969481, 2130969503, 2130969511, 2130969564, 2130969573, 2130969574
    };
    public static final int[] RESOURCE_IDS_79 = {
            16843015, 2130968714, 2130968716, 2130968718, 2130968719, 2130968724, 2130968734, 2130968750, 2130968996, 2130969003, 2130969762
    };
    public static final int[] RESOURCE_IDS_80 = {
            2130969565, 2130969566
    };
    public static final int[] RESOURCE_IDS_81 = {
            2130968943, 2130968945, 2130968946, 2130968948, 2130969184
    };
    public static final int[] RESOURCE_IDS_82 = {
            2130968724, 2130969762
    };
    /**
     * Exactly the pair 2130969503 and 2130969511. The same two values appear side by side in
     * RESOURCE_IDS_24, RESOURCE_IDS_29, RESOURCE_IDS_49 and other arrays, always at different
     * indexes.
     */
    public static final int[] RESOURCE_IDS_83 = {
            2130969503, 2130969511
    };
    public static final int[] RESOURCE_IDS_84 = {
            2130969689, 2130969690, 2130969691, 2130969743, 2130969744, 2130969745
    };
    /**
     * RESOURCE_IDS_86 differs from this array only at index 0, 16842804 there and 16843958 here;
     * indexes 1 and 2 hold 16844159 and 2130969255 in both.
     */
    public static final int[] RESOURCE_IDS_85 = {
            16843958, 16844159, 2130969255
    };
    public static final int[] RESOURCE_IDS_86 = {
            16842804, 16844159, 2130969255
    };
    public static final int[] RESOURCE_IDS_87 = {
            2130968779, 2130969177
    };
    public static final int[] RESOURCE_IDS_88 = {
            2130969274, 2130969276, 2130969392, 2130969582, 2130969711
    };
    public static final int[] RESOURCE_IDS_89 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * 2130968589 at index 13 is the value that the long run in RESOURCE_IDS_19 skips.
     */
    public static final int[] RESOURCE_IDS_90 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968626, 2130968870, 2130969125, 2130969126, 2130969401, 2130969518, 2130969733
    };
    public static final int[] RESOURCE_IDS_91 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969461, 2130969575
    };
    /**
     * Six consecutive values, 2130969345 to 2130969350, so index i holds 2130969345 plus i. That
     * holds only for this array: other runs here have gaps.
     */
    public static final int[] RESOURCE_IDS_92 = {
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350
    };
    public static final int[] RESOURCE_IDS_93 = {
            2130968631, 2130968953, 2130969382, 2130969384, 2130969429, 2130969751
    };
    public static final int[] RESOURCE_IDS_94 = {
            2130969404, 2130969407
    };
    public static final int[] RESOURCE_IDS_95 = {
            2130968634, 2130968907, 2130969186, 2130969351, 2130969383, 2130969522
    };
    public static final int[] RESOURCE_IDS_96 = {
            2130968922, 2130969187
    };
    public static final int[] RESOURCE_IDS_97 = {
            2130969631, 2130969632, 2130969633
    };
    public static final int[] RESOURCE_IDS_98 = {
            16843093, 16843097, 16843173, 2130969277, 2130969503
    };
    public static final int[] RESOURCE_IDS_99 = {
            2130968656, 2130968975, 2130969146, 2130969147, 2130969152, 2130969153, 2130969157, 2130969158, 2130969159, 2130969171, 2130969172, 2130969173, 2130969182, 2130969336
    };
    public static final int[] RESOURCE_IDS_100 = {
            2130969098, 2130969155, 2130969338, 2130969414, 2130969420
    };
    public static final int[] RESOURCE_IDS_101 = {
            16842931, 16842964, 16842973, 16843039, 2130968692, 2130968945, 2130968946, 2130968964, 2130968975, 2130969098, 2130969147, 2130969149, 2130969151, 2130969152, 2130969153, 2130969154, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969170, 2130969173, 2130969174, 2130969336, 2130969503, 2130969511, 2130969576, 2130969577, 2130969578, 2130969579, 2130969734
    };
    public static final int[] RESOURCE_IDS_102 = {
            2130968776, 2130969630
    };
    public static final int[] RESOURCE_IDS_103 = {
            2130968950, 2130968951, 2130968952, 2130969254, 2130969326, 2130969333, 2130969388, 2130969397, 2130969408, 2130969735, 2130969736, 2130969737
    };
    public static final int[] RESOURCE_IDS_104 = {
            16843126, 16843465, 2130969411
    };
    public static final int[] RESOURCE_IDS_105 = {
            2130969561
    };
    public static final int[] RESOURCE_IDS_106 = {
            16842972, 16843551, 2130969225, 2130969383, 2130969768
    };
    public static final int[] RESOURCE_IDS_107 = {
            2130969309
    };
    public static final int[] RESOURCE_IDS_108 = {
            2130969342, 2130969764
    };
    public static final int[] RESOURCE_IDS_109 = {
            2130969413, 2130969419
    };
    public static final int[] RESOURCE_IDS_110 = {
            16842948, 16842987, 16842993, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969188, 2130969480, 2130969542, 2130969552
    };
    public static final int[] RESOURCE_IDS_111 = {
            2130969140
    };
    public static final int[] RESOURCE_IDS_112 = {
            2130968684
    };
    public static final int[] RESOURCE_IDS_113 = {
            16842804, 16843087, 16843088, 2130968923, 2130968925, 2130968975, 2130969089, 2130969106, 2130969392, 2130969573, 2130969574, 2130969709
    };
    public static final int[] RESOURCE_IDS_114 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968640, 2130968781, 2130968862, 2130968924, 2130969095, 2130969098, 2130969106, 2130969127, 2130969185, 2130969466, 2130969467, 2130969489, 2130969490, 2130969491, 2130969580, 2130969589, 2130969761, 2130969769
    };
    public static final int[] RESOURCE_IDS_115 = {
            2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899
    };
    public static final int[] RESOURCE_IDS_116 = {
            2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130969503, 2130969511, 2130969573, 2130969574
    };
    public static final int[] RESOURCE_IDS_117 = {
            16843039, 16843040, 16843840, 2130968656, 2130968679, 2130968888, 2130969503, 2130969511
    };
    public static final int[] RESOURCE_IDS_118 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969096, 2130969097, 2130969180, 2130969181, 2130969343, 2130969687, 2130969688, 2130969692, 2130969693, 2130969694, 2130969698, 2130969699, 2130969700, 2130969704, 2130969705, 2130969706, 2130969739, 2130969740, 2130969741, 2130969746
    };
    public static final int[] RESOURCE_IDS_119 = {
            2130969539, 2130969540, 2130969541
    };
    public static final int[] RESOURCE_IDS_120 = {
            16843039, 2130968610, 2130968632, 2130968653, 2130968656, 2130968657, 2130968975, 2130969327, 2130969503, 2130969511
    };
    public static final int[] RESOURCE_IDS_121 = {
            16842930, 16843126, 16843131, 16843362, 2130969445
    };
    public static final int[] RESOURCE_IDS_122 = {
            16842960, 2130968868
    };
    public static final int[] RESOURCE_IDS_123 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] RESOURCE_IDS_124 = {
            16843161
    };
    public static final int[] RESOURCE_IDS_125 = {
            2130968926
    };
    public static final int[] RESOURCE_IDS_126 = {
            16843044, 16843045, 16843074, 2130969524, 2130969550, 2130969593, 2130969594, 2130969598, 2130969695, 2130969696, 2130969697, 2130969738, 2130969748, 2130969749
    };
    /**
     * The single value 2130969762 also ends RESOURCE_IDS_79 and RESOURCE_IDS_82, where it sits at
     * index 10 and index 1.
     */
    public static final int[] RESOURCE_IDS_127 = {
            2130969762
    };
    public static final int[] RESOURCE_IDS_128 = {
            16842754, 16842994, 16843087
    };
    /**
     * A run from 2130969601 to 2130969629 that leaves out 2130969623 and 2130969626, giving 27
     * entries rather than 29. From 2130969624 on, index i holds 2130969602 plus i, and from
     * 2130969627 on it holds 2130969603 plus i.
     */
    public static final int[] RESOURCE_IDS_129 = {
            2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969627, 2130969628, 2130969629
    };
    /**
     * Ends with 2130969077, 2130969086, 2130969634 and 2130969683 at indexes 12 to 15.
     * RESOURCE_IDS_18 holds the same four values with other entries between them.
     */
    public static final int[] RESOURCE_IDS_130 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969077, 2130969086, 2130969634, 2130969683
    };
    public static final int[] RESOURCE_IDS_131 = {
            2130969678
    };
    public static final int[] RESOURCE_IDS_132 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969004, 2130969005, 2130969008, 2130969100, 2130969101, 2130969102, 2130969103, 2130969109, 2130969110, 2130969111, 2130969112, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969439, 2130969440, 2130969441, 2130969458, 2130969459, 2130969460, 2130969503, 2130969511, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969586, 2130969587, 2130969588
    };
    public static final int[] RESOURCE_IDS_133 = {
            16842804, 2130968991, 2130968992
    };
    public static final int[] RESOURCE_IDS_134 = {
            16842927, 16843072, 2130968715, 2130968789, 2130968790, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969273, 2130969275, 2130969328, 2130969336, 2130969390, 2130969391, 2130969445, 2130969581, 2130969583, 2130969584, 2130969710, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969721, 2130969722
    };
    public static final int[] RESOURCE_IDS_135 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656
    };
    public static final int[] RESOURCE_IDS_136 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840
    };
    public static final int[] RESOURCE_IDS_137 = {
            16842960, 2130968646, 2130968865, 2130968866, 2130968969, 2130969187, 2130969380, 2130969429, 2130969553, 2130969750, 2130969752
    };
    /**
     * 2130968868 at index 0 is also the second entry of RESOURCE_IDS_122.
     */
    public static final int[] RESOURCE_IDS_138 = {
            2130968868, 2130969475, 2130969476, 2130969477, 2130969478
    };
    public static final int[] RESOURCE_IDS_139 = {
            16842752, 16842970, 2130969415, 2130969418, 2130969685
    };
    public static final int[] RESOURCE_IDS_140 = {
            16842964, 2130968656, 2130968657
    };
    public static final int[] RESOURCE_IDS_141 = {
            16842948
    };
    /**
     * The last array. Its first value, 16842960, is index 0 in RESOURCE_IDS_9, RESOURCE_IDS_122
     * and RESOURCE_IDS_137 but index 1 in RESOURCE_IDS_55. An array added after this one is
     * independent of the others here, since no field reads another.
     */
    public static final int[] RESOURCE_IDS_142 = {
            16842960, 16842994, 16842995
    };
}
