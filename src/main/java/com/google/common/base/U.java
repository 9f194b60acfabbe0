/*
 * A second mode-switched adapter: final int n picks the branch in h, then(Task), construct and
 * matches. It supplies Gson collection constructors and POI match predicates on cell values. It
 * also provides task continuations, Finalizer loading either by direct reference or through the
 * system class loader, a charset report printed to standard output, and a hidden API exemption
 * from API 28 on. A second constructor fixes the mode at 21 and consumes records from a POI record
 * stream.
 */
package com.google.common.base;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.internal.Finalizer;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.ixvodor.base.hook.HiddenApiExempter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.apache.poi.hssf.model.RecordStream;
import org.apache.poi.hssf.record.CRNCountRecord;
import org.apache.poi.hssf.record.CRNRecord;
import org.apache.poi.ss.formula.eval.BlankEval;
import org.apache.poi.ss.formula.eval.MissingArgEval;
import org.apache.poi.ss.formula.eval.NumberEval;
import org.apache.poi.ss.formula.eval.StringEval;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.CountUtils$I_MatchPredicate;
import org.lsposed.hiddenapibypass.HiddenApiBypass;
import org.mozilla.universalchardet.CharsetListener;

public final class U implements V_2, Continuation, SuccessContinuation, ObjectConstructor, HiddenApiExempter, CharsetListener, CountUtils$I_MatchPredicate {
    public final int n;

    @Override // org.mozilla.universalchardet.CharsetListener
    public void report(String str) {
        System.out.println("charset = " + str);
    }

    /**
     * Below API 28 there are no hidden API restrictions, so true is returned with no work. From
     * API 28 on, the result is whether the exemption for the QueuedWork descriptor was added.
     */
    @Override
    public boolean exempt(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HiddenApiBypass.addHiddenApiExemptions("Landroid/app/QueuedWork;");
        }
        return true;
    }

    public U(int i) {
        this.n = i;
    }

    /**
     * Consumes exactly 1 + count records in order. The first must be a CRNCountRecord and each
     * later one a CRNRecord, or a ClassCastException is thrown. For a count of 3, the stream
     * advances four records.
     */
    public U(RecordStream recordStream) {
        this.n = 21;
        int numberOfCRNs = ((CRNCountRecord) recordStream.getNext()).getNumberOfCRNs();
        CRNRecord[] records = new CRNRecord[numberOfCRNs];
        for (int i = 0; i < numberOfCRNs; i++) {
            records[i] = (CRNRecord) recordStream.getNext();
        }
    }

    /**
     * Mode 0 returns Finalizer as this code's own loader sees it. Other modes ask the system class
     * loader and return null if that loader is absent, if access is denied (logged at info level),
     * or if the class is not found there.
     */
    @Override // com.google.common.base.V_2
    public Class h() {
        switch (this.n) {
            case 0:
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    int i = Finalizer.n;
                    return Finalizer.class;
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            default:
                ClassLoader systemClassLoader;
                try {
                    systemClassLoader = ClassLoader.getSystemClassLoader();
                    if (systemClassLoader == null) {
                        return null;
                    }
                } catch (SecurityException e) {
                    FinalizableReferenceQueue.logger.info("Not allowed to access system class loader.");
                    return null;
                }
                try {
                    return systemClassLoader.loadClass("com.google.common.base.internal.Finalizer");
                } catch (ClassNotFoundException e) {
                    return null;
                }
        }
    }

    /**
     * Mode 3 logs a failed settings fetch with its exception. Every path returns null, so the
     * continuation's result carries no value.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.n) {
            case 3:
                if (!task.isSuccessful()) {
                    Logger.getLogger().e("Error fetching settings.", task.getException());
                    return null;
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Ignores the input and yields an already completed task holding true.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        return Tasks.forResult(true);
    }

    /**
     * Modes 6 to 13 each build a fresh collection of one fixed type, for example a LinkedTreeMap
     * for mode 9. Any other mode, including 21, gives a ConcurrentSkipListMap.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        switch (this.n) {
            case 6:
                return new ConcurrentHashMap();
            case 7:
                return new TreeMap();
            case 8:
                return new LinkedHashMap();
            case 9:
                return new LinkedTreeMap();
            case 10:
                return new TreeSet();
            case 11:
                return new LinkedHashSet();
            case 12:
                return new ArrayDeque();
            case 13:
                return new ArrayList();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    /**
     * Mode 22 accepts numbers or the missing-argument marker, and mode 23 accepts anything that is
     * not the blank marker. The default accepts the blank marker or a string equal to "". Blank
     * and missing are detected by identity with their shared instances.
     */
    @Override // org.apache.poi.ss.formula.functions.CountUtils$I_MatchPredicate
    public boolean matches(ValueEval valueEval) {
        switch (this.n) {
            case 22:
                return (valueEval instanceof NumberEval) || valueEval == MissingArgEval.instance;
            case 23:
                return valueEval != BlankEval.instance;
            default:
                return valueEval == BlankEval.instance || ((valueEval instanceof StringEval) && "".equals(((StringEval) valueEval).getStringValue()));
        }
    }
}
