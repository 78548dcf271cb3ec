/*
 * Helpers shared across screens: keyboard and visibility, multipart parts, date reformatting,
 * Glide loading, reverse geocoding, app language and return to login. Preferences live in two
 * files. savePrefrence, getPrefrence and the object helpers use "prefs.healthylifecoworker"; the
 * device-token and language helpers use "device_token". All reach them through
 * MyApplication.getInstance(), so they throw if the application instance is not set.
 * changeLanguage records its choice in the device-token file. sessionExpire works through
 * MyApplication.prefs before opening a new LogInActivity task.
 */
package com.app.zakra.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Geocoder
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import com.app.zakra.R
import com.app.zakra.auth.LogInActivity
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.base.MyApplication
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    imm.hideSoftInputFromWindow((activity?.currentFocus ?: View(activity)).windowToken, 0)

}

/**
 * Wraps the string as a text/plain body, for plain form fields sent beside a file in a multipart
 * request.
 */
fun String.getTextRequestBody(): RequestBody {
    return this.toRequestBody("text/plain".toMediaTypeOrNull())
}

/**
 * file.name is sent as the part's filename. For example, prepareFilePart("image", File("x.png"))
 * gives a part named image with filename x.png and type image/png.
 */
fun prepareFilePart(partName: String?, file: File): MultipartBody.Part {
    // The check is case-sensitive: "a.PNG" and any non-image file are sent as image/jpeg.
    var type = if (file.name.endsWith("png"))
        "image/png".toMediaTypeOrNull()
    else
        "image/jpeg".toMediaTypeOrNull()

    val requestFile: RequestBody = file.asRequestBody(type)

    // A null partName becomes the literal field name "null".
    return MultipartBody.Part.createFormData(partName.toString(), file.name, requestFile)
}


/**
 * The input pattern's X reads "Z" as UTC or an offset such as "+03". A null receiver is handed to
 * parse, which throws NullPointerException instead of returning a default.
 */
fun String?.getDateFormat(format: String): String {
    val oldFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSX"
    val sdf = SimpleDateFormat(oldFormat)
    // Throws ParseException when the text does not match the pattern. Formatting uses the default
    // locale and zone.
    val dateSSSZ: Date = sdf.parse(this)

    val newFormat = SimpleDateFormat(format)
    return newFormat.format(dateSSSZ)
}

/**
 * Stores obj as its Gson JSON string under key. getprefObject with the same key and type reads it
 * back.
 */
fun <T> savePrefObject(key: String, obj: T) {
    val gson = Gson()
    val json = gson.toJson(obj)
    savePrefrence(key, json)
}

/**
 * A missing key reads as "", which Gson turns into null.
 */
inline fun <reified T> getprefObject(key: String): T? {
    val gson = Gson()
    // Same file and mode as savePrefrence, so objects saved by savePrefObject are found here.
    val json = MyApplication.getInstance()!!.applicationContext!!
        .getSharedPreferences("prefs.healthylifecoworker", Context.MODE_PRIVATE)
        .getString(
            key, ""
        )
    // JSON that does not fit T makes Gson throw JsonSyntaxException to the caller.
    return gson.fromJson(json, T::class.java)
}

/**
 * apply() writes in the background and reports no failure, so a read right after sees the new
 * value in memory even before it reaches disk.
 */
fun savePrefrence(key: String, value: Any) {
    var preference = MyApplication.getInstance()!!.applicationContext!!
        .getSharedPreferences("prefs.healthylifecoworker", Context.MODE_PRIVATE)
    var editor = preference!!.edit()
    // Values that are not String, Boolean or Int are skipped, though apply() still runs.
    if (value is String) {
        editor.putString(key, value)
    } else if (value is Boolean) {
        editor.putBoolean(key, value)
    } else if (value is Int) {
        editor.putInt(key, value)
    }
    editor.apply()
}

/**
 * The reified T picks the getter from the default's type. getPrefrence("k", 0) reads an Int and
 * getPrefrence("k", false) a Boolean.
 */
