/*
 * Key-value storage over SharedPreferences that prefers an encrypted file and falls back to the
 * plain "rasp_sp" file when the encrypted one cannot be built. Strings are written with saveData
 * and read with getString, and readLoginResponse parses a stored JSON string into a LoginResponse
 * with the shared Gson setup that getGson also returns. The two files hold separate data, so
 * values written to one are not seen when the other is in use.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.gson.GsonBuilder
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.DeserializeExclusionStrategy
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.FieldExclusionStrategy
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.SerializeExclusionStrategy
import com.evnorex.robi_airtel_super_app.gen_utils.logException

open class SharedPreferencesStorage(context: Context) : Storage {
  private val encryptedPrefsName = "encrypted_rasp_sp"
  /**
   * Writes nulls explicitly and applies the project's exclusion strategies both when serializing
   * and when deserializing.
   */
  private val gson = GsonBuilder()
    .serializeNulls()
    .setExclusionStrategies(FieldExclusionStrategy())
    .addSerializationExclusionStrategy(SerializeExclusionStrategy())
    .addDeserializationExclusionStrategy(DeserializeExclusionStrategy())
    .create()

  // plain preferences are loaded first and used when the encrypted ones can't be created
  val preferences: SharedPreferences =
    context.getSharedPreferences("rasp_sp", Context.MODE_PRIVATE).let { plainPreferences ->
      try {
        createEncryptedPreferences(context)
      } catch (e: Throwable) {
        logException(e)
        plainPreferences
      }
    }

  /**
   * Builds an AES-256 GCM master key under the default alias, then opens encrypted_rasp_sp with
   * SIV-encrypted keys and GCM-encrypted values; any failure reaches the preferences initializer.
   */
  private fun createEncryptedPreferences(context: Context): SharedPreferences {
    val keyspec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
      MasterKey.DEFAULT_MASTER_KEY_ALIAS,
      KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )
      .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
      .setKeySize(256)
      .build()

    val masterKey = MasterKey.Builder(context)
      .setKeyGenParameterSpec(keyspec)
      .build()

    return EncryptedSharedPreferences.create(
      context,
      encryptedPrefsName,
      masterKey,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }

  fun getGson() = gson

  /**
   * saveSync picks commit, which blocks until written, over apply, which writes in the background.
   */
  fun saveData(key: String, value: String, saveSync: Boolean) {
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.putString(key, value)
    if (saveSync) {
      editor.commit()
    } else {
      editor.apply()
    }
  }

  /**
   * Removal always commits synchronously.
   */
  override fun remove(key: String) {
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.remove(key)
    editor.commit()
  }

  /**
   * Returns null for an absent key, so it is told apart from a stored empty string.
   */
  fun getString(key: String): String? {
    return if (preferences.contains(key)) {
      preferences.getString(key, "")
    } else null
  }

  /**
   * An absent key or any parsing error gives null, and such errors are not logged.
   */
  fun readLoginResponse(key: String): LoginResponse? = if (preferences.contains(key)) {
    try {
      gson.fromJson(preferences.getString(key, ""), LoginResponse::class.java)
    } catch (e: Throwable) {
      null
    }
  } else null
}
