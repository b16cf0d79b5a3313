/*
 * Holds the traced versions of SpeedControlPanel's two listeners, which the panel calls instead of
 * its plain code when their static flags are set. Each method takes the panel explicitly and reads
 * its wordsPanel, wordsPerMinuteSlider and pauseButton fields through package access, reporting
 * every step to the debugger runtime. The decisions match the plain listeners, but a step is
 * skipped when DebuggerRT.SKIP_STATEMENT is true, and every failure is reported and rethrown.
 */
package com.velbebex.est.speed;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

import unnamed.DebuggerRT;

public class SpeedControlPanelDebug {

	/**
	 * Mirrors the plain stateChanged: it reads the slider through checknull$ and, only when the
	 * value is no longer adjusting, sends that value to the words panel; the else branch only
	 * reports the outcome.
	 */
	public static final void stateChanged(SpeedControlPanel panel, ChangeEvent event) {
		try {
			DebuggerRT.method_start("/Users/devuser/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedControlPanel.java", 2);
			DebuggerRT.variable_value_set(panel, 3);
			DebuggerRT.expression_end(event, 4);
			DebuggerRT.variable_value_set(event, 5);
			DebuggerRT.statement_start(6);

			JSlider slider = panel.wordsPerMinuteSlider;
			DebuggerRT.expression_end(slider, 7);
			SpeedControlPanel.checknull$(slider);
			DebuggerRT.methodinvocation_start(8);

			if (!slider.getValueIsAdjusting()) {
				DebuggerRT.falseexpression_end(9);
				DebuggerRT.trueexpression_end(12);
				DebuggerRT.statement_start(13);
				if (!DebuggerRT.SKIP_STATEMENT) {
					SpeedWordsPanel wordsPanel = panel.wordsPanel;
					DebuggerRT.expression_end(wordsPanel, 14);
					SpeedControlPanel.checknull$(wordsPanel);
					// The slider is read from the field again rather than reusing the earlier
					// local, so the value comes from whatever the field holds at this moment.
					JSlider valueSlider = panel.wordsPerMinuteSlider;
					DebuggerRT.expression_end(valueSlider, 15);
					SpeedControlPanel.checknull$(valueSlider);
					DebuggerRT.methodinvocation_start(16);
					int value = valueSlider.getValue();
					DebuggerRT.expression_end(value, 17);
					DebuggerRT.methodinvocation_start(18);
					wordsPanel.setWordsPerMinute(value);
					DebuggerRT.statement_end(19);
				}
			} else {
				DebuggerRT.trueexpression_end(10);
				DebuggerRT.falseexpression_end(11);
			}

			DebuggerRT.method_return(20);
			DebuggerRT.method_end(20);
		} catch (Throwable e) {
			DebuggerRT.expression_end(e, 21);
			DebuggerRT.method_end(21);
			throw e;
		}
	}

	/**
	 * Mirrors the plain actionPerformed: a rate of 0 restores the slider's value and sets the text
	 * to Pause, and any other rate sets the rate to 0 and the text to Resume.
	 */
	public static final void actionPerformed(SpeedControlPanel panel, ActionEvent event) {
		try {
			DebuggerRT.method_start("/Users/devuser/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedControlPanel.java", 22);
			DebuggerRT.variable_value_set(panel, 23);
			DebuggerRT.expression_end(event, 24);
			DebuggerRT.variable_value_set(event, 25);
			DebuggerRT.statement_start(26);

			SpeedWordsPanel currentPanel = panel.wordsPanel;
			DebuggerRT.expression_end(currentPanel, 27);
			SpeedControlPanel.checknull$(currentPanel);
			// The rate is read once into a local, so the branch choice rests on that single
			// reading.
			long wordsPerMinute = currentPanel.getWordsPerMinute();
			DebuggerRT.expression_end(wordsPerMinute, 28);

			if (wordsPerMinute == 0) {
				DebuggerRT.trueexpression_end(30);
				DebuggerRT.statement_start(31);
				if (!DebuggerRT.SKIP_STATEMENT) {
					JButton button = panel.pauseButton;
					DebuggerRT.expression_end(button, 32);
					SpeedControlPanel.checknull$(button);
					DebuggerRT.methodinvocation_start(33);
					button.setText("Pause");
					DebuggerRT.statement_end(34);
				}
				
				DebuggerRT.statement_start(35);
				if (!DebuggerRT.SKIP_STATEMENT) {
					SpeedWordsPanel wordsPanel = panel.wordsPanel;
					DebuggerRT.expression_end(wordsPanel, 36);
					SpeedControlPanel.checknull$(wordsPanel);
					JSlider slider = panel.wordsPerMinuteSlider;
					DebuggerRT.expression_end(slider, 37);
					SpeedControlPanel.checknull$(slider);
					DebuggerRT.methodinvocation_start(38);
					int value = slider.getValue();
					DebuggerRT.expression_end(value, 39);
					DebuggerRT.methodinvocation_start(40);
					wordsPanel.setWordsPerMinute(value);
					DebuggerRT.statement_end(41);
				}
			}
			else
			{
				DebuggerRT.falseexpression_end(29);
				DebuggerRT.statement_start(42);
				if (!DebuggerRT.SKIP_STATEMENT) {
					JButton button = panel.pauseButton;
					DebuggerRT.expression_end(button, 43);
					SpeedControlPanel.checknull$(button);
					DebuggerRT.methodinvocation_start(44);
					button.setText("Resume");
					DebuggerRT.statement_end(45);
				}

				DebuggerRT.statement_start(46);
				if (!DebuggerRT.SKIP_STATEMENT) {
					SpeedWordsPanel wordsPanel = panel.wordsPanel;
					DebuggerRT.expression_end(wordsPanel, 47);
					SpeedControlPanel.checknull$(wordsPanel);
					DebuggerRT.methodinvocation_start(48);
					// Only the words panel's rate changes here; the slider keeps its position, and
					// the zero branch later reads it back to resume.
					wordsPanel.setWordsPerMinute(0);
					DebuggerRT.statement_end(49);
				}
			}

			DebuggerRT.method_return(50);
			DebuggerRT.method_end(50);
		} catch (Throwable e) {
			DebuggerRT.expression_end(e, 51);
			DebuggerRT.method_end(51);
			throw e;
		}
	}
}
