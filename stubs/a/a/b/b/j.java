// Stand-in for the query object (shrunk name j): the SQL of a query without arguments.
package a.a.b.b;

public class j {
    final String sql;

    private j(String sql) {
        this.sql = sql;
    }

    public static j a(String sql, int argCount) {
        return new j(sql);
    }

    /** Queries are not pooled here, so there is nothing to hand back. */
    public void d() {
    }
}
