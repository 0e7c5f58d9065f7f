// Stand-in for the letter-avatar colour generator (shrunk name a_2): picks colours from a palette.
package b.a.a.a;

import java.util.Random;

public class a_2 {
    public static final a_2 b = new a_2(0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65, 0xffd4e157, 0xffffd54f,
            0xffffb74d, 0xffa1887f, 0xff90a4ae);

    final int[] colors;
    final Random random = new Random();

    a_2(int... colors) {
        this.colors = colors;
    }

    public int a() {
        return colors[random.nextInt(colors.length)];
    }
}
