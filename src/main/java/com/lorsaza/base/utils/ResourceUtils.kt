/*
 * Loads an XML resource of key-value entries into a map that keeps file order.
 */
package com.lorsaza.base.utils

import android.content.Context
import org.xmlpull.v1.XmlPullParser

object ResourceUtils {

    // Reads <map><entry key="en">English</entry>...</map> from res/xml, in file order
    fun getHashMapResource(context: Context, xmlRes: Int): Map<String, String>? {
        val map = LinkedHashMap<String, String>()
        val parser = context.resources.getXml(xmlRes)
        var key: String? = null
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                // Only an entry tag with a key attribute sets the key; any other start tag clears
                // it.
                XmlPullParser.START_TAG -> key = if (parser.name == "entry") parser.getAttributeValue(null, "key") else null
                // A repeated key overwrites the text but keeps its first position in the
                // LinkedHashMap.
                XmlPullParser.TEXT -> key?.let { map[it] = parser.text }
                // Clearing on each end tag keeps whitespace between entries out of the map.
                XmlPullParser.END_TAG -> key = null
            }
            parser.next()
        }
        parser.close()
        return map
    }
}
