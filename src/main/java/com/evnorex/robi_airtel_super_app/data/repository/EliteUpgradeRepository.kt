/*
 * Declares an empty interface that EliteUpgradeRepositoryImpl implements.
 */
package com.evnorex.robi_airtel_super_app.data.repository

interface EliteUpgradeRepository
