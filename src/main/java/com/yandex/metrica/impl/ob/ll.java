/*
 * Holds one mutable snapshot of settings: a Location, several flags and int counts, a string, a
 * string list and the string returned by a(), alongside whatever the superclass holds. Instances
 * are created only by the nested builder b. Its a(lg.c) takes the base state from the superclass,
 * then copies each field of an ll.a argument object into it. It also adds two values from its ab
 * parameter and finally applies fields of the startup object input.a. ll.a is an immutable
 * argument holder whose equals and hashCode cover the same fields, with Location checked member by
 * member.
 */
package com.yandex.metrica.impl.ob;

import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.yandex.metrica.impl.bv;

import java.util.List;

public class ll extends lj {
   /**
    * Setter names do not match field names: e(boolean) sets a, a(Location) sets b, f, g and
    * h(boolean) set c, d and e, i(boolean) sets h, j(boolean) sets j, a, b, c and d(int) set f, g,
    * i and s, and a, b, c and d(boolean) set l, m, n and o.
    */
   private boolean a;
   private Location b;
   private boolean c;
   private boolean d;
   private boolean e;
   private int f;
   private int g;
   private boolean h;
   private int i;
   private boolean j;
   /**
    * Written only by the builder, directly from input.b.a, since there is no setter.
    */
   private String k;
   private boolean l;
   private boolean m;
   private boolean n;
   private boolean o;
   private String p;
   private List<String> q;
   /**
    * Written only by the builder from its ab parameter's C().
    */
   private boolean r;
   private int s;

   /**
    * Private, so the only instances are those created by the builder's a().
    */
   private ll() {}

   @NonNull
   public String a() {
      return on.b(this.p, "");
   }

   void a(String value) {
      this.p = value;
   }

   public void a(List<String> values) {
      this.q = values;
   }

   public List<String> b() {
      return this.q;
   }

   public String E() {
      return this.k;
   }

   public boolean F() {
      return this.l;
   }

   public void a(boolean value) {
      this.l = value;
   }

   public boolean G() {
      return this.m;
   }

   public boolean H() {
      return this.n;
   }

   public boolean I() {
      return this.o;
   }

   public void b(boolean value) {
      this.m = value;
   }

   public void c(boolean value) {
      this.n = value;
   }

   public void d(boolean value) {
      this.o = value;
   }

   @Override
   public boolean e() {
      // Both the superclass check and a false result of bv.a on the list from b() are needed; the
      // list is null until a(List) runs, and that null is what bv.a then receives.
      return super.e() && !bv.a(this.b());
   }

   public boolean J() {
      return this.r;
   }

   public boolean K() {
      return this.a;
   }

   public void e(boolean value) {
      this.a = value;
   }

   public Location L() {
      return this.b;
   }

   public void a(Location location) {
      this.b = location;
   }

   public boolean M() {
      return this.c;
   }

   public void f(boolean value) {
      this.c = value;
   }

   public boolean N() {
      return this.d;
   }

   public void g(boolean value) {
      this.d = value;
   }

   public boolean O() {
      return this.e;
   }

   public void h(boolean value) {
      this.e = value;
   }

   public int P() {
      return this.f;
   }

   public void a(int value) {
      this.f = value;
   }

   public int Q() {
      return this.g;
   }

   public void b(int value) {
      this.g = value;
   }

   public void i(boolean value) {
      this.h = value;
   }

   public int R() {
      return this.i;
   }

   public void c(int value) {
      this.i = value;
   }

   public int S() {
      return this.s;
   }

   public void d(int value) {
      this.s = value;
   }

   public boolean T() {
      return this.j;
   }

   public void j(boolean value) {
      this.j = value;
   }

   /**
    * Keeps the ab passed to its constructor in c, because each build reads C() and r() from it.
    */
   public static class b extends lj.a {
      @NonNull
      private final ab c;

      @Override
      @NonNull
      public lg a(@NonNull Object input) {
         // Any argument that is not an lg.c fails here with ClassCastException.
         return this.a((lg.c) input);
      }

      @Override
      @NonNull
      protected lg b() {
         // A fresh ll on each call, so separate builds share no state.
         return this.a();
      }

      @Override
      @NonNull
      public lj b(@NonNull lg.c input) {
         // Both typed entry points delegate to a(lg.c), so each yields the same fully populated
         // ll.
         return this.a(input);
      }

      @Override
      @NonNull
      public lg c(@NonNull lg.c input) {
         return this.a(input);
      }

      public b(@NonNull ab params) {
         // The superclass receives params.c() and params.b().b().
         super(params.c(), params.b().b());
         this.c = params;
      }

      @NonNull
      protected ll a() {
         return new ll();
      }

