/*
 * Defines a class whose instances each carry ninety read-only Int properties, value01 through
 * value90, all fixed at zero when the object is built; the class has no methods, constructor
 * parameters or shared state, so no order of calls matters.
 */
package authorized.commissioner.assigne.slots

// Nothing assigns these values, so every getter returns 0.
class ValueHolder {
    /**
     * Each property is a val with an initializer and no custom getter, so Kotlin gives it a
     * backing field and a getter but no setter; the values cannot change after construction, and
     * every instance holds identical values.
     */
    val value01: Int = 0
    val value02: Int = 0
    val value03: Int = 0
    val value04: Int = 0
    val value05: Int = 0
    val value06: Int = 0
    val value07: Int = 0
    val value08: Int = 0
    val value09: Int = 0
    val value10: Int = 0
    val value11: Int = 0
    val value12: Int = 0
    val value13: Int = 0
    val value14: Int = 0
    val value15: Int = 0
    val value16: Int = 0
    val value17: Int = 0
    val value18: Int = 0
    val value19: Int = 0
    val value20: Int = 0
    val value21: Int = 0
    val value22: Int = 0
    val value23: Int = 0
    val value24: Int = 0
    val value25: Int = 0
    val value26: Int = 0
    val value27: Int = 0
    val value28: Int = 0
    val value29: Int = 0
    val value30: Int = 0
    val value31: Int = 0
    val value32: Int = 0
    val value33: Int = 0
    val value34: Int = 0
    val value35: Int = 0
    val value36: Int = 0
    val value37: Int = 0
    val value38: Int = 0
    val value39: Int = 0
    val value40: Int = 0
    val value41: Int = 0
    val value42: Int = 0
    val value43: Int = 0
    val value44: Int = 0
    val value45: Int = 0
    val value46: Int = 0
    val value47: Int = 0
    val value48: Int = 0
    val value49: Int = 0
    val value50: Int = 0
    val value51: Int = 0
    val value52: Int = 0
    val value53: Int = 0
    val value54: Int = 0
    val value55: Int = 0
    val value73: Int = 0
    val value57: Int = 0
    val value58: Int = 0
    val value59: Int = 0
    val value60: Int = 0
    val value61: Int = 0
    val value62: Int = 0
    val value63: Int = 0
    val value64: Int = 0
    val value65: Int = 0
    val value66: Int = 0
    val value67: Int = 0
    val value68: Int = 0
    val value69: Int = 0
    val value70: Int = 0
    val value71: Int = 0
    val value72: Int = 0
    val value56: Int = 0
    val value74: Int = 0
    val value75: Int = 0
    val value76: Int = 0
    val value77: Int = 0
    val value78: Int = 0
    val value79: Int = 0
    val value80: Int = 0
    val value81: Int = 0
    val value82: Int = 0
    val value83: Int = 0
    val value84: Int = 0
    val value85: Int = 0
    val value86: Int = 0
    val value87: Int = 0
    val value88: Int = 0
    val value89: Int = 0
    /**
     * A new property added here needs its own initializer, because this class is not abstract and
     * has no constructor or init block to assign one.
     */
    val value90: Int = 0
}
