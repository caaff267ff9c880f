/*
 * Runs ll's builder and its nested request type a against the SDK's actual classes. A mocked ab
 * supplies the application, a y made from the package name and "api-key", 42 from r() and true
 * from C(). The tests check which getter returns each request or startup value, what a() and e()
 * give with no hosts and null text, that request equality depends on location and the background
 * flag, and what defaults an all-null request takes.
 */
package com.yandex.metrica.impl.ob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.location.Location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The project's own ll on the SDK's real classes. */
@RunWith(RobolectricTestRunner.class)
public class LlTest {

    /** The SDK's own set-up, which runs before it builds any state. */
    @Before
    public void sdk() {
        // Called with each test's Robolectric application before anything is built.
        com.yandex.metrica.impl.w.a(RuntimeEnvironment.getApplication());
    }

    private static ab params() {
        ab params = mock(ab.class);
        when(params.c()).thenReturn(RuntimeEnvironment.getApplication());
        when(params.b()).thenReturn(new y(RuntimeEnvironment.getApplication().getPackageName(), "api-key"));
        when(params.r()).thenReturn(42);
        when(params.C()).thenReturn(true);
        return params;
    }

    private static mr startup(List<String> hosts, String text) {
        mg flags = new mg.a().a(true).b(false).c(true).d(false).a();
        return new mr.a(flags).a("uuid").b("device").d("device-hash").a(hosts).h(text).a();
    }

    private static Location location(double latitude) {
        Location location = new Location("gps");
        // Time, longitude and accuracy are fixed, so two locations built here differ only in
        // latitude.
        location.setTime(1000);
        location.setLatitude(latitude);
        location.setLongitude(37.6);
        location.setAccuracy(5);
        return location;
    }

    private static ll.a request(Location location, Boolean background) {
        // Arguments in order: three keys, device id, false, location, true, false, true, 25, 3,
        // 50, background, false. The assertions map them to getters, for example 25 to P, 3 to R
        // and 50 to Q.
        return new ll.a("k1", "k2", "k3", "device-id", false, location, true, false, true, 25, 3, 50, background, false);
    }

    @Test
    public void builderMapsRequestAndStartup() {
        List<String> hosts = Arrays.asList("https://one.test", "https://two.test");
        Location location = location(55.7);
        ll state = new ll.b(params()).a(new lg.c<>(startup(hosts, "text"), request(location, true)));

        assertEquals("device-id", state.E());
        assertFalse(state.K());
        assertSame(location, state.L());
        assertTrue(state.M());
        assertFalse(state.N());
        assertTrue(state.O());
        assertEquals(25, state.P());
        assertEquals(50, state.Q());
        assertEquals(3, state.R());
        assertFalse(state.T());
        // 42 comes from the mocked ab's r(), not from the request.
        assertEquals(42, state.S());
        assertTrue(state.J());
        assertEquals(hosts, state.b());
        assertEquals("text", state.a());
        assertTrue(state.F());
        assertFalse(state.G());
        assertTrue(state.H());
        assertFalse(state.I());
        assertTrue(state.e());

        // With an empty host list and null text, a() gives "" and e() is false, where the full
        // startup gave "text" and true.
        ll noHosts = new ll.b(params()).a(new lg.c<>(startup(Collections.emptyList(), null), request(location, true)));
        assertEquals("", noHosts.a());
        assertFalse(noHosts.e());
    }

    @Test
    public void requestEqualityCoversLocationAndFlags() {
        ll.a one = request(location(55.7), true);
        ll.a same = request(location(55.7), true);
        // Distinct Location objects with equal values still give equal requests and equal hash
        // codes.
        assertEquals(one, same);
        assertEquals(one.hashCode(), same.hashCode());
        assertNotEquals(one, request(location(55.8), true));
        assertNotEquals(one, request(location(55.7), false));
        // Null location is checked on both sides of equals.
        assertNotEquals(one, request(null, true));
        assertNotEquals(request(null, true), one);
    }

    @Test
    public void requestDefaults() {
        // With every argument null, each field falls back to a default instead of taking a value.
        ll.a defaults = new ll.a(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        assertTrue(defaults.f);
        assertTrue(defaults.m);
        assertFalse(defaults.g || defaults.h || defaults.n || defaults.l);
        assertEquals(10, defaults.i);
        assertEquals(7, defaults.j);
        assertEquals(90, defaults.k);
        // A 3 in the tenth position still leaves i at 10, while request's 25 there is kept as 25.
        assertEquals(10, new ll.a(null, null, null, null, null, null, null, null, null, 3, null, null, null, null).i);
        assertEquals(25, request(null, null).i);
    }
}
