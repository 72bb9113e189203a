/*
 * Declares the search repository type, an empty interface that SearchRepositoryImpl implements.
 */
package com.evnorex.robi_airtel_super_app.data.repository

interface SearchRepository
