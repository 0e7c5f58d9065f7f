// Stand-in for the entity deletion adapter (shrunk name b_2): binds one item to the statement and runs it.
package a.a.b.b;

import a.a.b.a.f;

public abstract class b_2<T> extends k {
    public b_2(g database) {
        super(database);
    }

    public abstract void a(f statement, T value);

    public final void a(T value) {
        f statement = a();
        try {
            a(statement, value);
            statement.a();
        } finally {
            a(statement);
        }
    }
}
