/*
 * Adapts a zzef object to the zzil interface by forwarding each call straight to it. The adapter
 * keeps no state beyond the delegate and does no checks or conversion, so arguments, results,
 * nulls and exceptions pass through unchanged. Several interface methods forward to a delegate
 * method with a different name, so the pairing of each interface method with its delegate call has
 * to be kept when either side changes.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class MeasurementAdapter implements zzil {
   public final zzef delegate;

   public MeasurementAdapter(final zzef delegate) {
      this.delegate = delegate;
   }

   @Override
   public final int zza(final String name) {
      return delegate.zza(name);
   }

   @Override
   public final long zzb() {
      return delegate.zzb();
   }

   @Override
   public final String zzh() {
      // From here on the interface and delegate names do not match, e.g. zzh goes to zzm and zzi
      // to zzn.
      return delegate.zzm();
   }

   @Override
   public final String zzi() {
      return delegate.zzn();
   }

   @Override
   public final String zzj() {
      return delegate.zzo();
   }

   @Override
   public final String zzk() {
      return delegate.zzp();
   }

   @Override
   public final List zzm(final String authority, final String condition) {
      return delegate.zzq(authority, condition);
   }

   @Override
   public final Map zzo(final String authority, final String condition, final boolean span) {
      return delegate.zzr(authority, condition, span);
   }

   @Override
   public final void zzp(final String name) {
      delegate.zzv(name);
   }

   @Override
   public final void zzq(final String reference, final String condition, final Bundle value) {
      delegate.zzw(reference, condition, value);
   }

   @Override
   public final void zzr(final String level) {
      delegate.zzx(level);
   }

   @Override
   public final void zzs(final String tag, final String message, final Bundle hierarchy) {
      delegate.zzz(tag, message, hierarchy);
   }

   @Override
   public final void zzt(final String key, final String value, final Bundle parameters, final long messageIndex) {
      delegate.zzA(key, value, parameters, messageIndex);
   }

   @Override
   public final void zzu(final zzhg collector) {
      // zzu and zzx both take a zzhg but reach different delegate methods, zzC and zzP, so
      // swapping them would send the argument to the other call.
      delegate.zzC(collector);
   }

   @Override
   public final void zzv(final Bundle value) {
      delegate.zzE(value);
   }

   @Override
   public final void zzw(final zzhf emitter) {
      delegate.zzK(emitter);
   }

   @Override
   public final void zzx(final zzhg runnable) {
      delegate.zzP(runnable);
   }

   @Override
   public final Object zzg(final int histories) {
      // The int passes unchanged to zzi, and whatever object that returns is handed back as is.
      return delegate.zzi(histories);
   }
}
