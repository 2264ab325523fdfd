package sqlprogram;

import android.database.sqlite.SQLiteProgram;

import sqlquery.Program;

/** Stand-in for Room's framework program: binds onto a real SQLite statement. */
public class Statement implements Program {
    public final SQLiteProgram statement;

    public Statement(SQLiteProgram statement) {
        this.statement = statement;
    }
}
