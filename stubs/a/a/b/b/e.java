// Stand-in for the invalidation tracker (shrunk name e): knows the observed tables and the open database.
package a.a.b.b;

public class e {
    final g owner;
    final String[] tables;
    a.a.b.a.b_2 database;

    public e(g owner, String... tables) {
        this.owner = owner;
        this.tables = tables;
    }
}
