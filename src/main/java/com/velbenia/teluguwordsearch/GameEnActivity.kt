/*
 * Runs one word-search game screen. On a worker thread it builds a square board of random letters,
 * takes candidate words from the content server in weekly mode or from the local word database
 * otherwise, and places up to nine of them, preferring spots that share letters with words already
 * on the board. The finished board, word list and panels are then shown on the UI thread with
 * staged animations. A chronometer counts up in untimed mode and a countdown runs in timed mode;
 * both are stopped in onPause and restarted in onResume. Coins kept through SettingsUtil pay for
 * hints and are earned by finishing games or watching rewarded ads, and the ad callbacks and
 * listener classes reach the game through the public fields declared below.
 */
package com.velbenia.teluguwordsearch

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.db.WordDatabase
import app.dialog.AppUtils as SettingsUtil
import app.dialog.SoundPlayer
import app.game.listeners.CancelDialogClickListener
import app.game.listeners.CloseDialogClickListener
import app.game.listeners.DismissDialogClickListener
import app.game.listeners.DismissGameEnClickListener
import app.game.listeners.ExitAdListener
import app.game.listeners.GameEnAdInitListener
import app.game.listeners.GameEnBannerSetup
import app.game.listeners.GameEnNextRunnable
import app.game.listeners.GameTimer
import app.game.listeners.HintAnimationListener
import app.game.listeners.HomeButtonClickListener
import app.game.listeners.InterstitialAdListener
import app.game.listeners.RevealLetterClickListener
import app.game.listeners.RewardVideoClickListener
import app.game.listeners.ShowHiddenWordsClickListener
import app.game.listeners.SolveWordClickListener
import app.game.listeners.WatchVideoClickListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.plattysoft.leonids.ParticleSystem
import com.util.PlayedWords
import com.velbenia.teluguwordsearch.classes.BoardLayout
import com.velbenia.teluguwordsearch.classes.CellsRevealRunnable
import com.velbenia.teluguwordsearch.classes.WordDirection
import com.velbenia.teluguwordsearch.classes.WordListAdapter
import com.velbenia.teluguwordsearch.classes.WordPlacement

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.IOException
import java.util.ArrayList
import java.util.Random
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The onTouch and onClick overrides here handle only the coins and hint containers; selection on
 * the board itself goes through boardTouchListener, which is attached to boardLayout each time a
 * new board is shown.
 */
class GameEnActivity : AppCompatActivity(), BoardLayout.Callback, View.OnTouchListener, View.OnClickListener, WordListAdapter.Listener {

    /**
     * Built once in onCreate and reused by every onBackPressed, which fills in its texts and
     * listeners again on each show.
     */
    @JvmField var backDialog: Dialog? = null
    /**
     * Set when a rewarded ad finishes loading and reset to null when a load fails; each
     * watch-video button checks it and shows the failure dialog when it is null.
     */
    @JvmField var rewardedAd: RewardedAd? = null
    /**
     * Created the first time a word list is shown, or earlier by spendCoinsForHint; later games
     * keep the same adapter and hand it the new wordList.
     */
    @JvmField var wordAdapter: WordListAdapter? = null

    /**
     * An anonymous SelectionListener with no overrides, assigned to boardLayout once each new
     * board has its letters.
     */
    var boardTouchListener: BoardLayout.SelectionListener = object : BoardLayout.SelectionListener() {}

    lateinit var analytics: FirebaseAnalytics

    /* game related variables */
    var isRemoteContent = false
    /**
     * True unless the time_mode extra equals "no_timer". It picks the countdown or the stopwatch
     * in onPause, onResume and onGameFinished, and the rewarded-ad paths in onTimeUp and
     * loadRewardedAd can change it mid-game.
     */
    var isTimedMode = false
    /**
     * Side length of the square board, read from boardLayout.gridSize; a word whose letter units
     * outnumber it is never placed.
     */
    var boardSize = 0
    /**
     * The letter board. startNewGame reads its size, writes every cell's text and attaches the
     * selection listener.
     */
    @JvmField var boardLayout: BoardLayout? = null
    /**
     * Letter text of each cell, indexed [row][column]; a fresh array is allocated for each game on
     * the worker thread before filler letters and words are written into it.
     */
    var gridLetters: Array<Array<String?>>? = null
    /**
     * Words placed on the current board, in placement order; fillGridRandomly replaces it with a
     * new list at the start of each game.
     */
    @JvmField var wordList: MutableList<WordPlacement> = ArrayList()
    /**
     * values() returns a new array, so the in-place shuffles done before placing each word change
     * only this copy and not the enum.
     */
    val directions = WordDirection.values()
    /**
     * True where a placed word has written a letter. Cells still false hold random filler, which
     * any later word may overwrite without penalty.
     */
    var gridFilled: Array<BooleanArray>? = null
    /**
     * Cell indices 0 until boardSize*boardSize in shuffled order, read as row = index / boardSize
     * and column = index % boardSize; it sets the order in which start cells are tried for every
     * word of one game.
     */
    var cellOrder: IntArray? = null
    /**
     * Looked up the first time a word list is shown; onResume only refreshes its columns and
     * spacing once it is set.
     */
    var wordGrid: GridView? = null
    var infoText: TextView? = null
    /**
     * Shows elapsed time in untimed mode. onTimeUp also writes "00:00" into it, and onGameFinished
     * passes its text on as the "time" extra.
     */
    @JvmField var stopwatch: Chronometer? = null
    var loadingText: TextView? = null
    var congratsText: TextView? = null
    /**
     * Chronometer base minus the current time at the last pause, so zero or negative. Example:
     * pausing 30 s into a game stores -30000, and onResume sets the base to now - 30000 so the
     * display carries on from 00:30.
     */
    var pausedElapsedMillis: Long = 0L
    /**
     * Milliseconds the countdown restarts from in onResume and the retry handler. Each new game
     * sets it to 60000, a time-extension reward to 45000, and onTimeUp to 0.
     */
    @JvmField var timeLeftMillis: Long = 0L
    /**
     * Cancelled and set to null in onPause; startTimer creates a new one.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Filled by onGameFinished with the result extras before GameEnNextRunnable is posted with
     * this activity.
     */
    @JvmField var completedIntent: Intent? = null
    /**
     * Shown as wordsFound/wordList.size by updateWordsLeft and reset to 0 at the start of each
     * game.
     */
    @JvmField var wordsFound = 0
    /**
     * When above zero, startNewGame first stops the bounce animations still running on the old
     * words.
     */
    @JvmField var highlightedWords = 0
    /**
     * Candidate words for the current game, from the server or the database; placement walks them
     * in order and stops at nine placed words.
     */
    var words: Array<String?>? = null

    /**
     * Stored by InterstitialAdLoadListener once an interstitial has loaded.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Paused, resumed and destroyed along with the activity whenever it has been set.
     */
    @JvmField var bannerAd: AdView? = null
    /**
     * GameEnBannerSetup is posted onto this container from onCreate.
     */
    @JvmField var adContainer: FrameLayout? = null
    var bannerContainer: FrameLayout? = null

    /**
     * True only while grantFullVersionAfterAd is applying a reward.
     */
    var isProcessingReward: Boolean = false
    /**
     * Marks that the next reward grant should reset the countdown time. The time-up video button
     * sets it before calling grantFullVersionAfterAd, and both that method and a failed ad load
     * clear it.
     */
    var isTimeExtended: Boolean = false
    /**
     * Set when the no-coins dialog starts a video; grantFullVersionAfterAd then adds 50 coins and
     * clears it, and a failed ad load clears it too.
     */
    @JvmField var isCoinRewardPending: Boolean = false
    @JvmField var timerBlink: Boolean = false
    var hasPendingAction: Boolean = false

    /**
     * Read once in onCreate. "en" selects the English texts, sizes and analytics names and every
     * other value takes the Telugu branch, but fillGridRandomly writes filler letters only for
     * "en" or "te".
     */
    lateinit var language: String

    /** The rewarded ad's load callback; InterstitialAdListener reaches the game through it. */
    open class RewardedAdLoadListener(@JvmField val activity: GameEnActivity) : RewardedAdLoadCallback()

    /** Keeps the loaded interstitial, which GameEnNextRunnable shows before CompletedActivity. */
    class InterstitialAdLoadListener(@JvmField val activity: GameEnActivity) : InterstitialAdLoadCallback() {
        /**
         * Keeps the loaded ad on the activity so it can be shown later, then attaches its
         * full-screen callback.
         */
        override fun onAdLoaded(ad: InterstitialAd) {
            activity.interstitialAd = ad
            // The callback is given this load listener, whose activity field leads back to the
            // game.
            ad.setFullScreenContentCallback(ExitAdListener(this))
        }
    }

    companion object {

        /**
         * Applies whatever reward is pending after a rewarded video; both kinds can be applied in
         * a single call. The countdown is not restarted here: onResume starts it again from
         * timeLeftMillis while isTimedMode is set.
         */
        @JvmStatic
        fun grantFullVersionAfterAd(activity: GameEnActivity) {
            with(activity) {
                isProcessingReward = true

                // A time extension sets the remaining time to 45000 ms rather than adding to it,
                // so 10 s left or 0 s left both become 45 s.
                if (isTimeExtended) {
                    isTimeExtended = false
                    timeLeftMillis = 45000
                }

                if (isCoinRewardPending) {
                    // An unset balance counts as 100. Example: 30 stored coins become 80, and the
                    // toolbar count is updated to match.
                    val coinsLeft = SettingsUtil.getInt(this, "coins_left", 100) + 50
                    SettingsUtil.putInt(
                        this,
                        "coins_left",
                        coinsLeft
                    )
                    val tvCoinsLeft: TextView = findViewById(R.id.tv_CoinsLeft)
                    tvCoinsLeft.text = Integer.toString(coinsLeft)
                    isCoinRewardPending = false
                }
                isProcessingReward = false

                isTimeExtended = false
            }
        }

        /**
         * Builds a new dialog on every call; its texts come from SettingsUtil's localized
         * resources and its close icon uses DismissDialogClickListener.
         */
        @JvmStatic
        fun showRewardedAdFailedDialog(activity: GameEnActivity) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_rewarded_ad_failed)
            dialog.show()

