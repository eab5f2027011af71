/*
 * A shared, stateless ObjectEncoder instance that hands each object and its context to a static
 * method of JsonDataEncoderBuilder.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class a implements ObjectEncoder {
   /**
    * The only instance, returned by a(); the private constructor prevents creating others.
    */
   private static final a a = new a();

   private a() {
   }

   public static ObjectEncoder a() {
      return a;
   }

   @Override
   public void encode(Object obj, Object ctx) throws EncodingException, IOException {
      // The context must be an ObjectEncoderContext, or the cast throws ClassCastException.
      JsonDataEncoderBuilder.access$1600(obj, (ObjectEncoderContext)ctx);
   }
}
