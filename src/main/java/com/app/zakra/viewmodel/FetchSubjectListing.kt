/*
 * Passes the caller's map to authRepo.getSubjectListing and returns the response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.SubjectListingResponseModel

suspend fun AuthViewModel.fetchSubjectListing(hashMap: HashMap<String, String>): SubjectListingResponseModel {
    return authRepo.getSubjectListing(hashMap)
}
