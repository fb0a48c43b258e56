/*
 * Holds one string key naming a bulk-drop flag, as a constant.
 */
package com.ixvitia.conductor.constants

object Params {

    const val IS_BULK_DROP = "is_bulk_drop"
}
