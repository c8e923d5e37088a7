package com.symetia.myworkplace.domain.model

// The colleague that a booking on behalf is made for
class ColleagueDetails {
    /**
     * Every field may be null; a null name or email shows as empty text.
     */
    var name: String? = null
    var userId: String? = null
    var email: String? = null
}
