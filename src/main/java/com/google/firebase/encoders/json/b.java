/*
 * A shared ValueEncoder instance that casts values to String and hands them, with their context,
 * to JsonDataEncoderBuilder.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

final class b implements ValueEncoder {
   private static final b a = new b();

   private b() {
   }

   public static ValueEncoder a() {
      return a;
   }

   @Override
   public void encode(Object obj, Object ctx) throws EncodingException, IOException {
      // A value that is not a String, or a context that is not a ValueEncoderContext, makes this
      // cast throw ClassCastException.
      JsonDataEncoderBuilder.access$1700((String)obj, (ValueEncoderContext)ctx);
   }
}
