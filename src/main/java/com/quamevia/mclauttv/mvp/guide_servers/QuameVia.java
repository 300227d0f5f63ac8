/*
 * Downloads the page at the given URL on a background thread and reads each channel block's title
 * and its embedded JSON list of telecasts, building a map from title to telecasts. On the main
 * thread the finished map replaces App.allTvGuide, and only then does the callback run, so the
 * callback sees the new guide.
 */
package com.quamevia.mclauttv.mvp.guide_servers;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.adapter.pojo.TeleCast;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class QuameVia extends AsyncTask<Void, Void, HashMap<String, List<TeleCast>>> {

    private Runnable callback;
    private String url;

    public QuameVia(Runnable callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    protected HashMap<String, List<TeleCast>> doInBackground(Void... voids) {

        HashMap<String, List<TeleCast>> allPrograms = new HashMap<>();
        try {
            // maxBodySize(0) lifts Jsoup's body size limit so a large guide page is read whole,
            // and the timeout is 600000 ms, which is ten minutes.
            Document doc = Jsoup.connect(url).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(600000).get();
            // The [class=...] selector matches the whole attribute string, so a div whose classes
            // differ in order or number is skipped.
            Elements names = doc.getAllElements().select("div[class=channel_main channel]");
            for (Element element : names) {
                // html() of an empty selection is an empty string, so a block without a title is
                // stored under the key "".
                String channelName = element.select("div[class=program_title]").html();
                String program = element.select("div[class=telecast]").html();
                Gson gson = new Gson();
                // Each channel block's telecast div is expected to hold a JSON array of TeleCast
                // objects. An empty or malformed one gives the channel an empty list.
                TeleCast[] teleCast;
                try {
                    teleCast = gson.fromJson(program, TeleCast[].class);
                } catch (JsonSyntaxException e) {
                    teleCast = null;
                }
                List<TeleCast> teleCasts = new LinkedList<>();
                if (teleCast != null) {
                    teleCasts.addAll(Arrays.asList(teleCast));
                }
                // Blocks with the same title overwrite each other, and the last one wins.
                allPrograms.put(channelName, teleCasts);
            }
        } catch (IOException e) {
            // After a network failure nothing is published and the stored guide stays.
            e.printStackTrace();
            return null;
        }
        return allPrograms;
    }

    @Override
    protected void onPostExecute(HashMap<String, List<TeleCast>> allPrograms) {
        // A null result comes only from the IOException path, so the callback does not run after a
        // failed download.
        if (allPrograms == null) {
            return;
        }
        App.allTvGuide = allPrograms;
        callback.run();
        super.onPostExecute(allPrograms);
    }
}
