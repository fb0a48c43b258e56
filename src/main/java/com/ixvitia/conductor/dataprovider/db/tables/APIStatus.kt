package com.ixvitia.conductor.dataprovider.db.tables

/**
 * Stored by name, and StudentDao queries use 'FAIL' and 'NONE' as literals, so renaming breaks
 * them.
 */
enum class APIStatus {

    // Send Status.Check in/Check out Success
    SEND,

    // Status.Api post failed
    FAIL,

    // Status none for perticular check in/ Check out
    NONE,

    // Api is still waiting for response
    REQUESTING
}
