/*
 * Builds a schedule URL from the first argument, so callers must pass at least one string. It
 * collects channel titles and one line per schedule container inside td.main cells, pairs them by
 * index, and merges the resulting map into App.currentTvGuide on the main thread.
 */
package com.quamevia.mclauttv.mvp.guide_servers;

import android.os.AsyncTask;

import com.quamevia.mclauttv.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VseTv extends AsyncTask<String, Void, HashMap<String, String>> {

    @Override
    protected HashMap<String, String> doInBackground(String... strings) {

        String url = "http://www.vsetv.com/schedule_package_uabase_day_" + strings[0] + "_ft_now.html";
        ArrayList<String> listChannels = new ArrayList<>();
        ArrayList<String> listTimes = new ArrayList<>();
        HashMap<String, String> allPrograms = new HashMap<>();

        try {
            Document doc = Jsoup.connect(url).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(600000).get();
            Elements elements = doc.getAllElements().select("td.main");
            for (Element element : elements) {
                Elements names = element.select("td.channeltitle");
                for (Element name : names) {
                    // text() keeps only the visible text, with tags removed.
                    listChannels.add(name.text());
                }
            }

            // The chained select keeps only schedule containers that lie inside td.main cells.
            Elements programs = doc.getAllElements().select("td.main").select("div#schedule_container");
            for (Element program : programs) {
                // Each container adds a line, empty when nothing is on air, so listTimes holds one
                // entry per channel.
                if (!program.getElementsByClass("onair").text().equals("")) {
                    String time = program.getElementsByClass("onair").text();
                    // Takes the first prname2 element in the container as the title of the on-air
                    // programme.
                    String programName = program.getElementsByClass("prname2").first().text();
                    listTimes.add(time + " " +  programName);
                } else {
                    listTimes.add("");
                }
            }

            // Channel i gets container i, so titles and containers must appear in the same order
            // on the page.
            for (int i = 0; i < listChannels.size(); i++) {
                allPrograms.put(listChannels.get(i), listTimes.get(i));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return allPrograms;
    }

    @Override
    protected void onPostExecute(HashMap<String, String> allPrograms) {
        App.currentTvGuide.putAll(allPrograms);
        super.onPostExecute(allPrograms);
    }
}
