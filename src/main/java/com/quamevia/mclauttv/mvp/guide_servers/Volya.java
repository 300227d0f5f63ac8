/*
 * Fetches a fixed guide page and scans it in three passes for channel names, current time cells
 * and current programme cells, each kept in document order. It then pairs them by position into a
 * map from channel name to "time programme" text. onPostExecute merges that map into
 * App.currentTvGuide.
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

public class Volya extends AsyncTask<Void, Void, HashMap<String, String>> {
    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {

        String url = "http://volia.com/rus/tv/guide/?all=true";
        ArrayList<String> listChannels = new ArrayList<>();
        ArrayList<String> listTimes = new ArrayList<>();
        HashMap<String, String> allPrograms = new HashMap<>();

        try {
            Document doc = Jsoup.connect(url).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(600000).get();
            Elements names = doc.getAllElements().select("div[class=channel-name]");
            App.myLog(names);
            for (Element name : names) {
                // Jsoup's select also matches the element itself, so this yields the name div's
                // own inner HTML.
                listChannels.add(name.select("div[class=channel-name]").html());
            }

            Elements times = doc.getAllElements().select("td[class=time current]");
            for (Element time : times) {
                // If the cell has span text, that text is used; otherwise the cell's whole HTML is
                // used.
                if (!time.select("span").html().equals("")) {
                    listTimes.add(time.select("span").html());
                } else {
                    listTimes.add(time.html());
                }
            }

            Elements programs = doc.getAllElements().select("td[class=cast current]");
            // Programme i is appended in place to time i, so "20:00" and "News" become "20:00
            // News".
            for (int i = 0; i < programs.size(); i++) {
                String time = listTimes.get(i);
                String program = programs.get(i).html();
                listTimes.set(i, time + " " + program);
            }

            // Channel i gets entry i of listTimes. Channel names, time cells and cast cells must
            // appear in the same order and number; when a channel has no current time cell, none
            // is paired.
            if (listTimes.size() != listChannels.size()) {
                return allPrograms;
            }
            for (int i = 0; i < listChannels.size(); i++) {
                allPrograms.put(listChannels.get(i), listTimes.get(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Entries are put only after all parsing succeeds, so a failed download returns an empty
        // map.
        return allPrograms;
    }

    @Override
    protected void onPostExecute(HashMap<String, String> allPrograms) {
        // putAll overwrites entries for the same channel names and keeps entries for all other
        // channels.
        App.currentTvGuide.putAll(allPrograms);
        super.onPostExecute(allPrograms);
    }
}
