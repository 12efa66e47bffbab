/*
 * Red ghost whose starting speeds always sum to five, e.g. dx 2, dy 3.
 */
package Talrolia;

public class RedGhost extends Ghost {
    final int vtot=5;
    @Override
    protected void loadimage() {
        image = Images.red;
    }
    public RedGhost() {
        dx = rand.nextInt(4)+1;
        dy = vtot-dx;
    }
}
