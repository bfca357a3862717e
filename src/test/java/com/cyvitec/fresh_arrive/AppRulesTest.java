package com.cyvitec.fresh_arrive;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.example.checktimeutil.TimeErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the jobs: the delivery slot choice and the device clock check. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    /**
     * Each flag becomes one range, named r0, r1 and so on, whose batch is its index. A flag of 1
     * closes the range.
     */
    static DeliveryTime day(String name, int... disabled) {
        DeliveryTime day = new DeliveryTime();
        day.setAnotherName(name);
        day.setOrderTime(name);
        List<DeliveryTimeRange> ranges = new ArrayList<>();
        for (int i = 0; i < disabled.length; i++) {
            DeliveryTimeRange range = new DeliveryTimeRange();
            range.setDeliveryTimeRange("r" + i);
            range.setDeliveryBatch(String.valueOf(i));
            range.setDisabled(disabled[i]);
            ranges.add(range);
        }
        day.setDeliveryTimeRangeList(ranges);
        return day;
    }

    @Test
    public void deliverySlotFallsBackToTheFirstEnabledRangeAndKeepsAChoiceOnReload() {
        App app = App.getInstance();
        // a day with only closed ranges is passed over
        app.updateDeliveryTimes(Arrays.asList(day("A", 1, 1), day("B", 1, 0)));
        // A has only closed ranges, so B is chosen with its first open range, r1.
        assertEquals("B", app.getAnotherName2());
        assertEquals("r1", app.getDeliveryTimeRange2());

        // the user's choice survives a reload; a reload that closes it keeps the day, with no range
        DeliveryTime chosen = day("A", 0, 0);
        // The user's choice is the second range, r1.
        chosen.setDeliveryTimeRange(chosen.getDeliveryTimeRangeList().get(1));
        app.setSelectedDeliveryTime(chosen);
        List<DeliveryTime> reload = Arrays.asList(day("A", 0, 0), day("B", 0));
        app.updateDeliveryTimes(reload);
        assertEquals("r1", app.getDeliveryTimeRange2());
        // The matching range in the reloaded list is marked as selected.
        assertTrue(reload.get(0).getDeliveryTimeRangeList().get(1).isSelect());
        List<DeliveryTime> closed = Arrays.asList(day("A", 0, 1));
        // The reload closes r1 but keeps day A open with r0.
        app.updateDeliveryTimes(closed);
        assertTrue(closed.get(0).isSelect());
        assertFalse(closed.get(0).getDeliveryTimeRangeList().get(0).isSelect());
        assertFalse(closed.get(0).getDeliveryTimeRangeList().get(1).isSelect());

        // a null list changes nothing; after a login the choice is cleared and an empty list leaves none
        app.updateDeliveryTimes(null);
        assertEquals("A", app.getAnotherName2());
        // Clearing the session's choice is the state after a login.
        app.getSession().setDeliveryTime(null);
        app.updateDeliveryTimes(new ArrayList<>());
        assertNull(app.getOrderTime2());
        // With no choice, the range reads as an empty string, not null.
        assertEquals("", app.getDeliveryTimeRange2());
    }

    @Test
    public void aDeviceClockOffTheServersOpensTheTimeErrorPage() {
        // the device clock is ten minutes behind the server's when the first request asks for a token
        StubBackendApp.server.clockAheadMillis = Duration.ofMinutes(10).toMillis();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(TimeErrorActivity.class.getName());
        });
        // No token is kept while the clocks disagree.
        assertEquals("", App.getInstance().getToken());
    }
}
