/*
 * Holds shared compile-time constants: screen state codes, fractional screen-division steps, a
 * stored-preference key, minimum calculator sizes and ad identifiers. Because every value is a
 * const, it is inlined at each use, so changing one means recompiling every caller. Nothing here
 * holds state or runs code.
 */
package com.allanix.ColorfulCalc

// ステータス
const val STATUS_PLAY_INIT 	= 2
const val STATUS_PLAY_MAIN 	= 3

const val STATUS_MENU_INIT 	= 6
const val STATUS_MENU_MAIN 	= 7

const val STATUS_COLOR_INIT = 12
const val STATUS_COLOR_MAIN = 13


// 画面分割(パーセント)
const val PT00: Float = 0f
const val PD00: Float = PT00


const val PT01: Float = 0.015625f
const val PT02: Float = 0.03125f
const val PT03: Float = 0.046875f

/**
 * PD values up to 1.0 are aliases of PT constants rather than restated literals, so the two series
 * stay exactly equal wherever they meet.
 */
const val PT04: Float = 0.0625f;  const val PD01: Float = PT04
const val PT05: Float = 0.078125f
const val PT06: Float = 0.09375f
const val PT07: Float = 0.109375f

const val PT08: Float = 0.125f;   const val PD02: Float = PT08
const val PT09: Float = 0.140625f
const val PT10: Float = 0.15625f
const val PT11: Float = 0.171875f

const val PT12: Float = 0.1875f;  const val PD03: Float = PT12
const val PT13: Float = 0.203125f
const val PT14: Float = 0.21875f
const val PT15: Float = 0.234375f

const val PT16: Float = 0.25f;    const val PD04: Float = PT16
const val PT17: Float = 0.265625f;
const val PT18: Float = 0.28125f
const val PT19: Float = 0.296875f


const val PT20: Float = 0.3125f;  const val PD05: Float = PT20
const val PT21: Float = 0.328125f
const val PT22: Float = 0.34375f
const val PT23: Float = 0.359375f

const val PT24: Float = 0.375f;   const val PD06: Float = PT24
const val PT25: Float = 0.390625f
const val PT26: Float = 0.40625f
const val PT27: Float = 0.421875f

const val PT28: Float = 0.4375f; const val PD07: Float = PT28
const val PT29: Float = 0.453125f
const val PT30: Float = 0.46875f
const val PT31: Float = 0.484375f

const val PT32: Float = 0.5f;     const val PD08: Float = PT32
const val PT33: Float = 0.515625f
const val PT34: Float = 0.53125f
const val PT35: Float = 0.546875f

const val PT36: Float = 0.5625f;  const val PD09: Float = PT36
const val PT37: Float = 0.578125f
const val PT38: Float = 0.59375f
const val PT39: Float = 0.609375f

const val PT40: Float = 0.625f;   const val PD10: Float = PT40
const val PT41: Float = 0.640625f
const val PT42: Float = 0.65625f
const val PT43: Float = 0.671875f

const val PT44: Float = 0.6875f;  const val PD11: Float = PT44
const val PT45: Float = 0.703125f
const val PT46: Float = 0.71875f
const val PT47: Float = 0.734375f

const val PT48: Float = 0.75f;    const val PD12: Float = PT48
const val PT49: Float = 0.765625f
const val PT50: Float = 0.78125f
const val PT51: Float = 0.796875f

const val PT52: Float = 0.8125f; const val PD13: Float = PT52
const val PT53: Float = 0.828125f
const val PT54: Float = 0.84375f
const val PT55: Float = 0.859375f

const val PT56: Float = 0.875f;   const val PD14: Float = PT56
const val PT57: Float = 0.890625f
const val PT58: Float = 0.90625f
const val PT59: Float = 0.921875f

const val PT60: Float = 0.9375f; const val PD15: Float = PT60
const val PT61: Float = 0.953125f
const val PT62: Float = 0.96875f
const val PT63: Float = 0.984375f

const val PT64: Float = 1.0f; const val PD16: Float = PT64




/**
 * Past 1.0 the PD series continues alone in 1/16 steps. PD17 = 17/16 = 1.0625, and the series runs
 * up to PD48 = 48/16 = 3.0.
 */
const val PD17: Float = 1.0625f
const val PD18: Float = 1.125f
const val PD19: Float = 1.1875f

const val PD20: Float = 1.25f
const val PD21: Float = 1.3125f
const val PD22: Float = 1.375f
const val PD23: Float = 1.4375f

const val PD24: Float = 1.5f
const val PD25: Float = 1.5625f
const val PD26: Float = 1.625f
const val PD27: Float = 1.6875f

const val PD28: Float = 1.75f
const val PD29: Float = 1.8125f
const val PD30: Float = 1.875f
const val PD31: Float = 1.9375f

const val PD32: Float = 2.0f
const val PD33: Float = 2.0625f
const val PD34: Float = 2.125f
const val PD35: Float = 2.1875f

const val PD36: Float = 2.25f
const val PD37: Float = 2.3125f
const val PD38: Float = 2.375f
const val PD39: Float = 2.4375f

const val PD40: Float = 2.5f
const val PD41: Float = 2.5625f
const val PD42: Float = 2.625f
const val PD43: Float = 2.6875f

const val PD44: Float = 2.75f
const val PD45: Float = 2.8125f
const val PD46: Float = 2.875f
const val PD47: Float = 2.9375f

const val PD48: Float = 3.0f



// Userdefault
const val UAD_VOLUMEFLOAT    = "ayac_volumefloat"    // Float   Volume の値

// ｘＤｘ：DPパーセント　ｘＰｘ：ＰＸパーセント

// Calculator
const val APP_MIN_HEIGHT            = 3f
/**
 * The half values are derived from their base constants, so they follow any change to the base
 * without separate edits.
 */
const val APP_MIN_HEIGHT_HALF       = APP_MIN_HEIGHT / 2       //1.5f
const val APP_MIN_WIDTH_PORTRAIT    = 2f
const val APP_MIN_WIDTH_LANDSCAPE   = 5.625f;

const val APP_MIN_WIDTH_PORTRAIT_HALF  = APP_MIN_WIDTH_PORTRAIT / 2       //1
const val APP_MIN_WIDTH_LANDSCAPE_HALF = APP_MIN_WIDTH_LANDSCAPE / 2      //2.8125f

const val SYS_MIN_WIDTH_PORTRAIT    = 2.125f
const val SYS_MIN_HEIGHT            = 3.125f
const val SYS_MIN_WIDTH_LANDSCAPE   = 5.75f

const val SYS_MIN_WIDTH_PORTRAIT_HALF  = SYS_MIN_WIDTH_PORTRAIT / 2       //1.0625f
const val SYS_MIN_HEIGHT_HALF          = SYS_MIN_HEIGHT / 2       //1.5625f
const val SYS_MIN_WIDTH_LANDSCAPE_HALF = SYS_MIN_WIDTH_LANDSCAPE / 2      //2.875f

/**
 * The banner height is the 50 of a 320 by 50 banner; the width is not defined here.
 */
const val ADBANNER_HEIGHT = 50  // 320*50
/**
 * The two full-screen ad codes are the distinct values 90 and 91, which sit outside the range used
 * by the status codes.
 */
const val AD_FULL_MYAD = 90
const val AD_FULL_ITAD = 91
