/*
 * Holds ninety independent Int properties, value01 through value90, in one final class with a
 * no-argument constructor. Each property has its own backing field, a public getter and a private
 * setter, so outside code can read every value while only code inside the class body can assign
 * one. Because Kotlin classes are final unless marked open, no subclass can reach these setters
 * either. The class overrides no equals, hashCode or toString, so two instances compare by
 * identity under == even when all ninety values match.
 */
package authorized.commissioner.assigne.slots

/**
 * Read-only integer values; each starts at 0 and is only readable from outside.
 */
class IntValueRecord {
    /**
     * The private set modifier narrows only the setter; the getter keeps the property's public
     * visibility, so callers may read value01 directly, but any assignment written outside this
     * class fails to compile.
     */
    var value01: Int = 0
        private set

    /**
     * Each property is stored per instance, so a change to value02 in one IntValueRecord leaves
     * value02 in every other instance untouched.
     */
    var value02: Int = 0
        private set

    var value03: Int = 0
        private set

    /**
     * Values are 32-bit signed Int, ranging from -2147483648 to 2147483647; Kotlin Int arithmetic
     * wraps silently, so Int.MAX_VALUE + 1 yields Int.MIN_VALUE rather than throwing.
     */
    var value04: Int = 0
        private set
    var value05: Int = 0
        private set
    var value06: Int = 0
        private set
    var value07: Int = 0
        private set
    var value08: Int = 0
        private set
    var value09: Int = 0
        private set
    var value10: Int = 0
        private set
    var value11: Int = 0
        private set
    var value12: Int = 0
        private set
    var value13: Int = 0
        private set
    var value14: Int = 0
        private set
    var value15: Int = 0
        private set
    var value16: Int = 0
        private set
    var value17: Int = 0
        private set
    var value18: Int = 0
        private set
    var value19: Int = 0
        private set
    /**
     * Initializers run in declaration order when an instance is constructed; since every one is
     * the constant 0, that order has no effect on the starting values.
     */
    var value20: Int = 0
        private set
    var value21: Int = 0
        private set
    var value22: Int = 0
        private set
    var value23: Int = 0
        private set
    var value24: Int = 0
        private set
    var value25: Int = 0
        private set
    var value26: Int = 0
        private set
    var value27: Int = 0
        private set
    var value28: Int = 0
        private set
    var value29: Int = 0
        private set
    var value30: Int = 0
        private set
    var value31: Int = 0
        private set
    var value32: Int = 0
        private set
    var value33: Int = 0
        private set
    var value34: Int = 0
        private set
    var value35: Int = 0
        private set
    var value36: Int = 0
        private set
    var value37: Int = 0
        private set
    var value38: Int = 0
        private set
    var value39: Int = 0
        private set
    /**
     * Names use two digits from 01 to 90, so sorting the property names as strings gives the same
     * order as sorting them by number, e.g. value09 before value10.
     */
    var value40: Int = 0
        private set
    var value41: Int = 0
        private set
    var value42: Int = 0
        private set
    var value43: Int = 0
        private set
    var value44: Int = 0
        private set
    var value45: Int = 0
        private set
    var value46: Int = 0
        private set
    var value47: Int = 0
        private set
    var value48: Int = 0
        private set
    var value49: Int = 0
        private set
    var value50: Int = 0
        private set
    var value51: Int = 0
        private set
    var value52: Int = 0
        private set
    var value53: Int = 0
        private set
    var value54: Int = 0
        private set
    var value55: Int = 0
        private set
    var value56: Int = 0
        private set
    var value57: Int = 0
        private set
    var value58: Int = 0
        private set
    var value59: Int = 0
        private set
    var value60: Int = 0
        private set
    var value61: Int = 0
        private set
    var value62: Int = 0
        private set
    var value63: Int = 0
        private set
    var value64: Int = 0
        private set
    var value65: Int = 0
        private set
    var value66: Int = 0
        private set
    var value67: Int = 0
        private set
    var value68: Int = 0
        private set
    var value69: Int = 0
        private set
    var value70: Int = 0
        private set
    var value71: Int = 0
        private set
    var value72: Int = 0
        private set
    var value73: Int = 0
        private set
    var value74: Int = 0
        private set
    var value75: Int = 0
        private set
    var value76: Int = 0
        private set
    var value77: Int = 0
        private set
    var value78: Int = 0
        private set
    var value79: Int = 0
        private set
    var value80: Int = 0
        private set
    var value81: Int = 0
        private set
    var value82: Int = 0
        private set
    var value83: Int = 0
        private set
    var value84: Int = 0
        private set
    var value85: Int = 0
        private set
    var value86: Int = 0
        private set
    var value87: Int = 0
        private set
    var value88: Int = 0
        private set
    var value89: Int = 0
        private set
    var value90: Int = 0
        private set
}
