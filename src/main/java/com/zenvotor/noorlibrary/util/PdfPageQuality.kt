package com.zenvotor.noorlibrary.util

/** Widths (px) a PDF page is rendered at. */
enum class PdfPageQuality(val value: Int) {
    QUALITY_720(720),
    QUALITY_1080(1080),
    QUALITY_1440(1440)
}
