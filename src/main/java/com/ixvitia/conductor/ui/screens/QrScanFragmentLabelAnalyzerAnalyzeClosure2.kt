package com.ixvitia.conductor.ui.screens

import com.google.android.gms.tasks.OnFailureListener

internal object QrScanFragmentLabelAnalyzerAnalyzeClosure2 : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Failed frames are ignored; the next frame is analyzed anyway.
    }
}
