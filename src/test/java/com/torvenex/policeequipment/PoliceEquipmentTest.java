/*
 * Robolectric tests of the start screen, launched through the manifest entry by the field
 * initialisers. Its ten buttons fall into three groups, each checked on its own. Five tool buttons
 * show a pressed image on touch down and start their screen on touch up. The flash button shows
 * only a toast. Four link buttons start a VIEW intent on touch down. The tests also check full
 * window brightness, the ad view following pause, resume and destroy, and the About menu.
 */
package com.torvenex.policeequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.torvenex.App;
import com.torvenex.LightsSirens.PoliceEquipmentLightsSirens;
import com.torvenex.led.PoliceEquipmentLed;
import com.torvenex.radio.PoliceEquipmentRadio;
import com.torvenex.securitysegnal.PoliceEquipmentSecuritySignal;
import com.torvenex.taser.PoliceEquipmentTaser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoliceEquipmentTest {

    /**
     * JUnit creates a new instance for each test method, so these initialisers give every test its
     * own freshly launched start screen.
     */
    ActivityController<PoliceEquipment> controller = App.launch();
    PoliceEquipment activity = controller.get();

    int drawableOf(int buttonId) {
        // The background's shadow records the resource id the drawable was created from, so a
        // swapped image shows up as a different id.
        return shadowOf(activity.findViewById(buttonId).getBackground()).getCreatedFromResId();
    }

    void touch(int buttonId, int action) {
        App.touch(activity.findViewById(buttonId), action, 1, 1);
    }

    @Test
    public void opensBrightWithTenButtonsAndAnAdThatFollowsTheScreen() {
        // The delta is 0 because the exact override value is expected.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL,
                activity.getWindow().getAttributes().screenBrightness, 0);
        int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};
        for (int id : ids) {
            assertTrue(activity.findViewById(id) instanceof Button);
        }
        AdView ad = activity.findViewById(R.id.adView);
        // The ad has a request once setup ends. Its paused flag then follows the activity's pause
        // and resume, and destroying the activity destroys it.
        assertNotNull(ad.request);
        controller.pause();
        assertTrue(ad.paused);
        controller.resume();
        assertFalse(ad.paused);
        controller.pause().stop().destroy();
        assertTrue(ad.destroyed);
    }

    @Test
    public void toolButtonsSwapTheirDrawableAndOpenTheirScreen() {
        Object[][] tools = {
                {R.id.button1, R.drawable.lightsiren, R.drawable.lightsiren2, PoliceEquipmentLightsSirens.class},
                {R.id.button2, R.drawable.taser, R.drawable.taser2, PoliceEquipmentTaser.class},
                {R.id.button3, R.drawable.radio, R.drawable.radio2, PoliceEquipmentRadio.class},
                {R.id.button4, R.drawable.security, R.drawable.security2, PoliceEquipmentSecuritySignal.class},
                {R.id.button5, R.drawable.ledtext, R.drawable.ledtext2, PoliceEquipmentLed.class}};
        for (Object[] tool : tools) {
            int id = (Integer) tool[0];
            // Down alone swaps in the pressed image and must start nothing. Up restores the normal
            // image and starts the tool's screen.
            touch(id, MotionEvent.ACTION_DOWN);
            assertEquals(tool[2], drawableOf(id));
            // getNextStartedActivity removes the intent it returns, so each check sees only what
            // the latest touch started.
            assertNull(shadowOf(activity).getNextStartedActivity());
            touch(id, MotionEvent.ACTION_UP);
            assertEquals(tool[1], drawableOf(id));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) tool[3]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void flashSwapsItsDrawableAndSaysSoon() {
        touch(R.id.button6, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.flash2, drawableOf(R.id.button6));
        // Robolectric resets toast state between tests, so null here means no toast was shown
        // before the up event.
        assertNull(ShadowToast.getTextOfLatestToast());
        touch(R.id.button6, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.flash, drawableOf(R.id.button6));
        assertEquals("soon . . .", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linkButtonsOpenTheirAddressOnPress() {
        int[] ids = {R.id.button7, R.id.button8, R.id.button9, R.id.button10};
        String[] hosts = {"www.facebook.com", "twitter.com", "play.google.com", "play.google.com"};
        for (int i = 0; i < ids.length; i++) {
            // Unlike the tools, link buttons act on touch down. Each starts a VIEW intent whose
            // host is checked; the last two share one host.
            touch(ids[i], MotionEvent.ACTION_DOWN);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(hosts[i], started.getData().getHost());
        }
        // The up event of a link button starts nothing further.
        touch(R.id.button7, MotionEvent.ACTION_UP);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutMenuShowsTheAboutAlert() {
        assertEquals("About", shadowOf(activity).getOptionsMenu().findItem(0).getTitle());
        assertTrue(shadowOf(activity).clickMenuItem(0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Police equipment", shadowOf(dialog).getTitle());
        View about = dialog.findViewById(R.id.textViewAbout);
        assertNotNull(about);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog is dismissed through a message posted to the main looper, so the looper must
        // run before the dialog reports that it is not showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
