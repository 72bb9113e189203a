package com.elvotec.bingemini.uitility

/** Status words the bKash page puts in its redirect URL. */
enum class BKashPaymentStatus {
    SUCCEEDED, FAILED, CANCELLED
}
