/*
 * A Serializable holder so a nullable Literature list can travel as one object.
 */
package com.zenvotor.noorlibrary.data.wrapper

import com.zenvotor.noorlibrary.model.literature.Literature
import java.io.Serializable

internal data class LiteratureListWrapper(
    val literatures: List<Literature>?
) : Serializable
