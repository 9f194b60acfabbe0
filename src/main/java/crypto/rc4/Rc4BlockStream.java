/*
 * Produces an RC4 keystream that is re-keyed by block number every 1024 bytes. It tracks an
 * absolute position so reading can start mid-block and continue across block boundaries.
 */
package crypto.rc4;

import androidx.camera.camera2.internal.y_2;

import com.prilaria.render.office.fc.hssf.record.crypto.Biff8EncryptionKey;

public final class Rc4BlockStream
{
   public final Biff8EncryptionKey encryptionKey;
   public int position;
   public int blockIndex;
   public int blockEnd;
   public Rc4 rc4;
   public boolean suppressed;

   public Rc4BlockStream(int initialOffset, Biff8EncryptionKey key)
   {
      if(initialOffset >= 1024)
      {
         throw new RuntimeException(y_2.c(initialOffset, "initialOffset (", ")>1024 not supported yet"));
      }
      else
      {
         this.encryptionKey = key;
         this.position = 0;
         this.resetBlock();
         this.position = initialOffset;
         // Discards initialOffset keystream bytes so the next byte matches that position. For
         // example, offset 10 skips ten bytes of block 0.
         for(int i = initialOffset; i > 0; --i)
         {
            this.rc4.nextKeystreamByte();
         }
         this.suppressed = false;
      }
   }

   // Re-keys the RC4 stream for the 1024-byte block that contains the current position.
   public final void resetBlock()
   {
      this.blockIndex = this.position / 1024;
      this.rc4 = this.encryptionKey.createRC4(this.blockIndex);
      this.blockEnd = (this.blockIndex + 1) * 1024;
   }

   public final int nextByte()
   {
      // At position 1024, blockIndex becomes 1 and blockEnd 2048, so the keystream restarts with
      // the block-1 key.
      if(this.position >= this.blockEnd)
      {
         this.resetBlock();
      }
      byte b = this.rc4.nextKeystreamByte();
      ++this.position;
      // The keystream still advances while suppressed, keeping positions aligned; only the
      // returned value becomes 0.
      if(this.suppressed)
      {
         return 0;
      }
      return b & 0xFF;
   }
}
