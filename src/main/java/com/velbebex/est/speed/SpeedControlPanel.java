/*
 * Builds a white speed-control strip for a SpeedWordsPanel: a horizontal slider from -400 to 800
 * in steps of 100, with a pause button to its right, both driving the panel's rate. When the user
 * releases the slider, the chosen rate goes to that panel, and the button toggles the panel
 * between zero and the slider's rate. Separately, readLine hands out the panel's tokens one at a
 * time. The constructor, both listeners and the class initializer each have a plain path and a
 * path reported to the debugger runtime, chosen by static flags read once at class load; the
 * listeners' reported paths live in SpeedControlPanelDebug.
 */
package com.velbebex.est.speed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.DebuggerRT;

public class SpeedControlPanel extends JPanel implements 
		ChangeListener, ActionListener {
	
	/**
	 * Slider bounds in words per minute; negative values sit on the side labelled Backwards, so
	 * the range spans 1200 with zero inside it.
	 */
	static final int WPM_MIN = -400;
	static final int WPM_MAX = 800;
	/**
	 * Major tick step; with snapping on, the slider settles only on multiples of 100 between the
	 * bounds, giving 13 positions from -400 to 800.
	 */
	static final int TICK_SPACING = 100;
	
	/**
	 * Set once by the constructor and read by both listeners and readLine; SpeedControlPanelDebug
	 * also reads it directly, which package access allows.
	 */
	SpeedWordsPanel wordsPanel = null;
	
	JSlider wordsPerMinuteSlider = null;
	/**
	 * Created at field initialization, before either constructor path runs, so both paths can
	 * style and add it; actionPerformed flips its text between Pause and Resume.
	 */
	JButton pauseButton = new JButton("Pause");

	/** How many tokens readLine has handed out. */
	private int linesRead = 0;

	// Flags telling whether the debugger runtime traces each part of this class
	private static boolean constructorDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedControlPanel.debugEnabled$4");
	private static boolean stateChangedDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedControlPanel.debugEnabled$5");
	private static boolean actionPerformedDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedControlPanel.debugEnabled$6");
	/**
	 * Declared before the static block below, so it already holds its value when that block tests
	 * it; static initializers run in textual order, and a flag declared after the block would
	 * still read false there.
	 */
	private static boolean classDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedControlPanel.debugEnabled$");

	static {
		// Runs only when class tracing is on: reports entry and return to the debugger, and on any
		// throwable reports it and rethrows it unchanged.
		if (classDebugEnabled) {
			try {
				DebuggerRT.method_start("/Users/devuser/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedControlPanel.java", 177);
				DebuggerRT.method_return(178);
				DebuggerRT.method_end(178);
			} catch (Throwable e) {
				DebuggerRT.expression_end(e, 179);
				DebuggerRT.method_end(179);
				throw e;
			}
		}
	}

	/**
	 * speedPanel must be non-null. Its current rate becomes the slider's starting value, so that
	 * rate must lie within WPM_MIN..WPM_MAX.
	 */
	public SpeedControlPanel(SpeedWordsPanel speedPanel) {
		super();

		// Plain path: the same steps as the traced path below but without reporting, ending in an
		// early return so the traced block never runs.
		if (!constructorDebugEnabled) {
			// Rejecting null here matters because the listeners and readLine dereference
			// wordsPanel without checks.
			if (speedPanel == null) {
				throw new IllegalArgumentException("Invalid speedPanel");
			}

			this.wordsPanel = speedPanel;

			setBackground(Color.white) ;

			setLayout(new BorderLayout()) ;

			// The rate arrives as a long and is cast to int; JSlider throws an
			// IllegalArgumentException for a starting value outside WPM_MIN..WPM_MAX, so
			// construction fails rather than clamping.
			this.wordsPerMinuteSlider = new JSlider(JSlider.HORIZONTAL
					, WPM_MIN, WPM_MAX, (int)wordsPanel.getWordsPerMinute());

			// From here on, every change to the slider's model reaches stateChanged, which
			// forwards only settled values.
			wordsPerMinuteSlider.addChangeListener(this) ;

			wordsPerMinuteSlider.setMajorTickSpacing(TICK_SPACING) ;

			wordsPerMinuteSlider.setPaintTicks(true) ;

			wordsPerMinuteSlider.setPaintLabels(true) ;

			// Replaces the default numeric labels with three words: Backwards at -400, Stop at 0
			// and Forwards at 800; the other ticks are drawn without labels.
			Hashtable<Integer, JLabel> labelTable = new Hashtable<Integer,JLabel>() ;
			labelTable.put(new Integer(WPM_MIN), new JLabel("Backwards"));
			labelTable.put(new Integer(WPM_MAX), new JLabel("Forwards"));
			labelTable.put(new Integer(0), new JLabel("Stop"));
			wordsPerMinuteSlider.setLabelTable(labelTable) ;

			// Snapping moves a released thumb to the nearest tick, so a drop at 340 settles on 300
			// before stateChanged forwards it.
			wordsPerMinuteSlider.setSnapToTicks(true) ;

			wordsPerMinuteSlider.setBackground(Color.white) ;

			// BorderLayout gives the slider the spare width and the button only its preferred
			// width at the east edge.
			add(wordsPerMinuteSlider, BorderLayout.CENTER) ;

			pauseButton.setBackground(Color.white) ;

			add(pauseButton, BorderLayout.EAST) ;

			// actionPerformed relies on wordsPanel and the slider already being set, which holds
			// once the constructor finishes.
			pauseButton.addActionListener(this) ;
			return;
		}

		// Traced path: each step first reports to the debugger and then runs only while
		// DebuggerRT.SKIP_STATEMENT is false, so a skipped step leaves its field or local unset.
		try {
			DebuggerRT.method_start("/Users/devuser/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedControlPanel.java", 52);
			DebuggerRT.expression_end(speedPanel, 53);
			DebuggerRT.variable_value_set(speedPanel, 54);
			DebuggerRT.statement_start(55);
			DebuggerRT.methodinvocation_start(56);
			DebuggerRT.statement_end(57);
			DebuggerRT.variable_value_set(this, 58);
			DebuggerRT.methodinvocation_start(59);
			DebuggerRT.expression_end(pauseButton, 60);
			DebuggerRT.statement_start(61);
			DebuggerRT.expression_end(speedPanel, 62);

			// Same null check as the plain path, but the debugger receives the exception before it
			// is thrown, and the catch below reports it again on the way out.
			if (speedPanel == null) {
				DebuggerRT.trueexpression_end(64);
				DebuggerRT.statement_start(65);
				DebuggerRT.methodinvocation_start(66);
				IllegalArgumentException exception = new IllegalArgumentException("Invalid speedPanel");
				DebuggerRT.expression_end(exception, 67);
				DebuggerRT.statement_end(68);
				throw exception;
			}
			DebuggerRT.falseexpression_end(63);

			DebuggerRT.statement_start(69);
			if (!DebuggerRT.SKIP_STATEMENT) {
				DebuggerRT.statement_end(70);
				DebuggerRT.expression_end(speedPanel, 71);
				this.wordsPanel = speedPanel;
				DebuggerRT.expression_end(speedPanel, 72);
			}

			DebuggerRT.statement_start(73);
			if (!DebuggerRT.SKIP_STATEMENT) {
				Color white = Color.white;
				DebuggerRT.expression_end(white, 74);
				DebuggerRT.methodinvocation_start(75);
				setBackground(white) ;
				DebuggerRT.statement_end(76);
			}

			DebuggerRT.statement_start(77);
			if (!DebuggerRT.SKIP_STATEMENT) {
				DebuggerRT.methodinvocation_start(78);
				BorderLayout layout = new BorderLayout();
				DebuggerRT.expression_end(layout, 79);
				DebuggerRT.methodinvocation_start(80);
				setLayout(layout) ;
				DebuggerRT.statement_end(81);
			}

			DebuggerRT.statement_start(82);
			if (!DebuggerRT.SKIP_STATEMENT) {
				DebuggerRT.expression_end(JSlider.HORIZONTAL, 83);
				DebuggerRT.expression_end(WPM_MIN, 84);
				DebuggerRT.expression_end(WPM_MAX, 85);
				SpeedWordsPanel panel = this.wordsPanel;
				DebuggerRT.expression_end(panel, 86);
				// checknull$ throws a bare NullPointerException if a skipped earlier step left
				// wordsPanel null.
				checknull$(panel);
				long wordsPerMinute = panel.getWordsPerMinute();
				DebuggerRT.expression_end(wordsPerMinute, 87);
				int initialValue = (int)wordsPerMinute;
				DebuggerRT.expression_end(initialValue, 88);
				DebuggerRT.methodinvocation_start(89);
				JSlider slider = new JSlider(JSlider.HORIZONTAL
						, WPM_MIN, WPM_MAX, initialValue);
				DebuggerRT.expression_end(slider, 90);
				this.wordsPerMinuteSlider = slider;
				DebuggerRT.expression_end(slider, 91);
			}

			DebuggerRT.statement_start(92);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JSlider slider = this.wordsPerMinuteSlider;
				DebuggerRT.expression_end(slider, 93);
				checknull$(slider);
				DebuggerRT.expression_end(this, 94);
				DebuggerRT.methodinvocation_start(95);
				slider.addChangeListener(this) ;
				DebuggerRT.statement_end(96);
			}

			DebuggerRT.statement_start(97);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JSlider slider = this.wordsPerMinuteSlider;
				DebuggerRT.expression_end(slider, 98);
				checknull$(slider);
				DebuggerRT.expression_end(TICK_SPACING, 99);
				DebuggerRT.methodinvocation_start(100);
				slider.setMajorTickSpacing(TICK_SPACING) ;
				DebuggerRT.statement_end(101);
			}

			DebuggerRT.statement_start(102);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JSlider slider = this.wordsPerMinuteSlider;
				DebuggerRT.expression_end(slider, 103);
				checknull$(slider);
				DebuggerRT.methodinvocation_start(104);
				slider.setPaintTicks(true) ;
				DebuggerRT.statement_end(105);
			}

			DebuggerRT.statement_start(106);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JSlider slider = this.wordsPerMinuteSlider;
				DebuggerRT.expression_end(slider, 107);
				checknull$(slider);
				DebuggerRT.methodinvocation_start(108);
				slider.setPaintLabels(true) ;
				DebuggerRT.statement_end(109);
			}

			// Declared as null outside the guarded steps; if the step that creates the table is
			// skipped, each later put fails in checknull$ with a NullPointerException.
			Hashtable<Integer, JLabel> labelTable = null;
			
			DebuggerRT.statement_start(110);
			if (!DebuggerRT.SKIP_STATEMENT) {
				DebuggerRT.methodinvocation_start(111);
				Hashtable<Integer, JLabel> table = new Hashtable<Integer,JLabel>() ;
				DebuggerRT.expression_end(table, 112);
				labelTable = table;
				DebuggerRT.variable_value_set(labelTable, 113);
				DebuggerRT.expression_end(labelTable, 114);
			}
			
			DebuggerRT.statement_start(115);
			if (!DebuggerRT.SKIP_STATEMENT) {
				DebuggerRT.expression_end(labelTable, 116);
				checknull$(labelTable);
				DebuggerRT.expression_end(WPM_MIN, 117);
				DebuggerRT.methodinvocation_start(118);
				Integer key = new Integer(WPM_MIN);
				DebuggerRT.expression_end(key, 119);
				DebuggerRT.methodinvocation_start(120);
				JLabel label = new JLabel("Backwards");
				DebuggerRT.expression_end(label, 121);
				DebuggerRT.methodinvocation_start(122);
				DebuggerRT.expression_end(labelTable.put(key, label), 123);
			}

			DebuggerRT.statement_start(124);
			if (!DebuggerRT.SKIP_STATEMENT) {
				DebuggerRT.expression_end(labelTable, 125);
				checknull$(labelTable);
				DebuggerRT.expression_end(WPM_MAX, 126);
				DebuggerRT.methodinvocation_start(127);
				Integer key = new Integer(WPM_MAX);
				DebuggerRT.expression_end(key, 128);
				DebuggerRT.methodinvocation_start(129);
				JLabel label = new JLabel("Forwards");
				DebuggerRT.expression_end(label, 130);
				DebuggerRT.methodinvocation_start(131);
				DebuggerRT.expression_end(labelTable.put(key, label), 132);
			}

			DebuggerRT.statement_start(133);
			if (!DebuggerRT.SKIP_STATEMENT) {
				DebuggerRT.expression_end(labelTable, 134);
				checknull$(labelTable);
				DebuggerRT.methodinvocation_start(135);
				Integer key = new Integer(0);
				DebuggerRT.expression_end(key, 136);
				DebuggerRT.methodinvocation_start(137);
				JLabel label = new JLabel("Stop");
				DebuggerRT.expression_end(label, 138);
				DebuggerRT.methodinvocation_start(139);
				DebuggerRT.expression_end(labelTable.put(key, label), 140);
			}

			DebuggerRT.statement_start(141);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JSlider slider = this.wordsPerMinuteSlider;
				DebuggerRT.expression_end(slider, 142);
				checknull$(slider);
				DebuggerRT.expression_end(labelTable, 143);
				DebuggerRT.methodinvocation_start(144);
				slider.setLabelTable(labelTable) ;
				DebuggerRT.statement_end(145);
			}

			DebuggerRT.statement_start(146);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JSlider slider = this.wordsPerMinuteSlider;
				DebuggerRT.expression_end(slider, 147);
				checknull$(slider);
				DebuggerRT.methodinvocation_start(148);
				slider.setSnapToTicks(true) ;
				DebuggerRT.statement_end(149);
			}

			DebuggerRT.statement_start(150);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JSlider slider = this.wordsPerMinuteSlider;
				DebuggerRT.expression_end(slider, 151);
				checknull$(slider);
				Color white = Color.white;
				DebuggerRT.expression_end(white, 152);
				DebuggerRT.methodinvocation_start(153);
				slider.setBackground(white) ;
				DebuggerRT.statement_end(154);
			}

			DebuggerRT.statement_start(155);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JSlider slider = this.wordsPerMinuteSlider;
				DebuggerRT.expression_end(slider, 156);
				DebuggerRT.expression_end(BorderLayout.CENTER, 157);
				DebuggerRT.methodinvocation_start(158);
				add(slider, BorderLayout.CENTER) ;
				DebuggerRT.statement_end(159);
			}

			DebuggerRT.statement_start(160);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JButton button = this.pauseButton;
				DebuggerRT.expression_end(button, 161);
				checknull$(button);
				Color white = Color.white;
				DebuggerRT.expression_end(white, 162);
				DebuggerRT.methodinvocation_start(163);
				button.setBackground(white) ;
				DebuggerRT.statement_end(164);
			}

			DebuggerRT.statement_start(165);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JButton button = this.pauseButton;
				DebuggerRT.expression_end(button, 166);
				DebuggerRT.expression_end(BorderLayout.EAST, 167);
				DebuggerRT.methodinvocation_start(168);
				add(button, BorderLayout.EAST) ;
				DebuggerRT.statement_end(169);
			}

			DebuggerRT.statement_start(170);
			if (!DebuggerRT.SKIP_STATEMENT) {
				JButton button = this.pauseButton;
				DebuggerRT.expression_end(button, 171);
				checknull$(button);
				DebuggerRT.expression_end(this, 172);
				DebuggerRT.methodinvocation_start(173);
				button.addActionListener(this) ;
				DebuggerRT.statement_end(174);
			}

			DebuggerRT.method_return(175);
			DebuggerRT.method_end(175);
		} catch (Throwable e) {
			DebuggerRT.expression_end(e, 176);
			DebuggerRT.method_end(176);
			throw e;
		}
	}

	/**
	 * Forwards the slider's value only once it has settled: while the user drags,
	 * getValueIsAdjusting is true and nothing is sent, so a move from 300 to 500 yields one call
	 * with 500 rather than one per step.
	 */
	public void stateChanged(ChangeEvent event) {
		if (stateChangedDebugEnabled) {
			SpeedControlPanelDebug.stateChanged(this, event);
			return;
		}

		if (!wordsPerMinuteSlider.getValueIsAdjusting()) {
			wordsPanel.setWordsPerMinute(wordsPerMinuteSlider.getValue()) ;
		}
	}

	/**
	 * Toggles pause based on the panel's current rate, not the button's text: a rate of 0 counts
	 * as paused and is restored from the slider, and any other rate, including a negative
	 * backwards one, is replaced by 0. The slider is not moved, so after pausing at 500 and
	 * resuming, the rate is 500 again.
	 */
	public void actionPerformed(ActionEvent event) {
		if (actionPerformedDebugEnabled) {
			SpeedControlPanelDebug.actionPerformed(this, event);
			return;
		}
			
		if (
			wordsPanel.getWordsPerMinute()
			== 0
		)
		{
			pauseButton.setText("Pause");
			wordsPanel.setWordsPerMinute(wordsPerMinuteSlider.getValue());
		}
		else
		{
			pauseButton.setText("Resume");
			wordsPanel.setWordsPerMinute(0);
		}
	}

	/**
	 * Hands the words panel's text out one token a line, in order, and null after the last one.
	 */
	public String readLine() throws IOException {
		// linesRead only grows, so after the last token every further call returns null; with 3
		// tokens, the calls return tokens 0, 1 and 2, then null.
		if (linesRead >= wordsPanel.getTokenCount()) {
			return null;
		}
		// The post-increment reads the token at the current index before advancing; tokens is
		// reached directly as a field of the words panel.
		return wordsPanel.tokens.elementAt(linesRead++);
	}

	/**
	 * The traced paths call this before each dereference of a field they just read; a non-null
	 * value passes straight through, and null throws a NullPointerException with no message.
	 */
	static void checknull$(Object o) {
		if (o != null) {
			return;
		}
		throw new NullPointerException();
	}

}
