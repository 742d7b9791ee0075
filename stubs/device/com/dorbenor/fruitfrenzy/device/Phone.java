/*
 * The start program: plays the game on the stand-in phone (Device) from a file of touch commands, and prints
 * what shows after each one. Run it from the project root with
 *
 *   mvn test -Dtest=Phone -Dtouch=stubs/device/example.touch -Dredirect=false
 *
 * The file has one command a line; blank lines and lines starting with # are skipped. Coordinates are screen
 * pixels on the 480x800 screen, y down (the top left corner is 0 0):
 *
 *   tap X Y              a finger down and up at (X, Y)
 *   drag X1 Y1 X2 Y2     a finger down at (X1, Y1), moved to (X2, Y2), and up
 *   back                 the Back key
 *   wait SECONDS         let the game run (decimals allowed)
 *
 * Frames run at 60 a second on the wall clock, as on a phone. After each command it prints the command, the
 * screen that shows (its class and G.name_screen) and, in a level, the board: one line per board row from the
 * top (col 8) down to col 0, cells left to right (row 0..8). A cell is "  ." when hidden; otherwise the candy's
 * colour digit and type letter (o plain, h horizontal, v vertical, b bomb, K king, t 5, w 6, F fruit (type 10
 * or more)), or "__" when the cell has no candy, then the barrier letter (S stone, I ice, L lock, C cream,
 * V virus, M moveable, blank for none). A last line gives G.USER_SCORES, G.USER_MOVE_TIME and G.GAME_STATE.
 * The game's own log lines show as well.
 *
 * Phone is excluded from the normal test run (the pom's surefire excludes list names Phone.java).
 */
package com.dorbenor.fruitfrenzy.device;

import com.badlogic.gdx.Screen;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.tordarel.g.G;
import com.tordarel.widget.Candy;
import com.tordarel.widget.Cube;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    /** How long the program may take to reach its start screen (the loading screen runs first). */
    private static final float START_SECONDS = 60;

    private final PrintStream out = System.out;

    @Test
    public void run() throws IOException {
        String file = System.getProperty("touch");
        if (file == null || file.trim().isEmpty()) {
            throw new IllegalArgumentException("name the touch file: mvn test -Dtest=Phone -Dtouch=FILE -Dredirect=false");
        }
        Path path = Paths.get(file.trim());
        List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
        ShadowLog.stream = System.out;

        out.println("== phone: starting the game; touch file " + path);
        Device device = Device.start();
        device.setRealTime(true);
        boolean started = device.waitUntil(() -> "StartScreen".equals(screenClass())
                || "StartScreen".equals(G.name_screen), START_SECONDS);
        if (!started) {
            show("start (the start screen did not show within " + (int) START_SECONDS + " s)");
            throw new AssertionError("the start screen did not show");
        }
        show("start");

        int number = 0;
        for (String raw : lines) {
            number++;
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            run(device, line, path + ":" + number);
            show(line);
        }
        out.println("== phone: done");
    }

    private static void run(Device device, String line, String where) {
        String[] w = line.split("\\s+");
        try {
            switch (w[0].toLowerCase()) {
                case "tap":
                    need(w, 3, line, where);
                    device.tap(num(w[1]), num(w[2]));
                    break;
                case "drag":
                    need(w, 5, line, where);
                    device.drag(num(w[1]), num(w[2]), num(w[3]), num(w[4]));
                    break;
                case "back":
                    need(w, 1, line, where);
                    device.back();
                    break;
                case "wait":
                    need(w, 2, line, where);
                    device.waitSeconds(num(w[1]));
                    break;
                default:
                    throw new IllegalArgumentException(where + ": unknown command \"" + line
                            + "\" (tap X Y, drag X1 Y1 X2 Y2, back, wait SECONDS)");
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(where + ": not a number in \"" + line + "\"", e);
        }
    }

    private static void need(String[] words, int count, String line, String where) {
        if (words.length != count) {
            throw new IllegalArgumentException(where + ": \"" + line + "\" needs " + (count - 1) + " number(s)");
        }
    }

    private static float num(String s) {
        return Float.parseFloat(s);
    }

    private static String screenClass() {
        if (MyGame.game == null) {
            return null;
        }
        Screen screen = MyGame.game.getScreen();
        return screen == null ? null : screen.getClass().getSimpleName();
    }

    private void show(String command) {
        StringBuilder b = new StringBuilder();
        b.append("> ").append(command).append('\n');
        b.append("  screen: ").append(screenClass()).append(" (G.name_screen=").append(G.name_screen).append(")\n");
        Screen screen = MyGame.game == null ? null : MyGame.game.getScreen();
        if (screen instanceof GameScreen) {
            board(b);
            b.append("  score=").append(G.USER_SCORES).append(" moves/time=").append(G.USER_MOVE_TIME)
                    .append(" state=").append(G.GAME_STATE).append('\n');
        }
        out.print(b);
        out.flush();
    }

    /** The board as Phone prints it, one line per board row from col 8 (top) down to col 0. */
    static void board(StringBuilder b) {
        Cube[][] cubes = G.array_cube;
        Candy[][] candies = G.array_candy;
        for (int col = 8; col >= 0; col--) {
            b.append("  ");
            for (int row = 0; row <= 8; row++) {
                if (row > 0) {
                    b.append(' ');
                }
                b.append(cell(cubes, candies, row, col));
            }
            b.append('\n');
        }
    }

    static String cell(Cube[][] cubes, Candy[][] candies, int row, int col) {
        Cube cube = at(cubes, row, col);
        if (cube == null || !cube.isVisible()) {
            return "  .";
        }
        char barrier = barrier(cube.HAS_WHAT);
        Candy candy = at(candies, row, col);
        if (candy == null) {
            return "__" + barrier;
        }
        return "" + colour(candy.color) + type(candy.type) + barrier;
    }

    private static <T> T at(T[][] grid, int row, int col) {
        if (grid == null || row >= grid.length || grid[row] == null || col >= grid[row].length) {
            return null;
        }
        return grid[row][col];
    }

    private static char colour(int color) {
        return color >= 0 && color <= 9 ? (char) ('0' + color) : '?';
    }

    private static char type(int type) {
        if (type >= 10) {
            return 'F';
        }
        switch (type) {
            case 0:
                return 'o';
            case 1:
                return 'h';
            case 2:
                return 'v';
            case 3:
                return 'b';
            case 4:
                return 'K';
            case 5:
                return 't';
            case 6:
                return 'w';
            default:
                return '?';
        }
    }

    private static char barrier(int hasWhat) {
        switch (hasWhat) {
            case 2:
                return 'S';
            case 3:
                return 'I';
            case 4:
                return 'L';
            case 5:
                return 'C';
            case 6:
                return 'V';
            case 7:
                return 'M';
            default:
                return ' ';
        }
    }
}
