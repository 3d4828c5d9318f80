/*
 * Robolectric tests for the meanings screen, which lists the nine words of a game with their
 * meanings in the other language and can share them. show stores the language in the default
 * preferences and passes the words as the game_words extra. In weekly mode the meanings come from
 * AppUtils.storedMeanings, not from the word data.
 */
package com.velbenia.teluguwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.dialog.AppUtils;

import org.junit.Test;

public class MeaningsActivityTest extends AppTestBase {

    private MeaningsActivity show(String language, String... words) {
        // The language is stored before the activity starts because it decides which meanings are
        // looked up.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language", language).commit();
        return start(MeaningsActivity.class, new Intent(context, MeaningsActivity.class).putExtra("game_words", words));
    }

    private static String text(MeaningsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void englishWordsShowTeluguMeaningsAndShareSendsTheList() {
        // English words get Telugu meanings, and the heading is in English.
        MeaningsActivity screen = show("en", CompletedActivityTest.WORDS);
        assertEquals("Meanings of the words", text(screen, R.id.tv_MeaningHeading));
        assertEquals("MOTHER", text(screen, R.id.tv_Word1));
        assertEquals("అమ్మ", text(screen, R.id.tv_Meaning1));
        // The ninth meaning is trimmed before the compare, since it may carry extra whitespace.
        assertEquals("పండు", text(screen, R.id.tv_Meaning9).trim());
        screen.findViewById(R.id.fab_Share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text puts each pair as "word: meaning" with a blank line between pairs.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("MOTHER: అమ్మ\n\nFATHER: నాన్న"));
    }

    @Test
    public void teluguWordsShowEnglishMeanings() {
        // Telugu words get English meanings, and the heading is in Telugu.
        MeaningsActivity screen = show("te", "అమ్మ", "నాన్న", "పాలు", "నీరు", "ఇల్లు", "పుస్తకం", "చెట్టు", "పువ్వు", "పండు");
        assertEquals("పదాల అర్థాలు", text(screen, R.id.tv_MeaningHeading));
        assertEquals("Mother", text(screen, R.id.tv_Meaning1));
        assertEquals("Book", text(screen, R.id.tv_Meaning6));
    }

    @Test
    public void weeklyGameShowsTheStoredMeanings() {
        // The weekly flag and the nine stored meanings are static, set before the screen starts so
        // it shows them as they are.
        AppUtils.isWeeklyMode = true;
        for (int i = 0; i < 9; i++) {
            AppUtils.storedMeanings[i] = "meaning " + i;
        }
        MeaningsActivity screen = show("te", "పులి", "సింహం", "ఏనుగు", "కోతి", "గుర్రం", "కుందేలు", "ఆవు", "జింక", "నక్క");
        assertEquals("meaning 0", text(screen, R.id.tv_Meaning1));
        assertEquals("meaning 8", text(screen, R.id.tv_Meaning9).trim());
    }
}
