/*
 * Starts the app, passing the server property only when it is not empty, and saves two opening
 * screens. It then runs each step, lets two frames pass and saves that step's screen under a
 * running two-digit number.
 */
package ru.solberen.bridged;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric on an 800x480 landscape screen and plays the steps
 * given in -Dsteps, writing the screen after each one to target/screens/NN-step.png.
 * Steps, separated by spaces: tap:X,Y (game view), type:ID=TEXT, click:ID, frames:N.
 * -Dserver=URL stores URL as the app's game-server setting (PHPPath) before the start.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() {
		String server = System.getProperty("server", "");
		Drive d = Drive.start(server.isEmpty() ? null : server);
		int n = 0;
		d.frame().shot(String.format("%02d-start", n++));
		d.frame().shot(String.format("%02d-frame", n++));
		// A missing or blank -Dsteps splits to one empty string, which is skipped.
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty()) continue;
			String[] kv = step.split(":", 2);
			switch (kv[0]) {
				case "tap": {
					String[] xy = kv[1].split(",");
					d.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
					break;
				}
				case "type": {
					String[] it = kv[1].split("=", 2);
					// Steps are split on whitespace, so underscores stand for spaces in TEXT; with
					// no = the text is empty.
					d.type(it[0], it.length > 1 ? it[1].replace('_', ' ') : "");
					break;
				}
				case "click": d.click(kv[1]); break;
				case "frames": d.frames(Integer.parseInt(kv[1])); break;
				default: throw new IllegalArgumentException("unknown step " + step);
			}
			d.frames(2);
			// Other characters become underscores, so a first step tap:400,144 is saved as
			// 02-tap_400,144.
			String file = String.format("%02d-%s", n++, step.replaceAll("[^A-Za-z0-9,=.-]", "_"));
			System.out.println("screen " + d.shot(file));
		}
	}
}
