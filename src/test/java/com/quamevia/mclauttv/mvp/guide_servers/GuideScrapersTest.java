/*
 * Runs the Volya and VseTv scrapers against pages served locally and checks how they merge into
 * App.currentTvGuide, a static map of channel name to "time programme". The map is seeded with a
 * Gamma entry, so each test also proves that scraping adds to the map rather than replacing it.
 * Volya pairs channel-name divs with the table's rows whose time and cast cells are marked
 * current. VseTv reads each main cell's channeltitle, onair time and first prname2.
 */
package com.quamevia.mclauttv.mvp.guide_servers;

import static org.junit.Assert.assertEquals;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.TestSupport;

import example.tv.StandInServer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideScrapersTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        TestSupport.reset();
        // The seeded entry must survive every scrape.
        App.currentTvGuide.put("Gamma", "09:00 Kept");
        server = StandInServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void volyaMergesTheCurrentProgrammeOfEachChannel() throws Exception {
        // The first time cell wraps its text in a span and the second does not. Both give a plain
        // "10:00" or "11:30".
        server.serve("/rus/tv/guide/", ("<html><body>"
                + "<div class=\"channel-name\">Alpha</div><div class=\"channel-name\">Beta</div><table>"
                + "<tr><td class=\"time current\"><span>10:00</span></td><td class=\"cast current\">News</td></tr>"
                + "<tr><td class=\"time current\">11:30</td><td class=\"cast current\">Film</td></tr>"
                + "</table></body></html>").getBytes(StandardCharsets.UTF_8));

        new Volya().execute();

        // Three entries means the two scraped ones plus the seeded Gamma.
        TestSupport.runUntil(() -> App.currentTvGuide.size() == 3);
        assertEquals("10:00 News", App.currentTvGuide.get("Alpha"));
        assertEquals("11:30 Film", App.currentTvGuide.get("Beta"));
        assertEquals("09:00 Kept", App.currentTvGuide.get("Gamma"));
    }

    @Test
    public void volyaPairsNothingWhenAChannelHasNoCurrentTime() throws Exception {
        // Only the second row is marked current here.
        server.serve("/rus/tv/guide/", ("<html><body>"
                + "<div class=\"channel-name\">Alpha</div><div class=\"channel-name\">Beta</div><table>"
                + "<tr><td class=\"time\">10:00</td><td class=\"cast\">News</td></tr>"
                + "<tr><td class=\"time current\">11:30</td><td class=\"cast current\">Film</td></tr>"
                + "</table></body></html>").getBytes(StandardCharsets.UTF_8));

        // get() blocks until the task is done. runFor(100) gives the main thread time to apply
        // anything posted from it.
        new Volya().execute().get();
        TestSupport.runFor(100);

        // Neither channel is added, not even Beta, although its row is marked current.
        assertEquals(Collections.singletonMap("Gamma", "09:00 Kept"), App.currentTvGuide);
    }

    @Test
    public void vseTvMergesTheProgrammeOnAirOfEachChannel() throws Exception {
        // The date passed to execute() is part of the requested path.
        server.serve("/schedule_package_uabase_day_2026-12-15_ft_now.html", ("<html><body><table>"
                + main("Alpha", "10:00", "News") + main("Delta", "", "Off air") + main("Beta", "11:30", "Film")
                + "</table></body></html>").getBytes(StandardCharsets.UTF_8));

        new VseTv().execute("2026-12-15");

        TestSupport.runUntil(() -> App.currentTvGuide.size() == 4);
        assertEquals("10:00 News", App.currentTvGuide.get("Alpha"));
        // A channel with an empty onair time maps to an empty string, and its programme name is
        // dropped.
        assertEquals("", App.currentTvGuide.get("Delta"));
        assertEquals("11:30 Film", App.currentTvGuide.get("Beta"));
        assertEquals("09:00 Kept", App.currentTvGuide.get("Gamma"));
    }

    private static String main(String channel, String time, String programme) {
        // Builds one channel cell with an onair time and two prname2 divs. Only the first prname2
        // is expected in the merged value.
        return "<tr><td class=\"main\"><table><tr><td class=\"channeltitle\">" + channel + "</td></tr></table>"
                + "<div id=\"schedule_container\"><div class=\"onair\">" + time + "</div>"
                + "<div class=\"prname2\">" + programme + "</div><div class=\"prname2\">Next</div></div></td></tr>";
    }
}
