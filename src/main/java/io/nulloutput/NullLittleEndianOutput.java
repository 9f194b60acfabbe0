/*
 * Implements the little-endian output interface by discarding every value written to it.
 * createDelayedOutput hands back this same instance, so delayed writes are discarded too.
 */
package io.nulloutput;

import com.prilaria.render.office.fc.util.DelayableLittleEndianOutput;
import com.prilaria.render.office.fc.util.LittleEndianOutput;

public final class NullLittleEndianOutput
   implements DelayableLittleEndianOutput
{
   @Override
   public final void writeByte(int v)
   {
   }

   @Override
   public final void write(byte[] b)
   {
   }

   @Override
   public final void write(byte[] b, int offset, int len)
   {
   }

   @Override
   public final void writeShort(int v)
   {
   }

   @Override
   public final void writeInt(int v)
   {
   }

   @Override
   public final void writeLong(long v)
   {
   }

   @Override
   public final void writeDouble(double v)
   {
   }

   @Override
   public final LittleEndianOutput createDelayedOutput(int size)
   {
      // Returns this instead of a buffer of the given size, so delayed writes stay no-ops.
      return this;
   }
}
