package com.ixvitia.conductor.dataprovider

internal object PreferenceCompanionInstanceClosure2 : () -> Preference {
    override fun invoke(): Preference = Preference()
}
