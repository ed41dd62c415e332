/*
 * Client-side slot-machine screen that sizes a 3-by-5 grid of dice faces to the window and sends
 * bets of 1, 5 or 10 as SpinPayload, or a deposit as DepositPayload. A spin sets the busy flags
 * and disables the buttons, and the tick method scrambles the faces every 500 ms. applyState
 * buffers the reply in finalReels and pendingBalance, and once at least five phases have run the
 * tick installs it, recomputes win spans and re-enables the buttons. The background pass and the
 * render pass both read skinIndex to pick colors, patterns and text styles.
 */
package torrania.screen;

import torrania.network.DepositPayload;
import torrania.network.SpinPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_5251;

@Environment(EnvType.CLIENT)
public class DiceReelsCasinoScreen extends class_465<DiceReelsCasinoScreenHandler> {

	/**
	 * Side length in pixels of one die cell. The 32 is only a start value: init replaces it with
	 * the size that fits the window, and every cell, pip and highlight coordinate is derived from
	 * it.
	 */
	private int reelSize = 32; // computed to fit screen
	/**
	 * Gap in pixels between adjacent cells. Five columns have 4 gaps and three rows have 2, which
	 * is why the layout math multiplies it by 4 and by 2.
	 */
	private static final int REEL_SPACING = 4;

	/**
	 * Widget handles are kept so later code can toggle their active flag and replace their labels.
	 * They stay null until init creates them, which is why every helper checks for null.
	 */
	private class_4185 spinButton1;
	private class_4185 spinButton5;
	private class_4185 spinButton10;
	private class_4185 depositButton;
	private class_4185 skinButton;

	// Simple skin palettes to cycle between
	private int skinIndex = 0;
	/**
	 * SKIN_NAMES, SKIN_BACK and SKIN_HUE_OFF are parallel arrays indexed by skinIndex modulo
	 * SKIN_NAMES.length. A new skin must be added to all three at the same position, and the
	 * drawing switches on cases 0 to 5 follow this same order.
	 */
	private static final String[] SKIN_NAMES = new String[]{
		"Neon", "Emerald", "Ruby", "Sapphire", "Amethyst", "Gold"
	};
	// Background base colors per skin (ARGB)
	private static final int[] SKIN_BACK = new int[]{
		0xFF0E0E10, // Neon
		0xFF0E1210, // Emerald
		0xFF120E10, // Ruby
		0xFF0E1012, // Sapphire
		0xFF120E12, // Amethyst
		0xFF14120A  // Gold
	};
	// Hue offset per skin
	private static final float[] SKIN_HUE_OFF = new float[]{
		0.00f, // Neon
		0.33f, // Emerald
		0.00f, // Ruby
		0.58f, // Sapphire
		0.78f, // Amethyst
		0.12f  // Gold
	};


	// Client side rendering state
	private int[] displayReels = new int[15];
	/**
	 * finalReels and pendingBalance buffer a result that arrives while a spin is still animating.
	 * They are copied into displayReels and displayBalance only when the tick method ends the
	 * animation.
	 */
	private int[] finalReels = new int[15];
	private int displayBalance = 100;
	private int pendingBalance = 100;
	/**
	 * animating and awaitingResult are raised together by startSpin and cleared together in the
	 * tick method. While either is set, applyState buffers instead of showing, and the spin and
	 * deposit buttons stay disabled.
	 */
	private boolean animating = false;
	private boolean awaitingResult = false;
	/**
	 * True once a buffered result exists in finalReels. The animation cannot end without it,
	 * however many phases have run.
	 */
	private boolean hasPendingResult = false;
	private int animTicks = 0;
	/**
	 * Minimum number of 500 ms scramble phases before a result may be shown, so a spin lasts at
	 * least about 2.5 seconds even if the server answers at once.
	 */
	private static final int PHASES_MIN = 5;
	private final Random random = new Random();
	private static final long PHASE_MS = 500L; // phase every 500 milliseconds
	/**
	 * Wall-clock time of the last phase, where 0 means no phase has started yet. On the first
	 * animating tick the current time is stored instead of a phase firing immediately.
	 */
	private long lastPhaseMs = 0;
	private int phasesElapsed = 0;
	/**
	 * Incremented once per tick and never reset, it drives hue cycling, pulses and moving
	 * patterns. Each use takes it modulo a small period so the derived values stay bounded.
	 */
	private long tickCounter = 0;

	// Pre-computed winning spans for highlighting
	// Types: 0=row, 1=col, 2=diag DR (top-left to bottom-right), 3=diag UR (bottom-left to top-right)
	@Environment(EnvType.CLIENT)
	private record WinSpan(int type, int index, int start, int length) {}

	/**
	 * Win lines for the displayed grid, rebuilt whenever displayReels receives final values. Rows
	 * store index as the row and start as the first column. Columns store index as the column and
	 * start as 0. Diagonals store index as the first column and start as the first row: 0 going
	 * down-right, 2 going up-right.
	 */
	private final List<WinSpan> winSpans = new ArrayList<>();

	/**
	 * Sets a provisional panel size. init recomputes both dimensions from the window size, so
	 * these values matter only before it runs.
	 */
	public DiceReelsCasinoScreen(DiceReelsCasinoScreenHandler handler, class_1661 inv, class_2561 title) {
		super(handler, inv, title);
		this.field_2792 = 256;  // base width; will expand in init
		this.field_2779 = 200;  // base height; will expand in init
	}

