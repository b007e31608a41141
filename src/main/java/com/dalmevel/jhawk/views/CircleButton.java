/*
 * Lightweight AWT component that paints itself as a filled circle, outlined when no icon is set,
 * with centered text and an optional icon at the top left. Mouse events are handled directly: a
 * press darkens the fill, and a release while pressed sends an ActionEvent carrying the text as
 * its command to the listener chain. contains is overridden so only points inside the circle count
 * as within the button.
 */
package com.dalmevel.jhawk.views;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * a simple round button implementation.
 */
public class CircleButton extends Component {
	private static final long serialVersion = 1L;
	private static final long serialVersionUID = serialVersion;

	/**
	 * One shared hint set turning antialiasing on so the circle edges are smooth.
	 */
	private static final RenderingHints antialiasingHints;
	static {
		antialiasingHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	/**
	 * True from a press until the next release or exit; paint uses it to pick the darker fill.
	 */
	protected boolean pressed = false;
	String text;
	/**
	 * AWTEventMulticaster chain of all added listeners, null when none are added.
	 */
	ActionListener actionListener;

	ImageIcon icon = null;

	public CircleButton() {
		this("");
	}

	public CircleButton(String text) {
		this.text = text;
		// Enabling mouse events makes processMouseEvent run even when no MouseListener is
		// registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public String getText() {
		return text;
	}

	public void setText(String _text) {
		this.text = _text;
		invalidate();
		repaint();
	}

	public void setIcon(ImageIcon _icon) {
		this.icon = _icon;
		invalidate();
		repaint();
	}

	@Override
	public void paint(Graphics g) {
		// Diameter is the smaller side minus one so the outline stays inside the bounds; an 80 x
		// 60 component draws a 59-pixel circle at the top left.
		int min = Math.min(getSize().width - 1, getSize().height - 1);

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHints(antialiasingHints);

		if (pressed) {
			g2.setColor(getBackground().darker().darker());
		} else {
			g2.setColor(getBackground());
		}

		g2.fillArc(0, 0, min, min, 0, 360);
		if (icon == null) {

			g2.setColor(getBackground().darker().darker().darker());
			g2.drawArc(0, 0, min, min, 0, 360);
		}

		if (text != null && text.length() > 0 && getFont() != null) {
			FontMetrics fm = getFontMetrics(getFont());
			g2.setColor(getForeground());

			// Text is centered horizontally on the circle with its baseline at half the diameter
			// plus the max descent: diameter 60, text 20 wide and descent 3 give x = 20, y = 33.
			g2.drawString(this.text, min / 2 - fm.stringWidth(this.text) / 2, min / 2 + fm.getMaxDescent());
		}

		if (icon != null) {
			icon.paintIcon(this, g2, 0, 0);
		}

	}

	@Override
	public Dimension getPreferredSize() {
		int min;
		if (getFont() != null && text != null && text.length() > 0) {
			FontMetrics fm = getFontMetrics(getFont());
			// With text the preferred square is the text width or height plus 40, whichever is
			// larger: a string 30 wide and 15 high gives 70 x 70.
			min = Math.max(fm.stringWidth(text) + 40, fm.getHeight() + 40);
			return new Dimension(min, min);
		} else if (icon != null) {
			return new Dimension(icon.getIconWidth(), icon.getIconHeight());
		} else
			return new Dimension(75, 75);
	}

	@Override
	public Dimension getMinimumSize() {
		return new Dimension(75, 75);
	}

	/**
	 * Add a listener to recieve action events from this button
	 */
	public void addActionListener(ActionListener l) {
		this.actionListener = AWTEventMulticaster.add(actionListener, l);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void removeActionListener(ActionListener l) {
		this.actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	/**
	 * Does the given coords lie within this round button ??
	 */
	@Override
	public boolean contains(int x, int y) {
		// Uses the same diameter as paint; a point is inside when its squared distance from the
		// center (r, r) is at most r squared. For a 61 x 61 button r is 30, so (0, 0) gives 1800 >
		// 900 and the corner is outside.
		int halfW = Math.min(getSize().width - 1, getSize().height - 1) / 2;
		int halfH = halfW;
		return ((halfW - x) * (halfW - x) + (halfH - y) * (halfH - y) <= halfW * halfW);
	}

	/**
	 * Processes mouse events occurring on this button.<br>
	 * Sets the pressed state as appropriate and notifies any listeners when
	 * the mouse is released.
	 * 
	 * @param e
	 *            the mouse event
	 */
	@Override
	public void processMouseEvent(MouseEvent e) {
		switch (e.getID()) {
		case MouseEvent.MOUSE_PRESSED:
			pressed = true;
			repaint();
			break;
		case MouseEvent.MOUSE_RELEASED:

			// Listeners hear a release only while still pressed, before the pressed look is cleared.
			if (pressed && actionListener != null) {
				actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, text));
			}
			if (pressed) {
				pressed = false;
				repaint();
			}
			break;
		case MouseEvent.MOUSE_EXITED:
			// Leaving the button clears pressed, so a later release outside sends no action.
			if (pressed) {
				pressed = false;
				repaint();
			}
			break;
		}
		// Passing the event on lets registered MouseListeners still receive it.
		super.processMouseEvent(e);
	}
}