inline fun <reified T> getPrefrence(key: String, deafultValue: T): T? {
    val value = MyApplication.getInstance()!!.applicationContext!!
        .getSharedPreferences("prefs.healthylifecoworker", Context.MODE_PRIVATE)
    return when (T::class) {
        // A key stored with another type makes the getter throw ClassCastException rather than
        // return the default.
        String::class -> value.getString(key, deafultValue as String) as T?
        Boolean::class -> value.getBoolean(key, deafultValue as Boolean) as T?
        Int::class -> value.getInt(key, deafultValue as Int) as T?
        else -> " " as T
    }
}

/**
 * Both overloads call prefs' clearSharedPreference before the login screen opens. A null prefs
 * skips that call but the login screen still opens.
 */
fun sessionExpire(fragment: Fragment) {
    MyApplication.prefs?.clearSharedPreference()
    fragment.goToLogInWithClearFlag()
}


fun sessionExpire(activity: Activity) {
    MyApplication.prefs?.clearSharedPreference()

    activity.goToLogInWithClearFlag()
}

fun Fragment.goToLogInWithClearFlag() {
    val intent = Intent(requireContext(), LogInActivity::class.java).apply {
        // The login screen becomes the only activity in a fresh task, so Back cannot return to the
        // expired session.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)
    // The fade replaces the default animation for this overload only; the Activity overload keeps
    // the system transition.
    requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)


}

fun Activity.goToLogInWithClearFlag() {
    val intent = Intent(this, LogInActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)


}

fun ImageView.loadImage(path: Any) {
    // path is appended to the base URL as text. The placeholder shows both while loading and on
    // failure.
    Glide.with(this).load(IMAGE_URL + path)
        .placeholder(R.drawable.profile_placeholder)
        .error(R.drawable.profile_placeholder)
        .into(this)
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

@Throws(IOException::class)
fun getAddressOrLocationName(context: Context, latitude: Double?, longitude: Double?): String {
    val geocoder = Geocoder(context, Locale.getDefault())
    // Only the first match is used. Null coordinates throw NullPointerException, an empty result
    // throws IndexOutOfBoundsException, and a lookup failure throws IOException.
    val addresses = geocoder.getFromLocation(latitude!!, longitude!!, 1)
    // Each part carries a " ," suffix that removeDuplicateWords later splits on. The postal code,
    // placed last, has none.
    val city =
        if (addresses!![0].locality != null && addresses[0].locality.isNotEmpty()) addresses[0].locality + " ," else ""
    val state =
        if (addresses[0].adminArea != null && addresses[0].adminArea.isNotEmpty()) addresses[0].adminArea + " ," else ""
    val country =
        if (addresses[0].countryName != null && addresses[0].countryName.isNotEmpty()) addresses[0].countryName + " ," else ""
    val subCountry =
        if (addresses[0].postalCode != null && addresses[0].postalCode.isNotEmpty()) addresses[0].postalCode else ""
    val subSubLocality =
        if (addresses[0].featureName != null && addresses[0].featureName.isNotEmpty() && addresses[0].featureName != "null") addresses[0].featureName + " ," else ""
    val subLocality =
        if (addresses[0].subLocality != null && addresses[0].subLocality.isNotEmpty()) addresses[0].subLocality + " ," else ""
    val sssLocality =
        if (addresses[0].locality != null && addresses[0].locality.isNotEmpty()) addresses[0].locality + " ," else ""

    // city and sssLocality both hold locality, so it appears twice until removeDuplicateWords
    // drops the repeat. With no postal code the string ends in ", " and the result keeps a
    // trailing ", ".
    val address = "$subSubLocality $subLocality $sssLocality $city $state $country $subCountry"
    return removeDuplicateWords(address)
}

fun removeDuplicateWords(input: String): String {
    // Splits on commas with any surrounding spaces: "A ,  C , C , S" gives A, C, C, S, which then
    // joins as "A, C, S". Matching is exact and case-sensitive, and first-seen order is kept.
    val words = input.split("\\s*,\\s*".toRegex())
    val uniqueWords = LinkedHashSet<String>()
    for (word in words) {
        uniqueWords.add(word)
    }
    return uniqueWords.joinToString(", ")
}

/**
 * Writes to its own file, "device_token", kept apart from "prefs.healthylifecoworker"; sessionExpire's
 * clear touches neither.
 */
fun saveDeviceTokenPrefrence(key: String, value: Any) {
    var preference = MyApplication.getInstance()!!.applicationContext!!
        .getSharedPreferences("device_token", Context.MODE_PRIVATE)
    var editor = preference!!.edit()
    if (value is String) {
        editor.putString(key, value)
    } else if (value is Boolean) {
        editor.putBoolean(key, value)
    } else if (value is Int) {
        editor.putInt(key, value)
    }
    editor.apply()
}

/**
 * Applies lang at once to the process default locale and to context's resources, then records it
 * in the "device_token" file for later starts.
 */
fun changeLanguage(lang: String, context: Context) {
    // "en_US" becomes language "en" and country "US"; "en" alone gives an empty country.
    val localeParts = lang.split("_")
    val language = localeParts[0]
    val country = if (localeParts.size > 1) localeParts[1] else ""
    val locale = Locale(language, country)
    Locale.setDefault(locale)
    // Runs only on API 34 and above. The tag passed is the language alone, so the country from
    // "en_US" is dropped here.
    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
        val localeListCompat: LocaleListCompat =
            LocaleListCompat.forLanguageTags(locale.language)
        AppCompatDelegate.setApplicationLocales(localeListCompat)
    }

    val config = android.content.res.Configuration()
    config.locale = locale
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
    // lang is stored exactly as given, so "en_US" is saved whole even though only "en" was applied
    // above on newer systems.
    saveDeviceTokenPrefrence("lang", lang)
    // Only the exact string "en" gives "1"; "en_US" gives "0".
    if (lang.equals("en")) {
        saveDeviceTokenPrefrence("langType", "1")
    } else
        saveDeviceTokenPrefrence("langType", "0")
}

