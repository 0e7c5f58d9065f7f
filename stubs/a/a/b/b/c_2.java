// Stand-in for the entity insertion adapter (shrunk name c_2): runs its INSERT per item, as b_2 runs its DELETE.
package a.a.b.b;

public abstract class c_2<T> extends b_2<T> {
    public c_2(g database) {
        super(database);
    }
}
