/*
 * Checks the link form: each test picks a tab and a spinner entry, types the input and compares
 * the saved ModelLink with the preview and with a literal URI. Edit mode is opened with is_edit
 * and position extras into the static pending list and must restore the tab, text and spinner
 * before replacing that entry in place. An empty URI tab is refused with a field error.
 */
package com.lannenex.reader.writer.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannenex.reader.writer.nfctools.activity.LinkActivity;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.model.ModelLink;

import org.junit.Test;

public class LinkTest extends AppTest {

    /** Fills one tab, saves it and returns the saved link, checking it against the preview. */
    private ModelLink save(int tab, int spinner, int index, int field, String input, int preview) {
        // Each call starts a new screen, so records from repeated calls pile up in the list.
        LinkActivity link = start(LinkActivity.class);
        click(link.findViewById(tab));
        ((Spinner) link.findViewById(spinner)).setSelection(index);
        // Called for its effects: idling and a layout pass let the spinner selection take effect
        // before the input is typed.
        texts(link);
        type(link, field, input);
        // The preview is read before saving, because the screen finishes on save.
        String shown = ((TextView) link.findViewById(preview)).getText().toString();
        click(link.findViewById(R.id.imgDone));
        assertTrue(link.isFinishing());
        ModelLink saved = (ModelLink) Utils.arrayListNFCData.get(Utils.arrayListNFCData.size() - 1);
        // Entry 0 skips the preview check; callers assert its URI themselves.
        if (index > 0) {
            assertEquals(shown, saved.getUrl());
        }
        return saved;
    }

    @Test
    public void eachTabSavesTheUriThatItsPreviewShows() {
        assertEquals("https://example.com", save(R.id.rbUri, R.id.uriSpinner, 2, R.id.etUrl, "example.com", R.id.textUri).getUrl());
        // The space in the search input becomes + in the query.
        assertEquals("https://www.google.com/search?tbm=isch&q=nfc+tag",
                save(R.id.rbSearch, R.id.searchSpinner, 17, R.id.etSearchUrl, "nfc tag", R.id.textSearchUri).getUrl());
        assertEquals("https://github.com/ann", save(R.id.rbSocialNetwork, R.id.socialSpinner, 5, R.id.etSocialUrl, "ann", R.id.textSocialUri).getUrl());
        assertEquals("https://youtu.be/abc", save(R.id.rbVideo, R.id.videoSpinner, 1, R.id.etVideoUrl, "abc", R.id.textVideoUri).getUrl());
        // custom entries keep the typed text as the URI
        ModelLink custom = save(R.id.rbSearch, R.id.searchSpinner, 0, R.id.etSearchUrl, "https://search.example/?q=x", R.id.textSearchUri);
        assertEquals("https://search.example/?q=x", custom.getUrl());
        // Type 2 records the search tab even for a custom entry.
        assertEquals(2, custom.getType());
        // Five saves leave five records, so none replaced another.
        assertEquals(5, Utils.arrayListNFCData.size());
    }

    @Test
    public void editRestoresTheTabAndReplacesTheLink() {
        // Type 2 and spinner 15 must reopen on the search tab with entry 15 selected and the raw
        // text, not the URI, in the field.
        Utils.arrayListNFCData.add(new ModelLink(2, 15, "https://www.google.com/search?q=nfc", "nfc"));
        LinkActivity link = start(LinkActivity.class, new Intent(app, LinkActivity.class).putExtra("is_edit", true).putExtra("position", 0));
        RadioButton search = link.findViewById(R.id.rbSearch);
        assertTrue(search.isChecked());
        assertEquals(app.getColor(R.color.white), search.getCurrentTextColor());
        assertTrue(link.findViewById(R.id.llSearch).isShown());
        assertEquals("nfc", ((TextView) link.findViewById(R.id.etSearchUrl)).getText().toString());
        assertEquals(15, ((Spinner) link.findViewById(R.id.searchSpinner)).getSelectedItemPosition());

        type(link, R.id.etSearchUrl, "tags");
        click(link.findViewById(R.id.imgDone));
        // Size stays 1, so position 0 was replaced; the new text goes into the same template.
        assertEquals(1, Utils.arrayListNFCData.size());
        assertEquals("https://www.google.com/search?q=tags", ((ModelLink) Utils.arrayListNFCData.get(0)).getUrl());
    }

    @Test
    public void aSocialNameTakesThePlaceholdersPlace() {
        LinkActivity link = start(LinkActivity.class);
        click(link.findViewById(R.id.rbSocialNetwork));
        type(link, R.id.etSocialUrl, "acme");
        ((Spinner) link.findViewById(R.id.socialSpinner)).setSelection(13);
        texts(link);
        click(link.findViewById(R.id.imgDone));
        // With entry 13 the typed name goes into the host part rather than onto a path.
        assertEquals("https://acme.slack.com/", ((ModelLink) Utils.arrayListNFCData.get(0)).getUrl());

        // edited without a change, it stays as it was
        LinkActivity edit = start(LinkActivity.class, new Intent(app, LinkActivity.class).putExtra("is_edit", true).putExtra("position", 0));
        texts(edit);
        // An unchanged edit rebuilds the same URI and keeps the one entry.
        click(edit.findViewById(R.id.imgDone));
        assertEquals(1, Utils.arrayListNFCData.size());
        assertEquals("https://acme.slack.com/", ((ModelLink) Utils.arrayListNFCData.get(0)).getUrl());
    }

    @Test
    public void anEmptyLinkIsRefused() {
        LinkActivity link = start(LinkActivity.class);
        click(link.findViewById(R.id.imgDone));
        // On the default URI tab, etUrl gets the empty-field error.
        assertEquals(app.getString(R.string.empty_field), ((TextView) link.findViewById(R.id.etUrl)).getError().toString());
        assertTrue(Utils.arrayListNFCData.isEmpty());
    }
}