      @NonNull
      public ll a(@NonNull lg.c<ll.a> input) {
         // The cast assumes super.b returns an ll; any other lg subtype throws ClassCastException
         // here.
         ll state = (ll) super.b(input);
         // input.b holds the ll.a arguments and input.a the startup object; k and r are assigned
         // directly because neither has a setter.
         state.k = input.b.a;
         state.r = this.c.C();
         // d(int) writes s, and c() below overwrites it with startup.o.d.
         state.d(this.c.r());
         state.e(input.b.f);
         state.a(input.b.e);
         state.f(input.b.g);
         state.g(input.b.h);
         // Arguments i, j and k land in fields f, i and g, but c() later overwrites all three with
         // startup.o.a, o.c and o.b.
         state.a(input.b.i);
         state.c(input.b.j);
         state.b(input.b.k);
         state.i(input.b.l);
         state.h(input.b.n);
         state.j(input.b.m);
         // Runs last, so startup values win over any argument copied above that writes the same
         // field.
         this.a(state, input.a);
         return state;
      }

      @VisibleForTesting
      void a(@NonNull ll state, @NonNull mr startup) {
         this.b(state, startup);
         this.c(state, startup);
         state.a(startup.m);
      }

      void b(ll state, mr startup) {
         state.a(startup.e);
      }

      void c(ll state, mr startup) {
         state.a(startup.o.a);
         state.b(startup.o.b);
         state.c(startup.o.c);
         state.d(startup.o.d);
      }
   }

   /**
    * Immutable; every field is set once in the constructor, and equals and hashCode also fold in
    * the superclass's own result.
    */
   public static final class a extends lg.a {
      @Nullable
      public final String a;
      public final boolean f;
      @Nullable
      public final Location e;
      public final boolean g;
      public final boolean h;
      public final boolean n;
      public final int i;
      public final int j;
      public final int k;
      public final boolean l;
      public final boolean m;

      @Override
      public boolean equals(Object obj) {
         if (this == obj) {
            return true;
         }
         if (obj != null && this.getClass() == obj.getClass()) {
            if (!super.equals(obj)) {
               return false;
            }
            ll.a other = (ll.a) obj;
            if (this.f != other.f) {
               return false;
            }
            if (this.g != other.g) {
               return false;
            }
            if (this.h != other.h) {
               return false;
            }
            if (this.i != other.i) {
               return false;
            }
            if (this.j != other.j) {
               return false;
            }
            if (this.k != other.k) {
               return false;
            }
            if (this.l != other.l) {
               return false;
            }
            if (this.m != other.m) {
               return false;
            }
            if (this.n != other.n) {
               return false;
            }
            // Null-aware comparison of a: two nulls match, one null does not.
            if (this.a != null ? !this.a.equals(other.a) : other.a != null) {
               return false;
            }
            // Location does not override equals, so its fields are compared one by one.
            Location location = this.e;
            Location otherLocation = other.e;
            // Same reference, including both null, means equal, because every other field was
            // already compared above.
            if (location == otherLocation) {
               return true;
            }
            if (location != null && otherLocation != null) {
               if (location.getTime() != otherLocation.getTime()) {
                  return false;
               }
               // Elapsed time is compared only when bv.a accepts the JELLY_BEAN_MR1 constant;
               // otherwise two locations differing only there compare equal.
               if (bv.a(Build.VERSION_CODES.JELLY_BEAN_MR1) && location.getElapsedRealtimeNanos() != otherLocation.getElapsedRealtimeNanos()) {
                  return false;
               }
               // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, so latitudes
               // 0.0 and -0.0 make the objects unequal.
               if (Double.compare(otherLocation.getLatitude(), location.getLatitude()) != 0) {
                  return false;
               }
               if (Double.compare(otherLocation.getLongitude(), location.getLongitude()) != 0) {
                  return false;
               }
               if (Double.compare(otherLocation.getAltitude(), location.getAltitude()) != 0) {
                  return false;
               }
               if (Float.compare(otherLocation.getSpeed(), location.getSpeed()) != 0) {
                  return false;
               }
               if (Float.compare(otherLocation.getBearing(), location.getBearing()) != 0) {
                  return false;
               }
               if (Float.compare(otherLocation.getAccuracy(), location.getAccuracy()) != 0) {
                  return false;
               }
               // These three accuracy getters exist on Location from API level 26, which matches
               // the O constant passed to bv.a.
               if (bv.a(Build.VERSION_CODES.O)) {
                  if (Float.compare(otherLocation.getVerticalAccuracyMeters(), location.getVerticalAccuracyMeters()) != 0) {
                     return false;
                  }
                  if (Float.compare(otherLocation.getSpeedAccuracyMetersPerSecond(), location.getSpeedAccuracyMetersPerSecond()) != 0) {
                     return false;
                  }
                  if (Float.compare(otherLocation.getBearingAccuracyDegrees(), location.getBearingAccuracyDegrees()) != 0) {
                     return false;
                  }
               }
               if (location.getProvider() != null ? !location.getProvider().equals(otherLocation.getProvider()) : otherLocation.getProvider() != null) {
                  return false;
               }
               // Bundle keeps Object's identity equals, so two distinct bundles with the same
               // contents compare unequal.
               if (location.getExtras() != null) {
                  return location.getExtras().equals(otherLocation.getExtras());
               }
               return otherLocation.getExtras() == null;
            }
            // Exactly one of the two locations is null.
            return false;
         }
         // obj is null or of another class.
         return false;
      }

