package cc.vset.zixing;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cc.vset.zixing.activity.a2_1_MainActivity;
import cc.vset.zixing.common.VellezaConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A1/A2/B1: the start path as a person takes it: splash, login with a seeded account, main screen
 * with the tiles of the account's role and device type. Each screen's visible texts are printed.
 * Run one account with {@code mvn -q test -Dtest=StartTest#teacher} (or #parent22, #parent27).
 */
public class StartTest extends TestApp {

	@Test
	public void parent22() {
		// The role and device type are read from static config that the login filled in.
		List<String> tiles = tiles(TestApp.login("parent22"));
		assertEquals(2721, (int) VellezaConfig.USER_ROLE);
		assertEquals(22, VellezaConfig.CurDeviceType);
		assertEquals("我的同学", tiles.get(0));
	}

	@Test
	public void parent27() {
		List<String> tiles = tiles(TestApp.login("parent27"));
		assertEquals(27, VellezaConfig.CurDeviceType);
		assertEquals(5, tiles.size());
	}

	@Test
	public void teacher() {
		List<String> tiles = tiles(TestApp.login("teacher"));
		assertEquals(2722, (int) VellezaConfig.USER_ROLE);
		assertEquals(-1, VellezaConfig.CurDeviceType);
		assertEquals(8, tiles.size());
	}

	/** Prints the main screen and returns its visible tile labels. */
	static List<String> tiles(a2_1_MainActivity main) {
		TestApp.print("main", main);
		List<String> tiles = new ArrayList<String>();
		// Tiles are tv_0 to tv_7. A missing id gives a null view and this loop throws.
		for (int i = 0; i < 8; i++) {
			TextView label = main.findViewById(main.getResources().getIdentifier("tv_" + i, "id", main.getPackageName()));
			// Hidden tiles are skipped, so the list size counts only the role's tiles, for example
			// 5 for parent27 and 8 for teacher.
			if (label.isShown()) {
				tiles.add(label.getText().toString());
			}
		}
		return tiles;
	}
}
