/*
 * Holds ninety integer properties, slot01 through slot90, in a class with no constructor
 * parameters, no methods and no companion. Each property is a read-only val set to 0 by its
 * initializer with no custom getter, so every instance reports 0 for all ninety and nothing in the
 * class can change them after construction. There is no shared state, call order or data flow;
 * reading a property is a plain field read through its generated getter.
 */
package authorized.commissioner.assigne.slots

/**
 * Only the implicit no-argument constructor exists, so SlotRecord() is the only way to build one.
 * Since this is not a data class and does not override equals or hashCode, two instances compare
 * by identity even though their values always match.
 */
public class SlotRecord {
    /**
     * Kotlin gives each public val a getter (getSlot01() when called from Java) and no setter, and
     * the zero comes from this initializer rather than from any argument.
     */
    public val slot01: Int = 0
    public val slot02: Int = 0
    public val slot03: Int = 0
    public val slot04: Int = 0
    public val slot05: Int = 0
    public val slot06: Int = 0
    public val slot07: Int = 0
    public val slot08: Int = 0
    public val slot09: Int = 0
    public val slot10: Int = 0
    public val slot11: Int = 0
    public val slot12: Int = 0
    public val slot13: Int = 0
    public val slot14: Int = 0
    public val slot15: Int = 0
    public val slot16: Int = 0
    public val slot17: Int = 0
    public val slot18: Int = 0
    public val slot19: Int = 0
    public val slot20: Int = 0
    public val slot21: Int = 0
    public val slot22: Int = 0
    public val slot23: Int = 0
    public val slot24: Int = 0
    public val slot25: Int = 0
    public val slot26: Int = 0
    public val slot27: Int = 0
    public val slot28: Int = 0
    public val slot29: Int = 0
    public val slot30: Int = 0
    public val slot31: Int = 0
    public val slot32: Int = 0
    public val slot33: Int = 0
    public val slot34: Int = 0
    public val slot35: Int = 0
    public val slot36: Int = 0
    public val slot37: Int = 0
    public val slot38: Int = 0
    public val slot39: Int = 0
    public val slot40: Int = 0
    public val slot41: Int = 0
    public val slot42: Int = 0
    public val slot43: Int = 0
    public val slot44: Int = 0
    public val slot45: Int = 0
    public val slot46: Int = 0
    public val slot47: Int = 0
    public val slot48: Int = 0
    public val slot49: Int = 0
    public val slot50: Int = 0
    public val slot51: Int = 0
    public val slot52: Int = 0
    public val slot53: Int = 0
    public val slot54: Int = 0
    public val slot55: Int = 0
    public val slot56: Int = 0
    public val slot57: Int = 0
    public val slot58: Int = 0
    public val slot59: Int = 0
    public val slot60: Int = 0
    public val slot61: Int = 0
    public val slot62: Int = 0
    public val slot63: Int = 0
    public val slot64: Int = 0
    public val slot65: Int = 0
    public val slot66: Int = 0
    public val slot67: Int = 0
    public val slot68: Int = 0
    public val slot69: Int = 0
    public val slot70: Int = 0
    public val slot71: Int = 0
    public val slot72: Int = 0
    public val slot73: Int = 0
    public val slot74: Int = 0
    public val slot75: Int = 0
    public val slot76: Int = 0
    public val slot77: Int = 0
    public val slot78: Int = 0
    public val slot79: Int = 0
    public val slot80: Int = 0
    public val slot81: Int = 0
    public val slot82: Int = 0
    public val slot83: Int = 0
    public val slot84: Int = 0
    public val slot85: Int = 0
    public val slot86: Int = 0
    public val slot87: Int = 0
    public val slot88: Int = 0
    public val slot89: Int = 0
    /**
     * This is the last of the ninety. Names are zero-padded to two digits, so slot01 to slot09
     * sort ahead of slot10 when ordered by name.
     */
    public val slot90: Int = 0
}
