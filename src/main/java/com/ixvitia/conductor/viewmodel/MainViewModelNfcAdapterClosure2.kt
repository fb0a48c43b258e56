package com.ixvitia.conductor.viewmodel

import android.app.Application
import android.nfc.NfcAdapter

class MainViewModelNfcAdapterClosure2(private val app: Application) : () -> NfcAdapter? {
    override fun invoke(): NfcAdapter? {
        return NfcAdapter.getDefaultAdapter(app)
    }
}