            // The views can be looked up after show() because setContentView has already inflated
            // the layout into the dialog.
            val tvFailedTitle: TextView = dialog.findViewById(R.id.tv_RewardedAdFailedTitle)
            val tvFailedMessage: TextView = dialog.findViewById(R.id.tv_RewardedAdFailedMessage)
            val ivFailedClose: ImageView = dialog.findViewById(R.id.iv_RewardedAdFailedClose)
            val res: Resources = SettingsUtil.getLocalizedResources(activity)
            tvFailedTitle.text = res.getString(R.string.rewarded_ad_failed_title)
            tvFailedMessage.text = res.getString(R.string.rewarded_ad_failed_message)
            ivFailedClose.setOnClickListener(DismissDialogClickListener(activity, dialog))
        }

        /**
         * Creates a GameTimer that ticks every 1000 ms. Zero millis creates nothing, so after
         * onTimeUp has set timeLeftMillis to 0 a resume does not bring back a countdown.
         */
        @JvmStatic
        fun startTimer(activity: GameEnActivity, millisInFuture: Long) {
            if (millisInFuture != 0L) {
                activity.countDownTimer = GameTimer(activity, millisInFuture, 1000L)
                activity.countDownTimer!!.start()
            }
        }

        /**
         * Picks a base size from screen width, screen height and language, with "en" getting
         * slightly smaller sizes in most branches, then scales it by the num_cols setting.
         * Example: width 1080, height 2400 and Telugu give 98; num_cols 3 scales that to 98 * 0.6
         * = 58.8.
         */
        @JvmStatic
        fun getLetterTextSize(activity: GameEnActivity): Float {
            val screenWidth = SettingsUtil.getScreenWidth(activity.applicationContext)
            val screenHeight = SettingsUtil.getScreenHeight(activity.applicationContext)
            val language = SettingsUtil.getString(activity.applicationContext, "language", null)
            var textSize: Float = if (screenWidth < 1080) {
                if (screenHeight < 1350) {
                    if (language == "en") 50.0f else 60.0f
                } else if (language == "en") {
                    55.0f
                } else {
                    65.0f
                }
            } else if (screenHeight <= 1920) {
                if (language != "en") 88.0f else 85.0f
            } else if (screenHeight > 2250) {
                if (language == "en") 90.0f else 98.0f
            } else if (language != "en") {
                95.0f
            } else {
                85.0f
            }
            // A num_cols outside 1 to 4 returns the base size unscaled. onCreate writes 3, so the
            // 0.6 factor applies unless the setting is changed elsewhere.
            val scale: Float = when (SettingsUtil.getInt(activity, "num_cols", 2)) {
                1 -> 1.0f
                2 -> 0.7f
                3 -> 0.6f
                4 -> 0.55f
                else -> return textSize
            }
            textSize *= scale
            return textSize
        }

        /**
         * num_cols 1 or 2 give 1. For 3 or 4, heights up to 1350 keep 2, heights 1351 to 1920 give
         * textSize - 15, and taller screens give textSize + 1. Example: 3 columns, height 2400 and
         * text size 58 give 59. Any other column count keeps 2.
         */
        @JvmStatic
        fun getRowSpacing(activity: GameEnActivity, textSize: Int): Int {
            var spacing = 2
            val numCols = SettingsUtil.getInt(activity, "num_cols", 2)
            val screenHeight = SettingsUtil.getScreenHeight(activity)
            if (numCols != 1 && numCols != 2) {
                if (numCols == 3 || numCols == 4) {
                    if (screenHeight <= 1920) {
                        if (screenHeight > 1350) {
                            spacing = textSize - 15
                        }
                    } else {
                        spacing = textSize + 1
                    }
                }
            } else {
                spacing = 1
            }
            return spacing
        }

        /**
         * Stops whichever clock is running, pays coins and counts the finished game, then builds
         * completedIntent, plays the congratulation effects and hands over to GameEnNextRunnable.
         */
        @JvmStatic
        fun onGameFinished(activity: GameEnActivity) {
            with(activity) {
                val newCoins: Int
                val coins = SettingsUtil.getInt(this, "coins_left", 100)
                var num = SettingsUtil.getInt(this, "game_finished_count", 0)
                // Untimed games pay 75 coins in weekly mode and 10 otherwise; timed games pay 50.
                // Example: 100 coins after a timed win become 150.
                if (!isTimedMode) {
                    stopwatch!!.stop()
                    if (SettingsUtil.isWeeklyMode) {
                        newCoins = coins + 75
                    } else {
                        newCoins = coins + 10
                    }
                } else {
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }
                    newCoins = coins + 50
                }
                // The parity of game_finished_count later decides whether startNewGame samples the
                // database with modulus 2 or 3.
                num++
                SettingsUtil.putInt(
                    this,
                    "game_finished_count",
                    num
                )
                SettingsUtil.putInt(
                    this,
                    "coins_left",
                    newCoins
                )
                val tvCoinsLeft: TextView = findViewById(R.id.tv_CoinsLeft)
                tvCoinsLeft.text = Integer.toString(newCoins)

                // The text of every placed word, in placement order, for the "game_words" extra.
                val userWords = arrayOfNulls<String>(wordList.size)
                for (i in 0 until wordList.size) {
                    userWords[i] = wordList[i].word.toString()
                }
                completedIntent = Intent(this, CompletedActivity::class.java)
                val extras = Bundle()
                // The "time" extra is the chronometer's current text in both modes.
                extras.putString("time", stopwatch!!.text.toString())
                extras.putString("time_mode", intent.getStringExtra("time_mode"))
                extras.putStringArray("game_words", userWords)
                completedIntent!!.putExtras(extras)
                val msg: String = if (language == "en") "Congratulations!" else "అభినందనలు!"
                congratsText!!.text = msg
                // The Telugu message is given a larger text size than the English one.
                if (language == "en") {
                    congratsText!!.textSize = 9f
                } else {
                    congratsText!!.textSize = 11f
                }
                val anim: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
                congratsText!!.startAnimation(anim)

                // Up to 300 star particles live 2000 ms each; oneShot emits 300 of them from
                // congratsText at speeds of 0.1 to 0.25 in any direction from 0 to 360 degrees.
                val starView = ParticleSystem(this, 300, R.drawable.icon_color_star, 2000L)
                starView.setSpeedModuleAndAngleRange(0.1f, 0.25f, 0, 360)
                starView.oneShot(congratsText, 300, LinearInterpolator())

                // The 2250 ms delay lets the 2000 ms star burst finish before
                // GameEnNextRunnable runs.
                Handler().postDelayed(
                    GameEnNextRunnable(this), 2250
                )
            }
        }
    }

    /**
     * Sets up the screen and then starts the first game. The order matters: language and
     * boardLayout must be in place before startNewGame, because its worker thread branches on the
     * language and reads the board size. No timer starts here; onResume starts the stopwatch or
     * the countdown.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(R.layout.activity_game_en)
        window.decorView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorBackground
            )
        )
        // Built once here so onBackPressed can show it repeatedly.
        backDialog = Dialog(this)
        backDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        backDialog?.setContentView(R.layout.dialog_back)
        analytics = FirebaseAnalytics.getInstance(applicationContext)
        // A missing language setting throws here, at startup.
        language = SettingsUtil.getString(this, "language", null)!!

        boardLayout =
            findViewById(R.id.game_board)
        boardSize = boardLayout!!.gridSize
        stopwatch =
            findViewById(R.id.chrono)
        loadingText =
            findViewById(R.id.tv_Loading)
        congratsText =
            findViewById(R.id.tv_Congrats)
        // The time_mode extra is required. Any value other than "no_timer" turns timed mode on.
        isTimedMode = intent.getStringExtra("time_mode")!!.equals("no_timer").not()
        // Decides whether startNewGame fetches the words from the server or from the database.
        isRemoteContent = SettingsUtil.isWeeklyMode

        // startNewGame sets this again, so every game begins with 60 s.
        if (isTimedMode) {
            timeLeftMillis = 60000
        }
        // Written on every start, so the word list uses the three-column text size and spacing
        // unless the value is changed later.
        SettingsUtil.putInt(
            this,
            "num_cols",
            3
        )

        isCoinRewardPending = false;
        val mVolumeOn = findViewById<ImageView>(R.id.volumeOn);
        mVolumeOn?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_volume_on));

        val mVolumeOff = findViewById<ImageView>(R.id.volumeOff);
        mVolumeOff?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_volume_off));

        // The sound setting defaults to on. The two icons sit on top of each other, and only their
        // visibility shows which state is active.
        SoundPlayer.isSoundEnabled = SettingsUtil.getBoolean(this, "sound", true);
        var isSoundEnabled = SoundPlayer.isSoundEnabled;

        if (isSoundEnabled) {
            mVolumeOn.setVisibility(View.VISIBLE);
            mVolumeOff.setVisibility(View.INVISIBLE);
        }
        else{
            mVolumeOn.setVisibility(View.INVISIBLE);
            mVolumeOff.setVisibility(View.VISIBLE);
        }
        val mVolumeContainer = findViewById<View>(R.id.volumeContainer);
        // Each tap flips the stored "sound" flag, copies it into SoundPlayer and swaps the visible
        // icon; the click effect plays only when sound has just been turned on.
        mVolumeContainer.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                var isSoundEnabled = !SettingsUtil.getBoolean(applicationContext, "sound", true);
                SettingsUtil.putBoolean(applicationContext, "sound", isSoundEnabled );
                SoundPlayer.isSoundEnabled=isSoundEnabled;
                var mVolumeOn_l = findViewById<ImageView>(R.id.volumeOn);
                if(mVolumeOn_l != null) {
                    mVolumeOn_l!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.icon_volume_on));
                }
                var mVolumeOff_l = findViewById<ImageView>(R.id.volumeOff);
                if(mVolumeOff_l != null) {
                    mVolumeOff_l!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.icon_volume_off));
                }

                if(isSoundEnabled){
                    SettingsUtil.clickEffect(view, this@GameEnActivity)
                    mVolumeOn_l!!.setVisibility(View.VISIBLE)
                    mVolumeOff_l!!.setVisibility(View.INVISIBLE)
                }
                else{
                    mVolumeOn_l!!.setVisibility(View.INVISIBLE)
                    mVolumeOff_l!!.setVisibility(View.VISIBLE)
                }
            }
        });
        // On screens shorter than 1350 px the toolbar gets a fixed height of 90 dp; adding 0.5
        // before truncating rounds to the nearest pixel, e.g. density 1.5 gives 135.5, stored as
        // 135.
        val screenHeight = SettingsUtil.getScreenHeight(applicationContext)
        val scale = resources.displayMetrics.density
        if (screenHeight < 1350) {
            val toolbar = findViewById<RelativeLayout>(R.id.toolbar);
            val params: RelativeLayout.LayoutParams = toolbar.layoutParams as RelativeLayout.LayoutParams
            params.height = (90.0f * scale + 0.5f).toInt()
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT
            toolbar.layoutParams = params;
        }
        // Both containers use this activity for clicks and for the press and release feedback;
        // onTouch returns false so the click still fires.
        for (id in intArrayOf(R.id.coins_container, R.id.hint_container)) {
            findViewById<View>(id).setOnClickListener(this)
            findViewById<View>(id).setOnTouchListener(this)
        }
        // The rewarded ad starts loading at once, so it may be ready by the time a hint, coin or
        // time-up dialog asks for it.
        loadRewardedAd()
        InterstitialAd.load(this, getString(R.string.admob_interstitial), AdRequest.Builder().build(), InterstitialAdLoadListener(this))
        MobileAds.initialize(this, GameEnAdInitListener(this))
        adContainer = findViewById(R.id.ad_container)
        // post runs GameEnBannerSetup on a later UI-thread pass, after the container has been
        // attached and laid out.
        adContainer!!.post(GameEnBannerSetup(this))

        startNewGame()
    }

    /**
     * Releases the banner and stops the stopwatch when the screen is destroyed.
     */
    public override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
        if (stopwatch != null && !isTimedMode) {
            stopwatch!!.stop()
        }
    }

    /**
     * Saves the stopwatch offset, or drops the countdown, so onResume can start timing again from
     * the saved state.
     */
    public override fun onPause() {
        super.onPause()
        bannerAd?.pause()
        if (stopwatch != null) {
            if (!isTimedMode) {
                pausedElapsedMillis = stopwatch!!.base - SystemClock.elapsedRealtime()
                stopwatch!!.stop()
            } else if (countDownTimer != null) {
                countDownTimer!!.cancel()
                countDownTimer = null
            }
        }
    }

    /**
     * Also runs on the first start. After 100 ms it enables the board, reapplies the word grid's
     * columns, text size and spacing, and repaints the panels; 1200 ms after that it restarts the
     * stopwatch from its saved offset or restarts the countdown, cancelling any running countdown
     * first so only one is active.
     */
    public override fun onResume() {
        super.onResume()
        bannerAd?.resume()
        Handler().postDelayed({
            boardLayout!!.isActive = true
            // wordGrid stays null until the first word list is shown, which can happen after this
            // delayed block has run.
            if (wordGrid != null) {
                wordGrid!!.numColumns = SettingsUtil.getInt(this, "num_cols", 2)
                val textSize = getLetterTextSize(this)
                wordAdapter!!.textSize = textSize
                wordGrid!!.verticalSpacing = getRowSpacing(this, textSize.toInt())
            }
            Handler().postDelayed({
                if (!isTimedMode) {
                    stopwatch!!.base = SystemClock.elapsedRealtime() + pausedElapsedMillis
                    stopwatch!!.start()
                } else {
                    countDownTimer?.cancel()
                    startTimer(this, timeLeftMillis)
                }
            }, 1200)

            val cover = findViewById<View>(R.id.cover)
            val bottomPanel = findViewById<View>(R.id.bottom_panel)
            val previewBottom = findViewById<View>(R.id.preview_bottom)
            val previewContainer = findViewById<View>(R.id.preview_container)
            val tvWordsLeft = findViewById<TextView>(R.id.words_left)
            val tvChrono = findViewById<TextView>(R.id.chrono)
            val tvPreview = findViewById<TextView>(R.id.preview)
            val gridContainer = findViewById<View>(R.id.grid_container)
            val separator = findViewById<View>(R.id.sep)
            val backgroundColor = ContextCompat.getColor(this, R.color.colorBackground)
            cover.setBackgroundColor(backgroundColor)
            bottomPanel.setBackgroundColor(backgroundColor)
            gridContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlue))
            val orangeColor = ContextCompat.getColor(this, R.color.colorOrange)
            previewBottom.setBackgroundColor(orangeColor)
            previewContainer.setBackgroundColor(orangeColor)
            tvWordsLeft.setBackgroundResource(R.drawable.bg_green)
            separator.setBackgroundColor(orangeColor)
            val whiteColor = ContextCompat.getColor(this, R.color.colorWhite)
            tvWordsLeft.setTextColor(whiteColor)
            tvChrono.setTextColor(whiteColor)
            tvPreview.setTextColor(whiteColor)
            val ivHint = findViewById<ImageView>(R.id.hint)
            ivHint?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_hint))
            val ivCoins = findViewById<ImageView>(R.id.coins)
            ivCoins?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_coins))
            wordAdapter?.notifyDataSetChanged()
        }, 100)
    }

    /**
     * super is not called, so Back never closes the screen directly; the yes button goes through
     * HomeButtonClickListener and the no button through DismissGameEnClickListener.
     */
    public override fun onBackPressed() {

        (backDialog as Dialog).show()
        val tvBackTitle: TextView = (backDialog as Dialog).findViewById(R.id.tv_BackTitle)
        val tvBackMessage: TextView = (backDialog as Dialog).findViewById(R.id.tv_BackMessage)
        val btnBackYes: Button = (backDialog as Dialog).findViewById(R.id.btn_BackYes)
        val btnBackNo: Button = (backDialog as Dialog).findViewById(R.id.btn_BackNo)
        val res = SettingsUtil.getLocalizedResources(this)
        tvBackTitle.text = res.getString(R.string.back_title)
        tvBackMessage.text = res.getString(R.string.back_message)
        btnBackYes.text = res.getString(R.string.back_yes)
        btnBackNo.text = res.getString(R.string.back_no)

        btnBackYes.setOnClickListener(HomeButtonClickListener(this))

        btnBackNo.setOnClickListener(DismissGameEnClickListener(this))
    }

    /**
     * Gives press feedback on ACTION_DOWN and release feedback on ACTION_UP for the two containers
     * only.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        val id = v.id
        if (id == R.id.coins_container || id == R.id.hint_container) {
            if (action == MotionEvent.ACTION_DOWN) {
                SettingsUtil.pressView(v)
            }
            if (action == MotionEvent.ACTION_UP) {
                SettingsUtil.releaseView(v)
            }
        }
        // Returning false leaves the event unconsumed, so onClick is still delivered after the
        // release.
        return false
    }

    /**
     * SoundPlayer's flag is read again from settings before clickEffect, so the effect follows the
     * stored setting. Each branch builds a new dialog, and each button listener is given that
     * dialog so it can close it.
     */
    override fun onClick(v: View) {
        SoundPlayer.isSoundEnabled = SettingsUtil.getBoolean(this, "sound", true);
        SettingsUtil.clickEffect(v, this)
        when (v.id) {
            R.id.coins_container -> {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_coins)
                dialog.show()

                val tvCoinsTitle: TextView = dialog.findViewById(R.id.tv_CoinsTitle)
                val tvCoinsTotal: TextView = dialog.findViewById(R.id.tv_CoinsTotalCoins)
                val btnCoinsWatchVideo: Button = dialog.findViewById(R.id.btn_CoinsWatchVideo)
                val ivCoinsClose: ImageView = dialog.findViewById(R.id.iv_CoinsClose)
                val res: Resources = SettingsUtil.getLocalizedResources(this)
                val coinsLeft = SettingsUtil.getInt(this, "coins_left", 100)
                tvCoinsTitle.text = res.getString(R.string.coins_title)
                // The balance, with unset counting as 100, is followed by a blank line and then
                // the rewarded-ad message.
                tvCoinsTotal.text = res.getString(R.string.total_coins) + " " +
                        Integer.toString(coinsLeft) +
                        "\n\n" +
                        res.getString(R.string.rewarded_ad_message)
                btnCoinsWatchVideo.text = res.getString(R.string.no_coins_action)


                btnCoinsWatchVideo.setOnClickListener(WatchVideoClickListener(this, dialog))
                ivCoinsClose.setOnClickListener(CloseDialogClickListener(this, dialog))
            }
            // Offers three hint kinds and a video option; each is handled by its own listener
            // class.
            R.id.hint_container -> {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_hints)
                dialog.show()

                val tvHintsTitle: TextView = dialog.findViewById(R.id.tv_HintsTitle)
                val btnHintsShowHiddenWords: Button =
                    dialog.findViewById(R.id.btn_ShowHiddenWords)
                val btnHintsRevealFirstLetter: Button =
                    dialog.findViewById(R.id.btn_RevealFirstLetter)
                val btnHintsSolveFullWord: Button = dialog.findViewById(R.id.btn_SolveFullWord)
                val btnHintsWatchVideo: Button = dialog.findViewById(R.id.btn_HintsWatchVideo)
                val ivHintsClose: ImageView = dialog.findViewById(R.id.iv_HintsClose)

                val res: Resources = SettingsUtil.getLocalizedResources(this)
                tvHintsTitle.text = res.getString(R.string.hints_title)
                btnHintsShowHiddenWords.text = res.getString(R.string.show_hidden_words)
                btnHintsRevealFirstLetter.text = res.getString(R.string.reveal_letter)
                btnHintsSolveFullWord.text = res.getString(R.string.solve_word)
                btnHintsWatchVideo.text = res.getString(R.string.watch_video)

                btnHintsShowHiddenWords.setOnClickListener(ShowHiddenWordsClickListener(this, dialog))

                btnHintsRevealFirstLetter.setOnClickListener(RevealLetterClickListener(this, dialog))

                btnHintsSolveFullWord.setOnClickListener(SolveWordClickListener(this, dialog))

                btnHintsWatchVideo.setOnClickListener(RewardVideoClickListener(this, dialog))

                ivHintsClose.setOnClickListener(CancelDialogClickListener(this, dialog))
            }
        }
    }

    /**
     * Logs an event named by language and then tries to charge for the hint.
     */
    override fun showHiddenWords() {
        var action: String

        if (language == "en") {
            action = "english_show_hidden_words"
            analytics.logEvent(action, null)
        } else {
            action = "telugu_show_hidden_words"
            analytics.logEvent(action, null)
        }

        spendCoinsForHint()
    }

    /**
     * Once the adapter already shows hidden words nothing happens. Otherwise a hint costs 10
     * coins; when the balance would drop below zero the no-coins dialog appears and nothing is
     * charged. Example: 5 coins gives -5, so the dialog shows; 100 coins become 90 and the list
     * switches to showing hidden words.
     */
    fun spendCoinsForHint() {
        val hiddenShown = wordAdapter!!.showHidden
        if (!hiddenShown) {
            val number = 2;
            var hiddenCount = 0;
            for (i in 0 until wordList.size) {
                // Only wordList entries 2, 4 and 6 are checked. Coins are charged only when fewer
                // than three of them are found, and nothing happens once the adapter already
                // shows hidden words.
                if (i == number * 1 || i == number * 2 || i == number * 3) {
                    val hw: WordPlacement = wordList[i]
                    if (hw.isFound) {
                        ++hiddenCount;
                    }
                }
            }
            if (hiddenCount != 3) {
                val coinsLeft =
                    SettingsUtil.getInt(this, "coins_left", 100) - 10
                // The check is made on the balance after the charge, so exactly 10 coins is enough
                // and leaves 0.
                if (coinsLeft >= 0) {
                    SettingsUtil.putInt(
                        this,
                        "coins_left",
                        coinsLeft
                    )
                    val tvCoinsLeft: TextView = findViewById(R.id.tv_CoinsLeft)
                    tvCoinsLeft.text = Integer.toString(coinsLeft)
                    // If the list has not been shown yet, the adapter is created with its
                    // hidden-words flag already on; otherwise the existing adapter is switched
                    // over and redrawn.
                    if (wordAdapter == null) {
                        wordAdapter =
                            WordListAdapter(this, wordList, true)
                        wordGrid!!.adapter = wordAdapter
                    } else {
                        wordAdapter!!.words = wordList
                        wordAdapter!!.showHidden = true
                        wordAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    showNoCoinsDialog()
                }
            }
        }
    }

    /**
     * Logs an event for the mode, hides the board and panels, resets timing, stops old hint
     * animations, then builds the game on a new thread; the final view updates are posted back
     * with runOnUiThread. The clock is not started here: onResume or the time-up retry button
     * starts it.
     */
    @SuppressLint("InvalidAnalyticsName")
    fun startNewGame() {
        var action: String
        // English events do not distinguish weekly games; Telugu ones do, with timed mode taking
        // precedence over weekly.
        if (language == "en") {
            if (isTimedMode) {
                action = "english_game_timer"
            } else {
                action = "english_game"
            }
            analytics.logEvent(action, null)
        } else {
            if (isTimedMode) {
                action = "telugu_game_timer"
            } else if (isRemoteContent) {
                action = "telugu_weekly_game"
            } else {
                action = "telugu_game"
            }
            analytics.logEvent(action, null)
        }
        loadingText!!.text = "Loading..."
        findViewById<View>(R.id.grid_container).animate().alpha(0f).start()
        boardLayout!!.visibility = View.INVISIBLE
        boardLayout!!.isEnabled = false

        val mToolbar = findViewById<View>(R.id.toolbar)
        mToolbar.visibility = View.INVISIBLE
        mToolbar.isEnabled = false

        val mBotPanel = findViewById<RelativeLayout>(R.id.bottom_panel)
        mBotPanel.visibility = View.INVISIBLE
        mBotPanel.isEnabled = false

        // A zero offset makes the next stopwatch restart in onResume count from 00:00.
        pausedElapsedMillis = 0L

        timeLeftMillis = 60000;

        // The flag is cleared before the view animation so animateWordLetters' end callback does
        // not chain another bounce.
        if (highlightedWords > 0) {
            for (wl in wordList) {
                if (wl.isAnimating) {
                    wl.isAnimating = false
                    wl.view.clearAnimation()
                }
            }
        }

        // The network call and the database queries block, which is why they run on this thread
        // instead of the UI thread.
        Thread(object : Runnable {
            override fun run() {
                highlightedWords = 0
                wordsFound = 0
                // Read again for each game, so the arrays below always match the board's current
                // size.
                boardSize = boardLayout!!.gridSize
                // Divisor for random sampling when no played words are known: 2 by default, 3
                // after an odd number of finished games.
                var modulus = 2
                gridLetters = Array(boardSize) { arrayOfNulls<String>(boardSize) }
                gridFilled = Array(boardSize) { BooleanArray(boardSize) }

                fillGridRandomly()

                // Every cell index from 0 to boardSize*boardSize - 1 is listed and then reordered
                // by swaps, so every cell is still tried as a start for each word, only in a
                // different order.
                cellOrder = IntArray(boardSize * boardSize)
                // Seeded from the clock, so each game tries its cells in a different order.
                val random = Random(System.currentTimeMillis())
                for (i in cellOrder!!.indices) {
                    cellOrder!![i] = i
                }
                for (i in cellOrder!!.size - 1 downTo 1) {
                    val j = random.nextInt(cellOrder!!.size - 1)
                    val temp = cellOrder!![i]
                    cellOrder!![i] = cellOrder!![j]
                    cellOrder!![j] = temp
                }
                // Weekly games fetch their words: the GameID extra is parsed as an integer, which
                // throws if it is missing or not numeric, and is sent as gmId with type 2.
                if (isRemoteContent) {
                    val gameID = Integer.valueOf(intent.getStringExtra("GameID")!!);
                    val wordSet = arrayOfNulls<String>(9)
                    val okHttpClient = OkHttpClient()
                    val builder = (SettingsUtil.contentServer() + "/TWSContent/Content/values").toHttpUrl().newBuilder()
                    builder.addQueryParameter("type", "2")
                    builder.addQueryParameter("gmId", gameID.toString())
                    val request = Request.Builder()
                        .url(builder.build())
                        .build()
                    try {
                        // execute() blocks until the response arrives; an IO or JSON error leaves
                        // wordSet partly or fully null.
                        val response: Response = okHttpClient.newCall(request).execute()
                        val inputAsString: JSONObject = JSONObject(response.body!!.string())
                        // The reply must be an object with a "WordsList" array whose entries have
                        // "Word" and "Meaning"; only the first nine entries are read.
                        val jresult: JSONArray? = inputAsString.getJSONArray("WordsList");
                        if (jresult != null) {
                            for (i in 0 until Math.min(jresult.length(), wordSet.size)) {
                                val row = jresult.getJSONObject(i)

                                val word = row.getString("Word")
                                val meaning = row.getString("Meaning")

                                wordSet[i] = word
                                // Each meaning is stored at the same index as its word in the
                                // fetched list, so index i pairs them.
                                SettingsUtil.storedMeanings[i] = meaning
                            }
                        }
                    } catch (ex: IOException) {

                    } catch (ex: JSONException) {

                    }
                    // A failed fetch or a list of fewer than nine words leaves null entries, and
                    // such a game cannot be played: the screen closes back to the list.
                    if (wordSet.contains(null)) {
                        runOnUiThread { finish() }
                        return
                    }
                    words = wordSet
                }
                else{
                    // The database must be initialized before its tables are read.
                    val wordDatabase = WordDatabase(this@GameEnActivity)
                    wordDatabase.initialize()
                    val dbLanguage = SettingsUtil.getString(wordDatabase.context, "language", null)
                    // An odd finished-game count switches the sampling divisor to 3.
                    if (SettingsUtil.getInt(wordDatabase.context, "game_finished_count", 0) % 2 != 0) {
                        modulus = 3
                    }
                    var playedWords = ""
                    try {
                        // The played keys are quoted with sqlEscapeString and joined by commas for
                        // the IN list. Example: keys a and b give 'a','b'. Any exception leaves
                        // the string empty, which selects the sampling query below.
                        val playedIds = PlayedWords.get(
                            wordDatabase.context,
                            DatabaseUtils.queryNumEntries(wordDatabase.database, wordDatabase.tableName)
                        )
                        playedWords = ""
                        for (playedId in playedIds) {
                            // quote each value so the IN list stays valid SQL
                            if (playedWords == "") {
                                playedWords = playedWords + DatabaseUtils.sqlEscapeString(playedId)
                            } else {
                                playedWords = playedWords + "," + DatabaseUtils.sqlEscapeString(playedId)
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // With no played keys the query keeps rows where random() % modulus is 0,
                    // about one row in modulus, e.g. about a third with modulus 3, capped at 2000
                    // rows. Otherwise it excludes played keys and takes 200 rows in random order.
                    if (playedWords == "") {
                        wordDatabase.database.execSQL(
                            "CREATE TEMP TABLE temp_rows AS SELECT " + wordDatabase.keyColumn + " FROM " +
                                    wordDatabase.tableName + " WHERE random() % " + modulus + " = 0 LIMIT 2000"
                        )
                    } else {
                        wordDatabase.database.execSQL(
                            "CREATE TEMP TABLE temp_rows AS SELECT " + wordDatabase.keyColumn + " FROM " +
                                    wordDatabase.tableName + " WHERE " + wordDatabase.keyColumn + " NOT IN (" +
                                    playedWords + ") ORDER BY random() LIMIT 200"
                        )
                    }
                    // The sampled keys are read back in a new random order; each key is a
                    // candidate word.
                    val cursor: Cursor = wordDatabase.database.rawQuery(
                        "SELECT " + wordDatabase.keyColumn + " FROM temp_rows ORDER BY random()", null
                    )
                    cursor.moveToFirst()
                    // With no rows the array is empty and no word gets placed.
                    val wordSet = arrayOfNulls<String>(cursor.count)
                    var index = 0
                    while (!cursor.isAfterLast) {
                        // English words are uppercased to match the uppercase filler letters;
                        // every word is trimmed.
                        wordSet[index] = (if (dbLanguage == "en") cursor.getString(0).uppercase() else cursor.getString(0)).trim()
                        cursor.moveToNext()
                        index++
                    }
                    // The temp table is dropped so the next game can create it again under the
                    // same name.
                    wordDatabase.database.execSQL("drop table temp_rows")
                    cursor.close()
                    words = wordSet
                    wordDatabase.close()
                }
                // At most nine words go on the board; with fewer candidates the loop may use all
                // of them.
                var length =
                    if (words!!.size > 9) 9 else words!!.size

                // Candidates are tried in order until wordList holds length words; a word that is
                // too long, has no valid spot, or repeats an earlier word is skipped. Example:
                // with 200 candidates the loop ends as soon as the ninth word is placed.
                var iw = 0
                while (iw < words!!.size) {
                    // The empty lookahead pattern splits English words between every character;
                    // Telugu words are split by splitTeluguLetters, and each resulting unit takes
                    // one cell.
                    val wordChars: Array<String> = if (language == "en") Pattern.compile("(?!^)")
                        .split(words!!.get(iw)!!) else SettingsUtil.splitTeluguLetters(words!!.get(iw)!!)
                    // skip words longer than the board
                    if (wordChars.size <= boardSize) {

                        // try the directions in a random order
                        val rnd = Random(System.currentTimeMillis())
                        for (i in directions.size - 1 downTo 1) {
                            val j = rnd.nextInt(directions.size - 1)
                            val temp = directions[i]
                            directions[i] = directions[j]
                            directions[j] = temp
                        }

                        // -1 means nothing found yet, so the first fitting spot is taken even when
                        // it shares no letters (0 beats -1).
                        var bestRow = -1
                        var bestColumn = -1
                        var bestWordDirection: WordDirection? = null
                        var bestWordDirectionMatches = -1

                        for (pos in cellOrder!!) {
                            val row = pos / boardSize
                            val column = pos % boardSize
                            for (wordDirection in directions) {
                                // Room from (row, column) for each direction ordinal. Any
                                // ordinal above 7 gets 0. A value of zero or below, or any
                                // value shorter than the word, rules that direction out at this
                                // cell. Example on an 8x8 board at row 3, column 5: ordinal 1
                                // gives min(3, 3) = 3.
                                val wordDirectionLength = when (wordDirection.ordinal) {
                                    0 -> boardSize - column
                                    1 -> Math.min(row, boardSize - column)
                                    2 -> row
                                    3 -> Math.min(row, column)
                                    4 -> column
                                    5 -> Math.min(column - row, column)
                                    6 -> column - row
                                    7 -> Math.min(column - row, boardSize - column)
                                    else -> 0
                                }

                                // only directions with enough room for the word
                                if (wordDirectionLength >= wordChars.size) {
                                    // Walks the word from the start cell: a filled cell with the
                                    // same letter adds one, a filled cell with a different letter
                                    // rules the spot out as -1, and unfilled cells cost nothing.
                                    // Example: a spot crossing one matching placed letter scores 1
                                    // and beats a spot scoring 0.
                                    var wordDirectionMatches = 0

                                    var r = row
                                    var c = column

                                    var i = 0
                                    while (i < wordChars.size) {
                                        val ch = wordChars.get(i);
                                        if (gridFilled!![r][c]) {
                                            if (gridLetters!![r][c] != ch) {
                                                wordDirectionMatches = -1
                                                break
                                            } else {
                                                ++wordDirectionMatches;
                                            }
                                        }
                                        // Row and column move independently, so a direction that
                                        // is both up and left steps diagonally.
                                        if (wordDirection.isUp()) {
                                            r--;
                                        } else if (wordDirection.isDown()) {
                                            r++;
                                        }

                                        if (wordDirection.isLeft()) {
                                            c--;
                                        } else if (wordDirection.isRight()) {
                                            c++;
                                        }

                                        i++;
                                    }

                                    // keep the position that shares the most letters with placed words
                                    if (wordDirectionMatches > bestWordDirectionMatches) {
                                        bestWordDirectionMatches = wordDirectionMatches
                                        bestWordDirection = wordDirection
                                        bestColumn = column
                                        bestRow = row
                                    }
                                }
                            }
                        }

                        //add the word if it's findable
                        if (bestWordDirectionMatches >= 0) {
                            // Built from the letter units and the best start cell and direction.
                            val word =
                                WordPlacement(wordChars, bestRow, bestColumn, bestWordDirection, this@GameEnActivity)
                            // Compares the word text with every placed word, so a repeated
                            // candidate is dropped before any of its letters are written.
                            var dupl = false
                            for (ww in wordList.indices) {
                                if (wordList[ww].word == word.word) {
                                    dupl = true
                                    break
                                }
                            }
                            if (!dupl) {
                                var r = word.row
                                var c = word.column

                                // The letters are split again from word.word with the same rule
                                // and written along the chosen direction, marking each cell filled
                                // so later words must agree with them.
                                val wordChars: Array<String> = if (language == "en")
                                    Pattern.compile("(?!^)").split(word.word) else SettingsUtil.splitTeluguLetters(word.word)
                                val wordDirection = word.direction

                                for (i in wordChars.indices) {
                                    val ch = wordChars[i]

                                    gridLetters!![r][c] = ch
                                    gridFilled!![r][c] = true

                                    if (wordDirection.isUp()) {
                                        r--
                                    } else if (wordDirection.isDown()) {
                                        r++
                                    }

                                    if (wordDirection.isLeft()) {
                                        c--
                                    } else if (wordDirection.isRight()) {
                                        c++
                                    }
                                }


                                // Added only after its letters are on the grid.
                                wordList.add(word)
                            }
                        }
                    }
                    // Stops the candidate loop as soon as the target count is reached.
                    if (wordList.size == length) break
                    ++iw
                }

                // From here on the views are updated on the UI thread. Cells are indexed row-major
                // as gridSize * row + column; each gets its letter in pixels sized by screen (40
                // for widths under 1080, 65 for heights above 2250, 55 otherwise) and a
                // zero-duration fade that holds it hidden.
                this@GameEnActivity.runOnUiThread(Runnable {
                    val layout = boardLayout!!
                    val letters = gridLetters!!
                    val screenWidth = SettingsUtil.getScreenWidth(layout.context)
                    val screenHeight = SettingsUtil.getScreenHeight(layout.context)
                    val letterSize = if (screenWidth < 1080) 40.0f else if (screenHeight > 2250) 65.0f else 55.0f
                    val letterColor = ContextCompat.getColor(layout.context, R.color.colorWhite)
                    for (i in letters.indices) {
                        for (j in letters[i].indices) {
                            val cell = layout.getCell(layout.gridSize * i + j)
                            val hideAnim = AlphaAnimation(1.0f, 0.0f)
                            hideAnim.fillAfter = true
                            cell.startAnimation(hideAnim)
                            val letter = cell.findViewById<TextView>(R.id.letter)
                            letter.text = "" + letters[i][j]
                            letter.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterSize)
                            letter.setTextColor(letterColor)
                        }
                    }
                    loadingText!!.text = ""

                    // After 30 ms the word counter, coin count and word list are filled in, then
                    // the board is shown with a staged reveal.
                    Handler().postDelayed({
                        updateWordsLeft()

                        val num = SettingsUtil.getInt(this@GameEnActivity, "coins_left", 100)
                        val tvCoinsLeft: TextView = findViewById(R.id.tv_CoinsLeft)
                        tvCoinsLeft.text = Integer.toString(num)

                        // Found once and kept for later games and for onResume.
                        if (wordGrid == null) {
                            wordGrid = findViewById(R.id.grd_word_list)
                        }

                        // The first game creates the adapter; later games hand it the new list and
                        // redraw it.
                        if (wordAdapter == null) {
                            wordAdapter = WordListAdapter(this@GameEnActivity, wordList)
                            wordGrid!!.adapter = wordAdapter
                        } else {
                            wordAdapter!!.words = wordList
                            wordAdapter!!.notifyDataSetChanged()
                        }

                        val textSize = getLetterTextSize(this@GameEnActivity)
                        wordAdapter!!.textSize = textSize
                        wordGrid!!.numColumns =
                            SettingsUtil.getInt(this@GameEnActivity, "num_cols", 2)
                        wordGrid!!.verticalSpacing = getRowSpacing(this@GameEnActivity, textSize.toInt())

                        // The selection listener is attached only now that the cells hold this
                        // game's letters.
                        boardLayout!!.selectionListener = boardTouchListener

                        boardLayout!!.visibility = View.VISIBLE
                        findViewById<View>(R.id.grid_container).animate().setDuration(200)
                            .alpha(1f).start()

                        // reveal the cells diagonal by diagonal
                        val board = boardLayout!!
                        val cellList = ArrayList<View>()
                        var delayIndex = 0
                        // Diagonal d holds the cells where row + column = d, and each cell's tag
                        // is its diagonal number for CellsRevealRunnable. Example on a 3x3 board:
                        // diagonal 2 adds (2,0), (1,1) and (0,2), all tagged 2; diagonals 5 and
                        // beyond add nothing but still count.
                        for (diagonal in 0 until board.cells.size * 2) {
                            for (column in 0..diagonal) {
                                val row = diagonal - column
                                val cells = board.cells
                                if (row < cells.size && column < cells.size) {
                                    val cell = cells[row][column]
                                    cell.tag = delayIndex
                                    cellList.add(cell)
                                }
                            }
                            delayIndex++
                        }
                        // The reveal starts 100 ms after the board becomes visible.
                        Handler().postDelayed(CellsRevealRunnable(board, cellList), 100)

                        // Each panel is made visible before its slide animation starts; the top
                        // panel slides down and the bottom panel slides up.
                        val topPanelAnim: Animation = AnimationUtils.loadAnimation(
                            applicationContext, R.anim.top_panel_slide_down
                        )
                        val botPanelAnim: Animation = AnimationUtils.loadAnimation(
                            applicationContext, R.anim.bottom_panel_slide_up
                        )
                        val mToolbar = findViewById<View>(R.id.toolbar)
                        mToolbar.visibility = View.VISIBLE
                        mToolbar.startAnimation(topPanelAnim)

                        val mBotPanel = findViewById<View>(R.id.bottom_panel)
                        mBotPanel.visibility = View.VISIBLE
                        mBotPanel.startAnimation(botPanelAnim)
                    }, 30)
                })
            }
        }
        ).start()
    }

    /**
     * Shown when a hint costs more than the balance. Its button offers a video that pays 50 coins
     * through the reward callback; the close icon just dismisses it.
     */
    fun showNoCoinsDialog(){
        val noCoinsDialog = Dialog(this)
        noCoinsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        noCoinsDialog.setContentView(R.layout.dialog_no_coins)
        noCoinsDialog.show()

        val tvNoCoinsTitle: TextView = noCoinsDialog.findViewById(R.id.tv_NoCoinsTitle)
        val tvNoCoinsMessage: TextView = noCoinsDialog.findViewById(R.id.tv_NoCoinsMessage)
        val btnNoCoinsWatchVideo: Button = noCoinsDialog.findViewById(R.id.btn_NoCoinsWatchVideo)
        val ivNoCoinsClose: ImageView = noCoinsDialog.findViewById(R.id.iv_NoCoinsClose)
        val res: Resources = SettingsUtil.getLocalizedResources(this)
        tvNoCoinsTitle.text = res.getString(R.string.no_coins_title)
        tvNoCoinsMessage.text = res.getString(R.string.no_coins_message)
        btnNoCoinsWatchVideo.text = res.getString(R.string.no_coins_action)
        btnNoCoinsWatchVideo.setOnClickListener(View.OnClickListener { clicked ->
            noCoinsDialog.dismiss()
            SettingsUtil.clickEffect(clicked, this)
            // Set before the ad is shown, so grantFullVersionAfterAd knows to pay coins when the
            // reward arrives.
            isCoinRewardPending = true
            val ad = rewardedAd
            if (ad != null) {
                ad.show(this, OnUserEarnedRewardListener { _: RewardItem ->
                    grantFullVersionAfterAd(this)
                })
            } else {
                showRewardedAdFailedDialog(this)
            }
        })
        ivNoCoinsClose.setOnClickListener(View.OnClickListener { clicked ->
            noCoinsDialog.dismiss()
            SettingsUtil.clickEffect(clicked, this)
        })
    }

    /**
     * Ends the countdown: shows 00:00, sets timeLeftMillis to 0 so startTimer will not restart it,
     * plays the time-finished sound, and opens a dialog that cannot be cancelled, offering a video
     * for more time, a retry, or a return home.
     */
    fun onTimeUp() {
        stopwatch!!.text = "00:00"
        stopwatch!!.visibility = View.VISIBLE
        timeLeftMillis = 0L
        SoundPlayer.isSoundEnabled = SettingsUtil.getBoolean(this, "sound", true)
        SoundPlayer.play(this, R.raw.time_finished)

        val timerDialog = Dialog(this)
        timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        timerDialog.setContentView(R.layout.dialog_timer)
        timerDialog.setCancelable(false)
        // show() is skipped while finishing, and a BadTokenException is logged as a
        // language-tagged event instead of being thrown.
        try {
            if (!isFinishing) {
                timerDialog.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            val action: String
            if (language == "en") {
                action = "english_timer_error"
            } else {
                action = "telugu_timer_error"
            }
            analytics.logEvent(action, null)
        }

        val tvTimerTitle: TextView = timerDialog.findViewById(R.id.tv_TimerTitle)
        val btnTimerWatchVideo: Button = timerDialog.findViewById(R.id.btn_TimerWatchVideo)
        val btnTimerRetry: Button = timerDialog.findViewById(R.id.btn_TimerRetry)
        val btnTimerHome: Button = timerDialog.findViewById(R.id.btn_TimerHome)
        val res: Resources = SettingsUtil.getLocalizedResources(this)
        tvTimerTitle.text = res.getString(R.string.timer_title)
        btnTimerWatchVideo.text = res.getString(R.string.continue_playing_video)
        btnTimerRetry.text = res.getString(R.string.retry)
        btnTimerHome.text = res.getString(R.string.home)

        // With an ad loaded, the reward turns timed mode on and marks a time extension before
        // granting, which resets the time to 45 s. Without one, both flags turn off, so later
        // resumes run the stopwatch path, and the failure dialog appears.
        btnTimerWatchVideo.setOnClickListener(View.OnClickListener { clicked ->
            timerDialog.dismiss()
            SettingsUtil.clickEffect(clicked, this)
            val action: String
            if (language == "en") {
                action = "english_watch_video"
            } else {
                action = "telugu_watch_video"
            }
            analytics.logEvent(action, null)
            val ad = rewardedAd
            if (ad != null) {
                ad.show(this, OnUserEarnedRewardListener { _: RewardItem ->
                    isTimedMode = true
                    isTimeExtended = true
                    grantFullVersionAfterAd(this)
                })
            } else {
                isTimedMode = false
                isTimeExtended = false
                showRewardedAdFailedDialog(this)
            }
        })
        // startNewGame resets timeLeftMillis to 60000; 1200 ms later any running countdown is
        // cancelled and a new one starts from that value.
        btnTimerRetry.setOnClickListener(View.OnClickListener { clicked ->
            timerDialog.dismiss()
            SettingsUtil.clickEffect(clicked, this)
            startNewGame()
            Handler().postDelayed({
                countDownTimer?.cancel()
                startTimer(this, timeLeftMillis)
            }, 1200)
        })
        // Closes the game screen.
        btnTimerHome.setOnClickListener(View.OnClickListener { clicked ->
            timerDialog.dismiss()
            SettingsUtil.clickEffect(clicked, this)
            finish()
        })
    }

    /**
     * Loads a rewarded ad and stores it on success. On failure it clears the ad and every pending
     * reward flag, turns timed mode off, and schedules another attempt after 5 s, so attempts
     * repeat every 5 s for as long as loading keeps failing.
     */
    fun loadRewardedAd() {
        MobileAds.initialize(this, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(status: InitializationStatus) {

            }
        })

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            this, getString(R.string.admob_rewarded), adRequest,
            object : RewardedAdLoadListener(this) {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    // Inside this object, this is the load listener, not the activity; the
                    // listener is what InterstitialAdListener receives.
                    ad.setFullScreenContentCallback(InterstitialAdListener(this))
                }

                override fun onAdFailedToLoad(error: LoadAdError) {

                    rewardedAd = null
                    isTimeExtended = false
                    isTimedMode = false
                    isCoinRewardPending = false
                    // retry loading after a short pause
                    Thread(object : Runnable {
                        override fun run() {
                            try {
                                Thread.sleep(5000)
                                runOnUiThread(object : Runnable {
                                    override fun run() {
                                        loadRewardedAd()
                                    }
                                })
                            } catch (e: InterruptedException) {
                                // do nothing
                            }

                        }
                    }).start()
                }
            })
    }

    /**
     * Does nothing unless the word is flagged as animating. Otherwise the word view's letter rises
     * by 30% of its parent's height over 100 ms after startOffset ms, then falls back over 600 ms
     * with a bounce, and HintAnimationListener receives the word and view when the fall ends.
     */
    fun animateWordLetters(word: WordPlacement, wordView: View, startOffset: Int) {
        if (!word.isAnimating) {
            return
        }

        // go up
        val tanim =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -0.3f)

        tanim.setDuration(100);
        tanim.startOffset = startOffset.toLong();
        tanim.interpolator = DecelerateInterpolator();
        tanim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(a: Animation) {}

            override fun onAnimationStart(a: Animation) {}

            override fun onAnimationEnd(a: Animation) {
                // The flag is checked again between the two steps, so clearing it in startNewGame
                // stops the chain after the current step.
                if (word.isAnimating) {
                    // come down
                    val tanim =
                        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_PARENT, -0.3f, Animation.RELATIVE_TO_PARENT, 0f);

                    tanim.setDuration(600);
                    tanim.interpolator = BounceInterpolator();
                    tanim.setAnimationListener(HintAnimationListener(this@GameEnActivity, word, wordView))
                    wordView.findViewById<View>(R.id.letter).startAnimation(tanim);
                }
            }
        })

        wordView.findViewById<View>(R.id.letter).startAnimation(tanim);
    }

    fun updateWordsLeft() {
        // Shows found over placed words, e.g. 3 of 9 placed words gives "3/9".
        findViewById<TextView>(R.id.words_left).text = wordsFound.toString() + "/" + wordList.size
    }

    /**
     * Starts a new wordList, so the word list adapter keeps showing the old one until the UI
     * thread hands it the new one, and clears every gridFilled flag before filling all cells with
     * random letters. Words placed afterwards overwrite only the cells they use.
     */
    fun fillGridRandomly() {
        wordList = ArrayList()
        // The board is reset before new filler letters are chosen.
        boardLayout!!.resetBoard()
        for (i in gridFilled!!.indices) {
            for (j in gridFilled!![i].indices) {
                gridFilled!![i][j] = false
            }
        }
        // Each English cell takes an independent, uniform pick from the 26 uppercase letters,
        // using a new Random for each draw.
        if (language == "en") {
            val letters = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                    "S", "T", "U", "V", "W", "X", "Y", "Z")
            for (i in gridLetters!!.indices) {
                for (j in gridLetters!![i].indices) {
                    gridLetters!![i][j] = letters[Random().nextInt(letters.size)]
                }
            }
        } else if (language == "te") {
            val letters = arrayOf("\u0c05", "\u0c06", "\u0c07", "\u0c08", "\u0c09", "\u0c0a", "\u0c0b", "\u0c60", "\u0c0e",
                    "\u0c0f", "\u0c10", "\u0c12", "\u0c13", "\u0c14", "\u0c05\u0c02", "\u0c05\u0c03", "\u0c15",
                    "\u0c15\u0c3e", "\u0c15\u0c3f", "\u0c15\u0c40", "\u0c15\u0c41", "\u0c15\u0c42", "\u0c15\u0c43",
                    "\u0c15\u0c44", "\u0c15\u0c46", "\u0c15\u0c47", "\u0c15\u0c48", "\u0c15\u0c4a", "\u0c15\u0c4b",
                    "\u0c15\u0c4c", "\u0c15\u0c02", "\u0c15\u0c03", "\u0c16", "\u0c16", "\u0c16\u0c3e", "\u0c16\u0c3f",
                    "\u0c16\u0c40", "\u0c16\u0c41", "\u0c16\u0c42", "\u0c16\u0c43", "\u0c16\u0c44", "\u0c16\u0c46",
                    "\u0c16\u0c47", "\u0c16\u0c48", "\u0c16\u0c4a", "\u0c16\u0c4b", "\u0c16\u0c4c", "\u0c16\u0c02",
                    "\u0c16\u0c03", "\u0c17", "\u0c17\u0c3e", "\u0c17\u0c3f", "\u0c17\u0c40", "\u0c17\u0c41",
                    "\u0c17\u0c42", "\u0c17\u0c43", "\u0c17\u0c44", "\u0c17\u0c46", "\u0c17\u0c47", "\u0c17\u0c48",
                    "\u0c17\u0c4a", "\u0c17\u0c4b", "\u0c17\u0c4c", "\u0c17\u0c02", "\u0c17\u0c03", "\u0c18",
                    "\u0c18\u0c3e", "\u0c18\u0c3f", "\u0c18\u0c40", "\u0c18\u0c41", "\u0c18\u0c42", "\u0c18\u0c43",
                    "\u0c18\u0c44", "\u0c18\u0c46", "\u0c18\u0c47", "\u0c18\u0c48", "\u0c18\u0c4a", "\u0c18\u0c4b",
                    "\u0c18\u0c4c", "\u0c18\u0c02", "\u0c18\u0c03", "\u0c1a", "\u0c1a\u0c3e", "\u0c1a\u0c3f",
                    "\u0c1a\u0c40", "\u0c1a\u0c41", "\u0c1a\u0c42", "\u0c1a\u0c43", "\u0c1a\u0c44", "\u0c1a\u0c46",
                    "\u0c1a\u0c47", "\u0c1a\u0c48", "\u0c1a\u0c4a", "\u0c1a\u0c4b", "\u0c1a\u0c4c", "\u0c1a\u0c02",
                    "\u0c1a\u0c03", "\u0c1b", "\u0c1b\u0c3e", "\u0c1b\u0c3f", "\u0c1b\u0c40", "\u0c1b\u0c41",
                    "\u0c1b\u0c42", "\u0c1b\u0c43", "\u0c1b\u0c44", "\u0c1b\u0c46", "\u0c1b\u0c47", "\u0c1b\u0c48",
                    "\u0c1b\u0c4a", "\u0c1b\u0c4b", "\u0c1b\u0c4c", "\u0c1b\u0c02", "\u0c1b\u0c03", "\u0c1c",
                    "\u0c1c\u0c3e", "\u0c1c\u0c3f", "\u0c1c\u0c40", "\u0c1c\u0c41", "\u0c1c\u0c42", "\u0c1c\u0c43",
                    "\u0c1c\u0c44", "\u0c1c\u0c46", "\u0c1c\u0c47", "\u0c1c\u0c48", "\u0c1c\u0c4a", "\u0c1c\u0c4b",
                    "\u0c1c\u0c4c", "\u0c1c\u0c02", "\u0c1c\u0c03", "\u0c1d", "\u0c1d", "\u0c1d\u0c3e", "\u0c1d\u0c3f",
                    "\u0c1d\u0c40", "\u0c1d\u0c41", "\u0c1d\u0c42", "\u0c1d\u0c43", "\u0c1f", "\u0c1f\u0c3e",
                    "\u0c1f\u0c3f", "\u0c1f\u0c40", "\u0c1f\u0c41", "\u0c1f\u0c42", "\u0c1f\u0c43", "\u0c1f\u0c44",
                    "\u0c1f\u0c46", "\u0c1f\u0c47", "\u0c1f\u0c48", "\u0c1f\u0c4a", "\u0c1f\u0c4b", "\u0c1f\u0c4c",
                    "\u0c1f\u0c02", "\u0c1f\u0c03", "\u0c20", "\u0c20\u0c3e", "\u0c20\u0c3f", "\u0c20\u0c40",
                    "\u0c20\u0c41", "\u0c20\u0c42", "\u0c20\u0c43", "\u0c20\u0c44", "\u0c20\u0c46", "\u0c20\u0c47",
                    "\u0c20\u0c48", "\u0c20\u0c4a", "\u0c20\u0c4b", "\u0c20\u0c4c", "\u0c20\u0c02", "\u0c20\u0c03",
                    "\u0c21", "\u0c21\u0c3e", "\u0c21\u0c3f", "\u0c21\u0c40", "\u0c21\u0c41", "\u0c21\u0c42",
                    "\u0c21\u0c43", "\u0c21\u0c44", "\u0c21\u0c46", "\u0c21\u0c47", "\u0c21\u0c48", "\u0c21\u0c4a",
                    "\u0c21\u0c4b", "\u0c21\u0c4c", "\u0c21\u0c02", "\u0c21\u0c03", "\u0c22", "\u0c22\u0c3e",
                    "\u0c22\u0c3f", "\u0c22\u0c40", "\u0c22\u0c41", "\u0c22\u0c42", "\u0c22\u0c43", "\u0c22\u0c44",
                    "\u0c23", "\u0c23\u0c3e", "\u0c23\u0c3f", "\u0c23\u0c40", "\u0c23\u0c41", "\u0c24", "\u0c24\u0c3e",
                    "\u0c24\u0c3f", "\u0c24\u0c40", "\u0c24\u0c41", "\u0c24\u0c42", "\u0c24\u0c43", "\u0c24\u0c44",
                    "\u0c24\u0c46", "\u0c24\u0c47", "\u0c24\u0c48", "\u0c24\u0c4a", "\u0c24\u0c4b", "\u0c24\u0c4c",
                    "\u0c24\u0c02", "\u0c24\u0c03", "\u0c25", "\u0c25\u0c3e", "\u0c25\u0c3f", "\u0c25\u0c40",
                    "\u0c25\u0c41", "\u0c25\u0c42", "\u0c25\u0c43", "\u0c25\u0c44", "\u0c25\u0c46", "\u0c25\u0c47",
                    "\u0c25\u0c48", "\u0c25\u0c4a", "\u0c25\u0c4b", "\u0c25\u0c4c", "\u0c25\u0c02", "\u0c25\u0c03",
                    "\u0c26", "\u0c26\u0c3e", "\u0c26\u0c3f", "\u0c26\u0c40", "\u0c26\u0c41", "\u0c26\u0c42",
                    "\u0c26\u0c43", "\u0c26\u0c44", "\u0c26\u0c46", "\u0c26\u0c47", "\u0c26\u0c48", "\u0c26\u0c4a",
                    "\u0c26\u0c4b", "\u0c26\u0c4c", "\u0c26\u0c02", "\u0c26\u0c03", "\u0c27", "\u0c27\u0c3e",
                    "\u0c27\u0c3f", "\u0c27\u0c40", "\u0c27\u0c41", "\u0c27\u0c42", "\u0c27\u0c43", "\u0c27\u0c44",
                    "\u0c27\u0c46", "\u0c27\u0c47", "\u0c27\u0c48", "\u0c27\u0c4a", "\u0c27\u0c4b", "\u0c27\u0c4c",
                    "\u0c27\u0c02", "\u0c27\u0c03", "\u0c28", "\u0c28\u0c3e", "\u0c28\u0c3f", "\u0c28\u0c40",
                    "\u0c28\u0c41", "\u0c28\u0c42", "\u0c28\u0c43", "\u0c28\u0c44", "\u0c28\u0c46", "\u0c28\u0c47",
                    "\u0c28\u0c48", "\u0c28\u0c4a", "\u0c28\u0c4b", "\u0c28\u0c4c", "\u0c28\u0c02", "\u0c28\u0c03",
                    "\u0c2a", "\u0c2a\u0c3e", "\u0c2a\u0c3f", "\u0c2a\u0c40", "\u0c2a\u0c41", "\u0c2a\u0c42",
                    "\u0c2a\u0c43", "\u0c2a\u0c44", "\u0c2a\u0c46", "\u0c2a\u0c47", "\u0c2a\u0c48", "\u0c2a\u0c4a",
                    "\u0c2a\u0c4b", "\u0c2a\u0c4c", "\u0c2a\u0c02", "\u0c2a\u0c03", "\u0c2b", "\u0c2b", "\u0c2b\u0c3e",
                    "\u0c2b\u0c3f", "\u0c2b\u0c40", "\u0c2b\u0c41", "\u0c2b\u0c42", "\u0c2b\u0c43", "\u0c2b\u0c44",
                    "\u0c2b\u0c46", "\u0c2b\u0c47", "\u0c2b\u0c48", "\u0c2b\u0c4a", "\u0c2b\u0c4b", "\u0c2b\u0c4c",
                    "\u0c2b\u0c02", "\u0c2b\u0c03", "\u0c2c", "\u0c2c\u0c3e", "\u0c2c\u0c3f", "\u0c2c\u0c40",
                    "\u0c2c\u0c41", "\u0c2c\u0c42", "\u0c2c\u0c43", "\u0c2c\u0c44", "\u0c2c\u0c46", "\u0c2c\u0c47",
                    "\u0c2c\u0c48", "\u0c2c\u0c4a", "\u0c2c\u0c4b", "\u0c2c\u0c4c", "\u0c2c\u0c02", "\u0c2c\u0c03",
                    "\u0c2d", "\u0c2d\u0c3e", "\u0c2d\u0c3f", "\u0c2d\u0c40", "\u0c2d\u0c41", "\u0c2d\u0c42",
                    "\u0c2d\u0c43", "\u0c2d\u0c44", "\u0c2d\u0c46", "\u0c2d\u0c47", "\u0c2d\u0c48", "\u0c2d\u0c4a",
                    "\u0c2d\u0c4b", "\u0c2d\u0c4c", "\u0c2d\u0c02", "\u0c2d\u0c03", "\u0c2e", "\u0c2e\u0c3e",
                    "\u0c2e\u0c3f", "\u0c2e\u0c40", "\u0c2e\u0c41", "\u0c2e\u0c42", "\u0c2e\u0c43", "\u0c2e\u0c44",
                    "\u0c2e\u0c46", "\u0c2e\u0c47", "\u0c2e\u0c48", "\u0c2e\u0c4a", "\u0c2e\u0c4b", "\u0c2e\u0c4c",
                    "\u0c2e\u0c02", "\u0c2e\u0c03", "\u0c2f", "\u0c2f\u0c3e", "\u0c2f\u0c3f", "\u0c2f\u0c40",
                    "\u0c2f\u0c41", "\u0c2f\u0c42", "\u0c2f\u0c43", "\u0c2f\u0c44", "\u0c2f\u0c46", "\u0c2f\u0c47",
                    "\u0c2f\u0c48", "\u0c2f\u0c4a", "\u0c2f\u0c4b", "\u0c2f\u0c4c", "\u0c2f\u0c02", "\u0c2f\u0c03",
                    "\u0c30", "\u0c30\u0c3e", "\u0c30\u0c3f", "\u0c30\u0c40", "\u0c30\u0c41", "\u0c30\u0c42",
                    "\u0c30\u0c43", "\u0c30\u0c44", "\u0c30\u0c46", "\u0c30\u0c47", "\u0c30\u0c48", "\u0c30\u0c4a",
                    "\u0c30\u0c4b", "\u0c30\u0c4c", "\u0c30\u0c02", "\u0c30\u0c03", "\u0c32", "\u0c32\u0c3e",
                    "\u0c32\u0c3f", "\u0c32\u0c40", "\u0c32\u0c41", "\u0c32\u0c42", "\u0c32\u0c43", "\u0c32\u0c44",
                    "\u0c32\u0c46", "\u0c32\u0c47", "\u0c32\u0c48", "\u0c32\u0c4a", "\u0c32\u0c4b", "\u0c32\u0c4c",
                    "\u0c32\u0c02", "\u0c32\u0c03", "\u0c35", "\u0c35\u0c3e", "\u0c35\u0c3f", "\u0c35\u0c40",
                    "\u0c35\u0c41", "\u0c35\u0c42", "\u0c35\u0c43", "\u0c35\u0c44", "\u0c35\u0c46", "\u0c35\u0c47",
                    "\u0c35\u0c48", "\u0c35\u0c4a", "\u0c35\u0c4b", "\u0c35\u0c4c", "\u0c35\u0c02", "\u0c35\u0c03",
                    "\u0c36", "\u0c36\u0c3e", "\u0c36\u0c3f", "\u0c36\u0c40", "\u0c36\u0c41", "\u0c36\u0c42",
                    "\u0c36\u0c43", "\u0c36\u0c44", "\u0c36\u0c46", "\u0c36\u0c47", "\u0c36\u0c48", "\u0c36\u0c4a",
                    "\u0c36\u0c4b", "\u0c36\u0c4c", "\u0c36\u0c02", "\u0c36\u0c03", "\u0c37", "\u0c37\u0c3e",
                    "\u0c37\u0c3f", "\u0c37\u0c40", "\u0c37\u0c41", "\u0c37\u0c42", "\u0c37\u0c43", "\u0c37\u0c44",
                    "\u0c37\u0c46", "\u0c37\u0c47", "\u0c37\u0c48", "\u0c37\u0c4a", "\u0c37\u0c4b", "\u0c37\u0c4c",
                    "\u0c37\u0c02", "\u0c37\u0c03", "\u0c38", "\u0c38\u0c3e", "\u0c38\u0c3f", "\u0c38\u0c40",
                    "\u0c38\u0c41", "\u0c38\u0c42", "\u0c38\u0c43", "\u0c38\u0c44", "\u0c38\u0c46", "\u0c38\u0c47",
                    "\u0c38\u0c48", "\u0c38\u0c4a", "\u0c38\u0c4b", "\u0c38\u0c4c", "\u0c38\u0c02", "\u0c38\u0c03",
                    "\u0c39", "\u0c39\u0c3e", "\u0c39\u0c3f", "\u0c39\u0c40", "\u0c39\u0c41", "\u0c39\u0c42",
                    "\u0c39\u0c43", "\u0c39\u0c44", "\u0c39\u0c46", "\u0c39\u0c47", "\u0c39\u0c48", "\u0c39\u0c4a",
                    "\u0c39\u0c4b", "\u0c39\u0c4c", "\u0c39\u0c02", "\u0c39\u0c03", "\u0c33", "\u0c33\u0c3e",
                    "\u0c33\u0c3f", "\u0c33\u0c40", "\u0c33\u0c41", "\u0c33\u0c42", "\u0c33\u0c43", "\u0c33\u0c44",
                    "\u0c33\u0c46", "\u0c33\u0c47", "\u0c33\u0c48", "\u0c33\u0c4a", "\u0c33\u0c4b", "\u0c33\u0c4c",
                    "\u0c33\u0c02", "\u0c33\u0c03", "\u0c15\u0c4d\u0c37", "\u0c15\u0c4d\u0c37\u0c3e",
                    "\u0c15\u0c4d\u0c37\u0c3f", "\u0c15\u0c4d\u0c37\u0c40", "\u0c15\u0c4d\u0c37\u0c41",
                    "\u0c15\u0c4d\u0c37\u0c42", "\u0c15\u0c4d\u0c37\u0c43", "\u0c15\u0c4d\u0c37\u0c44",
                    "\u0c15\u0c4d\u0c37\u0c46", "\u0c15\u0c4d\u0c37\u0c47", "\u0c15\u0c4d\u0c37\u0c48",
                    "\u0c15\u0c4d\u0c37\u0c4a", "\u0c15\u0c4d\u0c37\u0c4b", "\u0c15\u0c4d\u0c37\u0c4c",
                    "\u0c15\u0c4d\u0c37\u0c02", "\u0c15\u0c4d\u0c37\u0c03", "\u0c31", "\u0c15\u0c4d\u0c15",
                    "\u0c15\u0c4d\u0c24\u0c3f", "\u0c15\u0c4d\u0c24\u0c02", "\u0c15\u0c4d\u0c30\u0c02",
                    "\u0c15\u0c4d\u0c37", "\u0c16\u0c4d\u0c2f", "\u0c17\u0c4d\u0c17", "\u0c17\u0c4d\u0c27\u0c02",
                    "\u0c17\u0c4d\u0c2f", "\u0c37\u0c4d\u0c2c\u0c42", "\u0c1a\u0c4d\u0c1a", "\u0c1c\u0c4d\u0c1c\u0c3f",
                    "\u0c1c\u0c4d\u0c2e\u0c3e", "\u0c1c\u0c4d\u0c35\u0c3e", "\u0c1f\u0c4d\u0c1f",
                    "\u0c21\u0c4d\u0c1c\u0c3f", "\u0c1f\u0c4d\u0c28\u0c02", "\u0c1f\u0c4d\u0c30", "\u0c1f\u0c4d\u0c32",
                    "\u0c21\u0c4d\u0c17\u0c02", "\u0c21\u0c4d\u0c21", "\u0c21\u0c4d\u0c21\u0c3f",
                    "\u0c21\u0c4d\u0c1c\u0c3f", "\u0c23\u0c4d\u0c2f", "\u0c24\u0c4d\u0c24", "\u0c24\u0c4d\u0c2e",
                    "\u0c24\u0c4d\u0c28\u0c02", "\u0c24\u0c4d\u0c2f", "\u0c24\u0c4d\u0c38\u0c3e",
                    "\u0c26\u0c4d\u0c30\u0c02", "\u0c25\u0c4d\u0c30\u0c3f", "\u0c25\u0c4d\u0c2f", "\u0c27\u0c4d\u0c35",
                    "\u0c26\u0c4d\u0c26", "\u0c26\u0c43", "\u0c26\u0c4d\u0c26\u0c41", "\u0c26\u0c4d\u0c30",
                    "\u0c30\u0c4d\u0c28\u0c3e", "\u0c28\u0c4d\u0c28", "\u0c2a\u0c4d\u0c30", "\u0c37\u0c4d\u0c1f",
                    "\u0c37\u0c4d\u0c2a", "\u0c2a\u0c4d\u0c24", "\u0c2a\u0c4d\u0c2a\u0c41", "\u0c2c\u0c4d\u0c30",
                    "\u0c2c\u0c4d\u0c26\u0c3f", "\u0c2e\u0c4d\u0c2e", "\u0c2e\u0c4d\u0c30", "\u0c2e\u0c4d\u0c32\u0c3e",
                    "\u0c35\u0c4d\u0c35", "\u0c1c\u0c4d\u0c1e\u0c02", "\u0c30\u0c4d\u0c32", "\u0c30\u0c4d\u0c1a",
                    "\u0c30\u0c4d\u0c1c\u0c41", "\u0c30\u0c4d\u0c27\u0c02", "\u0c30\u0c4d\u0c2d", "\u0c30\u0c4d\u0c30",
                    "\u0c30\u0c4d\u0c37", "\u0c30\u0c4d\u0c38", "\u0c2f\u0c4d\u0c2f", "\u0c30\u0c4d\u0c2e\u0c02",
                    "\u0c30\u0c4d\u0c2a", "\u0c30\u0c4d\u0c17", "\u0c32\u0c4d\u0c15", "\u0c32\u0c4d\u0c32\u0c3f",
                    "\u0c32\u0c4d\u0c24\u0c3e", "\u0c17\u0c4d\u0c28\u0c02", "\u0c32\u0c4d\u0c2f\u0c02",
                    "\u0c35\u0c4d\u0c30", "\u0c36\u0c4d\u0c28", "\u0c36\u0c4d\u0c30", "\u0c36\u0c4d\u0c35\u0c47",
                    "\u0c37\u0c4d\u0c15", "\u0c37\u0c4d\u0c1f", "\u0c36\u0c4d\u0c1a", "\u0c30\u0c4d\u0c2f",
                    "\u0c38\u0c4d\u0c35", "\u0c38\u0c4d\u0c38\u0c3e", "\u0c38\u0c4d\u0c1f\u0c02", "\u0c38\u0c4d\u0c27",
                    "\u0c38\u0c4d\u0c2e", "\u0c38\u0c4d\u0c2f", "\u0c38\u0c4d\u0c30", "\u0c38\u0c4d\u0c2a",
                    "\u0c30\u0c4d\u0c36")
            // Each cell takes a random entry from the Telugu table; the bound passed to nextInt
            // covers the whole table, so every entry can be picked.
            for (i in gridLetters!!.indices) {
                // Every cell gets its own draw, so the same entry may appear in many cells.
                for (j in gridLetters!![i].indices) {
                    gridLetters!![i][j] = letters[Random().nextInt(letters.size)]
                }
            }
        }
    }

}