      @Override
      public int hashCode() {
         // Folds in a 31-multiplier chain: superclass hash, then a, then the location part, then
         // f, g, h, i, j, k, l, m and n in that order.
         int base = super.hashCode() * 31;
         int locationHash = 0;
         int prefix = (base + (this.a != null ? this.a.hashCode() : 0)) * 31;
         // Hashes the same Location fields that equals compares.
         if (this.e != null) {
            Location location = this.e;
            // >>> binds tighter than ^, so this is t ^ (t >>> 32); for t = 0x100000002 the term is
            // 2 ^ 1 = 3.
            int timeHash = (location.getProvider() != null ? location.getProvider().hashCode() : 0) * 31
                  + (int) (location.getTime() ^ location.getTime() >>> 32);
            int elapsedHash = bv.a(Build.VERSION_CODES.JELLY_BEAN_MR1)
                  ? timeHash * 31 + (int) (location.getElapsedRealtimeNanos() ^ location.getElapsedRealtimeNanos() >>> 32) : timeHash;
            long latitudeBits = Double.doubleToLongBits(location.getLatitude());
            long longitudeBits = Double.doubleToLongBits(location.getLongitude());
            long altitudeBits = Double.doubleToLongBits(location.getAltitude());
            // A zero float adds 0 instead of its bits, and since -0.0F != 0.0F is false, -0.0F
            // also adds 0.
            int accuracyHash = (((((elapsedHash * 31 + (int) (latitudeBits ^ latitudeBits >>> 32)) * 31
                  + (int) (longitudeBits ^ longitudeBits >>> 32)) * 31
                  + (int) (altitudeBits ^ altitudeBits >>> 32)) * 31
                  + (location.getSpeed() != 0.0F ? Float.floatToIntBits(location.getSpeed()) : 0)) * 31
                  + (location.getBearing() != 0.0F ? Float.floatToIntBits(location.getBearing()) : 0)) * 31
                  + (location.getAccuracy() != 0.0F ? Float.floatToIntBits(location.getAccuracy()) : 0);
            int extendedHash = (bv.a(Build.VERSION_CODES.O)
                  ? ((accuracyHash * 31 + (location.getVerticalAccuracyMeters() != 0.0F
                  ? Float.floatToIntBits(location.getVerticalAccuracyMeters()) : 0)) * 31
                  + (location.getSpeedAccuracyMetersPerSecond() != 0.0F
                  ? Float.floatToIntBits(location.getSpeedAccuracyMetersPerSecond()) : 0)) * 31
                  + (location.getBearingAccuracyDegrees() != 0.0F ? Float.floatToIntBits(location.getBearingAccuracyDegrees())
                  : 0) : accuracyHash) * 31;
            // The extras hash is added to the field hash; with no extras only extendedHash counts.
            if (location.getExtras() != null) {
               locationHash = location.getExtras().hashCode();
            }
            locationHash += extendedHash;
         }
         // Each boolean adds 1 when true and 0 when false.
         return (((((((((prefix + locationHash) * 31 + (this.f ? 1 : 0)) * 31 + (this.g ? 1 : 0)) * 31 + (this.h ? 1 : 0)) * 31 + this.i) * 31 + this.j)
               * 31 + this.k) * 31 + (this.l ? 1 : 0)) * 31 + (this.m ? 1 : 0)) * 31 + (this.n ? 1 : 0);
      }

      public a(@Nullable String primaryKey, @Nullable String secondaryKey, @Nullable String tertiaryKey, @Nullable String deviceId,
            @Nullable Boolean enabled, @Nullable Location location, @Nullable Boolean gpsCollecting, @Nullable Boolean wifiCollecting,
            @Nullable Boolean cellCollecting, @Nullable Integer updateInterval, @Nullable Integer maxRecords, @Nullable Integer updateDistance,
            @Nullable Boolean backgroundUpdates, @Nullable Boolean forceLocation) {
         // The first three strings go to the superclass; deviceId and location are stored as given
         // and may be null.
         super(primaryKey, secondaryKey, tertiaryKey);
         this.a = deviceId;
         // Each boxed argument goes through on.a with a literal second value: true for enabled and
         // forceLocation, false for the three collecting flags and backgroundUpdates, and 10, 7
         // and 90 for the ints.
         this.f = on.a(enabled, true);
         this.e = location;
         this.g = on.a(gpsCollecting, false);
         this.h = on.a(wifiCollecting, false);
         this.n = on.a(cellCollecting, false);
         // Math.max keeps i at 10 or more: a value of 5 from on.a becomes 10, while 30 stays 30.
         this.i = Math.max(10, on.a(updateInterval, 10));
         this.j = on.a(maxRecords, 7);
         this.k = on.a(updateDistance, 90);
         this.l = on.a(backgroundUpdates, false);
         this.m = on.a(forceLocation, true);
      }
   }
}
