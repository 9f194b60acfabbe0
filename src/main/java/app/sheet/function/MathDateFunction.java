/*
 * Spreadsheet functions MROUND, RANDBETWEEN and YEARFRAC in one class, chosen by the mode each
 * shared instance carries. evaluate checks the argument count, resolves each argument to a single
 * value at the calling cell and reports problems as error values rather than exceptions. YEARFRAC
 * reads its dates through parseDateValue, which accepts numbers or date text, and hands the serial
 * dates and basis to YearFracCalculator.
 */
package app.sheet.function;

import com.prilaria.render.office.fc.hssf.formula.OperationEvaluationContext;
import com.prilaria.render.office.fc.hssf.formula.eval.ErrorEval;
import com.prilaria.render.office.fc.hssf.formula.eval.EvaluationException;
import com.prilaria.render.office.fc.hssf.formula.eval.NumberEval;
import com.prilaria.render.office.fc.hssf.formula.eval.OperandResolver;
import com.prilaria.render.office.fc.hssf.formula.eval.StringEval;
import com.prilaria.render.office.fc.hssf.formula.eval.ValueEval;
import com.prilaria.render.office.fc.hssf.formula.function.FreeRefFunction;
import com.prilaria.render.office.fc.hssf.formula.function.NumericFunction;
import com.prilaria.render.office.ss.util.DateUtil;

import app.support.StringHelper;

