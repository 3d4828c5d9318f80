/*
 * Robolectric tests that drive the word-search game screen through clicks, swipes, dialogs and the
 * simulated clock, in English and Telugu, with and without a timer. Each test starts a game with
 * startGame, passing the language and the button that launches that mode. It then reads the
 * activity's fields (wordList, boardLayout cells, wordAdapter, timeLeftMillis, stopwatch) and the
 * stored coins to check the result. The helpers at the top read cell letters, open a dialog by
 * clicking a view and taking the latest dialog the shadow recorded, and step the clock until a
 * countdown bound is passed. The coin checks start from 100: hints cost 10, 15 and 20, a finished
 * game pays 10 untimed or 50 timed, and a watched video adds 50.
 */
package com.velbenia.teluguwordsearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dialog.AppUtils;
import app.dialog.SoundPlayer;

import com.google.android.gms.ads.MobileAds;
import com.velbenia.teluguwordsearch.classes.BoardLayout;
import com.velbenia.teluguwordsearch.classes.WordDirection;
import com.velbenia.teluguwordsearch.classes.WordPlacement;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GameEnActivityTest extends AppTestBase {

    /**
     * Casts the found view to TextView, so the id must name a text view under root or the cast
     * throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * cells is indexed row first; each cell is a view whose letter sits in its R.id.letter child.
     */
    private static String cellText(GameEnActivity game, int row, int column) {
        return text(game.boardLayout.cells[row][column], R.id.letter);
    }

    /**
     * Returns the newest dialog the shadow has seen, which is the one this click opened only if
     * the click shows a dialog; otherwise it is an older one.
     */
    private static Dialog openDialog(GameEnActivity game, int viewId) {
        game.findViewById(viewId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Every word lies inside the board, and each of its cells shows its own letter. */
    private static void assertWordsOnBoard(GameEnActivity game) {
        // A game always places exactly nine words.
        assertEquals(9, game.wordList.size());
        for (WordPlacement word : game.wordList) {
            // The lookahead "(?!^)" splits before every character except the first, so "CAT" gives
            // C, A, T; Telugu goes through splitTeluguLetters so a cluster with its signs fills
            // one cell.
            String[] letters = game.language.equals("en") ? word.word.split("(?!^)") : AppUtils.splitTeluguLetters(word.word);
            // length counts board cells, so it must match the number of split letters, not the
            // string's char count.
            assertEquals(letters.length, word.length);
            for (int i = 0; i < word.length; i++) {
                // The word itself is the failure message, so a mismatch names the word whose cell
                // is wrong.
                assertEquals(word.word, letters[i], cellText(game, word.rowAt(i), word.columnAt(i)));
            }
        }
    }

    /** The countdown runs within the bounds and shows its time left. */
    private static void assertCountdown(GameEnActivity game, long from, long to) {
        long left = game.timeLeftMillis;
        // The message shows the milliseconds left when the bound check fails.
        assertTrue(left + " ms", left >= from && left <= to);
        // The label shows whole seconds with the remainder dropped, for example 54700 ms shows as
        // "00:54"; the fixed "00:" prefix only fits times under a minute.
        assertEquals(String.format("00:%02d", left / 1000), game.stopwatch.getText().toString());
    }

    /** Lets the countdown run until its time left is below the limit. */
    private static void runDownTo(GameEnActivity game, long limit) {
        // 140 steps of 500 ms cap the wait at 70 simulated seconds, more than the minute a timed
        // game runs here, so a clock that never drops still ends the loop.
        for (int i = 0; i < 140 && game.timeLeftMillis >= limit; i++) {
            idle(500);
        }
    }

    /** Refills the board up to the given number of times until a filler shows the letter. */
    private static boolean fillerAppears(GameEnActivity game, String letter, int rounds) {
        for (int round = 0; round < rounds; round++) {
            // Each round redraws the fillers; the stream flattens the 2D letter grid and stops at
            // the first cell that equals the letter.
            game.fillGridRandomly();
            if (Arrays.stream(game.getGridLetters()).flatMap(Arrays::stream).anyMatch(letter::equals)) {
                return true;
            }
        }
        return false;
    }

    private static void findAllBut(GameEnActivity game, int left) {
        // Swipes the first size minus left words in list order, so the last left words stay
        // unfound; left 0 finds all nine.
        for (WordPlacement word : game.wordList.subList(0, game.wordList.size() - left)) {
            swipeWord(game, word, false);
        }
    }

    @Test
    public void englishGameOpensWithItsBoardWordListCoinsAndClock() {
        // Taken before the game starts, so the stopwatch base minus this time measures the delay
        // before the clock runs.
        long opened = SystemClock.elapsedRealtime();
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        // The board is 8 by 8, and in English every cell, word or filler, is one uppercase Latin
        // letter.
        for (int row = 0; row < 8; row++) {
            for (int column = 0; column < 8; column++) {
                assertTrue(cellText(game, row, column).matches("[A-Z]"));
            }
        }
        assertWordsOnBoard(game);
        for (int i = 0; i < 9; i++) {
            String shown = ((TextView) game.wordAdapter.getView(i, null, null)).getText().toString();
            String word = game.wordList.get(i).word;
            // Words 2, 4 and 6 start hidden and show one '?' per character, so a five-letter word
            // shows "?????".
            assertEquals(i == 2 || i == 4 || i == 6 ? "?".repeat(word.length()) : word, shown);
        }
        // A new player starts with 100 coins, and the counter reads found over total.
        assertEquals("100", text(game.getWindow().getDecorView(), R.id.tv_CoinsLeft));
        assertEquals("0/9", text(game.getWindow().getDecorView(), R.id.words_left));
        // the clock starts from zero 1.3 s after the screen resumes
        assertTrue(game.stopwatch.getBase() - opened >= 1300);
        // fillers are drawn from the whole alphabet, Z included
        assertTrue(fillerAppears(game, "Z", 20));
    }

    @Test
    public void teluguTimedGameKeepsLettersWholeAndCountsDown() {
        GameEnActivity game = startGame("te", R.id.btn_TimerChallengeTe);
        assertWordsOnBoard(game);
        assertTrue(game.isTimedMode());
        // Five simulated seconds, plus the delay before the clock starts, should leave between 50
        // and 56 seconds.
        idle(5000);
        assertCountdown(game, 50000, 56000);
    }

    @Test
    public void teluguWordsSplitIntoWholeLetters() {
        // Each expected entry is what one board cell holds, so the entry count is the length a
        // placed word takes on the board.
        assertArrayEquals(new String[]{"పు", "స్త", "కం"}, AppUtils.splitTeluguLetters("పుస్తకం"));
        assertArrayEquals(new String[]{"న", "క్ష", "త్రం"}, AppUtils.splitTeluguLetters("నక్షత్రం"));
        assertArrayEquals(new String[]{"అం", "దం", "గా"}, AppUtils.splitTeluguLetters("అందంగా"));
        assertArrayEquals(new String[]{"దుః", "ఖం"}, AppUtils.splitTeluguLetters("దుఃఖం"));
    }

    @Test
    public void newGamesNeverOverwriteAWordOrLeaveTheBoard() {
        GameEnActivity game = startGame("te", R.id.btn_PlayTe);
        Set<WordDirection> directions = EnumSet.noneOf(WordDirection.class);
        // Ten fresh games give 90 placements, enough for the set of directions to be checked.
        for (int round = 0; round < 10; round++) {
            game.startNewGame();
            // Waits until the loading label is cleared, then idles briefly so the new board is in
            // place before it is read.
            waitFor(() -> text(game.getWindow().getDecorView(), R.id.tv_Loading).isEmpty());
            idle(100);
            assertWordsOnBoard(game);
            game.wordList.forEach(word -> directions.add(word.direction));
        }
        // The set is the failure message, so a failure lists every direction that was seen.
        assertTrue(directions.toString(), directions.contains(WordDirection.RIGHT));
        // the last entry of the Telugu filler table can be drawn too
        assertTrue(fillerAppears(game, "\u0c30\u0c4d\u0c36", 400));
    }

    @Test
    public void swipesOverAWordEitherWayFindItAndOthersDoNot() {
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        WordPlacement first = game.wordList.get(0);
        WordPlacement second = game.wordList.get(1);
        WordPlacement third = game.wordList.get(2);
        // The first word is swiped one way and the second the other way, and both must count.
        swipeWord(game, first, false);
        swipeWord(game, second, true);
        // Stopping one cell short, at index length minus 2, covers only part of the word and must
        // not find it.
        swipe(game.boardLayout, third.row, third.column, third.rowAt(third.length - 2), third.columnAt(third.length - 2));
        // From (0,0) to (1,2) moves one row and two columns, which is no straight line, so no word
        // can match.
        swipe(game.boardLayout, 0, 0, 1, 2);
        assertTrue(first.isFound && second.isFound);
        assertFalse(third.isFound);
        assertEquals(2, game.wordsFound);
        assertEquals("2/9", text(game.getWindow().getDecorView(), R.id.words_left));
        // A found word's cells get a background drawable.
        assertNotNull(game.boardLayout.cells[first.row][first.column].getBackground());
        TextView listed = (TextView) game.wordAdapter.getView(0, null, null);
        // The found word is struck through in the list, while the second entry, word 1, still
        // shows its plain text.
        assertTrue((listed.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(second.word, ((TextView) game.wordAdapter.getView(1, null, null)).getText().toString());
    }

    @Test
    public void selectionMatchesAWordFromEitherEndOnly() {
        // CAT runs right from (2,3) to (2,5); DOG runs down-left from (1,6) through (2,5) to
        // (3,4).
        WordPlacement across = new WordPlacement(new String[]{"C", "A", "T"}, 2, 3, WordDirection.RIGHT, null);
        WordPlacement diagonal = new WordPlacement(new String[]{"D", "O", "G"}, 1, 6, WordDirection.DOWN_LEFT, null);
        List<WordPlacement> words = Arrays.asList(across, diagonal);
        assertSame(across, BoardLayout.SelectionListener.findWord(words, 2, 3, 2, 5));
        assertSame(across, BoardLayout.SelectionListener.findWord(words, 2, 5, 2, 3));
        // Going from (3,4) to (1,6) is DOG read backwards, which still matches.
        assertSame(diagonal, BoardLayout.SelectionListener.findWord(words, 3, 4, 1, 6));
        // (2,3) to (2,4) is too short and (2,4) to (2,6) is shifted by one, so neither matches.
        assertNull(BoardLayout.SelectionListener.findWord(words, 2, 3, 2, 4));
        assertNull(BoardLayout.SelectionListener.findWord(words, 2, 4, 2, 6));
        across.isFound = true;
        // Once a word is found it is no longer matched, even by its exact ends.
        assertNull(BoardLayout.SelectionListener.findWord(words, 2, 3, 2, 5));
    }

    @Test
    public void lastWordFoundPaysTenCoinsAndOpensCompletedScreen() {
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        findAllBut(game, 0);
        // The completed screen and the reward are delayed, so three simulated seconds pass before
        // they are checked.
        idle(3000);
        // 100 at the start plus 10 for finishing an untimed game.
        assertEquals(110, coins());
        assertEquals("Congratulations!", text(game.getWindow().getDecorView(), R.id.tv_Congrats));
        Intent completed = shadowOf(game).getNextStartedActivity();
        assertEquals(CompletedActivity.class.getName(), completed.getComponent().getClassName());
        assertEquals("no_timer", completed.getStringExtra("time_mode"));
        // The time extra is the stopwatch text at the moment the game ended.
        assertEquals(game.stopwatch.getText().toString(), completed.getStringExtra("time"));
        // The words are passed in wordList order, so index 8 is the last placed word.
        assertEquals(game.wordList.get(8).word, completed.getStringArrayExtra("game_words")[8]);
    }

    @Test
    public void solvingTheLastWordOfATimedGamePaysFiftyAndShowsTheInterstitial() {
        MobileAds.setAdsDeliveredForTest(true);
        GameEnActivity game = startGame("te", R.id.btn_TimerChallengeTe);
        // With ads delivered, the banner view is the first child of the ad container and an
        // interstitial is loaded.
        assertSame(game.bannerAd, ((ViewGroup) game.findViewById(R.id.ad_container)).getChildAt(0));
        assertNotNull(game.interstitialAd);
        findAllBut(game, 1);
        // The solve hint takes the single word left, so the game is finished by a hint, not a
        // swipe.
        openDialog(game, R.id.hint_container).findViewById(R.id.btn_SolveFullWord).performClick();
        idle(3000);
        assertTrue(game.wordList.get(8).isFound);
        // Starting coins minus 20 for solving plus 50 for finishing a timed game.
        assertEquals(100 - 20 + 50, coins());
        // The interstitial is set to null once it has been shown on the way to the completed
        // screen.
        assertNull(game.interstitialAd);
        assertEquals("timer", shadowOf(game).getNextStartedActivity().getStringExtra("time_mode"));
    }

    @Test
    public void hintsChargeTheirCoinsAndHelp() {
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        Dialog hints = openDialog(game, R.id.hint_container);
        assertEquals("Hints", text(hints.getWindow().getDecorView(), R.id.tv_HintsTitle));
        // Showing hidden words costs 10 and closes the hint dialog.
        hints.findViewById(R.id.btn_ShowHiddenWords).performClick();
        assertFalse(hints.isShowing());
        assertEquals(90, coins());
        // Word 2, hidden at the start, now shows its letters.
        assertEquals(game.wordList.get(2).word, ((TextView) game.wordAdapter.getView(2, null, null)).getText().toString());

        // Revealing a first letter costs 15 and marks the first unfound word, index 0, as hinted
        // and animating, with its first cell in red.
        openDialog(game, R.id.hint_container).findViewById(R.id.btn_RevealFirstLetter).performClick();
        assertEquals(75, coins());
        WordPlacement revealed = game.wordList.get(0);
        assertTrue(revealed.hintUsed && revealed.isAnimating);
        assertEquals(1, game.highlightedWords);
        assertEquals(ContextCompat.getColor(game, R.color.colorRed),
                ((TextView) game.boardLayout.cells[revealed.row][revealed.column].findViewById(R.id.letter)).getCurrentTextColor());

        // Solving costs 20 and takes word 1, skipping the word that was already revealed.
        openDialog(game, R.id.hint_container).findViewById(R.id.btn_SolveFullWord).performClick();
        assertEquals(55, coins());
        assertTrue(game.wordList.get(1).isFound);
        assertEquals("1/9", text(game.getWindow().getDecorView(), R.id.words_left));

        // Hidden words are already shown, so a second press charges nothing.
        openDialog(game, R.id.hint_container).findViewById(R.id.btn_ShowHiddenWords).performClick();
        assertEquals(55, coins());
        Dialog closing = openDialog(game, R.id.hint_container);
        closing.findViewById(R.id.iv_HintsClose).performClick();
        assertFalse(closing.isShowing());
    }

    @Test
    public void solveTakesARevealedWordWhenOnlyRevealedWordsAreLeft() {
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        // Eight words are swiped, then the reveal hint marks the ninth, so the only unfound word
        // is a revealed one.
        findAllBut(game, 1);
        openDialog(game, R.id.hint_container).findViewById(R.id.btn_RevealFirstLetter).performClick();
        openDialog(game, R.id.hint_container).findViewById(R.id.btn_SolveFullWord).performClick();
        WordPlacement last = game.wordList.get(8);
        // Solving it ends its reveal animation.
        assertTrue(last.isFound && !last.isAnimating);
        assertEquals(9, game.wordsFound);
        // 65 is the two hint charges taken from 100; the completion reward is checked elsewhere,
        // after three seconds of idle time.
        assertEquals(100 - 15 - 20, coins());
    }

    @Test
    public void hintsAreRefusedWithTooFewCoins() {
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        // Nine coins are fewer than the cheapest hint, which costs 10.
        AppUtils.putInt(game, "coins_left", 9);
        for (int hint : new int[]{R.id.btn_ShowHiddenWords, R.id.btn_RevealFirstLetter, R.id.btn_SolveFullWord}) {
            openDialog(game, R.id.hint_container).findViewById(hint).performClick();
            // A refused hint opens the no-coins dialog in place of the hint's effect.
            Dialog noCoins = ShadowDialog.getLatestDialog();
            assertEquals("Not enough coins", text(noCoins.getWindow().getDecorView(), R.id.tv_NoCoinsTitle));
            noCoins.findViewById(R.id.iv_NoCoinsClose).performClick();
            assertEquals(9, coins());
        }
        assertEquals(0, game.wordsFound);
        // No hint took effect: hidden words stay hidden and no word is marked as hinted.
        assertFalse(game.wordAdapter.showHidden || game.wordList.get(0).hintUsed);
    }

    @Test
    public void watchingAVideoWithoutAnAdShowsTheFailedDialog() {
        // No ads are delivered in this test, so no rewarded video is loaded.
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        Dialog coinsDialog = openDialog(game, R.id.coins_container);
        // The coins dialog shows the current total within its text.
        assertTrue(text(coinsDialog.getWindow().getDecorView(), R.id.tv_CoinsTotalCoins).contains("100"));
        coinsDialog.findViewById(R.id.btn_CoinsWatchVideo).performClick();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("No video available", text(failed.getWindow().getDecorView(), R.id.tv_RewardedAdFailedTitle));
        failed.findViewById(R.id.iv_RewardedAdFailedClose).performClick();
        assertFalse(failed.isShowing());
        assertEquals(100, coins());
    }

    @Test
    public void watchedVideosAddFiftyCoins() {
        MobileAds.setAdsDeliveredForTest(true);
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        // Kept to check that a new rewarded ad is loaded after this one is used.
        Object used = game.rewardedAd;
        openDialog(game, R.id.coins_container).findViewById(R.id.btn_CoinsWatchVideo).performClick();
        assertEquals(150, coins());
        assertNotSame(used, game.rewardedAd);
        // The hints dialog has its own video button, which pays the same 50.
        openDialog(game, R.id.hint_container).findViewById(R.id.btn_HintsWatchVideo).performClick();
        assertEquals(200, coins());
        // The coins label on the game screen follows the stored total.
        assertEquals("200", text(game.getWindow().getDecorView(), R.id.tv_CoinsLeft));
    }

    @Test
    public void soundToggleIsSavedAndShown() {
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        View volume = game.findViewById(R.id.volumeContainer);
        volume.performClick();
        // The getBoolean default is the opposite of the expected value, so the check passes only
        // if the value was really stored.
        assertFalse(AppUtils.getBoolean(game, "sound", true) || SoundPlayer.isSoundEnabled);
        assertEquals(View.VISIBLE, game.findViewById(R.id.volumeOff).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.volumeOn).getVisibility());
        volume.performClick();
        assertTrue(AppUtils.getBoolean(game, "sound", false) && SoundPlayer.isSoundEnabled);
        assertEquals(View.VISIBLE, game.findViewById(R.id.volumeOn).getVisibility());
    }

    @Test
    public void pauseAndResumeKeepTheClock() {
        GameEnActivity untimed = startGame("en", R.id.btn_PlayEn);
        idle(5000);
        // The untimed clock counts up from its base, so elapsed time is now minus base.
        long before = SystemClock.elapsedRealtime() - untimed.stopwatch.getBase();
        controller.pause();
        idle(20000);
        controller.resume();
        idle(1500);
        long played = SystemClock.elapsedRealtime() - untimed.stopwatch.getBase();
        // The 20-second pause must not count: after resuming, played time grows by no more than
        // the 1.5 s idled since.
        assertTrue(before + " then " + played, before >= 5000 && played - before <= 1500);

        GameEnActivity timed = startGame("te", R.id.btn_TimerChallengeTe);
        idle(10000);
        long left = timed.timeLeftMillis;
        controller.pause();
        idle(20000);
        controller.resume();
        idle(1500);
        // A timed game loses at most the 1.5 s idled after the resume, and the 20 paused seconds
        // are not taken from it.
        assertCountdown(timed, left - 1500, left);
    }

    @Test
    public void backAsksFirstThenNoStaysAndYesLeaves() {
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        game.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        assertEquals("Quit game?", text(back.getWindow().getDecorView(), R.id.tv_BackTitle));
        // No closes the dialog and the game stays open.
        back.findViewById(R.id.btn_BackNo).performClick();
        assertFalse(back.isShowing() || game.isFinishing());
        game.onBackPressed();
        // Yes is pressed on the dialog object captured after the first back press.
        back.findViewById(R.id.btn_BackYes).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void timedGameTurnsRedThenEndsWithRetryAndHome() {
        GameEnActivity game = startGame("en", R.id.btn_TimerChallengeEn);
        runDownTo(game, 15000);
        // Below 15 seconds the clock text turns red.
        assertEquals(ContextCompat.getColor(game, R.color.colorRed), game.stopwatch.getCurrentTextColor());
        boolean[] seen = new boolean[2];
        // Twelve samples 100 ms apart must see the clock both visible and hidden, which shows it
        // blinks; seen[0] means visible and seen[1] hidden.
        for (int i = 0; i < 12; i++) {
            idle(100);
            seen[game.stopwatch.getVisibility() == View.VISIBLE ? 0 : 1] = true;
        }
        assertTrue(seen[0] && seen[1]);
        runDownTo(game, 1);
        Dialog timeUp = ShadowDialog.getLatestDialog();
        assertEquals("Time is up!", text(timeUp.getWindow().getDecorView(), R.id.tv_TimerTitle));
        // The time left stops at 0, not below.
        assertEquals(0, game.timeLeftMillis);
        // Retry starts a new timed game, so the test waits for the load and then checks that the
        // countdown started again near a full minute.
        timeUp.findViewById(R.id.btn_TimerRetry).performClick();
        waitFor(() -> text(game.getWindow().getDecorView(), R.id.tv_Loading).isEmpty());
        idle(3000);
        assertCountdown(game, 50000, 59000);
        runDownTo(game, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_TimerHome).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void videoAfterTimeUpGivesFortyFiveSeconds() {
        MobileAds.setAdsDeliveredForTest(true);
        GameEnActivity game = startGame("en", R.id.btn_TimerChallengeEn);
        // 62 seconds passes the full minute, so the time-up dialog is showing.
        idle(62000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_TimerWatchVideo).performClick();
        // Watching a video after time runs out sets the clock to 45 seconds.
        assertEquals(45000, game.timeLeftMillis);
        // The pause and resume check that the restored time is kept across the lifecycle before
        // the clock runs on.
        controller.pause().resume();
        idle(3000);
        assertCountdown(game, 42000, 44000);
    }
}
