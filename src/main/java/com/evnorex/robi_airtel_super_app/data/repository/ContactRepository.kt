/*
 * An empty interface with no members, so implementers add their own methods.
 */
package com.evnorex.robi_airtel_super_app.data.repository

interface ContactRepository