import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public final class MathDateFunction implements FreeRefFunction {
   /**
    * The three shared instances differ only in mode: 0, 1 and 2, which the switch in evaluate
    * dispatches on.
    */
   public static final MathDateFunction MROUND = new MathDateFunction(0);
   public static final MathDateFunction RANDBETWEEN = new MathDateFunction(1);
   public static final MathDateFunction YEARFRAC;

   static {
      MathDateFunction mathDateFunction = new MathDateFunction(2);
      YEARFRAC = mathDateFunction;
   }

   public final int mode;

   public MathDateFunction(int mode) {
      this.mode = mode;
   }

   /**
    * Turns one operand into a serial date number. Text that parses as a number is used as the
    * serial directly; other text must be a date; any other value is coerced to a double.
    */
   public static double parseDateValue(int rowIndex, int columnIndex, ValueEval operand) throws EvaluationException {
      double newDate;
      ValueEval eval = OperandResolver.getSingleValue(operand, rowIndex, (short) columnIndex);
      if (eval instanceof StringEval) {
         String strVal = ((StringEval) eval).getStringValue();
         // Numeric text such as "45000" is taken as the serial itself and skips date parsing.
         Double date = OperandResolver.parseDouble(strVal);
         if (date != null) {
            return date.doubleValue();
         }
         // Text is read as year/month/day; the last part may be followed by a time after a space.
         String[] parts1 = Pattern.compile("/").split(strVal);
         if (parts1.length != 3) {
            throw new EvaluationException(ErrorEval.VALUE_INVALID);
         }
         int yearIx = 2;
         String secondPart = parts1[yearIx];
         int spacePos = secondPart.indexOf(' ');
         // A space at index 0 is not trimmed, so the parse below fails and gives #VALUE!.
         if (spacePos > 0) {
            secondPart = secondPart.substring(0, spacePos);
         }
         int mm;
         int dd;
         int yyyy;
         try {
            mm = Integer.parseInt(parts1[0]);
            dd = Integer.parseInt(parts1[1]);
            yyyy = Integer.parseInt(secondPart);
         } catch (NumberFormatException e) {
            throw new EvaluationException(ErrorEval.VALUE_INVALID);
         }
         // Negative parts, or all three parts above 12, are #VALUE! before the range checks.
         if (mm < 0 || dd < 0 || yyyy < 0 || mm > 12 && dd > 12 && yyyy > 12) {
            throw new EvaluationException(ErrorEval.VALUE_INVALID);
         }
         boolean parsedOK = false;
         // The first part is the year and must lie in 1900 to 9998; outside that range a
         // RuntimeException is thrown, not an error value.
         if (mm >= 1900 && mm < 9999) {
            parsedOK = true;
         }
         if (!parsedOK) {
            throw new RuntimeException(StringHelper.concatThreeViaBuilder("Unable to determine date format for text '", strVal, "'"));
         }
         // The second part is the month and must be 1 to 12.
         if (dd < 1 || dd > 12) {
            throw new EvaluationException(ErrorEval.VALUE_INVALID);
         }
         // Calendar months are 0-based, hence dd - 1; field 14 is MILLISECOND, cleared so that
         // only the day counts.
         GregorianCalendar cal = new GregorianCalendar(mm, dd - 1, 1, 0, 0, 0);
         cal.set(14, 0);
         // Field 5 is DAY_OF_MONTH, so the third part is checked against the real month length:
         // "2024/2/30" fails because February 2024 has 29 days.
         if (yyyy < 1 || yyyy > cal.getActualMaximum(5)) {
            throw new EvaluationException(ErrorEval.VALUE_INVALID);
         }
         cal.set(5, yyyy);
         // false selects the 1900 date system for the serial.
         newDate = DateUtil.getExcelDate(cal, false);
         return newDate;
      }
      newDate = OperandResolver.coerceValueToDouble(eval);
      return newDate;
   }

   @Override
   public final ValueEval evaluate(ValueEval[] args, OperationEvaluationContext ec) {
      ValueEval result;
      switch (mode) {
         case 0:
            // MROUND needs exactly two arguments; any other count gives #VALUE!.
            if (args.length != 2) {
               result = ErrorEval.VALUE_INVALID;
            } else {
               try {
                  double arg0 = OperandResolver.coerceValueToDouble(OperandResolver.getSingleValue(args[0], ec.getRowIndex(), ec
                        .getColumnIndex()));
                  double arg1 = OperandResolver.coerceValueToDouble(OperandResolver.getSingleValue(args[1], ec.getRowIndex(), ec
                        .getColumnIndex()));
                  double rounded = 0.0;
                  // A multiple of 0 gives 0 without dividing. Values of opposite sign give #NUM!.
                  if (arg1 != 0.0) {
                     if (arg0 * arg1 < 0.0) {
                        throw new EvaluationException(ErrorEval.NUM_ERROR);
                     }
                     // Math.round rounds halves upward: MROUND(10,3) is 3*round(3.33)=9, and
                     // MROUND(-7,-2) is -2*round(3.5)=-8.
                     rounded = arg1 * Math.round(arg0 / arg1);
                  }
                  // checkValue validates the result before it is returned; any EvaluationException
                  // it throws is caught below and becomes the result.
                  NumericFunction.checkValue(rounded);
                  return new NumberEval(rounded);
               } catch (EvaluationException e) {
                  result = e.getErrorEval();
                  return result;
               }
            }
            return result;
         case 1:
            if (args.length != 2) {
               result = ErrorEval.VALUE_INVALID;
            } else {
               double arg0;
               double arg1;
               try {
                  arg0 = OperandResolver.coerceValueToDouble(OperandResolver.getSingleValue(args[0], ec.getRowIndex(), ec
                        .getColumnIndex()));
                  arg1 = OperandResolver.coerceValueToDouble(OperandResolver.getSingleValue(args[1], ec.getRowIndex(), ec
                        .getColumnIndex()));
                  // Bottom above top is #NUM!, checked on the raw values before rounding. Any
                  // failure while resolving an argument becomes #VALUE!, whatever its error was.
                  if (arg0 > arg1) {
                     return ErrorEval.NUM_ERROR;
                  }
               } catch (EvaluationException e){
                  return ErrorEval.VALUE_INVALID;
               }
               // Bottom is rounded up and top rounded down, so bottom 1 and top 6 give 1 +
               // (int)(random*6), a value from 1 to 6.
               arg0 = Math.ceil(arg0);
               arg1 = Math.floor(arg1);
               // When no integer lies between the bounds, e.g. 1.2 and 1.8 become 2 and 1, max is
               // 2 and the result is always 2.
               double max = arg0 > arg1 ? arg0 : arg1;
               result = new NumberEval(arg0 + (int) (Math.random() * (1.0 + (max - arg0))));
            }
            return result;
         case 2:
            int rowIndex = ec.getRowIndex();
            int columnIndex = ec.getColumnIndex();
            int basis;
            try {
               int nOperands = args.length;
               // Two arguments use basis 0; a third supplies the basis, coerced to an int.
               if (nOperands != 2) {
                  if (nOperands != 3) {
                     return ErrorEval.VALUE_INVALID;
                  } else {
                     ValueEval valArg2 = args[2];
                     basis = OperandResolver.coerceValueToInt(OperandResolver.getSingleValue(valArg2, rowIndex, (short) columnIndex));
                  }
               } else {
                  basis = 0;
               }
               double startDateVal = parseDateValue(rowIndex, columnIndex, args[0]);
               double endDateVal = parseDateValue(rowIndex, columnIndex, args[1]);

               // An out-of-range basis makes yearFrac throw #NUM!, which the catch returns as the
               // result.
               result = new NumberEval(YearFracCalculator.yearFrac(startDateVal, endDateVal, basis));
            } catch (EvaluationException e) {
               return e.getErrorEval();
            }
            return result;
         default:
      }
      // Only a mode outside 0 to 2 reaches here, and it returns null.
      return null;
   }
}
