/*
 * Declares the SSO repository type, an empty interface that SSORepositoryImpl implements.
 */
package com.evnorex.robi_airtel_super_app.data.repository

interface SSORepository
