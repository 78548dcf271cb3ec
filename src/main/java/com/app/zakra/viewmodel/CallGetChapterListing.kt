/*
 * The id string goes unchanged to authRepo.getChapterListing, whose result is returned as-is.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.ChapterListingResponseModel

suspend fun AuthViewModel.callGetChapterListing(id:String): ChapterListingResponseModel = authRepo.getChapterListing(id)
