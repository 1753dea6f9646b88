/*
 * Top-level helpers for comparing dates, filtering home-grid lists, showing "-" for empty values,
 * checking TextView input with a toast on failure, and masking identifier strings; each helper
 * works alone and no state is shared.
 */
package com.valsario.jianyitong.util

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.valsario.jianyitong.model.HomePageGridBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

/**
 * 和当前时间对比。>0 当前时间晚于传入的时间
 */
fun afterDate(data: String): Int {
    // The pattern parses to midnight at the start of that day, so passing today's date gives a
    // positive result once the day has begun.
    return (Date(System.currentTimeMillis())).compareTo(SimpleDateFormat("yyyy-MM-dd").parse(data))
}

// 从 mdata1 中移除名称在 mdata2 中出现过的项
fun ClearHomeList(mdata1: ArrayList<HomePageGridBean>, mdata2: ArrayList<HomePageGridBean>) {
    // Walking mdata1 backwards means removeAt never shifts items still to be visited, and break
    // stops reuse of the removed index.
    for (index in mdata1.indices.reversed()) {
        for (index1 in mdata2.indices.reversed()) {
            if (mdata2[index1].name == mdata1[index].name) {
                mdata1.removeAt(index)
                break
            }
        }
    }
}

fun StringUtil(string: Double): String {
    // Exactly 0.0 displays as "-", and any other value uses Double.toString.
    return if (string == 0.0) {
        "-"
    } else {
        string.toString()
    }
}

fun StringUtil(string: String?): String? {
    // Null passes through unchanged, and only the empty string becomes "-".
    return when (string) {
        null -> null
        "" -> {
            "-"
        }
        else -> {
            string
        }
    }
}

// Null and the empty string both display as "-".
fun String?.stringOrDash(): String {
    return if (this.isNullOrEmpty()) "-" else this
}

@JvmName("stringOrDashOf")
fun stringOrDash(string: String?): String {
    return string.stringOrDash()
}

fun isNotEmpty(string: String?): Boolean {
    return !string.isNullOrEmpty()
}

fun StringUtilBoolean(string: String): Boolean {
    return string != ""
}

fun TextView.checkBlank(message: String, context: Context): String? {
    val text = this.text.toString()
    // Whitespace-only text also counts as blank.
    if (text.isBlank()) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return null
    }
    return text
}

fun TextView.chooseBlank(message: String, context: Context): String? {
    val text = this.text.toString()
    // Text still equal to the "请选择" placeholder counts as nothing chosen.
    if (text == "请选择") {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return null
    }
    return text
}

@JvmName("checkBlankOf")
fun checkBlank(view: TextView, message: String, context: Context): String? {
    return view.checkBlank(message, context)
}

@JvmName("chooseBlankOf")
fun chooseBlank(view: TextView, message: String, context: Context): String? {
    return view.chooseBlank(message, context)
}

// 保留前 start 位和后 end 位，中间用 * 替换
fun identiFicationNumber(identificationNumber: String, start: Int, end: Int): String {
    if (identificationNumber == "") {
        return "-"
    }
    // For "12345678" with start 2 and end 3, the result is "12" plus 8-2-3=3 stars plus "678",
    // giving "12***678".
    val sb = StringBuilder(identificationNumber.substring(0, start))
    for (i in 0 until identificationNumber.length - start - end) {
        sb.append('*')
    }
    sb.append(identificationNumber.substring(identificationNumber.length - end))
    return sb.toString()
}

fun isNullEmpty(str: String): String {
    // Objects.toString returns the "-" default only when str is null.
    return Objects.toString(str, "-")
}

fun main() {
    val masked = identiFicationNumber("51372119910833232323205695", 3, 4)
    println(masked)
}
