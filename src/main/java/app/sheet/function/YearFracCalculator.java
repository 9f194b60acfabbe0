/*
 * Computes the fraction of a year between two spreadsheet serial dates under day-count bases 0 to
 * 4. Both dates are floored to whole days and put in order first, so swapping the arguments gives
 * the same result, and equal days give 0. Bases 2 and 3 divide the plain day difference; bases 0,
 * 1 and 4 turn the serials into UTC calendar dates with toCalendarDate. Bases 0 and 4 then adjust
 * the day of month and share days360Between.
 */
package app.sheet.function;

import com.prilaria.render.office.fc.hssf.formula.eval.ErrorEval;
import com.prilaria.render.office.fc.hssf.formula.eval.EvaluationException;
import com.prilaria.render.office.ss.util.DateUtil;

import app.date.CalendarDate;
import app.support.StringHelper;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public abstract class YearFracCalculator {
   public static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");

   public static double yearFrac(final double arg0, final double arg1, int basis) throws EvaluationException {
      // Range checked first, so only bases 0 to 4 reach the switch and its default branch is never
      // taken.
      if (basis < 0 || basis >= 5) {
         throw new EvaluationException(ErrorEval.NUM_ERROR);
      }
      int startDateVal = (int) Math.floor(arg0);
      int endDateVal = (int) Math.floor(arg1);
      // Equality is tested after flooring: 100.2 and 100.9 are the same day and give 0.
      if (startDateVal == endDateVal) {
         return 0.0;
      }
      if (startDateVal > endDateVal) {
         int temp = endDateVal;
         endDateVal = startDateVal;
         startDateVal = temp;
      }
      switch (basis) {
         default:
            throw new IllegalStateException("cannot happen");
         case 0:
            CalendarDate startDate = toCalendarDate(startDateVal);
            CalendarDate endDate = toCalendarDate(endDateVal);
            int startDay = startDate.day;
            int endDay = endDate.day;
            // Day-31 adjustments for the 30/360 basis, tried in order. Jan 31 to Mar 31 sets both
            // days to 30: (3*30+30 - (1*30+30))/360 = 60/360.
            if (startDay == 31 && endDay == 31) {
               endDay = 30;
               startDay = endDay;
            } else if (startDay == 31) {
               startDay = 30;
            } else if (startDay == 30 && endDay == 31) {
               endDay = 30;
            } else if (startDate.month == 2 && isEndOfMonth(startDate)) {
               startDay = 30;
               if (endDate.month == 2 && isEndOfMonth(endDate)) {
                  endDay = 30;
               }
            }
            return days360Between(startDate, endDate, startDay, endDay);
         case 1:
            double denominator;
            CalendarDate startDate2 = toCalendarDate(startDateVal);
            CalendarDate endDate2 = toCalendarDate(endDateVal);
            int startMonth = startDate2.month;
            int startYear = startDate2.year;
            int endDay2 = endDate2.day;
            int endMonth = endDate2.month;
            int endYear = endDate2.year;
            // Spans of at most one year use 365 or 366. That is the same year, or the next year
            // with the end not after the start's month and day: 2023-03-01 to 2024-03-01 counts as
            // one year.
            if (startYear == endYear || startYear + 1 == endYear && (startMonth > endMonth || startMonth >= endMonth && startDate2.day >= endDay2)) {
               boolean isLeapStart = isLeapYear(startYear);
               // Both dates in the same leap year give 366.
               if (isLeapStart && startYear == endYear) {
                  denominator = 366.0;
               } else {
                  boolean isLeapEnd = isLeapYear(endYear);
                  denominator = 365.0;
                  if (isLeapStart || isLeapEnd) {
                     // A leap start year counts 366 only if the start is in January or February.
                     // Otherwise a leap end year counts 366 if the end falls after February or on
                     // Feb 29, e.g. 2023-06-01 to 2024-05-01.
                     if (isLeapStart) {
                        if (startMonth == 1 || startMonth == 2) {
                           denominator = 366.0;
                        }
                     } else if (isLeapEnd && (endMonth != 1 && endMonth != 2 || endMonth == 2 && endDay2 == 29)) {
                        denominator = 366.0;
                     }
                  }
               }
            } else {
               // Longer spans average the lengths of every year touched: 2022 to 2024 gives
               // (365+365+366)/3 = 365.33.
               int sum = 0;
               for (int year = startYear; year <= endYear; year++) {
                  if (isLeapYear(year)) {
                     sum += 366;
                  } else {
                     sum += 365;
                  }
               }
               denominator = sum / (double) (endYear - startYear + 1);
            }
            long dateDiffMillis = endDate2.millis - startDate2.millis;
            // This holds the leftover hours, not days. Both dates fall at UTC midnight, so the
            // difference in whole hours, taken mod 24, should be 0.
            int dateDiffInDays = (int) ((dateDiffMillis / 3600000L) % 24L);
            if (dateDiffInDays == 0) {
               // Adding 0.5 before the int cast rounds to the nearest day: 5,184,000,000 ms gives
               // 60 days.
               dateDiffInDays = (int) ((dateDiffMillis / 8.64E7) + 0.5);
               return dateDiffInDays / denominator;
            }
            throw new RuntimeException(StringHelper.newBuilderLongString("Unexpected date diff between ", startDate2.millis, " and ")
                  .append(endDate2.millis).toString());
         case 2:
            // Basis 2 divides actual days by 360, so 180 days give 0.5; basis 3 below divides by
            // 365.
            return (endDateVal - startDateVal) / 360.0;
         case 3:
            return ((double) endDateVal - startDateVal) / 365.0;
         case 4:
            // Basis 4 leaves the switch and runs the code after it.
            break;
      }
      CalendarDate startDate3 = toCalendarDate(startDateVal);
      CalendarDate endDate3 = toCalendarDate(endDateVal);
      int startDay3 = startDate3.day;
      int endDay3 = endDate3.day;
      // Here any 31 becomes 30, with no February rule: 2023-02-28 to 2023-03-31 gives
      // (90-60+30-28)/360 = 32/360.
      if (startDay3 == 31) {
         startDay3 = 30;
      }
      if (endDay3 == 31) {
         endDay3 = 30;
      }
      return days360Between(startDate3, endDate3, startDay3, endDay3);
   }

   public static double days360Between(
         final CalendarDate start,
         final CalendarDate endDate,
         final int startDay,
         final int endDay)
   {
      // Each year counts as 360 days and each month as 30, plus the adjusted day difference; only
      // differences of month numbers are used, so the result does not depend on how months are
      // numbered.
      return ((endDate.year - start.year) * 360 + endDate.month * 30 - start.month * 30 + endDay - startDay) / 360.0;
   }

   public static CalendarDate toCalendarDate(final int dateVal) {
      // A UTC calendar has no daylight-saving shifts, which keeps date differences whole days for
      // the check in basis 1.
      GregorianCalendar gc = new GregorianCalendar(UTC_ZONE);
      // The whole serial day is used with 0 milliseconds, in the 1900 date system.
      DateUtil.setCalendar(gc, dateVal, 0, false);
      return new CalendarDate(gc);
   }

   public static boolean isEndOfMonth(final CalendarDate calendarDate) {
      int monthLen;
      int day = calendarDate.day;
      // No month ends before day 28, so earlier days return false without finding the month
      // length.
      if (day < 28) {
         return false;
      }
      switch (calendarDate.month) {
         case 1:
         case 3:
         case 5:
         case 7:
         case 8:
         case 10:
         case 12:
            monthLen = 31;
            break;
         case 4:
         case 6:
         case 9:
         case 11:
            monthLen = 30;
            break;
         // Month 2, and any value outside 1 to 12, gets 28 days, or 29 in leap years.
         default:
            monthLen = 28;
            if (isLeapYear(calendarDate.year)) {
               monthLen++;
            }
            break;
      }
      return day == monthLen;
   }

   public static boolean isLeapYear(final int year) {
      // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
      if (year % 4 != 0) {
         return false;
      }
      if (year % 400 == 0) {
         return true;
      }
      return year % 100 != 0;
   }
}
