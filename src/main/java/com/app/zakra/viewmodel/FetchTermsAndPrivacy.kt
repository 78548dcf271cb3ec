/*
 * Passes the caller's map to authRepo.getTermsAndPrivacy and returns the response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.TermsAndPrivacyResponseModel

suspend fun AuthViewModel.fetchTermsAndPrivacy(hashMap: HashMap<String, String>): TermsAndPrivacyResponseModel {
    return authRepo.getTermsAndPrivacy(hashMap)
}
