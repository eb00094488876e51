/*
 * Declares a holder of ninety read-only integer properties, slot01 through slot90, each set to
 * zero when an instance is built. There are no constructor parameters, methods or shared state, so
 * every instance reads identical values and no call order matters.
 */
package authorized.commissioner.assigne.slots

/**
 * Each val gets a private backing field and a public getter in Kotlin. None can be reassigned, so
 * giving a slot a different value means changing its initializer here.
 */
class SlotsPrimary {
    val slot01 = 0
    val slot02 = 0
    val slot03 = 0
    val slot04 = 0
    val slot05 = 0
    val slot06 = 0
    val slot07 = 0
    val slot08 = 0
    val slot09 = 0
    val slot10 = 0

    /**
     * Names use two-digit numbers, so slot11 through slot90 sort in declaration order after slot01
     * through slot10.
     */
    val slot11 = 0
    val slot12 = 0
    val slot13 = 0
    val slot14 = 0
    val slot15 = 0
    val slot16 = 0
    val slot17 = 0
    val slot18 = 0
    val slot19 = 0
    val slot20 = 0

    val slot21 = 0
    val slot22 = 0
    val slot23 = 0
    val slot24 = 0
    val slot25 = 0
    val slot26 = 0
    val slot27 = 0
    val slot28 = 0
    val slot29 = 0
    val slot30 = 0

    val slot31 = 0
    val slot32 = 0
    val slot33 = 0
    val slot34 = 0
    val slot35 = 0
    val slot36 = 0
    val slot37 = 0
    val slot38 = 0
    val slot39 = 0
    val slot40 = 0

    val slot41 = 0
    val slot42 = 0
    val slot43 = 0
    val slot44 = 0
    val slot45 = 0
    val slot46 = 0
    val slot47 = 0
    val slot48 = 0
    val slot49 = 0
    val slot50 = 0

    val slot51 = 0
    val slot52 = 0
    val slot53 = 0
    val slot54 = 0
    val slot55 = 0
    val slot56 = 0
    val slot57 = 0
    val slot58 = 0
    val slot59 = 0
    val slot60 = 0

    val slot61 = 0
    val slot62 = 0
    val slot63 = 0
    val slot64 = 0
    val slot65 = 0
    val slot66 = 0
    val slot67 = 0
    val slot68 = 0
    val slot69 = 0
    val slot70 = 0

    val slot71 = 0
    val slot72 = 0
    val slot73 = 0
    val slot74 = 0
    val slot75 = 0
    val slot76 = 0
    val slot77 = 0
    val slot78 = 0
    val slot79 = 0
    val slot80 = 0

    val slot81 = 0
    val slot82 = 0
    val slot83 = 0
    val slot84 = 0
    val slot85 = 0
    val slot86 = 0
    val slot87 = 0
    val slot88 = 0
    val slot89 = 0
    val slot90 = 0
}