	/**
	 * Builds the layout in order: reel size, panel size, centred origin, then buttons placed
	 * relative to that origin. Example with a 427x240 window: maxReelW = (427-40-16)/5 = 74 and
	 * maxReelH = (240-120-8)/3 = 37, so reelSize = 37, the panel is 241x229 and its origin is (93,
	 * 5).
	 */
	@Override
	protected void method_25426() {
		super.method_25426();

		// Dynamically compute reel size based on screen dimensions (min 24px)
		int minReel = 24;
		int maxReelW = (this.field_22789 - 40 - REEL_SPACING * 4) / 5; // 20px margins each side for 5 columns
		int maxReelH = (this.field_22790 - 120 - REEL_SPACING * 2) / 3; // vertical margins for 3 rows
		// Taking the smaller limit keeps cells square and inside both dimensions. On tiny windows
		// the floor of 24 wins, and the panel can then exceed the screen.
		this.reelSize = Math.max(minReel, Math.min(maxReelW, maxReelH));

		// Define padding around the reel grid
		int paddingX = 20;
		int paddingTop = 50;
		int paddingBottom = 60;
		// The panel size follows from reelSize plus fixed padding. The draw code hard-codes the
		// same 20 px left and 50 px top offsets, so changing paddingX or paddingTop here needs
		// matching changes there.
		this.field_2792 = paddingX * 2 + 5 * reelSize + REEL_SPACING * 4;
		this.field_2779 = paddingTop + (3 * reelSize + REEL_SPACING * 2) + paddingBottom;

		// Centres the panel on the screen. Every later coordinate, in init and in the draw
		// methods, is measured from this origin.
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;

		int buttonWidth = 60;
		int buttonHeight = 20;
		int gap = 10;
		// Three 60 px buttons with two 10 px gaps make a 200 px row, centred in the panel and
		// placed 35 px above its bottom. In the 427x240 example, bx = 93 + (241-200)/2 = 113 and
		// by = 5 + 229 - 35 = 199.
		int totalW = buttonWidth * 3 + gap * 2;
		int bx = x + (this.field_2792 - totalW) / 2;
		int by = y + this.field_2779 - 35;

		// Neon-styled buttons
		this.method_37067(); // clear previous children
		// Clearing the widget list just before this means a repeated init replaces the buttons
		// instead of stacking a second set. Each bet button only calls startSpin with its stake;
		// the busy and affordability checks happen there and in setButtonsActive.
		spinButton1 = this.method_37063(
				class_4185.method_46430(
								class_2561.method_43470("BET 1").method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(0x00E6FF))),
								button -> startSpin(1)
						)
						.method_46434(bx, by, buttonWidth, buttonHeight)
						.method_46431()
		);
		spinButton5 = this.method_37063(
				class_4185.method_46430(
								class_2561.method_43470("BET 5").method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(0x00E6FF))),
								button -> startSpin(5)
						)
						.method_46434(bx + buttonWidth + gap, by, buttonWidth, buttonHeight)
						.method_46431()
		);
		spinButton10 = this.method_37063(
				class_4185.method_46430(
								class_2561.method_43470("BET 10").method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(0x00E6FF))),
								button -> startSpin(10)
						)
						.method_46434(bx + (buttonWidth + gap) * 2, by, buttonWidth, buttonHeight)
						.method_46431()
		);

		// Deposit button to the right of the panel, or at the top-right inside it if there is no room
		int rightMargin = (this.field_22789 - this.field_2792) / 2;
		// depW is the right margin minus 24 px, clamped to 80..150. The button goes outside the
		// panel only if its preferred left edge, 12 px past the panel's right side, still leaves
		// 12 px to the screen edge. Otherwise it is pushed left and up near the panel top. Example
		// 427x240: margin 93, available 69, depW 80; the preferred x of 346 exceeds 335, so the
		// button lands at (335, 11) inside the panel.
		int depWAvail = Math.max(0, rightMargin - 24);
		int depW = Math.max(80, Math.min(150, depWAvail));
		int prefX = x + this.field_2792 + 12;
		int safeRightX = this.field_22789 - 12 - depW;
		boolean fitsOutside = prefX <= safeRightX;
		int depX = fitsOutside ? prefX : safeRightX;
		int depY = fitsOutside ? (y + 60) : (y + 6);
		depositButton = this.method_37063(
			class_4185.method_46430(class_2561.method_43470("DEPOSIT 1E→10CR").method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(0x00E6FF))), b -> requestDeposit(1))
				.method_46434(depX, depY, depW, buttonHeight)
				.method_46431()
		);

		// Skin toggle right under the deposit button
		int skinY = depY + 24;
		// The skin button shares the deposit button's x and width, 24 px lower, so the side panel
		// drawn in the background pass can frame both. Button colors are applied right after, once
		// every button exists.
		skinButton = this.method_37063(
			class_4185.method_46430(class_2561.method_43470("SKIN: " + skinName()).method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(0x00E6FF))), b -> cycleSkin())
				.method_46434(depX, skinY, depW, buttonHeight)
				.method_46431()
		);

		// Initial button style based on skin
		updateButtonStyles();

		// initialize display from container state
		this.displayReels = this.field_2797.getReels();
		// Takes the initial grid and balance from the handler. winSpans is cleared before
		// refilling because init can run again, and the list would otherwise pile up stale spans.
		this.displayBalance = this.field_2797.getBalance();
		this.pendingBalance = this.displayBalance;
		// compute initial winning spans so highlights are visible when opening the UI
		this.winSpans.clear();
		this.winSpans.addAll(computeWinSpans(this.displayReels));

		// subtle open sound
		playSound(class_3417.field_14561, 0.6f, 1.0f);
	}

	/**
	 * Plays the sound through the client world at the local player's coordinates, in one fixed
	 * sound category. If the client, its world or its player is missing, it silently does nothing.
	 */
	private void playSound(class_3414 sound, float volume, float pitch) {
		class_310 client = class_310.method_1551();
		if (client != null && client.field_1687 != null && client.field_1724 != null) {
			client.field_1687.method_43128(client.field_1724, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), sound, class_3419.field_15248, volume, pitch);
		}
	}

	/**
	 * Ignores a click while a spin is in flight. If displayBalance is below the stake, it only
	 * plays a failure sound. Otherwise it raises both busy flags, drops any older buffered result,
	 * resets the phase clock to "not started", disables the buttons and sends the bet, so
	 * applyState buffers the reply instead of showing it.
	 */
	private void startSpin(int bet) {
		if (animating || awaitingResult) return;
		if (this.displayBalance < bet) {
			// insufficient funds feedback
			playSound(class_3417.field_15008, 0.6f, 1.0f);
			return;
		}
		playSound(class_3417.field_15015.comp_349(), 0.7f, 1.0f);
		playSound(class_3417.field_14622.comp_349(), 0.5f, 1.2f);
		awaitingResult = true;
		animating = true;
		hasPendingResult = false;
		lastPhaseMs = 0;
		phasesElapsed = 0;
		setButtonsActive(false);
		ClientPlayNetworking.send(new SpinPayload(bet));
	}

	/**
	 * With active set to true, each bet button is enabled only if displayBalance covers its stake.
	 * A balance of 7, for example, enables BET 1 and BET 5 but not BET 10. The deposit button
	 * follows the busy flags rather than the argument, and the skin button is enabled in every
	 * case.
	 */
	private void setButtonsActive(boolean active) {
		if (spinButton1 != null) spinButton1.field_22763 = active && displayBalance >= 1;
		if (spinButton5 != null) spinButton5.field_22763 = active && displayBalance >= 5;
		if (spinButton10 != null) spinButton10.field_22763 = active && displayBalance >= 10;
		if (depositButton != null) depositButton.field_22763 = !awaitingResult && !animating;
		if (skinButton != null) skinButton.field_22763 = true; // always
	}

	/**
	 * Counts one item in the player's inventory before sending. If the client or player is
	 * unavailable, the check is skipped and the request is sent anyway. The confirmation sound
	 * plays right after sending, before any server answer, and count is passed through unchanged.
	 */
	private void requestDeposit(int count) {
		// Client-side check: with no emeralds in the inventory, give quick feedback and send nothing
		class_310 mc = class_310.method_1551();
		if (mc != null && mc.field_1724 != null) {
			int emeralds = mc.field_1724.method_31548().method_18861(class_1802.field_8687);
			if (emeralds <= 0) {
				playSound(class_3417.field_15008, 0.7f, 0.9f);
				return;
			}
		}
		ClientPlayNetworking.send(new DepositPayload(count));
		playSound(class_3417.field_14627, 0.6f, 1.2f);
	}

	/**
	 * Runs once per client tick. While animating, a phase fires each time at least 500 ms of
	 * wall-clock time has passed, so scramble speed does not depend on tick or frame rate. Each
	 * phase replaces every face with a blank (1 in 8) or a face from 1 to 6. When idle, it
	 * re-enables the buttons every tick so their affordability follows balance changes made by
	 * applyState.
	 */
	@Override
	public void method_37432() {
		super.method_37432();
		tickCounter++;
		if (animating) {
			long nowMs = System.currentTimeMillis();
			if (lastPhaseMs == 0) lastPhaseMs = nowMs;
			// Time-based phases, independent of FPS
			if (nowMs - lastPhaseMs >= PHASE_MS) {
				lastPhaseMs = nowMs;
				phasesElapsed++;
				// roller sound each phase to simulate reels rolling
				float pitch = 0.9f + 0.03f * (phasesElapsed % 10);
				// Pitch climbs by 0.03 per phase and wraps every 10 phases. Phase 1 gives 0.93,
				// phase 9 gives 1.17, and phase 10 falls back to 0.90.
				playSound(class_3417.field_15204.comp_349(), 0.25f, pitch);
				// scramble display reels
				for (int i = 0; i < displayReels.length; i++) {
					// random face, occasionally a blank (0) face
					if (random.nextInt(8) == 0) displayReels[i] = 0; else displayReels[i] = 1 + random.nextInt(6);
				}
			}
			// Both conditions are needed: counting phases alone would finish with no data, and the
			// result alone would cut the animation short. A reply after 0.8 s still waits for the
			// fifth phase at about 2.5 s, while a reply after 4 s ends the animation on the next
			// tick.
			if (phasesElapsed >= PHASES_MIN && hasPendingResult) {
				// finish animation
				animating = false;
				awaitingResult = false;
				phasesElapsed = 0;
				lastPhaseMs = 0;
				// displayReels gets a copy, so the next spin's in-place scramble of displayReels
				// cannot overwrite finalReels.
				displayReels = finalReels.clone();
				displayBalance = pendingBalance;
				// recompute and highlight pretty winning spans
				winSpans.clear();
				winSpans.addAll(computeWinSpans(displayReels));
				// Which sound plays depends only on whether any span was found, not on its kind or
				// length.
				if (!winSpans.isEmpty()) playSound(class_3417.field_15195, 0.8f, 1.0f);
				else playSound(class_3417.field_14624.comp_349(), 0.4f, 0.8f);
				// Called after displayBalance is updated, so the affordability checks use the new
				// balance.
				setButtonsActive(true);
			}
		} else {
			// ensure buttons remain active when idle
			setButtonsActive(true);
		}
	}

	/**
	 * Background pass: panel, animated header bar, border frame, the felt the reels sit on, a
	 * skin-specific pattern, cell separators and the framed panel behind the side buttons. Later
	 * fills paint over earlier ones, so the order of these steps decides what is visible.
	 */
	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		// Draw a dark background panel
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;

		context.method_25294(x, y, x + this.field_2792, y + this.field_2779, skinBackColor());

		// Animated neon header bar
		int neon = neonColor(wrap01((tickCounter % 360) / 360f + skinHueOffset()), 1.0f);
		// The header hue completes one cycle every 360 ticks, shifted by the skin's offset and
		// wrapped into 0..1. For example, tick 450 with offset 0.58 gives 0.25 + 0.58 = 0.83. The
		// same color at two alpha levels fills the header and draws the border.
		int neonDim = withAlpha(neon, 0x88);
		int neonGlow = withAlpha(neon, 0x44);
		context.method_25294(x, y, x + this.field_2792, y + 30, neonDim);

		// Neon border
		context.method_25294(x + 2, y + 32, x + this.field_2792 - 2, y + 34, neonGlow);
		// The four thin strips frame the area from 32 px below the top to 36 px above the bottom,
		// inset 2 px from the sides.
		context.method_25294(x + 2, y + this.field_2779 - 38, x + this.field_2792 - 2, y + this.field_2779 - 36, neonGlow);
		context.method_25294(x + 2, y + 32, x + 4, y + this.field_2779 - 36, neonGlow);
		context.method_25294(x + this.field_2792 - 4, y + 32, x + this.field_2792 - 2, y + this.field_2779 - 36, neonGlow);

		// "Felt" panel under reels
		int rx1 = x + 10, ry1 = y + 40, rx2 = x + this.field_2792 - 10, ry2 = y + this.field_2779 - 60;
		// The felt covers the panel minus 10 px on each side, from y+40 to 60 px above the bottom.
		// The skin patterns below are bounded by these coordinates.
		context.method_25294(rx1, ry1, rx2, ry2, 0xFF1A1C22);
		// vertical translucent gradient to add depth
		int h = ry2 - ry1;
		// Each one-pixel row gets a white overlay whose alpha rises linearly from 0 at the edges
		// to 24 in the middle. For h = 100, row 25 gets 24 * (1 - 25/50) = 12. The clamp keeps the
		// value within 0..0x33.
		for (int i = 0; i < h; i++) {
			int alpha = (int)(24.0 * (1.0 - Math.abs((i - h / 2.0) / (h / 2.0))));
			int grad = withAlpha(0xFFFFFF, Math.max(0, Math.min(0x33, alpha)));
			context.method_25294(rx1, ry1 + i, rx2, ry1 + i + 1, grad);
		}

		// Skin-specific background styles rendered UNDER the reels
		int skin = Math.floorMod(skinIndex, SKIN_NAMES.length);
		// floorMod keeps the index in 0..5 even for a negative skinIndex, matching the parallel
		// skin arrays.
		switch (skin) {
			case 1 -> {
				// Emerald: subtle dotted grid
				int dot = withAlpha(neonColor(0.33f, 1.0f), 0x22);
				int dotBright = withAlpha(neonColor(0.33f, 1.0f), 0x44);
				// Each point on a 12 px grid gets a five-pixel plus shape. The centre is
				// brightened when the low three bits of gx + gy + tickCounter are zero, so about
				// one point in eight twinkles and the choice shifts every tick.
				for (int gy = ry1 + 6; gy < ry2; gy += 12) {
					for (int gx = rx1 + 6; gx < rx2; gx += 12) {
						context.method_25294(gx, gy, gx + 1, gy + 1, dot);
						context.method_25294(gx - 1, gy, gx, gy + 1, dot);
						context.method_25294(gx + 1, gy, gx + 2, gy + 1, dot);
						context.method_25294(gx, gy - 1, gx + 1, gy, dot);
						context.method_25294(gx, gy + 1, gx + 1, gy + 2, dot);
						if ((((gx + gy + tickCounter) & 7) == 0)) {
							context.method_25294(gx, gy, gx + 1, gy + 1, dotBright);
						}
					}
				}
			}
			case 2 -> {
				// Ruby: dark-red frame, sparks, and a sweeping spark
				int redDark = withAlpha(0xFF350008, 0x66);
				// Left/right/top/bottom thick dark-red frame
				context.method_25294(rx1, ry1, rx2, ry1 + 10, redDark);
				context.method_25294(rx1, ry2 - 10, rx2, ry2, redDark);
				context.method_25294(rx1, ry1, rx1 + 10, ry2, redDark);
				context.method_25294(rx2 - 10, ry1, rx2, ry2, redDark);
				// Sparks
				int spark = withAlpha(0xFFFF5577, 0x55);
				// Spark positions come from fixed multipliers taken modulo the felt size, so the
				// 80 dots scatter the same way every frame. Math.max(1, ...) keeps the modulus
				// non-zero when the felt has no width or height.
				for (int i = 0; i < 80; i++) {
					int sx = rx1 + ((i * 37 + 19) % Math.max(1, rx2 - rx1));
					int sy = ry1 + ((i * 53 + 11) % Math.max(1, ry2 - ry1));
					context.method_25294(sx, sy, sx + 1, sy + 1, spark);
				}
				// Animated diagonal spark sweeping down-right
				int w = rx2 - rx1, h2 = ry2 - ry1;
				// The sweep starts h2 pixels left of the felt so its diagonal enters from the
				// corner. It moves 2 px per tick and wraps after w + h2 positions, and only pixels
				// inside the felt columns are drawn.
				int sweepX = rx1 + (int)((tickCounter * 2) % (w + h2)) - h2;
				int sweepColor = withAlpha(0xFF88AA, 0x33);
				for (int i = 0; i < h2; i++) {
					int px = sweepX + i; int py = ry1 + i;
					if (px >= rx1 && px < rx2) context.method_25294(px, py, px + 2, py + 1, sweepColor);
				}
			}
			case 3 -> {
				// Sapphire: scanlines + vertical neon lines
				int lines = withAlpha(neonColor(0.58f, 1.0f), 0x22);
				// A 1 px line every 3 px gives the scanlines. On top of them, 2 px vertical lines
				// every 24 px are drawn at lower alpha.
				for (int gy = ry1; gy < ry2; gy += 3) {
					context.method_25294(rx1, gy, rx2, gy + 1, lines);
				}
				int vline = withAlpha(neonColor(0.58f, 1.0f), 0x18);
				for (int gx = rx1; gx < rx2; gx += 24) {
					context.method_25294(gx, ry1, gx + 2, ry2, vline);
				}
			}
			case 4 -> {
				// Amethyst: sparkles + moving highlight band
				int sparkA = withAlpha(neonColor(0.78f, 1.0f), 0x22);
				int sparkB = withAlpha(neonColor(0.78f, 1.0f), 0x55);
				// Same fixed-scatter scheme as the Ruby sparks, with different multipliers. Every
				// third sparkle uses the brighter color.
				for (int i = 0; i < 70; i++) {
					int sx = rx1 + ((i * 73 + 7) % Math.max(1, rx2 - rx1));
					int sy = ry1 + ((i * 41 + 29) % Math.max(1, ry2 - ry1));
					context.method_25294(sx, sy, sx + 1, sy + 1, (i % 3 == 0) ? sparkB : sparkA);
				}
				// subtle horizontal band moving down
				int bandY = ry1 + (int)(tickCounter % (ry2 - ry1));
				// The band moves down 1 px per tick, wraps at the felt height, and its 3 px height
				// is cut off at the felt bottom.
				context.method_25294(rx1, bandY, rx2, Math.min(ry2, bandY + 3), withAlpha(neonColor(0.78f, 1.0f), 0x22));
			}
			case 5 -> {
				// Gold: gold grid and corner accents
				int gold = withAlpha(0xD7B95E, 0x33);
				// Lines every 14 px in both directions form the grid. 4x4 squares set 3 px in from
				// each felt corner form the accents.
				int gstep = 14;
				for (int gx = rx1; gx < rx2; gx += gstep) context.method_25294(gx, ry1, gx + 1, ry2, gold);
				for (int gy = ry1; gy < ry2; gy += gstep) context.method_25294(rx1, gy, rx2, gy + 1, gold);
				int goldBright = withAlpha(0xFFE08A, 0x66);
				// corners
				context.method_25294(rx1 + 3, ry1 + 3, rx1 + 7, ry1 + 7, goldBright);
				context.method_25294(rx2 - 7, ry1 + 3, rx2 - 3, ry1 + 7, goldBright);
				context.method_25294(rx1 + 3, ry2 - 7, rx1 + 7, ry2 - 3, goldBright);
				context.method_25294(rx2 - 7, ry2 - 7, rx2 - 3, ry2 - 3, goldBright);
			}
			case 0 -> {
				// Neon: diagonal stripes + moving neon streak
				int stripe = withAlpha(neon, 0x22);
				int w = rx2 - rx1, h2 = ry2 - ry1;
				// Stripe offsets run from -h2 to w in 16 px steps, so stripes that start left of
				// the felt still cover its lower-left area. Each stripe is a dashed diagonal with
				// a 2x1 mark every 4 px, clipped to the felt.
				for (int d = -h2; d < w; d += 16) {
					int steps = Math.min(w, h2);
					for (int t = 0; t < steps; t += 4) {
						int px = rx1 + d + t, py = ry1 + t;
						if (px >= rx1 && px < rx2 && py >= ry1 && py < ry2) context.method_25294(px, py, px + 2, py + 1, stripe);
					}
				}
				// moving diagonal streak
				int glx = rx1 + (int)(tickCounter % (w + h2)) - h2;
				int gl = withAlpha(neon, 0x33);
				// Draws the streak one pixel per row. It moves 1 px per tick, half the Ruby
				// sweep's speed, wraps after w + h2 positions, and skips pixels outside the felt
				// columns.
				for (int i = 0; i < h2; i++) {
					int px = glx + i, py = ry1 + i;
					if (px >= rx1 && px < rx2) context.method_25294(px, py, px + 1, py + 1, gl);
				}
			}
		}

		// subtle cell separators inside the felt
		for (int c = 1; c < 5; c++) {
			// Each separator sits 2 px before the next cell's left edge, which is the centre of
			// the 4 px gap. The 20 and 50 offsets repeat the init padding so the lines align with
			// the cells drawn in render.
			int cx = x + 20 + c * (reelSize + REEL_SPACING) - 2;
			context.method_25294(cx, ry1 + 2, cx + 1, ry2 - 2, withAlpha(neon, 0x20));
		}
		for (int r = 1; r < 3; r++) {
			int cy = y + 50 + r * (reelSize + REEL_SPACING) - 2;
			context.method_25294(rx1 + 2, cy, rx2 - 2, cy + 1, withAlpha(neon, 0x20));
		}

			// Subtle panel behind the side buttons (deposit + skin)
			if (depositButton != null && skinButton != null) {
				// The side panel surrounds both side buttons with a 6 px margin and is clamped to
				// stay 6 px inside the screen. panelH is floored at 0, so a panel pushed past the
				// bottom gets no height.
				int panelX = Math.max(6, depositButton.method_46426() - 6);
				int panelW = Math.min(this.field_22789 - 6, depositButton.method_46426() + depositButton.method_25368() + 6) - panelX;
				int panelY = Math.max(6, depositButton.method_46427() - 6);
				int panelBottom = Math.min(this.field_22790 - 6, skinButton.method_46427() + skinButton.method_25364() + 6);
				int panelH = Math.max(0, panelBottom - panelY);
				int accent;
				// Accent colors match the button text colors chosen in updateButtonStyles, except
				// Neon, which uses the animated header color here.
				switch (skin) {
					case 1: accent = neonColor(0.33f, 1.0f); break;
					case 2: accent = 0xFFFF3355; break;
					case 3: accent = neonColor(0.58f, 1.0f); break;
					case 4: accent = neonColor(0.78f, 1.0f); break;
					case 5: accent = 0xFFE8C75C; break;
					default: accent = neon; break;
				}
				// A mostly opaque dark fill (alpha 0xCC), then four 1 px edges in the accent color
				// at alpha 0x88.
				int bg = withAlpha(0xFF0E0E10, 0xCC);
				int br = withAlpha(accent, 0x88);
				context.method_25294(panelX, panelY, panelX + panelW, panelY + panelH, bg);
				context.method_25294(panelX, panelY, panelX + panelW, panelY + 1, br);
				context.method_25294(panelX, panelY + panelH - 1, panelX + panelW, panelY + panelH, br);
				context.method_25294(panelX, panelY, panelX + 1, panelY + panelH, br);
				context.method_25294(panelX + panelW - 1, panelY, panelX + panelW, panelY + panelH, br);
			}
	}

	/**
	 * Drawn after the base render, so everything here appears over the background pass.
	 */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);

		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;

		// Neon title
		int neon = neonColor(wrap01((tickCounter % 360) / 360f + skinHueOffset()), 1.0f);
		int neonBright = withAlpha(neon, 0xFF);
		int neonSoft = withAlpha(neon, 0xAA);
		// The title is centred on the panel's horizontal middle, 9 px below its top, inside the
		// header bar.
		drawCasinoText(context, "♦ DICE REELS CASINO ♦", x + this.field_2792 / 2, y + 9, neonBright, true);

		// Grid anchored to top-left inside main rect
		int startX = x + 20; // left padding
		int startY = y + 50; // top area below header

		// Cells are stored row-major, with index = row * 5 + col. For example, row 1, column 3 is
		// index 8, drawn at startX + 3 * (reelSize + 4), startY + (reelSize + 4).
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 5; col++) {
				int index = row * 5 + col;
				int slotX = startX + col * (reelSize + REEL_SPACING);
				int slotY = startY + row * (reelSize + REEL_SPACING);

				// Neon slot frame (outer glow)
				int dieColor = (displayReels[index] == 0) ? 0xFF2A2A : diceColorFor(displayReels[index]);
				// The 1 px glow ring around each cell takes the die's own color, or red for a
				// blank face.
				int slotGlow = withAlpha(dieColor, 0x66);
				context.method_25294(slotX - 1, slotY - 1, slotX + reelSize + 1, slotY + reelSize + 1, slotGlow);
				// slot fill (dark)
				context.method_25294(slotX, slotY, slotX + reelSize, slotY + reelSize, 0xFF272A33);

				// Draw die, or a red X if value 0
				drawDice(context, slotX, slotY, displayReels[index]);
			}
		}

		// Draw winning line highlights (pretty glowing lines) when not animating
		if (!animating && !winSpans.isEmpty()) {
			// Highlights are hidden while animating because winSpans still describes the previous
			// result while the faces scramble.
			for (WinSpan span : winSpans) {
				int type = span.type();
				if (type == 0) { // row
					int r = span.index();
					int cStart = span.start();
					int len = span.length();
					// y center of the row
					int yCenter = startY + r * (reelSize + REEL_SPACING) + reelSize / 2;
					// The bar extends 3 px past the outer edges of the first and last cells. With
					// reelSize 37 and a span from column 1 of length 3, it runs from startX + 38
					// to startX + 163.
					int lx1 = startX + cStart * (reelSize + REEL_SPACING) - 3;
					int lx2 = startX + (cStart + len) * (reelSize + REEL_SPACING) - REEL_SPACING + 3;
					// glow line
					context.method_25294(lx1, yCenter - 2, lx2, yCenter + 2, withAlpha(neon, 0xFF));
					context.method_25294(lx1, yCenter - 4, lx2, yCenter - 2, withAlpha(neon, 0x55));
					context.method_25294(lx1, yCenter + 2, lx2, yCenter + 4, withAlpha(neon, 0x55));
				} else if (type == 1) { // column
					int c = span.index();
					int rStart = span.start();
					int len = span.length();
					// Column bars use the same 3 px overhang vertically. Every column span from
					// computeWinSpans starts at row 0 with length 3, so it covers the whole
					// column.
					int xCenter = startX + c * (reelSize + REEL_SPACING) + reelSize / 2;
					int ly1 = startY + rStart * (reelSize + REEL_SPACING) - 3;
					int ly2 = startY + (rStart + len) * (reelSize + REEL_SPACING) - REEL_SPACING + 3;
					context.method_25294(xCenter - 2, ly1, xCenter + 2, ly2, withAlpha(neon, 0xFF));
					context.method_25294(xCenter - 4, ly1, xCenter - 2, ly2, withAlpha(neon, 0x55));
					context.method_25294(xCenter + 2, ly1, xCenter + 4, ly2, withAlpha(neon, 0x55));
				} else { // diagonal (2=DR, 3=UR)
					int c0 = span.index();
					int r0 = span.start();
					int len = span.length();
					// The end row lies below the start for type 2 and above it for type 3. For
					// example, type 3 with index 1 runs from column 1, row 2 to column 3, row 0.
					int c1 = c0 + len - 1;
					int r1 = (type == 2) ? (r0 + len - 1) : (r0 - (len - 1));
					float x1 = startX + c0 * (reelSize + REEL_SPACING) + reelSize / 2f;
					float y1 = startY + r0 * (reelSize + REEL_SPACING) + reelSize / 2f;
					float x2 = startX + c1 * (reelSize + REEL_SPACING) + reelSize / 2f;
					float y2 = startY + r1 * (reelSize + REEL_SPACING) + reelSize / 2f;
					float dx = x2 - x1, dy = y2 - y1;
					float len2 = (float)Math.sqrt(dx * dx + dy * dy);
					// Skips the span rather than divide by a zero length, which would happen only
					// if both end centres coincided.
					if (len2 < 0.0001f) continue;
					float ux = dx / len2, uy = dy / len2; // unit
					float nx = -uy, ny = ux;              // normal
					// extend beyond first/last to bridge gaps
					float extend = (reelSize / 2f + 2) + 3f;
					// The line runs half a cell plus 5 px past each end centre, so it covers the
					// outer cells the way row and column bars do. It is stamped as a 4x4 square
					// per pixel of length, with fainter squares offset 2 px along the normal on
					// each side for glow.
					float sx = x1 - ux * extend, sy = y1 - uy * extend;
					float ex = x2 + ux * extend, ey = y2 + uy * extend;
					int lineHalfCore = 2; // half-thickness of the core
					int steps = Math.max(1, (int)Math.hypot(ex - sx, ey - sy));
					for (int k = 0; k <= steps; k++) {
						float t = (float)k / steps;
						int px = Math.round(sx + (ex - sx) * t);
						int py = Math.round(sy + (ey - sy) * t);
						// core
						context.method_25294(px - lineHalfCore, py - lineHalfCore, px + lineHalfCore, py + lineHalfCore, withAlpha(neon, 0xFF));
						// soft glow offsets
						int gx1 = Math.round(px + nx * 2), gy1 = Math.round(py + ny * 2);
						int gx2 = Math.round(px - nx * 2), gy2 = Math.round(py - ny * 2);
						context.method_25294(gx1 - lineHalfCore, gy1 - lineHalfCore, gx1 + lineHalfCore, gy1 + lineHalfCore, withAlpha(neon, 0x55));
						context.method_25294(gx2 - lineHalfCore, gy2 - lineHalfCore, gx2 + lineHalfCore, gy2 + lineHalfCore, withAlpha(neon, 0x55));
					}
				}
			}
		}

		// Color -1 is opaque white, and drawCasinoText keeps that white while lowering only the
		// alpha of its glow layers. The balance sits 4 px below the felt's bottom edge.
		drawCasinoText(context, "BALANCE: " + displayBalance, x + 20, y + this.field_2779 - 56, -1, false);

		// Winning lines legend (bottom of the screen)
		renderLegend(context, x, y, neonSoft);
	}

	/**
	 * Joins the entries with separators into one line, centred at the bottom of the whole screen
	 * rather than the panel. If the line is wider than the screen minus 16 px margins, it is
	 * shrunk, but never below 0.7. For example, a 400 px line in a 300 px area gives scale 0.75,
	 * while at the floor the line can remain wider than the area.
	 */
	private void renderLegend(class_332 context, int x, int y, int neonSoft) {
		String[] parts = new String[]{
				"3-IN-A-ROW 3x",
				"4-IN-A-ROW 6x",
				"5-IN-A-ROW 15x",
				"Diagonals 4x",
				"2x2 5x",
				"Corners 10x",
				"Zigzag 12x"
		};
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) sb.append("  |  ");
			sb.append(parts[i]);
		}
		String line = sb.toString();
		int marginH = 16;
		int areaW = this.field_22789 - marginH * 2;
		int textW = this.field_22793.method_1727(line);
		float scale = 1.0f;
		if (textW > areaW) {
			scale = Math.max(0.7f, areaW / (float)textW);
		}
		int cx = this.field_22789 / 2;
		int bottomPad = 6;
		// The line height is scaled too, so the text's bottom stays 6 px above the screen edge at
		// any scale.
		int lineHeight = Math.round(this.field_22793.field_22788 * scale);
		int ly = (this.field_22790) - lineHeight - bottomPad;
		drawCasinoTextScaled(context, line, cx, ly, neonSoft, true, scale);
	}

	/**
	 * Draws one face inside a 2 px inset of the cell: a beveled plate, then a faint tint in the
	 * value's color and one in the skin hue. After that comes a red X for 0, a number for values
	 * above 6, or pips for 1..6. Values below 0 get only the plate and tints, because no later
	 * branch matches them.
	 */
	private void drawDice(class_332 context, int x, int y, int value) {
		// Dice face background with shading
		int plate = 0xFF2E313B;
		int light = withAlpha(0xFFFFFF, 0x20);
		int shadow = withAlpha(0x000000, 0x30);
		int insetX1 = x + 2, insetY1 = y + 2;
		int insetX2 = x + reelSize - 2, insetY2 = y + reelSize - 2;
		context.method_25294(insetX1, insetY1, insetX2, insetY2, plate);
		// bevel effect
		context.method_25294(insetX1, insetY1, insetX2, insetY1 + 1, light);
		context.method_25294(insetX1, insetY1, insetX1 + 1, insetY2, light);
		context.method_25294(insetX1, insetY2 - 1, insetX2, insetY2, shadow);
		context.method_25294(insetX2 - 1, insetY1, insetX2, insetY2, shadow);
		// tint overlay per value color
		int tint = withAlpha((value == 0) ? 0xFF2A2A : diceColorFor(value), 0x22);
		context.method_25294(insetX1, insetY1, insetX2, insetY2, tint);

		// skin tint
		int skinTint = withAlpha(neonColor(wrap01(skinHueOffset()), 1.0f), 0x18);
		context.method_25294(insetX1, insetY1, insetX2, insetY2, skinTint);

		if (value == 0) {
			// Zero skin: red neon X pattern with subtle pulse
			int red = 0xFF2A2A;
			// p pulses between 0 and 1 once every 60 ticks, so the core alpha swings from 0xC0 to
			// 0xFF and the glow alphas move in proportion. The clamps keep every alpha within
			// 0..255.
			float p = 0.5f + 0.5f * (float) Math.sin((tickCounter % 60) / 60.0 * Math.PI * 2);
			int a1 = (int)(0xC0 + 0x3F * p);
			int a2 = (int)(0x40 + 0x20 * p);
			int a3 = (int)(0x20 + 0x10 * p);
			int c1 = withAlpha(red, Math.max(0, Math.min(255, a1)));
			int c2 = withAlpha(red, Math.max(0, Math.min(255, a2)));
			int c3 = withAlpha(red, Math.max(0, Math.min(255, a3)));
			// Stroke widths scale with the cell. For reelSize 37: line = 3 (half 1), thick = 4
			// (half 2), outer = 6 (half 3), with 18 sample points per stroke. Each point stamps
			// three nested squares, widest and faintest first so the core lands on top. The first
			// stroke runs from top-left to bottom-right, 3 px in from the edges.
			int line = Math.max(1, reelSize / 12);
			int lineHalf = line / 2;
			int thick = line + 1;
			int thickHalf = thick / 2;
			int outer = thick + 2;
			int outerHalf = outer / 2;
			int steps = Math.max(6, reelSize / 2);
			// Main X strokes
			for (int i = 0; i <= steps; i++) {
				float t = (float) i / steps;
				int px = Math.round(x + 3 + t * (reelSize - 6));
				int py = Math.round(y + 3 + t * (reelSize - 6));
				// outer soft glow
				context.method_25294(px - outerHalf, py - outerHalf, px + outerHalf, py + outerHalf, c3);
				// mid glow
				context.method_25294(px - thickHalf, py - thickHalf, px + thickHalf, py + thickHalf, c2);
				// core
				context.method_25294(px - lineHalf, py - lineHalf, px + lineHalf, py + lineHalf, c1);
			}
			// Mirrors the first stroke, running from top-right to bottom-left with the same three
			// layers.
			for (int i = 0; i <= steps; i++) {
				float t = (float) i / steps;
				int px = Math.round(x + (reelSize - 3) - t * (reelSize - 6));
				int py = Math.round(y + 3 + t * (reelSize - 6));
				context.method_25294(px - outerHalf, py - outerHalf, px + outerHalf, py + outerHalf, c3);
				context.method_25294(px - thickHalf, py - thickHalf, px + thickHalf, py + thickHalf, c2);
				context.method_25294(px - lineHalf, py - lineHalf, px + lineHalf, py + lineHalf, c1);
			}
			return;
		}

		int pipColor = withAlpha(diceColorFor(value), 0xFF);
		int pipGlow = withAlpha(diceColorFor(value), 0x55);
		// Pip size and edge offset are both a sixth of the cell, floored at 2 and 3 px. For
		// reelSize 37 each pip is 6 px; left and top pips start 6 px in, and right and bottom pips
		// end 6 px from the edge.
		int size = Math.max(2, reelSize / 6);
		int cxPip = x + reelSize / 2 - size / 2;
		int cyPip = y + reelSize / 2 - size / 2;
		int off = Math.max(3, reelSize / 6);
		int leftPip = x + off;
		int rightPip = x + reelSize - off - size;
		int topPip = y + off;
		int midPip = y + reelSize / 2 - size / 2;
		int bottomPip = y + reelSize - off - size;

		// If value > 6, show a big number instead of pips
		if (value > 6) {
			// The number is centred using the font's measured width and line height, with a 1 px
			// dark shadow drawn first.
			String num = Integer.toString(value);
			int tw = this.field_22793.method_1727(num);
			int th = this.field_22793.field_22788;
			int tx = x + reelSize / 2 - tw / 2;
			int ty = y + reelSize / 2 - th / 2;
			// Render with simple shadow for contrast
			context.method_51439(this.field_22793, class_2561.method_43470(num), tx + 1, ty + 1, 0xAA000000, false);
			context.method_51439(this.field_22793, class_2561.method_43470(num), tx, ty, pipColor, false);
			return;
		}

		// Each pip is a size-by-size square with a 1 px glow border, and pos holds its top-left
		// corner.
		Consumer<int[]> drawPipXY = (int[] pos) -> {
			int px = pos[0];
			int py = pos[1];
			context.method_25294(px - 1, py - 1, px + size + 1, py + size + 1, pipGlow);
			context.method_25294(px, py, px + size, py + size, pipColor);
		};

		// Values 2 and 3 use the top-left to bottom-right diagonal, 4 and 5 use the corners with 5
		// adding the centre, and 6 uses two columns of three.
		switch (value) {
			case 1 -> drawPipXY.accept(new int[]{cxPip, cyPip});
			case 2 -> { drawPipXY.accept(new int[]{leftPip, topPip}); drawPipXY.accept(new int[]{rightPip, bottomPip}); }
			case 3 -> { drawPipXY.accept(new int[]{leftPip, topPip}); drawPipXY.accept(new int[]{cxPip, cyPip}); drawPipXY.accept(new int[]{rightPip, bottomPip}); }
			case 4 -> { drawPipXY.accept(new int[]{leftPip, topPip}); drawPipXY.accept(new int[]{rightPip, topPip}); drawPipXY.accept(new int[]{leftPip, bottomPip}); drawPipXY.accept(new int[]{rightPip, bottomPip}); }
			case 5 -> { drawPipXY.accept(new int[]{leftPip, topPip}); drawPipXY.accept(new int[]{rightPip, topPip}); drawPipXY.accept(new int[]{cxPip, cyPip}); drawPipXY.accept(new int[]{leftPip, bottomPip}); drawPipXY.accept(new int[]{rightPip, bottomPip}); }
			case 6 -> { drawPipXY.accept(new int[]{leftPip, topPip}); drawPipXY.accept(new int[]{rightPip, topPip}); drawPipXY.accept(new int[]{leftPip, midPip}); drawPipXY.accept(new int[]{rightPip, midPip}); drawPipXY.accept(new int[]{leftPip, bottomPip}); drawPipXY.accept(new int[]{rightPip, bottomPip}); }
			default -> {}
		}
	}

	/**
	 * Returns an empty list unless given exactly 15 cells. Each row yields at most its single
	 * longest run of three or more equal non-zero faces, with ties going to the earlier run. A
	 * column counts only if all three cells are equal. Diagonals are three-cell lines starting at
	 * columns 0, 1 and 2 in both directions, so at most 14 spans come back.
	 */
	private List<WinSpan> computeWinSpans(int[] reels) {
		List<WinSpan> out = new ArrayList<>();
		if (reels == null || reels.length != 15) return out;
		// rows
		for (int r = 0; r < 3; r++) {
			int base = r * 5;
			int bestStart = -1, bestLen = 1;
			int curLen = 1, curStart = 0;
			for (int c = 1; c < 5; c++) {
				int prev = reels[base + c - 1];
				int val = reels[base + c];
				// A run grows only across equal non-zero neighbours, and it is scored when it
				// breaks if the cell before the break is non-zero. Example row [3,3,3,0,3]: the
				// break at column 3 records length 3 from column 0, and the final 3 stays at
				// length 1.
				if (val > 0 && val == prev) {
					curLen++;
				} else {
					if (prev > 0 && curLen > bestLen) { bestLen = curLen; bestStart = curStart; }
					curStart = c; curLen = 1;
				}
			}
			// Scores a run that is still open at the end of the row, since the loop only closes
			// runs at a break.
			if (reels[base + 4] > 0 && curLen > bestLen) { bestLen = curLen; bestStart = curStart; }
			if (bestStart >= 0 && bestLen >= 3) out.add(new WinSpan(0, r, bestStart, bestLen));
		}
		// columns (3 in a row)
		for (int c = 0; c < 5; c++) {
			int v0 = reels[c], v1 = reels[c + 5], v2 = reels[c + 10];
			if (v0 > 0 && v0 == v1 && v1 == v2) out.add(new WinSpan(1, c, 0, 3));
		}
		// diagonals (3-length)
		for (int start = 0; start <= 2; start++) {
			// The down-right line is (row 0, col s), (row 1, col s+1), (row 2, col s+2). The
			// up-right check uses the mirrored cells from row 2 up to row 0 and records start row
			// 2.
			int a = reels[0 + start], b = reels[5 + start + 1], c0 = reels[10 + start + 2];
			if (a > 0 && a == b && b == c0) out.add(new WinSpan(2, start, 0, 3));
			int d = reels[10 + start], e = reels[5 + start + 1], f = reels[0 + start + 2];
			if (d > 0 && d == e && e == f) out.add(new WinSpan(3, start, 2, 3));
		}
		return out;
	}

	// --- Color helpers ---
	private static float hueForValue(int v) {
		// Faces 1 to 6 map to fixed hues. Larger values wrap into that range through ((v - 1) % 6
		// + 6) % 6 + 1, so 7 behaves like 1 and 8 like 2. Non-positive values get 0.
		if (v <= 0) return 0f; // neutral, handled elsewhere
		return switch (v) {
			case 1 -> 0.00f;
			case 2 -> 0.06f;
			case 3 -> 0.12f;
			case 4 -> 0.33f;
			case 5 -> 0.58f;
			case 6 -> 0.78f;
			default -> hueForValue(((v - 1) % 6 + 6) % 6 + 1);
		};
	}

	private static int diceColorFor(int value) {
		float h = hueForValue(value);
		return neonColor(h, 1.0f);
	}

	/**
	 * Turns a hue in 0..1 into RGB with three sine waves a third of a turn apart. Each channel is
	 * then scaled by brightness, raised by 20 and capped at 255, with full alpha. Example h = 0:
	 * the waves give r 127, g 237, b 16, which become 147, 255 and 36.
	 */
	private static int neonColor(float h, float brightness) {
		double t = h * 2.0f * Math.PI;
		int r = (int)(127 + 128 * Math.sin(t)) & 0xFF;
		int g = (int)(127 + 128 * Math.sin(t + 2.09439510239)) & 0xFF;
		int b = (int)(127 + 128 * Math.sin(t + 4.18879020479)) & 0xFF;
		r = (int)Math.min(255, r * brightness + 20);
		g = (int)Math.min(255, g * brightness + 20);
		b = (int)Math.min(255, b * brightness + 20);
		return (0xFF << 24) | (r << 16) | (g << 8) | b;
	}

	/**
	 * Replaces the top byte with alpha and keeps the low 24 bits, discarding any alpha already in
	 * rgb. alpha is expected in 0..255.
	 */
	private static int withAlpha(int rgb, int alpha) {
		return (alpha << 24) | (rgb & 0xFFFFFF);
	}

	/**
	 * The float remainder keeps the sign of x, so negative results are shifted up; for example,
	 * -0.25 becomes 0.75.
	 */
	private static float wrap01(float x) {
		x = x % 1f;
		if (x < 0) x += 1f;
		return x;
	}

	// ----- Skin helpers and button management -----
	private float skinHueOffset() {
		// These three lookups apply the same floorMod index, so any skinIndex value maps into the
		// parallel arrays.
		return SKIN_HUE_OFF[Math.floorMod(skinIndex, SKIN_NAMES.length)];
	}

	private int skinBackColor() {
		return SKIN_BACK[Math.floorMod(skinIndex, SKIN_NAMES.length)];
	}

	private String skinName() {
		return SKIN_NAMES[Math.floorMod(skinIndex, SKIN_NAMES.length)];
	}

	private void cycleSkin() {
		// Advances the skin and wraps to 0 after the last one, then refreshes the skin label and
		// all button colors. The background and text pick up the new skin on the next frame
		// because they read skinIndex directly.
		skinIndex = (skinIndex + 1) % SKIN_NAMES.length;
		if (skinButton != null) {
			skinButton.method_25355(class_2561.method_43470("SKIN: " + skinName()).method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(0x00E6FF))));
		}
		updateButtonStyles();
		playSound(class_3417.field_15015.comp_349(), 0.6f, 1.0f);
	}

	// Draw styled casino text based on skin: Emerald=UPPERCASE; Ruby=sparkles; Amethyst=wider word spacing; others unchanged; all with glow+shadow
	private void drawCasinoText(class_332 context, String s, int x, int y, int color, boolean centered) {
		// Applies the skin's text change first, so centring measures the changed string. The text
		// is then drawn ten times: four copies offset 2 px at low alpha, four offset 1 px at
		// higher alpha, a dark shadow at +1,+1, and the main text last on top.
		int k = Math.floorMod(skinIndex, SKIN_NAMES.length);
		String styled = switch (k) {
			case 1 -> s.toUpperCase(); // Emerald: uppercase feel
			case 2 -> "✦ " + s + " ✦"; // Ruby: sparkles
			case 3 -> s; // Sapphire: keep normal letters
			case 4 -> s.replace(" ", "   "); // Amethyst: wider word spacing
			case 5 -> s; // Gold: classic (no alteration)
			default -> s; // Neon: classic
		};

		// Neon glow layers
		int glowBright = withAlpha(color, 0xCC);
		int glowOuter = withAlpha(color, 0x66);
		int shadow = 0xAA000000;
		int tx = centered ? (x - this.field_22793.method_1727(styled) / 2) : x;
		// Outer glow ring
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx - 2, y, glowOuter, false);
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx + 2, y, glowOuter, false);
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx, y - 2, glowOuter, false);
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx, y + 2, glowOuter, false);
		// Inner glow
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx - 1, y, glowBright, false);
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx + 1, y, glowBright, false);
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx, y - 1, glowBright, false);
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx, y + 1, glowBright, false);
		// Soft shadow and main text
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx + 1, y + 1, shadow, false);
		context.method_51439(this.field_22793, class_2561.method_43470(styled), tx, y, color, false);
	}

	// Scaled variant for dynamic width fitting
	private void drawCasinoTextScaled(class_332 context, String s, int x, int y, int color, boolean centered, float scale) {
		// Pushes a transform, scales it, and divides the coordinates by scale so the caller's x
		// and y still land at the same screen position. The pop must follow to restore the
		// transform for later drawing. For example, scale 0.75 and x = 213 give sx = 284.
		var m = context.method_51448();
		m.method_22903();
		m.method_22905(scale, scale, 1f);
		int sx = Math.round(x / scale);
		int sy = Math.round(y / scale);
		drawCasinoText(context, s, sx, sy, color, centered);
		m.method_22909();
	}

	// Update button foreground colors so text visibly shows the theme/skin
	private void updateButtonStyles() {
		// Neon's color is sampled once at the current tick, so Neon button text stays fixed until
		// the next call, unlike the animated header. The other skins use fixed colors that match
		// the side panel accent.
		int k = Math.floorMod(skinIndex, SKIN_NAMES.length);
		int neon = neonColor(wrap01((tickCounter % 360) / 360f + skinHueOffset()), 1.0f);
		int fg = switch (k) {
			case 1 -> neonColor(0.33f, 1.0f); // Emerald
			case 2 -> 0xFFFF3355; // Ruby: visible red
			case 3 -> neonColor(0.58f, 1.0f); // Sapphire
			case 4 -> neonColor(0.78f, 1.0f); // Amethyst
			case 5 -> 0xFFE8C75C; // Gold: warm yellow text
			default -> neon; // Neon: current neon color
		};
		int visible = withAlpha(fg, 0xFF);
		if (spinButton1 != null) spinButton1.method_25355(class_2561.method_43470("BET 1").method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(visible))));
		if (spinButton5 != null) spinButton5.method_25355(class_2561.method_43470("BET 5").method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(visible))));
		if (spinButton10 != null) spinButton10.method_25355(class_2561.method_43470("BET 10").method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(visible))));
		if (depositButton != null) depositButton.method_25355(class_2561.method_43470("DEPOSIT 1E→10CR").method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(visible))));
		if (skinButton != null) skinButton.method_25355(class_2561.method_43470("SKIN: " + skinName()).method_27694(s -> s.method_10982(true).method_27703(class_5251.method_27717(visible))));
	}

	/**
	 * Receives a balance and grid, ignoring any grid that is not 15 cells. When idle, the values
	 * are shown at once and the spans recomputed. During a spin they are copied into the buffer
	 * and flagged, and the scramble continues until the tick method's end condition holds. A
	 * second result during the same spin overwrites the first.
	 */
	public void applyState(int balance, int[] reels) {
		if (reels == null || reels.length != 15) return;
		if (!animating && !awaitingResult) {
			this.displayReels = reels.clone();
			this.displayBalance = balance;
			this.winSpans.clear();
			this.winSpans.addAll(computeWinSpans(this.displayReels));
		} else {
			this.finalReels = reels.clone();
			this.pendingBalance = balance;
			this.hasPendingResult = true;
			// Do not change displayReels here; animation continues and will finish on phase threshold
		}
	}

	/**
	 * An empty body, so nothing is drawn in this foreground layer.
	 */
	@Override
	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		// No additional labels
	}

}
