package sqlquery;

/** Stand-in for Room's SupportSQLiteProgram, the statement a query binds its arguments to. */
public interface Program {
}
