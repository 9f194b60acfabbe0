package app.sheet.function;

import com.prilaria.render.office.fc.hssf.formula.OperationEvaluationContext;
import com.prilaria.render.office.fc.hssf.formula.eval.BoolEval;
import com.prilaria.render.office.fc.hssf.formula.eval.ErrorEval;
import com.prilaria.render.office.fc.hssf.formula.eval.EvaluationException;
import com.prilaria.render.office.fc.hssf.formula.eval.OperandResolver;
import com.prilaria.render.office.fc.hssf.formula.eval.ValueEval;
import com.prilaria.render.office.fc.hssf.formula.function.FreeRefFunction;

/**
 * parity is the low bit the integer part must have: 0 for EVEN, 1 for ODD. The result is a
 * boolean.
 */
public final class ParityFunction implements FreeRefFunction {
   public static final ParityFunction EVEN = new ParityFunction(0);
   public static final ParityFunction ODD = new ParityFunction(1);
   public final int parity;

   public ParityFunction(int parity) {
      this.parity = parity;
   }

   @Override
   public final ValueEval evaluate(ValueEval[] args, OperationEvaluationContext ec) {
      if (args.length != 1) {
         return ErrorEval.VALUE_INVALID;
      }
      double d1;
      try {
         ValueEval ve = OperandResolver.getSingleValue(args[0], ec.getRowIndex(), (short) ec.getColumnIndex());
         d1 = OperandResolver.coerceValueToDouble(ve);
      } catch (EvaluationException e) {
         return e.getErrorEval();
      }
      // The sign is dropped so negatives test like positives, and -3 counts as odd.
      if (d1 < 0.0) {
         d1 = -d1;
      }
      // The fraction is discarded after taking the absolute value, so 2.9 and -2.9 both count as
      // even.
      boolean result = (((long) Math.floor(d1)) & 0x1L) == (long) parity;
      return BoolEval.valueOf(result);
   }
}
