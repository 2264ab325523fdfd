package sqlquery;

/** Stand-in for Room's SupportSQLiteQuery: the SQL text and the binding of its arguments. */
public interface Provider {
    String getValue();

    void bindArguments(Program statement);
}
