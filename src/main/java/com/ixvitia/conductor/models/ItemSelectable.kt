/*
 * Contract for list items that track whether they are selected and selectable.
 */
package com.ixvitia.conductor.models

interface ItemSelectable {
    var isSelected: Boolean
    var canSelect: Boolean
}
