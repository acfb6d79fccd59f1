/*
 * Builds MainActivity with and without a stored login. Without one it starts LoginActivity and
 * finishes itself. With one, HomeFragment is shown while OrderFragment, ClientFragment and
 * MineFragment are attached but hidden.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.jalriria.delivery.haopingan.fragment.ClientFragment;
import com.jalriria.delivery.haopingan.fragment.HomeFragment;
import com.jalriria.delivery.haopingan.fragment.MineFragment;
import com.jalriria.delivery.haopingan.fragment.OrderFragment;
import com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the launcher sends a new user to the login screen and a logged-in one to the four tabs. */
public class LaunchTest extends AppTestCase {
    @Test
    public void notLoggedInOpensLogin() {
        // No login() here, so the result depends on no login being stored when the test starts.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void loggedInShowsFourTabs() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Class<?>> shown = new ArrayList<>(), hidden = new ArrayList<>();
        // Sorts every attached fragment's class by visibility; the asserts check only the four tab
        // classes.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) (f.isHidden() ? hidden : shown).add(f.getClass());
        assertTrue(shown.contains(HomeFragment.class));
        assertTrue(hidden.containsAll(Arrays.asList(OrderFragment.class, ClientFragment.class, MineFragment.class)));
    }
}
