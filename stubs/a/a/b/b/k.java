// Stand-in for the shared statement (shrunk name k): compiles the subclass's SQL on the open database.
package a.a.b.b;

import a.a.b.a.f;

public abstract class k {
    final g database;

    public k(g database) {
        this.database = database;
    }

    public abstract String c();

    public f a() {
        return new f(database.a_5.database.compileStatement(c()));
    }

    public void a(f statement) {
        statement.statement.close();
    }
}
