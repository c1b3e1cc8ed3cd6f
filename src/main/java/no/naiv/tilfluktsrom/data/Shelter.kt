package no.naiv.tilfluktsrom.data

/** One public shelter: a row of the shelters table. */
data class Shelter(
    @JvmField val romnr: Int,
    @JvmField val lokalId: String,
    @JvmField val plasser: Int,
    @JvmField val adresse: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
)