/**
 * The output is 12-hour time with AM/PM and a short month name in the device's zone, so 14:30 UTC
 * shows as 02:30 PM on a UTC device.
 */
@Throws(ParseException::class)
fun convertTime(inputTime: String): String {
    // The 'Z' is matched as a literal letter, so the time is read as UTC, which the letter
    // stands for; convertDateFormat's X reads the offset instead.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    val outputFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault())

    // Text that does not match throws ParseException to the caller, unlike convertDateFormat,
    // which swallows it.
    val date = inputFormat.parse(inputTime)
    return outputFormat.format(date)
}

/**
 * Same output as convertTime, but the zone is read from the text. On any parse failure the input
 * string comes back unchanged.
 */
fun convertDateFormat(originalTime: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault())
    val outputFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault())

    try {
        val date = inputFormat.parse(originalTime)
        return outputFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return originalTime
}


/**
 * Reads the "device_token" file with the same type rules as getPrefrence, so it can read the
 * "lang" and "langType" values that changeLanguage stores.
 */
inline fun <reified T> getDeviceTokenPrefrence(key: String, deafultValue: T): T? {
    val value = MyApplication.getInstance()!!.applicationContext!!
        .getSharedPreferences("device_token", Context.MODE_PRIVATE)
    return when (T::class) {
        String::class -> value.getString(key, deafultValue as String) as T?
        Boolean::class -> value.getBoolean(key, deafultValue as Boolean) as T?
        Int::class -> value.getInt(key, deafultValue as Int) as T?
        else -> " " as T
    }
}

/**
 * Applies the saved start-up language to context. A stored "ar", for example, becomes Locale("ar")
 * with no country.
 */
fun changeLanguageSplash(context: Context) {
    // Throws if prefs is not yet set. The value is otherwise unused.
    MyApplication.prefs!!
    // "SHARED_NAME_LANGUAGE" is a separate preferences file from both files used elsewhere in this
    // file.
    val languagePreferences = MyApplication.getInstance()!!.applicationContext.getSharedPreferences(
        "SHARED_NAME_LANGUAGE",
        Context.MODE_PRIVATE
    )
    // Reads "language" from its own file, not the "lang" key that changeLanguage writes; "en" is
    // the default.
    val language = languagePreferences.getString("language", "en")

    val langSplash = language.toString()
    Log.e("langSplash", "changeLanguage: $langSplash")
    val locale = Locale(langSplash)
    Locale.setDefault(locale)
    val config = android.content.res.Configuration()
    config.locale = locale
    // Passing null metrics leaves the display metrics as they are and changes only the
    // configuration.
    context.resources.updateConfiguration(config, null)
}
