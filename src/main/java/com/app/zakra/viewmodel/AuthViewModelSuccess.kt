/*
 * Passes the given parameter map to the repository's success call and returns its response.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CommonResponseModel

suspend fun AuthViewModel.successCall(hashMap: HashMap<String, String>): CommonResponseModel {
    return authRepo.success(hashMap)
}
