/*
 * Checks the headline tab through MainActivityTest's open, tap, root and web helpers, and closes
 * the main screen after each test. titles reads the list adapter's data after scrolling to its
 * end, and each test waits until the titles equal the expected list for the chosen type. The
 * second test adds 22 articles of category 3 to the backend data, so that type's full list is
 * reached only by loading more as the end is scrolled to. Switching away and back must then
 * rebuild the same list from its start.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.open;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.root;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.tap;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.web;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.entity.Headline;
import com.belvodor.lbc.mvp.ui.activity.MainActivityTest;
import com.belvodor.lbc.mvp.ui.adapter.HeadlineAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The headline types and each type's paged article list, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineFragmentTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    /** The titles the list holds, scrolled to its end as a reader would. */
    private static List<String> titles() {
        RecyclerView list = root().findViewById(R.id.rv_headline);
        List<Headline> data = ((HeadlineAdapter) list.getAdapter()).getData();
        // Scrolling to the last item is what can prompt the next load, so repeated polls of this
        // method walk through the pages. An empty list has nothing to scroll to.
        if (!data.isEmpty()) list.scrollToPosition(data.size() - 1);
        return data.stream().map(Headline::getTitle).collect(Collectors.toList());
    }

    @Test
    public void typesSwitchTheListAndAnArticleOpens() throws Exception {
        open(null);
        // Waits because the list fills asynchronously, and compares order as well as content.
        AppHost.waitFor(() -> titles().equals(List.of("高血压患者的日常监测", "春季如何预防流感")), 10_000);
        tap("用药");
        AppHost.waitFor(() -> titles().equals(List.of("慢病用药不能随意停", "布洛芬和对乙酰氨基酚怎么选")), 10_000);
        tap("慢病用药不能随意停");
        // Tapping a title opens its article page; web returns that page's url.
        assertEquals("https://m.health-app.example/article/4", web());
    }

    @Test
    public void pagesThroughTheServersListAndStartsAgainOnTypeChange() throws Exception {
        JsonArray all = AppHost.backend().data.getAsJsonArray("headlines");
        // Starts with the one article this type already has, followed by the added ones in
        // descending number.
        List<String> expected = new ArrayList<>(List.of("西湖边的健步走路线"));
        for (int i = 22; i >= 1; i--) {
            JsonObject h = new JsonObject();
            h.addProperty("id", 100 + i);
            h.addProperty("category", 3);
            h.addProperty("title", "养生" + i);
            // %02d pads the day to two digits, e.g. i = 5 gives 05, so these strings order the
            // same way as the numbers.
            h.addProperty("create_date", String.format("2024-01-%02d 08:00:00", i));
            all.add(h);
            expected.add("养生" + i);
        }
        open(null);
        tap("养生");
        AppHost.waitFor(() -> titles().equals(expected), 10_000);
        tap("用药");
        // The other type has two articles, so a size of 2 shows that the switch took effect.
        AppHost.waitFor(() -> titles().size() == 2, 10_000);
        tap("养生");
        // Coming back must yield exactly the full list again, not new pages appended to the list
        // shown before.
        AppHost.waitFor(() -> titles().equals(expected), 10_000);
    }
}
