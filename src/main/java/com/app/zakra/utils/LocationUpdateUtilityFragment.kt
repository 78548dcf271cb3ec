/*
 * Runs a location pipeline for fragment subclasses. getLiveLocation checks the runtime location
 * permissions, then checks the device location settings through the Play services settings client.
 * After that it requests fused location updates on the main looper and passes each fix to the
 * abstract updatedLatLng. Each stage continues from a callback: the permission launcher, the
 * settings task listener or the resolution launcher. Denials and refusals show dialogs that loop
 * back to the same stage. The activity, client, request and callback are shared fields, so
 * getLiveLocation must run before startLocationUpdates or stopLocationUpdates.
 */
package com.app.zakra.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.app.zakra.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

abstract class LocationUpdateUtilityFragment : Fragment() {

    /**
     * Host activity from the latest getLiveLocation call. It is used for permission checks,
     * dialogs and the settings client.
     */
    private lateinit var mActivity: Activity

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Built by checkGpsOn and read by startLocationUpdates, so it is set once a settings check has
     * begun.
     */
    private var locationRequest: LocationRequest? = null
    private lateinit var locationCallback: LocationCallback
    private val TAG = "LocationUpdateUtility"
    private val permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    open fun getLiveLocation(activity: Activity) {
        // Updates from an earlier call are stopped before their callback is replaced.
        if (this::locationCallback.isInitialized) stopLocationUpdates()
        mActivity = activity
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        // The callback below is assigned after this call returns. The chain reaches
        // startLocationUpdates only through the settings task listener or a launcher result, and
        // those are delivered later.
        checkLocationPermissions()

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result is ignored. Otherwise every location in the batch is reported in
                // order, so one result can call updatedLatLng several times.
                locationResult ?: return
                for (location in locationResult.locations) {
                    Log.e(TAG, "==========" + location.latitude + ", " + location.longitude + "=========")
                    updatedLatLng(location.latitude, location.longitude)
                }
            }
        }
    }

    //region Check location Permission
    private fun checkLocationPermissions() {
        // Either grant counts, so having coarse alone skips the request and goes straight to the
        // settings check.
        if (hasPermissions(permissions)) {
            Log.e(TAG, "Permissions Granted")
            checkGpsOn()
        } else if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
            checkPermissionDenied(ACCESS_FINE_LOCATION)
        } else if (shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION)) {
            checkPermissionDenied(ACCESS_COARSE_LOCATION)
        } else {
            Log.e(TAG, "Request for Permissions")
            requestPermission()
        }
    }

    /**
     * True when at least one permission is granted: fine denied and coarse granted gives true. An
     * empty array gives false.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean = permissions.any {
        ActivityCompat.checkSelfPermission(mActivity, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        requestMultiplePermissions.launch(permissions)
    }

    /**
     * Both launchers are created as property initializers, during construction. This meets the
     * AndroidX rule that registerForActivityResult be called before the fragment is started.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                Log.d(TAG, "${it.key} = ${it.value}")
            }
            val fineLocationGranted = permissions[ACCESS_FINE_LOCATION]
            val coarseLocationGranted = permissions[ACCESS_COARSE_LOCATION]
            // Updates start when fine or coarse (approximate) is granted. Any other outcome goes to
            // the denial handling.
            if (fineLocationGranted!! || coarseLocationGranted!!) {
                Log.e(TAG, "Permission Granted Successfully")
                checkGpsOn()
            } else {
                Log.e(TAG, "Permission not granted")
                // The first key of the result map decides whether the rationale dialog or the
                // settings dialog is shown.
                checkPermissionDenied(permissions.keys.first())
            }
        }

    private fun checkPermissionDenied(permission: String) {
        // When the rationale flag is true the user can still be asked, so OK launches the request
        // again. When it is false the user is sent to the app details screen instead.
        if (shouldShowRequestPermissionRationale(permission)) {
            Log.e(TAG, "Permissions Denied")
            AlertDialog.Builder(mActivity)
                .setTitle(R.string.alert)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(R.string.ok) { _, _ ->
                    requestPermission()
                }.create().apply {
                    setOnShowListener {
                        getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(mActivity, R.color.dark_blue))
                    }
                    show()
                }
        } else {
            // Not cancelable, so the settings button is the only way out of this dialog.
            AlertDialog.Builder(mActivity)
                .setTitle(R.string.alert)
                .setMessage(R.string.permission_denied_explanation)
                .setCancelable(false)
                .setPositiveButton(R.string.openSettings) { _, _ ->
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Targets the details page for the fixed package name given here, not one
                        // read from the context.
                        data = Uri.fromParts("package", "com.app.zakra", null)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }.create().apply {
                    setOnShowListener {
                        getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(mActivity, R.color.dark_blue))
                    }
                    show()
                }
        }
    }

    private fun locationPermission(permissions: Array<String>): Boolean {
        return ActivityCompat.checkSelfPermission(
                mActivity,
                permissions[0]
            ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        mActivity,
                        permissions[1]
                    ) == PackageManager.PERMISSION_GRANTED
    }
    //endregion

    abstract fun updatedLatLng(lat: Double, lng: Double)

    //region Check GPS is ON
    private fun checkGpsOn() {
        // High accuracy with a 2000 ms interval and fastest interval, so fixes arrive no faster
        // than one every 2000 ms.
        locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 2000
            fastestInterval = 2000
        }
        // setAlwaysShow(true) asks Play services to show the enable-location dialog when the
        // settings need changing.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!).setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(mActivity)
        val task = client.checkLocationSettings(builder.build())
        task.addOnCompleteListener {
            try {
                // getResult throws a failed check as ApiException. Success means the current
                // settings already satisfy the request.
                task.getResult(ApiException::class.java)
                Log.e(TAG, "==========GPS is ON=============")
                startLocationUpdates()
            } catch (exception: ApiException) {
                // Only RESOLUTION_REQUIRED is handled. Any other status code ends the chain with
                // no updates and no dialog.
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        // The resolution is launched through gpsOnLauncher, and its result
                        // continues the chain.
                        val resolvable = exception as ResolvableApiException
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolvable.resolution).build()
                        gpsOnLauncher.launch(intentSenderRequest)
                    }
                }
            }
        }
    }

    private val gpsOnLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Log.e(TAG, "GPS Turned on successfully")
                startLocationUpdates()
            } else if (it.resultCode == Activity.RESULT_CANCELED) {
                Log.e(TAG, "GPS Turned on failed")
                AlertDialog.Builder(mActivity)
                    .setTitle(R.string.alert)
                    .setMessage(R.string.gps_required)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        checkGpsOn()
                    }.create().apply {
                        setOnShowListener {
                            getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(mActivity, R.color.dark_blue))
                        }
                        show()
                    }
            }
        }

    fun startLocationUpdates() {
        // Returns without requesting updates only when neither fine nor coarse is granted.
        if (ActivityCompat.checkSelfPermission(
                mActivity,
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                mActivity,
                ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && !hasPermissions(permissions)
        ) {
            return
        }
        // Callbacks are delivered on the main looper, so updatedLatLng runs on the UI thread.
        fusedLocationClient.requestLocationUpdates(
            this.locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
        Log.e(TAG, "Get Live Location Start")

    }

    fun stopLocationUpdates() {
        // Needs the client and callback set by getLiveLocation. Before that call, reading these
        // lateinit fields throws UninitializedPropertyAccessException.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        Log.e(TAG, "Get Live Location Stop")
    }
    //endregion
}
