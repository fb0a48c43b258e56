/*
 * Single-method callback handed one item of type T when that item is clicked.
 */
package com.lorsaza.base.ui.adapters

interface ItemClickCallBack<T> {
    fun onClick(item: T)
}
