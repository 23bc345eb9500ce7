/*
 * Checks the add-record list: the texts of every row, read through the list's own adapter, must
 * match the title and subtitle pairs, then each of the eight rows is clicked and the started
 * intent inspected. The link row must open LinkActivity; the others must open CommonActivity with
 * their type extra and, once started, show a title that matches the row label.
 */
package com.lannenex.reader.writer.nfctools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenex.reader.writer.nfctools.activity.AddRecordActivity;
import com.lannenex.reader.writer.nfctools.activity.CommonActivity;
import com.lannenex.reader.writer.nfctools.activity.LinkActivity;

import org.junit.Test;

import java.util.List;

public class AddRecordTest extends AppTest {

    @Test
    public void eachKindOpensItsForm() {
        AddRecordActivity add = start(AddRecordActivity.class);
        RecyclerView list = add.findViewById(R.id.rvRecord);
        assertEquals(List.of("Text", "Add a text record", "Link", "Add a URL record", "Application", "Add application record",
                "Contact", "Add contact", "Emergency", "Information in case of emergency", "Bluetooth", "Add a bluetooth connection",
                "Wi-Fi", "Configure a Wi-Fi network", "Data", "Add a custom record"), texts(list));

        // the form type that each row opens; -1 for the link screen
        int[] types = {0, -1, 2, 3, 4, 5, 6, 7};
        // Rows come from the adapter, not from the laid-out list, so off-screen positions are
        // present too.
        List<View> rows = rows(list);
        for (int i = 0; i < types.length; i++) {
            click(rows.get(i).findViewById(R.id.llMain));
            // Each click's intent is consumed here, so the next loop step reads only its own
            // start.
            Intent form = nextStarted();
            if (types[i] < 0) {
                assertEquals(LinkActivity.class.getName(), form.getComponent().getClassName());
            } else {
                assertEquals(CommonActivity.class.getName(), form.getComponent().getClassName());
                assertEquals(types[i], form.getIntExtra("type", -1));
                // the form opens with its own title
                CommonActivity screen = start(CommonActivity.class, form);
                // Two titles are longer than their labels, so they are shortened before comparing;
                // "Wi-Fi Network" becomes "Wi-Fi".
                assertEquals(texts(rows.get(i)).get(0), title(screen).replace("Wi-Fi Network", "Wi-Fi").replace("Custom data", "Data"));
            }
        }
    }

    private static String title(CommonActivity screen) {
        return ((android.widget.TextView) screen.findViewById(R.id.txtTitleRecord)).getText().toString();
    }
}
