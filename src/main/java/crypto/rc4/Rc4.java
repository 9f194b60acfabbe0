/*
 * Implements the RC4 stream cipher. The constructor runs key scheduling into a 256-byte
 * permutation, each nextKeystreamByte call advances the i and j indices and yields one keystream
 * byte, and xorRange applies that stream to an array in place.
 */
package crypto.rc4;

import com.prilaria.render.office.fc.util.HexDump;

public final class Rc4
{
   public final byte[] sbox;
   public int i;
   public int j;

   public Rc4(byte[] key)
   {
      this.sbox = new byte[256];
      int keyLen = key.length;
      for (int n = 0; n < 256; n++)
      {
         this.sbox[n] = (byte) n;
      }
      int n2 = 0;
      for (int n = 0; n < 256; n++)
      {
         // Bytes are signed, but masking the sum with 0xFF keeps n2 between 0 and 255. An empty
         // key throws ArithmeticException at n % keyLen.
         int keyByte = key[n % keyLen];
         n2 = n2 + keyByte + this.sbox[n] & 0xFF;
         byte temp = this.sbox[n];
         this.sbox[n] = this.sbox[n2];
         this.sbox[n2] = temp;
      }
      this.i = 0;
      this.j = 0;
   }

   public final void xorRange(int start, int len, byte[] data)
   {
      // XOR is its own inverse, so the same call encrypts and decrypts. Indices start through
      // start+len-1 must lie inside data.
      int endIx = start + len;
      for (int k = start; k < endIx; k++)
      {
         data[k] = (byte) (data[k] ^ nextKeystreamByte());
      }
   }

   public final byte nextKeystreamByte()
   {
      int n = this.i + 1 & 0xFF;
      this.i = n;
      this.j = this.j + this.sbox[n] & 0xFF;
      byte temp = this.sbox[n];
      this.sbox[n] = this.sbox[this.j];
      this.sbox[this.j] = temp;
      int k = this.sbox[n] + this.sbox[this.j] & 0xFF;
      return this.sbox[k];
   }

   @Override
   public final String toString()
   {
      StringBuffer sb = new StringBuffer();
      com.applovin.mediation.adapters.a_2.u(Rc4.class, sb, " [i=");
      sb.append(this.i).append(" j=").append(this.j).append("]\n");
      sb.append(HexDump.dump(this.sbox, 0L, 0));
      return sb.toString();
   }
}
