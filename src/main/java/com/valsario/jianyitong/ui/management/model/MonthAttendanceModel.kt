/*
 * One month's attendance statistics: punch counts, overtime, and the days of each absence kind.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class MonthAttendanceModel(
    val upstandingStatistics: UpstandingStatistics,
    val overtimeDurationStatistics: Double,
    val factoryStatistics: FactoryStatistics
) : BaseResultModel()

/**
 * Punch counts of the month, and the days worked normally out of the days to work.
 */
@Keep
data class UpstandingStatistics(
    val lateNumber: Double,
    val preverateNumber: Double,
    val absenteeismNumber: Double,
    val cachingCardNumber: Double,
    val normalDay: Int,
    val needWorkDay: Int
)

/**
 * Card replacements, trips, field work and the leave of each kind taken in the month.
 */
@Keep
data class FactoryStatistics(
    val makeupCardNumber: Double,
    val businessTripDuration: Double,
    val fieldService: Double,
    val attendanceLeaveType: AttendanceLeaveType
)

/**
 * Days of each leave kind.
 */
@Keep
data class AttendanceLeaveType(
    val hassleHours: Double,
    val annualLeaveHours: Double,
    val sickLeaveHours: Double,
    val weddingHolidayHours: Double,
    val maternityLeaveHours: Double,
    val paternityLeaveHours: Double,
    val funeralHours: Double,
    val probeHours: Double,
    val workInjuryHours: Double,
    val holidayHours: Double,
    val breastfeedingHours: Double,
    val officialHolidayHours: Double,
    val transferVacationHours: Double,
    val parentalLeaveHours: Double,
    val otherHours: Double
)
