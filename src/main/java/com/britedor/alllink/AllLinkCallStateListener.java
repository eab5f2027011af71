/*
 * Declares the callback for call state changes and the CallState flags it reports. Each flag is a
 * distinct bit, so one integer mask can carry several states at once, and CallState.get turns such
 * a mask into an EnumSet.
 */
package com.britedor.alllink;

import java.util.EnumSet;

public interface AllLinkCallStateListener {
   /**
    * The states set can hold several flags together, for example Connected and MediaStart.
    */
   void onCallState(String peer, int callId, EnumSet<AllLinkCallStateListener.CallState> states, AllLinkClientSdk.ErrorCode errorCode);

   public static enum CallState {
      Writable(1),
      Connecting(16),
      Connected(32),
      Disconnected(64),
      MediaStart(256),
      MediaStop(512);

      /**
       * Single-bit mask value for this state, used by get to test membership.
       */
      private int value;

      private CallState(int value) {
         this.value = value;
      }

      public int getValue() {
         return this.value;
      }

      // Decodes a bit mask into the set of states whose flag is present.
      public static EnumSet<AllLinkCallStateListener.CallState> get(int value) {
         // Each state is tested independently, so a mask of 289 (256 + 32 + 1) yields Writable,
         // Connected and MediaStart. A mask of 0 yields an empty set, and bits with no matching
         // state, such as 2 or 128, are ignored.
         EnumSet states = EnumSet.noneOf(AllLinkCallStateListener.CallState.class);
         if ((Writable.getValue() & value) != 0) {
            states.add(Writable);
         }

         if ((Connecting.getValue() & value) != 0) {
            states.add(Connecting);
         }

         if ((Connected.getValue() & value) != 0) {
            states.add(Connected);
         }

         if ((Disconnected.getValue() & value) != 0) {
            states.add(Disconnected);
         }

         if ((MediaStart.getValue() & value) != 0) {
            states.add(MediaStart);
         }

         if ((value & MediaStop.getValue()) != 0) {
            states.add(MediaStop);
         }

         return states;
      }
   }
}
